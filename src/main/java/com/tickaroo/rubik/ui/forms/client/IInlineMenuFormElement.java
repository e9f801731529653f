/*
 * Marker element for inline menus; it adds no methods to IFormElement.
 */
package com.tickaroo.rubik.ui.forms.client;

import com.google.gwt.core.client.js.JsType;

@JsType
public interface IInlineMenuFormElement extends IFormElement {

}
