/*
 * Models one analytics event about a video: it carries the common event fields inherited from
 * Event plus a media id, and converts them between parsed JSON fields, a JSON generator, a plain
 * key-value map and a field-by-field copy. updateJsonAttributes, writeJsonAttributes and
 * primitiveAttributesMap all use the same snake_case keys, so a key added or renamed in one must
 * change in the others. Instances start with _type set to TypeName, and parsing may overwrite it.
 * All state lives in plain mutable fields.
 */
package com.tickaroo.apimodel.android.analytics;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.analytics.IAbstractVideoEvent;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Analytics event for an action on a video, identified by its media id.
 */
public class AbstractVideoEvent extends Event implements IParsableModel, IAbstractVideoEvent {

    public static final long serialVersionUID = 0L;
    /**
     * Type tag stored in _type by the constructor and quoted in the strict-mode error of
     * updateJsonAttributes.
     */
    public static final String TypeName = "Tik::ApiModel::Analytics::AbstractVideoEvent";

    /**
     * Media id of the video; null means absent, and then it is left out of both the JSON output
     * and the attribute map.
     */
    protected String mediaId;

    public AbstractVideoEvent() {
        // Presets the type tag so a new event written before any parse still emits "_type".
        this._type = TypeName;
    }

    @Override
    public String getMediaId() {
        return mediaId;
    }

    @Override
    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    /**
     * Applies each parsed field in list order by matching its JSON name; string keys take
     * stringValue and the timestamp keys take intValue. Keys not in the list leave the current
     * value, so a missing "_type" keeps TypeName. A repeated key is applied each time and the last
     * wins, e.g. media_id "a" then "b" leaves "b". An empty list changes nothing.
     */
    @Override
    public void updateJsonAttributes(List<ParsedField> attributes, boolean strict) throws IOException {
        for (ParsedField f : attributes) {
            switch (f.name) {
                case "_type":
                    this._type = f.stringValue;
                    break;
                case "client_id":
                    this.clientId = f.stringValue;
                    break;
                case "device_id":
                    this.deviceId = f.stringValue;
                    break;
                case "session_id":
                    this.sessionId = f.stringValue;
                    break;
                case "ts":
                    this.ts = f.intValue;
                    break;
                case "ts_ms":
                    this.tsMs = f.intValue;
                    break;
                case "ua_location":
                    this.uaLocation = f.stringValue;
                    break;
                case "ua_locale":
                    this.uaLocale = f.stringValue;
                    break;
                case "ua_referer":
                    this.uaReferer = f.stringValue;
                    break;
                case "ingest_ts":
                    this.ingestTs = f.intValue;
                    break;
                case "ingest_ts_ms":
                    this.ingestTsMs = f.intValue;
                    break;
                case "ingest_referer":
                    this.ingestReferer = f.stringValue;
                    break;
                case "ingest_origin":
                    this.ingestOrigin = f.stringValue;
                    break;
                case "ingest_useragent":
                    this.ingestUseragent = f.stringValue;
                    break;
                case "media_id":
                    this.mediaId = f.stringValue;
                    break;
                // An unknown name is ignored unless strict is true; then parsing stops at that
                // field with an IOException such as "Unknown field foo on type
                // Tik::ApiModel::Analytics::AbstractVideoEvent", after the earlier fields have
                // already been applied.
                default:
                    if (strict) {
                        throw new IOException("Unknown field " + f.name + " on type " + TypeName);
                    }
            }
        }
    }

    /**
     * Writes field entries only, without opening or closing an object, so the caller must have
     * started the object on g. Null strings are skipped entirely, while the four integer
     * timestamps are always written, even when they are zero.
     */
    @Override
    public void writeJsonAttributes(JsonGenerator g, FastJsonParser p) throws IOException {
        if (this._type != null) {
            g.writeStringField("_type", this._type);
        }
        if (this.clientId != null) {
            g.writeStringField("client_id", this.clientId);
        }
        if (this.deviceId != null) {
            g.writeStringField("device_id", this.deviceId);
        }
        if (this.sessionId != null) {
            g.writeStringField("session_id", this.sessionId);
        }
        g.writeNumberField("ts", this.ts);
        g.writeNumberField("ts_ms", this.tsMs);
        if (this.uaLocation != null) {
            g.writeStringField("ua_location", this.uaLocation);
        }
        if (this.uaLocale != null) {
            g.writeStringField("ua_locale", this.uaLocale);
        }
        if (this.uaReferer != null) {
            g.writeStringField("ua_referer", this.uaReferer);
        }
        g.writeNumberField("ingest_ts", this.ingestTs);
        g.writeNumberField("ingest_ts_ms", this.ingestTsMs);
        if (this.ingestReferer != null) {
            g.writeStringField("ingest_referer", this.ingestReferer);
        }
        if (this.ingestOrigin != null) {
            g.writeStringField("ingest_origin", this.ingestOrigin);
        }
        if (this.ingestUseragent != null) {
            g.writeStringField("ingest_useragent", this.ingestUseragent);
        }
        if (this.mediaId != null) {
            g.writeStringField("media_id", this.mediaId);
        }
    }

    /**
     * Builds a new event and copies each field through its setter; strings are immutable, so
     * sharing them is equivalent to copying. The unchecked cast lets the caller pick T, and a T
     * that AbstractVideoEvent does not implement fails with ClassCastException where the result is
     * used.
     */
    @Override
    public <T extends IModel> T deepCopy() {
        AbstractVideoEvent result = new AbstractVideoEvent();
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
        result.setMediaId(this.mediaId);
        return (T) result;
    }

    /**
     * Returns a fresh HashMap with the same keys as the JSON output, omitting null strings and
     * always boxing the timestamps; e.g. if only _type is set, the map holds _type plus the four
     * timestamp entries.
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
        if (this.mediaId != null) {
            result.put("media_id", this.mediaId);
        }
        return result;
    }

    /**
     * Compares every field, with a null field equal only to a null field and integers compared by
     * value. isInstance accepts obj when it is of this object's runtime class or a subclass of it,
     * and rejects null, so the cast below cannot fail.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!getClass().isInstance(obj)) {
            return false;
        }

        AbstractVideoEvent o = (AbstractVideoEvent) obj;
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
        if (mediaId == null && o.mediaId != null) {
            return false;
        }
        if (mediaId != null && !mediaId.equals(o.mediaId)) {
            return false;
        }
        return true;
    }
}
