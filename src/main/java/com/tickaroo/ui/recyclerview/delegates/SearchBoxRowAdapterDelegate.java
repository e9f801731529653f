/*
 * Renders search-box rows as a card with a title and a text field whose search action is only
 * logged. When the field gains focus its text moves from centered to start-aligned. When the
 * keyboard's search action fires, the query and the row's ref (or its absence) are logged, the
 * field is emptied and loses focus, and the event is reported as handled. Other editor actions
 * return false and fall through to default handling.
 */
package com.tickaroo.ui.recyclerview.delegates;

import android.app.Activity;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.tickaroo.apimodel.ISearchBoxRow;
import com.tickaroo.ui.R;
import com.tickaroo.ui.model.screen.TikScreenItem;
import com.tickaroo.ui.recyclerview.TikCardViewHolder;

import java.util.List;

public class SearchBoxRowAdapterDelegate extends AbstractRowAdapterDelegate<TikScreenItem, TikScreenItem, SearchBoxRowAdapterDelegate.SearchBoxRowAdapterViewHolder> {


    public SearchBoxRowAdapterDelegate(Activity activity) {
        super(activity);
    }

    @Override
    protected boolean isForViewType(TikScreenItem item, List<TikScreenItem> items, int position) {
        return item.getRow() instanceof ISearchBoxRow;
    }

    @Override
    public SearchBoxRowAdapterViewHolder onCreateViewHolder(ViewGroup parent) {
        return new SearchBoxRowAdapterViewHolder(inflater.inflate(R.layout.row_search_row, parent, false));
    }

    @Override
    protected void onBindViewHolder(TikScreenItem item, SearchBoxRowAdapterViewHolder viewHolder) {
        viewHolder.bindView((ISearchBoxRow) item.getRow());
    }

    static class SearchBoxRowAdapterViewHolder extends TikCardViewHolder {
        private EditText searchBox;
        private TextView searchText;

        public SearchBoxRowAdapterViewHolder(View v) {
            super(v);
            searchBox = (EditText) v.findViewById(R.id.search_box);
            searchText = (TextView) v.findViewById(R.id.search_text);
        }

        public void bindView(final ISearchBoxRow row) {
            searchText.setText(row.getTitle());

            // Both listeners are set again on every bind, replacing those of the holder's previous
            // row, so the lambdas capture the current row.
            searchBox.setOnFocusChangeListener((v, hasFocus) -> {
                TextView txt = (TextView) v;
                txt.setGravity(hasFocus ? Gravity.START | Gravity.CENTER_VERTICAL : Gravity.CENTER);
            });

            searchBox.setOnEditorActionListener((v, actionId, event) -> {

                boolean handled = false;
                // Only IME_ACTION_SEARCH is consumed; returning false for other actions, e.g.
                // Done, lets the system handle them.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    Log.d("SEARCH", "Search Request: " + v.getText());

                    if (row.getRef() == null) {
                        Log.d("SEARCH", "Empty Ref.");

                    } else {
                        Log.d("SEARCH", "Ref: " + row.getRef().toString());

                    }
                    // Clearing focus also runs the focus listener with hasFocus false, which
                    // re-centres the now empty field.
                    v.setText("");
                    v.clearFocus();
                    handled = true;
                }
                return handled;
            });

        }
    }
}
