/*
 * Trigger that hands its track action to the delegate's triggerAction and always reports success;
 * cancel does nothing because no work is scheduled.
 */
package com.tickaroo.common.model.action;

import com.tickaroo.apimodel.ITrackAction;

public class TikTrackAction implements ITikTriggerAction<ITrackAction> {

    private ITrackAction trackAction;

    public TikTrackAction(ITrackAction trackAction) {
        this.trackAction = trackAction;
    }

    @Override
    public ITrackAction getAction() {
        return trackAction;
    }

    @Override
    public boolean dispatch(ITikScreenActionDelegate screenActionDelegate) {
        screenActionDelegate.triggerAction(trackAction);
        return true;
    }

    @Override
    public void cancel() {
    }
}
