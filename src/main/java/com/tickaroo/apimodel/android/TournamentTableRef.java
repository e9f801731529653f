/*
 * Holds a reference to a tournament table by tournament ID and scope team ID, and converts it
 * between parsed JSON fields, JsonGenerator output, a primitive map and a copy. Of the attributes
 * inherited from AbstractRef, only _type is read, written, copied, mapped or compared here.
 * updateJsonAttributes, writeJsonAttributes, deepCopy, primitiveAttributesMap and equals each
 * cover exactly _type, scope_team_id and tournament_id.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.ITeamScope;
import com.tickaroo.apimodel.ITournamentTableRef;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Model class for type Tik::ApiModel::TournamentTableRef
 * 
 */
public class TournamentTableRef extends com.tickaroo.apimodel.android.AbstractRef implements IParsableModel, ITournamentTableRef, ITeamScope {

	    public static final long serialVersionUID = 0L; 
	    public static final String TypeName = "Tik::ApiModel::TournamentTableRef";
		
		 protected String tournamentId;
		 protected String scopeTeamId;
		 
			public TournamentTableRef()
			{
				super();
				// Stamps the type tag so a fresh reference serializes with its _type until a
				// parsed value replaces it.
				this._type = "Tik::ApiModel::TournamentTableRef";
				
			}

		
		
		
		 /**
		 * the scope team ID
		 */
		@Override
		public String getScopeTeamId() {
			 return this.scopeTeamId;
		 }
		 
		@Override
		 public void setScopeTeamId(final String scopeTeamId) {
			 this.scopeTeamId = scopeTeamId;
		 }
		 
		
		
		 /**
		 * The tournament ID
		 */
		@Override
		public String getTournamentId() {
			 return this.tournamentId;
		 }
		 
		@Override
		 public void setTournamentId(final String tournamentId) {
			 this.tournamentId = tournamentId;
		 }
		 
							

		/**
		 * Maps tournament_id and scope_team_id to the two IDs and _type to the inherited tag. Any
		 * other name is ignored, or rejected with an IOException when failOnUnknownFields is set,
		 * including base names such as _id that the row class accepts.
		 */
		@Override
		public void updateJsonAttributes(List<ParsedField> attributes, boolean failOnUnknownFields) throws IOException {

			for (ParsedField attr : attributes) {
				switch (attr.name) {

					
					case "tournament_id":
						this.tournamentId = attr.stringValue;
						break;
						
					case "scope_team_id":
						this.scopeTeamId = attr.stringValue;
						break;
						
					
					case "_type":
						this._type = attr.stringValue;
						
					
					break;
					
					
    				default:
    					if (failOnUnknownFields)
    						throw new IOException("Unknown field " + attr.name + " on type Tik::ApiModel::TournamentTableRef");					

				 }
			 }
		
		}
		
		/**
		 * Null fields are skipped, so an instance holding only the constructor's _type writes a
		 * single field.
		 */
		@Override
		public void writeJsonAttributes(JsonGenerator jsonGenerator,
				FastJsonParser jsonParser) throws IOException {

			
			
			if (this._type != null)
				jsonGenerator.writeStringField("_type",this._type);   
				
			if (this.scopeTeamId != null)
				jsonGenerator.writeStringField("scope_team_id",this.scopeTeamId);   
				
			if (this.tournamentId != null)
				jsonGenerator.writeStringField("tournament_id",this.tournamentId);   
				
			
			
		}
		
		/**
		 * All three fields are Strings, so assigning the same references gives a copy that cannot
		 * be changed through the original.
		 */
		@SuppressWarnings("unchecked")
		public <T extends IModel> T deepCopy() {
			TournamentTableRef copy = new TournamentTableRef();
			
			copy.set_type(this._type); 
			copy.setScopeTeamId(this.scopeTeamId); 
			copy.setTournamentId(this.tournamentId); 
			 return (T)copy;
		}

		/**
		 * Keys use the wire names, and null values are left out rather than stored as null
		 * entries.
		 */
		public Map<String, Object> primitiveAttributesMap() {
			Map<String, Object> _map = new HashMap<String, Object>();
			if(this._type != null)
			   	
				_map.put("_type", this._type);
				
			if(this.scopeTeamId != null)
			   	
				_map.put("scope_team_id", this.scopeTeamId);
				
			if(this.tournamentId != null)
			   	
				_map.put("tournament_id", this.tournamentId);
				
			return _map;
		}
		
		@SuppressWarnings("all")
		@Override
		public boolean equals(Object obj) {
			if (this == obj) return true;
			
			if (!getClass().isInstance(obj)) return false;
			
			 TournamentTableRef that = (TournamentTableRef)obj;

			// Null-safe comparisons: both null counts as equal, exactly one null as different,
			// otherwise String.equals decides.
			if (this._type == null && that._type != null) return false;
			if (this._type != null && !this._type.equals(that._type))
							return false;
			
						
			if (this.scopeTeamId == null && that.scopeTeamId != null) return false;
			if (this.scopeTeamId != null && !this.scopeTeamId.equals(that.scopeTeamId))
							return false;
			
						
			if (this.tournamentId == null && that.tournamentId != null) return false;
			if (this.tournamentId != null && !this.tournamentId.equals(that.tournamentId))
							return false;
			
						
		
		    return true;
		}		

}
