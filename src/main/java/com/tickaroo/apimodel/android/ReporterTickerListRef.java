/*
 * Holds a reference made of a string array and two int values plus the inherited _type, and
 * converts it between parsed JSON fields, a Jackson generator and a flat map. updateJsonAttributes
 * fills the fields, writeJsonAttributes writes them back under snake-case names, and
 * primitiveAttributesMap gives a map with the same keys. The two ints are primitives, so they are
 * always present in JSON and in the map, with 0 when never set. deepCopy gives the copy its own
 * array, and equals compares the array element by element.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IReporterTickerListRef;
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
 * Tik::ApiModel::ReporterTickerListRef is a model for a reference to a list of
 * tickers, filtered by sportstypes and a start and end date.
 */
public class ReporterTickerListRef extends AbstractRef implements IParsableModel, IReporterTickerListRef {
	public static final long serialVersionUID = 0L;
	public static final String TypeName = "Tik::ApiModel::ReporterTickerListRef";
	/**
	 * May be null. A null array is left out of the JSON, the map and the copy.
	 */
	protected String[] sportstypes;
	/**
	 * Being primitive, this and endDate default to 0 and cannot express "absent".
	 */
	protected int startDate;
	protected int endDate;

	public ReporterTickerListRef() {
		this._type = TypeName;
	}

	public String[] getSportstypes() {
		return sportstypes;
	}

	public void setSportstypes(String[] sportstypes) {
		this.sportstypes = sportstypes;
	}

	public int getStartDate() {
		return startDate;
	}

	public void setStartDate(int startDate) {
		this.startDate = startDate;
	}

	public int getEndDate() {
		return endDate;
	}

	public void setEndDate(int endDate) {
		this.endDate = endDate;
	}

	@Override
	public void updateJsonAttributes(List<ParsedField> parsedFields, boolean throwOnUnknownField) throws IOException {
		// A repeated name overwrites the earlier value, and missing names leave fields unchanged.
		// Unknown names are ignored unless throwOnUnknownField is set.
		for (ParsedField jsonParsedField : parsedFields) {
			switch (jsonParsedField.name) {
			case "start_date":
				startDate = jsonParsedField.intValue;
				continue;
			case "_type":
				_type = jsonParsedField.stringValue;
				continue;
			case "sportstypes":
				// The array is sized from the parsed list and filled by toArray. For example,
				// three listed sportstypes replace any earlier array with a new length-3 array.
				sportstypes = new String[jsonParsedField.listValue.size()];
				jsonParsedField.listValue.toArray(sportstypes);
				continue;
			case "end_date":
				endDate = jsonParsedField.intValue;
				continue;
			default:
			}
			if (throwOnUnknownField) {
				throw new IOException("Unknown field " + jsonParsedField.name + " on type Tik::ApiModel::ReporterTickerListRef");
			}
		}

	}

	@Override
	public void writeJsonAttributes(JsonGenerator generator, FastJsonParser parser) throws IOException {
		if (_type != null) {
			generator.writeStringField("_type", _type);
		}
		if (sportstypes != null) {
			generator.writeFieldName("sportstypes");
			// The field name is written first, then the parser serializes the array as its value.
			// An empty array is still written here.
			parser.serializeArray(generator, sportstypes);
		}
		// Written unconditionally, so an unset date appears as 0.
		generator.writeNumberField("start_date", startDate);
		generator.writeNumberField("end_date", endDate);
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T extends IModel> T deepCopy() {
		final ReporterTickerListRef deepCopy = new ReporterTickerListRef();
		deepCopy.set_type(this._type);
		// A fresh array keeps later element changes on the copy away from the original. When the
		// original is null, the setter is skipped and the copy's field stays null.
		if (sportstypes != null) {
			final String [] deepCopysportstypes = new String[this.sportstypes.length];
			for (int i = 0; i < sportstypes.length; i++) {
				deepCopysportstypes[i] = this.sportstypes[i];
			}
			deepCopy.setSportstypes(deepCopysportstypes);
		}
		deepCopy.setStartDate(this.startDate);
		deepCopy.setEndDate(this.endDate);
		return (T) deepCopy;
	}

	@Override
	public Map<String, Object> primitiveAttributesMap() {
		final Map<String, Object> primitiveMap = new HashMap<String, Object>();
		if (_type != null) {
			primitiveMap.put("_type", _type);
		}
		// An empty array is left out of the map even though writeJsonAttributes writes it. For
		// example, sportstypes {} gives no "sportstypes" key here but "sportstypes":[] in JSON.
		if (sportstypes != null && sportstypes.length >0) {
			final ArrayList<Object> rawList_sportstypes = new ArrayList<Object>();
			for (int i = 0; i < sportstypes.length; i++) {
				rawList_sportstypes.add(this.sportstypes[i]);
			}
			primitiveMap.put("sportstypes", rawList_sportstypes);
		}
		// Boxed so the ints fit the Object-valued map.
		primitiveMap.put("start_date", new Integer(startDate));
		primitiveMap.put("end_date", new Integer(endDate));
		return primitiveMap;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(this.getClass().isInstance(other))) {
			return false;
		}
		final ReporterTickerListRef that = (ReporterTickerListRef) other;
		{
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
			final String[] thisAttr = this.sportstypes;
			final String[] thatAttr = that.sportstypes;
			// Null against non-null differs, and two nulls count as equal.
			if ((thisAttr == null && thatAttr != null) || (thisAttr != null && thatAttr == null)) {
				return false;
			} else {
				if (thisAttr != null && thatAttr != null) {
					if (thisAttr.length != thatAttr.length) {
						return false;
					}
					// Order matters: {"a","b"} and {"b","a"} are unequal because items are
					// compared by index.
					for (int i = 0; i < thisAttr.length; i++) {
						String thisArrayItem = thisAttr[i];
						String thatArrayItem = thatAttr[i];
						if ((Object) thisArrayItem instanceof IModel) {
							if (!((IModel) (Object) thisArrayItem).equals(thatArrayItem)) {
								return false;
							}
						} else {
							if (!thisArrayItem.equals(thatArrayItem)) {
								return false;
							}
						}
					}
				}
			}

		}
		{
			// localname startDate is a primitive
			final int thisAttr = this.startDate;
			final int thatAttr = that.startDate;
			if (thisAttr != thatAttr) {
				return false;
			}

		}
		{
			// localname endDate is a primitive
			final int thisAttr = this.endDate;
			final int thatAttr = that.endDate;
			if (thisAttr != thatAttr) {
				return false;
			}

		}

		return true;
	}

}
