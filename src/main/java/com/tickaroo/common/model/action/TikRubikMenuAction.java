/*
 * Adapts a menu action from the API model for both the toolbar and the overflow menu, showing its
 * title and its icon from the icon pack. Whichever way it is chosen, the tap is reported to the
 * screen delegate as a click event carrying the wrapped action, and nothing else happens here.
 */
package com.tickaroo.common.model.action;

import android.content.Context;
import android.view.Menu;

import com.tickaroo.apimodel.IRubikMenuAction;
import com.tickaroo.common.model.IUIEventWrapper;
import com.tickaroo.imageloader.common.TikIconPackLoader;

public class TikRubikMenuAction implements ITikMenuAction<IRubikMenuAction>, ITikToolbarAction<IRubikMenuAction> {

    private IRubikMenuAction action;
    private int menuItemId;

    public TikRubikMenuAction(IRubikMenuAction action) {
        this.action = action;
    }

    @Override
    public IRubikMenuAction getAction() {
        return action;
    }

    @Override
    public void addToMenu(Context context, Menu menu, int itemId, int showAsAction, ITikScreenActionDelegate screenActionDelegate) {
        // Stored so the caller can match a selected menu item back to this action through
        // getMenuItemId.
        this.menuItemId = itemId;
        menu.add(0, itemId, itemId, action.getTitle()).setShowAsActionFlags(showAsAction).setIcon(TikIconPackLoader.getInstance().getDrawable(action.getIcon(), context));
    }

    @Override
    public int getMenuItemId() {
        return menuItemId;
    }

    @Override
    public void dispatchToolbar(ITikScreenActionDelegate screenActionDelegate) {
        screenActionDelegate.didInteract(IUIEventWrapper.CLICK_EVENT, this.action);
    }

    @Override
    public void dispatchMenuAction(ITikScreenActionDelegate screenActionDelegate) {
        screenActionDelegate.didInteract(IUIEventWrapper.CLICK_EVENT, this.action);

    }
}
