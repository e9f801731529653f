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

/**
 * Parsable model for an action whose JSON type tag is TypeName. The wire keys used in parsing,
 * writing and the attribute map must stay identical, or a written object will not parse back the
 * same.
 */
public class ShowAction extends AbstractAction implements IParsableModel,IShowAction {
	
	public static final long serialVersionUID = 0;
	
	public static final String TypeName = "Tik::ApiModel::ShowAction";

	
	/**
	 * New instances carry TypeName as their type tag so they serialize with it. A parsed "_type"
	 * field may still overwrite it.
	 */
	public ShowAction() {
		super();			
		this._type   = TypeName;
	}
	
	/**
	 * Fields are matched by key, so their order in the input does not matter. A repeated key
	 * overwrites the earlier value.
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
			// The list is copied into a new array of the same size, keeping list order. An empty
			// list gives a zero-length array rather than null, so it is written back out as an
			// empty JSON array.
			case "failure_actions": this.failureActions = new IAbstractAction[field.listValue.size()];field.listValue.toArray(this.failureActions);break; 
			// This key is spelled "sucess_actions" here, in writeJsonAttributes and in
			// primitiveAttributesMap. Changing one spelling without the others breaks the round
			// trip.
			case "sucess_actions": this.sucessActions = new IAbstractAction[field.listValue.size()];field.listValue.toArray(this.sucessActions);break; 
			case "source_item_id": this.sourceItemId = field.stringValue; break;
			case "source_id": this.sourceId = field.stringValue; break;
			case "target_id": this.targetId = field.stringValue; break;
			case "target_group": this.targetGroup = field.stringValue; break;
			
			// Unknown keys are skipped quietly unless fail_on_unknown is set. That lets payloads
			// with extra fields still be read.
			default:
			    if(fail_on_unknown) throw new IOException("Unknown field " + field.name + " on type Tik::ApiModel::ShowAction"); 			    
			}			
		}
	}
	
	/**
	 * String and array fields are written only when non-null, so null and absent look the same to
	 * a reader.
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
		 
			// _delete and _col are primitives and are always written. An unset object therefore
			// still emits false and 0.
			jgen.writeBooleanField("_delete",this._delete);
		 
			if(this._sort!=null) {
				jgen.writeStringField("_sort",this._sort);
			}
		 
			if(this._group!=null) {
				jgen.writeStringField("_group",this._group);
			}
		 
			jgen.writeNumberField("_col",this._col);
			        
			 // A null array is omitted, but an empty array is written as [].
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
 * Scalar fields are copied as values; String fields share the immutable instance.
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
 * Builds a flat map of the attributes. Null fields are left out entirely rather than stored as
 * null values.
 */
public Map<String, Object> primitiveAttributesMap() {
		Map<String, Object> result = new HashMap<String, Object>();
	
		if(this._type != null) {
			result.put("_type",this._type );
		}
		if(this._id != null) {
			result.put("_id",this._id );
		}
		// Primitives are boxed so they can go into the map; they are always present.
		result.put("_delete",new Boolean(this._delete) );
		if(this._sort != null) {
			result.put("_sort",this._sort );
		}
		if(this._group != null) {
			result.put("_group",this._group );
		}
		result.put("_col",new Integer(this._col) );
	    
	     
	     // Unlike JSON output, an empty array is left out here as well as a null one, so the map
	     // cannot tell empty from absent. Elements are the action objects themselves, not nested
	     // maps.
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
	 * Field-by-field comparison in the same order as the fields are declared.
	 */
	public boolean equals(Object obj) {	 
		if(this==obj) return true;
		
		// Also rejects a null obj. Any instance of this object's class or of a subclass passes.
		if(!this.getClass().isInstance(obj)) return false;
	 
	    ShowAction other = (ShowAction) obj;
	 
		
		String tmp1 = this._type;
		String tmp2 = other._type;
		
		// Two null values count as equal; a null on only one side does not.
		if(tmp1 == null && tmp2 != null) return false;
		
		if(tmp1 != null && !tmp1.equals(tmp2)) return false;
		
		String tmp3 = this._id;
		String tmp4 = other._id;
		
		if(tmp3 == null && tmp4 != null) return false;
		
		if(tmp3 != null && !tmp3.equals(tmp4)) return false;
		
		
		if(this._delete != other._delete) return false;
		
		
		
		String tmp5 = this._sort;
		String tmp6 = other._sort;
		
		if(tmp5 == null && tmp6 != null) return false;
		
		if(tmp5 != null && !tmp5.equals(tmp6)) return false;
		
		
		String tmp7 = this._group;
		String tmp8 = other._group;
		
		if(tmp7 == null && tmp8 != null) return false;
		
		if(tmp7 != null && !tmp7.equals(tmp8)) return false;
		
		
		if(this._col != other._col) return false;
		
		
		
		IAbstractAction[] arr1 = this.failureActions;
		IAbstractAction[] arr2 = other.failureActions;
		
		// Null and empty arrays differ: null matches only null, and an empty array matches only
		// another empty array.
		if(arr1 == null && arr2 != null) return false;
		if(arr1 != null && arr2 == null) return false;
		
		if(arr1 != null && arr2 != null) {
			// Arrays must match in length and then element by element in order.
			if(arr1.length != arr2.length) return false;
			
			for(int i=0; i < arr1.length; i++) {
				IAbstractAction a = arr1[i];
				IAbstractAction b = arr2[i];
				
				if(a instanceof IModel) {
					if(!((IModel) a).equals(b)) return false;
				} else {
					if(!a.equals(b)) return false;	
				}	
			}
			
		}
		
		
		
		IAbstractAction[] arr3 = this.sucessActions;
		IAbstractAction[] arr4 = other.sucessActions;
		
		if(arr3 == null && arr4 != null) return false;
		if(arr3 != null && arr4 == null) return false;
		
		if(arr3 != null && arr4 != null) {
			if(arr3.length != arr4.length) return false;
			
			for(int i=0; i < arr3.length; i++) {
				IAbstractAction a = arr3[i];
				IAbstractAction b = arr4[i];
				
				if(a instanceof IModel) {
					if(!((IModel) a).equals(b)) return false;
				} else {
					if(!a.equals(b)) return false;	
				}	
			}
			
		}
		
		
		String tmp9 = this.sourceItemId;
		String tmp10 = other.sourceItemId;
		
		if(tmp9 == null && tmp10 != null) return false;
		
		if(tmp9 != null && !tmp9.equals(tmp10)) return false;
		
		
		String tmp11 = this.sourceId;
		String tmp12 = other.sourceId;
		
		if(tmp11 == null && tmp12 != null) return false;
		
		if(tmp11 != null && !tmp11.equals(tmp12)) return false;
		
		
		String tmp13 = this.targetId;
		String tmp14 = other.targetId;
		
		if(tmp13 == null && tmp14 != null) return false;
		
		if(tmp13 != null && !tmp13.equals(tmp14)) return false;
		
		
		String tmp15 = this.targetGroup;
		String tmp16 = other.targetGroup;
		
		if(tmp15 == null && tmp16 != null) return false;
		
		if(tmp15 != null && !tmp15.equals(tmp16)) return false;
		
		
	    return true;
	}
	 
 
	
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
