/*
 * Holds an action model with a url, on top of attributes inherited from AbstractAction, including
 * two arrays of further actions under the JSON names "failure_actions" and "sucess_actions". These
 * arrays are filled from parsed lists and written through the shared parser's serializeArray.
 * deepCopy copies them shallowly, equals compares them element by element, and
 * primitiveAttributesMap turns them into lists. The other fields follow the same parse, write,
 * map, copy and compare pattern as the rest of the model.
 */
package com.tickaroo.apimodel.android;

import com.tickaroo.sharedmodel.IModel;

public class GetAction extends AbstractAction implements com.tickaroo.sharedmodel.javamodel.IParsableModel, com.tickaroo.apimodel.IGetAction  {


    public static final String TypeName = "Tik::ApiModel::GetAction";

    public GetAction(){
        _type = TypeName;
    }
    protected String url;

    public static final long serialVersionUID = 0L;

    @Override
    public String getUrl(){
        return this.url;
    }

    @Override
    public void setUrl(String url){
        this.url = url;
    }



    /**
     * Applies parsed fields in list order, so a repeated name keeps its last value. Unknown names
     * throw an IOException only when failOnUnknownField is true, and the fields set before the
     * throw stay set.
     */
    public void updateJsonAttributes(java.util.List<com.tickaroo.sharedmodel.javamodel.ParsedField> parsedFields, boolean failOnUnknownField) throws java.io.IOException {
        for(com.tickaroo.sharedmodel.javamodel.ParsedField parsedField : parsedFields){
            switch (parsedField.name) {
                case "_type": {
                    this._type = parsedField.stringValue;
                       break;
                }
                case "_id": {
                    this._id = parsedField.stringValue;
                       break;
                }
                case "_delete": {
                    this._delete = parsedField.booleanValue;
                       break;
                }
                case "_sort": {
                    this._sort = parsedField.stringValue;
                       break;
                }
                case "_group": {
                    this._group = parsedField.stringValue;
                       break;
                }
                case "_col": {
                    this._col = parsedField.intValue;
                       break;
                }
                case "failure_actions": {
                    // The array is sized exactly to the list, so toArray fills this same array in
                    // place. An element that is not an IAbstractAction makes toArray throw
                    // ArrayStoreException. An empty list gives an empty array, not null.
                    this.failureActions =  new com.tickaroo.apimodel.IAbstractAction[parsedField.listValue.size()];
                    parsedField.listValue.toArray(this.failureActions);
                       break;
                }
                case "sucess_actions": {
                    this.sucessActions =  new com.tickaroo.apimodel.IAbstractAction[parsedField.listValue.size()];
                    parsedField.listValue.toArray(this.sucessActions);
                       break;
                }
                case "url": {
                    this.url = parsedField.stringValue;
                       break;
                }
                default: {
                    if (failOnUnknownField)
                    {
                        throw new java.io.IOException("Unknown field " + parsedField.name + " on type Tik::ApiModel::GetAction");
                    }
                }
            }
        }
    }

