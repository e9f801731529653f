/*
 * Drives an autocomplete form field for picking a country and holds the chosen country's title as
 * a String value. The constructor creates the field through the form presenter with itself as
 * delegate, then builds a CountryAutoCompleteController whose results are written straight into
 * that field. Typed text reaches requestAutoCompleteUpdate, which hands it to the controller and
 * returns the controller as the Cancellable for the pending fetch. setValue wraps a string in a
 * suggestion item whose id and title are both that string, and getValue reads back the title.
 */
package com.tickaroo.rubik.ui.amateur.write.internal;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.ISuggestionItem;
import com.tickaroo.apimodel.ISuggestionList;
import com.tickaroo.rubik.Handler;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.ui.create.AutoCompleteFieldDescriptor;
import com.tickaroo.rubik.ui.create.IAutoCompleteFormFieldDelegate;
import com.tickaroo.rubik.ui.create.client.IAutoCompleteFormField;
import com.tickaroo.rubik.ui.create.client.ICreateFormPresenter;
import com.tickaroo.rubik.ui.create.internal.IAutoCompleteController;
import com.tickaroo.rubik.ui.forms.client.IFormFieldGroup;
import com.tickaroo.rubik.ui.forms.internal.AbstractFieldController;
import com.tickaroo.rubik.util.ApiEndpoint;
import com.tickaroo.rubik.util.Cancellable;

@JsType
public class CountrySelectFormFieldController extends AbstractFieldController<String, IAutoCompleteFormField>
        implements IAutoCompleteFormFieldDelegate<IAutoCompleteFormField> {

    private final IAutoCompleteController autoCompleteController;
    private final AutoCompleteFieldDescriptor autoCompleteFieldDescriptor;
    private final ISuggestionList possibleValues;

    @JsExport
    public CountrySelectFormFieldController(IRubikEnvironment environment, ICreateFormPresenter formPresenter, IFormFieldGroup group, AutoCompleteFieldDescriptor descriptor, final ApiEndpoint countrySuggestEndpoint) {
        super(environment, "soccer");

        autoCompleteFieldDescriptor = descriptor;
        // formField is assigned before the controller is built, because the controller's handler
        // writes its suggestions into formField.
        formField = formPresenter.createAutoCompleteFormField(group, descriptor, this);

        // Stays null; the live suggestion list is kept inside the autocomplete controller instead.
        possibleValues = null;
        autoCompleteController = new CountryAutoCompleteController(environment, countrySuggestEndpoint, new Handler<ISuggestionList>() {
            @Override
            public void handle(ISuggestionList iSuggestionList) {
                formField.updateAutoComplete(iSuggestionList);
            }
        });
    }

    @Override
    public void setValue(String s) {
        // Id and title are both set to the same string, so getValue returns exactly the string
        // passed in.
        ISuggestionItem suggestionItem = environment.getApiFactory().createSuggestionItem();
        suggestionItem.setTitle(s);
        suggestionItem.set_id(s);
        formField.setValue(suggestionItem);
    }

    @Override
    public String getValue() {
        // Yields null when no item is selected.
        ISuggestionItem item = formField.getValue();
        if (item != null) {
            return item.getTitle();
        } else {
            return null;
        }
    }

    @Override
    public Cancellable requestAutoCompleteUpdate(String typedValue) {
        autoCompleteController.requestUpdate(typedValue);
        // Returning the controller lets the caller cancel the pending country fetch.
        return autoCompleteController;
    }

    @Override
    public ISuggestionList getPossibleValues() {
        // Always null, because possibleValues is only ever assigned null.
        return possibleValues;
    }


    @Override
    public void create() {
        formFieldValueChanged();
    }

    @Override
    public boolean validate() {
        // Every value, including an empty one, passes validation.
        return true;
    }
}
