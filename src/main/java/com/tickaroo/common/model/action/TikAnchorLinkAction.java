package com.tickaroo.common.model.action;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Menu;

import androidx.annotation.Nullable;

import com.tickaroo.apimodel.IAnchorLinkAction;
import com.tickaroo.imageloader.common.TikIconPackLoader;

/**
 * A ToolbarAction to jump to an anchor position
 *
 */
public class TikAnchorLinkAction implements ITikToolbarAction<IAnchorLinkAction> {

    private IAnchorLinkAction anchorLinkAction;

    private int menuItemId;

    public TikAnchorLinkAction(IAnchorLinkAction action) {
        this.anchorLinkAction = action;
    }

    @Override
    public IAnchorLinkAction getAction() {
        return anchorLinkAction;
    }

    @Override
    public void addToMenu(Context context, Menu menu, int itemId, int showAsActionFlags, @Nullable ITikScreenActionDelegate delegate) {
        // Menu order equals itemId, so items are sorted by the ids they are given.
        this.menuItemId = itemId;
        menu.add(0,itemId,itemId,anchorLinkAction.getTitle()).setIcon(TikIconPackLoader.getInstance().getDrawable(anchorLinkAction.getIcon(), context)).setShowAsActionFlags(showAsActionFlags);
    }

    @Override
    public int getMenuItemId() {
        return menuItemId;
    }

    @Override
    public void dispatchToolbar(final ITikScreenActionDelegate delegate) {

        int startPosition;
        // For this one anchor the position is shifted by one, so the list lands on the row after
        // the header.
        if (anchorLinkAction.getAnchor().equals("lineup-headline")){
            startPosition = delegate.getPositionForAnchor(anchorLinkAction.getAnchor()) + 1;
        }else{
            startPosition = delegate.getPositionForAnchor(anchorLinkAction.getAnchor());
        }

        // A negative position means the anchor is missing, and the scroll is skipped.
        if (startPosition > -1 && delegate.getRecyclerView() != null) {

            // smoothScroll to the corresponding position. This may take some milliseconds
            // to do so we also trigger an instant scroll to the position to make sure it is near
            // the correct position in case we have many top ads etc.
            delegate.getRecyclerView().smoothScrollToPosition(startPosition);
            final int finalStartPosition = startPosition;
            // A jump 100 ms later makes sure the list ends at the target even if the smooth scroll
            // stops short. The RecyclerView is checked again because it can be gone by then.
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                if (delegate.getRecyclerView() != null)
                    delegate.getRecyclerView().scrollToPosition(finalStartPosition);
            }, 100);

        }
    }
}
