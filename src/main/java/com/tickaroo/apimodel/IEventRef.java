/*
 * A reference whose only own member is a local_id string, exposed as the JavaScript property of
 * that name.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IEventRef extends IAbstractRef, IModel {

    @JsProperty("local_id")
    String getLocalId();

    @JsProperty("local_id")
    void setLocalId(String localId);

}
