/*
 * Declares no fields of its own. It reuses the scope team id and ticker summary id inherited
 * through TeamTickerSummaryRef and gives them this type's own _type tag. Parsing, JSON writing,
 * the flat map, copying and equality all work on _type, scope_team_id and ticker_summary_id. Each
 * path uses the same JSON names and leaves null fields out of the output.
 */
package com.tickaroo.enterprisemodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.android.TeamTickerSummaryRef;
import com.tickaroo.enterprisemodel.ITeamFriendlyTickerSummaryRef;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TeamFriendlyTickerSummaryRef extends TeamTickerSummaryRef implements IParsableModel, ITeamFriendlyTickerSummaryRef {
	public static final long serialVersionUID = 0;
	public static final String TypeName = "Tik::EnterpriseModel::TeamFriendlyTickerSummaryRef";



	public TeamFriendlyTickerSummaryRef(){
		// Runs after the superclass constructor, so this TypeName is the value a fresh instance
		// keeps until parsing assigns another.
		this._type = TypeName;
	}








	@Override
	public void updateJsonAttributes(List<ParsedField> parsedFields, boolean throwOnUnknownFields) throws IOException{
		// A repeated name overwrites the earlier value. When throwOnUnknownFields is false,
		// unmatched names are ignored; otherwise the first one throws, and earlier assignments
		// stay in place.
		for(ParsedField f : parsedFields){

			switch(f.name){
				case "_type":
					this._type = f.stringValue;
					break;
				case "scope_team_id":
					this.scopeTeamId = f.stringValue;
					break;
				case "ticker_summary_id":
					this.tickerSummaryId = f.stringValue;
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

		
		// Writes pairs into an object the caller has already opened, in the order _type,
		// scope_team_id, ticker_summary_id, and omits each null.
		if(this._type != null){
			generator.writeStringField("_type", this._type );
		}
		
		
		if(this.scopeTeamId != null){
			generator.writeStringField("scope_team_id", this.scopeTeamId);
		}
		
		
		if(this.tickerSummaryId != null){
			generator.writeStringField("ticker_summary_id", this.tickerSummaryId);
		}
		
		
	}





	@Override
	@SuppressWarnings("unchecked")
	public <T extends IModel> T  deepCopy(){
		// A new instance already carries TypeName, but set_type then overwrites it with this
		// object's _type, so a different parsed tag survives the copy.
		TeamFriendlyTickerSummaryRef copy = new TeamFriendlyTickerSummaryRef();
		copy.set_type(this._type);
		 copy.setScopeTeamId(this.scopeTeamId);
  copy.setTickerSummaryId(this.tickerSummaryId);
  
		return (T) copy;
	}

	@Override
	public Map<String, Object> primitiveAttributesMap(){

		Map<String, Object> result = new HashMap<>();
		
		if(this._type != null){
			result.put("_type", this._type);
		}
		
		if(this.scopeTeamId != null){
			result.put("scope_team_id", this.scopeTeamId);
		}
		
		if(this.tickerSummaryId != null){
			result.put("ticker_summary_id", this.tickerSummaryId);
		}
		
        
		return result;

	}

	@Override
	public boolean equals(Object o){
		if(this == o) return true;
		// A subclass instance passes this check and is then compared on these three fields only.
		if(!getClass().isInstance(o)) return false;

		TeamFriendlyTickerSummaryRef that = (TeamFriendlyTickerSummaryRef) o;

		// _type field comparison
  		String _typeThis = this._type;
 		String _typeThat = that._type;
		if(!(_typeThis == null && _typeThat == null)){
			if(_typeThis == null && _typeThat != null){
				return false;
			}
			if (_typeThis != null && !_typeThis.equals(_typeThat)) {
				return false;
			}
		}
  
// scopeTeamId field comparison
  		String scopeTeamIdThis = this.scopeTeamId;
 		String scopeTeamIdThat = that.scopeTeamId;
		// The comparison is null-safe: two nulls match, and a null against any string fails. For
		// example, scopeTeamId "t1" against null returns false.
		if(!(scopeTeamIdThis == null && scopeTeamIdThat == null)){
			if(scopeTeamIdThis == null && scopeTeamIdThat != null){
				return false;
			}
			if (scopeTeamIdThis != null && !scopeTeamIdThis.equals(scopeTeamIdThat)) {
				return false;
			}
		}
  
// tickerSummaryId field comparison
  		String tickerSummaryIdThis = this.tickerSummaryId;
 		String tickerSummaryIdThat = that.tickerSummaryId;
		if(!(tickerSummaryIdThis == null && tickerSummaryIdThat == null)){
			if(tickerSummaryIdThis == null && tickerSummaryIdThat != null){
				return false;
			}
			if (tickerSummaryIdThis != null && !tickerSummaryIdThis.equals(tickerSummaryIdThat)) {
				return false;
			}
		}
		return true;
	}



}
