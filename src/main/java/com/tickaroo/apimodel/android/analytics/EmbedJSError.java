package com.tickaroo.apimodel.android.analytics;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.analytics.EmbedJSErrorCategory;
import com.tickaroo.apimodel.analytics.IEmbedJSError;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Logs JS errors on websites.
 * 
 */
public class EmbedJSError extends Event implements IParsableModel, IEmbedJSError{

    /** Unique model identifier. */
    public static final String TypeName = "Tik::ApiModel::Analytics::EmbedJSError"; 


    /** Serial UID. */
    public static final long serialVersionUID = 0L;

    /**
     * The version of the embed source that has thrown the error.
     */
    protected String jsVersion;

    /**
     * The tickerId if given
     */
    protected String tickerId;

    /**
     * The category describes the type of problem that has occurred.
     */
    protected EmbedJSErrorCategory category;

    /**
     * The message includes details to the error.
     */
    protected String message;

    /**
     * Default constructor.
     */
    public EmbedJSError() {
        // The type name is set here so that a new instance serializes and compares with its own
        // model identifier before any JSON is parsed.
        this._type = EmbedJSError.TypeName;
    }

    /**
     * The version of the embed source that has thrown the error.
     * @return The jsVersion
     */
    @Override
    public String getJsVersion() {
        return jsVersion;
    }

    /**
     * The version of the embed source that has thrown the error.
     * @param jsVersion The jsVersion to set
     */
    @Override
    public void setJsVersion(String jsVersion) {
        this.jsVersion = jsVersion;
    }

    /**
     * The tickerId if given
     * @return The tickerId
     */
    @Override
    public String getTickerId() {
        return tickerId;
    }

    /**
     * The tickerId if given
     * @param tickerId The tickerId to set
     */
    @Override
    public void setTickerId(String tickerId) {
        this.tickerId = tickerId;
    }

    /**
     * The category describes the type of problem that has occurred.
     * @return The category
     */
    @Override
    public EmbedJSErrorCategory getCategory() {
        return category;
    }

    /**
     * The category describes the type of problem that has occurred.
     * @param category The category to set
     */
    @Override
    public void setCategory(EmbedJSErrorCategory category) {
        this.category = category;
    }

    /**
     * The message includes details to the error.
     * @return The message
     */
    @Override
    public String getMessage() {
        return message;
    }

