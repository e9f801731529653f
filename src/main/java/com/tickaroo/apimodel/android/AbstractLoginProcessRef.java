/*
 * Reference carrying an organization id and an API URL, mapped between the Java names
 * organizationId and apiUrl and the JSON keys "organization_id" and "api_url". The three string
 * fields, counting _type, pass through all five methods the same way. Renaming a key means
 * changing updateJsonAttributes, writeJsonAttributes and primitiveAttributesMap together, or
 * parsed data stops round-tripping.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractLoginProcessRef;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AbstractLoginProcessRef extends AbstractRef implements IParsableModel, IAbstractLoginProcessRef {

    public static final long serialVersionUID = 0L;

    public static final String TypeName = "Tik::ApiModel::AbstractLoginProcessRef";

    /**
     * Null when never set or parsed; writeJsonAttributes and primitiveAttributesMap then omit its
     * key.
     */
    protected String organizationId;

    protected String apiUrl;

    public AbstractLoginProcessRef(){
       this._type = AbstractLoginProcessRef.TypeName;
    }

    @Override public String getOrganizationId() {
        return this.organizationId;
    }

    @Override public void setOrganizationId(String organizationId) {
        this.organizationId = organizationId;
    }

    @Override public String getApiUrl() {
        return this.apiUrl;
    }

    @Override public void setApiUrl(String apiUrl) {
        this.apiUrl = apiUrl;
    }

    /**
     * Matches snake_case keys only; a camelCase key such as "organizationId" counts as unknown, so
     * it throws when throwOnUnknown is true and is skipped otherwise.
     */
    public void updateJsonAttributes(List<ParsedField> jsonAttributes, boolean throwOnUnknown) throws IOException{
        for (ParsedField field : jsonAttributes) {
            switch(field.name){
                case "_type": this._type = field.stringValue; break;
                case "organization_id": this.organizationId = field.stringValue; break;
                case "api_url": this.apiUrl = field.stringValue; break;
                default:
                    if(throwOnUnknown) throw new IOException("Unknown field "+field.name+" on type Tik::ApiModel::AbstractLoginProcessRef");
            }
        }
    }

    /**
     * Every field is a nullable string, so a ref with all three null writes no keys at all.
     */
    public void writeJsonAttributes(JsonGenerator jgen, FastJsonParser fastParser) throws IOException {
        if(_type != null)
        jgen.writeStringField("_type", _type);
        if(organizationId != null)
        jgen.writeStringField("organization_id", organizationId);
        if(apiUrl != null)
        jgen.writeStringField("api_url", apiUrl);
    }

    /**
     * Copying the three string references gives an independent copy, since Java strings are
     * immutable.
     */
    public <T extends IModel> T deepCopy() {
        AbstractLoginProcessRef copy = new AbstractLoginProcessRef();
        copy.set_type(this._type);
        copy.setOrganizationId(this.organizationId);
        copy.setApiUrl(this.apiUrl);
        return (T) copy;
    }

    public Map<String, Object> primitiveAttributesMap() {
        HashMap<String, Object> result = new HashMap();
        if(this._type != null) result.put("_type", this._type);
        if(this.organizationId != null) result.put("organization_id", this.organizationId);
        if(this.apiUrl != null) result.put("api_url", this.apiUrl);
        return result;
    }

    /**
     * Each string pair matches when both are null or String.equals holds; the comparison is
     * case-sensitive, so URLs differing only in case are unequal.
     */
    public boolean equals(Object obj) {
        if(this == obj) return true;
        if(!getClass().isInstance(obj))
            return false;
        AbstractLoginProcessRef b = (AbstractLoginProcessRef) obj;
        if((this._type == null) && (b._type != null)) return false;
        if(this._type != null && !this._type.equals(b._type)) return false;
        if((this.organizationId == null) && (b.organizationId != null)) return false;
        if(this.organizationId != null && !this.organizationId.equals(b.organizationId)) return false;
        if((this.apiUrl == null) && (b.apiUrl != null)) return false;
        if(this.apiUrl != null && !this.apiUrl.equals(b.apiUrl)) return false;
        return true;
    }

}
