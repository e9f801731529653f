/*
 * Holds a registered user's account state on top of the inherited user fields and moves it between
 * JSON, Java copies and plain maps. A FastJsonParser produces a list of ParsedField entries, which
 * updateJsonAttributes applies by key. writeJsonAttributes emits the same keys through a Jackson
 * generator and hands the nested image, auth and detail values to the parser. deepCopy,
 * primitiveAttributesMap and equals each walk the same field set in the same order. A field is
 * round-tripped, copied, exported or compared only by the methods that name it.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IImage;
import com.tickaroo.apimodel.IRegisteredUser;
import com.tickaroo.apimodel.IUserAuthInfo;
import com.tickaroo.apimodel.IUserDetailInfo;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The _type, _id, username, email, extId and image fields are inherited, and the methods below
 * read and write them directly as protected fields.
 */
public class RegisteredUser extends User implements IParsableModel, IRegisteredUser
{
    public static final long serialVersionUID = 0L; 

    /**
     * The constructor writes this into _type, and the unknown-field error message quotes it. JSON
     * output carries whatever _type holds at write time, so a parsed _type can replace this name.
     */
    public static final String TypeName = "Tik::ApiModel::RegisteredUser";
    
    
    /**
     * References default to null, which every output method treats as absent. The three booleans
     * default to false and are always emitted.
     */
    protected String status;
    protected String locale;
    protected IUserAuthInfo auth;
    protected boolean hasTicker;
    protected boolean isAdmin;
    protected boolean isProUser;
    protected IUserDetailInfo detail;
    
    public RegisteredUser()
    {
        super();
        // Runs after super(), so this value replaces any _type the parent constructor assigned. A
        // new instance therefore reports its own type name until JSON or set_type overwrites it.
        _type = TypeName;
    }

    
    
    /**
     * Return the status of this User
     * @return status 
    */
    @Override
    public String getStatus()
    {
        return status;
    }
    
    /**
    * Set the status of this User
    * 
    * @param status
    */
    @Override
    public void setStatus(String status)
    {
        // Setters store the given reference as is, with no check or copy. Passing null makes the
        // field drop out of JSON and out of the primitive map.
        this.status = status;
    }
    
    
    
    /**
     * Return the locale of this User
     * @return locale 
    */
    @Override
    public String getLocale()
    {
        return locale;
    }
    
    /**
    * Set the locale of this User
    * 
    * @param locale
    */
    @Override
    public void setLocale(String locale)
    {
        this.locale = locale;
    }
    
    
    
    /**
     * Return the auth of this User
     * @return auth 
    */
    @Override
    public IUserAuthInfo getAuth()
    {
        return auth;
    }
    
    /**
    * Set the auth of this User
    * 
    * @param auth
    */
    @Override
    public void setAuth(IUserAuthInfo auth)
    {
        this.auth = auth;
    }
    
    
    
    /**
     * Return the hasTicker of this User
     * @return hasTicker 
    */
    @Override
    public boolean getHasTicker()
    {
        return hasTicker;
    }
    
    /**
    * Set the hasTicker of this User
    * 
    * @param hasTicker
    */
    @Override
    public void setHasTicker(boolean hasTicker)
    {
        this.hasTicker = hasTicker;
    }
    
    
    
    /**
     * Return the isAdmin of this User
     * @return isAdmin 
    */
    @Override
    public boolean getIsAdmin()
    {
        return isAdmin;
    }
    
    /**
    * Set the isAdmin of this User
    * 
    * @param isAdmin
    */
    @Override
    public void setIsAdmin(boolean isAdmin)
    {
        this.isAdmin = isAdmin;
    }
    
    
    
    /**
     * Return the isProUser of this User
     * @return isProUser 
    */
    @Override
    public boolean getIsProUser()
    {
        return isProUser;
    }
    
    /**
    * Set the isProUser of this User
    * 
    * @param isProUser
    */
    @Override
    public void setIsProUser(boolean isProUser)
    {
        this.isProUser = isProUser;
    }
    
    
    
    /**
     * Return the detail of this User
     * @return detail 
    */
    @Override
    public IUserDetailInfo getDetail()
    {
        return detail;
    }
    
