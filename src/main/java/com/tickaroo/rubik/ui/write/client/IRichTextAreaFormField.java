/*
 * Form field whose value is attributed text, exposed to JavaScript.
 */
package com.tickaroo.rubik.ui.write.client;

import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.text.IAttributedText;
import com.tickaroo.rubik.ui.forms.client.IFormField;

@JsType
public interface IRichTextAreaFormField extends IFormField<IAttributedText> {

}