    /**
     * The message includes details to the error.
     * @param message The message to set
     */
    @Override
    public void setMessage(String message) {
        this.message = message;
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
        // wins, and names not in the list keep their current values.
        for (ParsedField field: parsedFieldList) {
            switch(field.name) {
                // The "_type" entry replaces the identifier set by the constructor, and a null
                // value in it clears the identifier.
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
                case "js_version" :
                    jsVersion = field.stringValue;
                    break;
                case "ticker_id" :
                    tickerId = field.stringValue;
                    break;
                // The category text is mapped through fromInternalValue, the counterpart of
                // getInternalValue used in writeJsonAttributes.
                case "category" :
                    category = EmbedJSErrorCategory.fromInternalValue(field.stringValue);
                    break;
                case "message" :
                    message = field.stringValue;
                    break;
                // Unknown names are skipped in lenient mode; in strict mode the first unknown name
                // aborts parsing with an IOException, and fields already applied stay set.
                default:
                    if (strict) {
                        throw new IOException("Unknown field " + field.name + " on type Tik::ApiModel::Analytics::EmbedJSError");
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
        // Reference fields are written only when non-null, so null values are omitted from the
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
        if (jsVersion != null) { generator.writeStringField("js_version", jsVersion); }
        if (tickerId != null) { generator.writeStringField("ticker_id", tickerId); }
        // The category is written as its internal value so that parsing with fromInternalValue
        // gives back the same constant.
        if (category != null) { generator.writeStringField("category", category.getInternalValue()); }
        if (message != null) { generator.writeStringField("message", message); }
    }

    /**
     * Deep copy of this object.
     * @return the deep copy of this object
     */
    @Override
    @SuppressWarnings("unchecked")
    public <T extends IModel> T deepCopy() {
        // The constructor sets the type name, but set_type then copies the source value over it,
        // including null.
        EmbedJSError deepCopy = new EmbedJSError();
        // Every field here is a String, a primitive or an enum constant, so copying the references
        // is enough to make the copy independent.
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
        deepCopy.setJsVersion(jsVersion);
        deepCopy.setTickerId(tickerId);
        deepCopy.setCategory(category);
        deepCopy.setMessage(message);
        return (T) deepCopy;
    }


    /**
     * Gets all primitive or primitive array fields of this object as a map.
     * Object or object list fields will be left out.
     * @return hash map containing all primitive values of this object
     */
    @Override
    public Map<String, Object> primitiveAttributesMap (){
        // Keys use the JSON field names, so the map matches the serialized form and not the Java
        // field names.
        HashMap <String, Object> values = new HashMap<String, Object>();
        if (_type != null) {values.put("_type", _type);}
        if (clientId != null) {values.put("client_id", clientId);}
        if (deviceId != null) {values.put("device_id", deviceId);}
        if (sessionId != null) {values.put("session_id", sessionId);}
        // Primitive timestamps are boxed and always included, even when they are zero.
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
        if (jsVersion != null) {values.put("js_version", jsVersion);}
        if (tickerId != null) {values.put("ticker_id", tickerId);}
        // The category is stored as its internal string value, not as the enum constant.
        if (category != null) {values.put("category", category.getInternalValue());}
        if (message != null) {values.put("message", message);}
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
    
        EmbedJSError otherEmbedJSError = (EmbedJSError) other;
        // Each reference field counts as equal when both sides are null or equals returns true.
        if (this._type == null && otherEmbedJSError._type != null) {
            return false;
        } else 
        if (this._type != null && !this._type.equals(otherEmbedJSError._type)) {
            return false;
        } 
        if (this.clientId == null && otherEmbedJSError.clientId != null) {
            return false;
        } else 
        if (this.clientId != null && !this.clientId.equals(otherEmbedJSError.clientId)) {
            return false;
        } 
        if (this.deviceId == null && otherEmbedJSError.deviceId != null) {
            return false;
        } else 
        if (this.deviceId != null && !this.deviceId.equals(otherEmbedJSError.deviceId)) {
            return false;
        } 
        if (this.sessionId == null && otherEmbedJSError.sessionId != null) {
            return false;
        } else 
        if (this.sessionId != null && !this.sessionId.equals(otherEmbedJSError.sessionId)) {
            return false;
        } if (this.ts != otherEmbedJSError.ts) {
            return false;
        } if (this.tsMs != otherEmbedJSError.tsMs) {
            return false;
        } 
        if (this.uaLocation == null && otherEmbedJSError.uaLocation != null) {
            return false;
        } else 
        if (this.uaLocation != null && !this.uaLocation.equals(otherEmbedJSError.uaLocation)) {
            return false;
        } 
        if (this.uaLocale == null && otherEmbedJSError.uaLocale != null) {
            return false;
        } else 
        if (this.uaLocale != null && !this.uaLocale.equals(otherEmbedJSError.uaLocale)) {
            return false;
        } 
        if (this.uaReferer == null && otherEmbedJSError.uaReferer != null) {
            return false;
        } else 
        if (this.uaReferer != null && !this.uaReferer.equals(otherEmbedJSError.uaReferer)) {
            return false;
        } if (this.ingestTs != otherEmbedJSError.ingestTs) {
            return false;
        } if (this.ingestTsMs != otherEmbedJSError.ingestTsMs) {
            return false;
        } 
        if (this.ingestReferer == null && otherEmbedJSError.ingestReferer != null) {
            return false;
        } else 
        if (this.ingestReferer != null && !this.ingestReferer.equals(otherEmbedJSError.ingestReferer)) {
            return false;
        } 
        if (this.ingestOrigin == null && otherEmbedJSError.ingestOrigin != null) {
            return false;
        } else 
        if (this.ingestOrigin != null && !this.ingestOrigin.equals(otherEmbedJSError.ingestOrigin)) {
            return false;
        } 
        if (this.ingestUseragent == null && otherEmbedJSError.ingestUseragent != null) {
            return false;
        } else 
        if (this.ingestUseragent != null && !this.ingestUseragent.equals(otherEmbedJSError.ingestUseragent)) {
            return false;
        } 
        if (this.jsVersion == null && otherEmbedJSError.jsVersion != null) {
            return false;
        } else 
        if (this.jsVersion != null && !this.jsVersion.equals(otherEmbedJSError.jsVersion)) {
            return false;
        } 
        if (this.tickerId == null && otherEmbedJSError.tickerId != null) {
            return false;
        } else 
        if (this.tickerId != null && !this.tickerId.equals(otherEmbedJSError.tickerId)) {
            return false;
        } if (this.category != otherEmbedJSError.category) {
            return false;
        } 
        if (this.message == null && otherEmbedJSError.message != null) {
            return false;
        } else 
        if (this.message != null && !this.message.equals(otherEmbedJSError.message)) {
            return false;
        } 
        return true;
    }

}
