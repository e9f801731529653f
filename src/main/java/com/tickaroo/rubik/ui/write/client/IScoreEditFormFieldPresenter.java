/*
 * Factory for score edit fields: builds one inside a field group, configures it from a descriptor
 * and binds the given delegate to it.
 */
package com.tickaroo.rubik.ui.write.client;

import com.google.gwt.core.client.js.JsType;
import com.tickaroo.rubik.ui.forms.client.IFormFieldGroup;
import com.tickaroo.rubik.ui.write.IScoreEditFormFieldDelegate;
import com.tickaroo.rubik.ui.write.internal.ScoreEditFormFieldDescriptor;

@JsType
public interface IScoreEditFormFieldPresenter {

    IScoreEditFormField createScoreEditFormField(IFormFieldGroup group, ScoreEditFormFieldDescriptor descriptor, IScoreEditFormFieldDelegate delegate);
}
