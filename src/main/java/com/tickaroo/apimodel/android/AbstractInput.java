/*
 * Models an input whose one own flag, needsLoggedInUser, is parsed, written, copied, mapped and
 * compared alongside the inherited _type. All three places that name the flag use the same key,
 * "needsLoggedInUser", so input and output stay symmetric.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractInput;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AbstractInput extends ApiObject implements IParsableModel, IAbstractInput {

    public static final long serialVersionUID = 0L;

    public static final String TypeName = "Tik::ApiModel::AbstractInput";

    /**
     * Defaults to false until set or parsed.
     */
    protected boolean needsLoggedInUser;

    public AbstractInput(){
       this._type = AbstractInput.TypeName;
    }

    @Override public boolean getNeedsLoggedInUser() {
        return this.needsLoggedInUser;
    }

    @Override public void setNeedsLoggedInUser(boolean needsLoggedInUser) {
        this.needsLoggedInUser = needsLoggedInUser;
    }

    /**
     * A later duplicate of a name overwrites an earlier one; an unknown name throws an IOException
     * only when throwOnUnknown is true and is ignored otherwise.
     */
    public void updateJsonAttributes(List<ParsedField> jsonAttributes, boolean throwOnUnknown) throws IOException{
        for (ParsedField field : jsonAttributes) {
            switch(field.name){
                case "_type": this._type = field.stringValue; break;
                case "needsLoggedInUser": this.needsLoggedInUser = field.booleanValue; break;
                default:
                    if(throwOnUnknown) throw new IOException("Unknown field "+field.name+" on type Tik::ApiModel::AbstractInput");
            }
        }
    }

    public void writeJsonAttributes(JsonGenerator jgen, FastJsonParser fastParser) throws IOException {
        if(_type != null)
        jgen.writeStringField("_type", _type);
        // Written without a null check, so the output holds "needsLoggedInUser": false even when
        // the flag was never set.
        jgen.writeBooleanField("needsLoggedInUser", needsLoggedInUser);
    }

    /**
     * All state here is a string and a boolean, so the copy shares nothing mutable with the
     * source.
     */
    public <T extends IModel> T deepCopy() {
        AbstractInput copy = new AbstractInput();
        copy.set_type(this._type);
        copy.setNeedsLoggedInUser(this.needsLoggedInUser);
        return (T) copy;
    }

    public Map<String, Object> primitiveAttributesMap() {
        HashMap<String, Object> result = new HashMap();
        if(this._type != null) result.put("_type", this._type);
        result.put("needsLoggedInUser", new Boolean(this.needsLoggedInUser));
        return result;
    }

    /**
     * Two inputs are equal when their _type values are both null or equal and their flags match;
     * obj may also be a subclass instance.
     */
    public boolean equals(Object obj) {
        if(this == obj) return true;
        if(!getClass().isInstance(obj))
            return false;
        AbstractInput b = (AbstractInput) obj;
        if((this._type == null) && (b._type != null)) return false;
        if(this._type != null && !this._type.equals(b._type)) return false;
        if(this.needsLoggedInUser != b.needsLoggedInUser)
            return false;
        return true;
    }

}
