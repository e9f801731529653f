/*
 * Models an action record that carries a url and an int interval on top of the inherited action
 * fields, and moves it between parsed JSON fields, JSON output, a flat attribute map and copies.
 * updateJsonAttributes fills the instance from a list of ParsedField, and writeJsonAttributes
 * emits the same keys through a JsonGenerator, handing the nested action arrays to FastJsonParser.
 * deepCopy, primitiveAttributesMap and equals walk the same fields in the same order: _type, _id,
 * _delete, _sort, _group, _col, the two action arrays, then url and interval. A field added to one
 * of these methods must be added to all of them.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractAction;
import com.tickaroo.apimodel.IMetaInfoAction;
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
 * Contains meta information for action
 */
public class MetaInfoAction extends AbstractAction implements IParsableModel, IMetaInfoAction {

	protected String url;
	protected int interval;

	/**
	 * Datentyp
	 */
	public static final String TypeName="Tik::ApiModel::MetaInfoAction";

	/**
	 * Serial Version UID
	 */
	public static final long serialVersionUID=0L;

	/**
	 * Standardkonstruktor
	 */
	public MetaInfoAction() {
		// The type name is set at construction so a new instance serializes with its type key;
		// updateJsonAttributes may later overwrite it with the _type the input carries.
		_type=TypeName;
	}

	@Override
	public String getUrl() {
		return url;
	}

	@Override
	public void setUrl(String url) {
		this.url = url;
	}

	@Override
	public int getInterval() {
		return interval;
	}

	@Override
	public void setInterval(int interval) {
		this.interval = interval;
	}

	/**
	 * Applies fields in list order, so a name that appears twice ends with its last value, and
	 * fields absent from the list keep their current values. Unknown names are skipped unless
	 * failOnUnknown is true; then the first one throws an IOException after the earlier fields
	 * have already been applied.
	 */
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
				case "failure_actions":
					// The list is copied into a fresh typed array of the same length, and an
					// element that is not an IAbstractAction makes toArray throw
					// ArrayStoreException. An empty list gives a zero-length array, not null.
					failureActions=new IAbstractAction[field.listValue.size()];
					field.listValue.toArray(failureActions);
					break;
				case "sucess_actions":
					sucessActions=new IAbstractAction[field.listValue.size()];
					field.listValue.toArray(sucessActions);
					break;
				case "url":
					url=field.stringValue;
					break;
				case "interval":
					interval=field.intValue;
					break;
				default:
					if (failOnUnknown) throw new IOException("Unknown field "+field.name+ " on type "+TypeName);
			}
		}
	}

	/**
	 * Writes only name/value pairs, with no object start or end. Null strings and null arrays are
	 * left out, but _delete, _col and interval are always written, so a default instance still
	 * yields "_delete":false, "_col":0 and "interval":0.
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
		if (failureActions!=null) {
			jgen.writeFieldName("failure_actions");
			parser.serializeArray(jgen,failureActions);
		}
		if (sucessActions!=null) {
			jgen.writeFieldName("sucess_actions");
			parser.serializeArray(jgen,sucessActions);
		}
		if (url!=null) jgen.writeStringField("url", url);
		jgen.writeNumberField("interval", interval);
	}

	/**
	 * The copy gets new action arrays that hold the same action objects as this instance. Changing
	 * an element in place therefore shows in both, while replacing an element in one array leaves
	 * the other unchanged.
	 */
	@Override
	public <T extends IModel> T deepCopy()
	{
		MetaInfoAction copy=new MetaInfoAction();
		copy.set_type(_type);
		copy.set_id(_id);
		copy.set_delete(_delete);
		copy.set_sort(_sort);
		copy.set_group(_group);
		copy.set_col(_col);
		if (failureActions!=null)
		{
			IAbstractAction[] failureActions_=new IAbstractAction[failureActions.length];
			for (int i=0;i<failureActions.length;i++)
			{
				failureActions_[i]=failureActions[i];
			}
			copy.setFailureActions(failureActions_);
		}
		else copy.setFailureActions(failureActions);
		if (sucessActions!=null)
		{
			IAbstractAction[] sucessActions_=new IAbstractAction[sucessActions.length];
			for (int i=0;i<sucessActions.length;i++)
			{
				sucessActions_[i]=sucessActions[i];
			}
			copy.setSucessActions(sucessActions_);
		}
		else copy.setSucessActions(sucessActions);
		copy.setUrl(url);
		copy.setInterval(interval);
		return (T)copy;
	}

	/**
	 * The primitives are boxed, so _delete, _col and interval are always present. An action array
	 * appears as a list only when it is non-empty: a zero-length array is left out here, although
	 * writeJsonAttributes still writes its key.
	 */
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
		if (failureActions!=null&&failureActions.length>0)
		{
			List<IAbstractAction> list=new ArrayList<IAbstractAction>();
			for (int i=0;i<failureActions.length;i++)
			{
				IAbstractAction item=failureActions[i];
				list.add(item);
			}
			map.put("failure_actions",list);
		}
		if (sucessActions!=null&&sucessActions.length>0)
		{
			List<IAbstractAction> list=new ArrayList<IAbstractAction>();
			for (int i=0;i<sucessActions.length;i++)
			{
				IAbstractAction item=sucessActions[i];
				list.add(item);
			}
			map.put("sucess_actions",list);
		}
		if (url!=null) map.put("url",url);
		map.put("interval",new Integer(interval));
		return map;
	}

	/**
	 * The isInstance test returns false for a null argument and accepts a subclass instance, which
	 * is then compared on the fields listed here. Action arrays must match in length and element
	 * by element in order, and two null arrays count as equal.
	 */
	@Override
	public boolean equals(Object o) {
		if (this==o) return true;
		if (!this.getClass().isInstance(o)) return false;
		MetaInfoAction other=(MetaInfoAction)o;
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
		if (this.failureActions==null&&other.failureActions!=null) return false;
		if (this.failureActions!=null&&other.failureActions==null) return false;
		if (this.failureActions!=null&&other.failureActions!=null)
		{
			if (this.failureActions.length!=other.failureActions.length) return false;
			for (int i=0;i<this.failureActions.length;i++)
			{
				IAbstractAction item=this.failureActions[i];
				IAbstractAction otherItem=other.failureActions[i];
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
		if (this.sucessActions==null&&other.sucessActions!=null) return false;
		if (this.sucessActions!=null&&other.sucessActions==null) return false;
		if (this.sucessActions!=null&&other.sucessActions!=null)
		{
			if (this.sucessActions.length!=other.sucessActions.length) return false;
			for (int i=0;i<this.sucessActions.length;i++)
			{
				IAbstractAction item=this.sucessActions[i];
				IAbstractAction otherItem=other.sucessActions[i];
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
		if (this.url==null&&other.url!=null) return false;
		if (this.url!=null&&!this.url.equals(other.url)) return false;
		if (this.interval!=other.interval) return false;
		return true;
	}

}
