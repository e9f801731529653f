/*
 * Holds a URL reference made of a main URL, an alternative URL and two flags. It converts that
 * data between parsed JSON fields, Jackson output, a map of plain values and a fresh copy.
 * updateJsonAttributes reads the same snake_case keys that writeJsonAttributes writes.
 * primitiveAttributesMap and equals cover the same five values, including the inherited _type.
 */
package com.tickaroo.apimodel.android;

import com.tickaroo.apimodel.IUrlRef;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

@SuppressWarnings("serial")
public class UrlRef extends AbstractRef implements IParsableModel, IUrlRef {

	public static final long serialVersionUID = 0L;

	public static final String TypeName = "Tik::ApiModel::UrlRef";

	protected String url;
	protected String altUrl;
	protected boolean isInternal;
	protected boolean isAuthenticated;

	/**
	 * Presets _type so a new instance carries its type name before any JSON is parsed; a parsed
	 * "_type" field later overwrites it.
	 */
	public UrlRef() {
		this._type = TypeName;
	}

	@Override
	public String getUrl() {
		return url;
	}

	@Override
	public void setUrl(String url) {
		this.url = url;
	}

	@Override
	public String getAltUrl() {
		return altUrl;
	}

	@Override
	public void setAltUrl(String altUrl) {
		this.altUrl = altUrl;
	}

	@Override
	public boolean getIsInternal() {
		return isInternal;
	}

	@Override
	public void setIsInternal(boolean isInternal) {
		this.isInternal = isInternal;
	}

	@Override
	public boolean getIsAuthenticated() {
		return isAuthenticated;
	}

	@Override
	public void setIsAuthenticated(boolean isAuthenticated) {
		this.isAuthenticated = isAuthenticated;
	}

	@Override
	public void updateJsonAttributes(List<ParsedField> parsedFields, boolean forceProcessingForAllAttributes) throws java.io.IOException {
		// Fields are applied in list order, so a repeated name keeps its last value, and a key
		// absent from the list leaves the current value untouched. Unknown names are skipped
		// unless forceProcessingForAllAttributes is true, and then the IOException comes after
		// earlier fields were set: [url="a", foo=1] leaves url as "a" and then throws.
		for (ParsedField currentParsedField : parsedFields) {
			switch (currentParsedField.name) {
			case "_type":
				_type = currentParsedField.stringValue;
				break;
			case "url":
				url = currentParsedField.stringValue;
				break;
			case "alt_url":
				altUrl = currentParsedField.stringValue;
				break;
			case "is_internal":
				isInternal = currentParsedField.booleanValue;
				break;
			case "is_authenticated":
				isAuthenticated = currentParsedField.booleanValue;
				break;
			default:
				if (forceProcessingForAllAttributes) {
					throw new IOException(("Unknown field " + currentParsedField.name + " on type " + TypeName));
				}
			}

		}
	}

	@Override
	public void writeJsonAttributes(com.fasterxml.jackson.core.JsonGenerator generator, FastJsonParser parser) throws java.io.IOException {
		// Null strings are omitted but both booleans are always written, so a fresh instance
		// yields only _type, is_internal false and is_authenticated false.
		if (_type != null) {
			generator.writeStringField("_type", _type);
		}

		if (url != null) {
			generator.writeStringField("url", url);
		}

		if (altUrl != null) {
			generator.writeStringField("alt_url", altUrl);
		}

		generator.writeBooleanField("is_internal", isInternal);
		generator.writeBooleanField("is_authenticated", isAuthenticated);

	}

	@SuppressWarnings("unchecked")
	@Override
	public <T extends IModel> T deepCopy() {
		UrlRef deepCopyModel = new UrlRef();

		deepCopyModel.set_type(this._type);

		deepCopyModel.setUrl(this.url);

		deepCopyModel.setAltUrl(this.altUrl);

		deepCopyModel.setIsInternal(this.isInternal);

		deepCopyModel.setIsAuthenticated(this.isAuthenticated);

		return (T) deepCopyModel;
	}

	@Override
	public java.util.Map<String, Object> primitiveAttributesMap() {
		// Mirrors writeJsonAttributes: null strings are left out and both flags are always present
		// as boxed Boolean values.
		java.util.Map<String, Object> retMap = new HashMap<String, Object>();
		if (_type != null) {
			retMap.put("_type", _type);
		}

		if (url != null) {
			retMap.put("url", url);
		}

		if (altUrl != null) {
			retMap.put("alt_url", altUrl);
		}

		retMap.put("is_internal", new Boolean(isInternal));

		retMap.put("is_authenticated", new Boolean(isAuthenticated));

		return retMap;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		// isInstance(null) is false, so a null argument returns false; an instance of a subclass
		// of this object's runtime class also passes.
		if (!(this.getClass().isInstance(other))) {
			return false;
		}
		UrlRef otherModel = (UrlRef) other;

		// Each string pair counts as equal when both are null or equals holds.
		if (_type == null && otherModel._type != null) {
			return false;
		}
		if (_type != null && !_type.equals(otherModel._type)) {
			return false;
		}
		if (url == null && otherModel.url != null) {
			return false;
		}
		if (url != null && !url.equals(otherModel.url)) {
			return false;
		}
		if (altUrl == null && otherModel.altUrl != null) {
			return false;
		}
		if (altUrl != null && !altUrl.equals(otherModel.altUrl)) {
			return false;
		}
		if (isInternal != otherModel.isInternal) {
			return false;
		}
		if (isAuthenticated != otherModel.isAuthenticated) {
			return false;
		}
		return true;
	}

}
