/*
 * Puts Glide behind one shared instance with two loads: a plain one, and one that shows a
 * placeholder resource both while loading and after a failure. Glide ties each request to the
 * given context's lifecycle.
 */
package com.yl.library.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * Loads pictures into views with Glide; an empty or failing address leaves the placeholder.
 */
public class ImageManager {
    private static final ImageManager INSTANCE = new ImageManager();

    public static ImageManager getInstance() {
        return INSTANCE;
    }

    public void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    public void loadImage(Context context, String url, int placeholder, ImageView imageView) {
        // Placeholder and error use the same resource, so a failed load looks like one still
        // loading.
        Glide.with(context).load(url)
                .apply(new RequestOptions().placeholder(placeholder).error(placeholder))
                .into(imageView);
    }
}
