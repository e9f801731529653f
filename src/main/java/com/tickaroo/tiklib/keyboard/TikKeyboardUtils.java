/*
 * Shows or hides the soft keyboard through the InputMethodManager taken from the view's context.
 */
package com.tickaroo.tiklib.keyboard;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Shows and hides the soft keyboard.
 */
public class TikKeyboardUtils {

	/**
	 * Hides the soft keyboard from the window the view is attached to.
	 */
	public static void hideKeyboard(View view) {
		if (view == null) {
			return;
		}
		InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		// Hiding goes by the view's window token, so any view in the same window will do.
		imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}

	/**
	 * Focuses the view and opens the soft keyboard for it.
	 */
	public static void showKeyboard(View view) {
		// Focus is requested first because showSoftInput acts on the view that is to receive the
		// input.
		view.requestFocus();
		InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		// SHOW_IMPLICIT marks the request as one the user did not explicitly ask for.
		imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
	}
}
