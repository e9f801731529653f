package com.tickaroo.ui.utils.views;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

import com.tickaroo.tiklib.display.TikDimensionConverter;
import com.tickaroo.tiklib.display.TikDisplayUtils;
import com.tickaroo.ui.R;
import com.tickaroo.ui.recyclerview.utils.animation.TikAnimationEndListener;
import com.tickaroo.ui.recyclerview.utils.animation.TikAnimationStartListener;
import com.tickaroo.ui.recyclerview.utils.animation.TikMaterialInterpolator;

import java.util.concurrent.atomic.AtomicInteger;

public class TikViewUtils {


	private static final TikMaterialInterpolator materialInterpolator = new TikMaterialInterpolator();


	/**
	 * Animates the height of a view. You can use this method for animation like expand or collapse
	 *
	 * @param v The view to change
	 * @param from The view height, where the animation should start
	 * @param to final view height (after animation ended)
	 * @param duration The duration of the animation in milliseconds
	 */
	public static void animateHeightOfView(final View v, int from, int to, int duration, final TikAnimationEndListener animationEndListener) {

		// The hardware layer is only a temporary render cache; it is dropped again in the end
		// listener, so skipping that listener's code would leave the view on a layer permanently.
		v.setLayerType(View.LAYER_TYPE_HARDWARE, null);
		ValueAnimator animation = ValueAnimator.ofInt(from, to);

		animation.addListener(new TikAnimationStartListener() {
			@Override
			public void onAnimationStart(Animator animation) {
				// Made visible at start so a collapsed view with GONE visibility can expand;
				// collapsing does not hide it again, it just ends at height "to".
				v.setVisibility(View.VISIBLE);
			}
		});

		animation.setDuration(duration);
		animation.setInterpolator(materialInterpolator);

		animation.addUpdateListener(animation1 -> {
			// Height is written every frame and a relayout requested; the view's layout params
			// must already exist or this throws.
			v.getLayoutParams().height  = (Integer) animation1.getAnimatedValue();
			v.requestLayout();
		});

		animation.addListener(new TikAnimationEndListener() {
			@Override
			public void onAnimationEnd(Animator animation) {
				v.setLayerType(View.LAYER_TYPE_NONE, null);
				// The caller's listener is optional; it runs after the layer is reset.
				if (animationEndListener != null) {
					animationEndListener.onAnimationEnd(animation);
				}
			}
		});

		animation.start();

	}


	/**
	 * Animates the height of a view. You can use this method for animation like expand or collapse
	 *
	 * @param v The view to change
	 * @param from The view height, where the animation should start
	 * @param to final view height (after animation ended)
	 * @param duration The duration of the animation in milliseconds
	 */
	public static void animateHeightOfView(final View v, int from, int to, int duration) {
		// Same animation without a completion callback.
		animateHeightOfView(v, from, to, duration, null);
	}


	/**
	 * Animate the rotation of a view (e.g. for arrows in expanded views)
	 *
	 * @param view The view to rotate
	 * @param from The start rotation in degrees
	 * @param to The end rotation in degrees
	 * @param duration The duration of the rotation in milliseconds
	 */
	public static void rotateView(Object view, float from, float to, int duration) {
		// Property name resolved by ObjectAnimator via reflection, so "view" must have a
		// setRotation(float) method.
		String ROTATION = "rotation";
		ObjectAnimator animation = ObjectAnimator.ofFloat(view, ROTATION, from, to);
		animation.setDuration(duration);
		animation.setInterpolator(materialInterpolator);
		animation.start();
	}


	/**
	 * Centers a card by splitting the spare display width into equal side margins; e.g. a 1080 px
	 * display and a max width of 360 px at density 2 give 720 px wide, diff 360, margins 180 each.
	 * The layout params must be MarginLayoutParams.
	 */
	public static void setCardViewMaxWidth(Context context, View cardview, int maxWidth) {

		int displayWidth = TikDisplayUtils.getDisplayWidth(context);

		int diff = displayWidth - TikDimensionConverter.dpToPx(context, maxWidth);

		int dimension = context.getResources().getDimensionPixelSize(R.dimen.tickaroo_row_margin_left);

		// Only a positive spare width centers; otherwise the card keeps the standard left margin
		// and no right margin.
		if (TikDimensionConverter.pxToDp(context, diff) > 0) {

			int margin = diff / 2;
			((ViewGroup.MarginLayoutParams) cardview.getLayoutParams()).leftMargin = margin;
			((ViewGroup.MarginLayoutParams) cardview.getLayoutParams()).rightMargin = margin;

		} else {
			((ViewGroup.MarginLayoutParams) cardview.getLayoutParams()).leftMargin = dimension;
			((ViewGroup.MarginLayoutParams) cardview.getLayoutParams()).rightMargin = 0;
		}

		cardview.requestLayout();

	}

	// ================================= generateViewId method backport

	private static final AtomicInteger sNextGeneratedId = new AtomicInteger(1);

	/**
	 * Generate a value suitable for use in {@link View#setId(int)}.
	 * This value will not collide with ID values generated at build time by aapt for R.id.
	 *
	 * @return a generated ID value
	 */
	public static int generateViewId() {
		// Below API 17 the platform method does not exist, so a local counter replaces it.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
			for (; ; ) {
				final int result = sNextGeneratedId.get();
				// aapt-generated IDs have the high byte nonzero; clamp to the range under that.
				int newValue = result + 1;
				if (newValue > 0x00FFFFFF) newValue = 1; // Roll over to 1, not 0.
				// Compare-and-set retries until no other thread has advanced the counter in
				// between, so concurrent callers never get the same ID.
				if (sNextGeneratedId.compareAndSet(result, newValue)) {
					return result;
				}
			}
		} else {
			return View.generateViewId();
		}
	}


	// ================================= View replacement

	private static ViewGroup getParent(View v) {
		return (ViewGroup) v.getParent();
	}

	private static void removeView(View v) {
		ViewGroup parent = getParent(v);
		if (parent != null) {
			parent.removeView(v);
		}
	}

	/**
	 * Puts newView at currentView's position in the same parent; does nothing if currentView is
	 * not attached. newView is first detached from any old parent, since addView rejects a view
	 * that already has one.
	 */
	public static void replaceView(View currentView, View newView) {
		ViewGroup parent = getParent(currentView);
		if (parent == null) {
			return;
		}
		// The index must be read before removal, while currentView is still a child.
		int index = parent.indexOfChild(currentView);
		removeView(currentView);
		removeView(newView);
		parent.addView(newView, index);
	}
}
