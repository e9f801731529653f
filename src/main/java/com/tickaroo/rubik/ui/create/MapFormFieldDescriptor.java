/*
 * Describes a map field whose value is a latitude and longitude string pair. The constructor gives
 * the parent no default, so the pair is kept in two fields and rebuilt as an array on demand.
 */
package com.tickaroo.rubik.ui.create;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.rubik.ui.create.client.IMapFormField;

@JsType
public class MapFormFieldDescriptor extends AbstractFormFieldDescriptor<String[], IMapFormField> {
    private final String latitude;
    private final String longitude;

    @JsExport
    public MapFormFieldDescriptor(String title, String altText, String latitude, String longitude) {
        super(IMapFormField.class, title, altText);
        this.latitude = latitude;
        this.longitude = longitude;
    }

    /**
     * Builds a new two-element array on each call, for example latitude "48.1" and longitude
     * "11.5" give {"48.1", "11.5"}, in place of the parent's null default.
     */
    @Override
    public String[] getDefaultValue() {
        return new String[]{latitude, longitude};
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }
}
