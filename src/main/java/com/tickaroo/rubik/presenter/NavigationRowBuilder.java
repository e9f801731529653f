/*
 * Builds two filter rows for a ticker write search. Each item carries a deep copy of the current
 * search ref with one field replaced, so choosing it changes that filter and keeps the others.
 * Tournament items are sorted by title ignoring case, with an "all" item put first that clears the
 * tournament id. Timeframe items come from Constants.timeframeSuggestions for the country code and
 * are also sorted by title. An item is active when its id equals the search ref's current value,
 * and the public methods wrap each navigation in a row with a fixed id, group and sort key.
 */
package com.tickaroo.rubik.presenter;

import com.tickaroo.apimodel.IMultiSelectFilterNavigation;
import com.tickaroo.apimodel.INavigationItem;
import com.tickaroo.apimodel.INavigationRow;
import com.tickaroo.apimodel.ISuggestionItem;
import com.tickaroo.apimodel.ITickerWriteSearchRef;
import com.tickaroo.apimodel.ITreeNavigation;
import com.tickaroo.apimodel.ITreeNavigationItem;
import com.tickaroo.rubik.IRenderingOptions;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.util.Constants;
import com.tickaroo.rubik.util.Helpers;
import com.tickaroo.sync.ITournament;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Builds the timeframe and tournament filter navigation rows for ticker write searches.
 */
public class NavigationRowBuilder {
	private static IMultiSelectFilterNavigation buildTournamentFilterNavigation(IRubikEnvironment environment, IRenderingOptions renderingOptions,
			ITournament[] tournaments, ITickerWriteSearchRef searchRef) {

		// When this is null, equals returns false for every tournament, so only the "all" item
		// ends up active.
		String currentTournamentId = searchRef.getTournamentId();

		IMultiSelectFilterNavigation navigation = environment.getApiFactory().createMultiSelectFilterNavigation();

		List<INavigationItem> items = new ArrayList<INavigationItem>();
		for (ITournament tournament : tournaments) {
			boolean isActive = tournament.get_id().equals(currentTournamentId);

			INavigationItem navigationItem = environment.getApiFactory().createNavigationItem();
			navigationItem.set_id(tournament.get_id());
			navigationItem.setTitle(tournament.getName());
			navigationItem.setIsActive(isActive);

			// A separate deep copy for each item keeps the caller's searchRef and the other items'
			// refs from being changed by setTournamentId.
			ITickerWriteSearchRef activeRef = (ITickerWriteSearchRef)searchRef.deepCopy();
			activeRef.setTournamentId(tournament.get_id());
			navigationItem.setRef(activeRef);

			items.add(navigationItem);
		}

		// The sort happens before the "all" item is inserted, so that item stays at index 0
		// whatever its localized title is.
		Collections.sort(items, new Comparator<INavigationItem>() {
			@Override
			public int compare(INavigationItem navigationItem1, INavigationItem navigationItem2) {
				return navigationItem1.getTitle().compareToIgnoreCase(navigationItem2.getTitle());
			}
		});

		// we insert the 'All Tournaments' deselecting item first.
		INavigationItem allNavigationItem = environment.getApiFactory().createNavigationItem();
		allNavigationItem.set_id("tournament_filter_all");
		allNavigationItem.setTitle(environment.locale().general().filterAllTournaments());
		allNavigationItem.setIsActive(Helpers.isStringEmptyOrNull(currentTournamentId));

		// The copy with a null tournament id keeps the other search fields, such as the timeframe,
		// when the tournament filter is cleared.
		ITickerWriteSearchRef searchRefCopy = (ITickerWriteSearchRef)searchRef.deepCopy();
		searchRefCopy.setTournamentId(null);
		allNavigationItem.setRef(searchRefCopy);
		// Index 0 puts the "all" item ahead of the sorted tournaments.
		items.add(0, allNavigationItem);

		navigation.setItems(items.toArray(new INavigationItem[items.size()]));

		return navigation;
	}

	private static ITreeNavigation buildTimeframeFilterNavigation(IRubikEnvironment environment, IRenderingOptions renderingOptions,
			ITickerWriteSearchRef searchRef, String countryCode) {

		// There is no "all" item here; if the current timeframe matches no suggestion id, no item
		// is active.
		String currentTimeframe = searchRef.getTimeframe();

		ITreeNavigation navigation = environment.getApiFactory().createTreeNavigation();

		List<ITreeNavigationItem> items = new ArrayList<ITreeNavigationItem>();
		for (ISuggestionItem suggestion : Constants.timeframeSuggestions(environment, countryCode)) {
			boolean isActive = suggestion.get_id().equals(currentTimeframe);

			ITreeNavigationItem navigationItem = environment.getApiFactory().createTreeNavigationItem();
			navigationItem.set_id(suggestion.get_id());
			navigationItem.setTitle(suggestion.getTitle());
			navigationItem.setIsActive(isActive);

			// As with tournaments, each item gets its own deep copy with only the timeframe
			// replaced.
			ITickerWriteSearchRef activeRef = (ITickerWriteSearchRef)searchRef.deepCopy();
			activeRef.setTimeframe(suggestion.get_id());
			navigationItem.setRef(activeRef);

			items.add(navigationItem);
		}

		// Collections.sort accepts a comparator typed on a supertype, and its sort is stable, so
		// equal titles keep the suggestion order.
		Collections.sort(items, new Comparator<INavigationItem>() {
			@Override
			public int compare(INavigationItem navigationItem1, INavigationItem navigationItem2) {
				return navigationItem1.getTitle().compareToIgnoreCase(navigationItem2.getTitle());
			}
		});

		navigation.setItems(items.toArray(new ITreeNavigationItem[items.size()]));

		return navigation;
	}

	public static INavigationRow buildTimeframeFilterNavigationRow(IRubikEnvironment environment, IRenderingOptions renderingOptions, ITickerWriteSearchRef searchRef,
			String countryCode) {
		INavigationRow row = environment.getApiFactory().createNavigationRow();
		row.set_id("timeframe_filter");
		row.set_group("timeframe_filter");
		// Differs from the tournament row's sort only in the second value, 10 here against 20
		// there.
		row.set_sort(SortBuilder.createSort(136, 10, 0));
		row.setNavigation(buildTimeframeFilterNavigation(environment, renderingOptions, searchRef, countryCode));

		return row;
	}

	public static INavigationRow buildTournamentFilterNavigationRow(IRubikEnvironment environment, IRenderingOptions renderingOptions,
			ITournament[] tournaments, ITickerWriteSearchRef searchRef) {
		INavigationRow row = environment.getApiFactory().createNavigationRow();
		row.set_id("tournament_filter");
		row.set_group("tournament_filter");
		row.set_sort(SortBuilder.createSort(136, 20, 0));

		// With a null or empty tournament array, the row is still returned but has no navigation
		// set.
		if (tournaments != null && tournaments.length > 0) {
			row.setNavigation(buildTournamentFilterNavigation(environment, renderingOptions, tournaments, searchRef));
		}

		return row;
	}
}
