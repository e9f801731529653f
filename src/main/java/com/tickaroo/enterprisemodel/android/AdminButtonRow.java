/*
 * Row model built on ButtonRow that maps the inherited row and button fields to and from JSON by
 * key. updateJsonAttributes assigns fields from the parser's list and converts the button_type
 * text into a ButtonType. writeJsonAttributes emits the keys back in the same order and turns
 * buttonType back into its internal string. deepCopy, primitiveAttributesMap and equals follow the
 * same field list.
 */
package com.tickaroo.enterprisemodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.ButtonType;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.android.ButtonRow;
import com.tickaroo.enterprisemodel.IAdminButtonRow;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdminButtonRow extends ButtonRow implements IParsableModel, IAdminButtonRow {
    public static final long serialVersionUID = 0L;
    public static final String TypeName = "Tik::EnterpriseModel::AdminButtonRow";

    public AdminButtonRow() {
        // Runs after the ButtonRow constructor and sets this class's type name, so new instances
        // serialise as this type until input changes _type.
        _type = TypeName;
    }

    @Override
    public void updateJsonAttributes(List<ParsedField> attributes, boolean strict)
            throws IOException {
        for (ParsedField attributeParsed : attributes) {
            switch (attributeParsed.name) {
                case "_type": _type = attributeParsed.stringValue; break;
                case "_id": _id = attributeParsed.stringValue; break;
                case "_delete": _delete = attributeParsed.booleanValue; break;
                case "_sort": _sort = attributeParsed.stringValue; break;
                case "_group": _group = attributeParsed.stringValue; break;
                case "_col": _col = attributeParsed.intValue; break;
                // The parsed nested object is cast unchecked; anything that is not an IAbstractRef
                // fails here with ClassCastException.
                case "ref": ref = (com.tickaroo.apimodel.IAbstractRef) attributeParsed.objectValue; break;
                case "_hidden": _hidden = attributeParsed.booleanValue; break;
                case "icon": icon = attributeParsed.stringValue; break;
                case "title": title = attributeParsed.stringValue; break;
                // The raw string goes through fromInternalValue, and writing uses
                // getInternalValue, so both directions pass through that internal string form.
                case "button_type": buttonType = ButtonType.fromInternalValue(attributeParsed.stringValue); break;
                case "disabled": disabled = attributeParsed.booleanValue; break;
                default:
                    if (!strict) {
                        // be silent
                    } else{
                        // Strict mode throws on the first unknown key, and the message names this
                        // class's TypeName regardless of the current _type.
                        throw new IOException("Unknown field " + attributeParsed.name + " on type " + TypeName);
                    }
            }
        }
    }

    @Override
    public void writeJsonAttributes(JsonGenerator jGen, FastJsonParser javaModel) throws IOException {
        if (_type != null) jGen.writeStringField("_type", _type);
        if (_id != null) jGen.writeStringField("_id", _id);
        // _delete, _col, _hidden and disabled are primitives and are written on every call, false
        // or 0 included.
        jGen.writeBooleanField("_delete", _delete);
        if (_sort != null) jGen.writeStringField("_sort", _sort);
        if (_group != null) jGen.writeStringField("_group", _group);
        jGen.writeNumberField("_col", _col);
        if (ref != null) {
            jGen.writeFieldName("ref");
            javaModel.serializeObject(jGen, ref);
        }
        jGen.writeBooleanField("_hidden", _hidden);
        if (icon != null) jGen.writeStringField("icon", icon);
        if (title != null) jGen.writeStringField("title", title);
        // A null buttonType is skipped, so the key is absent rather than written as null.
        if (buttonType != null) jGen.writeStringField("button_type", buttonType.getInternalValue());
        jGen.writeBooleanField("disabled", disabled);
    }
    
    @SuppressWarnings("unchecked")
    @Override
    public <T extends IModel> T deepCopy() {
        com.tickaroo.enterprisemodel.android.AdminButtonRow instance = new com.tickaroo.enterprisemodel.android.AdminButtonRow();
        instance.set_type(_type);
        instance.set_id(_id);
        instance.set_delete(_delete);
        instance.set_sort(_sort);
        instance.set_group(_group);
        instance.set_col(_col);
        // Only a ref that implements IModel is deep-copied into the new row; otherwise it is not
        // passed on.
        if (ref != null && ref instanceof IModel) instance.setRef((IAbstractRef) ((IModel) ref).deepCopy());
        instance.set_hidden(_hidden);
        instance.setIcon(icon);
        instance.setTitle(title);
        // buttonType is handed over as the same instance rather than copied.
        instance.setButtonType(buttonType);
        instance.setDisabled(disabled);
        return (T) instance;
    }
    
    @Override
    public Map<String, Object> primitiveAttributesMap() {
        HashMap<String, Object> primitiveMap = new HashMap<>();
        if (_type != null) primitiveMap.put("_type", _type);
        if (_id != null) primitiveMap.put("_id", _id);
        primitiveMap.put("_delete", new Boolean(_delete));
        if (_sort != null) primitiveMap.put("_sort", _sort);
        if (_group != null) primitiveMap.put("_group", _group);
        primitiveMap.put("_col", new Integer(_col));
        if (ref != null) primitiveMap.put("ref", ref.primitiveAttributesMap());
        primitiveMap.put("_hidden", new Boolean(_hidden));
        if (icon != null) primitiveMap.put("icon", icon);
        if (title != null) primitiveMap.put("title", title);
        // The map holds the internal string of buttonType, not the ButtonType object, matching
        // what writeJsonAttributes emits.
        if (buttonType != null) primitiveMap.put("button_type", buttonType.getInternalValue());
        // disabled is boxed and always present, so a false value appears as Boolean false rather
        // than being omitted.
        primitiveMap.put("disabled", new Boolean(disabled));
        return primitiveMap;
    }

    
    @Override
    public boolean equals(Object objectToCompare) {
        if (this == objectToCompare) {
            return true;
        } else if (!getClass().isInstance(objectToCompare)) {
            // Only this class or a subclass passes, and null fails, so the cast below cannot fail.
            return false;
        }
    
        AdminButtonRow other = (AdminButtonRow) objectToCompare;
        if (this._type == null && other._type != null) return false; else if (_type != null && !_type.equals(other._type)) return false;
        if (this._id == null && other._id != null) return false; else if (_id != null && !_id.equals(other._id)) return false;
        if (this._delete != other._delete) return false;
        if (this._sort == null && other._sort != null) return false; else if (_sort != null && !_sort.equals(other._sort)) return false;
        if (this._group == null && other._group != null) return false; else if (_group != null && !_group.equals(other._group)) return false;
        if (this._col != other._col) return false;
        if (this.ref == null && other.ref != null) return false; else if (ref != null && !ref.equals(other.ref)) return false;
        if (this._hidden != other._hidden) return false;
        if (this.icon == null && other.icon != null) return false; else if (icon != null && !icon.equals(other.icon)) return false;
        if (this.title == null && other.title != null) return false; else if (title != null && !title.equals(other.title)) return false;
        // buttonType is compared with != rather than equals, so two rows match only when they hold
        // the identical ButtonType reference, or both hold null.
        if (this.buttonType != other.buttonType) return false;
        if (this.disabled != other.disabled) return false;
        return true;
    }

}
