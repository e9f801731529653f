/*
 * Holds one team row, adding title, subtitle and image to the row fields inherited from
 * AbstractRow, and converts it between parsed JSON fields, JSON output, a copy and a map.
 * updateJsonAttributes assigns the eleven fields by wire name, and writeJsonAttributes and
 * primitiveAttributesMap emit them under the same names, with the nested ref and image handled as
 * objects. deepCopy and equals cover the same eleven fields, so a field missing from any one
 * method would be dropped or ignored there.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IImage;
import com.tickaroo.apimodel.ITeamRow;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TeamRow extends AbstractRow implements IParsableModel, ITeamRow {
	public static final long serialVersionUID = 0L;

	public static final String TypeName = "Tik::ApiModel::TeamRow";

	// Fields
	protected String title;
	protected String subtitle;
	protected IImage image;

	// Methods
	public TeamRow() {
		// Tagging a new row with TypeName lets the output carry "_type" even when nothing has been
		// parsed.
		this._type = TypeName;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String value) {
		this.title = value;
	}

	public String getSubtitle() {
		return subtitle;
	}

	public void setSubtitle(String value) {
		this.subtitle = value;
	}

	public IImage getImage() {
		return image;
	}

	public void setImage(IImage value) {
		this.image = value;
	}

	/**
	 * Assigns fields in list order, so the last of any repeated name wins. An absent boolean or
	 * int key leaves the current value, which is false or 0 on a new row. An unknown name throws
	 * IOException only when failOnUnknownField is true, after earlier fields are already assigned.
	 */
	@Override
	public void updateJsonAttributes(List<ParsedField> parsedFields, boolean failOnUnknownField) throws IOException {
		for (ParsedField field : parsedFields) {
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
			case "_col":
				_col = field.intValue;
				break;
			case "ref":
				// The parser must have produced an IAbstractRef for "ref"; any other object type
				// raises ClassCastException on this cast.
				ref = (IAbstractRef) field.objectValue;
				break;
			case "_hidden":
				_hidden = field.booleanValue;
				break;
			case "title":
				title = field.stringValue;
				break;
			case "subtitle":
				subtitle = field.stringValue;
				break;
			case "image":
				// The same rule holds for "image", which must arrive as an IImage.
				image = (IImage) field.objectValue;
				break;
			default:
				if (failOnUnknownField) {
					throw new IOException("Unknown field " + field.name + " on type " + TypeName);
				}
			}
		}
	}

	/**
	 * Only field entries are written, so the caller must have opened the object. _delete, _col and
	 * _hidden are primitives and are always written, for example false, 0 and false on a new row.
	 * Strings, ref and image are left out when null, and the parser serializes ref and image as
	 * nested objects.
	 */
	@Override
	public void writeJsonAttributes(JsonGenerator gen, FastJsonParser parser) throws IOException {
		if (_type != null) {
			gen.writeStringField("_type", _type);
		}
		if (_id != null) {
			gen.writeStringField("_id", _id);
		}
		gen.writeBooleanField("_delete", _delete);
		if (_sort != null) {
			gen.writeStringField("_sort", _sort);
		}
		if (_group != null) {
			gen.writeStringField("_group", _group);
		}
		gen.writeNumberField("_col", _col);
		if (ref != null) {
			gen.writeFieldName("ref");
			parser.serializeObject(gen, ref);
		}
		gen.writeBooleanField("_hidden", _hidden);
		if (title != null) {
			gen.writeStringField("title", title);
		}
		if (subtitle != null) {
			gen.writeStringField("subtitle", subtitle);
		}
		if (image != null) {
			gen.writeFieldName("image");
			parser.serializeObject(gen, image);
		}
	}

	@Override
	@SuppressWarnings("unchecked")
	public <T extends IModel> T deepCopy() {
		TeamRow copy = new TeamRow();
		copy.set_type(_type);
		copy.set_id(_id);
		copy.set_delete(_delete);
		copy.set_sort(_sort);
		copy.set_group(_group);
		copy.set_col(_col);
		// ref
		if (ref != null && ref instanceof IModel) {
			IAbstractRef sourceField = (IAbstractRef) (IModel) ref;
			IAbstractRef destinationField = sourceField.deepCopy();
			copy.setRef(destinationField);
		}
		copy.set_hidden(_hidden);
		copy.setTitle(title);
		copy.setSubtitle(subtitle);
		// image
		if (image != null && image instanceof IModel) {
			IImage sourceField = (IImage) (IModel) image;
			IImage destinationField = sourceField.deepCopy();
			copy.setImage(destinationField);
		}

		return (T) copy;
	}

	/**
	 * Keys match the JSON names. The primitives are boxed and always present, null strings are
	 * left out, and ref and image become nested maps built by their own primitiveAttributesMap.
	 */
	@Override
	public Map<String, Object> primitiveAttributesMap() {
		Map<String, Object> map = new HashMap<String, Object>();
		if (_type != null) {
			map.put("_type", _type);
		}
		if (_id != null) {
			map.put("_id", _id);
		}
		map.put("_delete", new Boolean(_delete));
		if (_sort != null) {
			map.put("_sort", _sort);
		}
		if (_group != null) {
			map.put("_group", _group);
		}
		map.put("_col", new Integer(_col));
		if (ref != null) {
			map.put("ref", ref.primitiveAttributesMap());
		}
		map.put("_hidden", new Boolean(_hidden));
		if (title != null) {
			map.put("title", title);
		}
		if (subtitle != null) {
			map.put("subtitle", subtitle);
		}
		if (image != null) {
			map.put("image", image.primitiveAttributesMap());
		}
		return map;
	}

	/**
	 * Returns false at the first differing field, and two nulls count as equal. ref and image use
	 * their own equals, so the result depends on how those types define equality. isInstance
	 * rejects null and accepts any instance of this object's runtime class, including a subclass.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(getClass().isInstance(o))) return false;

		TeamRow casted = (TeamRow) o;
		// _type
		if (_type == null && casted._type != null) {
			return false;
		}
		if (_type != null && !_type.equals(casted._type)) {
			return false;
		}
		// _id
		if (_id == null && casted._id != null) {
			return false;
		}
		if (_id != null && !_id.equals(casted._id)) {
			return false;
		}
		// _delete
		if (_delete != casted._delete) {
			return false;
		}
		// _sort
		if (_sort == null && casted._sort != null) {
			return false;
		}
		if (_sort != null && !_sort.equals(casted._sort)) {
			return false;
		}
		// _group
		if (_group == null && casted._group != null) {
			return false;
		}
		if (_group != null && !_group.equals(casted._group)) {
			return false;
		}
		// _col
		if (_col != casted._col) {
			return false;
		}
		// ref
		if (ref == null && casted.ref != null) {
			return false;
		}
		if (ref != null && !ref.equals(casted.ref)) {
			return false;
		}
		// _hidden
		if (_hidden != casted._hidden) {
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
		// image
		if (image == null && casted.image != null) {
			return false;
		}
		if (image != null && !image.equals(casted.image)) {
			return false;
		}
		return true;
	}

}
