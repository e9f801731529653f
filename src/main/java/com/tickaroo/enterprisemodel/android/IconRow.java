/*
 * Models a row that adds one icon string to the common row attributes, and handles parsing it from
 * ParsedField lists, writing it as JSON attributes, flattening it into a map, deep copying and
 * equality. The writer and the map use the same keys and both skip null strings and a null ref, so
 * they produce the same key set for any instance. Adding an attribute means extending the parser,
 * writer, map, copy and equality alike.
 */
package com.tickaroo.enterprisemodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.android.AbstractRow;
import com.tickaroo.enterprisemodel.IIconRow;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Android implementation of com.tickaroo.enterprisemodel.android.IconRow icon row used within rows
 *
 */
public class IconRow extends AbstractRow implements IParsableModel, IIconRow {
		
	protected String icon;
		
	public final static long serialVersionUID = 0;
	public static final String TypeName = "Tik::EnterpriseModel::IconRow";
	
	public IconRow() {
		// A fresh IconRow identifies itself by TypeName; parsing a "_type" field afterwards
		// overwrites it.
		_type = TypeName;
	}
	
	public String getIcon() {
		return this.icon;
	}
	public void setIcon(String icon) {
		this.icon = icon; 
	}
	
				
	/**
	 * Each parsed field overwrites the matching attribute, and the last one wins when a name
	 * repeats; attributes not in the list stay untouched. With failOnUnknownField false,
	 * unrecognised names such as a misspelt "icons" are ignored rather than rejected.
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
					// A parsed ref that is not an IAbstractRef causes a ClassCastException here.
					ref = (IAbstractRef)field.objectValue;
					break;
				case "_id":
					_id = field.stringValue;
					break;
			
				//updating own attribute types
				case "icon":
					icon = field.stringValue;break;

				default: if(failOnUnknownField) throw new IOException("Unknown field " + field.name + " on type "+TypeName); break;
				}
			
		}
	}
	
	/**
	 * Emits only the key/value pairs; opening and closing the object is up to the caller. The
	 * three primitives _delete, _col and _hidden are written even at their defaults, and strings
	 * and ref only when non-null.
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
			generator.writeFieldName("ref");
			// Hands the nested ref to the shared serializer right after its field name, so it
			// becomes that field's value.
			serializer.serializeObject(generator, ref);
		}
		generator.writeBooleanField("_hidden", this._hidden);
				
		if(this.icon != null) {generator.writeStringField("icon", icon);}
				
	}

	@SuppressWarnings("unchecked")
	public <T extends IModel> T deepCopy() {
	    IconRow newInstance = new IconRow();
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
		// "icon" String
		newInstance.setIcon(this.icon);

	    return (T)newInstance;
	}

	/**
	 * Returns a new HashMap keyed like the JSON output. Primitives are boxed, null strings and a
	 * null ref are left out, and ref is nested as its own map.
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
		//"icon" String
		if(this.icon != null) {primitiveMap.put("icon", this.icon);}

		return primitiveMap;
	}
	
	
	@Override
	public boolean equals(Object otherObject) {
		
		if(this==otherObject) {return true;}
		// Rejects null, and objects not of this runtime class or a subclass, before the cast below
		// can fail.
		if(!getClass().isInstance(otherObject)) {return false;}		
		IconRow other = (IconRow) otherObject;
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
		// "icon" String
		if(this.icon == null && other.icon != null) {return false;}
		// Last check: true when both icon values are null or equal.
		return this.icon == null || this.icon.equals(other.icon);
	}	
}
