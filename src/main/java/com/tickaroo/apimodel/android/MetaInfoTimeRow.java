/*
 * Holds one row model with an array of actions, a String key and an int value, on top of the row
 * attributes it inherits, and converts it to and from JSON, copies and plain maps.
 * updateJsonAttributes fills fields from a list of already parsed name/value entries.
 * writeJsonAttributes emits the same JSON names through a Jackson generator. deepCopy builds a new
 * instance, primitiveAttributesMap flattens it into a HashMap, and equals compares it field by
 * field. Each JSON key appears as a string literal in the parse switch, the writer and the map, so
 * adding or renaming a field means changing all three together.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractAction;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IActionable;
import com.tickaroo.apimodel.IMetaInfoTimeRow;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressWarnings("all")
public class MetaInfoTimeRow extends AbstractRow implements IParsableModel, IMetaInfoTimeRow, IActionable {

    /**
     * The constructor puts this type name into _type, and the strict-mode error message quotes it;
     * a parsed "_type" entry can still replace it on an instance.
     */
    public static final String TypeName = "Tik::ApiModel::MetaInfoTimeRow";
    public static final long serialVersionUID = 0L;

    /**
     * Parsed from and written as "actions". Null means the key is left out when writing. A
     * non-null array, even an empty one, is handed to the serializer, but primitiveAttributesMap
     * drops an empty array.
     */
    protected IAbstractAction[] actions;
    protected String key;
    /**
     * Being a primitive int, this defaults to 0 and is always written, copied and mapped; a parse
     * without a "value" entry leaves 0, and the next write emits "value":0.
     */
    protected int value;

    public MetaInfoTimeRow() {
        // Preset so that a fresh instance writes its type name even when nothing is parsed into
        // it.
        this._type = TypeName;
    }

    public IAbstractAction[] getActions() {
        return this.actions;
    }

    public void setActions(IAbstractAction[] actions) {
        this.actions = actions;
    }

    public String getKey() {
        return this.key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public int getValue() {
        return this.value;
    }

    public void setValue(int value) {
        this.value = value;
    }


    ///////////////////
    //// "internals"
    ///////////////////

    @Override
    public void updateJsonAttributes(List<ParsedField> parsedFieldList, boolean strictMode) throws IOException {
        // Entries are applied in list order, so a name given twice keeps its last value, and
        // fields whose names never appear keep whatever they held before the call.
        for (ParsedField parsedField : parsedFieldList) {
            switch (parsedField.name) {

                case "actions": {
                    // The array is sized to the list, so toArray fills it in place instead of
                    // allocating another. The list elements are stored as they are: a list of 2
                    // action objects gives a length-2 array holding those same two objects.
                    this.actions = new IAbstractAction[parsedField.listValue.size()];
                    parsedField.listValue.toArray(this.actions);

                    break;
                }
                case "key": {
                    this.key = parsedField.stringValue;
                    break;
                }
                case "value": {
                    this.value = parsedField.intValue;
                    break;
                }

                case "_type" : {
                    this._type = parsedField.stringValue;
                    break;
                }
                case "_id" : {
                    this._id = parsedField.stringValue;
                    break;
                }
                case "_delete" : {
                    this._delete = parsedField.booleanValue;
                    break;
                }
                case "ref" : {
                    // objectValue must already be an IAbstractRef; any other non-null object makes
                    // this cast throw ClassCastException, which stops the parse partway through
                    // the list.
                    this.ref = (IAbstractRef)parsedField.objectValue;
                    break;
                }
                case "_sort" : {
                    this._sort = parsedField.stringValue;
                    break;
                }
                case "_group" : {
                    this._group = parsedField.stringValue;
                    break;
                }
                case "_col" : {
                    this._col = parsedField.intValue;
                    break;
                }
                case "_hidden" : {
                    this._hidden = parsedField.booleanValue;
                    break;
                }
        
                default: {
                    // Outside strict mode, unknown names are skipped silently. In strict mode the
                    // first unknown name throws, and fields assigned from earlier entries stay
                    // assigned.
                    if (strictMode) {
                        throw new IOException("Unknown field " + parsedField.name + " on type " + TypeName);
                    }
                }
            }
        }
    }

    @SuppressWarnings("all")
    @Override
    public void writeJsonAttributes(JsonGenerator generator, FastJsonParser serializer) throws IOException {
                // Only field entries are written, never writeStartObject or writeEndObject, so the
                // caller must already have a JSON object open on the generator. Reference-typed
                // fields are skipped when null, while the primitives _delete, _col, _hidden and
                // value are always written.
                if (this._type != null) {
                    generator.writeStringField("_type", this._type);
                }
                    if (this._id != null) {
                    generator.writeStringField("_id", this._id);
                }
                            generator.writeBooleanField("_delete", this._delete);
                            if (this._sort != null) {
                    generator.writeStringField("_sort", this._sort);
                }
                    if (this._group != null) {
                    generator.writeStringField("_group", this._group);
                }
                            generator.writeNumberField("_col", this._col);
                                        // The nested ref and the actions array go through the
                                        // serializer rather than straight to the generator,
                                        // because their contents are model objects rather than
                                        // plain values.
                                        if (this.ref != null) {
                        generator.writeFieldName("ref");
                        serializer.serializeObject(generator, this.ref);
                    }
                                generator.writeBooleanField("_hidden", this._hidden);
                                        if (this.actions != null) {
                    generator.writeFieldName("actions");
                    serializer.serializeArray(generator, this.actions);
                }
                                    if (this.key != null) {
                    generator.writeStringField("key", this.key);
                }
                            generator.writeNumberField("value", this.value);
    }


    ///////////////////
    //// "public" API
    ///////////////////

    @SuppressWarnings("unchecked")
    public <T extends IModel> T deepCopy() {
        MetaInfoTimeRow copy = new MetaInfoTimeRow();

        // Strings are immutable, so sharing _type, _id, _sort, _group and key between original and
        // copy is enough; primitives copy by value.
        copy.set_type(this._type);
        copy.set_id(this._id);
        copy.set_delete(this._delete); // Can't be null, so always copy
        copy.set_sort(this._sort);
        copy.set_group(this._group);
        copy.set_col(this._col); // Can't be null, so always copy
        // ref is deep-copied only when it is an IModel. Otherwise setRef is never called, and the
        // copy keeps whatever ref a new instance starts with.
        if (this.ref != null && this.ref instanceof IModel) {
            copy.setRef((IAbstractRef) ((IModel) this.ref).deepCopy());
        }
        copy.set_hidden(this._hidden); // Can't be null, so always copy
                // Only the array is new: each slot points at the same action object as in the
                // original. Mutating an action through the copy changes it in the original too,
                // while replacing a slot in one array does not affect the other.
                if (this.actions != null) {
            IAbstractAction[] actionsCopy = new IAbstractAction[actions.length];
            for (int _i = 0; _i < actions.length; _i++) {
                actionsCopy[_i] = actions[_i];
            }
            copy.setActions(actionsCopy);
        }

        copy.setKey(this.key);
        copy.setValue(this.value); // Can't be null, so always copy

        return (T) copy;
    }

    public Map<String, Object> primitiveAttributesMap() {
        HashMap<String, Object> map = new HashMap<String, Object>();

        // Null reference fields are left out of the map rather than stored as null values, so
        // containsKey shows whether a field was set.
        if (this._type != null) {
            map.put("_type", this._type);
        }
        if (this._id != null) {
            map.put("_id", this._id);
        }
                    map.put("_delete", new Boolean(this._delete)); // Can't be null, so always copy
                    if (this._sort != null) {
            map.put("_sort", this._sort);
        }
                if (this._group != null) {
            map.put("_group", this._group);
        }
                    map.put("_col", new Integer(this._col)); // Can't be null, so always copy
                        if (this.ref != null) {
                  // ref is stored as its own nested attribute map, not as the ref object.
                  map.put("ref", this.ref.primitiveAttributesMap());
              }
                        map.put("_hidden", new Boolean(this._hidden)); // Can't be null, so always copy
                            // An empty actions array adds no key, just like null. Otherwise the
                            // map holds an ArrayList of the action objects themselves, not their
                            // attribute maps.
                            if (this.actions != null && this.actions.length > 0) {
            ArrayList<IAbstractAction> list = new ArrayList<>();
            for (int _i = 0; _i < actions.length; _i++) {
                list.add(actions[_i]);
            }
            map.put("actions", list);
        }
        if (this.key != null) {
            map.put("key", this.key);
        }
        map.put("value", new Integer(this.value)); // Can't be null, so always copy

        return map;
    }

    public boolean equals(Object o) {
        // Self
        if (this == o) return true;

        // Class check
        if (!getClass().isInstance(o)) return false;

        // The class check above accepts this runtime class or a subclass and rejects null, because
        // isInstance(null) is false, so this cast cannot fail.
        MetaInfoTimeRow other = (MetaInfoTimeRow) o;

        // _type
            if (this._type == null && other._type != null) return false;
            // Together with the line above, this is a null-safe comparison: null matches only
            // null, and a non-null value is compared with String.equals, which returns false
            // against null.
            if (this._type != null && !this._type.equals(other._type)) return false;
            // _id
            if (this._id == null && other._id != null) return false;
            if (this._id != null && !this._id.equals(other._id)) return false;
            // _delete
                if (this._delete != other._delete) return false;
            // _sort
            if (this._sort == null && other._sort != null) return false;
            if (this._sort != null && !this._sort.equals(other._sort)) return false;
            // _group
            if (this._group == null && other._group != null) return false;
            if (this._group != null && !this._group.equals(other._group)) return false;
            // _col
                if (this._col != other._col) return false;
            // ref
            if (this.ref == null && other.ref != null) return false;
            if (this.ref != null && !this.ref.equals(other.ref)) return false;
            // _hidden
                if (this._hidden != other._hidden) return false;
            // actions
            if (this.actions == null && other.actions != null) return false;
            if (this.actions != null && other.actions == null) return false;
            // Arrays match only when they have the same length and equal elements in the same
            // order; for example, [a, b] and [b, a] are not equal.
            if (this.actions != null && other.actions != null) {
            if (actions.length != other.actions.length) return false;

            for (int _i = 0; _i < actions.length; _i++) {
                IAbstractAction _a1 = actions[_i];
                IAbstractAction _a2 = other.actions[_i];

                if (_a1 instanceof IModel) {
                    IModel _b1 = (IModel) _a1;
                    if (!_b1.equals(_a2)) return false;
                } else if (!_a1.equals(_a2)) return false;
            }
        }
        // key
            if (this.key == null && other.key != null) return false;
            if (this.key != null && !this.key.equals(other.key)) return false;
            // value
                if (this.value != other.value) return false;
            // Reaching this point means every listed field matched, from the inherited attributes
            // through key and value.
            return true;
    }
}
