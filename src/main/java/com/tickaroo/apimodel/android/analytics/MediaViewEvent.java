/*
 * Holds a media-view analytics event: four event-specific values (ticker id, media id, subtype and
 * a LoadReason) on top of the shared event fields it inherits from Event. updateJsonAttributes
 * fills the object from already-parsed name/value pairs. writeJsonAttributes streams the same
 * names back out through a Jackson JsonGenerator, and primitiveAttributesMap returns them as a
 * flat map. All three use the same snake_case keys, so renaming or adding a field means changing
 * each of them, as well as equals and deepCopy. The constructor sets _type, so an object built in
 * code serializes with its type name before any setter is called.
 */
package com.tickaroo.apimodel.android.analytics;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.analytics.IMediaViewEvent;
import com.tickaroo.apimodel.analytics.LoadReason;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implementation of analytics model MediaViewEvent for Android. 
 */
@SuppressWarnings("unused")
public class MediaViewEvent extends Event implements IParsableModel, IMediaViewEvent {

    public static final long serialVersionUID = 0L;

    /**
     * The constructor places this value in _type, and the unknown-field error names it; a parsed
     * "_type" pair replaces it in _type.
     */
    public static final String TypeName = "Tik::ApiModel::Analytics::MediaViewEvent";

    protected String tickerId;
    protected String mediaId;
    protected String subtype;
    /**
     * Serialized and mapped as the string from getInternalValue, and rebuilt from that string by
     * LoadReason.fromInternalValue when parsing.
     */
    protected LoadReason loadreason;

    /**
     * Only _type is set here; tickerId, mediaId, subtype and loadreason start null, and the
     * inherited fields keep whatever defaults Event gives them.
     */
    public MediaViewEvent() {
        _type = TypeName;
    }

    @Override
    public String getTickerId() {
        return tickerId;
    }

    @Override
    public void setTickerId(String value) {
        this.tickerId = value;
    }

    @Override
    public String getMediaId() {
        return mediaId;
    }

    @Override
    public void setMediaId(String value) {
        this.mediaId = value;
    }

    @Override
    public String getSubtype() {
        return subtype;
    }

    @Override
    public void setSubtype(String value) {
        this.subtype = value;
    }

    @Override
    public LoadReason getLoadreason() {
        return loadreason;
    }

    @Override
    public void setLoadreason(LoadReason value) {
        this.loadreason = value;
    }

    /**
     * Applies each parsed pair, in list order, to the field with the matching key. When a name
     * repeats, the last pair wins, and fields with no pair keep their current values, so this also
     * works as a partial update. Names not listed are skipped unless failOnUnknownFields is true.
     * In that case the IOException comes after earlier pairs were already applied: for
     * [ticker_id="t1", foo=1], tickerId is already "t1" when the exception is thrown.
     */
    @Override
    public void updateJsonAttributes(List<ParsedField> fields, boolean failOnUnknownFields) throws IOException {
        for (ParsedField field : fields) {
            switch(field.name) {
                case "_type":
                    this._type = field.stringValue;
                    break;
                case "client_id":
                    this.clientId = field.stringValue;
                    break;
                case "device_id":
                    this.deviceId = field.stringValue;
                    break;
                case "session_id":
                    this.sessionId = field.stringValue;
                    break;
                case "ts":
                    this.ts = field.intValue;
                    break;
                case "ts_ms":
                    this.tsMs = field.intValue;
                    break;
                case "ua_location":
                    this.uaLocation = field.stringValue;
                    break;
                case "ua_locale":
                    this.uaLocale = field.stringValue;
                    break;
                case "ua_referer":
                    this.uaReferer = field.stringValue;
                    break;
                case "ingest_ts":
                    this.ingestTs = field.intValue;
                    break;
                case "ingest_ts_ms":
                    this.ingestTsMs = field.intValue;
                    break;
                case "ingest_referer":
                    this.ingestReferer = field.stringValue;
                    break;
                case "ingest_origin":
                    this.ingestOrigin = field.stringValue;
                    break;
                case "ingest_useragent":
                    this.ingestUseragent = field.stringValue;
                    break;
                case "ticker_id":
                    this.tickerId = field.stringValue;
                    break;
                case "media_id":
                    this.mediaId = field.stringValue;
                    break;
                case "subtype":
                    this.subtype = field.stringValue;
                    break;
                case "loadreason":
                    // The raw string is converted here; LoadReason decides what fromInternalValue
                    // returns for a string it does not know.
                    this.loadreason = LoadReason.fromInternalValue(field.stringValue);
                    break;
                // No break is needed because this is the last branch; when the flag is false, the
                // unknown pair is simply dropped.
                default:
                    if (failOnUnknownFields) {
                        throw new IOException("Unknown field " + field.name + " on type "+TypeName);
                    }
            }
        }
    }

