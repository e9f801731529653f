/*
 * Represents a pull-to-refresh input with a title, an int timestamp and an array of actions, and
 * converts it between parsed JSON fields, a Jackson writer, a copy, a flat attribute map and
 * equality checks. needsLoggedInUser is inherited from AbstractInput and is keyed under that exact
 * camelCase name in both the JSON and the map. Each of the five methods covers the same five
 * fields, so a new field must be handled in all of them.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractAction;
import com.tickaroo.apimodel.IPullToRefreshInput;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PullToRefreshInput extends AbstractInput implements IParsableModel, IPullToRefreshInput {

// ==================================================
// Constants
// ==================================================

    public static final String TypeName = "Tik::ApiModel::PullToRefreshInput";
    public static final long serialVersionUID = 0L;

// ==================================================
// Attributes
// ==================================================

    protected String title;

    /**
     * Held as a 32-bit int and written as a JSON number; a fresh instance has 0, and that 0 is
     * still written, mapped and compared, since a primitive has no absent state.
     */
    protected int timestamp;

    /**
     * Null means no actions. Null and empty arrays differ in equals and in JSON output, but both
     * leave actions out of primitiveAttributesMap.
     */
    protected IAbstractAction[] actions;


// ==================================================
// Constructor
// ==================================================

    public PullToRefreshInput() {
        super();
        // Set after super() so this TypeName replaces any _type the AbstractInput constructor
        // assigned.
        _type = TypeName;
    }


// ==================================================
// Getters and Setters
// ==================================================

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getTimestamp() {
        return this.timestamp;
    }

    public void setTimestamp(int timestamp) {
        this.timestamp = timestamp;
    }

    public IAbstractAction[] getActions() {
        return this.actions;
    }

    public void setActions(IAbstractAction[] actions) {
        this.actions = actions;
    }


// ==================================================
// Serializable Methods
// ==================================================

    @Override
    public void updateJsonAttributes(List<ParsedField> attributes, boolean is_strict_mode) throws IOException {

        // Fields are applied in list order; a repeated name keeps its last value, and unlisted
        // fields are left unchanged.
        for(ParsedField jsonAttribute : attributes) {

            switch (jsonAttribute.name) {

                case "actions":
                    // The array is sized exactly to the list, so toArray fills it in list order;
                    // an element not assignable to IAbstractAction raises ArrayStoreException.
                    actions = new IAbstractAction[jsonAttribute.listValue.size()];
                    jsonAttribute.listValue.toArray(actions);
                    break;
                case "timestamp":
                    timestamp = jsonAttribute.intValue;
                    break;
                case "_type":
                    _type = jsonAttribute.stringValue;
                    break;
                case "title":
                    title = jsonAttribute.stringValue;
                    break;
                case "needsLoggedInUser":
                    needsLoggedInUser = jsonAttribute.booleanValue;
                    break;
                default:
                    // Strict mode turns the first unknown name into an IOException, with earlier
                    // fields already applied; otherwise unknown names are skipped.
                    if (is_strict_mode) {
                        throw new IOException("Unknown field " + jsonAttribute.name + " on type Tik::ApiModel::PullToRefreshInput");
                    }
                    break;

            }
        }
    }

    @Override
    public void writeJsonAttributes(JsonGenerator j, FastJsonParser mapper) throws IOException {

        // Emits field entries only, in the order _type, needsLoggedInUser, title, timestamp,
        // actions; null references are omitted, while the boolean and the timestamp are written on
        // every call.
        if(_type != null) {
            j.writeStringField("_type", _type);
        }

        //Primitive field needsLoggedInUser
        j.writeBooleanField("needsLoggedInUser", needsLoggedInUser);

        if(title != null) {
            j.writeStringField("title", title);
        }

        //Primitive field timestamp
        j.writeNumberField("timestamp", timestamp);

        if(actions != null) {
            j.writeFieldName("actions");

            mapper.serializeArray(j, actions);

        }

    }

// ==================================================
// IModel Methods
// ==================================================



    @Override
    public <T extends IModel> T deepCopy() {
        PullToRefreshInput instance = new PullToRefreshInput();

        instance.set_type(_type);

        instance.setNeedsLoggedInUser(needsLoggedInUser);

        instance.setTitle(title);

        instance.setTimestamp(timestamp);

        if(actions != null) {
            // Copies the array one level deep: a new array holding the same action objects, so two
            // actions in the original end up shared by both instances.
            IAbstractAction[] actionsDeepCopy = new IAbstractAction[actions.length];

            for(int i = 0; i < actions.length; i++) {
                IAbstractAction value = actions[i];

                actionsDeepCopy[i] = value;
            }

            instance.setActions(actionsDeepCopy);
        } else {
            // Reached only when actions is null, so the copy's actions is set to null explicitly.
            instance.setActions(actions);
        }


        // Unchecked cast to the caller's T; a T other than PullToRefreshInput or a supertype fails
        // with ClassCastException where the result is assigned.
        return (T) instance;
    }

    @Override
    public Map<String, Object> primitiveAttributesMap() {
        HashMap<String, Object> map = new HashMap<String, Object>();

        if(_type != null) {
            map.put("_type", _type);
        }

        Boolean booleanValue$needsLoggedInUser = new Boolean(needsLoggedInUser);

        map.put("needsLoggedInUser", booleanValue$needsLoggedInUser);

        if(title != null) {
            map.put("title", title);
        }

        // timestamp is boxed and always present, so a map built from a fresh instance holds
        // timestamp 0.
        Integer intValue$timestamp = new Integer(timestamp);

        map.put("timestamp", intValue$timestamp);

        // A null array and a zero-length array both leave the actions key out of the map.
        if(actions != null && actions.length > 0) {
            ArrayList list$actions = new ArrayList();

            for(IAbstractAction element : actions) {
                list$actions.add(element);
            }
            map.put("actions", list$actions);
        }


        return map;
    }

    @Override
    public boolean equals(Object obj) {

        if (this == obj) return true;
        // Rejects null and any object whose class is neither this runtime class nor a subclass of
        // it, then compares fields in the same order the writer uses.
        if (!(this.getClass().isInstance(obj))) return false;
        PullToRefreshInput typedObj = (PullToRefreshInput) obj;

        String this$_type = _type;
        String other$_type = typedObj._type;

        if(this$_type == null && other$_type != null) {
            return false;
        }
        else if(this$_type != null && !this$_type.equals(other$_type)) {
            return false;
        }


        // primitive field
        if(needsLoggedInUser != typedObj.needsLoggedInUser) {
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


        // primitive field
        if(timestamp != typedObj.timestamp) {
            return false;
        }

        IAbstractAction this$actions[] = actions;
        IAbstractAction other$actions[] = typedObj.actions;

        // actions must be both null or both present, of equal length, with equal elements at every
        // index.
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


        return true;
    }

}
