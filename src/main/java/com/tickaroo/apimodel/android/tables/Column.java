/*
 * Holds one table column's data (id, internal and display value, icon, image, two appearance
 * lists, a read-only flag and a visibility) and moves it between parsed JSON fields, JSON output,
 * a copy, a plain map and an equality check. The parser feeds name/value pairs into
 * updateJsonAttributes, which fills the fields, and writeJsonAttributes emits them back under the
 * same JSON keys. Visibility uses the same internal string form in both directions. deepCopy,
 * primitiveAttributesMap and equals each walk the same set of fields, so a field added to the
 * class needs handling in all five methods to read, write, copy and compare.
 */
package com.tickaroo.apimodel.android.tables;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAppearable;
import com.tickaroo.apimodel.IImage;
import com.tickaroo.apimodel.TableColumnVisibility;
import com.tickaroo.apimodel.android.ApiObject;
import com.tickaroo.apimodel.tables.IColumn;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Column extends ApiObject implements IParsableModel, IColumn, IAppearable {

    public static final long serialVersionUID = 0L;
    /**
     * Same string the constructor stores in _type and the unknown-field error message names; it is
     * what the "_type" JSON key carries for this model.
     */
    public static final String TypeName = "Tik::ApiModel::Tables::Column";

    /**
     * Filled from the "appearance" JSON list; null when that key never arrived, which JSON output
     * treats differently from an empty array but primitiveAttributesMap does not.
     */
    protected String[] appearance;
    protected String _id;
    protected String internal;
    protected String value;
    protected String icon;
    protected IImage image;
    /**
     * Read from and written to the snake-case "table_appearance" key, not a key matching the field
     * name.
     */
    protected String[] tableAppearance;
    /**
     * A primitive, so it is never null: it stays false unless a "read_only" field is parsed, and
     * it appears in every JSON and map output.
     */
    protected boolean readOnly = false;
    /**
     * Converted from and to its internal string form at the JSON boundary via fromInternalValue
     * and getInternalValue.
     */
    protected TableColumnVisibility visibility;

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

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public IImage getImage() {
        return image;
    }

    public void setImage(IImage image) {
        this.image = image;
    }

    public String[] getTableAppearance() {
        return tableAppearance;
    }

    public void setTableAppearance(String[] tableAppearance) {
        this.tableAppearance = tableAppearance;
    }

    public boolean getReadOnly() {
        return readOnly;
    }

    public void setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
    }

    public TableColumnVisibility getVisibility() {
        return visibility;
    }

    public void setVisibility(TableColumnVisibility visibility) {
        this.visibility = visibility;
    }

    /**
     * Creates a new instance of this Column
     */
    public Column() {
        super();
        // Sets the type tag up front so a fresh column writes "_type" even if no "_type" field is
        // ever parsed; a parsed "_type" overwrites it.
        this._type = "Tik::ApiModel::Tables::Column";
    }

    /**
     * Applies each parsed field in list order, so if a name appears twice the later value wins,
     * and fields absent from the list keep their current values. Unknown names are skipped unless
     * failOnUnknownFields is true; then the first one throws an IOException after the fields
     * before it have already been applied.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void updateJsonAttributes(List<ParsedField> parsedFields, boolean failOnUnknownFields) throws IOException {
        for (ParsedField pField : parsedFields) {
            switch (pField.name) {
                case "_type":
                    _type = pField.stringValue;
                    break;
                case "appearance":
                    // Sizes the array exactly to the list so toArray fills it in place; a
                    // two-element list yields a String[2] holding both names in list order.
                    appearance = new String[pField.listValue.size()];
                    ((List<String>) pField.listValue).toArray(appearance);
                    break;
                case "_id":
                    this._id = pField.stringValue;
                    break;
                case "internal":
                    this.internal = pField.stringValue;
                    break;
                case "value":
                    this.value = pField.stringValue;
                    break;
                case "icon":
                    this.icon = pField.stringValue;
                    break;
                case "image":
                    // Relies on the parser having already built the nested object; the cast throws
                    // ClassCastException if it is not an IImage.
                    this.image = ((IImage) pField.objectValue);
                    break;
                case "table_appearance":
                    tableAppearance = new String[pField.listValue.size()];
                    ((List<String>) pField.listValue).toArray(tableAppearance);
                    break;
                case "read_only":
                    this.readOnly = pField.booleanValue;
                    break;
                case "visibility":
                    // The wire string goes through fromInternalValue, the counterpart of the
                    // getInternalValue call used when writing.
                    this.visibility = TableColumnVisibility.fromInternalValue(pField.stringValue);
                    break;
                default:
                    if (failOnUnknownFields) {
                        throw new IOException("Unknown field " + pField.name + " on type Tik::ApiModel::Tables::Column");
                    }
            }
        }
    }

    /**
     * Writes each non-null field under its JSON key in declaration order; null fields are left out
     * entirely, while an empty array is still written as an empty list. Arrays and the nested
     * image go through the parser's serializers rather than straight to the generator.
     */
    @Override
    public void writeJsonAttributes(JsonGenerator jsonGenerator, FastJsonParser parser) throws IOException {
        if (_type != null) {
            jsonGenerator.writeStringField("_type", _type);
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
        if (value != null) {
            jsonGenerator.writeStringField("value", value);
        }
        if (icon != null) {
            jsonGenerator.writeStringField("icon", icon);
        }
        if (image != null) {
            jsonGenerator.writeFieldName("image");
            parser.serializeObject(jsonGenerator, image);
        }
        if (tableAppearance != null) {
            jsonGenerator.writeFieldName("table_appearance");
            parser.serializeArray(jsonGenerator, tableAppearance);
        }
        // Written unconditionally because a boolean has no null state; a default column still
        // emits "read_only": false.
        jsonGenerator.writeBooleanField("read_only", readOnly);
        if(visibility != null){
            jsonGenerator.writeStringField("visibility", visibility.getInternalValue());
        }
    }

    /**
     * Creates a new instance which has the same attributes as "this".
     */
    @SuppressWarnings("unchecked")
    public <T extends IModel> T deepCopy() {
        // Builds a new Column field by field. Each array gets a fresh array of the same length, so
        // replacing a slot in the copy leaves the original untouched, though the strings
        // themselves are shared. Visibility is shared by reference.
        T newObj = (T) new Column();
        ((Column) newObj).set_type(this._type);
        if (this.appearance != null) {
            String[] newArray = new String[this.appearance.length];
            for (int i = 0; i < this.appearance.length; i++) {
                newArray[i] =  this.appearance[i];
            }
            ((IAppearable) newObj).setAppearance(newArray);
        }
        ((Column) newObj).set_id(this._id);
        ((IColumn) newObj).setInternal(this.internal);
        ((IColumn) newObj).setValue(this.value);
        ((IColumn) newObj).setIcon(this.icon);
        // An image that does not implement IModel is not carried over, so the copy ends with a
        // null image.
        if (this.image != null && this.image instanceof IModel) {
            ((IColumn) newObj).setImage(((IModel)this.image).<IImage>deepCopy());
        }
        if (this.tableAppearance != null) {
            String[] newArray = new String[this.tableAppearance.length];
            for (int i = 0; i < this.tableAppearance.length; i++) {
                newArray[i] =  this.tableAppearance[i];
            }
            ((IColumn) newObj).setTableAppearance(newArray);
        }
        ((IColumn) newObj).setReadOnly(this.readOnly);
        ((IColumn) newObj).setVisibility(this.visibility);

        return newObj;
    }

    /**
     * Returns a fresh HashMap with only the set fields; unlike writeJsonAttributes, arrays are
     * left out when empty as well as when null, so ["a"] becomes a one-element list but [] leaves
     * no "appearance" key.
     */
    @Override
    public Map<String, Object> primitiveAttributesMap() {
        HashMap<String, Object> result = new HashMap<String, Object>();
        if (_type != null) {
            result.put("_type", _type);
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
        if (value != null) {
            result.put("value", value);
        }
        if (icon != null) {
            result.put("icon", icon);
        }
        if (image != null) {
            // Nests the image as its own attribute map rather than the object, so the result holds
            // plain values.
            result.put("image", image.primitiveAttributesMap());
        }
        if (tableAppearance != null && tableAppearance.length > 0) {
            ArrayList objs = new ArrayList();
            for (String obj: tableAppearance) {
                objs.add(obj);
            }
            result.put("table_appearance", objs);
        }
        // Boxes the flag so the key is always present, even when false.
        result.put("read_only", new Boolean(readOnly));
        if(visibility != null){
            result.put("visibility", visibility.getInternalValue());
        }
        return result;
    }

    /**
     * Compares every field the other methods handle; getClass().isInstance accepts this class or a
     * subclass and rejects null. Strings and the image match only if both are null or equals
     * holds, arrays must match in length and element by element, and visibility is compared by
     * reference.
     */
    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!getClass().isInstance(other)) return false;

        Column otherObj = (Column) other;
        if (this._type == null && otherObj._type != null) {
            return false;
        }
        if (this._type != null && !this._type.equals(otherObj._type)) {
            return false;
        }

    	if ((this.appearance == null && otherObj.appearance != null) || (this.appearance != null && otherObj.appearance == null))
            return false;
        if (this.appearance != null && otherObj.appearance != null) {
            // Length is checked first so the index loop never reads past the end of the other
            // array; ["a"] against ["a","b"] returns false here.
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
        if (this.value == null && otherObj.value != null) {
            return false;
        }
        if (this.value != null && !this.value.equals(otherObj.value)) {
            return false;
        }
        if (this.icon == null && otherObj.icon != null) {
            return false;
        }
        if (this.icon != null && !this.icon.equals(otherObj.icon)) {
            return false;
        }
        if (this.image == null && otherObj.image != null) {
            return false;
        }
        if (this.image != null && !this.image.equals(otherObj.image)) {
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
        if (this.readOnly != otherObj.readOnly) {
            return false;
        }
        // Reference comparison: the two visibility values count as equal only when they are the
        // same object.
        if (this.visibility != otherObj.visibility) {
            return false;
        }
        return true;
    }
}
