/*
 * GWT JavaScript view of an action object. Its failure and success follow-up actions are
 * themselves actions, so chains can nest to any depth.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

/**
 * AbstractAction Model
 */
@JsType
public interface IAbstractAction extends IApiObject, IRefreshable, IModel {

    @JsProperty("failure_actions")
    IAbstractAction[] getFailureActions();

    @JsProperty("failure_actions")
    void setFailureActions(IAbstractAction[] failureActions);

    @JsProperty("sucess_actions")
    IAbstractAction[] getSucessActions();

    @JsProperty("sucess_actions")
    void setSucessActions(IAbstractAction[] sucessActions);

}
