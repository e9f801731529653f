/*
 * Extends a profile header with a shirt number. It converts that number, together with the
 * inherited lat, lng, image, title, subtitle, meta infos, _id and _type, between parsed JSON
 * fields, a JSON writer, a primitive map, a copy and an equality check. Nested values are handed
 * off: the image to parser.serializeObject and to its own primitiveAttributesMap and deepCopy, and
 * the meta infos to parser.serializeArray. All these conversions use the same snake_case keys, so
 * data read by updateJsonAttributes is written back out by writeJsonAttributes under the names it
 * arrived with.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IImage;
import com.tickaroo.apimodel.IPlayerProfileHeader;
import com.tickaroo.apimodel.IProfileHeaderMetaInfo;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.List;

public class PlayerProfileHeader extends DefaultProfileHeader implements IParsableModel , IPlayerProfileHeader {

	public static final long serialVersionUID = 0L;
	protected String shirtNumber;



	public static final String TypeName = "Tik::ApiModel::PlayerProfileHeader";



	// Constructor always sets the type to this model

	public PlayerProfileHeader(){
		this._type = PlayerProfileHeader.TypeName;
	}


	public String getShirtNumber() {
		return this.shirtNumber;
	}



	public void setShirtNumber(String shirtNumber) {
		this.shirtNumber = shirtNumber;
	}






	/**
	 * Fields are applied in list order; absent keys keep their current values, and a repeated key
	 * ends with its last value.
	 */
	public void updateJsonAttributes(List<ParsedField> fields, boolean isStrictMode) throws IOException {

		for (ParsedField field : fields) {

			switch (field.name) {
				case "shirt_number":
					this.shirtNumber = field.stringValue;
					break;

				/**
				 * Abstract From DefaultProfileHeader
				 */
				case "lat":
					this.lat = field.stringValue;
					break;
				case "lng":
					this.lng = field.stringValue;
					break;
				case "image":
					// The parser must already have built the nested object; a value that does not
					// implement IImage fails here with ClassCastException.
					this.image = (IImage) field.objectValue;
					break;
				case "title":
					this.title = field.stringValue;
					break;
				case "subtitle":
					this.subtitle = field.stringValue;
					break;
				case "meta_infos":
					// Sized from the parsed list so toArray fills this array; an element that is
					// not an IProfileHeaderMetaInfo makes toArray throw ArrayStoreException.
					this.metaInfos = new com.tickaroo.apimodel.IProfileHeaderMetaInfo[field.listValue.size()];
					field.listValue.toArray(this.metaInfos);
					break;


				/**
				 * Abstract From Resource
				 */
				case "_id":
					this._id = field.stringValue;
					break;
				case "_type":
					this._type = field.stringValue;
					break;

				default:
					// In lenient mode unknown keys are dropped; in strict mode the first one
					// aborts, and the fields set before it stay assigned.
					if (isStrictMode) {
						throw new IOException("Unknown field " + field.name + " on type Tik::ApiModel::PlayerProfileHeader");
					}
			}
		}
	}

	/**
	 * Writes pairs in a fixed order, skipping nulls: _type, lat, lng, _id, image, title, subtitle,
	 * meta_infos and finally shirt_number. The caller owns the surrounding object braces.
	 */
	public void writeJsonAttributes(JsonGenerator jGen, com.tickaroo.sharedmodel.javamodel.FastJsonParser parser) throws IOException {

		/**
		 * Abstract From DefaultProfileHeader and Resource
		 */
        if (this._type != null) {
            jGen.writeStringField("_type", _type);
        }
		if (this.lat != null) {
			jGen.writeStringField("lat", this.lat);
		}
		if (this.lng != null) {
			jGen.writeStringField("lng", this.lng);
		}
        if (this._id != null) {
            jGen.writeStringField("_id", _id);
        }
		if (this.image != null) {
			jGen.writeFieldName("image");
			// serializeObject takes an IModel, so the image is serialized through that interface
			// and must implement it.
			com.tickaroo.sharedmodel.IModel castedField = (com.tickaroo.sharedmodel.IModel) this.image;
			parser.serializeObject(jGen, castedField);
		}
		if (this.title != null) {
			jGen.writeStringField("title", this.title);
		}
		if (this.subtitle != null) {
			jGen.writeStringField("subtitle", this.subtitle);
		}
		if (this.metaInfos != null) {
			jGen.writeFieldName("meta_infos");
			parser.serializeArray(jGen, this.metaInfos);
		}

		if (this.shirtNumber != null) {
			jGen.writeStringField("shirt_number", this.shirtNumber);
		}
	}

	/**
	 * Scalars are copied by reference, the image is deep-copied through its own deepCopy, and the
	 * meta infos get a new array holding the same element objects.
	 */
	public <T extends IModel> T deepCopy() {
		PlayerProfileHeader copy = new PlayerProfileHeader();

		/**
		 * Abstract From DefaultProfileHeader
		 */

		copy.set_type(this._type);


		copy.setLat(this.lat);
		copy.setLng(this.lng);

		/**
		 * Abstract From Resource
		 */

		copy.set_id(this._id);


		// An image that is not an IModel is not set on the copy at all.
		if (this.image != null && this.image instanceof IModel) {
			copy.setImage(((IModel)this.image).deepCopy());

		}
		copy.setTitle(this.title);
		copy.setSubtitle(this.subtitle);

		if (this.metaInfos != null) {
			IProfileHeaderMetaInfo[] deepCopyMetaInfos = new IProfileHeaderMetaInfo[this.metaInfos.length];
			for (int i = 0; i < this.metaInfos.length; i++) {
				// Copies references only, so the two headers keep separate arrays but share each
				// IProfileHeaderMetaInfo element.
				deepCopyMetaInfos[i] = this.metaInfos[i];
			}
			copy.setMetaInfos(deepCopyMetaInfos);

		}
		copy.setShirtNumber(this.shirtNumber);

		return (T) copy;
	}


	public java.util.Map<String, Object> primitiveAttributesMap() {

		java.util.Map<String, Object> primitiveAttributesMap = new java.util.HashMap<String, Object>();
		/**
		 * Abstract From DefaultProfileHeader
		 */
        if (this._type != null) {
            primitiveAttributesMap.put("_type",_type);
        }
		if (this.lat != null) {
			primitiveAttributesMap.put("lat", this.lat);
		}
		if (this.lng != null) {
			primitiveAttributesMap.put("lng", this.lng);
		}
        if (this._id != null) {
            primitiveAttributesMap.put("_id",_id);
        }
		if (this.image != null) {
			// The image appears as its own nested primitive map, whereas the meta info elements
			// below go in as the objects themselves.
			primitiveAttributesMap.put("image", this.image.primitiveAttributesMap());
		}
		if (this.title != null) {
			primitiveAttributesMap.put("title", this.title);
		}
		if (this.subtitle != null) {
			primitiveAttributesMap.put("subtitle", this.subtitle);
		}
		// An empty meta info array is left out of the map, although writeJsonAttributes still
		// writes it.
		if (this.metaInfos != null && this.metaInfos.length > 0) {
			java.util.List<Object> primitiveList_metaInfos = new java.util.ArrayList<Object>();
			for (int i = 0; i < this.metaInfos.length; i++) {
				primitiveList_metaInfos.add(this.metaInfos[i]);
			}
			primitiveAttributesMap.put("meta_infos", primitiveList_metaInfos);

		}
		if (this.shirtNumber != null) {
			primitiveAttributesMap.put("shirt_number", this.shirtNumber);
		}
		return primitiveAttributesMap;
	}

	@Override
	public boolean equals(Object otherObj) {

		if (this == otherObj) {
			return true;
		}

		// A null argument or one of another class is unequal; members are then compared
		// null-safely in the same order writeJsonAttributes uses.
		if (! this.getClass().isInstance(otherObj)) {
			return false;
		}
		PlayerProfileHeader otherModelObject = (PlayerProfileHeader) otherObj;

		// Abstract _type
		if (this._type == null && otherModelObject._type != null) {
			return false;
		}
		if (this._type != null && ! this._type.equals(otherModelObject._type)) {
			return false;
		}


		if (this.lat == null && otherModelObject.lat != null) {
			return false;
		}
		if (this.lat != null && ! this.lat.equals(otherModelObject.lat))  {
			return false;
		}
		if (this.lng == null && otherModelObject.lng != null) {
			return false;
		}
		if (this.lng != null && ! this.lng.equals(otherModelObject.lng))  {
			return false;
		}

		// Abstract _id
		if (this._id == null && otherModelObject._id != null) {
			return false;
		}
		if (this._id != null && !this._id.equals(otherModelObject._id)) {
			return false;
		}


		if (this.image == null && otherModelObject.image != null) {
			return false;
		}
		// Image equality is delegated to the image's own equals.
		if (this.image != null && ! this.image.equals(otherModelObject.image))  {
			return false;
		}
		if (this.title == null && otherModelObject.title != null) {
			return false;
		}
		if (this.title != null && ! this.title.equals(otherModelObject.title))  {
			return false;
		}
		if (this.subtitle == null && otherModelObject.subtitle != null) {
			return false;
		}
		if (this.subtitle != null && ! this.subtitle.equals(otherModelObject.subtitle))  {
			return false;
		}
		if (this.metaInfos == null && otherModelObject.metaInfos != null || this.metaInfos != null &&  otherModelObject.metaInfos == null) {
			return false;
		}
		if ( this.metaInfos != null && otherModelObject.metaInfos != null) {
			if (this.metaInfos.length != otherModelObject.metaInfos.length) {
				return false;
			}
			for (int i=0; i < this.metaInfos.length; i++) {
				// Each element is compared with its equals, and the second branch lets a null
				// element match only a null at the same index; so [m1, null] equals [m1, null] but
				// not [m1, m2].
				if (this.metaInfos[i] instanceof IModel) {
					if (! ((IModel)this.metaInfos[i]).equals(otherModelObject.metaInfos[i])) {
						return false;
					}
				} else {
					if (this.metaInfos[i] == null ? otherModelObject.metaInfos[i] != null : ! this.metaInfos[i].equals(otherModelObject.metaInfos[i])) {
						return false;
					}
				}
			}
		}
		if (this.shirtNumber == null && otherModelObject.shirtNumber != null) {
			return false;
		}
		if (this.shirtNumber != null && ! this.shirtNumber.equals(otherModelObject.shirtNumber))  {
			return false;
		}
		return true;
	}
}
