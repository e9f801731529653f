/*
 * Models a user action that jumps to an anchor, adding title, icon and anchor strings to the
 * inherited action fields and also exposing itself as a bar action. JSON input arrives as a list
 * of parsed fields that updateJsonAttributes applies one by one. writeJsonAttributes emits the
 * same keys through a Jackson generator and lets the parser serialize the two action arrays.
 * primitiveAttributesMap, deepCopy and equals cover that same field set, so a new field has to be
 * added to all five methods to round-trip, copy and compare. The constructor sets _type to
 * TypeName before any parsing.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractAction;
import com.tickaroo.apimodel.IAnchorLinkAction;
import com.tickaroo.apimodel.IBarAction;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AnchorLinkAction extends UserAction implements IParsableModel, IAnchorLinkAction, IBarAction {
	public static final long serialVersionUID = 0;
	/**
	 * Assigned to _type by the constructor and quoted in the error for unknown keys in strict
	 * mode.
	 */
	public static final String TypeName = "Tik::ApiModel::AnchorLinkAction";

	protected String title;
	protected String icon;
	protected String anchor;

	public AnchorLinkAction() {
		this._type = TypeName;
	}

	public String getTitle() {
		return this.title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getIcon() {
		return this.icon;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public String getAnchor() {
		return this.anchor;
	}

	public void setAnchor(String anchor) {
		this.anchor = anchor;
	}

	@Override
	public void updateJsonAttributes(List<ParsedField> fields, boolean strict) throws IOException {
		// Each entry overwrites the matching field in list order; a later duplicate key wins and
		// missing keys keep their prior values.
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
					// Sizing the array from the list and calling toArray gives an array of equal
					// length, e.g. 3 parsed actions give a length-3 array.
					failureActions = new IAbstractAction[field.listValue.size()];
					field.listValue.toArray(failureActions);
					break;
				case "sucess_actions":
					sucessActions = new IAbstractAction[field.listValue.size()];
					field.listValue.toArray(sucessActions);
					break;
				case "title":
					title = field.stringValue;
					break;
				case "icon":
					icon = field.stringValue;
					break;
				case "anchor":
					anchor = field.stringValue;
					break;
				default:
					// In non-strict mode unknown keys are ignored; in strict mode the first one
					// throws an IOException after earlier entries have already been applied.
					if (strict) throw new IOException("Unknown field " + field.name +" on type " + TypeName);
			}
		}
	}

	@Override
	public void writeJsonAttributes(JsonGenerator generator, FastJsonParser parser) throws IOException {
		// Null strings are skipped, while the primitive _delete and _col are always emitted, false
		// and 0 included.
		if (_type != null) generator.writeStringField("_type", _type);
		if (_id != null) generator.writeStringField("_id", _id);
		generator.writeBooleanField("_delete", _delete);
		if (_sort != null) generator.writeStringField("_sort", _sort);
		if (_group != null) generator.writeStringField("_group", _group);
		generator.writeNumberField("_col", _col);
		// An empty, non-null array is still written through serializeArray, although
		// primitiveAttributesMap leaves it out.
		if (failureActions != null) {
			generator.writeFieldName("failure_actions");
			parser.serializeArray(generator, failureActions);
		}
		if (sucessActions != null) {
			generator.writeFieldName("sucess_actions");
			parser.serializeArray(generator, sucessActions);
		}
		if (this.title != null) generator.writeStringField("title", this.title);
		if (this.icon != null) generator.writeStringField("icon", this.icon);
		if (this.anchor != null) generator.writeStringField("anchor", this.anchor);
	}

	@Override
	public <T extends IModel> T deepCopy() {
		// The two action arrays are rebuilt at their original length, so slots can be reassigned
		// in the copy without affecting this object; strings and primitives are assigned directly.
		AnchorLinkAction copy = new AnchorLinkAction();
		
		copy.set_type(this._type);
		copy.set_id(this._id);
		copy.set_delete(this._delete);
		copy.set_sort(this._sort);
		copy.set_group(this._group);
		copy.set_col(this._col);
		if (failureActions != null) {
			IAbstractAction[] failureActionsCopy = new IAbstractAction[failureActions.length];
			// element references are copied as they are
			for (int i = 0; i < failureActions.length; i++) {
				IAbstractAction item = failureActions[i];
				failureActionsCopy[i] = item;
			}
			copy.setFailureActions(failureActionsCopy);
		}
		if (sucessActions != null) {
			IAbstractAction[] sucessActionsCopy = new IAbstractAction[sucessActions.length];
			for (int i = 0; i < sucessActions.length; i++) {
				IAbstractAction item = sucessActions[i];
				sucessActionsCopy[i] = item;
			}
			copy.setSucessActions(sucessActionsCopy);
		}
		copy.setTitle(this.title);
		copy.setIcon(this.icon);
		copy.setAnchor(this.anchor);
		return (T)copy;
	}

	@Override
	public Map<String, Object> primitiveAttributesMap() {
		// Booleans and ints are boxed and always present; null strings and null or empty action
		// arrays produce no key, so null and empty arrays cannot be told apart in the map.
		HashMap<String, Object> propertyMap = new HashMap<>();
		if (_type != null) propertyMap.put("_type", _type);
		if (_id != null) propertyMap.put("_id", _id);
		propertyMap.put("_delete", new Boolean(_delete));
		if (_sort != null) propertyMap.put("_sort", _sort);
		if (_group != null) propertyMap.put("_group", _group);
		propertyMap.put("_col", new Integer(_col));
		if (failureActions != null && failureActions.length > 0) {
			// Each list entry is the action object itself, not a nested attribute map.
			List<Object> list_failureActions = new ArrayList<>();
			for (int i = 0; i < failureActions.length; i++) {
				IAbstractAction item = failureActions[i];
				list_failureActions.add(item);
			}
			propertyMap.put("failure_actions", list_failureActions);
		}
		if (sucessActions != null && sucessActions.length > 0) {
			List<Object> list_sucessActions = new ArrayList<>();
			for (int i = 0; i < sucessActions.length; i++) {
				IAbstractAction item = sucessActions[i];
				list_sucessActions.add(item);
			}
			propertyMap.put("sucess_actions", list_sucessActions);
		}
		if (this.title != null) propertyMap.put("title", this.title);
		if (this.icon != null) propertyMap.put("icon", this.icon);
		if (this.anchor != null) propertyMap.put("anchor", this.anchor);
		return propertyMap;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		// A null argument fails isInstance and returns false; a subclass instance passes and is
		// judged on these fields alone.
		if (!this.getClass().isInstance(o)) {
			return false;
		}
		AnchorLinkAction that = (AnchorLinkAction)o;
		// Fields are compared in declaration order and the method returns false at the first
		// difference; null matches only null.
		if (this._type == null && that._type != null) {
			return false;
		}
		if (this._type != null && !this._type.equals(that._type)) {
			return false;
		}
		if (this._id == null && that._id != null) {
			return false;
		}
		if (this._id != null && !this._id.equals(that._id)) {
			return false;
		}
		if (this._delete != that._delete) {
			return false;
		}
		if (this._sort == null && that._sort != null) {
			return false;
		}
		if (this._sort != null && !this._sort.equals(that._sort)) {
			return false;
		}
		if (this._group == null && that._group != null) {
			return false;
		}
		if (this._group != null && !this._group.equals(that._group)) {
			return false;
		}
		if (this._col != that._col) {
			return false;
		}
		// Both arrays must be null, or both non-null with equal length and equal elements at every
		// index, so reordering the actions breaks equality.
		if (this.failureActions == null && that.failureActions != null ||
		    this.failureActions != null && that.failureActions == null) {
			return false;
		}
		if (this.failureActions != null && that.failureActions != null) {
			if (this.failureActions.length != that.failureActions.length) {
				return false;
			}
			for (int i = 0; i < this.failureActions.length; i++) {
				IAbstractAction thisItem = this.failureActions[i];
				IAbstractAction thatItem = that.failureActions[i];
				if (thisItem instanceof IModel) {
					if (!((IModel)thisItem).equals(thatItem)) {
						return false;
					}
				} else if (!thisItem.equals(thatItem)) {
					return false;
				}
			}
		}
		if (this.sucessActions == null && that.sucessActions != null ||
		    this.sucessActions != null && that.sucessActions == null) {
			return false;
		}
		if (this.sucessActions != null && that.sucessActions != null) {
			if (this.sucessActions.length != that.sucessActions.length) {
				return false;
			}
			for (int i = 0; i < this.sucessActions.length; i++) {
				IAbstractAction thisItem = this.sucessActions[i];
				IAbstractAction thatItem = that.sucessActions[i];
				if (thisItem instanceof IModel) {
					if (!((IModel)thisItem).equals(thatItem)) {
						return false;
					}
				} else if (!thisItem.equals(thatItem)) {
					return false;
				}
			}
		}
			// The three own string fields are compared last, after all inherited fields have
			// matched.
			if (this.title == null && that.title != null) {
				return false;
			}
			if (this.title != null && !this.title.equals(that.title)) {
				return false;
			}
			if (this.icon == null && that.icon != null) {
				return false;
			}
			if (this.icon != null && !this.icon.equals(that.icon)) {
				return false;
			}
			if (this.anchor == null && that.anchor != null) {
				return false;
			}
			if (this.anchor != null && !this.anchor.equals(that.anchor)) {
				return false;
			}
		return true;
	}
}
