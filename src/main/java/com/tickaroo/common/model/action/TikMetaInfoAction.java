/*
 * Loads meta info for a screen through the delegate's callUrl, either at once or once after the
 * action's interval. A delayed call is posted to a Handler and kept so cancel can remove it; the
 * delegate is reached through a weak reference, so a pending call does not keep it alive and is
 * skipped if it has been collected.
 */
package com.tickaroo.common.model.action;

import android.os.Handler;

import com.tickaroo.apimodel.IMetaInfoAction;

import java.lang.ref.WeakReference;

/**
 * Model of a MetaInfoAction that can be used with the ITikScreenActionDelegate
 *
 */
public class TikMetaInfoAction implements ITikTriggerAction<IMetaInfoAction> {

    private IMetaInfoAction metaInfoAction;
    /**
     * Created on the first delayed dispatch and cleared again by cancel.
     */
    private Handler handler;
    private Runnable metaInfoRunnable;

    public TikMetaInfoAction(IMetaInfoAction action) {
        this.metaInfoAction = action;
    }

    @Override
    public IMetaInfoAction getAction() {
        return metaInfoAction;
    }

    @Override
    public boolean dispatch(final ITikScreenActionDelegate delegate) {

        final String url = metaInfoAction.getUrl();
        // The runnable holds only this weak reference, so a delegate collected before the delay
        // ends gets no call.
        final WeakReference<ITikScreenActionDelegate> delegateWeakReference = new WeakReference<>(delegate);

        // A positive interval, in milliseconds as postDelayed takes it, delays the call; zero or
        // less calls at once.
        if (metaInfoAction.getInterval() > 0) {

            // callUrl with interval -> create a handler and call the url once after the interval has passed

            cancel();

            // cancel just above removed any earlier pending call, so at most one delayed call from
            // this action is pending at a time.
            metaInfoRunnable = () -> {
                ITikScreenActionDelegate delegateFromWeakRef = delegateWeakReference.get();
                if (delegateFromWeakRef != null) {
                    delegateFromWeakRef.callUrl(url, ITikScreenActionDelegate.LINK_TYPE_LOAD_META_INFO, null);
                }
            };

            if (handler == null) {
                // new Handler() binds to the looper of the calling thread, so the delayed call
                // runs on that thread.
                handler = new Handler();
            }
            // Example: an interval of 5000 calls the URL once, about five seconds after dispatch;
            // nothing repeats it.
            handler.postDelayed(metaInfoRunnable, metaInfoAction.getInterval());

        } else {

            // call the url once and return

            ITikScreenActionDelegate delegateFromWeakRef = delegateWeakReference.get();
            if (delegateFromWeakRef != null) {
                delegateFromWeakRef.callUrl(url, ITikScreenActionDelegate.LINK_TYPE_LOAD_META_INFO, null);
            }

        }

        // Returns true in both branches, even when the delegate was already gone and no call was
        // made.
        return true;
    }

    @Override
    public void cancel() {

        // Does nothing when no delayed call was posted; otherwise removes it and clears both
        // fields.
        if (handler != null && metaInfoRunnable != null) {

            handler.removeCallbacks(metaInfoRunnable);

            metaInfoRunnable = null;
            handler = null;
        }

    }


}
