/*
 * Converts an admin text row between parsed JSON fields, Jackson output, a flat attribute map and
 * independent copies, and compares rows by value. updateJsonAttributes assigns inherited fields
 * from already parsed fields, writeJsonAttributes emits them under the same JSON keys, deepCopy
 * clones them, primitiveAttributesMap flattens them and equals compares them field by field. The
 * appearance list is the one multi-valued field: it is held as a String array, written through the
 * parser's array routine, copied slot by slot and compared by length and position.
 */
package com.tickaroo.enterprisemodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.android.TextRow;
import com.tickaroo.enterprisemodel.IAdminTextRow;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Declares no fields; text, appearance, ref and the underscore-prefixed attributes all come from
 * TextRow or its parents, and the constructor stamps _type with TypeName.
 */
public class AdminTextRow extends TextRow implements IParsableModel, IAdminTextRow {

	/**
     * For serialization
     */
    public static final long serialVersionUID = 0;
    
    /**
     * The type of this model < for constants which might be used to identify the type > Tik::EnterpriseModel::AdminTextRow
     */
    public static final String TypeName = "Tik::EnterpriseModel::AdminTextRow";

    /**
     * c'tor allowing to set the _type of this object to the type name
     */
    public AdminTextRow() {
        super();
        // Runs after super() so the type marker replaces the parent's value; a parsed "_type" or
        // deepCopy may still replace it.
        this._type = TypeName;
    }
        

    @Override
    public void updateJsonAttributes(List<ParsedField> parsedFields, boolean errorForUnknownField) throws IOException {
		// Fields are applied in list order, so a repeated name keeps its last value, and fields
		// missing from the list keep their current values.
		for (ParsedField parsedField : parsedFields) {
			switch(parsedField.name) {
			
            case "ref":
                ref = (IAbstractRef) parsedField.objectValue;
				break;

            case "appearance":
                    // Converts the parsed list into a fresh array sized to match, so later changes
                    // to the list do not reach this row; an empty list gives a zero-length array,
                    // not null.
                    this.appearance = new String[parsedField.listValue.size()];
                    parsedField.listValue.toArray(this.appearance);
				break;

            case "text":
                this.text = parsedField.stringValue;
				break;

            case "_type":
                this._type = parsedField.stringValue;
				break;

            case "_id":
                this._id = parsedField.stringValue;
				break;

            case "_delete":
                this._delete = parsedField.booleanValue;
				break;

            case "_sort":
                this._sort = parsedField.stringValue;
				break;

            case "_group":
                this._group = parsedField.stringValue;
				break;

            case "_col":
                this._col = parsedField.intValue;
				break;

            case "_hidden":
                this._hidden = parsedField.booleanValue;
				break;

				// Unknown names throw IOException only when errorForUnknownField is true, leaving
				// earlier fields already applied; otherwise they are ignored.
				default:
					if (errorForUnknownField) {
						throw new IOException("Unknown field " + parsedField.name + " on type " + TypeName);
					}
					break;
			}
		}
	}
	
	
	
