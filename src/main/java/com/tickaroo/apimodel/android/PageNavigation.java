package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.INavigationItem;
import com.tickaroo.apimodel.IScreenConfig;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Navigation model with next, current and prev items plus the inherited target screen config,
 * serialized under "Tik::ApiModel::PageNavigation".
 */
public class PageNavigation extends AbstractNavigation implements 
	com.tickaroo.sharedmodel.javamodel.IParsableModel, com.tickaroo.apimodel.IPageNavigation {

    public final static String TypeName ="Tik::ApiModel::PageNavigation";

    public final static long serialVersionUID = 0L;

 	protected INavigationItem next;
	protected INavigationItem current;
	protected INavigationItem prev;
	
	/**
	 * Constructor which sets the correct internal _type field
	 */
	public PageNavigation() {
		// Presetting _type lets the type name be written for instances built in code. A parsed
		// "_type" can overwrite it.
		_type="Tik::ApiModel::PageNavigation";
	}
	/**
	 * Returns the value of the attribute next.
	 * @return the value
	 */
	 @Override
	public INavigationItem getNext() {
		return this.next;
	}
	/**
	 * Sets the value of the attribute next.
	 * @param next the value
	 */
	 @Override
	public void setNext(INavigationItem next) {
		this.next = next;
	}
	/**
	 * Returns the value of the attribute current.
	 * @return the value
	 */
	 @Override
	public INavigationItem getCurrent() {
		return this.current;
	}
	/**
	 * Sets the value of the attribute current.
	 * @param current the value
	 */
	 @Override
	public void setCurrent(INavigationItem current) {
		this.current = current;
	}
	/**
	 * Returns the value of the attribute prev.
	 * @return the value
	 */
	 @Override
	public INavigationItem getPrev() {
		return this.prev;
	}
	/**
	 * Sets the value of the attribute prev.
	 * @param prev the value
	 */
	 @Override
	public void setPrev(INavigationItem prev) {
		this.prev = prev;
	}

	/**
     * Parses the fields of the given Streaming Json.
     * @param parsedFields the list of already parsed fields
     * @param strict true if an exception shall be thrown on unknown fields, false otherwise
     * @throws IOException a IOException is thrown if a parsing error occurs
     */	
	@Override
    public void updateJsonAttributes(List<ParsedField> parsedFields,boolean strict) throws IOException {
		// Later duplicates of a field name replace earlier ones.
		for(ParsedField field : parsedFields) {
			switch (field.name) {
				case "next":
					// The casts throw ClassCastException if the parsed object has another type.
					this.next = (INavigationItem) field.objectValue;
					break;
				case "current":
					this.current = (INavigationItem) field.objectValue;
					break;
				case "prev":
					this.prev = (INavigationItem) field.objectValue;
					break;
			
				// AbstractNavigation
				case "target_screen_config":
					// target_screen_config is declared in AbstractNavigation but parsed here,
					// since this method handles the inherited fields as well.
					this.targetScreenConfig = (IScreenConfig) field.objectValue;
					break;
			
				
				case "_type":
					this._type = field.stringValue;
					break;
				
				// Unknown fields are ignored unless strict; in strict mode earlier fields stay
				// applied when the exception is thrown.
				default:
					if(strict) {
						throw new IOException("Unknown field "+ field.name+" on type Tik::ApiModel::PageNavigation");
					}
					break;
			}

		}
		
    }
	

	
	/**
     * Generates the Streaming Json of the fields of this class
     * @param generator the JsonGenerator
	 * @param parser the FastJsonParser
     * @throws IOException a IOException is thrown if a generating error occurs
     */	
	@Override
    public void writeJsonAttributes(JsonGenerator generator, FastJsonParser parser) throws IOException {

		// Only non-null fields are written, so absent and null are indistinguishable for the
		// reader.
		if(_type!=null) {
			generator.writeStringField("_type", _type);
		}
		
		// Nested models are serialized through the parser so each carries its own _type.
		if(targetScreenConfig!=null) {
			generator.writeFieldName("target_screen_config");
			parser.serializeObject(generator, targetScreenConfig);
		}
		
		if(next!=null) {
			generator.writeFieldName("next");
			parser.serializeObject(generator, next);
		}
					
		if(current!=null) {
			generator.writeFieldName("current");
			parser.serializeObject(generator, current);
		}
					
		if(prev!=null) {
			generator.writeFieldName("prev");
			parser.serializeObject(generator, prev);
		}
	}

	/**
	 * Creates a deepcopy of this object!
	 * @return the deepcopied object
	 */
	@Override
	@SuppressWarnings("unchecked")
	public <T extends com.tickaroo.sharedmodel.IModel> T  deepCopy() {

		// Every non-null nested item is deep-copied, so the copy shares no navigation items with
		// this object.
		PageNavigation copy = new PageNavigation();
		
		copy.set_type(this._type);
		
		// A null reference leaves the matching field of the copy null.
		IModel targetScreenConfigObj = (IModel) targetScreenConfig;
				if (targetScreenConfig != null && targetScreenConfigObj instanceof IModel) {
					copy.setTargetScreenConfig((IScreenConfig)(targetScreenConfigObj).deepCopy());
				}
					
		IModel nextObj = (IModel) next;
				if (next != null && nextObj instanceof IModel) {
					copy.setNext((INavigationItem)(nextObj).deepCopy());
				}
							
		IModel currentObj = (IModel) current;
				if (current != null && currentObj instanceof IModel) {
					copy.setCurrent((INavigationItem)(currentObj).deepCopy());
				}
							
		IModel prevObj = (IModel) prev;
				if (prev != null && prevObj instanceof IModel) {
					copy.setPrev((INavigationItem)(prevObj).deepCopy());
				}
		
    	
        return (T)copy;
	}

	/**
	 * Returns a map with the set attributes of this model. Sub models are added as maps themselves.
	 * @return the filled map
	 */
	@Override
	public Map<String, Object> primitiveAttributesMap() {

		// Creates a hashmap and adds the elements
		HashMap<String, Object> map = new HashMap<>();
	
        
		if(_type!=null) {
			map.put("_type", _type);
		}
		
		// Nested models appear as their own attribute maps, so the result contains only maps and
		// strings.
		if(targetScreenConfig!=null) {
			map.put("target_screen_config", targetScreenConfig.primitiveAttributesMap());
			
		}
        	
		if(next!=null) {
			map.put("next", next.primitiveAttributesMap());
		}
							
		if(current!=null) {
			map.put("current", current.primitiveAttributesMap());
		}
							
		if(prev!=null) {
			map.put("prev", prev.primitiveAttributesMap());
		}
    
		return map;
	}

	/**
	 * Compares two models and returns true if they are equal, i.e. are from the same type and every attribute is equal
	 * @param o the object the compare to equality
	 * @return true if the objects are equal, false otherwise
	 */
	@Override
	public boolean equals(Object o) {
		
		if (this == o)
		return true;
		
		// A subclass instance passes this check but is compared only on the fields known here.
		if(!this.getClass().isInstance(o))
		return false;
	
		PageNavigation that = (PageNavigation) o;
	
		// Each field counts as equal when both are null or when equals holds.
		if (_type==null && that._type!=null)
            return false;
		if (_type!=null && !_type.equals(that._type))
		   return false;
		if (targetScreenConfig==null && that.targetScreenConfig!=null)
            return false;
		if (targetScreenConfig!=null && !targetScreenConfig.equals(that.targetScreenConfig))
		   return false;
		if (next==null && that.next!=null)
            return false;
		if (next!=null && !next.equals(that.next))
		   return false;
		if (current==null && that.current!=null)
            return false;
		if (current!=null && !current.equals(that.current))
		   return false;
		if (prev==null && that.prev!=null)
            return false;
		if (prev!=null && !prev.equals(that.prev))
		   return false;
	
		return true;
	}


}
