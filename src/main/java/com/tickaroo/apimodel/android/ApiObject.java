/*
 * Root JSON model that holds only the _type discriminator, which App and AuthCode extend with
 * their own fields. It starts as this class's type name, subclass constructors replace it after
 * super(), and parsing replaces it again when the input carries a "_type" key. Serialization,
 * copying, the primitive map and equality here each look only at that one field.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IApiObject;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ApiObject implements IParsableModel, IApiObject {

  public static final String TypeName = "Tik::ApiModel::ApiObject";
  public static final long serialVersionUID = 0L;

  /**
   * Initialised before any subclass constructor body runs, so a subclass sees this value until it
   * assigns its own.
   */
  protected String _type = TypeName;


@Override
public String get_type() {
    return _type;
  }

@Override
public void set_type(String _type) {
    this._type = _type;
  }

  /**
   * App and AuthCode replace this method and match "_type" in their own switch rather than
   * delegating to it.
   */
  @Override
  public void updateJsonAttributes(List<ParsedField> parsedFields, boolean failOnUnknownFields) throws IOException {
    for (ParsedField parsedField : parsedFields) {
      switch (parsedField.name) {
      case "_type":
        _type = parsedField.stringValue;
        break;
      default:
        // With strict parsing off, every key except "_type" is ignored; with it on, the first
        // other key throws after earlier entries are applied.
        if (failOnUnknownFields) throw new IOException("Unknown field " + parsedField.name + " on type Tik::ApiModel::ApiObject");
      }
    }
  }

  @Override
  public void writeJsonAttributes(JsonGenerator generator, FastJsonParser fastJsonParser) throws IOException {
    // Writes only the field and no object markers; a null type is left out rather than written as
    // JSON null.
    if (this._type != null) generator.writeStringField("_type", _type);
  }

  @Override
  @SuppressWarnings("unchecked")
  public <T extends IModel> T deepCopy() {
    ApiObject apiObject = new ApiObject();
    apiObject.set_type(_type);
    return (T) apiObject;
  }

  @Override
  public Map<String, Object> primitiveAttributesMap() {
    final Map<String, Object> primaryAttributes = new HashMap<String, Object>();
    if (_type != null) primaryAttributes.put("_type", _type);
    return primaryAttributes;
  }

  @Override
  @SuppressWarnings("unchecked")
  public boolean equals(Object other) {
    if (this == other) return true;
    // Accepts any instance of this object's runtime class, subclasses included; a null argument
    // returns false.
    if (!getClass().isInstance(other)) return false;

    ApiObject compareTo = (ApiObject)other;
    Object thisObj = this._type;
    Object compareObj = compareTo._type;

    if (thisObj == null && compareObj != null) return false;
    else if (thisObj != null && !thisObj.equals(compareObj)) return false;

    return true;
  }
}
