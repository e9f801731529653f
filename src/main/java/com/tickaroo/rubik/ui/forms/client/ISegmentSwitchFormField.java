package com.tickaroo.rubik.ui.forms.client;

import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.IIntValue;

/**
 * Integer-valued switch whose title can also be updated after creation.
 */
@JsType
public interface ISegmentSwitchFormField extends IFormField<IIntValue>, IFormFieldTraitUpdatableTitle {

    /**
     * Updates the choice texts in the currently displayed order.
     * The choices update when setting an invalid value to the the {@link IFormField#setValue}
     *
     * @param choices always objective c form Ex: {"BLUE" , "RED", "GREEN", ...}
     */
    void updateChoices(String[] choices);

}
