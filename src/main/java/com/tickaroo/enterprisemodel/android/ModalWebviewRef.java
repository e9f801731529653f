/*
 * Models a URL reference that adds a close URL, a title and a closing confirmation text to the
 * inherited url, alt URL and two flags. updateJsonAttributes sets them from ParsedField entries.
 * writeJsonAttributes and primitiveAttributesMap emit them under the same snake_case keys, and
 * deepCopy and equals cover the same eight attributes. None of these attributes is nested, so
 * deepCopy copies plain values only.
 */
package com.tickaroo.enterprisemodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.android.UrlRef;
import com.tickaroo.enterprisemodel.IModalWebviewRef;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Android implementation of com.tickaroo.enterprisemodel.android.ModalWebviewRef reference type
 *
 */
public class ModalWebviewRef extends UrlRef implements IParsableModel, IModalWebviewRef {
		
	protected String closeUrl;
	protected String title;
	protected String closingConfirmation;
		
	public final static long serialVersionUID = 0;
	public static final String TypeName = "Tik::EnterpriseModel::ModalWebviewRef";
	
	public ModalWebviewRef() {
		// A new instance carries TypeName in _type until a parsed "_type" field replaces it.
		_type = TypeName;
	}
	
	public String getCloseUrl() {
		return this.closeUrl;
	}
	public void setCloseUrl(String closeUrl) {
		this.closeUrl = closeUrl; 
	}
	public String getTitle() {
		return this.title;
	}
	public void setTitle(String title) {
		this.title = title; 
	}
	public String getClosingConfirmation() {
		return this.closingConfirmation;
	}
	public void setClosingConfirmation(String closingConfirmation) {
		this.closingConfirmation = closingConfirmation; 
	}
	
				
	/**
	 * Fields apply in list order, so a repeated key keeps its last value, and keys missing from
	 * the list leave attributes unchanged. Unknown keys raise IOException only if
	 * failOnUnknownField is set.
	 */
	public void updateJsonAttributes(List<ParsedField> parsedFields, boolean failOnUnknownField) throws IOException {
		
		for(ParsedField field : parsedFields) {
			
				switch(field.name) {
				
				//Updating attribute field of parent types
				case "is_internal":
					isInternal = field.booleanValue;
					break;
				case "url":
					url = field.stringValue;
					break;
				case "is_authenticated":
					isAuthenticated = field.booleanValue;
					break;
				case "alt_url":
					altUrl = field.stringValue;
					break;		
				case "_type":
					_type = field.stringValue;
					break;
			
				//updating own attribute types
				case "closing_confirmation":
					closingConfirmation = field.stringValue;break;
				case "close_url":
					closeUrl = field.stringValue;break;
				case "title":
					title = field.stringValue;break;

				default: if(failOnUnknownField) throw new IOException("Unknown field " + field.name + " on type "+TypeName); break;
				}
			
		}
	}
	
	/**
	 * Writes attribute entries only, into an object the caller opened. Strings are skipped when
	 * null, while is_internal and is_authenticated are always written. For example, with null
	 * altUrl, closeUrl, title and closingConfirmation the output is _type, url, is_internal and
	 * is_authenticated.
	 */
	public void writeJsonAttributes(JsonGenerator generator, FastJsonParser serializer) throws IOException {
       
		if (this._type != null) {
			generator.writeStringField("_type", this._type);
		}
		if (this.url != null) {generator.writeStringField("url", this.url);}
		if(this.altUrl != null) {generator.writeStringField("alt_url", this.altUrl);}
		generator.writeBooleanField("is_internal", this.isInternal); 
		generator.writeBooleanField("is_authenticated", this.isAuthenticated);
				
		if(this.closeUrl != null) {generator.writeStringField("close_url", closeUrl);}
		if(this.title != null) {generator.writeStringField("title", title);}
		if(this.closingConfirmation != null) {generator.writeStringField("closing_confirmation", closingConfirmation);}
				
	}

	@SuppressWarnings("unchecked")
	public <T extends IModel> T deepCopy() {
	    ModalWebviewRef newInstance = new ModalWebviewRef();
	    // "_type" String
		newInstance.set_type(this._type);
		// "url" String
		newInstance.setUrl(this.url);
		// "altUrl" String
		newInstance.setAltUrl(this.altUrl);
		// "isInternal" boolean
		newInstance.setIsInternal(this.isInternal);
		// "isAuthenticated" boolean
		newInstance.setIsAuthenticated(this.isAuthenticated);
		// "closeUrl" String
		newInstance.setCloseUrl(this.closeUrl);
		// "title" String
		newInstance.setTitle(this.title);
		// "closingConfirmation" String
		newInstance.setClosingConfirmation(this.closingConfirmation);

	    return (T)newInstance;
	}

	/**
	 * Mirrors writeJsonAttributes key for key: null strings are left out, and both flags are boxed
	 * and always present.
	 */
	public Map<String, Object> primitiveAttributesMap() {
		HashMap<String, Object> primitiveMap = new HashMap<String, Object>();
		// "_type" String
		if(this._type != null) {primitiveMap.put("_type", this._type);}
		//"url" String
		if(this.url != null) {primitiveMap.put("url", this.url);}
		//"altUrl" String
		if(this.altUrl != null) {primitiveMap.put("alt_url", this.altUrl);}
		// "isInternal" boolean
		primitiveMap.put("is_internal", new Boolean(this.isInternal));
		// "isAuthenticated" boolean
		primitiveMap.put("is_authenticated", new Boolean(this.isAuthenticated));
		//"closeUrl" String
		if(this.closeUrl != null) {primitiveMap.put("close_url", this.closeUrl);}
		//"title" String
		if(this.title != null) {primitiveMap.put("title", this.title);}
		//"closingConfirmation" String
		if(this.closingConfirmation != null) {primitiveMap.put("closing_confirmation", this.closingConfirmation);}

		return primitiveMap;
	}
	
	
	@Override
	public boolean equals(Object otherObject) {
		
		if(this==otherObject) {return true;}
		// isInstance is false for null and for unrelated classes, which also guarantees that the
		// cast below succeeds.
		if(!getClass().isInstance(otherObject)) {return false;}		
		ModalWebviewRef other = (ModalWebviewRef) otherObject;
		// "_type" String
		if(this._type == null && other._type != null) {return false;}
		if(this._type != null && !this._type.equals(other._type)) {return false;}
		// url and altUrl use the same null-aware pattern as the other strings: null matches only
		// null.
		if(this.url == null && other.url != null) {return false;}
		if(this.url != null && !this.url.equals(other.url)) {return false;}		
		if(this.altUrl == null && other.altUrl != null) {return false;}
		if(this.altUrl != null && !this.altUrl.equals(other.altUrl)) {return false;}
		// "isInternal" boolean
		if(this.isInternal != other.isInternal) {return false;}
		// "isAuthenticated" boolean
		if(this.isAuthenticated != other.isAuthenticated) {return false;}
		// "closeUrl" String
		if(this.closeUrl == null && other.closeUrl != null) {return false;}
		if(this.closeUrl != null && !this.closeUrl.equals(other.closeUrl)) {return false;}		
		// "title" String
		if(this.title == null && other.title != null) {return false;}
		if(this.title != null && !this.title.equals(other.title)) {return false;}		
		// "closingConfirmation" String
		if(this.closingConfirmation == null && other.closingConfirmation != null) {return false;}
		// Every earlier attribute matched, so equality now depends on closingConfirmation alone,
		// with two nulls counting as equal.
		return this.closingConfirmation == null || this.closingConfirmation.equals(other.closingConfirmation);
	}	
}
