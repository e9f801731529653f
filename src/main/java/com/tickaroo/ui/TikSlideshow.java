/*
 * Shows an endless image slideshow by alternating between two stacked ImageViews. The outer view
 * moves an adapter index forward or backward and asks the nested presenter to load each item
 * through Glide, either as a drawable id or as a URL. The presenter shows a bitmap only when the
 * load has finished and the display timer has also run out. It then calls displayImage, which
 * swaps the two views, animates the change and requests the following item. Attach and detach give
 * the presenter a fresh or cleared view reference, and saved state keeps the index, direction and
 * autostart flag.
 */
package com.tickaroo.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.tickaroo.ui.slideshow.adapter.SlideshowAdapter;
import com.tickaroo.ui.slideshow.animator.Animator;
import com.tickaroo.ui.slideshow.animator.FadeAnimator;

import java.lang.ref.WeakReference;
import java.util.Objects;

/**
 * Simple View for displaying Image-Slideshows.
 * <p/>
 * Animation can be set by calling setAnimator and passing an {@link Animator} instance. By default
 * it uses a {@link FadeAnimator}.
 * <p/>
 * Slideshow can just display drawable ids or urls, depending on the SlideshowAdapter passed.
 * <p/>
 * The default ScaleType is {@link android.widget.ImageView.ScaleType CENTER_CROP}, but can be changed by calling {@link #setScaleType(android.widget.ImageView.ScaleType)}
 * <p/>
 * Default display time is 3500 milliseconds. Can be changed by calling {@link #setDisplayTime setDisplayTime(long)}
 *
 */
public class TikSlideshow extends FrameLayout {

    /**
     * init indexes this array with the tss_scaleType attribute value, so 5 selects CENTER_CROP; a
     * value above 6 would throw ArrayIndexOutOfBoundsException.
     */
    private static final ScaleType[] sScaleTypeArray = {
            ScaleType.FIT_XY,
            ScaleType.FIT_START,
            ScaleType.FIT_CENTER,
            ScaleType.FIT_END,
            ScaleType.CENTER,
            ScaleType.CENTER_CROP,
            ScaleType.CENTER_INSIDE
    };

    /**
     * nextInPlayDirection only tests for FORWARD (1), so any other value plays backward.
     */
    public static final int PLAY_DIRECTION_BACKWARD = 0, PLAY_DIRECTION_FORWARD = 1;

    /**
     * Owns the loading and timing state for one slideshow; the outer view chooses which item to
     * load and receives the finished bitmap through displayImage.
     */
    static class SlideshowPresenter {

        //the parent view
        private WeakReference<TikSlideshow> view;

        /**
         * Bound to the Looper of the thread that builds the view; it runs displayTimeRunnable
         * after the display time.
         */
        private Handler handler;
        private Runnable displayTimeRunnable;

        /**
         * Together with loadedBitmap this forms a two-part gate: the timer sets the flag, Glide
         * sets the bitmap, and whichever happens second triggers the display.
         */
        private boolean displayTimeExceeded;
        private Bitmap loadedBitmap;
        //time how long to display each single image
        private long displayTime;

        //glide stuff
        private RequestManager glideRequestManager;

        /**
         * True from prepareForNextLoading until stop; start and isPlaying read it directly.
         */
        private boolean running = false;

        SlideshowPresenter(Context context, TikSlideshow parent) {

            handler = new Handler();
            loadedBitmap = null;
            glideRequestManager = Glide.with(context);

            displayTimeRunnable = new Runnable() {
                @Override
                public void run() {
                    displayTimeExceeded = true;
                    checkIfShouldDisplay();
                }
            };

            view = new WeakReference<>(parent);
        }

        void setDisplayTime(long displayTime) {
            this.displayTime = displayTime;
        }

        /**
         * When nocheck is true, the image is shown as soon as it loads, without waiting for the
         * display time.
         */
        void load(int drawableId, boolean nocheck) {

            prepareForNextLoading(nocheck);

            loadImage(glideRequestManager.load(drawableId));
        }

        void load(String url, boolean nocheck) {
            prepareForNextLoading(nocheck);

            loadImage(glideRequestManager.load(url));
        }

        private void loadImage(RequestBuilder requestManager) {
            //use UI thread to execute
            Handler uiHandler = new Handler(Looper.getMainLooper());
            // Glide requires into to be called on the main thread, so the request is posted to the
            // main looper and loads can be started from any thread.
            uiHandler.post(new Runnable() {
                @Override
                public void run() {
                    // Every load targets the same glideTarget, so Glide clears any earlier request
                    // on it before starting the new one.
                    requestManager.into(glideTarget);
                }
            });
        }

