package com.tickaroo.rubik.ui.create;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.ISuggestionList;
import com.tickaroo.rubik.ui.create.client.IChoiceFormField;

/**
 * Descriptor used for string fields with preset list of possible values for the user to choose from.
 */
@JsType
public class ChoiceFormFieldDescriptor extends AbstractFormFieldDescriptor<String, IChoiceFormField> {

    /**
     * The choices are stored as given. The default value is expected to match one of their ids, as
     * the ticker summary form does with its labels.
     */
    private final ISuggestionList choices;

    /**
     * Creates a new field descriptor.
     */
    @JsExport
    public ChoiceFormFieldDescriptor(String title, String altText, String defaultValue, boolean isEnabled,
                                     ISuggestionList choices, boolean isRequired) {
        super(IChoiceFormField.class, title, altText, defaultValue, isEnabled, isRequired);
        this.choices = choices;
    }


    /**
     * Creates a new field descriptor.
     *
     * @param title        The title of the field which will be shown the user
     * @param altText      The alternate text which can be shown to the user as additional information.
     * @param defaultValue The default value, which will be set for the field
     * @param isEnabled    If the field is enabled
     * @param choices      The preset list of possible values for the user to choose from
     */
    public ChoiceFormFieldDescriptor(String title, String altText, String defaultValue, boolean isEnabled,
                                     ISuggestionList choices) {
        // Choice fields are not required unless isRequired is passed explicitly.
        this(title, altText, defaultValue, isEnabled, choices, false);
    }

    /**
     * Gets the preset list of possible values for the user to choose from
     *
     * @return The preset list of possible values for the user to choose from
     */
    public ISuggestionList getChoices() {
        return choices;
    }

}
