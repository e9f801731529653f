/*
 * Supplies country suggestions for an autocomplete field: it fetches the full list once from the
 * given endpoint and then filters it locally by title prefix. The first requestUpdate starts the
 * fetch, and on status 200 the list is cached in possibleValues and filtered for the value typed
 * when the fetch began. Later calls filter the cache directly. While a fetch is pending, further
 * calls start no second request and report the filtered empty cache at once. Every result goes to
 * the handler passed to the constructor.
 */
package com.tickaroo.rubik.ui.amateur.write.internal;

import com.tickaroo.apimodel.ISuggestionItem;
import com.tickaroo.apimodel.ISuggestionList;
import com.tickaroo.rubik.Handler;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.ui.create.internal.IAutoCompleteController;
import com.tickaroo.rubik.util.ApiEndpoint;
import com.tickaroo.rubik.util.Cancellable;
import com.tickaroo.rubik.util.HttpRequestMethod;
import com.tickaroo.rubik.util.HttpResponse;
import com.tickaroo.rubik.util.HttpResponseCallback;
import com.tickaroo.sharedmodel.IModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CountryAutoCompleteController implements IAutoCompleteController {

    private final IRubikEnvironment environment;
    /**
     * Receives each result; with an empty filter and no cached list, it receives null.
     */
    private final Handler<ISuggestionList> callback;
    private final ApiEndpoint countrySuggestEndpoint;
    /**
     * Null until the first successful fetch and never replaced afterwards, so a successful fetch
     * is not repeated.
     */
    private ISuggestionList possibleValues;
    /**
     * Non-null only while a fetch is pending; both the response callback and cancel reset it to
     * null.
     */
    private Cancellable currentRequest;

    public CountryAutoCompleteController(IRubikEnvironment environment, ApiEndpoint countrySuggestEndpoint, Handler<ISuggestionList> callback) {
        this.environment = environment;
        this.countrySuggestEndpoint = countrySuggestEndpoint;
        this.callback = callback;
    }

    @Override
    public void setTeamIds(String[] teams) {
        // teams are not used
    }

    @Override
    public void requestUpdate(final String value) {

        if (possibleValues == null && currentRequest == null) {
            String endpoint = countrySuggestEndpoint.getEndpointPath();
            currentRequest = environment.makeApiRequest(HttpRequestMethod.GET, endpoint, null, new HttpResponseCallback<IModel>() {
                @Override
                public void onRequestComplete(HttpResponse<IModel> response) {
                    currentRequest = null;
                    // On any other status nothing is reported and possibleValues stays null, so
                    // the next requestUpdate tries the fetch again.
                    if (response.getStatus() == 200) {
                        // The entity is cast, so the endpoint's response must be a suggestion
                        // list.
                        possibleValues = (ISuggestionList) response.getEntity();
                        // Uses the value captured when the fetch started, not any text typed while
                        // it was pending.
                        promoteUpdate(value);
                    }
                }
            });

        } else {
            promoteUpdate(value);
        }
    }

    @Override
    public boolean cancel() {
        // Returns false when no request is pending; the handle is cleared in either case, so the
        // next requestUpdate can fetch again.
        boolean cancelled = currentRequest != null ? currentRequest.cancel() : false;
        currentRequest = null;
        return cancelled;
    }

    /**
     * Passes the items matching the typed value to the callback.
     *
     * @param value the value that was typed in the text field
     */
    private void promoteUpdate(final String value) {
        callback.handle(getFilteredItems(value));
    }

    /**
     * Returns the items whose lower case title starts with the filter.
     */
    private List<ISuggestionItem> filterItems(String filter, List<ISuggestionItem> list) {
        List<ISuggestionItem> filteredList = new ArrayList<ISuggestionItem>();
        for (ISuggestionItem item : list) {
            // Only the title is lowercased here, because getFilteredItems already lowercases the
            // filter; for example, "Ger" becomes "ger", which matches "Germany" but not "Nigeria".
            if (item.getTitle().toLowerCase().startsWith(filter)) {
                filteredList.add(item);
            }
        }
        return filteredList;
    }

    /**
     * Requests all matching items for the current filter. If the filter is null or empty, then all items will be
     * returned.
     *
     * @param filter filter value
     * @return Filtered list
     */
    public ISuggestionList getFilteredItems(String filter) {

        // A null or empty filter returns the cached list itself, which is still null before the
        // first successful fetch.
        if (filter == null || filter.isEmpty()) {
            return possibleValues;
        }

        // A fresh list is built for each filtered call, so the cache is never altered.
        final ISuggestionList items = environment.getApiFactory().createSuggestionList();

        if (possibleValues != null) {
            List<ISuggestionItem> filteredList = filterItems(filter.toLowerCase(), Arrays.asList(possibleValues.getItems()));
            items.setItems(filteredList.toArray(new ISuggestionItem[filteredList.size()]));
        } else {
            // Before the list has loaded, a non-empty filter yields an empty list rather than
            // null.
            items.setItems(new ISuggestionItem[0]);
        }

        return items;
    }
}
