/*
 * Holds a reference to an article within a team scope: a scope team id, an article id and the
 * inherited _type. It reads these from parsed JSON fields and writes them to a JsonGenerator or a
 * HashMap under scope_team_id and article_id. It also copies and compares them. The key names must
 * agree across the three conversion methods for a value to survive a round trip.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.ITeamArticleRef;
import com.tickaroo.apimodel.ITeamScope;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TeamArticleRef extends AbstractRef implements IParsableModel, ITeamArticleRef, ITeamScope  {
    
    public static final String TypeName = "Tik::ApiModel::TeamArticleRef";
    
    public static final long serialVersionUID = 0;
    
    protected String scopeTeamId;
    
    protected String articleId;
    
    public TeamArticleRef() {
        super();
        // Every new instance carries its own type name in _type until parsing supplies another.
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
    public String getArticleId() {
        return articleId;
    }
    
    @Override
    public void setArticleId(String val) {
        this.articleId = val;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void updateJsonAttributes(List<ParsedField> fields, boolean failOnUnknownField)throws IOException {
        // Each entry overwrites the matching field, so a later duplicate key wins; a field missing
        // from the list keeps its current value.
        for (ParsedField field : fields) {
            switch(field.name) {
            case "_type":
                _type = field.stringValue;
                break;
            case "scope_team_id":
                scopeTeamId = field.stringValue;
                break;
            case "article_id":
                articleId = field.stringValue;
                break;
            // Any other key throws only when failOnUnknownField is true; when it is false the key
            // is ignored and parsing continues with the next entry.
            default:
                if(failOnUnknownField) {
                    throw new IOException("Unknown field " + field.name + " on type " + TypeName);
                }
            }
        }
    }

    @Override
    public void writeJsonAttributes(JsonGenerator generator, FastJsonParser jsonParser) throws IOException {
        // Only non-null fields become JSON properties; for example a fresh ref with just articleId
        // set writes _type and article_id but no scope_team_id.
        if(_type != null) {
            generator.writeStringField("_type", _type);
        }
        
        if(scopeTeamId != null) {
            generator.writeStringField("scope_team_id", scopeTeamId);
        }
        
        if (articleId != null) {
            generator.writeStringField("article_id", articleId);
        }
    }
    
    @SuppressWarnings("unchecked")
    @Override
    public <T extends IModel> T deepCopy() {
        // The copy receives the same three String values; since Strings are immutable, no further
        // copying is needed.
        TeamArticleRef objectCopy = new TeamArticleRef();
        
        objectCopy.set_type(this._type);

        objectCopy.setScopeTeamId(scopeTeamId);
        
        objectCopy.setArticleId(articleId);

        return (T)objectCopy;
    }
    
    @Override
    public Map<String, Object> primitiveAttributesMap() {
        HashMap<String, Object> map = new HashMap<String, Object>();
        
        if (_type != null) {
            map.put("_type", _type);
        }
        
        if (scopeTeamId != null) {
            map.put("scope_team_id", scopeTeamId);
        }
        
        if (articleId != null) {
            map.put("article_id", articleId);
        }
        
        return map;
    }

    @SuppressWarnings("rawtypes")
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        
        // The cast below is reached only for an instance of this runtime class or a subclass of
        // it.
        if (!this.getClass().isInstance(obj)) {
            return false;
        }
        
        TeamArticleRef other = (TeamArticleRef) obj;
        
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
        
        // compare articleId
        if (this.articleId == null && other.articleId != null) {
            return false;
        }
        
        if (this.articleId != null && !this.articleId.equals(other.articleId)) {
            return false;
        }
        
        return true;
    }

}
