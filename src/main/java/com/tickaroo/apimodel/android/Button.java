/*
 * Button is a Screen subtype that adds a title and a url to the inherited screen attributes (menu,
 * _id, reset, canEdit, editRef, desc, actions, navigation, config, items and inputs) and moves
 * them between JSON and Java objects. updateJsonAttributes fills the fields from a list of fields
 * the parser has already decoded, and writeJsonAttributes writes them back through a Jackson
 * JsonGenerator, handing nested objects and arrays to the FastJsonParser. deepCopy,
 * primitiveAttributesMap and equals walk the same attributes in the same order. JSON keys are
 * snake_case ("can_edit", "edit_ref") while the Java fields are camelCase, so a new attribute
 * needs a matching key in all five methods.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractAction;
import com.tickaroo.apimodel.IAbstractInput;
import com.tickaroo.apimodel.IAbstractNavigation;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IAbstractRow;
import com.tickaroo.apimodel.IButton;
import com.tickaroo.apimodel.IMenu;
import com.tickaroo.apimodel.IScreenConfig;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A button to perform some api action with
 */
public class Button extends Screen implements IParsableModel, IButton {


    /** The default type value for this pojo */
    public static final String TypeName = "Tik::ApiModel::Button";

    /** Denotes the serialization version for java Serialization */
    public static final long serialVersionUID = 0L;

    /** The title of a Screen as shown in the ui */
    protected String title;

    /** The url of this button */
    protected String url;


    /**
     * Public default constructor.
     * If you instantiate this pojo manually, it is recommended to call this constructor,
     * as it already sets the " _type " attribute to it's default value.
     */
    public Button() {
        // Setting the discriminator here means a Button built in code serializes with TypeName; a
        // "_type" key in parsed JSON overwrites it later.
        this._type = TypeName;
    }

    /**
     * Returns a new instance of Button with all attributes set to the same value.
     */
    @Override
    @SuppressWarnings("unchecked")
    public <T extends IModel> T deepCopy() {
        // The new instance starts with TypeName, but the next line copies this._type over it, so a
        // null or different _type is carried into the clone unchanged.
        Button _deepClone = new Button();
        _deepClone.set_type(this._type);
        // A nested menu is copied through its own deepCopy only when it implements IModel;
        // otherwise this method does not set the clone's menu at all.
        if ( this.menu != null && this.menu instanceof IModel ) {
            _deepClone.setMenu((IMenu) ((IModel)this.menu).deepCopy());
        }
        _deepClone.set_id(this._id);
        _deepClone.setReset(this.reset);
        _deepClone.setCanEdit(this.canEdit);
        if ( this.editRef != null && this.editRef instanceof IModel ) {
            _deepClone.setEditRef((IAbstractRef) ((IModel)this.editRef).deepCopy());
        }
        _deepClone.setDesc(this.desc);
        if ( this.actions != null ) {
            // A new array is built, but its slots hold the same element objects as the original.
            // For example, three actions give a new array of length 3 with the same three
            // references. Replacing a slot in the clone leaves the original alone, but changing an
            // element's state is seen by both.
            IAbstractAction[] newActions = new IAbstractAction[actions.length];
            for ( int i = 0; i < actions.length; i++ ) {
                newActions[i] = actions[i];
            }
            _deepClone.setActions(newActions);
        }
        if ( this.navigation != null && this.navigation instanceof IModel ) {
            _deepClone.setNavigation((IAbstractNavigation) ((IModel)this.navigation).deepCopy());
        }
        if ( this.config != null && this.config instanceof IModel ) {
            _deepClone.setConfig((IScreenConfig) ((IModel)this.config).deepCopy());
        }
        if ( this.items != null ) {
            IAbstractRow[] newItems = new IAbstractRow[items.length];
            for ( int i = 0; i < items.length; i++ ) {
                newItems[i] = items[i];
            }
            _deepClone.setItems(newItems);
        }
        if ( this.inputs != null ) {
            IAbstractInput[] newInputs = new IAbstractInput[inputs.length];
            for ( int i = 0; i < inputs.length; i++ ) {
                newInputs[i] = inputs[i];
            }
            _deepClone.setInputs(newInputs);
        }
        // Strings are immutable, so sharing the reference is enough to give an independent copy.
        _deepClone.setTitle( this.title );

        _deepClone.setUrl( this.url );
        // The cast is unchecked, so the caller picks T. Assigning the result to a type Button does
        // not extend fails with a ClassCastException at the call site.
        return (T) _deepClone;
    }


