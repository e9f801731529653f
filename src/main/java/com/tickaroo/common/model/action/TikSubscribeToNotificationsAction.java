/*
 * Toolbar toggle that steps the user through the action's notification channels in array order,
 * using the push callback taken from TikPushConfig at construction. addToMenu labels the item with
 * the subscribed channel's title and icon, falling back to the action's own. dispatchToolbar moves
 * the subscription one step and then invalidates the options menu, so addToMenu runs again and the
 * label follows the new state. With channels A, B, C, each tap goes from none to A, A to B, B to
 * C, and C to none.
 */
package com.tickaroo.common.model.action;

import android.content.Context;
import android.view.Menu;
import android.widget.Toast;

import com.tickaroo.apimodel.INotificationChannel;
import com.tickaroo.apimodel.ISubscribeToNotificationsAction;
import com.tickaroo.common.R;
import com.tickaroo.common.config.TikPushConfig;
import com.tickaroo.common.config.callback.ITikPushCallback;
import com.tickaroo.imageloader.common.TikIconPackLoader;

public class TikSubscribeToNotificationsAction implements ITikToolbarAction<ISubscribeToNotificationsAction> {

    private ISubscribeToNotificationsAction subscribeToNotificationsAction;
    private ITikPushCallback pushCallback;
    private int menuItemId;
    // Surpress multiple toast messages
    private Toast toast = null;

    public TikSubscribeToNotificationsAction(ISubscribeToNotificationsAction subscribeToNotificationsAction) {
        this.subscribeToNotificationsAction = subscribeToNotificationsAction;
        this.pushCallback = TikPushConfig.getCallback();
    }

    @Override
    public ISubscribeToNotificationsAction getAction() {
        return subscribeToNotificationsAction;
    }

    @Override
    public void addToMenu(Context context, Menu menu, int itemId, int showAsAction, ITikScreenActionDelegate screenActionDelegate) {
        this.menuItemId = itemId;
        // Without a callback, or with push disabled, no menu item is added.
        if (pushCallback != null && pushCallback.isPushEnabled()) {
            String icon = subscribeToNotificationsAction.getIcon();
            String title = subscribeToNotificationsAction.getTitle();
            // The loop does not stop at a match, so if several channels are subscribed, the last
            // one in the array sets the label.
            for (INotificationChannel channel : subscribeToNotificationsAction.getChannels()) {
                if (pushCallback.isSubscribedFor(channel.get_id())) {
                    icon = channel.getIcon();
                    title = channel.getTitle();
                }
            }
            menu.add(0, itemId, itemId, title).setShowAsActionFlags(showAsAction).setIcon(TikIconPackLoader.getInstance().getDrawable(icon, context));
        }
    }

    @Override
    public int getMenuItemId() {
        return menuItemId;
    }

    @Override
    public void dispatchToolbar(ITikScreenActionDelegate screenActionDelegate) {
        Context context = screenActionDelegate.getActivity();
        boolean channelIsSet = false;
        //Was subscribed?
        int channelCount = subscribeToNotificationsAction.getChannels().length;
        for (int i = 0; i < channelCount; i++) {

            String channelId = subscribeToNotificationsAction.getChannels()[i].get_id();
            // Modulo wraps the last index to 0, but that wrapped value goes unused because the
            // last channel takes the unsubscribe branch.
            int nextChannelIndex = (i + 1) % channelCount;
            String nextChannelId = subscribeToNotificationsAction.getChannels()[nextChannelIndex].get_id();
            String nextChannelTitle = subscribeToNotificationsAction.getChannels()[nextChannelIndex].getTitle();


            // Only the first subscribed channel in array order is moved; the break ends the scan.
            if (pushCallback.isSubscribedFor(channelId)) {
                if (i != channelCount - 1) {
                    try {
                        pushCallback.cancelSubscription(channelId);
                        pushCallback.subscribeTo(nextChannelId);
                        if (toast != null) {
                            toast.cancel();
                        }

                        toast = Toast.makeText(context, nextChannelTitle, Toast.LENGTH_SHORT);
                        toast = Toast.makeText(context, nextChannelTitle, Toast.LENGTH_SHORT);
                        toast.show();
                        channelIsSet = true;
                        break;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // Subscribed to the last channel: cancel it and subscribe to nothing, showing
                    // the push_cancel string.
                    try {
                        pushCallback.cancelSubscription(channelId);
                        if (toast != null) {
                            toast.cancel();
                        }

                        toast = Toast.makeText(context, context.getResources().getString(R.string.push_cancel), Toast.LENGTH_SHORT);
                        toast.show();
                        channelIsSet = true;
                        break;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                }
            }
        }

        //No?
        if (!channelIsSet) {
            try {
                pushCallback.subscribeTo(subscribeToNotificationsAction.getChannels()[0].get_id());
                if (toast != null) {
                    toast.cancel();
                }

                toast = Toast.makeText(context, subscribeToNotificationsAction.getChannels()[0].getTitle(), Toast.LENGTH_SHORT);
                toast.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Rebuilds the menu so addToMenu shows the new channel's icon and title.
        screenActionDelegate.getActivity().invalidateOptionsMenu();
    }
}
