/*
 * Holds a row model with a title, subtitle, image and inherited reference, identity and layout
 * attributes, and moves it between parsed JSON fields, streamed JSON, a plain map and a copy.
 * updateJsonAttributes fills fields from a list produced by the shared FastJsonParser.
 * writeJsonAttributes streams them back through a JsonGenerator and hands the nested ref and image
 * to that parser. deepCopy, primitiveAttributesMap and equals each walk the same attributes, so an
 * attribute handled in only some of these methods would parse but not be written, copied or
 * compared.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IChannelRow;
import com.tickaroo.apimodel.IImage;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChannelRow extends AbstractRow implements IParsableModel, IChannelRow {


	public static final long serialVersionUID = 0L;
	public static final String TypeName = "Tik::ApiModel::ChannelRow";
	protected String title = null;
	protected String subtitle = null;
	protected IImage image = null;

	public ChannelRow() {
		this._type = TypeName;
	}

	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getSubtitle() {
		return subtitle;
	}
	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}
	public IImage getImage() {
		return image;
	}
	public void setImage(IImage image) {
		this.image = image;
	}

	/**
	 * Applies each parsed field in list order, so a name that appears twice ends with the later
	 * value, and attributes missing from the list keep what they held. ref and image are cast from
	 * the parser's object value, which throws ClassCastException when the nested object is of
	 * another type. An unrecognized name throws IOException only when failOnUnknown is true;
	 * otherwise it is skipped.
	 */
	@Override
	public void updateJsonAttributes(List<ParsedField> jsonFields,
			boolean failOnUnknown) throws IOException {
		for (ParsedField field : jsonFields) {
			switch (field.name) {
			
				case "_type":
					_type = field.stringValue;
					break;
				case "_id":
					_id = field.stringValue;
					break;
				case "_delete":
					_delete = field.booleanValue;
					break;
				case "_sort":
					_sort = field.stringValue;
					break;
				case "_group":
					_group = field.stringValue;
					break;
				case "_hidden":
					_hidden = field.booleanValue;
					break;
				case "title":
					title = field.stringValue;
					break;
				case "ref":
					ref = (IAbstractRef)field.objectValue;
					break;
				case "subtitle":
					subtitle = field.stringValue;
					break;
				case "image":
					image = (IImage)field.objectValue;
					break;
				case "_col":
					_col = field.intValue;
					break;
				default:
					if (failOnUnknown) {
						throw new IOException("Unknown field " + field.name + " on type " + TypeName);
					}
					break;
			}
		}
	}

	/**
	 * Writes fields only, with no object start or end, so the caller must already have opened a
	 * JSON object on the generator. Null strings, ref and image are left out, but _delete, _col
	 * and _hidden are primitives and always written.
	 */
	@Override
	public void writeJsonAttributes(JsonGenerator jsonGenerator, FastJsonParser parsor) throws IOException {
		if(_type != null) {
			jsonGenerator.writeStringField("_type", this._type);
		}
		if(_id != null) {
			jsonGenerator.writeStringField("_id", this._id);
		}
		jsonGenerator.writeBooleanField("_delete", this._delete);
		if(_sort != null) {
			jsonGenerator.writeStringField("_sort", this._sort);
		}
		if(_group != null) {
			jsonGenerator.writeStringField("_group", this._group);
		}
		jsonGenerator.writeNumberField("_col", this._col);
		if(ref != null) {
			// The parser serializes the nested model as the value of the field name just written.
			jsonGenerator.writeFieldName("ref");
			parsor.serializeObject(jsonGenerator, ref);
		}
		jsonGenerator.writeBooleanField("_hidden", this._hidden);
		if(title != null) {
			jsonGenerator.writeStringField("title", this.title);
		}
		if(subtitle != null) {
			jsonGenerator.writeStringField("subtitle", this.subtitle);
		}
		if(image != null) {
			jsonGenerator.writeFieldName("image");
			parsor.serializeObject(jsonGenerator, image);
		}
	}

	/**
	 * Strings and primitives are handed over as they are, which is enough since neither can change
	 * in place.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public <T extends IModel> T deepCopy() {
		ChannelRow clone = new ChannelRow();
		clone.set_type(_type);
		clone.set_id(_id);
		clone.set_delete(_delete);
		clone.set_sort(_sort);
		clone.set_group(_group);
		clone.set_col(_col);
		// ref and image are copied through their own deepCopy only when they implement IModel; any
		// other non-null value is not set on the clone at all.
		if (ref != null && ref instanceof IModel) {
			clone.setRef((IAbstractRef)(((IModel)ref).deepCopy()));
		}
		clone.set_hidden(_hidden);
		clone.setTitle(title);
		clone.setSubtitle(subtitle);
		if (image != null && image instanceof IModel) {
			clone.setImage((IImage)(((IModel)image).deepCopy()));
		}
		return (T) clone;
	}


	/**
	 * The HashMap is keyed by the JSON field names and keeps no order. Null attributes get no key,
	 * primitives are boxed, and ref and image become nested maps from their own
	 * primitiveAttributesMap.
	 */
	@Override
	public Map<String, Object> primitiveAttributesMap() {
			Map<String, Object> map = new HashMap<String, Object>();
			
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
			
			map.put("_col", new Integer(this._col));
			
			if (ref != null) {
				map.put("ref", ref.primitiveAttributesMap());
			}
			
			map.put("_hidden", new Boolean(this._hidden));
			
			if (title != null) {
				map.put("title", this.title);
			}
			
			if (subtitle != null) {
				map.put("subtitle", this.subtitle);
			}
			
			if (image != null) {
				map.put("image", image.primitiveAttributesMap());
			}
			
		return map;
	}

	/**
	 * Accepts o only when it is an instance of this object's runtime class, which also rejects
	 * null. It then compares strings and nested objects with equals and primitives with ==,
	 * returning false at the first difference.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (!this.getClass().isInstance(o))
			return false;

		ChannelRow that = (ChannelRow) o;

		if (this._type == null && that._type != null)
			return false;
		if (this._type != null && !this._type.equals(that._type))
			return false;
		if (this._id == null && that._id != null)
			return false;
		if (this._id != null && !this._id.equals(that._id))
			return false;
		if (this._delete != that._delete)
			return false;
		if (this._sort == null && that._sort != null)
			return false;
		if (this._sort != null && !this._sort.equals(that._sort))
			return false;
		if (this._group == null && that._group != null)
			return false;
		if (this._group != null && !this._group.equals(that._group))
			return false;
		if (this._col != that._col)
			return false;
		if (ref == null && that.ref != null)
			return false;
		if (ref != null && !ref.equals(that.ref))
			return false;
		if (this._hidden != that._hidden)
			return false;
		if (title == null && that.title != null)
			return false;
		if (title != null && !title.equals(that.title))
			return false;
		if (subtitle == null && that.subtitle != null)
			return false;
		if (subtitle != null && !subtitle.equals(that.subtitle))
			return false;
		if (image == null && that.image != null)
			return false;
		if (image != null && !image.equals(that.image))
			return false;
		return true;
	}
}
