package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IGeocodeable;
import com.tickaroo.apimodel.IImage;
import com.tickaroo.apimodel.ILocationRow;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *
 * Represents a location.
 *
 */
public class LocationRow extends AbstractRow implements IParsableModel, ILocationRow, IGeocodeable {

	// Serial Version UID for serializable classes
	public static final long serialVersionUID = 0L;

	/**
	 * The unique TypeName of this type.
	 */
	public static final String TypeName = "Tik::ApiModel::LocationRow";

	/**
	 * Constructor. Set _type attribute!
	 */
	public LocationRow() {
		super();
		_type = TypeName;
	}

	/**
	 * The latitude of this location.
	 */
	protected String lat;

	/**
	 * The latitude of this location.
	 *
	 * @return the latitude
	 */
	@Override
	public String getLat() {
		return this.lat;
	}

	/**
	 * The latitude of this location.
	 *
	 * @param lat the latitude
	 */
	@Override
	public void setLat(String lat) {
		this.lat = lat;
	}

	/**
	 * The longitude of this location.
	 */
	protected String lng;

	/**
	 * The longitude of this location.
	 *
	 * @return the longitude
	 */
	@Override
	public String getLng() {
		return this.lng;
	}

	/**
	 * The longitude of this location.
	 *
	 * @param lng the longitude
	 */
	@Override
	public void setLng(String lng) {
		this.lng = lng;
	}

	/**
	 * The title of this row
	 */
	protected String title;

	/**
	 * The title of this row
	 *
	 * @return the title
	 */
	@Override
	public String getTitle() {
		return this.title;
	}

	/**
	 * The title of this row
	 *
	 * @param title the title
	 */
	@Override
	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * The subtitle of this row
	 */
	protected String subtitle;

	/**
	 * The subtitle of this row
	 *
	 * @return the subtitle
	 */
	@Override
	public String getSubtitle() {
		return this.subtitle;
	}

