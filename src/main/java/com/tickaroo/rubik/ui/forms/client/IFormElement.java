package com.tickaroo.rubik.ui.forms.client;

import com.google.gwt.core.client.js.JsType;

/**
 * Base for all form elements.
 */
@JsType
public interface IFormElement {

    /**
     * Shared by fields, groups, buttons and other elements created by presenters.
     */
    void setVisible(boolean visible);
}
