/*
 * Holds a user record with an id, name, email, external id and a nested image. It converts that
 * record between parsed JSON fields, Jackson output, a map of plain values and a copy. Each string
 * field is left out of output when null and compared with null-aware equals. The image is the only
 * nested model. Writing hands it to the parser, the map uses its own primitiveAttributesMap, and
 * copying uses its own deepCopy.
 */
package com.tickaroo.apimodel.android;

import com.tickaroo.apimodel.IImage;
import com.tickaroo.apimodel.IUser;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

@SuppressWarnings("serial")
public class User extends ApiObject implements IParsableModel, IUser {

	public static final long serialVersionUID = 0L;

	public static final String TypeName = "Tik::ApiModel::User";

	protected String _id;
	protected String username;
	protected String email;
	protected String extId;
	protected IImage image;

	/**
	 * Presets _type so an unparsed instance still carries its type name; a parsed "_type" replaces
	 * it.
	 */
	public User() {
		this._type = TypeName;
	}

	@Override
	public String get_id() {
		return _id;
	}

	@Override
	public void set_id(String _id) {
		this._id = _id;
	}

	@Override
	public String getUsername() {
		return username;
	}

	@Override
	public void setUsername(String username) {
		this.username = username;
	}

	@Override
	public String getEmail() {
		return email;
	}

	@Override
	public void setEmail(String email) {
		this.email = email;
	}

	@Override
	public String getExtId() {
		return extId;
	}

	@Override
	public void setExtId(String extId) {
		this.extId = extId;
	}

	@Override
	public IImage getImage() {
		return image;
	}

	@Override
	public void setImage(IImage image) {
		this.image = image;
	}

	@Override
	public void updateJsonAttributes(List<ParsedField> parsedFields, boolean forceProcessingForAllAttributes) throws java.io.IOException {
		// Names are applied in list order, so a repeated name keeps its last value and absent
		// names leave fields unchanged. Unknown names throw only when
		// forceProcessingForAllAttributes is true, and only after earlier fields in the list were
		// already assigned.
		for (ParsedField currentParsedField : parsedFields) {
			switch (currentParsedField.name) {
			case "_type":
				_type = currentParsedField.stringValue;
				break;
			case "_id":
				_id = currentParsedField.stringValue;
				break;
			case "username":
				username = currentParsedField.stringValue;
				break;
			case "email":
				email = currentParsedField.stringValue;
				break;
			case "ext_id":
				extId = currentParsedField.stringValue;
				break;
			case "image":
				// The parser must already have built the nested object. A non-null value that is
				// not an IImage fails here with ClassCastException, and a null objectValue clears
				// the image.
				image = (IImage) currentParsedField.objectValue;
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
		if (_type != null) {
			generator.writeStringField("_type", _type);
		}

		if (_id != null) {
			generator.writeStringField("_id", _id);
		}

		if (username != null) {
			generator.writeStringField("username", username);
		}

		if (email != null) {
			generator.writeStringField("email", email);
		}

		if (extId != null) {
			generator.writeStringField("ext_id", extId);
		}

		// The field name must be written before serializeObject so the nested object becomes the
		// value of the "image" key.
		if (image != null) {
			generator.writeFieldName("image");
			parser.serializeObject(generator, image);
		}

	}

	@SuppressWarnings("unchecked")
	@Override
	public <T extends IModel> T deepCopy() {
		User deepCopyModel = new User();

		deepCopyModel.set_type(this._type);

		deepCopyModel.set_id(this._id);

		deepCopyModel.setUsername(this.username);

		deepCopyModel.setEmail(this.email);

		deepCopyModel.setExtId(this.extId);

		// The image is copied only when it is an IModel. Otherwise the copy's image stays null, as
		// on any fresh User.
		if (this.image != null && this.image instanceof IModel) {
			deepCopyModel.setImage(this.image.deepCopy());
		}

		return (T) deepCopyModel;
	}

	@Override
	public java.util.Map<String, Object> primitiveAttributesMap() {
		java.util.Map<String, Object> retMap = new HashMap<String, Object>();
		if (_type != null) {
			retMap.put("_type", _type);
		}

		if (_id != null) {
			retMap.put("_id", _id);
		}

		if (username != null) {
			retMap.put("username", username);
		}

		if (email != null) {
			retMap.put("email", email);
		}

		if (extId != null) {
			retMap.put("ext_id", extId);
		}

		if (image != null) {
			// The image goes in as its own nested map rather than as the object, so the map holds
			// no live reference to it.
			retMap.put("image", image.primitiveAttributesMap());
		}

		return retMap;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(this.getClass().isInstance(other))) {
			return false;
		}
		User otherModel = (User) other;

		if (_type == null && otherModel._type != null) {
			return false;
		}
		if (_type != null && !_type.equals(otherModel._type)) {
			return false;
		}
		if (_id == null && otherModel._id != null) {
			return false;
		}
		if (_id != null && !_id.equals(otherModel._id)) {
			return false;
		}
		if (username == null && otherModel.username != null) {
			return false;
		}
		if (username != null && !username.equals(otherModel.username)) {
			return false;
		}
		if (email == null && otherModel.email != null) {
			return false;
		}
		if (email != null && !email.equals(otherModel.email)) {
			return false;
		}
		if (extId == null && otherModel.extId != null) {
			return false;
		}
		if (extId != null && !extId.equals(otherModel.extId)) {
			return false;
		}
		// The image is compared through its own equals, so how deep that check goes depends on the
		// IImage implementation.
		if (image == null && otherModel.image != null) {
			return false;
		}
		if (image != null && !image.equals(otherModel.image)) {
			return false;
		}
		return true;
	}

}
