package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IReporterHomeRef;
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
 * Reference model tagged TypeName. It carries a list of sport type strings and a secondary flag.
 * It parses and writes only "_type" of the inherited fields.
 */
public class ReporterHomeRef extends AbstractRef implements IParsableModel, IReporterHomeRef
{
    public static final long serialVersionUID = 0L; 

    public static final String TypeName = "Tik::ApiModel::ReporterHomeRef";
    
    
    protected String[] sportstypes;
    protected boolean isSecondary;
    
    public ReporterHomeRef()
    {
        super();
        // Sets the type tag so a new instance serializes with "_type".
        _type = TypeName;
    }

    
    
    /**
     * Return the sportstypes of this ReporterHomeRef
     * @return sportstypes 
    */
    @Override
    public String[] getSportstypes()
    {
        return sportstypes;
    }
    
    /**
    * Set the sportstypes of this ReporterHomeRef
    * 
    * @param sportstypes
    */
    @Override
    public void setSportstypes(String[] sportstypes)
    {
        this.sportstypes = sportstypes;
    }
    
    
    
    /**
     * Return the isSecondary of this ReporterHomeRef
     * @return isSecondary 
    */
    @Override
    public boolean getIsSecondary()
    {
        return isSecondary;
    }
    
    /**
    * Set the isSecondary of this ReporterHomeRef
    * 
    * @param isSecondary
    */
    @Override
    public void setIsSecondary(boolean isSecondary)
    {
        this.isSecondary = isSecondary;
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
        for(ParsedField field : fields)
        {
            // A null field name makes the String switch throw NullPointerException.
            switch(field.name)
            {
                case "_type":
                    _type = field.stringValue;
                break;
                case "sportstypes":
                    // Copies the list into a new String array. Non-String elements make toArray
                    // throw ArrayStoreException. An empty list yields an empty array, not null.
                    sportstypes = new String[field.listValue.size()];
                    field.listValue.toArray(sportstypes);
                break;
                case "is_secondary":
                    isSecondary = (Boolean)field.booleanValue;
                break;
                // Unknown keys are skipped unless failOnUnknown is set. Earlier fields stay
                // applied when it throws.
                default:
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
        if(_type != null) 
        {
            jgen.writeStringField("_type",_type);
        }
        // A null array is omitted, and an empty one is written as [].
        if(sportstypes != null )
        {
            jgen.writeFieldName("sportstypes");
            parser.serializeArray(jgen,sportstypes);
        }
        // The primitive flag is always written, false included.
        jgen.writeBooleanField("is_secondary",isSecondary);
    }


    /**
    * Deep copy of the object.
    * @return An exact copy of the object. 
    */
    @SuppressWarnings("unchecked")
    @Override
    public <T extends IModel> T deepCopy() 
    {
        ReporterHomeRef copy = new ReporterHomeRef();
        copy.set_type(this._type);
        if(this.sportstypes != null)
        {
            // A new array is needed so that changes to the copy's array do not reach the source.
            // The strings themselves can be shared because they are immutable.
            String[] copysportstypes = new String[this.sportstypes.length];
            for( int i = 0; i < this.sportstypes.length; i++) 
            {
                copysportstypes[i] = this.sportstypes[i];
            }
            copy.setSportstypes(copysportstypes);
        }
        copy.setIsSecondary(this.isSecondary);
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
        // Null and empty arrays both get no key here.
        if(sportstypes != null && sportstypes.length > 0 )
        {
            ArrayList arraylist = new ArrayList();
            for(int i = 0; i  < sportstypes.length; i++ )
            {
                arraylist.add(sportstypes[i]);
            }
            map.put("sportstypes",arraylist);
        }
        map.put("is_secondary",new Boolean(isSecondary));
        return map;
    }

    @Override
    public boolean equals(Object obj) 
    {
        if (this == obj) 
        {
            return true;
        }
        if (!(getClass().isInstance(obj))) 
        {
            return false;
        }
        ReporterHomeRef other = (ReporterHomeRef) obj;
        
        
            if( this._type == null && other._type != null )
            {
                return false;
            }
            if( this._type != null && (!this._type.equals(other._type)) ) 
            {
              return false;
            }
        
        
            // A null array and an empty array are unequal.
            if( (this.sportstypes == null && other.sportstypes != null ) || (this.sportstypes != null && other.sportstypes == null) )
            {
                return false;
            }
            if( this.sportstypes != null && other.sportstypes != null )
            {
                if( this.sportstypes.length != other.sportstypes.length )
                {
                    return false;
                }
                for(int i = 0; i < this.sportstypes.length; i++)
                {
                    // A String is never an IModel, so this branch is not taken and the else branch
                    // compares with String.equals. A null element on this side throws there.
                    if( (Object)this.sportstypes[ i ] instanceof IModel )
                    {
                        IModel object = (IModel)(Object)this.sportstypes[ i ];
                        if( !object.equals( other.sportstypes[ i ] ) )
                        {
                            return false;
                        }
                    }
                    else
                    {
                        if( !this.sportstypes[ i ].equals( other.sportstypes[ i ] ) )
                        {
                            return false;
                        }
                    }
                }
            }
        
        
            // The flag is compared by value.
            if( this.isSecondary  != other.isSecondary)
            {
              return false;
            }
        
        
        return true;
    }
    
}