    /**
     * Writes fields only, so the caller owns the object start and end. A null array is skipped,
     * but an empty one is still written as an empty JSON array, unlike in primitiveAttributesMap.
     */
    public void writeJsonAttributes(com.fasterxml.jackson.core.JsonGenerator jgen, com.tickaroo.sharedmodel.javamodel.FastJsonParser jsonParser) throws java.io.IOException {
        if (this._type != null)
            jgen.writeStringField("_type", this._type);
        if (this._id != null)
            jgen.writeStringField("_id", this._id);
        jgen.writeBooleanField("_delete", this._delete);
        if (this._sort != null)
            jgen.writeStringField("_sort", this._sort);
        if (this._group != null)
            jgen.writeStringField("_group", this._group);
        jgen.writeNumberField("_col", this._col);
        if (this.failureActions != null)
        {
            jgen.writeFieldName("failure_actions");
            // Each element is serialized by the shared parser, so each action's own type decides
            // its JSON shape.
            jsonParser.serializeArray(jgen, this.failureActions);
        }
        if (this.sucessActions != null)
        {
            jgen.writeFieldName("sucess_actions");
            jsonParser.serializeArray(jgen, this.sucessActions);
        }
        if (this.url != null)
            jgen.writeStringField("url", this.url);

}
    /**
     * The arrays are new, but their elements are the same action objects as in the original.
     * Changing an action through the copy therefore changes the original; only replacing or
     * reordering entries in the copy's arrays stays local.
     */
    @SuppressWarnings("unchecked")
    public <T extends IModel> T deepCopy() {
        GetAction newObj = new GetAction();

        newObj.set_type(_type);
        newObj.set_id(_id);
        newObj.set_delete(_delete);
        newObj.set_sort(_sort);
        newObj.set_group(_group);
        newObj.set_col(_col);
        if (failureActions != null) {
            com.tickaroo.apimodel.IAbstractAction[] failureActionsCopy = new com.tickaroo.apimodel.IAbstractAction[failureActions.length];
            for (int i = 0; i < failureActions.length; i++) {
                failureActionsCopy[i] = failureActions[i];
            }
            newObj.setFailureActions(failureActionsCopy);
        }
        if (sucessActions != null) {
            com.tickaroo.apimodel.IAbstractAction[] sucessActionsCopy = new com.tickaroo.apimodel.IAbstractAction[sucessActions.length];
            for (int i = 0; i < sucessActions.length; i++) {
                sucessActionsCopy[i] = sucessActions[i];
            }
            newObj.setSucessActions(sucessActionsCopy);
        }
        newObj.setUrl(url);
        return (T)newObj;
    }
    @Override
    public java.util.Map<String,Object> primitiveAttributesMap(){
        java.util.Map<String, Object> primitiveAttributesMap = new java.util.HashMap();
        if (this._type != null)
            primitiveAttributesMap.put("_type"  , this._type);
        if (this._id != null)
            primitiveAttributesMap.put("_id"  , this._id);
        primitiveAttributesMap.put("_delete"  , new Boolean(this._delete));
        if (this._sort != null)
            primitiveAttributesMap.put("_sort"  , this._sort);
        if (this._group != null)
            primitiveAttributesMap.put("_group"  , this._group);
        primitiveAttributesMap.put("_col"  , new Integer(this._col));
        // Only non-empty arrays enter the map, so a null array and an empty one both leave the key
        // out. Elements go in as the action objects themselves and are not converted to nested
        // maps.
        if(this.failureActions != null && this.failureActions.length > 0) {
            java.util.List<Object> failureActionsList = new java.util.ArrayList<>(this.failureActions.length);
            for(int _failureActionsIndex=0; _failureActionsIndex < this.failureActions.length; _failureActionsIndex++) {
                failureActionsList.add(this.failureActions[_failureActionsIndex]);
            }
            primitiveAttributesMap.put("failure_actions"  ,failureActionsList);
        }
        if(this.sucessActions != null && this.sucessActions.length > 0) {
            java.util.List<Object> sucessActionsList = new java.util.ArrayList<>(this.sucessActions.length);
            for(int _sucessActionsIndex=0; _sucessActionsIndex < this.sucessActions.length; _sucessActionsIndex++) {
                sucessActionsList.add(this.sucessActions[_sucessActionsIndex]);
            }
            primitiveAttributesMap.put("sucess_actions"  ,sucessActionsList);
        }
        if (this.url != null)
            primitiveAttributesMap.put("url"  , this.url);
        return primitiveAttributesMap;
    }
    /**
     * Accepts any instance of this object's runtime class, then compares the fields in order.
     * Arrays are compared by presence, then by length, then element by element, so [a, b] and [b,
     * a] are unequal.
     */
    @Override
    public boolean equals(final Object obj) {
       if (this == obj) {
           return true;
       }
       if (!(getClass().isInstance(obj))) {
           return false;
       }
       final GetAction other = (GetAction)obj;
       if(this._type == null && other._type !=null) {
           return false;
       }
       if (this._type != null &&!this._type.equals(other._type)) { 
           return false; 
       }
       if(this._id == null && other._id !=null) {
           return false;
       }
       if (this._id != null &&!this._id.equals(other._id)) { 
           return false; 
       }
       if(this._delete != other._delete) {
           return false;
       }
       if(this._sort == null && other._sort !=null) {
           return false;
       }
       if (this._sort != null &&!this._sort.equals(other._sort)) { 
           return false; 
       }
       if(this._group == null && other._group !=null) {
           return false;
       }
       if (this._group != null &&!this._group.equals(other._group)) { 
           return false; 
       }
       if(this._col != other._col) {
           return false;
       }
        if ((this.failureActions == null && other.failureActions != null) ||
        (this.failureActions != null && other.failureActions == null)) 
        {
            return false;
        }
        if (this.failureActions != null && other.failureActions != null) 
        {
            if (this.failureActions.length != other.failureActions.length) { 
                return false; 
            }
            for(int failureActionsIndex = 0; failureActionsIndex < this.failureActions.length; failureActionsIndex++) {
               Object mine = this.failureActions[failureActionsIndex];
                Object others = other.failureActions[failureActionsIndex];
                // Either branch ends in the element's own equals; the IModel cast only selects the
                // type the call is made through.
                if (mine instanceof com.tickaroo.sharedmodel.IModel) {
                    if (!((com.tickaroo.sharedmodel.IModel)mine).equals(others)) { 
                        return false; 
                    }
                }
                else {
                    if (!mine.equals(others)) { 
                        return false; 
                    }
                }
            }
        }
        if ((this.sucessActions == null && other.sucessActions != null) ||
        (this.sucessActions != null && other.sucessActions == null)) 
        {
            return false;
        }
        if (this.sucessActions != null && other.sucessActions != null) 
        {
            if (this.sucessActions.length != other.sucessActions.length) { 
                return false; 
            }
            for(int sucessActionsIndex = 0; sucessActionsIndex < this.sucessActions.length; sucessActionsIndex++) {
               Object mine = this.sucessActions[sucessActionsIndex];
                Object others = other.sucessActions[sucessActionsIndex];
                if (mine instanceof com.tickaroo.sharedmodel.IModel) {
                    if (!((com.tickaroo.sharedmodel.IModel)mine).equals(others)) { 
                        return false; 
                    }
                }
                else {
                    if (!mine.equals(others)) { 
                        return false; 
                    }
                }
            }
        }
       // Getting past this null-safe url comparison means every field matched, so the method
       // returns true.
       if(this.url == null && other.url !=null) {
           return false;
       }
       if (this.url != null &&!this.url.equals(other.url)) { 
           return false; 
       }
       else return true;
    }
}
