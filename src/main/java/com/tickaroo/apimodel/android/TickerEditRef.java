/*
 * Models a ticker edit reference with a local_id string and the _type tag. Parsed fields fill the
 * object, writeJsonAttributes emits it into an open JSON object, deepCopy and
 * primitiveAttributesMap reproduce the same two values, and equals compares them. The
 * constructor's _type stays in effect unless parsed input supplies another value.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.ITickerEditRef;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 
 * Model of the API type Tik::ApiModel::TickerEditRef.
 *
 */
public class TickerEditRef extends AbstractEditRef implements IParsableModel, ITickerEditRef {

	public static final String TypeName = "Tik::ApiModel::TickerEditRef";
	
	public static final long serialVersionUID = 0;

	protected String localId;
	
	public TickerEditRef() {
		// Matches the TypeName constant; this default is what gets serialized when no _type field
		// is parsed.
		this._type= "Tik::ApiModel::TickerEditRef";
	}
	
	@Override
	public String getLocalId() {
		return this.localId;
	}
	
	@Override
	public void setLocalId(String value) {
		this.localId = value;
	}
	
	@Override
	@SuppressWarnings("incomplete-switch")
	public void updateJsonAttributes(List<ParsedField> parsedFields, boolean rejectUnknownField) throws IOException {
		// A later entry with the same name overwrites an earlier one. With rejectUnknownField
		// false, unrecognised names are ignored; with it true, the loop stops at the first one
		// with an IOException, after any earlier fields were set.
		for (ParsedField jsonField : parsedFields) {
			switch(jsonField.name) {
			case "_type":
				this._type = jsonField.stringValue;
				break;
			case "local_id":
				this.localId = jsonField.stringValue;
				break;
			default:
				if (rejectUnknownField) throw new IOException("Unknown field " + jsonField.name+ " on type Tik::ApiModel::TickerEditRef");
			}
		}
	}
	
	@Override
	public void writeJsonAttributes(JsonGenerator jsonGen, FastJsonParser modelParser) throws IOException {
		// Emits field entries only, so the caller has to have started the enclosing object. Null
		// strings produce no key at all.
		if (this._type != null) jsonGen.writeStringField("_type", this._type);
		if (this.localId != null) jsonGen.writeStringField("local_id", this.localId);
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T extends IModel> T deepCopy() {
		TickerEditRef copy = new TickerEditRef();
		copy.set_type(this._type);
		copy.setLocalId(this.localId);
		return (T)copy;
	}

	@Override
	public Map<String, Object> primitiveAttributesMap() {
		Map<String, Object> result = new HashMap<String, Object>();
		if (this._type != null) result.put("_type", this._type);
		if (this.localId != null) result.put("local_id", this.localId);
		return result;
	}
	
	/**
	 * Compares the type and all fields.
	 * @param obj
	 * @return true if obj is of this class and all fields are equal
	 */
	@SuppressWarnings("incomplete-switch")
	@Override
	public boolean equals(Object obj) {
		if (this == obj) return true;
		// A null argument fails isInstance and returns false. Nulls in the fields are compared so
		// that null equals only null.
		if (! this.getClass().isInstance(obj)) return false;
		TickerEditRef other = (TickerEditRef)obj;

		if (this._type == null && other._type != null) return false;
		if (this._type != null && !this._type.equals(other._type)) return false;
		if (this.localId == null && other.localId != null) return false;
		if (this.localId != null && !this.localId.equals(other.localId)) return false;
		return true;
	}
	
}
