/*
 * Models an event row as a JSON-mappable object tagged "Tik::ApiModel::SimpleEventRow". It adds
 * headline, state and icon to the inherited row fields: ref, _hidden, tags, actions, appearance,
 * menu, ticker and the underscore keys. updateJsonAttributes fills the fields from a parsed list,
 * and writeJsonAttributes emits them through a Jackson generator, handing nested objects and
 * arrays to FastJsonParser. deepCopy, primitiveAttributesMap and equals each cover the same
 * sixteen keys. Single nested objects are deep-copied and turned into nested maps, while array
 * elements are shared.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractAction;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IMenu;
import com.tickaroo.apimodel.IRowTicker;
import com.tickaroo.apimodel.ISimpleEventRow;
import com.tickaroo.apimodel.ITag;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SimpleEventRow extends AbstractEventRow implements IParsableModel,ISimpleEventRow {
	

public String getIcon() {
	return this.icon;
}

public void setIcon(String value) {
	this.icon=value;
}

/**
 * Assigns fields in list order, so a later duplicate overwrites an earlier one. Object-valued keys
 * are cast from objectValue, and an object of the wrong interface throws ClassCastException. List
 * keys are copied into typed arrays, where List.toArray throws ArrayStoreException for a
 * mismatched element. Unknown keys are skipped unless fail_on_unknown is true; then an IOException
 * is raised, and the keys applied before it stay set.
 */
