/*
 * Single check that field controllers implement, where true means the current value is acceptable.
 */
package com.tickaroo.rubik.ui.forms.internal;

import com.google.gwt.core.client.js.JsType;

@JsType
public interface IValidatable {
    boolean validate();
}
