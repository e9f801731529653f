package com.tickaroo.rubik.ui.create;

import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.ISuggestionList;
import com.tickaroo.rubik.ui.create.client.IAutoCompleteFormField;
import com.tickaroo.rubik.ui.forms.IFormFieldDelegate;
import com.tickaroo.rubik.util.Cancellable;

/**
 * Delegates string fields for user interactions and update of additional fields.
 */
@JsType
public interface IAutoCompleteFormFieldDelegate<T extends IAutoCompleteFormField> extends IFormFieldDelegate<T> {

    /**
     * This method is called by the controller whenever the delegate could possibly provide auto complete updates for the user. This happens every time the field is focused or the user edits the text. If the delegate returns <code>null</code> this means, that there is no auto complete possible.
     *
     * @return <code>null</code>, if currently no autocomplete can happen for the specific delegate. Otherwise a list of items.
     */
    public ISuggestionList getPossibleValues();

    /**
     * Is called by the controller, after the user has entered some text into the text field, so that a new request for auto complete suggest value can be called.
     *
     * @param query The current text, the user entered into the text field.
     */
    public Cancellable requestAutoCompleteUpdate(String query);

    /**
     * Called to create a new entry from the free text the user typed.
     */
    public void create();
}
