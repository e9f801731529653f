/*
 * Declares a JavaScript-exposed form field whose value is a suggestion item and whose title can be
 * updated.
 */
package com.tickaroo.rubik.ui.create.client;

import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.ISuggestionItem;
import com.tickaroo.apimodel.ISuggestionList;
import com.tickaroo.rubik.ui.forms.client.IFormField;
import com.tickaroo.rubik.ui.forms.client.IFormFieldTraitUpdatableTitle;

@JsType
public interface IAutoCompleteFormField extends IFormField<ISuggestionItem>, IFormFieldTraitUpdatableTitle {

    /**
     * Replaces the suggestions the field offers with the given list.
     */
    public void updateAutoComplete(ISuggestionList suggestions);

}