    /**
     * Writes only name/value pairs, so the caller must already have opened a JSON object on gen
     * and must close it afterwards. Null strings and a null loadreason are left out. The four
     * numeric timestamp fields are written on every call, so an unset one appears as its default
     * value.
     */
    @Override
    public void writeJsonAttributes(JsonGenerator gen, FastJsonParser mapper) throws IOException {
        // _type
        if (_type != null) {
            gen.writeStringField("_type", _type);
        }
    
        // client_id
        if (clientId != null) {
            gen.writeStringField("client_id", clientId);
        }
    
        // device_id
        if (deviceId != null) {
            gen.writeStringField("device_id", deviceId);
        }
    
        // session_id
        if (sessionId != null) {
            gen.writeStringField("session_id", sessionId);
        }
    
        // ts
        gen.writeNumberField("ts", ts);
    
        // ts_ms
        gen.writeNumberField("ts_ms", tsMs);
    
        // ua_location
        if (uaLocation != null) {
            gen.writeStringField("ua_location", uaLocation);
        }
    
        // ua_locale
        if (uaLocale != null) {
            gen.writeStringField("ua_locale", uaLocale);
        }
    
        // ua_referer
        if (uaReferer != null) {
            gen.writeStringField("ua_referer", uaReferer);
        }
    
        // ingest_ts
        gen.writeNumberField("ingest_ts", ingestTs);
    
        // ingest_ts_ms
        gen.writeNumberField("ingest_ts_ms", ingestTsMs);
    
        // ingest_referer
        if (ingestReferer != null) {
            gen.writeStringField("ingest_referer", ingestReferer);
        }
    
        // ingest_origin
        if (ingestOrigin != null) {
            gen.writeStringField("ingest_origin", ingestOrigin);
        }
    
        // ingest_useragent
        if (ingestUseragent != null) {
            gen.writeStringField("ingest_useragent", ingestUseragent);
        }
    
        // ticker_id
        if (this.tickerId != null) {
            gen.writeStringField("ticker_id", this.tickerId);
        }
    
        // media_id
        if (this.mediaId != null) {
            gen.writeStringField("media_id", this.mediaId);
        }
    
        // subtype
        if (this.subtype != null) {
            gen.writeStringField("subtype", this.subtype);
        }
    
        // loadreason
        if (this.loadreason != null) {
            // loadreason is written as its internal value string, the same form that
            // updateJsonAttributes reads back through fromInternalValue.
            gen.writeStringField("loadreason", this.loadreason.getInternalValue());
        }
    }


    /**
     * Passes every field's current reference or value to the setters of a fresh instance, with no
     * nested copying. The unchecked cast lets the caller choose T; a T that MediaViewEvent does
     * not fit fails with ClassCastException where the result is used.
     */
    @Override
    public <T extends IModel> T deepCopy() {
        MediaViewEvent copy = new MediaViewEvent();
        copy.set_type(this._type);
        copy.setClientId(this.clientId);
        copy.setDeviceId(this.deviceId);
        copy.setSessionId(this.sessionId);
        copy.setTs(this.ts);
        copy.setTsMs(this.tsMs);
        copy.setUaLocation(this.uaLocation);
        copy.setUaLocale(this.uaLocale);
        copy.setUaReferer(this.uaReferer);
        copy.setIngestTs(this.ingestTs);
        copy.setIngestTsMs(this.ingestTsMs);
        copy.setIngestReferer(this.ingestReferer);
        copy.setIngestOrigin(this.ingestOrigin);
        copy.setIngestUseragent(this.ingestUseragent);
        copy.setTickerId(this.tickerId);
        copy.setMediaId(this.mediaId);
        copy.setSubtype(this.subtype);
        copy.setLoadreason(this.loadreason);
        return (T) copy;
    }


