/*
 * Reference model that holds one IRubikMenuAction as its action field, next to the inherited _type
 * tag. Parsed fields set it through updateJsonAttributes, and writeJsonAttributes emits it as a
 * nested object through the parser. deepCopy, primitiveAttributesMap and equals handle the same
 * two fields.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IRubikActionRef;
import com.tickaroo.apimodel.IRubikMenuAction;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RubikActionRef  extends AbstractRef implements IParsableModel, IRubikActionRef {
    public static final long serialVersionUID = 0L;
    
    /**
     * May be null; then no "action" key is written, no map entry is made and the copy leaves it
     * unset.
     */
    protected IRubikMenuAction action;
    
    public final static String TypeName = "Tik::ApiModel::RubikActionRef";
    public RubikActionRef () {
        this._type =  com.tickaroo.apimodel.android.RubikActionRef.TypeName;
    }
    public IRubikMenuAction getAction() {
        return this.action;
    }
    
    public void setAction(IRubikMenuAction action) {
        this.action = action;
    }
    

    /**
     * Only "_type" and "action" are accepted. In strict mode anything else throws an IOException
     * after the earlier list entries have already been applied.
     */
    @Override
    public void updateJsonAttributes(List<ParsedField> jsonParsedData, boolean parseStrict) throws IOException {
        for (ParsedField field : jsonParsedData) {
          switch (field.name) {
              case "_type" : {_type = field.stringValue;break;}
              case "action" : {action = (com.tickaroo.apimodel.IRubikMenuAction) field.objectValue;break;}
              default: if (parseStrict)  {throw new IOException("Unknown field " + field.name + " on type Tik::ApiModel::RubikActionRef");}
          }
        }
    }
    
    /**
     * Example: a fresh instance with no action writes only "_type" with the TypeName value.
     */
    @Override
    public void writeJsonAttributes(JsonGenerator jsonGenerator, FastJsonParser parser) throws IOException {
        if (_type != null) {jsonGenerator.writeStringField("_type",_type);}
        if (action != null) {jsonGenerator.writeFieldName("action"); parser.serializeObject(jsonGenerator,action);}
    }
    
    @Override
    public <T extends IModel> T deepCopy() {
    
        RubikActionRef cP =  new RubikActionRef ();
        cP.set_type(_type);
        // The action is copied only if it implements IModel, using its own deepCopy.
        if (action !=null && action instanceof IModel) {
            cP.setAction((com.tickaroo.apimodel.IRubikMenuAction) ((IModel)action).deepCopy());
        }
        return (T) cP;
    }

    @Override
    public Map<String, Object> primitiveAttributesMap() {
        HashMap<String, Object> map = new HashMap<>();
        if (_type !=null) {map.put("_type",_type);}
        // Stores the action as its own map of plain values, not as the object itself.
        if (action !=null) { map.put("action",action.primitiveAttributesMap());}
        return map;
    }
    
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!getClass().isInstance(obj)) {
            return  false;
        }

        // Equality holds when both the tag and the action match, with nulls on both sides counting
        // as equal.
        RubikActionRef  other = (RubikActionRef ) obj;
        if (_type == null && other._type != null) { return false;}
        if (_type != null && !_type.equals(other._type)) { return false;}
        if (action == null && other.action != null) { return false;}
        if (action != null && !action.equals(other.action)) { return false;}
        return true;
    }

}
