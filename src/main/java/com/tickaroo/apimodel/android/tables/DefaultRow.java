/*
 * Holds one default table row (a reference, actions, two appearance lists, an id, an internal
 * string and the row's column items) and moves it between parsed JSON fields, JSON output, a copy,
 * a plain map and an equality check. The parser delivers name/value pairs to updateJsonAttributes,
 * which fills the fields, and writeJsonAttributes emits them under the same keys. deepCopy,
 * primitiveAttributesMap and equals walk the same field set, so each field needs handling in all
 * five methods. Nested values are treated unevenly: only the ref is deep-copied and turned into
 * its own map, while action and column elements are shared by the copy and placed in the map as
 * objects.
 */
package com.tickaroo.apimodel.android.tables;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractAction;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IActionable;
import com.tickaroo.apimodel.IAppearable;
import com.tickaroo.apimodel.IReferable;
import com.tickaroo.apimodel.android.ApiObject;
import com.tickaroo.apimodel.tables.IColumn;
import com.tickaroo.apimodel.tables.IDefaultRow;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DefaultRow extends ApiObject implements IParsableModel, IDefaultRow, IReferable, IActionable, IAppearable {

    public static final long serialVersionUID = 0L;
    /**
     * Same string the constructor stores in _type and the unknown-field error message names; it is
     * what the "_type" JSON key carries for this model.
     */
    public static final String TypeName = "Tik::ApiModel::Tables::DefaultRow";

    /**
     * The one nested object that deepCopy copies deeply and primitiveAttributesMap converts into
     * its own map.
     */
    protected IAbstractRef ref;
    /**
     * Built from the "actions" JSON list; null when that key never arrived, in which case nothing
     * is written for it.
     */
    protected IAbstractAction[] actions;
    protected String[] appearance;
    protected String _id;
    protected String internal;
    /**
     * Read from and written to the snake-case "table_appearance" key.
     */
    protected String[] tableAppearance;
    /**
     * The row's cells as column objects, kept in list order and read from and written to the
     * "items" key.
     */
    protected IColumn[] items;

    public IAbstractRef getRef() {
        return ref;
    }

    public void setRef(IAbstractRef ref) {
        this.ref = ref;
    }

    public IAbstractAction[] getActions() {
        return actions;
    }

    public void setActions(IAbstractAction[] actions) {
        this.actions = actions;
    }

    public String[] getAppearance() {
        return appearance;
    }

    public void setAppearance(String[] appearance) {
        this.appearance = appearance;
    }

    /**
     * Represents the unique identification of an entity.
     */
    public String get_id() {
        return _id;
    }

    /**
     * Represents the unique identification of an entity.
     */
    public void set_id(String _id) {
        this._id = _id;
    }

    public String getInternal() {
        return internal;
    }

    public void setInternal(String internal) {
        this.internal = internal;
    }

    public String[] getTableAppearance() {
        return tableAppearance;
    }

    public void setTableAppearance(String[] tableAppearance) {
        this.tableAppearance = tableAppearance;
    }

    public IColumn[] getItems() {
        return items;
    }

    public void setItems(IColumn[] items) {
        this.items = items;
    }

    /**
     * Creates a new instance of this DefaultRow
     */
    public DefaultRow() {
        super();
        // Sets the type tag up front so a fresh row writes "_type" even if no "_type" field is
        // ever parsed; a parsed "_type" overwrites it.
        this._type = "Tik::ApiModel::Tables::DefaultRow";
    }

    /**
     * Applies each parsed field in list order, so a repeated name keeps its last value and absent
     * fields keep whatever they held. Unknown names are ignored unless failOnUnknownFields is
     * true; then the first one throws an IOException, after the earlier fields are already set.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void updateJsonAttributes(List<ParsedField> parsedFields, boolean failOnUnknownFields) throws IOException {
        for (ParsedField pField : parsedFields) {
            switch (pField.name) {
                case "_type":
                    _type = pField.stringValue;
                    break;
                case "ref":
                    // Relies on the parser having built the nested object already; the cast throws
                    // ClassCastException if it is not an IAbstractRef.
                    this.ref = ((IAbstractRef) pField.objectValue);
                    break;
                case "actions":
                    // Sizes the array to the list so toArray fills it in place; three parsed
                    // actions become an IAbstractAction[3] in the same order.
                    this.actions = new IAbstractAction[pField.listValue.size()];
                    ((List<IAbstractAction>) pField.listValue).toArray(this.actions);
                    break;
                case "appearance":
                    appearance = new String[pField.listValue.size()];
                    ((List<String>) pField.listValue).toArray(appearance);
                    break;
                case "_id":
                    this._id = pField.stringValue;
                    break;
                case "internal":
                    this.internal = pField.stringValue;
                    break;
                case "table_appearance":
                    tableAppearance = new String[pField.listValue.size()];
                    ((List<String>) pField.listValue).toArray(tableAppearance);
                    break;
                case "items":
                    // Same pattern as actions: a list of two parsed columns becomes an IColumn[2],
                    // keeping order, which equals later depends on.
                    this.items = new IColumn[pField.listValue.size()];
                    ((List<IColumn>) pField.listValue).toArray(this.items);
                    break;
                default:
                    if (failOnUnknownFields) {
                        throw new IOException("Unknown field " + pField.name + " on type Tik::ApiModel::Tables::DefaultRow");
                    }
            }
        }
    }

    /**
     * Writes each non-null field under its JSON key in declaration order; a null field is left
     * out, while an empty array is written as an empty list. With no boolean fields, a fresh row
     * emits only "_type".
     */
    @Override
    public void writeJsonAttributes(JsonGenerator jsonGenerator, FastJsonParser parser) throws IOException {
        if (_type != null) {
            jsonGenerator.writeStringField("_type", _type);
        }
        if (ref != null) {
            jsonGenerator.writeFieldName("ref");
            parser.serializeObject(jsonGenerator, ref);
        }
        if (actions != null) {
            jsonGenerator.writeFieldName("actions");
            parser.serializeArray(jsonGenerator, actions);
        }
        if (appearance != null) {
            jsonGenerator.writeFieldName("appearance");
            parser.serializeArray(jsonGenerator, appearance);
        }
        if (_id != null) {
            jsonGenerator.writeStringField("_id", _id);
        }
        if (internal != null) {
            jsonGenerator.writeStringField("internal", internal);
        }
        if (tableAppearance != null) {
            jsonGenerator.writeFieldName("table_appearance");
            parser.serializeArray(jsonGenerator, tableAppearance);
        }
        if (items != null) {
            jsonGenerator.writeFieldName("items");
            parser.serializeArray(jsonGenerator, items);
        }
    }

    /**
     * Creates a new instance which has the same attributes as "this".
     */
    @SuppressWarnings("unchecked")
    public <T extends IModel> T deepCopy() {
        // Builds a new DefaultRow field by field; every array gets a fresh array of the same
        // length, so replacing a slot in the copy leaves the original untouched.
        T newObj = (T) new DefaultRow();
        ((DefaultRow) newObj).set_type(this._type);
        // A ref that does not implement IModel is not carried over, so the copy's ref stays null.
        if (this.ref != null && this.ref instanceof IModel) {
            ((IDefaultRow) newObj).setRef(((IModel)this.ref).<IAbstractRef>deepCopy());
        }
        // Only the array is new: each slot points at the same action object as the original, so
        // changes made through an action are visible from both rows.
        if (this.actions != null) {
            IAbstractAction[] newArray = new IAbstractAction[this.actions.length];
            for (int i = 0; i < this.actions.length; i++) {
                newArray[i] =  this.actions[i];
            }
            ((IDefaultRow) newObj).setActions(newArray);
        }
        if (this.appearance != null) {
            String[] newArray = new String[this.appearance.length];
            for (int i = 0; i < this.appearance.length; i++) {
                newArray[i] =  this.appearance[i];
            }
            ((IDefaultRow) newObj).setAppearance(newArray);
        }
        ((DefaultRow) newObj).set_id(this._id);
        ((IDefaultRow) newObj).setInternal(this.internal);
        if (this.tableAppearance != null) {
            String[] newArray = new String[this.tableAppearance.length];
            for (int i = 0; i < this.tableAppearance.length; i++) {
                newArray[i] =  this.tableAppearance[i];
            }
            ((IDefaultRow) newObj).setTableAppearance(newArray);
        }
        // Same as actions: the copy's column slots hold the original column objects, not copies of
        // them.
        if (this.items != null) {
            IColumn[] newArray = new IColumn[this.items.length];
            for (int i = 0; i < this.items.length; i++) {
                newArray[i] =  this.items[i];
            }
            ((IDefaultRow) newObj).setItems(newArray);
        }

        return newObj;
    }

    /**
     * Returns a fresh HashMap with only the set fields; arrays are left out when empty as well as
     * when null, so an empty items array leaves no "items" key, unlike JSON output.
     */
    @Override
    public Map<String, Object> primitiveAttributesMap() {
        HashMap<String, Object> result = new HashMap<String, Object>();
        if (_type != null) {
            result.put("_type", _type);
        }
        if (ref != null) {
            // Nests the ref as its own attribute map rather than the object.
            result.put("ref", ref.primitiveAttributesMap());
        }
        // The list holds the action objects themselves, not their attribute maps, so the result is
        // not made of plain values only.
        if (actions != null && actions.length > 0) {
            ArrayList objs = new ArrayList();
            for (IAbstractAction obj: actions) {
                objs.add(obj);
            }
            result.put("actions", objs);
        }
        if (appearance != null && appearance.length > 0) {
            ArrayList objs = new ArrayList();
            for (String obj: appearance) {
                objs.add(obj);
            }
            result.put("appearance", objs);
        }
        if (_id != null) {
            result.put("_id", _id);
        }
        if (internal != null) {
            result.put("internal", internal);
        }
        if (tableAppearance != null && tableAppearance.length > 0) {
            ArrayList objs = new ArrayList();
            for (String obj: tableAppearance) {
                objs.add(obj);
            }
            result.put("table_appearance", objs);
        }
        // Like actions, the list holds the column objects as they are, one entry per column in
        // array order.
        if (items != null && items.length > 0) {
            ArrayList objs = new ArrayList();
            for (IColumn obj: items) {
                objs.add(obj);
            }
            result.put("items", objs);
        }
        return result;
    }

    /**
     * Compares every field the other methods handle; getClass().isInstance accepts this class or a
     * subclass and rejects null. The ref and strings match only if both are null or equals holds,
     * and each array must be null on both sides or match in length and element by element.
     */
    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!getClass().isInstance(other)) return false;

        DefaultRow otherObj = (DefaultRow) other;
        if (this._type == null && otherObj._type != null) {
            return false;
        }
        if (this._type != null && !this._type.equals(otherObj._type)) {
            return false;
        }
        if (this.ref == null && otherObj.ref != null) {
            return false;
        }
        if (this.ref != null && !this.ref.equals(otherObj.ref)) {
            return false;
        }
    	// Rejects the case where exactly one side has an actions array, so the element loop below
    	// runs only when both exist.
    	if ((this.actions == null && otherObj.actions != null) || (this.actions != null && otherObj.actions == null))
            return false;
        if (this.actions != null && otherObj.actions != null) {
            // Length is checked first so the index loop never reads past the end of the other
            // array.
            if (this.actions.length != otherObj.actions.length) return false;
            for (int i = 0; i < this.actions.length; i++) {
                if (this.actions[i] instanceof IModel) {
                    if (!((IModel)this.actions[i]).equals(otherObj.actions[i])) {
                        return false;
                    }
                }
                else if (!this.actions[i].equals(otherObj.actions[i])) {
                    return false;
                }
            }
        }
    	if ((this.appearance == null && otherObj.appearance != null) || (this.appearance != null && otherObj.appearance == null))
            return false;
        if (this.appearance != null && otherObj.appearance != null) {
            if (this.appearance.length != otherObj.appearance.length) return false;
            for (int i = 0; i < this.appearance.length; i++) {
                if ((Object) this.appearance[i] instanceof IModel) {
                    if (!((IModel) (Object) this.appearance[i]).equals(otherObj.appearance[i])) {
                        return false;
                    }
                }
                else if (!this.appearance[i].equals(otherObj.appearance[i])) {
                    return false;
                }
            }
        }
        if (this._id == null && otherObj._id != null) {
            return false;
        }
        if (this._id != null && !this._id.equals(otherObj._id)) {
            return false;
        }
        if (this.internal == null && otherObj.internal != null) {
            return false;
        }
        if (this.internal != null && !this.internal.equals(otherObj.internal)) {
            return false;
        }
    	if ((this.tableAppearance == null && otherObj.tableAppearance != null) || (this.tableAppearance != null && otherObj.tableAppearance == null))
            return false;
        if (this.tableAppearance != null && otherObj.tableAppearance != null) {
            if (this.tableAppearance.length != otherObj.tableAppearance.length) return false;
            for (int i = 0; i < this.tableAppearance.length; i++) {
                if ((Object) this.tableAppearance[i] instanceof IModel) {
                    if (!((IModel) (Object) this.tableAppearance[i]).equals(otherObj.tableAppearance[i])) {
                        return false;
                    }
                }
                else if (!this.tableAppearance[i].equals(otherObj.tableAppearance[i])) {
                    return false;
                }
            }
        }
    	// Arrays are compared position by position, so the same two columns in swapped order make
    	// the rows unequal.
    	if ((this.items == null && otherObj.items != null) || (this.items != null && otherObj.items == null))
            return false;
        if (this.items != null && otherObj.items != null) {
            if (this.items.length != otherObj.items.length) return false;
            for (int i = 0; i < this.items.length; i++) {
                if (this.items[i] instanceof IModel) {
                    if (!((IModel)this.items[i]).equals(otherObj.items[i])) {
                        return false;
                    }
                }
                else if (!this.items[i].equals(otherObj.items[i])) {
                    return false;
                }
            }
        }
        return true;
    }
}
