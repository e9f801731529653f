package com.tickaroo.rubik.ui.forms.client;

import com.google.gwt.core.client.js.JsType;
import com.tickaroo.rubik.ui.forms.TagListFormFieldDescriptor;

/**
 * JsType presenter creating tag list fields inside a group.
 */
@JsType
public interface ITagListFormFieldPresenter {

    /**
     * Creates the visual representation of the {@link TagListFormFieldDescriptor} inside the passed group.
     * The {@link ITagListFormField} cannot be used before its value, value error and visibility were set.
     *
     * @param delegate   a delegate for the appearing field
     */
    ITagListFormField createTagListFormField(IFormFieldGroup group, TagListFormFieldDescriptor descriptor, ITagListFormFieldDelegate delegate);

}
