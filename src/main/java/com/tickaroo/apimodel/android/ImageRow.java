/*
 * Models a row that holds a single image next to the fields it inherits from the row base.
 * updateJsonAttributes fills it from a list of parsed fields, writeJsonAttributes and
 * primitiveAttributesMap write it back under the same nine keys, and deepCopy and equals handle
 * those same nine fields. The nested ref and image are serialized by the FastJsonParser and
 * copied, mapped and compared through their own methods.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IImage;
import com.tickaroo.apimodel.IImageRow;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ImageRow extends AbstractRow implements IParsableModel, IImageRow {

    /**
     * Assigned to _type by the constructor, so "_type" is written even when no parsed "_type" was
     * applied.
     */
    public static final String TypeName = "Tik::ApiModel::ImageRow";
    public static final long serialVersionUID = 0L;

    public ImageRow() {
        _type = TypeName;
    }

    protected IImage image;

    public IImage getImage() {
        return image;
    }

    public void setImage(IImage image) {
        this.image = image;
    }

    /**
     * Applies fields in list order, so a repeated name keeps its last value. Unknown names are
     * ignored unless throwOnUnknownField is set; the IOException then stops the loop with earlier
     * fields already applied.
     */
    public void updateJsonAttributes(List<ParsedField> parsedFields, boolean throwOnUnknownField) throws IOException {
        for (ParsedField field : parsedFields) {
            switch (field.name) {
                case "image":
                    // The parser has already built the nested object; a value that is not an
                    // IImage throws ClassCastException here.
                    this.image = (IImage) field.objectValue;
                    break;
                case "_group":
                    this._group = field.stringValue;
                    break;
                case "_col":
                    this._col = field.intValue;
                    break;
                case "_hidden":
                    this._hidden = field.booleanValue;
                    break;
                case "_type":
                    this._type = field.stringValue;
                    break;
                case "_id":
                    this._id = field.stringValue;
                    break;
                case "ref":
                    this.ref = (IAbstractRef) field.objectValue;
                    break;
                case "_delete":
                    this._delete = field.booleanValue;
                    break;
                case "_sort":
                    this._sort = field.stringValue;
                    break;
                default:
                    if (throwOnUnknownField) {
                        throw new IOException("Unknown field " + field.name + " on type Tik::ApiModel::ImageRow");
                    }
            }
        }
    }

    /**
     * Writes only name/value pairs, so gen must already be inside an open JSON object. Null
     * strings, a null ref and a null image are left out; _delete, _col and _hidden are written
     * every time.
     */
    public void writeJsonAttributes(JsonGenerator gen, FastJsonParser jsonParser) throws IOException {
        if (this.get_type() != null) {
            gen.writeStringField("_type", this.get_type());
        }

        if (this.get_id() != null) {
            gen.writeStringField("_id", this.get_id());
        }


        gen.writeBooleanField("_delete", this.get_delete());


        if (this.get_sort() != null) {
            gen.writeStringField("_sort", this.get_sort());
        }

        if (this.get_group() != null) {
            gen.writeStringField("_group", this.get_group());
        }

        gen.writeNumberField("_col", this.get_col());

        if (this.getRef() != null) {
            gen.writeFieldName("ref");
            jsonParser.serializeObject(gen, this.getRef());
        }

        gen.writeBooleanField("_hidden", this.get_hidden());


        if (this.image != null) {
            // The field name goes out first and serializeObject writes the nested value, which
            // keeps the pair together inside the current object.
            gen.writeFieldName("image");
            jsonParser.serializeObject(gen, this.image);
        }

    }


    /**
     * Copies strings by reference and copies ref and image through their own deepCopy. The result
     * is cast unchecked to whatever T the caller asks for.
     */
    public <T extends IModel> T deepCopy() {
        ImageRow copy = new ImageRow();
        copy.set_type(this.get_type());
        copy.set_id(this.get_id());

        copy.set_delete(this.get_delete());
        copy.set_sort(this.get_sort());
        copy.set_group(this.get_group());
        copy.set_col(this.get_col());

        if (this.ref != null && this.ref instanceof IModel) {
            copy.setRef(((IModel) this.ref).<IAbstractRef>deepCopy());
        }

        copy.set_hidden(this.get_hidden());

        // An image that does not implement IModel is not carried over, so the copy keeps its
        // default for that field.
        if (this.image != null && this.image instanceof IModel) {
            copy.setImage(((IModel) this.image).<IImage>deepCopy());
        }

        return (T) copy;
    }

    /**
     * Mirrors writeJsonAttributes: the same keys, nulls left out, primitives boxed, and ref and
     * image turned into nested maps through their own primitiveAttributesMap.
     */
    public Map<String, Object> primitiveAttributesMap() {
        Map<String, Object> map = new HashMap<String, Object>();
        if (this.get_type() != null) {
            map.put("_type", this.get_type());
        }
        if (this.get_id() != null) {
            map.put("_id", this.get_id());
        }

        map.put("_delete", new Boolean(this.get_delete()));

        if (this.get_sort() != null) {
            map.put("_sort", this.get_sort());
        }
        if (this.get_group() != null) {
            map.put("_group", this.get_group());
        }
        map.put("_col", new Integer(this.get_col()));


        if (this.getRef() != null) {
            map.put("ref", this.getRef().primitiveAttributesMap());
        }

        map.put("_hidden", new Boolean(this.get_hidden()));

        if (this.image != null) {
            map.put("image", this.image.primitiveAttributesMap());
        }

        return map;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;


        if (!getClass().isInstance(other)) {
            return false;
        }


        ImageRow otherModel = (ImageRow) other;

        if (this._type == null && otherModel._type != null) {
            return false;
        } else if (this._type != null && !this._type
                .equals(otherModel._type)) {
            return false;
        }


        if (this._id == null && otherModel._id != null) {
            return false;
        } else if (this._id != null && !this._id
                .equals(otherModel._id)) {
            return false;
        }


        if (this._delete != otherModel._delete) {
            return false;
        }


        if (this._sort == null && otherModel._sort != null) {
            return false;
        } else if (this._sort != null && !this._sort
                .equals(otherModel._sort)) {
            return false;
        }


        if (this._group == null && otherModel._group != null) {
            return false;
        } else if (this._group != null && !this._group
                .equals(otherModel._group)) {
            return false;
        }


        if (this._col != otherModel._col) {
            return false;
        }


        if (this.ref == null && otherModel.ref != null) {
            return false;
        } else if (this.ref != null && !this.ref
                .equals(otherModel.ref)) {
            return false;
        }


        if (this._hidden != otherModel._hidden) {
            return false;
        }


        if (this.image == null && otherModel.image != null) {
            return false;
        } else if (this.image != null && !this.image
                .equals(otherModel.image)) {
            return false;
        }


        return true;
    }
}
