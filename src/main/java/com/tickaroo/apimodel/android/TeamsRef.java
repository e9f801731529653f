/*
 * Models a generic reference to teams with two string attributes, refid and reftype, plus the
 * _type tag. updateJsonAttributes reads them from parsed fields, writeJsonAttributes and
 * primitiveAttributesMap write the non-null ones back under the same keys, and deepCopy and equals
 * cover the same three fields.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.ITeamsRef;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A TeamsRef is a reference to teams
 * <p/>
 * <p/>
 * File:TeamsRef.java
 * <p/>
 */
public class TeamsRef extends AbstractRef implements IParsableModel,ITeamsRef
{
    /**
     * Placed in _type by the constructor, so an unparsed instance already serializes with this
     * type tag.
     */
    public final static String TypeName = "Tik::ApiModel::TeamsRef";
    public final static long serialVersionUID = 0L;

    protected  String refid;

    protected  String reftype;

    public TeamsRef()
    {
        this._type = TypeName;
    }

    @Override
    public String getRefid()
    {
        return refid;
    }

    @Override
    public void setRefid(String refid)
    {
        this.refid = refid;
    }

    @Override
    public String getReftype()
    {
        return reftype;
    }

    @Override
    public void setReftype(String reftype)
    {
        this.reftype = reftype;
    }

    /**
     * Walks the parsed fields in order and keeps the last value seen for a repeated name; fields
     * that are not listed keep their previous values.
     */
    @Override
    public void updateJsonAttributes(List<ParsedField> fields,boolean strictParsing) throws IOException
    {

        for(ParsedField field : fields)
        {
            switch (field.name)
            {
                case "_type":
                    this._type = field.stringValue;
                    break;
                case "refid":
                    this.refid = field.stringValue;
                    break;
                case "reftype":
                    this.reftype = field.stringValue;
                    break;
                // Without strictParsing unknown names are dropped; with it, the first unknown name
                // throws an IOException, after earlier fields in the list have already been
                // applied.
                default:
                    if(strictParsing)
                    {
                        throw new IOException("Unknown field "+field.name+" on type "+TeamsRef.TypeName);
                    }
            }
        }
    }

    /**
     * Writes into a JSON object the caller has opened on gen; _type, refid and reftype each appear
     * only when non-null.
     */
    @Override
    public void writeJsonAttributes(JsonGenerator gen, FastJsonParser parser) throws IOException
    {
        if(this._type!= null)
        {
            gen.writeStringField("_type", this._type);
        }

        if(this.refid!= null)
        {
            gen.writeStringField("refid", this.refid);
        }

        if(this.reftype!= null)
        {
            gen.writeStringField("reftype", this.reftype);
        }

    }

    /**
     * Returns a new TeamsRef holding the same three immutable strings, cast unchecked to whatever
     * T the caller expects.
     */
    @Override
    public <T extends IModel> T deepCopy()
    {
        TeamsRef copy = new TeamsRef();
        copy.set_type(this._type);
        copy.setRefid(this.refid);
        copy.setReftype(this.reftype);
        return (T)copy;
    }

    /**
     * Produces a new map with the same keys as the JSON output; null fields are absent, so an
     * empty instance gives an empty map.
     */
    @Override
    public Map<String, Object> primitiveAttributesMap()
    {
        Map<String,Object> attrMap = new HashMap<>();

        if(this._type!= null)
        {
            attrMap.put("_type", this._type);
        }

        if(this.refid!= null)
        {
            attrMap.put("refid", this.refid);
        }

        if(this.reftype!= null)
        {
            attrMap.put("reftype", this.reftype);
        }

        return attrMap;
    }

    @Override
    public boolean equals(Object o)
    {

        if(this == o)
        {
            return true;
        }
        // Rejects null and unrelated classes while letting subclasses through, which makes the
        // following cast sound.
        if (!getClass().isInstance(o))
        {
            return false;
        }
        TeamsRef myRef = (TeamsRef) o;

        {
            // Equal means both null or String.equals true; the method returns false at the first
            // field that fails this.
            String myId = this._type;
            String otherId = myRef._type;
            if (myId == null && otherId != null)
            {
                return false;
            }
            if (myId != null && !myId.equals(otherId))
            {
                return false;
            }
        }

        {
            String myId = this.refid;
            String otherId = myRef.refid;
            if (myId == null && otherId != null)
            {
                return false;
            }
            if (myId != null && !myId.equals(otherId))
            {
                return false;
            }
        }

        {
            String myId = this.reftype;
            String otherId = myRef.reftype;
            if (myId == null && otherId != null)
            {
                return false;
            }
            if (myId != null && !myId.equals(otherId))
            {
                return false;
            }
        }

        return true;

    }
}
