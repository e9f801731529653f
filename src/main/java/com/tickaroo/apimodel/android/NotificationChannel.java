/*
 * Holds a notification channel's id, title and icon together with its type tag, and carries them
 * between parsed JSON fields, a Jackson generator, a flat map and a fresh copy.
 * updateJsonAttributes fills the fields from name/value pairs a parser has already produced.
 * writeJsonAttributes, primitiveAttributesMap and deepCopy read them back under the same keys
 * "_type", "_id", "title" and "icon". Null values are skipped on every output path, and equals
 * compares the same four values.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.INotificationChannel;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Android implementation of <code>com.tickaroo.apimodel.INotificationChannel</code>
 */
public class NotificationChannel extends ApiObject implements IParsableModel, INotificationChannel {

  public NotificationChannel() {
    super();
    // Stamps the type tag so a new object is labelled before any JSON is applied; a parsed "_type"
    // pair may later replace it.
    _type = TypeName;
  }
  
  public static final String TypeName = "Tik::ApiModel::NotificationChannel";
  public static final long serialVersionUID = 0L;
  protected String _id;
  protected String icon;
  protected String title;

  @Override
  public String get_id() {
    return _id;  
  }
  
  @Override
  public void set_id(String _id) {
    this._id = _id;  
  }
  
  @Override
  public String getTitle() {
    return title;  
  }
  
  @Override
  public void setTitle(String title) {
    this.title = title;  
  }
  
  @Override
  public String getIcon() {
    return icon;  
  }
  
  @Override
  public void setIcon(String icon) {
    this.icon = icon;  
  }
  
  @Override
  public void updateJsonAttributes(List<ParsedField> attributes, boolean failOnUnknownFields) throws IOException {
    // Applies pairs in list order, so a repeated name keeps its last value, and fields absent from
    // the list keep their current value. An unknown name is skipped unless failOnUnknownFields is
    // set; then the IOException stops the loop with earlier pairs already applied.
    for (ParsedField field : attributes) {
      switch(field.name) {
        case "_id":
          this._id = field.stringValue;
          break;
        case "title":
          this.title = field.stringValue;
          break;
        case "icon":
          this.icon = field.stringValue;
          break;
        case "_type":
          this._type = field.stringValue;
          break;
          
        default:
          if (failOnUnknownFields) {
            throw new IOException("Unknown field " + field.name + " on type Tik::ApiModel::NotificationChannel");
          }
      }   
    }
  }
  
  @Override
  public void writeJsonAttributes(JsonGenerator jgen, FastJsonParser jsonParser) throws IOException {
    // Writes only non-null values, as string fields inside an object the caller has already opened
    // on jgen.
    if (this._type != null) {
      jgen.writeStringField("_type", this._type);
    }
    if (_id != null) {
      jgen.writeStringField("_id", _id);
    }
    if (title != null) {
      jgen.writeStringField("title", title);
    }
    if (icon != null) {
      jgen.writeStringField("icon", icon);
    }
  }
  
  @SuppressWarnings("unchecked")
  @Override
  public <T extends IModel> T deepCopy() {
    NotificationChannel copy = new NotificationChannel();
    copy.set_type(_type);
    copy.set_id(_id);
    copy.setTitle(title);
    copy.setIcon(icon);
    
    return (T) copy;
  }
  
  @Override
  public Map<String, Object> primitiveAttributesMap() {
    // A missing key means the field was null.
    Map<String, Object> map =  new HashMap<>();
    if (_type != null) {
      map.put("_type", _type);
    }
    if (_id != null) {
      map.put("_id", _id);
    }
    if (title != null) {
      map.put("title", title);
    }
    if (icon != null) {
      map.put("icon", icon);
    }
    return map;
  }
  
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Accepts this class or a subclass, then requires each value to be null on both sides or
    // equal.
    if (getClass().isInstance(o)) {    
      NotificationChannel otherNotificationChannel = (NotificationChannel) o;
      if (_type == null && otherNotificationChannel._type != null) {
        return false;
      }
      if (_type != null && !_type.equals(otherNotificationChannel._type)) {
        return false;
      }
      if (_id == null && otherNotificationChannel._id != null) {
        return false;
      }
      if (_id != null && !_id.equals(otherNotificationChannel._id)) {
        return false;
      }
      if (title == null && otherNotificationChannel.title != null) {
        return false;
      }
      if (title != null && !title.equals(otherNotificationChannel.title)) {
        return false;
      }
      if (icon == null && otherNotificationChannel.icon != null) {
        return false;
      }
      if (icon != null && !icon.equals(otherNotificationChannel.icon)) {
        return false;
      }
    } else {
      return false;
    }

    return true;
  }
  
}