@Override
	public void updateJsonAttributes(List<ParsedField> fields, boolean fail_on_unknown)	throws IOException {
for(ParsedField field : fields){
	switch(field.name) {
	case "headline" : this.headline = field.stringValue; break;
	// A null objectValue casts without error and sets the field to null.
	case "state": this.state = (com.tickaroo.apimodel.IAbstractState) field.objectValue;break;
	case "icon" : this.icon = field.stringValue; break;
	case "ticker": this.ticker = (IRowTicker)field.objectValue;break;
	case "menu": this.menu = (IMenu)field.objectValue;break;
	case "appearance" : this.appearance = new String[field.listValue.size()];field.listValue.toArray(this.appearance); break;
	case "actions" : this.actions = new IAbstractAction[field.listValue.size()];field.listValue.toArray(this.actions); break;
	case "tags" : this.tags = new ITag[field.listValue.size()];field.listValue.toArray(this.tags); break;
	case "_hidden": this._hidden = field.booleanValue; break;
	case "ref": this.ref = (IAbstractRef)field.objectValue;  break;
	case "_col": this._col = field.intValue; break;
	case "_group": this._group = field.stringValue; break;
	case "_sort": this._sort = field.stringValue; break;
	case "_delete": this._delete = field.booleanValue; break;
	case "_id": this._id = field.stringValue; break;
	case "_type": this._type = field.stringValue; break;
	
	
	default:
	    if(fail_on_unknown) throw new IOException("Unknown field " + field.name + " on type Tik::ApiModel::SimpleEventRow"); 			    			
	}	 		
  }	
}
	public static final long serialVersionUID = 0;
	
	/**
	 * The constructor stores this in _type, so a new row serializes with this tag unless a parsed
	 * _type replaces it.
	 */
	public static final String TypeName = "Tik::ApiModel::SimpleEventRow";

	
	public SimpleEventRow() {
		super();			
		this._type   = TypeName;
	}
	
	/**
	 * Emits entries only, inside an object the caller has already opened. Null references are
	 * skipped, but _delete, _hidden and _col are always written. ref, menu, ticker and state go
	 * through serializeObject, and the three arrays go through serializeArray, each after its key
	 * is written. Each such call must therefore produce exactly one JSON value for the Jackson
	 * output to stay well formed.
	 */
	@Override
	public void writeJsonAttributes(JsonGenerator jgen, FastJsonParser parser)	throws IOException {
		if(this._type!=null) {
			jgen.writeStringField("_type",this._type);
		}
	 
		if(this._id!=null) {
			jgen.writeStringField("_id",this._id);
		}
	 
		jgen.writeBooleanField("_delete",this._delete);
	 
		if(this._sort!=null) {
			jgen.writeStringField("_sort",this._sort);
		}
	 
		if(this._group!=null) {
			jgen.writeStringField("_group",this._group);
		}
	 
		jgen.writeNumberField("_col",this._col);
	    
	     if(this.ref!=null) {
	    	 jgen.writeFieldName("ref");
	    	 parser.serializeObject(jgen, this.ref);
	    	
	     }
	    
		jgen.writeBooleanField("_hidden",this._hidden);
	    
	     if(this.tags!=null) {
	    	 jgen.writeFieldName("tags");
	    	 
	    	 parser.serializeArray(jgen,this.tags);
	    	
	     }
	    
	     if(this.actions!=null) {
	    	 jgen.writeFieldName("actions");
	    	 
	    	 parser.serializeArray(jgen,this.actions);
	    	
	     }
	    
	     if(this.appearance!=null) {
	    	 jgen.writeFieldName("appearance");
	    	 
	    	 parser.serializeArray(jgen,this.appearance);
	    	
	     }
	    
	     if(this.menu!=null) {
	    	 jgen.writeFieldName("menu");
	    	 parser.serializeObject(jgen,this.menu);
	    	
	     }
	    
	     if(this.ticker!=null) {
	    	 jgen.writeFieldName("ticker");
	    	 parser.serializeObject(jgen,this.ticker);
	    	
	     }
	    
		if(this.headline!=null) {
			jgen.writeStringField("headline",this.headline);
		}
	    
	     if(this.state!=null) {
	    	 jgen.writeFieldName("state");
	    	 parser.serializeObject(jgen,this.state);
	    	
	     }
	    
		if(this.icon!=null) {
			jgen.writeStringField("icon",this.icon);
		}
	 }
	
	/**
	 * Scalars are copied directly. tags, actions and appearance get fresh arrays that hold the
	 * same element objects. ref, menu, ticker and state are copied through their own deepCopy. A
	 * nested object that is not an IModel is not carried over, so that field on the copy keeps
	 * whatever the constructor gave it.
	 */
	public <T extends IModel> T deepCopy() {
 SimpleEventRow target = new SimpleEventRow();
	
	target.set_type(this._type);
	target.set_id(this._id);
	target.set_delete(this._delete);
	target.set_sort(this._sort);
	target.set_group(this._group);
	target.set_col(this._col);
	
	   
	// The result of ref's deepCopy is cast back to IAbstractRef, so a deepCopy that returned
	// another type would throw ClassCastException here.
	if(this.ref != null && this.ref instanceof IModel) {
    			   
		target.setRef((IAbstractRef)((IModel)this.ref).deepCopy());
	}
			
target.set_hidden(this._hidden);
	    
	if(this.tags!=null) {
		ITag[] arr = new ITag[this.tags.length];
		
		for(int i=0; i <this.tags.length; i++) {
			arr[i]=this.tags[i];
		}
		target.setTags(arr);	
	}
	
	        
	if(this.actions!=null) {
		IAbstractAction[] arr = new IAbstractAction[this.actions.length];
		
		for(int i=0; i <this.actions.length; i++) {
			arr[i]=this.actions[i];
		}
		target.setActions(arr);	
	}
	
	        
	if(this.appearance!=null) {
		String[] arr = new String[this.appearance.length];
		
		for(int i=0; i <this.appearance.length; i++) {
			arr[i]=this.appearance[i];
		}
		target.setAppearance(arr);	
	}
	
	        
			
     if(this.menu != null && this.menu instanceof IModel) {
    			 
  		target.setMenu((IMenu) ((IModel) this.menu).deepCopy());  
     } 
	    
     if(this.ticker != null && this.ticker instanceof IModel) {
    			 
  		target.setTicker((IRowTicker) ((IModel) this.ticker).deepCopy());  
     } 
	    
		target.setHeadline(this.headline);	
	    
			
     if(this.state != null && this.state instanceof IModel) {
    			 
  		target.setState((com.tickaroo.apimodel.IAbstractState) ((IModel) this.state).deepCopy());  
     } 
	    
		target.setIcon(this.icon);	
	    
 return ( T ) target;
			}
