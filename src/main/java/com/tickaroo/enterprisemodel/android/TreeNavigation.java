/*
 * Models a navigation that holds an array of tree navigation items, the target screen config
 * inherited through AbstractNavigation, and a _type tag. updateJsonAttributes assigns the parsed
 * object and list values, and writeJsonAttributes passes the nested object and the array to the
 * FastJsonParser serializer. primitiveAttributesMap nests the config as its own map. deepCopy
 * copies the config through its own deepCopy and copies the items array by element reference, and
 * equals checks _type, target_screen_config and items in that order.
 */
package com.tickaroo.enterprisemodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IScreenConfig;
import com.tickaroo.apimodel.android.AbstractNavigation;
import com.tickaroo.enterprisemodel.ITreeNavigation;
import com.tickaroo.enterprisemodel.ITreeNavigationItem;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TreeNavigation extends AbstractNavigation implements IParsableModel, ITreeNavigation {
	public static final long serialVersionUID = 0;
	public static final String TypeName = "Tik::EnterpriseModel::TreeNavigation";


	/**
	 * Either null or an array of item references; copies made by deepCopy get a new array pointing
	 * at the same items.
	 */
	protected ITreeNavigationItem[] items;

	public TreeNavigation(){
		this._type = TypeName;
	}

	public ITreeNavigationItem[] getItems(){
		return this.items;
	}
	public void setItems(ITreeNavigationItem[] items){
		this.items = items ;
	}






	@Override
	public void updateJsonAttributes(List<ParsedField> parsedFields, boolean throwOnUnknownFields) throws IOException{
		for(ParsedField f : parsedFields){

			switch(f.name){
				case "target_screen_config":
					// objectValue is cast to IScreenConfig, so a non-null parsed object of another
					// type fails here with a ClassCastException.
					this.targetScreenConfig = (IScreenConfig) f.objectValue;
					break;
				case "_type":
					this._type = f.stringValue;
					break;
				case "items":
					ITreeNavigationItem[] items_array_local = new ITreeNavigationItem[f.listValue.size()];
						// toArray fills and returns the pre-sized array, so an empty list yields a
						// zero-length array, not null.
						items =	(ITreeNavigationItem[]) f.listValue.toArray(items_array_local);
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
		
		
		if(this.targetScreenConfig != null){
			// The field name is written first and the serializer then writes the value. Both must
			// stay in this order inside the object the caller has opened.
			generator.writeFieldName("target_screen_config");
			serializer.serializeObject(generator, this.targetScreenConfig);
		}
		
		
		if(this.items != null){
			generator.writeFieldName("items");
			serializer.serializeArray(generator, this.items);
		}
		
		
	}



	@Override
	@SuppressWarnings("unchecked")
	public <T extends IModel> T  deepCopy(){
		TreeNavigation copy = new TreeNavigation();
		copy.set_type(this._type);
		 // When the config is an IModel, it is copied through its own deepCopy, so the copy does
		 // not share that config object with this one.
		 if (this.targetScreenConfig != null && this.targetScreenConfig instanceof IModel) {
            IScreenConfig targetScreenConfig_sub =  (IScreenConfig) ((IModel)  this.targetScreenConfig).deepCopy(); // deep copy
            copy.setTargetScreenConfig(targetScreenConfig_sub);
        }
  // Only the array is new; each item reference is shared with the original. For example, a
  // three-item array becomes a new length-3 array holding the same three objects.
  ITreeNavigationItem[] items_holder_std = this.items;
  if(items_holder_std != null){
	  ITreeNavigationItem[] copy_holder_std = new ITreeNavigationItem[items_holder_std.length];
	  for(int i = 0; i < items_holder_std.length; i++){
		  copy_holder_std[i] = items_holder_std[i];
	  }
	  copy.setItems(copy_holder_std);
  } else {
	  copy.setItems(this.items);
  }
  
		return (T) copy;
	}

	@Override
	public Map<String, Object> primitiveAttributesMap(){

		Map<String, Object> result = new HashMap<>();
		
		if(this._type != null){
			result.put("_type", this._type);
		}
		
		if(this.targetScreenConfig != null){
			// The config is nested as its own map, while the items below go into the list as the
			// objects themselves.
			result.put("target_screen_config", this.targetScreenConfig.primitiveAttributesMap());
		}
		
		// An empty items array adds no key, although writeJsonAttributes still writes it as an
		// empty array.
		if(this.items != null && this.items.length > 0){
			List<Object> listHolderitems = new ArrayList<>();
			for(int i = 0; i < this.items.length; i++){
				listHolderitems.add(this.items[i]);
			}
			result.put("items", listHolderitems);
		}
		
        
		return result;

	}

	@Override
	public boolean equals(Object o){
		if(this == o) return true;
		if(!getClass().isInstance(o)) return false;

		TreeNavigation that = (TreeNavigation) o;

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
  
// targetScreenConfig field comparison
  		IScreenConfig targetScreenConfigThis = this.targetScreenConfig;
 		IScreenConfig targetScreenConfigThat = that.targetScreenConfig;
		// targetScreenConfig is compared with its own equals. Two nulls match, and one null
		// against a value fails.
		if(!(targetScreenConfigThis == null && targetScreenConfigThat == null)){
			if(targetScreenConfigThis == null && targetScreenConfigThat != null){
				return false;
			}
			if (targetScreenConfigThis != null && !targetScreenConfigThis.equals(targetScreenConfigThat)) {
				return false;
			}
		}
  
// items field comparison

 		ITreeNavigationItem[] items_holder_std_this = this.items;
		ITreeNavigationItem[] items_holder_std_that = that.items;
		// Exactly one null array fails. Otherwise the arrays must have equal length and equal
		// items at each index, so reordered items compare unequal.
		if(items_holder_std_this == null && items_holder_std_that != null || items_holder_std_this != null && items_holder_std_that == null){
			return false;
		}
		if(items_holder_std_this != null && items_holder_std_that != null){
			if(items_holder_std_this.length != items_holder_std_that.length){
				return false;
			}
			for(int i = 0; i < items_holder_std_this.length; i++){
				ITreeNavigationItem arrayHolder_me = items_holder_std_this[i];
				ITreeNavigationItem arrayHolder_that = items_holder_std_that[i];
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
