/*
 * Holds a key and a url under the VideoAlternative type tag; it is filled from parsed JSON fields
 * and written back with the same key names. Null fields are left out of both the JSON output and
 * primitiveAttributesMap, and deepCopy and equals cover _type, key and url.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IVideoAlternative;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VideoAlternative extends ApiObject implements IParsableModel, IVideoAlternative {

   public static final String TypeName  = "Tik::ApiModel::VideoAlternative";
   public static final long   serialVersionUID = 0L;

   /**
    * Each new instance is tagged with TypeName before parsing, which may replace it with the _type
    * from the JSON.
    */
   public VideoAlternative() {
      this._type = TypeName;
   }

   protected String key;
   protected String url;

   public String getKey() {
      return this.key;
   }

   public void setKey(String key) {
      this.key = key;
   }

   public String getUrl() {
      return this.url;
   }

   public void setUrl(String url) {
      this.url = url;
   }

   /**
    * Applies key, url and _type in list order. An unrecognized name raises an IOException when
    * strict is true and is skipped otherwise; either way, earlier fields have already been set.
    */
   @Override
   public void updateJsonAttributes(List<ParsedField> parsedFields, boolean strict) throws IOException {
      for (ParsedField parsedField : parsedFields) {
         switch (parsedField.name) {
            case "key":
               this.key = parsedField.stringValue;
               break;
            case "url":
               this.url = parsedField.stringValue;
               break;
            case "_type":
               this._type = parsedField.stringValue;
               break;
            default:
               if (strict) throw new IOException("Unknown field " + parsedField.name + " on type Tik::ApiModel::VideoAlternative");
         }
      }
   }

   /**
    * Writes fields into an object the caller has opened, and a null key or url produces no entry.
    */
   @Override
   public void writeJsonAttributes(JsonGenerator generator, FastJsonParser parser) throws IOException {
      if (_type != null) {
         generator.writeStringField("_type", _type);
      }
      if (this.key != null) {
         generator.writeStringField("key", this.key);
      }
      if (this.url != null) {
         generator.writeStringField("url", this.url);
      }

   }

   /**
    * All fields are strings, so copying the references gives an independent copy. set_type
    * replaces the constructor's tag with the source's, null included.
    */
   public <T extends IModel> T deepCopy() {
      VideoAlternative copy = new VideoAlternative();
      copy.set_type(this._type);
      copy.setKey(this.key);
      copy.setUrl(this.url);

      return (T) copy;
   }

   /**
    * For an instance with only url set, the map holds _type and url and has no key entry.
    */
   @Override
   public Map<String, Object> primitiveAttributesMap() {
      HashMap<String, Object> pMap = new HashMap<String, Object>();
      if (this._type != null) {
         pMap.put("_type", this._type);
      }
      if (this.key != null) {
         pMap.put("key", this.key);
      }
      if (this.url != null) {
         pMap.put("url", this.url);
      }

      return pMap;
   }

   /**
    * Compares _type, key and url in that order and stops at the first difference; two nulls in the
    * same field count as equal.
    */
   public boolean equals(final Object obj) {
      if (this == obj) {
         return true;
      }
      if (!getClass().isInstance(obj)) {
         return false;
      }

      VideoAlternative other = (VideoAlternative) obj;
      // poor man's bean comparison
      String oType = this._type;
      if (oType == null && other._type != null) {
         return false;
      } else if (oType != null) {
         if (!oType.equals(other._type)) {
            return false;
         }
      }
      String oKey = this.key;
      if (oKey == null && other.key != null) {
         return false;
      } else if (oKey != null) {
         if (!oKey.equals(other.key)) {
            return false;
         }
      }
      String oUrl = this.url;
      if (oUrl == null && other.url != null) {
         return false;
      } else if (oUrl != null) {
         if (!oUrl.equals(other.url)) {
            return false;
         }
      }
      return true;
   }

}
