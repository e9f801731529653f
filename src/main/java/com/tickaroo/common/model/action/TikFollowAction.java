/*
 * Shows a follow action as a toolbar item and, on dispatch, calls its URL with the on-screen
 * position of the item's view. The position comes from the view found by the id stored in
 * addToMenu, so addToMenu must run first.
 */
package com.tickaroo.common.model.action;

import android.content.Context;
import android.view.Menu;

import androidx.annotation.Nullable;

import com.tickaroo.apimodel.IFollowAction;
import com.tickaroo.imageloader.common.TikIconPackLoader;

import java.util.HashMap;
import java.util.Map;

/**
 * Model of a FollowAction that can be added to the toolbar
 *
 */
public class TikFollowAction implements ITikToolbarAction<IFollowAction> {

    private IFollowAction followAction;

    private int menuItemId;

    public TikFollowAction(IFollowAction action) {
        this.followAction = action;
    }

    @Override
    public IFollowAction getAction() {
        return followAction;
    }

    @Override
    public void addToMenu(Context context, Menu menu, int itemId, int showAsActionFlags, @Nullable ITikScreenActionDelegate delegate) {
        this.menuItemId = itemId;
        menu.add(0,itemId,itemId,followAction.getTitle()).setIcon(TikIconPackLoader.getInstance().getDrawable(followAction.getIcon(), context)).setShowAsActionFlags(showAsActionFlags);
    }

    @Override
    public int getMenuItemId() {
        return menuItemId;
    }

    @Override
    public void dispatchToolbar(final ITikScreenActionDelegate delegate) {

        // Find the position of the followAction-icon on the screen
        // This is sent with the api-request
        int[] location = new int[2];
        // Looks up the menu item's view in the activity by the id stored in addToMenu and writes
        // its screen coordinates into location.
        delegate.getActivity().findViewById(menuItemId).getLocationOnScreen(location);

        // Example: an icon at screen position 120, 48 sends params x=120 and y=48 with the follow
        // request.
        Map<String, Object> params = new HashMap<>(2);
        params.put("x", location[0]);
        params.put("y", location[1]);

        delegate.callUrl(followAction.getUrl(), ITikScreenActionDelegate.LINK_TYPE_FOLLOW, params);
    }
}
