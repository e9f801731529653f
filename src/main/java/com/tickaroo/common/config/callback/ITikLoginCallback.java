package com.tickaroo.common.config.callback;

import android.content.Context;

import java.util.Map;

/**
 * Callback for login calls in the SDK
 */
public interface ITikLoginCallback {
	/**
	 * Key for current x.
	 */
	public static final String KEY_X = "x";
	/**
	 * Key for current y.
	 */
	public static final String KEY_Y = "y";
	/**
	 * Implementations must call the given callback once login has finished, passing whether it
	 * worked.
	 */
	public void onLoginCalled(Context context, Map<String, Object> additionalBundles, ITikAfterLoginCallback callback);
	
	/**
	 * Receives the outcome of a login started through onLoginCalled.
	 */
	public static interface ITikAfterLoginCallback
	{
		public void onLoginResult(boolean worked);
	}
}
