/*
 * Models a show action as a JSON-mappable object tagged "Tik::ApiModel::ShowAction". A parser
 * passes a list of parsed name/value pairs to updateJsonAttributes to fill the fields.
 * writeJsonAttributes emits the same keys through a Jackson generator and hands the action arrays
 * to FastJsonParser. deepCopy, primitiveAttributesMap and equals each cover the same twelve keys:
 * the inherited _type, _id, _delete, _sort, _group and _col, the failure and success action
 * arrays, and four source/target strings. The accessors at the end cover only the four strings
 * declared in this class.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractAction;
import com.tickaroo.apimodel.IShowAction;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShowAction extends AbstractAction implements IParsableModel,IShowAction {
	
	public static final long serialVersionUID = 0;
	
	/**
	 * The constructor stores this in _type, so a new instance serializes with this tag unless a
	 * parsed _type replaces it. The unknown-field error message quotes the same text.
	 */
	public static final String TypeName = "Tik::ApiModel::ShowAction";

	
	public ShowAction() {
		super();			
		this._type   = TypeName;
	}
	
	/**
	 * Applies fields in list order, so a key that appears twice keeps its last value. Keys must
	 * match the case labels exactly. Any other key is skipped unless fail_on_unknown is true; then
	 * an IOException naming the key stops the loop, and the fields applied before it stay set.
	 */
	@Override
	public void updateJsonAttributes(List<ParsedField> fields, boolean fail_on_unknown)
			throws IOException {
		for(ParsedField field : fields) {
			switch(field.name) {
			case "_type": this._type = field.stringValue; break;
			case "_id": this._id = field.stringValue; break;
			case "_delete": this._delete = field.booleanValue; break;
			case "_sort": this._sort = field.stringValue; break;
			case "_group": this._group = field.stringValue; break;
			case "_col": this._col = field.intValue; break;
			// The list is copied into a typed array of its size, and List.toArray throws
			// ArrayStoreException if an element is not an IAbstractAction. An empty list gives a
			// zero-length array, not null.
			case "failure_actions": this.failureActions = new IAbstractAction[field.listValue.size()];field.listValue.toArray(this.failureActions);break; 
			case "sucess_actions": this.sucessActions = new IAbstractAction[field.listValue.size()];field.listValue.toArray(this.sucessActions);break; 
			case "source_item_id": this.sourceItemId = field.stringValue; break;
			case "source_id": this.sourceId = field.stringValue; break;
			case "target_id": this.targetId = field.stringValue; break;
			case "target_group": this.targetGroup = field.stringValue; break;
			
			default:
			    if(fail_on_unknown) throw new IOException("Unknown field " + field.name + " on type Tik::ApiModel::ShowAction"); 			    
			}			
		}
	}
	
	/**
	 * Writes field entries only, so the caller must already have opened the JSON object and must
	 * close it afterwards. Null strings and arrays are skipped, but _delete and _col are always
	 * written because primitives cannot be null. For example, with only _type set the output holds
	 * _type, _delete and _col.
	 */
	@Override
		public void writeJsonAttributes(JsonGenerator jgen, FastJsonParser parser)
				throws IOException {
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
			        
			 // An empty array still reaches serializeArray, because only null is tested here.
			 // primitiveAttributesMap, by contrast, drops empty arrays.
			 if(this.failureActions!=null) {
				 jgen.writeFieldName("failure_actions");
				 
				 parser.serializeArray(jgen,this.failureActions);
				
			 }
			        
			 if(this.sucessActions!=null) {
				 jgen.writeFieldName("sucess_actions");
				 
				 parser.serializeArray(jgen,this.sucessActions);
				
			 }
			        
			if(this.sourceItemId!=null) {
				jgen.writeStringField("source_item_id",this.sourceItemId);
			}
		 
			if(this.sourceId!=null) {
				jgen.writeStringField("source_id",this.sourceId);
			}
		 
			if(this.targetId!=null) {
				jgen.writeStringField("target_id",this.targetId);
			}
		 
			if(this.targetGroup!=null) {
				jgen.writeStringField("target_group",this.targetGroup);
			}
		 	}
		 
/**
 * Strings and primitives are copied directly. Each action array is rebuilt as a new array that
 * holds the same action objects, so replacing a slot on the copy leaves the original alone, but
 * mutating an action affects both. The unchecked cast means a caller who binds T to an unrelated
 * type gets a ClassCastException at the call site.
 */
public <T extends IModel> T deepCopy() {
 ShowAction target = new ShowAction();
	
	target.set_type(this._type);
	target.set_id(this._id);
	target.set_delete(this._delete);
	target.set_sort(this._sort);
	target.set_group(this._group);
	target.set_col(this._col);
	
	if(this.failureActions!=null) {
		IAbstractAction[] arr = new IAbstractAction[this.failureActions.length];
		
		for(int i=0; i <this.failureActions.length; i++) {
			arr[i]=this.failureActions[i];
		}
		target.setFailureActions(arr);	
	}
	
	        
	if(this.sucessActions!=null) {
		IAbstractAction[] arr = new IAbstractAction[this.sucessActions.length];
		
		for(int i=0; i <this.sucessActions.length; i++) {
			arr[i]=this.sucessActions[i];
		}
		target.setSucessActions(arr);	
	}
	
	        
		target.setSourceItemId(this.sourceItemId);	
	    
		target.setSourceId(this.sourceId);	
	    
		target.setTargetId(this.targetId);	
	    
		target.setTargetGroup(this.targetGroup);	
	    
 return ( T ) target;
			}
