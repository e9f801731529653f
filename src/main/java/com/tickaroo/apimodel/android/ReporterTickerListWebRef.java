/*
 * Holds a reference of three string fields plus the inherited _type, and converts it between
 * parsed JSON fields, a Jackson generator and a flat map. updateJsonAttributes assigns fields from
 * parsed name/value pairs. writeJsonAttributes and primitiveAttributesMap both emit only the
 * non-null fields under the snake-case names sportstype_id, owner_id and time_period. deepCopy and
 * equals cover the same four fields, so a new field must be added to all five methods.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IReporterTickerListWebRef;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Tik::ApiModel::ReporterTickerListWebRef is a model for a reference to a list
 * of tickers, filtered by sportstypeId, ownerId and timePeriod.
 **/
public class ReporterTickerListWebRef extends AbstractRef implements IParsableModel, IReporterTickerListWebRef {
	public static final long serialVersionUID = 0L;
	public static final String TypeName = "Tik::ApiModel::ReporterTickerListWebRef";
	/**
	 * Like ownerId and timePeriod, stored exactly as received, with no checks on format.
	 */
	protected String sportstypeId;
	protected String ownerId;
	protected String timePeriod;

	public ReporterTickerListWebRef() {
		// An unparsed instance therefore still writes this type name.
		this._type = TypeName;
	}

	public String getSportstypeId() {
		return sportstypeId;
	}

	public void setSportstypeId(String sportstypeId) {
		this.sportstypeId = sportstypeId;
	}

	public String getOwnerId() {
		return ownerId;
	}

	public void setOwnerId(String ownerId) {
		this.ownerId = ownerId;
	}

	public String getTimePeriod() {
		return timePeriod;
	}

	public void setTimePeriod(String timePeriod) {
		this.timePeriod = timePeriod;
	}

	@Override
	public void updateJsonAttributes(List<ParsedField> parsedFields, boolean throwOnUnknownField) throws IOException {
		// Fields apply in list order, so the last value for a repeated name wins. Names missing
		// from the list leave their fields as they were.
		for (ParsedField jsonParsedField : parsedFields) {
			switch (jsonParsedField.name) {
			case "sportstype_id":
				sportstypeId = jsonParsedField.stringValue;
				continue;
			case "_type":
				_type = jsonParsedField.stringValue;
				continue;
			case "time_period":
				timePeriod = jsonParsedField.stringValue;
				continue;
			case "owner_id":
				ownerId = jsonParsedField.stringValue;
				continue;
			// Known names continue the loop, so only unknown names get here. They are ignored when
			// throwOnUnknownField is false.
			default:
			}
			if (throwOnUnknownField) {
				throw new IOException("Unknown field " + jsonParsedField.name + " on type Tik::ApiModel::ReporterTickerListWebRef");
			}
		}

	}

	@Override
	public void writeJsonAttributes(JsonGenerator generator, FastJsonParser parser) throws IOException {
		if (_type != null) {
			generator.writeStringField("_type", _type);
		}
		if (sportstypeId != null) {
			generator.writeStringField("sportstype_id", sportstypeId);
		}
		if (ownerId != null) {
			generator.writeStringField("owner_id", ownerId);
		}
		if (timePeriod != null) {
			generator.writeStringField("time_period", timePeriod);
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T extends IModel> T deepCopy() {
		final ReporterTickerListWebRef deepCopy = new ReporterTickerListWebRef();
		deepCopy.set_type(this._type);
		deepCopy.setSportstypeId(this.sportstypeId);
		deepCopy.setOwnerId(this.ownerId);
		deepCopy.setTimePeriod(this.timePeriod);
		return (T) deepCopy;
	}

	@Override
	public Map<String, Object> primitiveAttributesMap() {
		// Uses the same keys and null-skipping as writeJsonAttributes.
		final Map<String, Object> primitiveMap = new HashMap<String, Object>();
		if (_type != null) {
			primitiveMap.put("_type", _type);
		}
		if (sportstypeId != null) {
			primitiveMap.put("sportstype_id", sportstypeId);
		}
		if (ownerId != null) {
			primitiveMap.put("owner_id", ownerId);
		}
		if (timePeriod != null) {
			primitiveMap.put("time_period", timePeriod);
		}
		return primitiveMap;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		// Any instance of this object's runtime class passes, including a subclass.
		if (!(this.getClass().isInstance(other))) {
			return false;
		}
		final ReporterTickerListWebRef that = (ReporterTickerListWebRef) other;
		{
			// Two nulls count as equal, and null against a value differs; for example, ownerId
			// null versus "7" returns false.
			final String thisAttr = _type;
			final String thatAttr = that._type;
			if (thisAttr == null && thatAttr != null) {
				return false;
			} else {
				if (thisAttr != null && !thisAttr.equals(thatAttr)) {
					return false;
				}
			}

		}
		{
			final String thisAttr = this.sportstypeId;
			final String thatAttr = that.sportstypeId;
			if (thisAttr == null && thatAttr != null) {
				return false;
			} else {
				if (thisAttr != null && !thisAttr.equals(thatAttr)) {
					return false;
				}
			}

		}
		{
			final String thisAttr = this.ownerId;
			final String thatAttr = that.ownerId;
			if (thisAttr == null && thatAttr != null) {
				return false;
			} else {
				if (thisAttr != null && !thisAttr.equals(thatAttr)) {
					return false;
				}
			}

		}
		{
			final String thisAttr = this.timePeriod;
			final String thatAttr = that.timePeriod;
			if (thisAttr == null && thatAttr != null) {
				return false;
			} else {
				if (thisAttr != null && !thisAttr.equals(thatAttr)) {
					return false;
				}
			}

		}

		return true;
	}

}
