/*
 * Models a support-page reference as a JSON-mapped object. It declares no fields of its own: it
 * reads and writes the inherited url, altUrl, isInternal and isAuthenticated values plus the _type
 * tag. A parser hands updateJsonAttributes a list of already-parsed fields, and
 * writeJsonAttributes emits the same keys through a Jackson generator. deepCopy,
 * primitiveAttributesMap and equals cover those same five values, so a new field must be added to
 * all five methods to stay consistent.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.ISupportPageRef;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SupportPageRef extends UrlRef implements IParsableModel,ISupportPageRef {

    /**
     * Type tag that the constructor stores in _type, so a freshly built instance serializes with
     * it under the "_type" key.
     */
    public static final String TypeName = "Tik::ApiModel::SupportPageRef";

    public static final long serialVersionUID = 0L;


    public SupportPageRef() {
        _type = SupportPageRef.TypeName;
    }


    /**
     * Applies each parsed field by its JSON key, and a later entry with the same key overwrites an
     * earlier one. Unlisted keys are skipped unless failOnUnknown is true. In that case the first
     * unknown key aborts with an IOException after the fields before it have already been
     * assigned.
     */
    @SuppressWarnings("all")
    public void updateJsonAttributes(List<ParsedField> pFields, boolean failOnUnknown) throws IOException {
        for (ParsedField field : pFields) {
            switch (field.name) {
                case "is_internal":
                    isInternal = field.booleanValue;
                    continue;
                case "is_authenticated":
                    isAuthenticated = field.booleanValue;
                    continue;
                // _type is taken from the input, so a parsed object can carry a tag other than
                // TypeName.
                case "_type":
                    _type = field.stringValue;
                    continue;
                case "url":
                    url = field.stringValue;
                    continue;
                case "alt_url":
                    altUrl = field.stringValue;
                    continue;
                default:
                    if (failOnUnknown)
                        throw new IOException("Unknown field " + field.name + " on type Tik::ApiModel::SupportPageRef");
                    continue;
            }
        }
    }

    /**
     * Null strings are left out of the output entirely, while both booleans are written
     * unconditionally, so both flags appear in every output.
     */
    public void writeJsonAttributes(JsonGenerator jgen, FastJsonParser parser) throws IOException {
        if (_type != null) {
            jgen.writeStringField("_type", this._type);
        }
        if (url != null) {
            jgen.writeStringField("url", this.url);
        }
        if (altUrl != null) {
            jgen.writeStringField("alt_url", this.altUrl);
        }
        jgen.writeBooleanField("is_internal", this.isInternal);
        jgen.writeBooleanField("is_authenticated", this.isAuthenticated);
    }

    @SuppressWarnings("all")
    public <T extends IModel> T deepCopy() {
        // Every copied value is a String or a boolean, so plain assignment through the setters
        // gives an independent copy.
        SupportPageRef result = new SupportPageRef();
        result.set_type(this._type);
        result.setUrl(this.url);
        result.setAltUrl(this.altUrl);
        result.setIsInternal(this.isInternal);
        result.setIsAuthenticated(this.isAuthenticated);
        return (T)result;
    }

    public Map<String, Object> primitiveAttributesMap() {
        HashMap<String, Object> result = new HashMap<String, Object>();
        if (_type != null) {
            result.put("_type", _type);
        }
        if (url != null) {
            result.put("url", url);
        }
        if (altUrl != null) {
            result.put("alt_url", altUrl);
        }
        // Booleans are boxed so the map holds only objects. Null strings get no key, so a missing
        // key means null.
        result.put("is_internal", new Boolean(this.isInternal));
        result.put("is_authenticated", new Boolean(this.isAuthenticated));
        return result;
    }




    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // isInstance accepts this class or any subclass of it, so a subclass instance with equal
        // values compares equal from this side. A null obj fails here.
        if (!this.getClass().isInstance(obj)) {
            return false;
        }
        SupportPageRef other = (SupportPageRef) obj;

        // Each string check is null-safe: two nulls match, but one null against a value does not.
        if (this._type == null && other._type != null) {
            return false;
        } else if (this._type != null && !this._type.equals(other._type)) {
            return false;
        }

        if (this.url == null && other.url != null) {
            return false;
        } else if (this.url != null && !this.url.equals(other.url)) {
            return false;
        }

        if (this.altUrl == null && other.altUrl != null) {
            return false;
        } else if (this.altUrl != null && !this.altUrl.equals(other.altUrl)) {
            return false;
        }

        if (this.isInternal != other.isInternal) {
            return false;
        }

        if (this.isAuthenticated != other.isAuthenticated) {
            return false;
        }


        return true;
    }
}
