/*
 * Shows a link action as a toolbar item with its title and icon, and on dispatch asks the delegate
 * to start an intent for the action's ref.
 */
package com.tickaroo.common.model.action;

import android.content.Context;
import android.view.Menu;

import androidx.annotation.Nullable;

import com.tickaroo.apimodel.ILinkAction;
import com.tickaroo.imageloader.common.TikIconPackLoader;

/**
 * Model of a LinkAction that can be added to the toolbar
 *
 */
public class TikLinkAction implements ITikToolbarAction<ILinkAction> {

    private ILinkAction linkAction;
    private int menuItemId;

    public TikLinkAction(ILinkAction action) {
        this.linkAction = action;
    }

    @Override
    public ILinkAction getAction() {
        return linkAction;
    }

    @Override
    public void addToMenu(Context context, Menu menu, int itemId, int showAsActionFlags, @Nullable ITikScreenActionDelegate delegate) {

        this.menuItemId = itemId;
        // Order equals the item id, as in the other toolbar actions, so items sort by the ids they
        // are given.
        menu.add(0, itemId, itemId, linkAction.getTitle()).setShowAsActionFlags(showAsActionFlags).setIcon(TikIconPackLoader.getInstance().getDrawable(linkAction.getIcon(), context));

    }

    @Override
    public int getMenuItemId() {
        return menuItemId;
    }

    @Override
    public void dispatchToolbar(ITikScreenActionDelegate delegate) {
        // Passes the action's ref unchanged and null as the second argument of the delegate's
        // startIntent.
        delegate.startIntent(linkAction.getRef(), null);
    }
}
