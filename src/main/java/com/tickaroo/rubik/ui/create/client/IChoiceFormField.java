/*
 * Declares a JavaScript-exposed form field with a string value and an updatable title.
 */
package com.tickaroo.rubik.ui.create.client;

import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.ISuggestionList;
import com.tickaroo.rubik.ui.forms.client.IFormField;
import com.tickaroo.rubik.ui.forms.client.IFormFieldTraitUpdatableTitle;

@JsType
public interface IChoiceFormField extends IFormField<String>, IFormFieldTraitUpdatableTitle{

    /**
     * Replaces the options offered for selection with the given suggestion list.
     */
    public void updateChoices(ISuggestionList choices);

}
