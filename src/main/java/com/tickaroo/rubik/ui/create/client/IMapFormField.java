/*
 * Declares a JavaScript-exposed form field whose value is a string array, with an updatable title
 * and with latitude and longitude passed and read as strings.
 */
package com.tickaroo.rubik.ui.create.client;

import com.google.gwt.core.client.js.JsType;
import com.tickaroo.rubik.ui.forms.client.IFormField;
import com.tickaroo.rubik.ui.forms.client.IFormFieldTraitUpdatableTitle;

@JsType
public interface IMapFormField extends IFormField<String[]>, IFormFieldTraitUpdatableTitle {

    public void updateLocation(String latitude, String longitude);

    public void updateView(String latitude, String longitude);

    public String getLatitude();

    public String getLongitude();

}
