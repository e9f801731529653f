/*
 * Represents an API client record with a name, a list of origin strings and a nested client
 * config, plus an inherited _type and _id. updateJsonAttributes reads these from a parsed field
 * list, and writeJsonAttributes writes them back, handing the origins array and the config object
 * to the parser for serialization. primitiveAttributesMap nests the config's own attribute map,
 * whereas deepCopy copies the config only when it is an IModel. The constructor sets _type to
 * TypeName.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IApiClient;
import com.tickaroo.apimodel.IApiClientConfig;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ApiClient extends AbstractResource implements IParsableModel, IApiClient {
	public static final long serialVersionUID = 0;
	public static final String TypeName = "Tik::ApiModel::ApiClient";

	protected String name;
	protected String[] origins;
	protected IApiClientConfig config;

	public ApiClient() {
		this._type = TypeName;
	}

	public String getName() {
		return this.name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String[] getOrigins() {
		return this.origins;
	}

	public void setOrigins(String[] origins) {
		this.origins = origins;
	}

	public IApiClientConfig getConfig() {
		return this.config;
	}

	public void setConfig(IApiClientConfig config) {
		this.config = config;
	}

	@Override
	public void updateJsonAttributes(List<ParsedField> fields, boolean strict) throws IOException {
		// Only _type, _id, name, origins and config are recognised; any other key throws in strict
		// mode and is skipped otherwise, and later duplicates overwrite earlier ones.
		for (ParsedField field : fields) {
			switch (field.name) {
				case "_type":
					_type = field.stringValue;
					break;
				case "_id":
					_id = field.stringValue;
					break;
				case "name":
					name = field.stringValue;
					break;
				case "origins":
					origins = new String[field.listValue.size()];
					field.listValue.toArray(origins);
					break;
				case "config":
					// The parsed object is cast directly, so a value that is not an
					// IApiClientConfig raises ClassCastException.
					config = (IApiClientConfig)field.objectValue;
					break;
				default:
					if (strict) throw new IOException("Unknown field " + field.name +" on type " + TypeName);
			}
		}
	}

	@Override
	public void writeJsonAttributes(JsonGenerator generator, FastJsonParser parser) throws IOException {
		if (_type != null) generator.writeStringField("_type", _type);
		if (_id != null) generator.writeStringField("_id", _id);
		if (this.name != null) generator.writeStringField("name", this.name);
		// A null origins array writes no key, but an empty one is still serialized.
		if (origins != null) {
			generator.writeFieldName("origins");
			parser.serializeArray(generator, origins);
		}
		if (this.config != null) {
			generator.writeFieldName("config");
			parser.serializeObject(generator, this.config);
		}
	}

	@Override
	public <T extends IModel> T deepCopy() {
		ApiClient copy = new ApiClient();
		
		copy.set_type(this._type);
		copy.set_id(this._id);
		copy.setName(this.name);
		// The origins array is rebuilt at the same length so the copy's slots can change
		// independently; the String elements are shared.
		if (origins != null) {
			String[] originsCopy = new String[origins.length];
			for (int i = 0; i < origins.length; i++) {
				String item = origins[i];
				originsCopy[i] = item;
			}
			copy.setOrigins(originsCopy);
		}
		// The config is deep-copied through IModel; if it is null or not an IModel the copy's
		// config stays null.
		if (this.config != null && this.config instanceof IModel) {
			copy.setConfig((IApiClientConfig)((IModel)this.config).deepCopy());
		}
		return (T)copy;
	}

	@Override
	public Map<String, Object> primitiveAttributesMap() {
		HashMap<String, Object> propertyMap = new HashMap<>();
		if (_type != null) propertyMap.put("_type", _type);
		if (_id != null) propertyMap.put("_id", _id);
		if (this.name != null) propertyMap.put("name", this.name);
		// Null and zero-length origins both omit the key.
		if (origins != null && origins.length > 0) {
			List<Object> list_origins = new ArrayList<>();
			for (int i = 0; i < origins.length; i++) {
				String item = origins[i];
				list_origins.add(item);
			}
			propertyMap.put("origins", list_origins);
		}
		// Unlike the string list, config contributes its own nested attribute map rather than the
		// object itself.
		if (this.config != null) propertyMap.put("config", this.config.primitiveAttributesMap());
		return propertyMap;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		// isInstance rejects null, so equals(null) returns false; subclass instances are accepted.
		if (!this.getClass().isInstance(o)) {
			return false;
		}
		ApiClient that = (ApiClient)o;
		if (this._type == null && that._type != null) {
			return false;
		}
		if (this._type != null && !this._type.equals(that._type)) {
			return false;
		}
		if (this._id == null && that._id != null) {
			return false;
		}
		if (this._id != null && !this._id.equals(that._id)) {
			return false;
		}
			if (this.name == null && that.name != null) {
				return false;
			}
			if (this.name != null && !this.name.equals(that.name)) {
				return false;
			}
		if (this.origins == null && that.origins != null ||
		    this.origins != null && that.origins == null) {
			return false;
		}
		// Origins must match in length and pairwise in order, each pair compared with
		// String.equals.
		if (this.origins != null && that.origins != null) {
			if (this.origins.length != that.origins.length) {
				return false;
			}
			for (int i = 0; i < this.origins.length; i++) {
				String thisItem = this.origins[i];
				String thatItem = that.origins[i];
				if ((Object)thisItem instanceof IModel) {
					if (!((IModel)(Object)thisItem).equals(thatItem)) {
						return false;
					}
				} else if (!thisItem.equals(thatItem)) {
					return false;
				}
			}
		}
			if (this.config == null && that.config != null) {
				return false;
			}
			// config equality is delegated to the config object's own equals.
			if (this.config != null && !this.config.equals(that.config)) {
				return false;
			}
		return true;
	}
}
