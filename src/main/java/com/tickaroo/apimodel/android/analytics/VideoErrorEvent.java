/*
 * Carries a video error analytics event that adds one free-text message, msg, to the shared video
 * event fields, and moves it between parsed JSON fields, a Jackson JsonGenerator, a plain map and
 * copies. Parsed input enters through updateJsonAttributes, which fills fields by their JSON
 * names. writeJsonAttributes and primitiveAttributesMap read the same fields back out under those
 * names, skipping null strings but always emitting the four int timestamps. deepCopy and equals
 * walk the same field list, so a field added to one of the five methods has to be added to all of
 * them to keep them in step.
 */
package com.tickaroo.apimodel.android.analytics;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.analytics.IVideoErrorEvent;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Every field except msg is inherited and read or written here directly, so this class holds no
 * state of its own beyond msg.
 */
public class VideoErrorEvent extends AbstractVideoEvent implements IParsableModel, IVideoErrorEvent {


/**
 * Stays null until set or parsed; while null it is left out of both the JSON output and the
 * attribute map.
 */
protected String msg;


    /**
     * Same string that the constructor stores in _type and that the strict-mode error message
     * names, so a change here has to be repeated in both places.
     */
    public static final String TypeName = "Tik::ApiModel::Analytics::VideoErrorEvent";

    public static final long serialVersionUID = 0l;

    /**
     * Seeds _type so that an event built in code is written with its type name even if no _type
     * field is ever parsed; a parsed _type later overwrites it.
     */
    public VideoErrorEvent() {
        _type = "Tik::ApiModel::Analytics::VideoErrorEvent";
    }



    @Override
    public String getMsg() {
    return msg;
}

@Override
public void setMsg(String msg) {
    this.msg = msg;
}


    /**
     * Applies fields in list order, so a name that appears twice keeps its last value: ts=5 then
     * ts=7 leaves ts at 7. Fields absent from the list keep their current values, and a field with
     * a null name makes the string switch throw NullPointerException.
     */
    @Override
    public void updateJsonAttributes(List<ParsedField> parsedFields, boolean isStrict) throws IOException {
        for (ParsedField parsedField : parsedFields) {
            switch (parsedField.name) {
                case "_type":
                    _type = parsedField.stringValue;
                    break;
                case "client_id":
                    clientId = parsedField.stringValue;
                    break;
                case "device_id":
                    deviceId = parsedField.stringValue;
                    break;
                case "session_id":
                    sessionId = parsedField.stringValue;
                    break;
                // The four timestamp cases take intValue rather than stringValue; they are ints,
                // so an absent timestamp stays 0 rather than null.
                case "ts":
                    ts = parsedField.intValue;
                    break;
                case "ts_ms":
                    tsMs = parsedField.intValue;
                    break;
                case "ua_location":
                    uaLocation = parsedField.stringValue;
                    break;
                case "ua_locale":
                    uaLocale = parsedField.stringValue;
                    break;
                case "ua_referer":
                    uaReferer = parsedField.stringValue;
                    break;
                case "ingest_ts":
                    ingestTs = parsedField.intValue;
                    break;
                case "ingest_ts_ms":
                    ingestTsMs = parsedField.intValue;
                    break;
                case "ingest_referer":
                    ingestReferer = parsedField.stringValue;
                    break;
                case "ingest_origin":
                    ingestOrigin = parsedField.stringValue;
                    break;
                case "ingest_useragent":
                    ingestUseragent = parsedField.stringValue;
                    break;
                case "media_id":
                    mediaId = parsedField.stringValue;
                    break;

                case "msg":
                    msg = parsedField.stringValue;
                    break;
                
                // With isStrict false an unknown name such as foo is skipped silently. With
                // isStrict true the first unknown name aborts with IOException, and the fields
                // already assigned earlier in the loop stay changed.
                default:
                    if (isStrict)
                        throw new IOException("Unknown field " + parsedField.name + " on type Tik::ApiModel::Analytics::VideoErrorEvent");
            }
        }
    }

    /**
     * Emits only name/value pairs, not the enclosing object, so the caller must have started a
     * JSON object on gen and must end it afterwards.
     */
    @Override
    public void writeJsonAttributes(JsonGenerator gen, FastJsonParser parser) throws IOException {
        if (_type != null) {
            gen.writeStringField("_type", _type);
        }
        if (clientId != null) {
            gen.writeStringField("client_id", clientId);
        }
        if (deviceId != null) {
            gen.writeStringField("device_id", deviceId);
        }
        if (sessionId != null) {
            gen.writeStringField("session_id", sessionId);
        }
        // An int has no null, so ts and ts_ms are written even when unset, as 0.
        gen.writeNumberField("ts",ts);
        gen.writeNumberField("ts_ms",tsMs);
        if (uaLocation != null) {
            gen.writeStringField("ua_location", uaLocation);
        }
        if (uaLocale != null) {
            gen.writeStringField("ua_locale", uaLocale);
        }
        if (uaReferer != null) {
            gen.writeStringField("ua_referer", uaReferer);
        }
        gen.writeNumberField("ingest_ts",ingestTs);
        gen.writeNumberField("ingest_ts_ms",ingestTsMs);
        if (ingestReferer != null) {
            gen.writeStringField("ingest_referer", ingestReferer);
        }
        if (ingestOrigin != null) {
            gen.writeStringField("ingest_origin", ingestOrigin);
        }
        if (ingestUseragent != null) {
            gen.writeStringField("ingest_useragent", ingestUseragent);
        }
        if (mediaId != null) {
            gen.writeStringField("media_id", mediaId);
        }

        if (msg != null) {
            gen.writeStringField("msg", msg);
        }
        
    }

