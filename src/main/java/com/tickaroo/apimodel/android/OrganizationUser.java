/*
 * A user model that adds a permission string to the inherited _id, username, email, ext_id and
 * image. It moves all of these between parsed JSON fields, JSON output, a deep copy and a
 * plain-value map. The JSON key ext_id maps to the field extId, and every other key matches its
 * field name. Every attribute is a reference with no primitive fields, so a null attribute is
 * simply absent from the output and from the map. The constructor presets _type to TypeName, and a
 * parsed "_type" replaces it.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IOrganizationUser;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

 public class OrganizationUser extends com.tickaroo.apimodel.android.User implements com.tickaroo.sharedmodel.javamodel.IParsableModel, IOrganizationUser{

             public static final long serialVersionUID = 0L;

        	 public static final String TypeName = "Tik::ApiModel::OrganizationUser";


			// attributes
					protected String permission;
					
		


		public OrganizationUser(){

			// set default class name
			_type = TypeName;

		}

        

		// attribute getters & setters 
		public String getPermission(){
			return permission;
		}

					public void setPermission(String permission){
		this.permission = permission;
	}


				  /**
				   * Applies fields in list order, so a repeated name keeps its last value, and
				   * fields not present keep their current values. Row keys such as _delete or
				   * _sort are not among the cases, so they count as unknown: with
				   * failOnUnknownField they throw IOException, otherwise they are dropped.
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
 						case "username" :
							  this.username = parsedField.stringValue;
							break;
 						case "email" :
							  this.email = parsedField.stringValue;
							break;
 						case "ext_id" :
							  this.extId = parsedField.stringValue;
							break;
 						case "image" :
							  // objectValue must be an IImage or null; anything else throws
							  // ClassCastException here after earlier fields were already set.
							  this.image = (com.tickaroo.apimodel.IImage) parsedField.objectValue;
							break;
 						case "permission" :
							  this.permission = parsedField.stringValue;
							break;
 				// unknown field, throw exception
	
		default :
			if(failOnUnknownField){
				throw new IOException ("Unknown field " + parsedField.name + " on type Tik::ApiModel::OrganizationUser");
			}
			break;
	  }
	}
  }

  /**
   * The caller must have opened a JSON object on jg. Each of the seven fields is written only when
   * non-null, so an instance with only _type set writes a single pair. The image value comes from
   * the parser helper after its name.
   */
  public  void writeJsonAttributes (JsonGenerator jg, com.tickaroo.sharedmodel.javamodel.FastJsonParser fjp) throws IOException {
    if (this._type != null){
		 jg.writeStringField("_type",this._type);
    }
    if (this._id != null){
		 jg.writeStringField("_id",this._id);
    }
    if (this.username != null){
		 jg.writeStringField("username",this.username);
    }
    if (this.email != null){
		 jg.writeStringField("email",this.email);
    }
    if (this.extId != null){
		 jg.writeStringField("ext_id",this.extId);
    }
    if (this.image != null){
		 jg.writeFieldName("image");
		 fjp.serializeObject(jg, this.image);
    }
    if (this.permission != null){
		 jg.writeStringField("permission",this.permission);
    }
  }

    // deep copy
    	public  <T extends IModel> T  deepCopy(){
			    // Strings are shared, which is harmless because they are immutable. The image is
			    // copied through its own deepCopy only when it is an IModel, and otherwise the
			    // copy keeps null. The unchecked cast to T shifts a type mismatch to the caller's
			    // assignment.
			    IOrganizationUser tmp = new OrganizationUser();

				    tmp.set_type(this._type);
			
				    tmp.set_id(this._id);
			
				    tmp.setUsername(this.username);
			
				    tmp.setEmail(this.email);
			
				    tmp.setExtId(this.extId);
			
				if(image != null){
				if(image instanceof IModel){
				    tmp.setImage((com.tickaroo.apimodel.IImage)((IModel)this.image).deepCopy());
				}
			}
				
				    tmp.setPermission(this.permission);
			
				return (T) tmp;
		}

	/**
	 * Null fields are omitted, extId is stored under the JSON key ext_id, and image becomes a
	 * nested map; the HashMap keeps no key order.
	 */
	public Map<String,Object> primitiveAttributesMap (){
	    Map<String,Object> parentMap = new HashMap<>();
    
							if(this._type != null){
			 parentMap.put("_type",this._type);
						}
    
							if(this._id != null){
			 parentMap.put("_id",this._id);
						}
    
							if(this.username != null){
			 parentMap.put("username",this.username);
						}
    
							if(this.email != null){
			 parentMap.put("email",this.email);
						}
    
							if(this.extId != null){
			 parentMap.put("ext_id",this.extId);
						}
    
			if(this.image != null){
					parentMap.put("image",this.image.primitiveAttributesMap());
			}
    
							if(this.permission != null){
			 parentMap.put("permission",this.permission);
						}
    
		return parentMap;
	}

	 /**
	  * Compares all seven fields, with two nulls counting as equal. obj must be an instance of
	  * this runtime class, so null and other types give false.
	  */
	 @Override
   public boolean equals(Object obj) { 
       if(this == obj) return true;
      if( ! this.getClass().isInstance(obj)) { return false; }
      OrganizationUser that = (OrganizationUser) obj;

  if(this._type == null && that._type != null){ return false;};
   if(this._type != null && !this._type.equals(that._type)){ return false; };
  if(this._id == null && that._id != null){ return false;};
   if(this._id != null && !this._id.equals(that._id)){ return false; };
  if(this.username == null && that.username != null){ return false;};
   if(this.username != null && !this.username.equals(that.username)){ return false; };
  if(this.email == null && that.email != null){ return false;};
   if(this.email != null && !this.email.equals(that.email)){ return false; };
  if(this.extId == null && that.extId != null){ return false;};
   if(this.extId != null && !this.extId.equals(that.extId)){ return false; };
  if(this.image == null && that.image != null){ return false;};
   if(this.image != null && !this.image.equals(that.image)){ return false; };
  if(this.permission == null && that.permission != null){ return false;};
   if(this.permission != null && !this.permission.equals(that.permission)){ return false; };
		return true;
   }
}