        /**
         * stop cancels any pending timer and resets the bitmap and the flag, so a bitmap from the
         * previous slide cannot pass the gate for this one.
         */
        private void prepareForNextLoading(boolean nowait) {
            stop();
            running = true;
            if (nowait) {
                //don't wait at all
                displayTimeExceeded = true;
            } else {
                // After a detach the handler is null, so no timer is posted and only a nowait load
                // can still reach the display.
                if (handler != null && displayTimeRunnable != null) {
                    handler.postDelayed(displayTimeRunnable, displayTime);
                }
            }
        }

        private void checkIfShouldDisplay() {
            // Both parts of the gate must hold, and the view must still be alive; otherwise the
            // check does nothing and waits for the other event.
            if (view != null && view.get() != null && loadedBitmap != null && displayTimeExceeded) {
                //bitmap is loaded and the display time is over
                view.get().displayImage(loadedBitmap);
            }
        }

        void onViewDestroyed() {
            // The timer is cancelled before the handler reference is dropped, because afterwards
            // it could no longer be removed.
            stop();

            // After this, handler and view are null until the view is attached again, so later
            // loads never schedule timers or display images.
            view.clear();
            view = null;
            handler = null;
        }

        private void onViewAttached(TikSlideshow parent) {
            view = new WeakReference<>(parent);
            // A live handler is kept, so stop() can still cancel a timer posted before the first attach.
            if (handler == null) {
                handler = new Handler();
            }
        }

        /**
         * Also called at the start of every load, so running is briefly false between stop and the
         * flag being set again.
         */
        void stop() {

            if (handler != null && displayTimeRunnable != null) {
                handler.removeCallbacks(displayTimeRunnable);
            }

            loadedBitmap = null;
            displayTimeExceeded = false;

            running = false;
        }

