/*
 * Location preview element, refreshed by passing tags, weather caption and weather icon together.
 */
package com.tickaroo.rubik.ui.forms.client;

import com.google.gwt.core.client.js.JsType;

@JsType
public interface  ILocationPreviewElement extends IFormElement{

    void updateValue(String[] tags, String weatherCaption, String weatherIcon);
}
