/*
 * Represents one navigation row as a model that can be filled from parsed JSON fields, written
 * back to JSON, deep-copied, flattened into a map of plain values and compared field by field. All
 * four paths handle the same nine attributes: eight common row fields from the superclass plus the
 * navigation object kept here. The keys read by updateJsonAttributes match those written by
 * writeJsonAttributes, so a row written by one can be read back by the other. Nested objects (ref
 * and navigation) are serialized through the FastJsonParser and copied through their own deepCopy.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractNavigation;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.INavigationRow;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Tik::ApiModel::NavigationRow model
 *
 */
public class NavigationRow extends AbstractRow implements INavigationRow, IParsableModel {

    /**
     * Type tag for this model; the constructor stores the same literal in _type.
     */
    public static final String TypeName = "Tik::ApiModel::NavigationRow";
    public static final long serialVersionUID = 0L;

    /**
     * Nested navigation target; when null it is left out of both the JSON output and the attribute
     * map.
     */
    protected IAbstractNavigation navigation;


    public NavigationRow() {
        super();
        // Presetting _type lets a row built in code serialize with its type tag before any parse;
        // a parsed "_type" field later overwrites it.
        _type = "Tik::ApiModel::NavigationRow";
    }


    @Override
    public IAbstractNavigation getNavigation() {
        return navigation;
    }

    @Override
    public void setNavigation(IAbstractNavigation navigation) {
        this.navigation = navigation;
    }

    @Override
    public void updateJsonAttributes(List<ParsedField> fields, boolean strict) throws IOException {
        // Fields are applied in list order, so a key that appears twice keeps its last value, and
        // fields whose keys are absent keep their current values.
        for(ParsedField field : fields) {
            switch(field.name) {
               case "_group": this._group = field.stringValue; break;
                case "_id": this._id = field.stringValue; break;
                // objectValue is cast without a check, so a parsed object of another type raises
                // ClassCastException here.
                case "ref": this.ref = (IAbstractRef) field.objectValue; break;
                case "_col": this._col = field.intValue; break;
                case "_sort": this._sort = field.stringValue; break;
                case "_type": this._type = field.stringValue; break;
                case "_delete": this._delete = field.booleanValue; break;
                case "_hidden": this._hidden = field.booleanValue; break;
                case "navigation": this.navigation = (IAbstractNavigation) field.objectValue; break;
                // In strict mode an unknown key aborts with IOException, but fields earlier in the
                // list have already been assigned; in lenient mode the key is skipped.
                default:  if(strict) throw new IOException("Unknown field " + field.name + " on type Tik::ApiModel::NavigationRow");
            }
        }
    }

    @Override
    public void writeJsonAttributes(JsonGenerator generator, FastJsonParser parser) throws IOException {
        // Null strings and objects are omitted rather than written as JSON null, while the
        // booleans and the int are always written; a new row with no id yields _type, _delete
        // false, _col 0 and _hidden false.
        if (_type != null) {
            generator.writeStringField("_type", _type);
        }
        if (_id != null) {
            generator.writeStringField("_id", _id);
        }
        generator.writeBooleanField("_delete", _delete);
        if (_sort != null) {
            generator.writeStringField("_sort", _sort);
        }
        if (_group != null) {
            generator.writeStringField("_group", _group);
        }
        generator.writeNumberField("_col", _col);
        if (ref != null) {
            // The field name has to be written first so that the object emitted by serializeObject
            // becomes its value.
            generator.writeFieldName("ref");
            parser.serializeObject(generator, ref);
        }
        generator.writeBooleanField("_hidden", _hidden);
        if (navigation != null) {
            generator.writeFieldName("navigation");
            parser.serializeObject(generator, navigation);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends IModel> T deepCopy() {
        NavigationRow model = new NavigationRow();
        model.set_type(_type);
        model.set_id(_id);
        model.set_delete(_delete);
        model.set_sort(_sort);
        model.set_group(_group);
        model.set_col(_col);
        // ref is copied only when it is an IModel; otherwise the copy's ref is not set.
        if(ref != null && ref instanceof IModel && ref instanceof IModel) {
            model.setRef((IAbstractRef) ((IModel) ref).deepCopy());
        }
        model.set_hidden(_hidden);
        if(navigation != null && navigation instanceof IModel && navigation instanceof IModel) {
            model.setNavigation((IAbstractNavigation) ((IModel) navigation).deepCopy());
        }
        return (T) model;
    }


    @Override
    public Map<String, Object> primitiveAttributesMap() {
        Map<String, Object> map = new HashMap<>();
        if (_type != null) {
            map.put("_type", _type);
        }
        if (_id != null) {
            map.put("_id", _id);
        }
        // Primitives are stored boxed, and nested objects are stored as their own attribute maps,
        // so the result is a tree of maps, not of model objects.
        map.put("_delete", new Boolean(_delete));
        if (_sort != null) {
            map.put("_sort", _sort);
        }
        if (_group != null) {
            map.put("_group", _group);
        }
        map.put("_col", new Integer(_col));
        if (ref != null) {
            map.put("ref", ref.primitiveAttributesMap());
        }
        map.put("_hidden", new Boolean(_hidden));
        if (navigation != null) {
            map.put("navigation", navigation.primitiveAttributesMap());
        }
        return map;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // isInstance is false for null, so equals(null) returns false; an instance of a subclass
        // also passes this test.
        if (!getClass().isInstance(obj)) {
            return false;
        }
        NavigationRow other = (NavigationRow) obj;
        // Each nullable field counts as equal when both sides are null or when equals holds; the
        // first test catches null here against a value there.
        if (_type == null && other._type != null) {
            return false;
        }
        if( _type != null &&  !_type.equals(other._type) ) {
            return false;
        }
        if (_id == null && other._id != null) {
            return false;
        }
        if( _id != null &&  !_id.equals(other._id) ) {
            return false;
        }
        if ( _delete != other._delete) {
            return false;
        }
        if (_sort == null && other._sort != null) {
            return false;
        }
        if( _sort != null &&  !_sort.equals(other._sort) ) {
            return false;
        }
        if (_group == null && other._group != null) {
            return false;
        }
        if( _group != null &&  !_group.equals(other._group) ) {
            return false;
        }
        if ( _col != other._col) {
            return false;
        }
        if (ref == null && other.ref != null) {
            return false;
        }
        if( ref != null &&  !ref.equals(other.ref) ) {
            return false;
        }
        if ( _hidden != other._hidden) {
            return false;
        }
        if (navigation == null && other.navigation != null) {
            return false;
        }
        if( navigation != null &&  !navigation.equals(other.navigation) ) {
            return false;
        }
        return true;
    }
}
