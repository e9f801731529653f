/*
 * Represents an affiliation that carries a latitude and longitude as strings alongside its _type,
 * ref and title keys. Parsed fields arrive in updateJsonAttributes, writeJsonAttributes emits the
 * same keys through Jackson, and deepCopy, primitiveAttributesMap and equals cover the same five
 * keys.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IGeocodeable;
import com.tickaroo.apimodel.ILocationAffiliation;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LocationAffiliation extends Affiliation implements IParsableModel, ILocationAffiliation, IGeocodeable {

	public static final long serialVersionUID = 0l;
	public static final String TypeName = "Tik::ApiModel::LocationAffiliation";

	public LocationAffiliation() {
		super();
		this._type = TypeName;
	}

	/**
	 * Held as the raw string from the JSON "lat" key; nothing here parses or range-checks it.
	 */
	protected String lat;

	public String getLat() {
		return this.lat;
	}

	public void setLat(final String lat) {
		this.lat = lat;
	}

	protected String lng;

	public String getLng() {
		return this.lng;
	}

	public void setLng(final String lng) {
		this.lng = lng;
	}

	/**
	 * Applies fields in list order, so the last duplicate wins; unknown keys throw only when
	 * strict is true, and keys absent from the list leave fields unchanged.
	 */
	public void updateJsonAttributes(List<ParsedField> fields, boolean strict) throws IOException {
		for (ParsedField parsedField : fields) {
			switch (parsedField.name) {
			case "_type": _type = parsedField.stringValue; break;
			case "ref": ref = (IAbstractRef) parsedField.objectValue; break;
			case "title": title = parsedField.stringValue; break;
			case "lat": lat = parsedField.stringValue; break;
			case "lng": lng = parsedField.stringValue; break;
			default:
				if (strict) {
					throw new IOException("Unknown field " + parsedField.name + " on type " + TypeName);
				}
			}
		}
	}

	/**
	 * Each of the five keys is written only when its value is non-null, so an object with only the
	 * constructor's _type set yields just that one entry.
	 */
	public void writeJsonAttributes(JsonGenerator jgen, FastJsonParser parser) throws IOException {
		if (_type != null) {
			jgen.writeStringField("_type", _type);
		}
		if (ref != null) {
			jgen.writeFieldName("ref");
			parser.serializeObject(jgen, ref);
		}
		if (title != null) {
			jgen.writeStringField("title", title);
		}
		if (lat != null) {
			jgen.writeStringField("lat", lat);
		}
		if (lng != null) {
			jgen.writeStringField("lng", lng);
		}
	}

	/**
	 * Strings are shared, which is enough since they are immutable, and ref is copied through its
	 * own deepCopy only when it implements IModel.
	 */
	@SuppressWarnings("unchecked")
	public <T extends IModel> T deepCopy() {
		LocationAffiliation result = new LocationAffiliation();
		result.set_type(_type);
		if (ref != null && ref instanceof IModel)
			result.setRef(((IModel) ref).<IAbstractRef>deepCopy());
		result.setTitle(title);
		result.setLat(lat);
		result.setLng(lng);
		return (T) result;
	}

	/**
	 * A nested ref becomes a nested map, and null fields are omitted rather than mapped to null.
	 */
	@Override
	public Map<String, Object> primitiveAttributesMap() {
		Map<String, Object> result = new HashMap<String, Object>();
		if (_type != null) {
			result.put("_type", _type);
		}
		if (ref != null) {
			result.put("ref", ref.primitiveAttributesMap());
		}
		if (title != null) {
			result.put("title", title);
		}
		if (lat != null) {
			result.put("lat", lat);
		}
		if (lng != null) {
			result.put("lng", lng);
		}
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		else if (!getClass().isInstance(obj))
			return false;

		LocationAffiliation that = (LocationAffiliation) obj;

		if (this._type == null && that._type != null)
			return false;
		else if ( this._type != null && !this._type.equals(that._type))
			return false;
		if (this.ref == null && that.ref != null)
			return false;
		else if ( this.ref != null && !this.ref.equals(that.ref))
			return false;
		if (this.title == null && that.title != null)
			return false;
		else if ( this.title != null && !this.title.equals(that.title))
			return false;
		if (this.lat == null && that.lat != null)
			return false;
		else if ( this.lat != null && !this.lat.equals(that.lat))
			return false;
		if (this.lng == null && that.lng != null)
			return false;
		else if ( this.lng != null && !this.lng.equals(that.lng))
			return false;
		return true;
	}
}
