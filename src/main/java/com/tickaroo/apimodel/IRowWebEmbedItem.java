/*
 * Adds an oembed object to a referable row item; the getter and setter both map to the oembed
 * property.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IRowWebEmbedItem extends IAbstractRowItem, IReferable, IModel {
    @JsProperty("oembed")
    IOEmbed getOembed();
    
    @JsProperty("oembed")
    void setOembed(IOEmbed oembed);
}
