/*
 * Launches MainActivity under Robolectric and checks that the grid lists MainActivity.IMAGES one
 * for one and in order, and that tapping a cell opens WallpaperDetailActivity with that cell's
 * URL.
 */
package com.fenlavex.lollipopwallpapers;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The app's start: Robolectric launches the manifest's launcher activity, which shows the grid. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void gridKeepsImagesOrderAndOpensTappedWallpaper() {
        // setup() takes the activity through create, start and resume, so its layout and the
        // grid's adapter exist before any checks.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        GridView grid = (GridView) activity.findViewById(R.id.home_grid_view);
        assertEquals(MainActivity.IMAGES.length, grid.getAdapter().getCount());
        for (int i = 0; i < MainActivity.IMAGES.length; i++) {
            assertEquals(MainActivity.IMAGES[i], grid.getAdapter().getItem(i));
        }
        // With a null view, position 4 and id 4, the grid's item click listener is called
        // directly, so IMAGES needs at least five entries.
        grid.performItemClick(null, 4, 4);
        // The shadow records started intents instead of launching them, which lets the test read
        // the target class and extras.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(WallpaperDetailActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(MainActivity.IMAGES[4], started.getStringExtra("url"));
    }
}
