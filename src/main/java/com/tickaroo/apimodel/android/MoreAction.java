/*
 * Holds a user action that carries a url, a nested reference, an automatic flag, a target group
 * and a load-more row, alongside failure and success action arrays. It converts these to and from
 * JSON and to a flat map. updateJsonAttributes reads fields by their snake_case wire keys, and
 * writeJsonAttributes and primitiveAttributesMap reuse the same keys, so parsed, written and
 * mapped forms line up. deepCopy and equals cover the same fields, so a new field has to be added
 * to every one of these methods.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractAction;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.ILoadMoreRow;
import com.tickaroo.apimodel.IMoreAction;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MoreAction extends UserAction implements IParsableModel, IMoreAction {


    /**
     * The constructor assigns this tag to _type; the unknown-field error message repeats the text
     * literally.
     */
    public static final String TypeName = "Tik::ApiModel::MoreAction";
    public static final long serialVersionUID = 0L;


    /**
     * Uses the wire key "url". When null, the key is left out of both the JSON output and the
     * attribute map.
     */
    protected String url; 

    @Override
    public String getUrl() {
        return url; 
    }

    @Override
    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Uses the wire key "deep_ref". It is cast from the parsed object value, so a parsed object of
     * another type throws ClassCastException during parsing.
     */
    protected IAbstractRef deepRef; 

    @Override
    public IAbstractRef getDeepRef() {
        return deepRef; 
    }

    @Override
    public void setDeepRef(IAbstractRef deepRef) {
        this.deepRef = deepRef;
    }

    /**
     * A primitive, so it reads false until parsed or set, and it is always written and mapped.
     */
    protected boolean automatic; 

    @Override
    public boolean getAutomatic() {
        return automatic; 
    }

    @Override
    public void setAutomatic(boolean automatic) {
        this.automatic = automatic;
    }

    /**
     * Uses the wire key "target_group"; a null value is omitted on output.
     */
    protected String targetGroup; 

    @Override
    public String getTargetGroup() {
        return targetGroup; 
    }

    @Override
    public void setTargetGroup(String targetGroup) {
        this.targetGroup = targetGroup;
    }

    /**
     * Uses the wire key "item". It is cast to ILoadMoreRow on parse and written through the
     * encoder as a nested object.
     */
    protected ILoadMoreRow item; 

    @Override
    public ILoadMoreRow getItem() {
        return item; 
    }

    @Override
    public void setItem(ILoadMoreRow item) {
        this.item = item;
    }


    /**
     * Presets _type so an action built in code serialises with its type tag without a parsed _type
     * field.
     */
    public MoreAction() {

         this._type = TypeName;
    }

    /**
     * Fields are applied in list order, and later duplicates overwrite earlier ones. Keys not
     * listed keep their current values. With failOnUnknown set, the first unknown name throws
     * after earlier fields have already been assigned. Otherwise unknown names are ignored.
     */
    @Override
    public void updateJsonAttributes(final List<ParsedField> fields,final boolean failOnUnknown) throws IOException {

        for (final ParsedField field : fields) {
            switch (field.name) {
                case "_type":
                    this._type = field.stringValue;
                    break;
                case "_id":
                    this._id = field.stringValue;
                    break;
                case "_delete":
                    this._delete = field.booleanValue;
                    break;
                case "_sort":
                    this._sort = field.stringValue;
                    break;
                case "_group":
                    this._group = field.stringValue;
                    break;
                case "_col":
                    this._col = field.intValue;
                    break;
                case "failure_actions":
                    // Each action array is sized to its list so toArray fills it in place. For
                    // example, a list of 2 yields indices 0 and 1. Elements of another type raise
                    // ArrayStoreException.
                    this.failureActions = new IAbstractAction[field.listValue.size()];
                     field.listValue.toArray(this.failureActions);
                    break;
                case "sucess_actions":
                    this.sucessActions = new IAbstractAction[field.listValue.size()];
                     field.listValue.toArray(this.sucessActions);
                    break;
                case "url":
                    this.url = field.stringValue;
                    break;
                case "deep_ref":
                    this.deepRef = (IAbstractRef) field.objectValue;
                    break;
                case "automatic":
                    this.automatic = field.booleanValue;
                    break;
                case "target_group":
                    this.targetGroup = field.stringValue;
                    break;
                case "item":
                    this.item = (ILoadMoreRow) field.objectValue;
                    break;
                default:
                     if (failOnUnknown) {
                         throw new IOException("Unknown field " + field.name + " on type Tik::ApiModel::MoreAction");
                     }
            }
        } 
    }


    /**
     * Primitives _delete, _col and automatic are always written. An empty action array is not
     * null, so its key is still written here, even though primitiveAttributesMap omits it.
     */
    @Override
    public void writeJsonAttributes(final JsonGenerator g, final FastJsonParser encoder) throws IOException {
		
        if (this._type != null) {
            g.writeStringField("_type", this._type);
        }
        if (this._id != null) {
            g.writeStringField("_id", this._id);
        }
        g.writeBooleanField("_delete", this._delete);
        if (this._sort != null) {
            g.writeStringField("_sort", this._sort);
        }
        if (this._group != null) {
            g.writeStringField("_group", this._group);
        }
        g.writeNumberField("_col", this._col);
        if (this.failureActions != null) {
            g.writeFieldName("failure_actions");
            encoder.serializeArray(g, this.failureActions);
        }
        if (this.sucessActions != null) {
            g.writeFieldName("sucess_actions");
            encoder.serializeArray(g, this.sucessActions);
        }
        if (this.url != null) {
            g.writeStringField("url", this.url);
        }
        if (this.deepRef != null) {
            g.writeFieldName("deep_ref");
            encoder.serializeObject(g,this.deepRef);
        }
        g.writeBooleanField("automatic", this.automatic);
        if (this.targetGroup != null) {
            g.writeStringField("target_group", this.targetGroup);
        }
        if (this.item != null) {
            g.writeFieldName("item");
            encoder.serializeObject(g,this.item);
        }
    }


   /**
    * Strings and primitives are assigned as is. The action arrays are rebuilt, but their elements
    * are shared with the original.
    */
   @Override
    public <T extends IModel> T deepCopy() {

        MoreAction c = new MoreAction();
        c.set_type(this._type);
        c.set_id(this._id);
        c.set_delete(this._delete);
        c.set_sort(this._sort);
        c.set_group(this._group);
        c.set_col(this._col);
        // The new array lets the copy's slots be replaced without affecting this action's array.
        if (this.failureActions != null) {
            IAbstractAction[] list = new IAbstractAction[this.failureActions.length];

            for (int i = 0; i < this.failureActions.length; i++) {
                   list[i] = this.failureActions[i];
            }
            c.setFailureActions(list);
        }
        if (this.sucessActions != null) {
            IAbstractAction[] list = new IAbstractAction[this.sucessActions.length];

            for (int i = 0; i < this.sucessActions.length; i++) {
                   list[i] = this.sucessActions[i];
            }
            c.setSucessActions(list);
        }
        c.setUrl(this.url);
        // deepRef and item are copied through their own deepCopy when they are IModel instances,
        // so nested changes on the copy do not reach the original.
        if(this.deepRef != null) {
            Object tmpRef = this.deepRef;
            if ( tmpRef instanceof IModel) 
            {                c.setDeepRef((IAbstractRef) ((IModel)tmpRef).deepCopy());
            }
        }
        c.setAutomatic(this.automatic);
        c.setTargetGroup(this.targetGroup);
        if(this.item != null) {
            Object tmpRef = this.item;
            if ( tmpRef instanceof IModel) 
            {                c.setItem((ILoadMoreRow) ((IModel)tmpRef).deepCopy());
            }
        }
        return (T)c; 
   }

   /**
    * Keys are the wire names. Nulls are omitted, primitives are boxed and always present, and
    * deepRef and item become nested maps.
    */
   @Override
   public Map<String, Object> primitiveAttributesMap() {
            Map<String, Object> oldCopyToMap = new HashMap<>();

            if(_type != null) {
            oldCopyToMap.put("_type",_type);
            }
            if(_id != null) {
            oldCopyToMap.put("_id",_id);
            }
            oldCopyToMap.put("_delete",new Boolean(_delete));
            if(_sort != null) {
            oldCopyToMap.put("_sort",_sort);
            }
            if(_group != null) {
            oldCopyToMap.put("_group",_group);
            }
            oldCopyToMap.put("_col",new Integer(_col));
            // A zero-length array is omitted like a null one. A non-empty array becomes a list of
            // the action objects themselves, not of their maps.
            if(failureActions != null && failureActions.length > 0) {
                ArrayList list = new ArrayList();
            for (int i1 = 0; i1 < this.failureActions.length; i1++) {
                list.add(this.failureActions[i1]);
            }
            oldCopyToMap.put("failure_actions", list);
            }
            if(sucessActions != null && sucessActions.length > 0) {
                ArrayList list = new ArrayList();
            for (int i1 = 0; i1 < this.sucessActions.length; i1++) {
                list.add(this.sucessActions[i1]);
            }
            oldCopyToMap.put("sucess_actions", list);
            }
            if(url != null) {
            oldCopyToMap.put("url",url);
            }
            // Nested references are flattened through their own primitiveAttributesMap, so the
            // result holds maps inside maps.
            if(deepRef != null) {
                oldCopyToMap.put("deep_ref",deepRef.primitiveAttributesMap());
            }
            oldCopyToMap.put("automatic",new Boolean(automatic));
            if(targetGroup != null) {
            oldCopyToMap.put("target_group",targetGroup);
            }
            if(item != null) {
                oldCopyToMap.put("item",item.primitiveAttributesMap());
            }
            return oldCopyToMap;
   }

   /**
    * Returns at the first differing field. isInstance lets subclasses of MoreAction match, and a
    * null obj yields false.
    */
   @Override
   public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }

        if (!getClass().isInstance(obj)) {
            return false;
        }

        MoreAction that = (MoreAction) obj;

        if (this._type == null && that._type != null) {
            return false;
        }
        if (this._type != null && !this._type.equals(that._type)) {
            return false;
        }
        if (this._id == null && that._id != null) {
            return false;
        }
        if (this._id != null && !this._id.equals(that._id)) {
            return false;
        }
        if (!(this._delete == that._delete)) {
            return false;
        }
        if (this._sort == null && that._sort != null) {
            return false;
        }
        if (this._sort != null && !this._sort.equals(that._sort)) {
            return false;
        }
        if (this._group == null && that._group != null) {
            return false;
        }
        if (this._group != null && !this._group.equals(that._group)) {
            return false;
        }
        if (!(this._col == that._col)) {
            return false;
        }
        // Both arrays null counts as equal. Otherwise lengths must match and elements are compared
        // by position, so reordered actions are unequal.
        if (this.failureActions == null && that.failureActions != null) {
            return false;
        }
        if (this.failureActions != null && that.failureActions == null) {
            return false;
        }
        if (this.failureActions != null && that.failureActions != null) {
            if (this.failureActions.length != that.failureActions.length ) {
                return false;
            }
            for (int i = 0; i < this.failureActions.length; i++) {
                 if (this.failureActions[i] instanceof IModel) {
                     if (!((IModel)this.failureActions[i]).equals(that.failureActions[i])) {
                         return false;
                     }
                 } else if (!this.failureActions[i].equals(that.failureActions[i])) {
                     return false;
                 }
            }
        }
        if (this.sucessActions == null && that.sucessActions != null) {
            return false;
        }
        if (this.sucessActions != null && that.sucessActions == null) {
            return false;
        }
        if (this.sucessActions != null && that.sucessActions != null) {
            if (this.sucessActions.length != that.sucessActions.length ) {
                return false;
            }
            for (int i = 0; i < this.sucessActions.length; i++) {
                 if (this.sucessActions[i] instanceof IModel) {
                     if (!((IModel)this.sucessActions[i]).equals(that.sucessActions[i])) {
                         return false;
                     }
                 } else if (!this.sucessActions[i].equals(that.sucessActions[i])) {
                     return false;
                 }
            }
        }
        if (this.url == null && that.url != null) {
            return false;
        }
        if (this.url != null && !this.url.equals(that.url)) {
            return false;
        }
        // deepRef and item are compared through their own equals. Matching content therefore
        // depends on how those types define equality.
        if (this.deepRef == null && that.deepRef != null) {
            return false;
        }
        if (this.deepRef != null && !this.deepRef.equals(that.deepRef)) {
            return false;
        }
        if (!(this.automatic == that.automatic)) {
            return false;
        }
        if (this.targetGroup == null && that.targetGroup != null) {
            return false;
        }
        if (this.targetGroup != null && !this.targetGroup.equals(that.targetGroup)) {
            return false;
        }
        if (this.item == null && that.item != null) {
            return false;
        }
        if (this.item != null && !this.item.equals(that.item)) {
            return false;
        }
        return true;
    }
}
