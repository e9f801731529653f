/*
 * Holds a highlight row about a game between two opponents: the inherited row state (_type, _id,
 * _delete, _sort, _group, _col, _hidden, ref and items) plus opponent1 and opponent2.
 * updateJsonAttributes fills it from parsed fields, and writeJsonAttributes and
 * primitiveAttributesMap write it back under the same keys. deepCopy rebuilds the row with nested
 * models copied, and equals compares all eleven values. The ref and the opponents are handed to
 * the FastJsonParser for output and asked for their own primitiveAttributesMap, deepCopy and
 * equals, so they do their own conversion.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractHighlightItem;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IOpponent;
import com.tickaroo.apimodel.ITeamGameHighlightRow;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TeamGameHighlightRow extends AbstractHighlightRow implements IParsableModel, ITeamGameHighlightRow  {
    
    public static final String TypeName = "Tik::ApiModel::TeamGameHighlightRow";
    
    public static final long serialVersionUID = 0;
    
    /**
     * One side of the game; it may be any IOpponent implementation and is serialized as a nested
     * object rather than a string.
     */
    protected IOpponent opponent1;
    
    protected IOpponent opponent2;
    
    public TeamGameHighlightRow() {
        super();
        // Starts tagged with TypeName; a parsed _type replaces it.
        this._type = TypeName;
    }

    @Override
    public IOpponent getOpponent1() {
        return opponent1;
    }
    
    @Override
    public void setOpponent1(IOpponent val) {
        this.opponent1 = val;
    }
    
    @Override
    public IOpponent getOpponent2() {
        return opponent2;
    }
    
    @Override
    public void setOpponent2(IOpponent val) {
        this.opponent2 = val;
    }

    /**
     * {@inheritDoc}
     */
    @SuppressWarnings("unchecked")
    @Override
    public void updateJsonAttributes(List<ParsedField> fields, boolean failOnUnknownField)throws IOException {
        // Entries are applied in order, so a repeated key keeps its last value and absent keys
        // keep the current ones.
        for (ParsedField field : fields) {
            switch(field.name) {
            case "_group":
                _group = field.stringValue;
                break;
            case "_col":
                // _col is read from intValue and the two flags from booleanValue, matching the
                // number and boolean properties that writeJsonAttributes emits.
                _col = field.intValue;
                break;
            case "_sort":
                _sort = field.stringValue;
                break;
            case "_type":
                _type = field.stringValue;
                break;
            case "_id":
                _id = field.stringValue;
                break;
            case "_delete":
                _delete = field.booleanValue;
                break;
            case "ref":
                // The nested object has already been parsed into objectValue; the cast fails with
                // ClassCastException if it is not an IAbstractRef, and the same holds for the
                // opponent casts below.
                ref = (IAbstractRef)field.objectValue;
                break;
            case "_hidden":
                _hidden = field.booleanValue;
                break;
            case "items":
                // The list is copied into an array of the same size; for example three parsed
                // items give a length-3 items array, and an empty list gives an empty array. An
                // element that is not an IAbstractHighlightItem makes toArray throw
                // ArrayStoreException.
                items = new IAbstractHighlightItem[field.listValue.size()];
                field.listValue.toArray(items);
                break;
            case "opponent1":
                opponent1 = (IOpponent)field.objectValue;
                break;
            case "opponent2":
                opponent2 = (IOpponent)field.objectValue;
                break;
            default:
                if(failOnUnknownField) {
                    throw new IOException("Unknown field " + field.name + " on type " + TypeName);
                }
            }
        }
    }

    @Override
    public void writeJsonAttributes(JsonGenerator generator, FastJsonParser jsonParser) throws IOException {
        if(_type != null) {
            generator.writeStringField("_type", _type);
        }
        
        if(_id != null) {
            generator.writeStringField("_id", _id);
        }
        
        // The primitive fields _delete, _col and _hidden have no null state, so they are always
        // written.
        generator.writeBooleanField("_delete", _delete);
        
        if(_sort != null) {
            generator.writeStringField("_sort", _sort);
        }
        
        if(_group != null) {
            generator.writeStringField("_group", _group);
        }
        
        generator.writeNumberField("_col", _col);
        
        // For nested values the key is written first, and then the parser writes the object or
        // array that belongs to it.
        if (ref != null) {
            generator.writeFieldName("ref");
            jsonParser.serializeObject(generator, ref);
        }
        
        generator.writeBooleanField("_hidden", _hidden);
        
        if (items != null) {
            generator.writeFieldName("items");
            jsonParser.serializeArray(generator, items);
        }
        
        if (opponent1 != null) {
            generator.writeFieldName("opponent1");
            jsonParser.serializeObject(generator, opponent1);
        }
        
        if (opponent2 != null) {
            generator.writeFieldName("opponent2");
            jsonParser.serializeObject(generator, opponent2);
        }
    }
    
    @SuppressWarnings("unchecked")
    @Override
    public <T extends IModel> T deepCopy() {
        TeamGameHighlightRow objectCopy = new TeamGameHighlightRow();
        
        objectCopy.set_type(this._type);

        objectCopy.set_id(this._id);

        objectCopy.set_delete(_delete);
        
        objectCopy.set_sort(_sort);
        
        objectCopy.set_group(_group);
        
        objectCopy.set_col(_col);
        
        // The ref is copied through its own deepCopy when it is an IModel, so the copy does not
        // share that object with this row.
        if (this.ref != null && this.ref instanceof IModel) {
            objectCopy.setRef(ref.<IAbstractRef>deepCopy());
        }
        
        objectCopy.set_hidden(_hidden);
        
        // Each item that is an IModel is deep copied; any other item is shared with this row.
        if (items != null) {
            IAbstractHighlightItem[] copy$ = new IAbstractHighlightItem[items.length];
            for(int i=0;i<items.length;i++) {
                if (items[i] instanceof IModel) {
                    copy$[i] = (IAbstractHighlightItem) ((IModel) items[i]).<IModel>deepCopy();
                } else {
                    copy$[i] = items[i];
                }
            }
            objectCopy.setItems(copy$);
        }
        
        // Opponents follow the same rule as ref: each one that is an IModel gets its own deepCopy,
        // so editing the copy's opponent leaves this row's opponent unchanged.
        if (this.opponent1 != null && this.opponent1 instanceof IModel) {
            objectCopy.setOpponent1(opponent1.<IOpponent>deepCopy());
        }
        
        if (this.opponent2 != null && this.opponent2 instanceof IModel) {
            objectCopy.setOpponent2(opponent2.<IOpponent>deepCopy());
        }

        return (T)objectCopy;
    }
    
    @Override
    public Map<String, Object> primitiveAttributesMap() {
        HashMap<String, Object> map = new HashMap<String, Object>();
        
        if (_type != null) {
            map.put("_type", _type);
        }
        
        if (_id != null) {
            map.put("_id", _id);
        }
        
        // The flags and the column are boxed so they fit the Object-valued map, and they appear in
        // every map returned.
        map.put("_delete", new Boolean(_delete));
       
        if (_sort != null) {
            map.put("_sort", _sort);
        }
        
        if (_group != null) {
            map.put("_group", _group);
        }
        
        map.put("_col", new Integer(_col));
        
        // Nested models contribute their own primitiveAttributesMap, so the result is a tree of
        // maps; for example an opponent becomes a map under the key opponent1.
        if (ref != null) {
            map.put("ref", ref.primitiveAttributesMap());
        }
        
        map.put("_hidden", new Boolean(_hidden));
        
        // Items are added to the list as the objects themselves, not as maps, and an empty items
        // array is left out of the map.
        if (items != null && items.length > 0) {
            ArrayList<Object> values = new ArrayList<Object>();
            for (int i=0;i<items.length;i++) {
                values.add(items[i]);
            }
            map.put("items", values);
        }
        
        if (opponent1 != null) {
            map.put("opponent1", opponent1.primitiveAttributesMap());
        }
        
        if (opponent2 != null) {
            map.put("opponent2", opponent2.primitiveAttributesMap());
        }
        
        return map;
    }

    @SuppressWarnings("rawtypes")
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        
        // A null or unrelated argument fails here; past this point other is a TeamGameHighlightRow
        // or a subclass of it.
        if (!this.getClass().isInstance(obj)) {
            return false;
        }
        
        TeamGameHighlightRow other = (TeamGameHighlightRow) obj;
        
        // compare _type
        if (this._type == null && other._type != null) {
            return false;
        }
        
        if (this._type != null && !this._type.equals(other._type)) {
            return false;
        }

        // compare _id
        if (this._id == null && other._id != null) {
            return false;
        }
        
        if (this._id != null && !this._id.equals(other._id)) {
            return false;
        }
        
        // Primitive fields are compared by value, while the object fields use null-safe checks in
        // which two nulls count as equal.
        if (this._delete != other._delete) {
            return false;
        }

        // compare _sort
        if (this._sort == null && other._sort != null) {
            return false;
        }
        
        if (this._sort != null && !this._sort.equals(other._sort)) {
            return false;
        }
        
        // compare _group
        if (this._group == null && other._group != null) {
            return false;
        }
        
        if (this._group != null && !this._group.equals(other._group)) {
            return false;
        }
        
        // compare _col
        if (this._col != other._col) {
            return false;
        }
        
        // ref, like the opponents below, is compared with its own equals, so nested models decide
        // what equality means for them.
        if (this.ref == null && other.ref != null) {
            return false;
        }
        
        if (this.ref != null && !this.ref.equals(other.ref)) {
            return false;
        }
        
        if (this._hidden != other._hidden) {
            return false;
        }
        
        // compare items
        if ((this.items == null && other.items != null) || (this.items != null && other.items == null)) {
            return false;
        }
        
        // Items must match in length and in order; swapping two items makes the rows unequal.
        if (items != null && other.items != null) {
            if (items.length != other.items.length) {
                return false;
            }
            
            for (int i=0;i<items.length;i++) {
                if (items[i] instanceof IModel) {
                    if (! ((IModel)items[i]).equals(other.items[i])) {
                        return false;
                    }
                } else {
                    if (! items[i].equals(other.items[i])) {
                        return false;
                    }
                }
            }
        }
        
        // compare opponent1
        if (this.opponent1 == null && other.opponent1 != null) {
            return false;
        }
        
        if (this.opponent1 != null && !this.opponent1.equals(other.opponent1)) {
            return false;
        }
        
        // compare opponent2
        if (this.opponent2 == null && other.opponent2 != null) {
            return false;
        }
        
        if (this.opponent2 != null && !this.opponent2.equals(other.opponent2)) {
            return false;
        }
        
        return true;
    }

}
