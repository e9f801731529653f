/*
 * Emptiness checks that accept null; isNotEmpty is the exact negation of isEmpty, so null counts
 * as empty.
 */
package com.tickaroo.tiklib.string;

/**
 * Null-safe checks on strings.
 */
public class TikStringUtils {

	/**
	 * @return true for null or a zero-length sequence
	 */
	public static boolean isEmpty(CharSequence s) {
		return s == null || s.length() == 0;
	}

	public static boolean isNotEmpty(CharSequence s) {
		return !isEmpty(s);
	}
}
