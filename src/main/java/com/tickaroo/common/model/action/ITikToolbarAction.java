/*
 * Contract for an API action shown as a toolbar menu item: addToMenu creates the item and stores
 * its id, then dispatchToolbar runs the action through the delegate.
 */
package com.tickaroo.common.model.action;

import android.content.Context;
import android.view.Menu;

import androidx.annotation.Nullable;

import com.tickaroo.apimodel.IAbstractAction;

/**
 * Interface for actions that are added to the Toolbar menu
 */
public interface ITikToolbarAction<A extends IAbstractAction> {

    public A getAction();

    void addToMenu(Context context, Menu menu, int itemId, int showAsActionFlags, @Nullable ITikScreenActionDelegate delegate);

    int getMenuItemId();

    void dispatchToolbar(ITikScreenActionDelegate delegate);
}
