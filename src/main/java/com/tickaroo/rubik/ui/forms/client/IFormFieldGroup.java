package com.tickaroo.rubik.ui.forms.client;

import com.google.gwt.core.client.js.JsType;

/**
 * Represents a group of related fields in the rubik forms API.
 */
@JsType
public interface IFormFieldGroup extends IFormElement {

    /**
     * Both title and subtitle are passed together on every update.
     */
    void updateTitle(String title, String subtitle);
}
