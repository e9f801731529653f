package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IOwner;
import com.tickaroo.apimodel.IProfileHeaderMetaInfo;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Row model holding a title, an owner and a list of profile header meta infos. It is read from and
 * written to streaming JSON under the type name "Tik::ApiModel::OwnerMetaRow".
 */
public class OwnerMetaRow extends AbstractRow implements 
	com.tickaroo.sharedmodel.javamodel.IParsableModel, com.tickaroo.apimodel.IOwnerMetaRow {

    public final static String TypeName ="Tik::ApiModel::OwnerMetaRow";

    public final static long serialVersionUID = 0L;

 	protected String title;
	protected IOwner owner;
	protected IProfileHeaderMetaInfo[] metaInfos;
	
	/**
	 * Constructor which sets the correct internal _type field
	 */
	public OwnerMetaRow() {
		// Presetting _type makes writeJsonAttributes emit the type name even for rows built in
		// code. A parsed "_type" field can still overwrite it.
		_type="Tik::ApiModel::OwnerMetaRow";
	}
	/**
	 * Returns the value of the attribute title.
	 * @return the value
	 */
	 @Override
	public String getTitle() {
		return this.title;
	}
	/**
	 * Sets the value of the attribute title.
	 * @param title the value
	 */
	 @Override
	public void setTitle(String title) {
		this.title = title;
	}
	/**
	 * Returns the value of the attribute owner.
	 * @return the value
	 */
	 @Override
	public IOwner getOwner() {
		return this.owner;
	}
	/**
	 * Sets the value of the attribute owner.
	 * @param owner the value
	 */
	 @Override
	public void setOwner(IOwner owner) {
		this.owner = owner;
	}
	/**
	 * Returns the value of the attribute metaInfos.
	 * @return the value
	 */
	 @Override
	public IProfileHeaderMetaInfo[] getMetaInfos() {
		return this.metaInfos;
	}
	/**
	 * Sets the value of the attribute metaInfos.
	 * @param metaInfos the value
	 */
	 @Override
	public void setMetaInfos(IProfileHeaderMetaInfo[] metaInfos) {
		this.metaInfos = metaInfos;
	}

	/**
     * Parses the fields of the given Streaming Json.
     * @param parsedFields the list of already parsed fields
     * @param strict true if an exception shall be thrown on unknown fields, false otherwise
     * @throws IOException a IOException is thrown if a parsing error occurs
     */	
	@Override
    public void updateJsonAttributes(List<ParsedField> parsedFields,boolean strict) throws IOException {
		// Fields are applied in list order, so a name that appears twice leaves the last value.
		for(ParsedField field : parsedFields) {
			switch (field.name) {
				case "title":
					this.title = field.stringValue;
					break;
				case "owner":
					// The cast throws ClassCastException if the parser produced an object that is
					// not an IOwner.
					this.owner = (IOwner) field.objectValue;
					break;
				case "meta_infos":
					// The array is sized to the list, so toArray fills this array in place. Any
					// list element that is not an IProfileHeaderMetaInfo raises
					// ArrayStoreException.
					this.metaInfos = new IProfileHeaderMetaInfo[field.listValue.size()];
        			field.listValue.toArray(this.metaInfos);
					break;
			
				// AbstractRow
				case "_id":
					this._id = field.stringValue;
					break;
				case "_delete":
					this._delete = field.booleanValue;
					break;
				case "_sort":
					this._sort = field.stringValue;
					break;
				case "_group":
					this._group = field.stringValue;
					break;
				case "_col":
					this._col = field.intValue;
					break;
				case "ref":
					this.ref = (IAbstractRef) field.objectValue;
					break;
				case "_hidden":
					this._hidden = field.booleanValue;
					break;
			
				
				case "_type":
					this._type = field.stringValue;
					break;
				
				// Unknown names are skipped silently unless strict is set. In that case parsing
				// stops at the first unknown field, and the fields before it have already been
				// applied.
				default:
					if(strict) {
						throw new IOException("Unknown field "+ field.name+" on type Tik::ApiModel::OwnerMetaRow");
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

		// Null references are left out of the output, while the primitives _delete, _col and
		// _hidden are always written.
		if(_type!=null) {
			generator.writeStringField("_type", _type);
		}
		
		if(_id!=null) {
			generator.writeStringField("_id", _id);
		}
		
		generator.writeBooleanField("_delete", _delete);
		
		if(_sort!=null) {
			generator.writeStringField("_sort", _sort);
		}
		
		if(_group!=null) {
			generator.writeStringField("_group", _group);
		}
		
		generator.writeNumberField("_col", _col);
		
		if(ref!=null) {
			generator.writeFieldName("ref");
			// Nested models go through the parser so that each writes its own _type and fields.
			parser.serializeObject(generator, ref);
		}
		
		generator.writeBooleanField("_hidden", _hidden);
			
					
		if(title!=null) {
			generator.writeStringField("title",title);
		}
					
		if(owner!=null) {
			generator.writeFieldName("owner");
			parser.serializeObject(generator, owner);
		}
					
		// An empty array is still written as an empty JSON array; only null is omitted.
		if(metaInfos!=null) {
			generator.writeFieldName("meta_infos");
			parser.serializeArray(generator, metaInfos);
		}
	}

	/**
	 * Creates a deepcopy of this object!
	 * @return the deepcopied object
	 */
	@Override
	@SuppressWarnings("unchecked")
	public <T extends com.tickaroo.sharedmodel.IModel> T  deepCopy() {

		// Scalars and strings are copied by value, ref and owner are deep-copied, and meta info
		// elements are shared.
		OwnerMetaRow copy = new OwnerMetaRow();
		
		copy.set_type(this._type);
		copy.set_id(this._id);
		copy.set_delete(this._delete);
		copy.set_sort(this._sort);
		copy.set_group(this._group);
		copy.set_col(this._col);
		// A null ref leaves the copy's ref null, as the constructor created it.
		IModel refObj = (IModel) ref;
				if (ref != null && refObj instanceof IModel) {
					copy.setRef((IAbstractRef)(refObj).deepCopy());
				}
		copy.set_hidden(this._hidden);
			
		// Strings are immutable, so sharing the reference is enough.
		copy.setTitle(this.title);
		
		
		IModel ownerObj = (IModel) owner;
				if (owner != null && ownerObj instanceof IModel) {
					copy.setOwner((IOwner)(ownerObj).deepCopy());
				}
    
		// the meta infos are copied into a new array, the elements themselves are shared
		if(this.metaInfos!=null) {
			IProfileHeaderMetaInfo[] metaInfoss = new IProfileHeaderMetaInfo[this.metaInfos.length];
			for(int i = 0; i < this.metaInfos.length; i++) {
				metaInfoss[i] = this.metaInfos[i];
			}
			copy.setMetaInfos(metaInfoss);
		}
    	
        return (T)copy;
	}

	/**
	 * Returns a map with the set attributes of this model. Sub models are added as maps themselves,
	 * the meta infos as a list of the meta info objects.
	 * @return the filled map
	 */
	@Override
	public Map<String, Object> primitiveAttributesMap() {

		// Creates a hashmap and adds the elements
		HashMap<String, Object> map = new HashMap<>();
	
        
		if(_type!=null) {
			map.put("_type", _type);
		}
		
		if(_id!=null) {
			map.put("_id", _id);
		}
		
		// Primitives are boxed so the map always holds objects; these keys are present even at
		// default values.
		map.put("_delete", new Boolean(_delete));
		
		if(_sort!=null) {
			map.put("_sort", _sort);
		}
		
		if(_group!=null) {
			map.put("_group", _group);
		}
		
		map.put("_col", new Integer(_col));
		
		// Nested models are stored as their own attribute maps, not as objects.
		if(ref!=null) {
			map.put("ref", ref.primitiveAttributesMap());
		}
		
		map.put("_hidden", new Boolean(_hidden));
			
        
		if(title!=null) {
			map.put("title", title);
		}
    
		if(owner!=null) {
			map.put("owner", owner.primitiveAttributesMap());
		}
    
		// Unlike the JSON output, an empty array is left out of the map just as null is.
		if(metaInfos!=null && metaInfos.length>0) {
			// The list holds the meta info objects themselves rather than their maps.
			ArrayList<IProfileHeaderMetaInfo> metaInfoss = new ArrayList<>();
			for(int i = 0; i < metaInfos.length; i++) {
				metaInfoss.add(metaInfos[i]);
			}
			map.put("meta_infos", metaInfoss);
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
		
		// isInstance lets a subclass instance pass. The comparison then covers only the fields
		// declared up to this class.
		if(!this.getClass().isInstance(o))
		return false;
	
		OwnerMetaRow that = (OwnerMetaRow) o;
	
		if (_type==null && that._type!=null)
            return false;
		if (_type!=null && !_type.equals(that._type))
		   return false;
		if (_id==null && that._id!=null)
            return false;
		if (_id!=null && !_id.equals(that._id))
		   return false;
		if(_delete!=that._delete)
		return false;
		if (_sort==null && that._sort!=null)
            return false;
		if (_sort!=null && !_sort.equals(that._sort))
		   return false;
		if (_group==null && that._group!=null)
            return false;
		if (_group!=null && !_group.equals(that._group))
		   return false;
		if(_col!=that._col)
		return false;
		if (ref==null && that.ref!=null)
            return false;
		if (ref!=null && !ref.equals(that.ref))
		   return false;
		if(_hidden!=that._hidden)
		return false;
		if (title==null && that.title!=null)
            return false;
		if (title!=null && !title.equals(that.title))
		   return false;
		if (owner==null && that.owner!=null)
            return false;
		if (owner!=null && !owner.equals(that.owner))
		   return false;
		// Null and an empty array are not equal. Arrays match only with the same length and
		// pairwise equal elements in the same order.
		if(metaInfos==null && that.metaInfos!=null)
		return false;
	    if(metaInfos!=null && that.metaInfos==null)
		return false;
		if(metaInfos!=null && that.metaInfos!=null) {
			if(metaInfos.length!=that.metaInfos.length)
			return false;
			for(int i = 0; i < metaInfos.length; i++) {
				// Both branches call the element's equals, and a null element throws
				// NullPointerException here.
				if(metaInfos[i] instanceof com.tickaroo.sharedmodel.IModel) {

				if(!(((com.tickaroo.sharedmodel.IModel)metaInfos[i]).equals(that.metaInfos[i])))
				return false;
				}
				else {
				if(!metaInfos[i].equals(that.metaInfos[i]))
				return false;
				}
			}
		}
	
		return true;
	}


}
