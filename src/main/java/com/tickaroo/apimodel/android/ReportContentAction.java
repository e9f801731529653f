/*
 * Holds two reference strings, reftype and refid, together with the inherited action fields
 * (_delete, _sort, _group, _col) and two arrays of nested actions. Parsed JSON reaches it as
 * ParsedField entries in updateJsonAttributes. writeJsonAttributes emits the same keys through a
 * Jackson generator and passes the two arrays to the parser's serializeArray. deepCopy,
 * primitiveAttributesMap and equals walk the same fields in the same order. The arrays get special
 * handling in each: a new array with shared elements on copy, element-wise comparison on equals,
 * and omission when empty in the map.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractAction;
import com.tickaroo.apimodel.IReportContentAction;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Every field except reftype and refid is inherited from AbstractAction, including the
 * failureActions and sucessActions arrays handled below.
 */
public class ReportContentAction extends AbstractAction implements IParsableModel, IReportContentAction
{
    public static final long serialVersionUID = 0L; 

    /**
     * The constructor writes this into _type, and the unknown-field error message quotes it. A
     * parsed _type can replace it before output.
     */
    public static final String TypeName = "Tik::ApiModel::ReportContentAction";
    
    
    /**
     * Both strings default to null, and in that state they are left out of JSON and of the
     * primitive map.
     */
    protected String reftype;
    protected String refid;
    
    public ReportContentAction()
    {
        super();
        // Runs after super(), so this value replaces any _type the parent constructor assigned.
        _type = TypeName;
    }

    
    
    /**
     * Return the reftype of this ReportContentAction
     * @return reftype 
    */
    @Override
    public String getReftype()
    {
        return reftype;
    }
    
    /**
    * Set the reftype of this ReportContentAction
    * 
    * @param reftype
    */
    @Override
    public void setReftype(String reftype)
    {
        this.reftype = reftype;
    }
    
    
    
    /**
     * Return the refid of this ReportContentAction
     * @return refid 
    */
    @Override
    public String getRefid()
    {
        return refid;
    }
    
    /**
    * Set the refid of this ReportContentAction
    * 
    * @param refid
    */
    @Override
    public void setRefid(String refid)
    {
        this.refid = refid;
    }
    
    
    

    /**
     * Update fields from a parsed json. Use FastJsonParser to parse the json stream.
     * @param fields The parsed fields to apply to this object.
     * @param failOnUnknown If true an IOException is thrown for unknown field names
     * @throws IOException
     */
    @Override
    public void updateJsonAttributes(List<ParsedField> fields,boolean failOnUnknown) throws IOException
    {
        // Fields are applied in list order, so a repeated name ends with its last value. Names
        // missing from the list keep their current values.
        for(ParsedField field : fields)
        {
            switch(field.name)
            {
                case "_type":
                    _type = field.stringValue;
                break;
                case "_id":
                    _id = field.stringValue;
                break;
                case "_delete":
                    // _delete and _col are primitives, filled by unboxing the parsed Boolean and
                    // Integer.
                    _delete = (Boolean)field.booleanValue;
                break;
                case "_sort":
                    _sort = field.stringValue;
                break;
                case "_group":
                    _group = field.stringValue;
                break;
                case "_col":
                    _col = (Integer)field.intValue;
                break;
                case "failure_actions":
                    // The array is sized to the list first, so toArray fills it in place. An
                    // element that is not an IAbstractAction makes toArray throw
                    // ArrayStoreException. An empty list gives a zero-length array, which behaves
                    // differently from null in the methods below.
                    failureActions = new IAbstractAction[field.listValue.size()];
                    field.listValue.toArray(failureActions);
                break;
                // The key is spelled sucess_actions in parsing, writing and the primitive map
                // alike, so all three have to change together.
                case "sucess_actions":
                    sucessActions = new IAbstractAction[field.listValue.size()];
                    field.listValue.toArray(sucessActions);
                break;
                case "reftype":
                    reftype = field.stringValue;
                break;
                case "refid":
                    refid = field.stringValue;
                break;
                default:
                    // Unknown keys are skipped unless failOnUnknown is set. In that case the
                    // exception stops the loop with the earlier fields already applied.
                    if(failOnUnknown)
                    {
                        throw new IOException("Unknown field " + field.name + " on type " + TypeName);
                    }
                break;
            }
        }
    }

