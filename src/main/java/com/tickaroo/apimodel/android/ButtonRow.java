package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.ButtonType;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IButtonRow;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A button in a list
 */
public class ButtonRow extends AbstractRow implements IParsableModel, IButtonRow {


    /** The default type value for this pojo */
    public static final String TypeName = "Tik::ApiModel::ButtonRow";

    /** Denotes the serialization version for java Serialization */
    public static final long serialVersionUID = 0L;

    /** The icon of this button */
    protected String icon;

    /** The title of this button */
    protected String title;

    /** The type of this button */
    protected ButtonType buttonType;

    /** Whether to show the button as disabled */
    protected boolean disabled;


    /**
     * Public default constructor.
     * If you instantiate this pojo manually, it is recommended to call this constructor,
     * as it already sets the " _type " attribute to it's default value.
     */
    public ButtonRow() {
        // As in Button, the constructor sets _type to TypeName so a row parsed without "_type"
        // still carries it.
        this._type = TypeName;
    }

    /**
     * Returns a new instance of ButtonRow with all attributes set to the same value.
     */
    @Override
    @SuppressWarnings("unchecked")
    public <T extends IModel> T deepCopy() {
        // Scalar and string fields are copied by value. Only ref is copied deeply, and only when
        // it implements IModel; otherwise the copy's ref stays null.
        ButtonRow _deepClone = new ButtonRow();
        _deepClone.set_type(this._type);
        _deepClone.set_id(this._id);
        _deepClone.set_delete(this._delete);
        _deepClone.set_sort(this._sort);
        _deepClone.set_group(this._group);
        _deepClone.set_col(this._col);
        if ( this.ref != null && this.ref instanceof IModel ) {
            _deepClone.setRef((IAbstractRef) ((IModel)this.ref).deepCopy());
        }
        _deepClone.set_hidden(this._hidden);
        _deepClone.setIcon( this.icon );

        _deepClone.setTitle( this.title );

        // buttonType is shared with the copy rather than duplicated.
        _deepClone.setButtonType( this.buttonType );

        _deepClone.setDisabled( this.disabled );
        return (T) _deepClone;
    }


    /**
     * Not used for serialization. Generates a Map<String, Object> representation
     * of all attributes and it's values of this pojo.
     * @return The Map<String, Object> representing all attributes and it's values.
     */
    @Override
    public Map<String, Object> primitiveAttributesMap() {
        // A fresh map is built on each call, so changing it does not touch the row.
        Map<String, Object> result = new HashMap<String, Object>();

        if ( _type != null ) {
            result.put("_type", _type);
        }
        if ( _id != null ) {
            result.put("_id", _id);
        }
        // _delete, _col, _hidden and disabled are always present, with their defaults of false or
        // 0 when never set.
        result.put("_delete", new Boolean( _delete ));
        if ( _sort != null ) {
            result.put("_sort", _sort);
        }
        if ( _group != null ) {
            result.put("_group", _group);
        }
        result.put("_col", new Integer( _col ));
        if ( ref != null ) {
            result.put("ref", ref.primitiveAttributesMap());
        }
        result.put("_hidden", new Boolean( _hidden ));
        if ( this.icon != null ) {
            result.put("icon", icon);
        }

        if ( this.title != null ) {
            result.put("title", title);
        }

        // The button type is stored as its internal string, the same value written to JSON and
        // read back by fromInternalValue.
        if ( this.buttonType != null ) {
            result.put("button_type", buttonType.getInternalValue());
        }

        result.put("disabled", new Boolean( disabled ));
        return result;
    }


    /**
     * Deserializes the contents of this json object and sets all attributes.
     * @param jsonModel The field names and values needed to populate this model.
     * @param failOnUnknown Attributes not known to this model will either be ignored or thrown as an exception
     */
    @Override
    public void updateJsonAttributes(List<ParsedField> jsonModel, boolean failOnUnknown) throws IOException {
        // Fields are applied in order, and a repeated name ends with its last value. Fields
        // missing from the input leave the existing values unchanged.
        for (ParsedField parsedField : jsonModel) {
            switch (parsedField.name) {
                case "_type":
                    this._type = parsedField.stringValue;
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
                case "_group":
                    this._group = parsedField.stringValue;
                    break;
                case "_col":
                    // _col takes the parsed int value. A JSON field that was not numeric arrives
                    // as whatever intValue the parser left, not as an error here.
                    this._col = parsedField.intValue;
                    break;
                case "ref":
                    this.ref = (IAbstractRef) parsedField.objectValue;
                    break;
                case "_hidden":
                    this._hidden = parsedField.booleanValue;
                    break;
                case "icon":
                    this.icon = parsedField.stringValue;
                    break;

                case "title":
                    this.title = parsedField.stringValue;
                    break;

                case "button_type":
                    // The internal string is mapped back to a ButtonType. What an unrecognised
                    // string turns into depends on fromInternalValue.
                    this.buttonType = ButtonType.fromInternalValue( parsedField.stringValue );
                    break;

                case "disabled":
                    this.disabled = parsedField.booleanValue;
                    break;

                // Unknown names are skipped unless failOnUnknown is set. Then the first one
                // throws, and fields assigned before it remain set.
                default:
                    if ( failOnUnknown ) {
                        throw new IOException("Unknown field "+parsedField.name+" on type "+TypeName);
                    }
                    break;
            }
        }

    }

