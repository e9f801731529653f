/*
 * Carries three optional string ids next to the `_type` tag. updateJsonAttributes maps the
 * snake_case JSON names onto the fields. writeJsonAttributes and primitiveAttributesMap emit the
 * same names, skipping null fields, so a missing id stays absent instead of becoming JSON null.
 * deepCopy passes each value through its setter. equals compares all four fields, treating null as
 * equal only to null.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.ICreateTickerRef;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CreateTickerRef extends AbstractRef implements IParsableModel, ICreateTickerRef {

	public static final String TypeName = "Tik::ApiModel::CreateTickerRef";
	public static final long serialVersionUID = 0L;


	public CreateTickerRef() {
		super();
		this._type = TypeName;
	}

	@Override
	public <T extends IModel> T deepCopy() {
		CreateTickerRef copyModel = new CreateTickerRef();

		copyModel.set_type(_type);
		// Strings are immutable, so sharing the references still gives a copy that cannot be
		// changed through the original.
		copyModel.setSportstypeId(sportstypeId );
		copyModel.setCustomTemplateId(customTemplateId );
		copyModel.setOrganizationId(organizationId );

		return (T) copyModel;
	}

	@Override
	public Map<String, Object> primitiveAttributesMap() {
		HashMap<String, Object> map = new HashMap<String, Object>();

		// Only non-null values become entries. For example, a fresh instance with only
		// organizationId set to "5" yields just `_type` and `organization_id`.
		if (_type != null) {
			map.put("_type", _type);
		}
		if (sportstypeId != null) {
			map.put("sportstype_id", sportstypeId);
		}
		if (customTemplateId != null) {
			map.put("custom_template_id", customTemplateId);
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
			// Fields are assigned in list order, so a name that appears twice keeps its last
			// value. Names not matched below are skipped unless strict is true.
			switch (parsedField.name) {
			case "_type":
				this._type = parsedField.stringValue;
				break;
			case "sportstype_id":
				sportstypeId = parsedField.stringValue;
				break;
			case "custom_template_id":
				customTemplateId = parsedField.stringValue;
				break;
			case "organization_id":
				organizationId = parsedField.stringValue;
				break;
			default:
				if (strict) {
					// The message names the JSON type tag, not the Java class, which ties the
					// failure to the input being parsed.
					throw new IOException("Unknown field " + parsedField.name + " on type Tik::ApiModel::CreateTickerRef");
				}
			}
		}
	}

	@Override
	public void writeJsonAttributes(JsonGenerator gen, FastJsonParser serializer) throws IOException {
		if (_type != null) {
			gen.writeStringField("_type", _type);
		}
		if (sportstypeId != null) {
			gen.writeStringField("sportstype_id", sportstypeId);
		}
		if (customTemplateId != null) {
			gen.writeStringField("custom_template_id", customTemplateId);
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
		// isInstance also accepts subclasses of this runtime class, so the check is not symmetric
		// across different classes.
		if (!getClass().isInstance(obj)) {
			return false;
		}

		CreateTickerRef other = (CreateTickerRef) obj;

		// Each pair of checks handles one field. A null field against a non-null one fails the
		// first check. A non-null field against null fails the second, because String.equals(null)
		// is false.
		if ((_type == null) && (other._type != null)) {
			return false;
		}
		if (_type != null && !_type.equals(other._type)) {
			return false;
		}
		if ((sportstypeId == null) && (other.sportstypeId != null)) {
			return false;
		}
		if (sportstypeId != null && !sportstypeId.equals(other.sportstypeId)) {
			return false;
		}
		if ((customTemplateId == null) && (other.customTemplateId != null)) {
			return false;
		}
		if (customTemplateId != null && !customTemplateId.equals(other.customTemplateId)) {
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
	 * Held exactly as parsed or set; nothing here checks their format or whether they are empty.
	 */
	protected String sportstypeId;
	protected String customTemplateId;
	protected String organizationId;

	@Override
	public String getSportstypeId() {
		return sportstypeId;
	}

	@Override
	public void setSportstypeId(String sportstypeId) {
		this.sportstypeId = sportstypeId;
	}

	@Override
	public String getCustomTemplateId() {
		return customTemplateId;
	}

	@Override
	public void setCustomTemplateId(String customTemplateId) {
		this.customTemplateId = customTemplateId;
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
