/*
 * Models a reference made of a type name, an optional local id and an is-new flag, and converts it
 * to and from parsed JSON, deep copies, a plain map and field-wise equality. All five methods
 * handle the same three keys in the same order: "_type", "local_id", "is_new".
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.ITickerWriteRef;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TickerWriteRef extends AbstractEditRef implements IParsableModel, ITickerWriteRef {


    public static final String TypeName = "Tik::ApiModel::TickerWriteRef";


    public static final long serialVersionUID = 0L;



    /**
     * Nullable and written out only when set; isNew starts false and, being primitive, is always
     * written.
     */
    protected String localId;
    protected boolean isNew = false;

    public TickerWriteRef() {
        _type = TypeName;
    }



    @Override
    public String getLocalId() {
        return localId;
    }

    @Override
    public void setLocalId(String localId) {
        this.localId = localId;
    }





    @Override
    public boolean getIsNew() {
        return isNew;
    }

    @Override
    public void setIsNew(boolean isNew) {
        this.isNew = isNew;
    }



    /**
     * Assigns the three known keys; a repeated key keeps its last value. Any other name throws
     * only when isBaseType is true, and fields assigned before it stay set.
     */
    @Override
    public void updateJsonAttributes(List<ParsedField> nodes, boolean isBaseType) throws IOException {
        for (ParsedField f : nodes) {
            switch (f.name) {
                case "_type": {
                    super._type = f.stringValue;
                    break;
                }

                case "local_id": {
                    this.localId = f.stringValue;
                    break;
                }

                case "is_new": {
                    this.isNew = f.booleanValue;
                    break;
                }

                default:
                    if (isBaseType == true) {
                        throw new IOException("Unknown field " + f.name + " on type " + TypeName);
                    }
            }
        }
    }

    @Override
    public void writeJsonAttributes(JsonGenerator generator, FastJsonParser parser) throws IOException {
        

        if (super._type != null) {
            generator.writeStringField("_type", super._type);
        }

        if (this.localId != null) {
            generator.writeStringField("local_id", this.localId);
        }

            // Written unconditionally, so a reference that is not new carries an explicit false.
            generator.writeBooleanField("is_new", this.isNew);
    }

        /**
         * Every field is a String or a primitive, and Strings cannot be changed, so the copy
         * shares no state that either object can alter in the other.
         */
        @Override
        @SuppressWarnings("unchecked")
         public <T extends IModel> T deepCopy() {
            TickerWriteRef res = new TickerWriteRef();

        res.set_type( super._type);

        res.setLocalId( this.localId);

        res.setIsNew( this.isNew);

		return (T) res;
	}
    
    @Override
    public Map<String, Object> primitiveAttributesMap() {
        HashMap<String, Object> res = new HashMap<String, Object>();

        if (super._type != null) {
            res.put("_type", super._type);
        }

        if (this.localId != null) {
            res.put("local_id", this.localId);
        }

            res.put("is_new", new Boolean(this.isNew));

        return res;
    }
    
     /**
      * Accepts this class or a subclass, rejects null through isInstance, and compares _type and
      * localId null-safely and isNew by value.
      */
     @Override
        public boolean equals(Object obj) {
        
		if (this == obj)
			return true;
		
		if (!this.getClass().isInstance(obj)) {
			return false;
		}
		
		TickerWriteRef other = (TickerWriteRef) obj;
		
		if (super._type == null && other._type != null) {
	        return false;
	    } else if (super._type != null && !super._type.equals(other._type)) {
	        return false;
        }
         
		if (this.localId == null && other.localId != null) {
	        return false;
	    } else if (this.localId != null && !this.localId.equals(other.localId)) {
	        return false;
        }
         
	    if (this.isNew != other.isNew) {
	        return false;
	    }
         
		
	    return true;
    }


}
