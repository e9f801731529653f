/*
 * JSON model for a reference built on AbstractRef that carries nothing but its _type.
 * updateJsonAttributes reads only that key and writeJsonAttributes writes it back. deepCopy,
 * primitiveAttributesMap and equals each work from that one field, so two instances with the same
 * type string compare equal.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAppSettingsRef;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AppSettingsRef extends AbstractRef implements IParsableModel, IAppSettingsRef {

  public static final String TypeName = "Tik::ApiModel::AppSettingsRef";
  public static final long serialVersionUID = 0L;

  public AppSettingsRef() {
    super();
    // Set after super() so this type name replaces whatever the parent constructor stored.
    this._type = TypeName;
  }

  @Override
  public void updateJsonAttributes(List<ParsedField> parsedFields, boolean failOnUnknownFields) throws IOException {
    // With strict parsing off, every key except "_type" is ignored; with it on, the first other
    // key throws after earlier entries are applied.
    for (ParsedField parsedField : parsedFields) {
      switch (parsedField.name) {
      case "_type":
        _type = parsedField.stringValue;
        break;
      default:
        if (failOnUnknownFields) throw new IOException("Unknown field " + parsedField.name + " on type Tik::ApiModel::AppSettingsRef");
      }
    }
  }

  @Override
  public void writeJsonAttributes(JsonGenerator generator, FastJsonParser fastJsonParser) throws IOException {
    if (this._type != null) generator.writeStringField("_type", _type);
  }

  @Override
  @SuppressWarnings("unchecked")
  public <T extends IModel> T deepCopy() {
    AppSettingsRef appSettingsRef = new AppSettingsRef();
    // The source's type is copied as is, even null, overriding the constructor's default.
    appSettingsRef.set_type(_type);
    return (T) appSettingsRef;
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
    // A null argument returns false; otherwise equality depends only on the type string.
    if (!getClass().isInstance(other)) return false;

    AppSettingsRef compareTo = (AppSettingsRef)other;
    Object thisObj = this._type;
    Object compareObj = compareTo._type;

    if (thisObj == null && compareObj != null) return false;
    else if (thisObj != null && !thisObj.equals(compareObj)) return false;

    return true;
  }
}