    @Override
	public void writeJsonAttributes(JsonGenerator jGen, FastJsonParser jsonParser) throws IOException {
		// Emits pairs into an object the caller has already opened; null strings are omitted,
		// while _delete, _col and _hidden are always written.
		if(_type != null) {
			jGen.writeStringField("_type", _type);
		}
		
		if(_id != null) {
			jGen.writeStringField("_id", _id);
		}
		
		jGen.writeBooleanField("_delete", _delete);
		
		if(_sort != null) {
			jGen.writeStringField("_sort", _sort);
		}
		
		if(_group != null) {
			jGen.writeStringField("_group", _group);
		}
		
		jGen.writeNumberField("_col", _col);
		
		if(ref != null) {
			// The key must precede the value that serializeObject writes for the nested reference.
			jGen.writeFieldName("ref");
			jsonParser.serializeObject(jGen, ref);
		}
		jGen.writeBooleanField("_hidden", _hidden);
		
		if(appearance != null) {
			// Writes the key, then lets serializeArray produce the value; a zero-length array is
			// still written here, unlike in primitiveAttributesMap.
			jGen.writeFieldName("appearance");
			jsonParser.serializeArray(jGen, appearance);
		}
		
		if(text != null) {
			jGen.writeStringField("text", text);
		}
    }

    
    /**
     * returns a deep copy of the model object
     */
	@SuppressWarnings("unchecked")
    @Override
	public <T extends IModel> T deepCopy() {
		// Strings are immutable and shared with the original; ref and the appearance array get
		// copies of their own.
		AdminTextRow deepCopy = new AdminTextRow();
		deepCopy.set_type(this._type);
		deepCopy.set_id(this._id);
		deepCopy.set_delete(this._delete);
		deepCopy.set_sort(this._sort);
		deepCopy.set_group(this._group);
		deepCopy.set_col(this._col);
		// Only a ref that is an IModel is copied; any other ref is not set on the copy.
		if(ref != null && ref instanceof IModel) {
			deepCopy.setRef((IAbstractRef) ((IModel) ref).deepCopy());
		}
		deepCopy.set_hidden(this._hidden);
		if(appearance != null) {
		    // A new array means writing to the copy's slots leaves the original untouched, while
		    // the String elements themselves are shared.
		    String[] appearanceCopy = new String[appearance.length];
		    for(int i=0; i<appearance.length; i++) {
		    	appearanceCopy[i] = appearance[i];
		    }
		    deepCopy.setAppearance(appearanceCopy);
		} else {
		    // Passes null through so a missing appearance stays missing in the copy.
		    deepCopy.setAppearance(this.appearance);
		}
		
		deepCopy.setText(this.text);
		
		return (T) deepCopy;
	}

    
    /**
     * creates a HashMap holding all attributes primitive or not
     */
    @Override
    public Map<String, Object> primitiveAttributesMap() {
    	// Null strings yield no key, so a missing key means null; primitives are boxed and always
    	// present.
    	Map<String, Object> attributeMap = new HashMap<String, Object>();
		if(_type != null) {
			attributeMap.put("_type", _type);
		}
		
		if(_id != null) {
			attributeMap.put("_id", _id);
		}
		
		attributeMap.put("_delete", new Boolean(_delete));
		
		if(_sort != null) {
			attributeMap.put("_sort", _sort);
		}
		
		if(_group != null) {
			attributeMap.put("_group", _group);
		}
		
		attributeMap.put("_col", new Integer(_col));
		
		if(ref != null) {
			attributeMap.put("ref", ref.primitiveAttributesMap());
		}
		
		attributeMap.put("_hidden", new Boolean(_hidden));
		
		// Both null and empty arrays produce no key, so the map cannot tell them apart; a
		// non-empty array such as {"a","b"} becomes the list [a, b] in the same order.
		if(appearance != null && appearance.length > 0) {
			List<Object> appearanceList = new ArrayList<Object>();
		    for(int i=0; i<appearance.length; i++) {
		    	appearanceList.add(appearance[i]);
		    }
		    attributeMap.put("appearance", appearanceList);
		}
		
		if(text != null) {
			attributeMap.put("text", text);
		}
		
		return attributeMap;
    }
    
    
     /**
     * compares all the attributes of this object with the attributes of the given object
     * @return true if all attributes values are equal and the given object is of same type class or derived from this object's class 
     */
    @SuppressWarnings("unchecked")
	@Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // isInstance accepts this class or a subclass and rejects null, so a subclass instance
        // with equal fields compares equal.
        if (!getClass().isInstance(other)) {
            return false;
        }
        
        AdminTextRow otherModel = (AdminTextRow) other;
    	// String fields follow one pattern: both null is equal, exactly one null is different,
    	// else String.equals decides.
    	if(_type == null && otherModel._type != null) {
    		return false;
    	}
    	if(_type != null && !_type.equals(otherModel._type)) {
    		return false;
    	}
    		    	if(_id == null && otherModel._id != null) {
    		return false;
    	}
    	if(_id != null && !_id.equals(otherModel._id)) {
    		return false;
    	}
    		    		if(_delete != otherModel._delete) {
    		return false;
    	}
    		    	if(_sort == null && otherModel._sort != null) {
    		return false;
    	}
    	if(_sort != null && !_sort.equals(otherModel._sort)) {
    		return false;
    	}
    		    	if(_group == null && otherModel._group != null) {
    		return false;
    	}
    	if(_group != null && !_group.equals(otherModel._group)) {
    		return false;
    	}
    		    		if(_col != otherModel._col) {
    		return false;
    	}
    		    	if(ref == null && otherModel.ref != null) {
    		return false;
    	}
    	if(ref != null && !ref.equals(otherModel.ref)) {
    		return false;
    	}
    		    		if(_hidden != otherModel._hidden) {
    		return false;
    	}
    		    	// Arrays are compared by content: both null is equal, one null is not, then
    		    	// the lengths must match and elements are compared position by position, so
    		    	// {"a","b"} differs from {"b","a"}.
    		    	if(appearance == null && otherModel.appearance != null) {
    		return false;
    	}
    	if(appearance != null && otherModel.appearance == null) {
    		return false;
    	}
    	if(appearance != null && otherModel.appearance != null) {
    		if(appearance.length != otherModel.appearance.length) {
    			return false;
    		}
    	    for(int i=0; i<appearance.length; i++) {
    	        // An element that is a model is compared through the model's equals; any other
    	        // element uses its own equals, which for Strings compares characters.
    	        if((Object) appearance[i] instanceof IModel) {
    	        	if(!((IModel)(Object)appearance[i]).equals(otherModel.appearance[i])) {
    	        		return false;
    	        	}
    	        } else if(!appearance[i].equals(otherModel.appearance[i])) {
    	        	return false;
    	        }
    	    }
    	}
    	if(text == null && otherModel.text != null) {
    		return false;
    	}
    	if(text != null && !text.equals(otherModel.text)) {
    		return false;
    	}
    		
        return true;
    }
    
    
    
}
