/*
 * Shows one wallpaper whose URL arrives in the "url" extra and lets the user apply it as the
 * device wallpaper. onCreate builds display options, shows the image through the ImageLoader
 * singleton, and wires the button to a background thread. That thread calls setWallpaper, which
 * loads the same URL with the same options and hands the bitmap to WallpaperManager.
 */
package com.fenlavex.lollipopwallpapers;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.IOException;

public class WallpaperDetailActivity extends ActionBarActivity {

    /**
     * Both are set in onCreate and read later by setWallpaper, so it must not run before onCreate.
     */
    private DisplayImageOptions options;
    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wallpaper_detail);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.action_bar_background)));
        // RGB_565 stores 2 bytes per pixel instead of 4, halving memory for large images; memory
        // and disk caching let setWallpaper reuse the download.
        options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
        ImageView image = (ImageView) findViewById(R.id.wallpaper_detail_image);
        url = getIntent().getStringExtra("url");
        ImageLoader.getInstance().displayImage(url, image, options);
        findViewById(R.id.imageButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // loadImageSync blocks on network or disk, so it runs off the UI thread; each tap
                // starts a new thread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        setWallpaper();
                    }
                }).start();
            }
        });
    }

    public void setWallpaper() {
        WallpaperManager wm = WallpaperManager.getInstance(getApplicationContext());
        try {
            Bitmap bmp = ImageLoader.getInstance().loadImageSync(url, options);
            wm.setBitmap(bmp);
        } catch (IOException e) {}
    }
}
