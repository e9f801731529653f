/*
 * Holds a post-data model with an _id and a scope team id, next to the _type tag inherited from
 * AbstractPostData. updateJsonAttributes reads these three fields from parsed input.
 * writeJsonAttributes and primitiveAttributesMap emit them under the same JSON names and skip
 * nulls, and deepCopy and equals cover the same three fields.
 */
package com.tickaroo.apimodel.android;

import com.tickaroo.sharedmodel.IModel;

public class GenerateTickerSummaryPostData extends AbstractPostData implements com.tickaroo.sharedmodel.javamodel.IParsableModel, com.tickaroo.apimodel.IGenerateTickerSummaryPostData  {


    public static final String TypeName = "Tik::ApiModel::GenerateTickerSummaryPostData";

    public GenerateTickerSummaryPostData(){
        _type = TypeName;
    }
    /**
     * The _id read and written by every method in this class is this field, exposed through get_id
     * and set_id.
     */
    protected String _id;
    protected String scopeTeamId;

    public static final long serialVersionUID = 0L;

    @Override
    public String get_id(){
        return this._id;
    }

    @Override
    public void set_id(String _id){
        this._id = _id;
    }

    @Override
    public String getScopeTeamId(){
        return this.scopeTeamId;
    }

    @Override
    public void setScopeTeamId(String scopeTeamId){
        this.scopeTeamId = scopeTeamId;
    }



    /**
     * Applies parsed fields in list order, so a repeated name keeps its last value. Unknown names
     * throw an IOException only when failOnUnknownField is true, and the fields applied before the
     * throw remain set.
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
                case "scope_team_id": {
                    this.scopeTeamId = parsedField.stringValue;
                       break;
                }
                default: {
                    if (failOnUnknownField)
                    {
                        throw new java.io.IOException("Unknown field " + parsedField.name + " on type Tik::ApiModel::GenerateTickerSummaryPostData");
                    }
                }
            }
        }
    }

    /**
     * Writes fields only, so the caller must open and close the surrounding JSON object. A null
     * field is omitted rather than written as JSON null, so a reader sees the key as absent.
     */
    public void writeJsonAttributes(com.fasterxml.jackson.core.JsonGenerator jgen, com.tickaroo.sharedmodel.javamodel.FastJsonParser jsonParser) throws java.io.IOException {
        if (this._type != null)
            jgen.writeStringField("_type", this._type);

        if (this._id != null)
            jgen.writeStringField("_id", this._id);

        if (this.scopeTeamId != null)
            jgen.writeStringField("scope_team_id", this.scopeTeamId);

}
    /**
     * All three fields are strings, so copying their references already yields an independent
     * object.
     */
    @SuppressWarnings("unchecked")
    public <T extends IModel> T deepCopy() {
        GenerateTickerSummaryPostData newObj = new GenerateTickerSummaryPostData();

        newObj.set_type(_type);
        newObj.set_id(_id);
        newObj.setScopeTeamId(scopeTeamId);
        return (T)newObj;
    }
    @Override
    public java.util.Map<String,Object> primitiveAttributesMap(){
        java.util.Map<String, Object> primitiveAttributesMap = new java.util.HashMap();
        if (this._type != null)
            primitiveAttributesMap.put("_type"  , this._type);
        if (this._id != null)
            primitiveAttributesMap.put("_id"  , this._id);
        if (this.scopeTeamId != null)
            primitiveAttributesMap.put("scope_team_id"  , this.scopeTeamId);
        return primitiveAttributesMap;
    }
    /**
     * After accepting any instance of this object's runtime class, compares the three strings
     * null-safely; two objects whose fields are all null are equal.
     */
    @Override
    public boolean equals(final Object obj) {
       if (this == obj) {
           return true;
       }
       if (!(getClass().isInstance(obj))) {
           return false;
       }
       final GenerateTickerSummaryPostData other = (GenerateTickerSummaryPostData)obj;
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
       if(this.scopeTeamId == null && other.scopeTeamId !=null) {
           return false;
       }
       if (this.scopeTeamId != null &&!this.scopeTeamId.equals(other.scopeTeamId)) { 
           return false; 
       }
       else return true;
    }
}
