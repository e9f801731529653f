/*
 * Orders suggestion items with null items first, then by title, then by id, and hands the
 * null-tolerant string comparisons to RefreshableComparator.
 */
package com.tickaroo.rubik.ui.create.internal;

import com.tickaroo.apimodel.ISuggestionItem;
import com.tickaroo.rubik.ui.screen.internal.RefreshableComparator;

import java.util.Comparator;

public class SuggestionItemAlphabeticComparator implements Comparator<ISuggestionItem> {
	@Override
	public int compare(ISuggestionItem r1, ISuggestionItem r2) {
		// first of all nulls
		if (r1 == null) {
			if (r2 == null) {
				return 0;
			}
			else {
				return -1;
			}
		}
		else if (r2 == null) {
			return 1;
		}
		// then by title
		int result = RefreshableComparator.comparePossibleNullStrings(r1.getTitle(), r2.getTitle());
		// When titles are equal, the ids decide, so distinct items that share a title still
		// compare unequal.
		if (result == 0) {
			// then by id
			result = RefreshableComparator.comparePossibleNullStrings(r1.get_id(), r2.get_id());
		}

		return result;
	}
}
