package com.tickaroo.rubik.presenter;

import java.math.BigInteger;

/**
 * Creates a hex string as sort key for sorting stuff. The highest 8 bits represent the 'priority',
 * the next 24 bits a value and the lowest 32 bits a timestamp.
 */
public class SortBuilder {
	// We reserve the higher 8 bits for these values
	public final static int Max = -1;
	public final static int Highlights = 16;
	public final static int Top = 32;
	public final static int Sticky = 8;
	public final static int Filter = 0x88;

	private static SortBuilder instance;
	/**
	 * This is the maximum possible value of an unsigned 32 bit integer.
	 */
	private static final long U32_MAX = 0xffffffffL;

	/**
	 * Lets a subclass replace how sorts are built; the instance is created lazily in the
	 * three-argument createSort.
	 */
	public static void setInstance(SortBuilder i) {
		instance = i;
	}

	/**
	 * Create a sort for this element. The sort will be sorted descending. That means, the highest sort will
	 * be sorted to the top. The sort must not be the same for more than one element as the sort orders are not predictable if
	 * more than one element has the same sort string.
	 *
	 * @param minute the value stored in the middle 24 bits
	 * @param ts     The ts
	 */
	public static String createSort(int minute, int ts) {
		return createSort(0, minute, ts);
	}

	public static String createSort(int sortInGame, int minute, int ts) {
		if (instance == null) instance = new SortBuilder();
		return instance.createSortInternal(sortInGame, minute, ts);
	}

	public static String createSort(int sportSpecific1) {
		return createSort(sportSpecific1, 0, 0, 0);
	}

	/**
	 * Creates a sort whose value combines two 5 bit sport specific parts and a 14 bit minute.
	 */
	public static String createSort(int sportSpecific1, int sportSpecific2, int minute, int ts) {
		// split up stuff
		int primarySort = ((sportSpecific1 & 0x1f) << 19) | ((sportSpecific2 & 0x1f) << 14) | ((minute & 0x3fff));
		// Reaches instance through the three-argument overload, which creates it first if it is
		// null.
		return instance.createSort(primarySort, ts);
	}



	/**
	 * Create a sort for this element. The sort will be sorted descending. That means, the highest sort will
	 * be sorted to the top. The sort must not be the same for more than one element as the sort orders are not predictable if
	 * more than one element has the same sort string.
	 *
	 * @param sortInGame the priority stored in the highest 8 bits
	 * @param minute     the value stored in the middle 24 bits
	 * @param ts         The ts, -1 means the maximum
	 */
	public String createSortInternal(int sortInGame, int minute, int ts) {
		// An int can never exceed U32_MAX, so these checks never throw; a negative ts other than
		// -1 sign-extends and fills the high bits.
		if (U32_MAX < ts) {
			throw new IllegalArgumentException("timestamp is invalid");
		} else if (U32_MAX < minute) {
			throw new IllegalArgumentException("value is invalid");
		}

        long first = ((long) (sortInGame & 0xff)) << 56;
		long rounded = minute & 0xFFFFFF;
		long body = rounded << 32;
		// -1 becomes 0xffffffff, the highest timestamp, so the element sorts above every real
		// timestamp.
		long reversedTs = ts == -1 ? U32_MAX : ts;

        StringBuffer stringBuffer = new StringBuffer();
        long result = body | reversedTs | first;
         // Always 16 lowercase hex digits, zero padded, so sorting the strings gives the same
         // order as the numbers.
         formatBlock(stringBuffer, result , 16);

		return stringBuffer.toString();
	}

	/**
	 * Creates a sort for a headline so that it is placed on top of its group elements.
	 * @param anchor the sort of the anchor event.
	 */
	public static String makeHeadlineSort(String anchor) {
		// Setting the low 45 bits places the headline above every sort that shares its higher
		// bits. The anchor is read as an unsigned 64 bit value, so priorities 0x80 and above such
		// as Filter are handled too.
		long o = new BigInteger(anchor, 16).longValue();
		StringBuffer stringBuffer = new StringBuffer();
		formatBlock(stringBuffer, (o | 0x1fffffffffffL), 16);
		return stringBuffer.toString();
	}

	/**
	 * Keeps the first byte of the anchor and reverses the lower 56 bits.
	 * @param anchor The original anchor of the event
	 */
	public static String makeReversedEventSort(String anchor) {
		String prefix = anchor.substring(0, 2);
		// Inverting the low 56 bits reverses the order within the same priority byte, e.g. a low
		// part of 1 becomes 0xfffffffffffffe.
		long b = new BigInteger(anchor, 16).longValue() & 0xffffffffffffffL;
		long a = 0xffffffffffffffL -b;
		StringBuffer stringBuffer = new StringBuffer();
		formatBlock(stringBuffer, a, 16);
		stringBuffer.replace(0, 2, prefix);
		return stringBuffer.toString();
	}

	public static String makeLoadMoreSort(String oldLoadMoreSort) {
		long b = new BigInteger(oldLoadMoreSort, 16).longValue();
		StringBuffer stringBuffer = new StringBuffer();
		// One below the old sort, so a new load-more row sorts just beneath it.
		formatBlock(stringBuffer, b-1, 16);
		return stringBuffer.toString();
	}

	private static void formatBlock(StringBuffer sb, long l, int n){
		String s = Long.toHexString(l).toLowerCase();
		// Longer strings are cut to n characters; for 16 digits this only happens when n is below
		// 16.
		if (s.length() > n){
			sb.append(s, 0, n);
		}else if (s.length() < n){
			pad(sb, s, n, '0');
		}else{
			sb.append(s);
		}
	}

	private static void pad(StringBuffer sb, String s, int n, char c){

		for (int i=0; i<n-s.length(); i++){
			sb.append(c);
		}

		sb.append(s);
	}
}
