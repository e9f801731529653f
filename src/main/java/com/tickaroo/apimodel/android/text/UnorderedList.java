/*
 * Treats an unordered list as a span: a type tag plus inherited start and end offsets, read from a
 * parsed field list and written back as JSON, a primitive map or a copy. The constructor fixes
 * _type to TypeName until parsing replaces it. All later methods use the same three values, so a
 * change to one field must be mirrored in each method.
 */
package com.tickaroo.apimodel.android.text;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.text.IUnorderedList;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UnorderedList extends AbstractSpan
	implements IParsableModel, IUnorderedList {

/**
 * Tag that the constructor gives every new instance before any parsed _type can overwrite it.
 */
public static final String TypeName = "Tik::ApiModel::Text::UnorderedList";
	public static final long serialVersionUID = 0l;

	public UnorderedList() {
		super();

		_type = TypeName;

	}

	@Override
	public void updateJsonAttributes(List<ParsedField> parsedFields, boolean failOnUnknown)
			throws IOException {
		// Each field assigns by name in list order, so duplicates resolve to the last one;
		// continue advances to the next field without touching default.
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
				// Strict parsing is opt-in: with failOnUnknown false, extra names from newer input
				// pass without effect.
				default: {
						if (!failOnUnknown)
							continue;
						throw new IOException(
									"Unknown field "
									+ pField.name
									+ " on type Tik::ApiModel::Text::UnorderedList"
								);
					}
			}

		}
	}

	@Override
	public void writeJsonAttributes(JsonGenerator jsonGenerator, FastJsonParser jsonParser)
			throws IOException {
		// _type is skipped when null, but both offsets are written unconditionally; the caller
		// writes any enclosing object.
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
		// Starting from a new instance means the copy begins with TypeName, then takes the
		// source's _type, start and end.
		UnorderedList copy = new UnorderedList();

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
			// The offsets are stored as Integer objects under fixed keys, for example start 2 and
			// end 8 for a list covering those offsets.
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

		UnorderedList otherCast = (UnorderedList) other;

		// A null _type equals only another null _type; otherwise String equals decides, and then
		// both offsets must match exactly.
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
