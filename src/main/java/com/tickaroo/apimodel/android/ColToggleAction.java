/*
 * Models an action that carries an ordered array of toggle states and a default state number,
 * together with inherited failure and success action arrays. It converts the action between parsed
 * JSON fields, streamed JSON, a plain map and a copy. The parser delivers the JSON arrays as
 * lists, and they are stored here as typed arrays; writeJsonAttributes hands those arrays back to
 * the parser for output. The elements of the arrays are never deep-copied or turned into maps
 * here, so a copy or a map still points at the same element objects.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractAction;
import com.tickaroo.apimodel.IColToggleAction;
import com.tickaroo.apimodel.IColToggleState;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ColToggleAction extends AbstractAction implements IParsableModel, IColToggleAction {


	public static final long serialVersionUID = 0L;
	public static final String TypeName = "Tik::ApiModel::ColToggleAction";
	protected IColToggleState[] states = null;
	/**
	 * Plain int with no range check in this class, so it is written even when 0, and nothing here
	 * ties it to the length of states.
	 */
	protected int defaultState = 0;

	public ColToggleAction() {
		this._type = TypeName;
	}

	public IColToggleState[] getStates() {
		return states;
	}
	public void setStates(IColToggleState[] states) {
		this.states = states;
	}
	public int getDefaultState() {
		return defaultState;
	}
	public void setDefaultState(int defaultState) {
		this.defaultState = defaultState;
	}

	/**
	 * Applies fields in list order, so later duplicates win and absent fields keep their values.
	 * Unknown names throw IOException only when failOnUnknown is true, and are otherwise ignored.
	 */
	@Override
	public void updateJsonAttributes(List<ParsedField> jsonFields,
			boolean failOnUnknown) throws IOException {
		for (ParsedField field : jsonFields) {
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
				case "failure_actions":
					// Each list becomes a new array sized to the list. toArray fills it in list
					// order and throws ArrayStoreException if an element is not of the array's
					// element type; the same pattern is used for the success actions and states.
					failureActions = new IAbstractAction[field.listValue.size()];
					field.listValue.toArray(failureActions);
					break;
				case "_col":
					_col = field.intValue;
					break;
				case "sucess_actions":
					sucessActions = new IAbstractAction[field.listValue.size()];
					field.listValue.toArray(sucessActions);
					break;
				case "default_state":
					defaultState = field.intValue;
					break;
				case "states":
					states = new IColToggleState[field.listValue.size()];
					field.listValue.toArray(states);
					break;
				default:
					if (failOnUnknown) {
						throw new IOException("Unknown field " + field.name + " on type " + TypeName);
					}
					break;
			}
		}
	}

	/**
	 * Writes fields only, inside an object the caller has already opened. Null arrays are skipped,
	 * but a non-null empty array is still passed to serializeArray, and default_state is written
	 * in every case.
	 */
	@Override
	public void writeJsonAttributes(JsonGenerator jsonGenerator, FastJsonParser parsor) throws IOException {
		if(_type != null) {
			jsonGenerator.writeStringField("_type", this._type);
		}
		if(_id != null) {
			jsonGenerator.writeStringField("_id", this._id);
		}
		jsonGenerator.writeBooleanField("_delete", this._delete);
		if(_sort != null) {
			jsonGenerator.writeStringField("_sort", this._sort);
		}
		if(_group != null) {
			jsonGenerator.writeStringField("_group", this._group);
		}
		jsonGenerator.writeNumberField("_col", this._col);
		if(failureActions != null) {
			jsonGenerator.writeFieldName("failure_actions");
			parsor.serializeArray(jsonGenerator, failureActions);
		}
		if(sucessActions != null) {
			jsonGenerator.writeFieldName("sucess_actions");
			parsor.serializeArray(jsonGenerator, sucessActions);
		}
		if(states != null) {
			jsonGenerator.writeFieldName("states");
			parsor.serializeArray(jsonGenerator, states);
		}
		jsonGenerator.writeNumberField("default_state", this.defaultState);
	}

	/**
	 * Each array is copied into a new array of the same length, but the slots hold the same
	 * element objects. Replacing a slot in the clone leaves the original alone, while changing a
	 * shared state or action object affects both. For example, a two-state array becomes a new
	 * two-slot array holding the same two state instances.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public <T extends IModel> T deepCopy() {
		ColToggleAction clone = new ColToggleAction();
		clone.set_type(_type);
		clone.set_id(_id);
		clone.set_delete(_delete);
		clone.set_sort(_sort);
		clone.set_group(_group);
		clone.set_col(_col);
		if (failureActions != null) {
			IAbstractAction[] failureActions_ = new IAbstractAction[failureActions.length];
			for (int i = 0; i < failureActions.length; i++) {
					failureActions_[i] = failureActions[i];
			}
			clone.setFailureActions(failureActions_);
		}
		if (sucessActions != null) {
			IAbstractAction[] sucessActions_ = new IAbstractAction[sucessActions.length];
			for (int i = 0; i < sucessActions.length; i++) {
					sucessActions_[i] = sucessActions[i];
			}
			clone.setSucessActions(sucessActions_);
		}
		if (states != null) {
			IColToggleState[] states_ = new IColToggleState[states.length];
			for (int i = 0; i < states.length; i++) {
					states_[i] = states[i];
			}
			clone.setStates(states_);
		}
		clone.setDefaultState(defaultState);
		return (T) clone;
	}


	/**
	 * Arrays that are null or empty get no key, so the two cases look alike here, although
	 * writeJsonAttributes treats them differently. Non-empty arrays become ArrayLists of the
	 * element objects themselves, not of their attribute maps; _col and default_state are boxed.
	 */
	@Override
	public Map<String, Object> primitiveAttributesMap() {
			Map<String, Object> map = new HashMap<String, Object>();
			
			if (_type != null) {
				map.put("_type", this._type);
			}
			
			if (_id != null) {
				map.put("_id", this._id);
			}
			
			map.put("_delete", new Boolean(this._delete));
			
			if (_sort != null) {
				map.put("_sort", this._sort);
			}
			
			if (_group != null) {
				map.put("_group", this._group);
			}
			
			map.put("_col", new Integer(this._col));
			
			if (failureActions != null && failureActions.length > 0) {
				List<Object> failureActionsAsObject = new ArrayList<Object>();
				for (int i = 0; i < failureActions.length; i++) {
					failureActionsAsObject.add(failureActions[i]);
				}
				map.put("failure_actions", failureActionsAsObject);
			}
			
			if (sucessActions != null && sucessActions.length > 0) {
				List<Object> sucessActionsAsObject = new ArrayList<Object>();
				for (int i = 0; i < sucessActions.length; i++) {
					sucessActionsAsObject.add(sucessActions[i]);
				}
				map.put("sucess_actions", sucessActionsAsObject);
			}
			
			if (states != null && states.length > 0) {
				List<Object> statesAsObject = new ArrayList<Object>();
				for (int i = 0; i < states.length; i++) {
					statesAsObject.add(states[i]);
				}
				map.put("states", statesAsObject);
			}
			
			map.put("default_state", new Integer(this.defaultState));
			
		return map;
	}

	/**
	 * Requires o to be an instance of this object's runtime class, which rejects null. Arrays
	 * match only when both are null, or when both have the same length and pairwise-equal elements
	 * in the same order, so [a, b] and [b, a] differ. The ints are compared with ==.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (!this.getClass().isInstance(o))
			return false;

		ColToggleAction that = (ColToggleAction) o;

		if (this._type == null && that._type != null)
			return false;
		if (this._type != null && !this._type.equals(that._type))
			return false;
		if (this._id == null && that._id != null)
			return false;
		if (this._id != null && !this._id.equals(that._id))
			return false;
		if (this._delete != that._delete)
			return false;
		if (this._sort == null && that._sort != null)
			return false;
		if (this._sort != null && !this._sort.equals(that._sort))
			return false;
		if (this._group == null && that._group != null)
			return false;
		if (this._group != null && !this._group.equals(that._group))
			return false;
		if (this._col != that._col)
			return false;
		if (failureActions == null && that.failureActions != null)
			return false;
		if (failureActions != null && that.failureActions == null)
			return false;
		if (failureActions != null && that.failureActions != null) {
			if (failureActions.length != that.failureActions.length)
				return false;
			for (int i = 0; i < failureActions.length; i++) {
				IAbstractAction e1 = failureActions[i];
				IAbstractAction e2 = that.failureActions[i];
				if (e1 instanceof IModel) {
					if (!((IModel)e1).equals(e2)) {
						return false;
					}
				} else {
					if (!e1.equals(e2)) {
						return false;
					}
				}
			}
		}
		if (sucessActions == null && that.sucessActions != null)
			return false;
		if (sucessActions != null && that.sucessActions == null)
			return false;
		if (sucessActions != null && that.sucessActions != null) {
			if (sucessActions.length != that.sucessActions.length)
				return false;
			for (int i = 0; i < sucessActions.length; i++) {
				IAbstractAction e1 = sucessActions[i];
				IAbstractAction e2 = that.sucessActions[i];
				if (e1 instanceof IModel) {
					if (!((IModel)e1).equals(e2)) {
						return false;
					}
				} else {
					if (!e1.equals(e2)) {
						return false;
					}
				}
			}
		}
		if (states == null && that.states != null)
			return false;
		if (states != null && that.states == null)
			return false;
		if (states != null && that.states != null) {
			if (states.length != that.states.length)
				return false;
			for (int i = 0; i < states.length; i++) {
				IColToggleState e1 = states[i];
				IColToggleState e2 = that.states[i];
				if (e1 instanceof IModel) {
					if (!((IModel)e1).equals(e2)) {
						return false;
					}
				} else {
					if (!e1.equals(e2)) {
						return false;
					}
				}
			}
		}
		if (this.defaultState != that.defaultState)
			return false;
		return true;
	}
}
