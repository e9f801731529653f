/*
 * Holds an app's id, title, navigation, screen config, default push channel names and a tracking
 * flag, and moves them between parsed JSON fields, a JSON generator, a plain nested map and
 * independent copies. updateJsonAttributes fills the object from already-parsed fields.
 * writeJsonAttributes and primitiveAttributesMap emit the same snake_case keys, and deepCopy and
 * equals walk the same field set. The constructor presets _type to TypeName, which a parsed _type
 * field may later overwrite.
 */
package com.tickaroo.enterprisemodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractNavigation;
import com.tickaroo.apimodel.IScreenConfig;
import com.tickaroo.apimodel.android.ApiObject;
import com.tickaroo.enterprisemodel.IApp;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class App extends ApiObject implements IParsableModel, IApp {

	public static final long serialVersionUID = 0L;

	protected String _id;

	protected String title;

	protected IAbstractNavigation navigation;

	protected IScreenConfig config;

	protected String[] defaultPushChannels;

	/**
	 * Default value of _type; the unknown-field error message also uses it, even when parsing has
	 * replaced _type.
	 */
	public static final String TypeName = "Tik::EnterpriseModel::App";

	public App() {
		this._type = TypeName;
	}

	public String get_id() {
		return _id;
	}

	public void set_id(String new_id) {
		this._id = new_id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String new_title) {
		this.title = new_title;
	}

	public IAbstractNavigation getNavigation() {
		return navigation;
	}

	public void setNavigation(IAbstractNavigation new_navigation) {
		this.navigation = new_navigation;
	}

	public IScreenConfig getConfig() {
		return config;
	}

	public void setConfig(IScreenConfig new_config) {
		this.config = new_config;
	}

	public String[] getDefaultPushChannels() {
		return defaultPushChannels;
	}

	public void setDefaultPushChannels(String[] new_defaultPushChannels) {
		this.defaultPushChannels = new_defaultPushChannels;
	}

	/**
	 * Starts false, so an object that never receives this field still copies, maps and serializes
	 * it as false.
	 */
	protected boolean trackingAtInternetActive = false;

	public boolean getTrackingAtInternetActive() {
		return trackingAtInternetActive;
	}

	public void setTrackingAtInternetActive(boolean new_trackingAtInternetActive) {
		this.trackingAtInternetActive = new_trackingAtInternetActive;
	}

	/**
	 * Applies each parsed field by its JSON key. When a key repeats, the later one wins, and
	 * fields missing from the list keep their current values. Unknown keys throw IOException only
	 * when _fail is true; otherwise they are skipped.
	 */
	public void updateJsonAttributes(List<ParsedField> _f, boolean _fail) throws IOException {
		for (ParsedField field : _f) {
			switch (field.name) {
				case "_id":
					this._id = field.stringValue;
					break;
				case "title":
					this.title = field.stringValue;
					break;
				case "navigation":
					this.navigation = (IAbstractNavigation) field.objectValue;
					break;
				case "config":
					this.config = (IScreenConfig) field.objectValue;
					break;
				case "default_push_channels":
					// Sizes a String array to the parsed list and copies into it, so a list of two
					// channel names gives an array of length 2. listValue must be non-null here,
					// and its elements must be Strings or toArray throws ArrayStoreException.
					this.defaultPushChannels = new String[field.listValue.size()];
					field.listValue.toArray(this.defaultPushChannels);
					break;
				case "_type":
					this._type = field.stringValue;
					break;
				case "tracking_at_internet_active":
					this.trackingAtInternetActive = field.booleanValue;
					break;
				default:
					if (_fail) {
						throw new IOException(
								"Unknown field " + field.name + " on type " + TypeName);
					}
					break;
			}
		}
	}

	/**
	 * Writes only name/value pairs with no braces, so the caller must already have opened a JSON
	 * object on _g. Null fields are omitted, nested objects and the channel array go through _p,
	 * and the boolean is always written.
	 */
	public void writeJsonAttributes(JsonGenerator _g, FastJsonParser _p)
			throws IOException {
		if (this._type != null) {
			_g.writeStringField("_type", this._type);
		}
		if (this._id != null) {
			_g.writeStringField("_id", this._id);
		}
		if (this.title != null) {
			_g.writeStringField("title", this.title);
		}
		if (this.navigation != null) {
			_g.writeFieldName("navigation");
			_p.serializeObject(_g, this.navigation);
		}
		if (this.config != null) {
			_g.writeFieldName("config");
			_p.serializeObject(_g, this.config);
		}
		if (this.defaultPushChannels != null) {
			_g.writeFieldName("default_push_channels");
			_p.serializeArray(_g, this.defaultPushChannels);
		}
		_g.writeBooleanField("tracking_at_internet_active", this.trackingAtInternetActive);
	}

	/**
	 * Strings are shared because they are immutable. Navigation and config are copied through
	 * their own deepCopy only when they are IModel instances; otherwise that field stays null in
	 * the copy. The channel array is rebuilt element by element, so the two objects do not share
	 * it.
	 */
	public <T extends IModel> T deepCopy() {
		App _copy = new App();
		_copy.set_type(this._type);
		_copy.set_id(this._id);
		_copy.setTitle(this.title);
		if (navigation != null && navigation instanceof IModel) {
			_copy.setNavigation((IAbstractNavigation) ((IModel) navigation).deepCopy());
		}
		if (config != null && config instanceof IModel) {
			_copy.setConfig((IScreenConfig) ((IModel) config).deepCopy());
		}
		if (defaultPushChannels != null) {
			String[] defaultPushChannels_dcpy = new String[defaultPushChannels.length];
			for (int i = 0; i < defaultPushChannels.length; i++) {
				defaultPushChannels_dcpy[i] = defaultPushChannels[i];
			}
			_copy.setDefaultPushChannels(defaultPushChannels_dcpy);
		}
		_copy.setTrackingAtInternetActive(this.trackingAtInternetActive);
		return (T) _copy;
	}

	/**
	 * Produces the same keys as the JSON output, turning navigation and config into their own maps
	 * and the channel array into a List.
	 */
	public Map<String, Object> primitiveAttributesMap() {
		Map<String, Object> _ret = new HashMap<>();
		if (this._type != null) {
			_ret.put("_type", this._type);
		}

		if (this._id != null) {
			_ret.put("_id", this._id);
		}
		if (this.title != null) {
			_ret.put("title", this.title);
		}
		if (this.navigation != null) {
			_ret.put("navigation", this.navigation.primitiveAttributesMap());
		}
		if (this.config != null) {
			_ret.put("config", this.config.primitiveAttributesMap());
		}
		// An empty channel array is left out here, while writeJsonAttributes still writes it as an
		// empty JSON array.
		if (this.defaultPushChannels != null && this.defaultPushChannels.length > 0) {
			List<Object> _l = new ArrayList<>();
			for (int i = 0; i < this.defaultPushChannels.length; i++) {
				_l.add(this.defaultPushChannels[i]);
			}
			_ret.put("default_push_channels", _l);
		}
		_ret.put("tracking_at_internet_active", new Boolean(this.trackingAtInternetActive));
		return _ret;
	}

	/**
	 * Compares field by field, treating two nulls as equal and returning false at the first
	 * mismatch. o passes the type check when it is an instance of this object's runtime class or
	 * of a subclass.
	 */
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!this.getClass().isInstance(o)) {
			return false;
		}
		App _otherApp = (App) o;
		if (this._type == null && _otherApp._type != null) {
			return false;
		}
		if (this._type != null) {
			if (!this._type.equals(_otherApp._type)) {
				return false;
			}
		}
		if (this._id == null && _otherApp._id != null) {
			return false;
		}
		if (this._id != null) {
			if (!this._id.equals(_otherApp._id)) {
				return false;
			}
		}
		if (this.title == null && _otherApp.title != null) {
			return false;
		}
		if (this.title != null) {
			if (!this.title.equals(_otherApp.title)) {
				return false;
			}
		}
		if (this.navigation == null && _otherApp.navigation != null) {
			return false;
		}
		if (this.navigation != null) {
			if (!this.navigation.equals(_otherApp.navigation)) {
				return false;
			}
		}
		if (this.config == null && _otherApp.config != null) {
			return false;
		}
		if (this.config != null) {
			if (!this.config.equals(_otherApp.config)) {
				return false;
			}
		}
		// Exactly one null array means unequal. With both present, the lengths must match first (2
		// versus 3 channels returns false), then elements are compared in order.
		if (this.defaultPushChannels == null && _otherApp.defaultPushChannels != null ||
				this.defaultPushChannels != null && _otherApp.defaultPushChannels == null) {
			return false;
		}
		if (this.defaultPushChannels != null && _otherApp.defaultPushChannels != null) {
			if (this.defaultPushChannels.length != _otherApp.defaultPushChannels.length) {
				return false;
			}
			for (int i = 0; i < this.defaultPushChannels.length; i++) {
				if ((Object) this.defaultPushChannels[i] instanceof IModel) {
					if (!((IModel) (Object) this.defaultPushChannels[i])
							.equals(_otherApp.defaultPushChannels[i])) {
						return false;
					}
				} else {
					if (!this.defaultPushChannels[i].equals(_otherApp.defaultPushChannels[i])) {
						return false;
					}
				}
			}
		}
		if (this.trackingAtInternetActive != _otherApp.trackingAtInternetActive) {
			return false;
		}

		return true;
	}

}
