/*
 * Video ad variant that adds no fields of its own. Parsing, JSON writing, map flattening, copying
 * and equality handle the same trackable, probability and _type as AbstractAd, in the same way.
 * The differences are that the constructor presets _type to this class's TypeName, unknown-field
 * errors name that type, and deepCopy builds an AbstractVideoAd.
 */
package com.tickaroo.apimodel.android.ad;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.ITrackAction;
import com.tickaroo.apimodel.ad.IAbstractVideoAd;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AbstractVideoAd extends AbstractAd implements IParsableModel, IAbstractVideoAd {
	public static final String TypeName = "Tik::ApiModel::Ad::AbstractVideoAd";
	public static final long serialVersionUID = 0L;
	
	public AbstractVideoAd() {
		super();	
		_type = TypeName;
	}

	
	/*
	 * Json Parsing
	 */	
	public void updateJsonAttributes(List<ParsedField> properties, boolean failOnUnknownAttributes) throws IOException {
		// A later duplicate name overwrites an earlier one. With failOnUnknownAttributes true, the
		// first unknown name throws, and the fields before it have already been applied.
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
		// Writes fields only, into an object the caller has opened. Probability is written even
		// when it is 0.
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
		AbstractVideoAd c = new AbstractVideoAd();
		c.set_type(this._type);
		// A trackable that is not an IModel instance is dropped from the copy.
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
		// Accepts this runtime class or a subclass of it, and compares only _type, trackable and
		// probability.
		if (!(getClass().isInstance(obj))) return false;
		AbstractVideoAd other = (AbstractVideoAd) obj;
		
		if (_type == null && other._type != null) return false;		
		if (_type != null && !_type.equals(other._type)) return false;
		
		if (trackable == null && other.trackable != null) return false;		
		if (trackable != null && !trackable.equals(other.trackable)) return false;

		if (probability != other.probability) return false;
				
		return true;
	}
	
}
