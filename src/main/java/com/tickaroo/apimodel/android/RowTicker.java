/*
 * Row item model for a ticker entry that adds a title and a nested scoreboard to the inherited
 * type tag, ref, subtitle and image. updateJsonAttributes applies parsed field lists, and
 * writeJsonAttributes emits the same keys back through a Jackson generator. deepCopy,
 * primitiveAttributesMap and equals all walk the same six fields. Nested objects are handed off:
 * the FastJsonParser serializes them, their own deepCopy copies them, and their own
 * primitiveAttributesMap flattens them.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IAbstractScoreboard;
import com.tickaroo.apimodel.IImage;
import com.tickaroo.apimodel.IRowTicker;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RowTicker  extends SimpleRowItem implements IParsableModel, IRowTicker {
    public static final long serialVersionUID = 0L;
    
    protected IAbstractScoreboard scoreboard;
    protected String title;
    
    /**
     * Type tag that the constructor stores in _type and that is written back under the "_type"
     * key; the strict-parse error message quotes the same string.
     */
    public final static String TypeName = "Tik::ApiModel::RowTicker";
    public RowTicker () {
        this._type =  com.tickaroo.apimodel.android.RowTicker.TypeName;
    }
    public String getTitle() {
        return this.title;
    }
    
    public void setTitle(String title) {
        this.title = title;
    }
    
    public IAbstractScoreboard getScoreboard() {
        return this.scoreboard;
    }
    
    public void setScoreboard(IAbstractScoreboard scoreboard) {
        this.scoreboard = scoreboard;
    }
    

    /**
     * Applies each parsed name/value pair to its matching field, so a name seen twice keeps its
     * last value. An unknown name is skipped unless parseStrict is true. In that case an
     * IOException naming the field ends the loop, and fields assigned earlier keep their new
     * values.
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
              case "scoreboard" : {scoreboard = (com.tickaroo.apimodel.IAbstractScoreboard) field.objectValue;break;}
              default: if (parseStrict)  {throw new IOException("Unknown field " + field.name + " on type Tik::ApiModel::RowTicker");}
          }
        }
    }
    
    /**
     * Writes only non-null fields, as keys inside an object the caller has already opened. For
     * example, a fresh instance with only title "A" set yields "_type" and "title" and nothing
     * else. Nested values get their key here and their body from parser.serializeObject.
     */
    @Override
    public void writeJsonAttributes(JsonGenerator jsonGenerator, FastJsonParser parser) throws IOException {
        if (_type != null) {jsonGenerator.writeStringField("_type",_type);}
        if (ref != null) {jsonGenerator.writeFieldName("ref"); parser.serializeObject(jsonGenerator,ref);}
        if (subtitle != null) {jsonGenerator.writeStringField("subtitle",subtitle);}
        if (image != null) {jsonGenerator.writeFieldName("image"); parser.serializeObject(jsonGenerator,image);}
        if (title != null) {jsonGenerator.writeStringField("title",title);}
        if (scoreboard != null) {jsonGenerator.writeFieldName("scoreboard"); parser.serializeObject(jsonGenerator,scoreboard);}
    }
    
    /**
     * Builds a new RowTicker field by field and shares the immutable strings. ref, image and
     * scoreboard are copied through their own deepCopy only when they implement IModel; otherwise
     * the copy leaves them null. The unchecked cast to T fails at the caller if T is not a
     * supertype of RowTicker.
     */
    @Override
    public <T extends IModel> T deepCopy() {
    
        RowTicker cP =  new RowTicker ();
        // Copies _type explicitly, so a null or changed tag carries over instead of the
        // constructor default.
        cP.set_type(_type);
        if (ref !=null && ref instanceof IModel) {
            cP.setRef((com.tickaroo.apimodel.IAbstractRef) ((IModel)ref).deepCopy());
        }
        cP.setSubtitle(subtitle);
        if (image !=null && image instanceof IModel) {
            cP.setImage((com.tickaroo.apimodel.IImage) ((IModel)image).deepCopy());
        }
        cP.setTitle(title);
        if (scoreboard !=null && scoreboard instanceof IModel) {
            cP.setScoreboard((com.tickaroo.apimodel.IAbstractScoreboard) ((IModel)scoreboard).deepCopy());
        }
        return (T) cP;
    }

    /**
     * Returns a fresh map with only the non-null fields, and each nested object is turned into its
     * own map of plain values.
     */
    @Override
    public Map<String, Object> primitiveAttributesMap() {
        HashMap<String, Object> map = new HashMap<>();
        if (_type !=null) {map.put("_type",_type);}
        if (ref !=null) { map.put("ref",ref.primitiveAttributesMap());}
        if (subtitle !=null) {map.put("subtitle",subtitle);}
        if (image !=null) { map.put("image",image.primitiveAttributesMap());}
        if (title !=null) {map.put("title",title);}
        if (scoreboard !=null) { map.put("scoreboard",scoreboard.primitiveAttributesMap());}
        return map;
    }
    
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Also rejects null, since isInstance(null) is false.
        if (!getClass().isInstance(obj)) {
            return  false;
        }

        RowTicker  other = (RowTicker ) obj;
        // Each pair is compared null-safely: two nulls match, a single null does not, and non-null
        // values defer to their own equals.
        if (_type == null && other._type != null) { return false;}
        if (_type != null && !_type.equals(other._type)) { return false;}
        if (ref == null && other.ref != null) { return false;}
        if (ref != null && !ref.equals(other.ref)) { return false;}
        if (subtitle == null && other.subtitle != null) { return false;}
        if (subtitle != null && !subtitle.equals(other.subtitle)) { return false;}
        if (image == null && other.image != null) { return false;}
        if (image != null && !image.equals(other.image)) { return false;}
        if (title == null && other.title != null) { return false;}
        if (title != null && !title.equals(other.title)) { return false;}
        if (scoreboard == null && other.scoreboard != null) { return false;}
        if (scoreboard != null && !scoreboard.equals(other.scoreboard)) { return false;}
        return true;
    }

}
