/*
 * Base attribute model of the attributed text format, carrying only the _type discriminator
 * inherited from ApiObject. The constructor stamps the type name and updateJsonAttributes fills
 * _type from already parsed fields. writeJsonAttributes emits it back into an open JSON object,
 * and deepCopy, primitiveAttributesMap and equals all read that same single field.
 */
package com.tickaroo.apimodel.android.text;

/**
 * An abstract attribute type used by the attributed text model.
 * Subtypes of this type define the type of the attribute (e.g. bold, italic, etc.).
 */
public class AbstractAttribute extends com.tickaroo.apimodel.android.ApiObject implements com.tickaroo.sharedmodel.javamodel.IParsableModel, com.tickaroo.apimodel.text.IAbstractAttribute {

	public static final long serialVersionUID = 0l;

	/**
	 * The type name as string. {@code Tik::ApiModel::Text::AbstractAttribute}
	 */
	public static final String TypeName = "Tik::ApiModel::Text::AbstractAttribute";




	/**
	 * Creates a new instance of the type {@code AbstractAttribute}
	 */
	public AbstractAttribute() {
		this._type = AbstractAttribute.TypeName;
	}



	/**
	 * Applies fields in list order, so a repeated _type leaves the last value. With failOnUnknown
	 * set, the first unknown name throws after earlier fields were already applied; otherwise
	 * unknown names are skipped.
	 */
	@Override
	public void updateJsonAttributes(final java.util.List<com.tickaroo.sharedmodel.javamodel.ParsedField> fields, final boolean failOnUnknown) throws java.io.IOException {
		for(final com.tickaroo.sharedmodel.javamodel.ParsedField field : fields) {
			switch(field.name) {
			case "_type" : 
				this._type = field.stringValue;
				break;
			default : {
				if(failOnUnknown) {
					throw new java.io.IOException("Unknown field " + field.name + " on type " + AbstractAttribute.TypeName);
				}
			}
			}
		}
	}

	@Override
	public void writeJsonAttributes(final com.fasterxml.jackson.core.JsonGenerator generator, final com.tickaroo.sharedmodel.javamodel.FastJsonParser parser) throws java.io.IOException {
		// Writes only a field, not the enclosing braces, so the caller must already have started a
		// JSON object; a null _type is left out instead of written as null.
		if(this._type != null) {
			generator.writeStringField("_type", this._type);
		}
	}

	@Override
	public <T extends com.tickaroo.sharedmodel.IModel> T deepCopy() {
		final AbstractAttribute model = new AbstractAttribute();
		model.set_type(this._type);
		
		return (T)model;
	}
	
	@Override
	public java.util.Map<String, Object> primitiveAttributesMap() {
		final java.util.Map<String, Object> attributes = new java.util.HashMap<>();
		if(this._type != null) {
			attributes.put("_type", this._type);
		}
		
		return attributes;
	}
	
	@Override
	public boolean equals(final Object obj) {
		// Same instance
		if(this == obj) {
			return true;
		}
		
		if(!this.getClass().isInstance(obj)) {
			return false;
		}
		final AbstractAttribute other = (AbstractAttribute)obj;
		
		// Compare attributes
		if(this._type == null && other._type != null) {
			return false;
		}
		else {
			if(this._type != null && !this._type.equals(other._type)) {
				return false;
			}
		}

		return true;
	}
}
