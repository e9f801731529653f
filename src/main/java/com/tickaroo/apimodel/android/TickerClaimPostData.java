/*
 * Holds one ticker claim post, a local_id string plus the _type tag, and converts it between
 * parsed JSON fields, a JSON generator, a copy, a flat map and an equality check. The constructor
 * sets _type to the API type name, and updateJsonAttributes can replace it from input. Writing,
 * copying, map conversion and equality all cover _type as well as localId. No call order is
 * required between these methods.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.ITickerClaimPostData;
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
 * Model of the API type Tik::ApiModel::TickerClaimPostData.
 *
 */
public class TickerClaimPostData extends AbstractPostData implements IParsableModel, ITickerClaimPostData {

	public static final String TypeName = "Tik::ApiModel::TickerClaimPostData";
	
	public static final long serialVersionUID = 0;

	protected String localId;
	
	public TickerClaimPostData() {
		// Same text as TypeName; a parsed _type field later overrides it, and writeJsonAttributes
		// emits whatever value is then held.
		this._type= "Tik::ApiModel::TickerClaimPostData";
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
		// Fields are applied in list order, so a repeated name keeps its last value. When
		// rejectUnknownField is true, the first unknown name throws an IOException, and fields
		// earlier in the list have already been applied.
		for (ParsedField jsonField : parsedFields) {
			switch(jsonField.name) {
			case "_type":
				this._type = jsonField.stringValue;
				break;
			case "local_id":
				this.localId = jsonField.stringValue;
				break;
			default:
				if (rejectUnknownField) throw new IOException("Unknown field " + jsonField.name+ " on type Tik::ApiModel::TickerClaimPostData");
			}
		}
	}
	
	@Override
	public void writeJsonAttributes(JsonGenerator jsonGen, FastJsonParser modelParser) throws IOException {
		// Only field entries are written, so the generator must already be inside a JSON object;
		// null values are omitted instead of being written as JSON null.
		if (this._type != null) jsonGen.writeStringField("_type", this._type);
		if (this.localId != null) jsonGen.writeStringField("local_id", this.localId);
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T extends IModel> T deepCopy() {
		TickerClaimPostData copy = new TickerClaimPostData();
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
		// isInstance(null) is false, so a null argument returns false; an instance of a subclass
		// also passes this check and is then compared field by field.
		if (! this.getClass().isInstance(obj)) return false;
		TickerClaimPostData other = (TickerClaimPostData)obj;

		if (this._type == null && other._type != null) return false;
		if (this._type != null && !this._type.equals(other._type)) return false;
		if (this.localId == null && other.localId != null) return false;
		if (this.localId != null && !this.localId.equals(other.localId)) return false;
		return true;
	}
	
}
