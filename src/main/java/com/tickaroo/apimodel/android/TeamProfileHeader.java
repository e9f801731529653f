/*
 * Holds a team's profile header and converts it between parsed JSON fields, JSON output, an
 * independent copy and a plain map. The parser passes a list of ParsedField values to
 * updateJsonAttributes, which assigns each one by its wire name to the icon field or to a field
 * inherited from the superclass. writeJsonAttributes writes the same names back. deepCopy,
 * primitiveAttributesMap and equals each walk the same nine fields, so a new field has to be added
 * to all five methods for it to round-trip, copy and compare.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IImage;
import com.tickaroo.apimodel.IProfileHeaderMetaInfo;
import com.tickaroo.apimodel.ITeamProfileHeader;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TeamProfileHeader extends DefaultProfileHeader implements IParsableModel, ITeamProfileHeader {
	public static final long serialVersionUID = 0L;

	/**
	 * The constructor stores this value in _type, and it is named in the unknown-field error;
	 * parsed input may later overwrite _type with whatever the JSON carries.
	 */
	public static final String TypeName = "Tik::ApiModel::TeamProfileHeader";

	// Fields
	protected String icon;

	// Methods
	public TeamProfileHeader() {
		// Tagging a new instance here means writeJsonAttributes emits "_type" even when nothing
		// has been parsed into the object.
		this._type = TypeName;
	}

	public String getIcon() {
		return icon;
	}

	public void setIcon(String value) {
		this.icon = value;
	}

	/**
	 * Fields are assigned in list order, so a name that appears twice keeps its last value.
	 * Unknown names are skipped unless failOnUnknownField is true; then the first unknown name
	 * throws IOException, and any fields before it in the list stay assigned.
	 */
	@Override
	public void updateJsonAttributes(List<ParsedField> parsedFields, boolean failOnUnknownField) throws IOException {
		for (ParsedField field : parsedFields) {
			switch (field.name) {
			case "_type":
				_type = field.stringValue;
				break;
			case "lat":
				lat = field.stringValue;
				break;
			case "lng":
				lng = field.stringValue;
				break;
			case "_id":
				_id = field.stringValue;
				break;
			case "image":
				// The object value is cast directly, so the parser must have built an IImage for
				// "image"; any other type raises ClassCastException here.
				image = (IImage) field.objectValue;
				break;
			case "title":
				title = field.stringValue;
				break;
			case "subtitle":
				subtitle = field.stringValue;
				break;
			case "meta_infos":
				// Because the array is sized to the list, toArray fills it in place instead of
				// allocating a new one; for example, a three-element list gives a three-slot
				// metaInfos in the same order.
				metaInfos = new IProfileHeaderMetaInfo[field.listValue.size()];
				field.listValue.toArray(metaInfos);
				break;
			case "icon":
				icon = field.stringValue;
				break;
			default:
				if (failOnUnknownField) {
					throw new IOException("Unknown field " + field.name + " on type " + TypeName);
				}
			}
		}
	}

	/**
	 * Only field entries are written, with no start or end object, so the caller must already have
	 * opened the JSON object. Null fields are left out rather than written as null. The nested
	 * image and metaInfos are handed to the parser to serialize.
	 */
	@Override
	public void writeJsonAttributes(JsonGenerator gen, FastJsonParser parser) throws IOException {
		if (_type != null) {
			gen.writeStringField("_type", _type);
		}
		if (lat != null) {
			gen.writeStringField("lat", lat);
		}
		if (lng != null) {
			gen.writeStringField("lng", lng);
		}
		if (_id != null) {
			gen.writeStringField("_id", _id);
		}
		if (image != null) {
			gen.writeFieldName("image");
			parser.serializeObject(gen, image);
		}
		if (title != null) {
			gen.writeStringField("title", title);
		}
		if (subtitle != null) {
			gen.writeStringField("subtitle", subtitle);
		}

		if (metaInfos != null) {
			gen.writeFieldName("meta_infos");
			parser.serializeArray(gen, metaInfos);
		}
		if (icon != null) {
			gen.writeStringField("icon", icon);
		}
	}

	@Override
	@SuppressWarnings("unchecked")
	public <T extends IModel> T deepCopy() {
		// Strings are immutable, so the scalar fields can be shared between the original and the
		// copy as they are.
		TeamProfileHeader copy = new TeamProfileHeader();
		copy.set_type(_type);
		copy.setLat(lat);
		copy.setLng(lng);
		copy.set_id(_id);
		// image
		if (image != null && image instanceof IModel) {
			IImage sourceField = (IImage) (IModel) image;
			IImage destinationField = sourceField.deepCopy();
			copy.setImage(destinationField);
		}
		copy.setTitle(title);
		copy.setSubtitle(subtitle);

		// metaInfos
		if (metaInfos != null) {
			// A new array is built, but each meta info element is shared with the original rather
			// than copied, so a change made through either object's element is seen by both.
			IProfileHeaderMetaInfo[] listCopy = new IProfileHeaderMetaInfo[metaInfos.length];
			for (int i = 0; i < metaInfos.length; i++) {
				listCopy[i] = metaInfos[i];
			}
			copy.setMetaInfos(listCopy);
		}

		copy.setIcon(icon);

		return (T) copy;
	}

	/**
	 * Keys match the JSON names and null fields are left out. The image becomes its own nested
	 * map, while meta infos go in as a list of the original objects, not as maps.
	 */
	@Override
	public Map<String, Object> primitiveAttributesMap() {
		Map<String, Object> map = new HashMap<String, Object>();
		if (_type != null) {
			map.put("_type", _type);
		}
		if (lat != null) {
			map.put("lat", lat);
		}
		if (lng != null) {
			map.put("lng", lng);
		}
		if (_id != null) {
			map.put("_id", _id);
		}
		if (image != null) {
			map.put("image", image.primitiveAttributesMap());
		}
		if (title != null) {
			map.put("title", title);
		}
		if (subtitle != null) {
			map.put("subtitle", subtitle);
		}
		// An empty metaInfos array is left out of the map, just like a null one.
		if (metaInfos != null && metaInfos.length > 0) {
			ArrayList<IProfileHeaderMetaInfo> listCopy = new ArrayList<IProfileHeaderMetaInfo>();
			for (int i = 0; i < metaInfos.length; i++) {
				listCopy.add(metaInfos[i]);
			}
			map.put("meta_infos", listCopy);
		}
		if (icon != null) {
			map.put("icon", icon);
		}
		return map;
	}

	/**
	 * Returns false at the first differing field, and two nulls count as equal. isInstance rejects
	 * null and accepts any instance of this object's runtime class, including a subclass.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(getClass().isInstance(o))) return false;

		TeamProfileHeader casted = (TeamProfileHeader) o;
		// _type
		if (_type == null && casted._type != null) {
			return false;
		}
		if (_type != null && !_type.equals(casted._type)) {
			return false;
		}
		// lat
		if (lat == null && casted.lat != null) {
			return false;
		}
		if (lat != null && !lat.equals(casted.lat)) {
			return false;
		}
		// lng
		if (lng == null && casted.lng != null) {
			return false;
		}
		if (lng != null && !lng.equals(casted.lng)) {
			return false;
		}
		// _id
		if (_id == null && casted._id != null) {
			return false;
		}
		if (_id != null && !_id.equals(casted._id)) {
			return false;
		}
		// image
		if (image == null && casted.image != null) {
			return false;
		}
		if (image != null && !image.equals(casted.image)) {
			return false;
		}
		// title
		if (title == null && casted.title != null) {
			return false;
		}
		if (title != null && !title.equals(casted.title)) {
			return false;
		}
		// subtitle
		if (subtitle == null && casted.subtitle != null) {
			return false;
		}
		if (subtitle != null && !subtitle.equals(casted.subtitle)) {
			return false;
		}
		// metaInfos
		if (metaInfos == null && casted.metaInfos != null) {
			return false;
		}
		if (metaInfos != null && casted.metaInfos == null) {
			return false;
		}
		if (metaInfos != null && casted.metaInfos != null) {
			if (metaInfos.length != casted.metaInfos.length) {
				return false;
			}
			// Compares meta infos position by position, so the same elements in another order are
			// unequal.
			for (int i = 0; i < metaInfos.length; i++) {
				// A null element fails the instanceof test and falls through to the else branch,
				// which treats two null elements as equal.
				if (metaInfos[i] instanceof IModel) {
					if (!((IModel) metaInfos[i]).equals(casted.metaInfos[i])) {
						return false;
					}
				} else {
					if (metaInfos[i] == null ? casted.metaInfos[i] != null : !(metaInfos[i].equals(casted.metaInfos[i]))) {
						return false;
					}
				}
			}
		}
		// icon
		if (icon == null && casted.icon != null) {
			return false;
		}
		if (icon != null && !icon.equals(casted.icon)) {
			return false;
		}
		return true;
	}

}
