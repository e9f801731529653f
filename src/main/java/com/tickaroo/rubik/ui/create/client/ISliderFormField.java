/*
 * Declares a JavaScript-exposed form field holding an integer value wrapper.
 */
package com.tickaroo.rubik.ui.create.client;

import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.IIntValue;
import com.tickaroo.rubik.ui.forms.client.IFormField;

@JsType
public interface ISliderFormField extends IFormField<IIntValue>{

}
