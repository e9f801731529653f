/*
 * Converts an admin player row between parsed JSON fields, Jackson output, a copy, a flat map and
 * an equality check, all over fields inherited from PlayerRow. updateJsonAttributes and
 * writeJsonAttributes must agree on the JSON names. transfer_status travels as its internal
 * string: fromInternalValue turns it into a PlayerTransferStatus on read, and getInternalValue
 * turns it back on write and in the map. The five instance methods list the same fields, so a new
 * parent field needs a case in each of them.
 */
package com.tickaroo.enterprisemodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.enterprisemodel.IAdminPlayerRow;
import com.tickaroo.enterprisemodel.PlayerTransferStatus;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Adds no instance fields of its own. It fixes _type to the admin player type name and supplies
 * the per-field parse, write, copy, map and equality logic.
 */
@SuppressWarnings("all")
public class AdminPlayerRow extends PlayerRow implements IParsableModel, IAdminPlayerRow
{
    public static final long serialVersionUID = 0;
    /**
     * The constructor and the unknown-field error message use this same string.
     */
    public static final String TypeName = "Tik::EnterpriseModel::AdminPlayerRow";

    public AdminPlayerRow()
    {
        super();
        // Runs after super() so that a fresh row carries the admin type name. A parsed "_type" or
        // deepCopy may replace it.
        this._type = "Tik::EnterpriseModel::AdminPlayerRow";
    }


    @Override
    public void updateJsonAttributes(List<ParsedField> jsonAttributes, boolean isForeignModel) throws IOException
    {
      // Fields apply in list order, so a repeated name keeps its last value. Absent names leave
      // the current values unchanged.
      for (ParsedField field : jsonAttributes)
      {
        switch(field.name){
          case "subtitle":
            this.subtitle = field.stringValue;
            break;
          case "shirt_number":
            this.shirtNumber = field.stringValue;
            break;
          case "_group":
            this._group = field.stringValue;
            break;
          case "_id":
            this._id = field.stringValue;
            break;
          case "ref":
            this.ref = (com.tickaroo.apimodel.IAbstractRef) field.objectValue;
            break;
          case "_col":
            this._col = field.intValue;
            break;
          case "_sort":
            this._sort = field.stringValue;
            break;
          case "_type":
            this._type = field.stringValue;
            break;
          case "image":
            this.image = (com.tickaroo.apimodel.IImage) field.objectValue;
            break;
          case "title":
            this.title = field.stringValue;
            break;
          case "_delete":
            this._delete = field.booleanValue;
            break;
          case "country_icon":
            this.countryIcon = field.stringValue;
            break;
          case "_hidden":
            this._hidden = field.booleanValue;
            break;
          case "transfer_status":
            // Converts the wire string into the status value; what an unrecognised or null string
            // produces is up to fromInternalValue.
            this.transferStatus = PlayerTransferStatus.fromInternalValue(field.stringValue);
            break;
          case "is_captain":
            this.isCaptain = field.booleanValue;
            break;
          default:
            // An unknown name aborts the parse only for a foreign model; otherwise the field is
            // ignored.
            if (isForeignModel) {
              throw new IOException("Unknown field " + field.name + " on type Tik::EnterpriseModel::AdminPlayerRow");
            }
            break;
        }
      }
    }

    @Override
    public void writeJsonAttributes(JsonGenerator writer, FastJsonParser serializer) throws IOException
    {
      // Writes name/value pairs into an object the caller has already opened. Null strings and
      // objects are omitted rather than written as JSON null.
      if (this._type != null){
        writer.writeStringField("_type", _type);
      }
      if (this._id != null){
        writer.writeStringField("_id", _id);
      }
      //  Always write value, because it's a primitive type
      writer.writeBooleanField("_delete", _delete);
      if (this._sort != null){
        writer.writeStringField("_sort", _sort);
      }
      if (this._group != null){
        writer.writeStringField("_group", _group);
      }
      //  Always write value, because it's a primitive type
      writer.writeNumberField("_col", _col);
      if (this.ref != null){
        writer.writeFieldName("ref");
        serializer.serializeObject(writer, ref);
      }
      //  Always write value, because it's a primitive type
      writer.writeBooleanField("_hidden", _hidden);
      if (this.title != null){
        writer.writeStringField("title", title);
      }
      if (this.subtitle != null){
        writer.writeStringField("subtitle", subtitle);
      }
      if (this.image != null){
        writer.writeFieldName("image");
        serializer.serializeObject(writer, image);
      }
      if (this.countryIcon != null){
        writer.writeStringField("country_icon", countryIcon);
      }
      if (this.shirtNumber != null){
        writer.writeStringField("shirt_number", shirtNumber);
      }
      //  Always write value, because it's a primitive type
      writer.writeBooleanField("is_captain", isCaptain);
      if (this.transferStatus != null){
        // Written as its internal string, which is the form updateJsonAttributes reads back
        // through fromInternalValue.
        writer.writeStringField("transfer_status", transferStatus.getInternalValue());
      }
    }


