/*
 * Holds a user row, with a title, a subtitle and an image on top of the row fields it inherits,
 * and converts it to and from JSON. A parser hands updateJsonAttributes a list of parsed fields to
 * fill the object. writeJsonAttributes writes the same keys back through a Jackson generator and
 * passes the nested ref and image objects to the parser to serialize. deepCopy,
 * primitiveAttributesMap and equals each go through the inherited fields first and then title,
 * subtitle and image, in the same order as the JSON writer.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IImage;
import com.tickaroo.apimodel.IUserRow;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserRow extends AbstractRow implements IParsableModel, IUserRow {

   /**
    * Type tag that the constructor stores in _type. updateJsonAttributes may overwrite it with
    * whatever _type the JSON carries, and the strict-mode error message repeats the same text.
    */
   public static final String TypeName  = "Tik::ApiModel::UserRow";
   public static final long   serialVersionUID = 0L;

   public UserRow() {
      // Every new instance starts tagged with TypeName, so a row built in code serializes with a
      // _type even if nothing else is set.
      this._type = TypeName;
   }

   protected IImage image;
   protected String subtitle;
   protected String title;

   public String getTitle() {
      return this.title;
   }

   public void setTitle(String title) {
      this.title = title;
   }

   public String getSubtitle() {
      return this.subtitle;
   }

   public void setSubtitle(String subtitle) {
      this.subtitle = subtitle;
   }

   public IImage getImage() {
      return this.image;
   }

   public void setImage(IImage image) {
      this.image = image;
   }

   /**
    * Applies the parsed fields in list order, so a repeated name keeps its last value, and fields
    * missing from the list keep their current values. Unknown names are skipped unless strict is
    * true. In that case the first unknown name throws an IOException, after the earlier fields in
    * the list have already been applied.
    */
   @Override
   public void updateJsonAttributes(List<ParsedField> parsedFields, boolean strict) throws IOException {
      for (ParsedField parsedField : parsedFields) {
         switch (parsedField.name) {
            case "title":
               this.title = parsedField.stringValue;
               break;
            case "subtitle":
               this.subtitle = parsedField.stringValue;
               break;
            case "image":
               // The parser's object value is cast directly, so a nested object of another type
               // fails here with a ClassCastException rather than an IOException.
               this.image = (IImage) parsedField.objectValue;
               break;
            case "_type":
               this._type = parsedField.stringValue;
               break;
            case "_id":
               this._id = parsedField.stringValue;
               break;
            case "_delete":
               this._delete = parsedField.booleanValue;
               break;
            case "_sort":
               this._sort = parsedField.stringValue;
               break;
            case "_group":
               this._group = parsedField.stringValue;
               break;
            case "_col":
               this._col = parsedField.intValue;
               break;
            case "ref":
               this.ref = (IAbstractRef) parsedField.objectValue;
               break;
            case "_hidden":
               this._hidden = parsedField.booleanValue;
               break;
            default:
               if (strict) throw new IOException("Unknown field " + parsedField.name + " on type Tik::ApiModel::UserRow");
         }
      }
   }

   /**
    * Writes key/value pairs only, so the generator must already be inside an open JSON object.
    * Null strings and objects are left out entirely, while the three primitives _delete, _col and
    * _hidden are always written.
    */
   @Override
   public void writeJsonAttributes(JsonGenerator generator, FastJsonParser parser) throws IOException {
      if (_type != null) {
         generator.writeStringField("_type", _type);
      }
      if (_id != null) {
         generator.writeStringField("_id", _id);
      }

      generator.writeBooleanField("_delete", _delete);
      if (_sort != null) {
         generator.writeStringField("_sort", _sort);
      }
      if (_group != null) {
         generator.writeStringField("_group", _group);
      }

      generator.writeNumberField("_col", _col);

      if (ref != null) {
         // The field name has to be written before ref is handed to the parser, which then emits
         // only the nested value.
         generator.writeFieldName("ref");
         parser.serializeObject(generator, ref);
      }

      generator.writeBooleanField("_hidden", _hidden);

      if (title != null) {
         generator.writeStringField("title", this.title);
      }
      if (subtitle != null) {
         generator.writeStringField("subtitle", this.subtitle);
      }

      if (this.image != null) {
         generator.writeFieldName("image");
         parser.serializeObject(generator, this.image);
      }

   }

   /**
    * Builds a fresh row and copies each field; strings are immutable, so sharing them is enough.
    * ref and image are deep-copied only when they are IModel instances; otherwise they are not
    * copied.
    */
   public <T extends IModel> T deepCopy() {
      UserRow copy = new UserRow();
      // Overwrites the TypeName set by the constructor, even with null, so the copy keeps the
      // source's tag.
      copy.set_type(this._type);
      copy.set_id(this._id);
      copy.set_delete(this._delete);
      copy.set_sort(this._sort);
      copy.set_group(this._group);
      copy.set_col(this._col);
      if (ref != null && ref instanceof IModel)
         copy.setRef((IAbstractRef) ref.deepCopy());
      copy.set_hidden(this._hidden);

      copy.setTitle(this.title);
      copy.setSubtitle(this.subtitle);

      if (this.image != null && this.image instanceof IModel)
         copy.setImage((IImage) this.image.deepCopy());

      return (T) copy;
   }

   /**
    * Flattens the row into a map with the same keys as the JSON writer, nesting ref and image as
    * their own maps. For a new row with only title set, the map holds _type, _delete, _col,
    * _hidden and title, and has no _id, _sort, _group, ref, subtitle or image keys.
    */
   @Override
   public Map<String, Object> primitiveAttributesMap() {
      HashMap<String, Object> pMap = new HashMap<String, Object>();
      if (this._type != null) {
         pMap.put("_type", this._type);
      }
      if (this._id != null) {
         pMap.put("_id", this._id);
      }

      // Primitive fields are boxed so they always get an entry, unlike nullable fields, which are
      // left out when null.
      pMap.put("_delete", new Boolean(_delete));
      if (this._sort != null) {
         pMap.put("_sort", this._sort);
      }
      if (this._group != null) {
         pMap.put("_group", this._group);
      }

      pMap.put("_col", new Integer(_col));

      if (ref != null)
         pMap.put("ref", ref.primitiveAttributesMap());

      pMap.put("_hidden", new Boolean(_hidden));

      if (this.title != null) {
         pMap.put("title", this.title);
      }
      if (this.subtitle != null) {
         pMap.put("subtitle", this.subtitle);
      }

      if (this.image != null)
         pMap.put("image", this.image.primitiveAttributesMap());

      return pMap;
   }

   /**
    * For each reference field, two nulls count as equal and present values are compared with their
    * own equals; the method returns false at the first difference. isInstance also accepts
    * subclasses of this object's runtime class, and a null argument fails that check and gives
    * false.
    */
   public boolean equals(final Object obj) {
      if (this == obj) {
         return true;
      }
      if (!getClass().isInstance(obj)) {
         return false;
      }

      UserRow other = (UserRow) obj;
      // poor man's bean comparison
      String oType = this._type;
      // Null on this side matches only null on the other. When this side is non-null,
      // String.equals already returns false for a null on the other side.
      if (oType == null && other._type != null) {
         return false;
      } else if (oType != null) {
         if (!oType.equals(other._type)) {
            return false;
         }
      }
      String oId = this._id;
      if (oId == null && other._id != null) {
         return false;
      } else if (oId != null) {
         if (!oId.equals(other._id)) {
            return false;
         }
      }
      boolean oDelete = this._delete;
      if (oDelete != other._delete) {
         return false;
      }
      String oSort = this._sort;
      if (oSort == null && other._sort != null) {
         return false;
      } else if (oSort != null) {
         if (!oSort.equals(other._sort)) {
            return false;
         }
      }
      String oGroup = this._group;
      if (oGroup == null && other._group != null) {
         return false;
      } else if (oGroup != null) {
         if (!oGroup.equals(other._group)) {
            return false;
         }
      }
      int oCol = this._col;
      if (oCol != other._col) {
         return false;
      }
      IAbstractRef oRef = this.ref;
      if (oRef == null && other.ref != null) {
         return false;
      } else if (oRef != null) {
         if (!oRef.equals(other.ref)) {
            return false;
         }
      }
      boolean oHidden = this._hidden;
      if (oHidden != other._hidden) {
         return false;
      }
      String oTitle = this.title;
      if (oTitle == null && other.title != null) {
         return false;
      } else if (oTitle != null) {
         if (!oTitle.equals(other.title)) {
            return false;
         }
      }
      String oSubtitle = this.subtitle;
      if (oSubtitle == null && other.subtitle != null) {
         return false;
      } else if (oSubtitle != null) {
         if (!oSubtitle.equals(other.subtitle)) {
            return false;
         }
      }
      IImage oImage = this.image;
      if (oImage == null && other.image != null) {
         return false;
      } else if (oImage != null) {
         if (!oImage.equals(other.image)) {
            return false;
         }
      }
      return true;
   }

}
