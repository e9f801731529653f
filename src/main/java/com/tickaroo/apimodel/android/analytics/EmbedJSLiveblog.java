/*
 * Holds one analytics event record: the inherited event fields plus a liveblog embed's script
 * version, ticker id, locale, optional event id and meta text, and four option flags.
 * updateJsonAttributes fills it from already parsed JSON fields, and writeJsonAttributes and
 * primitiveAttributesMap turn it back into JSON field names. deepCopy and equals cover the same
 * full set of fields, inherited ones included, so every field is handled in all four of these
 * methods. The JSON names are snake_case (for example js_version for jsVersion).
 */
package com.tickaroo.apimodel.android.analytics;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.analytics.IEmbedJSLiveblog;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Not thread-safe in any special way: all state is plain mutable fields changed through setters or
 * updateJsonAttributes.
 */
public class EmbedJSLiveblog extends Event implements IParsableModel, IEmbedJSLiveblog  {
	/* Version Identifier of this type */
	public static final long serialVersionUID = 0;

	/* Type name of this model, written as the _type field. */
	public static final String TypeName = "Tik::ApiModel::Analytics::EmbedJSLiveblog";

	/**
	 * Read from and written as "js_version"; like the other String fields here, null means absent
	 * and is left out of JSON output and the attribute map.
	 */
	protected String jsVersion;

	protected String tickerId;

	protected String locale;

	protected String optEventId;

	protected String optEventMeta;

	/**
	 * Boolean options default to false and, unlike the String fields, are always serialized, so a
	 * missing option and an explicit false look the same after a round trip.
	 */
	protected boolean optReverse;

	protected boolean optSharing;

	protected boolean optTracking;

	protected boolean optCustomAds;



	public EmbedJSLiveblog() {
		// Presets the type name so that a freshly built instance already writes "_type" in
		// writeJsonAttributes and primitiveAttributesMap.
		_type = TypeName;
	}


	/* Getters / Setters */


	/**
	 * @return jsVersion
	 */
	public String getJsVersion() {
		return jsVersion;
	}

	/**
	 * @param jsVersionToSet
	 */
	public void setJsVersion(String jsVersionToSet) {
		jsVersion = jsVersionToSet;
	}




	/**
	 * @return tickerId
	 */
	public String getTickerId() {
		return tickerId;
	}

	/**
	 * @param tickerIdToSet
	 */
	public void setTickerId(String tickerIdToSet) {
		tickerId = tickerIdToSet;
	}




	/**
	 * @return locale
	 */
	public String getLocale() {
		return locale;
	}

	/**
	 * @param localeToSet
	 */
	public void setLocale(String localeToSet) {
		locale = localeToSet;
	}




	/**
	 * @return optEventId
	 */
	public String getOptEventId() {
		return optEventId;
	}

	/**
	 * @param optEventIdToSet
	 */
	public void setOptEventId(String optEventIdToSet) {
		optEventId = optEventIdToSet;
	}




	/**
	 * @return optEventMeta
	 */
	public String getOptEventMeta() {
		return optEventMeta;
	}

	/**
	 * @param optEventMetaToSet
	 */
	public void setOptEventMeta(String optEventMetaToSet) {
		optEventMeta = optEventMetaToSet;
	}




	/**
	 * @return optReverse
	 */
	public boolean getOptReverse() {
		return optReverse;
	}

	/**
	 * @param optReverseToSet
	 */
	public void setOptReverse(boolean optReverseToSet) {
		optReverse = optReverseToSet;
	}




	/**
	 * @return optSharing
	 */
	public boolean getOptSharing() {
		return optSharing;
	}

	/**
	 * @param optSharingToSet
	 */
	public void setOptSharing(boolean optSharingToSet) {
		optSharing = optSharingToSet;
	}




	/**
	 * @return optTracking
	 */
	public boolean getOptTracking() {
		return optTracking;
	}

	/**
	 * @param optTrackingToSet
	 */
	public void setOptTracking(boolean optTrackingToSet) {
		optTracking = optTrackingToSet;
	}




	/**
	 * @return optCustomAds
	 */
	public boolean getOptCustomAds() {
		return optCustomAds;
	}

	/**
	 * @param optCustomAdsToSet
	 */
	public void setOptCustomAds(boolean optCustomAdsToSet) {
		optCustomAds = optCustomAdsToSet;
	}


	/*  Serialization  */

