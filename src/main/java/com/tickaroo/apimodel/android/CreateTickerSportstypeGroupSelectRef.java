/*
 * Holds `_type` and an optional organization id and moves them between parsed JSON fields, a
 * primitive map, JSON output and copies. The constructor presets `_type` to TypeName.
 * updateJsonAttributes reads `_type` and `organization_id`, while writeJsonAttributes and
 * primitiveAttributesMap emit them under the same names only when non-null. equals compares both
 * fields.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.ICreateTickerSportstypeGroupSelectRef;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CreateTickerSportstypeGroupSelectRef extends AbstractRef implements IParsableModel, ICreateTickerSportstypeGroupSelectRef {

	public static final String TypeName = "Tik::ApiModel::CreateTickerSportstypeGroupSelectRef";
	public static final long serialVersionUID = 0L;

	public CreateTickerSportstypeGroupSelectRef() {
		super();
		// Presetting the tag means a new, unparsed instance still writes `_type`.
		this._type = TypeName;
	}

	@Override
	public <T extends IModel> T deepCopy() {
		CreateTickerSportstypeGroupSelectRef copyModel = new CreateTickerSportstypeGroupSelectRef();

		copyModel.set_type(_type);
		// The id is an immutable String, so copying the reference is enough.
		copyModel.setOrganizationId(organizationId );

		return (T) copyModel;
	}

	@Override
	public Map<String, Object> primitiveAttributesMap() {
		HashMap<String, Object> map = new HashMap<String, Object>();

		if (_type != null) {
			map.put("_type", _type);
		}
		// A null id produces no entry, which matches writeJsonAttributes leaving the field out of
		// JSON.
		if (organizationId != null) {
			map.put("organization_id", organizationId);
		}

		return map;
	}

	@Override
	public void updateJsonAttributes(List<ParsedField> fields, boolean strict) throws IOException {

		// concrete assignment for all types
		for (ParsedField parsedField : fields) {
			// A field repeated in the list ends with its last value. Unknown names are ignored
			// when strict is false.
			switch (parsedField.name) {
			case "_type":
				this._type = parsedField.stringValue;
				break;
			case "organization_id":
				organizationId = parsedField.stringValue;
				break;
			default:
				if (strict) {
					throw new IOException("Unknown field " + parsedField.name + " on type Tik::ApiModel::CreateTickerSportstypeGroupSelectRef");
				}
			}
		}
	}

	@Override
	public void writeJsonAttributes(JsonGenerator gen, FastJsonParser serializer) throws IOException {
		if (_type != null) {
			gen.writeStringField("_type", _type);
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
		// A subclass instance passes this check, so equality across class boundaries depends on
		// which side equals is called on.
		if (!getClass().isInstance(obj)) {
			return false;
		}

		CreateTickerSportstypeGroupSelectRef other = (CreateTickerSportstypeGroupSelectRef) obj;

		if ((_type == null) && (other._type != null)) {
			return false;
		}
		if (_type != null && !_type.equals(other._type)) {
			return false;
		}
		// Null equals only null. For example, null against "7" returns false here, and "7" against
		// null returns false below.
		if ((organizationId == null) && (other.organizationId != null)) {
			return false;
		}
		if (organizationId != null && !organizationId.equals(other.organizationId)) {
			return false;
		}

		return true;
	}

	/**
	 * Defaults to null until set or parsed, and stays null if the input lacks `organization_id`.
	 */
	protected String organizationId;

	@Override
	public String getOrganizationId() {
		return organizationId;
	}

	@Override
	public void setOrganizationId(String organizationId) {
		this.organizationId = organizationId;
	}


}
