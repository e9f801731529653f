/*
 * Holds a reference that pairs a scope team id with a team id, plus the inherited _type, and
 * converts it between parsed JSON fields, JSON output, a map of plain values and copies. The keys
 * scope_team_id and team_id must match across updateJsonAttributes, writeJsonAttributes and
 * primitiveAttributesMap. A new field has to be added to those three methods as well as to
 * deepCopy and equals.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.ITeamAboutUsRef;
import com.tickaroo.apimodel.ITeamScope;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TeamAboutUsRef extends AbstractProfileRef implements IParsableModel, ITeamAboutUsRef, ITeamScope  {
    
    public static final String TypeName = "Tik::ApiModel::TeamAboutUsRef";
    
    public static final long serialVersionUID = 0;
    
    protected String scopeTeamId;
    
    protected String teamId;
    
    public TeamAboutUsRef() {
        super();
        // New instances start tagged with TypeName; a parsed _type field overwrites it.
        this._type = TypeName;
    }

    @Override
    public String getScopeTeamId() {
        return scopeTeamId;
    }
    
    @Override
    public void setScopeTeamId(String val) {
        this.scopeTeamId = val;
    }
    
    @Override
    public String getTeamId() {
        return teamId;
    }
    
    @Override
    public void setTeamId(String val) {
        this.teamId = val;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void updateJsonAttributes(List<ParsedField> fields, boolean failOnUnknownField)throws IOException {
        // Only _type, scope_team_id and team_id are recognised here; any other key, _id included,
        // counts as unknown and throws when failOnUnknownField is set.
        for (ParsedField field : fields) {
            switch(field.name) {
            case "_type":
                _type = field.stringValue;
                break;
            case "scope_team_id":
                scopeTeamId = field.stringValue;
                break;
            case "team_id":
                teamId = field.stringValue;
                break;
            default:
                if(failOnUnknownField) {
                    throw new IOException("Unknown field " + field.name + " on type " + TypeName);
                }
            }
        }
    }

    @Override
    public void writeJsonAttributes(JsonGenerator generator, FastJsonParser jsonParser) throws IOException {
        // Null fields are skipped, so a field that was never set produces no JSON property.
        if(_type != null) {
            generator.writeStringField("_type", _type);
        }
        
        if(scopeTeamId != null) {
            generator.writeStringField("scope_team_id", scopeTeamId);
        }
        
        if (teamId != null) {
            generator.writeStringField("team_id", teamId);
        }
    }
    
    @SuppressWarnings("unchecked")
    @Override
    public <T extends IModel> T deepCopy() {
        // Both ids are Strings, so handing the same references to the copy still gives it values
        // that cannot be changed through this object.
        TeamAboutUsRef objectCopy = new TeamAboutUsRef();
        
        objectCopy.set_type(this._type);

        objectCopy.setScopeTeamId(scopeTeamId);
        
        objectCopy.setTeamId(teamId);

        return (T)objectCopy;
    }
    
    @Override
    public Map<String, Object> primitiveAttributesMap() {
        // Holds the same keys as the JSON output, with null values left out rather than stored as
        // null.
        HashMap<String, Object> map = new HashMap<String, Object>();
        
        if (_type != null) {
            map.put("_type", _type);
        }
        
        if (scopeTeamId != null) {
            map.put("scope_team_id", scopeTeamId);
        }
        
        if (teamId != null) {
            map.put("team_id", teamId);
        }
        
        return map;
    }

    @SuppressWarnings("rawtypes")
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        
        // A null argument or one of an unrelated class fails here; two refs holding the same three
        // values are equal even when they are separate objects.
        if (!this.getClass().isInstance(obj)) {
            return false;
        }
        
        TeamAboutUsRef other = (TeamAboutUsRef) obj;
        
        // compare _type
        if (this._type == null && other._type != null) {
            return false;
        }
        
        if (this._type != null && !this._type.equals(other._type)) {
            return false;
        }

        // compare scopeTeamId
        if (this.scopeTeamId == null && other.scopeTeamId != null) {
            return false;
        }
        
        if (this.scopeTeamId != null && !this.scopeTeamId.equals(other.scopeTeamId)) {
            return false;
        }
        
        // compare teamId
        if (this.teamId == null && other.teamId != null) {
            return false;
        }
        
        if (this.teamId != null && !this.teamId.equals(other.teamId)) {
            return false;
        }
        
        return true;
    }

}
