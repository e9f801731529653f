/*
 * Models a list row whose own data is a title and a deep_ref reference. These sit on top of the
 * inherited row fields _id, _delete, _sort, _group, _col, _hidden and ref, plus the _type tag.
 * updateJsonAttributes receives already parsed fields, with nested refs arriving as objects in
 * objectValue. writeJsonAttributes hands both refs to the passed FastJsonParser for serialization,
 * and deepCopy and primitiveAttributesMap recurse into the refs, while equals relies on the refs'
 * own equals.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.ILoadMoreRow;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*
  "Load more" row with a title and the reference given in deep_ref.
*/
public class LoadMoreRow extends AbstractRow implements IParsableModel, ILoadMoreRow {

    /**
     * Same value the constructor writes into _type; a _type field in the input overrides it.
     */
    public static final String TypeName = "Tik::ApiModel::LoadMoreRow";
    public static final long serialVersionUID = 0L;

    protected String title;
    /**
     * Typed as the interface, while the copy and map code treat it as an IModel where they need
     * to.
     */
    protected IAbstractRef deepRef;

    public LoadMoreRow() {
        this._type = "Tik::ApiModel::LoadMoreRow";
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public void setTitle(String val) {
        title = val;
    }

    @Override
    public IAbstractRef getDeepRef() {
        return deepRef;
    }

    @Override
    public void setDeepRef(IAbstractRef val) {
        deepRef = val;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void updateJsonAttributes(List<ParsedField> parsedProperties, boolean strict) throws IOException {
        // A later duplicate overwrites an earlier one, and names absent from the list leave their
        // fields unchanged.
        for (ParsedField parsedField : parsedProperties) {
            switch (parsedField.name) {
                case "title":
                    this.title = parsedField.stringValue;
                    break;
                case "deep_ref":
                    // The parsed object must already be an IAbstractRef, since any other type
                    // fails with a ClassCastException here; the same holds for ref below.
                    this.deepRef = (IAbstractRef) parsedField.objectValue;
                    break;
                case "ref":
                    this.ref = (IAbstractRef) parsedField.objectValue;
                    break;
                case "_col":
                    this._col = parsedField.intValue;
                    break;
                case "_group":
                    this._group = parsedField.stringValue;
                    break;
                case "_id":
                    this._id = parsedField.stringValue;
                    break;
                case "_delete":
                    this._delete = parsedField.booleanValue;
                    break;
                case "_sort":
                    this._sort = parsedField.stringValue;
                    break;
                case "_hidden":
                    this._hidden = parsedField.booleanValue;
                    break;
                case "_type":
                    this._type = parsedField.stringValue;
                    break;
                default:
                    // Strict mode rejects an unknown name with an IOException after applying
                    // everything before it, and lenient mode ignores it.
                    if (strict) throw new IOException("Unknown field " + parsedField.name + " on type Tik::ApiModel::LoadMoreRow");
            }
        }
    }

    @Override
    public void writeJsonAttributes(JsonGenerator jsonGenerator, FastJsonParser listParser) throws IOException {
        // Writes into a JSON object the caller has opened. Strings and refs are skipped when null,
        // while _delete, _col and _hidden are always written, so false and 0 reach the output.
        if (null != this._type) {
            jsonGenerator.writeStringField("_type", this._type);
        }
        if (null != this._id) {
            jsonGenerator.writeStringField("_id", this._id);
        }
        jsonGenerator.writeBooleanField("_delete", this._delete);
        if (null != this._sort) {
            jsonGenerator.writeStringField("_sort", this._sort);
        }
        if (null != this._group) {
            jsonGenerator.writeStringField("_group", this._group);
        }
        jsonGenerator.writeNumberField("_col", this._col);
        if (null != this.ref) {
            // The field name goes out first and listParser then writes the nested value in place;
            // deep_ref below follows the same pattern.
            jsonGenerator.writeFieldName("ref");
            listParser.serializeObject(jsonGenerator, this.ref);
        }
        jsonGenerator.writeBooleanField("_hidden", this._hidden);
        if (null != this.title) {
            jsonGenerator.writeStringField("title", this.title);
        }
        if (null != this.deepRef) {
            jsonGenerator.writeFieldName("deep_ref");
            listParser.serializeObject(jsonGenerator, this.deepRef);
        }
    }

    @Override
    public <T extends IModel> T deepCopy() {
        LoadMoreRow toReturn = new LoadMoreRow();
         toReturn.set_type(_type);
         toReturn.set_id(_id);
         toReturn.set_delete(_delete);
         toReturn.set_sort(_sort);
         toReturn.set_group(_group);
         toReturn.set_col(_col);
        // A ref is copied recursively through its own deepCopy, and one that is not an IModel is
        // not passed to the copy at all.
        if (null != ref && ref instanceof IModel) {
          toReturn.setRef((IAbstractRef) ((IModel)ref).deepCopy());
        }
         toReturn.set_hidden(_hidden);
         toReturn.setTitle(title);
        if (null != deepRef && deepRef instanceof IModel) {
          toReturn.setDeepRef((IAbstractRef) ((IModel)deepRef).deepCopy());
        }
        return (T) toReturn;
    }

    @Override
    public Map<String, Object> primitiveAttributesMap() {
        Map<String, Object> map = new HashMap<String, Object>();
        if (null != this._type) {
          map.put("_type", _type);
        }
        if (null != this._id) {
          map.put("_id", _id);
        }
        // Boxing keeps the map uniform, so default values still appear as _delete=false, _col=0
        // and _hidden=false.
        map.put("_delete", new Boolean(_delete));
        if (null != this._sort) {
          map.put("_sort", _sort);
        }
        if (null != this._group) {
          map.put("_group", _group);
        }
        map.put("_col", new Integer(_col));
        if (null != this.ref) {
            // A nested ref becomes its own attribute map, so the result is a tree of maps; the
            // cast requires ref to implement IModel.
            map.put("ref", ((IModel)ref).primitiveAttributesMap());
        }
        map.put("_hidden", new Boolean(_hidden));
        if (null != title) {
            map.put("title", title);
        }
        if (null != deepRef) {
            // Like ref, deep_ref is flattened recursively and must implement IModel.
            map.put("deep_ref", ((IModel)deepRef).primitiveAttributesMap());
        }
        return map;
    }

    @Override
    @SuppressWarnings("Duplicates")
    public boolean equals(Object o) {
        if (this == o) return true;
        // Rejects null and any object that is not a LoadMoreRow or a subclass of it.
        if (!getClass().isInstance(o)) return false;

        LoadMoreRow other = (LoadMoreRow) o;
        String _type = this._type;
        String otherstring_type = other._type;
        if (_type == null && otherstring_type != null) {
          return false;
        }
        if (_type != null && !_type.equals(otherstring_type)) {
          return false;
        }

        String _id = this._id;
        String otherstring_id = other._id;
        if (_id == null && otherstring_id != null) {
            return false;
        }
        if (_id != null && !_id.equals(otherstring_id)) {
            return false;
        }
        
        boolean _delete = this._delete;
        boolean otherboolean_delete = other._delete;
        if (_delete != otherboolean_delete) {
            return false;
        }
        
        String _sort = this._sort;
        String otherstring_sort = other._sort;
        if (_sort == null && otherstring_sort != null) {
            return false;
        }
        if (_sort != null && !_sort.equals(otherstring_sort)) {
            return false;
        }
        
        String _group = this._group;
        String otherstring_group = other._group;
        if (_group == null && otherstring_group != null) {
            return false;
        }
        if (_group != null && !_group.equals(otherstring_group)) {
            return false;
        }
        
        int _col = this._col;
        int otherint_col = other._col;
        if (_col != otherint_col) {
            return false;
        }
        
        IAbstractRef ref = this.ref;
        IAbstractRef otherref = other.ref;
        // Refs are compared with their own equals; two null refs match, but a null against a
        // non-null does not.
        if (ref == null && otherref != null) {
            return false;
        }
        if (ref != null && !ref.equals(otherref)) {
            return false;
        }
        
        boolean _hidden = this._hidden;
        boolean otherboolean_hidden = other._hidden;
        if (_hidden != otherboolean_hidden) {
            return false;
        }
        
        String title = this.title;
        String otherstringtitle = other.title;
        if (title == null && otherstringtitle != null) {
            return false;
        }
        if (title != null && !title.equals(otherstringtitle)) {
            return false;
        }
        
        IAbstractRef deepRef = this.deepRef;
        IAbstractRef otherdeepRef = other.deepRef;
        if (deepRef == null && otherdeepRef != null) {
            return false;
        }
        if (deepRef != null && !deepRef.equals(otherdeepRef)) {
            return false;
        }
        
        return true;
    }
}
