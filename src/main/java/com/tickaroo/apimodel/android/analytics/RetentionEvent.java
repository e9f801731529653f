/*
 * Holds a retention analytics event: a reference object plus two counters, inc and total, on top
 * of the shared event fields inherited from Event. Parsing, JSON writing, the flat map, deep copy
 * and equality all handle the same snake_case keys, so a field change touches all five methods.
 * Unlike the scalar fields, ref is a nested model. Parsing receives it already built as
 * objectValue, writing hands it to the FastJsonParser passed in, the map nests ref's own attribute
 * map, and deepCopy copies it only when it implements IModel.
 */
package com.tickaroo.apimodel.android.analytics;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.analytics.IRetentionEvent;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implementation of analytics model RetentionEvent for Android. 
 */
@SuppressWarnings("unused")
public class RetentionEvent extends Event implements IParsableModel, IRetentionEvent {

    public static final long serialVersionUID = 0L;

    /**
     * The constructor puts this value into _type, and the unknown-field error names it; an "_type"
     * pair in parsed input replaces it in _type.
     */
    public static final String TypeName = "Tik::ApiModel::Analytics::RetentionEvent";

    protected IAbstractRef ref;
    /**
     * inc and total are plain ints with no null state, so writeJsonAttributes and
     * primitiveAttributesMap emit them on every call, as 0 when never set.
     */
    protected int inc;
    protected int total;

    /**
     * Only _type is set; ref stays null and both counters stay 0 until a setter or
     * updateJsonAttributes changes them.
     */
    public RetentionEvent() {
        _type = TypeName;
    }

    @Override
    public IAbstractRef getRef() {
        return ref;
    }

    @Override
    public void setRef(IAbstractRef value) {
        this.ref = value;
    }

    @Override
    public int getInc() {
        return inc;
    }

    @Override
    public void setInc(int value) {
        this.inc = value;
    }

    @Override
    public int getTotal() {
        return total;
    }

    @Override
    public void setTotal(int value) {
        this.total = value;
    }

    /**
     * Walks the parsed pairs in list order and assigns each one to its field. A repeated name ends
     * with its last value, and fields without a pair are left as they were. Unknown names are
     * ignored unless failOnUnknownFields is true. In that case the IOException comes after earlier
     * pairs were applied: for [inc=3, x=1], inc is already 3 when the exception is thrown.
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
                case "ref":
                    // ref arrives as an already parsed object. The cast throws ClassCastException
                    // if that object is not an IAbstractRef, and a null objectValue sets ref to
                    // null.
                    this.ref = (IAbstractRef) field.objectValue;
                    break;
                case "inc":
                    this.inc = field.intValue;
                    break;
                case "total":
                    this.total = field.intValue;
                    break;
                // This is the last branch, so no break is needed; with the flag false, the pair is
                // dropped.
                default:
                    if (failOnUnknownFields) {
                        throw new IOException("Unknown field " + field.name + " on type "+TypeName);
                    }
            }
        }
    }

    /**
     * Appends name/value pairs to an object that the caller has already opened on gen and will
     * close. Null strings and a null ref are omitted; the timestamps, inc and total are written
     * every time.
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
    
        // ref
        if (this.ref!= null) {
            // The field name goes first, and whatever serializeObject writes next becomes its
            // value. Both steps are skipped when ref is null, because a name with no following
            // value would leave the generator mid-field.
            gen.writeFieldName("ref");
            mapper.serializeObject(gen, this.ref);
        }
    
        // inc
        gen.writeNumberField("inc", this.inc);
    
        // total
        gen.writeNumberField("total", this.total);
    }


    /**
     * Scalars go to the copy through their setters unchanged; only ref is copied in depth, through
     * its own deepCopy. The unchecked cast lets the caller choose T; a T the object does not fit
     * fails with ClassCastException where the result is used.
     */
    @Override
    public <T extends IModel> T deepCopy() {
        RetentionEvent copy = new RetentionEvent();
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
        // If ref is null or does not implement IModel, setRef is never called and the copy's ref
        // stays null. Otherwise, the result of ref's own deepCopy is cast back to IAbstractRef.
        if (this.ref != null && this.ref instanceof IModel) {
            copy.setRef((IAbstractRef) ((IModel)this.ref).deepCopy());
        }
        copy.setInc(this.inc);
        copy.setTotal(this.total);
        return (T) copy;
    }


    /**
     * Uses the same keys and omission rules as writeJsonAttributes, in an unordered HashMap with
     * the numbers boxed as Integer. ref is entered as the map returned by its own
     * primitiveAttributesMap, so the value under "ref" is itself a nested map rather than the
     * object.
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
        if (this.ref != null) {
            map.put("ref", this.ref.primitiveAttributesMap());
        }
        // The condition is always true, so inc and total appear in every map, as 0 when unset.
        if(true) {
            map.put("inc", new Integer(this.inc));
        }
        if(true) {
            map.put("total", new Integer(this.total));
        }
        return map;
    }

    /**
     * Checks each field and stops at the first difference. isInstance accepts o of this object's
     * runtime class or a subclass, and rejects null. Strings and ref are compared with equals,
     * with two nulls counting as equal, so ref's own equals decides whether two refs match. inc,
     * total and the timestamps are compared with !=.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!getClass().isInstance(o)) {
            return false;
        }
        RetentionEvent other = (RetentionEvent) o;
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
        if ((this.ref == null && other.ref != null) || (this.ref != null && !this.ref.equals(other.ref))) {
            return false;
        }
        if(this.inc != other.inc) {
            return false;
        }
        if(this.total != other.total) {
            return false;
        }
        return true;
    }

}
