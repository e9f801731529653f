package com.tickaroo.enterprisemodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.INavigateable;
import com.tickaroo.apimodel.ITeamScope;
import com.tickaroo.apimodel.android.AbstractRef;
import com.tickaroo.enterprisemodel.IAdminScope;
import com.tickaroo.enterprisemodel.IAdminTeamDashboardRef;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Navigation reference to an admin team dashboard, carrying a navigation id and the scoped team
 * id.
 */
public class AdminTeamDashboardRef extends AbstractRef implements IParsableModel, IAdminTeamDashboardRef, INavigateable, ITeamScope, IAdminScope {

	protected String navigationId;
	protected String scopeTeamId;

	/**
     * For serialization
     */
    public static final long serialVersionUID = 0;
    
    /**
     * The type of this model < for constants which might be used to identify the type > Tik::EnterpriseModel::AdminTeamDashboardRef
     */
    public static final String TypeName = "Tik::EnterpriseModel::AdminTeamDashboardRef";

    /**
     * c'tor allowing to set the _type of this object to the type name
     */
    public AdminTeamDashboardRef() {
        super();
        // Set after super() so TypeName replaces the type stored by AbstractRef.
        this._type = TypeName;
    }
        

    /**
     * @return the navigationId
     */
    @Override
    public String getNavigationId() {
        return navigationId;
    }
    /**
     * @param navigationId the navigationId as String to set
     */
    @Override
    public void setNavigationId(String navigationId) {
        this.navigationId = navigationId;
    }
    /**
     * @return the scopeTeamId
     */
    @Override
    public String getScopeTeamId() {
        return scopeTeamId;
    }
    /**
     * @param scopeTeamId the scopeTeamId as String to set
     */
    @Override
    public void setScopeTeamId(String scopeTeamId) {
        this.scopeTeamId = scopeTeamId;
    }
    
    /**
     * Only _type and the two ids are recognised here; any other name, including other base fields,
     * counts as unknown.
     */
    @Override
    public void updateJsonAttributes(List<ParsedField> parsedFields, boolean errorForUnknownField) throws IOException {
		for (ParsedField parsedField : parsedFields) {
			switch(parsedField.name) {
			
            case "navigation_id":
                this.navigationId = parsedField.stringValue;
				break;

            case "scope_team_id":
                this.scopeTeamId = parsedField.stringValue;
				break;

            case "_type":
                this._type = parsedField.stringValue;
				break;

				default:
					if (errorForUnknownField) {
						// With errorForUnknownField set, the first unknown name throws, and fields
						// earlier in the list stay applied.
						throw new IOException("Unknown field " + parsedField.name + " on type " + TypeName);
					}
					break;
			}
		}
	}
	
	
	
    /**
     * Every field is optional in the output, so an instance with all fields null writes no
     * attributes at all.
     */
    @Override
	public void writeJsonAttributes(JsonGenerator jGen, FastJsonParser jsonParser) throws IOException {
		if(_type != null) {
			jGen.writeStringField("_type", _type);
		}
		if(navigationId != null) {
			jGen.writeStringField("navigation_id", navigationId);
		}
		if(scopeTeamId != null) {
			jGen.writeStringField("scope_team_id", scopeTeamId);
		}
    }

    
    /**
     * returns a deep copy of the model object
     */
	@SuppressWarnings("unchecked")
    @Override
	public <T extends IModel> T deepCopy() {
		// All three fields are Strings, so sharing them gives a full independent copy.
		AdminTeamDashboardRef deepCopy = new AdminTeamDashboardRef();
		deepCopy.set_type(this._type);
		deepCopy.setNavigationId(this.navigationId);
		deepCopy.setScopeTeamId(this.scopeTeamId);
		return (T) deepCopy;
	}

    
    /**
     * creates a HashMap holding all attributes primitive or not
     */
    @Override
    public Map<String, Object> primitiveAttributesMap() {
    	// Keys mirror the JSON names: "navigation_id" and "scope_team_id", not the Java field
    	// names.
    	Map<String, Object> attributeMap = new HashMap<String, Object>();
		if(_type != null) {
			attributeMap.put("_type", _type);
		}
		if(navigationId != null) {
			attributeMap.put("navigation_id", navigationId);
		}
		if(scopeTeamId != null) {
			attributeMap.put("scope_team_id", scopeTeamId);
		}
		return attributeMap;
    }
    
    
     /**
     * compares all the attributes of this object with the attributes of the given object
     * @return true if all attributes values are equal and the given object is of same type class or derived from this object's class 
     */
    @SuppressWarnings("unchecked")
	@Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // isInstance lets a subclass instance count as equal to a base instance.
        if (!getClass().isInstance(other)) {
            return false;
        }
        
        AdminTeamDashboardRef otherModel = (AdminTeamDashboardRef) other;
    	if(_type == null && otherModel._type != null) {
    		return false;
    	}
    	if(_type != null && !_type.equals(otherModel._type)) {
    		return false;
    	}
    		    	if(navigationId == null && otherModel.navigationId != null) {
    		return false;
    	}
    	if(navigationId != null && !navigationId.equals(otherModel.navigationId)) {
    		return false;
    	}
    		    	if(scopeTeamId == null && otherModel.scopeTeamId != null) {
    		return false;
    	}
    	if(scopeTeamId != null && !scopeTeamId.equals(otherModel.scopeTeamId)) {
    		return false;
    	}
    		
        return true;
    }
    
    
    
}