	/**
	 * Updates the fields of this Object from parsed json fields.
	 *
	 * @param flds
	 * 			List of all independent (not nested) parsed fields of this Type
	 * @throws IOException
	 */
	public void updateJsonAttributes(List<ParsedField> flds, boolean throwUnkownFields) throws IOException {

		// Fields are applied in list order, so if a name appears twice the later value wins; an
		// empty list leaves the object unchanged.
		for (ParsedField fld : flds) {
			// Each case copies the matching typed slot of the ParsedField (stringValue, intValue
			// or booleanValue) into the field, inherited ones such as clientId and ts included.
			switch (fld.name) {
				case "_type" :
					_type = fld.stringValue;
					break;
				case "client_id" :
					clientId = fld.stringValue;
					break;
				case "device_id" :
					deviceId = fld.stringValue;
					break;
				case "session_id" :
					sessionId = fld.stringValue;
					break;
				// The timestamp fields take intValue, so they are read as int values.
				case "ts" :
					ts = fld.intValue;
					break;
				case "ts_ms" :
					tsMs = fld.intValue;
					break;
				case "ua_location" :
					uaLocation = fld.stringValue;
					break;
				case "ua_locale" :
					uaLocale = fld.stringValue;
					break;
				case "ua_referer" :
					uaReferer = fld.stringValue;
					break;
				case "ingest_ts" :
					ingestTs = fld.intValue;
					break;
				case "ingest_ts_ms" :
					ingestTsMs = fld.intValue;
					break;
				case "ingest_referer" :
					ingestReferer = fld.stringValue;
					break;
				case "ingest_origin" :
					ingestOrigin = fld.stringValue;
					break;
				case "ingest_useragent" :
					ingestUseragent = fld.stringValue;
					break;
				case "js_version" :
					jsVersion = fld.stringValue;
					break;
				case "ticker_id" :
					tickerId = fld.stringValue;
					break;
				case "locale" :
					locale = fld.stringValue;
					break;
				case "opt_event_id" :
					optEventId = fld.stringValue;
					break;
				case "opt_event_meta" :
					optEventMeta = fld.stringValue;
					break;
				case "opt_reverse" :
					optReverse = fld.booleanValue;
					break;
				case "opt_sharing" :
					optSharing = fld.booleanValue;
					break;
				case "opt_tracking" :
					optTracking = fld.booleanValue;
					break;
				case "opt_custom_ads" :
					optCustomAds = fld.booleanValue;
					break;
				default:
					// With the flag false, unknown names such as "foo" are skipped silently; with
					// it true, the first unknown name throws IOException "Unknown field foo on
					// type Tik::ApiModel::Analytics::EmbedJSLiveblog", and fields handled before
					// it stay applied.
					if (throwUnkownFields) {
						throw new IOException("Unknown field " + fld.name + " on type Tik::ApiModel::Analytics::EmbedJSLiveblog");
					}
			}
		}
	}

	/**
	 * Writes the JSON attributes of this object.
	 *
	 * @param jgen
	 *             Json generator to write to.
	 * @param parser
	 * 			           Parser instance for nested Type Fields
	 * @throws IOException
	 */
	public void writeJsonAttributes(JsonGenerator jgen, FastJsonParser parser) throws IOException {
		// Writes only field entries, with no object start or end, so the caller must have opened a
		// JSON object on jgen before calling and close it afterwards.
		if (_type != null) {
			jgen.writeStringField("_type", _type);
		}

		if (clientId != null) {
			jgen.writeStringField("client_id", clientId);
		}
		if (deviceId != null) {
			jgen.writeStringField("device_id", deviceId);
		}
		if (sessionId != null) {
			jgen.writeStringField("session_id", sessionId);
		}

			// Numeric and boolean fields have no null state and are always written; a new instance
			// therefore writes _type, ts 0, ts_ms 0, ingest_ts 0, ingest_ts_ms 0 and the four
			// option flags as false.
			jgen.writeNumberField("ts", ts);

			jgen.writeNumberField("ts_ms", tsMs);
		if (uaLocation != null) {
			jgen.writeStringField("ua_location", uaLocation);
		}
		if (uaLocale != null) {
			jgen.writeStringField("ua_locale", uaLocale);
		}
		if (uaReferer != null) {
			jgen.writeStringField("ua_referer", uaReferer);
		}

			jgen.writeNumberField("ingest_ts", ingestTs);

			jgen.writeNumberField("ingest_ts_ms", ingestTsMs);
		if (ingestReferer != null) {
			jgen.writeStringField("ingest_referer", ingestReferer);
		}
		if (ingestOrigin != null) {
			jgen.writeStringField("ingest_origin", ingestOrigin);
		}
		if (ingestUseragent != null) {
			jgen.writeStringField("ingest_useragent", ingestUseragent);
		}
		// Output order follows this sequence: inherited fields first, then the fields declared in
		// this class.
		if (jsVersion != null) {
			jgen.writeStringField("js_version", jsVersion);
		}
		if (tickerId != null) {
			jgen.writeStringField("ticker_id", tickerId);
		}
		if (locale != null) {
			jgen.writeStringField("locale", locale);
		}
		if (optEventId != null) {
			jgen.writeStringField("opt_event_id", optEventId);
		}
		if (optEventMeta != null) {
			jgen.writeStringField("opt_event_meta", optEventMeta);
		}

			jgen.writeBooleanField("opt_reverse", optReverse);

			jgen.writeBooleanField("opt_sharing", optSharing);

			jgen.writeBooleanField("opt_tracking", optTracking);

			jgen.writeBooleanField("opt_custom_ads", optCustomAds);
	}


