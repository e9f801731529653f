package com.tickaroo.apimodel.android.analytics;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.analytics.IConferenceLoadEvent;
import com.tickaroo.apimodel.analytics.LoadReason;
import com.tickaroo.apimodel.analytics.LoadType;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * ConferenceLoadEvent logs usage of a conference on the website.
 * 
 */
public class ConferenceLoadEvent extends Event implements IParsableModel, IConferenceLoadEvent{

    /** Unique model identifier. */
    public static final String TypeName = "Tik::ApiModel::Analytics::ConferenceLoadEvent"; 


    /** Serial UID. */
    public static final long serialVersionUID = 0L;

    /**
     * The IDs of the tickers, that are currently running on the conference.
     */
    protected String [] tickerIds;

    /**
     * The type of loading that has triggered this API-call.
     */
    protected LoadType loadtype;

    /**
     * The reason is wen this load has happend.
     */
    protected LoadReason loadreason;

    /**
     * If there was found an associated ticker or not.
     */
    protected boolean foundContent;

    /**
     * Default constructor.
     */
    public ConferenceLoadEvent() {
        // The type name is set here so that a new instance serializes and compares with its own
        // model identifier even before any JSON is parsed; parsing a "_type" field later
        // overwrites it.
        this._type = ConferenceLoadEvent.TypeName;
    }

    /**
     * The IDs of the tickers, that are currently running on the conference.
     * @return The tickerIds
     */
    @Override
    public String [] getTickerIds() {
        // Returns the stored array itself, so changes made by the caller to its elements are
        // visible in this event.
        return tickerIds;
    }

    /**
     * The IDs of the tickers, that are currently running on the conference.
     * @param tickerIds The tickerIds to set
     */
    @Override
    public void setTickerIds(String [] tickerIds) {
        // Stores the given array reference without copying it; deepCopy is the place that makes an
        // independent array.
        this.tickerIds = tickerIds;
    }

    /**
     * The type of loading that has triggered this API-call.
     * @return The loadtype
     */
    @Override
    public LoadType getLoadtype() {
        return loadtype;
    }

    /**
     * The type of loading that has triggered this API-call.
     * @param loadtype The loadtype to set
     */
    @Override
    public void setLoadtype(LoadType loadtype) {
        this.loadtype = loadtype;
    }

    /**
     * The reason is wen this load has happend.
     * @return The loadreason
     */
    @Override
    public LoadReason getLoadreason() {
        return loadreason;
    }

    /**
     * The reason is wen this load has happend.
     * @param loadreason The loadreason to set
     */
    @Override
    public void setLoadreason(LoadReason loadreason) {
        this.loadreason = loadreason;
    }

    /**
     * If there was found an associated ticker or not.
     * @return The foundContent
     */
    @Override
    public boolean getFoundContent() {
        return foundContent;
    }

    /**
     * If there was found an associated ticker or not.
     * @param foundContent The foundContent to set
     */
    @Override
    public void setFoundContent(boolean foundContent) {
        this.foundContent = foundContent;
    }

