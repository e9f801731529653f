/*
 * Wraps a single nested reference, nextRef, and converts it to and from JSON, a primitive map, a
 * deep copy and an equality check. Only two keys are handled, "_type" and "nextRef", and the
 * second is camelCase in both the parser switch and the writer. The nested reference is written
 * and copied through the IModel interface.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IExitProcessRef;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressWarnings("all")
public class ExitProcessRef extends AbstractRef implements IParsableModel, IExitProcessRef {

	public static final long serialVersionUID = 0L;

	public static final String TypeName = "Tik::ApiModel::ExitProcessRef";

	protected IAbstractRef nextRef;


	public ExitProcessRef() {
		super();

		_type = TypeName;
	}
	public IAbstractRef getNextRef() {
	    return nextRef;
	}

	public void setNextRef(IAbstractRef nextRef) {
	    this.nextRef = nextRef;
	}

	/**
	 * Applies fields in list order. Unknown names throw only when errorOnUnknownField is true, so
	 * a "next_ref" key is ignored when the flag is false.
	 */
	@Override
	public void updateJsonAttributes(List<ParsedField> fields, boolean errorOnUnknownField) throws IOException {
		for (ParsedField field : fields) {

			switch (field.name) {

				case "_type":
					_type = field.stringValue;
					break;
				case "nextRef":
					this.nextRef = (com.tickaroo.apimodel.IAbstractRef)field.objectValue;
					break;

				default:
					if (errorOnUnknownField) {
						throw new IOException("Unknown field " + field.name + " on type Tik::ApiModel::ExitProcessRef");
					}
			}
		}
	}

	public void writeJsonAttributes(JsonGenerator jg, FastJsonParser parser) throws IOException {
		if (_type != null) jg.writeStringField("_type", _type);
		if (nextRef != null) {
			jg.writeFieldName("nextRef");
			parser.serializeObject(jg, (IModel) nextRef);
		}
	}

	@SuppressWarnings("unchecked")
	public <T extends IModel> T deepCopy() {
		ExitProcessRef destination = new ExitProcessRef();

		destination.set_type(_type);
		// A nextRef that is not an IModel is not copied, so the copy's nextRef stays null.
		if (nextRef != null && nextRef instanceof IModel) {destination.setNextRef((IAbstractRef)((IModel)nextRef).deepCopy());}

		return (T)destination;
	}

	public Map<String, Object> primitiveAttributesMap() {
		Map<String, Object> map = new HashMap<String,Object>();

		if (_type != null) {map.put("_type", _type);}
		// Nests the reference's own primitive map instead of the object itself.
		if (nextRef != null) {map.put("nextRef", nextRef.primitiveAttributesMap());}

		return map;
	}


	/**
	 * Compares _type and nextRef, with two nulls counting as equal; nextRef is checked with its
	 * own equals.
	 */
	public boolean equals(Object other) {
		if (this == other) return true;
		if (!(this.getClass().isInstance(other))) return false;

		ExitProcessRef that = (ExitProcessRef)other;

		if (this._type == null && that._type != null) return false;
		if (this._type != null && !this._type.equals(that._type)) return false;
		if (this.nextRef == null && that.nextRef != null) return false;
		if (this.nextRef != null && !this.nextRef.equals(that.nextRef)) return false;

		return true;
	}
}
