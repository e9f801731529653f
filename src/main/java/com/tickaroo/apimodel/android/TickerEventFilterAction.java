/*
 * Represents an action that adds _id, internal, title and icon strings to inherited fields: _type,
 * _delete, _sort, _group, _col and two arrays of nested actions. Parsing, writing, copying, map
 * conversion and equality each walk the inherited fields first and the own fields after, using the
 * same JSON keys throughout. Nested action arrays are written through the FastJsonParser passed to
 * writeJsonAttributes. Copies get fresh arrays but share the nested action objects with the
 * original.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractAction;
import com.tickaroo.apimodel.IBarAction;
import com.tickaroo.apimodel.IRubikAction;
import com.tickaroo.apimodel.ITickerEventFilterAction;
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
 * 
 * Model of the API type Tik::ApiModel::TickerEventFilterAction.
 *
 */
public class TickerEventFilterAction extends AbstractAction implements IParsableModel, ITickerEventFilterAction, IRubikAction, IBarAction {

	public static final String TypeName = "Tik::ApiModel::TickerEventFilterAction";
	
	public static final long serialVersionUID = 0;

	protected String  _id;
	protected String internal;
	protected String title;
	protected String icon;
	
	public TickerEventFilterAction() {
		// Matches TypeName; parsed input may replace it, and every later write, copy and
		// comparison uses the current value.
		this._type= "Tik::ApiModel::TickerEventFilterAction";
	}
	
	@Override
	public String get_id() {
		return this._id;
	}
	
	@Override
	public void set_id(String value) {
		this._id = value;
	}
	@Override
	public String getInternal() {
		return this.internal;
	}
	
	@Override
	public void setInternal(String value) {
		this.internal = value;
	}
	@Override
	public String getTitle() {
		return this.title;
	}
	
	@Override
	public void setTitle(String value) {
		this.title = value;
	}
	@Override
	public String getIcon() {
		return this.icon;
	}
	
	@Override
	public void setIcon(String value) {
		this.icon = value;
	}

	
	@Override
	@SuppressWarnings("incomplete-switch")
	public void updateJsonAttributes(List<ParsedField> parsedFields, boolean rejectUnknownField) throws IOException {
		// Fields are applied in list order, so a duplicate key keeps its last value; keys absent
		// from the list leave the current values in place.
		for (ParsedField jsonField : parsedFields) {
			switch(jsonField.name) {
			case "_type":
				this._type = jsonField.stringValue;
				break;
			// _delete and _col take the primitive booleanValue and intValue of the parsed field,
			// while the other keys take stringValue or listValue.
			case "_delete":
				this._delete = jsonField.booleanValue;
				break;
			case "_sort":
				this._sort = jsonField.stringValue;
				break;
			case "_group":
				this._group = jsonField.stringValue;
				break;
			case "_col":
				this._col = jsonField.intValue;
				break;
			// The array is sized to the parsed list and filled by toArray, so an empty list gives
			// a zero-length array rather than null. An element that is not an IAbstractAction
			// makes toArray throw ArrayStoreException.
			case "failure_actions":
				this.failureActions = new IAbstractAction[jsonField.listValue.size()];
				jsonField.listValue.toArray(this.failureActions);
				break;
			// This key string is also used by writeJsonAttributes and primitiveAttributesMap, so
			// all three must change together to keep parse and write symmetric.
			case "sucess_actions":
				this.sucessActions = new IAbstractAction[jsonField.listValue.size()];
				jsonField.listValue.toArray(this.sucessActions);
				break;
			case "_id":
				this._id = jsonField.stringValue;
				break;
				case "internal":
					this.internal = jsonField.stringValue;
					break;
				case "title":
					this.title = jsonField.stringValue;
					break;
				case "icon":
					this.icon = jsonField.stringValue;
					break;
			default:
				// With rejectUnknownField true, the first unknown key throws, but fields earlier
				// in the list stay applied.
				if (rejectUnknownField) throw new IOException("Unknown field " + jsonField.name+ " on type Tik::ApiModel::TickerEventFilterAction");
			}
		}
	}
	
