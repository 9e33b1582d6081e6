/*
 * Gives a GridView one recycled ImageView per URL and leaves fetching and drawing each image to
 * the shared ImageLoader.
 */
package com.fenlavex.lollipopwallpapers;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/** One square cell a URL, in the list's order, showing the image at that URL. */
public class WallpaperAdapter extends ArrayAdapter<String> {

    public WallpaperAdapter(Context context, List<String> urls) {
        // The resource id 0 is never used, because getView builds its views in code and never
        // inflates a layout.
        super(context, 0, urls);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView image = (ImageView) convertView;
        if (image == null) {
            image = new ImageView(getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Making the height equal to the column width keeps each cell square; the cast means
            // this adapter only works inside a GridView.
            image.setLayoutParams(new AbsListView.LayoutParams(
                    AbsListView.LayoutParams.MATCH_PARENT, ((GridView) parent).getColumnWidth()));
        }
        // A recycled view is given the new position's URL here, so ImageLoader redraws that reused
        // view instead of the old image.
        ImageLoader.getInstance().displayImage(getItem(position), image);
        return image;
    }
}
