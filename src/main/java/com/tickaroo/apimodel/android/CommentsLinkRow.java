/*
 * Row model that adds a title string and a count string to the row attributes inherited from
 * AbstractRow, which include a nested ref. updateJsonAttributes fills the fields from parsed JSON
 * and writeJsonAttributes serializes them back. deepCopy and primitiveAttributesMap both descend
 * into the ref, and equals compares every field, the ref included.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.ICommentsLinkRow;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommentsLinkRow extends AbstractRow implements IParsableModel, ICommentsLinkRow {

	public static final String TypeName = "Tik::ApiModel::CommentsLinkRow";

	public static final long serialVersionUID = 0L;

	protected String title;

	protected String count;

	public CommentsLinkRow() {

		_type = TypeName;

	}

	@Override
	public String getTitle() { return title; }

	@Override
	public void setTitle(String title) { this.title = title; }

	@Override
	public String getCount() { return count; }

	@Override
	public void setCount(String count) { this.count = count; }

	/**
	 * The name of each parsed field selects the target and the matching typed value. ref is cast
	 * from the parsed object, so a value that does not implement IAbstractRef throws
	 * ClassCastException. Unknown names throw only when failOnUnknownField is true.
	 */
	@Override
	public void updateJsonAttributes(List<ParsedField> parsedFields, boolean failOnUnknownField) throws IOException {
		for (ParsedField pf : parsedFields) {
			switch (pf.name) {
			case "_type": _type = pf.stringValue; break;
			case "_id": _id = pf.stringValue; break;
			case "_delete": _delete = pf.booleanValue; break;
			case "_sort": _sort = pf.stringValue; break;
			case "_group": _group = pf.stringValue; break;
			case "_col": _col = pf.intValue; break;
			case "ref": ref = (IAbstractRef)pf.objectValue; break;
			case "_hidden": _hidden = pf.booleanValue; break;
			case "title": title = pf.stringValue; break;
			case "count": count = pf.stringValue; break;
			default:
				if (failOnUnknownField)
					throw new IOException("Unknown field " + pf.name + " on type " + TypeName);
			}
		}
	}

	@Override
	public void writeJsonAttributes(JsonGenerator g, FastJsonParser fastJsonParser) throws IOException {
		if (_type != null)
			g.writeStringField("_type", _type);
		if (_id != null)
			g.writeStringField("_id", _id);
		// Booleans and _col are primitives, so they are written every time, even at their default
		// values, while object fields are skipped when null.
		g.writeBooleanField("_delete", _delete);
		if (_sort != null)
			g.writeStringField("_sort", _sort);
		if (_group != null)
			g.writeStringField("_group", _group);
		g.writeNumberField("_col", _col);
		// The field name is written first, then the parser serializes the nested ref as that
		// field's value.
		if (ref != null) {
			g.writeFieldName("ref");
			fastJsonParser.serializeObject(g, ref);
		}
		g.writeBooleanField("_hidden", _hidden);
		if (title != null)
			g.writeStringField("title", title);
		// With title "Comments" and count null, only title is emitted here and count is left out.
		if (count != null)
			g.writeStringField("count", count);
	}

	@Override
	public <T extends IModel> T deepCopy() {
		CommentsLinkRow copy = new CommentsLinkRow();
		copy.set_type(_type);
		copy.set_id(_id);
		copy.set_delete(_delete);
		copy.set_sort(_sort);
		copy.set_group(_group);
		copy.set_col(_col);
		// The ref gets its own deep copy only when it is an IModel; otherwise setRef is not called
		// and the copy keeps whatever ref its constructor leaves.
		if (ref != null && ref instanceof IModel)
			copy.setRef((IAbstractRef)((IModel)ref).deepCopy());
		copy.set_hidden(_hidden);
		copy.setTitle(title);
		copy.setCount(count);
		return (T)copy;
	}

	@Override
	public Map<String, Object> primitiveAttributesMap() {
		HashMap<String, Object> map = new HashMap<String, Object>();

		if (_type != null)
			map.put("_type", _type);
		if (_id != null)
			map.put("_id", _id);
		// Primitives are boxed and always present, so the map holds _delete, _col and _hidden even
		// when nothing else is set.
		map.put("_delete", new Boolean(_delete));
		if (_sort != null)
			map.put("_sort", _sort);
		if (_group != null)
			map.put("_group", _group);
		map.put("_col", new Integer(_col));
		// The ref becomes a nested map of its own attributes rather than the object itself.
		if (ref != null)
			map.put("ref", ref.primitiveAttributesMap());
		map.put("_hidden", new Boolean(_hidden));
		if (title != null)
			map.put("title", title);
		if (count != null)
			map.put("count", count);

		return map;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (!this.getClass().isInstance(obj))
			return false;
		CommentsLinkRow o = (CommentsLinkRow) obj;

		if (_type == null && o._type != null)
			return false;
		if (_type != null && !_type.equals(o._type))
			return false;

		if (_id == null && o._id != null)
			return false;
		if (_id != null && !_id.equals(o._id))
			return false;

		if (_delete != o._delete)
			return false;

		if (_sort == null && o._sort != null)
			return false;
		if (_sort != null && !_sort.equals(o._sort))
			return false;

		if (_group == null && o._group != null)
			return false;
		if (_group != null && !_group.equals(o._group))
			return false;

		if (_col != o._col)
			return false;

		// The ref is compared through its own equals, so nested refs match by whatever rules their
		// class defines.
		if (ref == null && o.ref != null)
			return false;
		if (ref != null && !ref.equals(o.ref))
			return false;

		if (_hidden != o._hidden)
			return false;

		if (title == null && o.title != null)
			return false;
		if (title != null && !title.equals(o.title))
			return false;

		if (count == null && o.count != null)
			return false;
		if (count != null && !count.equals(o.count))
			return false;

		return true;
	}

}
