/*
 * Models a menu header with an optional reference, title, subtitle and image, and converts it
 * between parsed JSON fields, JSON output, a plain map and copies. updateJsonAttributes and
 * writeJsonAttributes use the same keys, with ref and image handled as nested objects taken from
 * objectValue and written through FastJsonParser. deepCopy, primitiveAttributesMap and equals
 * visit the same five fields, _type included. The constructor sets _type to TypeName before any
 * parsing, and a parsed _type pair replaces it.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IImage;
import com.tickaroo.apimodel.IMenuHeader;
import com.tickaroo.apimodel.IReferable;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MenuHeader extends ApiObject implements IParsableModel, IMenuHeader, IReferable {

	
    /**
     * Stored into _type by the constructor and named in the unknown-field error message.
     */
    public static final String TypeName = "Tik::ApiModel::MenuHeader";
    
    public static final long serialVersionUID = 0L;
    
 	
    protected IAbstractRef ref;
    
    protected String title;
    
    protected String subtitle;
    
    protected IImage image;
    
    

    public MenuHeader() {
        super();
        _type = TypeName;
    }
    
  	@Override
  	public IAbstractRef getRef() {
  		return ref;
  	}
  	
  	@Override
  	public void setRef(IAbstractRef ref) {
  		this.ref = ref;
  	}
 	
  	@Override
  	public String getTitle() {
  		return title;
  	}
  	
  	@Override
  	public void setTitle(String title) {
  		this.title = title;
  	}
 	
  	@Override
  	public String getSubtitle() {
  		return subtitle;
  	}
  	
  	@Override
  	public void setSubtitle(String subtitle) {
  		this.subtitle = subtitle;
  	}
 	
  	@Override
  	public IImage getImage() {
  		return image;
  	}
  	
  	@Override
  	public void setImage(IImage image) {
  		this.image = image;
  	}
 	
    
	@Override
	public void updateJsonAttributes(List<ParsedField> parsedFields, boolean failOnUnknownAttributes) throws IOException {

		// Pairs are applied in list order, so a repeated name keeps its last value, and fields
		// absent from the list keep what they held before the call.
		for (ParsedField p : parsedFields) {
			switch(p.name) {  // calls string hashcode method
				
				case "ref":
						// ref and image arrive as already-built objects; the cast throws
						// ClassCastException if the parsed object has another type.
						this.ref = (IAbstractRef) p.objectValue;
						break;
				case "title":
						this.title = p.stringValue;
						break;
				case "subtitle":
						this.subtitle = p.stringValue;
						break;
				case "image":
						this.image = (IImage) p.objectValue;
						break;
				case "_type":
					this._type = p.stringValue;
					break;
				default:
					// With the flag off, an unknown name is skipped and the remaining pairs are
					// still applied.
					if (failOnUnknownAttributes) {
						throw new IOException("Unknown field " + p.name + " on type " + TypeName);
					}
			}
		}
	}

	@Override
	public void writeJsonAttributes(JsonGenerator jsonGenerator, FastJsonParser fastJsonParser) throws IOException {
		
		// Each field is written only when non-null, so a header with just a title yields only
		// _type and title.
		if (this._type != null) {
			jsonGenerator.writeStringField("_type", this._type);
		}
		
		if (this.ref != null) {
			jsonGenerator.writeFieldName("ref");
			fastJsonParser.serializeObject(jsonGenerator, this.ref);
		}
		
		if (this.title != null) {
			jsonGenerator.writeStringField("title", this.title);
		}
		
		if (this.subtitle != null) {
			jsonGenerator.writeStringField("subtitle", this.subtitle);
		}
		
		if (this.image != null) {
			jsonGenerator.writeFieldName("image");
			fastJsonParser.serializeObject(jsonGenerator, this.image);
		}
	
	}
	
	@Override
	@SuppressWarnings("unchecked")
	public <T extends IModel> T deepCopy() {
		MenuHeader instance = new MenuHeader();
 		instance.set_type(_type);
 		
 		// ref and image are deep-copied only when they are IModel instances, otherwise the copy
 		// keeps null for them; title and subtitle share the same immutable String references.
 		IAbstractRef refSrc = this.ref;
		if (refSrc != null) {
			if (refSrc instanceof IModel) {
				IAbstractRef refDst = (IAbstractRef) ((IModel) refSrc).deepCopy();
				instance.setRef(refDst);
			}
		}
 		instance.setTitle(title);
 		instance.setSubtitle(subtitle);
 		IImage imageSrc = this.image;
		if (imageSrc != null) {
			if (imageSrc instanceof IModel) {
				IImage imageDst = (IImage) ((IModel) imageSrc).deepCopy();
				instance.setImage(imageDst);
			}
		}
 		
		return (T) instance;
	}


	@Override
	public Map<String, Object> primitiveAttributesMap() {
		
		HashMap<String, Object> map = new HashMap<String, Object>();

		 		
		if (_type != null) {
			map.put("_type", _type);
		}

 		
 		
		IAbstractRef ref = this.ref;
		if (ref != null) {
			// Nested ref and image are flattened through their own primitiveAttributesMap, so the
			// result holds maps, not the objects themselves.
			map.put("ref", ref.primitiveAttributesMap());
		}
 		
 		
		if (title != null) {
			map.put("title", title);
		}

		 		
		if (subtitle != null) {
			map.put("subtitle", subtitle);
		}

 		
 		
		IImage image = this.image;
		if (image != null) {
			map.put("image", image.primitiveAttributesMap());
		}
 		
 		
		return map;
	}
	

	@Override
	public boolean equals(Object obj) {

		if (this == obj) {
			return true;
		}
		// isInstance rejects null and accepts a subclass instance, so the cast below cannot fail.
		if (!(getClass().isInstance(obj))) {
			return false;
		}
		MenuHeader other =(MenuHeader)obj;

 		
 		
 		if (this._type == null && other._type != null) {
 			return false;
 		}
 		
 		if (this._type != null && !this._type.equals(other._type)) {
 			return false;
 		}
 		
 		
 		
 		if (this.ref == null && other.ref != null) {
 			return false;
 		}
 		
 		// Nested values compare with their own equals, and a null on this side matches only a null
 		// on the other.
 		if (this.ref != null && !this.ref.equals(other.ref)) {
 			return false;
 		}
 		
 		
 		if (this.title == null && other.title != null) {
 			return false;
 		}
 		
 		if (this.title != null && !this.title.equals(other.title)) {
 			return false;
 		}
 		
 		
 		if (this.subtitle == null && other.subtitle != null) {
 			return false;
 		}
 		
 		if (this.subtitle != null && !this.subtitle.equals(other.subtitle)) {
 			return false;
 		}
 		
 		
 		if (this.image == null && other.image != null) {
 			return false;
 		}
 		
 		if (this.image != null && !this.image.equals(other.image)) {
 			return false;
 		}
 		
 		
		return true;
	}
	
	
}
