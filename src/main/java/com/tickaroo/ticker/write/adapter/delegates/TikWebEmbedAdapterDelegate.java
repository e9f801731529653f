/*
 * Shows a web embed as a card row with a delete button. Items that report isEmbed are claimed, and
 * each bind builds a fresh TikEmbedView for the item's IOEmbed using the shared image loader.
 * Delete taps give haptic feedback and then pass that embed to the listener. The image loader and
 * listener are held by the delegate and handed to every holder on bind.
 */
package com.tickaroo.ticker.write.adapter.delegates;

import android.app.Activity;
import android.view.HapticFeedbackConstants;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.tickaroo.apimodel.IOEmbed;
import com.tickaroo.imageloader.common.ITikImageLoader;
import com.tickaroo.ticker.write.R;
import com.tickaroo.ticker.write.embed.TikIWebEmbedScreenItem;
import com.tickaroo.ticker.write.embed.TikWebEmbedScreenItem;
import com.tickaroo.ui.recyclerview.TikCardViewHolder;
import com.tickaroo.ui.recyclerview.delegates.AbstractRowAdapterDelegate;
import com.tickaroo.ui.recyclerview.utils.embed.TikEmbedView;

import java.util.List;

public class TikWebEmbedAdapterDelegate extends AbstractRowAdapterDelegate<TikIWebEmbedScreenItem, TikIWebEmbedScreenItem, TikWebEmbedAdapterDelegate.WebEmbedViewHolder> {

    private ITikImageLoader imageLoader;
    private WebEmbedAdapterDelegateListener listener;

    public TikWebEmbedAdapterDelegate(Activity activity, ITikImageLoader imageLoader, WebEmbedAdapterDelegateListener listener) {
        super(activity);
        this.imageLoader = imageLoader;
        this.listener = listener;
    }

    @Override
    protected boolean isForViewType(TikIWebEmbedScreenItem item, List<TikIWebEmbedScreenItem> items, int position) {
        return item.isEmbed();
    }

    @Override public WebEmbedViewHolder onCreateViewHolder(ViewGroup parent) {
        return new WebEmbedViewHolder(inflater.inflate(R.layout.row_embed_container, parent, false));
    }

    @Override public void onBindViewHolder(TikIWebEmbedScreenItem item, WebEmbedViewHolder viewHolder) {
        // The cast relies on the item being a TikWebEmbedScreenItem; for that class isEmbed
        // holding means getIoEmbed is non-null.
        viewHolder.bindView(((TikWebEmbedScreenItem) item).getIoEmbed(), imageLoader, listener);
    }


    static class WebEmbedViewHolder extends TikCardViewHolder {

        private FrameLayout embedContainer;
        private View deleteButton;

        WebEmbedViewHolder(View v) {
            super(v);
            embedContainer = v.findViewById(R.id.row_embed_container);
            deleteButton = v.findViewById(R.id.row_embed_delete_button);
        }

        void bindView(final IOEmbed embed, ITikImageLoader imageLoader, final WebEmbedAdapterDelegateListener listener) {
            // Clearing first matters because holders are recycled: without it a rebound row would
            // stack the new embed view on top of the previous one.
            embedContainer.removeAllViews();
            // With a null embed the container is left empty and no new click handler is set.
            if (embed != null) {
                TikEmbedView embedView = new TikEmbedView(itemView.getContext());
                embedView.setImageLoader(imageLoader);
                embedView.setEmbedObject(embed);
                embedContainer.addView(embedView);
                if (listener != null) {
                    // The lambda captures this bind's embed, so a tap reports the embed the row
                    // currently shows.
                    deleteButton.setOnClickListener(v -> {
                        v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                        listener.onDeleteClicked(embed);
                    });
                }
            }
        }
    }

    public interface WebEmbedAdapterDelegateListener {

        void onDeleteClicked(IOEmbed embed);
    }
}
