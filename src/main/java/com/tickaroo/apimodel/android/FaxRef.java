/*
 * Holds a fax reference made of one number string plus the inherited type tag, and maps it to and
 * from JSON. updateJsonAttributes fills the fields from parsed input, and writeJsonAttributes and
 * primitiveAttributesMap emit only the non-null values. deepCopy and equals work over the same two
 * fields.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;

import java.io.IOException;

public class FaxRef extends AbstractRef implements com.tickaroo.apimodel.IFaxRef, com.tickaroo.sharedmodel.javamodel.IParsableModel {

	public static final String TypeName = "Tik::ApiModel::FaxRef";

	public static final long serialVersionUID = 0L;

	protected String number;

	public FaxRef() {
		super();
		// Sets the type tag so a newly built instance writes its type name; a parsed "_type" field
		// replaces it later.
		_type = TypeName;
	}

	public String getNumber() {
		return number;
	}

	public void setNumber(String number) {
		this.number = number;
	}

	@Override
	public void updateJsonAttributes(java.util.List<com.tickaroo.sharedmodel.javamodel.ParsedField> parsedFields, boolean strict) throws IOException {
		for (com.tickaroo.sharedmodel.javamodel.ParsedField field : parsedFields) {
		switch (field.name) {
			case "number":
				this.number = field.stringValue;
				break;
			case "_type":
				this._type = field.stringValue;
				break;
			default:
				// Unknown names are skipped unless strict is set, in which case parsing stops with
				// an IOException that names the field.
				if (strict) {
					throw new IOException("Unknown field " + field.name + " on type " + TypeName);
				}
			}
		}

	}

	@Override
	public void writeJsonAttributes(JsonGenerator generator, FastJsonParser parser) throws IOException {
		if (_type != null) {
			generator.writeStringField("_type", _type);
		}
		if (number != null) {
			generator.writeStringField("number", number);
		}

	}

	@Override
	@SuppressWarnings("unchecked")
	public <T extends com.tickaroo.sharedmodel.IModel> T deepCopy() {
		FaxRef model = new FaxRef();
		model.set_type(_type);
		// Strings are immutable, so copying the references gives an independent copy.
		model.setNumber(number);

		return (T) model;
	}

	@Override
	public java.util.Map<String, Object> primitiveAttributesMap() {
		java.util.Map<String, Object> map = new java.util.HashMap<>();
		if (_type != null) {
			map.put("_type", _type);
		}
		if (number != null) {
			map.put("number", number);
		}
		return map;
	}

	@Override
	@SuppressWarnings("unchecked")
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		// isInstance on the runtime class accepts o when it is this class or a subclass; a null o
		// fails here.
		if (!getClass().isInstance(o)) {
			return false;
		}
		FaxRef model = (FaxRef) o;
		//_type
		String this_type = this._type;
		String other_type = model._type;
		// Both null counts as equal; null against a value, or two unequal values, returns false.
		if (this_type == null && other_type != null) {
			return false;
		}
		if (this_type != null && !this_type.equals(other_type)) {
			return false;
		}
		//number
		String thisnumber = this.number;
		String othernumber = model.number;
		if (thisnumber == null && othernumber != null) {
			return false;
		}
		if (thisnumber != null && !thisnumber.equals(othernumber)) {
			return false;
		}

		return true;
	}
}