	@Override
	public void writeJsonAttributes(JsonGenerator jsonGen, FastJsonParser modelParser) throws IOException {
		if (this._type != null) jsonGen.writeStringField("_type", this._type);
		// _delete and _col are primitives, so they are written on every call even if never set;
		// string fields and arrays are skipped when null.
		jsonGen.writeBooleanField("_delete", this._delete);		
		if (this._sort != null) jsonGen.writeStringField("_sort", this._sort);
		if (this._group != null) jsonGen.writeStringField("_group", this._group);
		jsonGen.writeNumberField("_col", this._col);
		// The field name must be written before serializeArray emits the array value. A
		// zero-length array is still written, as an empty JSON array.
		if (this.failureActions != null) {
			jsonGen.writeFieldName("failure_actions");
			modelParser.serializeArray(jsonGen, this.failureActions);
		}
		if (this.sucessActions != null) {
			jsonGen.writeFieldName("sucess_actions");
			modelParser.serializeArray(jsonGen, this.sucessActions);
		}
		if (this._id != null) jsonGen.writeStringField("_id", this._id);
		if (this.internal != null) jsonGen.writeStringField("internal", this.internal);
		if (this.title != null) jsonGen.writeStringField("title", this.title);
		if (this.icon != null) jsonGen.writeStringField("icon", this.icon);
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T extends IModel> T deepCopy() {
		TickerEventFilterAction copy = new TickerEventFilterAction();
		copy.set_type(this._type);
		copy.set_delete(this._delete);
		copy.set_sort(this._sort);
		copy.set_group(this._group);
		copy.set_col(this._col);
		// A new array holds the same element references, so replacing a slot in the copy leaves
		// the original alone, but changes made to a nested action object are visible through both.
		if (this.failureActions != null) {
			IAbstractAction[] arrayCopy = new IAbstractAction[this.failureActions.length];
			for (int i = 0; i < this.failureActions.length; i++) {
				arrayCopy[i] = this.failureActions[i];
			}
			copy.setFailureActions(arrayCopy);
		} else {
			// A null array stays null in the copy.
			copy.setFailureActions(this.failureActions);
		}
		if (this.sucessActions != null) {
			IAbstractAction[] arrayCopy = new IAbstractAction[this.sucessActions.length];
			for (int i = 0; i < this.sucessActions.length; i++) {
				arrayCopy[i] = this.sucessActions[i];
			}
			copy.setSucessActions(arrayCopy);
		} else {
			copy.setSucessActions(this.sucessActions);
		}
		copy.set_id(this._id);
		copy.setInternal(this.internal);
		copy.setTitle(this.title);
		copy.setIcon(this.icon);
		return (T)copy;
	}

	@Override
	public Map<String, Object> primitiveAttributesMap() {
		Map<String, Object> result = new HashMap<String, Object>();
		if (this._type != null) result.put("_type", this._type);
		// Boxed primitives are always put into the map, so _delete and _col keys are present even
		// when the object was never populated.
		result.put("_delete", new Boolean(this._delete));		
		if (this._sort != null) result.put("_sort", this._sort);
		if (this._group != null) result.put("_group", this._group);
		result.put("_col", new Integer(this._col));
		// Null and zero-length arrays are both left out, so the map cannot distinguish them.
		// Elements go into the list as the action objects themselves, not as their attribute maps.
		if (this.failureActions != null && this.failureActions.length>0) {
			List<Object> list = new ArrayList<Object>();
			for (int i = 0; i < this.failureActions.length; i ++) {
				list.add(this.failureActions[i]);
			}
			result.put("failure_actions", list);
		}
		if (this.sucessActions != null && this.sucessActions.length>0) {
			List<Object> list = new ArrayList<Object>();
			for (int i = 0; i < this.sucessActions.length; i ++) {
				list.add(this.sucessActions[i]);
			}
			result.put("sucess_actions", list);
		}
		if (this._id != null) result.put("_id", this._id);
		if (this.internal != null) result.put("internal", this.internal);
		if (this.title != null) result.put("title", this.title);
		if (this.icon != null) result.put("icon", this.icon);
		return result;
	}
	
	/**
	 * Compares the type and all fields.
	 * @param obj
	 * @return true if obj is of this class and all fields are equal
	 */
	@SuppressWarnings("incomplete-switch")
	@Override
	public boolean equals(Object obj) {
		if (this == obj) return true;
		// A null argument fails isInstance and returns false; an instance of a subclass passes and
		// is then compared field by field.
		if (! this.getClass().isInstance(obj)) return false;
		TickerEventFilterAction other = (TickerEventFilterAction)obj;

		if (this._type == null && other._type != null) return false;
		if (this._type != null && !this._type.equals(other._type)) return false;
		if (this._delete != other._delete) return false;
		if (this._sort == null && other._sort != null) return false;
		if (this._sort != null && !this._sort.equals(other._sort)) return false;
		if (this._group == null && other._group != null) return false;
		if (this._group != null && !this._group.equals(other._group)) return false;
		if (this._col != other._col) return false;
		// Both arrays must be null, or both non-null; a null array never equals an empty one.
		if (this.failureActions == null && other.failureActions != null || this.failureActions != null && other.failureActions == null) return false;
		if (this.failureActions != null && other.failureActions != null) {
			// After the lengths match, elements are compared pairwise at the same index, so order
			// matters: [a, b] does not equal [b, a].
			if (this.failureActions.length != other.failureActions.length) return false;
			for (int i = 0; i < this.failureActions.length; i++) {
				IAbstractAction action = this.failureActions[i];
				IAbstractAction otherAction = other.failureActions[i];
				// Either branch compares using the element's own equals against the other array's
				// element at the same position.
				if (action instanceof IModel) {
					if (! ((IModel)action).equals(otherAction)) return false;
				} else {
					if (! action.equals(otherAction)) return false;
				}
			}
		}
		if (this.sucessActions == null && other.sucessActions != null || this.sucessActions != null && other.sucessActions == null) return false;
		if (this.sucessActions != null && other.sucessActions != null) {
			if (this.sucessActions.length != other.sucessActions.length) return false;
			for (int i = 0; i < this.sucessActions.length; i++) {
				IAbstractAction action = this.sucessActions[i];
				IAbstractAction otherAction = other.sucessActions[i];
				if (action instanceof IModel) {
					if (! ((IModel)action).equals(otherAction)) return false;
				} else {
					if (! action.equals(otherAction)) return false;
				}
			}
		}
		if (this._id == null && other._id != null) return false;
		if (this._id != null && !this._id.equals(other._id)) return false;
		if (this.internal == null && other.internal != null) return false;
		if (this.internal != null && !this.internal.equals(other.internal)) return false;
		if (this.title == null && other.title != null) return false;
		if (this.title != null && !this.title.equals(other.title)) return false;
		if (this.icon == null && other.icon != null) return false;
		if (this.icon != null && !this.icon.equals(other.icon)) return false;
		return true;
	}
	
}
