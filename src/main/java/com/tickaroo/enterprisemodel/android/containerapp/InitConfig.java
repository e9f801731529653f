package com.tickaroo.enterprisemodel.android.containerapp;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.enterprisemodel.android.AbstractModel;
import com.tickaroo.enterprisemodel.containerapp.ICredentials;
import com.tickaroo.enterprisemodel.containerapp.IInitConfig;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Config model with a name, a nested credentials object and two store URLs; any attribute may be
 * null and is then omitted from output.
 */
public class InitConfig extends AbstractModel implements IParsableModel, IInitConfig {

	public static final String TypeName = "Tik::EnterpriseModel::ContainerApp::InitConfig";

	public static final long serialVersionUID = 0;

	// Here are the attributes
	protected String name;
	protected ICredentials credentials;
	protected String iosStoreUrl;
	protected String androidStoreUrl;

	public InitConfig () {
		_type = TypeName;
	}

	@Override
	public String getName() {
		return this.name;
	}

	@Override
	public void setName(final String name) {
		this.name = name;
	}

	@Override
	public ICredentials getCredentials() {
		return this.credentials;
	}

	@Override
	public void setCredentials(final ICredentials credentials) {
		this.credentials = credentials;
	}

	@Override
	public String getIosStoreUrl() {
		return this.iosStoreUrl;
	}

	@Override
	public void setIosStoreUrl(final String iosStoreUrl) {
		this.iosStoreUrl = iosStoreUrl;
	}

	@Override
	public String getAndroidStoreUrl() {
		return this.androidStoreUrl;
	}

	@Override
	public void setAndroidStoreUrl(final String androidStoreUrl) {
		this.androidStoreUrl = androidStoreUrl;
	}

	@Override
	public void updateJsonAttributes(final List<ParsedField> fields, boolean logUnknownJsonFields) throws IOException {
		// iterate over all fields and assign them one by one
		for (ParsedField field: fields) {
			switch (field.name) {
			// if it is the type attribute
			case "_type":
				// A "_type" value in the input replaces the TypeName set by the constructor.
				this._type = field.stringValue;
				// Or if it is the "name" attribute
			break;	case "name":
				this.name = field.stringValue;
				// Or if it is the "credentials" attribute
			break;	case "credentials":
				this.credentials = (ICredentials) field.objectValue;
				// Or if it is the "ios_store_url" attribute
			break;	case "ios_store_url":
				this.iosStoreUrl = field.stringValue;
				// Or if it is the "android_store_url" attribute
			break;	case "android_store_url":
				this.androidStoreUrl = field.stringValue;
			// Unknown keys are ignored unless logUnknownJsonFields is set, which makes them fail
			// with an IOException.
			break;	default:
					if (logUnknownJsonFields) {
						throw new IOException("Unknown field " + field.name + " on type "  + TypeName);
					}
			}
		}
	}

	@Override
	public void writeJsonAttributes(final JsonGenerator generator, final FastJsonParser fastJsonParser) throws IOException {
		if (_type != null) {
			// If there is an existing "_type" field
			generator.writeStringField("_type", this._type);
		}
		if (this.name != null) {
			// If there is an existing "name" field
			generator.writeStringField("name", this.name);
		}
		// Credentials are a nested object, so the field name is written first and the fast parser
		// writes the object body after it.
		if (this.credentials != null) {
			// If there is an existing "credentials" field
			generator.writeFieldName("credentials");
			fastJsonParser.serializeObject(generator, this.credentials);
		}
		if (this.iosStoreUrl != null) {
			// If there is an existing "ios_store_url" field
			generator.writeStringField("ios_store_url", this.iosStoreUrl);
		}
		if (this.androidStoreUrl != null) {
			// If there is an existing "android_store_url" field
			generator.writeStringField("android_store_url", this.androidStoreUrl);
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T extends IModel> T deepCopy() { // NOSONAR
		InitConfig other = new InitConfig();
		other.set_type(this._type);
		other.setName(this.name);
		// The copy gets credentials only when they are also an IModel; otherwise its credentials
		// stay null instead of sharing the reference.
		if (this.credentials != null && this.credentials instanceof IModel) {
			other.setCredentials((ICredentials) ((IModel) this.credentials).deepCopy()); //NOSONAR
		}
		other.setIosStoreUrl(this.iosStoreUrl);
		other.setAndroidStoreUrl(this.androidStoreUrl);

		return (T)other;
	}

	@Override
	public Map<String, Object> primitiveAttributesMap() {
		HashMap<String, Object> map = new HashMap<String, Object>();
		if (_type != null) {
			map.put("_type", _type);
		}
		if (this.name != null) {
			map.put("name", this.name);
		}
		// Credentials become a nested map rather than the object itself, so the result holds only
		// maps and primitive values.
		if (this.credentials != null) {
			map.put("credentials", this.credentials.primitiveAttributesMap());
		}
		if (this.iosStoreUrl != null) {
			map.put("ios_store_url", this.iosStoreUrl);
		}
		if (this.androidStoreUrl != null) {
			map.put("android_store_url", this.androidStoreUrl);
		}

		return map;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		// Subclass instances pass this check, so equality may not be symmetric with a subclass
		// that overrides equals.
		if (!getClass().isInstance(obj)) {
			return false;
		}
		InitConfig other = (InitConfig) obj;

		// check _type for equality
		if (this._type == null && other._type != null) {
			return false;
		}
		if (this._type != null && !this._type.equals(other._type)) {
			return false;
		}
		// check name for equality
		if (this.name == null && other.name != null) {
			return false;
		}
		if (this.name != null && !this.name.equals(other.name)) {
			return false;
		}
		// check credentials for equality
		if (this.credentials == null && other.credentials != null) {
			return false;
		}
		// Compares with the credentials' own equals, so the result depends on how that type
		// defines equality.
		if (this.credentials != null && !this.credentials.equals(other.credentials)) {
			return false;
		}
		// check iosStoreUrl for equality
		if (this.iosStoreUrl == null && other.iosStoreUrl != null) {
			return false;
		}
		if (this.iosStoreUrl != null && !this.iosStoreUrl.equals(other.iosStoreUrl)) {
			return false;
		}
		// check androidStoreUrl for equality
		if (this.androidStoreUrl == null && other.androidStoreUrl != null) {
			return false;
		}
		if (this.androidStoreUrl != null && !this.androidStoreUrl.equals(other.androidStoreUrl)) {
			return false;
		}

		// all compared, return true
		return true;
	}

}