	/**
	 * The subtitle of this row
	 *
	 * @param subtitle the subtitle
	 */
	@Override
	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}

	/**
	 * The image of this row
	 */
	protected IImage image;

	/**
	 * The image of this row
	 *
	 * @return the image
	 */
	@Override
	public IImage getImage() {
		return this.image;
	}

	/**
	 * The image of this row
	 *
	 * @param image the image
	 */
	@Override
	public void setImage(IImage image) {
		this.image = image;
	}
	
	/**
	 * Reads the parsed fields into the attributes of this object
	 *
	 * @throws IOException if strict and a field is unknown
	 */
	@Override
	public void updateJsonAttributes(List<ParsedField> parsedFields, boolean isStrict) throws IOException {
		// Fields are applied in list order, so a name that appears twice leaves the last value. An
		// empty list changes nothing, and fields that are absent keep their current values.
		for (ParsedField parsedField : parsedFields) {
			switch (parsedField.name) {
				case "_type":
					_type = parsedField.stringValue;
					break;
				case "_id":
					_id = parsedField.stringValue;
					break;
				case "_delete":
					_delete = parsedField.booleanValue;
					break;
				case "_sort":
					_sort = parsedField.stringValue;
					break;
				case "_group":
					_group = parsedField.stringValue;
					break;
				case "_col":
					_col = parsedField.intValue;
					break;
				case "ref":
					// The cast fails with a ClassCastException if the parsed object does not
					// implement IAbstractRef. A null objectValue clears the ref.
					ref = (IAbstractRef) parsedField.objectValue;
					break;
				case "_hidden":
					_hidden = parsedField.booleanValue;
					break;
				case "lat":
					lat = parsedField.stringValue;
					break;
				case "lng":
					lng = parsedField.stringValue;
					break;
				case "title":
					title = parsedField.stringValue;
					break;
				case "subtitle":
					subtitle = parsedField.stringValue;
					break;
				case "image":
					image = (IImage) parsedField.objectValue;
					break;
				default:
					// In lenient mode an unknown field is skipped without notice, which lets newer
					// payloads with extra keys still parse.
					if (isStrict) {
						throw new IOException("Unknown field " + parsedField.name + " on type " + TypeName);
					}
			}
		}
	}

	/**
	 * Writes the attributes of this object
	 *
	 * @param g the JacksonGenerator
	 * @param parser the FastJsonParser, used to serialize nested objects
	 * @throws IOException in case of writing to the generator fails
	 */
	@Override
	public void writeJsonAttributes(JsonGenerator g, FastJsonParser parser) throws IOException {
			// A null string field is left out of the output rather than written as JSON null.
			// Reading that output back therefore leaves the field at whatever value the target
			// object already holds.
			if (_type != null) {
				g.writeStringField("_type", _type);
			}
			if (_id != null) {
				g.writeStringField("_id", _id);
			}
			// Primitive fields are always written, even when they hold their default values.
			g.writeBooleanField("_delete", _delete);
			if (_sort != null) {
				g.writeStringField("_sort", _sort);
			}
			if (_group != null) {
				g.writeStringField("_group", _group);
			}
		    g.writeNumberField("_col" , _col);
		if (ref != null) {
			g.writeFieldName("ref");
			// Nested objects are written by the parser and not by this class, so ref is serialized
			// according to its own runtime type.
			parser.serializeObject(g, ref);
		}
			g.writeBooleanField("_hidden", _hidden);
			
		
			if (lat != null) {
				g.writeStringField("lat", lat);
			}
									
			
			if (lng != null) {
				g.writeStringField("lng", lng);
			}
									
			
			if (title != null) {
				g.writeStringField("title", title);
			}
									
			
			if (subtitle != null) {
				g.writeStringField("subtitle", subtitle);
			}
		if (image != null) {
			g.writeFieldName("image");
			parser.serializeObject(g, image);
		}
	}

    @SuppressWarnings("unchecked")
	@Override
	public <T extends IModel> T deepCopy() {
		LocationRow clone = new LocationRow();
			clone.set_type(_type);
			clone.set_id(_id);
			clone.set_delete(_delete);
			clone.set_sort(_sort);
			clone.set_group(_group);
			clone.set_col(_col);
			// Only a ref that implements IModel is copied. Any other ref leaves the clone's ref
			// null, so the copy can differ from this object under equals.
			if (this.ref != null && this.ref instanceof IModel) {
				clone.setRef(((IModel)this.ref).deepCopy());
			}
			clone.set_hidden(_hidden);

				// Strings are immutable, so sharing the reference with the clone is enough here.
				clone.setLat(this.lat);

				clone.setLng(this.lng);

				clone.setTitle(this.title);

				clone.setSubtitle(this.subtitle);

			// The image follows the same rule as ref: if it does not implement IModel, the clone
			// has no image.
			if (this.image != null && this.image instanceof IModel) {
				clone.setImage(((IModel)this.image).deepCopy());
			}

		return (T) clone;
	}
	
	@Override
	public Map<String, Object> primitiveAttributesMap() {
		// This map is built fresh on each call, so callers may change it. Null strings and null
		// nested objects are left out of it.
		Map<String, Object> map = new HashMap<>();
			if (_type != null) {
				map.put("_type", this._type);
			}
			if (_id != null) {
				map.put("_id", this._id);
			}
			map.put("_delete", new Boolean(this._delete));
			if (_sort != null) {
				map.put("_sort", this._sort);
			}
			if (_group != null) {
				map.put("_group", this._group);
			}
			map.put("_col", new Integer(_col));
		if (ref != null) {
			// The ref is expected to be an IModel here; any other implementation throws a
			// ClassCastException.
			map.put( "ref", ((IModel)ref).primitiveAttributesMap());
		}
			map.put("_hidden", new Boolean(this._hidden));

				if (this.lat != null) {
					map.put("lat", this.lat);
				}

				if (this.lng != null) {
					map.put("lng", this.lng);
				}

				if (this.title != null) {
					map.put("title", this.title);
				}

				if (this.subtitle != null) {
					map.put("subtitle", this.subtitle);
				}

		if (image != null) {
			// The image is flattened into its own nested map, which makes this map a tree of
			// primitives.
			map.put( "image", ((IModel)image).primitiveAttributesMap());
		}

		return map;
	}

	/**
	 * Compares two model objects by every attribute
	 */
	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		
		// isInstance on this class accepts subclasses of the receiver but not superclasses. As a
		// result, a.equals(b) and b.equals(a) can give different answers across a class hierarchy.
		if (!(this.getClass().isInstance(other))) {
			return false;
		}
		LocationRow otherT = (LocationRow) other;
		if (this._type == null && otherT._type != null) {
			return false;
		}
		if (this._type != null && !this._type.equals(otherT._type)) {
			return false;
		}
		if (this._id == null && otherT._id != null) {
			return false;
		}
		if (this._id != null && !this._id.equals(otherT._id)) {
			return false;
		}
		if (this._delete != otherT._delete) {
			return false;
		}
		if (this._sort == null && otherT._sort != null) {
			return false;
		}
		if (this._sort != null && !this._sort.equals(otherT._sort)) {
			return false;
		}
		if (this._group == null && otherT._group != null) {
			return false;
		}
		if (this._group != null && !this._group.equals(otherT._group)) {
			return false;
		}
		if (this._col != otherT._col) {
			return false;
		}
		if (this.ref == null && otherT.ref != null) {
			return false;
		}
		// The ref and image fields are compared through their own equals, so comparison goes as
		// deep as their implementations go.
		if (this.ref != null && !this.ref.equals(otherT.ref)) {
			return false;
		}
		if (this._hidden != otherT._hidden) {
			return false;
		}

			if (lat == null && otherT.lat != null) {
				return false;
			}
			if (lat != null && !lat.equals(otherT.lat)) {
				return false;
			}

			if (lng == null && otherT.lng != null) {
				return false;
			}
			if (lng != null && !lng.equals(otherT.lng)) {
				return false;
			}

			if (title == null && otherT.title != null) {
				return false;
			}
			if (title != null && !title.equals(otherT.title)) {
				return false;
			}

			if (subtitle == null && otherT.subtitle != null) {
				return false;
			}
			if (subtitle != null && !subtitle.equals(otherT.subtitle)) {
				return false;
			}

			if (image == null && otherT.image != null) {
				return false;
			}
			if (image != null && !image.equals(otherT.image)) {
				return false;
			}

		return true;
	}

}