    @Override
    public <T extends IModel> T deepCopy() {
        // The constructor's _type is overwritten by this row's value on the next line, even if
        // that value is null.
        AdminPlayerRow copy = new AdminPlayerRow();
        IModel subModel;
        copy.set_type(this._type);
        copy.set_id(this._id);
        copy.set_delete(this._delete);
        copy.set_sort(this._sort);
        copy.set_group(this._group);
        copy.set_col(this._col);
        // Deep copy of the sub model
        if(this.ref != null && this.ref instanceof IModel) {
            subModel = (IModel) this.ref;
            copy.setRef((com.tickaroo.apimodel.IAbstractRef) subModel.deepCopy());
        }
        copy.set_hidden(this._hidden);
        copy.setTitle(this.title);
        copy.setSubtitle(this.subtitle);
        // Deep copy of the sub model
        if(this.image != null && this.image instanceof IModel) {
            subModel = (IModel) this.image;
            copy.setImage((com.tickaroo.apimodel.IImage) subModel.deepCopy());
        }
        copy.setCountryIcon(this.countryIcon);
        copy.setShirtNumber(this.shirtNumber);
        copy.setIsCaptain(this.isCaptain);
        // The status reference is shared rather than copied, just as the strings are.
        copy.setTransferStatus(this.transferStatus);

        return (T) copy;
    }

    @Override
    public Map<String, Object> primitiveAttributesMap() {
        // Null strings and objects are left out, primitives are always boxed in, and the image
        // becomes its own nested map. The status is stored as its internal string, the same form
        // used in JSON.
        Map<String, Object> map = new HashMap<String, Object>();

        if(this._type != null) {
          map.put("_type", this._type);
        }
        if(this._id != null) {
          map.put("_id", this._id);
        }
        map.put("_delete", new Boolean(this._delete));
        if(this._sort != null) {
          map.put("_sort", this._sort);
        }
        if(this._group != null) {
          map.put("_group", this._group);
        }
        map.put("_col", new Integer(this._col));
        if(this.ref != null) {
          map.put("ref", ((IModel) this.ref).primitiveAttributesMap());
        }
        map.put("_hidden", new Boolean(this._hidden));
        if(this.title != null) {
          map.put("title", this.title);
        }
        if(this.subtitle != null) {
          map.put("subtitle", this.subtitle);
        }
        if(this.image != null) {
          // Requires image to implement IModel; otherwise this cast throws ClassCastException.
          map.put("image", ((IModel) this.image).primitiveAttributesMap());
        }
        if(this.countryIcon != null) {
          map.put("country_icon", this.countryIcon);
        }
        if(this.shirtNumber != null) {
          map.put("shirt_number", this.shirtNumber);
        }
        map.put("is_captain", new Boolean(this.isCaptain));
        if(this.transferStatus != null) {
          map.put("transfer_status", this.transferStatus.getInternalValue());
        }

        return map;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Returns false for null because isInstance does; it also accepts subclasses of this row's
        // runtime class.
        if (!(this.getClass().isInstance(o))) {
            return false;
        }

        AdminPlayerRow o2 = (AdminPlayerRow) o;

        // Each nullable field needs two checks, null against null and then equals, so that a
        // mismatch is caught with the null on either side.
        if(this._type == null && o2._type != null) {
          return false;
        }

        if(this._type != null && !this._type.equals(o2._type)) {
          return false;
        }

        if(this._id == null && o2._id != null) {
          return false;
        }

        if(this._id != null && !this._id.equals(o2._id)) {
          return false;
        }

        if(this._delete != o2._delete) {
          return false;
        }

        if(this._sort == null && o2._sort != null) {
          return false;
        }

        if(this._sort != null && !this._sort.equals(o2._sort)) {
          return false;
        }

        if(this._group == null && o2._group != null) {
          return false;
        }

        if(this._group != null && !this._group.equals(o2._group)) {
          return false;
        }

        if(this._col != o2._col) {
          return false;
        }

        if(this.ref == null && o2.ref != null) {
          return false;
        }

        if(this.ref != null && !this.ref.equals(o2.ref)) {
          return false;
        }

        if(this._hidden != o2._hidden) {
          return false;
        }

        if(this.title == null && o2.title != null) {
          return false;
        }

        if(this.title != null && !this.title.equals(o2.title)) {
          return false;
        }

        if(this.subtitle == null && o2.subtitle != null) {
          return false;
        }

        if(this.subtitle != null && !this.subtitle.equals(o2.subtitle)) {
          return false;
        }

        if(this.image == null && o2.image != null) {
          return false;
        }

        if(this.image != null && !this.image.equals(o2.image)) {
          return false;
        }

        if(this.countryIcon == null && o2.countryIcon != null) {
          return false;
        }

        if(this.countryIcon != null && !this.countryIcon.equals(o2.countryIcon)) {
          return false;
        }

        if(this.shirtNumber == null && o2.shirtNumber != null) {
          return false;
        }

        if(this.shirtNumber != null && !this.shirtNumber.equals(o2.shirtNumber)) {
          return false;
        }

        if(this.isCaptain != o2.isCaptain) {
          return false;
        }

        // Compared by reference, so the rows match here only when both hold the same status object
        // or both are null.
        if(this.transferStatus != o2.transferStatus) {
          return false;
        }

        return true;
    }


}