    /**
     * Updates the json of the model.
     * @param parsedFieldList the parsed fields containing all values to set
     * @param strict if set to true, an exception will be thrown for unexpected fields in the list.
     * @throws IOException - if updated failed (e.g. on strict mode due to unexpected field name)
     */
    @Override
    public void updateJsonAttributes(List<ParsedField> parsedFieldList, boolean strict) throws IOException {
        // Fields are applied in list order, so if the same name appears twice the later value
        // wins.
        for (ParsedField field: parsedFieldList) {
            switch(field.name) {
                // The "_type" entry replaces the identifier set by the constructor, so parsed
                // input can leave this event with a different or null type name.
                case "_type" :
                    _type = field.stringValue;
                    break;
                case "client_id" :
                    clientId = field.stringValue;
                    break;
                case "device_id" :
                    deviceId = field.stringValue;
                    break;
                case "session_id" :
                    sessionId = field.stringValue;
                    break;
                // The timestamps are read as int values, which bounds them to the Java int range.
                case "ts" :
                    ts = field.intValue;
                    break;
                case "ts_ms" :
                    tsMs = field.intValue;
                    break;
                case "ua_location" :
                    uaLocation = field.stringValue;
                    break;
                case "ua_locale" :
                    uaLocale = field.stringValue;
                    break;
                case "ua_referer" :
                    uaReferer = field.stringValue;
                    break;
                case "ingest_ts" :
                    ingestTs = field.intValue;
                    break;
                case "ingest_ts_ms" :
                    ingestTsMs = field.intValue;
                    break;
                case "ingest_referer" :
                    ingestReferer = field.stringValue;
                    break;
                case "ingest_origin" :
                    ingestOrigin = field.stringValue;
                    break;
                case "ingest_useragent" :
                    ingestUseragent = field.stringValue;
                    break;
                // The array is sized from the parsed list and then filled by toArray, so an empty
                // JSON list gives an empty array rather than null.
                case "ticker_ids" :
                    tickerIds = new String[field.listValue.size()];
                    field.listValue.toArray(tickerIds);
                    break;
                case "loadtype" :
                    // The wire text is mapped to the enum through fromInternalValue, the
                    // counterpart of getInternalValue used when writing.
                    loadtype = LoadType.fromInternalValue(field.stringValue);
                    break;
                case "loadreason" :
                    loadreason = LoadReason.fromInternalValue(field.stringValue);
                    break;
                // A boolean field has no null state, so an absent "found_content" leaves the
                // previous value, false on a new instance.
                case "found_content" :
                    foundContent = field.booleanValue;
                    break;
                // Unknown field names are ignored unless strict is true, in which case parsing
                // stops with an IOException naming the field.
                default:
                    if (strict) {
                        throw new IOException("Unknown field " + field.name + " on type Tik::ApiModel::Analytics::ConferenceLoadEvent");
                    }
                    break;
            }
        }
    }

    /**
     * Writes the all filled json values.
     * @param generator used to write the json values.
     * @param fastJsonParser used to write deep copies of objects existing in the json.
     * @throws IOException on write errors in json
     */
    @Override
    public void writeJsonAttributes(JsonGenerator generator, FastJsonParser fastJsonParser) throws IOException {
        // Reference fields are written only when non-null, so a null value is omitted from the
        // JSON instead of written as null.
        if (_type != null) { generator.writeStringField("_type", _type); }
        if (clientId != null) { generator.writeStringField("client_id", clientId); }
        if (deviceId != null) { generator.writeStringField("device_id", deviceId); }
        if (sessionId != null) { generator.writeStringField("session_id", sessionId); }
        // Numeric timestamps are always written, including zero when they were never set.
        generator.writeNumberField("ts", ts);
        generator.writeNumberField("ts_ms", tsMs);
        if (uaLocation != null) { generator.writeStringField("ua_location", uaLocation); }
        if (uaLocale != null) { generator.writeStringField("ua_locale", uaLocale); }
        if (uaReferer != null) { generator.writeStringField("ua_referer", uaReferer); }
        generator.writeNumberField("ingest_ts", ingestTs);
        generator.writeNumberField("ingest_ts_ms", ingestTsMs);
        if (ingestReferer != null) { generator.writeStringField("ingest_referer", ingestReferer); }
        if (ingestOrigin != null) { generator.writeStringField("ingest_origin", ingestOrigin); }
        if (ingestUseragent != null) { generator.writeStringField("ingest_useragent", ingestUseragent); }
        // A null array is left out entirely, while an empty array is written as an empty JSON
        // list.
        if (tickerIds != null) { 
            generator.writeFieldName("ticker_ids");
            fastJsonParser.serializeArray(generator, tickerIds);
        }
        // Enums are written as their internal value so that updateJsonAttributes can read them
        // back with fromInternalValue.
        if (loadtype != null) { generator.writeStringField("loadtype", loadtype.getInternalValue()); }
        if (loadreason != null) { generator.writeStringField("loadreason", loadreason.getInternalValue()); }
        // found_content is always present in the output because a primitive boolean cannot be
        // null.
        generator.writeBooleanField("found_content", foundContent);
    }

