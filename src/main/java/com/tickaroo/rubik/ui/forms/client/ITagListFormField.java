/*
 * Tag list form field whose value is an array of actionable row items.
 */
package com.tickaroo.rubik.ui.forms.client;

import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.IRubikActionableRowItem;

@JsType
public interface ITagListFormField extends IFormField<IRubikActionableRowItem[]> {

}
