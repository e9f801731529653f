package com.tickaroo.sync;

/**
 * Callback with no arguments, so completion carries no result and no error.
 */
public interface CompletionListener {
	public void onComplete();
}
