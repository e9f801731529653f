/*
 * Row item model for a user entry, built entirely on the inherited type tag, ref, title, subtitle
 * and image. Its methods move those fields between a parsed field list, Jackson output, a detached
 * copy, a map of plain values and a field-by-field equality check. Nested ref and image go through
 * the parser's serializeObject, their own deepCopy or their own primitiveAttributesMap.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IImage;
import com.tickaroo.apimodel.IRowUser;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RowUser  extends SimpleRowItem implements IParsableModel, IRowUser {
    public static final long serialVersionUID = 0L;
    
    
    
    /**
     * String tag that the constructor assigns and that strict parsing quotes in its error message.
     */
    public final static String TypeName = "Tik::ApiModel::RowUser";
    public RowUser () {
        this._type =  com.tickaroo.apimodel.android.RowUser.TypeName;
    }

    /**
     * The casts on "ref" and "image" throw ClassCastException if the parsed object does not
     * implement that interface. Unmatched names fall to default, which throws only when
     * parseStrict is set.
     */
    @Override
    public void updateJsonAttributes(List<ParsedField> jsonParsedData, boolean parseStrict) throws IOException {
        for (ParsedField field : jsonParsedData) {
          switch (field.name) {
              case "_type" : {_type = field.stringValue;break;}
              case "ref" : {ref = (com.tickaroo.apimodel.IAbstractRef) field.objectValue;break;}
              case "subtitle" : {subtitle = field.stringValue;break;}
              case "image" : {image = (com.tickaroo.apimodel.IImage) field.objectValue;break;}
              case "title" : {title = field.stringValue;break;}
              default: if (parseStrict)  {throw new IOException("Unknown field " + field.name + " on type Tik::ApiModel::RowUser");}
          }
        }
    }
    
    /**
     * Skips nulls instead of writing JSON null. For example, a null _type is not written, so a
     * freshly constructed RowUser that reads this output back keeps TypeName.
     */
    @Override
    public void writeJsonAttributes(JsonGenerator jsonGenerator, FastJsonParser parser) throws IOException {
        if (_type != null) {jsonGenerator.writeStringField("_type",_type);}
        if (ref != null) {jsonGenerator.writeFieldName("ref"); parser.serializeObject(jsonGenerator,ref);}
        if (title != null) {jsonGenerator.writeStringField("title",title);}
        if (subtitle != null) {jsonGenerator.writeStringField("subtitle",subtitle);}
        if (image != null) {jsonGenerator.writeFieldName("image"); parser.serializeObject(jsonGenerator,image);}
    }
    
    /**
     * The copy receives the results of the nested objects' own deepCopy when they implement
     * IModel; the title and subtitle strings are simply shared.
     */
    @Override
    public <T extends IModel> T deepCopy() {
    
        RowUser cP =  new RowUser ();
        cP.set_type(_type);
        if (ref !=null && ref instanceof IModel) {
            cP.setRef((com.tickaroo.apimodel.IAbstractRef) ((IModel)ref).deepCopy());
        }
        cP.setTitle(title);
        cP.setSubtitle(subtitle);
        if (image !=null && image instanceof IModel) {
            cP.setImage((com.tickaroo.apimodel.IImage) ((IModel)image).deepCopy());
        }
        return (T) cP;
    }

    /**
     * Keys appear only for non-null fields, and ref and image become nested maps.
     */
    @Override
    public Map<String, Object> primitiveAttributesMap() {
        HashMap<String, Object> map = new HashMap<>();
        if (_type !=null) {map.put("_type",_type);}
        if (ref !=null) { map.put("ref",ref.primitiveAttributesMap());}
        if (title !=null) {map.put("title",title);}
        if (subtitle !=null) {map.put("subtitle",subtitle);}
        if (image !=null) { map.put("image",image.primitiveAttributesMap());}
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

        RowUser  other = (RowUser ) obj;
        // Checks run field by field and return false at the first mismatch; nulls on both sides
        // count as equal.
        if (_type == null && other._type != null) { return false;}
        if (_type != null && !_type.equals(other._type)) { return false;}
        if (ref == null && other.ref != null) { return false;}
        if (ref != null && !ref.equals(other.ref)) { return false;}
        if (title == null && other.title != null) { return false;}
        if (title != null && !title.equals(other.title)) { return false;}
        if (subtitle == null && other.subtitle != null) { return false;}
        if (subtitle != null && !subtitle.equals(other.subtitle)) { return false;}
        if (image == null && other.image != null) { return false;}
        if (image != null && !image.equals(other.image)) { return false;}
        return true;
    }

}
