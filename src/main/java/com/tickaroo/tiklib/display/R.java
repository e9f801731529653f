package com.tickaroo.tiklib.display;

/**
 * Wrapper for R File
 * 
 */
public final class R {

	private R() {

	}
}
