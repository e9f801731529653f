/*
 * Converts between dp and screen pixels with the density from the context's resources; both
 * directions round to the nearest whole value.
 */
package com.tickaroo.tiklib.display;

import android.content.Context;

/**
 * Converts between density independent pixels and pixels of the device's screen.
 */
public class TikDimensionConverter {

	/**
	 * @return the dp value in pixels, rounded to the nearest pixel
	 */
	public static int dpToPx(Context context, int dp) {
		// For example, 10 dp at density 1.5 gives 15 px.
		return Math.round(dp * context.getResources().getDisplayMetrics().density);
	}

	/**
	 * @return the pixel value in dp, rounded to the nearest dp
	 */
	public static int pxToDp(Context context, int px) {
		// For example, 15 px at density 2 gives 7.5, which rounds to 8 dp.
		return Math.round(px / context.getResources().getDisplayMetrics().density);
	}
}
