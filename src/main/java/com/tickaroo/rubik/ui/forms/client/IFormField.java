package com.tickaroo.rubik.ui.forms.client;

import com.google.gwt.core.client.js.JsType;

/**
 * T is the value type, for example IIntValue or an item array.
 */
@JsType
public interface IFormField<T> extends IFormElement {

    /**
     * Returns the value type T chosen by the subinterface.
     */
    T getValue();

    /**
     * Sets the value of this field.
     */
    void setValue(T value);

    /**
     * Sets the error for this field.
     *
     * @param errorDesc null means there is no error
     */
    void setError(String errorDesc);
}
