/*
 * Renders the link row of a web-embed list. It claims items that report being a link, inflates a
 * row layout, shows the link item's title and forwards taps on the row's click area to a listener
 * given at construction. The owning adapter calls isForViewType to pick this delegate, then
 * onCreateViewHolder and onBindViewHolder.
 */
package com.tickaroo.ticker.write.adapter.delegates;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tickaroo.ticker.write.R;
import com.tickaroo.ticker.write.embed.TikAddLinkItem;
import com.tickaroo.ticker.write.embed.TikIWebEmbedScreenItem;
import com.tickaroo.ticker.write.embed.TikWebEmbedScreenItem;
import com.tickaroo.ui.recyclerview.delegates.AbstractRowAdapterDelegate;

import java.util.List;

public class TikAddLinkAdapterDelegate extends AbstractRowAdapterDelegate<TikIWebEmbedScreenItem, TikIWebEmbedScreenItem, TikAddLinkAdapterDelegate.AddLinkViewHolder> {

    /**
     * May be null; rows are then bound without a click handler.
     */
    private AddLinkAdapterDelegateListener listener;

    public TikAddLinkAdapterDelegate(Activity activity, AddLinkAdapterDelegateListener listener) {
        super(activity);
        this.listener = listener;
    }

    @Override protected boolean isForViewType(TikIWebEmbedScreenItem item, List<TikIWebEmbedScreenItem> items, int position) {
        return item.isLink();
    }

    @Override public AddLinkViewHolder onCreateViewHolder(ViewGroup parent) {
        return new AddLinkViewHolder(inflater.inflate(R.layout.row_add_link, parent, false));
    }

    /**
     * Both casts assume the item is a TikWebEmbedScreenItem whose webEmbedItem is a
     * TikAddLinkItem, while isForViewType only checks isLink, which is true for any non-null
     * webEmbedItem.
     */
    @Override protected void onBindViewHolder(TikIWebEmbedScreenItem item, AddLinkViewHolder viewHolder) {
        viewHolder.bindView((TikAddLinkItem) ((TikWebEmbedScreenItem) item).getWebEmbedItem(), listener);
    }

    static class AddLinkViewHolder extends RecyclerView.ViewHolder {

        private TextView title;
        private View clickContainer;

        public AddLinkViewHolder(View v) {
            super(v);
            title = v.findViewById(R.id.row_link_title);
            clickContainer = v.findViewById(R.id.row_link_click_container);
        }

        public void bindView(TikAddLinkItem webEmbedLink, final AddLinkAdapterDelegateListener listener) {
            title.setText(webEmbedLink.getTitle());
            // Without a listener no click handler is installed, so the container keeps whatever it
            // was inflated with.
            if (listener != null) {
                clickContainer.setOnClickListener(v -> listener.onLinkClicked());
            }
        }
    }

    public interface AddLinkAdapterDelegateListener {

        void onLinkClicked();
    }
}
