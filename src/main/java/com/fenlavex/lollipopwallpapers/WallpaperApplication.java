/*
 * Sets up the shared ImageLoader with default settings when the app process starts.
 */
package com.fenlavex.lollipopwallpapers;

import android.app.Application;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public class WallpaperApplication extends Application {

    /** Every screen uses ImageLoader, so it is set up before any runs. */
    @Override
    public void onCreate() {
        super.onCreate();
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
    }
}
