/*
 * Models one item of a multi-button row: an optional ref, an icon, a title, a button type and a
 * disabled flag, with _type as the only inherited attribute handled. ButtonType travels as its
 * internal string value. It is converted by fromInternalValue when parsing, and by
 * getInternalValue when writing JSON or building the map. Parsing, writing, mapping, copying and
 * equality all cover the same six attributes.
 */
package com.tickaroo.enterprisemodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.ButtonType;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IReferable;
import com.tickaroo.apimodel.android.AbstractRowItem;
import com.tickaroo.enterprisemodel.IMultiButtonItem;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Android implementation of com.tickaroo.enterprisemodel.android.MultiButtonItem items within multi button rows
 *
 */
public class MultiButtonItem extends AbstractRowItem implements IParsableModel, IMultiButtonItem, IReferable {
		
	/**
	 * Nested reference: parsed as an object, written through the serializer and deep-copied only
	 * when it implements IModel.
	 */
	protected IAbstractRef ref;
	protected String icon;
	protected String title;
	/**
	 * Held as a ButtonType but exchanged as its internal string value in JSON and in the attribute
	 * map.
	 */
	protected ButtonType buttonType;
	protected boolean disabled;
		
	public final static long serialVersionUID = 0;
	public static final String TypeName = "Tik::EnterpriseModel::MultiButtonItem";
	
	public MultiButtonItem() {
		_type = TypeName;
	}
	
	public IAbstractRef getRef() {
		return this.ref;
	}
	public void setRef(IAbstractRef ref) {
		this.ref = ref; 
	}
	public String getIcon() {
		return this.icon;
	}
	public void setIcon(String icon) {
		this.icon = icon; 
	}
	public String getTitle() {
		return this.title;
	}
	public void setTitle(String title) {
		this.title = title; 
	}
	public ButtonType getButtonType() {
		return this.buttonType;
	}
	public void setButtonType(ButtonType buttonType) {
		this.buttonType = buttonType; 
	}
	public boolean getDisabled() {
		return this.disabled;
	}
	public void setDisabled(boolean disabled) {
		this.disabled = disabled; 
	}
	
				
	/**
	 * Later fields override earlier ones of the same name; unknown names are errors only when
	 * failOnUnknownField is true.
	 */
	public void updateJsonAttributes(List<ParsedField> parsedFields, boolean failOnUnknownField) throws IOException {
		
		for(ParsedField field : parsedFields) {
			
				switch(field.name) {
				
				//Updating attribute field of parent types
				case "_type":
					_type = field.stringValue;
					break;		
				case "ref":
					ref = (IAbstractRef)field.objectValue;
					break;
			
				//updating own attribute types
				case "icon":
					icon = field.stringValue;break;
				case "title":
					title = field.stringValue;break;
				case "button_type":
					// The string is converted with ButtonType.fromInternalValue;
					// writeJsonAttributes reverses this with getInternalValue.
					buttonType = ButtonType.fromInternalValue(field.stringValue);break;
				case "disabled":
					disabled = field.booleanValue;break;

				default: if(failOnUnknownField) throw new IOException("Unknown field " + field.name + " on type "+TypeName); break;
				}
			
		}
	}
	
	/**
	 * Emits attribute entries into an object opened by the caller. Null strings, a null ref and a
	 * null buttonType are skipped, while disabled is always written.
	 */
	public void writeJsonAttributes(JsonGenerator generator, FastJsonParser serializer) throws IOException {
       
		if (this._type != null) {
			generator.writeStringField("_type", this._type);
		}
		if(this.ref != null) {
			generator.writeFieldName("ref");
			serializer.serializeObject(generator, ref);
		}
				
		if(this.icon != null) {generator.writeStringField("icon", icon);}
		if(this.title != null) {generator.writeStringField("title", title);}
		if(this.buttonType != null) {generator.writeStringField("button_type", buttonType.getInternalValue());}
		generator.writeBooleanField("disabled", this.disabled); 
				
	}

	@SuppressWarnings("unchecked")
	public <T extends IModel> T deepCopy() {
	    MultiButtonItem newInstance = new MultiButtonItem();
	    // "_type" String
		newInstance.set_type(this._type);
		// "ref" IAbstractRef		
		if(this.ref != null && this.ref instanceof IModel) {
	    	// Only a ref implementing IModel is copied; otherwise this method gives the copy no
	    	// ref.
	    	newInstance.setRef((IAbstractRef) ((IModel)ref).deepCopy());}
	    // "icon" String
		newInstance.setIcon(this.icon);
	    // "title" String
		newInstance.setTitle(this.title);
	    // "buttonType" Enum
		newInstance.setButtonType(this.buttonType);
	    // "disabled" boolean
		newInstance.setDisabled(this.disabled);

	    return (T)newInstance;
	}

	/**
	 * Keys and omissions match writeJsonAttributes, with buttonType stored as its internal string
	 * and ref as a nested map.
	 */
	public Map<String, Object> primitiveAttributesMap() {
		HashMap<String, Object> primitiveMap = new HashMap<String, Object>();
		// "_type" String
		if(this._type != null) {primitiveMap.put("_type", this._type);}
		//"ref" IAbstractRef
		if(this.ref != null) {primitiveMap.put("ref", ref.primitiveAttributesMap());}
		//"icon" String
		if(this.icon != null) {primitiveMap.put("icon", this.icon);}
		//"title" String
		if(this.title != null) {primitiveMap.put("title", this.title);}
		//"buttonType" String
		if(this.buttonType != null) {primitiveMap.put("button_type", this.buttonType.getInternalValue());}
		// "disabled" boolean
		primitiveMap.put("disabled", new Boolean(this.disabled));

		return primitiveMap;
	}
	
	
	@Override
	public boolean equals(Object otherObject) {
		
		if(this==otherObject) {return true;}
		// Returns false for null and for objects outside this runtime class and its subclasses.
		if(!getClass().isInstance(otherObject)) {return false;}		
		MultiButtonItem other = (MultiButtonItem) otherObject;
		// "_type" String
		if(this._type == null && other._type != null) {return false;}
		if(this._type != null && !this._type.equals(other._type)) {return false;}
		// "ref" IAbstractRef
		if(this.ref == null && other.ref != null) {return false;}
		if(this.ref != null && !this.ref.equals(other.ref)) {return false;}
		// "icon" String
		if(this.icon == null && other.icon != null) {return false;}
		if(this.icon != null && !this.icon.equals(other.icon)) {return false;}		
		// "title" String
		if(this.title == null && other.title != null) {return false;}
		if(this.title != null && !this.title.equals(other.title)) {return false;}		
		// Compared by reference, so the check passes only when both hold the same ButtonType
		// instance or both are null.
		if(this.buttonType != other.buttonType) {return false;}
		// "disabled" boolean
		if(this.disabled != other.disabled) {return false;}		
		
		// All six attributes matched above, so the objects are equal.
		return true;
	}	
}
