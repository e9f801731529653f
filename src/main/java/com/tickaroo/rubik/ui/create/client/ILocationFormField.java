/*
 * Declares a JavaScript-exposed form field holding a location, whose suggestions can be replaced
 * from outside.
 */
package com.tickaroo.rubik.ui.create.client;

import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.ILocation;
import com.tickaroo.apimodel.ISuggestionList;
import com.tickaroo.rubik.ui.forms.client.IFormField;

@JsType
public interface ILocationFormField extends IFormField<ILocation> {

    public void updateAutoComplete(ISuggestionList suggestions);

}
