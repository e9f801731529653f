/*
 * Meta info that also mixes in the appearable contract and adds an attribute type string and an
 * icon on top of the inherited title and subtitle.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IProfileHeaderAttributeMetaInfo extends IProfileHeaderMetaInfo, IAppearable, IModel {

    @JsProperty("attribute_type")
    String getAttributeType();

    @JsProperty("attribute_type")
    void setAttributeType(String attributeType);

    @JsProperty("icon")
    String getIcon();

    @JsProperty("icon")
    void setIcon(String icon);
}
