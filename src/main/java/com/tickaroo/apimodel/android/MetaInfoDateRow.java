/*
 * Models a row that holds a key string and an int value on top of the fields it inherits through
 * MetaInfoTimeRow, and moves it between parsed JSON fields, JSON output, a flat attribute map and
 * copies. Besides key and value, it handles the inherited _type, _id, _delete, _sort, _group,
 * _col, the nested ref object, _hidden and the actions array. When writing, ref and actions are
 * handed to FastJsonParser. All five conversion and comparison methods list the same fields in the
 * same order, so a field added to one must be added to the others.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractAction;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IMetaInfoDateRow;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Contains date related meta information data
 */
public class MetaInfoDateRow extends MetaInfoTimeRow implements IParsableModel, IMetaInfoDateRow {

	protected String key;
	protected int value;

	/**
	 * Datentyp
	 */
	public static final String TypeName="Tik::ApiModel::MetaInfoDateRow";

	/**
	 * Serial Version UID
	 */
	public static final long serialVersionUID=0L;

	/**
	 * Standardkonstruktor
	 */
	public MetaInfoDateRow() {
		super();
		// Whatever the parent constructor left in _type is replaced by this class's type name.
		_type=TypeName;
	}

	@Override
	public String getKey() {
		return key;
	}

	@Override
	public void setKey(String key) {
		this.key = key;
	}

	@Override
	public int getValue() {
		return value;
	}

	@Override
	public void setValue(int value) {
		this.value = value;
	}

	@Override
	public void updateJsonAttributes(List<ParsedField> jp, boolean failOnUnknown) throws IOException {
		for (ParsedField field:jp) {
			switch (field.name) {
				case "_type":
					_type=field.stringValue;
					break;
				case "_id":
					_id=field.stringValue;
					break;
				case "_delete":
					_delete=field.booleanValue;
					break;
				case "_sort":
					_sort=field.stringValue;
					break;
				case "_group":
					_group=field.stringValue;
					break;
				case "_col":
					_col=field.intValue;
					break;
				case "ref":
					// The cast expects the parsed object for this key to be an IAbstractRef; any
					// other type throws ClassCastException.
					ref=(IAbstractRef)field.objectValue;
					break;
				case "_hidden":
					_hidden=field.booleanValue;
					break;
				case "actions":
					actions=new IAbstractAction[field.listValue.size()];
					field.listValue.toArray(actions);
					break;
				case "key":
					key=field.stringValue;
					break;
				case "value":
					value=field.intValue;
					break;
				default:
					if (failOnUnknown) throw new IOException("Unknown field "+field.name+ " on type "+TypeName);
			}
		}
	}

	/**
	 * ref is written as a nested object through the parser only when it is set. _hidden is always
	 * written, like _delete, _col and value.
	 */
	@Override
	public void writeJsonAttributes(JsonGenerator jgen,FastJsonParser parser) throws IOException
	{
		if (_type!=null) jgen.writeStringField("_type", _type);
		if (_id!=null) jgen.writeStringField("_id", _id);
		jgen.writeBooleanField("_delete", _delete);
		if (_sort!=null) jgen.writeStringField("_sort", _sort);
		if (_group!=null) jgen.writeStringField("_group", _group);
		jgen.writeNumberField("_col", _col);
		if (ref!=null) {
			jgen.writeFieldName("ref");
			parser.serializeObject(jgen,ref);
		}
		jgen.writeBooleanField("_hidden", _hidden);
		if (actions!=null) {
			jgen.writeFieldName("actions");
			parser.serializeArray(jgen,actions);
		}
		if (key!=null) jgen.writeStringField("key", key);
		jgen.writeNumberField("value", value);
	}

	/**
	 * ref is deep-copied only when it is an IModel; otherwise, or when ref is null, the copy keeps
	 * whatever ref a new instance starts with. actions gets a fresh array that shares the same
	 * action objects, and a null actions array is not passed on.
	 */
	@Override
	public <T extends IModel> T deepCopy()
	{
		MetaInfoDateRow copy=new MetaInfoDateRow();
		copy.set_type(_type);
		copy.set_id(_id);
		copy.set_delete(_delete);
		copy.set_sort(_sort);
		copy.set_group(_group);
		copy.set_col(_col);
		if (ref!=null&&ref instanceof IModel)
		{
			copy.setRef((IAbstractRef)((IModel)ref).deepCopy());
		}
		copy.set_hidden(_hidden);
		if (actions!=null)
		{
			IAbstractAction[] actions_=new IAbstractAction[actions.length];
			for (int i=0;i<actions.length;i++)
			{
				actions_[i]=actions[i];
			}
			copy.setActions(actions_);
		}
		copy.setKey(key);
		copy.setValue(value);
		return (T)copy;
	}

	@Override
	public Map<String,Object> primitiveAttributesMap()
	{
		HashMap<String,Object> map=new HashMap<String,Object>();
		if (_type!=null) map.put("_type",_type);
		if (_id!=null) map.put("_id",_id);
		map.put("_delete",new Boolean(_delete));
		if (_sort!=null) map.put("_sort",_sort);
		if (_group!=null) map.put("_group",_group);
		map.put("_col",new Integer(_col));
		// ref is flattened into its own attribute map, while actions stay a list of the action
		// objects themselves and are added only when the array is non-empty.
		if (ref!=null) map.put("ref",ref.primitiveAttributesMap());
		map.put("_hidden",new Boolean(_hidden));
		if (actions!=null&&actions.length>0)
		{
			List<IAbstractAction> list=new ArrayList<IAbstractAction>();
			for (int i=0;i<actions.length;i++)
			{
				IAbstractAction item=actions[i];
				list.add(item);
			}
			map.put("actions",list);
		}
		if (key!=null) map.put("key",key);
		map.put("value",new Integer(value));
		return map;
	}

	@Override
	public boolean equals(Object o) {
		if (this==o) return true;
		// A null argument fails the isInstance test and returns false. ref is compared with its
		// own equals, and actions must match in length and element order.
		if (!this.getClass().isInstance(o)) return false;
		MetaInfoDateRow other=(MetaInfoDateRow)o;
		if (this._type==null&&other._type!=null) return false;
		if (this._type!=null&&!this._type.equals(other._type)) return false;
		if (this._id==null&&other._id!=null) return false;
		if (this._id!=null&&!this._id.equals(other._id)) return false;
		if (this._delete!=other._delete) return false;
		if (this._sort==null&&other._sort!=null) return false;
		if (this._sort!=null&&!this._sort.equals(other._sort)) return false;
		if (this._group==null&&other._group!=null) return false;
		if (this._group!=null&&!this._group.equals(other._group)) return false;
		if (this._col!=other._col) return false;
		if (this.ref==null&&other.ref!=null) return false;
		if (this.ref!=null&&!this.ref.equals(other.ref)) return false;
		if (this._hidden!=other._hidden) return false;
		if (this.actions==null&&other.actions!=null) return false;
		if (this.actions!=null&&other.actions==null) return false;
		if (this.actions!=null&&other.actions!=null)
		{
			if (this.actions.length!=other.actions.length) return false;
			for (int i=0;i<this.actions.length;i++)
			{
				IAbstractAction item=this.actions[i];
				IAbstractAction otherItem=other.actions[i];
				if (item instanceof IModel)
				{
					if (!((IModel)item).equals(otherItem)) return false;
				}
				else
				{
					if (!item.equals(otherItem)) return false;
				}
			}
		}
		if (this.key==null&&other.key!=null) return false;
		if (this.key!=null&&!this.key.equals(other.key)) return false;
		if (this.value!=other.value) return false;
		return true;
	}

}
