/*
 * Holds a menu made of an optional header and an array of menu actions, and converts it between
 * parsed JSON fields, JSON output, a plain map and copies of itself. updateJsonAttributes fills
 * the fields from already-parsed name/value pairs, and writeJsonAttributes emits them under the
 * same keys, handing the nested header and items to FastJsonParser. deepCopy,
 * primitiveAttributesMap and equals each walk the same three fields: _type, header and items.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IMenu;
import com.tickaroo.apimodel.IMenuAction;
import com.tickaroo.apimodel.IMenuHeader;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Menu extends ApiObject implements IParsableModel, IMenu {

	
    /**
     * Stored into _type by the constructor and named in the unknown-field error message.
     */
    public static final String TypeName = "Tik::ApiModel::Menu";
    
    public static final long serialVersionUID = 0L;
    
 	
    protected IMenuHeader header;
    
    protected IMenuAction[] items;
    
    

    public Menu() {
        super();
        _type = TypeName;
    }
    
  	@Override
  	public IMenuHeader getHeader() {
  		return header;
  	}
  	
  	@Override
  	public void setHeader(IMenuHeader header) {
  		this.header = header;
  	}
 	
  	@Override
  	public IMenuAction[] getItems() {
  		return items;
  	}
  	
  	@Override
  	public void setItems(IMenuAction[] items) {
  		this.items = items;
  	}
 	
    
	@Override
	public void updateJsonAttributes(List<ParsedField> parsedFields, boolean failOnUnknownAttributes) throws IOException {

		// Pairs are applied in list order, so a repeated name keeps its last value, and fields
		// absent from the list keep what they held before the call.
		for (ParsedField p : parsedFields) {
			switch(p.name) {  // calls string hashcode method
				
				case "header":
						// The cast throws ClassCastException if the parsed object is not an
						// IMenuHeader.
						this.header = (IMenuHeader) p.objectValue;
						break;
				case "_type":
					this._type = p.stringValue;
					break;
				case "items":
						// The array is sized to the list so toArray fills it in place: a list of 3
						// actions becomes a 3-slot array in the same order, and an element of
						// another type makes toArray throw ArrayStoreException.
						items = new IMenuAction[p.listValue.size()];
						p.listValue.toArray(items);
						break;
				default:
					if (failOnUnknownAttributes) {
						throw new IOException("Unknown field " + p.name + " on type " + TypeName);
					}
			}
		}
	}

	@Override
	public void writeJsonAttributes(JsonGenerator jsonGenerator, FastJsonParser fastJsonParser) throws IOException {
		
		// Only non-null fields are written, so a null header or items array leaves its key out of
		// the output.
		if (this._type != null) {
			jsonGenerator.writeStringField("_type", this._type);
		}
		
		if (this.header != null) {
			jsonGenerator.writeFieldName("header");
			fastJsonParser.serializeObject(jsonGenerator, this.header);
		}
		
		if (this.items != null) {
			jsonGenerator.writeFieldName("items");
			fastJsonParser.serializeArray(jsonGenerator, this.items);
		}
	
	}
	
	@Override
	@SuppressWarnings("unchecked")
	public <T extends IModel> T deepCopy() {
		Menu instance = new Menu();
 		
		instance.set_type(_type);
 		
 		IMenuHeader headerSrc = this.header;
		if (headerSrc != null) {
			// A header that is not an IModel is not copied, so the new instance keeps a null
			// header.
			if (headerSrc instanceof IModel) {
				IMenuHeader headerDst = (IMenuHeader) ((IModel) headerSrc).deepCopy();
				instance.setHeader(headerDst);
			}
		}
 		
		IMenuAction[] itemsSrc = this.items;
		if (itemsSrc != null) {
			// New array, same elements: the copy's items refer to the very same action objects as
			// the original.
			IMenuAction[] itemsDst = new IMenuAction[itemsSrc.length];
			for (int i = 0; i < itemsSrc.length; i++) {
				itemsDst[i] = itemsSrc[i];
			}
			instance.setItems(itemsDst);
		}
 		
		
		return (T) instance;
	}


	@Override
	public Map<String, Object> primitiveAttributesMap() {
		
		HashMap<String, Object> map = new HashMap<String, Object>();

		 		
		if (_type != null) {
			map.put("_type", _type);
		}

 		
 		
		IMenuHeader header = this.header;
		if (header != null) {
			map.put("header", header.primitiveAttributesMap());
		}
 		
 		
		IMenuAction[] items = this.items;
		// An empty items array is left out here, although writeJsonAttributes still writes its
		// key; the list holds the action objects themselves, not their maps.
		if (items != null && items.length > 0) {
			ArrayList<IMenuAction> list = new ArrayList<IMenuAction>();
			for (int i = 0; i < items.length; i++) {
				list.add(items[i]);
			}
			map.put("items", list);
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
		Menu other =(Menu)obj;

 		
 		
 		if (this._type == null && other._type != null) {
 			return false;
 		}
 		
 		if (this._type != null && !this._type.equals(other._type)) {
 			return false;
 		}
 		
 		
 		if (this.header == null && other.header != null) {
 			return false;
 		}
 		
 		if (this.header != null && !this.header.equals(other.header)) {
 			return false;
 		}
 		
 		
		// compare arrays
		if (this.items == null && other.items != null) {
			return false;
		}
		if (this.items != null && other.items == null) {
			return false;
		}
 		
		if (this.items != null && other.items != null) {
			
			// Arrays must match in length and then element by element in order, so [a, b] and [b,
			// a] are unequal.
			if (this.items.length != other.items.length) {
				return false;
			}
			
			for (int i = 0; i < this.items.length; i++) {
				IMenuAction one = this.items[i];
				IMenuAction two = other.items[i];
				
				if (one instanceof IModel) {
					if (! ((IModel)one).equals(two)) {
						return false;
					}
				} else 
				if (!one.equals(two)) {
					return false;
				}
			}
		}
 		
 		
		return true;
	}
	
	
}
