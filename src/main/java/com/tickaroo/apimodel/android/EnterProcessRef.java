package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IEnterProcessRef;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Implementation of {@link IEnterProcessRef}
 *
 */
public class EnterProcessRef extends AbstractRef  implements IParsableModel , IEnterProcessRef {
	
	public static final long serialVersionUID = 0;
	public static final String TypeName = "Tik::ApiModel::EnterProcessRef";
	
	
	/**
	 * Create a new empty {@link EnterProcessRef} with ObjectType {@link EnterProcessRef#TypeName}
	 */
	public EnterProcessRef() {
		super();
		// The type name is preset so a new ref serializes with "_type" before anything is parsed
		// into it.
		this._type = TypeName;
	}
	// Field: initialRef
	/**
	 * Initial ref of the process
	 */
	protected IAbstractRef initialRef;
	/**
	 * Get the initial ref of the process
	 */
	
	public IAbstractRef getInitialRef() {
		return initialRef;
	}
	/**
	 * Set the initial ref of the process
	 */
	public void setInitialRef(IAbstractRef initialRef) {
		this.initialRef = initialRef;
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
                // Unlike the snake_case keys in other types, this wire key is the camelCase
                // "initialRef"; matching it exactly is required, or the field is ignored or
                // rejected.
                case "initialRef" :
                // The ref can be nested, so any ref type, including another process ref, may
                // appear here.
                this.initialRef=(IAbstractRef) pf.objectValue;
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
        

        if (this.initialRef!=null) {
            jgen.writeFieldName("initialRef");
            parser.serializeObject(jgen,this.initialRef);
        }
         

    }
    /**
     * Does a deep copy.
     * 
     */
    
    public <T extends IModel>T deepCopy() {
        EnterProcessRef newObject = new EnterProcessRef();

         

        newObject.set_type(this._type); 

        
        // Only IModel refs are copied, recursing through nested refs; any other ref is left null
        // in the copy.
        if (this.initialRef!=null && (this.initialRef instanceof IModel)) {
            newObject.setInitialRef((IAbstractRef) ((IModel)this.initialRef).deepCopy());
        }
        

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
         

        if (this.initialRef!=null) {
            // A nested ref is flattened into its own attribute map, so a chain of refs becomes
            // nested maps.
            map.put("initialRef",this.initialRef.primitiveAttributesMap());
        }
        

        return map;
    }
    
     @Override
    public boolean equals(Object obj) 
    {
        if (this == obj) return true;
        if (!getClass().isInstance(obj)) return false;

        EnterProcessRef otherObject = (EnterProcessRef) obj;

         

        String _typeA = this._type;
        String _typeB = otherObject._type;

        if (_typeA==null && _typeB!=null) return false;
        if (_typeA!=null && (!_typeA.equals(_typeB))) return false;

        
         

        IAbstractRef initialRefA = this.initialRef;
        IAbstractRef initialRefB = otherObject.initialRef;

        if (initialRefA==null && initialRefB!=null) return false;
        // Equality recurses through initialRef, so nested refs must match all the way down.
        if (initialRefA!=null && (!initialRefA.equals(initialRefB))) return false;  
        return true;  
    }
    

}
