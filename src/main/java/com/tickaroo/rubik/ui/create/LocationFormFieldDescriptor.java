/*
 * Describes a location field whose default is an ILocation; the parent's four-argument constructor
 * generates its id and leaves it enabled and optional.
 */
package com.tickaroo.rubik.ui.create;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.ILocation;
import com.tickaroo.rubik.ui.create.client.ILocationFormField;

/**
 * Descriptor for location form field
 */
@JsType
public class LocationFormFieldDescriptor extends AbstractFormFieldDescriptor<ILocation, ILocationFormField> {

    @JsExport
    public LocationFormFieldDescriptor(String title, String altText, ILocation defaultValue) {
        super(ILocationFormField.class, title, altText, defaultValue);
    }
}