/**
 * Keys match the JSON output. _delete and _col are boxed and always present, and null strings are
 * left out. Action arrays become lists of the original action objects only when non-empty, so a
 * null array and an empty array both leave the key absent.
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
	    
	     
	     if(this.failureActions != null && this.failureActions.length>0) {
	    	 java.util.List<IAbstractAction> list = new java.util.ArrayList<IAbstractAction>();
	    	 
		    	 for(int i = 0; i < this.failureActions.length; i++) {
		    		list.add(this.failureActions[i]); 
				 }
		    	
		    	 
		    	 result.put("failure_actions", list);
	     }
	    
	     if(this.sucessActions != null && this.sucessActions.length>0) {
	    	 java.util.List<IAbstractAction> list = new java.util.ArrayList<IAbstractAction>();
	    	 
		    	 for(int i = 0; i < this.sucessActions.length; i++) {
		    		list.add(this.sucessActions[i]); 
				 }
		    	
		    	 
		    	 result.put("sucess_actions", list);
	     }
	    
		if(this.sourceItemId != null) {
			result.put("source_item_id",this.sourceItemId );
		}
	    
		if(this.sourceId != null) {
			result.put("source_id",this.sourceId );
		}
	    
		if(this.targetId != null) {
			result.put("target_id",this.targetId );
		}
	    
		if(this.targetGroup != null) {
			result.put("target_group",this.targetGroup );
		}
	    
	     
		 
	return result;
			}
	/**
	 * Returns false at the first differing field. isInstance accepts this runtime class or a
	 * subclass and rejects a null obj. For each reference field, null matches only null. Arrays
	 * must have equal length and then equal elements position by position, so [a,b] and [b,a]
	 * differ.
	 */
	public boolean equals(Object obj) {	 
		if(this==obj) return true;
		
		if(!this.getClass().isInstance(obj)) return false;
	 
	    ShowAction other = (ShowAction) obj;
	 
		
		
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
		
		
		
		
		if(this.failureActions == null && other.failureActions != null) return false;
		if(this.failureActions != null && other.failureActions == null) return false;
		
		if(this.failureActions != null && other.failureActions != null) {
			if(this.failureActions.length != other.failureActions.length) return false;
			
			for(int i=0; i < this.failureActions.length; i++) {
				IAbstractAction a = this.failureActions[i];
				IAbstractAction b = other.failureActions[i];
				
				if(a instanceof IModel) {
					if(!((IModel) a).equals(b)) return false;
				} else {
					if(!a.equals(b)) return false;	
				}	
			}
			
		}
		
		
		
		
		if(this.sucessActions == null && other.sucessActions != null) return false;
		if(this.sucessActions != null && other.sucessActions == null) return false;
		
		if(this.sucessActions != null && other.sucessActions != null) {
			if(this.sucessActions.length != other.sucessActions.length) return false;
			
			for(int i=0; i < this.sucessActions.length; i++) {
				IAbstractAction a = this.sucessActions[i];
				IAbstractAction b = other.sucessActions[i];
				
				if(a instanceof IModel) {
					if(!((IModel) a).equals(b)) return false;
				} else {
					if(!a.equals(b)) return false;	
				}	
			}
			
		}
		
		
		
		if(this.sourceItemId == null && other.sourceItemId != null) return false;
		
		if(this.sourceItemId != null && !this.sourceItemId.equals(other.sourceItemId)) return false;
		
		
		
		if(this.sourceId == null && other.sourceId != null) return false;
		
		if(this.sourceId != null && !this.sourceId.equals(other.sourceId)) return false;
		
		
		
		if(this.targetId == null && other.targetId != null) return false;
		
		if(this.targetId != null && !this.targetId.equals(other.targetId)) return false;
		
		
		
		if(this.targetGroup == null && other.targetGroup != null) return false;
		
		if(this.targetGroup != null && !this.targetGroup.equals(other.targetGroup)) return false;
		
		
	    return true;
	}
	 
 
	
	/**
	 * The four identifier strings declared in this class. Each is optional and is left out of the
	 * JSON and the map when null.
	 */
	protected String sourceItemId; 
	
	
	protected String sourceId; 
	
	
	protected String targetId; 
	
	
	protected String targetGroup; 
	
	
	
	public String getSourceItemId() {
		return this.sourceItemId;
	}
	
	public void setSourceItemId(String value) {
		this.sourceItemId=value;
	}
	
	public String getSourceId() {
		return this.sourceId;
	}
	
	public void setSourceId(String value) {
		this.sourceId=value;
	}
	
	public String getTargetId() {
		return this.targetId;
	}
	
	public void setTargetId(String value) {
		this.targetId=value;
	}
	
	public String getTargetGroup() {
		return this.targetGroup;
	}
	
	public void setTargetGroup(String value) {
		this.targetGroup=value;
	}
	
	
	
}
