/*
 * Marker @JsType for image media; it adds nothing to IAbstractMediaContent.
 */
package com.tickaroo.sync.content;

import com.google.gwt.core.client.js.JsType;

@JsType
public interface IImageMediaContent
        extends IAbstractMediaContent {

}
