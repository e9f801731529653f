/*
 * Row item model for a tournament entry that declares no fields of its own and works only on the
 * inherited type tag, ref, title, subtitle and image. Parsing, JSON writing, deep copying, map
 * conversion and equality each cover those five fields. Nested ref and image are handed to the
 * parser, to their own deepCopy or to their own primitiveAttributesMap.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IImage;
import com.tickaroo.apimodel.IRowTournament;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RowTournament  extends SimpleRowItem implements IParsableModel, IRowTournament {
    public static final long serialVersionUID = 0L;
    
    
    
    /**
     * Default tag set by the constructor; parsed input may overwrite it through the "_type" case.
     */
    public final static String TypeName = "Tik::ApiModel::RowTournament";
    public RowTournament () {
        this._type =  com.tickaroo.apimodel.android.RowTournament.TypeName;
    }

    /**
     * Walks the parsed pairs in order, so a repeated name ends with its last value. Unknown names
     * are ignored in lenient mode and raise an IOException in strict mode, which leaves fields set
     * before it in place. A null field name would throw NullPointerException from the string
     * switch.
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
              default: if (parseStrict)  {throw new IOException("Unknown field " + field.name + " on type Tik::ApiModel::RowTournament");}
          }
        }
    }
    
    /**
     * Emits title before subtitle, an order that differs from the parser's case list; this is
     * harmless for reading back because updateJsonAttributes matches fields by name.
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
     * Nested ref and image are deep-copied only when they implement IModel; the title and subtitle
     * strings are shared as immutable values.
     */
    @Override
    public <T extends IModel> T deepCopy() {
    
        RowTournament cP =  new RowTournament ();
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
     * Example: a freshly constructed instance with subtitle "S" gives a two-entry map of "_type"
     * and "subtitle".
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
        // A null argument fails here, because isInstance(null) is false.
        if (!getClass().isInstance(obj)) {
            return  false;
        }

        RowTournament  other = (RowTournament ) obj;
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
