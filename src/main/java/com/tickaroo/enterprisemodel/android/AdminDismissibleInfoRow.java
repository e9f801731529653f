/*
 * Converts a dismissible info row between a list of parsed JSON fields, JSON output, a deep copy,
 * a plain key/value map and a field-by-field equality check. updateJsonAttributes reads the same
 * snake_case keys that writeJsonAttributes emits, so output from one can feed the other.
 * primitiveAttributesMap gives the same data as nested maps and lists. Every method reads or
 * writes fields inherited from DismissibleInfoRow directly, so the row keeps no extra state of its
 * own. The constructor sets _type first, and a parsed "_type" later replaces it.
 */
package com.tickaroo.enterprisemodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.ButtonType;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.android.DismissibleInfoRow;
import com.tickaroo.enterprisemodel.IAdminDismissibleInfoRow;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdminDismissibleInfoRow extends DismissibleInfoRow implements IParsableModel, IAdminDismissibleInfoRow {

	public static final long serialVersionUID = 0L;

	/**
	 * Default _type of a new row, and the type name shown in the unknown-field error message.
	 */
	public static final String TypeName = "Tik::EnterpriseModel::AdminDismissibleInfoRow";

	public AdminDismissibleInfoRow() {
		// Set here so that a row built in code serializes with its type name even if no "_type" is
		// ever parsed.
		_type = TypeName;
	}

	@Override
	public void updateJsonAttributes(List<ParsedField> parsedFields, boolean failOnUnknownField) throws IOException {
		// Fields are applied in list order, so when a name appears twice the later value wins, and
		// fields missing from the list keep their current values.
		for (ParsedField field : parsedFields) {
			switch(field.name) {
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
				case "ref":
					// The cast throws ClassCastException if the parsed object is not an
					// IAbstractRef.
					ref = (IAbstractRef)field.objectValue;
					break;
				case "_hidden":
					_hidden = field.booleanValue;
					break;
				case "appearance":
					 // The array is sized to the parsed list so that toArray fills it in place
					 // rather than allocating another; a list of three strings gives a String[3].
					 appearance = new String[field.listValue.size()];
				    field.listValue.toArray(appearance);
					break;
				case "title":
					title = field.stringValue;
					break;
				case "text":
					text = field.stringValue;
					break;
				case "button_title":
					buttonTitle = field.stringValue;
					break;
				case "button_type":
					// The wire string is stored as the enum, and writeJsonAttributes turns it back
					// with getInternalValue.
					buttonType = ButtonType.fromInternalValue(field.stringValue);
					break;
				default:
					// With the flag false, unknown names are skipped. With it true, a field "foo"
					// stops the update with "Unknown field foo on type
					// Tik::EnterpriseModel::AdminDismissibleInfoRow", and fields applied before it
					// stay set.
					if(failOnUnknownField) {
						throw new IOException("Unknown field " + field.name + " on type " + TypeName);
					}
					break;
			}
		}
	}

	
	/**
	 * Writes only name/value pairs, so the caller must already have opened a JSON object and
	 * closes it afterwards. Null references are left out, but the primitives _delete, _col and
	 * _hidden are always written.
	 */
	@Override
	public void writeJsonAttributes(JsonGenerator jsonGenerator, FastJsonParser fastJsonParser) throws IOException {
		if(_type != null) {
			jsonGenerator.writeStringField("_type", _type);
		}
		if(_id != null) {
			jsonGenerator.writeStringField("_id", _id);
		}
		jsonGenerator.writeBooleanField("_delete", _delete);
		if(_sort != null) {
			jsonGenerator.writeStringField("_sort", _sort);
		}
		if(_group != null) {
			jsonGenerator.writeStringField("_group", _group);
		}
		jsonGenerator.writeNumberField("_col", _col);
		if(ref != null) {
			// The key is written first, and serializeObject then supplies the value for it.
			jsonGenerator.writeFieldName("ref");
			fastJsonParser.serializeObject(jsonGenerator, ref);
		}
		jsonGenerator.writeBooleanField("_hidden", _hidden);
		if(appearance != null) {
			jsonGenerator.writeFieldName("appearance");
			fastJsonParser.serializeArray(jsonGenerator, appearance);
		}
		if(title != null) {
			jsonGenerator.writeStringField("title", title);
		}
		if(text != null) {
			jsonGenerator.writeStringField("text", text);
		}
		if(buttonTitle != null) {
			jsonGenerator.writeStringField("button_title", buttonTitle);
		}
		if(buttonType != null) {
			jsonGenerator.writeStringField("button_type", buttonType.getInternalValue());
		}
		
	}

	/**
	 * Builds a new row through the interface setters. Strings and enums are shared between the two
	 * rows, ref is copied by its own deepCopy, and appearance gets a new array. The cast to T is
	 * unchecked, so a caller assigning the result to an unrelated type gets ClassCastException
	 * there.
	 */
	@Override
	public <T extends IModel> T deepCopy() {
		IAdminDismissibleInfoRow obj = new AdminDismissibleInfoRow();
		obj.set_type(_type);
		obj.set_id(_id);
		obj.set_delete(_delete);
		obj.set_sort(_sort);
		obj.set_group(_group);
		obj.set_col(_col);
		// A ref that is not an IModel is not copied at all, so setRef is skipped and the copy
		// keeps the ref a new row starts with.
		if(this.ref != null && this.ref instanceof IModel) {
			obj.setRef((IAbstractRef)((IModel)this.ref).deepCopy());
		}
		obj.set_hidden(_hidden);
		if(appearance != null) {
			// A fresh array keeps later element writes on one row from showing in the other; the
			// strings themselves are shared.
			String[] newArray = new String[appearance.length];
			for(int i = 0; i < appearance.length; ++i) {
				newArray[i] = appearance[i];
			}
			obj.setAppearance(newArray);
		} else {
			obj.setAppearance(appearance);
		}
		obj.setTitle(title);
		obj.setText(text);
		obj.setButtonTitle(buttonTitle);
		obj.setButtonType(buttonType);
		return (T)obj;
	}

	@Override
	public Map<String, Object> primitiveAttributesMap() {
		// Null fields are omitted and primitives are boxed, ref becomes its own nested map, and
		// buttonType becomes its wire string.
		Map<String,Object> map = new HashMap<>();
		
		if(_type != null) map.put("_type", _type);
		if(_id != null) map.put("_id", _id);
		map.put("_delete", new Boolean(_delete));
		if(_sort != null) map.put("_sort", _sort);
		if(_group != null) map.put("_group", _group);
		map.put("_col", new Integer(_col));
		if(ref != null) map.put("ref", ref.primitiveAttributesMap());
		map.put("_hidden", new Boolean(_hidden));
		// Unlike writeJsonAttributes, an empty array is left out here, so an empty and a null
		// appearance give the same map; ["a","b"] becomes a List holding "a" and "b".
		if(appearance != null && appearance.length > 0) {
			List<String> elems = new ArrayList<>();
			for(int i = 0; i < appearance.length; ++i) {
				elems.add(appearance[i]);
			}
			map.put("appearance", elems);
		}
		if(title != null) map.put("title", title);
		if(text != null) map.put("text", text);
		if(buttonTitle != null) map.put("button_title", buttonTitle);
		if(buttonType != null) map.put("button_type", buttonType.getInternalValue());
		return map;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
            return true;
        // isInstance accepts this class or a subclass and rejects null, so the cast below cannot
        // fail.
        if (!getClass().isInstance(obj))
            return false;
        AdminDismissibleInfoRow other = (AdminDismissibleInfoRow) obj;
        // Each reference field passes when both values are null or equals holds, while primitives
        // and the buttonType enum are compared with !=.
        if (this._type == null && other._type != null)
            return false;
        if (this._type != null && !this._type.equals(other._type))
            return false;
        if (this._id == null && other._id != null)
            return false;
        if (this._id != null && !this._id.equals(other._id))
            return false;
        if (this._delete != other._delete)
            return false;
        if (this._sort == null && other._sort != null)
            return false;
        if (this._sort != null && !this._sort.equals(other._sort))
            return false;
        if (this._group == null && other._group != null)
            return false;
        if (this._group != null && !this._group.equals(other._group))
            return false;
        if (this._col != other._col)
            return false;
        if (this.ref == null && other.ref != null)
            return false;
        if (this.ref != null && !this.ref.equals(other.ref))
            return false;
        if (this._hidden != other._hidden)
            return false;
        // Arrays match only when both are null, or when both have the same length and equal
        // elements in order.
        if (this.appearance == null && other.appearance != null || 
            this.appearance != null && other.appearance == null)
            return false;
        if (this.appearance != null) {
         if (this.appearance.length != other.appearance.length)
             return false;
         for (int i = 0; i < appearance.length; ++i) {
             if((Object) this.appearance[i] instanceof IModel) {
                 if (!((IModel) (Object) this.appearance[i]).equals(other.appearance[i]))
                     return false;
             } else {
                 if (!this.appearance[i].equals(other.appearance[i]))
                     return false;
             }
         }
        }
        if (this.title == null && other.title != null)
            return false;
        if (this.title != null && !this.title.equals(other.title))
            return false;
        if (this.text == null && other.text != null)
            return false;
        if (this.text != null && !this.text.equals(other.text))
            return false;
        if (this.buttonTitle == null && other.buttonTitle != null)
            return false;
        if (this.buttonTitle != null && !this.buttonTitle.equals(other.buttonTitle))
            return false;
        if (this.buttonType != other.buttonType)
            return false;
        return true;
	}
}
