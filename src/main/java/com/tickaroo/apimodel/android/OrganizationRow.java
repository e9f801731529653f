/*
 * A row model that adds a title, a subtitle and a nested image to the inherited row keys (_id,
 * _delete, _sort, _group, _col, ref, _hidden). It converts the row between parsed JSON fields,
 * JSON output, a deep copy and a map of plain values. Data comes in through updateJsonAttributes,
 * which assigns each ParsedField by its JSON name. Data goes out through writeJsonAttributes,
 * which uses the same names. The constructor presets _type to TypeName, and a parsed "_type"
 * replaces it. Every method reads and writes the same protected fields directly, with no locking.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IOrganizationRow;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

 public class OrganizationRow extends com.tickaroo.apimodel.android.AbstractRow implements com.tickaroo.sharedmodel.javamodel.IParsableModel, IOrganizationRow{

             public static final long serialVersionUID = 0L;

        	 /**
        	  * Each new instance starts with this value in _type, so output carries it unless
        	  * parsing or set_type replaced it; the error text in updateJsonAttributes repeats the
        	  * literal rather than reading this constant.
        	  */
        	 public static final String TypeName = "Tik::ApiModel::OrganizationRow";


			// attributes
					protected String title;
					
		
					protected String subtitle;
					
		
					/**
					 * Held through its interface; it is written through the parser helper and
					 * deep-copied only when the runtime object is an IModel.
					 */
					protected com.tickaroo.apimodel.IImage image;
		


		public OrganizationRow(){

			// set default class name
			_type = TypeName;

		}

        

		// attribute getters & setters 
		public String getTitle(){
			return title;
		}

					public void setTitle(String title){
		this.title = title;
	}
		public String getSubtitle(){
			return subtitle;
		}

					public void setSubtitle(String subtitle){
		this.subtitle = subtitle;
	}
		public com.tickaroo.apimodel.IImage getImage(){
			return image;
		}

					public void setImage(com.tickaroo.apimodel.IImage image){
		this.image = image;
	}


				  /**
				   * Fields are applied in list order, so when a name appears twice the later value
				   * wins. Names absent from the list keep their current values, which lets this
				   * update an existing instance. A name outside the eleven cases throws
				   * IOException if failOnUnknownField is true and is skipped otherwise.
				   */
				  @SuppressWarnings("unchecked")
  public  void updateJsonAttributes (List<ParsedField> fields, boolean failOnUnknownField) throws IOException {
	for (ParsedField parsedField : fields) {
	  switch (parsedField.name) {
 						case "_type" :
							  this._type = parsedField.stringValue;
							break;
 						case "_id" :
							  this._id = parsedField.stringValue;
							break;
 						case "_delete" :
							  this._delete = parsedField.booleanValue;
							break;
 						case "_sort" :
							  this._sort = parsedField.stringValue;
							break;
 						case "_group" :
							  this._group = parsedField.stringValue;
							break;
 						case "_col" :
							  this._col = parsedField.intValue;
							break;
 						case "ref" :
							  // objectValue must be an IAbstractRef or null; any other object
							  // throws ClassCastException here, and fields earlier in the list
							  // stay applied.
							  this.ref = (com.tickaroo.apimodel.IAbstractRef) parsedField.objectValue;
							break;
 						case "_hidden" :
							  this._hidden = parsedField.booleanValue;
							break;
 						case "title" :
							  this.title = parsedField.stringValue;
							break;
 						case "subtitle" :
							  this.subtitle = parsedField.stringValue;
							break;
 						case "image" :
							  this.image = (com.tickaroo.apimodel.IImage) parsedField.objectValue;
							break;
 				// unknown field, throw exception
	
		default :
			if(failOnUnknownField){
				throw new IOException ("Unknown field " + parsedField.name + " on type Tik::ApiModel::OrganizationRow");
			}
			break;
	  }
	}
  }

  /**
   * Only name/value pairs are written, so the caller must already have opened a JSON object on jg
   * and must close it afterwards. Null strings and null objects are left out, but the primitives
   * _delete, _col and _hidden are always written; with only _type set, the output holds _type,
   * _delete, _col and _hidden.
   */
  public  void writeJsonAttributes (JsonGenerator jg, com.tickaroo.sharedmodel.javamodel.FastJsonParser fjp) throws IOException {
    if (this._type != null){
		 jg.writeStringField("_type",this._type);
    }
    if (this._id != null){
		 jg.writeStringField("_id",this._id);
    }
		jg.writeBooleanField("_delete",this._delete);
    if (this._sort != null){
		 jg.writeStringField("_sort",this._sort);
    }
    if (this._group != null){
		 jg.writeStringField("_group",this._group);
    }
		jg.writeNumberField("_col",this._col);
    if (this.ref != null){
		 // The name goes out first so that serializeObject supplies the value that follows it.
		 jg.writeFieldName("ref");
		 fjp.serializeObject(jg, this.ref);
    }
		jg.writeBooleanField("_hidden",this._hidden);
    if (this.title != null){
		 jg.writeStringField("title",this.title);
    }
    if (this.subtitle != null){
		 jg.writeStringField("subtitle",this.subtitle);
    }
    if (this.image != null){
		 jg.writeFieldName("image");
		 fjp.serializeObject(jg, this.image);
    }
  }

    // deep copy
    	public  <T extends IModel> T  deepCopy(){
			    // Strings and primitives are carried over as they are; Strings are immutable, so
			    // sharing them is harmless. ref and image are copied through their own deepCopy. A
			    // ref or image that is not an IModel is not copied, and the copy holds null there.
			    // The result is cast unchecked to whatever T the caller expects, so a mismatched T
			    // fails with ClassCastException at the caller's assignment.
			    IOrganizationRow tmp = new OrganizationRow();

				    tmp.set_type(this._type);
			
				    tmp.set_id(this._id);
			
				    tmp.set_delete(this._delete);
			
				    tmp.set_sort(this._sort);
			
				    tmp.set_group(this._group);
			
				    tmp.set_col(this._col);
			
				if(ref != null){
				if(ref instanceof IModel){
				    tmp.setRef((com.tickaroo.apimodel.IAbstractRef)((IModel)this.ref).deepCopy());
				}
			}
				
				    tmp.set_hidden(this._hidden);
			
				    tmp.setTitle(this.title);
			
				    tmp.setSubtitle(this.subtitle);
			
				if(image != null){
				if(image instanceof IModel){
				    tmp.setImage((com.tickaroo.apimodel.IImage)((IModel)this.image).deepCopy());
				}
			}
				return (T) tmp;
		}

	/**
	 * Builds a new HashMap, so key order is not kept. Null strings and objects are left out,
	 * primitives are boxed, and ref and image become nested maps from their own
	 * primitiveAttributesMap; for example {"_type": TypeName, "_delete": false, "_col": 0,
	 * "_hidden": false, "image": {...}}.
	 */
	public Map<String,Object> primitiveAttributesMap (){
	    Map<String,Object> parentMap = new HashMap<>();
    
							if(this._type != null){
			 parentMap.put("_type",this._type);
						}
    
							if(this._id != null){
			 parentMap.put("_id",this._id);
						}
    
									parentMap.put("_delete",new Boolean(this._delete));
    
							if(this._sort != null){
			 parentMap.put("_sort",this._sort);
						}
    
							if(this._group != null){
			 parentMap.put("_group",this._group);
						}
    
									parentMap.put("_col",new Integer(this._col));
    
			if(this.ref != null){
					parentMap.put("ref",this.ref.primitiveAttributesMap());
			}
    
									parentMap.put("_hidden",new Boolean(this._hidden));
    
							if(this.title != null){
			 parentMap.put("title",this.title);
						}
    
							if(this.subtitle != null){
			 parentMap.put("subtitle",this.subtitle);
						}
    
			if(this.image != null){
					parentMap.put("image",this.image.primitiveAttributesMap());
			}
    
		return parentMap;
	}

	 /**
	  * obj must be an instance of this object's runtime class, so null and unrelated types give
	  * false while a subclass instance passes. Then each of the eleven JSON fields is compared,
	  * with two nulls counting as equal and non-null values compared by their own equals.
	  */
	 @Override
   public boolean equals(Object obj) { 
       if(this == obj) return true;
      if( ! this.getClass().isInstance(obj)) { return false; }
      OrganizationRow that = (OrganizationRow) obj;

  if(this._type == null && that._type != null){ return false;};
   if(this._type != null && !this._type.equals(that._type)){ return false; };
  if(this._id == null && that._id != null){ return false;};
   if(this._id != null && !this._id.equals(that._id)){ return false; };
  if(this._delete != that._delete){ return false;};
  if(this._sort == null && that._sort != null){ return false;};
   if(this._sort != null && !this._sort.equals(that._sort)){ return false; };
  if(this._group == null && that._group != null){ return false;};
   if(this._group != null && !this._group.equals(that._group)){ return false; };
  if(this._col != that._col){ return false;};
  if(this.ref == null && that.ref != null){ return false;};
   if(this.ref != null && !this.ref.equals(that.ref)){ return false; };
  if(this._hidden != that._hidden){ return false;};
  if(this.title == null && that.title != null){ return false;};
   if(this.title != null && !this.title.equals(that.title)){ return false; };
  if(this.subtitle == null && that.subtitle != null){ return false;};
   if(this.subtitle != null && !this.subtitle.equals(that.subtitle)){ return false; };
  if(this.image == null && that.image != null){ return false;};
   if(this.image != null && !this.image.equals(that.image)){ return false; };
		return true;
   }
}
