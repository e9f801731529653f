/*
 * Describes a row with background and text colors, an icon and its ratio, a text and an integer
 * publishedAt, on top of the inherited row fields _id, _delete, _sort, _group, _col, ref and
 * _hidden. The same key set flows from parsed fields through updateJsonAttributes, out to a JSON
 * generator in writeJsonAttributes, into a plain map in primitiveAttributesMap, and through
 * deepCopy and equals. Strings are omitted from output when null, while the booleans and integers
 * are always emitted. The constructor presets _type to TypeName.
 */
package com.tickaroo.enterprisemodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.android.AbstractRow;
import com.tickaroo.enterprisemodel.IAttributionRow;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AttributionRow extends AbstractRow implements IParsableModel, IAttributionRow {

	public static final long serialVersionUID = 0L;

	protected String backgroundColor;

	protected String textColor;

	protected String icon;

	protected String iconRatio;

	protected String text;

	/**
	 * Plain int that starts at 0, so a row parsed without published_at still maps and writes 0
	 * rather than leaving the key out.
	 */
	protected int publishedAt;

	public static final String TypeName = "Tik::EnterpriseModel::AttributionRow";

	public AttributionRow() {
		this._type = TypeName;
	}

	public String getBackgroundColor() {
		return backgroundColor;
	}

	public void setBackgroundColor(String new_backgroundColor) {
		this.backgroundColor = new_backgroundColor;
	}

	public String getTextColor() {
		return textColor;
	}

	public void setTextColor(String new_textColor) {
		this.textColor = new_textColor;
	}

	public String getIcon() {
		return icon;
	}

	public void setIcon(String new_icon) {
		this.icon = new_icon;
	}

	public String getIconRatio() {
		return iconRatio;
	}

	public void setIconRatio(String new_iconRatio) {
		this.iconRatio = new_iconRatio;
	}

	public String getText() {
		return text;
	}

	public void setText(String new_text) {
		this.text = new_text;
	}

	public int getPublishedAt() {
		return publishedAt;
	}

	public void setPublishedAt(int new_publishedAt) {
		this.publishedAt = new_publishedAt;
	}

	/**
	 * Matches each parsed field on its JSON key and takes the typed value the parser stored. It
	 * uses stringValue for text keys, booleanValue for _delete and _hidden, intValue for _col and
	 * published_at, and objectValue cast to IAbstractRef for ref. Later duplicates overwrite
	 * earlier ones, and unknown keys throw IOException only when _fail is true.
	 */
	public void updateJsonAttributes(List<ParsedField> _f, boolean _fail) throws IOException {
		for (ParsedField field : _f) {
			switch (field.name) {
				case "_id":
					this._id = field.stringValue;
					break;
				case "_delete":
					this._delete = field.booleanValue;
					break;
				case "_sort":
					this._sort = field.stringValue;
					break;
				case "_group":
					this._group = field.stringValue;
					break;
				case "_col":
					this._col = field.intValue;
					break;
				// The cast throws ClassCastException if the parsed object does not implement
				// IAbstractRef.
				case "ref":
					this.ref = (IAbstractRef) field.objectValue;
					break;
				case "_hidden":
					this._hidden = field.booleanValue;
					break;
				case "background_color":
					this.backgroundColor = field.stringValue;
					break;
				case "text_color":
					this.textColor = field.stringValue;
					break;
				case "icon":
					this.icon = field.stringValue;
					break;
				case "icon_ratio":
					this.iconRatio = field.stringValue;
					break;
				case "text":
					this.text = field.stringValue;
					break;
				case "published_at":
					this.publishedAt = field.intValue;
					break;
				case "_type":
					this._type = field.stringValue;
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
	 * Emits pairs in a fixed order without braces, so the caller must already have opened an
	 * object on _g. ref is written as a nested value through _p.
	 */
	public void writeJsonAttributes(JsonGenerator _g, FastJsonParser _p)
			throws IOException {
		if (this._type != null) {
			_g.writeStringField("_type", this._type);
		}
		if (this._id != null) {
			_g.writeStringField("_id", this._id);
		}
		// _delete, _col, _hidden and published_at are primitives, so they are written
		// unconditionally, including false and 0.
		_g.writeBooleanField("_delete", this._delete);
		if (this._sort != null) {
			_g.writeStringField("_sort", this._sort);
		}
		if (this._group != null) {
			_g.writeStringField("_group", this._group);
		}
		_g.writeNumberField("_col", this._col);
		if (this.ref != null) {
			_g.writeFieldName("ref");
			_p.serializeObject(_g, this.ref);
		}
		_g.writeBooleanField("_hidden", this._hidden);
		if (this.backgroundColor != null) {
			_g.writeStringField("background_color", this.backgroundColor);
		}
		if (this.textColor != null) {
			_g.writeStringField("text_color", this.textColor);
		}
		if (this.icon != null) {
			_g.writeStringField("icon", this.icon);
		}
		if (this.iconRatio != null) {
			_g.writeStringField("icon_ratio", this.iconRatio);
		}
		if (this.text != null) {
			_g.writeStringField("text", this.text);
		}
		_g.writeNumberField("published_at", this.publishedAt);
	}

	/**
	 * Every field except ref is a primitive or an immutable string, so it is copied directly. ref
	 * is copied through its own deepCopy only when it is an IModel; otherwise the copy's ref stays
	 * null.
	 */
	public <T extends IModel> T deepCopy() {
		AttributionRow _copy = new AttributionRow();
		_copy.set_type(this._type);
		_copy.set_id(this._id);
		_copy.set_delete(this._delete);
		_copy.set_sort(this._sort);
		_copy.set_group(this._group);
		_copy.set_col(this._col);
		if (ref != null && ref instanceof IModel) {
			_copy.setRef((IAbstractRef) ((IModel) ref).deepCopy());
		}
		_copy.set_hidden(this._hidden);
		_copy.setBackgroundColor(this.backgroundColor);
		_copy.setTextColor(this.textColor);
		_copy.setIcon(this.icon);
		_copy.setIconRatio(this.iconRatio);
		_copy.setText(this.text);
		_copy.setPublishedAt(this.publishedAt);
		return (T) _copy;
	}

	/**
	 * Mirrors writeJsonAttributes key for key, boxing the primitives and replacing ref with its
	 * own attribute map.
	 */
	public Map<String, Object> primitiveAttributesMap() {
		Map<String, Object> _ret = new HashMap<>();
		if (this._type != null) {
			_ret.put("_type", this._type);
		}

		if (this._id != null) {
			_ret.put("_id", this._id);
		}
		_ret.put("_delete", new Boolean(this._delete));
		if (this._sort != null) {
			_ret.put("_sort", this._sort);
		}
		if (this._group != null) {
			_ret.put("_group", this._group);
		}
		_ret.put("_col", new Integer(this._col));
		if (this.ref != null) {
			_ret.put("ref", this.ref.primitiveAttributesMap());
		}
		_ret.put("_hidden", new Boolean(this._hidden));
		if (this.backgroundColor != null) {
			_ret.put("background_color", this.backgroundColor);
		}
		if (this.textColor != null) {
			_ret.put("text_color", this.textColor);
		}
		if (this.icon != null) {
			_ret.put("icon", this.icon);
		}
		if (this.iconRatio != null) {
			_ret.put("icon_ratio", this.iconRatio);
		}
		if (this.text != null) {
			_ret.put("text", this.text);
		}
		_ret.put("published_at", new Integer(this.publishedAt));
		return _ret;
	}

	/**
	 * Checks fields in output order, with a null matching only a null and primitives compared by
	 * ==, and returns false at the first difference. o passes the type check when it is an
	 * instance of this object's runtime class or of a subclass.
	 */
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!this.getClass().isInstance(o)) {
			return false;
		}
		AttributionRow _otherAttributionRow = (AttributionRow) o;
		if (this._type == null && _otherAttributionRow._type != null) {
			return false;
		}
		if (this._type != null) {
			if (!this._type.equals(_otherAttributionRow._type)) {
				return false;
			}
		}
		if (this._id == null && _otherAttributionRow._id != null) {
			return false;
		}
		if (this._id != null) {
			if (!this._id.equals(_otherAttributionRow._id)) {
				return false;
			}
		}
		if (this._delete != _otherAttributionRow._delete) {
			return false;
		}

		if (this._sort == null && _otherAttributionRow._sort != null) {
			return false;
		}
		if (this._sort != null) {
			if (!this._sort.equals(_otherAttributionRow._sort)) {
				return false;
			}
		}
		if (this._group == null && _otherAttributionRow._group != null) {
			return false;
		}
		if (this._group != null) {
			if (!this._group.equals(_otherAttributionRow._group)) {
				return false;
			}
		}
		if (this._col != _otherAttributionRow._col) {
			return false;
		}

		// ref equality is delegated to the ref's own equals, so the check is only as deep as that
		// implementation.
		if (this.ref == null && _otherAttributionRow.ref != null) {
			return false;
		}
		if (this.ref != null) {
			if (!this.ref.equals(_otherAttributionRow.ref)) {
				return false;
			}
		}
		if (this._hidden != _otherAttributionRow._hidden) {
			return false;
		}

		if (this.backgroundColor == null && _otherAttributionRow.backgroundColor != null) {
			return false;
		}
		if (this.backgroundColor != null) {
			if (!this.backgroundColor.equals(_otherAttributionRow.backgroundColor)) {
				return false;
			}
		}
		if (this.textColor == null && _otherAttributionRow.textColor != null) {
			return false;
		}
		if (this.textColor != null) {
			if (!this.textColor.equals(_otherAttributionRow.textColor)) {
				return false;
			}
		}
		if (this.icon == null && _otherAttributionRow.icon != null) {
			return false;
		}
		if (this.icon != null) {
			if (!this.icon.equals(_otherAttributionRow.icon)) {
				return false;
			}
		}
		if (this.iconRatio == null && _otherAttributionRow.iconRatio != null) {
			return false;
		}
		if (this.iconRatio != null) {
			if (!this.iconRatio.equals(_otherAttributionRow.iconRatio)) {
				return false;
			}
		}
		if (this.text == null && _otherAttributionRow.text != null) {
			return false;
		}
		if (this.text != null) {
			if (!this.text.equals(_otherAttributionRow.text)) {
				return false;
			}
		}
		if (this.publishedAt != _otherAttributionRow.publishedAt) {
			return false;
		}

		return true;
	}

}