/**
 * Keys match the JSON output. _delete, _hidden and _col are boxed and always present. ref, menu,
 * ticker and state become their own primitiveAttributesMap results, which gives a tree of maps.
 * tags, actions and appearance become lists of the original elements and are left out when null or
 * empty.
 */
public Map<String, Object> primitiveAttributesMap() {
		Map<String, Object> result = new HashMap<String, Object>();
	
		if(this._type != null) {
			result.put("_type",this._type );
		}
		if(this._id != null) {
			result.put("_id",this._id );
		}
		result.put("_delete",new Boolean(this._delete) );
		if(this._sort != null) {
			result.put("_sort",this._sort );
		}
		if(this._group != null) {
			result.put("_group",this._group );
		}
		result.put("_col",new Integer(this._col) );
	    
	     
	      
	    	 if(this.ref != null) {
	    		result.put("ref", this.ref.primitiveAttributesMap()); 
	    	 }
	       
	    
		result.put("_hidden",new Boolean(this._hidden) );
	    
	     
	     if(this.tags != null && this.tags.length>0) {
	    	 java.util.List<ITag> list = new java.util.ArrayList<ITag>();
	    	 
		    	 for(int i = 0; i < this.tags.length; i++) {
		    		list.add(this.tags[i]); 
				 }
		    	 
		    	 result.put("tags", list);
	     }
	    
	     if(this.actions != null && this.actions.length>0) {
	    	 java.util.List<IAbstractAction> list = new java.util.ArrayList<IAbstractAction>();
	    	 
		    	 for(int i = 0; i < this.actions.length; i++) {
		    		list.add(this.actions[i]); 
				 }
		    	 
		    	 result.put("actions", list);
	     }
	    
	     if(this.appearance != null && this.appearance.length>0) {
	    	 java.util.List<String> list = new java.util.ArrayList<String>();
	    	 
		    	 for(int i = 0; i < this.appearance.length; i++) {
		    		list.add(this.appearance[i]); 
				 }
		    	 
		    	 result.put("appearance", list);
	     }
	      
	    	 if(this.menu != null) {
	    		result.put("menu", this.menu.primitiveAttributesMap()); 
	    	 }
	       
	      
	    	 if(this.ticker != null) {
	    		result.put("ticker", this.ticker.primitiveAttributesMap()); 
	    	 }
	       
		if(this.headline != null) {
			result.put("headline",this.headline );
		}
	      
	    	 if(this.state != null) {
	    		result.put("state", this.state.primitiveAttributesMap()); 
	    	 }
	       
		if(this.icon != null) {
			result.put("icon",this.icon );
		}
	    
	     
		 
	return result;
			}
	/**
	 * Returns false at the first mismatch. isInstance accepts this runtime class or a subclass and
	 * rejects null. Single references are compared with equals after a null check on this side.
	 * Arrays need equal length and pairwise equal elements, so [a,b] and [b,a] differ.
	 */
	public boolean equals(Object obj) {	 
		if(this==obj) return true;
		
		if(!this.getClass().isInstance(obj)) return false;
	 
	    SimpleEventRow other = (SimpleEventRow) obj;
	 
		
		
		if(this._type == null && other._type != null) return false;
		
		if(this._type != null && !this._type.equals(other._type)) return false;
		
		
		if(this._id == null && other._id != null) return false;
		
		if(this._id != null && !this._id.equals(other._id)) return false;
		
		
		if(this._delete != other._delete) return false;
		
		
		
		
		if(this._sort == null && other._sort != null) return false;
		
		if(this._sort != null && !this._sort.equals(other._sort)) return false;
		
		
		
		if(this._group == null && other._group != null) return false;
		
		if(this._group != null && !this._group.equals(other._group)) return false;
		
		
		if(this._col != other._col) return false;
		
		
		
		
		if(this.ref == null && other.ref != null) return false;
		
		if(this.ref != null && !this.ref.equals(other.ref)) return false;
		
		
		if(this._hidden != other._hidden) return false;
		
		
		
		
		if(this.tags == null && other.tags != null) return false;
		if(this.tags != null && other.tags == null) return false;
		
		if(this.tags != null && other.tags != null) {
			if(this.tags.length != other.tags.length) return false;
			
			for(int i=0; i < this.tags.length; i++) {
				ITag a = this.tags[i];
				ITag b = other.tags[i];
				
				if(a instanceof IModel) {
					if(!((IModel) a).equals(b)) return false;
				} else {
					if(!a.equals(b)) return false;	
				}	
			}
			
		}
		
		
		
		
		if(this.actions == null && other.actions != null) return false;
		if(this.actions != null && other.actions == null) return false;
		
		if(this.actions != null && other.actions != null) {
			if(this.actions.length != other.actions.length) return false;
			
			for(int i=0; i < this.actions.length; i++) {
				IAbstractAction a = this.actions[i];
				IAbstractAction b = other.actions[i];
				
				if(a instanceof IModel) {
					if(!((IModel) a).equals(b)) return false;
				} else {
					if(!a.equals(b)) return false;	
				}	
			}
			
		}
		
		
		
		
		if(this.appearance == null && other.appearance != null) return false;
		if(this.appearance != null && other.appearance == null) return false;
		
		if(this.appearance != null && other.appearance != null) {
			if(this.appearance.length != other.appearance.length) return false;
			
			for(int i=0; i < this.appearance.length; i++) {
				String a = this.appearance[i];
				String b = other.appearance[i];
				
				// String is final and does not implement IModel, so this branch is never taken and
				// each string is compared with String.equals.
				if((Object) a instanceof IModel) {
					if(!((IModel) (Object) a).equals(b)) return false;
				} else {
					if(!a.equals(b)) return false;	
				}	
			}
			
		}
		
		
		
		if(this.menu == null && other.menu != null) return false;
		
		if(this.menu != null && !this.menu.equals(other.menu)) return false;
		
		
		
		if(this.ticker == null && other.ticker != null) return false;
		
		if(this.ticker != null && !this.ticker.equals(other.ticker)) return false;
		
		
		
		if(this.headline == null && other.headline != null) return false;
		
		if(this.headline != null && !this.headline.equals(other.headline)) return false;
		
		
		
		if(this.state == null && other.state != null) return false;
		
		if(this.state != null && !this.state.equals(other.state)) return false;
		
		
		
		if(this.icon == null && other.icon != null) return false;
		
		if(this.icon != null && !this.icon.equals(other.icon)) return false;
		
		
	    return true;
	}
	 
 
	
	/**
	 * Fields declared in this class on top of the inherited row fields. Each is optional and is
	 * dropped from the JSON and the map when null.
	 */
	protected String headline; 
	
	
	/**
	 * Holds any IAbstractState implementation; deepCopy, equals and primitiveAttributesMap all
	 * call that object's own methods.
	 */
	protected com.tickaroo.apimodel.IAbstractState state; 
	
	
	protected String icon; 
	
	
	
	public String getHeadline() {
		return this.headline;
	}
	
	public void setHeadline(String value) {
		this.headline=value;
	}
	
	public com.tickaroo.apimodel.IAbstractState getState() {
		return this.state;
	}
	
	public void setState(com.tickaroo.apimodel.IAbstractState value) {
		this.state=value;
	}
	
}
