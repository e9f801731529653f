/*
 * Models a reference whose only data is its `_type` tag. The constructor sets `_type` to TypeName,
 * and the copy, map, parse and write methods each handle just that one field. equals compares only
 * that field.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.ICreateTickerOrgaSelectRef;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CreateTickerOrgaSelectRef extends AbstractRef implements IParsableModel, ICreateTickerOrgaSelectRef {

	public static final String TypeName = "Tik::ApiModel::CreateTickerOrgaSelectRef";
	public static final long serialVersionUID = 0L;

	public CreateTickerOrgaSelectRef() {
		super();
		// Set after super() so the tag is present even when nothing is parsed; a `_type` entry in
		// parsed input later overwrites it.
		this._type = TypeName;
	}

	@Override
	public <T extends IModel> T deepCopy() {
		CreateTickerOrgaSelectRef copyModel = new CreateTickerOrgaSelectRef();

		copyModel.set_type(_type);

		return (T) copyModel;
	}

	@Override
	public Map<String, Object> primitiveAttributesMap() {
		HashMap<String, Object> map = new HashMap<String, Object>();

		if (_type != null) {
			map.put("_type", _type);
		}

		return map;
	}

	@Override
	public void updateJsonAttributes(List<ParsedField> fields, boolean strict) throws IOException {

		// concrete assignment for all types
		for (ParsedField parsedField : fields) {
			switch (parsedField.name) {
			case "_type":
				this._type = parsedField.stringValue;
				break;
			default:
				if (strict) {
					// Strict mode rejects any name other than `_type` with an IOException. Fields
					// assigned earlier in the same list stay assigned.
					throw new IOException("Unknown field " + parsedField.name + " on type Tik::ApiModel::CreateTickerOrgaSelectRef");
				}
			}
		}
	}

	@Override
	public void writeJsonAttributes(JsonGenerator gen, FastJsonParser serializer) throws IOException {
		if (_type != null) {
			gen.writeStringField("_type", _type);
		}
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		// isInstance lets obj be of this runtime class or a subclass of it. The reverse call can
		// therefore answer differently when the two objects are of different classes.
		if (!getClass().isInstance(obj)) {
			return false;
		}

		CreateTickerOrgaSelectRef other = (CreateTickerOrgaSelectRef) obj;

		if ((_type == null) && (other._type != null)) {
			return false;
		}
		if (_type != null && !_type.equals(other._type)) {
			return false;
		}

		return true;
	}

}
