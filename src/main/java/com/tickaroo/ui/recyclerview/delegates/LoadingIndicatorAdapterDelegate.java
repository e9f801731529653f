/*
 * Renders loading-indicator rows as a layout whose only bound content is the row's text.
 * isForViewType claims items whose row implements ILoadingIndicatorRow, onCreateViewHolder
 * inflates the loading layout, and onBindViewHolder casts the row and copies its text into the
 * holder's TextView.
 */
package com.tickaroo.ui.recyclerview.delegates;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tickaroo.apimodel.ILoadingIndicatorRow;
import com.tickaroo.ui.R;
import com.tickaroo.ui.model.screen.TikScreenItem;

import java.util.List;

public class LoadingIndicatorAdapterDelegate extends AbstractRowAdapterDelegate<TikScreenItem, TikScreenItem, LoadingIndicatorAdapterDelegate.LoadingIndicatorViewHolder> {

    public LoadingIndicatorAdapterDelegate(Activity activity) {
        super(activity);
    }

    @Override
    protected boolean isForViewType(TikScreenItem item, List<TikScreenItem> items, int position) {
        return item.getRow() instanceof ILoadingIndicatorRow;
    }

    @Override
    public LoadingIndicatorViewHolder onCreateViewHolder(ViewGroup parent) {
        return new LoadingIndicatorViewHolder(inflater.inflate(R.layout.row_loading_indicator, parent, false));
    }

    @Override
    protected void onBindViewHolder(TikScreenItem item, LoadingIndicatorViewHolder viewHolder) {
        // The cast relies on isForViewType having matched this row type.
        viewHolder.bindView((ILoadingIndicatorRow) item.getRow());
    }

    static class LoadingIndicatorViewHolder extends RecyclerView.ViewHolder {

        private TextView text;

        public LoadingIndicatorViewHolder(View v) {
            super(v);

            // Looked up once here and reused on every bind, so a bind only has to replace the
            // text.
            text = (TextView) v.findViewById(R.id.row_loading_indicator_text);
        }

        public void bindView(ILoadingIndicatorRow loadingIndicatorRow) {
            text.setText(loadingIndicatorRow.getText());
        }
    }
}
