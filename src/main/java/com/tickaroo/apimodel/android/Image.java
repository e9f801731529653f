/*
 * Holds an image as a URL string and a ratio string plus the inherited _type, and converts it
 * between parsed JSON fields, a Jackson JsonGenerator and a plain map, with deepCopy and
 * field-by-field equals. The JSON keys are snake_case (image_url, image_ratio) while the Java
 * fields are camelCase, so the key strings in updateJsonAttributes, writeJsonAttributes and
 * primitiveAttributesMap must stay identical. All three fields are nullable strings, and each
 * output leaves out the ones that are null.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IImage;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Generic image object.
 */
public class Image extends ApiObject implements IParsableModel, IImage {

	/**
	 * Type name
	 */
	public final static String TypeName = "Tik::ApiModel::Image";

	/**
	 * Serial version UID, do not change!!!
	 */
	public static final long serialVersionUID = 0L;
	
	/**
	 * Image URL
	 */
	protected String imageUrl;
	
	/**
	 * Image ratio
	 */
	protected String imageRatio;
	
	/**
	 * Standard constructor
	 */
	public Image() {

		// The preset type is replaced if a parsed "_type" field arrives.
		_type = TypeName;
		
	}

	/**
	 * Gets the value of imageUrl
	 * 
	 * @return the value of imageUrl
	 */
	@Override
	public String getImageUrl() {
		return imageUrl;
	}

	/**
	 * Updates imageUrl
	 * 
	 * @param imageUrl the new value of imageUrl
	 */
	@Override
	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	/**
	 * Gets the value of imageRatio
	 * 
	 * @return the value of imageRatio
	 */
	@Override
	public String getImageRatio() {
		return imageRatio;
	}

	/**
	 * Updates imageRatio
	 * 
	 * @param imageRatio the new value of imageRatio
	 */
	@Override
	public void setImageRatio(String imageRatio) {
		// The ratio is kept as the given string; nothing here parses or checks it.
		this.imageRatio = imageRatio;
	}

	
	/**
	 * Later duplicates win and absent fields keep their values; unknown names are skipped, or
	 * raise an IOException when throwOnUnknownFields is true.
	 */
	@Override
	public void updateJsonAttributes(List<ParsedField> fields, boolean throwOnUnknownFields) throws IOException {
		for (ParsedField field : fields) {
			switch (field.name) {
				case "image_ratio":
					this.imageRatio = field.stringValue;
					break;
				case "image_url":
					this.imageUrl = field.stringValue;
					break;
				case "_type":
					this._type = field.stringValue;
					break;
				default:
					if (throwOnUnknownFields) {
						throw new IOException("Unknown field " + field.name + " on type " + TypeName);	
					}
			}
		}
	}

	/**
	 * Needs an open JSON object on the generator; a new Image with no URL or ratio writes only
	 * "_type".
	 */
	@Override
	public void writeJsonAttributes(JsonGenerator jg, FastJsonParser parser) throws IOException {
	    if (_type != null) {
			jg.writeStringField("_type", _type);		}
		if (imageUrl != null) {
			jg.writeStringField("image_url", imageUrl);		}
		if (imageRatio != null) {
			jg.writeStringField("image_ratio", imageRatio);		}
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T extends IModel> T deepCopy() {
		// All three fields are immutable strings, so copying their references is enough for the
		// copy to be independent of this object.
		Image copiedObject = new Image();
		copiedObject.set_type(_type);
		copiedObject.setImageUrl(imageUrl);
		copiedObject.setImageRatio(imageRatio);
		return (T) copiedObject;
	}

	
	/**
	 * Each key is present only when its field is non-null, so an Image with only _type set gives a
	 * one-entry map.
	 */
	@Override
	public Map<String, Object> primitiveAttributesMap() {
	   Map<String, Object> attributesMap = new HashMap<String, Object>();
	    if (_type != null) {
			attributesMap.put("_type", _type);		}
		if (imageUrl != null) {
			attributesMap.put("image_url", imageUrl);		}
		if (imageRatio != null) {
			attributesMap.put("image_ratio", imageRatio);		}
	    return attributesMap;
	}

	
	/**
	 * Null fields count as equal to null; isInstance rejects null and objects that are neither
	 * this class nor a subclass.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}

		if (!getClass().isInstance(obj)) {
			return false;
		}

		Image other = (Image)obj;

		if (_type == null) {
			if (other._type != null) {
				return false;
			}
		} else if (!_type.equals(other._type)) {
			return false;
		}

		if (imageUrl == null) {
			if (other.imageUrl != null) {
				return false;
			}
		} else if (!imageUrl.equals(other.imageUrl)) {
			return false;
		}

		if (imageRatio == null) {
			if (other.imageRatio != null) {
				return false;
			}
		} else if (!imageRatio.equals(other.imageRatio)) {
			return false;
		}

		return true;
	}

}