	/*  Cloning  */

	/**
	 * Creates a deep copy (value cloning) of this instance.
	 *
	 * @return A deep copy of this instance.
	 */
	@SuppressWarnings("unchecked")
	public <T extends IModel> T deepCopy() {
		// Starts from the no-argument constructor, whose preset _type is then replaced by this
		// instance's _type (null included).
		EmbedJSLiveblog model = new EmbedJSLiveblog();

		/* Primitive Attributes */
		model.set_type(_type);
		// String values are shared by reference; since Strings are immutable, a later setter call
		// on either object does not change the other.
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
		model.setJsVersion(jsVersion);
		model.setTickerId(tickerId);
		model.setLocale(locale);
		model.setOptEventId(optEventId);
		model.setOptEventMeta(optEventMeta);
		model.setOptReverse(optReverse);
		model.setOptSharing(optSharing);
		model.setOptTracking(optTracking);
		model.setOptCustomAds(optCustomAds);


		// Unchecked cast: the caller picks T, and if T is not a supertype of EmbedJSLiveblog the
		// assignment at the call site throws ClassCastException.
		return (T) model;
	}


	/*  Primitive Attributes Map  */

	/**
	 * Generates a Map containing all independent (not nested) fields of this type.
	 *
	 * @return A Json-type representative Map<String, Object> of this types primitive fields.
	 */
	public Map<String, Object> primitiveAttributesMap() {
		// Builds a new HashMap each call, so callers may change it freely; its keys are the same
		// JSON names that writeJsonAttributes uses.
		Map<String, Object> primitiveAttributes = new HashMap<>();

		/* Primitive Attributes */
		if (_type != null) {
			primitiveAttributes.put("_type", _type);
		}
		if (clientId != null) {
			primitiveAttributes.put("client_id", clientId);
		}
		if (deviceId != null) {
			primitiveAttributes.put("device_id", deviceId);
		}
		if (sessionId != null) {
			primitiveAttributes.put("session_id", sessionId);
		}
		// Numbers are boxed as Integer and booleans as Boolean, matching the values the JSON
		// output would hold; these keys are always present, while null Strings get no key at all.
		primitiveAttributes.put("ts", new Integer(ts));
		primitiveAttributes.put("ts_ms", new Integer(tsMs));
		if (uaLocation != null) {
			primitiveAttributes.put("ua_location", uaLocation);
		}
		if (uaLocale != null) {
			primitiveAttributes.put("ua_locale", uaLocale);
		}
		if (uaReferer != null) {
			primitiveAttributes.put("ua_referer", uaReferer);
		}
		primitiveAttributes.put("ingest_ts", new Integer(ingestTs));
		primitiveAttributes.put("ingest_ts_ms", new Integer(ingestTsMs));
		if (ingestReferer != null) {
			primitiveAttributes.put("ingest_referer", ingestReferer);
		}
		if (ingestOrigin != null) {
			primitiveAttributes.put("ingest_origin", ingestOrigin);
		}
		if (ingestUseragent != null) {
			primitiveAttributes.put("ingest_useragent", ingestUseragent);
		}
		if (jsVersion != null) {
			primitiveAttributes.put("js_version", jsVersion);
		}
		if (tickerId != null) {
			primitiveAttributes.put("ticker_id", tickerId);
		}
		if (locale != null) {
			primitiveAttributes.put("locale", locale);
		}
		if (optEventId != null) {
			primitiveAttributes.put("opt_event_id", optEventId);
		}
		if (optEventMeta != null) {
			primitiveAttributes.put("opt_event_meta", optEventMeta);
		}
		primitiveAttributes.put("opt_reverse", new Boolean(optReverse));
		primitiveAttributes.put("opt_sharing", new Boolean(optSharing));
		primitiveAttributes.put("opt_tracking", new Boolean(optTracking));
		primitiveAttributes.put("opt_custom_ads", new Boolean(optCustomAds));

		// The map holds the same entries as the JSON output, but a HashMap keeps no order.
		return primitiveAttributes;
	}

