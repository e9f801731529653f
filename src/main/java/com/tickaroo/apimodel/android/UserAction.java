/*
 * Holds an action record made of inherited id, delete, sort, group and column fields plus two
 * arrays of follow-up actions. It converts that record between parsed JSON fields, Jackson output,
 * a map of values and a copy. Strings are omitted when null, and the boolean and int are always
 * present. The arrays get the most handling, under the keys failure_actions and sucess_actions.
 * Each is built from a parsed list, written through the parser's array serializer, copied into a
 * new array and compared element by element.
 */
package com.tickaroo.apimodel.android;

import com.tickaroo.apimodel.IAbstractAction;
import com.tickaroo.apimodel.IUserAction;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

@SuppressWarnings("serial")
public class UserAction extends AbstractAction implements IParsableModel, IUserAction {

	public static final long serialVersionUID = 0L;

	public static final String TypeName = "Tik::ApiModel::UserAction";

	/**
	 * Presets _type so an unparsed instance still carries its type name; a parsed "_type" replaces
	 * it.
	 */
	public UserAction() {
		this._type = TypeName;
	}

	@Override
	public void updateJsonAttributes(List<ParsedField> parsedFields, boolean forceProcessingForAllAttributes) throws java.io.IOException {
		// Names are applied in list order, so a repeated name keeps its last value and absent
		// names leave fields as they were. Unknown names throw only when
		// forceProcessingForAllAttributes is true, after earlier fields were already assigned.
		for (ParsedField currentParsedField : parsedFields) {
			switch (currentParsedField.name) {
			case "_type":
				_type = currentParsedField.stringValue;
				break;
			case "_id":
				_id = currentParsedField.stringValue;
				break;
			case "_delete":
				_delete = currentParsedField.booleanValue;
				break;
			case "_sort":
				_sort = currentParsedField.stringValue;
				break;
			case "_group":
				_group = currentParsedField.stringValue;
				break;
			case "_col":
				_col = currentParsedField.intValue;
				break;
			case "failure_actions":
				// The array is sized to the list and filled by toArray, so a list of three parsed
				// actions gives a three-element array. An element that is not an IAbstractAction
				// makes toArray throw ArrayStoreException.
				failureActions = new IAbstractAction[currentParsedField.listValue.size()];
				currentParsedField.listValue.toArray(failureActions);
				break;
			case "sucess_actions":
				sucessActions = new IAbstractAction[currentParsedField.listValue.size()];
				currentParsedField.listValue.toArray(sucessActions);
				break;
			default:
				if (forceProcessingForAllAttributes) {
					throw new IOException(("Unknown field " + currentParsedField.name + " on type " + TypeName));
				}
			}

		}
	}

	@Override
	public void writeJsonAttributes(com.fasterxml.jackson.core.JsonGenerator generator, FastJsonParser parser) throws java.io.IOException {
		if (_type != null) {
			generator.writeStringField("_type", _type);
		}

		if (_id != null) {
			generator.writeStringField("_id", _id);
		}

		// _delete and _col are primitives, so they are written on every call even when false or 0.
		generator.writeBooleanField("_delete", _delete);

		if (_sort != null) {
			generator.writeStringField("_sort", _sort);
		}

		if (_group != null) {
			generator.writeStringField("_group", _group);
		}

		generator.writeNumberField("_col", _col);

		// A non-null array is written even when empty, whereas primitiveAttributesMap drops empty
		// arrays.
		if (failureActions != null) {
			generator.writeFieldName("failure_actions");
			parser.serializeArray(generator, failureActions);
		}

		if (sucessActions != null) {
			generator.writeFieldName("sucess_actions");
			parser.serializeArray(generator, sucessActions);
		}

	}

	@SuppressWarnings("unchecked")
	@Override
	public <T extends IModel> T deepCopy() {
		UserAction deepCopyModel = new UserAction();

		// The inherited scalar fields are passed through their setters one by one; only the two
		// arrays below need extra work.
		deepCopyModel.set_type(this._type);

		deepCopyModel.set_id(this._id);

		deepCopyModel.set_delete(this._delete);

		deepCopyModel.set_sort(this._sort);

		deepCopyModel.set_group(this._group);

		deepCopyModel.set_col(this._col);

		// The loop copies element references into a new array, which the copy receives. A null
		// array is passed through as is, so the copy never shares this instance's array.
		if (this.failureActions != null) {
			IAbstractAction[] failureActionsCopy = new IAbstractAction[this.failureActions.length];
			for (int i = 0; i < this.failureActions.length; i++) {
				failureActionsCopy[i] = failureActions[i];
			}
			deepCopyModel.setFailureActions(failureActionsCopy);
		} else {
			deepCopyModel.setFailureActions(this.failureActions);
		}

		if (this.sucessActions != null) {
			IAbstractAction[] sucessActionsCopy = new IAbstractAction[this.sucessActions.length];
			for (int i = 0; i < this.sucessActions.length; i++) {
				sucessActionsCopy[i] = sucessActions[i];
			}
			deepCopyModel.setSucessActions(sucessActionsCopy);
		} else {
			deepCopyModel.setSucessActions(this.sucessActions);
		}

		return (T) deepCopyModel;
	}

