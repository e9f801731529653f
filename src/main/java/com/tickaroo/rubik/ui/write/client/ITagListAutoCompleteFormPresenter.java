/*
 * Joins the autocomplete and tag list field factories so one presenter can build both kinds of
 * field.
 */
package com.tickaroo.rubik.ui.write.client;

import com.google.gwt.core.client.js.JsType;
import com.tickaroo.rubik.ui.forms.client.IAutoCompleteFormFieldPresenter;
import com.tickaroo.rubik.ui.forms.client.ITagListFormFieldPresenter;

@JsType
public interface ITagListAutoCompleteFormPresenter extends IAutoCompleteFormFieldPresenter, ITagListFormFieldPresenter {
}
