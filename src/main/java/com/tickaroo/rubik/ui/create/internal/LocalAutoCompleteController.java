/*
 * Filters a fixed in-memory suggestion list by text and hands the result to the callback
 * synchronously from requestUpdate. Matching is a case-insensitive substring test on title or
 * subtitle; because nothing runs asynchronously, cancel reports false and team ids are ignored.
 */
package com.tickaroo.rubik.ui.create.internal;

import com.tickaroo.apimodel.ISuggestionItem;
import com.tickaroo.apimodel.ISuggestionList;
import com.tickaroo.rubik.Handler;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.util.Helpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LocalAutoCompleteController implements IAutoCompleteController {
	private final IRubikEnvironment environment;
	private ISuggestionList possibleValues;
	private final Handler<ISuggestionList> callback;

	public LocalAutoCompleteController(IRubikEnvironment environment,
			ISuggestionList possibleValues, Handler<ISuggestionList> callback) {
		this.environment = environment;
		this.possibleValues = possibleValues;
		this.callback = callback;
	}

	/**
	 * Expects filterText already in lower case, as getFilteredItems passes it; an item whose title
	 * matches is added once even if its subtitle also matches, e.g. "ber" matches title "Berlin".
	 */
	private List<ISuggestionItem> filterItems(String filterText,
			List<ISuggestionItem> items) {
		List<ISuggestionItem> filteredItems = new ArrayList<>();
		for (final ISuggestionItem item : items) {
			if (item.getTitle().toLowerCase().contains(filterText)) {
				filteredItems.add(item);
			} else if (item.getSubtitle() != null
					&& item.getSubtitle().toLowerCase().contains(filterText)) {
				filteredItems.add(item);
			}
		}
		return filteredItems;
	}

	public ISuggestionList getFilteredItems(String filterText) {
		ISuggestionList filteredList = environment.getApiFactory()
				.createSuggestionList();
		if (possibleValues != null) {
			// An empty or null filter yields a copy of all items, and a null possibleValues yields
			// an empty array rather than null.
			if (Helpers.isStringEmptyOrNull(filterText)) {
				filteredList.setItems(Arrays.copyOf(possibleValues.getItems(),
						possibleValues.getItems().length));
			} else {
				List<ISuggestionItem> filteredItems = filterItems(
						filterText.toLowerCase(),
						Arrays.asList(possibleValues.getItems()));
				filteredList.setItems(filteredItems
						.toArray(new ISuggestionItem[filteredItems.size()]));
			}
		} else {
			filteredList.setItems(new ISuggestionItem[] {});
		}

		return filteredList;
	}

	@Override
	public void requestUpdate(String filterText) {
		callback.handle(getFilteredItems(filterText));
	}

	public void setPossibleValues(ISuggestionList possibleValues) {
		this.possibleValues = possibleValues;
	}

	@Override
	public boolean cancel() {
		return false;
	}

	@Override
	public void setTeamIds(String[] teamIds) {
		// not for local
	}

}