    /**
     * Generates the json-representation of this Model.
     *
     * @param g the json generator.
     * @param parser the parser that contains all already registered model classes from which
     *               some can be used as properties of this object.
     * @throws IOException Signals a parser- or mapping exception.
     */
    @Override
    public void writeJsonAttributes(JsonGenerator g, FastJsonParser parser) throws IOException {

        if ( this._type != null ) {
            g.writeStringField("_type", this._type);
        }
        if ( this._id != null ) {
            g.writeStringField("_id", this._id);
        }
        // The primitive fields are always written. With default values, _delete and _hidden are
        // output as false and _col as 0.
        g.writeBooleanField("_delete", this._delete);
        if ( this._sort != null ) {
            g.writeStringField("_sort", this._sort);
        }
        if ( this._group != null ) {
            g.writeStringField("_group", this._group);
        }
        g.writeNumberField("_col", this._col);
        if ( this.ref != null ) {
            // The field name is written first because serializeObject emits only the nested value.
            g.writeFieldName("ref");
            parser.serializeObject(g, this.ref);
        }
        g.writeBooleanField("_hidden", this._hidden);
        if ( this.icon != null ) {
            g.writeStringField("icon", this.icon);
        }
        if ( this.title != null ) {
            g.writeStringField("title", this.title);
        }
        if ( this.buttonType != null ) {
            // The internal value is written, not the constant's name, so the JSON keeps the same
            // form that updateJsonAttributes expects.
            g.writeStringField("button_type", this.buttonType.getInternalValue());
        }
        g.writeBooleanField("disabled", this.disabled);
    }


    /**
     * Compares the two button_row models and returns true if model is equal
     * including attribute values.
     *
     * @param _other The other button_row to compare with.
     * @return true if other is equal including attribute values, false otherwise.
     */
    @Override
    public boolean equals(Object _other) {

        if (this == _other) return true;
        // Accepts instances of the receiver's class or its subclasses, and rejects null.
        if (!this.getClass().isInstance( _other )) return false;

        ButtonRow other = (ButtonRow) _other;
        // Nullable fields are equal when both are null or when equals holds. The non-null side is
        // the one that calls equals.
        if ( this._type == null && other._type != null ) { return false;  }
        if ( this._type != null ) {
            if (!this._type.equals(other._type)) return false;
        }
        if ( this._id == null && other._id != null ) { return false;  }
        if ( this._id != null ) {
            if (!this._id.equals(other._id)) return false;
        }
        if ( this._delete != other._delete ) { return false;  }
        if ( this._sort == null && other._sort != null ) { return false;  }
        if ( this._sort != null ) {
            if (!this._sort.equals(other._sort)) return false;
        }
        if ( this._group == null && other._group != null ) { return false;  }
        if ( this._group != null ) {
            if (!this._group.equals(other._group)) return false;
        }
        if ( this._col != other._col ) { return false;  }
        if ( this.ref == null && other.ref != null ) { return false;  }
        if ( this.ref != null ) {
            if (!this.ref.equals(other.ref)) return false;
        }
        if ( this._hidden != other._hidden ) { return false;  }
        if ( this.icon == null && other.icon != null ) { return false;  }
        if ( this.icon != null ) {
            if (!this.icon.equals(other.icon)) return false;
        }

        if ( this.title == null && other.title != null ) { return false;  }
        if ( this.title != null ) {
            if (!this.title.equals(other.title)) return false;
        }

        // buttonType is compared by reference, which is enough only while each type value exists
        // as a single instance.
        if ( this.buttonType != other.buttonType ) { return false; }

        if ( this.disabled != other.disabled ) { return false;  }
        return true;

    }



    /**
     * Returns the value of the attribute "icon".
     *
     * @return  The value of the attribute "icon" .
     */
    @Override
    public String getIcon() {
        return icon;
    }

    /**
     * Sets the value of the attribute "icon".
     *
     * @param _icon  The new value of the attribute "icon" .
     */
    @Override
    public void setIcon(String _icon) {
        icon = _icon;
    }


    /**
     * Returns the value of the attribute "title".
     *
     * @return  The value of the attribute "title" .
     */
    @Override
    public String getTitle() {
        return title;
    }

    /**
     * Sets the value of the attribute "title".
     *
     * @param _title  The new value of the attribute "title" .
     */
    @Override
    public void setTitle(String _title) {
        title = _title;
    }


    /**
     * Returns the value of the attribute "button_type".
     *
     * @return  The value of the attribute "button_type" .
     */
    @Override
    public ButtonType getButtonType() {
        return buttonType;
    }

    /**
     * Sets the value of the attribute "button_type".
     *
     * @param _buttonType  The new value of the attribute "button_type".
     */
    @Override
    public void setButtonType(ButtonType _buttonType) {
        buttonType = _buttonType;
    }


    /**
     * Returns the value of the attribute "disabled".
     *
     * @return  The value of the attribute "disabled" .
     */
    @Override
    public boolean getDisabled() {
        return disabled;
    }

    /**
     * Sets the value of the attribute "disabled".
     *
     * @param _disabled  The new value of the attribute "disabled".
     */
    @Override
    public void setDisabled(boolean _disabled) {
        disabled = _disabled;
    }

}