	/*  Equality  */

	/**
	 * Checks whether the parameter Object equals the current one. Checks if the two objects are actually the same Object, gets the class objects for a type equality check and then compares every field.
	 * @param thatobj
	 * 			Other Object to compare to.
	 * @return Status whether the other Object equals this one.
	 */
	@Override
	public boolean equals(final Object thatobj) {
		// Check if both objects are the same
		if (this == thatobj)
			return true;

		// Instance equality check
		if (!this.getClass().isInstance(thatobj))
			return false;

		// Class cast
		EmbedJSLiveblog that = (EmbedJSLiveblog) thatobj;

		/* Primitive Attributes */
		if (_type == null && that._type != null) {
			// Null-safe String comparison in two steps: this null with that non-null is unequal,
			// and a non-null value must equal the other's; both null falls through as equal, for
			// example null vs null passes and null vs "a" fails.
			return false;
		}

		if (_type != null && !_type.equals(that._type))  {
			return false;
		}
		if (clientId == null && that.clientId != null) {
			return false;
		}

		if (clientId != null && !clientId.equals(that.clientId))  {
			return false;
		}
		if (deviceId == null && that.deviceId != null) {
			return false;
		}

		if (deviceId != null && !deviceId.equals(that.deviceId))  {
			return false;
		}
		if (sessionId == null && that.sessionId != null) {
			return false;
		}

		if (sessionId != null && !sessionId.equals(that.sessionId))  {
			return false;
		}


		// Primitive fields compare with != directly.
		if (ts != that.ts) {
			return false;
		}
		if (tsMs != that.tsMs) {
			return false;
		}
		if (uaLocation == null && that.uaLocation != null) {
			return false;
		}

		if (uaLocation != null && !uaLocation.equals(that.uaLocation))  {
			return false;
		}
		if (uaLocale == null && that.uaLocale != null) {
			return false;
		}

		if (uaLocale != null && !uaLocale.equals(that.uaLocale))  {
			return false;
		}
		if (uaReferer == null && that.uaReferer != null) {
			return false;
		}

		if (uaReferer != null && !uaReferer.equals(that.uaReferer))  {
			return false;
		}


		if (ingestTs != that.ingestTs) {
			return false;
		}
		if (ingestTsMs != that.ingestTsMs) {
			return false;
		}
		if (ingestReferer == null && that.ingestReferer != null) {
			return false;
		}

		if (ingestReferer != null && !ingestReferer.equals(that.ingestReferer))  {
			return false;
		}
		if (ingestOrigin == null && that.ingestOrigin != null) {
			return false;
		}

		if (ingestOrigin != null && !ingestOrigin.equals(that.ingestOrigin))  {
			return false;
		}
		if (ingestUseragent == null && that.ingestUseragent != null) {
			return false;
		}

		if (ingestUseragent != null && !ingestUseragent.equals(that.ingestUseragent))  {
			return false;
		}

		// Fields declared in this class are compared after the inherited ones, using the same
		// null-safe pattern.
		if (jsVersion == null && that.jsVersion != null) {
			return false;
		}

		if (jsVersion != null && !jsVersion.equals(that.jsVersion))  {
			return false;
		}

		if (tickerId == null && that.tickerId != null) {
			return false;
		}

		if (tickerId != null && !tickerId.equals(that.tickerId))  {
			return false;
		}

		if (locale == null && that.locale != null) {
			return false;
		}

		if (locale != null && !locale.equals(that.locale))  {
			return false;
		}

		if (optEventId == null && that.optEventId != null) {
			return false;
		}

		if (optEventId != null && !optEventId.equals(that.optEventId))  {
			return false;
		}

		if (optEventMeta == null && that.optEventMeta != null) {
			return false;
		}

		if (optEventMeta != null && !optEventMeta.equals(that.optEventMeta))  {
			return false;
		}


		// The boolean options take part in equality, so two events that differ only in one flag,
		// for example opt_reverse true vs false, are unequal.
		if (optReverse != that.optReverse) {
			return false;
		}

		if (optSharing != that.optSharing) {
			return false;
		}

		if (optTracking != that.optTracking) {
			return false;
		}

		if (optCustomAds != that.optCustomAds) {
			return false;
		}


		// Reached only when every inherited and declared field matched; a subclass instance can
		// get here too, since the earlier check uses isInstance rather than an exact class match.
		return true;
	}
}
