package com.quaterio.ynyn.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.io.File;

/**
 * Glide loads as the screens call them. A resource id of -1 (or any id not above 0) means no
 * placeholder: Glide only looks up ids above 0.
 */
public class GlideUtil {

    /** Network image; placeholderRes shows while loading and when the load fails. */
    public static void addImage(Context context, String url, ImageView imageView, int placeholderRes) {
        Glide.with(context)
                .load(url)
                .placeholder(placeholderRes)
                .error(placeholderRes)
                .into(imageView);
    }

    /** Animated GIF; placeholderRes shows while loading and when the load fails. */
    public static void addImageAsGif(Context context, String url, ImageView imageView, int placeholderRes) {
        Glide.with(context)
                .asGif()
                .load(url)
                .placeholder(placeholderRes)
                .error(placeholderRes)
                .into(imageView);
    }

    /** Network image without placeholder or error image: a failed load leaves the view empty. */
    public static void addheadImageNoError(Context context, String url, ImageView imageView) {
        Glide.with(context)
                .load(url)
                .into(imageView);
    }

    /** Image (or a video's first frame) from a local file path. */
    public static void setLocalFileImage(Context context, String path, ImageView imageView) {
        Glide.with(context)
                .load(new File(path))
                .into(imageView);
    }

    /** Network image, tied to the view's own lifecycle. */
    public static void loadImage(String url, ImageView imageView, int placeholderRes) {
        Glide.with(imageView)
                .load(url)
                .placeholder(placeholderRes)
                .error(placeholderRes)
                .into(imageView);
    }

    /** Network image decoded at width x height, tied to the view's own lifecycle. */
    public static void loadImage(String url, ImageView imageView, int placeholderRes, int width, int height) {
        Glide.with(imageView)
                .load(url)
                .placeholder(placeholderRes)
                .error(placeholderRes)
                .override(width, height)
                .into(imageView);
    }
}
