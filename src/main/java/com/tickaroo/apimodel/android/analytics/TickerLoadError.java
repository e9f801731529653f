/*
 * Models an analytics event for a failed ticker load. It carries the common event attributes
 * inherited from Event, plus a ticker id, a load type, a load reason and an error string.
 * updateJsonAttributes reads parsed name/value pairs into the fields, and writeJsonAttributes and
 * primitiveAttributesMap emit them under the same snake_case keys, so output from one can be read
 * back by the other. deepCopy and equals cover the same fields, so a field added to the class must
 * be added to all five methods.
 */
package com.tickaroo.apimodel.android.analytics;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.analytics.ITickerLoadError;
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

public class TickerLoadError extends Event implements IParsableModel, ITickerLoadError {

    /**
     * The constructor writes this into _type, and the unknown-field error quotes it; a parsed
     * "_type" entry may replace the stored value.
     */
    public static final String TypeName = "Tik::ApiModel::Analytics::TickerLoadError";
    public static final long serialVersionUID = 0;

    /**
     * Serialized under "ticker_id" and omitted from the JSON and the attribute map while null.
     */
    protected String tickerId;
    /**
     * Carried as its internal string under "loadtype", converted by LoadType on the way in and
     * out; null is omitted.
     */
    protected LoadType loadtype;
    protected LoadReason loadreason;
    /**
     * Plain string under "error". While null it is left out of both outputs, so an instance with
     * no error has no "error" key at all.
     */
    protected String error;


    /**
     * Sets _type after the Event constructor, so each new instance starts tagged with TypeName
     * before any parsed values are applied.
     */
    public TickerLoadError() {
        super();
        this._type = TypeName;
    }

    public String getTickerId() {
        return tickerId;
    }

    public void setTickerId(String tickerId) {
        this.tickerId = tickerId;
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
    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }


