/*
 * Wraps a single boolean as a typed model object that parses from, writes to, copies and compares
 * a JSON form holding only _type and value.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IBoolValue;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressWarnings({"unused", "FieldCanBeLocal", "RedundantIfStatement"})
public class BoolValue extends ApiObject implements IParsableModel, IBoolValue {

	public static final long serialVersionUID = 0L;

	public static final String TypeName = "Tik::ApiModel::BoolValue";

	// Defaults to false and, being primitive, is always emitted in JSON and in the attribute map,
	// unlike _type, which is skipped when null.
	protected boolean value;

	public BoolValue() {
		_type = TypeName;
	}

	@Override
	public boolean getValue() {
		return value;
	}

	@Override
	public void setValue(boolean value) {
		this.value = value;
	}

	@Override
	public void updateJsonAttributes(List<ParsedField> fields, boolean strict) throws IOException {
		for (ParsedField field : fields) {
			switch (field.name) {
				case "value": value = field.booleanValue; break;
				case "_type": _type = field.stringValue; break;
				default:
					if (strict) throw new IOException("Unknown field " + field.name + " on type Tik::ApiModel::BoolValue");
					break;
			}
		}
	}

	@Override
	public void writeJsonAttributes(JsonGenerator g, FastJsonParser ap) throws IOException {
		if (_type != null) { g.writeStringField("_type", _type); }

		g.writeBooleanField("value", value);
	}

	@Override
	public <T extends IModel> T deepCopy() {
		BoolValue o = new BoolValue();
		o.set_type(_type);
		o.setValue(value);

		return (T) o;
	}

	@Override
	public Map<String, Object> primitiveAttributesMap() {
		HashMap<String, Object> attrMap = new HashMap<>();
		if (_type != null) attrMap.put("_type", _type);
		attrMap.put("value", new Boolean(value));

		return attrMap;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		// isInstance rejects null and objects outside this class and its subclasses before the
		// cast.
		if (!getClass().isInstance(o)) return false;

		BoolValue t = (BoolValue) o;
		if (_type == null && t._type != null) return false;
		if (_type != null && !_type.equals(t._type)) return false;
		if (value != t.value) return false;

		return true;
	}
}
