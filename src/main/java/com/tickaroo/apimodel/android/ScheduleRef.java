package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IScheduleRef;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Reference model whose only serialised attribute is _type; parsing, copying, mapping and equality
 * all depend on it alone.
 */
public class ScheduleRef extends AbstractRef implements IParsableModel, IScheduleRef  {

	public static final String TypeName = "Tik::ApiModel::ScheduleRef";

    public static final long serialVersionUID = 0L;

    public ScheduleRef(){
        this._type = TypeName;
    }

    /**
     * Applies parsed JSON fields to the attributes of this model. Unknown fields
     * raise an IOException when throwException is set, otherwise they are skipped.
     */
    @Override
	public void updateJsonAttributes(List<ParsedField> parsedFields, boolean throwException) throws IOException {
        // Any key other than _type is unknown here and throws when throwException is set.
        for(ParsedField f : parsedFields) {
            switch (f.name) {
                case "_type":
                    _type = f.stringValue;
                    break;
                default:
                	if(throwException) {
						throw new IOException("Unknown field " + f.name + " on type " + TypeName);
                	}
                    break;
            }
        }
    }

	/**
	 * Writes the specific attributes of this class to a jackson JsonGenerator.
	 *
	 */
	@Override
	public void writeJsonAttributes(JsonGenerator jg, FastJsonParser fastParser) throws IOException {

		// Write the _type field first
		if(this._type != null){
			jg.writeStringField("_type", this._type);
		}
	}


	/**
	 * Create a deep copy of this model.
	 */
    @Override
    @SuppressWarnings(value = "unchecked")
	public <T extends IModel> T deepCopy() {
        ScheduleRef o = new ScheduleRef();
                o.set_type(this._type);

        return (T)o;
    }
	
	@Override
	public Map<String, Object> primitiveAttributesMap() {
		Map<String, Object> attributeMap = new HashMap<String, Object>();
		if(_type != null) {
			attributeMap.put("_type",_type);
		}
		return attributeMap;
	}

	/**
	 * Check two model objects for equality.
	 */
	@Override
	public boolean equals(Object obj) {
		if(this == obj){
			return true;
		}
		// isInstance accepts subclasses of obj's class, so equality with a subclass may hold in
		// one direction only.
		if (!(getClass().isInstance(obj))) {
			return false;
		}
		ScheduleRef other = (ScheduleRef) obj;
		// _type
		if(this._type == null && other._type != null){
			return false;
		}else if(this._type != null && !this._type.equals(other._type)){
			return false;
		}
		return true;
	}

}
