/*
 * GridView that, when its layout height is WRAP_CONTENT, measures itself against an AT_MOST bound
 * so large that it takes the height of all its rows instead of one row's worth.
 */
package com.tickaroo.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.GridView;

public class TikGridView extends GridView {
	public TikGridView(Context context) {
		super(context);
	}


	public TikGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}


	public TikGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}


	public TikGridView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
		super(context, attrs, defStyle, defStyleRes);
	}


	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

		int newHeightMeasureSpec;

		if (getLayoutParams().height == ViewGroup.LayoutParams.WRAP_CONTENT) {
			// The size is shifted right once because MeasureSpec keeps the mode in the top two
			// bits, so the size must fit in the lower 30.
			newHeightMeasureSpec = MeasureSpec.makeMeasureSpec(
					Integer.MAX_VALUE >> 1, MeasureSpec.AT_MOST);
		} else {
			newHeightMeasureSpec = heightMeasureSpec;
		}

		super.onMeasure(widthMeasureSpec, newHeightMeasureSpec);
	}
}
