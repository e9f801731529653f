package com.tickaroo.rubik.ui.screen.internal;

import com.tickaroo.apimodel.IRefreshable;

import java.util.Comparator;

/**
 * A comparator that compares 2 {@link IRefreshable}s using their {@link IRefreshable#get_sort()} and in case of sameiness by using their {@link IRefreshable#get_id()}.
 * 
 */
public class RefreshableComparator implements Comparator<IRefreshable> {

	@Override
	public int compare(IRefreshable ref1, IRefreshable ref2) {
		if (ref1 == null) {
			if (ref2 == null) {
				return 0;
			}
			return 1;
		}
		if (ref2 == null) {
			return -1;
		}

		// The arguments are swapped so that higher sort strings come first. For example, sort "b"
		// comes before sort "a".
		int result = comparePossibleNullStrings(ref2.get_sort(), ref1.get_sort());
		if (result == 0) {
			result = comparePossibleNullStrings(ref2.get_id(), ref1.get_id());
		}

		return result;
	}

	/**
	 * Ascending string comparison in which null comes before any string.
	 */
	public static int comparePossibleNullStrings(String left, String right) {
		if (left == null) {
			if (right == null) {
				return 0;
			}

			return -1;
		}

		if (right == null) {
			return 1;
		}

		return left.compareTo(right);
	}

}
