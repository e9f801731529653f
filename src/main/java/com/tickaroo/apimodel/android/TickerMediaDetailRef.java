/*
 * Carries two string ids, a ticker id and a media id, plus the inherited _type tag, and moves them
 * between parsed JSON fields, a JsonGenerator, a primitive map, a copy and an equality check.
 * updateJsonAttributes, writeJsonAttributes, primitiveAttributesMap, deepCopy and equals each
 * handle the same three values under the same snake_case keys, so a field added to one of them has
 * to be added to all five to round-trip.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.ITickerMediaDetailRef;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TickerMediaDetailRef extends AbstractRef implements IParsableModel,  ITickerMediaDetailRef {

   /**
    * Default _type set by the constructor and the type named in strict-mode errors; parsed input
    * can overwrite _type with a different string.
    */
   public final static String TypeName = "Tik::ApiModel::TickerMediaDetailRef";
   public final static long serialVersionUID = 0l;                    
    
   protected String tickerId;
   protected String mediaId;

   /**
    * Presetting _type means a fresh instance serializes with this type name even if no fields are
    * ever parsed.
    */
   public TickerMediaDetailRef() {
      _type = TypeName;
   }

   @Override
   public String getTickerId() {
      return tickerId;
   }

   @Override
   public void setTickerId(String tickerId) {
      this.tickerId = tickerId;
   }

   @Override
   public String getMediaId() {
      return mediaId;
   }

   @Override
   public void setMediaId(String mediaId) {
      this.mediaId = mediaId;
   }
   
   /**
    * Applies fields in list order, so a repeated name keeps its last value, and names absent from
    * the list leave their current values. With strict true, the first unknown name throws, and
    * fields before it in the list have already been applied; with strict false unknown names are
    * skipped.
    */
   @Override
   public void updateJsonAttributes(List<ParsedField> fields, boolean strict) throws IOException {

      for (ParsedField field : fields) {
         switch (field.name) {

            case "_type":
               this._type = field.stringValue;
               break;
               
            case "ticker_id":
               this.tickerId = field.stringValue;
               break;
               
            case "media_id":
               this.mediaId = field.stringValue;
               break;
                              
            default:
               if (strict) throw new IOException("Unknown field " + field.name + " on type " + TypeName);
               break;
         }
      }

      return;
   }

   /**
    * Null values are omitted rather than written as JSON null, and the parser argument is not used
    * because every value here is a plain string.
    */
   @Override
   public void writeJsonAttributes(JsonGenerator jgen, FastJsonParser parser) throws IOException {

      
      if (this._type != null) 
      jgen.writeStringField("_type", this._type);

      
                            if (this.tickerId != null) jgen.writeStringField("ticker_id", this.tickerId);
if (this.mediaId != null) jgen.writeStringField("media_id", this.mediaId);


   }

   /**
    * The three values are string references copied onto a new instance; the cast to T is
    * unchecked, so a caller assigning the result to an unrelated model type gets a
    * ClassCastException at that assignment.
    */
   @Override
   @SuppressWarnings("unchecked")
   public <T extends IModel> T deepCopy() {

      TickerMediaDetailRef clone = new TickerMediaDetailRef();

      clone.set_type(this._type);
      

      
            clone.setTickerId(this.tickerId);

      clone.setMediaId(this.mediaId);
           return (T) clone;
   }

   /**
    * Builds a new map with the JSON keys and leaves out nulls, so an instance with all three
    * values null yields an empty map.
    */
   @Override
   public Map<String, Object> primitiveAttributesMap() {

      Map<String, Object> map = new HashMap<>();
      if (this._type != null) map.put("_type", this._type);

      
               if (tickerId != null) map.put("ticker_id", tickerId);
      if (mediaId != null) map.put("media_id", mediaId);
      
      return map;
   }

   /**
    * Null-aware comparison of _type and both ids; obj must be an instance of this object's runtime
    * class, so null gives false.
    */
   @Override
   public boolean equals(Object obj) {

      if (this == obj) return true;
      if (!(this.getClass().isInstance(obj))) return false;
      TickerMediaDetailRef other = (TickerMediaDetailRef) obj;

      if (this._type == null && other._type != null) return false;
      if (this._type != null && !this._type.equals(other._type)) return false;
            if (this.tickerId == null && other.tickerId != null) return false;
      if (this.tickerId != null && !this.tickerId.equals(other.tickerId)) return false;
      if (this.mediaId == null && other.mediaId != null) return false;
      if (this.mediaId != null && !this.mediaId.equals(other.mediaId)) return false;
            return true;
   }
}
