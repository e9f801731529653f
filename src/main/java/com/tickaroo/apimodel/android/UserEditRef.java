/*
 * Carries a user identifier in a JSON-mapped reference object. Parsing, writing, copying, the
 * attribute map and equality are all limited to the _type and user_id keys.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IUserEditRef;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserEditRef extends AbstractEditRef implements IParsableModel, IUserEditRef {

	
	public static final long serialVersionUID = 0;

	public static final String TypeName = "Tik::ApiModel::UserEditRef";

	public UserEditRef() {
		// Starts with the type tag so a new reference serializes its type; a parsed _type entry
		// overrides it.
		_type = TypeName;
	}

	protected String userId;

	@Override
	public String getUserId() {
		return userId;
	}
	@Override public void setUserId(String userId) {
		this.userId = userId;
	}

	/**
	 * Only user_id and _type are recognized, and a repeated key keeps its last value. Keys missing
	 * from the list leave the fields as they were.
	 */
	@Override
	public void updateJsonAttributes(List<ParsedField> fields, boolean failOnUnknownFields) throws IOException {
		for(ParsedField parsedField : fields)  {
			switch (parsedField.name) {
				case "user_id":
					userId = parsedField.stringValue;
					break;
				case "_type":
					_type = parsedField.stringValue;
					break;
				// In strict mode any other key throws an IOException; otherwise it is ignored.
				default:
					if(failOnUnknownFields) {
					   throw new IOException("Unknown field " +parsedField.name+ " on type "+ TypeName);
		            }
			}
		}
	}

	/**
	 * Null values are omitted, so a reference without a user id writes only its _type entry.
	 */
	@Override
	public void writeJsonAttributes(JsonGenerator jsonGenerator, FastJsonParser referencesParser) throws IOException {
		if(_type != null) {
			jsonGenerator.writeStringField("_type", _type);
		}
		if(userId != null) {
			jsonGenerator.writeStringField("user_id", userId);
		}
	}

	/**
	 * Copies both fields into a new instance through the setters; the cast target is chosen by the
	 * caller.
	 */
	@Override
	public <T extends IModel> T deepCopy() {
		UserEditRef copy = new UserEditRef();
		copy.set_type(this._type);
		copy.setUserId(this.userId);
		return (T) copy;
	}

	/**
	 * Example: a fresh instance with userId "42" maps to _type=TypeName and user_id="42". With
	 * userId null, only _type remains.
	 */
	@Override
	public Map<String, Object> primitiveAttributesMap() {

		Map<String, Object> map = new HashMap<>();

		if(_type != null) {
			map.put("_type", _type);
		}

		if(userId != null) {
			map.put("user_id", userId);
		}

		return map;
	}

	@Override
	public boolean equals(Object o) {
		if(this == o) {
			return true;
		}
		// Rejects null and objects that are not UserEditRef instances. After that, _type and
		// userId must each be null on both sides or equal.
		if(!(getClass().isInstance(o))) {
			return false;
		}
		UserEditRef other = (UserEditRef) o;
		if(_type == null && other._type != null) {
			return false;
		}
		if (_type != null && !_type.equals(other._type)) {
			return false;
		}
		if(userId == null && other.userId != null) {
			return false;
		}
		if (userId != null && !userId.equals(other.userId)) {
			return false;
		}		return true;
	}
}
