/*
 * Holds a text string plus an array of formatting attributes, and converts it to and from the JSON
 * model. Parsing fills the fields from ParsedField values, with the attrs list already turned into
 * attribute objects. Writing hands the array back to the FastJsonParser for serialization.
 * deepCopy, primitiveAttributesMap and equals all walk the attrs array element by element, so the
 * order of attributes matters in each of them.
 */
package com.tickaroo.apimodel.android.text;

/**
 * A text value together with attributes making some parts bold, italic, etc.
 *
 */
public class AttributedText extends com.tickaroo.apimodel.android.ApiObject implements com.tickaroo.sharedmodel.javamodel.IParsableModel, com.tickaroo.apimodel.text.IAttributedText {

	public static final long serialVersionUID = 0l;

	/**
	 * The type name as string. {@code Tik::ApiModel::Text::AttributedText}
	 */
	public static final String TypeName = "Tik::ApiModel::Text::AttributedText";

	/**
	 * The text value
	 */
	protected String text;

	/**
	 * The list of attributes that are set on the text
	 */
	protected com.tickaroo.apimodel.text.IAbstractAttribute[] attrs;



	/**
	 * Creates a new instance of the type {@code AttributedText}
	 */
	public AttributedText() {
		this._type = AttributedText.TypeName;
	}


	@Override
	public String getText() {
		return this.text;
	}

	@Override
	public void setText(String text) {
		this.text = text;
	}


	/**
	 * Returns the stored array itself, and setAttrs keeps the caller's array, so changes made
	 * through either reference are seen by this model.
	 */
	@Override
	public com.tickaroo.apimodel.text.IAbstractAttribute[] getAttrs() {
		return this.attrs;
	}

	@Override
	public void setAttrs(com.tickaroo.apimodel.text.IAbstractAttribute[] attrs) {
		this.attrs = attrs;
	}


	@Override
	public void updateJsonAttributes(final java.util.List<com.tickaroo.sharedmodel.javamodel.ParsedField> fields, final boolean failOnUnknown) throws java.io.IOException {
		for(final com.tickaroo.sharedmodel.javamodel.ParsedField field : fields) {
			switch(field.name) {
			case "_type" : 
				this._type = field.stringValue;
				break;
			case "text" : 
				this.text = field.stringValue;
				break;
			case "attrs" : 
				// Sizes a typed array to the list and copies into it. An empty list gives an empty
				// array rather than null, and an element that is not an IAbstractAttribute makes
				// toArray throw ArrayStoreException.
				this.attrs = new com.tickaroo.apimodel.text.IAbstractAttribute[field.listValue.size()];
				field.listValue.toArray(this.attrs);
				break;
			default : {
				if(failOnUnknown) {
					throw new java.io.IOException("Unknown field " + field.name + " on type " + AttributedText.TypeName);
				}
			}
			}
		}
	}

	@Override
	public void writeJsonAttributes(final com.fasterxml.jackson.core.JsonGenerator generator, final com.tickaroo.sharedmodel.javamodel.FastJsonParser parser) throws java.io.IOException {
		if(this._type != null) {
			generator.writeStringField("_type", this._type);
		}
		if(this.text != null) {
			generator.writeStringField("text", this.text);
		}
		if(this.attrs != null) {
			// The field name has to be written before serializeArray emits the array value,
			// otherwise the generator would have no key for it.
			generator.writeFieldName("attrs");
			parser.serializeArray(generator, this.attrs);
		}
	}

	@Override
	public <T extends com.tickaroo.sharedmodel.IModel> T deepCopy() {
		final AttributedText model = new AttributedText();
		model.set_type(this._type);
		model.setText(this.text);
		// The array is new and each model attribute is deep-copied as well, so the copy does not
		// share them with the source; a null array stays null.
		if(this.attrs != null) {
			final com.tickaroo.apimodel.text.IAbstractAttribute[] arrayValues = new com.tickaroo.apimodel.text.IAbstractAttribute[this.attrs.length];
			for(int i = 0; i < this.attrs.length; i++) {
				// Only attributes implementing IModel can be deep-copied; any other element is put
				// into the copy by reference.
				if(this.attrs[i] instanceof com.tickaroo.sharedmodel.IModel) {
					arrayValues[i] = (com.tickaroo.apimodel.text.IAbstractAttribute)((com.tickaroo.sharedmodel.IModel)this.attrs[i]).deepCopy();
				}
				else {
					arrayValues[i] = this.attrs[i];
				}
			}
			model.setAttrs(arrayValues);
		}
		
		return (T)model;
	}
	
	@Override
	public java.util.Map<String, Object> primitiveAttributesMap() {
		final java.util.Map<String, Object> attributes = new java.util.HashMap<>();
		if(this._type != null) {
			attributes.put("_type", this._type);
		}
		if(this.text != null) {
			attributes.put("text", this.text);
		}
		// An empty array is left out just like a null one, so both give a map without attrs; the
		// list holds the same attribute objects, not copies.
		if(this.attrs != null && this.attrs.length > 0) {
			final java.util.List<com.tickaroo.apimodel.text.IAbstractAttribute> arrayList = new java.util.ArrayList<>();
			for(int i = 0; i < this.attrs.length; i++) {
				arrayList.add(this.attrs[i]);
			}
			attributes.put("attrs", arrayList);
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
		final AttributedText other = (AttributedText)obj;
		
		// Compare attributes
		if(this._type == null && other._type != null) {
			return false;
		}
		else {
			if(this._type != null && !this._type.equals(other._type)) {
				return false;
			}
		}
		if(this.text == null && other.text != null) {
			return false;
		}
		else {
			if(this.text != null && !this.text.equals(other.text)) {
				return false;
			}
		}
		// Arrays are equal only when both are null, or both have the same length and pairwise
		// equal elements at each index; for example, spans [bold, italic] and [italic, bold]
		// compare unequal.
		if((this.attrs == null && other.attrs != null) || (this.attrs != null && other.attrs == null)) {
			return false;
		}
		else {
			if(this.attrs != null && other.attrs != null) {
				if(this.attrs.length != other.attrs.length) {
					return false;
				}
				for(int i = 0; i < this.attrs.length; i++) {
					if(this.attrs[i] instanceof com.tickaroo.sharedmodel.IModel) {
						if(!((com.tickaroo.sharedmodel.IModel)this.attrs[i]).equals(other.attrs[i])) {
							return false;
						}
					}
					else {
						if(!this.attrs[i].equals(other.attrs[i])) {
							return false;
						}
					}
				}
			}
		}

		return true;
	}
}
