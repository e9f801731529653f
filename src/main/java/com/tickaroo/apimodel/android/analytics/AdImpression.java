/*
 * Models an analytics event for an ad impression: the common event fields inherited from Event
 * plus an ad type string and a ref object typed by IAbstractRef. Its conversions mirror each other
 * on the same snake_case keys: updateJsonAttributes reads parsed fields, writeJsonAttributes emits
 * them through a JsonGenerator, primitiveAttributesMap flattens them into a map, and deepCopy
 * clones them. The ref is the one nested value, so each path hands it to other code: the parser's
 * objectValue, FastJsonParser.serializeObject, the ref's own map and deepCopy, and its equals.
 */
package com.tickaroo.apimodel.android.analytics;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.analytics.IAdImpression;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The Class AdImpression.
 */
public class AdImpression extends Event implements IParsableModel, IAdImpression {

    public static final long serialVersionUID = 0L;
    /**
     * Type tag preset into _type by the constructor and quoted in the unknown-field error of
     * updateJsonAttributes.
     */
    public static final String TypeName = "Tik::ApiModel::Analytics::AdImpression";

    /**
     * Kind of ad as a free string; null means absent and is skipped on output.
     */
    protected String adType;
    /**
     * Nested reference; parsing and setRef store the given object itself, so it is shared with
     * whatever produced it.
     */
    protected IAbstractRef ref;

    /**
     * Instantiates a new AdImpression
     */
    public AdImpression() {
        // Presets the type tag so a fresh impression serializes with "_type" even before any
        // parse.
        this._type = TypeName;
    }

    /*
     * (non-Javadoc)
     * @see com.tickaroo.apimodel.analytics.IAdImpression#getAdType()
     */
    @Override
    public String getAdType() {
        return adType;
    }

    /*
     * (non-Javadoc)
     * @see com.tickaroo.apimodel.analytics.IAdImpression#setAdType(java.lang.String)
     */
    @Override
    public void setAdType(String adType) {
        this.adType = adType;
    }

    /*
     * (non-Javadoc)
     * @see com.tickaroo.apimodel.analytics.IAdImpression#getRef()
     */
    @Override
    public IAbstractRef getRef() {
        return ref;
    }

    /*
     * (non-Javadoc)
     * @see
     * com.tickaroo.apimodel.analytics.IAdImpression#setRef(com.tickaroo.apimodel.IAbstractRef)
     */
    @Override
    public void setRef(IAbstractRef ref) {
        this.ref = ref;
    }

    /**
     * Applies parsed fields in list order; later duplicates overwrite earlier ones and absent keys
     * keep their current values, so an empty list changes nothing. String keys read stringValue,
     * timestamps read intValue, and "ref" reads objectValue.
     */
    @Override
    public void updateJsonAttributes(List<ParsedField> fields, boolean failOnUnknownFields)
            throws IOException {
        for (ParsedField pf : fields) {
            switch (pf.name) {
                case "_type":
                    this._type = pf.stringValue;
                    break;
                case "client_id":
                    this.clientId = pf.stringValue;
                    break;
                case "device_id":
                    this.deviceId = pf.stringValue;
                    break;
                case "session_id":
                    this.sessionId = pf.stringValue;
                    break;
                case "ts":
                    this.ts = pf.intValue;
                    break;
                case "ts_ms":
                    this.tsMs = pf.intValue;
                    break;
                case "ua_location":
                    this.uaLocation = pf.stringValue;
                    break;
                case "ua_locale":
                    this.uaLocale = pf.stringValue;
                    break;
                case "ua_referer":
                    this.uaReferer = pf.stringValue;
                    break;
                case "ingest_ts":
                    this.ingestTs = pf.intValue;
                    break;
                case "ingest_ts_ms":
                    this.ingestTsMs = pf.intValue;
                    break;
                case "ingest_referer":
                    this.ingestReferer = pf.stringValue;
                    break;
                case "ingest_origin":
                    this.ingestOrigin = pf.stringValue;
                    break;
                case "ingest_useragent":
                    this.ingestUseragent = pf.stringValue;
                    break;
                case "ad_type":
                    this.adType = pf.stringValue;
                    break;
                case "ref":
                    // The cast requires the parser to have built an IAbstractRef for this key; any
                    // other object type throws ClassCastException here, and a null objectValue
                    // clears ref.
                    this.ref = (IAbstractRef) pf.objectValue;
                    break;
                // Unknown names are skipped with continue when failOnUnknownFields is false; when
                // true, the IOException stops the loop with earlier fields already applied, e.g.
                // "Unknown field foo on type Tik::ApiModel::Analytics::AdImpression".
                default:
                    if (!failOnUnknownFields) {
                        continue;
                    }
                    else {
                        throw new IOException("Unknown field " + pf.name + " on type " + TypeName);
                    }
            }
        }
    }

