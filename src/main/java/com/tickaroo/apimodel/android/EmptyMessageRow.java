/*
 * Holds a row that shows a message with a title and an icon, and converts it between a ParsedField
 * list, Jackson output, a copy, an attribute map and equality checks. updateJsonAttributes and
 * writeJsonAttributes use the same key names, including the inherited "ref" and "_hidden". A
 * nested ref is serialized through FastJsonParser. Inherited fields such as _id, _sort, _group,
 * _col, _delete and _hidden are accessed directly, next to the two fields declared here.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IEmptyMessageRow;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Implementation of {@link IEmptyMessageRow}
 *
 */
public class EmptyMessageRow extends AbstractRow  implements IParsableModel , IEmptyMessageRow {
	
	public static final long serialVersionUID = 0;
	public static final String TypeName = "Tik::ApiModel::EmptyMessageRow";
	
	
	/**
	 * Create a new empty {@link EmptyMessageRow} with ObjectType {@link EmptyMessageRow#TypeName}
	 */
	public EmptyMessageRow() {
		super();
		// Preset so that a new row carries its type name; a parsed "_type" field or set_type
		// replaces it.
		this._type = TypeName;
	}
	// Field: title
	/**
	 * Title of the message
	 */
	protected String title;
	/**
	 * Get the title of the message
	 */
	
	public String getTitle() {
		return title;
	}
	/**
	 * Set the title of the message
	 */
	public void setTitle(String title) {
		this.title = title;
	}
	// Field: icon
	/**
	 * Icon name of the message
	 */
	protected String icon;
	/**
	 * Get the icon name of the message
	 */
	
	public String getIcon() {
		return icon;
	}
	/**
	 * Set the icon name of the message
	 */
	public void setIcon(String icon) {
		this.icon = icon;
	}
	
	/**
     * Fill/update all attributes of this object from the parsed field list
     * @param fieldList The parsed fields
     * @param failOnUnknownField Whether an unknown field throws or is ignored
     * @throws IOException if an unknown field is found and failOnUnknownField is set
     */
    
    public void updateJsonAttributes(java.util.List<ParsedField> fieldList , boolean failOnUnknownField) throws IOException {
        // Later duplicate names overwrite earlier ones, and fields absent from the list keep their
        // current values.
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
                case "ref" :
                // Cast without a check, so a parsed object that is not an IAbstractRef throws
                // ClassCastException here.
                this.ref=(IAbstractRef) pf.objectValue;
            	break;

                case "_hidden" : 
                		this._hidden=pf.booleanValue;
                	 break;
                case "title" : 
                		this.title=pf.stringValue;
                	 break;
                case "icon" : 
                		this.icon=pf.stringValue;
                	 break;

                default:
                    // Unknown names are ignored unless failOnUnknownField is set. In that case
                    // fields earlier in the list stay applied, and the exception names the field
                    // and Tik::ApiModel::EmptyMessageRow.
                    if(failOnUnknownField){
                        throw new IOException("Unknown field "+pf.name+" on type "+TypeName);
                    }   
            }
        }
    }

   
    /**
     * Emits attributes into an object the caller opened. Null strings and a null ref are skipped,
     * while _delete, _col and _hidden always appear, for example false, 0 and false for a new row.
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

        // The ref is written by the parser as a nested value, not flattened into this row's
        // fields.
        if (this.ref!=null) {
            jgen.writeFieldName("ref");
            parser.serializeObject(jgen,this.ref);
        }
         
        jgen.writeBooleanField("_hidden",this._hidden);
        		 
        if (this.title!=null) {
            jgen.writeStringField("title",this.title);
        }
         	 
        if (this.icon!=null) {
            jgen.writeStringField("icon",this.icon);
        }
         

    }
    /**
     * Does a deep copy.
     * 
     */
    
    public <T extends IModel>T deepCopy() {
        // Strings and primitives are copied by value, and ref is deep-copied only when it
        // implements IModel; otherwise the copy's ref stays null.
        EmptyMessageRow newObject = new EmptyMessageRow();

         

        newObject.set_type(this._type); 

        newObject.set_id(this._id); 

        
         
        newObject.set_delete(this._delete); 

        
         
        newObject.set_sort(this._sort); 

         
        newObject.set_group(this._group); 

        
         
        newObject.set_col(this._col); 

        
        if (this.ref!=null && (this.ref instanceof IModel)) {
            newObject.setRef((IAbstractRef) ((IModel)this.ref).deepCopy());
        }
        

         
        newObject.set_hidden(this._hidden); 

        
         
        newObject.setTitle(this.title); 

        
         
        newObject.setIcon(this.icon); 

        
        // Unchecked cast: the caller's T must be a supertype of EmptyMessageRow, or the call site
        // throws ClassCastException.
        return (T) newObject;
    }

    /**
     * Get a map representation of the set attributes
     *
     */
    
    public Map<String,Object> primitiveAttributesMap() {

        // Returns a new map with the JSON key names. The ref becomes its own nested attribute map,
        // and the boxed _delete, _col and _hidden are always present.
        Map<String,Object> map = new HashMap<>();

        if (_type!=null) {
            map.put("_type", this._type);
        }
         
        if (_id!=null) {
            map.put("_id", this._id);
        }
         

         
        map.put("_delete", new Boolean(this._delete));
         
        if (_sort!=null) {
            map.put("_sort", this._sort);
        }

         
        if (_group!=null) {
            map.put("_group", this._group);
        }

         
        map.put("_col", new Integer(this._col));
         

        if (this.ref!=null) {
            map.put("ref",this.ref.primitiveAttributesMap());
        }
        

         
        map.put("_hidden", new Boolean(this._hidden));
         

        if (this.title!=null) {
            map.put("title", this.title);
        }
         

        if (this.icon!=null) {
            map.put("icon", this.icon);
        }
        

        return map;
    }
    
     @Override
    public boolean equals(Object obj) 
    {
        if (this == obj) return true;
        // isInstance rejects a null argument and accepts this class or a subclass. Each string
        // field then counts as equal to null only when both sides are null.
        if (!getClass().isInstance(obj)) return false;

        EmptyMessageRow otherObject = (EmptyMessageRow) obj;

         

        String _typeA = this._type;
        String _typeB = otherObject._type;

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

     
         

        IAbstractRef refA = this.ref;
        IAbstractRef refB = otherObject.ref;

        if (refA==null && refB!=null) return false;
        // ref is compared with its own equals, so the nested depth depends on the ref type.
        if (refA!=null && (!refA.equals(refB))) return false;  

         

        boolean _hiddenA = this._hidden;
        boolean _hiddenB = otherObject._hidden; 

        if (_hiddenA!=_hiddenB) return false;

     
         

        String titleA = this.title;
        String titleB = otherObject.title;

        if (titleA==null && titleB!=null) return false;
        if (titleA!=null && (!titleA.equals(titleB))) return false;

        
         

        String iconA = this.icon;
        String iconB = otherObject.icon;

        if (iconA==null && iconB!=null) return false;
        if (iconA!=null && (!iconA.equals(iconB))) return false;

        
        // Reached only when every compared field matched.
        return true;  
    }
    

}
