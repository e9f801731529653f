/*
 * Delegate for location fields that requests autocomplete suggestions for the typed query and
 * returns a Cancellable handle for that request.
 */
package com.tickaroo.rubik.ui.create;

import com.google.gwt.core.client.js.JsType;
import com.tickaroo.rubik.ui.create.client.ILocationFormField;
import com.tickaroo.rubik.ui.forms.IFormFieldDelegate;
import com.tickaroo.rubik.util.Cancellable;

@JsType
public interface ILocationFormFieldDelegate extends IFormFieldDelegate<ILocationFormField> {

    Cancellable requestAutoCompleteUpdate(String query);
}
