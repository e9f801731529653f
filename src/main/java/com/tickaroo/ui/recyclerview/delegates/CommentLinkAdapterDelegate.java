/*
 * Renders a comments link row. The delegate claims screen items whose row is an ICommentsLinkRow
 * and inflates row_comment_link. Its holder shows the row's title, shows or hides the count, and
 * sets or clears the click handler through the intent starter.
 */
package com.tickaroo.ui.recyclerview.delegates;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tickaroo.apimodel.ICommentsLinkRow;
import com.tickaroo.common.config.callback.ITikIntentStarter;
import com.tickaroo.common.model.IUIEventWrapper;
import com.tickaroo.tiklib.string.TikStringUtils;
import com.tickaroo.ui.R;
import com.tickaroo.ui.model.screen.TikScreenItem;
import com.tickaroo.ui.recyclerview.TikCardViewHolder;

import java.util.List;

public class CommentLinkAdapterDelegate
        extends AbstractRowAdapterDelegate<TikScreenItem, TikScreenItem, CommentLinkAdapterDelegate.CommentsLinkViewHolder> {

    /**
     * Passed to every bind; a null value leaves the row not clickable.
     */
    private ITikIntentStarter intentStarter;

    public CommentLinkAdapterDelegate(Activity activity, ITikIntentStarter intentStarter) {
        super(activity);
        this.intentStarter = intentStarter;
    }

    @Override
    protected boolean isForViewType(TikScreenItem tikScreenItem, List<TikScreenItem> items, int position) {
        // This type check on the row is what makes the cast in onBindViewHolder hold.
        return tikScreenItem.getRow() instanceof ICommentsLinkRow;
    }

    @NonNull
    @Override
    public CommentsLinkViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        return new CommentsLinkViewHolder(inflater.inflate(R.layout.row_comment_link, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull TikScreenItem tikScreenItem, @NonNull CommentsLinkViewHolder holder) {
        holder.bind((ICommentsLinkRow) tikScreenItem.getRow(), intentStarter);
    }

    /**
     * Static, so the holder keeps no reference to the delegate; the intent starter arrives with
     * each bind instead.
     */
    static class CommentsLinkViewHolder extends TikCardViewHolder {

        private TextView commentsLink;

        private TextView commentsCount;

        public CommentsLinkViewHolder(View v) {
            super(v);

            commentsLink = v.findViewById(R.id.ticker_row_comment_link_comments);
            commentsCount = v.findViewById(R.id.ticker_row_comment_link_comments_count);
        }

        public void bind(final ICommentsLinkRow item, final ITikIntentStarter intentStarter) {

                commentsLink.setText(item.getTitle());

                // An empty count hides the count view, so a recycled holder does not show a count
                // left over from an earlier row.
                if (TikStringUtils.isNotEmpty(item.getCount())) {
                    // Visibility is changed only when it differs from the wanted state.
                    if (commentsCount.getVisibility() == View.GONE) {
                        commentsCount.setVisibility(View.VISIBLE);
                    }
                    commentsCount.setText(item.getCount());
                }
                else {
                    if (commentsCount.getVisibility() == View.VISIBLE) {
                        commentsCount.setVisibility(View.GONE);
                    }
                }
                // The click listener is attached only when the intent starter accepts the class of
                // the row's ref. A recycled view that does not pass this check has any listener
                // attached earlier removed.
                if (intentStarter != null && intentStarter.isValidReftype(item.getRef().getClass())) {
                    clickContainer.setOnClickListener(view -> intentStarter.didInteract(IUIEventWrapper.CLICK_EVENT, item));
                }
                else {
                    clickContainer.setOnClickListener(null);
                    // Clearing the listener does not undo the clickability set when a listener was
                    // attached earlier, so it is turned off here explicitly.
                    clickContainer.setClickable(false);
                }

            }
        }
}
