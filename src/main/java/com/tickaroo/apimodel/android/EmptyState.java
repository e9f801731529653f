package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.ActiveState;
import com.tickaroo.apimodel.IEmptyState;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Implementation of {@link IEmptyState}
 *
 */
public class EmptyState extends AbstractState  implements IParsableModel , IEmptyState {
	
	public static final long serialVersionUID = 0;
	public static final String TypeName = "Tik::ApiModel::EmptyState";
	
	
	/**
	 * Create a new empty {@link EmptyState} with ObjectType {@link EmptyState#TypeName}
	 */
	public EmptyState() {
		super();
		// Presetting "_type" means even an object with no other data writes a non-empty JSON body.
		this._type = TypeName;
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
                case "activestate" : 
                		// The enum is read from its wire string; the result for a null or
                		// unrecognized string depends on fromInternalValue.
                		this.activestate=ActiveState.fromInternalValue(pf.stringValue);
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
        		 
        if (this.activestate!=null) {
            // The enum is written as its internal string so that it round-trips through
            // fromInternalValue when parsed.
            jgen.writeStringField("activestate",this.activestate.getInternalValue());
        }
         

    }
    /**
     * Does a deep copy.
     * 
     */
    
    public <T extends IModel>T deepCopy() {
        EmptyState newObject = new EmptyState();

         

        newObject.set_type(this._type); 

        // Enum constants are singletons, so sharing the value is already a full copy.
        newObject.setActivestate(this.activestate);
        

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
         

        if (this.activestate!=null) {
            map.put("activestate", this.activestate.getInternalValue());
        }
        

        return map;
    }
    
     @Override
    public boolean equals(Object obj) 
    {
        if (this == obj) return true;
        if (!getClass().isInstance(obj)) return false;

        EmptyState otherObject = (EmptyState) obj;

         

        String _typeA = this._type;
        String _typeB = otherObject._type;

        if (_typeA==null && _typeB!=null) return false;
        if (_typeA!=null && (!_typeA.equals(_typeB))) return false;

        
         

        // Identity comparison is enough for enum constants, and it also handles the case where
        // both are null.
        if (this.activestate!=otherObject.activestate) {
            return false;
        }
        return true;
    }
    

}
