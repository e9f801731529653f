/*
 * Holds a row's title and channel strings on top of inherited row fields and moves that state
 * between parsed JSON fields, Jackson output, a copy, a flat map and an equality check.
 * updateJsonAttributes takes values the FastJsonParser has already decoded. writeJsonAttributes
 * emits only name/value pairs, so the caller must open and close the enclosing JSON object, and it
 * hands the nested ref back to the parser.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IPushChannelRow;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PushChannelRow extends AbstractRow implements IParsableModel,  IPushChannelRow {

   /**
    * Presets _type so that a row built in code serializes with its type name before any parsing;
    * an incoming _type field replaces it.
    */
   public PushChannelRow(){
     _type = "Tik::ApiModel::PushChannelRow";
   }

   public static final long serialVersionUID = 0L;

   public static final String TypeName = "Tik::ApiModel::PushChannelRow";

   protected String title;


   protected String channel;


   public String getTitle(){
      return this.title;
   }

   public void setTitle(String title){
      this.title = title;
   }
   public String getChannel(){
      return this.channel;
   }

   public void setChannel(String channel){
      this.channel = channel;
   }
   
   
   @Override
   public void updateJsonAttributes(List<ParsedField> fields, boolean strict) throws IOException {
    // Fields are applied in list order, so a repeated name keeps its last value, and names absent
    // from the list leave the current value untouched.
    for (ParsedField parsedField : fields) {
      switch (parsedField.name) {
        case "_type": {
          this._type = parsedField.stringValue;
        } break;
        case "_id": {
          this._id = parsedField.stringValue;
        } break;
        case "_group": {
          this._group = parsedField.stringValue;
        } break;
        case "_col": {
          this._col = parsedField.intValue;
        } break;
        case "_hidden": {
          this._hidden = parsedField.booleanValue;
        } break;
        case "_delete": {
          this._delete = parsedField.booleanValue;
        } break;
        case "ref": {
         // The cast expects the parser to have built the nested object already; a value of another
         // type throws ClassCastException here.
         IAbstractRef aref = (IAbstractRef)parsedField.objectValue;
          this.ref = aref;
        } break;
        case "_sort": {
          this._sort = parsedField.stringValue;
        } break;
        case "title": {
          this.title = parsedField.stringValue;
        } break;
        case "channel": {
          this.channel = parsedField.stringValue;
        } break;
        // Lenient mode skips unknown names; strict mode throws on the first one, after the earlier
        // fields in the list have already been applied.
        default: {
          if (strict) {
            throw new IOException("Unknown field " + parsedField.name + " on type " + PushChannelRow.TypeName);
          }
          
        }
      }
    }
   }


   @Override
   public void writeJsonAttributes(JsonGenerator generator, FastJsonParser parser) throws IOException {
      // Null strings are omitted rather than written as JSON null, while _delete, _col and _hidden
      // are always written, so a fresh row yields _type, _delete false, _col 0 and _hidden false.
      if (this._type != null)
        generator.writeStringField("_type", this._type);
      if (this._id != null)
        generator.writeStringField("_id", this._id);
      generator.writeBooleanField("_delete", this._delete);
      if (this._sort != null)
        generator.writeStringField("_sort", this._sort);
      if (this._group != null)
        generator.writeStringField("_group", this._group);
      generator.writeNumberField("_col", this._col);
      if (this.ref != null) {
        generator.writeFieldName("ref");
        parser.serializeObject(generator, this.ref);
      }
       
      generator.writeBooleanField("_hidden", this._hidden);
      if (this.title != null)
        generator.writeStringField("title", this.title);
      if (this.channel != null)
        generator.writeStringField("channel", this.channel);
   }
  

   @Override
   @SuppressWarnings("unchecked")
    public <T extends IModel> T deepCopy() {
      PushChannelRow copy = new PushChannelRow();
      copy.set_type(this._type);
      copy.set_id(this._id);
      copy.set_delete(this._delete);
      copy.set_sort(this._sort);
      copy.set_group(this._group);
      copy.set_col(this._col);
      // ref is copied through its own deepCopy only when it is an IModel; otherwise the copy gets
      // no ref. Strings are shared, which works because they are immutable.
      if (this.ref != null) {
        if (this.ref instanceof IModel) {
          IAbstractRef copiedProperty = ((IModel)this.ref).deepCopy();
          copy.setRef(copiedProperty);
        }
      } 
       
      copy.set_hidden(this._hidden);
      copy.setTitle(this.title);
      copy.setChannel(this.channel);
      return (T)copy;
   }   
    
   @Override
   public Map<String, Object> primitiveAttributesMap(){  
   		HashMap<String, Object> map = new HashMap<String, Object>(); 
         if (this._type != null)
            map.put("_type", this._type);
         if (this._id != null)
            map.put("_id", this._id);
         map.put("_delete", new Boolean(this._delete));
         if (this._sort != null)
            map.put("_sort", this._sort);
         if (this._group != null)
            map.put("_group", this._group);
         map.put("_col", new Integer(this._col));
         // The nested ref is stored as its own attribute map, not as the object itself.
         if (this.ref != null)
           map.put("ref", this.ref.primitiveAttributesMap());
         map.put("_hidden", new Boolean(this._hidden));
         if (this.title != null)
            map.put("title", this.title);
         if (this.channel != null)
            map.put("channel", this.channel);
      return map;
    }

   @Override
   public boolean equals(Object obj){
     if (this==obj) return true;
     // isInstance accepts obj of this runtime class or a subclass and rejects null, so the cast
     // below cannot fail.
     if(!this.getClass().isInstance(obj)){
        return false;
     }
     PushChannelRow other = (PushChannelRow)obj;
     // Each nullable field is checked in two steps: null matches only null, otherwise
     // String.equals decides.
     if (this._type == null && other._type != null)
        return false;
     if (this._type != null && !this._type.equals(other._type))
        return false;
     if (this._id == null && other._id != null)
        return false;
     if (this._id != null && !this._id.equals(other._id))
        return false;
     if (this._delete != other._delete)
        return false; 
     if (this._sort == null && other._sort != null)
        return false;
     if (this._sort != null && !this._sort.equals(other._sort))
        return false;
     if (this._group == null && other._group != null)
        return false;
     if (this._group != null && !this._group.equals(other._group))
        return false;
     if (this._col != other._col)
        return false; 
     if (this.ref == null && other.ref != null)
       return false;
     if (this.ref != null && !this.ref.equals(other.ref))
       return false;
     if (this._hidden != other._hidden)
        return false; 
     if (this.title == null && other.title != null)
        return false;
     if (this.title != null && !this.title.equals(other.title))
        return false;
     if (this.channel == null && other.channel != null)
        return false;
     if (this.channel != null && !this.channel.equals(other.channel))
        return false;
     return true;
   }
}
