/*
 * Ad model with a placement id and a size id, on top of AbstractAd's trackable, probability and
 * _type. Parsing reads them from placement_id and size_id, and JSON writing and the primitive map
 * use the same names and skip nulls. deepCopy shares the strings, and equals requires both to
 * match null-aware.
 */
package com.tickaroo.apimodel.android.ad;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.ITrackAction;
import com.tickaroo.apimodel.ad.IAdtechAd;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdtechAd extends AbstractAd implements IParsableModel, IAdtechAd {
	public static final String TypeName = "Tik::ApiModel::Ad::AdtechAd";
	public static final long serialVersionUID = 0L;
	protected String placementId;
	protected String sizeId;
	
	public AdtechAd() {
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
	public String getSizeId() {
		return sizeId;
	}
	
	@Override
	public void setSizeId(String sizeId) {
		this.sizeId = sizeId;
	}	


	/*
	 * Json Parsing
	 */	
	public void updateJsonAttributes(List<ParsedField> properties, boolean failOnUnknownAttributes) throws IOException {
		// Matching names overwrite their fields, and a repeated name keeps its last value. An
		// unknown name throws only when failOnUnknownAttributes is true, by which point the
		// earlier fields are already set.
		for (ParsedField prop : properties) { 
			switch(prop.name) {
				case "trackable" : trackable =  (ITrackAction) prop.objectValue; break;
				case "probability" : probability =  prop.intValue; break;
				case "placement_id" : placementId =  prop.stringValue; break;
				case "size_id" : sizeId =  prop.stringValue; break;
				case "_type" : _type =  prop.stringValue; break;
			default : if (failOnUnknownAttributes) throw new IOException("Unknown field " + prop.name + " on type " + TypeName);
			}
		}
	}
	
	@Override
	public void writeJsonAttributes(JsonGenerator g, FastJsonParser parser) throws IOException {
		// Fields are emitted in a fixed order: _type, trackable, probability, placement_id,
		// size_id. Nulls are skipped, but probability is always present.
		if (this._type != null) 
			g.writeStringField("_type", this._type);
		if (trackable != null) {
			g.writeFieldName("trackable");
			parser.serializeObject(g, trackable);
		}
		g.writeNumberField("probability", probability);
		if (placementId != null) 
			g.writeStringField("placement_id", placementId);
		if (sizeId != null) 
			g.writeStringField("size_id", sizeId);
	}

	@SuppressWarnings("unchecked")	
	@Override
	public <T extends IModel> T deepCopy() {
		AdtechAd c = new AdtechAd();
		c.set_type(this._type);
		// A trackable that is not an IModel leaves the copy's trackable null.
		if (trackable != null && trackable instanceof IModel) 
			c.setTrackable((ITrackAction) trackable.deepCopy());
		c.setProbability(probability);
		c.setPlacementId(placementId);
		c.setSizeId(sizeId);
		return (T) c;
	}
	
	@Override
	public Map<String, Object> primitiveAttributesMap() {
		HashMap<String, Object> values = new HashMap<String, Object>();
		// For example, a new AdtechAd with only sizeId "s" set maps to _type
		// Tik::ApiModel::Ad::AdtechAd, probability 0 and size_id "s".
		if (_type != null) 
			values.put("_type", _type);
		
		if (trackable != null) 
			values.put("trackable", trackable.primitiveAttributesMap());
		
		values.put("probability", new java.lang.Integer(probability));
		if (placementId != null) 
			values.put("placement_id", placementId);
		if (sizeId != null) 
			values.put("size_id", sizeId);
		
		return values;	
	}
		
	@Override
	public boolean equals(Object obj) {
		if (this == obj) return true;		
		// Passes for this runtime class or a subclass. Then _type, trackable, probability,
		// placementId and sizeId must all match, with null equal only to null.
		if (!(getClass().isInstance(obj))) return false;
		AdtechAd other = (AdtechAd) obj;
		
		if (_type == null && other._type != null) return false;		
		if (_type != null && !_type.equals(other._type)) return false;
		
		if (trackable == null && other.trackable != null) return false;		
		if (trackable != null && !trackable.equals(other.trackable)) return false;

		if (probability != other.probability) return false;
		
		if (placementId == null && other.placementId != null) return false;		
		if (placementId != null && !placementId.equals(other.placementId)) return false;
		
		if (sizeId == null && other.sizeId != null) return false;		
		if (sizeId != null && !sizeId.equals(other.sizeId)) return false;								
		return true;
	}
	
}
