package com.tickaroo.imageloader.common;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Picture;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.PictureDrawable;
import android.util.Log;
import android.util.LruCache;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGParseException;

/**
 * This is a tik specific iconpack loader. It is able to load svg and png files and creates drawables. Loaded
 * drawables are kept in a memory cache.
 */
public class TikIconPackLoader {

    public static final String DRAWABLE_IDENTIFIER = "drawable";
    public static final String RAW_IDENTIFIER = "raw";
    public static final String DRAWABLE_SVG_FILE_ENDING = ".svg";
    public static final String DRAWABLE_PNG_FILE_ENDING = ".png";
    public static final String ICONPACK_PREFIX = "tik-iconpack://";
    private static final String LOG_TAG = TikIconPackLoader.class.getName();
    /**
     * Created on the first getInstance call, and creating it is also what sets up mMemoryCache.
     */
    private static TikIconPackLoader INSTANCE;
    // init drawable lru cache
    private static LruCache<String, Drawable> mMemoryCache;

    /**
     * Since sizeOf is not overridden, each entry counts as one, so the limit is a number of
     * drawables. For example, a 256 MB heap gives 262144 KB and a limit of 32768 entries. Running
     * this constructor again, including from a subclass, replaces the static cache and drops its
     * entries.
     */
    protected TikIconPackLoader() {
        // initialize cache
        final int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024);

        // Use 8th of the available memory for this memory cache.
        final int cacheSize = maxMemory / 8;

        mMemoryCache = new LruCache<String, Drawable>(cacheSize);
    }

    public static TikIconPackLoader getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new TikIconPackLoader();
        }
        return INSTANCE;
    }

    /**
     * Puts only when the key is absent, so the first drawable cached under a name is kept.
     */
    private static void addDrawableToMemoryCache(String key, Drawable drawable) {
        if (getDrawableFromMemCache(key) == null) {
            mMemoryCache.put(key, drawable);
        }
    }

    private static Drawable getDrawableFromMemCache(String key) {
        return mMemoryCache.get(key);
    }

    /**
     * Does nothing for a null or blank identifier or a null view. The view is shown with the
     * drawable, or set to GONE when none is found or the lookup throws NotFoundException.
     */
    public void loadDrawable(String identifier, ImageView imageView) {
        if (identifier != null && !identifier.trim().equals("") && imageView != null) {

            if (identifier.startsWith(ICONPACK_PREFIX)) {
                identifier = identifier.replace(ICONPACK_PREFIX, "");
            }

            TikImageLoaderLogger.log(Log.INFO, LOG_TAG, "Iconpack Image loaded: " + identifier);

            try {
                Drawable drawable = getDrawable(identifier, imageView.getContext());

                if (drawable != null) {
                    imageView.setImageDrawable(drawable);
                    imageView.setVisibility(ImageView.VISIBLE);
                } else {
                    imageView.setVisibility(ImageView.GONE);
                }
            } catch (Resources.NotFoundException e) {
                imageView.setVisibility(ImageView.GONE);
            }

        }
    }

    /**
     * Returns null for a null or blank identifier, a null context, or a failed lookup. The cache
     * is checked first, using the key without its prefix.
     */
    public Drawable getDrawable(String identifier, Context context) {

        Drawable drawable = null;

        if (identifier != null && !identifier.trim().equals("") && context != null) {

            if (identifier.startsWith(ICONPACK_PREFIX)) {
                identifier = identifier.replace(ICONPACK_PREFIX, "");
            }

            drawable = getDrawableFromMemCache(identifier);

            if (drawable != null) {
                return drawable;
            }

            // SVGParseException and NotFoundException are swallowed, which leaves drawable null.
            try {
                // For example, logo.svg is looked up as raw resource logo. Both logo.png and logo
                // are looked up as drawable resource logo.
                if (identifier.endsWith(DRAWABLE_SVG_FILE_ENDING)) {
                    String resourceName = getCorrectNameWithoutFileEnding(identifier, DRAWABLE_SVG_FILE_ENDING);
                    // The parsed SVG is rendered to a Picture and then rasterized by
                    // createBitMapDrawable.
                    drawable = createBitMapDrawable(new PictureDrawable(SVG.getFromResource(context.getResources(), context.getResources().getIdentifier(
                            resourceName, RAW_IDENTIFIER, context.getPackageName())).renderToPicture()).getPicture(), context);
                } else {
                    String resourceName = getCorrectNameWithoutFileEnding(identifier, DRAWABLE_PNG_FILE_ENDING);
                    drawable = ContextCompat.getDrawable(context, context.getResources().getIdentifier(resourceName, DRAWABLE_IDENTIFIER, context.getPackageName()));
                }
            } catch (SVGParseException | Resources.NotFoundException e) {
            }


            // Only successes are cached, so a missing resource is looked up again on every call.
            if (drawable != null) {
                addDrawableToMemoryCache(identifier, drawable);
            }

        }

        return drawable;
    }

    /**
     * Returns null for a null or empty name. The ending is removed only when present, so
     * (icon.png, .png) gives icon and (icon, .png) also gives icon.
     */
    private String getCorrectNameWithoutFileEnding(String correctName, String fileEnding) {
        if (correctName != null && correctName.length() > 0) {
            if (fileEnding != null && fileEnding.length() > 0 && correctName.endsWith(fileEnding)) {
                correctName = correctName.substring(0, correctName.length() - fileEnding.length());
            }

            return correctName;
        }

        return null;
    }

    /**
     * Draws the picture at its own width and height into an ARGB_8888 bitmap. The bounds span the
     * whole canvas so the picture fills it, and the result is bound to the context's resources.
     */
    private BitmapDrawable createBitMapDrawable(Picture picture, Context context) {
        Bitmap bitmap = Bitmap.createBitmap(picture.getWidth(), picture.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        PictureDrawable drawable = new PictureDrawable(picture);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);

        return new BitmapDrawable(context.getResources(), bitmap);
    }
}
