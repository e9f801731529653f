/*
 * Holds a team calendar reference made of a navigation id and a scope team id, plus the _type tag.
 * It converts these three values between parsed JSON fields, JSON output, a flat map and a copy.
 * Parsing reads the snake_case JSON names, and writeJsonAttributes and primitiveAttributesMap emit
 * the same names, leaving out null values. equals and deepCopy cover the same three values and no
 * others.
 */
package com.tickaroo.enterprisemodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.INavigateable;
import com.tickaroo.apimodel.ITeamScope;
import com.tickaroo.apimodel.android.HomeRef;
import com.tickaroo.enterprisemodel.ITeamCalendarRef;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TeamCalendarRef extends HomeRef implements IParsableModel, ITeamCalendarRef, INavigateable, ITeamScope {
	public static final long serialVersionUID = 0;
	public static final String TypeName = "Tik::EnterpriseModel::TeamCalendarRef";


	protected String navigationId;
	protected String scopeTeamId;

	public TeamCalendarRef(){
		// Sets _type to TypeName, so a fresh instance serializes with its type tag unless a parsed
		// _type later replaces it.
		this._type = TypeName;
	}

	public String getNavigationId(){
		return navigationId;
	}

	public void setNavigationId(String navigationId){
		this.navigationId = navigationId;
	}

	public String getScopeTeamId(){
		return scopeTeamId;
	}

	public void setScopeTeamId(String scopeTeamId){
		this.scopeTeamId = scopeTeamId;
	}


	@Override
	public void updateJsonAttributes(List<ParsedField> parsedFields, boolean throwOnUnknownFields) throws IOException{
		// Fields are applied in list order, so if a name repeats, the last value wins. Names not
		// matched below are skipped silently unless throwOnUnknownFields is true. In that case the
		// first unknown name throws an IOException, and fields applied before it keep their new
		// values.
		for(ParsedField f : parsedFields){

			switch(f.name){
				case "navigation_id":
					this.navigationId = f.stringValue;
					break;
				case "_type":
					this._type = f.stringValue;
					break;
				case "scope_team_id":
					this.scopeTeamId = f.stringValue;
					break;
				default:
					if(throwOnUnknownFields){
						throw new IOException("Unknown field " + f.name + " on type " + TypeName);
					}


			}
			
		}
	}

	@Override
	@SuppressWarnings("unchecked")
	public void writeJsonAttributes(JsonGenerator generator, FastJsonParser serializer) throws IOException{

		
		// Only name/value pairs are written, so the caller must already have opened a JSON object
		// on the generator. A null field is left out rather than written as null.
		if(this._type != null){
			generator.writeStringField("_type", this._type );
		}
		
		if(this.navigationId != null){
			generator.writeStringField("navigation_id", this.navigationId);
		}
		
		
		if(this.scopeTeamId != null){
			generator.writeStringField("scope_team_id", this.scopeTeamId);
		}
		
		
	}





	@Override
	@SuppressWarnings("unchecked")
	public <T extends IModel> T  deepCopy(){
		// Strings are immutable, so copying the references gives an independent copy.
		TeamCalendarRef copy = new TeamCalendarRef();
		copy.set_type(this._type);
		 copy.setNavigationId(this.navigationId);
  copy.setScopeTeamId(this.scopeTeamId);
  
		return (T) copy;
	}

	@Override
	public Map<String, Object> primitiveAttributesMap(){

		Map<String, Object> result = new HashMap<>();
		
		if(this._type != null){
			result.put("_type", this._type);
		}
		
		if(this.navigationId != null){
			result.put("navigation_id", this.navigationId);
		}
		
		if(this.scopeTeamId != null){
			result.put("scope_team_id", this.scopeTeamId);
		}
		
        
		return result;

	}

	@Override
	public boolean equals(Object o){
		if(this == o) return true;
		// isInstance accepts this class or any subclass of it. After that, only the three fields
		// listed below are compared.
		if(!getClass().isInstance(o)) return false;

		TeamCalendarRef that = (TeamCalendarRef) o;

		// _type field comparison
  		String _typeThis = this._type;
 		String _typeThat = that._type;
		// Two nulls count as equal. One null against a value, or two different strings, returns
		// false; for example, navigationId null against "cal-1" fails at the next check.
		if(!(_typeThis == null && _typeThat == null)){
			if(_typeThis == null && _typeThat != null){
				return false;
			}
			if (_typeThis != null && !_typeThis.equals(_typeThat)) {
				return false;
			}
		}
  
// navigationId field comparison
  		String navigationIdThis = this.navigationId;
 		String navigationIdThat = that.navigationId;
		if(!(navigationIdThis == null && navigationIdThat == null)){
			if(navigationIdThis == null && navigationIdThat != null){
				return false;
			}
			if (navigationIdThis != null && !navigationIdThis.equals(navigationIdThat)) {
				return false;
			}
		}
  
// scopeTeamId field comparison
  		String scopeTeamIdThis = this.scopeTeamId;
 		String scopeTeamIdThat = that.scopeTeamId;
		if(!(scopeTeamIdThis == null && scopeTeamIdThat == null)){
			if(scopeTeamIdThis == null && scopeTeamIdThat != null){
				return false;
			}
			if (scopeTeamIdThis != null && !scopeTeamIdThis.equals(scopeTeamIdThat)) {
				return false;
			}
		}
		return true;
	}



}
