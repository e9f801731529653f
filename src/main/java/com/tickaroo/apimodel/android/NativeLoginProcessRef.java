/*
 * Holds a native login process reference with a type tag, an organization id and an API URL. It
 * moves these three fields between parsed JSON fields, written JSON, a copy, a plain map and an
 * equality test. updateJsonAttributes reads the snake_case keys, and writeJsonAttributes and
 * primitiveAttributesMap emit the same keys, skipping any null value.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.INativeLoginProcessRef;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NativeLoginProcessRef extends AbstractLoginProcessRef implements IParsableModel, INativeLoginProcessRef {

public static final long serialVersionUID = 0L;
public static final String TypeName = "Tik::ApiModel::NativeLoginProcessRef";

/**
 * The constructor presets _type to the type name, so a fresh instance serializes with its tag; a
 * parsed _type field later overwrites it.
 */
public NativeLoginProcessRef() {
	super();
    this._type = "Tik::ApiModel::NativeLoginProcessRef";
}

/**
 * Applies each parsed field in list order, so a repeated name keeps its last value. Names other
 * than the three keys are ignored unless strict is true, in which case the first one raises an
 * IOException.
 */
public void updateJsonAttributes(List<ParsedField> fields, boolean strict) throws IOException {
    for (ParsedField field : fields) {
      switch (field.name) {
        case "_type":
          this._type = field.stringValue;
          break;
        case "organization_id":
          this.organizationId = field.stringValue;
          break;
        case "api_url":
          this.apiUrl = field.stringValue;
          break;
        default:
          if (strict) {
            throw new IOException("Unknown field " + field.name + " on type Tik::ApiModel::NativeLoginProcessRef");
          }
      }
    }
}

public void writeJsonAttributes(JsonGenerator jgen, FastJsonParser parser) throws IOException {
    if (this._type != null) {
      jgen.writeStringField("_type", this._type);
    }
    if (this.organizationId != null) {
      jgen.writeStringField("organization_id", this.organizationId);
    }
    if (this.apiUrl != null) {
      jgen.writeStringField("api_url", this.apiUrl);
    }
}

/**
 * All three fields are strings, which are immutable, so sharing their references still gives an
 * independent copy.
 */
public <T extends IModel> T deepCopy() {
    NativeLoginProcessRef clone = new NativeLoginProcessRef();
    clone.set_type(this._type);
    clone.setOrganizationId(this.organizationId);
    clone.setApiUrl(this.apiUrl);
    return (T) clone;
}

public Map<String, Object> primitiveAttributesMap() {
	Map<String, Object> map = new HashMap<String, Object>();
	if (this._type != null) {
		map.put("_type", this._type);
	}
	if (this.organizationId != null) {
		map.put("organization_id", this.organizationId);
	}
	if (this.apiUrl != null) {
		map.put("api_url", this.apiUrl);
	}
	return map;
}

/**
 * Accepts only instances of this class or a subclass, and isInstance is false for null. Each field
 * counts as equal when both sides are null or when equals says so.
 */
public boolean equals(Object o) {
	if (this == o) { 
		return true;
	}
	if (!getClass().isInstance(o)) {
		return false;
	}
    NativeLoginProcessRef other = (NativeLoginProcessRef) o;
	
	/* Check _type */
	if (this._type == null && other._type != null) {
		return false;
	} else if (this._type != null && !this._type.equals(other._type)) {
		return false;
	}
	
	/* Check organizationId */
	if (this.organizationId == null && other.organizationId != null) {
		return false;
	} else if (this.organizationId != null && !this.organizationId.equals(other.organizationId)) {
		return false;
	}
	
	/* Check apiUrl */
	if (this.apiUrl == null && other.apiUrl != null) {
		return false;
	} else if (this.apiUrl != null && !this.apiUrl.equals(other.apiUrl)) {
		return false;
	}
	
	return true;
}

}
