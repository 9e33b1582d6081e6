/*
 * Serves a 4x3 all-red PNG from a local HTTP server and checks that WallpaperDetailActivity both
 * shows the image and, after its button is tapped, sets it as the system wallpaper at the same
 * size and colour.
 */
package com.fenlavex.lollipopwallpapers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.widget.ImageView;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class WallpaperDetailActivityTest {

    @Test
    public void showsServedImageAndSetsItAsWallpaper() throws Exception {
        BufferedImage red = new BufferedImage(4, 3, BufferedImage.TYPE_INT_RGB);
        Graphics paint = red.getGraphics();
        paint.setColor(java.awt.Color.RED);
        paint.fillRect(0, 0, 4, 3);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(red, "png", png);
        // Port 0 lets the system pick a free port, which is read back when the URL is built.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Every path gets the same PNG, and the length sent is png.size(), which matches the bytes
        // written.
        server.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, png.size());
            exchange.getResponseBody().write(png.toByteArray());
            exchange.close();
        });
        try {
            Intent intent = new Intent().putExtra("url", "http://127.0.0.1:" + server.getAddress().getPort() + "/red.png");
            WallpaperDetailActivity activity = Robolectric.buildActivity(WallpaperDetailActivity.class, intent).setup().get();
            // The button is tapped before the server starts handling requests, so the test passes
            // only if a tap made while the image is still pending still ends with the wallpaper
            // set.
            activity.findViewById(R.id.imageButton).performClick();
            server.start();
            ImageView image = (ImageView) activity.findViewById(R.id.wallpaper_detail_image);
            var wallpapers = shadowOf(WallpaperManager.getInstance(activity));
            // Polls up to 250 times at 20 ms each, about 5 seconds, and idles the main looper so
            // that posted callbacks run; it stops once both the image and the wallpaper are
            // present.
            for (int i = 0; i < 250 && (image.getDrawable() == null || wallpapers.getBitmap(WallpaperManager.FLAG_SYSTEM) == null); i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertNotNull(image.getDrawable());
            Bitmap wallpaper = wallpapers.getBitmap(WallpaperManager.FLAG_SYSTEM);
            // Size and pixel checks show that the stored wallpaper is the served image, neither
            // scaled nor recoloured.
            assertEquals(4, wallpaper.getWidth());
            assertEquals(3, wallpaper.getHeight());
            assertEquals(Color.RED, wallpaper.getPixel(1, 1));
        } finally {
            // stop(0) in finally frees the port even when an assertion fails.
            server.stop(0);
        }
    }
}
