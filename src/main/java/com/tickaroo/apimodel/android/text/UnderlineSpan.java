/*
 * Represents an underline span through the type tag and start and end offsets it inherits,
 * translating them between parsed fields, JSON output, a plain map and a copy. Construction
 * presets _type to TypeName. updateJsonAttributes may then overwrite any of the three from input,
 * and every other method reads them back unchanged.
 */
package com.tickaroo.apimodel.android.text;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.text.IUnderlineSpan;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UnderlineSpan extends AbstractSpan
	implements IParsableModel, IUnderlineSpan {

/**
 * Default tag written into _type by the constructor; parsed input can replace it.
 */
public static final String TypeName = "Tik::ApiModel::Text::UnderlineSpan";
	public static final long serialVersionUID = 0l;

	public UnderlineSpan() {
		super();

		_type = TypeName;

	}

	@Override
	public void updateJsonAttributes(List<ParsedField> parsedFields, boolean failOnUnknown)
			throws IOException {
		// Unlike a break, continue here leaves the switch and advances the loop; a field seen
		// twice keeps its second value, so end 4 then end 9 leaves 9.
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
				// failOnUnknown decides whether an unrecognised name is ignored or ends parsing
				// with an IOException that names it.
				default: {
						if (!failOnUnknown)
							continue;
						throw new IOException(
									"Unknown field "
									+ pField.name
									+ " on type Tik::ApiModel::Text::UnderlineSpan"
								);
					}
			}

		}
	}

	@Override
	public void writeJsonAttributes(JsonGenerator jsonGenerator, FastJsonParser jsonParser)
			throws IOException {
		// A null _type produces no field at all, while start and end are written even when zero.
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
		// Values are set through setters on a fresh instance, so no state is shared with the
		// source.
		UnderlineSpan copy = new UnderlineSpan();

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
			// The map always has start and end entries, and has a _type entry only when the tag is
			// non-null.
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

		// A null or differently typed argument returns false before the cast below can fail.
		if (!(this.getClass().isInstance(other)))
			return false;

		UnderlineSpan otherCast = (UnderlineSpan) other;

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
