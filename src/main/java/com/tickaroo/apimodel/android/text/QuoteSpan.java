/*
 * Models a quote span as a type tag plus inherited start and end offsets, and moves these three
 * values between a parsed field list, a JsonGenerator, a map of primitives and a fresh copy. The
 * constructor stamps TypeName into _type, updateJsonAttributes overwrites fields from parsed
 * input, and writing, copying, mapping and equality all read the same three values.
 */
package com.tickaroo.apimodel.android.text;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.text.IQuoteSpan;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QuoteSpan extends AbstractSpan
	implements IParsableModel, IQuoteSpan {

public static final String TypeName = "Tik::ApiModel::Text::QuoteSpan";
	public static final long serialVersionUID = 0l;

	public QuoteSpan() {
		super();

		_type = TypeName;

	}

	@Override
	public void updateJsonAttributes(List<ParsedField> parsedFields, boolean failOnUnknown)
			throws IOException {
		// Each recognised name sets one field, so a repeated name keeps its last value: start 3
		// followed by start 7 leaves 7. The continue statements move on to the next parsed field
		// rather than falling through into default.
		for (ParsedField pField : parsedFields) {
			switch (pField.name) {
				case "_type": {
						_type = pField.stringValue;
						continue;
					}
				case "start": {
						start = pField.intValue;
						continue;
					}
				case "end": {
						end = pField.intValue;
						continue;
					}
				default: {
						// Unknown names are skipped unless failOnUnknown is true, in which case
						// parsing stops with an IOException naming the field.
						if (!failOnUnknown)
							continue;
						throw new IOException(
									"Unknown field "
									+ pField.name
									+ " on type Tik::ApiModel::Text::QuoteSpan"
								);
					}
			}

		}
	}

	@Override
	public void writeJsonAttributes(JsonGenerator jsonGenerator, FastJsonParser jsonParser)
			throws IOException {
		// A null _type is left out, but start and end are always written, zero included; this
		// method writes no object start or end itself.
		if (_type != null) {

			jsonGenerator.writeStringField("_type", _type);

		}
		{

			jsonGenerator.writeNumberField("start", start);

		}
		{

			jsonGenerator.writeNumberField("end", end);

		}
	}

	@SuppressWarnings("unchecked")
	public <T extends IModel> T deepCopy() {
		QuoteSpan copy = new QuoteSpan();

		copy.set_type(_type);

		copy.setStart(start);

		copy.setEnd(end);

		return (T) copy;
	}

	public Map<String, Object> primitiveAttributesMap() {
		Map<String, Object> attributeMap = new HashMap<>();

		if (_type != null) {
			attributeMap.put("_type", _type);
		}

		{
			int localStart = Integer.valueOf(start);
			attributeMap.put("start", new Integer(localStart));
		}

		{
			int localEnd = Integer.valueOf(end);
			attributeMap.put("end", new Integer(localEnd));
		}

		return attributeMap;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other)
			return true;

		if (!(this.getClass().isInstance(other)))
			return false;

		QuoteSpan otherCast = (QuoteSpan) other;

		// _type is compared null-safely: two null tags match, and a null tag never matches a set
		// one.
		String thiz_type = this._type;
		String other_type = otherCast._type;
		if (thiz_type == null && other_type != null)
			return false;
		if (thiz_type != null && !thiz_type.equals(other_type))
			return false;

		if (start != otherCast.start)
			return false;

		if (end != otherCast.end)
			return false;

		return true;
	}

}