    /**
     * Builds a new HashMap with the same keys as the JSON output, so key order is not kept. Absent
     * values follow the same rule as in writeJsonAttributes: null strings and a null loadreason
     * get no entry, while the numeric timestamps always get one, boxed as Integer. A map built
     * from a freshly constructed instance therefore holds _type plus the four timestamp keys.
     */
    @Override
    public Map<String,Object> primitiveAttributesMap() {
        Map<String,Object> map = new HashMap<>();
        if (_type != null) {
            map.put("_type", _type);
        }
        if (clientId != null) {
            map.put("client_id", clientId);
        }
        if (deviceId != null) {
            map.put("device_id", deviceId);
        }
        if (sessionId != null) {
            map.put("session_id", sessionId);
        }
        // The condition is always true, so each of these timestamp entries is present on every
        // call.
        if(true) {
            map.put("ts", new Integer(ts));
        }
        if(true) {
            map.put("ts_ms", new Integer(tsMs));
        }
        if (uaLocation != null) {
            map.put("ua_location", uaLocation);
        }
        if (uaLocale != null) {
            map.put("ua_locale", uaLocale);
        }
        if (uaReferer != null) {
            map.put("ua_referer", uaReferer);
        }
        if(true) {
            map.put("ingest_ts", new Integer(ingestTs));
        }
        if(true) {
            map.put("ingest_ts_ms", new Integer(ingestTsMs));
        }
        if (ingestReferer != null) {
            map.put("ingest_referer", ingestReferer);
        }
        if (ingestOrigin != null) {
            map.put("ingest_origin", ingestOrigin);
        }
        if (ingestUseragent != null) {
            map.put("ingest_useragent", ingestUseragent);
        }
        if (this.tickerId != null) {
            map.put("ticker_id", this.tickerId);
        }
        if (this.mediaId != null) {
            map.put("media_id", this.mediaId);
        }
        if (this.subtype != null) {
            map.put("subtype", this.subtype);
        }
        if (this.loadreason != null) {
            // Stored as the internal string rather than the LoadReason object, matching the JSON
            // form.
            map.put("loadreason", this.loadreason.getInternalValue());
        }
        return map;
    }

    /**
     * Compares every field, inherited ones included, and returns false at the first difference.
     * isInstance accepts o when it is of this object's runtime class or a subclass of it, and
     * rejects null. Strings are compared with equals, with two nulls counting as equal; the
     * numeric fields are compared with !=.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!getClass().isInstance(o)) {
            return false;
        }
        MediaViewEvent other = (MediaViewEvent) o;
        if ((this._type == null && other._type != null) || (this._type != null && !this._type.equals(other._type))) {
            return false;
        }
        if ((this.clientId == null && other.clientId != null) || (this.clientId != null && !this.clientId.equals(other.clientId))) {
            return false;
        }
        if ((this.deviceId == null && other.deviceId != null) || (this.deviceId != null && !this.deviceId.equals(other.deviceId))) {
            return false;
        }
        if ((this.sessionId == null && other.sessionId != null) || (this.sessionId != null && !this.sessionId.equals(other.sessionId))) {
            return false;
        }
        if(this.ts != other.ts) {
            return false;
        }
        if(this.tsMs != other.tsMs) {
            return false;
        }
        if ((this.uaLocation == null && other.uaLocation != null) || (this.uaLocation != null && !this.uaLocation.equals(other.uaLocation))) {
            return false;
        }
        if ((this.uaLocale == null && other.uaLocale != null) || (this.uaLocale != null && !this.uaLocale.equals(other.uaLocale))) {
            return false;
        }
        if ((this.uaReferer == null && other.uaReferer != null) || (this.uaReferer != null && !this.uaReferer.equals(other.uaReferer))) {
            return false;
        }
        if(this.ingestTs != other.ingestTs) {
            return false;
        }
        if(this.ingestTsMs != other.ingestTsMs) {
            return false;
        }
        if ((this.ingestReferer == null && other.ingestReferer != null) || (this.ingestReferer != null && !this.ingestReferer.equals(other.ingestReferer))) {
            return false;
        }
        if ((this.ingestOrigin == null && other.ingestOrigin != null) || (this.ingestOrigin != null && !this.ingestOrigin.equals(other.ingestOrigin))) {
            return false;
        }
        if ((this.ingestUseragent == null && other.ingestUseragent != null) || (this.ingestUseragent != null && !this.ingestUseragent.equals(other.ingestUseragent))) {
            return false;
        }
        if ((this.tickerId == null && other.tickerId != null) || (this.tickerId != null && !this.tickerId.equals(other.tickerId))) {
            return false;
        }
        if ((this.mediaId == null && other.mediaId != null) || (this.mediaId != null && !this.mediaId.equals(other.mediaId))) {
            return false;
        }
        if ((this.subtype == null && other.subtype != null) || (this.subtype != null && !this.subtype.equals(other.subtype))) {
            return false;
        }
        // loadreason is compared by reference, not with equals.
        if (this.loadreason != other.loadreason) {
            return false;
        }
        return true;
    }

}
