/*
 * Holds one video play analytics event and moves it between three forms: a list of parsed JSON
 * fields read by updateJsonAttributes, JSON written field by field through a Jackson generator,
 * and a flat map of primitive values. All of its attributes live in the inherited
 * AbstractVideoEvent fields, and this class only maps each one to its wire name, so the same name
 * set recurs in the parse switch, the writer, the copy, the map and equals. The constructor stamps
 * the type name into _type, which updateJsonAttributes may then overwrite with the value found in
 * the input.
 */
package com.tickaroo.apimodel.android.analytics;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.analytics.IVideoPlayEvent;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * VideoPlayEvent
 */

@SuppressWarnings("all")
public class VideoPlayEvent extends AbstractVideoEvent implements IParsableModel, IVideoPlayEvent {
//	---------------------- Constructors and model meta data --------------------
	public static final long serialVersionUID = 0L;
	/**
	 * Wire type name; the constructor places it in _type, and it is also spelled out literally in
	 * the strict-mode error text of updateJsonAttributes, so a rename must change both.
	 */
	public static final String TypeName = "Tik::ApiModel::Analytics::VideoPlayEvent";

	/**
	 * Because _type is preset here, a new instance serializes with its type name even if no field
	 * list is ever applied.
	 */
	public VideoPlayEvent() {
	    _type = TypeName;
	}

//	------------------------- Methods from IParsableModel -----------------------------

	public void updateJsonAttributes(List<ParsedField> parsedFields, boolean strict) throws IOException { 
	    // Fields are applied in list order, so when a name appears twice the later value wins, and
	    // names missing from the list leave the current value untouched; for example, ts stays 0
	    // on a fresh instance.
	    for(ParsedField field: parsedFields) {
	        switch(field.name) {
	            case "_type": this._type = field.stringValue; break;

                case "client_id": 
                        this.clientId = field.stringValue;
                        
                        break;


                case "ua_referer": 
                        this.uaReferer = field.stringValue;
                        
                        break;


                case "ingest_referer": 
                        this.ingestReferer = field.stringValue;
                        
                        break;


                case "ingest_useragent": 
                        this.ingestUseragent = field.stringValue;
                        
                        break;


                case "media_id": 
                        this.mediaId = field.stringValue;
                        
                        break;


                case "ts": 
                        // Timestamps are read from intValue, so ts, ts_ms, ingest_ts and
                        // ingest_ts_ms all hold Java int values.
                        this.ts = field.intValue;
                        
                        break;


                case "device_id": 
                        this.deviceId = field.stringValue;
                        
                        break;


                case "ts_ms": 
                        this.tsMs = field.intValue;
                        
                        break;


                case "ua_location": 
                        this.uaLocation = field.stringValue;
                        
                        break;


                case "ingest_ts_ms": 
                        this.ingestTsMs = field.intValue;
                        
                        break;


                case "session_id": 
                        this.sessionId = field.stringValue;
                        
                        break;


                case "ingest_ts": 
                        this.ingestTs = field.intValue;
                        
                        break;


                case "ingest_origin": 
                        this.ingestOrigin = field.stringValue;
                        
                        break;


                case "ua_locale": 
                        this.uaLocale = field.stringValue;
                        
                        break;

                default: 
                        // Unknown names are skipped silently unless strict is true; with strict, a
                        // field named foo aborts the loop with an IOException naming foo and this
                        // type, and fields earlier in the list stay applied.
                        if(strict) {
                            throw new IOException("Unknown field " + field.name + " on type Tik::ApiModel::Analytics::VideoPlayEvent");
                        }

	        }
	    }
	}

	public void writeJsonAttributes(JsonGenerator jsonGenerator, FastJsonParser parser) throws IOException {
	    // String attributes are written only when non-null, so a null string is left out of the
	    // output rather than written as JSON null.
	    if (_type != null) jsonGenerator.writeStringField("_type", _type);

        if (clientId != null) jsonGenerator.writeStringField("client_id", clientId);
        if (deviceId != null) jsonGenerator.writeStringField("device_id", deviceId);
        if (sessionId != null) jsonGenerator.writeStringField("session_id", sessionId);
        // Numeric attributes have no null state and are always written; an instance whose ts was
        // never set emits ts as 0.
        jsonGenerator.writeNumberField("ts", ts);
        jsonGenerator.writeNumberField("ts_ms", tsMs);
        if (uaLocation != null) jsonGenerator.writeStringField("ua_location", uaLocation);
        if (uaLocale != null) jsonGenerator.writeStringField("ua_locale", uaLocale);
        if (uaReferer != null) jsonGenerator.writeStringField("ua_referer", uaReferer);
        jsonGenerator.writeNumberField("ingest_ts", ingestTs);
        jsonGenerator.writeNumberField("ingest_ts_ms", ingestTsMs);
        if (ingestReferer != null) jsonGenerator.writeStringField("ingest_referer", ingestReferer);
        if (ingestOrigin != null) jsonGenerator.writeStringField("ingest_origin", ingestOrigin);
        if (ingestUseragent != null) jsonGenerator.writeStringField("ingest_useragent", ingestUseragent);
        if (mediaId != null) jsonGenerator.writeStringField("media_id", mediaId);

	}	
	
