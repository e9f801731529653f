/*
 * Implements ITikImageLoader on top of Glide. The ImageView overloads pass down to
 * actuallyLoadImage with either a Context or a Fragment; a null url shows the error or placeholder
 * resource instead. actuallyLoadImage sends iconpack identifiers to TikIconPackLoader. Otherwise
 * it adds https: to scheme-relative urls, chooses file or url loading and builds the request
 * options. getRequestManager chooses the Glide.with overload for the caller's type and fills in
 * the dont-transform tag, which the options step compares with the view's tag.
 */
package com.tickaroo.imageloader.glide;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterInside;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.tickaroo.imageloader.common.ITikImageLoader;
import com.tickaroo.imageloader.common.TikIconPackLoader;
import com.tickaroo.imageloader.common.TikImageLoaderLogger;

import java.io.File;

public class GlideImageLoader implements ITikImageLoader {

    /**
     * Checked before FILE_PREFIX, because every url starting with // also starts with /.
     */
    public static final String NON_HTTP_PREFIX = "//";
    public static final String FILE_PREFIX = "/";
    private static final String LOG_TAG = GlideImageLoader.class.getName();
    /**
     * Set on the first getRequestManager call and kept for the life of this loader, so it holds
     * the value read through whichever context or fragment came first.
     */
    private String DONT_TRANSFORM_TAG;

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        loadImage(context, url, imageView, null);
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView, Integer placeholder) {
        loadImage(context, url, imageView, placeholder, null);
    }

    /**
     * With a null url, the error image takes priority over the placeholder. When both are null the
     * view is left unchanged.
     */
    @Override
    public void loadImage(Context context, String url, ImageView imageView, Integer placeholder, Integer errorImage) {
        if (url != null) {
            actuallyLoadImage(context, url, imageView, placeholder, errorImage);
        } else {
            if (errorImage != null) {
                imageView.setImageDrawable(ContextCompat.getDrawable(context, errorImage));
            } else if (placeholder != null) {
                imageView.setImageDrawable(ContextCompat.getDrawable(context, placeholder));
            }
        }
    }

    @Override
    public void loadImage(Context context, String url, final ITarget target) {

        // Glide decodes a Bitmap, and this adapter forwards start, success and failure to the
        // ITarget. The request sets no placeholder or error options of its own.
        SimpleTarget simpleTarget = new SimpleTarget<Bitmap>() {
            @Override
            public void onLoadStarted(Drawable placeholder) {
                super.onLoadStarted(placeholder);

                target.onPrepareLoad(placeholder);
            }

            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                target.onBitmapLoaded(resource);
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);

                target.onBitmapFailed(errorDrawable);
            }

        };

        // Glide.with(context) ties the request to the lifecycle of that context.
        Glide.with(context)
                .asBitmap()
                .load(url)
                .into(simpleTarget);

    }

    @Override
    public void loadImage(Fragment fragment, String url, ImageView imageView) {
        loadImage(fragment, url, imageView, null);
    }

    @Override
    public void loadImage(Fragment fragment, String url, ImageView imageView, Integer placeholder) {
        loadImage(fragment, url, imageView, placeholder, null);
    }

    /**
     * With a null url, the fallback drawables are resolved through the fragment's activity.
     */
    @Override
    public void loadImage(Fragment fragment, String url, ImageView imageView, Integer placeholder, Integer errorImage) {
        if (url != null) {
            actuallyLoadImage(fragment, url, imageView, placeholder, errorImage);
        } else {
            if (errorImage != null) {
                imageView.setImageDrawable(ContextCompat.getDrawable(fragment.getActivity(), errorImage));
            } else if (placeholder != null) {
                imageView.setImageDrawable(ContextCompat.getDrawable(fragment.getActivity(), placeholder));
            }
        }
    }

    /**
     * Goes through the Context overload, so Glide binds the request to the fragment's context
     * rather than to the fragment.
     */
    @Override
    public void loadImage(Fragment fragment, String url, ITarget target) {
        loadImage(fragment.getContext(), url, target);
    }

    /**
     * url is non-null here, because both callers check it. Iconpack urls bypass Glide entirely, so
     * placeholder and errorImage have no effect for them.
     */
    private void actuallyLoadImage(Object fragmentOrContext, String url, ImageView imageView, Integer placeholder, Integer errorImage) {
        if (url.startsWith(TikIconPackLoader.ICONPACK_PREFIX)) {
            // load drawables from tik app uri
            TikIconPackLoader.getInstance().loadDrawable(url, imageView);
        } else {
            // Absolute paths such as /data/x.jpg are loaded through Glide as a File instead of as
            // a url string.
            boolean isFile = false;

            // if url starts with '//' add https to url
            if (url.startsWith(NON_HTTP_PREFIX)) {
                // add https if url is not scheme defined
                url = "https:" + url;
            } else if (url.startsWith(FILE_PREFIX)) {
                // if image is a file
                isFile = true;
            }

            TikImageLoaderLogger.log(Log.INFO, LOG_TAG, "Url image loaded: " + url);

            // getRequestManager runs before the tag comparison below, so DONT_TRANSFORM_TAG is
            // already set when it is read. The catch turns any exception, including the
            // IllegalArgumentException for an unsupported first argument, into the error image.
            try {
                // depending on whether it is a file load it from file else load from Url
                RequestBuilder<Drawable> requestBuilder = isFile ? getRequestManager(fragmentOrContext).load(new File(url)) : getRequestManager
                        (fragmentOrContext).load(url);

                // build the required options
                RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);
                if (placeholder != null) {
                    options = options.placeholder(placeholder);
                }
                if (errorImage != null) {
                    options = options.error(errorImage);
                }

                // dont transform
                if (DONT_TRANSFORM_TAG.equals(imageView.getTag(R.id.dont_transform_tag_index))) {
                    options = options.dontTransform();
                } else {
                    // transform to center inside
                    options = options.transform(new CenterInside());
                }

                // into starts the load, and Glide replaces any earlier request on the same view.
                requestBuilder.apply(options).into(imageView);
            } catch (Exception e) {
                // error image
                if (errorImage != null) {
                    imageView.setImageResource(errorImage);
                }
            }
        }
    }

    /**
     * The order of the checks matters. FragmentActivity is tested before Activity and Activity
     * before Context, since each is a subtype of the next. A Fragment is not a Context and gets
     * its own branch; anything else throws.
     */
    private RequestManager getRequestManager(Object object) {
        if (object instanceof FragmentActivity) {
            if (DONT_TRANSFORM_TAG == null) {
                DONT_TRANSFORM_TAG = ((FragmentActivity) object).getString(R.string.dontTransformTag);
            }

            return Glide.with((FragmentActivity) object);
        } else if (object instanceof Activity) {
            if (DONT_TRANSFORM_TAG == null) {
                DONT_TRANSFORM_TAG = ((Activity) object).getString(R.string.dontTransformTag);
            }

            return Glide.with((Activity) object);
        } else if (object instanceof Fragment) {
            if (DONT_TRANSFORM_TAG == null) {
                DONT_TRANSFORM_TAG = ((Fragment) object).getString(R.string.dontTransformTag);
            }

            return Glide.with((Fragment) object);
        } else if (object instanceof Context) {
            if (DONT_TRANSFORM_TAG == null) {
                DONT_TRANSFORM_TAG = ((Context) object).getString(R.string.dontTransformTag);
            }

            return Glide.with((Context) object);
        } else {
            throw new IllegalArgumentException("RequestManager needs Context or Fragment");
        }
    }
}
