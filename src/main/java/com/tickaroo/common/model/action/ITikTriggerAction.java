package com.tickaroo.common.model.action;

import com.tickaroo.apimodel.IAbstractAction;

/**
 * Interface for actions that can be triggered from anywhere in the app
 */
public interface ITikTriggerAction<A extends IAbstractAction> {


    /**
     * The wrapped API action.
     */
    public A getAction();

    /**
     * The logic of the action should be implemented here. <br />
     * A delegate will be provided to access the UI, translation, etc. <br />
     * You must return true in case your action has been successfully dispatched.
     *  Return false in case you need more manual control over the action
     */
    boolean dispatch(ITikScreenActionDelegate delegate);

    /**
     * Cancels anything that has been dispatched
     */
    void cancel();
}
