/*
 * Maps a profile screen between parsed JSON fields, a Jackson JSON writer, a deep copy, a flat
 * attribute map and field-by-field equality. Only the profile header is declared here; the other
 * fields it reads and writes are inherited from Screen, and all of them use the same snake_case
 * key names in each direction. updateJsonAttributes fills fields from a parser's ParsedField list.
 * writeJsonAttributes emits them back through a JsonGenerator, handing nested objects and arrays
 * to FastJsonParser. deepCopy, primitiveAttributesMap and equals each walk the same field set, so
 * a field added to one method has to be added to the others to keep them in step.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractAction;
import com.tickaroo.apimodel.IAbstractInput;
import com.tickaroo.apimodel.IAbstractNavigation;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IAbstractRow;
import com.tickaroo.apimodel.IDefaultProfileHeader;
import com.tickaroo.apimodel.IMenu;
import com.tickaroo.apimodel.IProfileScreen;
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

public class ProfileScreen extends Screen implements IParsableModel, IProfileScreen {

// ==================================================
// Constants
// ==================================================

    public static final String TypeName = "Tik::ApiModel::ProfileScreen";
    public static final long serialVersionUID = 0L;

// ==================================================
// Attributes
// ==================================================

    protected IDefaultProfileHeader profileHeader;


// ==================================================
// Constructor
// ==================================================

    public ProfileScreen() {
        super();
        // Set after super() so this TypeName replaces any _type the Screen constructor assigned;
        // it stays until updateJsonAttributes or set_type changes it.
        _type = TypeName;
    }


// ==================================================
// Getters and Setters
// ==================================================

    public IDefaultProfileHeader getProfileHeader() {
        return this.profileHeader;
    }

    /**
     * Stores the reference as given; the serialising, copying and comparing methods below treat a
     * null header as absent.
     */
    public void setProfileHeader(IDefaultProfileHeader profileHeader) {
        this.profileHeader = profileHeader;
    }


// ==================================================
// Serializable Methods
// ==================================================

    @Override
    public void updateJsonAttributes(List<ParsedField> attributes, boolean is_strict_mode) throws IOException {

        // Applies each parsed field in list order, so a name that appears twice ends with its last
        // value, and fields missing from the list keep whatever the instance already held.
        for(ParsedField jsonAttribute : attributes) {

            switch (jsonAttribute.name) {

                case "config":
                    // Object values are cast to the field's interface type, so a parsed object of
                    // another type raises ClassCastException here.
                    config = (IScreenConfig) jsonAttribute.objectValue;
                    break;
                case "inputs":
                    // Sizing the array to the list lets toArray fill it in place; for example, a
                    // list of 3 inputs yields a new length-3 array in list order, and an element
                    // not assignable to IAbstractInput raises ArrayStoreException.
                    inputs = new IAbstractInput[jsonAttribute.listValue.size()];
                    jsonAttribute.listValue.toArray(inputs);
                    break;
                case "actions":
                    actions = new IAbstractAction[jsonAttribute.listValue.size()];
                    jsonAttribute.listValue.toArray(actions);
                    break;
                case "profile_header":
                    profileHeader = (IDefaultProfileHeader) jsonAttribute.objectValue;
                    break;
                case "can_edit":
                    canEdit = jsonAttribute.booleanValue;
                    break;
                case "_id":
                    _id = jsonAttribute.stringValue;
                    break;
                case "desc":
                    desc = jsonAttribute.stringValue;
                    break;
                case "menu":
                    menu = (IMenu) jsonAttribute.objectValue;
                    break;
                case "_type":
                    _type = jsonAttribute.stringValue;
                    break;
                case "items":
                    items = new IAbstractRow[jsonAttribute.listValue.size()];
                    jsonAttribute.listValue.toArray(items);
                    break;
                case "reset":
                    reset = jsonAttribute.booleanValue;
                    break;
                case "title":
                    title = jsonAttribute.stringValue;
                    break;
                case "edit_ref":
                    editRef = (IAbstractRef) jsonAttribute.objectValue;
                    break;
                case "navigation":
                    navigation = (IAbstractNavigation) jsonAttribute.objectValue;
                    break;
                default:
                    // Unknown names are skipped unless strict mode is on; then the first unknown
                    // name aborts with an IOException, and fields applied before it stay set.
                    if (is_strict_mode) {
                        throw new IOException("Unknown field " + jsonAttribute.name + " on type Tik::ApiModel::ProfileScreen");
                    }
                    break;

            }
        }
    }

    @Override
    public void writeJsonAttributes(JsonGenerator j, FastJsonParser mapper) throws IOException {

        // Writes only field entries, not the enclosing object, in a fixed order starting with
        // _type; a null reference field is left out entirely rather than written as JSON null.
        if(_type != null) {
            j.writeStringField("_type", _type);
        }


        if(menu != null) {
            j.writeFieldName("menu");

            // Nested objects are delegated to the mapper, which writes the value belonging to the
            // field name just emitted.
            mapper.serializeObject(j, menu);

        }

        if(_id != null) {
            j.writeStringField("_id", _id);
        }

        // Primitive booleans have no null state, so reset and can_edit are written on every call.
        j.writeBooleanField("reset", reset);

        j.writeBooleanField("can_edit", canEdit);

        if(editRef != null) {
            j.writeFieldName("edit_ref");

            mapper.serializeObject(j, editRef);

        }

        if(title != null) {
            j.writeStringField("title", title);
        }

        if(desc != null) {
            j.writeStringField("desc", desc);
        }

        // Arrays are written whenever they are non-null, so an empty array still reaches
        // serializeArray here, whereas primitiveAttributesMap drops empty arrays.
        if(actions != null) {
            j.writeFieldName("actions");

            mapper.serializeArray(j, actions);

        }

        if(navigation != null) {
            j.writeFieldName("navigation");

            mapper.serializeObject(j, navigation);

        }

        if(config != null) {
            j.writeFieldName("config");

            mapper.serializeObject(j, config);

        }

        if(items != null) {
            j.writeFieldName("items");

            mapper.serializeArray(j, items);

        }

        if(inputs != null) {
            j.writeFieldName("inputs");

            mapper.serializeArray(j, inputs);

        }

        if(profileHeader != null) {
            j.writeFieldName("profile_header");

            mapper.serializeObject(j, profileHeader);

        }

    }