    /**
     * Not used for serialization. Generates a Map<String, Object> representation
     * of all attributes and it's values of this pojo.
     * @return The Map<String, Object> representing all attributes and it's values.
     */
    @Override
    public Map<String, Object> primitiveAttributesMap() {
        // A HashMap is used, so the map keeps no key order, and key names follow the JSON spelling
        // rather than the field names.
        Map<String, Object> result = new HashMap<String, Object>();

        if ( _type != null ) {
            result.put("_type", _type);
        }
        if ( menu != null ) {
            // Nested models become nested maps through their own primitiveAttributesMap, so the
            // result is a tree of maps.
            result.put("menu", menu.primitiveAttributesMap());
        }
        if ( _id != null ) {
            result.put("_id", _id);
        }
        // Primitive booleans have no null state, so reset and can_edit are always present, even
        // when false.
        result.put("reset", new Boolean( reset ));
        result.put("can_edit", new Boolean( canEdit ));
        if ( editRef != null ) {
            result.put("edit_ref", editRef.primitiveAttributesMap());
        }
        if ( desc != null ) {
            result.put("desc", desc);
        }
        if ( actions != null ) {
            // Empty arrays are left out of the map, while writeJsonAttributes still writes any
            // non-null array, including an empty one. The elements are added as the objects
            // themselves, not turned into maps.
            if ( actions.length > 0 ) {
                List<IAbstractAction> _actions = new ArrayList<IAbstractAction>();
                for ( int i = 0; i < actions.length; i++ ) {
                    _actions.add(actions[i]);
                }
                result.put("actions", _actions);
            }
        }
        if ( navigation != null ) {
            result.put("navigation", navigation.primitiveAttributesMap());
        }
        if ( config != null ) {
            result.put("config", config.primitiveAttributesMap());
        }
        if ( items != null ) {
            if ( items.length > 0 ) {
                List<IAbstractRow> _items = new ArrayList<IAbstractRow>();
                for ( int i = 0; i < items.length; i++ ) {
                    _items.add(items[i]);
                }
                result.put("items", _items);
            }
        }
        if ( inputs != null ) {
            if ( inputs.length > 0 ) {
                List<IAbstractInput> _inputs = new ArrayList<IAbstractInput>();
                for ( int i = 0; i < inputs.length; i++ ) {
                    _inputs.add(inputs[i]);
                }
                result.put("inputs", _inputs);
            }
        }
        if ( this.title != null ) {
            result.put("title", title);
        }

        if ( this.url != null ) {
            result.put("url", url);
        }
        return result;
    }


