/*
 * Declares a JavaScript-exposed form field holding a boolean value wrapper.
 */
package com.tickaroo.rubik.ui.create.client;

import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.IBoolValue;
import com.tickaroo.rubik.ui.forms.client.IFormField;

@JsType
public interface ICheckBoxFormField extends IFormField<IBoolValue>{

}
