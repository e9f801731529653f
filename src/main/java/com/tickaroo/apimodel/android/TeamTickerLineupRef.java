/*
 * Models a reference built from a scope team id, a ticker id and a team id, along with the
 * inherited _type tag. Parsed JSON fields are copied into these values by name, and the same names
 * are used when writing them back as JSON or as a plain map. deepCopy rebuilds an instance from
 * the four values, and equals compares the same four.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.ITeamScope;
import com.tickaroo.apimodel.ITeamTickerLineupRef;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TeamTickerLineupRef extends AbstractProfileRef implements IParsableModel, ITeamTickerLineupRef, ITeamScope {
	
	/**
	 * The constructor sets this as _type; parsed input can overwrite it with whatever "_type"
	 * carries.
	 */
	public static final String TypeName = "Tik::ApiModel::TeamTickerLineupRef";
	public static final long serialVersionUID = 0L;

	protected String scopeTeamId;
	
	protected String tickerId;
	
	protected String teamId;
	
	/**
	 * Presetting _type means output from an unparsed instance still includes the type tag.
	 */
	public TeamTickerLineupRef() {
		this._type = TypeName;		
	}
	public java.lang.String getScopeTeamId(){
		return this.scopeTeamId;
	}

	public void setScopeTeamId(java.lang.String scopeTeamId){
		this.scopeTeamId = scopeTeamId ;
	}
	public java.lang.String getTickerId(){
		return this.tickerId;
	}

	public void setTickerId(java.lang.String tickerId){
		this.tickerId = tickerId ;
	}
	public java.lang.String getTeamId(){
		return this.teamId;
	}

	public void setTeamId(java.lang.String teamId){
		this.teamId = teamId ;
	}
	/**
	 * Each ParsedField is matched by its JSON name; a repeated name ends with the value of its
	 * last occurrence.
	 */
	@Override
	public void updateJsonAttributes(final List<ParsedField> parsedFields, final boolean failOnUnknownFields)
			throws IOException {
		for (ParsedField parsedField : parsedFields) {
			switch (parsedField.name) {
			case "scope_team_id":
				this.scopeTeamId = parsedField.stringValue;
				break;
			case "ticker_id":
				this.tickerId = parsedField.stringValue;
				break;
			case "team_id":
				this.teamId = parsedField.stringValue;
				break;
			case "_type":
				this._type = parsedField.stringValue;
				break;
			// With failOnUnknownFields false, unrecognised names are ignored. With true, parsing
			// stops at the first one with an IOException, and earlier assignments from the same
			// list remain in place.
			default:
				if (failOnUnknownFields) {
					throw new IOException("Unknown field " + parsedField.name + " on type Tik::ApiModel::TeamTickerLineupRef");
				}
			}
		}
	}
	
	/**
	 * The caller must already have opened a JSON object, since each call adds a name/value pair to
	 * it. Fields are written in a fixed order and null ones are left out.
	 */
	@Override
	public void writeJsonAttributes(final JsonGenerator jgen, final FastJsonParser apiResponse) throws IOException {
		if(this._type != null){
			jgen.writeStringField("_type", this._type);
		}
		if(this.scopeTeamId != null){
			jgen.writeStringField("scope_team_id", this.scopeTeamId);
		}
		if(this.tickerId != null){
			jgen.writeStringField("ticker_id", this.tickerId);
		}
		if(this.teamId != null){
			jgen.writeStringField("team_id", this.teamId);
		}
	}

	@Override
	public <T extends IModel> T deepCopy() {
		TeamTickerLineupRef copy = new TeamTickerLineupRef();
		
		copy.set_type(this._type);
		copy.setScopeTeamId(this.scopeTeamId);
		copy.setTickerId(this.tickerId);
		copy.setTeamId(this.teamId);
		
		// This cast is unchecked, so a caller asking for an incompatible T gets a
		// ClassCastException where the result is assigned.
		return (T) copy;
	}

	/**
	 * Keys match the JSON field names; a null field is absent from the map rather than mapped to
	 * null.
	 */
	@Override
	public Map<String, Object> primitiveAttributesMap() {
		Map<String, Object> attributesMap = new HashMap<String, Object>();
		
		if(this._type != null){
			attributesMap.put("_type", this._type);
		}
		if(this.scopeTeamId != null){
			attributesMap.put("scope_team_id", this.scopeTeamId);
		}
		if(this.tickerId != null){
			attributesMap.put("ticker_id", this.tickerId);
		}
		if(this.teamId != null){
			attributesMap.put("team_id", this.teamId);
		}

		return attributesMap;
	}

	/**
	 * A null obj fails isInstance and returns false; a subclass instance passes. Fields are then
	 * compared null-safely in turn, for example tickerId "3" against null returns false at the
	 * tickerId checks.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!getClass().isInstance(obj)) {
			return false;
		}
		
		TeamTickerLineupRef other = (TeamTickerLineupRef) obj;
		
		if (this._type == null && other._type != null) {
			return false;
		}
		if (this._type != null && !this._type.equals(other._type)) {
			return false;
		}
		if (this.scopeTeamId == null && other.scopeTeamId != null) {
			return false;
		}
		if (this.scopeTeamId != null && !this.scopeTeamId.equals(other.scopeTeamId)) {
			return false;
		}
		if (this.tickerId == null && other.tickerId != null) {
			return false;
		}
		if (this.tickerId != null && !this.tickerId.equals(other.tickerId)) {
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
