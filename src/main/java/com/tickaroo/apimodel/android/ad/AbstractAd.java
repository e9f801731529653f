/*
 * Holds the fields that every ad model shown here inherits: a trackable action, an integer
 * probability and the _type from ApiObject. updateJsonAttributes fills them from parsed fields and
 * writeJsonAttributes sends them to a Jackson generator. primitiveAttributesMap flattens them into
 * a map, deepCopy builds a new instance and equals compares them. Subclasses rewrite each of these
 * methods with their extra fields and do not call the versions here.
 */
package com.tickaroo.apimodel.android.ad;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.ITrackAction;
import com.tickaroo.apimodel.ITrackable;
import com.tickaroo.apimodel.ad.IAbstractAd;
import com.tickaroo.apimodel.android.ApiObject;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AbstractAd extends ApiObject implements IParsableModel, IAbstractAd, ITrackable {
	/**
	 * The constructor copies this into _type, and the unknown-field error message quotes it.
	 */
	public static final String TypeName = "Tik::ApiModel::Ad::AbstractAd";
	public static final long serialVersionUID = 0L;
	protected ITrackAction trackable;
	protected int probability;
	
	public AbstractAd() {
		super();	
		_type = TypeName;
	}

	@Override
	public ITrackAction getTrackable() {
		return trackable;
	}
	
	@Override
	public void setTrackable(ITrackAction trackable) {
		this.trackable = trackable;
	}	
	

	@Override
	public int getProbability() {
		return probability;
	}
	
	@Override
	public void setProbability(int probability) {
		this.probability = probability;
	}	

	/*
	 * Json Parsing
	 */	
	public void updateJsonAttributes(List<ParsedField> properties, boolean failOnUnknownAttributes) throws IOException {
		// Fields are applied in list order, so a name that appears twice keeps its last value. For
		// example, [probability=30, foo] with failOnUnknownAttributes false sets probability to 30
		// and skips foo. With the flag true, probability is still set before foo throws "Unknown
		// field foo on type Tik::ApiModel::Ad::AbstractAd".
		for (ParsedField prop : properties) { 
			switch(prop.name) {
				case "trackable" : trackable =  (ITrackAction) prop.objectValue; break;
				case "probability" : probability =  prop.intValue; break;
				case "_type" : _type =  prop.stringValue; break;
			default : if (failOnUnknownAttributes) throw new IOException("Unknown field " + prop.name + " on type " + TypeName);
			}
		}
	}
	
	@Override
	public void writeJsonAttributes(JsonGenerator g, FastJsonParser parser) throws IOException {
		// Only fields are written, so the caller must already have opened a JSON object. A null
		// _type or trackable is left out, but probability is always written, as 0 if it was never
		// set.
		if (this._type != null) 
			g.writeStringField("_type", this._type);
		if (trackable != null) {
			g.writeFieldName("trackable");
			parser.serializeObject(g, trackable);
		}
		g.writeNumberField("probability", probability);
	}

	@SuppressWarnings("unchecked")	
	@Override
	public <T extends IModel> T deepCopy() {
		AbstractAd c = new AbstractAd();
		c.set_type(this._type);
		// A trackable that is not an IModel is not carried over, so the copy's trackable stays
		// null.
		if (trackable != null && trackable instanceof IModel) 
			c.setTrackable((ITrackAction) trackable.deepCopy());
		c.setProbability(probability);		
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
		return values;	
	}
		
	@Override
	public boolean equals(Object obj) {
		if (this == obj) return true;		
		// Objects of this runtime class or of a subclass pass this check, and only the three
		// fields declared here are then compared.
		if (!(getClass().isInstance(obj))) return false;
		AbstractAd other = (AbstractAd) obj;
		
		if (_type == null && other._type != null) return false;		
		if (_type != null && !_type.equals(other._type)) return false;
		
		if (trackable == null && other.trackable != null) return false;		
		if (trackable != null && !trackable.equals(other.trackable)) return false;

		if (probability != other.probability) return false;
				
		return true;
	}
	
}