    /**
     * Deep copy of this object.
     * @return the deep copy of this object
     */
    @Override
    @SuppressWarnings("unchecked")
    public <T extends IModel> T deepCopy() {
        // The constructor sets the type name, but set_type copies the source value over it,
        // including null.
        ConferenceLoadEvent deepCopy = new ConferenceLoadEvent();
        deepCopy.set_type(_type);
        deepCopy.setClientId(clientId);
        deepCopy.setDeviceId(deviceId);
        deepCopy.setSessionId(sessionId);
        deepCopy.setTs(ts);
        deepCopy.setTsMs(tsMs);
        deepCopy.setUaLocation(uaLocation);
        deepCopy.setUaLocale(uaLocale);
        deepCopy.setUaReferer(uaReferer);
        deepCopy.setIngestTs(ingestTs);
        deepCopy.setIngestTsMs(ingestTsMs);
        deepCopy.setIngestReferer(ingestReferer);
        deepCopy.setIngestOrigin(ingestOrigin);
        deepCopy.setIngestUseragent(ingestUseragent);
        // Only the array is copied element by element; the String elements are shared, which is
        // enough because Strings are immutable.
        if (tickerIds != null) {
            String [] tickerIdsCopy = new String[tickerIds.length];
            for (int idx = 0; idx < tickerIds.length; idx++) {
                tickerIdsCopy[idx] = tickerIds[idx];
            }
            deepCopy.setTickerIds(tickerIdsCopy);
        }
        // Enum constants are shared between copies since each constant has a single instance.
        deepCopy.setLoadtype(loadtype);
        deepCopy.setLoadreason(loadreason);
        deepCopy.setFoundContent(foundContent);
        return (T) deepCopy;
    }


    /**
     * Gets all primitive or primitive array fields of this object as a map.
     * Object or object list fields will be left out.
     * @return hash map containing all primitive values of this object
     */
    @Override
    public Map<String, Object> primitiveAttributesMap (){
        // Keys use the JSON field names, not the Java field names, so the map matches the
        // serialized form.
        HashMap <String, Object> values = new HashMap<String, Object>();
        if (_type != null) {values.put("_type", _type);}
        if (clientId != null) {values.put("client_id", clientId);}
        if (deviceId != null) {values.put("device_id", deviceId);}
        if (sessionId != null) {values.put("session_id", sessionId);}
        // Primitive values are boxed and always included, so the map always has ts, ts_ms,
        // ingest_ts, ingest_ts_ms and found_content.
        values.put("ts", new Integer(ts));
        values.put("ts_ms", new Integer(tsMs));
        if (uaLocation != null) {values.put("ua_location", uaLocation);}
        if (uaLocale != null) {values.put("ua_locale", uaLocale);}
        if (uaReferer != null) {values.put("ua_referer", uaReferer);}
        values.put("ingest_ts", new Integer(ingestTs));
        values.put("ingest_ts_ms", new Integer(ingestTsMs));
        if (ingestReferer != null) {values.put("ingest_referer", ingestReferer);}
        if (ingestOrigin != null) {values.put("ingest_origin", ingestOrigin);}
        if (ingestUseragent != null) {values.put("ingest_useragent", ingestUseragent);}
        // Unlike the JSON output, an empty ticker array is omitted here, so an empty array and
        // null give the same map.
        if (tickerIds != null && tickerIds.length > 0) {
            // The array is copied into a new list, so changes to the map do not reach this event's
            // array.
            ArrayList <String> arrayList = new ArrayList<String>();
            for (int idx = 0; idx < tickerIds.length; idx++) {
                arrayList.add(tickerIds[idx]);
            }
            values.put("ticker_ids", arrayList);
        }
        if (loadtype != null) {values.put("loadtype", loadtype.getInternalValue());}
        if (loadreason != null) {values.put("loadreason", loadreason.getInternalValue());}
        values.put("found_content", new Boolean(foundContent));
        return values;
    }

