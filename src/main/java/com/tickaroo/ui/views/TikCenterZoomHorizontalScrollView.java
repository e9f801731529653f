/*
 * Horizontal scroller that pages through the children of its single LinearLayout child, keeping
 * one active item centred and enlarged. Item sizes are read once from styled attributes, and a
 * one-shot layout listener pads both sides so that the first and last items can also reach the
 * centre. The touch handler turns the length of a drag into a whole number of items and moves
 * mActiveItem. scrollToActiveItem clamps that index, resizes the children through zoomView and
 * then scrolls. The public centring methods and the touch handler all share mActiveItem as their
 * state.
 */
package com.tickaroo.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.tickaroo.tiklib.display.TikDimensionConverter;
import com.tickaroo.ui.R;

public class TikCenterZoomHorizontalScrollView extends HorizontalScrollView implements View.OnTouchListener {

	// Define the factor for swipe
	private static final int SWIPE_PAGE_ON_FACTOR = 2;

	// Store the data of the active item
	private int mActiveItem;
	/**
	 * X where the current drag was first seen; 0 means no drag is recorded yet.
	 */
	private int mStartX;
	/**
	 * Set once a drag start is recorded; only then does ACTION_UP page and consume the event.
	 */
	private boolean mStart;

	/**
	 * Size of inactive items; itemWidth is also the paging step and sets the side padding.
	 */
	private float itemWidth;
	private float itemHeight;
	/**
	 * Size that zoomView gives to the active item.
	 */
	private float itemWidthZoom;
	private float itemHeightZoom;

	/**
	 * Forces the first setCurrentItemAndCenter call to scroll even when the index equals
	 * mActiveItem's default of 0.
	 */
	private boolean initialStart = true;

	public TikCenterZoomHorizontalScrollView(Context context) {
		super(context);
		init(context, null);
	}


	public TikCenterZoomHorizontalScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}


	public TikCenterZoomHorizontalScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context, attrs);
	}


	public TikCenterZoomHorizontalScrollView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
		super(context, attrs, defStyle, defStyleRes);
		init(context, attrs);
	}


	private void init(Context context, AttributeSet attrs) {

		TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TikCenterZoomHorizontalScrollView, 0, 0);

		try {
			itemWidth = typedArray.getDimension(R.styleable.TikCenterZoomHorizontalScrollView_itemWidth, 0);
			itemHeight = typedArray.getDimension(R.styleable.TikCenterZoomHorizontalScrollView_itemHeight, 0);
			itemWidthZoom = typedArray.getDimension(R.styleable.TikCenterZoomHorizontalScrollView_itemWidthZoom, 0);
			itemHeightZoom = typedArray.getDimension(R.styleable.TikCenterZoomHorizontalScrollView_itemHeightZoom, 0);
		} finally {
			typedArray.recycle();
		}

		// Register listener
		setOnTouchListener(this);

		// Waits for a layout with a nonzero width. Example: width 1080 and itemWidth 300 give 390
		// px of padding on each side. The listener then removes itself, so the padding is set only
		// once.
		getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				int width = getWidth();

				if (width > 0) {
					int sidePadding = (width - (int) itemWidth) / 2;
					setPadding(sidePadding, 0, sidePadding, 0);

					getViewTreeObserver().removeOnGlobalLayoutListener(this);
				}
			}
		});
	}


	@Override
	public boolean onTouch(View view, MotionEvent event) {
		int action = event.getAction();

		switch (action) {
			case MotionEvent.ACTION_MOVE:
				if (mStartX == 0) {
					mStartX = (int) event.getX();
					mStart = true;
				}

				break;

			case MotionEvent.ACTION_UP:
				if (mStart) {
					int pos = (int) event.getX();
					// Example: with itemWidth 300 the threshold is 150. A 180 px drag left gives
					// (180 + 150) / 300 = 1.1, which truncates to one item forward. A 100 px drag
					// gives 250 / 300, which truncates to 0, so the same item is re-centred.
					int itemPagingThreshold = (int) itemWidth / SWIPE_PAGE_ON_FACTOR;
					if (pos < mStartX) {
						// Swipe left
						mActiveItem += (int) ((mStartX - pos + itemPagingThreshold) / itemWidth);
					} else {
						// Swipe right
						mActiveItem -= (int) ((pos - mStartX + itemPagingThreshold) / itemWidth);
					}

					// The gesture is finished, reset the position
					mStartX = 0;

					// scroll to the current item
					scrollToActiveItem(true);

					mStart = false;

					// Consuming the up event keeps HorizontalScrollView from handling it as well,
					// so the snap scroll is not overridden by its own fling.
					return true;
				}

				break;
		}

		// All other events fall through, so the view still scrolls with the finger during the
		// drag.
		return false;
	}


	private int getMaxItemCount() {
		return getLinearLayout().getChildCount();
	}


	private LinearLayout getLinearLayout() {
		return (LinearLayout) getChildAt(0);
	}


	/**
	 * Centers the current item again
	 *
	 * @param requestFocus request the focus for the center item
	 */
	public void centerCurrentItem(boolean requestFocus) {

		if (getMaxItemCount() == 0) {
			return;
		}

		int scrollX = getScrollX();
		View tmp;
		int tmpItemCount = -1;

		// Find the first child that starts at or after the current scroll position
		do {
			// Stops at the first child whose left edge is at or past scrollX. If there is none,
			// the index ends equal to the child count, and scrollToActiveItem clamps it to the
			// last item.
			tmp = getLinearLayout().getChildAt(++tmpItemCount);
		} while (tmpItemCount < getMaxItemCount() && tmp.getLeft() < scrollX);

		if (mActiveItem != tmpItemCount) {
			mActiveItem = tmpItemCount;
			scrollToActiveItem(requestFocus);
		} else {
			zoomView();
			View view = getLinearLayout().getChildAt(mActiveItem);

			if (requestFocus && !view.isFocused()) {
				view.requestFocus();
			}
		}
	}


	private void scrollToActiveItem(boolean requestFocus) {

		int childCount = getMaxItemCount();

		if (childCount == 0) {
			return;
		}

		// Example: with 5 children, an index of 7 becomes 4 and an index of -2 becomes 0.
		mActiveItem = Math.max(0, Math.min(childCount - 1, mActiveItem));

		final View tmp = getLinearLayout().getChildAt(mActiveItem);

		zoomView();

		// Positions are read in the delayed runnable, after the layout requested by zoomView has
		// had time to apply the new sizes.
		postDelayed(() -> {
			int scrollDistance = tmp.getLeft();
			int childWidth = tmp.getRight() - scrollDistance;
			// Centres the child within the padded area. With a content width of 300 and a zoomed
			// child 340 wide, (300 - 340) / 2 = -20, so the scroll target is the child's left edge
			// plus 20.
			scrollDistance -= (getWidth() - getPaddingLeft() - getPaddingRight() - childWidth) / 2;

			smoothScrollTo(scrollDistance, 0);
		}, 100);

		if (requestFocus && !tmp.isFocused()) {
			tmp.requestFocus();
		}
	}


	private void zoomView() {

		int childCount = getMaxItemCount();

		for (int i = 0; i < childCount; i++) {
			View view = getLinearLayout().getChildAt(i);

			// Children that are not RelativeLayouts keep their size, but they still count toward
			// the item indices.
			if (!(view instanceof RelativeLayout)) {
				continue;
			}

			if (mActiveItem == i) {
				view.getLayoutParams().height = (int) itemHeightZoom;
				view.getLayoutParams().width = (int) itemWidthZoom;

			} else {
				view.getLayoutParams().height = (int) itemHeight;
				// Inactive items are 20 dp narrower than the paging step.
				view.getLayoutParams().width = (int) itemWidth - TikDimensionConverter.dpToPx(getContext(), 20);
			}

			view.requestLayout();
		}
	}


	public void setCurrentItemAndCenter(int currentItem, boolean requestFocus) {
		if (initialStart || currentItem != mActiveItem) {
			initialStart = false;
			mActiveItem = currentItem;
			scrollToActiveItem(requestFocus);
		} else {
			zoomView();
			View view = getLinearLayout().getChildAt(mActiveItem);

			// getChildAt returns null for an index past the current children.
			if (view != null && requestFocus && !view.isFocused()) {
				view.requestFocus();
			}
		}
	}


	@Override
	public boolean requestChildRectangleOnScreen(View child, Rect rectangle, boolean immediate) {
		// Converts the rectangle into this view's coordinates but returns false without scrolling.
		// As a result, focus requests do not move the scroller, and only smoothScrollTo positions
		// it.
		rectangle.offset(child.getLeft() - child.getScrollX(), child.getTop() - child.getScrollY());
		return false;
	}
}
