/*
 * Holds one suggestion with an id, a title, a subtitle and an image, and converts it between
 * parsed JSON fields, Jackson output, a nested attribute map and copies. Its image is a nested
 * object: it is read from a parsed object value, serialized as a JSON object, turned into its own
 * attribute map and copied through its own deepCopy.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IImage;
import com.tickaroo.apimodel.ISuggestionItem;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SuggestionItem extends AbstractResource implements IParsableModel, ISuggestionItem {
  public static final long serialVersionUID = 0L;

  public SuggestionItem() {
    _type = TypeName;
  }
  public static final String TypeName = "Tik::ApiModel::SuggestionItem";


  protected String title;
  public String getTitle() { return title; }
  public void setTitle(String value) { title = value; }

  protected String subtitle;
  public String getSubtitle() { return subtitle; }
  public void setSubtitle(String value) { subtitle = value; }

  protected IImage image;
  public IImage getImage() { return image; }
  public void setImage(IImage value) { image = value; }

  /**
   * Fields are applied in list order, so a repeated name keeps its last value; unknown names are
   * ignored unless strict is set, in which case an IOException is thrown.
   */
  public void updateJsonAttributes (List<ParsedField> fieldList, boolean strict) throws IOException {
    for (ParsedField field : fieldList) {
      switch (field.name) {
        case "_type" : _type = field.stringValue; break;
        case "_id" : _id = field.stringValue; break;
        case "title" : title = field.stringValue; break;
        case "subtitle" : subtitle = field.stringValue; break;
        // The cast throws ClassCastException when the parsed object is not an IImage, while a null
        // object value sets image to null.
        case "image" : image  = (IImage)field.objectValue; break;
        default : if (strict) throw new IOException("Unknown field " + field.name + " on type " + TypeName);
      }
    }
  }

  /**
   * Only non-null values are written, so a default instance produces just its "_type" field.
   */
  public void writeJsonAttributes(JsonGenerator jg, FastJsonParser jsonParser) throws IOException {
    if (_type != null) jg.writeStringField("_type", _type);
    if (_id!= null) jg.writeStringField("_id", _id);
    if (title != null ) jg.writeStringField("title",title);
    if (subtitle != null ) jg.writeStringField("subtitle",subtitle);
    if (image != null) {
      jg.writeFieldName("image");
      jsonParser.serializeObject(jg, image);
    }
  }


  @SuppressWarnings("unchecked")
  public < T extends IModel > T  deepCopy() {
    SuggestionItem copy = new SuggestionItem();
    copy.set_type(this._type);
    copy.set_id(this._id);
    copy.setTitle(this.title);
    copy.setSubtitle(this.subtitle);
    // When the image is an IModel it is copied through its own deepCopy, so the copy does not
    // share the image instance with this item.
    if (image != null  && image instanceof IModel) {
      IModel copyvalue = image;
      copy.setImage((IImage) copyvalue.deepCopy());
    }
    return (T)copy;
  }

  public Map<String, Object> primitiveAttributesMap() {
    HashMap<String, Object> result = new HashMap<>();

    if (_type != null) result.put("_type",this._type);
    if (_id != null) result.put("_id",this._id);
    if (title != null) result.put("title", this.title);
    if (subtitle != null) result.put("subtitle", this.subtitle);
    // The image contributes a nested map, giving for example a "title" string next to an "image"
    // map rather than next to the image object itself.
    if (image != null ) result.put("image",image.primitiveAttributesMap());

    return result;
  }
  /**
   * Every field must match, with null equal only to null, and the image is compared through its
   * own equals.
   */
  public boolean equals(Object other) {
    if (this == other)
      return true;

    if (!this.getClass().isInstance(other))
      return false;
    SuggestionItem that = (SuggestionItem) other;
    String _typeThis = this._type;
    String _typeThat = that._type;
    if (_typeThis == null && _typeThat != null) return false;
    if (_typeThis != null && !_typeThis.equals(_typeThat)) return false;
    String _idThis = this._id;
    String _idThat = that._id;
    if (_idThis == null && _idThat != null) return false;
    if (_idThis != null && !_idThis.equals(_idThat)) return false;
    String titleThis = this.title;
    String titleThat = that.title;
    if (titleThis == null && titleThat != null) return false;
    if (titleThis != null && !titleThis.equals(titleThat)) return false;
    String subtitleThis = this.subtitle;
    String subtitleThat = that.subtitle;
    if (subtitleThis == null && subtitleThat != null) return false;
    if (subtitleThis != null && !subtitleThis.equals(subtitleThat)) return false;
    IImage imageThis = this.image;
    IImage imageThat = that.image;
    if (imageThis == null && imageThat != null) return false;
    if (imageThis != null && !imageThis.equals(imageThat)) return false;
    return true;
  }
}
