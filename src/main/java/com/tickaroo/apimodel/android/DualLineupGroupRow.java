/*
 * Holds a row that pairs two lineup groups, one per opponent, with an optional menu, alongside the
 * shared row attributes inherited from AbstractRow. updateJsonAttributes assigns fields from a
 * parser's field list. writeJsonAttributes emits them through a Jackson generator and hands each
 * nested object to the FastJsonParser. deepCopy copies the nested models recursively,
 * primitiveAttributesMap flattens them into nested maps, and equals compares them field by field.
 * All five methods walk the same fields under the same JSON keys, so output from one can be parsed
 * back by updateJsonAttributes.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IDualLineupGroupRow;
import com.tickaroo.apimodel.IMenu;
import com.tickaroo.apimodel.IMenuable;
import com.tickaroo.apimodel.IRowLineupGroup;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DualLineupGroupRow extends AbstractRow implements IParsableModel, IDualLineupGroupRow, IMenuable {
    @SuppressWarnings("unused")
    public static final long serialVersionUID = 0L;

    public static final String TypeName = "Tik::ApiModel::DualLineupGroupRow";

    /**
     * These three fields are nested models rather than plain values, so every conversion delegates
     * to their own serialize, deepCopy or primitiveAttributesMap behavior.
     */
    protected IMenu menu;
    protected IRowLineupGroup opponent1Group;
    protected IRowLineupGroup opponent2Group;

    public DualLineupGroupRow() {
        _type = TypeName;
    }

    public IMenu getMenu() {
        return menu;
    }

    public void setMenu(IMenu menu) {
        this.menu = menu;
    }

    public IRowLineupGroup getOpponent1Group() {
        return opponent1Group;
    }

    public void setOpponent1Group(IRowLineupGroup opponent1Group) {
        this.opponent1Group = opponent1Group;
    }

    public IRowLineupGroup getOpponent2Group() {
        return opponent2Group;
    }

    public void setOpponent2Group(IRowLineupGroup opponent2Group) {
        this.opponent2Group = opponent2Group;
    }

    @Override
    public void updateJsonAttributes(List<ParsedField> jsonProperties, boolean strict) throws IOException {
        // Fields are applied in list order, so a repeated name keeps its last value, and names
        // missing from the list leave the current values unchanged.
        for (ParsedField parsedField : jsonProperties) {
            switch (parsedField.name) {
            case "_type":
                _type = parsedField.stringValue;
                break;
            case "_id":
                _id = parsedField.stringValue;
                break;
            case "_sort":
                _sort = parsedField.stringValue;
                break;
            case "_col":
                _col = parsedField.intValue;
                break;
            case "_group":
                _group = parsedField.stringValue;
                break;
            case "_hidden":
                _hidden = parsedField.booleanValue;
                break;
            case "_delete":
                _delete = parsedField.booleanValue;
                break;
            case "ref":
                ref = (IAbstractRef) parsedField.objectValue;
                break;
            case "menu":
                // The parser must already have built objectValue as the matching interface type;
                // any other object makes these casts throw ClassCastException.
                menu = (IMenu) parsedField.objectValue;
                break;
            // The JSON keys are snake case while the fields are camel case. writeJsonAttributes
            // and primitiveAttributesMap use the same "opponent1_group" and "opponent2_group"
            // keys, so a renamed key has to change in all three places.
            case "opponent1_group":
                opponent1Group = (IRowLineupGroup) parsedField.objectValue;
                break;
            case "opponent2_group":
                opponent2Group = (IRowLineupGroup) parsedField.objectValue;
                break;
            default:
                // In strict mode an unknown name aborts the whole update with an IOException that
                // names the field and TypeName. Fields assigned before it stay set. In lenient
                // mode the name is ignored.
                if (strict) {
                    throw new IOException("Unknown field " + parsedField.name + " on type " + TypeName);
                }
                break;
            }
        }
    }

    @Override
    public void writeJsonAttributes(JsonGenerator jgen, FastJsonParser serializer) throws IOException {
        if (_type != null) {
            jgen.writeStringField("_type", _type);
        }
        if (_id != null) {
            jgen.writeStringField("_id", _id);
        }
        // _delete, _col and _hidden are written on every call because primitives cannot be absent;
        // the object and string fields appear only when non-null.
        jgen.writeBooleanField("_delete", _delete);
        if (_sort != null) {
            jgen.writeStringField("_sort", _sort);
        }
        if (_group != null) {
            jgen.writeStringField("_group", _group);
        }
        jgen.writeNumberField("_col", _col);
        if (ref != null) {
            jgen.writeFieldName("ref");
            serializer.serializeObject(jgen, ref);
        }
        jgen.writeBooleanField("_hidden", _hidden);
        // Each nested object gets its key before serializeObject writes the value under it. A null
        // menu or group leaves the key out entirely rather than writing a JSON null.
        if (menu != null) {
            jgen.writeFieldName("menu");
            serializer.serializeObject(jgen, menu);
        }
        if (opponent1Group != null) {
            jgen.writeFieldName("opponent1_group");
            serializer.serializeObject(jgen, opponent1Group);
        }
        if (opponent2Group != null) {
            jgen.writeFieldName("opponent2_group");
            serializer.serializeObject(jgen, opponent2Group);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends IModel> T deepCopy() {
        IDualLineupGroupRow copy = new DualLineupGroupRow();
        ((DualLineupGroupRow) copy).set_type(_type);
        ((DualLineupGroupRow) copy).set_id(_id);
        ((DualLineupGroupRow) copy).set_delete(_delete);
        ((DualLineupGroupRow) copy).set_sort(_sort);
        ((DualLineupGroupRow) copy).set_group(_group);
        ((DualLineupGroupRow) copy).set_col(_col);
        if (ref != null) {
            if (ref instanceof IModel) {
                ((DualLineupGroupRow) copy).setRef((IAbstractRef) ((IModel) ref).deepCopy());
            }
        }
        ((DualLineupGroupRow) copy).set_hidden(_hidden);

        // A nested value that does not also implement IModel cannot be copied and is not set on
        // the copy. For example, a menu that is only an IMenu leaves the copy's menu null while
        // both groups are still copied.
        if (menu != null) {
            if (menu instanceof IModel) {
                copy.setMenu((IMenu) ((IModel) menu).deepCopy());
            }
        }
        if (opponent1Group != null) {
            if (opponent1Group instanceof IModel) {
                copy.setOpponent1Group((IRowLineupGroup) ((IModel) opponent1Group).deepCopy());
            }
        }
        if (opponent2Group != null) {
            if (opponent2Group instanceof IModel) {
                copy.setOpponent2Group((IRowLineupGroup) ((IModel) opponent2Group).deepCopy());
            }
        }

        return (T) copy;
    }

    @Override
    public Map<String, Object> primitiveAttributesMap() {
        // Nested models become nested maps under the same snake-case keys used in JSON. For
        // example, a row with only opponent1Group set yields the primitive entries, _type, and one
        // "opponent1_group" map.
        Map<String, Object> colors = new HashMap<>();
        if (_type != null) {
            colors.put("_type", _type);
        }
        if (_id != null) {
            colors.put("_id", _id);
        }
        colors.put("_delete", new Boolean(_delete));
        if (_sort != null) {
            colors.put("_sort", _sort);
        }
        if (_group != null) {
            colors.put("_group", _group);
        }
        colors.put("_col", new Integer(_col));
        if (ref != null) {
            colors.put("ref", ref.primitiveAttributesMap());
        }
        colors.put("_hidden", new Boolean(_hidden));
        if (menu != null) {
            colors.put("menu", menu.primitiveAttributesMap());
        }
        if (opponent1Group != null) {
            colors.put("opponent1_group", opponent1Group.primitiveAttributesMap());
        }
        if (opponent2Group != null) {
            colors.put("opponent2_group", opponent2Group.primitiveAttributesMap());
        }
        return colors;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        // isInstance accepts subclasses and is false for null, so comparing with null returns
        // false before the cast.
        if (!getClass().isInstance(other)) {
            return false;
        }

        DualLineupGroupRow that = (DualLineupGroupRow) other;
        if (_type == null && that._type != null || (_type != null && !_type.equals(that._type))) {
            return false;
        }
        if (_id == null && that._id != null || (_id != null && !_id.equals(that._id))) {
            return false;
        }
        if (_delete != that._delete) {
            return false;
        }

        if (_sort == null && that._sort != null || (_sort != null && !_sort.equals(that._sort))) {
            return false;
        }

        if (_group == null && that._group != null || (_group != null && !_group.equals(that._group))) {
            return false;
        }

        if (_col != that._col) {
            return false;
        }

        if (ref == null && that.ref != null || (ref != null && !ref.equals(that.ref))) {
            return false;
        }

        if (_hidden != that._hidden) {
            return false;
        }
        // Nested models are compared with their own equals, so two rows are equal only when those
        // implementations agree. Null on both sides counts as a match, and null against a value
        // does not.
        if (menu == null && that.menu != null || (menu != null && !menu.equals(that.menu))) {
            return false;
        }
        if (opponent1Group == null && that.opponent1Group != null
                || (opponent1Group != null && !opponent1Group.equals(that.opponent1Group))) {
            return false;
        }
        if (opponent2Group == null && that.opponent2Group != null
                || (opponent2Group != null && !opponent2Group.equals(that.opponent2Group))) {
            return false;
        }

        return true;
    }
}