    /**
     * Writes field entries into an object the caller has opened on generator; null strings and a
     * null ref are omitted, while the four timestamps are always written, even when zero.
     */
    @Override
    public void writeJsonAttributes(JsonGenerator generator, FastJsonParser out) throws IOException {
        if (this._type != null) {
            generator.writeStringField("_type", this._type);
        }
        if (this.clientId != null) {
            generator.writeStringField("client_id", this.clientId);
        }
        if (this.deviceId != null) {
            generator.writeStringField("device_id", this.deviceId);
        }
        if (this.sessionId != null) {
            generator.writeStringField("session_id", this.sessionId);
        }
        generator.writeNumberField("ts", this.ts);
        generator.writeNumberField("ts_ms", this.tsMs);
        if (this.uaLocation != null) {
            generator.writeStringField("ua_location", this.uaLocation);
        }
        if (this.uaLocale != null) {
            generator.writeStringField("ua_locale", this.uaLocale);
        }
        if (this.uaReferer != null) {
            generator.writeStringField("ua_referer", this.uaReferer);
        }
        generator.writeNumberField("ingest_ts", this.ingestTs);
        generator.writeNumberField("ingest_ts_ms", this.ingestTsMs);
        if (this.ingestReferer != null) {
            generator.writeStringField("ingest_referer", this.ingestReferer);
        }
        if (this.ingestOrigin != null) {
            generator.writeStringField("ingest_origin", this.ingestOrigin);
        }
        if (this.ingestUseragent != null) {
            generator.writeStringField("ingest_useragent", this.ingestUseragent);
        }
        if (this.adType != null) {
            generator.writeStringField("ad_type", this.adType);
        }
        if (this.ref != null) {
            // The field name must precede its value, and out then writes the whole ref object as
            // that value.
            generator.writeFieldName("ref");
            out.serializeObject(generator, this.ref);
        }
    }

    /**
     * Copies each field through its setter into a new AdImpression; strings are shared, which is
     * equivalent to copying since they are immutable, and the unchecked cast lets callers choose
     * T.
     */
    @Override
    @SuppressWarnings("unchecked")
    public <T extends IModel> T deepCopy() {
        AdImpression result = new AdImpression();
        result.set_type(this._type);
        result.setClientId(this.clientId);
        result.setDeviceId(this.deviceId);
        result.setSessionId(this.sessionId);
        result.setTs(this.ts);
        result.setTsMs(this.tsMs);
        result.setUaLocation(this.uaLocation);
        result.setUaLocale(this.uaLocale);
        result.setUaReferer(this.uaReferer);
        result.setIngestTs(this.ingestTs);
        result.setIngestTsMs(this.ingestTsMs);
        result.setIngestReferer(this.ingestReferer);
        result.setIngestOrigin(this.ingestOrigin);
        result.setIngestUseragent(this.ingestUseragent);
        result.setAdType(this.adType);
        // A ref is copied only when it implements IModel, through its own deepCopy, so the copy
        // holds a separate nested object rather than sharing this one.
        if (this.ref != null) {
            if (this.ref instanceof IModel) {
                result.setRef((IAbstractRef) ((IModel) this.ref).deepCopy());
            }
        }
        return (T) result;
    }