	public <T extends IModel> T deepCopy() {
        // The copy starts from a fresh instance and receives every attribute through its setter,
        // including _type, which replaces the constructor's preset with the source value even when
        // that value is null.
        VideoPlayEvent result = new VideoPlayEvent();
        result.set_type(_type);

        result.setClientId(clientId);
        result.setDeviceId(deviceId);
        result.setSessionId(sessionId);
        result.setTs(ts);
        result.setTsMs(tsMs);
        result.setUaLocation(uaLocation);
        result.setUaLocale(uaLocale);
        result.setUaReferer(uaReferer);
        result.setIngestTs(ingestTs);
        result.setIngestTsMs(ingestTsMs);
        result.setIngestReferer(ingestReferer);
        result.setIngestOrigin(ingestOrigin);
        result.setIngestUseragent(ingestUseragent);
        result.setMediaId(mediaId);
        
        // The cast is unchecked: the caller's chosen T must be a supertype of VideoPlayEvent, or a
        // ClassCastException arises at the call site.
        return (T)result;
	}

	public Map<String,Object> primitiveAttributesMap() {
	    // Keys match the JSON names used by writeJsonAttributes, and null strings are left out in
	    // the same way, so the map mirrors the written JSON object.
	    Map<String,Object> result = new HashMap<String,Object>();
	    if (_type != null) result.put("_type", _type);

        if (clientId != null) result.put("client_id", clientId);
        if (deviceId != null) result.put("device_id", deviceId);
        if (sessionId != null) result.put("session_id", sessionId);
        // Ints are boxed into Integer values and are always present, as in the JSON writer.
        result.put("ts", new Integer(ts));
        result.put("ts_ms", new Integer(tsMs));
        if (uaLocation != null) result.put("ua_location", uaLocation);
        if (uaLocale != null) result.put("ua_locale", uaLocale);
        if (uaReferer != null) result.put("ua_referer", uaReferer);
        result.put("ingest_ts", new Integer(ingestTs));
        result.put("ingest_ts_ms", new Integer(ingestTsMs));
        if (ingestReferer != null) result.put("ingest_referer", ingestReferer);
        if (ingestOrigin != null) result.put("ingest_origin", ingestOrigin);
        if (ingestUseragent != null) result.put("ingest_useragent", ingestUseragent);
        if (mediaId != null) result.put("media_id", mediaId);

	    return result;
	}
	
	public boolean equals(Object obj) {
	    if(this == obj) return true;
	    // isInstance on the runtime class rejects null and any object that is not this class or a
	    // subclass of it, which also guards the cast below.
	    if(!getClass().isInstance(obj)) return false;
	    
	    VideoPlayEvent rhs = (VideoPlayEvent)obj;

        // Each reference attribute uses the same null-safe pair of checks: two nulls count as
        // equal, a single null does not, and otherwise String.equals decides.
        if(_type == null && rhs._type != null)
                return false;
        if(_type != null && !_type.equals(rhs._type))
                return false;


        if(clientId == null && rhs.clientId!= null)
                return false;
        if(clientId != null && !clientId.equals(rhs.clientId))
                return false;
        
        if(deviceId == null && rhs.deviceId!= null)
                return false;
        if(deviceId != null && !deviceId.equals(rhs.deviceId))
                return false;
        
        if(sessionId == null && rhs.sessionId!= null)
                return false;
        if(sessionId != null && !sessionId.equals(rhs.sessionId))
                return false;
        
        // Primitive attributes compare with !=, so an explicit 0 and an unset value cannot be told
        // apart.
        if(ts != rhs.ts)
                return false;

        if(tsMs != rhs.tsMs)
                return false;

        if(uaLocation == null && rhs.uaLocation!= null)
                return false;
        if(uaLocation != null && !uaLocation.equals(rhs.uaLocation))
                return false;
        
        if(uaLocale == null && rhs.uaLocale!= null)
                return false;
        if(uaLocale != null && !uaLocale.equals(rhs.uaLocale))
                return false;
        
        if(uaReferer == null && rhs.uaReferer!= null)
                return false;
        if(uaReferer != null && !uaReferer.equals(rhs.uaReferer))
                return false;
        
        if(ingestTs != rhs.ingestTs)
                return false;

        if(ingestTsMs != rhs.ingestTsMs)
                return false;

        if(ingestReferer == null && rhs.ingestReferer!= null)
                return false;
        if(ingestReferer != null && !ingestReferer.equals(rhs.ingestReferer))
                return false;
        
        if(ingestOrigin == null && rhs.ingestOrigin!= null)
                return false;
        if(ingestOrigin != null && !ingestOrigin.equals(rhs.ingestOrigin))
                return false;
        
        if(ingestUseragent == null && rhs.ingestUseragent!= null)
                return false;
        if(ingestUseragent != null && !ingestUseragent.equals(rhs.ingestUseragent))
                return false;
        
        if(mediaId == null && rhs.mediaId!= null)
                return false;
        if(mediaId != null && !mediaId.equals(rhs.mediaId))
                return false;

	    // Reached only when every attribute, including _type, has matched.
	    return true;
	}

}
