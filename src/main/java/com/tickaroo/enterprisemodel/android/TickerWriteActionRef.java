/*
 * Extends a ticker write reference with an array of actions and handles four values: _type,
 * local_id, is_new and actions. Parsing turns the parsed list into an array, and
 * writeJsonAttributes hands that array to the FastJsonParser serializer. primitiveAttributesMap
 * copies the elements into a list, deepCopy makes a new array with the same elements, and equals
 * compares the arrays element by element. Null strings and a null array are left out of the
 * output, but is_new is a primitive and is always present.
 */
package com.tickaroo.enterprisemodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractAction;
import com.tickaroo.apimodel.IActionable;
import com.tickaroo.apimodel.android.TickerWriteRef;
import com.tickaroo.enterprisemodel.ITickerWriteActionRef;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TickerWriteActionRef extends TickerWriteRef implements IParsableModel, ITickerWriteActionRef, IActionable {
	public static final long serialVersionUID = 0;
	public static final String TypeName = "Tik::EnterpriseModel::TickerWriteActionRef";


	/**
	 * Either null or an array whose elements are shared by reference with any copies made by
	 * deepCopy.
	 */
	protected IAbstractAction[] actions;

	public TickerWriteActionRef(){
		this._type = TypeName;
	}

	public IAbstractAction[] getActions(){
		return this.actions;
	}
	public void setActions(IAbstractAction[] actions){
		this.actions = actions ;
	}






	@Override
	public void updateJsonAttributes(List<ParsedField> parsedFields, boolean throwOnUnknownFields) throws IOException{
		for(ParsedField f : parsedFields){

			switch(f.name){
				// Each case reads the ParsedField slot matching its kind: booleanValue for is_new,
				// stringValue for the string fields and listValue for actions.
				case "is_new":
					this.isNew = f.booleanValue;
					break;
				case "_type":
					this._type = f.stringValue;
					break;
				case "local_id":
					this.localId = f.stringValue;
					break;
				case "actions":
					// toArray fills the pre-sized array and returns it. An empty list therefore
					// gives a zero-length array rather than null, and every list element must be
					// an IAbstractAction or the array store fails.
					IAbstractAction[] actions_array_local = new IAbstractAction[f.listValue.size()];
						actions =	(IAbstractAction[]) f.listValue.toArray(actions_array_local);
					break;
				default:
					if(throwOnUnknownFields){
						throw new IOException("Unknown field " + f.name + " on type " + TypeName);
					}


			}
			
		}
	}

	@Override
	@SuppressWarnings("unchecked")
	public void writeJsonAttributes(JsonGenerator generator, FastJsonParser serializer) throws IOException{

		
		if(this._type != null){
			generator.writeStringField("_type", this._type );
		}
		
		
		if(this.localId != null){
			generator.writeStringField("local_id", this.localId);
		}
		
		
			// Written even when false, since a primitive boolean has no null state to skip.
			generator.writeBooleanField("is_new", this.isNew);
		
		
		if(this.actions != null){
			generator.writeFieldName("actions");
			// An empty array is still written here, while primitiveAttributesMap drops it.
			serializer.serializeArray(generator, this.actions);
		}
		
		
	}



	@Override
	@SuppressWarnings("unchecked")
	public <T extends IModel> T  deepCopy(){
		TickerWriteActionRef copy = new TickerWriteActionRef();
		copy.set_type(this._type);
		 copy.setLocalId(this.localId);
  copy.setIsNew(this.isNew);
  // The new array holds the same element references. Replacing an entry in one array leaves the
  // other unchanged, but the action objects themselves are shared.
  IAbstractAction[] actions_holder_std = this.actions;
  if(actions_holder_std != null){
	  IAbstractAction[] copy_holder_std = new IAbstractAction[actions_holder_std.length];
	  for(int i = 0; i < actions_holder_std.length; i++){
		  copy_holder_std[i] = actions_holder_std[i];
	  }
	  copy.setActions(copy_holder_std);
  } else {
	  copy.setActions(this.actions);
  }
  
		return (T) copy;
	}

	@Override
	public Map<String, Object> primitiveAttributesMap(){

		Map<String, Object> result = new HashMap<>();
		
		if(this._type != null){
			result.put("_type", this._type);
		}
		
		if(this.localId != null){
			result.put("local_id", this.localId);
		}
		
		// is_new is always present in the map, unlike the null-checked fields.
		result.put("is_new", new Boolean(this.isNew));
        
		// Zero-length arrays are left out; for example, actions of length 0 produces no actions
		// key. Elements go into the list as the objects themselves, not as their own maps.
		if(this.actions != null && this.actions.length > 0){
			List<Object> listHolderactions = new ArrayList<>();
			for(int i = 0; i < this.actions.length; i++){
				listHolderactions.add(this.actions[i]);
			}
			result.put("actions", listHolderactions);
		}
		
		return result;

	}

	@Override
	public boolean equals(Object o){
		if(this == o) return true;
		if(!getClass().isInstance(o)) return false;

		TickerWriteActionRef that = (TickerWriteActionRef) o;

		// _type field comparison
  		String _typeThis = this._type;
 		String _typeThat = that._type;
		if(!(_typeThis == null && _typeThat == null)){
			if(_typeThis == null && _typeThat != null){
				return false;
			}
			if (_typeThis != null && !_typeThis.equals(_typeThat)) {
				return false;
			}
		}
  
// localId field comparison
  		String localIdThis = this.localId;
 		String localIdThat = that.localId;
		if(!(localIdThis == null && localIdThat == null)){
			if(localIdThis == null && localIdThat != null){
				return false;
			}
			if (localIdThis != null && !localIdThis.equals(localIdThat)) {
				return false;
			}
		}
  
// isNew field comparison
  		 boolean isNewThis = this.isNew;
 		 boolean isNewThat = that.isNew;
		if( isNewThis != isNewThat){
			return false;
		}
		
// actions field comparison

 		IAbstractAction[] actions_holder_std_this = this.actions;
		IAbstractAction[] actions_holder_std_that = that.actions;
		// Exactly one null array fails, and two null arrays pass through to the end. Otherwise the
		// lengths must match and elements are compared pairwise by position, so the same actions
		// in a different order are unequal.
		if(actions_holder_std_this == null && actions_holder_std_that != null || actions_holder_std_this != null && actions_holder_std_that == null){
			return false;
		}
		if(actions_holder_std_this != null && actions_holder_std_that != null){
			if(actions_holder_std_this.length != actions_holder_std_that.length){
				return false;
			}
			for(int i = 0; i < actions_holder_std_this.length; i++){
				IAbstractAction arrayHolder_me = actions_holder_std_this[i];
				IAbstractAction arrayHolder_that = actions_holder_std_that[i];
				if(arrayHolder_me instanceof IModel){
					if(!((IModel) arrayHolder_me).equals(arrayHolder_that)){
						return false;
					}
				} else{
					if(!arrayHolder_me.equals(arrayHolder_that)){
						return false;
					}
				}
			}
		}
		return true;
	}


}
