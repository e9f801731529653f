/*
 * Extends the gameday reference with a navigation id and a scope team id. The inherited
 * tournamentId and date fields are handled alongside the new ones. Parsing, JSON writing, map
 * export, deepCopy and equals all cover the same five values: _type, tournamentId, date,
 * navigationId and scopeTeamId. Because every method is overridden here, a field added to the
 * parent class must also be added to each of them, or it will be dropped when parsing, writing,
 * copying or comparing.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.INavigateable;
import com.tickaroo.apimodel.ITeamScope;
import com.tickaroo.apimodel.ITeamTournamentGamedayRef;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TeamTournamentGamedayRef extends TournamentGamedayRef implements IParsableModel, ITeamTournamentGamedayRef, INavigateable, ITeamScope {
	
	/**
	 * The constructor sets this as _type after the parent constructor runs, so this tag wins over
	 * any value the parent might assign; parsed "_type" can still replace it.
	 */
	public static final String TypeName = "Tik::ApiModel::TeamTournamentGamedayRef";
	public static final long serialVersionUID = 0L;

	protected String navigationId;
	
	protected String scopeTeamId;
	
	public TeamTournamentGamedayRef() {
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
	/**
	 * Besides its own two fields, this writes tournament_id and date directly into the inherited
	 * fields rather than delegating to the parent's parser. A repeated name keeps its last value.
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
			case "tournament_id":
				this.tournamentId = parsedField.stringValue;
				break;
			case "date":
				this.date = parsedField.stringValue;
				break;
			case "_type":
				this._type = parsedField.stringValue;
				break;
			// Unknown names are skipped unless failOnUnknownFields is true; then the first throws
			// an IOException, leaving earlier assignments in place.
			default:
				if (failOnUnknownFields) {
					throw new IOException("Unknown field " + parsedField.name + " on type Tik::ApiModel::TeamTournamentGamedayRef");
				}
			}
		}
	}
	
	/**
	 * Inherited fields come first in the output, then the two declared here; each is written only
	 * when non-null, into an object the caller has already opened.
	 */
	@Override
	public void writeJsonAttributes(final JsonGenerator jgen, final FastJsonParser apiResponse) throws IOException {
		if(this._type != null){
			jgen.writeStringField("_type", this._type);
		}
		if(this.tournamentId != null){
			jgen.writeStringField("tournament_id", this.tournamentId);
		}
		if(this.date != null){
			jgen.writeStringField("date", this.date);
		}
		if(this.navigationId != null){
			jgen.writeStringField("navigation_id", this.navigationId);
		}
		if(this.scopeTeamId != null){
			jgen.writeStringField("scope_team_id", this.scopeTeamId);
		}
	}

	/**
	 * The inherited values are copied through the parent's setters, so the copy carries all five
	 * values, not just the two declared here.
	 */
	@Override
	public <T extends IModel> T deepCopy() {
		TeamTournamentGamedayRef copy = new TeamTournamentGamedayRef();
		
		copy.set_type(this._type);
		copy.setTournamentId(this.tournamentId);
		copy.setDate(this.date);
		copy.setNavigationId(this.navigationId);
		copy.setScopeTeamId(this.scopeTeamId);
		
		// The cast is unchecked, so an incompatible T fails with ClassCastException only at the
		// caller's assignment.
		return (T) copy;
	}

	/**
	 * One entry per non-null field, up to five; an instance fresh from the constructor maps only
	 * _type.
	 */
	@Override
	public Map<String, Object> primitiveAttributesMap() {
		Map<String, Object> attributesMap = new HashMap<String, Object>();
		
		if(this._type != null){
			attributesMap.put("_type", this._type);
		}
		if(this.tournamentId != null){
			attributesMap.put("tournament_id", this.tournamentId);
		}
		if(this.date != null){
			attributesMap.put("date", this.date);
		}
		if(this.navigationId != null){
			attributesMap.put("navigation_id", this.navigationId);
		}
		if(this.scopeTeamId != null){
			attributesMap.put("scope_team_id", this.scopeTeamId);
		}

		return attributesMap;
	}

	/**
	 * isInstance lets subclass instances through and rejects null. The five fields are then
	 * compared in order, for example tournamentId equal but date "x" against null returns false at
	 * the date checks.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!getClass().isInstance(obj)) {
			return false;
		}
		
		TeamTournamentGamedayRef other = (TeamTournamentGamedayRef) obj;
		
		if (this._type == null && other._type != null) {
			return false;
		}
		if (this._type != null && !this._type.equals(other._type)) {
			return false;
		}
		if (this.tournamentId == null && other.tournamentId != null) {
			return false;
		}
		if (this.tournamentId != null && !this.tournamentId.equals(other.tournamentId)) {
			return false;
		}
		if (this.date == null && other.date != null) {
			return false;
		}
		if (this.date != null && !this.date.equals(other.date)) {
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
		
		return true;
	}
}
