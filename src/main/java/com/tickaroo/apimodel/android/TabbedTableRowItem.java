/*
 * Android model of one tab inside a tabbed table row, carrying a name, a selected flag, an
 * optional nested table row and a list of appearance strings on top of the inherited row
 * attributes and a cache key. updateJsonAttributes reads fields by their JSON names (_cache_key,
 * table_row, item_appearance), writeJsonAttributes emits the same names, and deepCopy,
 * primitiveAttributesMap and equals walk the same set of fields, so all five change together when
 * a field is added. The nested table row is handed to its own deepCopy, primitiveAttributesMap and
 * equals, and to the parser for writing.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.ICacheable;
import com.tickaroo.apimodel.ITabbedTableRowItem;
import com.tickaroo.apimodel.ITableRow;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TabbedTableRowItem extends AbstractRow implements IParsableModel, ITabbedTableRowItem, ICacheable 
{
	public static final long serialVersionUID = 0;

	public static final String TypeName = "Tik::ApiModel::TabbedTableRowItem";

	/**
	 * Read and written under the JSON name _cache_key; it takes part in equality like any other
	 * attribute.
	 */
	protected String _cacheKey;

	protected String name;

	/**
	 * Starts false so an item parsed without a selected field reads as unselected.
	 */
	protected boolean selected = false;

	/**
	 * Optional nested row for this tab; it is serialized, copied and compared through its own
	 * model.
	 */
	protected ITableRow tableRow;

	/**
	 * Appearance strings; null and an empty array differ for writing and equality, while the
	 * attribute map omits both.
	 */
	protected String[] itemAppearance;

public TabbedTableRowItem(){
super();
// Stamps the type name so a new item writes its _type before any parse; a parsed _type field later
// replaces it.
this._type = TypeName;
}

public String get_cacheKey()
{
	return _cacheKey;
}

public void set_cacheKey(String _cacheKey)
{
	this._cacheKey = _cacheKey;
}

public String getName()
{
	return name;
}

public void setName(String name)
{
	this.name = name;
}

public boolean getSelected()
{
	return selected;
}

public void setSelected(boolean selected)
{
	this.selected = selected;
}

public ITableRow getTableRow()
{
	return tableRow;
}

public void setTableRow(ITableRow tableRow)
{
	this.tableRow = tableRow;
}

public String[] getItemAppearance()
{
	return itemAppearance;
}

public void setItemAppearance(String[] itemAppearance)
{
	this.itemAppearance = itemAppearance;
}

/**
 * Applies fields by name in list order, so a repeated name keeps its last value and attributes
 * absent from the list keep their current values.
 */
public void updateJsonAttributes(List<ParsedField> fields, boolean failOnUnknownFields) throws IOException 
{
	for(ParsedField field: fields)
	{
		switch(field.name){
			case "_type":
				this._type = field.stringValue;
				break;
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
			case "ref":
				// The cast expects a parser-built reference object; any other type fails with a
				// ClassCastException.
				this.ref = (com.tickaroo.apimodel.IAbstractRef) field.objectValue;
				break;
			case "_hidden":
				this._hidden = field.booleanValue;
				break;
			case "_cache_key":
				this._cacheKey = field.stringValue;
				break;
			case "name":
				this.name = field.stringValue;
				break;
			case "selected":
				this.selected = field.booleanValue;
				break;
			case "table_row":
				// Same expectation for the nested row: the parsed object has to implement
				// ITableRow or the cast throws.
				this.tableRow = (com.tickaroo.apimodel.ITableRow) field.objectValue;
				break;
			case "item_appearance":
				// Sized to the parsed list so toArray fills it in place; a list of "a" and "b"
				// gives a two-element array in that order, and an element that is not a String
				// makes toArray throw ArrayStoreException.
				this.itemAppearance = new String[field.listValue.size()];
				field.listValue.toArray(this.itemAppearance);
				break;
			default:
				// With failOnUnknownFields false the field is skipped and the loop continues with
				// the next one.
				if(failOnUnknownFields)
				{
					throw new IOException("Unknown field "+field.name+" on type "+TypeName);
				}
		}
	}
}

/**
 * Nullable fields are written only when set, while _delete, _col, _hidden and selected are always
 * written because a primitive has no absent state.
 */
public void writeJsonAttributes(JsonGenerator generator, FastJsonParser parser) throws IOException 
{
	if(_type != null) generator.writeStringField("_type", _type);
	if(_id != null) generator.writeStringField("_id", _id);
	generator.writeBooleanField("_delete", _delete);
	if(_sort != null) generator.writeStringField("_sort", _sort);
	if(_group != null) generator.writeStringField("_group", _group);
	generator.writeNumberField("_col", _col);
	if(ref != null){generator.writeFieldName("ref"); parser.serializeObject(generator, ref); }
	generator.writeBooleanField("_hidden", _hidden);
	if(_cacheKey != null) generator.writeStringField("_cache_key", _cacheKey);
	if(name != null) generator.writeStringField("name", name);
	generator.writeBooleanField("selected", selected);
	// The nested row goes through the parser's serializeObject, so it appears as a full JSON
	// object under table_row.
	if(tableRow != null){generator.writeFieldName("table_row"); parser.serializeObject(generator, tableRow); }
	// An empty appearance array is still written, as an empty JSON array.
	if(itemAppearance != null){generator.writeFieldName("item_appearance"); parser.serializeArray(generator, itemAppearance); }
}

