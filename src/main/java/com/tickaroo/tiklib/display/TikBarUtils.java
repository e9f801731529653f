/*
 * Measures system bar sizes in pixels for a context. The action bar height is found by reflection:
 * getActionBarHeight hands each candidate R class to getActionBarSizeValueOfR, which uses
 * getSubClass and getResId to reach the actionBarSize attribute and resolve it against the
 * context's theme. Status and navigation bar heights are read from the platform's dimension
 * resources by name.
 */
package com.tickaroo.tiklib.display;

import android.content.Context;
import android.util.TypedValue;

import java.lang.reflect.Field;

public class TikBarUtils {

	/**
	 * Returned when no R class yields a positive action bar size; getResId also returns -1 on
	 * failure, so callers treat a missing field the same way.
	 */
	public static final int NO_VALUE_FOUND = -1;

	private static final String ANDROID_IDENTIFIER = "android";

	private static final String ACTION_BAR_SIZE = "actionBarSize";

	private static final String APPCOMPAT_ATTR_CLASS = "android.support.v7.appcompat.R";
	private static final String NATIVE_ATTR_CLASS = "android.R";
	private static final String ACTIONBARSHERLOCK_ATTR_CLASS = "com.actionbarsherlock.R";
	private static final String ATTR_CLASS = "attr";

	private static final String DIMEN_IDENTIFIER = "dimen";
	private static final String STATUS_BAR_HEIGHT_IDENTIFIER = "status_bar_height";
	private static final String NAVIGATION_BAR_HEIGHT_IDENTIFIER = "navigation_bar_height";

	/*
	 * Tries the native, the appcompat and the ActionBarSherlock R classes in turn
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public static int getActionBarHeight(Context context) {
		Class subClass;
		int resultInPixel = NO_VALUE_FOUND;

		// Order matters: the first R class whose attribute resolves to a positive size wins, and a
		// class not on the classpath only prints its exception before the next try.
		try {
			subClass = Class.forName( NATIVE_ATTR_CLASS );
			resultInPixel = getActionBarSizeValueOfR( context, subClass );

			if ( resultInPixel != NO_VALUE_FOUND ) {
				return resultInPixel;
			}

		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}

		try {
			subClass = Class.forName( APPCOMPAT_ATTR_CLASS );
			resultInPixel = getActionBarSizeValueOfR( context, subClass );

			if ( resultInPixel != NO_VALUE_FOUND ) {
				return resultInPixel;
			}

		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}

		try {
			subClass = Class.forName( ACTIONBARSHERLOCK_ATTR_CLASS );
			resultInPixel = getActionBarSizeValueOfR( context, subClass );

			if ( resultInPixel != NO_VALUE_FOUND ) {
				return resultInPixel;
			}

		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}

		// Reaching here means all three attempts failed, so this is always NO_VALUE_FOUND.
		return resultInPixel;
	}

	private static int getResId(String variableName, Class<?> c) {
		try {
			Field idField = c.getDeclaredField( variableName );
			// The field is static, so the object passed to getInt is ignored; any reflection
			// failure, such as a missing field, ends in -1.
			return idField.getInt( idField );
		} catch (Exception e) {
			e.printStackTrace();
			return -1;
		}
	}

	@SuppressWarnings("rawtypes")
	private static int getActionBarSizeValueOfR(Context context, Class currRClass) {

		TypedValue tv = new TypedValue();
		// getClasses lists only public member classes, and the match ignores case, so "attr" or
		// "Attr" both qualify.
		Class attrClass = getSubClass( currRClass, ATTR_CLASS );
		if ( attrClass != null ) {
			int idActionBarSize = getResId( ACTION_BAR_SIZE, attrClass );
			if ( idActionBarSize != NO_VALUE_FOUND ) {
				// Passing true resolves references, so tv.data holds the final dimension; a zero
				// or negative pixel size is rejected below.
				if ( context.getTheme().resolveAttribute( idActionBarSize, tv, true ) ) {
					int result = TypedValue.complexToDimensionPixelSize( tv.data, context.getResources()
							.getDisplayMetrics() );
					if ( result > 0 ) {
						return result;
					}
				}
			}
		}

		return NO_VALUE_FOUND;
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	private static Class getSubClass(Class classFile, String searchName) {
		for ( Class c : classFile.getClasses() ) {

			if ( c.getSimpleName().equalsIgnoreCase( searchName ) ) {
				return c;
			}
		}
		return null;
	}

	public static int getStatusBarHeight(Context context) {
		int result = 0;
		int resourceId = context.getResources().getIdentifier( STATUS_BAR_HEIGHT_IDENTIFIER, DIMEN_IDENTIFIER,
				ANDROID_IDENTIFIER );
		// getIdentifier returns 0 when no such resource exists, so the height then stays 0.
		if ( resourceId > 0 ) {
			result = context.getResources().getDimensionPixelSize( resourceId );
		}
		return result;
	}

	/**
	 * Returns the navigation bar height, or 0 if the resource is missing.
	 * 
	 * @param context
	 * @return navbar height
	 */
	public static int getNavigationBarHeight(Context context) {
		int result = 0;
		int resourceId = context.getResources()
				.getIdentifier( NAVIGATION_BAR_HEIGHT_IDENTIFIER, DIMEN_IDENTIFIER, ANDROID_IDENTIFIER );
		if ( resourceId > 0 ) {
			result = context.getResources().getDimensionPixelSize( resourceId );
		}
		return result;
	}

}