    /**
     * Walks the parsed fields in list order and assigns by JSON name. A repeated name leaves the
     * later value, and fields absent from the list keep their current values. Timestamps read
     * field.intValue and every other field reads field.stringValue.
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
            // fromInternalValue is the counterpart of getInternalValue in writeJsonAttributes; the
            // two must agree for a load type to round-trip.
            case "loadtype":
                loadtype = LoadType.fromInternalValue(field.stringValue);
            break;
            case "loadreason":
                loadreason = LoadReason.fromInternalValue(field.stringValue);
            break;
            case "error":
                error = field.stringValue;
            break;
            // Unrecognized names are ignored unless failOnUnknown is set. Then the first one
            // aborts with an IOException naming the field and TypeName, and fields already
            // assigned from earlier entries remain changed.
            default:
                if (failOnUnknown) {
                    throw new IOException("Unknown field " + field.name + " on type " + TypeName);
                }
            break;
        }}
    }

    /**
     * Writes name/value pairs only, so the caller must already have opened a JSON object on the
     * generator and must close it afterwards. Null reference fields are skipped. The four
     * timestamp fields are always written because they are primitives; this event has no boolean,
     * so those four are the only unconditional entries.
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
            // An unset timestamp is still written, as 0, because the field is a primitive with no
            // null state.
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
            // The internal string is what updateJsonAttributes expects to read back.
            if (loadtype != null) {
                generator.writeStringField("loadtype", loadtype.getInternalValue());
            }
            if (loadreason != null) {
                generator.writeStringField("loadreason", loadreason.getInternalValue());
            }
            if (error != null) {
                generator.writeStringField("error", error);
            }
    }

    /**
     * Creates a new instance and copies every field through its setter; object fields are shared
     * by reference. set_type replaces the constructor's TypeName, so a parsed or changed _type is
     * kept. The unchecked cast means a caller that binds T to an incompatible type gets a
     * ClassCastException at the assignment.
     */
    @SuppressWarnings("unchecked")
    public <T extends IModel> T deepCopy() {
        TickerLoadError model = new TickerLoadError();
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
    model.setLoadtype(loadtype);
    model.setLoadreason(loadreason);
    model.setError(error);
        return (T) model;
    }
    /**
     * Builds a HashMap with the same keys and null rule as writeJsonAttributes, so key order is
     * not kept. Timestamps are boxed as Integer and load fields become their internal strings. For
     * example, error "timeout" gives an "error" entry of "timeout", while a null error leaves the
     * key out.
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
        // The timestamp keys are always present, mirroring the unconditional number fields in the
        // JSON output.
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
        if (loadtype != null) {
            attributesMap.put("loadtype", loadtype.getInternalValue());
        }
        if (loadreason != null) {
            attributesMap.put("loadreason", loadreason.getInternalValue());
        }
        if (error != null) {
            attributesMap.put("error", error);
        }
        return attributesMap;
    }

    /**
     * Checks fields one by one and stops at the first mismatch. isInstance turns away null and
     * objects that are not instances of this object's runtime class. Strings are equal when both
     * are null or equals holds.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(getClass().isInstance(other))) return false;
        TickerLoadError otherTickerLoadError = (TickerLoadError) other;
        if (_type == null && otherTickerLoadError._type != null) return false;
        if (_type != null && !_type.equals(otherTickerLoadError._type)) return false;
        if (clientId == null && otherTickerLoadError.clientId != null) return false;
        if (clientId != null && !clientId.equals(otherTickerLoadError.clientId)) return false;
        if (deviceId == null && otherTickerLoadError.deviceId != null) return false;
        if (deviceId != null && !deviceId.equals(otherTickerLoadError.deviceId)) return false;
        if (sessionId == null && otherTickerLoadError.sessionId != null) return false;
        if (sessionId != null && !sessionId.equals(otherTickerLoadError.sessionId)) return false;
        if (ts != otherTickerLoadError.ts) return false;
        if (tsMs != otherTickerLoadError.tsMs) return false;
        if (uaLocation == null && otherTickerLoadError.uaLocation != null) return false;
        if (uaLocation != null && !uaLocation.equals(otherTickerLoadError.uaLocation)) return false;
        if (uaLocale == null && otherTickerLoadError.uaLocale != null) return false;
        if (uaLocale != null && !uaLocale.equals(otherTickerLoadError.uaLocale)) return false;
        if (uaReferer == null && otherTickerLoadError.uaReferer != null) return false;
        if (uaReferer != null && !uaReferer.equals(otherTickerLoadError.uaReferer)) return false;
        if (ingestTs != otherTickerLoadError.ingestTs) return false;
        if (ingestTsMs != otherTickerLoadError.ingestTsMs) return false;
        if (ingestReferer == null && otherTickerLoadError.ingestReferer != null) return false;
        if (ingestReferer != null && !ingestReferer.equals(otherTickerLoadError.ingestReferer)) return false;
        if (ingestOrigin == null && otherTickerLoadError.ingestOrigin != null) return false;
        if (ingestOrigin != null && !ingestOrigin.equals(otherTickerLoadError.ingestOrigin)) return false;
        if (ingestUseragent == null && otherTickerLoadError.ingestUseragent != null) return false;
        if (ingestUseragent != null && !ingestUseragent.equals(otherTickerLoadError.ingestUseragent)) return false;
        if (tickerId == null && otherTickerLoadError.tickerId != null) return false;
        if (tickerId != null && !tickerId.equals(otherTickerLoadError.tickerId)) return false;
        // loadtype and loadreason are compared by reference, so they match only when both fields
        // hold the same object or both are null.
        if (loadtype != otherTickerLoadError.loadtype) return false;
        if (loadreason != otherTickerLoadError.loadreason) return false;
        // error follows the same null-aware rule as the other strings: null matches only null.
        if (error == null && otherTickerLoadError.error != null) return false;
        if (error != null && !error.equals(otherTickerLoadError.error)) return false;
        return true;
    }

}
