/*
 * Wraps a block action as a toolbar menu item whose click is forwarded to the delegate as a click
 * interaction. addToMenu adds the item with the action's title and icon and remembers the id it
 * was given; dispatchToolbar reports a click event with the wrapped action.
 */
package com.tickaroo.common.model.action;

import android.content.Context;
import android.view.Menu;

import androidx.annotation.Nullable;

import com.tickaroo.apimodel.IBlockAction;
import com.tickaroo.common.model.IUIEventWrapper;
import com.tickaroo.imageloader.common.TikIconPackLoader;

/**
 * Model of a BlockAction that can be added to the toolbar
 *
 */
public class TikBlockAction implements ITikToolbarAction<IBlockAction> {

    private IBlockAction blockAction;
    /**
     * Zero until addToMenu runs.
     */
    private int menuItemId;

    public TikBlockAction(IBlockAction action) {
        this.blockAction = action;
    }

    @Override
    public IBlockAction getAction() {
        return blockAction;
    }

    @Override
    public void addToMenu(Context context, Menu menu, int itemId, int showAsActionFlags, @Nullable ITikScreenActionDelegate delegate) {
        this.menuItemId = itemId;
        // Group 0 and an order equal to the item id, so items sort by the ids they are given.
        menu.add(0, itemId, itemId, blockAction.getTitle()).setIcon(TikIconPackLoader.getInstance().getDrawable(blockAction.getIcon(), context)).setShowAsActionFlags(showAsActionFlags);
    }

    @Override
    public int getMenuItemId() {
        return menuItemId;
    }

    @Override
    public void dispatchToolbar(final ITikScreenActionDelegate delegate) {
        // The block is not handled here; the delegate's didInteract receives a click event
        // together with the wrapped action.
        delegate.didInteract(IUIEventWrapper.CLICK_EVENT,getAction());
    }


}
