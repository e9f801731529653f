/*
 * A reference model whose only state is _type, which the constructor presets to TypeName. It
 * parses, writes, copies, maps and compares that one field, so two instances differ only when
 * their _type values differ.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IOrganizationSelectRef;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

 public class OrganizationSelectRef extends com.tickaroo.apimodel.android.AbstractRef implements com.tickaroo.sharedmodel.javamodel.IParsableModel, IOrganizationSelectRef{

             public static final long serialVersionUID = 0L;

        	 public static final String TypeName = "Tik::ApiModel::OrganizationSelectRef";


		public OrganizationSelectRef(){

			// set default class name
			_type = TypeName;

		}

        

				  /**
				   * Only "_type" is accepted. Any other name throws IOException when
				   * failOnUnknownField is true and is ignored otherwise, so input with extra
				   * fields still yields an object that carries nothing but _type.
				   */
				  @SuppressWarnings("unchecked")
  public  void updateJsonAttributes (List<ParsedField> fields, boolean failOnUnknownField) throws IOException {
	for (ParsedField parsedField : fields) {
	  switch (parsedField.name) {
 						case "_type" :
							  this._type = parsedField.stringValue;
							break;
 				// unknown field, throw exception
	
		default :
			if(failOnUnknownField){
				throw new IOException ("Unknown field " + parsedField.name + " on type Tik::ApiModel::OrganizationSelectRef");
			}
			break;
	  }
	}
  }

  /**
   * The caller must have opened a JSON object; when _type is null nothing is written and the
   * object stays empty.
   */
  public  void writeJsonAttributes (JsonGenerator jg, com.tickaroo.sharedmodel.javamodel.FastJsonParser fjp) throws IOException {
    if (this._type != null){
		 jg.writeStringField("_type",this._type);
    }
  }

    // deep copy
    	public  <T extends IModel> T  deepCopy(){
			    // The copy starts with TypeName from its constructor and is then given this _type,
			    // so a null _type here leaves the copy with a null _type as well.
			    IOrganizationSelectRef tmp = new OrganizationSelectRef();

				    tmp.set_type(this._type);
			
				return (T) tmp;
		}

	/**
	 * Returns an empty map when _type is null, and a one-entry map otherwise.
	 */
	public Map<String,Object> primitiveAttributesMap (){
	    Map<String,Object> parentMap = new HashMap<>();
    
							if(this._type != null){
			 parentMap.put("_type",this._type);
						}
    
		return parentMap;
	}

	 /**
	  * Equal only when obj is an instance of this runtime class and both _type values match, with
	  * two nulls counting as a match.
	  */
	 @Override
   public boolean equals(Object obj) { 
       if(this == obj) return true;
      if( ! this.getClass().isInstance(obj)) { return false; }
      OrganizationSelectRef that = (OrganizationSelectRef) obj;

  if(this._type == null && that._type != null){ return false;};
   if(this._type != null && !this._type.equals(that._type)){ return false; };
		return true;
   }
}
