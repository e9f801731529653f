/*
 * Holds one validation problem, an attribute name and an error string, under the
 * ValidationErrorItem type tag. The parser fills it through updateJsonAttributes.
 * writeJsonAttributes, primitiveAttributesMap, deepCopy and equals handle the same three fields
 * (_type, attribute and error), and writing and mapping leave out null values.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IValidationErrorItem;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ValidationErrorItem extends ApiObject implements IParsableModel, IValidationErrorItem {

   public static final String TypeName  = "Tik::ApiModel::ValidationErrorItem";
   public static final long   serialVersionUID = 0L;

   /**
    * Starts tagged with TypeName, so even an empty item writes a _type.
    */
   public ValidationErrorItem() {
      this._type = TypeName;
   }

   protected String attribute;
   protected String error;

   public String getAttribute() {
      return this.attribute;
   }

   public void setAttribute(String attribute) {
      this.attribute = attribute;
   }

   public String getError() {
      return this.error;
   }

   public void setError(String error) {
      this.error = error;
   }

   /**
    * Reads attribute, error and _type in list order, and the last occurrence of a name wins. Other
    * names throw an IOException only when strict is true, and fields applied before that stay in
    * place.
    */
   @Override
   public void updateJsonAttributes(List<ParsedField> parsedFields, boolean strict) throws IOException {
      for (ParsedField parsedField : parsedFields) {
         switch (parsedField.name) {
            case "attribute":
               this.attribute = parsedField.stringValue;
               break;
            case "error":
               this.error = parsedField.stringValue;
               break;
            case "_type":
               this._type = parsedField.stringValue;
               break;
            default:
               if (strict) throw new IOException("Unknown field " + parsedField.name + " on type Tik::ApiModel::ValidationErrorItem");
         }
      }
   }

   /**
    * Expects an open JSON object in the generator and writes only the non-null fields, so an item
    * with attribute set and error null yields just _type and attribute.
    */
   @Override
   public void writeJsonAttributes(JsonGenerator generator, FastJsonParser parser) throws IOException {
      if (_type != null) {
         generator.writeStringField("_type", _type);
      }
      if (this.attribute != null) {
         generator.writeStringField("attribute", this.attribute);
      }
      if (this.error != null) {
         generator.writeStringField("error", this.error);
      }

   }

   /**
    * Copies three string references; strings are immutable, so the copy shares nothing that can
    * change.
    */
   public <T extends IModel> T deepCopy() {
      ValidationErrorItem copy = new ValidationErrorItem();
      copy.set_type(this._type);
      copy.setAttribute(this.attribute);
      copy.setError(this.error);

      return (T) copy;
   }

   /**
    * Mirrors the JSON keys and leaves out null values, so the map and the written JSON have the
    * same set of keys.
    */
   @Override
   public Map<String, Object> primitiveAttributesMap() {
      HashMap<String, Object> pMap = new HashMap<String, Object>();
      if (this._type != null) {
         pMap.put("_type", this._type);
      }
      if (this.attribute != null) {
         pMap.put("attribute", this.attribute);
      }
      if (this.error != null) {
         pMap.put("error", this.error);
      }

      return pMap;
   }

   /**
    * For each field, two nulls are equal and a null against a value is not. A null argument fails
    * isInstance and gives false.
    */
   public boolean equals(final Object obj) {
      if (this == obj) {
         return true;
      }
      if (!getClass().isInstance(obj)) {
         return false;
      }

      ValidationErrorItem other = (ValidationErrorItem) obj;
      // poor man's bean comparison
      String oType = this._type;
      if (oType == null && other._type != null) {
         return false;
      } else if (oType != null) {
         if (!oType.equals(other._type)) {
            return false;
         }
      }
      String oAttribute = this.attribute;
      if (oAttribute == null && other.attribute != null) {
         return false;
      } else if (oAttribute != null) {
         if (!oAttribute.equals(other.attribute)) {
            return false;
         }
      }
      String oError = this.error;
      if (oError == null && other.error != null) {
         return false;
      } else if (oError != null) {
         if (!oError.equals(other.error)) {
            return false;
         }
      }
      return true;
   }

}
