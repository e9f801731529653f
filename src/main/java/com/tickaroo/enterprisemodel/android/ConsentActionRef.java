/*
 * Represents a reference whose only state is _type, which the constructor presets to TypeName.
 * Parsing accepts only the _type key, and writing, mapping, copying and equality all reduce to
 * that one string.
 */
package com.tickaroo.enterprisemodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.android.AbstractRef;
import com.tickaroo.enterprisemodel.IConsentActionRef;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConsentActionRef extends AbstractRef implements IParsableModel, IConsentActionRef {

	public static final long serialVersionUID = 0L;


	public static final String TypeName = "Tik::EnterpriseModel::ConsentActionRef";

	public ConsentActionRef() {
		this._type = TypeName;
	}

	/**
	 * Any key other than _type throws IOException when _fail is true and is otherwise skipped, so
	 * extra payload fields are dropped.
	 */
	public void updateJsonAttributes(List<ParsedField> _f, boolean _fail) throws IOException {
		for (ParsedField field : _f) {
			switch (field.name) {
				case "_type":
					this._type = field.stringValue;
					break;
				default:
					if (_fail) {
						throw new IOException(
								"Unknown field " + field.name + " on type " + TypeName);
					}
					break;
			}
		}
	}

	/**
	 * Writes at most one pair, and nothing at all when _type is null; the caller must already have
	 * opened the enclosing object.
	 */
	public void writeJsonAttributes(JsonGenerator _g, FastJsonParser _p)
			throws IOException {
		if (this._type != null) {
			_g.writeStringField("_type", this._type);
		}
	}

	public <T extends IModel> T deepCopy() {
		ConsentActionRef _copy = new ConsentActionRef();
		_copy.set_type(this._type);
		return (T) _copy;
	}

	public Map<String, Object> primitiveAttributesMap() {
		Map<String, Object> _ret = new HashMap<>();
		if (this._type != null) {
			_ret.put("_type", this._type);
		}
		return _ret;
	}

	/**
	 * Two instances are equal exactly when their _type strings are equal or both null.
	 */
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!this.getClass().isInstance(o)) {
			return false;
		}
		ConsentActionRef _otherConsentActionRef = (ConsentActionRef) o;
		if (this._type == null && _otherConsentActionRef._type != null) {
			return false;
		}
		if (this._type != null) {
			if (!this._type.equals(_otherConsentActionRef._type)) {
				return false;
			}
		}

		return true;
	}

}
