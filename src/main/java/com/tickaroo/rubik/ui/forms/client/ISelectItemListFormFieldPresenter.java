package com.tickaroo.rubik.ui.forms.client;

import com.google.gwt.core.client.js.JsType;
import com.tickaroo.rubik.ui.forms.SelectItemListFormFieldDescriptor;

/**
 * JsType presenter creating select item list fields inside a group.
 */
@JsType
public interface ISelectItemListFormFieldPresenter {

    /**
     * Creates the visual representation of the {@link SelectItemListFormFieldDescriptor} inside the passed group.
     * The {@link ISelectItemListFormField} cannot be used before its value, value error and visibility were set.
     *
     * @param delegate   a delegate for the appearing field
     */
    ISelectItemListFormField createSelectItemListFormField(IFormFieldGroup group, SelectItemListFormFieldDescriptor descriptor, ISelectItemListFormFieldDelegate delegate);

}
