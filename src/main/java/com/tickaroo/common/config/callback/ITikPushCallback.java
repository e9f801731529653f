package com.tickaroo.common.config.callback;

/**
 * Callback for push handling.
 */
public interface ITikPushCallback
{
	/**
	 * Returns if the push functionality is enabled
	 */
	boolean isPushEnabled();
	/**
	 * Subscribes the user to a given channel
	 */
	void subscribeTo(String channel) throws Exception;

	/**
	 * Cancels subcription to the given channel
	 */
	void cancelSubscription(String channel) throws Exception;

	/**
	 * Checks if the user is currently subscribed to the given channel
	 */
	boolean isSubscribedFor(String channel);

}
