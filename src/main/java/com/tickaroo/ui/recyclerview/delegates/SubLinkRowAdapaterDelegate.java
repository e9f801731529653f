/*
 * Shows each list item whose row implements ISubLinkRow as a one-line title in a RecyclerView of
 * TikScreenItem. isForViewType picks these items by the runtime type of their row, and
 * onCreateViewHolder inflates the row_link layout. onBindViewHolder casts the row and passes it,
 * with the intent starter given at construction, to the holder. The holder sets the title and,
 * when the starter accepts the row's ref, sends a click event for that row back to the starter.
 */
package com.tickaroo.ui.recyclerview.delegates;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tickaroo.apimodel.ISubLinkRow;
import com.tickaroo.common.config.callback.ITikIntentStarter;
import com.tickaroo.common.model.IUIEventWrapper;
import com.tickaroo.ui.R;
import com.tickaroo.ui.model.screen.TikScreenItem;

import java.util.List;

public class SubLinkRowAdapaterDelegate extends AbstractRowAdapterDelegate<TikScreenItem, TikScreenItem, SubLinkRowAdapaterDelegate.SubLinkRowViewHolder>{

    /**
     * Shared by every holder this delegate binds; it may be null, and then no row gets a click
     * listener.
     */
    private ITikIntentStarter intentStarter;

    public SubLinkRowAdapaterDelegate(Activity activity, ITikIntentStarter intentStarter) {
        super(activity);
        this.intentStarter = intentStarter;
    }

    @Override
    protected boolean isForViewType(TikScreenItem item, List<TikScreenItem> items, int position) {
        // Only items that pass this check reach onBindViewHolder, which is why the cast there
        // cannot fail.
        return (item.getRow() instanceof ISubLinkRow);
    }

    @Override
    public SubLinkRowViewHolder onCreateViewHolder(ViewGroup parent) {
        return new SubLinkRowViewHolder(inflater.inflate(R.layout.row_link, parent, false));
    }

    @Override
    protected void onBindViewHolder(TikScreenItem item, SubLinkRowViewHolder viewHolder) {
        viewHolder.bindView((ISubLinkRow) item.getRow(), intentStarter);
    }

    static class SubLinkRowViewHolder extends RecyclerView.ViewHolder{

        private TextView text;
        private View ripple;

        public SubLinkRowViewHolder(View v) {
            super(v);
            text = (TextView) v.findViewById(R.id.row_link_text);
            ripple = v.findViewById(R.id.ripple);
        }

        public void bindView(final ISubLinkRow subLinkRow, final ITikIntentStarter intentStarter) {
            text.setText(subLinkRow.getTitle());

            // The click listener is attached only when a starter exists and accepts the class of
            // the row's ref. Otherwise the row shows its title but does nothing on tap. A listener
            // from an earlier bind of a recycled holder is cleared here.
            if (intentStarter != null && intentStarter.isValidReftype(subLinkRow.getRef().getClass())) {
                ripple.setOnClickListener(v -> intentStarter.didInteract(IUIEventWrapper.CLICK_EVENT, subLinkRow));
            } else {
                ripple.setOnClickListener(null);
                // Setting a null listener does not reset the clickable flag, so it is cleared
                // explicitly; setting a listener in the other branch makes the view clickable
                // again.
                ripple.setClickable(false);
            }

        }
    }
}