    /**
     * Builds a new HashMap keyed like the JSON output; null strings are left out and the
     * timestamps are always boxed and included.
     */
    @Override
    public Map<String, Object> primitiveAttributesMap() {
        Map<String, Object> result = new HashMap<String, Object>();
        if (this._type != null) {
            result.put("_type", this._type);
        }
        if (this.clientId != null) {
            result.put("client_id", this.clientId);
        }
        if (this.deviceId != null) {
            result.put("device_id", this.deviceId);
        }
        if (this.sessionId != null) {
            result.put("session_id", this.sessionId);
        }
        result.put("ts", new Integer(this.ts));
        result.put("ts_ms", new Integer(this.tsMs));
        if (this.uaLocation != null) {
            result.put("ua_location", this.uaLocation);
        }
        if (this.uaLocale != null) {
            result.put("ua_locale", this.uaLocale);
        }
        if (this.uaReferer != null) {
            result.put("ua_referer", this.uaReferer);
        }
        result.put("ingest_ts", new Integer(this.ingestTs));
        result.put("ingest_ts_ms", new Integer(this.ingestTsMs));
        if (this.ingestReferer != null) {
            result.put("ingest_referer", this.ingestReferer);
        }
        if (this.ingestOrigin != null) {
            result.put("ingest_origin", this.ingestOrigin);
        }
        if (this.ingestUseragent != null) {
            result.put("ingest_useragent", this.ingestUseragent);
        }
        if (this.adType != null) {
            result.put("ad_type", this.adType);
        }
        if (this.ref != null) {
            // The ref appears as its own nested attribute map rather than as the object, so the
            // result mirrors the nesting of the JSON output.
            result.put("ref", this.ref.primitiveAttributesMap());
        }
        return result;
    }

    /*
     * (non-Javadoc)
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(Object obj) {
        // Accepts only obj of this object's runtime class or a subclass of it, rejecting null;
        // every field must then match, with null matching only null, timestamps compared by value
        // and ref by its own equals.
        if (this == obj) {
            return true;
        }
        if (!getClass().isInstance(obj)) {
            return false;
        }

        AdImpression o = (AdImpression) obj;
        if (_type == null && o._type != null) {
            return false;
        }
        if (_type != null && !_type.equals(o._type)) {
            return false;
        }
        if (clientId == null && o.clientId != null) {
            return false;
        }
        if (clientId != null && !clientId.equals(o.clientId)) {
            return false;
        }
        if (deviceId == null && o.deviceId != null) {
            return false;
        }
        if (deviceId != null && !deviceId.equals(o.deviceId)) {
            return false;
        }
        if (sessionId == null && o.sessionId != null) {
            return false;
        }
        if (sessionId != null && !sessionId.equals(o.sessionId)) {
            return false;
        }
        if (ts != o.ts) {
            return false;
        }
        if (tsMs != o.tsMs) {
            return false;
        }
        if (uaLocation == null && o.uaLocation != null) {
            return false;
        }
        if (uaLocation != null && !uaLocation.equals(o.uaLocation)) {
            return false;
        }
        if (uaLocale == null && o.uaLocale != null) {
            return false;
        }
        if (uaLocale != null && !uaLocale.equals(o.uaLocale)) {
            return false;
        }
        if (uaReferer == null && o.uaReferer != null) {
            return false;
        }
        if (uaReferer != null && !uaReferer.equals(o.uaReferer)) {
            return false;
        }
        if (ingestTs != o.ingestTs) {
            return false;
        }
        if (ingestTsMs != o.ingestTsMs) {
            return false;
        }
        if (ingestReferer == null && o.ingestReferer != null) {
            return false;
        }
        if (ingestReferer != null && !ingestReferer.equals(o.ingestReferer)) {
            return false;
        }
        if (ingestOrigin == null && o.ingestOrigin != null) {
            return false;
        }
        if (ingestOrigin != null && !ingestOrigin.equals(o.ingestOrigin)) {
            return false;
        }
        if (ingestUseragent == null && o.ingestUseragent != null) {
            return false;
        }
        if (ingestUseragent != null && !ingestUseragent.equals(o.ingestUseragent)) {
            return false;
        }
        if (adType == null && o.adType != null) {
            return false;
        }
        if (adType != null && !adType.equals(o.adType)) {
            return false;
        }
        if (ref == null && o.ref != null) {
            return false;
        }
        // Delegates to the ref's equals, so whether two refs with the same content match depends
        // on how the ref's class defines equality.
        if (ref != null && !ref.equals(o.ref)) {
            return false;
        }
        return true;
    }
}