    /**
    * Set the detail of this User
    * 
    * @param detail
    */
    @Override
    public void setDetail(IUserDetailInfo detail)
    {
        this.detail = detail;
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
        // Fields are applied in list order, so a name that appears twice ends with its last value.
        // Names missing from the list keep their current values, which lets this partially update
        // an existing instance.
        for(ParsedField field : fields)
        {
            // A switch on a String matches with equals, and a null field.name throws
            // NullPointerException here.
            switch(field.name)
            {
                case "_type":
                    // A parsed _type overwrites the TypeName set by the constructor.
                    _type = field.stringValue;
                break;
                case "_id":
                    _id = field.stringValue;
                break;
                case "username":
                    username = field.stringValue;
                break;
                case "email":
                    email = field.stringValue;
                break;
                case "ext_id":
                    extId = field.stringValue;
                break;
                case "image":
                    // Nested objects arrive already built in objectValue. The cast throws
                    // ClassCastException if the parser produced another type.
                    image = (IImage)field.objectValue;
                break;
                case "status":
                    status = field.stringValue;
                break;
                case "locale":
                    locale = field.stringValue;
                break;
                case "auth":
                    auth = (IUserAuthInfo)field.objectValue;
                break;
                case "has_ticker":
                    // The parsed value is cast to Boolean and auto-unboxed into the primitive
                    // field.
                    hasTicker = (Boolean)field.booleanValue;
                break;
                case "is_admin":
                    isAdmin = (Boolean)field.booleanValue;
                break;
                case "is_pro_user":
                    isProUser = (Boolean)field.booleanValue;
                break;
                case "detail":
                    detail = (IUserDetailInfo)field.objectValue;
                break;
                default:
                    // With failOnUnknown false, unknown keys are skipped. When it is true, the
                    // exception ends the loop after earlier fields were already applied, so the
                    // object is left partly updated.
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
        // Writes keys only, without an object start or end, so the caller must already have opened
        // a JSON object on jgen. Null strings and objects are left out rather than written as JSON
        // null.
        if(_type != null) 
        {
            jgen.writeStringField("_type",_type);
        }
        if(_id != null) 
        {
            jgen.writeStringField("_id",_id);
        }
        if(username != null) 
        {
            jgen.writeStringField("username",username);
        }
        if(email != null) 
        {
            jgen.writeStringField("email",email);
        }
        if(extId != null) 
        {
            jgen.writeStringField("ext_id",extId);
        }
        if(image != null )
        {
            // The key has to be written before serializeObject so that the nested value is placed
            // under it.
            jgen.writeFieldName("image");
            parser.serializeObject(jgen,image);
        }
        if(status != null) 
        {
            jgen.writeStringField("status",status);
        }
        if(locale != null) 
        {
            jgen.writeStringField("locale",locale);
        }
        if(auth != null )
        {
            jgen.writeFieldName("auth");
            parser.serializeObject(jgen,auth);
        }
        // Primitives have no absent state, so these three keys are always written. For example, a
        // fresh instance still outputs has_ticker false, is_admin false and is_pro_user false.
        jgen.writeBooleanField("has_ticker",hasTicker);
        jgen.writeBooleanField("is_admin",isAdmin);
        jgen.writeBooleanField("is_pro_user",isProUser);
        if(detail != null )
        {
            jgen.writeFieldName("detail");
            parser.serializeObject(jgen,detail);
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
        // The constructor already sets _type, and set_type below then copies the source value,
        // which differs when the source read a _type from JSON.
        RegisteredUser copy = new RegisteredUser();
        copy.set_type(this._type);
        copy.set_id(this._id);
        // Strings are immutable, so sharing the references is enough for the scalar fields.
        copy.setUsername(this.username);
        copy.setEmail(this.email);
        copy.setExtId(this.extId);
        if(this.image != null)
        {
            // A nested value is copied through its own deepCopy only when it implements IModel.
            // Otherwise the copy's field stays null.
            if( this.image instanceof IModel )
            {
                copy.setImage(((IModel)this.image).<IImage>deepCopy());
            }
        }
        copy.setStatus(this.status);
        copy.setLocale(this.locale);
        if(this.auth != null)
        {
            if( this.auth instanceof IModel )
            {
                copy.setAuth(((IModel)this.auth).<IUserAuthInfo>deepCopy());
            }
        }
        copy.setHasTicker(this.hasTicker);
        copy.setIsAdmin(this.isAdmin);
        copy.setIsProUser(this.isProUser);
        if(this.detail != null)
        {
            if( this.detail instanceof IModel )
            {
                copy.setDetail(((IModel)this.detail).<IUserDetailInfo>deepCopy());
            }
        }
        // Unchecked cast: the caller chooses T, and a T that RegisteredUser does not satisfy fails
        // with ClassCastException where the result is assigned.
        return (T)copy;
    }
    
    
    /**
    * Returns fields that have a primitive value.
    * @return Map of primitve fields names and a primitive value. 
    */
    @Override
    public Map<String,Object> primitiveAttributesMap()
    {
        // Keys match the JSON names, and null fields are omitted.
        Map<String,Object> map = new HashMap<String,Object>();
        if(_type != null)
        {
            map.put("_type",_type);
        }
        if(_id != null)
        {
            map.put("_id",_id);
        }
        if(username != null)
        {
            map.put("username",username);
        }
        if(email != null)
        {
            map.put("email",email);
        }
        if(extId != null)
        {
            map.put("ext_id",extId);
        }
        if(image != null)
        {
            // Nested objects contribute their own primitive maps, so the result is a tree of maps
            // rather than model objects.
            map.put("image",image.primitiveAttributesMap());
        }
        if(status != null)
        {
            map.put("status",status);
        }
        if(locale != null)
        {
            map.put("locale",locale);
        }
        if(auth != null)
        {
            map.put("auth",auth.primitiveAttributesMap());
        }
        // The booleans are boxed and always present.
        map.put("has_ticker",new Boolean(hasTicker));
        map.put("is_admin",new Boolean(isAdmin));
        map.put("is_pro_user",new Boolean(isProUser));
        if(detail != null)
        {
            map.put("detail",detail.primitiveAttributesMap());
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
        // isInstance is false for null, so a null argument returns false. An instance of a
        // subclass of this runtime class passes and is compared field by field.
        if (!(getClass().isInstance(obj))) 
        {
            return false;
        }
        RegisteredUser other = (RegisteredUser) obj;
        
        
            // Each reference field matches when both sides are null, or when this side's equals
            // accepts the other's value. The first mismatch returns false.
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
        
        
            if( this.username == null && other.username != null )
            {
                return false;
            }
            if( this.username != null && (!this.username.equals(other.username)) ) 
            {
              return false;
            }
        
        
            if( this.email == null && other.email != null )
            {
                return false;
            }
            if( this.email != null && (!this.email.equals(other.email)) ) 
            {
              return false;
            }
        
        
            if( this.extId == null && other.extId != null )
            {
                return false;
            }
            if( this.extId != null && (!this.extId.equals(other.extId)) ) 
            {
              return false;
            }
        
        
            // Nested image, auth and detail are compared with their own equals implementations.
            if( this.image == null && other.image != null )
            {
                return false;
            }
            if( this.image != null && (!this.image.equals(other.image)) ) 
            {
              return false;
            }
        
        
            if( this.status == null && other.status != null )
            {
                return false;
            }
            if( this.status != null && (!this.status.equals(other.status)) ) 
            {
              return false;
            }
        
        
            if( this.locale == null && other.locale != null )
            {
                return false;
            }
            if( this.locale != null && (!this.locale.equals(other.locale)) ) 
            {
              return false;
            }
        
        
            if( this.auth == null && other.auth != null )
            {
                return false;
            }
            if( this.auth != null && (!this.auth.equals(other.auth)) ) 
            {
              return false;
            }
        
        
            // Primitive booleans are compared by value.
            if( this.hasTicker  != other.hasTicker)
            {
              return false;
            }
        
        
            if( this.isAdmin  != other.isAdmin)
            {
              return false;
            }
        
        
            if( this.isProUser  != other.isProUser)
            {
              return false;
            }
        
        
            if( this.detail == null && other.detail != null )
            {
                return false;
            }
            if( this.detail != null && (!this.detail.equals(other.detail)) ) 
            {
              return false;
            }
        
        
        return true;
    }
    
}
