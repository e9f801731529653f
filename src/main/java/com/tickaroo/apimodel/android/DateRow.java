/*
 * Handles a row type that extends TimeRow and declares no fields of its own. Besides `_type`, it
 * moves inherited fields between parsed JSON fields, JSON output, a primitive map and deep copies:
 * string ids and keys, boolean flags, an int column, a nested ref, an appearance string array and
 * an int ts. Nullable fields are skipped when null. The booleans and ints are always written, so
 * parsing input that omits them leaves whatever values they already held. ref is serialized and
 * copied by delegating to its own methods, and appearance is copied element by element.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IDateRow;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DateRow extends TimeRow implements IParsableModel, IDateRow {

	public static final String TypeName = "Tik::ApiModel::DateRow";
	public static final long serialVersionUID = 0L;


	public DateRow() {
		super();
		// Overrides any tag set by the TimeRow constructor, so this instance reports the DateRow
		// type.
		this._type = TypeName;
	}

	@Override
	public <T extends IModel> T deepCopy() {
		DateRow copyModel = new DateRow();

		copyModel.set_type(_type);

		copyModel.set_id(_id);
		copyModel.set_delete(_delete);
		copyModel.set_sort(_sort);
		copyModel.set_group(_group);
		copyModel.set_col(_col);
		// The ref is cloned only when it is an IModel. Otherwise the copy keeps the ref it was
		// constructed with, rather than sharing the original.
		if (ref != null && ref instanceof IModel) {
			copyModel.setRef((IAbstractRef) ((IModel) ref).deepCopy());
		}
		copyModel.set_hidden(_hidden);
		if (appearance != null) {
			// A new array is built so that changing an element in the copy does not change the
			// original. The strings themselves are immutable and can be shared.
			String[] copy = new String[appearance.length];
			for (int i = 0; i < appearance.length; i++) {
				copy[i] = appearance[i];
			}
			copyModel.setAppearance(copy);
		} else {
			copyModel.setAppearance(null);
		}
		copyModel.setTs(ts );

		return (T) copyModel;
	}

	@Override
	public Map<String, Object> primitiveAttributesMap() {
		HashMap<String, Object> map = new HashMap<String, Object>();

		if (_type != null) {
			map.put("_type", _type);
		}
		if (_id != null) {
			map.put("_id", _id);
		}
		// The primitive fields have no null state, so they always appear in the map.
		map.put("_delete", new Boolean(_delete));
		if (_sort != null) {
			map.put("_sort", _sort);
		}
		if (_group != null) {
			map.put("_group", _group);
		}
		map.put("_col", new Integer(_col));
		if (ref != null) {
			// The nested ref becomes its own map, giving a tree of maps rather than an object
			// reference.
			map.put("ref", ref.primitiveAttributesMap());
		}
		map.put("_hidden", new Boolean(_hidden));
		// An empty appearance array is left out of the map, but writeJsonAttributes still writes
		// it as an empty array.
		if (appearance != null && appearance.length > 0) {
			ArrayList copy = new ArrayList();
			for (int i = 0; i < appearance.length; i++) {
				copy.add(appearance[i]);
			}
			map.put("appearance", copy);
		}
		map.put("ts", new Integer(ts));

		return map;
	}

	@Override
	public void updateJsonAttributes(List<ParsedField> fields, boolean strict) throws IOException {

		// concrete assignment for all types
		for (ParsedField parsedField : fields) {
			// Assignment follows list order, so a repeated name keeps its last value. Fields not
			// present in the list keep their current values.
			switch (parsedField.name) {
			case "_type":
				this._type = parsedField.stringValue;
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
				// The parsed object is cast without a check. It must already implement
				// IAbstractRef, or the cast fails.
				ref = (IAbstractRef) parsedField.objectValue;
				break;
			case "_hidden":
				_hidden = parsedField.booleanValue;
				break;
			case "appearance":
				// The array is sized from listValue and then filled by toArray, so its length
				// matches the parsed list.
				appearance = new String[parsedField.listValue.size()];
				parsedField.listValue.toArray(appearance);
				break;
			case "ts":
				ts = parsedField.intValue;
				break;
			default:
				if (strict) {
					throw new IOException("Unknown field " + parsedField.name + " on type Tik::ApiModel::DateRow");
				}
			}
		}
	}

	@Override
	public void writeJsonAttributes(JsonGenerator gen, FastJsonParser serializer) throws IOException {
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
			// Writing the nested object is delegated to serializer; this method writes only the
			// field name before it.
			serializer.serializeObject(gen, ref);
		}
		gen.writeBooleanField("_hidden", _hidden);
		if (appearance != null) {
			gen.writeFieldName("appearance");
			// Written whenever non-null, even when empty, unlike the map built in
			// primitiveAttributesMap.
			serializer.serializeArray(gen, appearance);
		}
		gen.writeNumberField("ts", ts);
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		// A subclass instance passes this check, so equality between different classes depends on
		// which object equals is called on.
		if (!getClass().isInstance(obj)) {
			return false;
		}

		DateRow other = (DateRow) obj;

		if ((_type == null) && (other._type != null)) {
			return false;
		}
		if (_type != null && !_type.equals(other._type)) {
			return false;
		}
		if ((_id == null) && (other._id != null)) {
			return false;
		}
		if (_id != null && !_id.equals(other._id)) {
			return false;
		}
		if (_delete != other._delete) {
			return false;
		}
		if ((_sort == null) && (other._sort != null)) {
			return false;
		}
		if (_sort != null && !_sort.equals(other._sort)) {
			return false;
		}
		if ((_group == null) && (other._group != null)) {
			return false;
		}
		if (_group != null && !_group.equals(other._group)) {
			return false;
		}
		if (_col != other._col) {
			return false;
		}
		// ref is compared with its own equals, so the depth of the comparison depends on the ref's
		// class.
		if ((ref == null) && (other.ref != null)) {
			return false;
		}
		if (ref != null && !ref.equals(other.ref)) {
			return false;
		}
		if (_hidden != other._hidden) {
			return false;
		}
		// Exactly one null array makes the rows unequal. Two null arrays count as equal.
		if ((appearance == null && other.appearance != null) || (appearance != null && other.appearance == null)) {
			return false;
		}
		if (appearance != null && other.appearance != null) {
			// Arrays must match in length and then element by element in order. For example,
			// {"a","b"} against {"b","a"} fails at index 0.
			if (appearance.length != other.appearance.length) {
				return false;
			}
			for (int i = 0; i < appearance.length; i++) {
				String first = appearance[i];
				Object second = other.appearance[i];
				// Elements are Strings, so the IModel branch is not taken and each pair is
				// compared with String.equals.
				if (((Object) first) instanceof IModel) {
					if (!((IModel) (Object) first).equals(second)) {
						return false;
					}
				} else {
					if (!first.equals(second)) {
						return false;
					}
				}
			}
		}
		if (ts != other.ts) {
			return false;
		}

		return true;
	}

}
