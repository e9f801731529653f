/*
 * Marker element for inline grouped menus; it adds nothing to IFormElement.
 */
package com.tickaroo.rubik.ui.forms.client;

import com.google.gwt.core.client.js.JsType;

@JsType
public interface IInlineGroupedMenuFormElement extends IFormElement {

}