@SuppressWarnings("unchecked")
public <T extends IModel> T deepCopy()
{
	TabbedTableRowItem result = new TabbedTableRowItem();
	result.set_type(this._type);
	result.set_id(this._id);
	result.set_delete(this._delete);
	result.set_sort(this._sort);
	result.set_group(this._group);
	result.set_col(this._col);
	if(this.ref != null && this.ref instanceof IModel) {
		result.setRef((com.tickaroo.apimodel.IAbstractRef) ((IModel)this.ref).deepCopy());
	}
	result.set_hidden(this._hidden);
	// Strings are shared references, which leaves the copy independent because strings are
	// immutable.
	result.set_cacheKey(this._cacheKey);
	result.setName(this.name);
	result.setSelected(this.selected);
	// tableRow is deep-copied only when it implements IModel, giving the copy its own nested row;
	// otherwise setTableRow is not called.
	if(this.tableRow != null && this.tableRow instanceof IModel) {
		result.setTableRow((com.tickaroo.apimodel.ITableRow) ((IModel)this.tableRow).deepCopy());
	}
	if(this.itemAppearance != null) {
		// A new array holding the same immutable strings, so changing either array afterwards does
		// not affect the other.
		String[] itemAppearance0 = new String[this.itemAppearance.length];
		for( int i0=0; i0 < this.itemAppearance.length; i0++)
		{
			itemAppearance0[i0] = (this.itemAppearance[i0]);
		}
		result.setItemAppearance(itemAppearance0);
	}
	return (T)result;
}

public Map<String, Object> primitiveAttributesMap()
{
	HashMap<String, Object> result = new HashMap<String, Object>();
	if(_type != null) result.put("_type", _type);
	if(_id != null) result.put("_id", _id);
	result.put("_delete", new Boolean(_delete));
	if(_sort != null) result.put("_sort", _sort);
	if(_group != null) result.put("_group", _group);
	result.put("_col", new Integer(_col));
	if(ref != null) result.put("ref",ref.primitiveAttributesMap());
	result.put("_hidden", new Boolean(_hidden));
	if(_cacheKey != null) result.put("_cache_key", _cacheKey);
	if(name != null) result.put("name", name);
	result.put("selected", new Boolean(selected));
	// The nested row is flattened by its own primitiveAttributesMap, so the value under table_row
	// is a map rather than the row object.
	if(tableRow != null) result.put("table_row",tableRow.primitiveAttributesMap());
	// Both null and empty arrays leave the key out; a non-empty array becomes an ArrayList of the
	// same strings in order.
	if(itemAppearance != null && itemAppearance.length > 0)
	{
		ArrayList<String > arrayList0 = new ArrayList<>();
		for( int i0=0; i0 < itemAppearance.length; i0++)
		{
			arrayList0.add(itemAppearance[i0]);
		}
		result.put("item_appearance",arrayList0);
	}
	return result;
}

public boolean equals(Object other)
{
	if(this == other) return true;
	// isInstance is false for null and unrelated classes, so the cast below succeeds whenever this
	// line passes.
	if(!this.getClass().isInstance(other)) return false;
	TabbedTableRowItem obj = (TabbedTableRowItem) other;
	if(this._type == null && obj._type != null) return false;
	if(this._type != null && !this._type.equals(obj._type)) return false;
	if(this._id == null && obj._id != null) return false;
	if(this._id != null && !this._id.equals(obj._id)) return false;
	if(this._delete != obj._delete) return false;
	if(this._sort == null && obj._sort != null) return false;
	if(this._sort != null && !this._sort.equals(obj._sort)) return false;
	if(this._group == null && obj._group != null) return false;
	if(this._group != null && !this._group.equals(obj._group)) return false;
	if(this._col != obj._col) return false;
	if(this.ref == null && obj.ref != null) return false;
	if(this.ref != null && !this.ref.equals(obj.ref)) return false;
	if(this._hidden != obj._hidden) return false;
	if(this._cacheKey == null && obj._cacheKey != null) return false;
	if(this._cacheKey != null && !this._cacheKey.equals(obj._cacheKey)) return false;
	if(this.name == null && obj.name != null) return false;
	if(this.name != null && !this.name.equals(obj.name)) return false;
	if(this.selected != obj.selected) return false;
	if(this.tableRow == null && obj.tableRow != null) return false;
	// The nested rows are compared with their own equals, so equality depends on how that row type
	// defines it.
	if(this.tableRow != null && !this.tableRow.equals(obj.tableRow)) return false;
	// Arrays match when both are null, or when they have equal length and equal strings at each
	// index.
	if((this.itemAppearance == null && obj.itemAppearance != null) || (this.itemAppearance != null && obj.itemAppearance == null)) return false; else if(this.itemAppearance != null && obj.itemAppearance != null)
	{
		if(this.itemAppearance.length != obj.itemAppearance.length) return false;
		for(int i0 = 0; i0 < this.itemAppearance.length; i0++)
		{
			// A String is never an IModel, so the else branch runs for every element and strings
			// are compared with String.equals, which is case-sensitive.
			if(((Object)this.itemAppearance[i0]) instanceof IModel)
			{
				if(!((IModel)(Object)this.itemAppearance[i0]).equals(obj.itemAppearance[i0])) return false;
			}
			 else 
			{
				if(!this.itemAppearance[i0].equals(obj.itemAppearance[i0])) return false;
			}
		}
	}
	return true;
}

}
