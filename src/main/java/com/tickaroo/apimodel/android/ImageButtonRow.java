/*
 * Models a button row that shows an image, with an optional text and a gravity for the button, on
 * top of the row and button fields it inherits. A parser fills it through updateJsonAttributes
 * from a list of already parsed fields; writeJsonAttributes and primitiveAttributesMap turn it
 * back into JSON fields or a plain map under the same keys; deepCopy and equals handle the same
 * fifteen fields that updateJsonAttributes accepts. Nested ref and image objects are passed on to
 * the FastJsonParser or to their own methods instead of being handled here.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.ButtonType;
import com.tickaroo.apimodel.Gravity;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IImage;
import com.tickaroo.apimodel.IImageButtonRow;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ImageButtonRow extends ButtonRow implements IParsableModel, IImageButtonRow {

    /**
     * Written to _type by the constructor, so a fresh instance serializes with this "_type" unless
     * a parsed "_type" field replaces it later.
     */
    public static final String TypeName = "Tik::ApiModel::ImageButtonRow";
    public static final long serialVersionUID = 0L;

    public ImageButtonRow() {
        _type = TypeName;
    }

    protected IImage image;
    /**
     * Starts as Center, so a row parsed without a "button_gravity" field still writes and maps
     * "button_gravity" from this default.
     */
    protected Gravity buttonGravity = Gravity.Center;
    protected String text;

    public IImage getImage() {
        return image;
    }

    public void setImage(IImage image) {
        this.image = image;
    }

    public Gravity getButtonGravity() {
        return buttonGravity;
    }

    public void setButtonGravity(Gravity buttonGravity) {
        this.buttonGravity = buttonGravity;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * Applies the fields in list order, so if a name appears twice the later value wins; for
     * example "text" = "A" followed by "text" = "B" leaves text as "B". Fields the switch does not
     * know are skipped unless throwOnUnknownField is set; in that case the IOException stops the
     * loop and the fields applied before it stay set.
     */
    public void updateJsonAttributes(List<ParsedField> parsedFields, boolean throwOnUnknownField) throws IOException {
        for (ParsedField field : parsedFields) {
            switch (field.name) {
                case "image":
                    // The parser must already have built the nested object; the cast throws
                    // ClassCastException if objectValue is not an IImage, while a null objectValue
                    // is stored as null.
                    this.image = (IImage) field.objectValue;
                    break;
                case "text":
                    this.text = field.stringValue;
                    break;
                case "button_gravity":
                    // The parsed string goes through Gravity.fromInternalValue and its result is
                    // stored directly, replacing the Center default.
                    this.buttonGravity = Gravity.fromInternalValue(field.stringValue);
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
                case "button_type":
                    this.buttonType = ButtonType.fromInternalValue(field.stringValue);
                    break;
                case "ref":
                    this.ref = (IAbstractRef) field.objectValue;
                    break;
                case "disabled":
                    this.disabled = field.booleanValue;
                    break;
                case "_delete":
                    this._delete = field.booleanValue;
                    break;
                case "title":
                    this.title = field.stringValue;
                    break;
                case "_sort":
                    this._sort = field.stringValue;
                    break;
                case "icon":
                    this.icon = field.stringValue;
                    break;

                // The exception text names this model's type string, so the message identifies
                // both the field and the model it was not expected on.
                default:
                    if (throwOnUnknownField) {
                        throw new IOException("Unknown field " + field.name + " on type Tik::ApiModel::ImageButtonRow");
                    }
            }
        }
    }

    /**
     * Writes name/value pairs only, so the caller must already have opened the JSON object on gen
     * and must close it afterwards. Null strings and null nested objects are left out, while
     * booleans and _col are always written.
     */
    public void writeJsonAttributes(JsonGenerator gen, FastJsonParser jsonParser) throws IOException {
        if (this.get_type() != null) {
            gen.writeStringField("_type", this.get_type());
        }

        if (this.get_id() != null) {
            gen.writeStringField("_id", this.get_id());
        }


        // Primitive fields have no null state, so they are written every time, including false and
        // 0.
        gen.writeBooleanField("_delete", this.get_delete());


        if (this.get_sort() != null) {
            gen.writeStringField("_sort", this.get_sort());
        }

        if (this.get_group() != null) {
            gen.writeStringField("_group", this.get_group());
        }

        gen.writeNumberField("_col", this.get_col());

        if (this.getRef() != null) {
            // The field name is written first and the nested value follows, so serializeObject has
            // to produce exactly one JSON value for the pair to stay valid.
            gen.writeFieldName("ref");
            jsonParser.serializeObject(gen, this.getRef());
        }

        gen.writeBooleanField("_hidden", this.get_hidden());

        if (this.getIcon() != null) {
            gen.writeStringField("icon", this.getIcon());
        }
        if (this.getTitle() != null) {
            gen.writeStringField("title", this.getTitle());
        }

        if (this.getButtonType() != null) {
            gen.writeStringField("button_type", this.getButtonType().getInternalValue());
        }

        gen.writeBooleanField("disabled", this.getDisabled());


        if (this.image != null) {
            gen.writeFieldName("image");
            jsonParser.serializeObject(gen, this.image);
        }
        // Enums are written as their internal string value, the same form updateJsonAttributes
        // reads back through fromInternalValue.
        if (this.buttonGravity != null) {
            gen.writeStringField("button_gravity", this.buttonGravity.getInternalValue());
        }

        if (this.text != null) {
            gen.writeStringField("text", this.text);
        }

    }


    /**
     * Strings and enum values are shared with the original, while ref and image are copied by
     * calling their own deepCopy. The unchecked cast to T means the caller's chosen type must fit
     * ImageButtonRow, or the assignment at the call site fails with ClassCastException.
     */
    public <T extends IModel> T deepCopy() {
        ImageButtonRow copy = new ImageButtonRow();
        copy.set_type(this.get_type());
        copy.set_id(this.get_id());

        copy.set_delete(this.get_delete());
        copy.set_sort(this.get_sort());
        copy.set_group(this.get_group());
        copy.set_col(this.get_col());

        // Only nested objects that also implement IModel can be copied; in any other case setRef
        // is not called and the copy's ref keeps its default.
        if (this.ref != null && this.ref instanceof IModel) {
            copy.setRef(((IModel) this.ref).<IAbstractRef>deepCopy());
        }

        copy.set_hidden(this.get_hidden());

        copy.setIcon(this.getIcon());
        copy.setTitle(this.getTitle());

        copy.setButtonType(this.getButtonType());

        copy.setDisabled(this.getDisabled());

        // Same rule as for ref: an image that is not an IModel is not carried over to the copy.
        if (this.image != null && this.image instanceof IModel) {
            copy.setImage(((IModel) this.image).<IImage>deepCopy());
        }
        copy.setButtonGravity(this.buttonGravity);
        copy.setText(this.text);

        return (T) copy;
    }

    /**
     * Builds a flat HashMap under the JSON keys used by writeJsonAttributes: null strings are left
     * out, booleans and _col are boxed, enums become their internal strings, and ref and image
     * become nested maps from their own primitiveAttributesMap.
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

        if (this.getIcon() != null) {
            map.put("icon", this.getIcon());
        }
        if (this.getTitle() != null) {
            map.put("title", this.getTitle());
        }

        if (this.getButtonType() != null) {
            map.put("button_type", this.getButtonType().getInternalValue());
        }

        map.put("disabled", new Boolean(this.getDisabled()));

        if (this.image != null) {
            map.put("image", this.image.primitiveAttributesMap());
        }
        if (this.buttonGravity != null) {
            map.put("button_gravity",
                    this.buttonGravity.getInternalValue());
        }

        if (this.text != null) {
            map.put("text", this.text);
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


        ImageButtonRow otherModel = (ImageButtonRow) other;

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


        if (this.icon == null && otherModel.icon != null) {
            return false;
        } else if (this.icon != null && !this.icon
                .equals(otherModel.icon)) {
            return false;
        }


        if (this.title == null && otherModel.title != null) {
            return false;
        } else if (this.title != null && !this.title
                .equals(otherModel.title)) {
            return false;
        }


        // Enum fields are compared by identity, which for enum constants gives the same result as
        // equals.
        if (this.buttonType != otherModel.buttonType) {
            return false;
        }


        if (this.disabled != otherModel.disabled) {
            return false;
        }


        if (this.image == null && otherModel.image != null) {
            return false;
        } else if (this.image != null && !this.image
                .equals(otherModel.image)) {
            return false;
        }


        if (this.buttonGravity != otherModel.buttonGravity) {
            return false;
        }


        if (this.text == null && otherModel.text != null) {
            return false;
        } else if (this.text != null && !this.text
                .equals(otherModel.text)) {
            return false;
        }


        return true;
    }
}
