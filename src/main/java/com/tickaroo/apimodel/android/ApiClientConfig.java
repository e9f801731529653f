/*
 * Maps a JSON object holding only an _id and a _type onto fields inherited from AbstractResource,
 * and maps it back. updateJsonAttributes gets a list of fields the parser has already converted.
 * writeJsonAttributes writes the same two keys into a generator but not the braces around them.
 * deepCopy, primitiveAttributesMap and equals all work from these two fields alone.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IApiClientConfig;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ApiClientConfig extends AbstractResource implements IParsableModel, IApiClientConfig {

  public static final String TypeName = "Tik::ApiModel::ApiClientConfig";
  public static final long serialVersionUID = 0L;

  public ApiClientConfig() {
    super();
    // Set after super() so this class's type name replaces whatever the parent constructor stored;
    // a parsed "_type" field later replaces it again.
    this._type = TypeName;
  }

  @Override
  public void updateJsonAttributes(List<ParsedField> parsedFields, boolean failOnUnknownFields) throws IOException {
    // Fields apply in list order, so a repeated name keeps its last value, and an empty list
    // leaves the object unchanged.
    for (ParsedField parsedField : parsedFields) {
      switch (parsedField.name) {
      case "_id":
        _id = parsedField.stringValue;
        break;
      case "_type":
        _type = parsedField.stringValue;
        break;
      default:
        // In strict mode the first unknown name throws IOException after earlier list entries have
        // already been applied; otherwise unknown names are skipped.
        if (failOnUnknownFields) throw new IOException("Unknown field " + parsedField.name + " on type Tik::ApiModel::ApiClientConfig");
      }
    }
  }

  @Override
  public void writeJsonAttributes(JsonGenerator generator, FastJsonParser fastJsonParser) throws IOException {
    if (this._type != null) generator.writeStringField("_type", _type);
    if (this._id != null) generator.writeStringField("_id", _id);
  }

  @Override
  @SuppressWarnings("unchecked")
  public <T extends IModel> T deepCopy() {
    ApiClientConfig apiClientConfig = new ApiClientConfig();
    // set_type copies the source value even when it is null, overriding the type name the
    // constructor just set.
    apiClientConfig.set_type(_type);
    apiClientConfig.set_id(_id);
    return (T) apiClientConfig;
  }

  @Override
  public Map<String, Object> primitiveAttributesMap() {
    final Map<String, Object> primaryAttributes = new HashMap<String, Object>();
    if (_type != null) primaryAttributes.put("_type", _type);
    if (_id != null) primaryAttributes.put("_id", _id);
    return primaryAttributes;
  }

  @Override
  @SuppressWarnings("unchecked")
  public boolean equals(Object other) {
    if (this == other) return true;
    // A null argument fails isInstance and returns false; an instance of this object's runtime
    // class or one of its subclasses passes.
    if (!getClass().isInstance(other)) return false;

    ApiClientConfig compareTo = (ApiClientConfig)other;
    Object thisObj = this._type;
    Object compareObj = compareTo._type;

    // Two nulls count as equal; a null on only one side, or unequal strings, returns false.
    if (thisObj == null && compareObj != null) return false;
    else if (thisObj != null && !thisObj.equals(compareObj)) return false;
    thisObj = this._id;
    compareObj = compareTo._id;

    if (thisObj == null && compareObj != null) return false;
    else if (thisObj != null && !thisObj.equals(compareObj)) return false;

    return true;
  }
}
