/*
 * Holds a ticker local id and a permission string under the UserTickerPermission type tag, and
 * converts them to and from JSON field by field. updateJsonAttributes fills the two strings and
 * _type from parsed fields, using the snake_case key ticker_local_id. writeJsonAttributes and
 * primitiveAttributesMap emit the same keys and skip any that are null, and deepCopy and equals
 * cover the same three fields.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IUserTickerPermission;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserTickerPermission extends ApiObject implements IParsableModel, IUserTickerPermission {

   public static final String TypeName  = "Tik::ApiModel::UserTickerPermission";
   public static final long   serialVersionUID = 0L;

   public UserTickerPermission() {
      // New instances carry TypeName in _type, so they serialize with a type tag before any
      // parsing.
      this._type = TypeName;
   }

   protected String tickerLocalId;
   protected String permission;

   public String getTickerLocalId() {
      return this.tickerLocalId;
   }

   public void setTickerLocalId(String tickerLocalId) {
      this.tickerLocalId = tickerLocalId;
   }

   public String getPermission() {
      return this.permission;
   }

   public void setPermission(String permission) {
      this.permission = permission;
   }

   /**
    * Only ticker_local_id, permission and _type are recognized. Any other name throws an
    * IOException when strict is true and is ignored otherwise; either way, earlier fields in the
    * list have already been applied. A repeated name keeps its last value.
    */
   @Override
   public void updateJsonAttributes(List<ParsedField> parsedFields, boolean strict) throws IOException {
      for (ParsedField parsedField : parsedFields) {
         switch (parsedField.name) {
            case "ticker_local_id":
               this.tickerLocalId = parsedField.stringValue;
               break;
            case "permission":
               this.permission = parsedField.stringValue;
               break;
            case "_type":
               this._type = parsedField.stringValue;
               break;
            default:
               if (strict) throw new IOException("Unknown field " + parsedField.name + " on type Tik::ApiModel::UserTickerPermission");
         }
      }
   }

   /**
    * Writes bare fields into an object the caller has already opened. A null field produces no key
    * at all, so an object with only _type set writes a single pair.
    */
   @Override
   public void writeJsonAttributes(JsonGenerator generator, FastJsonParser parser) throws IOException {
      if (_type != null) {
         generator.writeStringField("_type", _type);
      }
      if (this.tickerLocalId != null) {
         generator.writeStringField("ticker_local_id", this.tickerLocalId);
      }
      if (this.permission != null) {
         generator.writeStringField("permission", this.permission);
      }

   }

   /**
    * All three fields are immutable strings, so copying the references gives a fully independent
    * copy.
    */
   public <T extends IModel> T deepCopy() {
      UserTickerPermission copy = new UserTickerPermission();
      copy.set_type(this._type);
      copy.setTickerLocalId(this.tickerLocalId);
      copy.setPermission(this.permission);

      return (T) copy;
   }

   /**
    * Uses the JSON keys, including ticker_local_id, so the map mirrors what writeJsonAttributes
    * would emit.
    */
   @Override
   public Map<String, Object> primitiveAttributesMap() {
      HashMap<String, Object> pMap = new HashMap<String, Object>();
      if (this._type != null) {
         pMap.put("_type", this._type);
      }
      if (this.tickerLocalId != null) {
         pMap.put("ticker_local_id", this.tickerLocalId);
      }
      if (this.permission != null) {
         pMap.put("permission", this.permission);
      }

      return pMap;
   }

   /**
    * Two nulls count as equal for each field, and a null against a value or two differing values
    * returns false at once. A null argument fails isInstance and returns false.
    */
   public boolean equals(final Object obj) {
      if (this == obj) {
         return true;
      }
      if (!getClass().isInstance(obj)) {
         return false;
      }

      UserTickerPermission other = (UserTickerPermission) obj;
      // poor man's bean comparison
      String oType = this._type;
      if (oType == null && other._type != null) {
         return false;
      } else if (oType != null) {
         if (!oType.equals(other._type)) {
            return false;
         }
      }
      String oTickerLocalId = this.tickerLocalId;
      if (oTickerLocalId == null && other.tickerLocalId != null) {
         return false;
      } else if (oTickerLocalId != null) {
         if (!oTickerLocalId.equals(other.tickerLocalId)) {
            return false;
         }
      }
      String oPermission = this.permission;
      if (oPermission == null && other.permission != null) {
         return false;
      } else if (oPermission != null) {
         if (!oPermission.equals(other.permission)) {
            return false;
         }
      }
      return true;
   }

}
