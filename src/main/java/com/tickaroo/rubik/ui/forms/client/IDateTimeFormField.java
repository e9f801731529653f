package com.tickaroo.rubik.ui.forms.client;

import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.IIntValue;

/**
 * {@link IFormField} which offers date and time selection.
 */
@JsType
public interface IDateTimeFormField extends IFormField<IIntValue> {

    // currently no api available
}
