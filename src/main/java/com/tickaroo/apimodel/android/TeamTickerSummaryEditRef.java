/*
 * Represents an edit reference identified by a scope team id and a ticker summary id, plus the
 * inherited _type tag. updateJsonAttributes reads these from parsed JSON fields.
 * writeJsonAttributes and primitiveAttributesMap emit the non-null values under the same names.
 * deepCopy and equals cover exactly these three values.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.ITeamScope;
import com.tickaroo.apimodel.ITeamTickerSummaryEditRef;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TeamTickerSummaryEditRef extends AbstractEditRef implements IParsableModel, ITeamTickerSummaryEditRef, ITeamScope {
	
	/**
	 * Stored in _type by the constructor and replaced by any parsed "_type" field.
	 */
	public static final String TypeName = "Tik::ApiModel::TeamTickerSummaryEditRef";
	public static final long serialVersionUID = 0L;

	protected String scopeTeamId;
	
	protected String tickerSummaryId;
	
	/**
	 * With _type preset, an instance that is never parsed still serialises its type tag.
	 */
	public TeamTickerSummaryEditRef() {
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
	 * Later entries win over earlier ones with the same name, and an empty list changes nothing.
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
			// Unknown names are dropped unless failOnUnknownFields is true; then the first one
			// throws, and values set before it in the same call stay set.
			default:
				if (failOnUnknownFields) {
					throw new IOException("Unknown field " + parsedField.name + " on type Tik::ApiModel::TeamTickerSummaryEditRef");
				}
			}
		}
	}
	
	/**
	 * Adds pairs to a JSON object the caller has already started, skipping null fields instead of
	 * writing JSON null.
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
		TeamTickerSummaryEditRef copy = new TeamTickerSummaryEditRef();
		
		copy.set_type(this._type);
		copy.setScopeTeamId(this.scopeTeamId);
		copy.setTickerSummaryId(this.tickerSummaryId);
		
		// The cast is unchecked: a T that this class cannot be assigned to only fails, with
		// ClassCastException, at the caller's assignment.
		return (T) copy;
	}

	/**
	 * Returns a new map each call, so changing it does not touch this object; null fields produce
	 * no entry.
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
	 * isInstance admits subclass instances and rejects null. Comparison then proceeds _type,
	 * scopeTeamId, tickerSummaryId; for example matching _type with scopeTeamId "1" against "2"
	 * returns false there.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!getClass().isInstance(obj)) {
			return false;
		}
		
		TeamTickerSummaryEditRef other = (TeamTickerSummaryEditRef) obj;
		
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
