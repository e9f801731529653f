/*
 * Holds a team-scoped location reference and converts it between JSON and Java. It has the
 * inherited location fields (a more string, a numeric limit, four display flags and a location
 * id), plus a scope team id and a type tag. Parsed fields come in through updateJsonAttributes,
 * writeJsonAttributes and primitiveAttributesMap emit the same keys, and deepCopy and equals cover
 * the same nine fields. The string fields are dropped when null, while the limit and the flags are
 * written without a null check.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.ITeamLocationRef;
import com.tickaroo.apimodel.ITeamScope;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;


public class TeamLocationRef extends LocationRef implements IParsableModel, ITeamLocationRef, ITeamScope {

    public static final long serialVersionUID = 0L;
    public static final String TypeName = "Tik::ApiModel::TeamLocationRef";


    /**
     * Starts with TypeName as its type tag, which a parsed "_type" value can overwrite.
     */
    public TeamLocationRef() {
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



    @Override
    public void updateJsonAttributes(List<ParsedField> parsedFields, boolean strict) throws IOException {
        for (ParsedField field : parsedFields) {
            switch (field.name) {
                case "more": {
                     this.more = field.stringValue;
                    break;
                }
                case "limit": {
                     this.limit = field.intValue;
                    break;
                }
                case "show_follow_button_row": {
                     this.showFollowButtonRow = field.booleanValue;
                    break;
                }
                case "show_media": {
                     this.showMedia = field.booleanValue;
                    break;
                }
                case "show_followers": {
                     this.showFollowers = field.booleanValue;
                    break;
                }
                case "deep_link": {
                     this.deepLink = field.booleanValue;
                    break;
                }
                case "location_id": {
                     this.locationId = field.stringValue;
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
        if(this.more != null){
            jsonGenerator.writeStringField("more", this.more);
        }
        jsonGenerator.writeNumberField("limit", this.limit);
        jsonGenerator.writeBooleanField("show_follow_button_row", this.showFollowButtonRow);
        jsonGenerator.writeBooleanField("show_media", this.showMedia);
        jsonGenerator.writeBooleanField("show_followers", this.showFollowers);
        jsonGenerator.writeBooleanField("deep_link", this.deepLink);
        if(this.locationId != null){
            jsonGenerator.writeStringField("location_id", this.locationId);
        }
        if(this.scopeTeamId != null){
            jsonGenerator.writeStringField("scope_team_id", this.scopeTeamId);
        }

    }

    @Override
    public <T extends com.tickaroo.sharedmodel.IModel> T deepCopy() {
        TeamLocationRef copy = new TeamLocationRef();
        copy.set_type(this._type);
        copy.setMore(this.more);
        copy.setLimit(this.limit);
        copy.setShowFollowButtonRow(this.showFollowButtonRow);
        copy.setShowMedia(this.showMedia);
        copy.setShowFollowers(this.showFollowers);
        copy.setDeepLink(this.deepLink);
        copy.setLocationId(this.locationId);
        copy.setScopeTeamId(this.scopeTeamId);
        return (T)copy;
    }

   @Override
   public Map<String, Object> primitiveAttributesMap() {
      // Keys match the JSON output. Strings appear only when non-null, while the limit and the
      // flags are always added as boxed values, so a lookup of "limit" never misses.
      HashMap<String, Object> res = new HashMap<String, Object>();
       if(this._type != null){
           res.put("_type", this._type);
       }
       if(this.more != null){
           res.put("more", this.more);
       }
          res.put("limit", this.limit);
          res.put("show_follow_button_row", this.showFollowButtonRow);
          res.put("show_media", this.showMedia);
          res.put("show_followers", this.showFollowers);
          res.put("deep_link", this.deepLink);
       if(this.locationId != null){
           res.put("location_id", this.locationId);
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
      // isInstance rejects null and unrelated classes, but it accepts subclasses of this class.
      if (!getClass().isInstance(other))
          return false;
      boolean eq;
      TeamLocationRef otherCasted = (TeamLocationRef)other;

        // The string fields use the null-aware pattern, where eq guards the equals call, while the
        // limit and the flags are compared directly with !=. Fields are checked in output order,
        // and the first difference returns false.
        eq = this._type != null;
        if(this._type == null && otherCasted._type != null) return false;
        if(eq && !this._type.equals(otherCasted._type)) return false;
        eq = this.more != null;
        if(this.more == null && otherCasted.more != null) return false;
        if(eq && !this.more.equals(otherCasted.more)) return false;
      if(this.limit != otherCasted.limit) return false;
      if(this.showFollowButtonRow != otherCasted.showFollowButtonRow) return false;
      if(this.showMedia != otherCasted.showMedia) return false;
      if(this.showFollowers != otherCasted.showFollowers) return false;
      if(this.deepLink != otherCasted.deepLink) return false;
        eq = this.locationId != null;
        if(this.locationId == null && otherCasted.locationId != null) return false;
        if(eq && !this.locationId.equals(otherCasted.locationId)) return false;
        eq = this.scopeTeamId != null;
        if(this.scopeTeamId == null && otherCasted.scopeTeamId != null) return false;
        if(eq && !this.scopeTeamId.equals(otherCasted.scopeTeamId)) return false;
      return true;

   }


}
