/*
 * A JSON-backed action model that adds a single string field, count, to the fields it inherits
 * from LinkAction: failure and success action arrays, subtitle, icon background color type,
 * selected flag, ref, title and icon. Parsing, writing, deep copying, map conversion and equality
 * each cover count together with all of those inherited fields in one fixed order. The color type
 * travels as its internal string: ColorType.fromInternalValue converts it on read, and
 * getInternalValue converts it back for JSON output and the attribute map.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.ColorType;
import com.tickaroo.apimodel.IAbstractAction;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.ICommentsAction;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommentsAction extends LinkAction implements ICommentsAction, IParsableModel{

	public static final long serialVersionUID = 0;

	/**
	 * The type tag the constructor stores in _type, also quoted in the strict-mode error message.
	 */
	public final static String TypeName = "Tik::ApiModel::CommentsAction";


	/** JSON attribute */
	protected String count;

	/**
	 * Setting _type up front means an action built in code serializes with its type tag without
	 * any parsing.
	 */
	public CommentsAction() {
		this._type = TypeName;
	}

	public String getCount() {
		return count;
	}

	public void setCount(String value) {
		count = value;
	}

	/**
	 * Applies each parsed field in list order, so the last duplicate wins, and leaves fields
	 * missing from the list unchanged. In strict mode an unknown name throws IOException after the
	 * earlier fields have already been applied.
	 */
	@Override
	public void updateJsonAttributes(List<ParsedField> fields, boolean strict) throws IOException {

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
				// The array is sized from the list and filled in place by toArray; an element that
				// is not an IAbstractAction throws ArrayStoreException.
				failureActions = new IAbstractAction[field.listValue.size()];
				field.listValue.toArray(failureActions);

				break;
			case "sucess_actions":
				sucessActions = new IAbstractAction[field.listValue.size()];
				field.listValue.toArray(sucessActions);

				break;
			case "subtitle":
				subtitle = field.stringValue;
				break;
			case "icon_background_color_type":
				// The string is converted to a ColorType here, so the field holds whatever
				// fromInternalValue returns for that text.
				iconBackgroundColorType = ColorType.fromInternalValue(field.stringValue);
				break;
			case "selected":
				selected = field.booleanValue;
				break;
			case "ref":
				ref = (IAbstractRef) field.objectValue;
				break;
			case "title":
				title = field.stringValue;
				break;
			case "icon":
				icon = field.stringValue;
				break;
			case "count":
				count = field.stringValue;
				break;
			default:
				if (strict) {
					throw new IOException("Unknown field " + field.name + " on type " + TypeName);
				}
				break;
			}
		}

	}

	/**
	 * Writes only name/value pairs into an object the caller has already opened. Null references
	 * are left out, while selected, _delete and _col are always written, so false or 0 still
	 * appear.
	 */
	@Override
	public void writeJsonAttributes(JsonGenerator jsonGenerator, FastJsonParser recursiveParser) throws IOException {

		if (_type != null) {

			jsonGenerator.writeStringField("_type", this._type);
		}

		if (_id != null) {

			jsonGenerator.writeStringField("_id", this._id);
		}

		jsonGenerator.writeBooleanField("_delete", this._delete);

		if (_sort != null) {

			jsonGenerator.writeStringField("_sort", this._sort);
		}

		if (_group != null) {

			jsonGenerator.writeStringField("_group", this._group);
		}

		jsonGenerator.writeNumberField("_col", this._col);

		// The action arrays go through recursiveParser, so each action is serialized by its own
		// model code; an empty array is still written as [].
		if (failureActions != null) {
			jsonGenerator.writeFieldName("failure_actions");
			recursiveParser.serializeArray(jsonGenerator, failureActions);
		}

		if (sucessActions != null) {
			jsonGenerator.writeFieldName("sucess_actions");
			recursiveParser.serializeArray(jsonGenerator, sucessActions);
		}

		if (subtitle != null) {

			jsonGenerator.writeStringField("subtitle", this.subtitle);
		}

		if (iconBackgroundColorType != null) {

			// The enum-like value is written as its internal string, the same form
			// updateJsonAttributes reads back.
			jsonGenerator.writeStringField("icon_background_color_type", this.iconBackgroundColorType.getInternalValue());
		}

		jsonGenerator.writeBooleanField("selected", this.selected);

		if (ref != null) {
			jsonGenerator.writeFieldName("ref");
			recursiveParser.serializeObject(jsonGenerator, ref);
		}

		if (title != null) {

			jsonGenerator.writeStringField("title", this.title);
		}

		if (icon != null) {

			jsonGenerator.writeStringField("icon", this.icon);
		}

		if (count != null) {

			jsonGenerator.writeStringField("count", this.count);
		}

	}

	/**
	 * Copies scalars and strings directly and shares the iconBackgroundColorType reference. ref is
	 * deep-copied only when it implements IModel; otherwise it stays null in the copy. The two
	 * action arrays are new arrays that hold the same action objects as the original.
	 */
	@Override
	@SuppressWarnings("unchecked")
	public <T extends IModel> T deepCopy() {

		CommentsAction copiedObject = new CommentsAction();
		copiedObject.set_type(this._type);

		copiedObject.set_id(this._id);

		copiedObject.set_delete(this._delete);

		copiedObject.set_sort(this._sort);

		copiedObject.set_group(this._group);

		copiedObject.set_col(this._col);

		if (failureActions != null) {

			IAbstractAction[] copiedArray = new IAbstractAction[failureActions.length];
			for (int indexOfArray = 0; indexOfArray < failureActions.length; indexOfArray++) {
				copiedArray[indexOfArray] = failureActions[indexOfArray];
			}
			copiedObject.setFailureActions(copiedArray);
		}
		if (sucessActions != null) {

			IAbstractAction[] copiedArray = new IAbstractAction[sucessActions.length];
			for (int indexOfArray = 0; indexOfArray < sucessActions.length; indexOfArray++) {
				copiedArray[indexOfArray] = sucessActions[indexOfArray];
			}
			copiedObject.setSucessActions(copiedArray);
		}
		copiedObject.setSubtitle(this.subtitle);

		copiedObject.setIconBackgroundColorType(this.iconBackgroundColorType);

		copiedObject.setSelected(this.selected);

		if (ref != null && ref instanceof IModel) {

			copiedObject.setRef((IAbstractRef) ((IModel) ref).deepCopy());
		}
		copiedObject.setTitle(this.title);

		copiedObject.setIcon(this.icon);

		copiedObject.setCount(this.count);

		return (T) copiedObject;
	}

	/**
	 * Keys are the JSON names and primitives are always present. ref becomes a nested map through
	 * IModel, and the color type becomes its internal string. The action lists hold the action
	 * objects themselves, and a null or empty action array leaves its key out.
	 */
	@Override
	public Map<String, Object> primitiveAttributesMap() {
		Map<String, Object> attributes = new HashMap<String, Object>();
		if (_type != null) {
			attributes.put("_type", this._type);
		}
		if (_id != null) {
			attributes.put("_id", this._id);
		}
		attributes.put("_delete", new Boolean(this._delete));

		if (_sort != null) {
			attributes.put("_sort", this._sort);
		}
		if (_group != null) {
			attributes.put("_group", this._group);
		}
		attributes.put("_col", new Integer(this._col));

		if (failureActions != null && failureActions.length > 0) {
			List<IAbstractAction> list = new ArrayList<IAbstractAction>();
			for (int indexOfArray = 0; indexOfArray < failureActions.length; indexOfArray++) {
				list.add(failureActions[indexOfArray]);
			}
			attributes.put("failure_actions", list);
		}
		if (sucessActions != null && sucessActions.length > 0) {
			List<IAbstractAction> list = new ArrayList<IAbstractAction>();
			for (int indexOfArray = 0; indexOfArray < sucessActions.length; indexOfArray++) {
				list.add(sucessActions[indexOfArray]);
			}
			attributes.put("sucess_actions", list);
		}
		if (subtitle != null) {
			attributes.put("subtitle", this.subtitle);
		}
		if (iconBackgroundColorType != null) {
			attributes.put("icon_background_color_type", this.iconBackgroundColorType.getInternalValue());
		}
		attributes.put("selected", new Boolean(this.selected));

		if (ref != null) {
			attributes.put("ref", ((IModel) ref).primitiveAttributesMap());
		}
		if (title != null) {
			attributes.put("title", this.title);
		}
		if (icon != null) {
			attributes.put("icon", this.icon);
		}
		if (count != null) {
			attributes.put("count", this.count);
		}
		return attributes;
	}

	/**
	 * Checks fields in declaration order and returns false at the first mismatch. Arrays must
	 * match in length and then element by element at each index; for example, two failure-action
	 * arrays of lengths 1 and 2 differ at the length check.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}

		if (!getClass().isInstance(o)) {
			return false;
		}

		CommentsAction otherModel = (CommentsAction) o;

		if (_type == null && otherModel._type != null) {
			return false;
		} else if (_type != null && !_type.equals(otherModel._type)) {
			return false;
		}

		if (_id == null && otherModel._id != null) {
			return false;
		} else if (_id != null && !_id.equals(otherModel._id)) {
			return false;
		}

		if (_delete != otherModel._delete) {
			return false;
		}

		if (_sort == null && otherModel._sort != null) {
			return false;
		} else if (_sort != null && !_sort.equals(otherModel._sort)) {
			return false;
		}

		if (_group == null && otherModel._group != null) {
			return false;
		} else if (_group != null && !_group.equals(otherModel._group)) {
			return false;
		}

		if (_col != otherModel._col) {
			return false;
		}

		if (failureActions == null && otherModel.failureActions != null) {
			return false;
		} else if (failureActions != null && otherModel.failureActions == null) {
			return false;
		} else if (failureActions != null && otherModel.failureActions != null) {
			if (failureActions.length != otherModel.failureActions.length) {
				return false;
			}
			for (int indexOfArray = 0; indexOfArray < failureActions.length; indexOfArray++) {
				if (failureActions[indexOfArray] instanceof IModel) {
					if (!((IModel) failureActions[indexOfArray]).equals(otherModel.failureActions[indexOfArray])) {
						return false;
					}
				} else {
					if (!failureActions[indexOfArray].equals(otherModel.failureActions[indexOfArray])) {
						return false;
					}

				}
			}
		}

		if (sucessActions == null && otherModel.sucessActions != null) {
			return false;
		} else if (sucessActions != null && otherModel.sucessActions == null) {
			return false;
		} else if (sucessActions != null && otherModel.sucessActions != null) {
			if (sucessActions.length != otherModel.sucessActions.length) {
				return false;
			}
			for (int indexOfArray = 0; indexOfArray < sucessActions.length; indexOfArray++) {
				if (sucessActions[indexOfArray] instanceof IModel) {
					if (!((IModel) sucessActions[indexOfArray]).equals(otherModel.sucessActions[indexOfArray])) {
						return false;
					}
				} else {
					if (!sucessActions[indexOfArray].equals(otherModel.sucessActions[indexOfArray])) {
						return false;
					}

				}
			}
		}

		if (subtitle == null && otherModel.subtitle != null) {
			return false;
		} else if (subtitle != null && !subtitle.equals(otherModel.subtitle)) {
			return false;
		}

		// Compared by reference, so two color types are equal only when they are the same
		// instance.
		if (iconBackgroundColorType != otherModel.iconBackgroundColorType) {
			return false;
		}

		if (selected != otherModel.selected) {
			return false;
		}

		if (ref == null && otherModel.ref != null) {
			return false;
		} else if (ref != null && !ref.equals(otherModel.ref)) {
			return false;
		}

		if (title == null && otherModel.title != null) {
			return false;
		} else if (title != null && !title.equals(otherModel.title)) {
			return false;
		}

		if (icon == null && otherModel.icon != null) {
			return false;
		} else if (icon != null && !icon.equals(otherModel.icon)) {
			return false;
		}

		if (count == null && otherModel.count != null) {
			return false;
		} else if (count != null && !count.equals(otherModel.count)) {
			return false;
		}
		return true;
	}

}
