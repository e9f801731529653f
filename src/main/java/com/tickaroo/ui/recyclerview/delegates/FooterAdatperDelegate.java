/*
 * Renders footer rows as a fixed layout whose only behavior is a click that opens a link.
 * isForViewType picks items whose row is a TikFooterRow, onCreateViewHolder inflates the footer
 * layout, and onBindViewHolder passes the shared intent starter to the holder. On each click the
 * holder builds a UrlRef from a string resource and hands it to the starter.
 */
package com.tickaroo.ui.recyclerview.delegates;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tickaroo.apimodel.android.UrlRef;
import com.tickaroo.common.config.callback.ITikIntentStarter;
import com.tickaroo.ui.R;
import com.tickaroo.ui.model.screen.TikFooterRow;
import com.tickaroo.ui.model.screen.TikScreenItem;

import java.util.List;

public class FooterAdatperDelegate extends AbstractRowAdapterDelegate<TikScreenItem, TikScreenItem, FooterAdatperDelegate.FooterViewHolder> {

    /**
     * May be null; the holder then installs no click listener.
     */
    private ITikIntentStarter intentStarter;

    public FooterAdatperDelegate(Activity activity, ITikIntentStarter intentStarter) {
        super(activity);
        this.intentStarter = intentStarter;
    }

    @Override
    protected boolean isForViewType(TikScreenItem item, List<TikScreenItem> items, int position) {
        return item.getRow() instanceof TikFooterRow;
    }

    @Override
    public FooterViewHolder onCreateViewHolder(ViewGroup parent) {
        return new FooterViewHolder(inflater.inflate(R.layout.row_tickaroo_footer, parent, false));
    }

    @Override
    protected void onBindViewHolder(TikScreenItem item, FooterViewHolder viewHolder) {
        viewHolder.bindView(intentStarter);
    }

    static class FooterViewHolder extends RecyclerView.ViewHolder {

        public FooterViewHolder(View itemView) {
            super(itemView);
        }

        public void bindView(final ITikIntentStarter intentStarter) {
            // A listener is attached only when a starter exists and accepts UrlRef targets;
            // otherwise bind sets no listener.
            if (intentStarter != null && intentStarter.isValidReftype(UrlRef.class)) {
                itemView.setOnClickListener(v -> {
                    // The ref is built inside the listener, so the URL string is read from the
                    // view's context at click time, not at bind time.
                    UrlRef ref = new UrlRef();
                    ref.setUrl(itemView.getContext().getString(R.string.row_footer_linking));
                    intentStarter.startIntent(ref, null);

                });
            }
        }
    }
}
