package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IEventPushNotification;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Model of an event push notification with an id, a creation time as an int, a title and a
 * message; _type is preset to TypeName so a fresh instance serializes with its type tag.
 */
@SuppressWarnings("all")
public class EventPushNotification extends ApiObject implements IParsableModel, IEventPushNotification {

	public static final String TypeName = "Tik::ApiModel::EventPushNotification";
	protected String _id;
	protected int createdAt;
	protected String title;
	protected String message;

	public static final long serialVersionUID = 0;	
public EventPushNotification(){
		_type = TypeName;	
	}
	/**
	 * Getter for the optional field  _id
	 * If _id is not set, then the result is null
	 * @return _id as String
	 */
	public String get_id() {
		return _id;
	}	
	
	/**
	 * Setter for the optional field  _id
	 * @param  _id of type String
	 */
	public void set_id(String _id) {
		this._id = _id;
	}	
	
	/**
	 * Getter for the optional field  created_at
	 * @return created_at as int
	 */
	 public int getCreatedAt() {
		return createdAt;
	}	
	
	/**
	 * Setter for the optional field  created_at
	 * @param  createdAt of type int
	 */
	public void setCreatedAt(int createdAt) {
		this.createdAt = createdAt;
	}	
	
	/**
	 * Getter for the optional field  title
	 * If title is not set, then the result is null
	 * @return title as String
	 */
	public String getTitle() {
		return title;
	}	
	
	/**
	 * Setter for the optional field  title
	 * @param  title of type String
	 */
	public void setTitle(String title) {
		this.title = title;
	}	
	
	/**
	 * Getter for the optional field  message
	 * If message is not set, then the result is null
	 * @return message as String
	 */
	public String getMessage() {
		return message;
	}	
	
	/**
	 * Setter for the optional field  message
	 * @param  message of type String
	 */
	public void setMessage(String message) {
		this.message = message;
	}	
	
@Override
	public void updateJsonAttributes(List<ParsedField> parsedFields, boolean throwOnUnknown) throws IOException {
			// Fields are applied in list order, so a repeated name leaves the last value; unknown
			// names are ignored unless throwOnUnknown is set.
			for (ParsedField field : parsedFields) {
			switch(field.name){				
	case "_type":				
	this._type = field.stringValue;
				break;				
	case "_id":				
	this._id = field.stringValue;
				break;				
	case "created_at":				
	// created_at is a primitive int, so it defaults to 0 when absent and cannot be told apart from
	// an explicit 0.
	this.createdAt = field.intValue;
				break;				
	case "title":				
	this.title = field.stringValue;
				break;				
	case "message":				
	this.message = field.stringValue;
				break;
					default:{
					if(throwOnUnknown) {
					throw new IOException("Unknown field " + field.name + " on type Tik::ApiModel::EventPushNotification");
					}
				}
			}			
		}//end of for		
	}//end of method

	
	
	/**
	 * Null strings are omitted from the output, but created_at is always written, as 0 when never
	 * set.
	 */
	public void writeJsonAttributes(JsonGenerator json, FastJsonParser parser) throws IOException {	
	if (_type != null) {
json.writeStringField("_type", _type);
}
	if (_id != null) {
json.writeStringField("_id", _id);
}
	json.writeNumberField("created_at", createdAt);
	if (title != null) {
json.writeStringField("title", title);
}
	if (message != null) {
json.writeStringField("message", message);
}
	}//end of method

	@Override
	public <T extends IModel> T deepCopy() {
// Strings are immutable and the int is a value, so copying the references gives a fully
// independent copy.
EventPushNotification result = new EventPushNotification();
		result.set_type(_type);		
		result.set_id(_id);		
		result.setCreatedAt(createdAt);		
		result.setTitle(title);		
		result.setMessage(message);		
		return (T) result;
	}

	
	@Override
	public Map<String, Object> primitiveAttributesMap() {
		// Mirrors writeJsonAttributes: null strings are left out and created_at is always present,
		// boxed as an Integer.
		Map<String, Object> result = new HashMap<String, Object>();
	if (_type != null) {
		result.put("_type", _type);
	}
	if (_id != null) {
		result.put("_id", _id);
	}	
	result.put("created_at", new Integer(createdAt));
	if (title != null) {
		result.put("title", title);
	}
	if (message != null) {
		result.put("message", message);
	}
		return result;
	}

	
	@Override
	public boolean equals(Object o) {
	// Class check uses isInstance, so a subclass instance passed as o can compare equal to this
	// object but not the other way round.
	if (this == o) {
			return true;
		}		if (!getClass().isInstance(o)) {
			return false;
		}

		EventPushNotification that = (EventPushNotification) o;
		String this__type = _type;
		String that__type = that._type;
		// Two nulls count as equal; a null on one side and a value on the other do not.
		if (this__type == null && that__type != null) {
			return false;
		}
		if (this__type!= null && !this__type.equals(that__type)) {
			return false;
		}
		String this__id = _id;
		String that__id = that._id;
		if (this__id == null && that__id != null) {
			return false;
		}
		if (this__id!= null && !this__id.equals(that__id)) {
			return false;
		}
		// equals is overridden without hashCode in this class, so equal objects may hash
		// differently in hash-based collections.
		if(createdAt != that.createdAt) {
			return false;
		}
		String thistitle = title;
		String thattitle = that.title;
		if (thistitle == null && thattitle != null) {
			return false;
		}
		if (thistitle!= null && !thistitle.equals(thattitle)) {
			return false;
		}
		String thismessage = message;
		String thatmessage = that.message;
		if (thismessage == null && thatmessage != null) {
			return false;
		}
		if (thismessage!= null && !thismessage.equals(thatmessage)) {
			return false;
		}		
		return true;
	}
}
