/*
 * Holds an alert reference with a title and a message, and converts it between parsed JSON fields,
 * a JSON generator, a plain map and a copy. Its three attributes, _type, title and message, are
 * all strings, so each method is a flat walk over them with no nested objects or arrays. The
 * constructor sets the type marker, which a parsed _type may replace.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAlertRef;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AlertRef extends AbstractRef implements IParsableModel, IAlertRef {

  public static final String TypeName = "Tik::ApiModel::AlertRef";

  public static final long serialVersionUID = 0L;

  protected String title;

  protected String message;

  public AlertRef() {
    this._type = TypeName;
  }

  public String getTitle() {
    return this.title;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public String getMessage() {
    return this.message;
  }

  public void setMessage(String message) {
    this.message = message;
  }

  /**
   * Applies fields in list order, so the last duplicate wins. Attributes absent from the list keep
   * their values.
   */
  public void updateJsonAttributes(List<ParsedField> fields, boolean failOnUnknownFields)
      throws IOException {
    for (ParsedField field : fields) {
      switch (field.name) {
        case "_type":
          this._type = field.stringValue;
          break;
        case "title":
          this.title = field.stringValue;
          break;
        case "message":
          this.message = field.stringValue;
          break;
        // An unknown name is skipped unless failOnUnknownFields is true. In that case the
        // IOException leaves the fields applied before it in place.
        default:
          if (failOnUnknownFields) {
            throw new IOException("Unknown field " + field.name + " on type " + TypeName);
          }
          break;
      }
    }
  }

  /**
   * Writes into a JSON object the caller has opened and skips null fields. An alert with only
   * _type set yields just the _type pair.
   */
  public void writeJsonAttributes(JsonGenerator g, FastJsonParser fastJsonParser)
      throws IOException {
    if (this._type != null) {
      g.writeStringField("_type", this._type);
    }
    if (this.title != null) {
      g.writeStringField("title", this.title);
    }
    if (this.message != null) {
      g.writeStringField("message", this.message);
    }
  }

  /**
   * All fields are immutable strings, so passing the same references gives a copy that does not
   * depend on this object.
   */
  public <T extends IModel> T deepCopy() {
    AlertRef copy = new AlertRef();
    copy.set_type(this._type);
    copy.setTitle(this.title);
    copy.setMessage(this.message);
    return (T) copy;
  }

  /**
   * Each non-null string goes in under its JSON key. An alert with null title and message maps to
   * _type alone.
   */
  public Map<String, Object> primitiveAttributesMap() {
    Map<String, Object> map = new HashMap<>();
    if (this._type != null) {
      map.put("_type", this._type);
    }
    if (this.title != null) {
      map.put("title", this.title);
    }
    if (this.message != null) {
      map.put("message", this.message);
    }
    return map;
  }

  /**
   * Null-safe comparison of all three strings. An o that is null or not of this class or a
   * subclass gives false.
   */
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!this.getClass().isInstance(o)) return false;

    AlertRef alertref = (AlertRef) o;

    if (this._type == null && alertref._type != null) return false;
    if (this._type != null && !this._type.equals(alertref._type)) return false;

    if (this.title == null && alertref.title != null) return false;
    if (this.title != null && !this.title.equals(alertref.title)) return false;

    if (this.message == null && alertref.message != null) return false;
    if (this.message != null && !this.message.equals(alertref.message)) return false;
    return true;
  }
}
