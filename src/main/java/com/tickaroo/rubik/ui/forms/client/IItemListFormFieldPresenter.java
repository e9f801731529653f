package com.tickaroo.rubik.ui.forms.client;

import com.google.gwt.core.client.js.JsType;
import com.tickaroo.rubik.ui.forms.ItemListFormFieldDescriptor;

/**
 * JsType presenter creating item list fields inside a group.
 */
@JsType
public interface IItemListFormFieldPresenter {

    /**
     * Creates the visual representation of the {@link ItemListFormFieldDescriptor} inside the passed group.
     * The {@link IItemListFormField} cannot be used before its value, value error and visibility were set.
     *
     * @param delegate   a delegate for the appearing field
     */
    IItemListFormField createItemListFormField(IFormFieldGroup group, ItemListFormFieldDescriptor descriptor, IItemListFormFieldDelegate delegate);

}
