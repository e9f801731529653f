/*
 * Describes a login process that adds a login URL to the organization id and API URL it inherits.
 * updateJsonAttributes fills all three plus _type from parsed fields, and writeJsonAttributes,
 * primitiveAttributesMap, deepCopy and equals handle the same four fields. All four are strings,
 * so a null value simply leaves its key out of the output.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IJWTLoginProcessRef;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JWTLoginProcessRef extends AbstractLoginProcessRef implements IParsableModel, IJWTLoginProcessRef {

    /**
     * The constructor stores this in _type, so a new instance reports this type until a parsed
     * "_type" replaces it.
     */
    public static final String TypeName = "Tik::ApiModel::JWTLoginProcessRef";
    public static final long serialVersionUID = 0L;

    public JWTLoginProcessRef() {
        _type = TypeName;
    }

    protected String loginUrl;

    public String getLoginUrl() {
        return loginUrl;
    }

    public void setLoginUrl(String loginUrl) {
        this.loginUrl = loginUrl;
    }

    /**
     * Sets the matching field for each parsed name in list order, so a duplicate name keeps its
     * last value. Any other name is ignored, or raises IOException when throwOnUnknownField is
     * set; fields applied before the exception stay set.
     */
    public void updateJsonAttributes(List<ParsedField> parsedFields, boolean throwOnUnknownField) throws IOException {
        for (ParsedField field : parsedFields) {
            switch (field.name) {
                case "login_url":
                    this.loginUrl = field.stringValue;
                    break;
                case "api_url":
                    this.apiUrl = field.stringValue;
                    break;
                case "_type":
                    this._type = field.stringValue;
                    break;
                case "organization_id":
                    this.organizationId = field.stringValue;
                    break;
                default:
                    if (throwOnUnknownField) {
                        throw new IOException("Unknown field " + field.name + " on type Tik::ApiModel::JWTLoginProcessRef");
                    }
            }
        }
    }

    /**
     * Writes only name/value pairs, so the caller must already have opened the JSON object. Each
     * field is written only when it is not null, so an instance with only the constructor default
     * writes just "_type".
     */
    public void writeJsonAttributes(JsonGenerator gen, FastJsonParser jsonParser) throws IOException {
        if (this.get_type() != null) {
            gen.writeStringField("_type", this.get_type());
        }

        if (this.getOrganizationId() != null) {
            gen.writeStringField("organization_id", this.getOrganizationId());
        }

        if (this.getApiUrl() != null) {
            gen.writeStringField("api_url", this.getApiUrl());
        }

        if (this.loginUrl != null) {
            gen.writeStringField("login_url", this.loginUrl);
        }

    }


    /**
     * All four fields are Strings and are shared with the original; since Strings are immutable,
     * the copy does not change when the original is later reassigned. The unchecked cast returns
     * the copy as whatever T the caller asks for.
     */
    public <T extends IModel> T deepCopy() {
        JWTLoginProcessRef copy = new JWTLoginProcessRef();
        copy.set_type(this.get_type());
        copy.setOrganizationId(this.getOrganizationId());
        copy.setApiUrl(this.getApiUrl());
        copy.setLoginUrl(this.loginUrl);

        return (T) copy;
    }

    /**
     * Uses the same keys and null rules as writeJsonAttributes, so an instance with no fields set
     * except the default _type gives a one-entry map.
     */
    public Map<String, Object> primitiveAttributesMap() {
        Map<String, Object> map = new HashMap<String, Object>();
        if (this.get_type() != null) {
            map.put("_type", this.get_type());
        }

        if (this.getOrganizationId() != null) {
            map.put("organization_id", this.getOrganizationId());
        }

        if (this.getApiUrl() != null) {
            map.put("api_url", this.getApiUrl());
        }

        if (this.loginUrl != null) {
            map.put("login_url", this.loginUrl);
        }

        return map;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;


        if (!getClass().isInstance(other)) {
            return false;
        }


        JWTLoginProcessRef otherModel = (JWTLoginProcessRef) other;

        if (this._type == null && otherModel._type != null) {
            return false;
        } else if (this._type != null && !this._type
                .equals(otherModel._type)) {
            return false;
        }


        if (this.organizationId == null && otherModel.organizationId != null) {
            return false;
        } else if (this.organizationId != null && !this.organizationId
                .equals(otherModel.organizationId)) {
            return false;
        }


        if (this.apiUrl == null && otherModel.apiUrl != null) {
            return false;
        } else if (this.apiUrl != null && !this.apiUrl
                .equals(otherModel.apiUrl)) {
            return false;
        }


        if (this.loginUrl == null && otherModel.loginUrl != null) {
            return false;
        } else if (this.loginUrl != null && !this.loginUrl
                .equals(otherModel.loginUrl)) {
            return false;
        }


        return true;
    }
}
