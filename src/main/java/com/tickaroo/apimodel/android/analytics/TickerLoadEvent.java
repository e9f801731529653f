package com.tickaroo.apimodel.android.analytics;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.analytics.ITickerLoadEvent;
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

/**
 * Analytics event for a ticker load, carried as JSON under the snake_case names used in the parse
 * and write methods. TypeName is the value stored in _type.
 */
public class TickerLoadEvent extends Event implements IParsableModel, ITickerLoadEvent {
	public static final long serialVersionUID = 0L;
	public static final String TypeName = "Tik::ApiModel::Analytics::TickerLoadEvent";
	protected String tickerId;
	protected LoadType loadtype;
	protected LoadReason loadreason;
	protected boolean foundContent;

	public TickerLoadEvent() {
		// Each new instance starts tagged with TypeName. A parsed "_type" field overwrites it.
		_type = TypeName;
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
	public boolean getFoundContent() {
		return foundContent;
	}
	public void setFoundContent(boolean foundContent) {
		this.foundContent = foundContent;
	}
	/**
	 * Fields are applied in list order, so a duplicated name keeps its last value. Fields missing
	 * from the list leave the current value untouched, including the defaults 0, false and null.
	 */
	public void updateJsonAttributes(List<ParsedField> parsedFields, boolean alwaysCreateNewInstances) throws IOException {
		for (ParsedField field : parsedFields) {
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
			case "loadtype":
				// A "loadtype" string is mapped through fromInternalValue, and writing maps it
				// back through getInternalValue. Both sides must use the same internal strings.
				loadtype = LoadType.fromInternalValue(field.stringValue);
				break; 
			case "loadreason":
				loadreason = LoadReason.fromInternalValue(field.stringValue);
				break; 
			case "found_content":
				foundContent = field.booleanValue;
				break; 
			default:
				// An unknown field name is an error only when alwaysCreateNewInstances is true.
				// Otherwise it is skipped so that the other fields still apply.
				if(alwaysCreateNewInstances) {
					throw new IOException("Unknown field " + field.name + " on type " + "Tik::ApiModel::Analytics::TickerLoadEvent");
				}
				continue;
			}
		}
	}
	@SuppressWarnings("deprecation")
	public void writeJsonAttributes(JsonGenerator jsonGenerator, FastJsonParser asyncParser) throws IOException {
    	if (_type != null)
		jsonGenerator.writeStringField("_type", _type);
    	
    	if (clientId != null)
		jsonGenerator.writeStringField("client_id", clientId);
    	
    	if (deviceId != null)
		jsonGenerator.writeStringField("device_id", deviceId);
    	
    	if (sessionId != null)
		jsonGenerator.writeStringField("session_id", sessionId);
    	
		jsonGenerator.writeNumberField("ts", ts);
	
		jsonGenerator.writeNumberField("ts_ms", tsMs);
    	
    	if (uaLocation != null)
		jsonGenerator.writeStringField("ua_location", uaLocation);
    	
    	if (uaLocale != null)
		jsonGenerator.writeStringField("ua_locale", uaLocale);
    	
    	if (uaReferer != null)
		jsonGenerator.writeStringField("ua_referer", uaReferer);
    	
		jsonGenerator.writeNumberField("ingest_ts", ingestTs);
	
		jsonGenerator.writeNumberField("ingest_ts_ms", ingestTsMs);
    	
    	if (ingestReferer != null)
		jsonGenerator.writeStringField("ingest_referer", ingestReferer);
    	
    	if (ingestOrigin != null)
		jsonGenerator.writeStringField("ingest_origin", ingestOrigin);
    	
    	if (ingestUseragent != null)
		jsonGenerator.writeStringField("ingest_useragent", ingestUseragent);
    	
    	if (tickerId != null)
		jsonGenerator.writeStringField("ticker_id", tickerId);
    	
    	if (loadtype != null)
		jsonGenerator.writeStringField("loadtype", loadtype.getInternalValue());
    	
    	if (loadreason != null)
		jsonGenerator.writeStringField("loadreason", loadreason.getInternalValue());
    	
		// found_content is always present, so a reader cannot tell false from unset.
		jsonGenerator.writeBooleanField("found_content", foundContent);
	
	}
	@SuppressWarnings("unchecked")
	public <T extends IModel> T deepCopy() {
		TickerLoadEvent model = new TickerLoadEvent();
		model.set_type(this._type);
		model.setClientId(this.clientId);
		model.setDeviceId(this.deviceId);
		model.setSessionId(this.sessionId);
		model.setTs(this.ts);
		model.setTsMs(this.tsMs);
		model.setUaLocation(this.uaLocation);
		model.setUaLocale(this.uaLocale);
		model.setUaReferer(this.uaReferer);
		model.setIngestTs(this.ingestTs);
		model.setIngestTsMs(this.ingestTsMs);
		model.setIngestReferer(this.ingestReferer);
		model.setIngestOrigin(this.ingestOrigin);
		model.setIngestUseragent(this.ingestUseragent);
		model.setTickerId(this.tickerId);
		model.setLoadtype(this.loadtype);
		model.setLoadreason(this.loadreason);
		model.setFoundContent(this.foundContent);
		return (T) model;
	}
	/**
	 * Keys match the JSON field names. A null field has no key at all rather than a null value.
	 * ts, ts_ms, ingest_ts, ingest_ts_ms and found_content are always present as boxed values.
	 */
	public Map<String, Object> primitiveAttributesMap() {
		HashMap<String, Object> map = new HashMap<String,Object>();
		if (_type != null)
			map.put("_type", _type);
		if (clientId != null)
			map.put("client_id", clientId);
		if (deviceId != null)
			map.put("device_id", deviceId);
		if (sessionId != null)
			map.put("session_id", sessionId);
		map.put("ts", new Integer(ts));
		map.put("ts_ms", new Integer(tsMs));
		if (uaLocation != null)
			map.put("ua_location", uaLocation);
		if (uaLocale != null)
			map.put("ua_locale", uaLocale);
		if (uaReferer != null)
			map.put("ua_referer", uaReferer);
		map.put("ingest_ts", new Integer(ingestTs));
		map.put("ingest_ts_ms", new Integer(ingestTsMs));
		if (ingestReferer != null)
			map.put("ingest_referer", ingestReferer);
		if (ingestOrigin != null)
			map.put("ingest_origin", ingestOrigin);
		if (ingestUseragent != null)
			map.put("ingest_useragent", ingestUseragent);
		if (tickerId != null)
			map.put("ticker_id", tickerId);
		// The map stores the internal string, not the enum itself, matching what
		// writeJsonAttributes emits.
		if (loadtype != null)
			map.put("loadtype", loadtype.getInternalValue());
		if (loadreason != null)
			map.put("loadreason", loadreason.getInternalValue());
		map.put("found_content", new Boolean(foundContent));
		return map;
	}
	public boolean equals(Object other) {
	
		if (this == other)
			return true;	//if of same reference then equal
		// A null other fails isInstance and returns false.
		if (getClass().isInstance(other)) {
			TickerLoadEvent otherModel = (TickerLoadEvent) other;
			//_type
			if (_type == null && otherModel._type != null)
				return false;	//if this val is not set but other is return false since they are not equal
			if (_type != null && !_type.equals(otherModel._type))
				return false;
				
			//clientId
			if (clientId == null && otherModel.clientId != null)
				return false;	//if this val is not set but other is return false since they are not equal
			if (clientId != null && !clientId.equals(otherModel.clientId))
				return false;
				
			//deviceId
			if (deviceId == null && otherModel.deviceId != null)
				return false;	//if this val is not set but other is return false since they are not equal
			if (deviceId != null && !deviceId.equals(otherModel.deviceId))
				return false;
				
			//sessionId
			if (sessionId == null && otherModel.sessionId != null)
				return false;	//if this val is not set but other is return false since they are not equal
			if (sessionId != null && !sessionId.equals(otherModel.sessionId))
				return false;
				
			//ts
			if (ts != otherModel.ts)
				return false;
		
			//tsMs
			if (tsMs != otherModel.tsMs)
				return false;
		
			//uaLocation
			if (uaLocation == null && otherModel.uaLocation != null)
				return false;	//if this val is not set but other is return false since they are not equal
			if (uaLocation != null && !uaLocation.equals(otherModel.uaLocation))
				return false;
				
			//uaLocale
			if (uaLocale == null && otherModel.uaLocale != null)
				return false;	//if this val is not set but other is return false since they are not equal
			if (uaLocale != null && !uaLocale.equals(otherModel.uaLocale))
				return false;
				
			//uaReferer
			if (uaReferer == null && otherModel.uaReferer != null)
				return false;	//if this val is not set but other is return false since they are not equal
			if (uaReferer != null && !uaReferer.equals(otherModel.uaReferer))
				return false;
				
			//ingestTs
			if (ingestTs != otherModel.ingestTs)
				return false;
		
			//ingestTsMs
			if (ingestTsMs != otherModel.ingestTsMs)
				return false;
		
			//ingestReferer
			if (ingestReferer == null && otherModel.ingestReferer != null)
				return false;	//if this val is not set but other is return false since they are not equal
			if (ingestReferer != null && !ingestReferer.equals(otherModel.ingestReferer))
				return false;
				
			//ingestOrigin
			if (ingestOrigin == null && otherModel.ingestOrigin != null)
				return false;	//if this val is not set but other is return false since they are not equal
			if (ingestOrigin != null && !ingestOrigin.equals(otherModel.ingestOrigin))
				return false;
				
			//ingestUseragent
			if (ingestUseragent == null && otherModel.ingestUseragent != null)
				return false;	//if this val is not set but other is return false since they are not equal
			if (ingestUseragent != null && !ingestUseragent.equals(otherModel.ingestUseragent))
				return false;
				
			//tickerId
			if (tickerId == null && otherModel.tickerId != null)
				return false;	//if this val is not set but other is return false since they are not equal
			if (tickerId != null && !tickerId.equals(otherModel.tickerId))
				return false;
				
			//loadtype
			if (loadtype != otherModel.loadtype)
				return false;
			//loadreason
			if (loadreason != otherModel.loadreason)
				return false;
			//foundContent
			if (foundContent != otherModel.foundContent)
				return false;
		} else {
			return false; //if not instance of same object return false directly
		}
		return true;
	}
	
}
