/*
 * Row item model for an embedded web item that carries a type tag, a ref and an oEmbed payload.
 * Unlike the title-based rows, it extends AbstractRowItem and declares ref with its getter and
 * setter itself. Its methods parse, write, copy, flatten and compare exactly these three fields.
 * Each nested object goes to the parser, its own deepCopy or its own primitiveAttributesMap.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IOEmbed;
import com.tickaroo.apimodel.IReferable;
import com.tickaroo.apimodel.IRowWebEmbedItem;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RowWebEmbedItem  extends AbstractRowItem implements IParsableModel, IRowWebEmbedItem, IReferable {
    public static final long serialVersionUID = 0L;
    
    /**
     * Optional reference object; when it is null, no "ref" key is written and no nested map entry
     * is produced.
     */
    protected IAbstractRef ref;
    
    public IAbstractRef getRef() {
        return this.ref;
    }
    
    public void setRef(IAbstractRef ref) {
        this.ref = ref;
    }
    /**
     * Nested oEmbed object, handled like ref: the parser serializes it, its own deepCopy copies
     * it, and its own map flattens it.
     */
    protected IOEmbed oembed;
    
    public IOEmbed getOembed() {
        return this.oembed;
    }
    
    public void setOembed(IOEmbed oembed) {
        this.oembed = oembed;
    }
    
    public final static String TypeName = "Tik::ApiModel::RowWebEmbedItem";
    public RowWebEmbedItem () {
        this._type =  com.tickaroo.apimodel.android.RowWebEmbedItem.TypeName;
    }

    /**
     * Recognizes only "_type", "ref" and "oembed". Any other name, including title or subtitle,
     * raises an IOException under parseStrict and is silently dropped otherwise.
     */
    @Override
    public void updateJsonAttributes(List<ParsedField> jsonParsedData, boolean parseStrict) throws IOException {
        for (ParsedField field : jsonParsedData) {
          switch (field.name) {
              case "_type" : {_type = field.stringValue;break;}
              case "ref" : {ref = (com.tickaroo.apimodel.IAbstractRef) field.objectValue;break;}
              case "oembed" : {oembed = (com.tickaroo.apimodel.IOEmbed) field.objectValue;break;}
              default: if (parseStrict)  {throw new IOException("Unknown field " + field.name + " on type Tik::ApiModel::RowWebEmbedItem");}
          }
        }
    }
    
    /**
     * Example: with ref null and oembed set, the output holds "_type" followed by "oembed", whose
     * body parser.serializeObject writes.
     */
    @Override
    public void writeJsonAttributes(JsonGenerator jsonGenerator, FastJsonParser parser) throws IOException {
        if (_type != null) {jsonGenerator.writeStringField("_type",_type);}
        if (ref != null) {jsonGenerator.writeFieldName("ref"); parser.serializeObject(jsonGenerator,ref);}
        if (oembed != null) {jsonGenerator.writeFieldName("oembed"); parser.serializeObject(jsonGenerator,oembed);}
    }
    
    /**
     * When ref or oembed is not an IModel, the copy keeps null for it.
     */
    @Override
    public <T extends IModel> T deepCopy() {
    
        RowWebEmbedItem cP =  new RowWebEmbedItem ();
        cP.set_type(_type);
        if (ref !=null && ref instanceof IModel) {
            cP.setRef((com.tickaroo.apimodel.IAbstractRef) ((IModel)ref).deepCopy());
        }
        if (oembed !=null && oembed instanceof IModel) {
            cP.setOembed((com.tickaroo.apimodel.IOEmbed) ((IModel)oembed).deepCopy());
        }
        return (T) cP;
    }

    @Override
    public Map<String, Object> primitiveAttributesMap() {
        HashMap<String, Object> map = new HashMap<>();
        if (_type !=null) {map.put("_type",_type);}
        if (ref !=null) { map.put("ref",ref.primitiveAttributesMap());}
        if (oembed !=null) { map.put("oembed",oembed.primitiveAttributesMap());}
        return map;
    }
    
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Rejects null and other classes before the cast that follows.
        if (!getClass().isInstance(obj)) {
            return  false;
        }

        RowWebEmbedItem  other = (RowWebEmbedItem ) obj;
        // Compares tag, ref and oembed null-safely, deferring to the nested objects' own equals.
        if (_type == null && other._type != null) { return false;}
        if (_type != null && !_type.equals(other._type)) { return false;}
        if (ref == null && other.ref != null) { return false;}
        if (ref != null && !ref.equals(other.ref)) { return false;}
        if (oembed == null && other.oembed != null) { return false;}
        if (oembed != null && !oembed.equals(other.oembed)) { return false;}
        return true;
    }

}
