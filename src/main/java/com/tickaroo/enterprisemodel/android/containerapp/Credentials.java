/*
 * Holds a single client id string, read from and written to the JSON key client_id alongside
 * _type. The constructor stamps _type with TypeName, and updateJsonAttributes may replace either
 * value from parsed fields. writeJsonAttributes, primitiveAttributesMap, deepCopy and equals all
 * read the same two fields and treat nulls the same way.
 */
package com.tickaroo.enterprisemodel.android.containerapp;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.enterprisemodel.android.AbstractModel;
import com.tickaroo.enterprisemodel.containerapp.ICredentials;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * {@link Credentials} hold a client id
 *
 */
public class Credentials extends AbstractModel implements IParsableModel, ICredentials {
/**
 * The Type Name of this model
 */
public static final String TypeName = "Tik::EnterpriseModel::ContainerApp::Credentials";
public static final long serialVersionUID = 0L;
protected String clientId;

/**
 * Default Constructor. Sets _type to {@link Credentials#TypeName}
 */
public Credentials() {
  _type = TypeName;
}

public String getClientId() {
  return clientId;
}

public void setClientId(String clientId) {
  this.clientId = clientId;
}

/**
 * Fields apply in list order, so a repeated client_id keeps its last value, and a list without
 * client_id keeps the current one; an unknown name raises IOException only when failOnUnkownField
 * is true.
 */
@Override public void updateJsonAttributes(List<ParsedField> fields, boolean failOnUnkownField)
    throws IOException {
  for (ParsedField field : fields) {
    switch (field.name) {
      case "_type":
        _type = field.stringValue;
        break;
      case "client_id":
        clientId = field.stringValue;
        break;
      default:
        if (failOnUnkownField) {
          throw new IOException(
              "Unknown field " + field.name + " on type " + Credentials.TypeName);
        }
        break;
    }
  }
}

@Override public void writeJsonAttributes(JsonGenerator jsonGenerator,
    FastJsonParser fastJsonParser) throws IOException {
  if (_type != null) {
    jsonGenerator.writeStringField("_type", _type);
  }
  // A null client id is omitted rather than written as JSON null, so parsing the output back
  // leaves clientId at whatever the receiving model already held.
  if (clientId != null) {
    jsonGenerator.writeStringField("client_id", clientId);
  }
}

@Override public <T extends IModel> T deepCopy() {
  Credentials copy = new Credentials();
  copy.set_type(_type);
  copy.setClientId(clientId);
  return (T) copy;
}

@Override public Map<String, Object> primitiveAttributesMap() {
  Map<String, Object> result = new HashMap<>();
  if (_type != null) {
    result.put("_type", _type);
  }
  if (clientId != null) {
    result.put("client_id", clientId);
  }
  return result;
}

@Override public boolean equals(Object other) {
  if (this == other) {
    return true;
  }
  if (!getClass().isInstance(other)) {
    return false;
  }
  Credentials credentials2 = (Credentials) other;
  if (_type == null && credentials2._type != null) {
    return false;
  }
  else if (_type != null && !_type.equals(credentials2._type)) {
    return false;
  }
  // Null on both sides counts as a match; null on only one side, or differing text, makes the
  // models unequal.
  if (clientId == null && credentials2.clientId != null) {
    return false;
  }
  else if (clientId != null && !clientId.equals(credentials2.clientId)) {
    return false;
  }
  return true;
}
}
