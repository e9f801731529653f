/*
 * Ad model carrying a client id, a placement id and a format string, on top of AbstractAd's
 * trackable, probability and _type. Each of the three strings is read from client_id, placement_id
 * or format and written back under that name only when it is non-null. deepCopy copies them by
 * reference, and equals compares them null-aware. The constructor presets _type to TypeName, and a
 * parsed _type field replaces it.
 */
package com.tickaroo.apimodel.android.ad;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.ITrackAction;
import com.tickaroo.apimodel.ad.IAdsenseAd;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdsenseAd extends AbstractAd implements IParsableModel, IAdsenseAd {
	public static final String TypeName = "Tik::ApiModel::Ad::AdsenseAd";
	public static final long serialVersionUID = 0L;
	protected String clientId;
	protected String placementId;
	protected String format;
	
	public AdsenseAd() {
		super();	
		_type = TypeName;
	}

	@Override
	public String getClientId() {
		return clientId;
	}
	
	@Override
	public void setClientId(String clientId) {
		this.clientId = clientId;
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
	public String getFormat() {
		return format;
	}
	
	@Override
	public void setFormat(String format) {
		this.format = format;
	}	


	/*
	 * Json Parsing
	 */	
	public void updateJsonAttributes(List<ParsedField> properties, boolean failOnUnknownAttributes) throws IOException {
		// Each matching name overwrites its field, so repeated names keep the last value. For
		// example, [client_id=x, size_id=y] sets clientId to x. It then either skips size_id or
		// throws naming Tik::ApiModel::Ad::AdsenseAd, depending on failOnUnknownAttributes.
		for (ParsedField prop : properties) { 
			switch(prop.name) {
				case "trackable" : trackable =  (ITrackAction) prop.objectValue; break;
				case "probability" : probability =  prop.intValue; break;
				case "placement_id" : placementId =  prop.stringValue; break;
				case "client_id" : clientId =  prop.stringValue; break;
				case "format" : format =  prop.stringValue; break;
				case "_type" : _type =  prop.stringValue; break;
			default : if (failOnUnknownAttributes) throw new IOException("Unknown field " + prop.name + " on type " + TypeName);
			}
		}
	}
	
	@Override
	public void writeJsonAttributes(JsonGenerator g, FastJsonParser parser) throws IOException {
		// Null strings are omitted rather than written as JSON null, while probability is always
		// emitted. Parsing this output into a new instance therefore leaves the omitted fields
		// null.
		if (this._type != null) 
			g.writeStringField("_type", this._type);
		if (trackable != null) {
			g.writeFieldName("trackable");
			parser.serializeObject(g, trackable);
		}
		g.writeNumberField("probability", probability);
		if (clientId != null) 
			g.writeStringField("client_id", clientId);
		if (placementId != null) 
			g.writeStringField("placement_id", placementId);
		if (format != null) 
			g.writeStringField("format", format);
	}

	@SuppressWarnings("unchecked")	
	@Override
	public <T extends IModel> T deepCopy() {
		AdsenseAd c = new AdsenseAd();
		c.set_type(this._type);
		// Strings are immutable, so sharing them is enough. Only the trackable gets its own deep
		// copy, and only when it is an IModel.
		if (trackable != null && trackable instanceof IModel) 
			c.setTrackable((ITrackAction) trackable.deepCopy());
		c.setProbability(probability);
		c.setClientId(clientId);
		c.setPlacementId(placementId);
		c.setFormat(format);
		return (T) c;
	}
	
	@Override
	public Map<String, Object> primitiveAttributesMap() {
		HashMap<String, Object> values = new HashMap<String, Object>();
		// Keys match the JSON names, and a missing key means a null field. The trackable is nested
		// as its own map.
		if (_type != null) 
			values.put("_type", _type);
		
		if (trackable != null) 
			values.put("trackable", trackable.primitiveAttributesMap());
		
		values.put("probability", new java.lang.Integer(probability));
		if (clientId != null) 
			values.put("client_id", clientId);
		if (placementId != null) 
			values.put("placement_id", placementId);
		if (format != null) 
			values.put("format", format);
		
		return values;	
	}
		
	@Override
	public boolean equals(Object obj) {
		if (this == obj) return true;		
		// Objects of this runtime class or a subclass pass. Each string field must then be null on
		// both sides or equal.
		if (!(getClass().isInstance(obj))) return false;
		AdsenseAd other = (AdsenseAd) obj;
		
		if (_type == null && other._type != null) return false;		
		if (_type != null && !_type.equals(other._type)) return false;
		
		if (trackable == null && other.trackable != null) return false;		
		if (trackable != null && !trackable.equals(other.trackable)) return false;

		if (probability != other.probability) return false;
		
		if (clientId == null && other.clientId != null) return false;		
		if (clientId != null && !clientId.equals(other.clientId)) return false;
		
		if (placementId == null && other.placementId != null) return false;		
		if (placementId != null && !placementId.equals(other.placementId)) return false;
		
		if (format == null && other.format != null) return false;		
		if (format != null && !format.equals(other.format)) return false;								
		return true;
	}
	
}
