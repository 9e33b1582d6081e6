/*
 * Shows a fixed list of wallpaper image URLs in a grid between two ad banners, and opens the
 * detail screen for the tapped cell. onCreate wraps IMAGES in a list for the grid adapter,
 * registers the activity as the click listener, then requests both banners. The pause, resume and
 * destroy callbacks pass the same lifecycle step on to each banner. onItemClick reads IMAGES
 * directly by grid position and sends that URL to WallpaperDetailActivity, so grid order must
 * match array order.
 */
package com.fenlavex.lollipopwallpapers;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.Arrays;
import java.util.List;

public class MainActivity extends ActionBarActivity implements AdapterView.OnItemClickListener {

    /**
     * Array order is cell order: onItemClick maps grid position N to IMAGES[N], so any reordering
     * or filtering in the adapter would open the wrong wallpaper.
     */
    public static final String[] IMAGES = new String[] {
            "https://wallpapers.example/images/233.jpg",
            "https://wallpapers.example/images/wp_arc_001.jpg",
            "https://wallpapers.example/images/wp_arc_003.jpg",
            "https://wallpapers.example/images/wp_arc_004.jpg",
            "https://wallpapers.example/images/wp_arc_055.jpg",
            "https://wallpapers.example/images/wp_geo_1243.jpg",
            "https://wallpapers.example/images/wp_geo_1557.jpg",
            "https://wallpapers.example/images/wp_geo_2102.jpg",
            "https://wallpapers.example/images/wp_geo_2155.jpg",
            "https://wallpapers.example/images/wp_geo_2167.jpg",
            "https://wallpapers.example/images/wp_geo_2170.jpg",
            "https://wallpapers.example/images/wp_geo_2278.jpg",
            "https://wallpapers.example/images/wp_paper_001.jpg",
            "https://wallpapers.example/images/wp_paper_333.jpg",
            "https://wallpapers.example/images/wp_p_99.jpg"
    };

    /**
     * These stay null until onCreate assigns them, which is why every lifecycle callback below
     * checks for null first.
     */
    private AdView mTopAdView;
    private AdView mDownAdView;
    private GridView mGridView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        mGridView = (GridView) findViewById(R.id.home_grid_view);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.action_bar_background)));
        // Arrays.asList is backed by IMAGES without copying, so the adapter sees the same 15 URLs
        // in the same order that onItemClick indexes.
        final List<String> wallpaperList = Arrays.asList(IMAGES);

        mTopAdView = (AdView) findViewById(R.id.ad_top_view);
        mDownAdView = (AdView) findViewById(R.id.ad_bottom_view);

        WallpaperAdapter wallpaperAdapter = new WallpaperAdapter(getApplicationContext(), wallpaperList);
        mGridView.setAdapter(wallpaperAdapter);
        // The activity handles clicks itself; see onItemClick.
        mGridView.setOnItemClickListener(this);

        // Each banner gets its own request, and both load once when the activity is created, not
        // on every resume.
        AdRequest adTopRequest = new AdRequest.Builder().build();
        mTopAdView.loadAd(adTopRequest);
        AdRequest adDownRequest = new AdRequest.Builder().build();
        mDownAdView.loadAd(adDownRequest);

    }

    /** Called when leaving the activity */
    @Override
    public void onPause() {
        // Banners are paused before super.onPause and resumed after super.onResume, so they are
        // only active while the activity is.
        if (mTopAdView != null) {
            mTopAdView.pause();
        }
        if (mDownAdView != null) {
            mDownAdView.pause();
        }
        super.onPause();
    }

    /** Called when returning to the activity */
    @Override
    public void onResume() {
        super.onResume();
        if (mTopAdView != null) {
            mTopAdView.resume();
        }
        if (mDownAdView != null) {
            mDownAdView.resume();
        }
    }

    /** Called before the activity is destroyed */
    @Override
    public void onDestroy() {
        // Banners are destroyed before super.onDestroy, while the views still exist.
        if (mTopAdView != null) {
            mTopAdView.destroy();
        }
        if (mDownAdView != null) {
            mDownAdView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Tapping position 0 opens IMAGES[0]; the static array is indexed instead of the adapter,
        // so the two must stay aligned.
        final String url = MainActivity.IMAGES[position];
        Intent intent = new Intent(this, WallpaperDetailActivity.class);
        // The "url" key must match the getStringExtra call in WallpaperDetailActivity.
        intent.putExtra("url", url);
        startActivity(intent);
    }
}
