/*
 * Defines the presenter a create form is drawn through, combining the generic form, dialog and
 * per-field-type presenters into one JavaScript-exposed type. Controllers first create a group
 * through it, then call its factory methods to add fields into that group. Each call passes a
 * descriptor for the field and a delegate for it.
 */
package com.tickaroo.rubik.ui.create.client;

import com.google.gwt.core.client.js.JsType;
import com.tickaroo.rubik.ui.create.ISliderFormFieldDelegate;
import com.tickaroo.rubik.ui.create.LocationFormFieldDescriptor;
import com.tickaroo.rubik.ui.create.SliderFormFieldDescriptor;
import com.tickaroo.rubik.ui.forms.IFormFieldDelegate;
import com.tickaroo.rubik.ui.forms.client.IAutoCompleteFormFieldPresenter;
import com.tickaroo.rubik.ui.forms.client.ICheckboxFormFieldPresenter;
import com.tickaroo.rubik.ui.forms.client.IChoiceFormFieldPresenter;
import com.tickaroo.rubik.ui.forms.client.IDateTimeFormFieldPresenter;
import com.tickaroo.rubik.ui.forms.client.IFormFieldGroup;
import com.tickaroo.rubik.ui.forms.client.IFormPresenter;
import com.tickaroo.rubik.ui.forms.client.IItemListFormFieldPresenter;
import com.tickaroo.rubik.ui.forms.client.IPopoverFormParent;
import com.tickaroo.rubik.ui.forms.client.ISegmentSwitchFormFieldPresenter;
import com.tickaroo.rubik.ui.forms.client.IStringFormFieldPresenter;
import com.tickaroo.rubik.ui.forms.client.ITableFormFieldPresenter;
import com.tickaroo.rubik.ui.forms.client.ITagListFormFieldPresenter;
import com.tickaroo.rubik.ui.screen.client.IDialogPresenter;

@JsType
public interface ICreateFormPresenter extends IFormPresenter, IDateTimeFormFieldPresenter, IDialogPresenter,IAutoCompleteFormFieldPresenter,
        ICheckboxFormFieldPresenter, IStringFormFieldPresenter, IChoiceFormFieldPresenter, ISegmentSwitchFormFieldPresenter,
        IItemListFormFieldPresenter, ITagListFormFieldPresenter, IPopoverFormParent, ITableFormFieldPresenter {

    /**
     * Adds a location field to the given group, taking the general form field delegate.
     */
    public ILocationFormField createLocationFormField(IFormFieldGroup group, LocationFormFieldDescriptor descriptor, IFormFieldDelegate delegate);


    /**
     * Adds a slider field to the given group, taking a slider-specific delegate rather than the
     * general one.
     */
    public ISliderFormField createSliderFormField(IFormFieldGroup group , SliderFormFieldDescriptor descriptor, ISliderFormFieldDelegate delegate);

}
