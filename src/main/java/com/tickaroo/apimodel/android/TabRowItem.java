/*
 * Models a selectable tab entry: the inherited title, subtitle, image and ref, plus its own _id
 * and selected flag, tagged with its type name. A parser supplies decoded fields to
 * updateJsonAttributes, with ref and image as ready objects. writeJsonAttributes writes the
 * strings directly and hands ref and image back to the parser as nested objects. deepCopy,
 * primitiveAttributesMap and equals cover the same seven values, recursing into ref and image.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IImage;
import com.tickaroo.apimodel.ITabRowItem;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TabRowItem extends SimpleRowItem implements IParsableModel,ITabRowItem {

    public static final String TypeName = "Tik::ApiModel::TabRowItem";

    public static final long serialVersionUID = 0L;


    public TabRowItem() {
        _type = TabRowItem.TypeName;
    }

    /**
     * Starts false, so a freshly created item whose input has no "selected" key is unselected.
     */
    protected boolean selected = false;

    public boolean getSelected() {
        return this.selected;
    }

    public void setSelected(boolean pSelected) {
        this.selected = pSelected;
    }

    /**
     * Optional identifier. When null, it is left out of the JSON output and of the attribute map.
     */
    protected String _id;

    public String get_id() {
        return this._id;
    }

    public void set_id(String p_id) {
        this._id = p_id;
    }

    /**
     * Assigns each field by key, and a repeated key keeps its last value. ref and image are cast
     * from the field's object value, so a parsed object of another type throws ClassCastException.
     * With failOnUnknown false, unknown keys are dropped without notice.
     */
    @SuppressWarnings("all")
    public void updateJsonAttributes(List<ParsedField> pFields, boolean failOnUnknown) throws IOException {
        for (ParsedField field : pFields) {
            switch (field.name) {
                case "_type":
                    _type = field.stringValue;
                    continue;
                case "ref":
                    ref = (IAbstractRef)field.objectValue;
                    continue;
                case "title":
                    title = field.stringValue;
                    continue;
                case "subtitle":
                    subtitle = field.stringValue;
                    continue;
                // image arrives as an object the parser has already built, not as a string.
                case "image":
                    image = (IImage)field.objectValue;
                    continue;
                case "_id":
                    _id = field.stringValue;
                    continue;
                case "selected":
                    selected = field.booleanValue;
                    continue;
                default:
                    if (failOnUnknown)
                        throw new IOException("Unknown field " + field.name + " on type Tik::ApiModel::TabRowItem");
                    continue;
            }
        }
    }

    /**
     * Only selected is written unconditionally. The other keys are skipped when null, and ref and
     * image go through the parser after their field names so they nest as objects.
     */
    public void writeJsonAttributes(JsonGenerator jgen, FastJsonParser parser) throws IOException {
        if (_type != null) {
            jgen.writeStringField("_type", this._type);
        }
        if (ref != null) {
            jgen.writeFieldName("ref");
            parser.serializeObject(jgen, ref);
        }
        if (title != null) {
            jgen.writeStringField("title", this.title);
        }
        if (subtitle != null) {
            jgen.writeStringField("subtitle", this.subtitle);
        }
        if (image != null) {
            jgen.writeFieldName("image");
            parser.serializeObject(jgen, image);
        }
        if (_id != null) {
            jgen.writeStringField("_id", this._id);
        }
        jgen.writeBooleanField("selected", this.selected);
    }

    @SuppressWarnings("all")
    public <T extends IModel> T deepCopy() {
        // The new item starts with TypeName, and set_type then replaces it with this item's tag.
        TabRowItem result = new TabRowItem();
        result.set_type(this._type);
        // ref and image get fresh copies when they are IModel instances. Otherwise they stay unset
        // on the copy, while the strings and the flag are copied directly.
        if (this.ref != null && this.ref instanceof IModel) {
            result.setRef((IAbstractRef)((IModel)this.ref).deepCopy());
        }
        result.setTitle(this.title);
        result.setSubtitle(this.subtitle);
        if (this.image != null && this.image instanceof IModel) {
            result.setImage((IImage)((IModel)this.image).deepCopy());
        }
        result.set_id(this._id);
        result.setSelected(this.selected);
        return (T)result;
    }

    public Map<String, Object> primitiveAttributesMap() {
        HashMap<String, Object> result = new HashMap<String, Object>();
        if (_type != null) {
            result.put("_type", _type);
        }
        // Nested ref and image become their own attribute maps, so the result is a tree of maps
        // and primitives.
        if (ref != null) {
            result.put("ref", ref.primitiveAttributesMap());
        }
        if (title != null) {
            result.put("title", title);
        }
        if (subtitle != null) {
            result.put("subtitle", subtitle);
        }
        if (image != null) {
            result.put("image", image.primitiveAttributesMap());
        }
        if (_id != null) {
            result.put("_id", _id);
        }
        // selected is boxed and always present in the map, even when false.
        result.put("selected", new Boolean(this.selected));
        return result;
    }




    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Accepts an instance of this class or a subclass. Null or any other type returns false.
        if (!this.getClass().isInstance(obj)) {
            return false;
        }
        TabRowItem other = (TabRowItem) obj;

        if (this._type == null && other._type != null) {
            return false;
        } else if (this._type != null && !this._type.equals(other._type)) {
            return false;
        }

        if (this.ref == null && other.ref != null) {
            return false;
        } else if (this.ref != null && !this.ref.equals(other.ref)) {
            return false;
        }

        if (this.title == null && other.title != null) {
            return false;
        } else if (this.title != null && !this.title.equals(other.title)) {
            return false;
        }

        if (this.subtitle == null && other.subtitle != null) {
            return false;
        } else if (this.subtitle != null && !this.subtitle.equals(other.subtitle)) {
            return false;
        }

        // image, like ref, is compared through its own equals after the null checks, so two nulls
        // match and one null does not.
        if (this.image == null && other.image != null) {
            return false;
        } else if (this.image != null && !this.image.equals(other.image)) {
            return false;
        }

        if (this._id == null && other._id != null) {
            return false;
        } else if (this._id != null && !this._id.equals(other._id)) {
            return false;
        }

        // The flag is compared last. An item that differs only in selection is therefore unequal.
        if (this.selected != other.selected) {
            return false;
        }


        return true;
    }
}
