/*
 * Declares a JavaScript-exposed form field holding a plain string.
 */
package com.tickaroo.rubik.ui.create.client;

import com.google.gwt.core.client.js.JsType;
import com.tickaroo.rubik.ui.forms.client.IFormField;

@JsType
public interface IStringFormField extends IFormField<String>{

}
