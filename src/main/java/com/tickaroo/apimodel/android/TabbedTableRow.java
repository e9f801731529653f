/*
 * Android model of a tabbed table row: it fills itself from parsed JSON fields, writes itself back
 * through a Jackson JsonGenerator, copies itself and flattens itself into a map. Every method
 * handles the same inherited row attributes (_type, _id, _delete, _sort, _group, _col, ref,
 * _hidden) plus this class's items array, so an added attribute has to go into all of them to keep
 * parsing, writing, copying, mapping and equality in step.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.ITabbedTableRow;
import com.tickaroo.apimodel.ITabbedTableRowItem;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TabbedTableRow extends AbstractRow implements IParsableModel, ITabbedTableRow 
{
	public static final long serialVersionUID = 0;

	public static final String TypeName = "Tik::ApiModel::TabbedTableRow";

	/**
	 * Tab entries of this row; null means never set or parsed, and writing and equality tell null
	 * apart from an empty array.
	 */
	protected ITabbedTableRowItem[] items;

public TabbedTableRow(){
super();
// Stamps the type name so a new row writes its _type even before any parse; a parsed _type field
// later replaces it.
this._type = TypeName;
}

public ITabbedTableRowItem[] getItems()
{
	return items;
}

public void setItems(ITabbedTableRowItem[] items)
{
	this.items = items;
}

/**
 * Applies fields by name in list order, so a repeated name keeps its last value; attributes absent
 * from the list keep their current values.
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
				// The cast expects the parser to have already built the referenced object; any
				// other object type fails here with a ClassCastException.
				this.ref = (com.tickaroo.apimodel.IAbstractRef) field.objectValue;
				break;
			case "_hidden":
				this._hidden = field.booleanValue;
				break;
			case "items":
				// The array is sized to the list so toArray fills it in place; a list of three
				// parsed items gives an array of length 3 in list order.
				this.items = new ITabbedTableRowItem[field.listValue.size()];
				field.listValue.toArray(this.items);
				break;
			default:
				// With failOnUnknownFields false the unrecognised field is skipped and the loop
				// goes on with the next one.
				if(failOnUnknownFields)
				{
					throw new IOException("Unknown field "+field.name+" on type "+TypeName);
				}
		}
	}
}

/**
 * Strings and objects are written only when non-null, while _delete, _col and _hidden are always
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
	// An empty items array is still written, as an empty JSON array.
	if(items != null){generator.writeFieldName("items"); parser.serializeArray(generator, items); }
}

@SuppressWarnings("unchecked")
public <T extends IModel> T deepCopy()
{
	TabbedTableRow result = new TabbedTableRow();
	result.set_type(this._type);
	result.set_id(this._id);
	result.set_delete(this._delete);
	result.set_sort(this._sort);
	result.set_group(this._group);
	result.set_col(this._col);
	// ref is deep-copied only when it implements IModel; otherwise setRef is not called on the
	// copy.
	if(this.ref != null && this.ref instanceof IModel) {
		result.setRef((com.tickaroo.apimodel.IAbstractRef) ((IModel)this.ref).deepCopy());
	}
	result.set_hidden(this._hidden);
	if(this.items != null) {
		// The array is new but each slot holds the same item object, so changing an item through
		// the copy changes it in the original too; only reassigning slots is independent.
		ITabbedTableRowItem[] items0 = new ITabbedTableRowItem[this.items.length];
		for( int i0=0; i0 < this.items.length; i0++)
		{
			items0[i0] = (this.items[i0]);
		}
		result.setItems(items0);
	}
	return (T)result;
}

/**
 * Primitives are boxed and ref is flattened into its own map, but items are added as the item
 * objects themselves, not as maps.
 */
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
	// Both a null and an empty items array leave the key out, unlike writeJsonAttributes, which
	// writes an empty array.
	if(items != null && items.length > 0)
	{
		ArrayList<ITabbedTableRowItem > arrayList0 = new ArrayList<>();
		for( int i0=0; i0 < items.length; i0++)
		{
			arrayList0.add(items[i0]);
		}
		result.put("items",arrayList0);
	}
	return result;
}

public boolean equals(Object other)
{
	if(this == other) return true;
	// isInstance is false for null and for unrelated classes, so the cast below succeeds whenever
	// this line passes.
	if(!this.getClass().isInstance(other)) return false;
	TabbedTableRow obj = (TabbedTableRow) other;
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
	// Arrays match when both are null, or when they have equal length and equal elements at each
	// index; both loop branches call the element's equals.
	if((this.items == null && obj.items != null) || (this.items != null && obj.items == null)) return false; else if(this.items != null && obj.items != null)
	{
		if(this.items.length != obj.items.length) return false;
		for(int i0 = 0; i0 < this.items.length; i0++)
		{
			if(this.items[i0] instanceof IModel)
			{
				if(!((IModel)this.items[i0]).equals(obj.items[i0])) return false;
			}
			 else 
			{
				if(!this.items[i0].equals(obj.items[i0])) return false;
			}
		}
	}
	return true;
}

}
