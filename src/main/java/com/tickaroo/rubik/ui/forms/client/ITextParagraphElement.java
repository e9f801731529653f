/*
 * Text paragraph element whose whole text is replaced through updateText.
 */
package com.tickaroo.rubik.ui.forms.client;

import com.google.gwt.core.client.js.JsType;

@JsType
public interface ITextParagraphElement extends IFormElement {

    void updateText(String text);
}
