package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IError;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Implementation of {@link IError}
 *
 */
public class Error extends ApiObject  implements IParsableModel , IError {
	
	public static final long serialVersionUID = 0;
	public static final String TypeName = "Tik::ApiModel::Error";
	
	
	/**
	 * Create a new empty {@link Error} with ObjectType {@link Error#TypeName}
	 */
	public Error() {
		super();
		// The class is named Error, which hides java.lang.Error here, so the JVM error type needs
		// its full name inside this package.
		this._type = TypeName;
	}
	// Field: message
	/**
	 * Error message
	 */
	protected String message;
	/**
	 * Get error message
	 */
	
	public String getMessage() {
		return message;
	}
	/**
	 * Set error message
	 */
	public void setMessage(String message) {
		this.message = message;
	}
	
	/**
     * Fill/update all attributes of this object from the parsed field list
     * @param fieldList The parsed fields
     * @param failOnUnknownField Whether an unknown field throws or is ignored
     * @throws IOException if an unknown field is found and failOnUnknownField is set
     */
    
    public void updateJsonAttributes(java.util.List<ParsedField> fieldList , boolean failOnUnknownField) throws IOException {
        for (ParsedField pf : fieldList) {
            switch (pf.name) {
                case "_type" : 
                		this._type=pf.stringValue;
                	 break;
                // Only "_type" and "message" are known, and other keys follow the
                // failOnUnknownField rule.
                case "message" : 
                		this.message=pf.stringValue;
                	 break;

                default:
                    if(failOnUnknownField){
                        throw new IOException("Unknown field "+pf.name+" on type "+TypeName);
                    }   
            }
        }
    }

   
    public void writeJsonAttributes(JsonGenerator jgen,FastJsonParser parser) throws IOException {	 
        
        if (this._type!=null) {
            jgen.writeStringField("_type",this._type);
        }
        		 
        // A null message is omitted from the output instead of being written as a JSON null, and
        // parsing an omitted message leaves the field unchanged.
        if (this.message!=null) {
            jgen.writeStringField("message",this.message);
        }
         

    }
    /**
     * Does a deep copy.
     * 
     */
    
    public <T extends IModel>T deepCopy() {
        Error newObject = new Error();

         

        newObject.set_type(this._type); 

        
         
        // Only strings are held, and they are immutable, so sharing them makes the copy fully
        // independent.
        newObject.setMessage(this.message); 

        
        return (T) newObject;
    }

    /**
     * Get a map representation of the set attributes
     *
     */
    
    public Map<String,Object> primitiveAttributesMap() {

        Map<String,Object> map = new HashMap<>();

        if (_type!=null) {
            map.put("_type", this._type);
        }
         

        if (this.message!=null) {
            map.put("message", this.message);
        }
        

        return map;
    }
    
     @Override
    public boolean equals(Object obj) 
    {
        if (this == obj) return true;
        // A subclass instance can compare equal here, so equality may not be symmetric with
        // subclasses.
        if (!getClass().isInstance(obj)) return false;

        Error otherObject = (Error) obj;

         

        String _typeA = this._type;
        String _typeB = otherObject._type;

        if (_typeA==null && _typeB!=null) return false;
        if (_typeA!=null && (!_typeA.equals(_typeB))) return false;

        
         

        String messageA = this.message;
        String messageB = otherObject.message;

        if (messageA==null && messageB!=null) return false;
        if (messageA!=null && (!messageA.equals(messageB))) return false;

        
        return true;  
    }
    

}