    /**
     * Override equals method.
     * @param other object to compare.
     * @return true if equal, false if not
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
          return true;
        }
    
        // getClass().isInstance accepts subclasses of the runtime class, so a base instance may
        // equal a subclass instance but not the reverse.
        if (!(getClass().isInstance(other))) {
          return false;
        }
    
        ConferenceLoadEvent otherConferenceLoadEvent = (ConferenceLoadEvent) other;
        // Each reference field counts as equal when both sides are null or equals returns true.
        if (this._type == null && otherConferenceLoadEvent._type != null) {
            return false;
        } else 
        if (this._type != null && !this._type.equals(otherConferenceLoadEvent._type)) {
            return false;
        } 
        if (this.clientId == null && otherConferenceLoadEvent.clientId != null) {
            return false;
        } else 
        if (this.clientId != null && !this.clientId.equals(otherConferenceLoadEvent.clientId)) {
            return false;
        } 
        if (this.deviceId == null && otherConferenceLoadEvent.deviceId != null) {
            return false;
        } else 
        if (this.deviceId != null && !this.deviceId.equals(otherConferenceLoadEvent.deviceId)) {
            return false;
        } 
        if (this.sessionId == null && otherConferenceLoadEvent.sessionId != null) {
            return false;
        } else 
        if (this.sessionId != null && !this.sessionId.equals(otherConferenceLoadEvent.sessionId)) {
            return false;
        } if (this.ts != otherConferenceLoadEvent.ts) {
            return false;
        } if (this.tsMs != otherConferenceLoadEvent.tsMs) {
            return false;
        } 
        if (this.uaLocation == null && otherConferenceLoadEvent.uaLocation != null) {
            return false;
        } else 
        if (this.uaLocation != null && !this.uaLocation.equals(otherConferenceLoadEvent.uaLocation)) {
            return false;
        } 
        if (this.uaLocale == null && otherConferenceLoadEvent.uaLocale != null) {
            return false;
        } else 
        if (this.uaLocale != null && !this.uaLocale.equals(otherConferenceLoadEvent.uaLocale)) {
            return false;
        } 
        if (this.uaReferer == null && otherConferenceLoadEvent.uaReferer != null) {
            return false;
        } else 
        if (this.uaReferer != null && !this.uaReferer.equals(otherConferenceLoadEvent.uaReferer)) {
            return false;
        } if (this.ingestTs != otherConferenceLoadEvent.ingestTs) {
            return false;
        } if (this.ingestTsMs != otherConferenceLoadEvent.ingestTsMs) {
            return false;
        } 
        if (this.ingestReferer == null && otherConferenceLoadEvent.ingestReferer != null) {
            return false;
        } else 
        if (this.ingestReferer != null && !this.ingestReferer.equals(otherConferenceLoadEvent.ingestReferer)) {
            return false;
        } 
        if (this.ingestOrigin == null && otherConferenceLoadEvent.ingestOrigin != null) {
            return false;
        } else 
        if (this.ingestOrigin != null && !this.ingestOrigin.equals(otherConferenceLoadEvent.ingestOrigin)) {
            return false;
        } 
        if (this.ingestUseragent == null && otherConferenceLoadEvent.ingestUseragent != null) {
            return false;
        } else 
        if (this.ingestUseragent != null && !this.ingestUseragent.equals(otherConferenceLoadEvent.ingestUseragent)) {
            return false;
        } 
        // Null and non-null arrays differ; two arrays must match in length and in each element by
        // position.
        if ((this.tickerIds == null && otherConferenceLoadEvent.tickerIds != null) ||
             (this.tickerIds != null && otherConferenceLoadEvent.tickerIds == null)) {
            return false;
        } else if (this.tickerIds != null && otherConferenceLoadEvent.tickerIds != null){
            if (this.tickerIds.length != otherConferenceLoadEvent.tickerIds.length) {
                return false;
            }
            for (int idx = 0; idx < this.tickerIds.length; idx++) {
                String thisEntry = this.tickerIds[idx];
                String otherEntry = otherConferenceLoadEvent.tickerIds[idx];
                boolean entriesAreEqual;
                // Entries are declared as String, so this IModel branch does not apply and
                // String.equals is used.
                if (((Object) thisEntry) instanceof IModel) {
                    entriesAreEqual = ((IModel)(Object)thisEntry).equals(otherEntry);
                } else {
                    // A null entry in this array would throw a NullPointerException here.
                    entriesAreEqual = thisEntry.equals(otherEntry);
                }
                if (!entriesAreEqual) {
                    return false;
                }
            }
        } if (this.loadtype != otherConferenceLoadEvent.loadtype) {
            return false;
        } if (this.loadreason != otherConferenceLoadEvent.loadreason) {
            return false;
        } if (this.foundContent != otherConferenceLoadEvent.foundContent) {
            return false;
        } 
        return true;
    }

}
