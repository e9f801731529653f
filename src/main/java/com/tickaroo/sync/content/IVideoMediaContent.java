/*
 * Marker @JsType for video media; it adds nothing to IAbstractMediaContent.
 */
package com.tickaroo.sync.content;

import com.google.gwt.core.client.js.JsType;

@JsType
public interface IVideoMediaContent
        extends IAbstractMediaContent {

}
