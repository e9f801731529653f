/*
 * Wraps an array of IEvent values as one JSON object under an "events" key. On read,
 * updateJsonAttributes copies the list the parser has already built into the array. On write, the
 * array is handed to FastJsonParser.serializeArray. deepCopy, primitiveAttributesMap and equals
 * each walk the array element by element.
 */
package com.tickaroo.apimodel.android.analytics;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.analytics.IEvent;
import com.tickaroo.apimodel.analytics.IEventBatch;
import com.tickaroo.apimodel.android.ApiObject;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EventBatch extends ApiObject implements IParsableModel, IEventBatch {

	public static final long serialVersionUID = 0;
	public static final String TypeName = "Tik::ApiModel::Analytics::EventBatch";
    /**
     * Null means the field is absent. An empty array counts as present when writing JSON but is
     * left out of primitiveAttributesMap.
     */
    protected IEvent[] events ;

    public EventBatch() {
        _type = TypeName;
    }


    @Override
    public IEvent[] getEvents() {
        return events;
    }

    @Override
    public void setEvents(IEvent[] events) {
        this.events = events;
    }



    @Override
    public void updateJsonAttributes(List<ParsedField> parsedFields, boolean failOnUnknownFields) throws IOException {
        for(ParsedField parsedField : parsedFields){
            switch (parsedField.name){
                case "events":
                    // Sized to the parsed list, then filled by toArray. An element that is not an
                    // IEvent makes toArray throw ArrayStoreException.
                    this.events = new com.tickaroo.apimodel.analytics.IEvent[parsedField.listValue.size()];
                    parsedField.listValue.toArray(this.events);
                    break;
                case "_type": _type = parsedField.stringValue; break;
                default:
                    if(failOnUnknownFields){
                        throw new IOException("Unknown field " + parsedField.name + " on type Tik::ApiModel::Analytics::EventBatch");
                    }
            }
        }
    }

    @Override
    public void writeJsonAttributes(JsonGenerator g, FastJsonParser parser) throws IOException {
    	if(_type != null){
    		g.writeStringField("_type", _type);
    	}
        // A null array writes nothing, while an empty array still writes the "events" name
        // followed by whatever serializeArray emits for no elements.
        if(events != null){
        	g.writeFieldName("events");
            parser.serializeArray(g, this.events);
        }
    }


    /**
     * Copies the array but not its elements. Replacing a slot in the copy leaves the original
     * untouched, but both batches share the same IEvent objects.
     */
    @Override
    @SuppressWarnings("unchecked")
    public <T extends IModel> T deepCopy(){
    	EventBatch target = new EventBatch();
    	target.set_type(_type);
    	if(events != null){
			IEvent[] newEvents = new com.tickaroo.apimodel.analytics.IEvent[events.length];
			for(int i = 0; i < events.length; i++){
					newEvents[i] = events[i];
			}
			target.setEvents(newEvents);
		}

    	return (T)target;
    }

	@Override
	public Map<String, Object> primitiveAttributesMap(){
		Map<String, Object> m = new HashMap<String, Object>();
		if(_type != null){
			m.put("_type", _type);
		}
        // Both null and empty arrays leave the "events" key out, unlike writeJsonAttributes. The
        // list holds the IEvent objects themselves, not maps of their attributes.
        if(events != null && events.length > 0){
            ArrayList<IEvent> encodeables = new ArrayList<IEvent>();

            for(int i = 0; i < events.length; i++){
                encodeables.add(events[i]);
            }
            
            m.put("events", encodeables);
        }
		return m;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!this.getClass().isInstance(obj)){
			return  false;
		}

		EventBatch t = (EventBatch)obj;

		if(this._type == null && t._type != null){
			return false;
		}
		if(this._type != null && !_type.equals(t._type)){
			return false;
		}
		// Handles a null array on exactly one side before the length and element checks. When both
		// sides are null, the batches can still be equal.
		if((events == null && t.events != null) || (events != null && t.events == null)){
			return false;
		}
		if(events != null && t.events != null){
			if(events.length != t.events.length){
				return false;
			}
			// Compares elements by position, so the same events in a different order are unequal.
			for(int i = 0; i < events.length; i++){
				IEvent thisEl = events[i];
				IEvent tEl = t.events[i];

				if(thisEl instanceof IModel){
					if(!((IModel)thisEl).equals(tEl)){
						return false;
					}
				}else{
					if(!thisEl.equals(tEl)){
						return false;
					}
				}				
			}
		}
			

		return true;
	}

}
