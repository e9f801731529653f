/*
 * Wraps a refresh action so it can run two ways: as a trigger, where dispatch schedules one
 * delayed call of the action's URL on a Handler, and as a toolbar item, where a tap calls the URL
 * at once. Both paths send LINK_TYPE_REFRESH plus a one-entry map whose AUTO_REFRESH flag tells
 * the delegate which path fired. cancel clears a pending scheduled call, and dispatch calls it
 * first so that at most one call is queued.
 */
package com.tickaroo.common.model.action;

import android.content.Context;
import android.os.Handler;
import android.view.Menu;

import com.tickaroo.apimodel.IRefreshAction;
import com.tickaroo.common.config.Tickaroo;
import com.tickaroo.imageloader.common.TikIconPackLoader;

import java.util.HashMap;
import java.util.Map;

public class TikRefreshAction implements ITikTriggerAction<IRefreshAction>, ITikToolbarAction<IRefreshAction> {

    public static final String KEY_AUTO_REFRESH = "AUTO_REFRESH";

    private IRefreshAction refreshAction;
    /**
     * Created lazily on the dispatching thread's looper; cancel sets it back to null, so the next
     * dispatch creates a fresh one.
     */
    private Handler handler;
    private Runnable refreshRunnable;
    private int menuItemId;

    public TikRefreshAction(IRefreshAction refreshAction) {
        this.refreshAction = refreshAction;
    }

    @Override
    public IRefreshAction getAction() {
        return refreshAction;
    }

    @Override
    public boolean dispatch(final ITikScreenActionDelegate screenActionDelegate) {
        Map<String, Object> data = new HashMap<String, Object>(1);
        // With auto-refresh turned off in the UI config, nothing is scheduled and false is
        // returned.
        if (!Tickaroo.getUiConfig().isAutoRefreshEnabled()) {
            return false;
        }
        data.put(KEY_AUTO_REFRESH, true);
        // An interval of 0 or less schedules nothing yet still returns true; otherwise, e.g.
        // 30000, the URL is called once after 30000 ms and is not repeated here.
        if (refreshAction.getInterval() > 0) {
            cancel();
            refreshRunnable = () -> {
                screenActionDelegate.callUrl(refreshAction.getUrl(), ITikScreenActionDelegate.LINK_TYPE_REFRESH, data);
            };

            if (handler == null) {
                handler = new Handler();
            }
            handler.postDelayed(refreshRunnable, refreshAction.getInterval());
        }
        return true;
    }

    @Override
    public void cancel() {
        if (handler != null && refreshRunnable != null) {
            handler.removeCallbacks(refreshRunnable);
            handler = null;
            refreshRunnable = null;
        }
    }

    @Override
    public void addToMenu(Context context, Menu menu, int itemId, int showAsAction, ITikScreenActionDelegate screenActionDelegate) {
        this.menuItemId = itemId;
        // Group 0 with order equal to itemId, so toolbar items sort by their ids; the id is kept
        // for getMenuItemId.
        menu.add(0, itemId, itemId, refreshAction.getTitle()).setShowAsActionFlags(showAsAction)
                .setIcon(TikIconPackLoader.getInstance().getDrawable(refreshAction.getIcon(), context));
    }

    @Override
    public int getMenuItemId() {
        return menuItemId;
    }

    @Override
    public void dispatchToolbar(ITikScreenActionDelegate screenActionDelegate) {
        Map<String, Object> data = new HashMap<String, Object>(1);
        // False marks this as a user-triggered refresh rather than a scheduled one.
        data.put(KEY_AUTO_REFRESH, false);
        screenActionDelegate.callUrl(refreshAction.getUrl(), ITikScreenActionDelegate.LINK_TYPE_REFRESH, data);
    }
}