    /**
     * Builds a new VideoErrorEvent through the setters; this event's _type, which may be null,
     * replaces the default _type the constructor set.
     */
    @Override
    public <T extends IModel> T deepCopy() {
        VideoErrorEvent copy = new VideoErrorEvent();
        copy.set_type(_type);
        copy.setClientId(clientId);
        copy.setDeviceId(deviceId);
        copy.setSessionId(sessionId);
        copy.setTs(ts);
        copy.setTsMs(tsMs);
        copy.setUaLocation(uaLocation);
        copy.setUaLocale(uaLocale);
        copy.setUaReferer(uaReferer);
        copy.setIngestTs(ingestTs);
        copy.setIngestTsMs(ingestTsMs);
        copy.setIngestReferer(ingestReferer);
        copy.setIngestOrigin(ingestOrigin);
        copy.setIngestUseragent(ingestUseragent);
        copy.setMediaId(mediaId);

        copy.setMsg(msg);
        
        // Unchecked cast: the caller chooses T, and asking for a type that VideoErrorEvent does
        // not implement fails with ClassCastException where the result is assigned.
        return (T) copy;
    }

    /**
     * Mirrors writeJsonAttributes key for key and omits null strings; a new HashMap is built on
     * each call, so callers may modify it.
     */
    @Override
    public Map<String, Object> primitiveAttributesMap() {
        HashMap<String, Object> primitiveAttributesMap = new HashMap<>();
        if (_type != null) {
            primitiveAttributesMap.put("_type", _type);
        }
        if (clientId != null) {
            primitiveAttributesMap.put("client_id", clientId);
        }
        if (deviceId != null) {
            primitiveAttributesMap.put("device_id", deviceId);
        }
        if (sessionId != null) {
            primitiveAttributesMap.put("session_id", sessionId);
        }
        // Timestamps go in as boxed Integer values, so an unset ts still appears as the entry "ts"
        // -> 0.
        primitiveAttributesMap.put("ts", new Integer(ts));
        primitiveAttributesMap.put("ts_ms", new Integer(tsMs));
        if (uaLocation != null) {
            primitiveAttributesMap.put("ua_location", uaLocation);
        }
        if (uaLocale != null) {
            primitiveAttributesMap.put("ua_locale", uaLocale);
        }
        if (uaReferer != null) {
            primitiveAttributesMap.put("ua_referer", uaReferer);
        }
        primitiveAttributesMap.put("ingest_ts", new Integer(ingestTs));
        primitiveAttributesMap.put("ingest_ts_ms", new Integer(ingestTsMs));
        if (ingestReferer != null) {
            primitiveAttributesMap.put("ingest_referer", ingestReferer);
        }
        if (ingestOrigin != null) {
            primitiveAttributesMap.put("ingest_origin", ingestOrigin);
        }
        if (ingestUseragent != null) {
            primitiveAttributesMap.put("ingest_useragent", ingestUseragent);
        }
        if (mediaId != null) {
            primitiveAttributesMap.put("media_id", mediaId);
        }

        if(msg != null) {
            primitiveAttributesMap.put("msg",msg);
        }
        

        return primitiveAttributesMap;
    }

    /**
     * Compares every field, including the inherited ones, with null-aware checks. Two events are
     * equal only if each string is null in both or equal in both, and each int matches.
     */
    @Override
    public boolean equals(Object o) {
        if(this == o) return true;
        // isInstance returns false for null, so equals(null) is false without a separate check; it
        // also lets subclass instances through to the cast.
        if(!this.getClass().isInstance(o))
            return false;


            VideoErrorEvent other= (VideoErrorEvent) o;

            // Each string takes two checks: this one catches null here but not on other, and the
            // next one calls equals, which returns false when other's value is null.
            if (_type == null && other._type != null)
                return false;

            if (_type != null && !(_type.equals(other._type)))
                return false;

            if (clientId == null && other.clientId != null)
                return false;

            if (clientId != null && !(clientId.equals(other.clientId)))
                return false;

            if (deviceId == null && other.deviceId != null)
                return false;

            if (deviceId != null && !(deviceId.equals(other.deviceId)))
                return false;

            if (sessionId == null && other.sessionId != null)
                return false;

            if (sessionId != null && !(sessionId.equals(other.sessionId)))
                return false;

            if (ts != other.ts)
                return false;

            if (tsMs != other.tsMs)
                return false;

            if (uaLocation == null && other.uaLocation != null)
                return false;

            if (uaLocation != null && !(uaLocation.equals(other.uaLocation)))
                return false;

            if (uaLocale == null && other.uaLocale != null)
                return false;

            if (uaLocale != null && !(uaLocale.equals(other.uaLocale)))
                return false;

            if (uaReferer == null && other.uaReferer != null)
                return false;

            if (uaReferer != null && !(uaReferer.equals(other.uaReferer)))
                return false;

            if (ingestTs != other.ingestTs)
                return false;

            if (ingestTsMs != other.ingestTsMs)
                return false;

            if (ingestReferer == null && other.ingestReferer != null)
                return false;

            if (ingestReferer != null && !(ingestReferer.equals(other.ingestReferer)))
                return false;

            if (ingestOrigin == null && other.ingestOrigin != null)
                return false;

            if (ingestOrigin != null && !(ingestOrigin.equals(other.ingestOrigin)))
                return false;

            if (ingestUseragent == null && other.ingestUseragent != null)
                return false;

            if (ingestUseragent != null && !(ingestUseragent.equals(other.ingestUseragent)))
                return false;

            if (mediaId == null && other.mediaId != null)
                return false;

            if (mediaId != null && !(mediaId.equals(other.mediaId)))
                return false;

            // For example, msg null here and "timeout" on other returns false at this check.
            if (msg == null && other.msg != null)
                return false;

            if (msg != null && !(msg.equals(other.msg)))
                return false;

            return true;
    }


}
