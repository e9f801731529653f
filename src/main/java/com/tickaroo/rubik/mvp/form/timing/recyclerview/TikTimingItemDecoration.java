/*
 * Adds a fixed gap to the left of every RecyclerView item except the first. The gap is 4 dp,
 * turned into pixels once in the constructor.
 */
package com.tickaroo.rubik.mvp.form.timing.recyclerview;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Spaces the timing entries of the horizontal timing list apart: a gap before every entry but the
 * first.
 */
public class TikTimingItemDecoration extends RecyclerView.ItemDecoration {

	private final int gap;

	public TikTimingItemDecoration(Context context) {
		// A density of 2.75 gives 4 × 2.75 = 11 px; 4 × 1.33 = 5.32 rounds to 5.
		gap = Math.round(4 * context.getResources().getDisplayMetrics().density);
	}

	@Override
	public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
		// A view without an adapter position reports -1, so like the first item it gets no gap.
		if (parent.getChildAdapterPosition(view) > 0) {
			outRect.left = gap;
		}
	}
}
