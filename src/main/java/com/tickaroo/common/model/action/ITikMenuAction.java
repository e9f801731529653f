package com.tickaroo.common.model.action;

import com.tickaroo.apimodel.IApiObject;

/**
 * Interface for actions that are added to the Toolbar menu
 *
 */
public interface ITikMenuAction<A extends IApiObject> {

    /**
     * The wrapped API action.
     */
    public A getAction();

    /**
     * Runs the action when its menu entry is selected.
     */
    public void dispatchMenuAction(ITikScreenActionDelegate delegate);
}
