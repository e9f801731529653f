/*
 * Holds an action that carries a target group and a row item, and moves its data between parsed
 * JSON fields, a Jackson generator, a copy, a plain attribute map and equality checks.
 * updateJsonAttributes fills fields from a ParsedField list, and writeJsonAttributes writes them
 * back under the same key names. Nested rows and action arrays are handed to FastJsonParser for
 * serialization rather than written field by field here. The inherited fields _id, _delete, _sort,
 * _type, _group, _col, failureActions and sucessActions are read and written directly, alongside
 * the two fields declared in this class.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractAction;
import com.tickaroo.apimodel.IAbstractRow;
import com.tickaroo.apimodel.IEmptyMessageAction;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Implementation of {@link IEmptyMessageAction}
 *
 */
public class EmptyMessageAction extends AbstractAction  implements IParsableModel , IEmptyMessageAction {
	
	public static final long serialVersionUID = 0;
	/**
	 * Written into _type by the constructor and repeated in the unknown-field error message of
	 * updateJsonAttributes.
	 */
	public static final String TypeName = "Tik::ApiModel::EmptyMessageAction";
	
	
	/**
	 * Create a new empty {@link EmptyMessageAction} with ObjectType {@link EmptyMessageAction#TypeName}
	 */
	public EmptyMessageAction() {
		super();
		// Preset so that a freshly built action serializes with its type name; a parsed "_type"
		// field, deepCopy or set_type can still overwrite it.
		this._type = TypeName;
	}
	// Field: targetGroup
	/**
	 * Target group of this action
	 */
	protected String targetGroup;
	/**
	 * Get the target group of this action
	 */
	
	public String getTargetGroup() {
		return targetGroup;
	}
	/**
	 * Set the target group of this action
	 */
	public void setTargetGroup(String targetGroup) {
		this.targetGroup = targetGroup;
	}
	// Field: item
	/**
	 * Row item of this action
	 */
	protected IAbstractRow item;
	/**
	 * Get the row item of this action
	 */
	
	public IAbstractRow getItem() {
		return item;
	}
	/**
	 * Set the row item of this action
	 */
	public void setItem(IAbstractRow item) {
		this.item = item;
	}
	
	/**
     * Fill/update all attributes of this object from the parsed field list
     * @param fieldList The parsed fields
     * @param failOnUnknownField Whether an unknown field throws or is ignored
     * @throws IOException if an unknown field is found and failOnUnknownField is set
     */
    
    public void updateJsonAttributes(java.util.List<ParsedField> fieldList , boolean failOnUnknownField) throws IOException {
        // Fields are applied in list order, so a name that appears twice ends with its last value,
        // and any field absent from the list keeps its current value instead of being reset.
        for (ParsedField pf : fieldList) {
            switch (pf.name) {
                case "_id" : 
                		this._id=pf.stringValue;
                	 break;
                case "_delete" : 
                		this._delete=pf.booleanValue;
                	 break;
                case "_sort" : 
                		this._sort=pf.stringValue;
                	 break;
                case "_type" : 
                		this._type=pf.stringValue;
                	 break;
                case "_group" : 
                		this._group=pf.stringValue;
                	 break;
                case "_col" : 
                		this._col=pf.intValue;
                	 break;
                case "failure_actions" :
                		// The array is sized to the list so that toArray fills it in place: a list
                		// of three actions gives a new array of length three, replacing any
                		// earlier array.
                		this.failureActions = new IAbstractAction[pf.listValue.size()];
                		pf.listValue.toArray(this.failureActions);
                	break;
                case "sucess_actions" :
                		this.sucessActions = new IAbstractAction[pf.listValue.size()];
                		pf.listValue.toArray(this.sucessActions);
                	break;
                case "target_group" : 
                		this.targetGroup=pf.stringValue;
                	 break;
                case "item" :
                // The parsed object is cast without a type check, so a value that is not an
                // IAbstractRow throws ClassCastException here.
                this.item=(IAbstractRow) pf.objectValue;
            	break;

                default:
                    // With failOnUnknownField false, an unknown name such as "foo" is skipped.
                    // With true, parsing stops with "Unknown field foo on type
                    // Tik::ApiModel::EmptyMessageAction", and fields earlier in the list stay
                    // applied.
                    if(failOnUnknownField){
                        throw new IOException("Unknown field "+pf.name+" on type "+TypeName);
                    }   
            }
        }
    }

   
    /**
     * Writes only name/value pairs into a JSON object the caller has already opened. Each
     * reference field is left out when null, while _delete and _col are primitives and are always
     * written, for example false and 0 on a new action.
     */
    public void writeJsonAttributes(JsonGenerator jgen,FastJsonParser parser) throws IOException {	 
        
        if (this._type!=null) {
            jgen.writeStringField("_type",this._type);
        }
        		 
        if (this._id!=null) {
            jgen.writeStringField("_id",this._id);
        }
        
         
        jgen.writeBooleanField("_delete",this._delete);
        		 
        if (this._sort!=null) {
            jgen.writeStringField("_sort",this._sort);
        }
         	 
        if (this._group!=null) {
            jgen.writeStringField("_group",this._group);
        }
        
         
        jgen.writeNumberField("_col",this._col); 
        
        // A non-null array is written even when it is empty, unlike primitiveAttributesMap, which
        // drops empty arrays.
        if (this.failureActions!=null) {

                
                jgen.writeFieldName("failure_actions");
                parser.serializeArray(jgen,this.failureActions);
             
        }
        
        if (this.sucessActions!=null) {

                
                jgen.writeFieldName("sucess_actions");
                parser.serializeArray(jgen,this.sucessActions);
             
        }

         
        if (this.targetGroup!=null) {
            jgen.writeStringField("target_group",this.targetGroup);
        }
           

        // The row goes through the parser as a nested value, so its own attributes are written by
        // its own serialization.
        if (this.item!=null) {
            jgen.writeFieldName("item");
            parser.serializeObject(jgen,this.item);
        }
         

    }
    /**
     * Does a deep copy.
     * 
     */
    
