/*
 * Shows a comments action as a toolbar item with a custom view holding a count and an icon, and
 * forwards clicks to the delegate. addToMenu inflates the action view, binds the count, icon and
 * text colour, and wires the click listener; dispatchToolbar reports a click interaction with the
 * wrapped action. setReporterMode only has an effect when called before addToMenu, since the
 * colour is chosen there.
 */
package com.tickaroo.common.model.action;

import android.content.Context;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.tickaroo.apimodel.ICommentsAction;
import com.tickaroo.apimodel.ICommentsRef;
import com.tickaroo.common.R;
import com.tickaroo.common.model.IUIEventWrapper;
import com.tickaroo.imageloader.common.TikIconPackLoader;

/**
 * Model of a CommentsAction that can be added to the toolbar
 */
public class TikCommentsAction implements ITikToolbarAction<ICommentsAction> {

    private ICommentsAction commentsAction;

    private int menuItemId;

    private ICommentsRef commentsRef;

    /**
     * Read only in addToMenu, to choose the count colour.
     */
    private boolean reporterMode;

    public TikCommentsAction(ICommentsAction action) {
        this.commentsAction = action;
    }

    public void setReporterMode(boolean reporterMode) {
        this.reporterMode = reporterMode;
    }

    @Override
    public ICommentsAction getAction() {
        return commentsAction;
    }

    @Override
    public void addToMenu(Context context, Menu menu, int itemId, int showAsActionFlags, @Nullable final ITikScreenActionDelegate delegate) {
        this.menuItemId = itemId;
        // Casts the action's ref without checking its type, so a ref that is not an ICommentsRef
        // throws ClassCastException here.
        commentsRef = (ICommentsRef) commentsAction.getRef();

        MenuItem menuItem = menu.add(0, itemId, itemId, commentsAction.getTitle());
        menuItem.setShowAsActionFlags(showAsActionFlags);
        // A custom action view takes its own clicks, so the item's normal menu selection path is
        // not relied on; the listener below handles them.
        menuItem.setActionView(R.layout.action_comments);

        // With a null delegate no listener is set, and taps on the view do nothing.
        if (delegate != null){
            menuItem.getActionView().setOnClickListener(v -> dispatchToolbar(delegate));
        }

        TextView countTextView = menuItem.getActionView().findViewById(R.id.ticker_activitiy_action_comments_count);
        countTextView.setText(commentsAction.getCount());

        // Reporter mode uses the orange colour; otherwise the comment action text colour is used.
        if (reporterMode){
            countTextView.setTextColor(ContextCompat.getColor(context,R.color.tickaroo_corporate_orange));
        }else{
            countTextView.setTextColor(ContextCompat.getColor(context,R.color.tickaroo_comment_action_text_color));
        }

        ImageView iconImageView= menuItem.getActionView().findViewById(R.id.ticker_activitiy_action_comments_icon);
        iconImageView.setImageDrawable(TikIconPackLoader.getInstance().getDrawable(commentsAction.getIcon(), context));
    }

    @Override
    public int getMenuItemId() {
        return menuItemId;
    }

    @Override
    public void dispatchToolbar(final ITikScreenActionDelegate delegate) {
        delegate.didInteract(IUIEventWrapper.CLICK_EVENT,commentsAction);
    }
}
