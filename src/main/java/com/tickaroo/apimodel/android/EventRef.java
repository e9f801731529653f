/*
 * Models a reference that holds only a type tag and an optional local id, with the inherited _type
 * field shared by every method. updateJsonAttributes fills the fields from a list of parsed JSON
 * fields, writeJsonAttributes emits them under the same JSON names, and deepCopy,
 * primitiveAttributesMap and equals work on the same two fields.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IEventRef;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressWarnings("all")
public class EventRef extends AbstractRef implements IParsableModel, IEventRef {

	public static final String TypeName = "Tik::ApiModel::EventRef";
	protected String localId;

	public static final long serialVersionUID = 0;	
public EventRef(){
		// A new instance starts tagged with TypeName; a parsed "_type" field later replaces it.
		_type = TypeName;	
	}
	/**
	 * Getter for the optional field  local_id
	 * If localId is not set, then the result is null
	 * @return localId as String
	 */
	public String getLocalId() {
		return localId;
	}	
	
	/**
	 * Setter for the optional field  local_id
	 * @param  localId of type String
	 */
	public void setLocalId(String localId) {
		this.localId = localId;
	}	
	
@Override
	public void updateJsonAttributes(List<ParsedField> parsedFields, boolean throwOnUnknown) throws IOException {
			// Fields are applied in list order, so if a name repeats, the last value wins; unknown
			// names are skipped unless throwOnUnknown is true.
			for (ParsedField field : parsedFields) {
			switch(field.name){				
	case "_type":				
	this._type = field.stringValue;
				break;				
	case "local_id":				
	this.localId = field.stringValue;
				break;
					default:{
					if(throwOnUnknown) {
					throw new IOException("Unknown field " + field.name + " on type Tik::ApiModel::EventRef");
					}
				}
			}			
		}//end of for		
	}//end of method

	
	
	/**
	 * Null fields are left out of the output rather than written as JSON null.
	 */
	public void writeJsonAttributes(JsonGenerator json, FastJsonParser parser) throws IOException {	
	if (_type != null) {
json.writeStringField("_type", _type);
}
	if (localId != null) {
json.writeStringField("local_id", localId);
}
	}//end of method

	@Override
	public <T extends IModel> T deepCopy() {
EventRef result = new EventRef();
		// Copying _type keeps a parsed tag that differs from TypeName.
		result.set_type(_type);		
		result.setLocalId(localId);		
		return (T) result;
	}

	
	@Override
	public Map<String, Object> primitiveAttributesMap() {
		// Keys use the JSON names, such as "local_id", and null fields get no entry.
		Map<String, Object> result = new HashMap<String, Object>();
	if (_type != null) {
		result.put("_type", _type);
	}
	if (localId != null) {
		result.put("local_id", localId);
	}
		return result;
	}

	
	@Override
	public boolean equals(Object o) {
	if (this == o) {
			return true;
		}		if (!getClass().isInstance(o)) {
			return false;
		}

		EventRef that = (EventRef) o;
		String this__type = _type;
		String that__type = that._type;
		// Two null values count as equal; a null on only one side does not.
		if (this__type == null && that__type != null) {
			return false;
		}
		if (this__type!= null && !this__type.equals(that__type)) {
			return false;
		}
		String thislocalId = localId;
		String thatlocalId = that.localId;
		if (thislocalId == null && thatlocalId != null) {
			return false;
		}
		if (thislocalId!= null && !thislocalId.equals(thatlocalId)) {
			return false;
		}		
		return true;
	}
}