    /** Write attributes to a json generator stream.
     * @param jgen The json generator stream
     * @param parser This Model Parser can be used to serialize other objects if necessary.
     * @throws IOException
     */
    @Override
    public void writeJsonAttributes(JsonGenerator jgen,FastJsonParser parser) throws IOException
    {
        // Writes keys only, so the caller must already have opened a JSON object on jgen. Null
        // strings and arrays are left out.
        if(_type != null) 
        {
            jgen.writeStringField("_type",_type);
        }
        if(_id != null) 
        {
            jgen.writeStringField("_id",_id);
        }
        // _delete and _col are primitives, so they are always written, even at their default
        // values.
        jgen.writeBooleanField("_delete",_delete);
        if(_sort != null) 
        {
            jgen.writeStringField("_sort",_sort);
        }
        if(_group != null) 
        {
            jgen.writeStringField("_group",_group);
        }
        jgen.writeNumberField("_col",_col);
        if(failureActions != null )
        {
            // The key precedes serializeArray. A zero-length array is still written as an empty
            // array, while null leaves the key out.
            jgen.writeFieldName("failure_actions");
            parser.serializeArray(jgen,failureActions);
        }
        if(sucessActions != null )
        {
            jgen.writeFieldName("sucess_actions");
            parser.serializeArray(jgen,sucessActions);
        }
        if(reftype != null) 
        {
            jgen.writeStringField("reftype",reftype);
        }
        if(refid != null) 
        {
            jgen.writeStringField("refid",refid);
        }
    }


    /**
    * Deep copy of the object.
    * @return An exact copy of the object. 
    */
    @SuppressWarnings("unchecked")
    @Override
    public <T extends IModel> T deepCopy() 
    {
        ReportContentAction copy = new ReportContentAction();
        copy.set_type(this._type);
        copy.set_id(this._id);
        copy.set_delete(this._delete);
        copy.set_sort(this._sort);
        copy.set_group(this._group);
        copy.set_col(this._col);
        // The copy gets a new array, so replacing slots in one side does not affect the other, but
        // the action elements are shared references, not deep copies. For example, two entries
        // give a new length-2 array pointing at the same two action objects.
        if(this.failureActions != null)
        {
            IAbstractAction[] copyfailureActions = new IAbstractAction[this.failureActions.length];
            for( int i = 0; i < this.failureActions.length; i++) 
            {
                copyfailureActions[i] = this.failureActions[i];
            }
            copy.setFailureActions(copyfailureActions);
        }
        if(this.sucessActions != null)
        {
            IAbstractAction[] copysucessActions = new IAbstractAction[this.sucessActions.length];
            for( int i = 0; i < this.sucessActions.length; i++) 
            {
                copysucessActions[i] = this.sucessActions[i];
            }
            copy.setSucessActions(copysucessActions);
        }
        // Strings are immutable, so sharing the references is enough.
        copy.setReftype(this.reftype);
        copy.setRefid(this.refid);
        // Unchecked cast: a T that ReportContentAction does not satisfy fails with
        // ClassCastException where the result is assigned.
        return (T)copy;
    }
    
    
    /**
    * Returns fields that have a primitive value.
    * @return Map of primitve fields names and a primitive value. 
    */
    @Override
    public Map<String,Object> primitiveAttributesMap()
    {
        Map<String,Object> map = new HashMap<String,Object>();
        if(_type != null)
        {
            map.put("_type",_type);
        }
        if(_id != null)
        {
            map.put("_id",_id);
        }
        // Primitives are boxed and always present.
        map.put("_delete",new Boolean(_delete));
        if(_sort != null)
        {
            map.put("_sort",_sort);
        }
        if(_group != null)
        {
            map.put("_group",_group);
        }
        map.put("_col",new Integer(_col));
        // Arrays are added only when non-empty, so a zero-length array and null both leave the key
        // out, whereas writeJsonAttributes writes an empty array.
        if(failureActions != null && failureActions.length > 0 )
        {
            ArrayList arraylist = new ArrayList();
            for(int i = 0; i  < failureActions.length; i++ )
            {
                // Elements go in as the action objects themselves, not as their primitive maps.
                arraylist.add(failureActions[i]);
            }
            map.put("failure_actions",arraylist);
        }
        if(sucessActions != null && sucessActions.length > 0 )
        {
            ArrayList arraylist = new ArrayList();
            for(int i = 0; i  < sucessActions.length; i++ )
            {
                arraylist.add(sucessActions[i]);
            }
            map.put("sucess_actions",arraylist);
        }
        if(reftype != null)
        {
            map.put("reftype",reftype);
        }
        if(refid != null)
        {
            map.put("refid",refid);
        }
        return map;
    }

