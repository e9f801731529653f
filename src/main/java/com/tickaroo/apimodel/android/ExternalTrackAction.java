/*
 * An action that adds a provider string to fields it does not declare itself (_id, _delete, _sort,
 * _group, _col and two action arrays), which therefore come from its superclasses. It has the same
 * parse, write, copy, map and equality methods as the other model types. _delete and _col are
 * primitives, so unlike the other fields they are always written and always put in the map. The
 * arrays are filled from parsed lists and copied element by element. The key "sucess_actions" and
 * its field names are spelled that way everywhere, so incoming JSON must use exactly that key.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractAction;
import com.tickaroo.apimodel.IExternalTrackAction;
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
 * Action tracked through an external provider.
 */
@SuppressWarnings("all")
public class ExternalTrackAction extends AbstractAction implements IParsableModel, IExternalTrackAction {

	public static final long serialVersionUID = 0L;

	public static final String TypeName = "Tik::ApiModel::ExternalTrackAction";

protected String provider;


	public ExternalTrackAction() {
		super();

		_type = TypeName;
	}
	public String getProvider() {
	    return provider;
	}

	public void setProvider(String provider) {
	    this.provider = provider;
	}

	/**
	 * Each array field is rebuilt from the parsed list and replaces any earlier array. When a name
	 * repeats, the last occurrence in the list wins.
	 */
	@Override
	public void updateJsonAttributes(List<ParsedField> fields, boolean errorOnUnknownField) throws IOException {
		for (ParsedField field : fields) {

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
				case "_col":
					_col = field.intValue;
					break;
				case "failure_actions":
					// toArray into an array sized to the list fills it exactly; an element that is
					// not an IAbstractAction makes it throw ArrayStoreException.
					failureActions = new com.tickaroo.apimodel.IAbstractAction[field.listValue.size()];
					field.listValue.toArray(failureActions);
					break;
				case "sucess_actions":
					sucessActions = new com.tickaroo.apimodel.IAbstractAction[field.listValue.size()];
					field.listValue.toArray(sucessActions);
					break;
				case "provider":
					this.provider = field.stringValue;
					break;

				default:
					if (errorOnUnknownField) {
						throw new IOException("Unknown field " + field.name + " on type Tik::ApiModel::ExternalTrackAction");
					}
			}
		}
	}

	/**
	 * _delete and _col have no null state, so they are written every time; a fresh action writes
	 * them as false and 0. Each array goes through serializeArray after its field name is written.
	 */
	public void writeJsonAttributes(JsonGenerator jg, FastJsonParser parser) throws IOException {
		if (_type != null) jg.writeStringField("_type", _type);
		if (_id != null) jg.writeStringField("_id", _id);
		jg.writeBooleanField("_delete", _delete);
		if (_sort != null) jg.writeStringField("_sort", _sort);
		if (_group != null) jg.writeStringField("_group", _group);
		jg.writeNumberField("_col", _col);
		if (failureActions != null) {
			jg.writeFieldName("failure_actions");
			parser.serializeArray(jg, failureActions);
		}
		if (sucessActions != null) {
			jg.writeFieldName("sucess_actions");
			parser.serializeArray(jg, sucessActions);
		}
		if (provider != null) jg.writeStringField("provider", provider);
	}

	@SuppressWarnings("unchecked")
	public <T extends IModel> T deepCopy() {
		ExternalTrackAction destination = new ExternalTrackAction();

		destination.set_type(_type);
		destination.set_id(_id);
		destination.set_delete(_delete);
		destination.set_sort(_sort);
		destination.set_group(_group);
		destination.set_col(_col);
		// The new array holds the same element references as the original. The copy and the
		// original therefore share the action objects, but each array can be changed without
		// affecting the other.
		if (failureActions != null) {
			com.tickaroo.apimodel.IAbstractAction[] failureActions_array = new com.tickaroo.apimodel.IAbstractAction[failureActions.length];
			for (int i = 0; i < failureActions.length; i++) {
				failureActions_array[i] = failureActions[i];
			}
			destination.setFailureActions(failureActions_array);
		}
		if (sucessActions != null) {
			com.tickaroo.apimodel.IAbstractAction[] sucessActions_array = new com.tickaroo.apimodel.IAbstractAction[sucessActions.length];
			for (int i = 0; i < sucessActions.length; i++) {
				sucessActions_array[i] = sucessActions[i];
			}
			destination.setSucessActions(sucessActions_array);
		}
		destination.setProvider(provider);

		return (T)destination;
	}

	/**
	 * _delete and _col are boxed and always present. An empty array is left out of the map even
	 * though writeJsonAttributes still writes it, so failureActions of length 0 produces no
	 * "failure_actions" key. The lists hold the action objects themselves, not their primitive
	 * maps.
	 */
	public Map<String, Object> primitiveAttributesMap() {
		Map<String, Object> map = new HashMap<String,Object>();

		if (_type != null) {map.put("_type", _type);}
		if (_id != null) {map.put("_id", _id);}
		map.put("_delete", new Boolean(_delete));
		if (_sort != null) {map.put("_sort", _sort);}
		if (_group != null) {map.put("_group", _group);}
		map.put("_col", new Integer(_col));
		if (failureActions != null && failureActions.length > 0) {
			List<Object> failureActions_list = new ArrayList<Object>();

			for (int i = 0; i < failureActions.length; i++) {
				failureActions_list.add(failureActions[i]);
			}

			map.put("failure_actions", failureActions_list);
		}
		if (sucessActions != null && sucessActions.length > 0) {
			List<Object> sucessActions_list = new ArrayList<Object>();

			for (int i = 0; i < sucessActions.length; i++) {
				sucessActions_list.add(sucessActions[i]);
			}

			map.put("sucess_actions", sucessActions_list);
		}
		if (provider != null) {map.put("provider", provider);}

		return map;
	}


	/**
	 * Compares every field. The two arrays must both be null, or have the same length and pairwise
	 * equal elements in the same order, so the same actions in a different order make the objects
	 * unequal.
	 */
	public boolean equals(Object other) {
		if (this == other) return true;
		if (!(this.getClass().isInstance(other))) return false;

		ExternalTrackAction that = (ExternalTrackAction)other;

		if (this._type == null && that._type != null) return false;
		if (this._type != null && !this._type.equals(that._type)) return false;
		if (this._id == null && that._id != null) return false;
		if (this._id != null && !this._id.equals(that._id)) return false;
		if (this._delete != that._delete) return false;
		if (this._sort == null && that._sort != null) return false;
		if (this._sort != null && !this._sort.equals(that._sort)) return false;
		if (this._group == null && that._group != null) return false;
		if (this._group != null && !this._group.equals(that._group)) return false;
		if (this._col != that._col) return false;
		if ((this.failureActions == null && that.failureActions != null) ||
		    (this.failureActions != null && that.failureActions == null)) {
			return false;
		}
		if (this.failureActions != null && that.failureActions != null) {
			if (this.failureActions.length != that.failureActions.length) {
				return false;
			}

			for (int i = 0; i < this.failureActions.length; i++) {
				// Both branches call the element's own equals; the IModel cast does not change
				// which method runs.
				if (this.failureActions[i] instanceof IModel) {
					if (!((IModel)(this.failureActions[i])).equals(that.failureActions[i])) {
						return false;
					}
				} else {
					if (!this.failureActions[i].equals(that.failureActions[i])) {
						return false;
					}
				}
			}
		}
		if ((this.sucessActions == null && that.sucessActions != null) ||
		    (this.sucessActions != null && that.sucessActions == null)) {
			return false;
		}
		if (this.sucessActions != null && that.sucessActions != null) {
			if (this.sucessActions.length != that.sucessActions.length) {
				return false;
			}

			for (int i = 0; i < this.sucessActions.length; i++) {
				if (this.sucessActions[i] instanceof IModel) {
					if (!((IModel)(this.sucessActions[i])).equals(that.sucessActions[i])) {
						return false;
					}
				} else {
					if (!this.sucessActions[i].equals(that.sucessActions[i])) {
						return false;
					}
				}
			}
		}
		if (this.provider == null && that.provider != null) return false;
		if (this.provider != null && !this.provider.equals(that.provider)) return false;

		return true;
	}
}
