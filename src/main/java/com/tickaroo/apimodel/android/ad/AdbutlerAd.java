/*
 * Ad model for a placement id plus a list of keyword strings, on top of AbstractAd's trackable,
 * probability and _type. Parsed fields arrive under the names placement_id and keywords, and the
 * same names are used for JSON output and the primitive map. Keywords live in a plain String array
 * that the getter and setter pass along as is, so changes made through either reference show up in
 * the model. deepCopy is the only method that builds a fresh array.
 */
package com.tickaroo.apimodel.android.ad;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.ITrackAction;
import com.tickaroo.apimodel.ad.IAdbutlerAd;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdbutlerAd extends AbstractAd implements IParsableModel, IAdbutlerAd {
	public static final String TypeName = "Tik::ApiModel::Ad::AdbutlerAd";
	public static final long serialVersionUID = 0L;
	protected String placementId;
	protected String[] keywords;
	
	public AdbutlerAd() {
		super();	
		_type = TypeName;
	}

	@Override
	public String getPlacementId() {
		return placementId;
	}
	
	@Override
	public void setPlacementId(String placementId) {
		this.placementId = placementId;
	}	
	

	@Override
	public String[] getKeywords() {
		return keywords;
	}
	
	@Override
	public void setKeywords(String[] keywords) {
		this.keywords = keywords;
	}	


	/*
	 * Json Parsing
	 */	
	public void updateJsonAttributes(List<ParsedField> properties, boolean failOnUnknownAttributes) throws IOException {
		for (ParsedField prop : properties) { 
			switch(prop.name) {
				case "trackable" : trackable =  (ITrackAction) prop.objectValue; break;
				case "probability" : probability =  prop.intValue; break;
				case "placement_id" : placementId =  prop.stringValue; break;
				case "_type" : _type =  prop.stringValue; break;
				// The list is copied into an array of exactly its size, so an empty list gives a
				// zero-length array. An element that is not a String makes toArray throw
				// ArrayStoreException.
				case "keywords" : { keywords = new String[prop.listValue.size()];  prop.listValue.toArray(keywords); break; }
			default : if (failOnUnknownAttributes) throw new IOException("Unknown field " + prop.name + " on type " + TypeName);
			}
		}
	}
	
	@Override
	public void writeJsonAttributes(JsonGenerator g, FastJsonParser parser) throws IOException {
		if (this._type != null) 
			g.writeStringField("_type", this._type);
		if (trackable != null) {
			g.writeFieldName("trackable");
			parser.serializeObject(g, trackable);
		}
		g.writeNumberField("probability", probability);
		if (placementId != null) 
			g.writeStringField("placement_id", placementId);
		// An empty array is still written, as [], whereas primitiveAttributesMap leaves it out.
		if (keywords != null) {
			g.writeFieldName("keywords");
			parser.serializeArray(g, keywords);
		}
	}

	@SuppressWarnings("unchecked")	
	@Override
	public <T extends IModel> T deepCopy() {
		AdbutlerAd c = new AdbutlerAd();
		c.set_type(this._type);
		if (trackable != null && trackable instanceof IModel) 
			c.setTrackable((ITrackAction) trackable.deepCopy());
		c.setProbability(probability);
		c.setPlacementId(placementId);
		// The array is copied slot by slot, so changing the copy's array does not touch this one.
		// The String elements themselves are shared.
		if (keywords != null) {
	   		 	String[] keywordsCopy = new String[keywords.length];   		 	
	   		 	for (int i=0; i<keywords.length; i++) 
	   		 		keywordsCopy[i] = keywords[i];
   		 	
   		 	c.setKeywords(keywordsCopy);
	   	}
		
		return (T) c;
	}
	
	@Override
	public Map<String, Object> primitiveAttributesMap() {
		HashMap<String, Object> values = new HashMap<String, Object>();
		if (_type != null) 
			values.put("_type", _type);
		
		if (trackable != null) 
			values.put("trackable", trackable.primitiveAttributesMap());
		
		values.put("probability", new java.lang.Integer(probability));
		if (placementId != null) 
			values.put("placement_id", placementId);
		
		// Null keywords and zero-length keywords both leave the key out, so the map cannot tell
		// them apart. ["a", "b"] becomes a two-element ArrayList.
		if (keywords != null && keywords.length > 0) {
			ArrayList<Object> keywordsList = new ArrayList<Object>();
			
			for (int i=0; i<keywords.length; i++) 
				keywordsList.add(keywords[i]);
			values.put("keywords", keywordsList);
		}
		
		return values;	
	}
		
	@Override
	public boolean equals(Object obj) {
		if (this == obj) return true;		
		if (!(getClass().isInstance(obj))) return false;
		AdbutlerAd other = (AdbutlerAd) obj;
		
		if (_type == null && other._type != null) return false;		
		if (_type != null && !_type.equals(other._type)) return false;
		
		if (trackable == null && other.trackable != null) return false;		
		if (trackable != null && !trackable.equals(other.trackable)) return false;

		if (probability != other.probability) return false;
		
		if (placementId == null && other.placementId != null) return false;		
		if (placementId != null && !placementId.equals(other.placementId)) return false;
		
		// Keyword arrays match only when both are null, or when both have the same length and
		// equal elements in the same order. So ["a", "b"] and ["b", "a"] are not equal.
		if (keywords == null && other.keywords != null) return false;		
		if (keywords != null && other.keywords == null) return false;	
		
		if (keywords != null && other.keywords != null) {
			// check length of array first
			if (keywords.length != other.keywords.length) return false;
			
			for (int i=0; i<keywords.length; i++) {
				final java.lang.String k1 = keywords[i];
				final java.lang.String k2 = other.keywords[i];
				
				if ((Object) k1 instanceof IModel) {
					if (!((IModel)(Object) k1).equals(k2)) return false;
				} else {
					// plain value, just call equals
					if (!k1.equals(k2)) return false;
				}
			}
			
		}		
		
		return true;
	}
	
}
