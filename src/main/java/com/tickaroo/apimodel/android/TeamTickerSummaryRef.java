/*
 * Carries a reference identified by a scope team id and a ticker summary id, along with the
 * inherited _type tag. Parsed JSON fields are matched by name into these values. They are written
 * back, when non-null, either through a JsonGenerator or into a map keyed by the same names.
 * deepCopy and equals cover the same three values.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.ITeamScope;
import com.tickaroo.apimodel.ITeamTickerSummaryRef;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TeamTickerSummaryRef extends AbstractRef implements IParsableModel, ITeamTickerSummaryRef, ITeamScope {
	
	/**
	 * The constructor copies this into _type; a "_type" field in parsed input overrides it.
	 */
	public static final String TypeName = "Tik::ApiModel::TeamTickerSummaryRef";
	public static final long serialVersionUID = 0L;

	protected String scopeTeamId;
	
	protected String tickerSummaryId;
	
	/**
	 * Presetting _type keeps the type tag in the output even when no JSON was ever parsed into the
	 * instance.
	 */
	public TeamTickerSummaryRef() {
		this._type = TypeName;		
	}
	public java.lang.String getScopeTeamId(){
		return this.scopeTeamId;
	}

	public void setScopeTeamId(java.lang.String scopeTeamId){
		this.scopeTeamId = scopeTeamId ;
	}
	public java.lang.String getTickerSummaryId(){
		return this.tickerSummaryId;
	}

	public void setTickerSummaryId(java.lang.String tickerSummaryId){
		this.tickerSummaryId = tickerSummaryId ;
	}
	/**
	 * Fields are assigned in list order, so a duplicated name keeps its final value; an empty list
	 * leaves the object untouched.
	 */
	@Override
	public void updateJsonAttributes(final List<ParsedField> parsedFields, final boolean failOnUnknownFields)
			throws IOException {
		for (ParsedField parsedField : parsedFields) {
			switch (parsedField.name) {
			case "scope_team_id":
				this.scopeTeamId = parsedField.stringValue;
				break;
			case "ticker_summary_id":
				this.tickerSummaryId = parsedField.stringValue;
				break;
			case "_type":
				this._type = parsedField.stringValue;
				break;
			// Unrecognised names are ignored when failOnUnknownFields is false. Otherwise the
			// first one raises an IOException, and fields assigned earlier in the loop are not
			// rolled back.
			default:
				if (failOnUnknownFields) {
					throw new IOException("Unknown field " + parsedField.name + " on type Tik::ApiModel::TeamTickerSummaryRef");
				}
			}
		}
	}
	
	/**
	 * Expects an already open JSON object to write into; null fields produce no output at all.
	 */
	@Override
	public void writeJsonAttributes(final JsonGenerator jgen, final FastJsonParser apiResponse) throws IOException {
		if(this._type != null){
			jgen.writeStringField("_type", this._type);
		}
		if(this.scopeTeamId != null){
			jgen.writeStringField("scope_team_id", this.scopeTeamId);
		}
		if(this.tickerSummaryId != null){
			jgen.writeStringField("ticker_summary_id", this.tickerSummaryId);
		}
	}

	@Override
	public <T extends IModel> T deepCopy() {
		TeamTickerSummaryRef copy = new TeamTickerSummaryRef();
		
		copy.set_type(this._type);
		copy.setScopeTeamId(this.scopeTeamId);
		copy.setTickerSummaryId(this.tickerSummaryId);
		
		// Unchecked cast: requesting a T incompatible with this class throws ClassCastException at
		// the caller's assignment.
		return (T) copy;
	}

	/**
	 * Produces a fresh HashMap per call; missing keys mean null fields.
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
		if(this.tickerSummaryId != null){
			attributesMap.put("ticker_summary_id", this.tickerSummaryId);
		}

		return attributesMap;
	}

	/**
	 * Subclass instances pass isInstance, while null returns false. The first differing field
	 * decides the result, for example tickerSummaryId "a" against "b".
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!getClass().isInstance(obj)) {
			return false;
		}
		
		TeamTickerSummaryRef other = (TeamTickerSummaryRef) obj;
		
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
		if (this.tickerSummaryId == null && other.tickerSummaryId != null) {
			return false;
		}
		if (this.tickerSummaryId != null && !this.tickerSummaryId.equals(other.tickerSummaryId)) {
			return false;
		}
		
		return true;
	}
}
