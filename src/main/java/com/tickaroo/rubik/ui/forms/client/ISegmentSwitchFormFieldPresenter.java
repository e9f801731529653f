/*
 * JavaScript-visible factory that builds a segment switch field inside a form group; the returned
 * field also has a replaceable title through IFormFieldTraitUpdatableTitle.
 */
package com.tickaroo.rubik.ui.forms.client;

import com.google.gwt.core.client.js.JsType;
import com.tickaroo.rubik.ui.forms.IFormFieldDelegate;
import com.tickaroo.rubik.ui.forms.SegmentSwitchFormFieldDescriptor;

@JsType
public interface ISegmentSwitchFormFieldPresenter {

    /**
     * Responsible for displaying a segment switch form field.
     */
    ISegmentSwitchFormField createSegementSwitchFormField(IFormFieldGroup group, SegmentSwitchFormFieldDescriptor descriptor, IFormFieldDelegate delegate);
}
