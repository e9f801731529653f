/*
 * Converts a load-previous row between parsed JSON fields, JSON output, a plain map and a copy,
 * and compares two rows. updateJsonAttributes reads ParsedField entries from FastJsonParser, and
 * writeJsonAttributes writes the same key names back through a JsonGenerator.
 * primitiveAttributesMap, deepCopy and equals handle the same ten attributes. All of them are
 * inherited fields from LoadMoreRow or above, since none is declared here. A new attribute has to
 * be added to every method with the same key string.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.ILoadPrevRow;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * This Row can be placed into a list in order to provide a "Load Previous" indicator button which triggers a load of more data.
 * It then loads all Rows and Cells which are children of the referenced Row. (Use the referenced Row the IAbstractRef this Row points to).
 */
public class LoadPrevRow extends LoadMoreRow implements IParsableModel, ILoadPrevRow {

    public static final long serialVersionUID = 0;

    /**
     * The model type
     */
    public static final String TypeName = "Tik::ApiModel::LoadPrevRow";

    /**
     * Setting _type here lets a new row serialize with its type discriminator before any other
     * attribute is set; a "_type" field seen during parsing replaces it.
     */
    public LoadPrevRow() {
        _type = TypeName;
    }

    @Override
    public void updateJsonAttributes(List<ParsedField> fields, boolean strict) throws IOException {
        // Entries are applied one after another, so a repeated name ends with its last value, and
        // attributes not present in the list are left unchanged.
        for (ParsedField pf : fields) {
            switch (pf.name) {
                case "_type":
                    this._type = pf.stringValue;
                    break;
                case "_id":
                    this._id = pf.stringValue;
                    break;
                case "_delete":
                    this._delete = pf.booleanValue;
                    break;
                case "_sort":
                    this._sort = pf.stringValue;
                    break;
                case "_group":
                    this._group = pf.stringValue;
                    break;
                case "_col":
                    this._col = pf.intValue;
                    break;
                case "ref":
                    // A parsed object that is not an IAbstractRef makes this cast throw
                    // ClassCastException; a null value is accepted and clears the reference.
                    this.ref = (IAbstractRef) pf.objectValue;
                    break;
                case "_hidden":
                    this._hidden = pf.booleanValue;
                    break;
                case "title":
                    this.title = pf.stringValue;
                    break;
                case "deep_ref":
                    this.deepRef = (IAbstractRef) pf.objectValue;
                    break;
                default:
                    // With strict false an unrecognised name is ignored; with strict true it
                    // aborts with an IOException, leaving fields processed before it already set.
                    if (strict) {
                        throw new IOException("Unknown field " + pf.name + " on type " + TypeName);
                    }
            }
        }
    }

    @Override
    public void writeJsonAttributes(JsonGenerator generator, FastJsonParser parser) throws IOException {
        // The method writes fields only, so the caller opens and closes the surrounding JSON
        // object. Nullable strings and references are skipped when null, while the boolean and int
        // attributes are always present, e.g. _delete false, _col 0 and _hidden false for a new
        // row.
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
        if (this.ref != null) {
            generator.writeFieldName("ref");
            // After writeFieldName, the nested reference goes through the parser so its own model
            // type controls its JSON form.
            parser.serializeObject(generator, this.ref);
        }
        generator.writeBooleanField("_hidden", this._hidden);
        if (this.title != null) {
            generator.writeStringField("title", this.title);
        }
        if (this.deepRef != null) {
            generator.writeFieldName("deep_ref");
            parser.serializeObject(generator, this.deepRef);
        }

    }

    @Override
    public <T extends IModel> T deepCopy() {
        // Scalars and strings are copied as values through setters; strings can be shared because
        // they are immutable.
        LoadPrevRow copy = new LoadPrevRow();
        copy.set_type(this._type);
        copy.set_id(this._id);
        copy.set_delete(this._delete);
        copy.set_sort(this._sort);
        copy.set_group(this._group);
        copy.set_col(this._col);
        if (this.ref != null) {
            // Only references implementing IModel are deep-copied; any other reference is not
            // carried over, so the copy keeps its constructor's reference value.
            if (this.ref instanceof IModel) {
                IAbstractRef refDeepCopy = ((IModel) this.ref).deepCopy();
                copy.setRef(refDeepCopy);
            }

        }
        copy.set_hidden(this._hidden);
        copy.setTitle(this.title);
        if (this.deepRef != null) {
            if (this.deepRef instanceof IModel) {
                IAbstractRef refDeepCopy = ((IModel) this.deepRef).deepCopy();
                copy.setDeepRef(refDeepCopy);
            }

        }

        // Unchecked cast: if the caller's T is not compatible with LoadPrevRow, the
        // ClassCastException is raised at the caller's assignment.
        return (T) copy;
    }

    @Override
    public Map<String, Object> primitiveAttributesMap() {
        // Uses the JSON key names; references are flattened recursively into nested maps,
        // primitives are boxed, and null attributes are left out.
        Map<String, Object> map = new HashMap<>();
        if (this._type != null) {
            map.put("_type", this._type);
        }
        if (this._id != null) {
            map.put("_id", this._id);
        }
        map.put("_delete", new Boolean(this._delete));
        if (this._sort != null) {
            map.put("_sort", this._sort);
        }
        if (this._group != null) {
            map.put("_group", this._group);
        }
        map.put("_col", new Integer(this._col));
        if (this.ref != null) {
            map.put("ref", this.ref.primitiveAttributesMap());
        }
        map.put("_hidden", new Boolean(this._hidden));
        if (this.title != null) {
            map.put("title", this.title);
        }
        if (this.deepRef != null) {
            map.put("deep_ref", this.deepRef.primitiveAttributesMap());
        }
        return map;

    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // A null argument fails this check because isInstance(null) is false; instances of
        // subclasses of this object's runtime class pass it.
        if (!this.getClass().isInstance(other)) {
            return false;
        }
        LoadPrevRow otherObj = (LoadPrevRow) other;

        // Nullable attributes compare in two steps: null equals only null, and a non-null value
        // delegates to its equals.
        if (this._type == null && otherObj._type != null) {
            return false;
        }
        if (this._type != null && !this._type.equals(otherObj._type)) {
            return false;
        }

        if (this._id == null && otherObj._id != null) {
            return false;
        }
        if (this._id != null && !this._id.equals(otherObj._id)) {
            return false;
        }

        if (this._delete != otherObj._delete) {
            return false;
        }

        if (this._sort == null && otherObj._sort != null) {
            return false;
        }
        if (this._sort != null && !this._sort.equals(otherObj._sort)) {
            return false;
        }

        if (this._group == null && otherObj._group != null) {
            return false;
        }
        if (this._group != null && !this._group.equals(otherObj._group)) {
            return false;
        }

        if (this._col != otherObj._col) {
            return false;
        }

        if (this.ref == null && otherObj.ref != null) {
            return false;
        }
        // Reference attributes use the referenced objects' equals, not identity.
        if (this.ref != null && !this.ref.equals(otherObj.ref)) {
            return false;
        }

        if (this._hidden != otherObj._hidden) {
            return false;
        }

        if (this.title == null && otherObj.title != null) {
            return false;
        }
        if (this.title != null && !this.title.equals(otherObj.title)) {
            return false;
        }

        if (this.deepRef == null && otherObj.deepRef != null) {
            return false;
        }
        if (this.deepRef != null && !this.deepRef.equals(otherObj.deepRef)) {
            return false;
        }

        return true;
    }

}
