/*
 * Describes a navigation by the screen configuration it targets, stored as a nested IScreenConfig
 * under the JSON key "target_screen_config". Parsing expects the parser to have built that nested
 * object already, and writing hands it back to the FastJsonParser. Copying, mapping and comparison
 * each recurse into the config through its own methods, so their depth depends on how the config
 * implements them.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractNavigation;
import com.tickaroo.apimodel.IScreenConfig;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AbstractNavigation extends ApiObject implements IParsableModel, IAbstractNavigation {

    public static final long serialVersionUID = 0L;

    public static final String TypeName = "Tik::ApiModel::AbstractNavigation";

    /**
     * Null when no target was set or parsed.
     */
    protected IScreenConfig targetScreenConfig;

    public AbstractNavigation(){
       this._type = AbstractNavigation.TypeName;
    }

    @Override public IScreenConfig getTargetScreenConfig() {
        return this.targetScreenConfig;
    }

    @Override public void setTargetScreenConfig(IScreenConfig targetScreenConfig) {
        this.targetScreenConfig = targetScreenConfig;
    }

    public void updateJsonAttributes(List<ParsedField> jsonAttributes, boolean throwOnUnknown) throws IOException{
        for (ParsedField field : jsonAttributes) {
            switch(field.name){
                case "_type": this._type = field.stringValue; break;
                // objectValue must already be an IScreenConfig; any other non-null object makes
                // this cast throw ClassCastException.
                case "target_screen_config": this.targetScreenConfig = (IScreenConfig)field.objectValue; break;
                default:
                    if(throwOnUnknown) throw new IOException("Unknown field "+field.name+" on type Tik::ApiModel::AbstractNavigation");
            }
        }
    }

    public void writeJsonAttributes(JsonGenerator jgen, FastJsonParser fastParser) throws IOException {
        if(_type != null)
        jgen.writeStringField("_type", _type);
        // The key is written only together with its value, so a null config leaves no
        // "target_screen_config" entry rather than a JSON null.
        if(targetScreenConfig != null) {
            jgen.writeFieldName("target_screen_config");
            fastParser.serializeObject(jgen, targetScreenConfig);
        }
    }

    /**
     * Unlike the string _type, the target config is copied through its own deepCopy, so the copy
     * does not share it with the source.
     */
    public <T extends IModel> T deepCopy() {
        AbstractNavigation copy = new AbstractNavigation();
        copy.set_type(this._type);
        IModel targetScreenConfig = this.targetScreenConfig;
        if(targetScreenConfig != null && (targetScreenConfig instanceof IModel))
            copy.setTargetScreenConfig((IScreenConfig) targetScreenConfig.deepCopy());

        return (T) copy;
    }

    public Map<String, Object> primitiveAttributesMap() {
        HashMap<String, Object> result = new HashMap();
        if(this._type != null) result.put("_type", this._type);
        // The config becomes a nested map, giving a tree of maps down to primitive values.
        IScreenConfig targetScreenConfig = this.targetScreenConfig;
        if(targetScreenConfig != null)
            result.put("target_screen_config", targetScreenConfig.primitiveAttributesMap());
        return result;
    }

    public boolean equals(Object obj) {
        if(this == obj) return true;
        if(!getClass().isInstance(obj))
            return false;
        AbstractNavigation b = (AbstractNavigation) obj;
        if((this._type == null) && (b._type != null)) return false;
        if(this._type != null && !this._type.equals(b._type)) return false;
        if((this.targetScreenConfig == null) && (b.targetScreenConfig != null)) return false;
        // Whether two configs match is left entirely to the config's own equals.
        if(this.targetScreenConfig != null && !this.targetScreenConfig.equals(b.targetScreenConfig)) return false;
        return true;
    }

}
