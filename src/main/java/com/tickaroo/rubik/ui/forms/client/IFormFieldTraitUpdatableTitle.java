/*
 * Trait that lets a form field have its title replaced, as ISegmentSwitchFormField does.
 */
package com.tickaroo.rubik.ui.forms.client;

import com.google.gwt.core.client.js.JsType;

@JsType
public interface IFormFieldTraitUpdatableTitle {

    void setTitle(String title);
}
