/*
 * Models a row that adds one publisher string to the common row attributes, and carries it through
 * parsing, JSON writing, a flat map, copying and equality. updateJsonAttributes fills fields from
 * parsed JSON fields. writeJsonAttributes emits the same keys, and primitiveAttributesMap mirrors
 * them with null strings dropped. The wire key publisher_string corresponds to publisherString in
 * each of these paths, so renaming it means changing all of them.
 */
package com.tickaroo.enterprisemodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.android.AbstractRow;
import com.tickaroo.enterprisemodel.IExternalAdRow;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Android implementation of com.tickaroo.enterprisemodel.android.ExternalAdRow external ad used within rows
 *
 */
public class ExternalAdRow extends AbstractRow implements IParsableModel, IExternalAdRow {
		
	protected String publisherString;
		
	public final static long serialVersionUID = 0;
	/**
	 * The constructor stores this in _type, so a new instance carries it until a parsed "_type"
	 * field or set_type replaces it.
	 */
	public static final String TypeName = "Tik::EnterpriseModel::ExternalAdRow";
	
	public ExternalAdRow() {
		_type = TypeName;
	}
	
	public String getPublisherString() {
		return this.publisherString;
	}
	public void setPublisherString(String publisherString) {
		this.publisherString = publisherString; 
	}
	
				
	/**
	 * Applies fields in list order, so a repeated name ends with its last value, and attributes
	 * absent from the list keep their current values. Unknown names throw only when
	 * failOnUnknownField is true; otherwise they are skipped.
	 */
	public void updateJsonAttributes(List<ParsedField> parsedFields, boolean failOnUnknownField) throws IOException {
		
		for(ParsedField field : parsedFields) {
			
				switch(field.name) {
				
				//Updating attribute field of parent types
				case "_group":
					_group = field.stringValue;
					break;
				case "_col":
					_col = field.intValue;
					break;
				case "_hidden":
					_hidden = field.booleanValue;
					break;
				case "_delete":
					_delete = field.booleanValue;
					break;
				case "_sort":
					_sort = field.stringValue;
					break;
				case "_type":
					_type = field.stringValue;
					break;		
				case "ref":
					// Throws ClassCastException if the parsed object is not an IAbstractRef.
					ref = (IAbstractRef)field.objectValue;
					break;
				case "_id":
					_id = field.stringValue;
					break;
			
				//updating own attribute types
				case "publisher_string":
					publisherString = field.stringValue;break;

				default: if(failOnUnknownField) throw new IOException("Unknown field " + field.name + " on type "+TypeName); break;
				}
			
		}
	}
	
	/**
	 * Writes attribute entries into an object the caller has already opened. Null strings and a
	 * null ref are skipped, while _delete, _col and _hidden are always written.
	 */
	public void writeJsonAttributes(JsonGenerator generator, FastJsonParser serializer) throws IOException {
       
		if (this._type != null) {
			generator.writeStringField("_type", this._type);
		}
		if (this._id != null) {
			generator.writeStringField("_id", this._id);
		}
		
		generator.writeBooleanField("_delete", this._delete);
		if (this._sort != null) {
			generator.writeStringField("_sort", this._sort);
		}
		if (this._group != null) {
			generator.writeStringField("_group", this._group);
		}
		generator.writeNumberField("_col", this._col);
		if(this.ref != null) {
			// The field name must come before the serializer call, which writes the ref object as
			// that field's value.
			generator.writeFieldName("ref");
			serializer.serializeObject(generator, ref);
		}
		generator.writeBooleanField("_hidden", this._hidden);
				
		if(this.publisherString != null) {generator.writeStringField("publisher_string", publisherString);}
				
	}

	@SuppressWarnings("unchecked")
	public <T extends IModel> T deepCopy() {
	    ExternalAdRow newInstance = new ExternalAdRow();
	    // "_type" String
		newInstance.set_type(this._type);
	    // "_id" String
		newInstance.set_id(this._id);
	    // "_delete" boolean
		newInstance.set_delete(this._delete);
	    // "_sort" String
		newInstance.set_sort(this._sort);
	    // "_group" String
		newInstance.set_group(this._group);
	    // "_col" int
		newInstance.set_col(this._col);
		// "ref" IAbstractRef		
		if(this.ref != null && this.ref instanceof IModel) {
	    	newInstance.setRef((IAbstractRef) ((IModel)ref).deepCopy());}
	    // "_hidden" boolean
		newInstance.set_hidden(this._hidden);
		// "publisherString" String
		newInstance.setPublisherString(this.publisherString);

	    return (T)newInstance;
	}

	/**
	 * Uses the same keys as the JSON output and skips null strings and a null ref; ref is stored
	 * as its own nested map.
	 */
	public Map<String, Object> primitiveAttributesMap() {
		HashMap<String, Object> primitiveMap = new HashMap<String, Object>();
		// "_type" String
		if(this._type != null) {primitiveMap.put("_type", this._type);}
		// "_id" String
		if(this._id != null) {primitiveMap.put("_id", this._id);}
		// "_delete" boolean
		primitiveMap.put("_delete", new Boolean(this._delete));
		// "_sort" String
		if(this._sort != null) {primitiveMap.put("_sort", this._sort);}
		// "_group" String
		if(this._group != null) {primitiveMap.put("_group", this._group);}
		// "_col" int
		primitiveMap.put("_col", new Integer(this._col));
		//"ref" IAbstractRef
		if(this.ref != null) {primitiveMap.put("ref", ref.primitiveAttributesMap());}
		// "_hidden" boolean
		primitiveMap.put("_hidden", new Boolean(this._hidden));
		//"publisherString" String
		if(this.publisherString != null) {primitiveMap.put("publisher_string", this.publisherString);}

		return primitiveMap;
	}
	
	
	@Override
	public boolean equals(Object otherObject) {
		
		if(this==otherObject) {return true;}
		// isInstance accepts this runtime class or a subclass and is false for null, so null needs
		// no separate check.
		if(!getClass().isInstance(otherObject)) {return false;}		
		ExternalAdRow other = (ExternalAdRow) otherObject;
		// "_type" String
		if(this._type == null && other._type != null) {return false;}
		if(this._type != null && !this._type.equals(other._type)) {return false;}
		// "_id" String
		if(this._id == null && other._id != null) {return false;}
		if(this._id != null && !this._id.equals(other._id)) {return false;}
		// "_delete" boolean
		if(this._delete != other._delete) {return false;}
		// "_sort" String
		if(this._sort == null && other._sort != null) {return false;}
		if(this._sort != null && !this._sort.equals(other._sort)) {return false;}
		// "_group" String
		if(this._group == null && other._group != null) {return false;}
		if(this._group != null && !this._group.equals(other._group)) {return false;}
		// "_col" int
		if(this._col != other._col) {return false;}
		// "ref" IAbstractRef
		if(this.ref == null && other.ref != null) {return false;}
		if(this.ref != null && !this.ref.equals(other.ref)) {return false;}
		// "_hidden" boolean
		if(this._hidden != other._hidden) {return false;}
		// "publisherString" String
		if(this.publisherString == null && other.publisherString != null) {return false;}
		// Reached only after every other field matched; true when both values are null or equal.
		return this.publisherString == null || this.publisherString.equals(other.publisherString);
	}	
}
