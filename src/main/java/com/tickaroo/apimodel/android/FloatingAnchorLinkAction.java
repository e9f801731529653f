/*
 * Holds a user action that links to an anchor, with a title and an alignment string on top of the
 * inherited id, delete flag, sort, group, column, type tag and success and failure action arrays.
 * updateJsonAttributes maps parsed JSON names, written in snake case such as failure_actions, onto
 * these fields. writeJsonAttributes and primitiveAttributesMap produce the outgoing forms.
 * deepCopy and equals cover the same set of fields, so a new field has to be handled in each of
 * these methods to be parsed, written, copied and compared.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;

import java.io.IOException;

public class FloatingAnchorLinkAction extends UserAction implements com.tickaroo.apimodel.IFloatingAnchorLinkAction, com.tickaroo.sharedmodel.javamodel.IParsableModel {

	public static final String TypeName = "Tik::ApiModel::FloatingAnchorLinkAction";

	public static final long serialVersionUID = 0L;

	protected String anchor;

	protected String title;

	protected String alignment;

	public FloatingAnchorLinkAction() {
		super();
		// Sets the type tag so new instances write their type name; parsing a "_type" field
		// overwrites it.
		_type = TypeName;
	}

	public String getAnchor() {
		return anchor;
	}

	public void setAnchor(String anchor) {
		this.anchor = anchor;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getAlignment() {
		return alignment;
	}

	public void setAlignment(String alignment) {
		this.alignment = alignment;
	}

	@Override
	public void updateJsonAttributes(java.util.List<com.tickaroo.sharedmodel.javamodel.ParsedField> parsedFields, boolean strict) throws IOException {
		for (com.tickaroo.sharedmodel.javamodel.ParsedField field : parsedFields) {
		// Cases are matched by JSON name, so their order has no effect. Each field is assigned as
		// it is read, so a repeated name keeps the last value.
		switch (field.name) {
			case "_group":
				this._group = field.stringValue;
				break;
			case "sucess_actions":
				// The array is sized to the parsed list so toArray fills it in list order, and an
				// empty list gives an empty array. This case label must match the key that
				// writeJsonAttributes writes, or a written value is not read back.
				this.sucessActions = new com.tickaroo.apimodel.IAbstractAction[field.listValue.size()];
				field.listValue.toArray(this.sucessActions);
				break;
			case "_id":
				this._id = field.stringValue;
				break;
			case "anchor":
				this.anchor = field.stringValue;
				break;
			case "_type":
				this._type = field.stringValue;
				break;
			case "title":
				this.title = field.stringValue;
				break;
			case "failure_actions":
				this.failureActions = new com.tickaroo.apimodel.IAbstractAction[field.listValue.size()];
				field.listValue.toArray(this.failureActions);
				break;
			case "_col":
				// The column is read as intValue, while the other scalars here use stringValue or,
				// for _delete, booleanValue.
				this._col = field.intValue;
				break;
			case "_delete":
				this._delete = field.booleanValue;
				break;
			case "_sort":
				this._sort = field.stringValue;
				break;
			case "alignment":
				this.alignment = field.stringValue;
				break;
			default:
				// Names not listed are ignored unless strict is set, in which case an IOException
				// naming the field and type stops parsing; fields already set by earlier entries
				// keep their values.
				if (strict) {
					throw new IOException("Unknown field " + field.name + " on type " + TypeName);
				}
			}
		}

	}

	@Override
	public void writeJsonAttributes(JsonGenerator generator, FastJsonParser parser) throws IOException {
		if (_type != null) {
			generator.writeStringField("_type", _type);
		}
		if (_id != null) {
			generator.writeStringField("_id", _id);
		}
		// _delete and _col are primitives and are written on every call, so the output always
		// carries them, even as false and 0, while the reference fields are written only when
		// non-null.
		generator.writeBooleanField("_delete", _delete);
		if (_sort != null) {
			generator.writeStringField("_sort", _sort);
		}
		if (_group != null) {
			generator.writeStringField("_group", _group);
		}
		generator.writeNumberField("_col", _col);
		if (failureActions != null) {
			// The parser writes each array under its key and handles the nested actions.
			generator.writeFieldName("failure_actions");
			parser.serializeArray(generator, failureActions);
		}
		if (sucessActions != null) {
			generator.writeFieldName("sucess_actions");
			parser.serializeArray(generator, sucessActions);
		}
		if (anchor != null) {
			generator.writeStringField("anchor", anchor);
		}
		if (title != null) {
			generator.writeStringField("title", title);
		}
		if (alignment != null) {
			generator.writeStringField("alignment", alignment);
		}

	}

	@Override
	@SuppressWarnings("unchecked")
	public <T extends com.tickaroo.sharedmodel.IModel> T deepCopy() {
		FloatingAnchorLinkAction model = new FloatingAnchorLinkAction();
		model.set_type(_type);
		model.set_id(_id);
		// Scalars are copied by value and strings by shared immutable reference.
		model.set_delete(_delete);
		model.set_sort(_sort);
		model.set_group(_group);
		model.set_col(_col);
		
		if (failureActions != null) {
			// Each action array gets a new array that holds the same action objects, so an action
			// changed through one model is changed in the copy too.
			com.tickaroo.apimodel.IAbstractAction[] failureActions_copy = new com.tickaroo.apimodel.IAbstractAction[failureActions.length];
			for (int i = 0; i < failureActions.length; i++) {
				failureActions_copy[i] = failureActions[i];
			}
			model.setFailureActions(failureActions_copy);
		}
		
		
		if (sucessActions != null) {
			com.tickaroo.apimodel.IAbstractAction[] sucessActions_copy = new com.tickaroo.apimodel.IAbstractAction[sucessActions.length];
			for (int i = 0; i < sucessActions.length; i++) {
				sucessActions_copy[i] = sucessActions[i];
			}
			model.setSucessActions(sucessActions_copy);
		}
		model.setAnchor(anchor);
		model.setTitle(title);
		model.setAlignment(alignment);

		return (T) model;
	}

	@Override
	public java.util.Map<String, Object> primitiveAttributesMap() {
		java.util.Map<String, Object> map = new java.util.HashMap<>();
		if (_type != null) {
			map.put("_type", _type);
		}
		if (_id != null) {
			map.put("_id", _id);
		}
		// Primitives are boxed so the map can hold them; as in the JSON output, these two keys are
		// present in every map.
		map.put("_delete", new Boolean(_delete));
		if (_sort != null) {
			map.put("_sort", _sort);
		}
		if (_group != null) {
			map.put("_group", _group);
		}
		map.put("_col", new Integer(_col));
		// Empty action arrays are left out just as null ones are, and actions go into the list as
		// objects, not converted to maps.
		if (failureActions != null && failureActions.length > 0) {
			java.util.List<Object> failureActions_copy = new java.util.ArrayList<Object>();
			for (int i = 0; i < failureActions.length; i++) {
				failureActions_copy.add(failureActions[i]);
			}
			map.put("failure_actions", failureActions_copy);
		}
		if (sucessActions != null && sucessActions.length > 0) {
			java.util.List<Object> sucessActions_copy = new java.util.ArrayList<Object>();
			for (int i = 0; i < sucessActions.length; i++) {
				sucessActions_copy.add(sucessActions[i]);
			}
			map.put("sucess_actions", sucessActions_copy);
		}
		if (anchor != null) {
			map.put("anchor", anchor);
		}
		if (title != null) {
			map.put("title", title);
		}
		if (alignment != null) {
			map.put("alignment", alignment);
		}
		return map;
	}

	@Override
	@SuppressWarnings("unchecked")
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		// isInstance admits o when it is this class or a subclass; null and other types return
		// false.
		if (!getClass().isInstance(o)) {
			return false;
		}
		FloatingAnchorLinkAction model = (FloatingAnchorLinkAction) o;
		//_type
		String this_type = this._type;
		String other_type = model._type;
		if (this_type == null && other_type != null) {
			return false;
		}
		if (this_type != null && !this_type.equals(other_type)) {
			return false;
		}
		//_id
		String this_id = this._id;
		String other_id = model._id;
		if (this_id == null && other_id != null) {
			return false;
		}
		if (this_id != null && !this_id.equals(other_id)) {
			return false;
		}
		//_delete
		if (this._delete != model._delete) {
			return false;
		}
		//_sort
		String this_sort = this._sort;
		String other_sort = model._sort;
		if (this_sort == null && other_sort != null) {
			return false;
		}
		if (this_sort != null && !this_sort.equals(other_sort)) {
			return false;
		}
		//_group
		String this_group = this._group;
		String other_group = model._group;
		if (this_group == null && other_group != null) {
			return false;
		}
		if (this_group != null && !this_group.equals(other_group)) {
			return false;
		}
		//_col
		if (this._col != model._col) {
			return false;
		}
		//failureActions
		com.tickaroo.apimodel.IAbstractAction[] thisfailureActions = this.failureActions;
		com.tickaroo.apimodel.IAbstractAction[] otherfailureActions = model.failureActions;
		// Arrays differ when only one is null or when the lengths differ. Otherwise the actions
		// are compared with equals at each index, so the same actions in another order are
		// unequal.
		if (thisfailureActions == null && otherfailureActions != null || thisfailureActions != null && otherfailureActions == null) {
			return false;
		}
		if (thisfailureActions != null &&  otherfailureActions != null) {
			if (thisfailureActions.length != otherfailureActions.length) {
				return false;
			}
			for (int i = 0; i < thisfailureActions.length; i++) {
				com.tickaroo.apimodel.IAbstractAction thisfailureAction = thisfailureActions[i];
				com.tickaroo.apimodel.IAbstractAction otherfailureAction = otherfailureActions[i];
				if (thisfailureAction instanceof com.tickaroo.sharedmodel.IModel) {
					if (!((com.tickaroo.sharedmodel.IModel)thisfailureAction).equals(otherfailureAction)) {
						return false;
					}
				} else {
					if(!thisfailureAction.equals(otherfailureAction)) {
						return false;
					}
				}
			}
		}
		//sucessActions
		com.tickaroo.apimodel.IAbstractAction[] thissucessActions = this.sucessActions;
		com.tickaroo.apimodel.IAbstractAction[] othersucessActions = model.sucessActions;
		if (thissucessActions == null && othersucessActions != null || thissucessActions != null && othersucessActions == null) {
			return false;
		}
		if (thissucessActions != null &&  othersucessActions != null) {
			if (thissucessActions.length != othersucessActions.length) {
				return false;
			}
			for (int i = 0; i < thissucessActions.length; i++) {
				com.tickaroo.apimodel.IAbstractAction thissucessAction = thissucessActions[i];
				com.tickaroo.apimodel.IAbstractAction othersucessAction = othersucessActions[i];
				if (thissucessAction instanceof com.tickaroo.sharedmodel.IModel) {
					if (!((com.tickaroo.sharedmodel.IModel)thissucessAction).equals(othersucessAction)) {
						return false;
					}
				} else {
					if(!thissucessAction.equals(othersucessAction)) {
						return false;
					}
				}
			}
		}
		//anchor
		String thisanchor = this.anchor;
		String otheranchor = model.anchor;
		if (thisanchor == null && otheranchor != null) {
			return false;
		}
		if (thisanchor != null && !thisanchor.equals(otheranchor)) {
			return false;
		}
		//title
		String thistitle = this.title;
		String othertitle = model.title;
		if (thistitle == null && othertitle != null) {
			return false;
		}
		if (thistitle != null && !thistitle.equals(othertitle)) {
			return false;
		}
		//alignment
		String thisalignment = this.alignment;
		String otheralignment = model.alignment;
		if (thisalignment == null && otheralignment != null) {
			return false;
		}
		// Alignment is the last check; reaching the final return means every field compared above
		// matched.
		if (thisalignment != null && !thisalignment.equals(otheralignment)) {
			return false;
		}

		return true;
	}
}