    public <T extends IModel>T deepCopy() {
        // Copies the scalar fields, gives each action array a new array, and deep-copies the item
        // only when it implements IModel; otherwise the copy's item stays null.
        EmptyMessageAction newObject = new EmptyMessageAction();

         

        newObject.set_type(this._type); 

        newObject.set_id(this._id); 

        
         
        newObject.set_delete(this._delete); 

        
         
        newObject.set_sort(this._sort); 

         
        newObject.set_group(this._group); 

        
         
        newObject.set_col(this._col); 

        
        // The new array holds the same action objects as the source, so changing an action shows
        // in both copies, while replacing a slot in one array does not affect the other.
        if (this.failureActions!=null) {
            IAbstractAction[] newArray = new IAbstractAction[this.failureActions.length];

            for (int i=0;i<this.failureActions.length;i++) {
                newArray[i]=this.failureActions[i];
            }

            
            newObject.setFailureActions(newArray);
        } else {
            newObject.setFailureActions( this.failureActions); 
        }

        
        if (this.sucessActions!=null) {
            IAbstractAction[] newArray = new IAbstractAction[this.sucessActions.length];

            for (int i=0;i<this.sucessActions.length;i++) {
                newArray[i]=this.sucessActions[i];
            }

            
            newObject.setSucessActions(newArray);
        } else {
            newObject.setSucessActions( this.sucessActions); 
        }

        
         
        newObject.setTargetGroup(this.targetGroup); 

        
        if (this.item!=null && (this.item instanceof IModel)) {
            newObject.setItem((IAbstractRow) ((IModel)this.item).deepCopy());
        }
        

        // Unchecked cast: the caller's T must be a supertype of EmptyMessageAction, or a
        // ClassCastException follows at the call site.
        return (T) newObject;
    }

    /**
     * Get a map representation of the set attributes
     *
     */
    
    public Map<String,Object> primitiveAttributesMap() {

        // Builds a fresh map on every call, keyed with the same names as the JSON output and
        // leaving out null reference fields.
        Map<String,Object> map = new HashMap<>();

        if (_type!=null) {
            map.put("_type", this._type);
        }
         
        if (_id!=null) {
            map.put("_id", this._id);
        }
         

         
        // The boolean and int fields are boxed and always present, so a new action's map has
        // "_delete" false and "_col" 0.
        map.put("_delete", new Boolean(this._delete));
         
        if (_sort!=null) {
            map.put("_sort", this._sort);
        }

         
        if (_group!=null) {
            map.put("_group", this._group);
        }

         
        map.put("_col", new Integer(this._col));
         

        // An empty action array is left out, so an array of length 0 and a null array give the
        // same map.
        if (this.failureActions!=null && this.failureActions.length>0) {
            java.util.List<IAbstractAction> list = new ArrayList<IAbstractAction>();
            for (int i=0;i<this.failureActions.length;i++) {

                list.add(this.failureActions[i]);

            }
            map.put("failure_actions",list);
        }

        if (this.sucessActions!=null && this.sucessActions.length>0) {
            java.util.List<IAbstractAction> list = new ArrayList<IAbstractAction>();
            for (int i=0;i<this.sucessActions.length;i++) {

                list.add(this.sucessActions[i]);

            }
            map.put("sucess_actions",list);
        }

        if (this.targetGroup!=null) {
            map.put("target_group", this.targetGroup);
        }

        // The item is nested as its own attribute map, while the actions above are stored as the
        // action objects themselves.
        if (this.item!=null) {
            map.put("item",this.item.primitiveAttributesMap());
        }
         

        return map;
    }
    
