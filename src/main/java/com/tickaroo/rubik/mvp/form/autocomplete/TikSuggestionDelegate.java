/*
 * Draws every row of a suggestion list: it accepts every item, inflates the suggestion row layout
 * and hands each item to its view holder for binding. The holder shows a title with a plus image
 * when the item is flagged new, and a title with an optional subtitle otherwise. Row clicks and
 * plus-image clicks go to the callback given at construction. With a null callback the rows still
 * bind but get no click listeners.
 */
package com.tickaroo.rubik.mvp.form.autocomplete;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tickaroo.rubik.mvp.R;
import com.tickaroo.tiklib.string.TikStringUtils;
import com.tickaroo.ui.recyclerview.delegates.AbstractRowAdapterDelegate;

import java.util.List;

public class TikSuggestionDelegate extends AbstractRowAdapterDelegate<ITikSuggestionItem, ITikSuggestionItem, TikSuggestionDelegate.SuggestionViewHolder> {

    /**
     * May be null; bindView then attaches no listeners at all.
     */
    private ITikSuggestionDelegateCallback callback;

    public TikSuggestionDelegate(Activity activity, ITikSuggestionDelegateCallback callback) {
        super(activity);
        this.callback = callback;
    }

    @Override public SuggestionViewHolder onCreateViewHolder(ViewGroup parent) {
        return new SuggestionViewHolder(inflater.inflate(R.layout.row_suggestion, parent, false));
    }

    @Override
    public void onBindViewHolder(ITikSuggestionItem item, SuggestionViewHolder viewHolder) {
        viewHolder.bindView(item, callback);
    }

    @Override
    protected boolean isForViewType(ITikSuggestionItem abstractRowModel, List<ITikSuggestionItem> items, int position) {
        // Returns true for every item, so every row of the list is drawn as a suggestion.
        return true;
    }

    static class SuggestionViewHolder extends RecyclerView.ViewHolder {

        private TextView title;
        private TextView subtitle;
        private ImageView image;

        public SuggestionViewHolder(View v) {
            super(v);
            this.title = v.findViewById(R.id.row_suggestion_title);
            this.subtitle = v.findViewById(R.id.row_suggestion_subtitle);
            this.image = v.findViewById(R.id.row_suggestion_image);
        }

        /**
         * Both branches set the visibility of the subtitle and the image, because a recycled
         * holder may still carry the other branch's state.
         */
        public void bindView(ITikSuggestionItem suggestionItem, ITikSuggestionDelegateCallback callback) {
            if (suggestionItem.isNewSuggestionItem()) {
                this.title.setText(suggestionItem.getTitle());
                this.subtitle.setVisibility(View.GONE);
                image.setVisibility(View.VISIBLE);

                // Only new items get a plus listener. A holder later reused for an ordinary item
                // keeps that listener, but its image is then hidden.
                if(callback != null){
                    image.setOnClickListener(v -> callback.onPlusButtonClicked(suggestionItem));
                }
            } else {
                this.image.setVisibility(View.GONE);
                // The subtitle shows only when it is non-empty; otherwise it is hidden so no text
                // from an earlier binding stays visible.
                if (TikStringUtils.isNotEmpty(suggestionItem.getSubtitle())) {
                    this.subtitle.setText(suggestionItem.getSubtitle());
                    this.subtitle.setVisibility(View.VISIBLE);
                } else {
                    this.subtitle.setVisibility(View.GONE);
                }
                this.title.setText(suggestionItem.getTitle());
            }

            // Each binding replaces the previous row listener, so a recycled row reports its
            // current item.
            if(callback != null){
                itemView.setOnClickListener(v -> callback.onSuggestionItemClicked(suggestionItem));
            }
        }
    }

    public interface ITikSuggestionDelegateCallback {
        void onSuggestionItemClicked(ITikSuggestionItem suggestionItem);

        void onPlusButtonClicked(ITikSuggestionItem suggestionItem);
    }
}
