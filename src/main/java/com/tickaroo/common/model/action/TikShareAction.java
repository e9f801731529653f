/*
 * Puts a share action into the toolbar or the overflow menu with its title and icon, and routes
 * taps from both places through one helper. The helper only reports a click event with the wrapped
 * action to the screen delegate; no share UI is built in this class.
 */
package com.tickaroo.common.model.action;

import android.content.Context;
import android.view.Menu;

import com.tickaroo.apimodel.IShareAction;
import com.tickaroo.common.model.IUIEventWrapper;
import com.tickaroo.imageloader.common.TikIconPackLoader;

public class TikShareAction implements ITikToolbarAction<IShareAction>, ITikMenuAction<IShareAction> {

    private IShareAction shareAction;
    private int menuItemId;

    public TikShareAction(IShareAction shareAction) {
        this.shareAction = shareAction;
    }

    @Override
    public IShareAction getAction() {
        return shareAction;
    }

    @Override
    public void addToMenu(Context context, Menu menu, int itemId, int showAsAction, ITikScreenActionDelegate screenActionDelegate) {
        this.menuItemId = itemId;
        // Order equals itemId, and the id is kept so getMenuItemId can match the selected item.
        menu.add(0, itemId, itemId, shareAction.getTitle())
                .setIcon(TikIconPackLoader.getInstance().getDrawable(shareAction.getIcon(), context)).setShowAsActionFlags(showAsAction);
    }

    @Override
    public int getMenuItemId() {
        return menuItemId;
    }

    @Override
    public void dispatchToolbar(final ITikScreenActionDelegate screenActionDelegate) {
        startShareDialog(screenActionDelegate);
    }

    @Override
    public void dispatchMenuAction(ITikScreenActionDelegate screenActionDelegate) {
        startShareDialog(screenActionDelegate);
    }

    /**
     * Single path for both dispatch methods, so any change to the click handling applies to
     * toolbar and menu alike.
     */
    private void startShareDialog(final ITikScreenActionDelegate screenActionDelegate) {
        screenActionDelegate.didInteract(IUIEventWrapper.CLICK_EVENT, this.shareAction);
    }
}