    /**
     * Deserializes the contents of this json object and sets all attributes.
     * @param jsonModel The field names and values needed to populate this model.
     * @param failOnUnknown Attributes not known to this model will either be ignored or thrown as an exception
     */
    @Override
    public void updateJsonAttributes(List<ParsedField> jsonModel, boolean failOnUnknown) throws IOException {
        // Fields are applied in list order, so a repeated name ends with the later value.
        // Attributes missing from the list keep whatever value they had, such as the _type set by
        // the constructor.
        for (ParsedField parsedField : jsonModel) {
            switch (parsedField.name) {
                case "_type":
                    this._type = parsedField.stringValue;
                    break;
                case "menu":
                    // The parser must already have built objectValue as an IMenu; any other object
                    // type fails here with a ClassCastException.
                    this.menu = (IMenu) parsedField.objectValue;
                    break;
                case "_id":
                    this._id = parsedField.stringValue;
                    break;
                case "reset":
                    this.reset = parsedField.booleanValue;
                    break;
                case "can_edit":
                    this.canEdit = parsedField.booleanValue;
                    break;
                case "edit_ref":
                    this.editRef = (IAbstractRef) parsedField.objectValue;
                    break;
                case "desc":
                    this.desc = parsedField.stringValue;
                    break;
                case "actions":
                    // The array is sized to the list first, so List.toArray fills this array
                    // instead of allocating a new one. An element that is not an IAbstractAction
                    // raises an ArrayStoreException, and a null listValue raises a
                    // NullPointerException.
                    this.actions = new IAbstractAction[parsedField.listValue.size()];
                    parsedField.listValue.toArray(this.actions);
                    break;
                case "navigation":
                    this.navigation = (IAbstractNavigation) parsedField.objectValue;
                    break;
                case "config":
                    this.config = (IScreenConfig) parsedField.objectValue;
                    break;
                case "items":
                    this.items = new IAbstractRow[parsedField.listValue.size()];
                    parsedField.listValue.toArray(this.items);
                    break;
                case "inputs":
                    this.inputs = new IAbstractInput[parsedField.listValue.size()];
                    parsedField.listValue.toArray(this.inputs);
                    break;
                case "title":
                    this.title = parsedField.stringValue;
                    break;

                case "url":
                    this.url = parsedField.stringValue;
                    break;

                default:
                    // For a key such as "color" with failOnUnknown set, this throws "Unknown field
                    // color on type Tik::ApiModel::Button". Fields earlier in the list stay
                    // applied, because nothing is rolled back.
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

        // Only name/value pairs are written, so the caller must already have opened the JSON
        // object and closes it afterwards. A null reference attribute is left out entirely instead
        // of being written as JSON null.
        if ( this._type != null ) {
            g.writeStringField("_type", this._type);
        }
        if ( this.menu != null ) {
            // The field name must come before the value, because the generator expects a value
            // right after a name and the parser writes only that value.
            g.writeFieldName("menu");
            parser.serializeObject(g, this.menu);
        }
        if ( this._id != null ) {
            g.writeStringField("_id", this._id);
        }
        // Both flags are always written, matching how primitiveAttributesMap always includes them.
        g.writeBooleanField("reset", this.reset);
        g.writeBooleanField("can_edit", this.canEdit);
        if ( this.editRef != null ) {
            g.writeFieldName("edit_ref");
            parser.serializeObject(g, this.editRef);
        }
        if ( this.desc != null ) {
            g.writeStringField("desc", this.desc);
        }
        if ( this.actions != null ) {
            g.writeFieldName("actions");
            // Any non-null array is written, even one of length zero, which primitiveAttributesMap
            // would leave out.
            parser.serializeArray(g, this.actions);
        }
        if ( this.navigation != null ) {
            g.writeFieldName("navigation");
            parser.serializeObject(g, this.navigation);
        }
        if ( this.config != null ) {
            g.writeFieldName("config");
            parser.serializeObject(g, this.config);
        }
        if ( this.items != null ) {
            g.writeFieldName("items");
            parser.serializeArray(g, this.items);
        }
        if ( this.inputs != null ) {
            g.writeFieldName("inputs");
            parser.serializeArray(g, this.inputs);
        }
        if ( this.title != null ) {
            g.writeStringField("title", this.title);
        }

        if ( this.url != null ) {
            g.writeStringField("url", this.url);
        }
    }


    /**
     * Compares the two button models and returns true if model is equal
     * including attribute values.
     *
     * @param _other The other button to compare with.
     * @return true if other is equal including attribute values, false otherwise.
     */
    @Override
    public boolean equals(Object _other) {

        if (this == _other) return true;
        // isInstance returns false for null, so a null argument returns false. Because it tests
        // against this object's runtime class, a subclass instance can pass when this is a plain
        // Button, but not the other way round.
        if (!this.getClass().isInstance( _other )) return false;

        Button other = (Button) _other;
        // When both sides are null the check passes. When only other is null, String.equals
        // returns false on the next line.
        if ( this._type == null && other._type != null ) { return false;  }
        if ( this._type != null ) {
            if (!this._type.equals(other._type)) return false;
        }
        if ( this.menu == null && other.menu != null ) { return false;  }
        if ( this.menu != null ) {
            if (!this.menu.equals(other.menu)) return false;
        }
        if ( this._id == null && other._id != null ) { return false;  }
        if ( this._id != null ) {
            if (!this._id.equals(other._id)) return false;
        }
        if ( this.reset != other.reset ) { return false;  }
        if ( this.canEdit != other.canEdit ) { return false;  }
        if ( this.editRef == null && other.editRef != null ) { return false;  }
        if ( this.editRef != null ) {
            if (!this.editRef.equals(other.editRef)) return false;
        }
        if ( this.desc == null && other.desc != null ) { return false;  }
        if ( this.desc != null ) {
            if (!this.desc.equals(other.desc)) return false;
        }
        // The check fails if exactly one side is null. When both are non-null, the lengths are
        // compared before the loop so that other.actions is never indexed past its end.
        if ( this.actions == null && other.actions != null || this.actions != null && other.actions == null ) { return false;  }
        if ( this.actions != null && other.actions != null ) {
            if ( this.actions.length != other.actions.length ) { return false; }
            for ( int i = 0; i < this.actions.length; i++ ) {
                IAbstractAction a_actions = this.actions[i];
                IAbstractAction b_actions = other.actions[i];
                // Both branches call equals on the element from this array. The IModel cast only
                // selects an override typed on IModel.
                if ( a_actions instanceof IModel ) {
                if (!((IModel)a_actions).equals( b_actions )) return false;
                } else {
                if (!a_actions.equals( b_actions )) return false;
                }
            }
        }
        // navigation and config use the same null rule as the scalar attributes, with their own
        // equals deciding deep equality.
        if ( this.navigation == null && other.navigation != null ) { return false;  }
        if ( this.navigation != null ) {
            if (!this.navigation.equals(other.navigation)) return false;
        }
        if ( this.config == null && other.config != null ) { return false;  }
        if ( this.config != null ) {
            if (!this.config.equals(other.config)) return false;
        }
        // items are compared element by element in index order, so the same rows in a different
        // order count as unequal.
        if ( this.items == null && other.items != null || this.items != null && other.items == null ) { return false;  }
        if ( this.items != null && other.items != null ) {
            if ( this.items.length != other.items.length ) { return false; }
            for ( int i = 0; i < this.items.length; i++ ) {
                IAbstractRow a_items = this.items[i];
                IAbstractRow b_items = other.items[i];
                if ( a_items instanceof IModel ) {
                if (!((IModel)a_items).equals( b_items )) return false;
                } else {
                if (!a_items.equals( b_items )) return false;
                }
            }
        }
        // inputs follow the same rule: a null or length mismatch returns false before any element
        // is compared.
        if ( this.inputs == null && other.inputs != null || this.inputs != null && other.inputs == null ) { return false;  }
        if ( this.inputs != null && other.inputs != null ) {
            if ( this.inputs.length != other.inputs.length ) { return false; }
            for ( int i = 0; i < this.inputs.length; i++ ) {
                IAbstractInput a_inputs = this.inputs[i];
                IAbstractInput b_inputs = other.inputs[i];
                if ( a_inputs instanceof IModel ) {
                if (!((IModel)a_inputs).equals( b_inputs )) return false;
                } else {
                if (!a_inputs.equals( b_inputs )) return false;
                }
            }
        }
        if ( this.title == null && other.title != null ) { return false;  }
        if ( this.title != null ) {
            if (!this.title.equals(other.title)) return false;
        }

        // url is compared last, after the title check, using the same null rule as the other
        // strings.
        if ( this.url == null && other.url != null ) { return false;  }
        if ( this.url != null ) {
            if (!this.url.equals(other.url)) return false;
        }
        // This is reached only when every inherited and own attribute matched.
        return true;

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
        // Any value is stored as given, including null, which then leaves title out of both the
        // map and the JSON.
        title = _title;
    }


    /**
     * Returns the value of the attribute "url".
     *
     * @return  The value of the attribute "url" .
     */
    @Override
    public String getUrl() {
        return url;
    }

    /**
     * Sets the value of the attribute "url".
     *
     * @param _url  The new value of the attribute "url" .
     */
    @Override
    public void setUrl(String _url) {
        // The url is stored without any validation. A null value leaves "url" out of both the map
        // and the JSON.
        url = _url;
    }
}
