package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Reference to a phone number, serialized under "Tik::ApiModel::PhoneRef". The number is kept as
 * the string it was given.
 */
public class PhoneRef extends AbstractRef implements 
	com.tickaroo.sharedmodel.javamodel.IParsableModel, com.tickaroo.apimodel.IPhoneRef {

    public final static String TypeName ="Tik::ApiModel::PhoneRef";

    public final static long serialVersionUID = 0L;

 	protected String number;
	
	/**
	 * Constructor which sets the correct internal _type field
	 */
	public PhoneRef() {
		// Presetting _type ensures the type name is written for instances built in code.
		_type="Tik::ApiModel::PhoneRef";
	}
	/**
	 * Returns the value of the attribute number.
	 * @return the value
	 */
	 @Override
	public String getNumber() {
		return this.number;
	}
	/**
	 * Sets the value of the attribute number.
	 * @param number the value
	 */
	 @Override
	public void setNumber(String number) {
		this.number = number;
	}

	/**
     * Parses the fields of the given Streaming Json.
     * @param parsedFields the list of already parsed fields
     * @param strict true if an exception shall be thrown on unknown fields, false otherwise
     * @throws IOException a IOException is thrown if a parsing error occurs
     */	
	@Override
    public void updateJsonAttributes(List<ParsedField> parsedFields,boolean strict) throws IOException {
		// A repeated field name leaves the last value.
		for(ParsedField field : parsedFields) {
			switch (field.name) {
				case "number":
					this.number = field.stringValue;
					break;
			
				
				case "_type":
					this._type = field.stringValue;
					break;
				
				// Unknown fields are ignored unless strict, in which case the first one throws.
				default:
					if(strict) {
						throw new IOException("Unknown field "+ field.name+" on type Tik::ApiModel::PhoneRef");
					}
					break;
			}

		}
		
    }
	

	
	/**
     * Generates the Streaming Json of the fields of this class
     * @param generator the JsonGenerator
	 * @param parser the FastJsonParser
     * @throws IOException a IOException is thrown if a generating error occurs
     */	
	@Override
    public void writeJsonAttributes(JsonGenerator generator, FastJsonParser parser) throws IOException {

		if(_type!=null) {
			generator.writeStringField("_type", _type);
		}
		
            
		// A null number is omitted from the output rather than written as JSON null.
		if(number!=null) {
			generator.writeStringField("number",number);
		}
	}

	/**
	 * Creates a deepcopy of this object!
	 * @return the deepcopied object
	 */
	@Override
	@SuppressWarnings("unchecked")
	public <T extends com.tickaroo.sharedmodel.IModel> T  deepCopy() {

		// Both fields are immutable strings, so copying the references yields an independent copy.
		PhoneRef copy = new PhoneRef();
		
		copy.set_type(this._type);
		
			
		copy.setNumber(this.number);
		
		
    	
        return (T)copy;
	}

	/**
	 * Returns a map with the set attributes of this model.
	 * @return the filled map
	 */
	@Override
	public Map<String, Object> primitiveAttributesMap() {

		// Creates a hashmap and adds the elements
		HashMap<String, Object> map = new HashMap<>();
	
        
		if(_type!=null) {
			map.put("_type", _type);
		}
		
			
		// Keys for null fields are absent from the map.
		if(number!=null) {
			map.put("number", number);
		}
    
		return map;
	}

	/**
	 * Compares two models and returns true if they are equal, i.e. are from the same type and every attribute is equal
	 * @param o the object the compare to equality
	 * @return true if the objects are equal, false otherwise
	 */
	@Override
	public boolean equals(Object o) {
		
		if (this == o)
		return true;
		
		// A subclass instance passes this check and is compared on _type and number only.
		if(!this.getClass().isInstance(o))
		return false;
	
		PhoneRef that = (PhoneRef) o;
	
		if (_type==null && that._type!=null)
            return false;
		if (_type!=null && !_type.equals(that._type))
		   return false;
		if (number==null && that.number!=null)
            return false;
		if (number!=null && !number.equals(that.number))
		   return false;
	
		return true;
	}


}
