package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IAbstractScoreboardList;
import com.tickaroo.apimodel.IScoreboardListRow;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Row that wraps a single scoreboard list together with the shared row fields.
 */
public class ScoreboardListRow extends AbstractRow implements IParsableModel, IScoreboardListRow {
	/**
	 * SUID - used for serialization
	 */
	public static final long serialVersionUID = 0L;
	/**
	 * Defines the format which is added to every entity in hyper schema as defined type
	 */
	public static final String TypeName = "Tik::ApiModel::ScoreboardListRow";


	protected IAbstractScoreboardList list; 

	/**
	 * Default constructor setting the entity _type flag to be {@link ScoreboardListRow#TypeName}
	 */
	public ScoreboardListRow() {
		// Parsing a "_type" field overwrites this default.
		this._type = TypeName;
	}
	public IAbstractScoreboardList getList() {
		return this.list;
	}

	public void setList(IAbstractScoreboardList list) {
		this.list = list;
	}

	@Override
	public void updateJsonAttributes(List<ParsedField> _fields, boolean cry_if_id_is_missing) throws IOException {
		for (ParsedField field : _fields) {
			switch (field.name) {
				case "_group":
					this._group = field.stringValue;
					break;
				case "_id":
					this._id = field.stringValue;
					break;
				case "ref":
					this.ref = (IAbstractRef)field.objectValue;
					break;
				case "_col":
					this._col = field.intValue;
					break;
				case "list":
					this.list = (IAbstractScoreboardList)field.objectValue;
					break;
				case "_sort":
					this._sort = field.stringValue;
					break;
				case "_type":
					this._type = field.stringValue;
					break;
				case "_delete":
					this._delete = field.booleanValue;
					break;
				case "_hidden":
					this._hidden = field.booleanValue;
					break;
				default:
					// Unknown fields are ignored unless the strict flag is set. In that case the
					// first unknown field throws and stops processing the rest of the list.
					if (cry_if_id_is_missing) throw new IOException("Unknown field "+field.name+" on type " + TypeName);
			}
		}
	}
	@Override
	public void writeJsonAttributes(JsonGenerator jsonGenerator, FastJsonParser parser) throws IOException {
		// _type property - transient and hyperSchema related
		/* @see IAbstractModel _type */
		if (_type != null) jsonGenerator.writeStringField("_type", _type);

		//Optional _id property - transient and hyperSchema related
		/* @see IAbstractModel _id */
		if (_id != null) jsonGenerator.writeStringField("_id", _id);

		// optional _delete property - transient and hyperSchema related
		jsonGenerator.writeBooleanField("_delete", _delete);

		//Optional _sort property - transient and hyperSchema related
		/* @see IAbstractModel _sort */
		if (_sort != null) jsonGenerator.writeStringField("_sort", _sort);

		//Optional _group property - transient and hyperSchema related
		/* @see IAbstractModel _group */
		if (_group != null) jsonGenerator.writeStringField("_group", _group);

		//Required _col property - transient and hyperSchema related
		/* @see IAbstractModel _col */
		jsonGenerator.writeNumberField("_col", _col);

		//Optional ref property - transient and hyperSchema related
		/* @see IAbstractModel ref */
		if (ref != null) {
			jsonGenerator.writeFieldName("ref");
			parser.serializeObject(jsonGenerator, ref);
		}

		//Optional _hidden property - transient and hyperSchema related
		/* @see IAbstractModel _hidden */
		jsonGenerator.writeBooleanField("_hidden", _hidden);		if (this.list != null) {
			jsonGenerator.writeFieldName("list");
			parser.serializeObject(jsonGenerator, this.list);
		}
	}

	@SuppressWarnings("unchecked")
	public <T extends IModel> T deepCopy() {
		ScoreboardListRow copy = new ScoreboardListRow();
		copy.set_type(this._type);
		copy.set_id(this._id);
		copy.set_delete(this._delete);
		copy.set_sort(this._sort);
		copy.set_group(this._group);
		copy.set_col(this._col);
		if (this.ref != null &&  ref instanceof IModel) 	copy.setRef((IAbstractRef)((IModel)this.ref).deepCopy());
		copy.set_hidden(this._hidden);
		// The list is deep-copied only when it implements IModel. Otherwise it is left null in the
		// copy and not shared.
		if (this.list != null &&  list instanceof IModel) 	copy.setList((IAbstractScoreboardList)((IModel)this.list).deepCopy());
		return (T)copy;
	}


	public Map<String, Object> primitiveAttributesMap() {
		Map<String, Object> map = new HashMap<String, Object>();
		if (_type != null) {
			map.put("_type", _type);
		}
		if (_id != null) {
			map.put("_id", _id);
		}
		// Booleans and _col are always present in the map, even at their default values.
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


		// The nested list becomes its own map, so the result contains no model objects.
		if (list != null) {
			map.put("list", list.primitiveAttributesMap());
		}
		return map;
	}
	@Override
	public boolean equals(Object obj) {
		if (this == obj) return true;
		// Subclass instances pass this check, so equality can be asymmetric across a class
		// hierarchy.
		if (getClass().isInstance(obj) == false) {
			return false;
		}
		ScoreboardListRow that = (ScoreboardListRow)obj;

		// Property _type
		if (this._type == null && that._type != null) return false;
		if (this._type != null && this._type.equals(that._type) == false)  return false;

		// Property _id
		if (this._id == null && that._id != null) return false;
		if (this._id != null && this._id.equals(that._id) == false)  return false;

		// Property boolean _delete
		if (this._delete != that._delete) return false;
		// Property _sort
		if (this._sort == null && that._sort != null) return false;
		if (this._sort != null && this._sort.equals(that._sort) == false)  return false;

		// Property _group
		if (this._group == null && that._group != null) return false;
		if (this._group != null && this._group.equals(that._group) == false)  return false;

		// Property number _col
		if (this._col != that._col) return false;
		// Property ref
		if (this.ref == null && that.ref != null) return false;
		if (this.ref != null && this.ref.equals(that.ref) == false)  return false;

		// Property boolean _hidden
		if (this._hidden != that._hidden) return false;
		// Property list
		if (this.list == null && that.list != null) return false;
		if (this.list != null && this.list.equals(that.list) == false)  return false;

		// hashCode is not overridden to match this equals.
		return true;
	}

}
