/*
 * Holds a profile header's image, title, subtitle, meta info entries, latitude, longitude and id,
 * and converts it to and from JSON through the shared parser model. A parser hands
 * updateJsonAttributes a list of already decoded fields, which it copies into the matching
 * members. writeJsonAttributes sends the non-null members back out through a JsonGenerator, using
 * the parser for the nested image and the meta info array. deepCopy, primitiveAttributesMap and
 * equals walk the same members, so a new member has to be added to all five methods for it to
 * round-trip and compare.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IDefaultProfileHeader;
import com.tickaroo.apimodel.IGeocodeable;
import com.tickaroo.apimodel.IImage;
import com.tickaroo.apimodel.IProfileHeaderMetaInfo;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DefaultProfileHeader extends ApiObject implements IParsableModel, IDefaultProfileHeader, IGeocodeable {

	/**
	 * Set into _type by the constructor and quoted in the strict-mode error message; a parsed
	 * "_type" field replaces it.
	 */
	public static final String TypeName = "Tik::ApiModel::DefaultProfileHeader";
	public static final long serialVersionUID = 0L;
	protected IImage image;
	protected String title;
	protected String subtitle;
	protected IProfileHeaderMetaInfo[] metaInfos;
	/**
	 * Coordinates are kept as strings and copied to and from JSON unchanged, with no numeric
	 * check.
	 */
	protected String lat;
	protected String lng;
	protected String _id;

	public DefaultProfileHeader() {
		_type = TypeName;

	}

	@Override
	public String getLat() {
		return lat;
	}

	@Override
	public void setLat(String lat) {
		this.lat = lat;
	}

	@Override
	public String getLng() {
		return lng;
	}

	@Override
	public void setLng(String lng) {
		this.lng = lng;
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
	public IImage getImage() {
		return image;
	}

	@Override
	public void setImage(IImage image) {
		this.image = image;
	}

	@Override
	public String getTitle() {
		return title;
	}

	@Override
	public void setTitle(String title) {
		this.title = title;
	}

	@Override
	public String getSubtitle() {
		return subtitle;
	}

	@Override
	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}

	@Override
	public IProfileHeaderMetaInfo[] getMetaInfos() {
		return metaInfos;
	}

	@Override
	public void setMetaInfos(IProfileHeaderMetaInfo[] metaInfos) {
		this.metaInfos = metaInfos;
	}
	

	/**
	 * Fields are applied in list order, so a name that appears twice keeps its last value. Unknown
	 * names are skipped unless strict is true, when the first one throws an IOException after the
	 * earlier fields have already been set.
	 */
	@Override
	public void updateJsonAttributes(List<ParsedField> fields, boolean strict) throws IOException {

		for (ParsedField field : fields) {
			switch (field.name) {
			case "_type":
				this._type = field.stringValue;
				break;
			case "lat":
				this.lat = field.stringValue;
				break;
			case "lng":
				this.lng = field.stringValue;
				break;
			case "_id":
				this._id = field.stringValue;
				break;
			case "image":
				// The cast needs the parser to have built an IImage for this field; any other
				// object type throws ClassCastException here.
				this.image = (IImage) field.objectValue;
				break;
			case "title":
				this.title = field.stringValue;
				break;
			case "subtitle":
				this.subtitle = field.stringValue;
				break;
			case "meta_infos":
				// The list is copied into an array of its own size, e.g. three parsed entries give
				// a length-3 array; an element that is not an IProfileHeaderMetaInfo makes toArray
				// throw ArrayStoreException.
				metaInfos = new IProfileHeaderMetaInfo[field.listValue.size()];
				field.listValue.toArray(metaInfos);
				break;
			default:
				if (strict) {
					throw new IOException(
							"Unknown field " + field.name + " on type Tik::ApiModel::DefaultProfileHeader");
				}
				break;
			}
		}

	}

	/**
	 * Each member is written only when non-null, so an omitted member parses back as null; the
	 * keys match the names updateJsonAttributes accepts, including the snake_case meta_infos.
	 */
	@Override
	public void writeJsonAttributes(JsonGenerator jw, FastJsonParser parser) throws IOException {

		if (_type != null) {
			jw.writeStringField("_type", _type);
		}

		if (lat != null) {
			jw.writeStringField("lat", lat);
		}
		if (lng != null) {
			jw.writeStringField("lng", lng);
		}
		if (_id != null) {
			jw.writeStringField("_id", _id);
		}
		if (image != null) {
			jw.writeFieldName("image");
			parser.serializeObject(jw, image);
		}
		if (title != null) {
			jw.writeStringField("title", title);
		}
		if (subtitle != null) {
			jw.writeStringField("subtitle", subtitle);
		}
		if (metaInfos != null) {
			jw.writeFieldName("meta_infos");
			parser.serializeArray(jw, metaInfos);
		}

	}

	@Override
	@SuppressWarnings("unchecked")
	public <T extends IModel> T deepCopy() {
		DefaultProfileHeader newObj = new DefaultProfileHeader();
		// Copies this object's _type over the one the constructor set, even when it is null.
		newObj.set_type(_type);
		newObj.setLat(lat);
		newObj.setLng(lng);
		newObj.set_id(_id);
		// The image is deep-copied only when it is an IModel; otherwise the copy keeps no image.
		if (image != null) {
			if (image instanceof IModel) {
				newObj.setImage((IImage) image.deepCopy());
			}
		}
		newObj.setTitle(title);
		newObj.setSubtitle(subtitle);
		if (metaInfos != null) {
			// The new array holds the same element references, so both objects share their meta
			// info entries but can replace slots independently.
			IProfileHeaderMetaInfo[] tmpmetaInfos = new IProfileHeaderMetaInfo[metaInfos.length];
			for (int i = 0; i < metaInfos.length; i++) {

				tmpmetaInfos[i] = metaInfos[i];

			}
			newObj.setMetaInfos(tmpmetaInfos);
		}
		
		return (T) newObj;

	}

	@Override
	public Map<String, Object> primitiveAttributesMap() {
		// Null members are left out of the map, and the image becomes its own nested map.
		Map<String, Object> m = new HashMap<String, Object>();
		if (_type != null) {
			m.put("_type", _type);
		}
		if (lat != null) {
			m.put("lat", lat);
		}
		if (lng != null) {
			m.put("lng", lng);
		}
		if (_id != null) {
			m.put("_id", _id);
		}
		if (image != null) {

			m.put("image", image.primitiveAttributesMap());

		}
		if (title != null) {
			m.put("title", title);
		}
		if (subtitle != null) {
			m.put("subtitle", subtitle);
		}
		// An empty meta info array is left out just like a null one, and its entries go in as the
		// objects themselves rather than as maps.
		if (metaInfos != null && metaInfos.length > 0) {
			List<Object> subs = new ArrayList<Object>();
			for (int i = 0; i < metaInfos.length; i++) {

				subs.add(metaInfos[i]);

			}
			m.put("meta_infos", subs);
		}

		return m;
	}

	@Override
	public boolean equals(Object _other) {
		if (this == _other) {
			return true;
		}
		// Accepts any instance of this object's runtime class, subclasses included, and compares
		// each member pairwise with null equal only to null.
		if (getClass().isInstance(_other)) {
			DefaultProfileHeader other = (DefaultProfileHeader) _other;
			if (_type == null && other._type != null) {
				return false;
			}
			if (_type != null && !_type.equals(other._type)) {
				return false;
			}
			if (lat == null && other.lat != null) {
				return false;
			}
			if (lat != null && !lat.equals(other.lat)) {
				return false;
			}
			if (lng == null && other.lng != null) {
				return false;
			}
			if (lng != null && !lng.equals(other.lng)) {
				return false;
			}
			if (_id == null && other._id != null) {
				return false;
			}
			if (_id != null && !_id.equals(other._id)) {
				return false;
			}

			if (image == null && other.image != null) {
				return false;
			}
			if (image != null && !image.equals(other.image)) {
				return false;
			}

			if (title == null && other.title != null) {
				return false;
			}
			if (title != null && !title.equals(other.title)) {
				return false;
			}
			if (subtitle == null && other.subtitle != null) {
				return false;
			}
			if (subtitle != null && !subtitle.equals(other.subtitle)) {
				return false;
			}

			// Exactly one null array means unequal; two null arrays fall through to true.
			if (metaInfos == null && other.metaInfos != null || metaInfos != null && other.metaInfos == null) {
				return false;
			}
			
			if (metaInfos != null && other.metaInfos != null) {
				if (metaInfos.length != other.metaInfos.length) {
					return false;
				}

				for (int i = 0; i < metaInfos.length; i++) {
					IProfileHeaderMetaInfo mine = metaInfos[i];
					IProfileHeaderMetaInfo theirs = other.metaInfos[i];
					// Entries are compared by position, and a null entry matches only a null
					// entry, e.g. [a, null] equals [a, null] but not [null, a].
					if (mine != null && mine instanceof IModel) {
						IModel minemodel = (IModel) mine;
						if (!minemodel.equals(theirs)) {
							return false;
						}
					} else if (mine == null ? theirs != null : !mine.equals(theirs)) {
						return false;
					}

				}

			}

			return true;
		} else {
			return false;
		}
	}

}
