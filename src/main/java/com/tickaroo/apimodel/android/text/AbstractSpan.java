package com.tickaroo.apimodel.android.text;

/**
 * An abstract attribute type used by the attributed text model.
 * An abstract span defines the position inside the text, where the attribute takes effect. Subtypes of this type define the type of the attribute (e.g. bold, italic, etc.).
 *
 */
public class AbstractSpan extends com.tickaroo.apimodel.android.text.AbstractAttribute implements com.tickaroo.sharedmodel.javamodel.IParsableModel, com.tickaroo.apimodel.text.IAbstractSpan {

	public static final long serialVersionUID = 0l;

	/**
	 * The type name as string. {@code Tik::ApiModel::Text::AbstractSpan}
	 */
	public static final String TypeName = "Tik::ApiModel::Text::AbstractSpan";

	/**
	 * The start. Indicates from which character inside the text, the attribute takes effect
	 */
	protected int start;

	/**
	 * The end. Indicates to which character inside the text, the attribute takes effect
	 */
	protected int end;



	/**
	 * Creates a new instance of the type {@code AbstractSpan}
	 */
	public AbstractSpan() {
		super();
		// Runs after super() so the span name replaces the base attribute name.
		this._type = AbstractSpan.TypeName;
	}


	@Override
	public int getStart() {
		return this.start;
	}

	@Override
	public void setStart(int start) {
		this.start = start;
	}


	@Override
	public int getEnd() {
		return this.end;
	}

	@Override
	public void setEnd(int end) {
		this.end = end;
	}


	@Override
	public void updateJsonAttributes(final java.util.List<com.tickaroo.sharedmodel.javamodel.ParsedField> fields, final boolean failOnUnknown) throws java.io.IOException {
		// Only _type, start and end are read; a missing start or end stays at its previous value,
		// zero for a fresh instance.
		for(final com.tickaroo.sharedmodel.javamodel.ParsedField field : fields) {
			switch(field.name) {
			case "_type" : 
				this._type = field.stringValue;
				break;
			case "start" : 
				this.start = field.intValue;
				break;
			case "end" : 
				this.end = field.intValue;
				break;
			default : {
				if(failOnUnknown) {
					throw new java.io.IOException("Unknown field " + field.name + " on type " + AbstractSpan.TypeName);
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
		// start and end are primitives and are always written, even when zero.
		generator.writeNumberField("start", this.start);
		generator.writeNumberField("end", this.end);
	}

	@Override
	public <T extends com.tickaroo.sharedmodel.IModel> T deepCopy() {
		final AbstractSpan model = new AbstractSpan();
		model.set_type(this._type);
		model.setStart(this.start);
		model.setEnd(this.end);
		
		return (T)model;
	}
	
	@Override
	public java.util.Map<String, Object> primitiveAttributesMap() {
		final java.util.Map<String, Object> attributes = new java.util.HashMap<>();
		if(this._type != null) {
			attributes.put("_type", this._type);
		}
		// Boxed values make the map hold Integer objects, so a span at 0..5 yields {"start": 0,
		// "end": 5} plus _type when set.
		attributes.put("start", new Integer(this.start));
		attributes.put("end", new Integer(this.end));
		
		return attributes;
	}
	
	@Override
	public boolean equals(final Object obj) {
		// Same instance
		if(this == obj) {
			return true;
		}
		
		// Runtime-class check as in the base type: comparing a span with a subclass span can
		// succeed in one direction only.
		if(!this.getClass().isInstance(obj)) {
			return false;
		}
		final AbstractSpan other = (AbstractSpan)obj;
		
		// Compare attributes
		if(this._type == null && other._type != null) {
			return false;
		}
		else {
			if(this._type != null && !this._type.equals(other._type)) {
				return false;
			}
		}
		// Start and end are compared as plain ints; no ordering between them is checked here.
		if(this.start != other.start) {
			return false;
		}
		else {
			if(this.end != other.end) {
				return false;
			}
		}

		return true;
	}
}
