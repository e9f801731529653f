/*
 * Row model built on AttributionRow that maps the inherited row and attribution fields to and from
 * JSON under snake_case keys. updateJsonAttributes matches the parser's field list by name, and
 * writeJsonAttributes emits the same keys in the same order. deepCopy, primitiveAttributesMap and
 * equals repeat that list, so a field added to one of these must be added to all five methods to
 * survive a round trip. Only ref is a nested model; every other value is a string, boolean or int.
 */
package com.tickaroo.enterprisemodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.enterprisemodel.IAdminAttributionRow;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdminAttributionRow extends AttributionRow implements IParsableModel, IAdminAttributionRow {
    public static final long serialVersionUID = 0L;
    public static final String TypeName = "Tik::EnterpriseModel::AdminAttributionRow";

    public AdminAttributionRow() {
        // Overrides whatever type tag the parent constructors left, so a fresh instance carries
        // this class's type name.
        _type = TypeName;
    }

    @Override
    public void updateJsonAttributes(List<ParsedField> attributes, boolean strict)
            throws IOException {
        for (ParsedField attributeParsed : attributes) {
            switch (attributeParsed.name) {
                // Each case maps one JSON key to a field; a key repeated in the list is applied in
                // order, so its last occurrence wins.
                case "_type": _type = attributeParsed.stringValue; break;
                case "_id": _id = attributeParsed.stringValue; break;
                case "_delete": _delete = attributeParsed.booleanValue; break;
                case "_sort": _sort = attributeParsed.stringValue; break;
                case "_group": _group = attributeParsed.stringValue; break;
                case "_col": _col = attributeParsed.intValue; break;
                // The nested reference arrives already parsed as an object and is cast unchecked;
                // a value of another type fails here with ClassCastException.
                case "ref": ref = (IAbstractRef) attributeParsed.objectValue; break;
                case "_hidden": _hidden = attributeParsed.booleanValue; break;
                // JSON keys are snake_case while fields are camelCase, e.g. background_color fills
                // backgroundColor and icon_ratio fills iconRatio.
                case "background_color": backgroundColor = attributeParsed.stringValue; break;
                case "text_color": textColor = attributeParsed.stringValue; break;
                case "icon": icon = attributeParsed.stringValue; break;
                case "icon_ratio": iconRatio = attributeParsed.stringValue; break;
                case "text": text = attributeParsed.stringValue; break;
                // published_at is held as an int and taken from intValue, not from the string slot
                // used by the fields above.
                case "published_at": publishedAt = attributeParsed.intValue; break;
                default:
                    if (!strict) {
                        // be silent
                    } else{
                        // The message uses this class's TypeName even when earlier input in the
                        // list has changed _type.
                        throw new IOException("Unknown field " + attributeParsed.name + " on type " + TypeName);
                    }
            }
        }
    }

    @Override
    public void writeJsonAttributes(JsonGenerator jGen, FastJsonParser javaModel) throws IOException {
        if (_type != null) jGen.writeStringField("_type", _type);
        if (_id != null) jGen.writeStringField("_id", _id);
        // _delete, _col, _hidden and published_at have no null state and are written on every
        // call, as false or 0 when unset; null strings are skipped instead.
        jGen.writeBooleanField("_delete", _delete);
        if (_sort != null) jGen.writeStringField("_sort", _sort);
        if (_group != null) jGen.writeStringField("_group", _group);
        jGen.writeNumberField("_col", _col);
        if (ref != null) {
            jGen.writeFieldName("ref");
            // serializeObject writes the nested ref as the JSON value that follows the ref key.
            javaModel.serializeObject(jGen, ref);
        }
        jGen.writeBooleanField("_hidden", _hidden);
        if (backgroundColor != null) jGen.writeStringField("background_color", backgroundColor);
        if (textColor != null) jGen.writeStringField("text_color", textColor);
        if (icon != null) jGen.writeStringField("icon", icon);
        if (iconRatio != null) jGen.writeStringField("icon_ratio", iconRatio);
        if (text != null) jGen.writeStringField("text", text);
        jGen.writeNumberField("published_at", publishedAt);
    }
    
    @SuppressWarnings("unchecked")
    @Override
    public <T extends IModel> T deepCopy() {
        com.tickaroo.enterprisemodel.android.AdminAttributionRow instance = new com.tickaroo.enterprisemodel.android.AdminAttributionRow();
        instance.set_type(_type);
        instance.set_id(_id);
        instance.set_delete(_delete);
        instance.set_sort(_sort);
        instance.set_group(_group);
        instance.set_col(_col);
        // ref is deep-copied only when it is an IModel; otherwise it is not passed to the copy.
        if (ref != null && ref instanceof IModel) instance.setRef((IAbstractRef) ((IModel) ref).deepCopy());
        instance.set_hidden(_hidden);
        // Java strings are immutable, so handing the same references to the copy keeps it
        // independent of this row.
        instance.setBackgroundColor(backgroundColor);
        instance.setTextColor(textColor);
        instance.setIcon(icon);
        instance.setIconRatio(iconRatio);
        instance.setText(text);
        instance.setPublishedAt(publishedAt);
        return (T) instance;
    }
    
    @Override
    public Map<String, Object> primitiveAttributesMap() {
        HashMap<String, Object> primitiveMap = new HashMap<>();
        if (_type != null) primitiveMap.put("_type", _type);
        if (_id != null) primitiveMap.put("_id", _id);
        // Primitives are always boxed into the map; e.g. publishedAt 0 is still stored as Integer
        // 0 under published_at, while a null text leaves the text key absent.
        primitiveMap.put("_delete", new Boolean(_delete));
        if (_sort != null) primitiveMap.put("_sort", _sort);
        if (_group != null) primitiveMap.put("_group", _group);
        primitiveMap.put("_col", new Integer(_col));
        // The ref entry is a nested map from the ref's own primitiveAttributesMap, not the ref
        // object itself.
        if (ref != null) primitiveMap.put("ref", ref.primitiveAttributesMap());
        primitiveMap.put("_hidden", new Boolean(_hidden));
        if (backgroundColor != null) primitiveMap.put("background_color", backgroundColor);
        if (textColor != null) primitiveMap.put("text_color", textColor);
        if (icon != null) primitiveMap.put("icon", icon);
        if (iconRatio != null) primitiveMap.put("icon_ratio", iconRatio);
        if (text != null) primitiveMap.put("text", text);
        primitiveMap.put("published_at", new Integer(publishedAt));
        return primitiveMap;
    }

    
    @Override
    public boolean equals(Object objectToCompare) {
        if (this == objectToCompare) {
            return true;
        } else if (!getClass().isInstance(objectToCompare)) {
            return false;
        }
    
        AdminAttributionRow other = (AdminAttributionRow) objectToCompare;
        if (this._type == null && other._type != null) return false; else if (_type != null && !_type.equals(other._type)) return false;
        if (this._id == null && other._id != null) return false; else if (_id != null && !_id.equals(other._id)) return false;
        if (this._delete != other._delete) return false;
        if (this._sort == null && other._sort != null) return false; else if (_sort != null && !_sort.equals(other._sort)) return false;
        if (this._group == null && other._group != null) return false; else if (_group != null && !_group.equals(other._group)) return false;
        if (this._col != other._col) return false;
        if (this.ref == null && other.ref != null) return false; else if (ref != null && !ref.equals(other.ref)) return false;
        if (this._hidden != other._hidden) return false;
        // Each string pair matches when both are null or when equals holds; one null against a
        // non-null value fails.
        if (this.backgroundColor == null && other.backgroundColor != null) return false; else if (backgroundColor != null && !backgroundColor.equals(other.backgroundColor)) return false;
        if (this.textColor == null && other.textColor != null) return false; else if (textColor != null && !textColor.equals(other.textColor)) return false;
        if (this.icon == null && other.icon != null) return false; else if (icon != null && !icon.equals(other.icon)) return false;
        if (this.iconRatio == null && other.iconRatio != null) return false; else if (iconRatio != null && !iconRatio.equals(other.iconRatio)) return false;
        if (this.text == null && other.text != null) return false; else if (text != null && !text.equals(other.text)) return false;
        if (this.publishedAt != other.publishedAt) return false;
        return true;
    }

}
