/*
 * Holds a support phone number and email address as a typed model and converts them to and from
 * JSON. When parsed, each incoming field is routed by its snake_case key into the matching
 * camelCase field. Serialization, the primitive map and equality use the same set of fields,
 * including the inherited _type tag. Null values are left out of both the JSON output and the map.
 */
package com.tickaroo.enterprisemodel.android.wizard;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.enterprisemodel.android.AbstractModel;
import com.tickaroo.enterprisemodel.wizard.ISupportContact;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SupportContact extends AbstractModel implements IParsableModel, ISupportContact {

	/**
	 * The constructor writes this into _type, and it also appears in the unknown-field error
	 * message.
	 */
	public static final String TypeName = "Tik::EnterpriseModel::Wizard::SupportContact";

	public static final long serialVersionUID = 0;

	// Here are the attributes
	protected String supportPhone;
	protected String supportEmail;

	public SupportContact () {
		// Setting _type here means a freshly built object serializes with its type tag even if no
		// setter is ever called.
		_type = TypeName;
	}

	@Override
	public String getSupportPhone() {
		return this.supportPhone;
	}

	@Override
	public void setSupportPhone(final String supportPhone) {
		this.supportPhone = supportPhone;
	}

	@Override
	public String getSupportEmail() {
		return this.supportEmail;
	}

	@Override
	public void setSupportEmail(final String supportEmail) {
		this.supportEmail = supportEmail;
	}

	@Override
	public void updateJsonAttributes(final List<ParsedField> fields, boolean logUnknownJsonFields) throws IOException {
		// iterate over all fields and assign them one by one
		for (ParsedField field: fields) {
			// Keys are the JSON names, so "support_phone" fills supportPhone; a key that appears
			// twice leaves the later value in place.
			switch (field.name) {
			// if it is the type attribute
			case "_type":
				this._type = field.stringValue;
				// Or if it is the "support_phone" attribute
			break;	case "support_phone":
				this.supportPhone = field.stringValue;
				// Or if it is the "support_email" attribute
			break;	case "support_email":
				this.supportEmail = field.stringValue;
			// Unknown keys throw only when logUnknownJsonFields is true; otherwise they are
			// silently skipped.
			break;	default:
					if (logUnknownJsonFields) {
						throw new IOException("Unknown field " + field.name + " on type "  + TypeName);
					}
			}
		}
	}

	@Override
	public void writeJsonAttributes(final JsonGenerator generator, final FastJsonParser fastJsonParser) throws IOException {
		// A null field is omitted rather than written as JSON null, so parsing the output back
		// leaves that field null.
		if (_type != null) {
			// If there is an existing "_type" field
			generator.writeStringField("_type", this._type);
		}
		if (this.supportPhone != null) {
			// If there is an existing "support_phone" field
			generator.writeStringField("support_phone", this.supportPhone);
		}
		if (this.supportEmail != null) {
			// If there is an existing "support_email" field
			generator.writeStringField("support_email", this.supportEmail);
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T extends IModel> T deepCopy() { // NOSONAR
		SupportContact other = new SupportContact();
		// _type is copied too, so a copy keeps any type value set by parsing; String fields are
		// immutable, so sharing them is enough for a deep copy.
		other.set_type(this._type);
		other.setSupportPhone(this.supportPhone);
		other.setSupportEmail(this.supportEmail);

		return (T)other;
	}

	@Override
	public Map<String, Object> primitiveAttributesMap() {
		// Keys match the JSON names, and a missing key means the field is null.
		HashMap<String, Object> map = new HashMap<String, Object>();
		if (_type != null) {
			map.put("_type", _type);
		}
		if (this.supportPhone != null) {
			map.put("support_phone", this.supportPhone);
		}
		if (this.supportEmail != null) {
			map.put("support_email", this.supportEmail);
		}

		return map;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		// isInstance returns false for null, so equals(null) is false; subclass instances also
		// pass this check.
		if (!getClass().isInstance(obj)) {
			return false;
		}
		SupportContact other = (SupportContact) obj;

		// check _type for equality
		if (this._type == null && other._type != null) {
			return false;
		}
		// With the check above, two null values count as equal, while null against non-null does
		// not.
		if (this._type != null && !this._type.equals(other._type)) {
			return false;
		}
		// check supportPhone for equality
		if (this.supportPhone == null && other.supportPhone != null) {
			return false;
		}
		if (this.supportPhone != null && !this.supportPhone.equals(other.supportPhone)) {
			return false;
		}
		// check supportEmail for equality
		if (this.supportEmail == null && other.supportEmail != null) {
			return false;
		}
		if (this.supportEmail != null && !this.supportEmail.equals(other.supportEmail)) {
			return false;
		}

		// all compared, return true
		return true;
	}

}
