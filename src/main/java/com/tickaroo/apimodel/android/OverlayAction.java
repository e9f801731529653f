/*
 * An action model that carries an overlay screen on top of the inherited failure_actions and
 * sucess_actions arrays and the row-style keys _id, _delete, _sort, _group and _col. It moves
 * these between parsed JSON fields, JSON output, a copy and a plain-value map. Action lists arrive
 * as lists in ParsedField, are stored as IAbstractAction arrays and are written back through the
 * helper's serializeArray. Copying and mapping treat the arrays shallowly, sharing their elements,
 * whereas the screen is deep-copied and mapped recursively. The constructor presets _type to
 * TypeName.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IOverlayAction;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

 public class OverlayAction extends com.tickaroo.apimodel.android.AbstractAction implements com.tickaroo.sharedmodel.javamodel.IParsableModel, IOverlayAction{

             public static final long serialVersionUID = 0L;

        	 public static final String TypeName = "Tik::ApiModel::OverlayAction";


			// attributes
					protected com.tickaroo.apimodel.IOverlayScreen screen;
					
		


		public OverlayAction(){

			// set default class name
			_type = TypeName;

		}

        

		// attribute getters & setters 
		public com.tickaroo.apimodel.IOverlayScreen getScreen(){
			return screen;
		}

					public void setScreen(com.tickaroo.apimodel.IOverlayScreen screen){
		this.screen = screen;
	}


				  /**
				   * Applies fields in list order, so a repeated name keeps its last value, and
				   * names not present keep their current values. Any name outside the nine cases
				   * throws IOException when failOnUnknownField is true and is skipped otherwise.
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
 						case "failure_actions" :
							  // The array is sized from listValue and filled by toArray, so
							  // element order is kept and an empty list gives a zero-length array,
							  // not null. An element that is not an IAbstractAction throws
							  // ArrayStoreException.
							  this.failureActions = new com.tickaroo.apimodel.IAbstractAction[parsedField.listValue.size()];
							  parsedField.listValue.toArray(this.failureActions);
							break;
 						case "sucess_actions" :
							  this.sucessActions = new com.tickaroo.apimodel.IAbstractAction[parsedField.listValue.size()];
							  parsedField.listValue.toArray(this.sucessActions);
							break;
 						case "screen" :
							  // objectValue must be an IOverlayScreen or null; any other object
							  // throws ClassCastException at this step.
							  this.screen = (com.tickaroo.apimodel.IOverlayScreen) parsedField.objectValue;
							break;
 				// unknown field, throw exception
	
		default :
			if(failOnUnknownField){
				throw new IOException ("Unknown field " + parsedField.name + " on type Tik::ApiModel::OverlayAction");
			}
			break;
	  }
	}
  }

  /**
   * Writes name/value pairs into an object the caller has already opened. _delete and _col are
   * always written, while null strings, arrays and the screen are left out. A non-null but
   * zero-length array is still named and handed to serializeArray.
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
    if (this.failureActions != null){
		 jg.writeFieldName("failure_actions");
		 fjp.serializeArray(jg, this.failureActions);
    }
    if (this.sucessActions != null){
		 jg.writeFieldName("sucess_actions");
		 fjp.serializeArray(jg, this.sucessActions);
    }
    if (this.screen != null){
		 jg.writeFieldName("screen");
		 fjp.serializeObject(jg, this.screen);
    }
  }

    // deep copy
    	public  <T extends IModel> T  deepCopy(){
			    IOverlayAction tmp = new OverlayAction();

				    tmp.set_type(this._type);
			
				    tmp.set_id(this._id);
			
				    tmp.set_delete(this._delete);
			
				    tmp.set_sort(this._sort);
			
				    tmp.set_group(this._group);
			
				    tmp.set_col(this._col);
			
				// A new array of the same length receives the same element references. Replacing a
				// slot in the copy leaves this object untouched, but changing an element's state
				// is seen by both; a two-element array gives a new two-slot array pointing at the
				// same two actions.
				if(failureActions != null){
				com.tickaroo.apimodel.IAbstractAction[] arrFailureActions = new com.tickaroo.apimodel.IAbstractAction[this.failureActions.length];
				for (int iFailureActions = 0; iFailureActions < this.failureActions.length; iFailureActions++)	{
						arrFailureActions[iFailureActions] = failureActions[iFailureActions];
				}
				    tmp.setFailureActions(arrFailureActions);
			}else{
				    // Reached only when the array is null, so the copy's array stays null too.
				    tmp.setFailureActions(this.failureActions);
			}
				
				if(sucessActions != null){
				com.tickaroo.apimodel.IAbstractAction[] arrSucessActions = new com.tickaroo.apimodel.IAbstractAction[this.sucessActions.length];
				for (int iSucessActions = 0; iSucessActions < this.sucessActions.length; iSucessActions++)	{
						arrSucessActions[iSucessActions] = sucessActions[iSucessActions];
				}
				    tmp.setSucessActions(arrSucessActions);
			}else{
				    tmp.setSucessActions(this.sucessActions);
			}
				
				// The screen is copied through its own deepCopy only when it is an IModel;
				// otherwise the copy's screen stays null.
				if(screen != null){
				if(screen instanceof IModel){
				    tmp.setScreen((com.tickaroo.apimodel.IOverlayScreen)((IModel)this.screen).deepCopy());
				}
			}
				return (T) tmp;
		}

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
    
			// Only a non-empty array produces a key, so null and zero-length arrays both omit
			// "failure_actions". Elements go in as the action objects themselves, not as nested
			// maps as the screen does.
			if(this.failureActions != null){
				if(this.failureActions .length > 0){
					java.util.List<Object> listFailureActions  = new ArrayList<>();
					for (int iFailureActions  = 0; iFailureActions < this.failureActions .length; iFailureActions++)	{		
							listFailureActions.add(this.failureActions [iFailureActions]);
					}
					parentMap.put("failure_actions",listFailureActions);
				}	
			}
    
			// The same rule as for failure_actions applies: zero-length or null arrays add no
			// "sucess_actions" key, and the elements are shared.
			if(this.sucessActions != null){
				if(this.sucessActions .length > 0){
					java.util.List<Object> listSucessActions  = new ArrayList<>();
					for (int iSucessActions  = 0; iSucessActions < this.sucessActions .length; iSucessActions++)	{		
							listSucessActions.add(this.sucessActions [iSucessActions]);
					}
					parentMap.put("sucess_actions",listSucessActions);
				}	
			}
    
			if(this.screen != null){
					parentMap.put("screen",this.screen.primitiveAttributesMap());
			}
    
		return parentMap;
	}

	 /**
	  * obj must be an instance of this runtime class. Scalars and the screen are compared with two
	  * nulls counting as equal.
	  */
	 @Override
   public boolean equals(Object obj) { 
       if(this == obj) return true;
      if( ! this.getClass().isInstance(obj)) { return false; }
      OverlayAction that = (OverlayAction) obj;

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
  // The arrays must both be null or both non-null, have the same length, and match slot by slot
  // with equals, so [a, b] and [b, a] are unequal. Both branches call the element's equals; the
  // instanceof test changes only the static type used.
  if((this.failureActions == null && that.failureActions != null) || (this.failureActions != null && that.failureActions == null))  { return false; }
  if(this.failureActions != null && that.failureActions != null){
    if(this.failureActions.length != that.failureActions.length) { return false; }
    for(int iFailureActions = 0; iFailureActions < this.failureActions.length; iFailureActions++) {
    if(this.failureActions[iFailureActions] instanceof IModel){
      if( ! ((IModel) this.failureActions[iFailureActions]).equals(that.failureActions[iFailureActions])) { return false; }
    }else{
      if( ! this.failureActions[iFailureActions].equals(that.failureActions[iFailureActions])) { return false; }
    }      
   }    
  }
  if((this.sucessActions == null && that.sucessActions != null) || (this.sucessActions != null && that.sucessActions == null))  { return false; }
  if(this.sucessActions != null && that.sucessActions != null){
    if(this.sucessActions.length != that.sucessActions.length) { return false; }
    for(int iSucessActions = 0; iSucessActions < this.sucessActions.length; iSucessActions++) {
    if(this.sucessActions[iSucessActions] instanceof IModel){
      if( ! ((IModel) this.sucessActions[iSucessActions]).equals(that.sucessActions[iSucessActions])) { return false; }
    }else{
      if( ! this.sucessActions[iSucessActions].equals(that.sucessActions[iSucessActions])) { return false; }
    }      
   }    
  }
  // The screen is compared last, with two nulls counting as equal.
  if(this.screen == null && that.screen != null){ return false;};
   if(this.screen != null && !this.screen.equals(that.screen)){ return false; };
		return true;
   }
}
