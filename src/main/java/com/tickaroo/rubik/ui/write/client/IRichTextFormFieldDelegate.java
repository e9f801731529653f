/*
 * Delegate for the rich text area field, combining generic field callbacks with web embed editor
 * callbacks.
 */
package com.tickaroo.rubik.ui.write.client;

import com.google.gwt.core.client.js.JsType;
import com.tickaroo.rubik.ui.forms.IFormFieldDelegate;
import com.tickaroo.rubik.ui.write.IWebEmbedEditorDelegate;

@JsType
public interface IRichTextFormFieldDelegate extends IFormFieldDelegate<IRichTextAreaFormField>, IWebEmbedEditorDelegate {

}