    @Override
    public boolean equals(Object obj) 
    {
        if (this == obj) 
        {
            return true;
        }
        // isInstance is false for null, so a null argument returns false. Subclass instances of
        // this runtime class pass.
        if (!(getClass().isInstance(obj))) 
        {
            return false;
        }
        ReportContentAction other = (ReportContentAction) obj;
        
        
            if( this._type == null && other._type != null )
            {
                return false;
            }
            if( this._type != null && (!this._type.equals(other._type)) ) 
            {
              return false;
            }
        
        
            if( this._id == null && other._id != null )
            {
                return false;
            }
            if( this._id != null && (!this._id.equals(other._id)) ) 
            {
              return false;
            }
        
        
            // Primitives are compared by value.
            if( this._delete  != other._delete)
            {
              return false;
            }
        
        
            if( this._sort == null && other._sort != null )
            {
                return false;
            }
            if( this._sort != null && (!this._sort.equals(other._sort)) ) 
            {
              return false;
            }
        
        
            if( this._group == null && other._group != null )
            {
                return false;
            }
            if( this._group != null && (!this._group.equals(other._group)) ) 
            {
              return false;
            }
        
        
            if( this._col  != other._col)
            {
              return false;
            }
        
        
            // A null array and a non-null array differ. Two nulls fall through as equal.
            if( (this.failureActions == null && other.failureActions != null ) || (this.failureActions != null && other.failureActions == null) )
            {
                return false;
            }
            if( this.failureActions != null && other.failureActions != null )
            {
                // Arrays of different length differ. Otherwise elements are compared pairwise by
                // index, so the same actions in another order count as unequal.
                if( this.failureActions.length != other.failureActions.length )
                {
                    return false;
                }
                for(int i = 0; i < this.failureActions.length; i++)
                {
                    // Both branches end in the element's own equals, because the IModel cast does
                    // not change which equals runs. A null element goes to the else branch, so the
                    // elements must be non-null here.
                    if( this.failureActions[ i ] instanceof IModel )
                    {
                        IModel object = (IModel)this.failureActions[ i ];
                        if( !object.equals( other.failureActions[ i ] ) )
                        {
                            return false;
                        }
                    }
                    else
                    {
                        if( !this.failureActions[ i ].equals( other.failureActions[ i ] ) )
                        {
                            return false;
                        }
                    }
                }
            }
        
        
            if( (this.sucessActions == null && other.sucessActions != null ) || (this.sucessActions != null && other.sucessActions == null) )
            {
                return false;
            }
            if( this.sucessActions != null && other.sucessActions != null )
            {
                if( this.sucessActions.length != other.sucessActions.length )
                {
                    return false;
                }
                for(int i = 0; i < this.sucessActions.length; i++)
                {
                    if( this.sucessActions[ i ] instanceof IModel )
                    {
                        IModel object = (IModel)this.sucessActions[ i ];
                        if( !object.equals( other.sucessActions[ i ] ) )
                        {
                            return false;
                        }
                    }
                    else
                    {
                        if( !this.sucessActions[ i ].equals( other.sucessActions[ i ] ) )
                        {
                            return false;
                        }
                    }
                }
            }
        
        
            // reftype and refid match when both are null or when String.equals accepts them.
            if( this.reftype == null && other.reftype != null )
            {
                return false;
            }
            if( this.reftype != null && (!this.reftype.equals(other.reftype)) ) 
            {
              return false;
            }
        
        
            if( this.refid == null && other.refid != null )
            {
                return false;
            }
            if( this.refid != null && (!this.refid.equals(other.refid)) ) 
            {
              return false;
            }
        
        
        return true;
    }
    
}
