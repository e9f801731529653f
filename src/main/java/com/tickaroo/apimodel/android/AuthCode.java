/*
 * Models a code with an integer expires value, read from and written to the JSON keys "code" and
 * "expires". Because expires is a primitive int, it defaults to 0 when the input lacks the key,
 * and it is always written, always put in the primitive map and always compared. A null _type or
 * code is simply left out of the output and the map. deepCopy copies all three fields by value.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAuthCode;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AuthCode extends ApiObject implements IParsableModel, IAuthCode {

  public static final String TypeName = "Tik::ApiModel::AuthCode";
  public static final long serialVersionUID = 0L;

  protected String code;
  /**
   * Starts at 0 and stays 0 when no "expires" field is parsed, so an absent field and an explicit
   * 0 look alike.
   */
  protected int expires;

@Override
public String getCode() {
    return code;
  }

@Override
public void setCode(String code) {
    this.code = code;
  }


@Override
public int getExpires() {
    return expires;
  }

@Override
public void setExpires(int expires) {
    this.expires = expires;
  }



  public AuthCode() {
    super();
    this._type = TypeName;
  }

  @Override
  public void updateJsonAttributes(List<ParsedField> parsedFields, boolean failOnUnknownFields) throws IOException {
    // Fields apply in list order, so the last duplicate wins; in strict mode an unknown name
    // throws after earlier entries were applied.
    for (ParsedField parsedField : parsedFields) {
      switch (parsedField.name) {
      case "code":
        code = parsedField.stringValue;
        break;
      case "expires":
        expires = parsedField.intValue;
        break;
      case "_type":
        _type = parsedField.stringValue;
        break;
      default:
        if (failOnUnknownFields) throw new IOException("Unknown field " + parsedField.name + " on type Tik::ApiModel::AuthCode");
      }
    }
  }

  @Override
  public void writeJsonAttributes(JsonGenerator generator, FastJsonParser fastJsonParser) throws IOException {
    if (this._type != null) generator.writeStringField("_type", _type);
    if (this.code != null) generator.writeStringField("code", code);
    // Written even when 0, unlike the nullable string fields above it.
    generator.writeNumberField("expires", expires);
  }

  @Override
  @SuppressWarnings("unchecked")
  public <T extends IModel> T deepCopy() {
    AuthCode authCode = new AuthCode();
    authCode.set_type(_type);
    authCode.setCode(code);
    authCode.setExpires(expires);
    return (T) authCode;
  }

  @Override
  public Map<String, Object> primitiveAttributesMap() {
    final Map<String, Object> primaryAttributes = new HashMap<String, Object>();
    if (_type != null) primaryAttributes.put("_type", _type);
    if (code != null) primaryAttributes.put("code", code);
    // Boxed so the map can hold it; the key is always present, so a fresh instance maps "expires"
    // to 0.
    primaryAttributes.put("expires", new Integer(expires));
    return primaryAttributes;
  }

  @Override
  @SuppressWarnings("unchecked")
  public boolean equals(Object other) {
    if (this == other) return true;
    if (!getClass().isInstance(other)) return false;

    AuthCode compareTo = (AuthCode)other;
    Object thisObj = this._type;
    Object compareObj = compareTo._type;

    if (thisObj == null && compareObj != null) return false;
    else if (thisObj != null && !thisObj.equals(compareObj)) return false;
    thisObj = this.code;
    compareObj = compareTo.code;

    if (thisObj == null && compareObj != null) return false;
    else if (thisObj != null && !thisObj.equals(compareObj)) return false;
    // Compared by value as an int, with no null case to handle.
    if (this.expires != compareTo.expires) return false;

    return true;
  }
}
