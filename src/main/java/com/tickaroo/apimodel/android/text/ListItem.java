/*
 * List item span marking a character range, exchanged with JSON as _type, start and end. Its
 * parse, write, copy, map and equality methods each handle those same three values in the same
 * order.
 */
package com.tickaroo.apimodel.android.text;

/**
 * An attribute that declares an item of a list
 *
 */
public class ListItem extends com.tickaroo.apimodel.android.text.AbstractSpan implements com.tickaroo.sharedmodel.javamodel.IParsableModel, com.tickaroo.apimodel.text.IListItem {

	public static final long serialVersionUID = 0l;

	/**
	 * The type name as string. {@code Tik::ApiModel::Text::ListItem}
	 */
	public static final String TypeName = "Tik::ApiModel::Text::ListItem";




	/**
	 * Creates a new instance of the type {@code ListItem}
	 */
	public ListItem() {
		super();
		this._type = ListItem.TypeName;
	}



	/**
	 * Each ParsedField is matched by name: start and end take intValue and _type takes
	 * stringValue. With failOnUnknown true, the first unknown name throws after any earlier fields
	 * in the list were already stored.
	 */
	@Override
	public void updateJsonAttributes(final java.util.List<com.tickaroo.sharedmodel.javamodel.ParsedField> fields, final boolean failOnUnknown) throws java.io.IOException {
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
					throw new java.io.IOException("Unknown field " + field.name + " on type " + ListItem.TypeName);
				}
			}
			}
		}
	}

	@Override
	public void writeJsonAttributes(final com.fasterxml.jackson.core.JsonGenerator generator, final com.tickaroo.sharedmodel.javamodel.FastJsonParser parser) throws java.io.IOException {
		// These writes add name-value pairs only, so the caller must have opened the JSON object
		// and must close it afterwards.
		if(this._type != null) {
			generator.writeStringField("_type", this._type);
		}
		generator.writeNumberField("start", this.start);
		generator.writeNumberField("end", this.end);
	}

	@Override
	public <T extends com.tickaroo.sharedmodel.IModel> T deepCopy() {
		final ListItem model = new ListItem();
		// The copy takes over this instance's _type rather than keeping the one its constructor
		// set, so both report the same type even if it was parsed as null.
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
		// The map always has start and end, even at 0, because ints have no missing state.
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
		
		// Rejects null and any object outside this runtime class and its subclasses before the
		// cast.
		if(!this.getClass().isInstance(obj)) {
			return false;
		}
		final ListItem other = (ListItem)obj;
		
		// Compare attributes
		if(this._type == null && other._type != null) {
			return false;
		}
		else {
			if(this._type != null && !this._type.equals(other._type)) {
				return false;
			}
		}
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
