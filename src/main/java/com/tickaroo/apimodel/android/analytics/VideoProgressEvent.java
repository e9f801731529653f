/*
 * Holds one video progress analytics event: the inherited AbstractVideoEvent attributes plus a
 * progress value, a q string and a VideoOutput. updateJsonAttributes fills the fields from parsed
 * JSON fields, writeJsonAttributes and primitiveAttributesMap turn them back into named values,
 * deepCopy builds a second instance and equals compares two. The three extra attributes come after
 * the inherited ones in the writer, the copy, the map and equals. out is the only attribute that
 * goes through a conversion: it is stored as a VideoOutput and travels as that type's internal
 * string value.
 */
package com.tickaroo.apimodel.android.analytics;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.analytics.IVideoProgressEvent;
import com.tickaroo.apimodel.analytics.VideoOutput;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * VideoProgressEvent
 */

@SuppressWarnings("all")
public class VideoProgressEvent extends AbstractVideoEvent implements IParsableModel, IVideoProgressEvent {
//	---------------------- Constructors and model meta data --------------------
	public static final long serialVersionUID = 0L;
	/**
	 * Type name preset into _type by the constructor and repeated literally in the strict-mode
	 * error message of updateJsonAttributes.
	 */
	public static final String TypeName = "Tik::ApiModel::Analytics::VideoProgressEvent";

	public VideoProgressEvent() {
	    _type = TypeName;
	}
	

    /**
     * Read from and written as the JSON number progress; being an int, it defaults to 0 and is
     * always serialized.
     */
    protected int progress;


    /**
     * Carried as the JSON string q; when null, it is left out of both the JSON output and the
     * attribute map.
     */
    protected String q;


    /**
     * Stored as a VideoOutput but exchanged as a string: parsing goes through
     * VideoOutput.fromInternalValue and output through getInternalValue.
     */
    protected VideoOutput out;

//	------------------------- Getters and Setters -----------------------------


    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }


    public String getQ() {
        return q;
    }

    public void setQ(String q) {
        this.q = q;
    }


    public VideoOutput getOut() {
        return out;
    }

    public void setOut(VideoOutput out) {
        this.out = out;
    }

//	------------------------- Methods from IParsableModel -----------------------------

	public void updateJsonAttributes(List<ParsedField> parsedFields, boolean strict) throws IOException { 
	    // Each parsed field is dispatched by name in list order; a repeated name overwrites the
	    // earlier value, and absent names keep whatever the instance already held.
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


                // Progress takes intValue, the same source as the timestamp attributes.
                case "progress": 
                        this.progress = field.intValue;
                        
                        break;


                case "media_id": 
                        this.mediaId = field.stringValue;
                        
                        break;


                case "q": 
                        this.q = field.stringValue;
                        
                        break;


                case "ts": 
                        this.ts = field.intValue;
                        
                        break;


                case "out": 
                        // The stored value is whatever VideoOutput.fromInternalValue returns for
                        // the field's string, so the result for an unrecognized string depends on
                        // that method.
                        this.out = VideoOutput.fromInternalValue(field.stringValue);
                        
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
                        // Without strict, an unknown name is ignored and the loop continues; with
                        // strict, the first unknown name throws, and fields already processed keep
                        // their new values.
                        if(strict) {
                            throw new IOException("Unknown field " + field.name + " on type Tik::ApiModel::Analytics::VideoProgressEvent");
                        }

	        }
	    }
	}

	public void writeJsonAttributes(JsonGenerator jsonGenerator, FastJsonParser parser) throws IOException {
	    // Inherited attributes are written in the same order as in VideoPlayEvent, followed by
	    // progress, q and out; a null string or a null out leaves its key out.
	    if (_type != null) jsonGenerator.writeStringField("_type", _type);

        if (clientId != null) jsonGenerator.writeStringField("client_id", clientId);
        if (deviceId != null) jsonGenerator.writeStringField("device_id", deviceId);
        if (sessionId != null) jsonGenerator.writeStringField("session_id", sessionId);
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
        // progress is written unconditionally, so a value that was never set appears as 0.
        jsonGenerator.writeNumberField("progress", progress);
        if (q != null) jsonGenerator.writeStringField("q", q);
        // out is written as its internal string, the same string form that updateJsonAttributes
        // hands to fromInternalValue when reading.
        if (out != null) jsonGenerator.writeStringField("out", out.getInternalValue());

	}	
	
	public <T extends IModel> T deepCopy() {
        // A fresh instance receives every attribute by setter, with the three progress attributes
        // last; _type is overwritten with the source value, even when that value is null.
        VideoProgressEvent result = new VideoProgressEvent();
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
        result.setProgress(progress);
        result.setQ(q);
        // setOut stores the given reference, so the copy holds the same VideoOutput object as the
        // source.
        result.setOut(out);
        
        return (T)result;
	}

	public Map<String,Object> primitiveAttributesMap() {
	    // Builds a map keyed by the JSON names; strings and out appear only when non-null, and
	    // ints always appear as boxed Integer values.
	    Map<String,Object> result = new HashMap<String,Object>();
	    if (_type != null) result.put("_type", _type);

        if (clientId != null) result.put("client_id", clientId);
        if (deviceId != null) result.put("device_id", deviceId);
        if (sessionId != null) result.put("session_id", sessionId);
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
        // progress is boxed and always present, so even a fresh instance's map has the five int
        // keys ts, ts_ms, ingest_ts, ingest_ts_ms and progress.
        result.put("progress", new Integer(progress));
        if (q != null) result.put("q", q);
        // out is stored as its internal string, not as the VideoOutput itself, so every map value
        // is a String or an Integer.
        if (out != null) result.put("out", out.getInternalValue());

	    return result;
	}
	
	public boolean equals(Object obj) {
	    if(this == obj) return true;
	    // isInstance rejects null and any object outside this class and its subclasses before the
	    // cast.
	    if(!getClass().isInstance(obj)) return false;
	    
	    VideoProgressEvent rhs = (VideoProgressEvent)obj;

        // Reference attributes are compared null-safely: two nulls match, a single null fails, and
        // otherwise equals decides.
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

        // progress, like the timestamp ints, is compared by value.
        if(progress != rhs.progress)
                return false;

        if(q == null && rhs.q!= null)
                return false;
        if(q != null && !q.equals(rhs.q))
                return false;
        
        if(out == null && rhs.out!= null)
                return false;
        // out is compared by identity with != rather than with equals, so two distinct VideoOutput
        // objects fail here even if equals would call them equal.
        if(out != null && out != rhs.out)
                return false;

	    // Reached only after all inherited and extra attributes have matched.
	    return true;
	}

}
