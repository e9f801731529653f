/*
 * Holds a reference made of a navigation id, a scope team id and a team id, plus the inherited
 * _type tag. updateJsonAttributes fills these from parsed JSON fields. writeJsonAttributes and
 * primitiveAttributesMap emit the non-null ones under the same snake_case names. deepCopy and
 * equals work over the same four values.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.INavigateable;
import com.tickaroo.apimodel.ITeamScope;
import com.tickaroo.apimodel.ITeamSquadRef;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TeamSquadRef extends AbstractProfileRef implements IParsableModel, ITeamSquadRef, INavigateable, ITeamScope {
	
	/**
	 * The constructor stores this tag in _type; a parsed "_type" field later replaces it.
	 */
	public static final String TypeName = "Tik::ApiModel::TeamSquadRef";
	public static final long serialVersionUID = 0L;

	protected String navigationId;
	
	protected String scopeTeamId;
	
	protected String teamId;
	
	/**
	 * Because _type is preset here, an instance that is never parsed still writes and maps its
	 * type tag.
	 */
	public TeamSquadRef() {
		this._type = TypeName;		
	}
	public java.lang.String getNavigationId(){
		return this.navigationId;
	}

	public void setNavigationId(java.lang.String navigationId){
		this.navigationId = navigationId ;
	}
	public java.lang.String getScopeTeamId(){
		return this.scopeTeamId;
	}

	public void setScopeTeamId(java.lang.String scopeTeamId){
		this.scopeTeamId = scopeTeamId ;
	}
	public java.lang.String getTeamId(){
		return this.teamId;
	}

	public void setTeamId(java.lang.String teamId){
		this.teamId = teamId ;
	}
	/**
	 * Applies fields in list order, so a name that appears twice keeps its last value; an empty
	 * list leaves every field as it was.
	 */
	@Override
	public void updateJsonAttributes(final List<ParsedField> parsedFields, final boolean failOnUnknownFields)
			throws IOException {
		for (ParsedField parsedField : parsedFields) {
			switch (parsedField.name) {
			case "navigation_id":
				this.navigationId = parsedField.stringValue;
				break;
			case "scope_team_id":
				this.scopeTeamId = parsedField.stringValue;
				break;
			case "team_id":
				this.teamId = parsedField.stringValue;
				break;
			case "_type":
				this._type = parsedField.stringValue;
				break;
			// Unlisted names are skipped unless failOnUnknownFields is true; then the first one
			// throws an IOException, and fields already assigned earlier in the loop keep their
			// new values.
			default:
				if (failOnUnknownFields) {
					throw new IOException("Unknown field " + parsedField.name + " on type Tik::ApiModel::TeamSquadRef");
				}
			}
		}
	}
	
	/**
	 * writeStringField emits a name/value pair, so the caller must already have opened a JSON
	 * object; null fields are omitted rather than written as JSON null.
	 */
	@Override
	public void writeJsonAttributes(final JsonGenerator jgen, final FastJsonParser apiResponse) throws IOException {
		if(this._type != null){
			jgen.writeStringField("_type", this._type);
		}
		if(this.navigationId != null){
			jgen.writeStringField("navigation_id", this.navigationId);
		}
		if(this.scopeTeamId != null){
			jgen.writeStringField("scope_team_id", this.scopeTeamId);
		}
		if(this.teamId != null){
			jgen.writeStringField("team_id", this.teamId);
		}
	}

	@Override
	public <T extends IModel> T deepCopy() {
		TeamSquadRef copy = new TeamSquadRef();
		
		copy.set_type(this._type);
		copy.setNavigationId(this.navigationId);
		copy.setScopeTeamId(this.scopeTeamId);
		copy.setTeamId(this.teamId);
		
		// The cast is unchecked: if the caller asks for a T that TeamSquadRef cannot be assigned
		// to, the ClassCastException surfaces at the caller's assignment.
		return (T) copy;
	}

	/**
	 * A null field gets no key at all, so an instance with only _type set yields a one-entry map.
	 */
	@Override
	public Map<String, Object> primitiveAttributesMap() {
		Map<String, Object> attributesMap = new HashMap<String, Object>();
		
		if(this._type != null){
			attributesMap.put("_type", this._type);
		}
		if(this.navigationId != null){
			attributesMap.put("navigation_id", this.navigationId);
		}
		if(this.scopeTeamId != null){
			attributesMap.put("scope_team_id", this.scopeTeamId);
		}
		if(this.teamId != null){
			attributesMap.put("team_id", this.teamId);
		}

		return attributesMap;
	}

	/**
	 * isInstance lets a subclass instance pass, and a null obj fails it and returns false. With
	 * equal _type and team_id "7", navigationId null on one side and "n" on the other fails at the
	 * navigationId checks.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!getClass().isInstance(obj)) {
			return false;
		}
		
		TeamSquadRef other = (TeamSquadRef) obj;
		
		if (this._type == null && other._type != null) {
			return false;
		}
		if (this._type != null && !this._type.equals(other._type)) {
			return false;
		}
		if (this.navigationId == null && other.navigationId != null) {
			return false;
		}
		if (this.navigationId != null && !this.navigationId.equals(other.navigationId)) {
			return false;
		}
		if (this.scopeTeamId == null && other.scopeTeamId != null) {
			return false;
		}
		if (this.scopeTeamId != null && !this.scopeTeamId.equals(other.scopeTeamId)) {
			return false;
		}
		if (this.teamId == null && other.teamId != null) {
			return false;
		}
		if (this.teamId != null && !this.teamId.equals(other.teamId)) {
			return false;
		}
		
		return true;
	}
}