	@Override
	public java.util.Map<String, Object> primitiveAttributesMap() {
		java.util.Map<String, Object> retMap = new HashMap<String, Object>();
		if (_type != null) {
			retMap.put("_type", _type);
		}

		if (_id != null) {
			retMap.put("_id", _id);
		}

		retMap.put("_delete", new Boolean(_delete));

		if (_sort != null) {
			retMap.put("_sort", _sort);
		}

		if (_group != null) {
			retMap.put("_group", _group);
		}

		retMap.put("_col", new Integer(_col));

		// Null and empty arrays are both left out. Elements go into the list as the action objects
		// themselves, not as their maps, so a one-element array yields a one-item list holding
		// that same action.
		if (failureActions != null && failureActions.length > 0) {
			java.util.List<Object> failureActionsList = new java.util.ArrayList<Object>();
			for (int i = 0; i < failureActions.length; i++) {
				failureActionsList.add(failureActions[i]);
			}
			retMap.put("failure_actions", failureActionsList);
		}

		if (sucessActions != null && sucessActions.length > 0) {
			java.util.List<Object> sucessActionsList = new java.util.ArrayList<Object>();
			for (int i = 0; i < sucessActions.length; i++) {
				sucessActionsList.add(sucessActions[i]);
			}
			retMap.put("sucess_actions", sucessActionsList);
		}

		return retMap;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(this.getClass().isInstance(other))) {
			return false;
		}
		UserAction otherModel = (UserAction) other;

		if (_type == null && otherModel._type != null) {
			return false;
		}
		if (_type != null && !_type.equals(otherModel._type)) {
			return false;
		}
		if (_id == null && otherModel._id != null) {
			return false;
		}
		if (_id != null && !_id.equals(otherModel._id)) {
			return false;
		}
		if (_delete != otherModel._delete) {
			return false;
		}
		if (_sort == null && otherModel._sort != null) {
			return false;
		}
		if (_sort != null && !_sort.equals(otherModel._sort)) {
			return false;
		}
		if (_group == null && otherModel._group != null) {
			return false;
		}
		if (_group != null && !_group.equals(otherModel._group)) {
			return false;
		}
		if (_col != otherModel._col) {
			return false;
		}
		// Returns false when exactly one side is null. When both are null the arrays count as
		// equal and the block below is skipped.
		if ((this.failureActions == null && otherModel.failureActions != null) || (this.failureActions != null && otherModel.failureActions == null)) {
			return false;
		}
		if (this.failureActions != null && otherModel.failureActions != null) {
			// Arrays of different lengths differ at once. Otherwise elements are compared position
			// by position, so the same actions in another order are unequal.
			if (failureActions.length != otherModel.failureActions.length) {
				return false;
			}
			for (int i = 0; i < failureActions.length; i++) {
				IAbstractAction ele1 = failureActions[i];
				IAbstractAction ele2 = otherModel.failureActions[i];
				// Both branches call equals on ele1, so each element's result follows its own
				// class's equals.
				if (ele1 instanceof IModel) {
					if (!((IModel) ele1).equals(ele2)) {
						return false;
					}
				} else if (!ele1.equals(ele2)) {
					return false;
				}
			}
		}
		// Same null, length and positional checks as for failureActions.
		if ((this.sucessActions == null && otherModel.sucessActions != null) || (this.sucessActions != null && otherModel.sucessActions == null)) {
			return false;
		}
		if (this.sucessActions != null && otherModel.sucessActions != null) {
			if (sucessActions.length != otherModel.sucessActions.length) {
				return false;
			}
			for (int i = 0; i < sucessActions.length; i++) {
				IAbstractAction ele1 = sucessActions[i];
				IAbstractAction ele2 = otherModel.sucessActions[i];
				if (ele1 instanceof IModel) {
					if (!((IModel) ele1).equals(ele2)) {
						return false;
					}
				} else if (!ele1.equals(ele2)) {
					return false;
				}
			}
		}
		return true;
	}

}
