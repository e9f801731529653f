/*
 * Holds a reference with three string fields plus the inherited _type, and moves it between parsed
 * JSON fields, a Jackson generator, a flat map and copies. updateJsonAttributes fills the fields
 * from already parsed name/value pairs. writeJsonAttributes emits the non-null ones under the same
 * snake-case names, and primitiveAttributesMap returns them as a map. deepCopy and equals cover
 * the same four fields, so a new field has to be added to all five methods to keep them
 * consistent.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IReporterMediaSlideshowRef;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Tik::ApiModel::ReporterMediaSlideshowRef is a model for a reference to a
 * media slideshow.
 */
public class ReporterMediaSlideshowRef extends AbstractRef implements IParsableModel, IReporterMediaSlideshowRef {
	public static final long serialVersionUID = 0L;
	/**
	 * The constructor stores this in _type, so an instance that is never parsed still carries and
	 * writes this type name.
	 */
	public static final String TypeName = "Tik::ApiModel::ReporterMediaSlideshowRef";
	protected String refid;
	protected String reftype;
	/**
	 * Read and written under the JSON name media_id, not mediaId.
	 */
	protected String mediaId;

	public ReporterMediaSlideshowRef() {
		this._type = TypeName;
	}

	public String getRefid() {
		return refid;
	}

	public void setRefid(String refid) {
		this.refid = refid;
	}

	public String getReftype() {
		return reftype;
	}

	public void setReftype(String reftype) {
		this.reftype = reftype;
	}

	public String getMediaId() {
		return mediaId;
	}

	public void setMediaId(String mediaId) {
		this.mediaId = mediaId;
	}

	@Override
	public void updateJsonAttributes(List<ParsedField> parsedFields, boolean throwOnUnknownField) throws IOException {
		for (ParsedField jsonParsedField : parsedFields) {
			switch (jsonParsedField.name) {
			case "media_id":
				mediaId = jsonParsedField.stringValue;
				continue;
			case "_type":
				_type = jsonParsedField.stringValue;
				continue;
			case "refid":
				refid = jsonParsedField.stringValue;
				continue;
			case "reftype":
				reftype = jsonParsedField.stringValue;
				continue;
			// Matched names continue to the next field. Only unmatched names reach this point,
			// where they are ignored unless throwOnUnknownField is set.
			default:
			}
			if (throwOnUnknownField) {
				throw new IOException("Unknown field " + jsonParsedField.name + " on type Tik::ApiModel::ReporterMediaSlideshowRef");
			}
		}

	}

	@Override
	public void writeJsonAttributes(JsonGenerator generator, FastJsonParser parser) throws IOException {
		if (_type != null) {
			generator.writeStringField("_type", _type);
		}
		if (refid != null) {
			generator.writeStringField("refid", refid);
		}
		if (reftype != null) {
			generator.writeStringField("reftype", reftype);
		}
		if (mediaId != null) {
			generator.writeStringField("media_id", mediaId);
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T extends IModel> T deepCopy() {
		final ReporterMediaSlideshowRef deepCopy = new ReporterMediaSlideshowRef();
		deepCopy.set_type(this._type);
		deepCopy.setRefid(this.refid);
		deepCopy.setReftype(this.reftype);
		deepCopy.setMediaId(this.mediaId);
		return (T) deepCopy;
	}

	@Override
	public Map<String, Object> primitiveAttributesMap() {
		final Map<String, Object> primitiveMap = new HashMap<String, Object>();
		if (_type != null) {
			primitiveMap.put("_type", _type);
		}
		if (refid != null) {
			primitiveMap.put("refid", refid);
		}
		if (reftype != null) {
			primitiveMap.put("reftype", reftype);
		}
		if (mediaId != null) {
			primitiveMap.put("media_id", mediaId);
		}
		return primitiveMap;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		// Accepts any instance of this object's runtime class, including subclasses.
		if (!(this.getClass().isInstance(other))) {
			return false;
		}
		final ReporterMediaSlideshowRef that = (ReporterMediaSlideshowRef) other;
		{
			// Each block treats two nulls as equal and null against non-null as different; for
			// example, null against "a" returns false.
			final String thisAttr = _type;
			final String thatAttr = that._type;
			if (thisAttr == null && thatAttr != null) {
				return false;
			} else {
				if (thisAttr != null && !thisAttr.equals(thatAttr)) {
					return false;
				}
			}

		}
		{
			final String thisAttr = this.refid;
			final String thatAttr = that.refid;
			if (thisAttr == null && thatAttr != null) {
				return false;
			} else {
				if (thisAttr != null && !thisAttr.equals(thatAttr)) {
					return false;
				}
			}

		}
		{
			final String thisAttr = this.reftype;
			final String thatAttr = that.reftype;
			if (thisAttr == null && thatAttr != null) {
				return false;
			} else {
				if (thisAttr != null && !thisAttr.equals(thatAttr)) {
					return false;
				}
			}

		}
		{
			final String thisAttr = this.mediaId;
			final String thatAttr = that.mediaId;
			if (thisAttr == null && thatAttr != null) {
				return false;
			} else {
				if (thisAttr != null && !thisAttr.equals(thatAttr)) {
					return false;
				}
			}

		}

		return true;
	}

}
