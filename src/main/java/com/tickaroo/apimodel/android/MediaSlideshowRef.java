/*
 * Holds a reference made of refid, reftype and a media id, plus the inherited _type tag, and
 * converts it between parsed JSON fields, a JSON generator, a plain map and a copy. All four
 * fields are strings, so each output step simply leaves out the null ones. deepCopy can share the
 * string values because Java strings cannot be changed.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IMediaSlideshowRef;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressWarnings("unused")
public class MediaSlideshowRef extends AbstractRef implements IParsableModel , IMediaSlideshowRef {

    public static final long serialVersionUID = 0L;
    protected String refid;
    protected String reftype;
    protected String mediaId;

    public static final String TypeName = "Tik::ApiModel::MediaSlideshowRef";


    /**
     * Presets _type so that a new ref carries its tag; a parsed _type replaces it.
     */
    public MediaSlideshowRef()
    {
        _type = TypeName;
    }


    public String getRefid() {
        return refid;
    }

    public void setRefid(String refid) {
        this.refid = refid;
    }

    public String getReftype() {
        return reftype;
    }

    public void setReftype(String reftype) {
        this.reftype = reftype;
    }

    public String getMediaId() {
        return mediaId;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }
    
    @Override
    public void updateJsonAttributes(List<ParsedField> attributes, boolean isStrict) throws IOException {

        for (ParsedField f : attributes) {

            // Only _type, refid, reftype and media_id are known. In strict mode any other name
            // raises an IOException, and otherwise it is skipped. _type is taken from the input as
            // it is, so a parsed instance may carry a tag other than TypeName.
            switch (f.name) {
                default:
                    if (isStrict) throw new IOException("Unknown field " + f.name + " on type Tik::ApiModel::MediaSlideshowRef");
                    break;

                case "_type":
                    this._type = f.stringValue;
                    break;

                case "refid":
                    this.refid = f.stringValue;
                    break;

                case "reftype":
                    this.reftype = f.stringValue;
                    break;

                // The JSON name media_id maps to the field mediaId; the other names match their
                // fields directly.
                case "media_id":
                    this.mediaId = f.stringValue;
                    break;

            }

        }
    }

    /**
     * For example, with refid "42", reftype null and mediaId "7", the output holds _type, refid
     * and media_id, and no reftype field.
     */
    public void writeJsonAttributes(JsonGenerator generator, FastJsonParser parser) throws IOException 
    {
        if (_type != null) {
        	generator.writeStringField("_type", _type);
        }
        if (refid != null) {
        	generator.writeStringField("refid", refid);
        }
        if (reftype != null) {
        	generator.writeStringField("reftype", reftype);
        }
        if (mediaId != null) {
        	generator.writeStringField("media_id", mediaId);
        }
        
    }

 	@SuppressWarnings("cast")
	@Override
    public <T extends IModel> T deepCopy()
    {
        MediaSlideshowRef c = new MediaSlideshowRef();
        
        c.set_type(_type);
        c.setRefid(refid);
        c.setReftype(reftype);
        c.setMediaId(mediaId);

        // The unchecked cast to T always succeeds here. A wrong T fails only where the caller
        // assigns the result.
        return (T)c;
    }

    /**
     * Map keys follow the JSON names, so the key is media_id rather than mediaId. A null field
     * produces no key at all, so presence must be tested with containsKey, not by comparing get()
     * with null.
     */
    public Map<String,Object> primitiveAttributesMap()
    {
       
        Map<String, Object> m = new HashMap<String,Object>();
         	       	
        if (_type != null) {
        	m.put("_type", _type);
        }        	
        if (refid != null) {
        	m.put("refid", refid);
        }        	
        if (reftype != null) {
        	m.put("reftype", reftype);
        }        	
        if (mediaId != null) {
        	m.put("media_id", mediaId);
        }

        return m;
    }

    /**
     * Two refs are equal when all four strings match, with a null matching only a null. An obj of
     * this class or a subclass passes the type check, and null fails it.
     */
    public boolean equals(Object obj)
    {
        if (this == obj) return true;
        if (!getClass().isInstance(obj)) {
            return false;
        }

        MediaSlideshowRef c = (MediaSlideshowRef)obj;

        if ((_type == null && c._type != null) || (_type != null && !_type.equals(c._type))) 
        {
            return false;
        }
        
        
        if ((refid == null && c.refid != null) || (refid != null && !refid.equals(c.refid))) 
        {
            return false;
        }
        
        
        if ((reftype == null && c.reftype != null) || (reftype != null && !reftype.equals(c.reftype))) 
        {
            return false;
        }
        
        
        if ((mediaId == null && c.mediaId != null) || (mediaId != null && !mediaId.equals(c.mediaId))) 
        {
            return false;
        }

        return true;

    }
}
