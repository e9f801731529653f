/*
 * Models an analytics event recording the load of a shared event. It carries the common event
 * attributes inherited from Event, plus a ticker id, a sharing id, a load type, a load reason and
 * a found-content flag. updateJsonAttributes fills the fields from already-parsed name/value
 * pairs. writeJsonAttributes and primitiveAttributesMap emit them under the same snake_case keys,
 * so output from one can be read back by the other. deepCopy and equals walk the same field set,
 * so a new field has to be added to all five methods.
 */
package com.tickaroo.apimodel.android.analytics;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.analytics.ISharedEventLoadEvent;
import com.tickaroo.apimodel.analytics.LoadReason;
import com.tickaroo.apimodel.analytics.LoadType;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SharedEventLoadEvent extends Event implements IParsableModel, ISharedEventLoadEvent {

    /**
     * The constructor stores this in _type, and the unknown-field error quotes it; a parsed
     * "_type" entry can later replace the stored value with whatever string the input holds.
     */
    public static final String TypeName = "Tik::ApiModel::Analytics::SharedEventLoadEvent";
    public static final long serialVersionUID = 0;

    /**
     * Serialized under "ticker_id" and left out of both the JSON output and the attribute map
     * while null.
     */
    protected String tickerId;
    /**
     * Serialized under "sharing_id", with the same null rule as tickerId.
     */
    protected String sharingId;
    /**
     * Read and written as its internal string under "loadtype", converted by LoadType in both
     * directions; null is omitted on output.
     */
    protected LoadType loadtype;
    protected LoadReason loadreason;
    /**
     * A primitive, so it defaults to false. Unlike the reference fields, it is always written,
     * even when it was never set or parsed.
     */
    protected boolean foundContent;


    /**
     * Sets _type after the Event constructor runs, so every new instance is tagged with TypeName
     * before any parsed data arrives.
     */
    public SharedEventLoadEvent() {
        super();
        this._type = TypeName;
    }

    public String getTickerId() {
        return tickerId;
    }

    public void setTickerId(String tickerId) {
        this.tickerId = tickerId;
    }
    public String getSharingId() {
        return sharingId;
    }

    public void setSharingId(String sharingId) {
        this.sharingId = sharingId;
    }
    public LoadType getLoadtype() {
        return loadtype;
    }

    public void setLoadtype(LoadType loadtype) {
        this.loadtype = loadtype;
    }
    public LoadReason getLoadreason() {
        return loadreason;
    }

    public void setLoadreason(LoadReason loadreason) {
        this.loadreason = loadreason;
    }
    public boolean getFoundContent() {
        return foundContent;
    }

    public void setFoundContent(boolean foundContent) {
        this.foundContent = foundContent;
    }


    /**
     * Applies the parsed fields in list order by matching each JSON name. If a name appears twice,
     * the later value wins; fields missing from the list keep whatever the object already held.
     * Timestamps take field.intValue, the flag takes field.booleanValue and the rest take
     * field.stringValue.
     */
    public void updateJsonAttributes(List<ParsedField> fields, boolean failOnUnknown) throws IOException {
        for (ParsedField field : fields) {
            switch (field.name) {
            case "_type":
                _type = field.stringValue;
            break;
            case "client_id":
                clientId = field.stringValue;
            break;
            case "device_id":
                deviceId = field.stringValue;
            break;
            case "session_id":
                sessionId = field.stringValue;
            break;
            case "ts":
                ts = field.intValue;
            break;
            case "ts_ms":
                tsMs = field.intValue;
            break;
            case "ua_location":
                uaLocation = field.stringValue;
            break;
            case "ua_locale":
                uaLocale = field.stringValue;
            break;
            case "ua_referer":
                uaReferer = field.stringValue;
            break;
            case "ingest_ts":
                ingestTs = field.intValue;
            break;
            case "ingest_ts_ms":
                ingestTsMs = field.intValue;
            break;
            case "ingest_referer":
                ingestReferer = field.stringValue;
            break;
            case "ingest_origin":
                ingestOrigin = field.stringValue;
            break;
            case "ingest_useragent":
                ingestUseragent = field.stringValue;
            break;
            case "ticker_id":
                tickerId = field.stringValue;
            break;
            case "sharing_id":
                sharingId = field.stringValue;
            break;
            // The input string goes through fromInternalValue, the counterpart of the
            // getInternalValue call used when writing, so the two must agree for a value to
            // round-trip.
            case "loadtype":
                loadtype = LoadType.fromInternalValue(field.stringValue);
            break;
            case "loadreason":
                loadreason = LoadReason.fromInternalValue(field.stringValue);
            break;
            case "found_content":
                foundContent = field.booleanValue;
            break;
            // Unknown names are skipped silently unless failOnUnknown is set. In that case the
            // first unknown name stops parsing with an IOException naming the field and TypeName,
            // and the fields already applied earlier in the list stay changed.
            default:
                if (failOnUnknown) {
                    throw new IOException("Unknown field " + field.name + " on type " + TypeName);
                }
            break;
        }}
    }

    /**
     * Emits name/value pairs only, without opening or closing an object, so the generator must
     * already be inside a JSON object. Reference fields are skipped when null. The four timestamps
     * and found_content are always written, so a zero timestamp appears as 0 rather than being
     * absent.
     */
    public void writeJsonAttributes(JsonGenerator generator, FastJsonParser parser) throws IOException {
            if (_type != null) {
                generator.writeStringField("_type", _type);
            }
            if (clientId != null) {
                generator.writeStringField("client_id", clientId);
            }
            if (deviceId != null) {
                generator.writeStringField("device_id", deviceId);
            }
            if (sessionId != null) {
                generator.writeStringField("session_id", sessionId);
            }
            // No null check is needed here because ts and tsMs are primitives; an unset timestamp
            // is written as 0.
            generator.writeNumberField("ts", ts);
            generator.writeNumberField("ts_ms", tsMs);
            if (uaLocation != null) {
                generator.writeStringField("ua_location", uaLocation);
            }
            if (uaLocale != null) {
                generator.writeStringField("ua_locale", uaLocale);
            }
            if (uaReferer != null) {
                generator.writeStringField("ua_referer", uaReferer);
            }
            generator.writeNumberField("ingest_ts", ingestTs);
            generator.writeNumberField("ingest_ts_ms", ingestTsMs);
            if (ingestReferer != null) {
                generator.writeStringField("ingest_referer", ingestReferer);
            }
            if (ingestOrigin != null) {
                generator.writeStringField("ingest_origin", ingestOrigin);
            }
            if (ingestUseragent != null) {
                generator.writeStringField("ingest_useragent", ingestUseragent);
            }
            if (tickerId != null) {
                generator.writeStringField("ticker_id", tickerId);
            }
            if (sharingId != null) {
                generator.writeStringField("sharing_id", sharingId);
            }
            // Written as the internal string so that updateJsonAttributes can map it back through
            // fromInternalValue.
            if (loadtype != null) {
                generator.writeStringField("loadtype", loadtype.getInternalValue());
            }
            if (loadreason != null) {
                generator.writeStringField("loadreason", loadreason.getInternalValue());
            }
            generator.writeBooleanField("found_content", foundContent);
    }

    /**
     * Builds a fresh instance and copies each field through its setter; object fields are shared
     * by reference, not cloned. set_type overwrites the TypeName put there by the constructor, so
     * a changed _type survives the copy. The cast is unchecked, so a caller binding T to an
     * incompatible type gets a ClassCastException where the result is assigned.
     */
    @SuppressWarnings("unchecked")
    public <T extends IModel> T deepCopy() {
        SharedEventLoadEvent model = new SharedEventLoadEvent();
    model.set_type(_type);
    model.setClientId(clientId);
    model.setDeviceId(deviceId);
    model.setSessionId(sessionId);
    model.setTs(ts);
    model.setTsMs(tsMs);
    model.setUaLocation(uaLocation);
    model.setUaLocale(uaLocale);
    model.setUaReferer(uaReferer);
    model.setIngestTs(ingestTs);
    model.setIngestTsMs(ingestTsMs);
    model.setIngestReferer(ingestReferer);
    model.setIngestOrigin(ingestOrigin);
    model.setIngestUseragent(ingestUseragent);
    model.setTickerId(tickerId);
    model.setSharingId(sharingId);
    model.setLoadtype(loadtype);
    model.setLoadreason(loadreason);
    model.setFoundContent(foundContent);
        return (T) model;
    }
    /**
     * Mirrors writeJsonAttributes with the same keys and the same null rule, but builds a HashMap,
     * so key order is not kept. Integer fields are boxed and the load fields become their internal
     * strings. For example, with tickerId null and sharingId "s1", the map holds "sharing_id" but
     * no "ticker_id" key.
     */
    public Map<String, Object> primitiveAttributesMap() {
        Map<String, Object> attributesMap = new HashMap<String, Object>();
        if (_type != null) {
            attributesMap.put("_type", _type);
        }
        if (clientId != null) {
            attributesMap.put("client_id", clientId);
        }
        if (deviceId != null) {
            attributesMap.put("device_id", deviceId);
        }
        if (sessionId != null) {
            attributesMap.put("session_id", sessionId);
        }
        // The timestamps are always present, boxed as Integer, matching the unconditional number
        // fields in the JSON output.
        attributesMap.put("ts", new Integer(ts));
        attributesMap.put("ts_ms", new Integer(tsMs));
        if (uaLocation != null) {
            attributesMap.put("ua_location", uaLocation);
        }
        if (uaLocale != null) {
            attributesMap.put("ua_locale", uaLocale);
        }
        if (uaReferer != null) {
            attributesMap.put("ua_referer", uaReferer);
        }
        attributesMap.put("ingest_ts", new Integer(ingestTs));
        attributesMap.put("ingest_ts_ms", new Integer(ingestTsMs));
        if (ingestReferer != null) {
            attributesMap.put("ingest_referer", ingestReferer);
        }
        if (ingestOrigin != null) {
            attributesMap.put("ingest_origin", ingestOrigin);
        }
        if (ingestUseragent != null) {
            attributesMap.put("ingest_useragent", ingestUseragent);
        }
        if (tickerId != null) {
            attributesMap.put("ticker_id", tickerId);
        }
        if (sharingId != null) {
            attributesMap.put("sharing_id", sharingId);
        }
        if (loadtype != null) {
            attributesMap.put("loadtype", loadtype.getInternalValue());
        }
        if (loadreason != null) {
            attributesMap.put("loadreason", loadreason.getInternalValue());
        }
        // found_content is always put, so a consumer of the map can't tell an unset flag from
        // false.
        attributesMap.put("found_content", new Boolean(foundContent));
        return attributesMap;
    }

    /**
     * Compares field by field and returns false at the first difference. isInstance rejects null
     * and anything that is not an instance of this object's runtime class. String fields match
     * when both are null or when equals holds.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(getClass().isInstance(other))) return false;
        SharedEventLoadEvent otherSharedEventLoadEvent = (SharedEventLoadEvent) other;
        if (_type == null && otherSharedEventLoadEvent._type != null) return false;
        if (_type != null && !_type.equals(otherSharedEventLoadEvent._type)) return false;
        if (clientId == null && otherSharedEventLoadEvent.clientId != null) return false;
        if (clientId != null && !clientId.equals(otherSharedEventLoadEvent.clientId)) return false;
        if (deviceId == null && otherSharedEventLoadEvent.deviceId != null) return false;
        if (deviceId != null && !deviceId.equals(otherSharedEventLoadEvent.deviceId)) return false;
        if (sessionId == null && otherSharedEventLoadEvent.sessionId != null) return false;
        if (sessionId != null && !sessionId.equals(otherSharedEventLoadEvent.sessionId)) return false;
        if (ts != otherSharedEventLoadEvent.ts) return false;
        if (tsMs != otherSharedEventLoadEvent.tsMs) return false;
        if (uaLocation == null && otherSharedEventLoadEvent.uaLocation != null) return false;
        if (uaLocation != null && !uaLocation.equals(otherSharedEventLoadEvent.uaLocation)) return false;
        if (uaLocale == null && otherSharedEventLoadEvent.uaLocale != null) return false;
        if (uaLocale != null && !uaLocale.equals(otherSharedEventLoadEvent.uaLocale)) return false;
        if (uaReferer == null && otherSharedEventLoadEvent.uaReferer != null) return false;
        if (uaReferer != null && !uaReferer.equals(otherSharedEventLoadEvent.uaReferer)) return false;
        if (ingestTs != otherSharedEventLoadEvent.ingestTs) return false;
        if (ingestTsMs != otherSharedEventLoadEvent.ingestTsMs) return false;
        if (ingestReferer == null && otherSharedEventLoadEvent.ingestReferer != null) return false;
        if (ingestReferer != null && !ingestReferer.equals(otherSharedEventLoadEvent.ingestReferer)) return false;
        if (ingestOrigin == null && otherSharedEventLoadEvent.ingestOrigin != null) return false;
        if (ingestOrigin != null && !ingestOrigin.equals(otherSharedEventLoadEvent.ingestOrigin)) return false;
        if (ingestUseragent == null && otherSharedEventLoadEvent.ingestUseragent != null) return false;
        if (ingestUseragent != null && !ingestUseragent.equals(otherSharedEventLoadEvent.ingestUseragent)) return false;
        if (tickerId == null && otherSharedEventLoadEvent.tickerId != null) return false;
        if (tickerId != null && !tickerId.equals(otherSharedEventLoadEvent.tickerId)) return false;
        if (sharingId == null && otherSharedEventLoadEvent.sharingId != null) return false;
        if (sharingId != null && !sharingId.equals(otherSharedEventLoadEvent.sharingId)) return false;
        // loadtype and loadreason are compared by reference, not with equals, so they match only
        // when both hold the same object or both are null.
        if (loadtype != otherSharedEventLoadEvent.loadtype) return false;
        if (loadreason != otherSharedEventLoadEvent.loadreason) return false;
        // The flag is compared last, and only a full match of every field reaches the true below.
        if (foundContent != otherSharedEventLoadEvent.foundContent) return false;
        return true;
    }

}
