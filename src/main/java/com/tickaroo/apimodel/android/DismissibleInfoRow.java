/*
 * Describes an info row with a title, text, a button title and button type, and a list of
 * appearance strings, on top of the row bookkeeping members it inherits. updateJsonAttributes
 * copies parsed fields into both its own and the inherited members, and writeJsonAttributes emits
 * them again in a fixed order through the JsonGenerator, passing the ref object and the appearance
 * array to the parser. The button type travels as its internal string value on both paths.
 * deepCopy, primitiveAttributesMap and equals cover the same set of members, so adding a member
 * means changing all of them.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.ButtonType;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IAppearable;
import com.tickaroo.apimodel.IDismissibleInfoRow;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DismissibleInfoRow extends AbstractRow implements IParsableModel, IDismissibleInfoRow, IAppearable {

	/**
	 * Set into _type by the constructor; a parsed "_type" field replaces it.
	 */
	public static final String TypeName = "Tik::ApiModel::DismissibleInfoRow";
	public static final long serialVersionUID = 0L;
	/**
	 * Kept in the order received; equals compares it slot by slot.
	 */
	protected String[] appearance;
	protected String title;
	protected String text;
	protected String buttonTitle;
	protected ButtonType buttonType;

	public DismissibleInfoRow() {
		_type = TypeName;

	}

	@Override
	public String[] getAppearance() {
		return appearance;
	}

	@Override
	public void setAppearance(String[] appearance) {
		this.appearance = appearance;
	}

	@Override
	public String getTitle() {
		return title;
	}

	@Override
	public void setTitle(String title) {
		this.title = title;
	}

	@Override
	public String getText() {
		return text;
	}

	@Override
	public void setText(String text) {
		this.text = text;
	}

	@Override
	public String getButtonTitle() {
		return buttonTitle;
	}

	@Override
	public void setButtonTitle(String buttonTitle) {
		this.buttonTitle = buttonTitle;
	}

	@Override
	public ButtonType getButtonType() {
		return buttonType;
	}

	@Override
	public void setButtonType(ButtonType buttonType) {
		this.buttonType = buttonType;
	}
	

	@Override
	public void updateJsonAttributes(List<ParsedField> fields, boolean strict) throws IOException {

		// Each field is matched by its JSON name and applied in list order, so a repeated name
		// keeps its last value. In strict mode the first unknown name throws after the earlier
		// fields have already been applied.
		for (ParsedField field : fields) {
			switch (field.name) {
			case "button_type":
				// The enum is looked up from its wire string, the same value writeJsonAttributes
				// produces with getInternalValue, so the two round-trip.
				this.buttonType = ButtonType.fromInternalValue(field.stringValue);
				break;
			case "_group":
				this._group = field.stringValue;
				break;
			case "_id":
				this._id = field.stringValue;
				break;
			case "ref":
				this.ref = (IAbstractRef) field.objectValue;
				break;
			case "_col":
				// _col takes the parser's integer slot, while _delete and _hidden below take its
				// boolean slot.
				this._col = field.intValue;
				break;
			case "text":
				this.text = field.stringValue;
				break;
			case "_sort":
				this._sort = field.stringValue;
				break;
			case "_type":
				this._type = field.stringValue;
				break;
			case "title":
				this.title = field.stringValue;
				break;
			case "button_title":
				this.buttonTitle = field.stringValue;
				break;
			case "_delete":
				this._delete = field.booleanValue;
				break;
			case "_hidden":
				this._hidden = field.booleanValue;
				break;
			case "appearance":
				// The list becomes an array of the same size; an element that is not a String
				// makes toArray throw ArrayStoreException.
				appearance = new String[field.listValue.size()];
				field.listValue.toArray(appearance);
				break;
			default:
				if (strict) {
					throw new IOException(
							"Unknown field " + field.name + " on type Tik::ApiModel::DismissibleInfoRow");
				}
				break;
			}
		}

	}

	@Override
	public void writeJsonAttributes(JsonGenerator jw, FastJsonParser parser) throws IOException {

		// String and object members are skipped when null, but _delete, _col and _hidden are
		// written unconditionally, so those three keys appear in every output.
		if (_type != null) {
			jw.writeStringField("_type", _type);
		}

		if (_id != null) {
			jw.writeStringField("_id", _id);
		}
		jw.writeBooleanField("_delete", _delete);
		if (_sort != null) {
			jw.writeStringField("_sort", _sort);
		}
		if (_group != null) {
			jw.writeStringField("_group", _group);
		}
		jw.writeNumberField("_col", _col);
		if (ref != null) {
			jw.writeFieldName("ref");
			parser.serializeObject(jw, ref);
		}
		jw.writeBooleanField("_hidden", _hidden);
		if (appearance != null) {
			jw.writeFieldName("appearance");
			parser.serializeArray(jw, appearance);
		}
		if (title != null) {
			jw.writeStringField("title", title);
		}
		if (text != null) {
			jw.writeStringField("text", text);
		}
		if (buttonTitle != null) {
			jw.writeStringField("button_title", buttonTitle);
		}
		if (buttonType != null) {
			// Written as the internal string rather than the enum name, matching fromInternalValue
			// on input.
			jw.writeStringField("button_type", buttonType.getInternalValue());
		}

	}

	@Override
	@SuppressWarnings("unchecked")
	public <T extends IModel> T deepCopy() {
		// Strings, flags and the enum constant are carried over as they are; only ref and the
		// appearance array get new instances.
		DismissibleInfoRow newObj = new DismissibleInfoRow();
		newObj.set_type(_type);
		newObj.set_id(_id);
		newObj.set_delete(_delete);
		newObj.set_sort(_sort);
		newObj.set_group(_group);
		newObj.set_col(_col);
		if (ref != null) {
			// ref is deep-copied only when it is an IModel; otherwise the copy has no ref.
			if (ref instanceof IModel) {
				newObj.setRef((IAbstractRef) ref.deepCopy());
			}
		}
		newObj.set_hidden(_hidden);
		if (appearance != null) {
			// The array is copied so the two rows can change slots independently, while the
			// strings themselves are shared.
			String[] tmpappearance = new String[appearance.length];
			for (int i = 0; i < appearance.length; i++) {

				tmpappearance[i] = appearance[i];

			}
			newObj.setAppearance(tmpappearance);
		}
		
		newObj.setTitle(title);
		newObj.setText(text);
		newObj.setButtonTitle(buttonTitle);
		newObj.setButtonType(buttonType);
		return (T) newObj;

	}

	@Override
	public Map<String, Object> primitiveAttributesMap() {
		// Follows writeJsonAttributes: null members are left out, the two flags and _col are boxed
		// and always present, and ref becomes its own nested map.
		Map<String, Object> m = new HashMap<String, Object>();
		if (_type != null) {
			m.put("_type", _type);
		}
		if (_id != null) {
			m.put("_id", _id);
		}
		m.put("_delete", new Boolean(_delete));
		if (_sort != null) {
			m.put("_sort", _sort);
		}
		if (_group != null) {
			m.put("_group", _group);
		}
		m.put("_col", new Integer(_col));
		if (ref != null) {

			m.put("ref", ref.primitiveAttributesMap());

		}
		m.put("_hidden", new Boolean(_hidden));
		// An empty appearance array is left out like a null one; otherwise the strings go into a
		// new list, e.g. {"a", "b"} becomes ["a", "b"].
		if (appearance != null && appearance.length > 0) {
			List<Object> subs = new ArrayList<Object>();
			for (int i = 0; i < appearance.length; i++) {

				subs.add(appearance[i]);

			}
			m.put("appearance", subs);
		}

		if (title != null) {
			m.put("title", title);
		}
		if (text != null) {
			m.put("text", text);
		}
		if (buttonTitle != null) {
			m.put("button_title", buttonTitle);
		}
		if (buttonType != null) {
			// Stores the internal string, as on the JSON path, not the enum constant.
			m.put("button_type", buttonType.getInternalValue());
		}

		return m;
	}

	@Override
	public boolean equals(Object _other) {
		if (this == _other) {
			return true;
		}
		// Accepts any instance of this object's runtime class, subclasses included, and compares
		// member by member, with null equal only to null for the object members.
		if (getClass().isInstance(_other)) {
			DismissibleInfoRow other = (DismissibleInfoRow) _other;
			if (_type == null && other._type != null) {
				return false;
			}
			if (_type != null && !_type.equals(other._type)) {
				return false;
			}
			if (_id == null && other._id != null) {
				return false;
			}
			if (_id != null && !_id.equals(other._id)) {
				return false;
			}

			if (!(_delete == other._delete)) {
				return false;
			}
			if (_sort == null && other._sort != null) {
				return false;
			}
			if (_sort != null && !_sort.equals(other._sort)) {
				return false;
			}
			if (_group == null && other._group != null) {
				return false;
			}
			if (_group != null && !_group.equals(other._group)) {
				return false;
			}

			if (!(_col == other._col)) {
				return false;
			}
			if (ref == null && other.ref != null) {
				return false;
			}
			if (ref != null && !ref.equals(other.ref)) {
				return false;
			}

			if (!(_hidden == other._hidden)) {
				return false;
			}

			// Exactly one null array means unequal; two null arrays pass on to the remaining
			// checks.
			if (appearance == null && other.appearance != null || appearance != null && other.appearance == null) {
				return false;
			}
			
			if (appearance != null && other.appearance != null) {
				if (appearance.length != other.appearance.length) {
					return false;
				}

				// Entries are compared by position, so the same strings in another order are
				// unequal.
				for (int i = 0; i < appearance.length; i++) {
					String mine = appearance[i];
					String theirs = other.appearance[i];
					if (mine != null && (Object) mine instanceof IModel) {
						IModel minemodel = (IModel) (Object) mine;
						if (!minemodel.equals(theirs)) {
							return false;
						}
					} else if (!mine.equals(theirs)) {
						return false;
					}

				}

			}
			if (title == null && other.title != null) {
				return false;
			}
			if (title != null && !title.equals(other.title)) {
				return false;
			}
			if (text == null && other.text != null) {
				return false;
			}
			if (text != null && !text.equals(other.text)) {
				return false;
			}
			if (buttonTitle == null && other.buttonTitle != null) {
				return false;
			}
			if (buttonTitle != null && !buttonTitle.equals(other.buttonTitle)) {
				return false;
			}

			// Enum constants are singletons, so reference comparison is enough and also treats two
			// nulls as equal.
			if (buttonType != other.buttonType) {
				return false;
			}

			return true;
		} else {
			return false;
		}
	}

}
