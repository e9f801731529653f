/*
 * Holds an edit reference for one player within a team scope and converts it between JSON and
 * Java; it has a scope team id, a player id and a type tag. updateJsonAttributes reads parsed
 * fields, and writeJsonAttributes and primitiveAttributesMap emit the same three keys. deepCopy
 * and equals cover the same fields, so the key set has to stay in step across all of them.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.ITeamPlayerEditRef;
import com.tickaroo.apimodel.ITeamScope;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;


public class TeamPlayerEditRef extends AbstractEditRef implements IParsableModel, ITeamPlayerEditRef, ITeamScope {

    public static final long serialVersionUID = 0L;
    public static final String TypeName = "Tik::ApiModel::TeamPlayerEditRef";


    /**
     * The type tag defaults to TypeName, so an instance that was never parsed still writes a
     * "_type" entry.
     */
    public TeamPlayerEditRef() {
        this._type = TypeName;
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


    protected String playerId;

    @Override
    public String getPlayerId() {
        return playerId;
    }

    @Override
    public void setPlayerId(String playerId) {
        this.playerId = playerId;
    }



    @Override
    public void updateJsonAttributes(List<ParsedField> parsedFields, boolean strict) throws IOException {
        for (ParsedField field : parsedFields) {
            switch (field.name) {
                case "scope_team_id": {
                     this.scopeTeamId = field.stringValue;
                    break;
                }
                case "player_id": {
                     this.playerId = field.stringValue;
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
        if(this.scopeTeamId != null){
            jsonGenerator.writeStringField("scope_team_id", this.scopeTeamId);
        }
        if(this.playerId != null){
            jsonGenerator.writeStringField("player_id", this.playerId);
        }

    }

    @Override
    public <T extends com.tickaroo.sharedmodel.IModel> T deepCopy() {
        TeamPlayerEditRef copy = new TeamPlayerEditRef();
        copy.set_type(this._type);
        copy.setScopeTeamId(this.scopeTeamId);
        copy.setPlayerId(this.playerId);
        return (T)copy;
    }

   @Override
   public Map<String, Object> primitiveAttributesMap() {
      // Builds a new map on each call, and a key is absent when its field is null.
      HashMap<String, Object> res = new HashMap<String, Object>();
       if(this._type != null){
           res.put("_type", this._type);
       }
       if(this.scopeTeamId != null){
           res.put("scope_team_id", this.scopeTeamId);
       }
       if(this.playerId != null){
           res.put("player_id", this.playerId);
       }

       return res;
   }

   @Override
   public boolean equals(Object other) {
      // The same-reference check is the fast path; isInstance then rejects null. Each pair of
      // fields matches only when both are null or both are equal.
      if (this == other)
          return true;
      if (!getClass().isInstance(other))
          return false;
      boolean eq;
      TeamPlayerEditRef otherCasted = (TeamPlayerEditRef)other;

        eq = this._type != null;
        if(this._type == null && otherCasted._type != null) return false;
        if(eq && !this._type.equals(otherCasted._type)) return false;
        eq = this.scopeTeamId != null;
        if(this.scopeTeamId == null && otherCasted.scopeTeamId != null) return false;
        if(eq && !this.scopeTeamId.equals(otherCasted.scopeTeamId)) return false;
        eq = this.playerId != null;
        if(this.playerId == null && otherCasted.playerId != null) return false;
        if(eq && !this.playerId.equals(otherCasted.playerId)) return false;
      return true;

   }


}
