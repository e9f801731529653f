package com.tickaroo.tiklib.display;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Point;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.tickaroo.tiklib.display.enums.Orientation;
import com.tickaroo.tiklib.display.enums.ScreenDensity;
import com.tickaroo.tiklib.display.enums.ScreenSize;

/**
 * Class for Display methods which deals with e.g. width
 * 
 * 
 */
public class TikDisplayUtils {

	/**
	 * Returns the width of screen in pixel
	 * 
	 * @param context
	 * @return value in Pixel
	 */
	public static int getDisplayWidth(Context context) {
		Display display = ( (WindowManager) context.getSystemService( Context.WINDOW_SERVICE ) ).getDefaultDisplay();
		int width;
		// Display.getSize only exists from HONEYCOMB_MR2 (API 13); older devices use the
		// deprecated getWidth.
		if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2 ) {
			Point size = new Point();
			display.getSize( size );
			width = size.x;
		} else {
			width = display.getWidth(); // Deprecated
		}

		return width;
	}

	/**
	 * Returns the height of screen in pixel
	 * 
	 * @param context
	 * @return value in Pixel
	 */
	public static int getDisplayHeight(Context context) {
		Display display = ( (WindowManager) context.getSystemService( Context.WINDOW_SERVICE ) ).getDefaultDisplay();
		int height;
		// Same API 13 split as in getDisplayWidth.
		if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2 ) {
			Point size = new Point();
			display.getSize( size );
			height = size.y;

		} else {
			height = display.getHeight(); // Deprecated
		}

		return height;
	}

	/**
	 * Gets the {@link ScreenSize} of the device.
	 * 
	 * @param context
	 * @return screen size enum
	 */
	public static ScreenSize getScreenSizeIdentifier(Context context) {
		// The mask keeps only the size bits of screenLayout, dropping the other layout flags.
		int screenSize = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;

		switch ( screenSize ) {
			case Configuration.SCREENLAYOUT_SIZE_SMALL:
				return ScreenSize.SMALL;
			case Configuration.SCREENLAYOUT_SIZE_NORMAL:
				return ScreenSize.NORMAL;
			case Configuration.SCREENLAYOUT_SIZE_LARGE:
				return ScreenSize.LARGE;
			case Configuration.SCREENLAYOUT_SIZE_XLARGE:
				return ScreenSize.XLARGE;
			default:
				return ScreenSize.UNDEFINED;
		}
	}

	/**
	 * Gets the {@link ScreenDensity} of the device
	 * 
	 * @param context
	 * @return screen resolution enum
	 */
	public static ScreenDensity getScreenResolutionIdentifier(Context context) {

		int densityDpi = context.getResources().getDisplayMetrics().densityDpi;

		switch ( densityDpi ) {
			case DisplayMetrics.DENSITY_LOW:
				return ScreenDensity.LDPI;
			case DisplayMetrics.DENSITY_MEDIUM:
				return ScreenDensity.MDPI;
			case DisplayMetrics.DENSITY_TV:
				return ScreenDensity.TV;
			case DisplayMetrics.DENSITY_HIGH:
				return ScreenDensity.HDPI;
			case DisplayMetrics.DENSITY_XHIGH:
				return ScreenDensity.XHDPI;
			case DisplayMetrics.DENSITY_XXHIGH:
				return ScreenDensity.XXHDPI;
			// XXXHDPI is mapped before the fallback ranges.
			case DisplayMetrics.DENSITY_XXXHIGH:
				return ScreenDensity.XXXHDPI;
			default:
				return getUnknownResolutionIdentifier( densityDpi );
		}
	}

	/**
	 * Gets the ResolutionIdentifier when the density is not one of the predefined values
	 * 
	 * @param densityDpi
	 * @return
	 */
	private static ScreenDensity getUnknownResolutionIdentifier(int densityDpi) {
		// Densities of 0 or above 640 give UNKNOWN. Other values round up to the next bucket, so
		// 200 dpi becomes HDPI. TV is never returned from here.
		if ( densityDpi != 0 ) {
			if ( densityDpi <= DisplayMetrics.DENSITY_LOW ) {
				return ScreenDensity.LDPI;
			} else if ( densityDpi <= DisplayMetrics.DENSITY_MEDIUM ) {
				return ScreenDensity.MDPI;
			} else if ( densityDpi <= DisplayMetrics.DENSITY_HIGH ) {
				return ScreenDensity.HDPI;
			} else if ( densityDpi <= DisplayMetrics.DENSITY_XHIGH ) {
				return ScreenDensity.XHDPI;
			} else if ( densityDpi <= DisplayMetrics.DENSITY_XXHIGH ) {
				return ScreenDensity.XXHDPI;
			} else if ( densityDpi <= DisplayMetrics.DENSITY_XXXHIGH ) {
				return ScreenDensity.XXXHDPI;
			}
		}
		return ScreenDensity.UNKNOWN;
	}

	/**
	 *
	 * @param context
	 * @return Device's {@link Orientation}
	 */
	public static Orientation getOrientationIdentifier(Context context) {

		int orientation = context.getResources().getConfiguration().orientation;

		// Every value other than landscape, including undefined or square, is reported as
		// PORTRAIT.
		return orientation == Configuration.ORIENTATION_LANDSCAPE
			? Orientation.LANDSCAPE
			: Orientation.PORTRAIT;

	}
}
