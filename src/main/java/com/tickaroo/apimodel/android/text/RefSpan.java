/*
 * Models a span that carries a nested IAbstractRef beside its type tag and inherited start and end
 * offsets, converting it to and from parsed fields, JSON, a primitive map and a copy. Each of
 * these paths also handles ref. Parsing casts an already built object. Writing and mapping hand
 * off to the ref's own serialization. Copying asks the ref for its own deep copy, and equality
 * defers to the ref's equals.
 */
package com.tickaroo.apimodel.android.text;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IReferable;
import com.tickaroo.apimodel.text.IRefSpan;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RefSpan extends AbstractSpan
	implements IParsableModel, IRefSpan,
		IReferable {

public static final String TypeName = "Tik::ApiModel::Text::RefSpan";
	public static final long serialVersionUID = 0l;

	/**
	 * May be null; the methods below treat a null ref as absent rather than failing.
	 */
	protected IAbstractRef ref;

	public RefSpan() {
		super();

		_type = TypeName;

	}

	public IAbstractRef getRef() {
		return this.ref;
	}

	public void setRef(IAbstractRef value) {
		this.ref = value;

	}

	@Override
	public void updateJsonAttributes(List<ParsedField> parsedFields, boolean failOnUnknown)
			throws IOException {
		// Later fields overwrite earlier ones with the same name, and continue jumps to the next
		// field instead of reaching default.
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
				case "ref": {
						// The nested object must already be built by the parser; a non-null value
						// that is not an IAbstractRef makes this cast throw ClassCastException.
						ref = (IAbstractRef) pField.objectValue;
						continue;
					}
				default: {
						// With failOnUnknown false an unexpected name is ignored; with true it
						// aborts the whole update with an IOException naming the field.
						if (!failOnUnknown)
							continue;
						throw new IOException(
									"Unknown field "
									+ pField.name
									+ " on type Tik::ApiModel::Text::RefSpan"
								);
					}
			}

		}
	}

	@Override
	public void writeJsonAttributes(JsonGenerator jsonGenerator, FastJsonParser jsonParser)
			throws IOException {
		if (_type != null) {

			jsonGenerator.writeStringField("_type", _type);

		}
		{

			jsonGenerator.writeNumberField("start", start);

		}
		{

			jsonGenerator.writeNumberField("end", end);

		}
		// The ref is written only when set, first its field name and then its value, serialized
		// through the passed FastJsonParser.
		if (ref != null) {

			jsonGenerator.writeFieldName("ref");
			jsonParser.serializeObject(jsonGenerator, ref);

		}
	}

	@SuppressWarnings("unchecked")
	public <T extends IModel> T deepCopy() {
		RefSpan copy = new RefSpan();

		copy.set_type(_type);

		copy.setStart(start);

		copy.setEnd(end);

		// Only a ref that is also an IModel is copied, so a ref of any other kind leaves the
		// copy's ref null.
		if (ref != null && ref instanceof IModel) {
			copy.setRef((IAbstractRef) ((IModel) ref).deepCopy());
		}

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

		// The ref goes in as its own nested map, keeping the result built from primitives and maps
		// only.
		if (ref != null) {
			attributeMap.put("ref", ref.primitiveAttributesMap());
		}

		return attributeMap;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other)
			return true;

		if (!(this.getClass().isInstance(other)))
			return false;

		RefSpan otherCast = (RefSpan) other;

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

		IAbstractRef thiz_ref = this.ref;
		IAbstractRef other_ref = otherCast.ref;
		// Two null refs match, and a non-null ref decides through its own equals.
		if (thiz_ref == null && other_ref != null)
			return false;
		if (thiz_ref != null && !thiz_ref.equals(other_ref))
			return false;

		return true;
	}

}