        private Target glideTarget = new SimpleTarget<BitmapDrawable>() {
            @Override
            public void onResourceReady(final BitmapDrawable resource, Transition<? super BitmapDrawable> transition) {
                // This is the bitmap half of the gate; if the timer already fired, the image is
                // shown right away.
                loadedBitmap = resource.getBitmap();
                //at this point the bitmap has been loaded
                checkIfShouldDisplay();
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);

                // nextInPlayDirection() loads with nowait true, so after a failed item the
                // following one appears as soon as it loads.
                if (view != null && view.get() != null) {
                    //no error handling, just try to display next image
                    view.get().nextInPlayDirection();
                }
            }
        };
    }

    private SlideshowPresenter presenter;

    /**
     * image1 and image2 take turns showing the newest bitmap, and current points at the one shown
     * last; at first image2 is visible and image1 is gone.
     */
    private ImageView image1;
    private ImageView image2;
    private ImageView current;

    private SlideshowAdapter<?> adapter;

    /**
     * Index of the adapter item last requested. It starts at -1 so the first forward step loads
     * item 0.
     */
    private int nextAdapterIndex = -1;
    private Animator animator;
    private int playDirection;

    private boolean autostart;

    /**
     * Set by onRestoreInstanceState and consumed by the first displayImage afterwards, so the
     * restored image appears without animation.
     */
    private boolean restoringInstanceState = false;


    public TikSlideshow(Context context) {
        super(context);
        animator = new FadeAnimator();
        playDirection = PLAY_DIRECTION_FORWARD;
        init(null, 0, 0);
    }

    public TikSlideshow(Context context, AttributeSet attrs) {
        super(context, attrs);
        animator = new FadeAnimator();
        playDirection = PLAY_DIRECTION_FORWARD;
        init(attrs, 0, 0);
    }

    public TikSlideshow(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        animator = new FadeAnimator();
        playDirection = PLAY_DIRECTION_FORWARD;
        init(attrs, defStyle, 0);
    }

    public TikSlideshow(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        animator = new FadeAnimator();
        playDirection = PLAY_DIRECTION_FORWARD;
        init(attrs, defStyleAttr, defStyleRes);
    }

    private void init(AttributeSet attrs, int defStyle, int defStyleRes) {

        presenter = new SlideshowPresenter(getContext(), this);

        image1 = createImageView();
        image2 = createImageView();
        // Because current starts as image2, the first displayImage fills image1.
        current = image2;

        image1.setVisibility(GONE);
        addView(image1);
        addView(image2);

        ScaleType scaleType = ScaleType.CENTER_CROP;
        int time = 3500;

        autostart = false;

        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(
                    attrs, com.tickaroo.ui.slideshow.R.styleable.TikSlideshow, defStyle, defStyleRes);

            int scaleTypeSetting = a.getInt(com.tickaroo.ui.slideshow.R.styleable.TikSlideshow_tss_scaleType, -1);
            // The -1 default means the attribute is unset, which keeps CENTER_CROP.
            if (scaleTypeSetting >= 0) {
                //valid definition
                // => set scale type
                scaleType = sScaleTypeArray[scaleTypeSetting];
            }

            time = a.getInteger(com.tickaroo.ui.slideshow.R.styleable.TikSlideshow_tss_displayTime, 3500);
            // Autostart defaults to true when the view is built from XML attributes, but stays
            // false when it is built in code with no attributes.
            autostart = a.getBoolean(com.tickaroo.ui.slideshow.R.styleable.TikSlideshow_tss_autostart, true);

            a.recycle();
        }

        setScaleType(scaleType);
        setDisplayTime(time);
    }

    private ImageView createImageView() {
        ImageView image = new ImageView(getContext());
        image.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return image;
    }

    public void setAutostart(boolean autostart) {
        this.autostart = autostart;
    }

    /**
     * Starts the slideshow if it is not running, loading the current slide.
     */
    public void start() {
        // Only acts while nothing is running. Example with three items playing forward: the index
        // is stepped from 2 back to 1, then next(false) reloads item 2 and shows it after the
        // display time.
        if (!presenter.running) {
            //restart
            // step back once so that next() loads the current index again
            adjustNextAdapterIndex(playDirection == PLAY_DIRECTION_FORWARD ? -1 : 1);
            next(false);
        }
    }

    public boolean isPlaying() {
        // The null check covers calls made before init has created the presenter.
        return presenter != null && presenter.running;
    }

    /**
     * Stops the slideshow progress
     */
    public void stop() {
        presenter.stop();
    }


    public void setAdapter(SlideshowAdapter<?> adapter) {
        this.adapter = adapter;
    }

    public void setAnimator(Animator animator) {
        Objects.requireNonNull(animator, "Animator can not be null");
        this.animator = animator;
    }

    /**
     * Progress to next slide
     */
    private void next(boolean nowait) {
        // The modulo wraps the index; with 3 items, index 2 becomes 3 % 3 = 0. An empty adapter
        // makes the modulo throw ArithmeticException.
        Objects.requireNonNull(adapter, "SlideshowAdapter is null");
        nextAdapterIndex++;
        nextAdapterIndex = nextAdapterIndex % adapter.getItemCount();

        load(nowait);
    }


    /**
     * Sets the nextAdapterIndex correctly to move in any play direction
     *
     * @param difference
     */
    private void adjustNextAdapterIndex(int difference) {
        // Java's % keeps the sign, so index 0 minus 1 with 3 items gives -1, which is then wrapped
        // to 2.
        nextAdapterIndex = (nextAdapterIndex + difference) % adapter.getItemCount();
        if (nextAdapterIndex < 0) {
            //moved backwards
            nextAdapterIndex = adapter.getItemCount() - 1;
        }
    }

    /**
     * Progress to previous slide
     */
    private void previous(boolean nowait) {
        Objects.requireNonNull(adapter, "SlideshowAdapter is null");
        // Wraps below zero to the last item; with 3 items, index 0 becomes 2.
        nextAdapterIndex--;
        if (nextAdapterIndex < 0) {
            nextAdapterIndex = adapter.getItemCount() - 1;
        }

        load(nowait);
    }

    public void setPlayDirection(int playDirection) {
        this.playDirection = playDirection;
    }

    /**
     * Used after a failed load, so the replacement item is shown without waiting.
     */
    private void nextInPlayDirection() {
        nextInPlayDirection(true);
    }

    private void nextInPlayDirection(boolean nowait) {
        if (playDirection == PLAY_DIRECTION_FORWARD) {
            next(nowait);
        } else {
            previous(nowait);
        }
    }

    /**
     * Load image depending on loading type
     */
    private void load(boolean nowait) {
        // Type 0 items are cast to int drawable ids; any other type is cast to a String URL.
        if (adapter.getType() == 0) {
            //load image as resource
            presenter.load((int) adapter.getItem(nextAdapterIndex), nowait);
        } else {
            //type url
            presenter.load((String) adapter.getItem(nextAdapterIndex), nowait);
        }
    }

    /**
     * Update view with loaded image.
     */
    void displayImage(Bitmap bitmap) {
        // The previously shown view becomes last, and the other view becomes the new current one.
        ImageView current = this.current;
        ImageView last;

        if (this.current == image1) {
            last = current;
            current = image2;
        } else {
            last = current;
            current = image1;
        }
        this.current = current;

        //disable any old animations
        image1.clearAnimation();
        // Clearing both views stops any animation still running on the view about to be reused.
        image2.clearAnimation();

        current.setImageBitmap(bitmap);

        //do anims
        if (restoringInstanceState || animator == null) {
            // Without animation the new view is simply shown on top and the old one hidden.
            current.setVisibility(VISIBLE);
            current.bringToFront();

            last.setVisibility(GONE);

            restoringInstanceState = false;
        } else {
            // The animator receives the incoming view first and the outgoing view second.
            animator.animate(current, last);
        }

        // Each displayed image at once starts loading the following item with nowait false, so
        // that item appears only after the display time.
        nextInPlayDirection(false);
    }

    /**
     * Set the scaleType for the displayed images.
     *
     * @param scaleType {@link ScaleType}
     */
    public void setScaleType(ScaleType scaleType) {
        image1.setScaleType(scaleType);
        image2.setScaleType(scaleType);
    }

    /**
     * Sets the time (in ms) how long to display each image on the screen
     */
    public void setDisplayTime(long displayTime) {
        // The new time applies from the next load on, because the delay is read only when the
        // timer is posted.
        presenter.setDisplayTime(displayTime);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The presenter loses its view and handler until the view is attached again.
        presenter.onViewDestroyed();
    }


    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The presenter gets the view back and a new handler if detach had cleared it.
        presenter.onViewAttached(this);

        // With autostart, attaching shows the current item immediately, which is also how a
        // restored slideshow resumes.
        if (autostart) {
            //run without delay
            nextInPlayDirection(true);
        }
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        SavedState ss = new SavedState(superState);

        // The saved index is the item requested next, which is one step ahead of the image on
        // screen.
        ss.nextAdapterIndex = nextAdapterIndex;
        ss.playDirection = playDirection;
        ss.autostart = autostart;

        return ss;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {

        // Any other state is not from this view, so only an empty base state is restored.
        if (!(state instanceof SavedState)) {
            super.onRestoreInstanceState(BaseSavedState.EMPTY_STATE);
            return;
        }

        SavedState ss = (SavedState) state;
        super.onRestoreInstanceState(ss.getSuperState());

        autostart = ss.autostart;
        nextAdapterIndex = ss.nextAdapterIndex;
        playDirection = ss.playDirection;

        // Rewinds two steps so the next step in the play direction shows the image that was on
        // screen. Example with 5 items playing forward: saved index 1 (item 0 shown) becomes -1,
        // then 4, and next() gives 0. This needs the adapter to be set before restore.
        if (playDirection == PLAY_DIRECTION_FORWARD) {
            nextAdapterIndex -= 2;
            if (nextAdapterIndex < 0) {
                nextAdapterIndex = adapter.getItemCount() + nextAdapterIndex;
            }
        } else {
            // Backward mirrors the forward case: with 5 items, saved index 3 (item 4 shown)
            // becomes 5 % 5 = 0, and previous() gives 4.
            nextAdapterIndex += 2;
            nextAdapterIndex = nextAdapterIndex % adapter.getItemCount();
        }

        restoringInstanceState = true;
    }

    // SavedState
    private static class SavedState extends BaseSavedState {
        int nextAdapterIndex;
        int playDirection;
        boolean autostart;

        SavedState(Parcelable superState) {
            super(superState);
        }

        private SavedState(Parcel in) {
            super(in);
            // Fields must be read in the same order that writeToParcel writes them.
            nextAdapterIndex = in.readInt();
            playDirection = in.readInt();
            autostart = in.readInt() != 0;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeInt(nextAdapterIndex);
            out.writeInt(playDirection);
            // Parcel has no boolean write here, so the flag is stored as 1 or 0.
            out.writeInt(autostart ? 1 : 0);
        }

        /**
         * Android uses this CREATOR to rebuild the saved state from a Parcel.
         */
        public static final Parcelable.Creator<SavedState> CREATOR = new Parcelable.Creator<SavedState>() {
            @Override
            public SavedState createFromParcel(Parcel in) {
                return new SavedState(in);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
    }

}
