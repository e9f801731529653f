/*
 * Holds a team-scoped player reference and converts it between JSON and Java. It has the inherited
 * player id, plus a scope team id, a team id and a type tag. updateJsonAttributes fills all four
 * from parsed fields, and writeJsonAttributes and primitiveAttributesMap emit the same keys in the
 * same order. deepCopy and equals cover the same fields, so an added field has to go into each
 * method.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.ITeamPlayerRef;
import com.tickaroo.apimodel.ITeamScope;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;


public class TeamPlayerRef extends PlayerRef implements IParsableModel, ITeamPlayerRef, ITeamScope {

    public static final long serialVersionUID = 0L;
    public static final String TypeName = "Tik::ApiModel::TeamPlayerRef";


    /**
     * TypeName is the default type tag, and a parsed "_type" replaces it.
     */
    public TeamPlayerRef() {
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


    /**
     * Kept separate from scopeTeamId under its own "team_id" key; nothing here requires the two
     * values to match.
     */
    protected String teamId;

    @Override
    public String getTeamId() {
        return teamId;
    }

    @Override
    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }



    @Override
    public void updateJsonAttributes(List<ParsedField> parsedFields, boolean strict) throws IOException {
        for (ParsedField field : parsedFields) {
            switch (field.name) {
                case "player_id": {
                     this.playerId = field.stringValue;
                    break;
                }
                case "scope_team_id": {
                     this.scopeTeamId = field.stringValue;
                    break;
                }
                case "team_id": {
                     this.teamId = field.stringValue;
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
        if(this.playerId != null){
            jsonGenerator.writeStringField("player_id", this.playerId);
        }
        if(this.scopeTeamId != null){
            jsonGenerator.writeStringField("scope_team_id", this.scopeTeamId);
        }
        if(this.teamId != null){
            jsonGenerator.writeStringField("team_id", this.teamId);
        }

    }

    @Override
    public <T extends com.tickaroo.sharedmodel.IModel> T deepCopy() {
        TeamPlayerRef copy = new TeamPlayerRef();
        copy.set_type(this._type);
        copy.setPlayerId(this.playerId);
        copy.setScopeTeamId(this.scopeTeamId);
        copy.setTeamId(this.teamId);
        return (T)copy;
    }

   @Override
   public Map<String, Object> primitiveAttributesMap() {
      // Null fields are left out of the new map, so it has the same keys as the JSON output.
      HashMap<String, Object> res = new HashMap<String, Object>();
       if(this._type != null){
           res.put("_type", this._type);
       }
       if(this.playerId != null){
           res.put("player_id", this.playerId);
       }
       if(this.scopeTeamId != null){
           res.put("scope_team_id", this.scopeTeamId);
       }
       if(this.teamId != null){
           res.put("team_id", this.teamId);
       }

       return res;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other)
          return true;
      if (!getClass().isInstance(other))
          return false;
      boolean eq;
      TeamPlayerRef otherCasted = (TeamPlayerRef)other;

        // Compares each field in a null-aware way: eq guards equals against a null receiver, and a
        // null here with a value there fails the middle test. A subclass instance that passes
        // isInstance is compared on these four fields only.
        eq = this._type != null;
        if(this._type == null && otherCasted._type != null) return false;
        if(eq && !this._type.equals(otherCasted._type)) return false;
        eq = this.playerId != null;
        if(this.playerId == null && otherCasted.playerId != null) return false;
        if(eq && !this.playerId.equals(otherCasted.playerId)) return false;
        eq = this.scopeTeamId != null;
        if(this.scopeTeamId == null && otherCasted.scopeTeamId != null) return false;
        if(eq && !this.scopeTeamId.equals(otherCasted.scopeTeamId)) return false;
        eq = this.teamId != null;
        if(this.teamId == null && otherCasted.teamId != null) return false;
        if(eq && !this.teamId.equals(otherCasted.teamId)) return false;
      return true;

   }


}
