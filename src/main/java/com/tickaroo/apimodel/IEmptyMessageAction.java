/*
 * An action that carries one row item and a target group name as a string, both exposed under the
 * item and target_group JavaScript keys.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IEmptyMessageAction extends IAbstractAction, IModel {

    @JsProperty("item")
    IAbstractRow getItem();

    @JsProperty("target_group")
    String getTargetGroup();

    @JsProperty("item")
    void setItem(IAbstractRow item);

    @JsProperty("target_group")
    void setTargetGroup(String targetGroup);

}
