/*
 * Carries a `_type` tag plus an optional group string and organization id. The constructor presets
 * `_type`. updateJsonAttributes maps the JSON names `group` and `organization_id` onto the fields.
 * writeJsonAttributes and primitiveAttributesMap emit those names only for non-null values.
 * deepCopy copies the values through the setters, and equals compares all three fields.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.ICreateTickerSportstypeSelectRef;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CreateTickerSportstypeSelectRef extends AbstractRef implements IParsableModel, ICreateTickerSportstypeSelectRef {

	public static final String TypeName = "Tik::ApiModel::CreateTickerSportstypeSelectRef";
	public static final long serialVersionUID = 0L;


	public CreateTickerSportstypeSelectRef() {
		super();
		// Set after super() so every new instance carries its type tag before any parsing.
		this._type = TypeName;
	}

	@Override
	public <T extends IModel> T deepCopy() {
		CreateTickerSportstypeSelectRef copyModel = new CreateTickerSportstypeSelectRef();

		copyModel.set_type(_type);
		// Both values are immutable Strings, so the copy shares them without being linked to the
		// original.
		copyModel.setGroup(group );
		copyModel.setOrganizationId(organizationId );

		return (T) copyModel;
	}

	@Override
	public Map<String, Object> primitiveAttributesMap() {
		HashMap<String, Object> map = new HashMap<String, Object>();

		if (_type != null) {
			map.put("_type", _type);
		}
		// Null fields are left out. For example, group "a" with a null organizationId gives a map
		// holding only `_type` and `group`.
		if (group != null) {
			map.put("group", group);
		}
		if (organizationId != null) {
			map.put("organization_id", organizationId);
		}

		return map;
	}

	@Override
	public void updateJsonAttributes(List<ParsedField> fields, boolean strict) throws IOException {

		// concrete assignment for all types
		for (ParsedField parsedField : fields) {
			// Assignment follows list order, so later duplicates overwrite earlier ones. Strict
			// mode turns an unknown name into an IOException partway through the loop.
			switch (parsedField.name) {
			case "_type":
				this._type = parsedField.stringValue;
				break;
			case "group":
				group = parsedField.stringValue;
				break;
			case "organization_id":
				organizationId = parsedField.stringValue;
				break;
			default:
				if (strict) {
					throw new IOException("Unknown field " + parsedField.name + " on type Tik::ApiModel::CreateTickerSportstypeSelectRef");
				}
			}
		}
	}

	@Override
	public void writeJsonAttributes(JsonGenerator gen, FastJsonParser serializer) throws IOException {
		// The same null checks as primitiveAttributesMap keep JSON output and the map in step.
		if (_type != null) {
			gen.writeStringField("_type", _type);
		}
		if (group != null) {
			gen.writeStringField("group", group);
		}
		if (organizationId != null) {
			gen.writeStringField("organization_id", organizationId);
		}
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		// Subclass instances pass this check, which makes equality one-sided between different
		// classes.
		if (!getClass().isInstance(obj)) {
			return false;
		}

		CreateTickerSportstypeSelectRef other = (CreateTickerSportstypeSelectRef) obj;

		if ((_type == null) && (other._type != null)) {
			return false;
		}
		if (_type != null && !_type.equals(other._type)) {
			return false;
		}
		// A null field matches only a null field. When both are non-null, the two values are
		// compared with String.equals.
		if ((group == null) && (other.group != null)) {
			return false;
		}
		if (group != null && !group.equals(other.group)) {
			return false;
		}
		if ((organizationId == null) && (other.organizationId != null)) {
			return false;
		}
		if (organizationId != null && !organizationId.equals(other.organizationId)) {
			return false;
		}

		return true;
	}

	/**
	 * Free-form text taken straight from JSON; nothing here restricts its values.
	 */
	protected String group;
	protected String organizationId;

	@Override
	public String getGroup() {
		return group;
	}

	@Override
	public void setGroup(String group) {
		this.group = group;
	}

	@Override
	public String getOrganizationId() {
		return organizationId;
	}

	@Override
	public void setOrganizationId(String organizationId) {
		this.organizationId = organizationId;
	}


}
