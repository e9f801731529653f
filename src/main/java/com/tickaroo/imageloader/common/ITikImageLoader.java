package com.tickaroo.imageloader.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

/**
 * Simple Interface to handle image loading.
 * <p/>
 */
public interface ITikImageLoader {

    /**
     * Loads the Image url within the ImageView using the given Context.
     *
     * @param context   the context for the picture.
     * @param url       the image url.
     * @param imageView the Imageview.
     */
    void loadImage(Context context, String url, ImageView imageView);

    /**
     * Loads the Image url within the ImageView using the given Context.
     *
     * @param context     the context for the picture.
     * @param url         the image url.
     * @param imageView   the Imageview.
     * @param placeholder the loading picture.
     */
    void loadImage(Context context, String url, ImageView imageView, Integer placeholder);

    /**
     * Loads the Image url within the ImageView using the given Context.
     *
     * @param context     the context for the picture.
     * @param url         the image url.
     * @param imageView   the Imageview.
     * @param placeholder the loading picture.
     * @param errorImage  the error image shown when loading fails
     */
    void loadImage(Context context, String url, ImageView imageView, Integer placeholder, Integer errorImage);

    /**
     * Loads the Image url within the Target using the given Context.
     *
     * @param context the context for the picture.
     * @param url     the image url.
     * @param target  the Target.
     */
    void loadImage(Context context, String url, ITarget target);

    /**
     * Loads the Image url within the ImageView using the given fragment.
     *
     * @param fragment  the fragment for the picture.
     * @param url       the image url.
     * @param imageView the Imageview.
     */
    void loadImage(Fragment fragment, String url, ImageView imageView);

    /**
     * Loads the Image url within the ImageView using the given fragment.
     *
     * @param fragment    the fragment for the picture.
     * @param url         the image url.
     * @param imageView   the Imageview.
     * @param placeholder the loading picture.
     */
    void loadImage(Fragment fragment, String url, ImageView imageView, Integer placeholder);

    /**
     * Loads the Image url within the ImageView using the given fragment.
     *
     * @param fragment    the fragment for the picture.
     * @param url         the image url.
     * @param imageView   the Imageview.
     * @param placeholder the loading picture.
     * @param errorImage  the error image shown when loading fails
     */
    void loadImage(Fragment fragment, String url, ImageView imageView, Integer placeholder, Integer errorImage);

    /**
     * Loads the Image url within the Target using the given fragment.
     *
     * @param fragment the fragment for the picture.
     * @param url      the image url.
     * @param target   the Target.
     */
    void loadImage(Fragment fragment, String url, ITarget target);

    // Wrapper classes

    interface ITarget {

        /**
         * Callback contract used by the target-based loadImage overloads. In the Glide
         * implementation this is called when the request fails, with the configured error
         * drawable, which may be null.
         */
        void onBitmapFailed(Drawable errorDrawable);

        /**
         * Called before loading starts with the placeholder drawable, which may be null when none
         * is set.
         */
        void onPrepareLoad(Drawable placeHolder);

        /**
         * Receives the decoded bitmap once loading succeeds. No placeholder or error image is
         * applied by the loader for targets.
         */
        void onBitmapLoaded(Bitmap bitmap);
    }

}
