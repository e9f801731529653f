/*
 * Holds one player entry for a row (title, subtitle, image, country icon and shirt number) on top
 * of the shared row fields such as _id, _sort, _col and ref, and converts it to and from JSON.
 * updateJsonAttributes fills fields from already parsed name/value pairs. writeJsonAttributes
 * writes them back under the same JSON names through a Jackson generator, handing nested ref and
 * image objects to the FastJsonParser. deepCopy, primitiveAttributesMap and equals walk the same
 * field set in the same order, so a new field must be added to each of them and to the parsing
 * switch.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IImage;
import com.tickaroo.apimodel.IPlayerRow;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressWarnings("all")
public class PlayerRow extends AbstractRow implements IParsableModel, IPlayerRow {
  
  /**
   * Same string the constructor writes into _type; it is also quoted in the unknown-field error.
   */
  public static final String TypeName = "Tik::ApiModel::PlayerRow";
  
  public final static long serialVersionUID = 0;
  
  protected String title;
  
  protected String subtitle;
  
  protected IImage image;
  
  protected String countryIcon;
  
  protected String shirtNumber;
  
  /**
   * Presets _type so a freshly built row carries this type tag before any parsing; a parsed
   * "_type" field overwrites it.
   */
  public PlayerRow() {
    this._type = "Tik::ApiModel::PlayerRow";
  }
  
  public String getTitle() {
    return title;
  }
  
  public void setTitle(String title) {
    this.title = title;
  }
  
  public String getSubtitle() {
    return subtitle;
  }
  
  public void setSubtitle(String subtitle) {
    this.subtitle = subtitle;
  }
  
  public IImage getImage() {
    return image;
  }
  
  public void setImage(IImage image) {
    this.image = image;
  }
  
  public String getCountryIcon() {
    return countryIcon;
  }
  
  public void setCountryIcon(String countryIcon) {
    this.countryIcon = countryIcon;
  }
  
  public String getShirtNumber() {
    return shirtNumber;
  }
  
  public void setShirtNumber(String shirtNumber) {
    this.shirtNumber = shirtNumber;
  }
  
  @Override
  public void updateJsonAttributes(final List<ParsedField> parsedFields, final boolean throwException) throws IOException {
    for (ParsedField parsedField : parsedFields) {
      switch (parsedField.name) {
        case "_id":
          this._id = parsedField.stringValue;
          break;
          
        case "_type":
          this._type = parsedField.stringValue;
          break;
          
        case "_sort":
          this._sort = parsedField.stringValue;
          break;
          
        case "_group":
          this._group = parsedField.stringValue;
          break;
          
        case "_delete":
          this._delete = parsedField.booleanValue;
          break;
          
        case "_col":
          this._col = parsedField.intValue;
          break;
          
        case "ref":
          this.ref = (IAbstractRef)parsedField.objectValue;
          break;
          
        case "_hidden":
          this._hidden = parsedField.booleanValue;
          break;
          
        case "title":
          this.title = parsedField.stringValue;
          break;
          
        case "subtitle":
          this.subtitle = parsedField.stringValue;
          break;
          
        case "image":
          this.image = (IImage)parsedField.objectValue;
          break;
          
        case "country_icon":
          this.countryIcon = parsedField.stringValue;
          break;
          
        case "shirt_number":
          this.shirtNumber = parsedField.stringValue;
          break;
          
        default:
          if (throwException) {
            throw new IOException("Unknown field " + parsedField.name + " on type " + TypeName);
          }
      }
    }
    
  }
  
  /**
   * Writes only name/value pairs, so the caller must already have opened a JSON object on the
   * generator and must close it afterwards. Null strings and null nested objects are left out,
   * while the primitives _delete, _col and _hidden are always written.
   */
  public void writeJsonAttributes(final JsonGenerator jsonGenerator, final FastJsonParser parser) throws IOException {
    if (this._type != null) {
      jsonGenerator.writeStringField("_type", this._type);
    }
    
    if (this._id != null) {
      jsonGenerator.writeStringField("_id", this._id);
    }
    
    jsonGenerator.writeBooleanField("_delete", this._delete);
    if (this._sort != null) {
      jsonGenerator.writeStringField("_sort", this._sort);
    }
    
    if (this._group != null) {
      jsonGenerator.writeStringField("_group", this._group);
    }
    
    jsonGenerator.writeNumberField("_col", this._col);
    if (this.ref != null) {
      // The field name must go out before the parser emits the nested value, so these two calls
      // have to stay in this order.
      jsonGenerator.writeFieldName("ref");
      parser.serializeObject(jsonGenerator, this.ref);
    }
    
    jsonGenerator.writeBooleanField("_hidden", this._hidden);
    if (this.title != null) {
      jsonGenerator.writeStringField("title", this.title);
    }
    
    if (this.subtitle != null) {
      jsonGenerator.writeStringField("subtitle", this.subtitle);
    }
    
    if (this.image != null) {
      jsonGenerator.writeFieldName("image");
      parser.serializeObject(jsonGenerator, this.image);
    }
    
    if (this.countryIcon != null) {
      jsonGenerator.writeStringField("country_icon", this.countryIcon);
    }
    
    if (this.shirtNumber != null) {
      jsonGenerator.writeStringField("shirt_number", this.shirtNumber);
    }
    
  }
  
  @SuppressWarnings("unchecked")
  public <T extends IModel> T deepCopy() {
    PlayerRow copy = new PlayerRow();
    copy.set_type(this._type);
    copy.set_id(this._id);
    copy.set_delete(this._delete);
    copy.set_sort(this._sort);
    copy.set_group(this._group);
    copy.set_col(this._col);
    if ((this.ref != null) && (this.ref instanceof IModel)) {
      copy.setRef((IAbstractRef)((IModel)this.ref).deepCopy());
    }
    
    copy.set_hidden(this._hidden);
    copy.setTitle(this.title);
    copy.setSubtitle(this.subtitle);
    if ((this.image != null) && (this.image instanceof IModel)) {
      copy.setImage((IImage)((IModel)this.image).deepCopy());
    }
    
    copy.setCountryIcon(this.countryIcon);
    copy.setShirtNumber(this.shirtNumber);
    return (T)copy;
  }
  
  /**
   * Flattens the row into a map keyed by the JSON names, with the same omissions as
   * writeJsonAttributes. Nulls are absent and the three primitives are always present as boxed
   * values. ref and image become nested maps produced by their own primitiveAttributesMap.
   */
  public Map<String, Object> primitiveAttributesMap() {
    Map<String, Object> dataMap = new HashMap<String, Object>();
    if (this._type != null) {
      dataMap.put("_type", this._type);
    }
    
    if (this._id != null) {
      dataMap.put("_id", this._id);
    }
    
    dataMap.put("_delete", new Boolean(this._delete));
    if (this._sort != null) {
      dataMap.put("_sort", this._sort);
    }
    
    if (this._group != null) {
      dataMap.put("_group", this._group);
    }
    
    dataMap.put("_col", new Integer(this._col));
    if (this.ref != null) {
      dataMap.put("ref", this.ref.primitiveAttributesMap());
    }
    
    dataMap.put("_hidden", new Boolean(this._hidden));
    if (this.title != null) {
      dataMap.put("title", this.title);
    }
    
    if (this.subtitle != null) {
      dataMap.put("subtitle", this.subtitle);
    }
    
    if (this.image != null) {
      dataMap.put("image", this.image.primitiveAttributesMap());
    }
    
    if (this.countryIcon != null) {
      dataMap.put("country_icon", this.countryIcon);
    }
    
    if (this.shirtNumber != null) {
      dataMap.put("shirt_number", this.shirtNumber);
    }
    
    return dataMap;
  }
  
  /**
   * Accepts other only when it is an instance of this object's runtime class, then compares each
   * field in serialization order. Two nulls count as equal and a null against a value does not;
   * nested ref and image use their own equals. The first mismatch returns false.
   */
  public boolean equals(final Object other) {
    if (this == other) return true;
    if (!(getClass().isInstance(other))) return false;
    PlayerRow castOther = (PlayerRow) other;
    if ((_type == null && castOther._type != null) || (_type!=null && !_type.equals(castOther._type))) {
      return false;
    }
    
    if ((_id == null && castOther._id != null) || (_id!=null && !_id.equals(castOther._id))) {
      return false;
    }
    
    if (_delete != castOther._delete) {
      return false;
    }
    
    if ((_sort == null && castOther._sort != null) || (_sort!=null && !_sort.equals(castOther._sort))) {
      return false;
    }
    
    if ((_group == null && castOther._group != null) || (_group!=null && !_group.equals(castOther._group))) {
      return false;
    }
    
    if (_col != castOther._col) {
      return false;
    }
    
    if ((ref == null && castOther.ref != null) || (ref!=null && !ref.equals(castOther.ref))) {
      return false;
    }
    
    if (_hidden != castOther._hidden) {
      return false;
    }
    
    if ((title == null && castOther.title != null) || (title!=null && !title.equals(castOther.title))) {
      return false;
    }
    
    if ((subtitle == null && castOther.subtitle != null) || (subtitle!=null && !subtitle.equals(castOther.subtitle))) {
      return false;
    }
    
    if ((image == null && castOther.image != null) || (image!=null && !image.equals(castOther.image))) {
      return false;
    }
    
    if ((countryIcon == null && castOther.countryIcon != null) || (countryIcon!=null && !countryIcon.equals(castOther.countryIcon))) {
      return false;
    }
    
    if ((shirtNumber == null && castOther.shirtNumber != null) || (shirtNumber!=null && !shirtNumber.equals(castOther.shirtNumber))) {
      return false;
    }
    
    return true;
  }
}
