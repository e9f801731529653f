package com.tickaroo.rubik.ui.create;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.ISuggestionItem;
import com.tickaroo.rubik.ui.create.client.IAutoCompleteFormField;

/**
 * Descriptor for text auto complete fields.
 */
@JsType
public class AutoCompleteFieldDescriptor extends AbstractFormFieldDescriptor<ISuggestionItem, IAutoCompleteFormField> {
    /**
     * The flags below are fixed at construction and only read through the getters.
     */
    private final boolean allowCreate;
    private final boolean isDeletable;
    private final boolean needsExplicitChange;
    private final boolean hasPossibleValues;
    /**
     * This shadows the isEnabled field of the superclass. Both are set to the same value, and the
     * override below returns this copy.
     */
    private final boolean isEnabled;

    /**
     * @param title               The title of the field
     * @param altText             The alternate text which can be shown to the user as additional information. For
     *                            {@link IAutoCompleteFormField} as grayed out hint in the background, that can be
     *                            removed by the user.
     * @param defaultValue        The default value which will be put into the text box. Can be <code>null</code>
     * @param allowCreate         If the user is allowed to enter free text, which isn't one of the {@link
     *                            IAutoCompleteFormFieldDelegate#getPossibleValues()}
     * @param isRequired          True if this field is required. This is only a hint for specialized high level form
     *                            controllers - it has no effect on the validation process itself.
     * @param isDeletable         If the user is allowed to explicitly delete the field
     * @param needsExplicitChange If this field is allowed to be left untouched. This means if this field has a default value of an empty string, but never was manually changed it can automatically be sent to the endpoint.
     * @param hasPossibleValues   If the delegate has dynamic possible values, that change according to the actual
     *                            input.
     */
    public AutoCompleteFieldDescriptor(String title, String altText, ISuggestionItem defaultValue, boolean allowCreate, boolean isRequired,
                                       boolean isDeletable, boolean needsExplicitChange, boolean hasPossibleValues) {
        // Same as the full constructor, with the field initially enabled.
        this(title, altText, defaultValue, allowCreate, isRequired, isDeletable, needsExplicitChange, hasPossibleValues, true);
    }

    /**
     * @param title               The title of the field
     * @param altText             The alternate text which can be shown to the user as additional information. For
     *                            {@link IAutoCompleteFormField} as grayed out hint in the background, that can be
     *                            removed by the user.
     * @param defaultValue        The default value which will be put into the text box. Can be <code>null</code>
     * @param allowCreate         If the user is allowed to enter free text, which isn't one of the {@link
     *                            IAutoCompleteFormFieldDelegate#getPossibleValues()}
     * @param isRequired          True if this field is required. This is only a hint for specialized high level form
     *                            controllers - it has no effect on the validation process itself and is not shown in
     *                            any way directly by the view.
     * @param isDeletable         If the user is allowed to explicitly delete the field
     * @param needsExplicitChange If this field is allowed to be left untouched. This means if this field has a default value of an empty string, but never was manually changed it can automatically be sent to the endpoint.
     * @param hasPossibleValues   If the delegate has dynamic possible values, that change according to the actual
     *                            input.
     * @param isEnabled           True if the view should be initially enabled.
     */
    @JsExport
    public AutoCompleteFieldDescriptor(String title, String altText, ISuggestionItem defaultValue, boolean allowCreate, boolean isRequired,
                                       boolean isDeletable, boolean needsExplicitChange, boolean hasPossibleValues, boolean isEnabled) {
        // isRequired goes to the base class only as a hint. Per the docs it does not affect
        // validation.
        super(IAutoCompleteFormField.class, title, altText, defaultValue, isEnabled, isRequired);
        this.allowCreate = allowCreate;
        this.isDeletable = isDeletable;
        this.needsExplicitChange = needsExplicitChange;
        this.hasPossibleValues = hasPossibleValues;
        this.isEnabled = isEnabled;
    }

    /**
     * Gets if the user is allowed to enter free text, which isn't one of the {@link IAutoCompleteFormFieldDelegate#getPossibleValues()}
     *
     * @return If the user is allowed to enter free text
     */
    public boolean allowCreate() {
        return allowCreate;
    }

    /**
     * Gets if the user is allowed to explicitly delete the field
     *
     * @return If the user is allowed to explicitly delete the field
     */
    public boolean isDeletable() {
        return isDeletable;
    }

    /**
     * Gets if the user is allowed to leave this field untouched. This means if this field has a default value of an empty string, but never was manually changed it can automatically be sent to the endpoint.
     *
     * @return If the user is allowed to leave this field untouched
     */
    public boolean needsExplicitChange() {
        return needsExplicitChange;
    }

    /**
     * Gets if the delegate has a static or dynamic set of possible values. If the set of possible values change
     * depending on the input, the delegate should also provide a suggest functionality by implementing {@link
     * IAutoCompleteFormFieldDelegate#requestAutoCompleteUpdate(String)}.
     *
     * @return True if there are possible values provided by the delegates
     */
    public boolean hasPossibleValues() {
        return hasPossibleValues;
    }

    /**
     * Returns this class's own copy of the enabled flag, which always equals the base value given
     * in the constructor.
     */
    @Override
    public boolean isEnabled() {
        return isEnabled;
    }
}
