/*
 * Holds one analytics event (client, device and session identifiers, two timestamps, user-agent
 * context and ingest metadata) and maps it to and from snake_case JSON keys. updateJsonAttributes
 * copies values from a list of fields the parser has already read, and writeJsonAttributes writes
 * them back through a Jackson JsonGenerator under the same names. primitiveAttributesMap builds
 * the same key set into a map. Null strings are left out, but the four int fields are always
 * emitted, so an int that was never set shows up as 0. deepCopy and equals cover the same fourteen
 * values, _type included.
 */
package com.tickaroo.apimodel.android.analytics;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.analytics.IEvent;
import com.tickaroo.apimodel.android.ApiObject;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Event extends ApiObject implements IParsableModel, IEvent {

	public static final long serialVersionUID = 0;
	/**
	 * The constructor stores this in _type, which is written as the "_type" key and compared in
	 * equals.
	 */
	public static final String TypeName = "Tik::ApiModel::Analytics::Event";
    protected java.lang.String clientId;
    protected java.lang.String deviceId;
    protected java.lang.String sessionId;
    /**
     * An int has no null state, so 0 stands for "not set" here and in ts_ms, ingest_ts and
     * ingest_ts_ms.
     */
    protected int ts;
    protected int tsMs;
    protected java.lang.String uaLocation;
    protected java.lang.String uaLocale;
    protected java.lang.String uaReferer;
    protected int ingestTs;
    protected int ingestTsMs;
    protected java.lang.String ingestReferer;
    protected java.lang.String ingestOrigin;
    protected java.lang.String ingestUseragent;

    /**
     * Presetting _type means a new Event serializes with its type name before any parse; a parsed
     * "_type" field later overwrites it.
     */
    public Event() {
        _type = TypeName;
    }


    @Override
    public java.lang.String getClientId() {
        return clientId;
    }

    @Override
    public void setClientId(java.lang.String clientId) {
        this.clientId = clientId;
    }

    @Override
    public java.lang.String getDeviceId() {
        return deviceId;
    }

    @Override
    public void setDeviceId(java.lang.String deviceId) {
        this.deviceId = deviceId;
    }

    @Override
    public java.lang.String getSessionId() {
        return sessionId;
    }

    @Override
    public void setSessionId(java.lang.String sessionId) {
        this.sessionId = sessionId;
    }

    @Override
    public int getTs() {
        return ts;
    }

    @Override
    public void setTs(int ts) {
        this.ts = ts;
    }

    @Override
    public int getTsMs() {
        return tsMs;
    }

    @Override
    public void setTsMs(int tsMs) {
        this.tsMs = tsMs;
    }

    @Override
    public java.lang.String getUaLocation() {
        return uaLocation;
    }

    @Override
    public void setUaLocation(java.lang.String uaLocation) {
        this.uaLocation = uaLocation;
    }

    @Override
    public java.lang.String getUaLocale() {
        return uaLocale;
    }

    @Override
    public void setUaLocale(java.lang.String uaLocale) {
        this.uaLocale = uaLocale;
    }

    @Override
    public java.lang.String getUaReferer() {
        return uaReferer;
    }

    @Override
    public void setUaReferer(java.lang.String uaReferer) {
        this.uaReferer = uaReferer;
    }

    @Override
    public int getIngestTs() {
        return ingestTs;
    }

    @Override
    public void setIngestTs(int ingestTs) {
        this.ingestTs = ingestTs;
    }

    @Override
    public int getIngestTsMs() {
        return ingestTsMs;
    }

    @Override
    public void setIngestTsMs(int ingestTsMs) {
        this.ingestTsMs = ingestTsMs;
    }

    @Override
    public java.lang.String getIngestReferer() {
        return ingestReferer;
    }

    @Override
    public void setIngestReferer(java.lang.String ingestReferer) {
        this.ingestReferer = ingestReferer;
    }

    @Override
    public java.lang.String getIngestOrigin() {
        return ingestOrigin;
    }

    @Override
    public void setIngestOrigin(java.lang.String ingestOrigin) {
        this.ingestOrigin = ingestOrigin;
    }

    @Override
    public java.lang.String getIngestUseragent() {
        return ingestUseragent;
    }

    @Override
    public void setIngestUseragent(java.lang.String ingestUseragent) {
        this.ingestUseragent = ingestUseragent;
    }



    /**
     * Applies the fields in list order, so a duplicate name leaves its last value. Fields absent
     * from the list keep their current values, so calling this on a populated object merges rather
     * than resets. When failOnUnknownFields is set, the first unknown name throws IOException, and
     * the fields before it in the list have already been applied.
     */
    @Override
    public void updateJsonAttributes(List<ParsedField> parsedFields, boolean failOnUnknownFields) throws IOException {
        for(ParsedField parsedField : parsedFields){
            switch (parsedField.name){
                case "client_id":
                    this.clientId = parsedField.stringValue;
                    break;
                case "device_id":
                    this.deviceId = parsedField.stringValue;
                    break;
                case "session_id":
                    this.sessionId = parsedField.stringValue;
                    break;
                case "ts":
                    // Numeric keys read intValue and never stringValue, so the parser must have
                    // filled intValue for these names.
                    this.ts = parsedField.intValue;
                    break;
                case "ts_ms":
                    this.tsMs = parsedField.intValue;
                    break;
                case "ua_location":
                    this.uaLocation = parsedField.stringValue;
                    break;
                case "ua_locale":
                    this.uaLocale = parsedField.stringValue;
                    break;
                case "ua_referer":
                    this.uaReferer = parsedField.stringValue;
                    break;
                case "ingest_ts":
                    this.ingestTs = parsedField.intValue;
                    break;
                case "ingest_ts_ms":
                    this.ingestTsMs = parsedField.intValue;
                    break;
                case "ingest_referer":
                    this.ingestReferer = parsedField.stringValue;
                    break;
                case "ingest_origin":
                    this.ingestOrigin = parsedField.stringValue;
                    break;
                case "ingest_useragent":
                    this.ingestUseragent = parsedField.stringValue;
                    break;
                // "_type" is handled here so the type tag is not treated as an unknown field.
                case "_type": _type = parsedField.stringValue; break;
                default:
                    if(failOnUnknownFields){
                        throw new IOException("Unknown field " + parsedField.name + " on type Tik::ApiModel::Analytics::Event");
                    }
            }
        }
    }

    /**
     * Only writes fields, so the caller must already have opened a JSON object on g; Jackson's
     * writeStringField fails outside an object. The key order is _type first, then declaration
     * order.
     */
    @Override
    public void writeJsonAttributes(JsonGenerator g, FastJsonParser parser) throws IOException {
    	if(_type != null){
    		g.writeStringField("_type", _type);
    	}
        if(clientId != null){
            g.writeStringField("client_id", clientId);
        }
        if(deviceId != null){
            g.writeStringField("device_id", deviceId);
        }
        if(sessionId != null){
            g.writeStringField("session_id", sessionId);
        }
        // Written with no condition, so the output always contains "ts" and "ts_ms", even when
        // they are 0.
        g.writeNumberField("ts", ts);
        g.writeNumberField("ts_ms", tsMs);
        if(uaLocation != null){
            g.writeStringField("ua_location", uaLocation);
        }
        if(uaLocale != null){
            g.writeStringField("ua_locale", uaLocale);
        }
        if(uaReferer != null){
            g.writeStringField("ua_referer", uaReferer);
        }
        g.writeNumberField("ingest_ts", ingestTs);
        g.writeNumberField("ingest_ts_ms", ingestTsMs);
        if(ingestReferer != null){
            g.writeStringField("ingest_referer", ingestReferer);
        }
        if(ingestOrigin != null){
            g.writeStringField("ingest_origin", ingestOrigin);
        }
        if(ingestUseragent != null){
            g.writeStringField("ingest_useragent", ingestUseragent);
        }
    }


    /**
     * Every value is a String or an int, so copying references gives an independent object. The
     * unchecked cast returns whatever T the caller expects; if the caller expects anything other
     * than Event or one of its supertypes, the assignment fails with ClassCastException.
     */
    @Override
    @SuppressWarnings("unchecked")
    public <T extends IModel> T deepCopy(){
    	Event target = new Event();
    	target.set_type(_type);
    	target.setClientId( this.clientId);
    	target.setDeviceId( this.deviceId);
    	target.setSessionId( this.sessionId);
    	target.setTs( this.ts);
    	target.setTsMs( this.tsMs);
    	target.setUaLocation( this.uaLocation);
    	target.setUaLocale( this.uaLocale);
    	target.setUaReferer( this.uaReferer);
    	target.setIngestTs( this.ingestTs);
    	target.setIngestTsMs( this.ingestTsMs);
    	target.setIngestReferer( this.ingestReferer);
    	target.setIngestOrigin( this.ingestOrigin);
    	target.setIngestUseragent( this.ingestUseragent);

    	return (T)target;
    }

	/**
	 * Builds a new HashMap on each call with the same keys and the same null rule as
	 * writeJsonAttributes. The ints are boxed, so "ts", "ts_ms", "ingest_ts" and "ingest_ts_ms"
	 * are always present.
	 */
	@Override
	public Map<String, Object> primitiveAttributesMap(){
		Map<String, Object> m = new HashMap<String, Object>();
		if(_type != null){
			m.put("_type", _type);
		}
        if(clientId != null){
            m.put("client_id", clientId);
        }
        if(deviceId != null){
            m.put("device_id", deviceId);
        }
        if(sessionId != null){
            m.put("session_id", sessionId);
        }
        m.put("ts", new Integer(ts));
        m.put("ts_ms", new Integer(tsMs));
        if(uaLocation != null){
            m.put("ua_location", uaLocation);
        }
        if(uaLocale != null){
            m.put("ua_locale", uaLocale);
        }
        if(uaReferer != null){
            m.put("ua_referer", uaReferer);
        }
        m.put("ingest_ts", new Integer(ingestTs));
        m.put("ingest_ts_ms", new Integer(ingestTsMs));
        if(ingestReferer != null){
            m.put("ingest_referer", ingestReferer);
        }
        if(ingestOrigin != null){
            m.put("ingest_origin", ingestOrigin);
        }
        if(ingestUseragent != null){
            m.put("ingest_useragent", ingestUseragent);
        }
		return m;
	}

	/**
	 * Passes only when obj is an instance of this object's runtime class; isInstance(null) is
	 * false, so null returns false. It then checks _type and each field in declaration order and
	 * returns false at the first difference.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!this.getClass().isInstance(obj)){
			return  false;
		}

		Event t = (Event)obj;

		// Null-safe string comparison in two steps. For example, null against null passes both
		// checks, null against "a" fails the first, and "a" against null fails the second because
		// "a".equals(null) is false.
		if(this._type == null && t._type != null){
			return false;
		}
		if(this._type != null && !_type.equals(t._type)){
			return false;
		}
		if(this.clientId == null && t.clientId != null){
			return false;
		}
		if(this.clientId != null && !clientId.equals(t.clientId)){
			return false;
		}
		if(this.deviceId == null && t.deviceId != null){
			return false;
		}
		if(this.deviceId != null && !deviceId.equals(t.deviceId)){
			return false;
		}
		if(this.sessionId == null && t.sessionId != null){
			return false;
		}
		if(this.sessionId != null && !sessionId.equals(t.sessionId)){
			return false;
		}
		// Primitive ints are compared with != and need no null handling.
		if(this.ts != t.ts){
			return false;
		}
		if(this.tsMs != t.tsMs){
			return false;
		}
		if(this.uaLocation == null && t.uaLocation != null){
			return false;
		}
		if(this.uaLocation != null && !uaLocation.equals(t.uaLocation)){
			return false;
		}
		if(this.uaLocale == null && t.uaLocale != null){
			return false;
		}
		if(this.uaLocale != null && !uaLocale.equals(t.uaLocale)){
			return false;
		}
		if(this.uaReferer == null && t.uaReferer != null){
			return false;
		}
		if(this.uaReferer != null && !uaReferer.equals(t.uaReferer)){
			return false;
		}
		if(this.ingestTs != t.ingestTs){
			return false;
		}
		if(this.ingestTsMs != t.ingestTsMs){
			return false;
		}
		if(this.ingestReferer == null && t.ingestReferer != null){
			return false;
		}
		if(this.ingestReferer != null && !ingestReferer.equals(t.ingestReferer)){
			return false;
		}
		if(this.ingestOrigin == null && t.ingestOrigin != null){
			return false;
		}
		if(this.ingestOrigin != null && !ingestOrigin.equals(t.ingestOrigin)){
			return false;
		}
		if(this.ingestUseragent == null && t.ingestUseragent != null){
			return false;
		}
		if(this.ingestUseragent != null && !ingestUseragent.equals(t.ingestUseragent)){
			return false;
		}

		return true;
	}

}
