/*
 * Moves an admin toggle row between parsed JSON fields, Jackson output, a flat attribute map and
 * independent copies, and compares rows by value. updateJsonAttributes assigns inherited fields
 * from already parsed fields, writeJsonAttributes emits them under the same JSON keys, deepCopy
 * clones them, primitiveAttributesMap flattens them and equals checks them in turn. The toggle
 * state "on" is a primitive boolean, so unlike title and subtitle it is always written and always
 * present in the map.
 */
package com.tickaroo.enterprisemodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.android.ToggleRow;
import com.tickaroo.enterprisemodel.IAdminToggleRow;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Declares no fields; title, subtitle, on, ref and the underscore-prefixed attributes come from
 * ToggleRow or its parents.
 */
public class AdminToggleRow extends ToggleRow implements IParsableModel, IAdminToggleRow {

	/**
     * For serialization
     */
    public static final long serialVersionUID = 0;
    
    /**
     * The type of this model < for constants which might be used to identify the type > Tik::EnterpriseModel::AdminToggleRow
     */
    public static final String TypeName = "Tik::EnterpriseModel::AdminToggleRow";

    /**
     * c'tor allowing to set the _type of this object to the type name
     */
    public AdminToggleRow() {
        super();
        // Runs after super() so _type holds TypeName until a parsed "_type" or deepCopy replaces
        // it.
        this._type = TypeName;
    }
        

    @Override
    public void updateJsonAttributes(List<ParsedField> parsedFields, boolean errorForUnknownField) throws IOException {
		// Processes fields in list order, so a repeated name keeps its last value; fields absent
		// from the list are left as they were.
		for (ParsedField parsedField : parsedFields) {
			switch(parsedField.name) {
			
            case "ref":
                // The value is cast without a check, so a non-ref object here ends the update with
                // a ClassCastException.
                ref = (IAbstractRef) parsedField.objectValue;
				break;

            case "subtitle":
                this.subtitle = parsedField.stringValue;
				break;

            case "title":
                this.title = parsedField.stringValue;
				break;

            case "on":
                this.on = parsedField.booleanValue;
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

				// Unknown names throw IOException only when errorForUnknownField is true, with
				// earlier fields already applied; otherwise they are skipped.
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
		// Writes only name/value pairs, so the generator must already be inside an open object;
		// null strings are left out entirely.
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
			// The key is written first so the nested reference serialized by the parser lands as
			// its value.
			jGen.writeFieldName("ref");
			jsonParser.serializeObject(jGen, ref);
		}
		jGen.writeBooleanField("_hidden", _hidden);
		
		if(title != null) {
			jGen.writeStringField("title", title);
		}
		
		if(subtitle != null) {
			jGen.writeStringField("subtitle", subtitle);
		}
		
		// Written even when false, so a reader can tell an explicit off from a missing field.
		jGen.writeBooleanField("on", on);
    }

    
    /**
     * returns a deep copy of the model object
     */
	@SuppressWarnings("unchecked")
    @Override
	public <T extends IModel> T deepCopy() {
		// Strings are immutable and therefore shared; only ref is copied into a new object.
		AdminToggleRow deepCopy = new AdminToggleRow();
		// Overrides the constructor's TypeName with this row's _type, so a changed type survives
		// copying.
		deepCopy.set_type(this._type);
		deepCopy.set_id(this._id);
		deepCopy.set_delete(this._delete);
		deepCopy.set_sort(this._sort);
		deepCopy.set_group(this._group);
		deepCopy.set_col(this._col);
		// A ref that is not an IModel is not copied, so the new row keeps the ref its constructor
		// left.
		if(ref != null && ref instanceof IModel) {
			deepCopy.setRef((IAbstractRef) ((IModel) ref).deepCopy());
		}
		deepCopy.set_hidden(this._hidden);
		deepCopy.setTitle(this.title);
		
		deepCopy.setSubtitle(this.subtitle);
		
		deepCopy.setOn(this.on);
		
		return (T) deepCopy;
	}

    
    /**
     * creates a HashMap holding all attributes primitive or not
     */
    @Override
    public Map<String, Object> primitiveAttributesMap() {
    	// Null strings produce no key; booleans and _col are boxed and always present.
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
			// The ref appears as its own flattened map, not as the ref object.
			attributeMap.put("ref", ref.primitiveAttributesMap());
		}
		
		attributeMap.put("_hidden", new Boolean(_hidden));
		
		if(title != null) {
			attributeMap.put("title", title);
		}
		
		if(subtitle != null) {
			attributeMap.put("subtitle", subtitle);
		}
		
		attributeMap.put("on", new Boolean(on));
		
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
        // isInstance lets a subclass instance with equal fields compare equal and rejects null.
        if (!getClass().isInstance(other)) {
            return false;
        }
        
        AdminToggleRow otherModel = (AdminToggleRow) other;
    	// String fields compare null-safely: both null is equal, one null is different, else
    	// String.equals decides.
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
    	// The ref's own equals decides whether the nested references match.
    	if(ref != null && !ref.equals(otherModel.ref)) {
    		return false;
    	}
    		    		if(_hidden != otherModel._hidden) {
    		return false;
    	}
    		    	if(title == null && otherModel.title != null) {
    		return false;
    	}
    	if(title != null && !title.equals(otherModel.title)) {
    		return false;
    	}
    		    	if(subtitle == null && otherModel.subtitle != null) {
    		return false;
    	}
    	if(subtitle != null && !subtitle.equals(otherModel.subtitle)) {
    		return false;
    	}
    		    		if(on != otherModel.on) {
    		return false;
    	}
    		
        return true;
    }
    
    
    
}
