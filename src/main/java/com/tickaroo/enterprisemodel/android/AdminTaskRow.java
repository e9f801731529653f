/*
 * Maps an admin task row between parsed JSON fields, a Jackson generator, a flat attribute map and
 * independent copies, and compares rows by value. updateJsonAttributes fills inherited fields from
 * a list of already parsed fields, writeJsonAttributes emits them under the same JSON keys,
 * deepCopy clones them, primitiveAttributesMap flattens them, and equals checks them one by one.
 * The JSON key strings are repeated in each method, so renaming a key in one place needs the same
 * change in the others to keep round trips intact.
 */
package com.tickaroo.enterprisemodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.enterprisemodel.IAdminTaskRow;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Declares no fields of its own; every value these methods read or write comes from TaskRow or its
 * parents, and the constructor stamps _type with TypeName.
 */
public class AdminTaskRow extends TaskRow implements IParsableModel, IAdminTaskRow {

	/**
     * For serialization
     */
    public static final long serialVersionUID = 0;
    
    /**
     * The type of this model < for constants which might be used to identify the type > Tik::EnterpriseModel::AdminTaskRow
     */
    public static final String TypeName = "Tik::EnterpriseModel::AdminTaskRow";

    /**
     * c'tor allowing to set the _type of this object to the type name
     */
    public AdminTaskRow() {
        super();
        // Runs after super() so it replaces whatever the parent constructor stored in _type; a
        // parsed "_type" field or deepCopy can still overwrite it later.
        this._type = TypeName;
    }
        

    @Override
    public void updateJsonAttributes(List<ParsedField> parsedFields, boolean errorForUnknownField) throws IOException {
		// Applies fields in list order, so a name that appears twice ends with its last value;
		// fields absent from the list keep their current values, making this a partial update
		// rather than a reset.
		for (ParsedField parsedField : parsedFields) {
			switch(parsedField.name) {
			
            case "ref":
                // The object value is cast without a check, so a parsed value that is not an
                // IAbstractRef ends the update with a ClassCastException.
                ref = (IAbstractRef) parsedField.objectValue;
				break;

            case "icon":
                this.icon = parsedField.stringValue;
				break;

            case "subtitle":
                this.subtitle = parsedField.stringValue;
				break;

            case "title":
                this.title = parsedField.stringValue;
				break;

            case "is_completed":
                this.isCompleted = parsedField.booleanValue;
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

				// An unrecognised name aborts with IOException only when errorForUnknownField is
				// true, and fields applied earlier in the list stay applied; otherwise the name is
				// skipped.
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
		// Writes name/value pairs only, so the generator must already be inside an open JSON
		// object; null strings produce no key, while the booleans and _col are always written,
		// e.g. a _col of 0 appears as "_col": 0.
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
			// The key has to be written first; serializeObject then supplies the nested reference
			// as its value.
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
		
		if(icon != null) {
			jGen.writeStringField("icon", icon);
		}
		
		jGen.writeBooleanField("is_completed", isCompleted);
    }

    
    /**
     * returns a deep copy of the model object
     */
	@SuppressWarnings("unchecked")
    @Override
	public <T extends IModel> T deepCopy() {
		// String fields are immutable, so the copy shares them with the original; only ref gets a
		// copy of its own.
		AdminTaskRow deepCopy = new AdminTaskRow();
		// Copies _type explicitly, overriding the TypeName the constructor set, so a row with a
		// changed _type keeps it.
		deepCopy.set_type(this._type);
		deepCopy.set_id(this._id);
		deepCopy.set_delete(this._delete);
		deepCopy.set_sort(this._sort);
		deepCopy.set_group(this._group);
		deepCopy.set_col(this._col);
		// A ref that is not an IModel is not carried over at all, so the copy keeps whatever ref
		// its constructor left.
		if(ref != null && ref instanceof IModel) {
			deepCopy.setRef((IAbstractRef) ((IModel) ref).deepCopy());
		}
		deepCopy.set_hidden(this._hidden);
		deepCopy.setTitle(this.title);
		
		deepCopy.setSubtitle(this.subtitle);
		
		deepCopy.setIcon(this.icon);
		
		deepCopy.setIsCompleted(this.isCompleted);
		
		return (T) deepCopy;
	}

    
    /**
     * creates a HashMap holding all attributes primitive or not
     */
    @Override
    public Map<String, Object> primitiveAttributesMap() {
    	// A null string yields no key, so readers must treat a missing key as null; primitives are
    	// boxed and always present.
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
			// The ref is flattened through its own primitiveAttributesMap, so the value is a
			// nested map rather than the ref object.
			attributeMap.put("ref", ref.primitiveAttributesMap());
		}
		
		attributeMap.put("_hidden", new Boolean(_hidden));
		
		if(title != null) {
			attributeMap.put("title", title);
		}
		
		if(subtitle != null) {
			attributeMap.put("subtitle", subtitle);
		}
		
		if(icon != null) {
			attributeMap.put("icon", icon);
		}
		
		attributeMap.put("is_completed", new Boolean(isCompleted));
		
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
        // isInstance accepts this class and any subclass and rejects null, so a subclass instance
        // with equal fields compares equal here.
        if (!getClass().isInstance(other)) {
            return false;
        }
        
        AdminTaskRow otherModel = (AdminTaskRow) other;
    	// Each string field is compared null-safely: both null counts as equal, exactly one null
    	// as different, otherwise String.equals decides.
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
    	// The reference is compared through its own equals, so whatever equality the ref type
    	// defines decides whether two rows match.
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
    		    	if(icon == null && otherModel.icon != null) {
    		return false;
    	}
    	if(icon != null && !icon.equals(otherModel.icon)) {
    		return false;
    	}
    		    		if(isCompleted != otherModel.isCompleted) {
    		return false;
    	}
    		
        return true;
    }
    
    
    
}
