/*
 * Converts an object tagged with the type name "Tik::ApiModel::Owner", which holds a reference, a
 * name and an image, to and from parsed JSON fields, JSON output, a map of primitives, a deep copy
 * and a value-equality check. The keys read in updateJsonAttributes match those written in
 * writeJsonAttributes. The nested ref and image are passed to the parser for output and to their
 * own methods for copying and map building.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IImage;
import com.tickaroo.apimodel.IOwner;
import com.tickaroo.apimodel.IReferable;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Owner extends ApiObject implements IParsableModel, IOwner, IReferable {
	public static final long serialVersionUID = 0L;
	public static final String TypeName = "Tik::ApiModel::Owner";

	/**
	 * A nested reference, read from and written under the key "ref"; it may be null, in which case
	 * it is omitted from output.
	 */
	protected IAbstractRef ref;
	protected String name;
	protected IImage image;

	@Override
	public IAbstractRef getRef() {
		return this.ref;
	}

	@Override
	public void setRef(IAbstractRef value) {
		this.ref = value;
	}

	@Override
	public String getName() {
		return this.name;
	}

	@Override
	public void setName(String value) {
		this.name = value;
	}

	@Override
	public IImage getImage() {
		return this.image;
	}

	@Override
	public void setImage(IImage value) {
		this.image = value;
	}

	public Owner() {
		this._type = TypeName;
	}

	/**
	 * @see com.tickaroo.sharedmodel.javamodel.IParsableModel#updateJsonAttributes(java.util.List, boolean)
	 */
	@Override
	public void updateJsonAttributes(List<ParsedField> fields, boolean failOnUnknownFields) throws IOException {
		// Later duplicates overwrite earlier ones. Unknown keys are skipped unless
		// failOnUnknownFields is set, in which case an IOException names the key.
		for (ParsedField pf : fields) {
			switch (pf.name) {
				case "_type": {
					this._type = pf.stringValue;
					break;
				}
				case "ref": {
					this.ref = (IAbstractRef) pf.objectValue;
					break;
				}
				case "name": {
					this.name = pf.stringValue;
					break;
				}
				case "image": {
					this.image = (IImage) pf.objectValue;
					break;
				}
				default: {
					if (!failOnUnknownFields) {
						continue;
					}
					throw new IOException("Unknown field " + pf.name + " on type " + TypeName);
				}
			}
		}
	}

	@Override
	public void writeJsonAttributes(JsonGenerator jgen, FastJsonParser parser) throws IOException {
		// Only name/value pairs are written, inside an object the caller has opened. Each null
		// field is left out, so an Owner with only a name produces just "_type" and "name".
		if (_type != null) jgen.writeStringField("_type", _type);
		if (ref != null) {
			jgen.writeFieldName("ref");
			parser.serializeObject(jgen, ref);
		}
		if (name != null) jgen.writeStringField("name", name);
		if (image != null) {
			jgen.writeFieldName("image");
			parser.serializeObject(jgen, image);
		}
	}

	@Override
	public <T extends IModel> T deepCopy() {
		Owner returnObject = new Owner();
		returnObject.set_type(_type);
		// ref and image are copied only when they implement IModel; otherwise they stay null in
		// the copy. The name is shared, as strings are immutable.
		if (ref != null && ref instanceof IModel) {
			returnObject.setRef((IAbstractRef) ((IModel) this.ref).<IModel>deepCopy());
		}
		returnObject.setName(name);
		if (image != null && image instanceof IModel) {
			returnObject.setImage((IImage) ((IModel) this.image).<IModel>deepCopy());
		}
		return (T) returnObject;
	}

	@Override
	public Map<String, Object> primitiveAttributesMap() {
		HashMap<String, Object> values = new HashMap<String, Object>();

		if (_type != null) values.put("_type", _type);
		if (ref != null) values.put("ref", ref.primitiveAttributesMap());
		if (name != null) values.put("name", name);
		if (image != null) values.put("image", image.primitiveAttributesMap());
		return values;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		// Rejects null and any object not of this runtime class or a subclass, then compares each
		// field with null-safe equality.
		if (!this.getClass().isInstance(o)) return false;
		Owner other = (Owner) o;

		if (_type == null && other._type != null) return false;
		if (_type != null && !_type.equals(other._type)) return false;
		if (ref == null && other.ref != null) return false;
		if (ref != null && !ref.equals(other.ref)) return false;
		if (name == null && other.name != null) return false;
		if (name != null && !name.equals(other.name)) return false;
		if (image == null && other.image != null) return false;
		if (image != null && !image.equals(other.image)) return false;
		return true;
	}
}
