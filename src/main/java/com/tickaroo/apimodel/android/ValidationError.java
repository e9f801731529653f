/*
 * Holds an array of validation error items under the ValidationError type tag.
 * updateJsonAttributes builds the array from the parser's list value, writeJsonAttributes hands it
 * to the parser for array serialization, and primitiveAttributesMap exposes it as a list.
 * deepCopy, equals and the map all handle the array position by position, so item order matters.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IValidationError;
import com.tickaroo.apimodel.IValidationErrorItem;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ValidationError extends ApiObject implements IParsableModel, IValidationError {

   public static final String TypeName  = "Tik::ApiModel::ValidationError";
   public static final long   serialVersionUID = 0L;

   public ValidationError() {
      this._type = TypeName;
   }

   /**
    * Null means no errors field was parsed or set. An empty array is a separate state:
    * writeJsonAttributes still writes it, but primitiveAttributesMap leaves it out.
    */
   protected IValidationErrorItem[] errors;

   public IValidationErrorItem[] getErrors() {
      return this.errors;
   }

   public void setErrors(IValidationErrorItem[] errors) {
      this.errors = errors;
   }

   @Override
   public void updateJsonAttributes(List<ParsedField> parsedFields, boolean strict) throws IOException {
      for (ParsedField parsedField : parsedFields) {
         switch (parsedField.name) {
            case "errors":
               // The array is sized from the list and filled by toArray, so its length matches the
               // JSON array. An element that is not an IValidationErrorItem fails with an
               // ArrayStoreException.
               this.errors = new IValidationErrorItem[parsedField.listValue.size()];
               parsedField.listValue.toArray(this.errors);
               break;
            case "_type":
               this._type = parsedField.stringValue;
               break;
            default:
               if (strict) throw new IOException("Unknown field " + parsedField.name + " on type Tik::ApiModel::ValidationError");
         }
      }
   }

   @Override
   public void writeJsonAttributes(JsonGenerator generator, FastJsonParser parser) throws IOException {
      if (_type != null) {
         generator.writeStringField("_type", _type);
      }
      if (this.errors != null) {
         // The key is written first, and the parser then emits the JSON array of items, even an
         // empty one.
         generator.writeFieldName("errors");
         parser.serializeArray(generator, this.errors);
      }

   }

   /**
    * The array itself is new, but each slot holds the same item object as the source. Changing an
    * item through the copy therefore also changes it in the original.
    */
   public <T extends IModel> T deepCopy() {
      ValidationError copy = new ValidationError();
      copy.set_type(this._type);

      if (errors != null) {
         IValidationErrorItem[] copyArray = new IValidationErrorItem[errors.length];
         for (int i = 0; i < this.errors.length; i++) {
            copyArray[i] = this.errors[i];
         }
         copy.setErrors(copyArray);
      }

      return (T) copy;
   }

   @Override
   public Map<String, Object> primitiveAttributesMap() {
      HashMap<String, Object> pMap = new HashMap<String, Object>();
      if (this._type != null) {
         pMap.put("_type", this._type);
      }

      // Unlike the JSON writer, this skips an empty array, and it adds items to the list as
      // objects rather than turning them into maps.
      if (this.errors != null && this.errors.length > 0) {
         ArrayList<Object> list = new ArrayList<Object>();
         for (int i = 0; i < this.errors.length; i++) {
            list.add(this.errors[i]);
         }
         pMap.put("errors", list);
      }

      return pMap;
   }

   public boolean equals(final Object obj) {
      if (this == obj) {
         return true;
      }
      if (!getClass().isInstance(obj)) {
         return false;
      }

      ValidationError other = (ValidationError) obj;
      // poor man's bean comparison
      String oType = this._type;
      if (oType == null && other._type != null) {
         return false;
      } else if (oType != null) {
         if (!oType.equals(other._type)) {
            return false;
         }
      }
      IValidationErrorItem[] oErrors = this.errors;
      // The errors differ when exactly one side is null. When both are null the check falls
      // through and this field counts as equal.
      if (oErrors == null && other.errors != null || oErrors != null && other.errors == null) {
         return false;
      } else if (oErrors != null && other.errors != null) {
         // Arrays of different length differ; otherwise items are compared pairwise by index, so
         // [a, b] and [b, a] are unequal.
         if (oErrors.length != other.errors.length) {
            return false;
         }
         for (int i = 0; i < oErrors.length; i++) {
            IValidationErrorItem one = oErrors[i];
            IValidationErrorItem two = other.errors[i];
            // Both branches call the item's own equals, so the IModel cast does not change the
            // result.
            if (one instanceof IModel) {
               IModel oneM = (IModel) one;
               if (!oneM.equals(two)) {
                  return false;
               }
            } else if (!one.equals(two)) {
               return false;
            }
         }
      }
      return true;
   }

}
