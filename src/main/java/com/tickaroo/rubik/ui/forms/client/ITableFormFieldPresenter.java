package com.tickaroo.rubik.ui.forms.client;

import com.google.gwt.core.client.js.JsType;
import com.tickaroo.rubik.ui.forms.TableFormFieldDescriptor;

/**
 * JsType presenter creating table fields inside a group.
 */
@JsType
public interface ITableFormFieldPresenter {

    /**
     * Creates the visual representation of the {@link TableFormFieldDescriptor} inside the passed group.
     * The {@link ITableFormField} cannot be used before its value, value error and visibility were set.
     *
     * @param delegate   a delegate for the appearing field
     */
    ITableFormField createTableFormField(IFormFieldGroup group, TableFormFieldDescriptor descriptor, ITableFormFieldDelegate delegate);

}
