/*
 * Holds a row item with a title, subtitle, image and reference, and converts it between parsed
 * JSON fields, JSON output, a primitive map and deep copies. The parser hands a list of
 * ParsedField values to updateJsonAttributes, which stores each known name in its member.
 * writeJsonAttributes writes the same members back through a JsonGenerator and leaves nested
 * objects to FastJsonParser. The inherited _type starts as TypeName and is copied, mapped and
 * compared like the other members.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IImage;
import com.tickaroo.apimodel.IReferable;
import com.tickaroo.apimodel.ISimpleRowItem;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SimpleRowItem extends AbstractRowItem
        implements IParsableModel, ISimpleRowItem, IReferable {
    /**
     * Default value of _type, also quoted in the unknown-field error message; a parsed "_type"
     * field replaces it on the instance.
     */
    public static final String TypeName = "Tik::ApiModel::SimpleRowItem";
    public static final long serialVersionUID = 0L;
    protected IAbstractRef ref;
    protected String title;
    protected String subtitle;
    protected IImage image;

    public SimpleRowItem() {
        this._type = TypeName;
    }

    public IAbstractRef getRef() {
        return this.ref;
    }

    public void setRef(IAbstractRef ref) {
        this.ref = ref;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return this.subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public IImage getImage() {
        return this.image;
    }

    public void setImage(IImage image) {
        this.image = image;
    }

    /**
     * Applies fields in list order, so a later field with the same name overwrites an earlier one.
     * Object-valued fields are cast to the member type, so a parsed object of another type fails
     * with ClassCastException. Unknown names are skipped unless failOnUnknownField is true; then
     * an IOException is thrown after the earlier fields have already been applied.
     */
    public void updateJsonAttributes(List<ParsedField> fields, boolean failOnUnknownField)
            throws IOException {
        for (ParsedField field : fields) {
            switch (field.name) {
                case "_type":
                    this._type = field.stringValue;

                    break;
                case "image":
                    this.image = (IImage) field.objectValue;

                    break;
                case "ref":
                    this.ref = (IAbstractRef) field.objectValue;

                    break;
                case "subtitle":
                    this.subtitle = field.stringValue;

                    break;
                case "title":
                    this.title = field.stringValue;

                    break;
                default:
                    if (failOnUnknownField) {
                        throw new IOException("Unknown field " + field.name + " on type " + TypeName);
                    }
            }
        }
    }

    /**
     * Emits only non-null members, in the order _type, ref, title, subtitle, image; a null member
     * produces no key at all rather than a JSON null. The ref and image members are handed to the
     * parser, which writes their content after the field name.
     */
    public void writeJsonAttributes(JsonGenerator generator, FastJsonParser parser)
            throws IOException {
        if (this._type != null) {
            generator.writeStringField("_type", this._type);
        }

        if (this.ref != null) {
            generator.writeFieldName("ref");
            parser.serializeObject(generator, this.ref);
        }

        if (this.title != null) {
            generator.writeStringField("title", this.title);
        }

        if (this.subtitle != null) {
            generator.writeStringField("subtitle", this.subtitle);
        }

        if (this.image != null) {
            generator.writeFieldName("image");
            parser.serializeObject(generator, this.image);
        }
    }

    /**
     * Strings are shared because they are immutable. The ref and image members are copied through
     * their own deepCopy, and only when they implement IModel; otherwise they stay null in the
     * copy.
     */
    public <T extends IModel> T deepCopy() {
        SimpleRowItem result = new SimpleRowItem();

        result.set_type(_type);
        if (this.ref != null && ref instanceof IModel) {
            result.setRef((IAbstractRef) ((IModel) ref).deepCopy());
        }

        result.setTitle(this.title);

        result.setSubtitle(this.subtitle);

        if (this.image != null && image instanceof IModel) {
            result.setImage((IImage) ((IModel) image).deepCopy());
        }


        return (T) result;
    }

    /**
     * Builds a map keyed by the JSON names and omits null members; ref and image become the nested
     * maps returned by their own primitiveAttributesMap.
     */
    public Map<String, Object> primitiveAttributesMap() {
        HashMap<String, Object> values = new HashMap<>();

        if (this._type != null) {
            values.put("_type", this._type);
        }

        if (this.ref != null) {
            values.put("ref", this.ref.primitiveAttributesMap());
        }

        if (this.title != null) {
            values.put("title", this.title);
        }

        if (this.subtitle != null) {
            values.put("subtitle", this.subtitle);
        }

        if (this.image != null) {
            values.put("image", this.image.primitiveAttributesMap());
        }


        return values;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Accepts o only when it is an instance of this object's runtime class, which also rejects
        // null; the members are then compared one by one, with two nulls counting as equal.
        if (!(this.getClass().isInstance(o))) return false;

        SimpleRowItem another = (SimpleRowItem) o;


        if (_type == null && another._type != null) {
            return false;
        }
        if (_type != null && !_type.equals(another._type)) {
            return false;
        }


        if (ref == null && another.ref != null) {
            return false;
        }
        if (ref != null && !ref.equals(another.ref)) {
            return false;
        }


        if (title == null && another.title != null) {
            return false;
        }
        if (title != null && !title.equals(another.title)) {
            return false;
        }


        if (subtitle == null && another.subtitle != null) {
            return false;
        }
        if (subtitle != null && !subtitle.equals(another.subtitle)) {
            return false;
        }


        if (image == null && another.image != null) {
            return false;
        }
        if (image != null && !image.equals(another.image)) {
            return false;
        }

        return true;
    }
}