// ==================================================
// IModel Methods
// ==================================================



    @Override
    public <T extends IModel> T deepCopy() {
        // Builds a fresh instance and copies field by field: strings and primitives are passed
        // over directly, referenced models are deep-copied through their own deepCopy, and arrays
        // are copied one level deep.
        ProfileScreen instance = new ProfileScreen();

        instance.set_type(_type);

        if(menu != null) {

            // Only a menu that is an IModel is deep-copied; a menu that is not an IModel is left
            // unset on the copy rather than shared.
            if(menu instanceof IModel) {
                IModel model = (IModel) menu;
                instance.setMenu((IMenu) model.deepCopy());
            }

        }

        instance.set_id(_id);

        instance.setReset(reset);

        instance.setCanEdit(canEdit);

        if(editRef != null) {

            if(editRef instanceof IModel) {
                IModel model = (IModel) editRef;
                instance.setEditRef((IAbstractRef) model.deepCopy());
            }

        }

        instance.setTitle(title);

        instance.setDesc(desc);

        // The copy gets a new array but the same element references. With 3 actions, the copy
        // holds a new length-3 array pointing at the same 3 action objects, so replacing a slot
        // affects one screen only, while changing an action is visible in both. When actions is
        // null, setActions is skipped and the copy keeps what its constructor gave it.
        if(actions != null) {
            IAbstractAction[] actionsDeepCopy = new IAbstractAction[actions.length];

            for(int i = 0; i < actions.length; i++) {
                IAbstractAction value = actions[i];

                actionsDeepCopy[i] = value;
            }

            instance.setActions(actionsDeepCopy);
        }

        if(navigation != null) {

            if(navigation instanceof IModel) {
                IModel model = (IModel) navigation;
                instance.setNavigation((IAbstractNavigation) model.deepCopy());
            }

        }

        if(config != null) {

            if(config instanceof IModel) {
                IModel model = (IModel) config;
                instance.setConfig((IScreenConfig) model.deepCopy());
            }

        }

        if(items != null) {
            IAbstractRow[] itemsDeepCopy = new IAbstractRow[items.length];

            for(int i = 0; i < items.length; i++) {
                IAbstractRow value = items[i];

                itemsDeepCopy[i] = value;
            }

            instance.setItems(itemsDeepCopy);
        }

        if(inputs != null) {
            IAbstractInput[] inputsDeepCopy = new IAbstractInput[inputs.length];

            for(int i = 0; i < inputs.length; i++) {
                IAbstractInput value = inputs[i];

                inputsDeepCopy[i] = value;
            }

            instance.setInputs(inputsDeepCopy);
        }

        if(profileHeader != null) {

            // The header follows the same rule as menu: deep-copied only when it is an IModel,
            // otherwise left unset on the copy.
            if(profileHeader instanceof IModel) {
                IModel model = (IModel) profileHeader;
                instance.setProfileHeader((IDefaultProfileHeader) model.deepCopy());
            }

        }


        // Unchecked cast to the caller's chosen T; assigning the result to anything other than
        // ProfileScreen or one of its supertypes fails with ClassCastException at the call site.
        return (T) instance;
    }

    @Override
    public Map<String, Object> primitiveAttributesMap() {
        // Produces a map keyed by the JSON names. Nested objects become their own
        // primitiveAttributesMap, while array elements go into lists as the objects themselves,
        // not as maps.
        HashMap<String, Object> map = new HashMap<String, Object>();

        if(_type != null) {
            map.put("_type", _type);
        }

        if(menu != null) {
            map.put("menu", menu.primitiveAttributesMap());
        }

        if(_id != null) {
            map.put("_id", _id);
        }

        // Booleans are boxed and always present, unlike reference fields, which are skipped when
        // null.
        Boolean booleanValue$reset = new Boolean(reset);

        map.put("reset", booleanValue$reset);

        Boolean booleanValue$canEdit = new Boolean(canEdit);

        map.put("can_edit", booleanValue$canEdit);

        if(editRef != null) {
            map.put("edit_ref", editRef.primitiveAttributesMap());
        }

        if(title != null) {
            map.put("title", title);
        }

        if(desc != null) {
            map.put("desc", desc);
        }

        // Arrays are added only when non-empty, so a length-0 array and a null array give the same
        // map, with no actions key.
        if(actions != null && actions.length > 0) {
            ArrayList list$actions = new ArrayList();

            for(IAbstractAction element : actions) {
                list$actions.add(element);
            }
            map.put("actions", list$actions);
        }

        if(navigation != null) {
            map.put("navigation", navigation.primitiveAttributesMap());
        }

        if(config != null) {
            map.put("config", config.primitiveAttributesMap());
        }

        if(items != null && items.length > 0) {
            ArrayList list$items = new ArrayList();

            for(IAbstractRow element : items) {
                list$items.add(element);
            }
            map.put("items", list$items);
        }

        if(inputs != null && inputs.length > 0) {
            ArrayList list$inputs = new ArrayList();

            for(IAbstractInput element : inputs) {
                list$inputs.add(element);
            }
            map.put("inputs", list$inputs);
        }

        if(profileHeader != null) {
            map.put("profile_header", profileHeader.primitiveAttributesMap());
        }


        return map;
    }

    @Override
    public boolean equals(Object obj) {

        // Identity returns early. isInstance then rejects null and any object whose class is
        // neither this runtime class nor a subclass of it, which makes the cast below succeed.
        if (this == obj) return true;
        if (!(this.getClass().isInstance(obj))) return false;
        ProfileScreen typedObj = (ProfileScreen) obj;

        String this$_type = _type;
        String other$_type = typedObj._type;

        // Each reference field is compared null-safely: two nulls match, null against a value
        // fails, and otherwise the field's own equals decides.
        if(this$_type == null && other$_type != null) {
            return false;
        }
        else if(this$_type != null && !this$_type.equals(other$_type)) {
            return false;
        }


        IMenu this$menu = menu;
        IMenu other$menu = typedObj.menu;


        if(this$menu == null && other$menu != null) {
            return false;
        }
        else if(this$menu != null && !this$menu.equals(other$menu)) {
            return false;
        }


        String this$_id = _id;
        String other$_id = typedObj._id;

        if(this$_id == null && other$_id != null) {
            return false;
        }
        else if(this$_id != null && !this$_id.equals(other$_id)) {
            return false;
        }


        // primitive field
        if(reset != typedObj.reset) {
            return false;
        }

        // primitive field
        if(canEdit != typedObj.canEdit) {
            return false;
        }

        IAbstractRef this$editRef = editRef;
        IAbstractRef other$editRef = typedObj.editRef;


        if(this$editRef == null && other$editRef != null) {
            return false;
        }
        else if(this$editRef != null && !this$editRef.equals(other$editRef)) {
            return false;
        }


        String this$title = title;
        String other$title = typedObj.title;

        if(this$title == null && other$title != null) {
            return false;
        }
        else if(this$title != null && !this$title.equals(other$title)) {
            return false;
        }


        String this$desc = desc;
        String other$desc = typedObj.desc;

        if(this$desc == null && other$desc != null) {
            return false;
        }
        else if(this$desc != null && !this$desc.equals(other$desc)) {
            return false;
        }


        IAbstractAction this$actions[] = actions;
        IAbstractAction other$actions[] = typedObj.actions;

        // Array fields must be both null or both present, then have equal length and equal
        // elements at each index, so [a, b] and [b, a] differ.
        if((this$actions == null && other$actions != null) || (this$actions != null && other$actions == null)) {
            return false;
        }

        if(this$actions != null && other$actions != null) {

            if(this$actions.length != other$actions.length) {
                return false;
            }

            for(int i = 0; i < this$actions.length; i++) {
                IAbstractAction this$actions_value = this$actions[i];
                IAbstractAction other$actions_value = other$actions[i];

                // Both branches call equals on this side's element, so IModel elements and other
                // elements are compared the same way.
                if(this$actions_value instanceof IModel) {

                    if(!((IModel) this$actions_value).equals(other$actions_value)) {
                        return false;
                    }

                }
                else if(!this$actions_value.equals(other$actions_value)) {
                    return false;
                }

            }
        }


        IAbstractNavigation this$navigation = navigation;
        IAbstractNavigation other$navigation = typedObj.navigation;


        if(this$navigation == null && other$navigation != null) {
            return false;
        }
        else if(this$navigation != null && !this$navigation.equals(other$navigation)) {
            return false;
        }


        IScreenConfig this$config = config;
        IScreenConfig other$config = typedObj.config;


        if(this$config == null && other$config != null) {
            return false;
        }
        else if(this$config != null && !this$config.equals(other$config)) {
            return false;
        }


        IAbstractRow this$items[] = items;
        IAbstractRow other$items[] = typedObj.items;

        if((this$items == null && other$items != null) || (this$items != null && other$items == null)) {
            return false;
        }

        if(this$items != null && other$items != null) {

            if(this$items.length != other$items.length) {
                return false;
            }

            for(int i = 0; i < this$items.length; i++) {
                IAbstractRow this$items_value = this$items[i];
                IAbstractRow other$items_value = other$items[i];

                if(this$items_value instanceof IModel) {

                    if(!((IModel) this$items_value).equals(other$items_value)) {
                        return false;
                    }

                }
                else if(!this$items_value.equals(other$items_value)) {
                    return false;
                }

            }
        }


        IAbstractInput this$inputs[] = inputs;
        IAbstractInput other$inputs[] = typedObj.inputs;

        if((this$inputs == null && other$inputs != null) || (this$inputs != null && other$inputs == null)) {
            return false;
        }

        if(this$inputs != null && other$inputs != null) {

            if(this$inputs.length != other$inputs.length) {
                return false;
            }

            for(int i = 0; i < this$inputs.length; i++) {
                IAbstractInput this$inputs_value = this$inputs[i];
                IAbstractInput other$inputs_value = other$inputs[i];

                if(this$inputs_value instanceof IModel) {

                    if(!((IModel) this$inputs_value).equals(other$inputs_value)) {
                        return false;
                    }

                }
                else if(!this$inputs_value.equals(other$inputs_value)) {
                    return false;
                }

            }
        }


        IDefaultProfileHeader this$profileHeader = profileHeader;
        IDefaultProfileHeader other$profileHeader = typedObj.profileHeader;


        if(this$profileHeader == null && other$profileHeader != null) {
            return false;
        }
        else if(this$profileHeader != null && !this$profileHeader.equals(other$profileHeader)) {
            return false;
        }


        // Reached only when every compared field, inherited and own, has matched; no superclass
        // equals is consulted.
        return true;
    }

}