     @Override
    public boolean equals(Object obj) 
    {
        // Compares the fields one after another and returns false at the first difference.
        if (this == obj) return true;
        // isInstance rejects null and accepts any object whose class is this class or a subclass
        // of it.
        if (!getClass().isInstance(obj)) return false;

        EmptyMessageAction otherObject = (EmptyMessageAction) obj;

         

        String _typeA = this._type;
        String _typeB = otherObject._type;

        // Two null strings count as equal, and a null on only one side fails either here or in the
        // equals call on the next line.
        if (_typeA==null && _typeB!=null) return false;
        if (_typeA!=null && (!_typeA.equals(_typeB))) return false;

        
         
        String _idA = this._id;
        String _idB = otherObject._id;

        if (_idA==null && _idB!=null) return false;
        if (_idA!=null && (!_idA.equals(_idB))) return false;

         

        boolean _deleteA = this._delete;
        boolean _deleteB = otherObject._delete; 

        if (_deleteA!=_deleteB) return false;

     
         

        String _sortA = this._sort;
        String _sortB = otherObject._sort;

        if (_sortA==null && _sortB!=null) return false;
        if (_sortA!=null && (!_sortA.equals(_sortB))) return false;

        
         

        String _groupA = this._group;
        String _groupB = otherObject._group;

        if (_groupA==null && _groupB!=null) return false;
        if (_groupA!=null && (!_groupA.equals(_groupB))) return false;

        
         

        int _colA = this._col;
        int _colB = otherObject._col; 

        if (_colA!=_colB) return false;

     
         
        // Arrays match only when both are null, or when they have the same length and pairwise
        // equal elements in the same order; a null array and an empty array differ.
        IAbstractAction[] failureActionsA = this.failureActions;
        IAbstractAction[] failureActionsB = otherObject.failureActions;

        if (failureActionsA==null && failureActionsB!=null) return false;
        if (failureActionsA!=null && failureActionsB==null) return false;

        if (failureActionsA!=null) {
          if (failureActionsA.length!=failureActionsB.length) return false;
          for (int i=0;i<failureActionsA.length;i++) {

          IAbstractAction failureActionsAI = failureActionsA[i];
          IAbstractAction failureActionsBI = failureActionsB[i];

            if (failureActionsAI instanceof IModel) {
                if (!((IModel)failureActionsAI).equals(failureActionsBI)) {
                    return false;
                }
            } else if (!failureActionsAI.equals(failureActionsBI)) {
                return false;
            }
          }
     
        }
         
        IAbstractAction[] sucessActionsA = this.sucessActions;
        IAbstractAction[] sucessActionsB = otherObject.sucessActions;

        if (sucessActionsA==null && sucessActionsB!=null) return false;
        if (sucessActionsA!=null && sucessActionsB==null) return false;

        if (sucessActionsA!=null) {
          if (sucessActionsA.length!=sucessActionsB.length) return false;
          for (int i=0;i<sucessActionsA.length;i++) {

          IAbstractAction sucessActionsAI = sucessActionsA[i];
          IAbstractAction sucessActionsBI = sucessActionsB[i];

            if (sucessActionsAI instanceof IModel) {
                if (!((IModel)sucessActionsAI).equals(sucessActionsBI)) {
                    return false;
                }
            } else if (!sucessActionsAI.equals(sucessActionsBI)) {
                return false;
            }
          }
     
        }
         

        String targetGroupA = this.targetGroup;
        String targetGroupB = otherObject.targetGroup;
        if (targetGroupA==null && targetGroupB!=null) return false;
        if (targetGroupA!=null && (!targetGroupA.equals(targetGroupB))) return false;

         

        IAbstractRow itemA = this.item;
        IAbstractRow itemB = otherObject.item;

        // The item is compared with its own equals, so how deep the comparison goes depends on the
        // row type.
        if (itemA==null && itemB!=null) return false;
        if (itemA!=null && (!itemA.equals(itemB))) return false;  
        // Reached only when every compared field matched.
        return true;  
    }
    

}
