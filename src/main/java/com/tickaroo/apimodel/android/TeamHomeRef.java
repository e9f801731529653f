/*
 * Holds a team-scoped home reference and converts it between JSON and Java; it carries a
 * navigation id, a scope team id and a type tag. updateJsonAttributes fills the fields from values
 * that are already parsed. writeJsonAttributes and primitiveAttributesMap emit them under the same
 * JSON keys, and deepCopy and equals cover the same three fields, so a new field has to be added
 * to each of them.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.INavigateable;
import com.tickaroo.apimodel.ITeamHomeRef;
import com.tickaroo.apimodel.ITeamScope;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;


public class TeamHomeRef extends HomeRef implements IParsableModel, ITeamHomeRef, INavigateable, ITeamScope {

    public static final long serialVersionUID = 0L;
    public static final String TypeName = "Tik::ApiModel::TeamHomeRef";


    /**
     * A fresh instance carries TypeName as its type tag, so it serializes with that tag until a
     * parsed "_type" value replaces it.
     */
    public TeamHomeRef() {
        this._type = TypeName;
    }

    protected String navigationId;

    @Override
    public String getNavigationId() {
        return navigationId;
    }

    @Override
    public void setNavigationId(String navigationId) {
        this.navigationId = navigationId;
    }


    protected String scopeTeamId;

    @Override
    public String getScopeTeamId() {
        return scopeTeamId;
    }

    @Override
    public void setScopeTeamId(String scopeTeamId) {
        this.scopeTeamId = scopeTeamId;
    }



    @Override
    public void updateJsonAttributes(List<ParsedField> parsedFields, boolean strict) throws IOException {
        for (ParsedField field : parsedFields) {
            switch (field.name) {
                case "navigation_id": {
                     this.navigationId = field.stringValue;
                    break;
                }
                case "scope_team_id": {
                     this.scopeTeamId = field.stringValue;
                    break;
                }
                case "_type": {
                     this._type = field.stringValue;
                    break;
                }
                default:
                   if(strict)   throw new IOException("Unknown field "+field.name+" on type "+TypeName);
            }
        }
    }

    @Override
    public void writeJsonAttributes(JsonGenerator jsonGenerator, FastJsonParser fastJsonParser) throws IOException {

        if(this._type != null){
            jsonGenerator.writeStringField("_type", this._type);
        }
        if(this.navigationId != null){
            jsonGenerator.writeStringField("navigation_id", this.navigationId);
        }
        if(this.scopeTeamId != null){
            jsonGenerator.writeStringField("scope_team_id", this.scopeTeamId);
        }

    }

    @Override
    public <T extends com.tickaroo.sharedmodel.IModel> T deepCopy() {
        TeamHomeRef copy = new TeamHomeRef();
        copy.set_type(this._type);
        copy.setNavigationId(this.navigationId);
        copy.setScopeTeamId(this.scopeTeamId);
        return (T)copy;
    }

   @Override
   public Map<String, Object> primitiveAttributesMap() {
      // A null field is absent from the new map rather than mapped to null, so containsKey
      // separates set from unset fields.
      HashMap<String, Object> res = new HashMap<String, Object>();
       if(this._type != null){
           res.put("_type", this._type);
       }
       if(this.navigationId != null){
           res.put("navigation_id", this.navigationId);
       }
       if(this.scopeTeamId != null){
           res.put("scope_team_id", this.scopeTeamId);
       }

       return res;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other)
          return true;
      // isInstance is false for null, so equals(null) returns false without a separate check.
      if (!getClass().isInstance(other))
          return false;
      boolean eq;
      TeamHomeRef otherCasted = (TeamHomeRef)other;

        // eq marks this side as non-null. Two nulls match, and null against a value fails the
        // first test. A value against null fails through equals: for example, navigationId "a"
        // versus null fails the third test.
        eq = this._type != null;
        if(this._type == null && otherCasted._type != null) return false;
        if(eq && !this._type.equals(otherCasted._type)) return false;
        eq = this.navigationId != null;
        if(this.navigationId == null && otherCasted.navigationId != null) return false;
        if(eq && !this.navigationId.equals(otherCasted.navigationId)) return false;
        eq = this.scopeTeamId != null;
        if(this.scopeTeamId == null && otherCasted.scopeTeamId != null) return false;
        if(eq && !this.scopeTeamId.equals(otherCasted.scopeTeamId)) return false;
      return true;

   }


}
