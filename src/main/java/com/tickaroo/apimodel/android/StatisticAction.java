/*
 * Models a statistic action with a title, icon, list of statistic items and organization and local
 * ids, on top of the action fields inherited from UserAction: id, delete flag, sort and group
 * keys, column number and the failure and success action arrays. updateJsonAttributes writes
 * parsed JSON fields into both inherited and own fields, and writeJsonAttributes emits them again
 * through a JsonGenerator, handing arrays to the FastJsonParser. deepCopy builds a new instance
 * with fresh arrays, primitiveAttributesMap flattens the fields into a map keyed by JSON names,
 * and equals compares all of them in order.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractAction;
import com.tickaroo.apimodel.IBarAction;
import com.tickaroo.apimodel.IStatisticAction;
import com.tickaroo.apimodel.IStatisticActionItem;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StatisticAction extends UserAction implements IParsableModel,IStatisticAction,IBarAction{

    /**
     * Type tag set by the constructor and quoted in strict-mode parse errors.
     */
    public static final String TypeName = "Tik::ApiModel::StatisticAction";

    public static final long serialVersionUID = 0L;

    protected String title;
    protected String icon;
    /**
     * Null means the field was never set; an empty array is still written by writeJsonAttributes
     * but left out of primitiveAttributesMap.
     */
    protected IStatisticActionItem[] items;
    protected String organizationId;
    protected String localId;

    /**
     * Every new instance starts tagged with TypeName; its own fields start null until set or
     * parsed.
     */
    public StatisticAction(){
        this._type = TypeName;
    }



    /*
     * Getter & Setter
     */

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIcon() {
        return this.icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public IStatisticActionItem[] getItems() {
        return this.items;
    }

    public void setItems(IStatisticActionItem[] items) {
        this.items = items;
    }

    public String getOrganizationId() {
        return this.organizationId;
    }

    public void setOrganizationId(String organizationId) {
        this.organizationId = organizationId;
    }

    public String getLocalId() {
        return this.localId;
    }

    public void setLocalId(String localId) {
        this.localId = localId;
    }





    /*
     * Interface Parsable Model
     */

    @Override
    public void updateJsonAttributes(List<ParsedField> parsedFields, boolean strict) throws IOException {

        for (ParsedField parsedField : parsedFields) {
            // Each parsed field is matched by its JSON name and copied into the matching field,
            // inherited ones included; later duplicates overwrite earlier ones and unknown names
            // are skipped unless strict is set.
            switch (parsedField.name) {

                case "_id":_id = parsedField.stringValue;
                break;

                // Flags and numbers come from the typed booleanValue and intValue slots rather
                // than from stringValue.
                case "_delete":_delete = parsedField.booleanValue;
                break;

                case "_sort":_sort = parsedField.stringValue;
                break;

                case "_group":_group = parsedField.stringValue;
                break;

                case "_col":_col = parsedField.intValue;
                break;

                case "failure_actions":
                    // The target array is sized from the parsed list and filled by toArray; a list
                    // element that is not an IAbstractAction makes toArray throw
                    // ArrayStoreException.
                    failureActions = new IAbstractAction[parsedField.listValue.size()];
                    parsedField.listValue.toArray(failureActions);
                break;

                // Matched as "sucess_actions" exactly; any other spelling is handled as an unknown
                // field.
                case "sucess_actions":
                    sucessActions = new IAbstractAction[parsedField.listValue.size()];
                    parsedField.listValue.toArray(sucessActions);
                break;

                case "title":title = parsedField.stringValue;
                break;

                case "icon":icon = parsedField.stringValue;
                break;

                case "items":
                    // Same sizing as the action arrays; elements must be IStatisticActionItem
                    // instances or toArray throws.
                    items = new IStatisticActionItem[parsedField.listValue.size()];
                    parsedField.listValue.toArray(items);
                break;

                case "organization_id":organizationId = parsedField.stringValue;
                break;

                case "local_id":localId = parsedField.stringValue;
                break;

                // _type is accepted from the input as well, so parsing can replace the tag set by
                // the constructor.
                case "_type":_type = parsedField.stringValue;
                break;



                default:
                    if (strict) {
                        throw new IOException("Unknown field " + parsedField.name + " on type " + TypeName);
                    }
            }
        }
    }

    @Override
    public void writeJsonAttributes(JsonGenerator jg, FastJsonParser p) throws IOException {

        if (_type != null) {
            jg.writeStringField("_type", _type);
        }

        if (_id != null) {
            jg.writeStringField("_id", _id);
        }
        // _delete and _col are primitives, so they are always written, false and 0 included,
        // unlike the null-checked fields around them.
        jg.writeBooleanField("_delete", _delete);

        if (_sort != null) {
            jg.writeStringField("_sort", _sort);
        }

        if (_group != null) {
            jg.writeStringField("_group", _group);
        }
        jg.writeNumberField("_col", _col);

        if (failureActions != null) {
                // Only the field name is written here; the value comes from p.serializeArray,
                // which writes the elements after it.
                jg.writeFieldName("failure_actions");
                p.serializeArray(jg,failureActions);
        }

        if (sucessActions != null) {
                jg.writeFieldName("sucess_actions");
                p.serializeArray(jg,sucessActions);
        }

        if (title != null) {
            jg.writeStringField("title", title);
        }

        if (icon != null) {
            jg.writeStringField("icon", icon);
        }

        if (items != null) {
                jg.writeFieldName("items");
                p.serializeArray(jg,items);
        }

        if (organizationId != null) {
            jg.writeStringField("organization_id", organizationId);
        }

        if (localId != null) {
            jg.writeStringField("local_id", localId);
        }

    }

    /**
     * The unchecked cast lets callers receive the copy as any IModel subtype; asking for a type
     * other than StatisticAction fails at the caller's assignment with ClassCastException.
     */
    @SuppressWarnings("unchecked")
    public <T extends IModel> T deepCopy() {

        StatisticAction model = new StatisticAction();

        // Inherited fields go through their setters on the copy; strings and primitives need no
        // further copying.
        model.set_type(_type);

        model.set_id(_id);


        model.set_delete(_delete);


        model.set_sort(_sort);


        model.set_group(_group);


        model.set_col(_col);

        if(this.failureActions != null){
            // A new array of the same length is filled element by element, so replacing an entry
            // in the copy leaves the original array untouched, while the element objects
            // themselves are shared with the original.
            IAbstractAction[] collection = new IAbstractAction[this.failureActions.length];
            for(int i=0;i<this.failureActions.length;i++){
            collection[i]=this.failureActions[i];
            }
            model.setFailureActions(collection);
        } else {
            // A null array stays null in the copy.
            model.setFailureActions(this.failureActions);
        }


        if(this.sucessActions != null){
            IAbstractAction[] collection = new IAbstractAction[this.sucessActions.length];
            for(int i=0;i<this.sucessActions.length;i++){
            collection[i]=this.sucessActions[i];
            }
            model.setSucessActions(collection);
        } else {
            model.setSucessActions(this.sucessActions);
        }


        model.setTitle(title);


        model.setIcon(icon);


        if(this.items != null){
            IStatisticActionItem[] collection = new IStatisticActionItem[this.items.length];
            for(int i=0;i<this.items.length;i++){
            collection[i]=this.items[i];
            }
            model.setItems(collection);
        } else {
            model.setItems(this.items);
        }


        model.setOrganizationId(organizationId);


        model.setLocalId(localId);



        return (T)model;
    }

    public Map<String, Object> primitiveAttributesMap() {

        Map<String, Object> kvMap = new HashMap<String, Object>();

        if (_type != null) {
            kvMap.put("_type", _type);
        }

        if (_id != null) {
            kvMap.put("_id", _id);
        }
        // Primitives are boxed to fit the Object values; they are always present, unlike the
        // null-checked entries.
        kvMap.put("_delete", new Boolean(_delete));

        if (_sort != null) {
            kvMap.put("_sort", _sort);
        }

        if (_group != null) {
            kvMap.put("_group", _group);
        }
        kvMap.put("_col", new Integer(_col));

        // Arrays enter the map only when non-null and non-empty, as a List of the same element
        // objects; for example a zero-length items array appears in the JSON output but gets no
        // "items" key here.
        if (this.failureActions != null && this.failureActions.length > 0) {
            List<Object> collection = new ArrayList<Object>();
        for (int j=0;j<this.failureActions.length;j++) {
        Object val =  this.failureActions[j];
        collection.add(val);
        }
        kvMap.put("failure_actions", collection);
        }

        if (this.sucessActions != null && this.sucessActions.length > 0) {
            List<Object> collection = new ArrayList<Object>();
        for (int j=0;j<this.sucessActions.length;j++) {
        Object val =  this.sucessActions[j];
        collection.add(val);
        }
        kvMap.put("sucess_actions", collection);
        }

        if (title != null) {
            kvMap.put("title", title);
        }

        if (icon != null) {
            kvMap.put("icon", icon);
        }

        if (this.items != null && this.items.length > 0) {
            List<Object> collection = new ArrayList<Object>();
        for (int j=0;j<this.items.length;j++) {
        Object val =  this.items[j];
        collection.add(val);
        }
        kvMap.put("items", collection);
        }

        if (organizationId != null) {
            kvMap.put("organization_id", organizationId);
        }

        if (localId != null) {
            kvMap.put("local_id", localId);
        }


        // Inherited and own fields share one map, keyed by their JSON names.
        return kvMap;
    }

    /*
     * Object
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!getClass().isInstance(other)) {
            return false;
        }

        StatisticAction otherCast = (StatisticAction)other;
        // Each field pair must be both null or equal; the first mismatch returns false at once.
        if (this._type == null && otherCast._type != null) {
            return false;
        } else if (this._type != null && !this._type.equals(otherCast._type)) {
            return false;
        }

        if (this._id == null && otherCast._id != null) {
            return false;
        } else if (this._id != null && !this._id.equals(otherCast._id)) {
            return false;
        }

        if (this._delete != otherCast._delete) {
            return false;
        }

        if (this._sort == null && otherCast._sort != null) {
            return false;
        } else if (this._sort != null && !this._sort.equals(otherCast._sort)) {
            return false;
        }

        if (this._group == null && otherCast._group != null) {
            return false;
        } else if (this._group != null && !this._group.equals(otherCast._group)) {
            return false;
        }

        if (this._col != otherCast._col) {
            return false;
        }

            // Arrays must be both null or both present with the same length; elements are then
            // compared pairwise by position, so the same actions in another order are unequal.
            if ((this.failureActions == null && otherCast.failureActions != null) || this.failureActions != null && otherCast.failureActions == null) {
                return false;
            } else if (this.failureActions != null && otherCast.failureActions != null) {
                if ((this.failureActions.length != otherCast.failureActions.length)) {
                    return false;
                }
                for (int i = 0; i < this.failureActions.length; i++) {
                // Both branches call equals on this array's element; the IModel cast does not
                // change which equals runs.
                if(this.failureActions[i] instanceof IModel){
                   if (!((IModel)this.failureActions[i]).equals(otherCast.failureActions[i])) {
                        return false;
                   }
                }else{
                    if(!this.failureActions[i].equals(otherCast.failureActions[i])){
                        return false;
                    }
                }
                }
            }

            if ((this.sucessActions == null && otherCast.sucessActions != null) || this.sucessActions != null && otherCast.sucessActions == null) {
                return false;
            } else if (this.sucessActions != null && otherCast.sucessActions != null) {
                if ((this.sucessActions.length != otherCast.sucessActions.length)) {
                    return false;
                }
                for (int i = 0; i < this.sucessActions.length; i++) {
                if(this.sucessActions[i] instanceof IModel){
                   if (!((IModel)this.sucessActions[i]).equals(otherCast.sucessActions[i])) {
                        return false;
                   }
                }else{
                    if(!this.sucessActions[i].equals(otherCast.sucessActions[i])){
                        return false;
                    }
                }
                }
            }

        if (this.title == null && otherCast.title != null) {
            return false;
        } else if (this.title != null && !this.title.equals(otherCast.title)) {
            return false;
        }

        if (this.icon == null && otherCast.icon != null) {
            return false;
        } else if (this.icon != null && !this.icon.equals(otherCast.icon)) {
            return false;
        }

            // Items follow the same rule: same length, then pairwise equality, so two one-element
            // arrays holding equal items match.
            if ((this.items == null && otherCast.items != null) || this.items != null && otherCast.items == null) {
                return false;
            } else if (this.items != null && otherCast.items != null) {
                if ((this.items.length != otherCast.items.length)) {
                    return false;
                }
                for (int i = 0; i < this.items.length; i++) {
                if(this.items[i] instanceof IModel){
                   if (!((IModel)this.items[i]).equals(otherCast.items[i])) {
                        return false;
                   }
                }else{
                    if(!this.items[i].equals(otherCast.items[i])){
                        return false;
                    }
                }
                }
            }

        if (this.organizationId == null && otherCast.organizationId != null) {
            return false;
        } else if (this.organizationId != null && !this.organizationId.equals(otherCast.organizationId)) {
            return false;
        }

        if (this.localId == null && otherCast.localId != null) {
            return false;
        } else if (this.localId != null && !this.localId.equals(otherCast.localId)) {
            return false;
        }


        // Reached only when every field, including the three arrays, matched.
        return true;
    }


}
