/*
 * Models a club search reply: the query text, support phone and email, and an array of search
 * results, mapped to and from the JSON keys q, support_phone, support_email and results.
 * updateJsonAttributes fills the fields from parsed values, and writeJsonAttributes emits every
 * non-null one, handing the results array to FastJsonParser.serializeArray. deepCopy,
 * primitiveAttributesMap and equals read the same fields. The results array is the one field whose
 * handling differs between these methods, as noted below.
 */
package com.tickaroo.enterprisemodel.android.containerapp;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.enterprisemodel.android.AbstractModel;
import com.tickaroo.enterprisemodel.containerapp.IClubSearchResponse;
import com.tickaroo.enterprisemodel.containerapp.IClubSearchResult;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * {@link ClubSearchResponse} is the response model of a club search
 *
 */
public class ClubSearchResponse extends AbstractModel implements IParsableModel,
    IClubSearchResponse {
/**
 * The Type Name of this model
 */
public static final String TypeName = "Tik::EnterpriseModel::ContainerApp::ClubSearchResponse";
public static final long serialVersionUID = 0L;
protected String q;
protected String supportPhone;
protected String supportEmail;
/**
 * Null means no results were parsed or set; an empty array is a separate state that
 * writeJsonAttributes keeps but primitiveAttributesMap leaves out.
 */
protected IClubSearchResult[] results;

/**
 * Default Constructor. Sets _type to {@link ClubSearchResponse#TypeName}
 */
public ClubSearchResponse() {
  _type = TypeName;
}

public String getQ() {
  return q;
}

public void setQ(String q) {
  this.q = q;
}

public String getSupportPhone() {
  return supportPhone;
}

public void setSupportPhone(String supportPhone) {
  this.supportPhone = supportPhone;
}

public String getSupportEmail() {
  return supportEmail;
}

public void setSupportEmail(String supportEmail) {
  this.supportEmail = supportEmail;
}

public IClubSearchResult[] getResults() {
  return results;
}

public void setResults(IClubSearchResult[] results) {
  this.results = results;
}

/**
 * Fields apply in list order, so a repeated name keeps its last value, and absent names keep their
 * current values; an unknown name throws IOException only when failOnUnkownField is true.
 */
@Override public void updateJsonAttributes(List<ParsedField> fields, boolean failOnUnkownField)
    throws IOException {
  for (ParsedField field : fields) {
    switch (field.name) {
      case "_type":
        _type = field.stringValue;
        break;
      case "q":
        q = field.stringValue;
        break;
      case "support_phone":
        supportPhone = field.stringValue;
        break;
      case "support_email":
        supportEmail = field.stringValue;
        break;
      case "results":
        // Sizing the array to the list lets toArray fill it in place; every list element must be
        // an IClubSearchResult, or toArray throws ArrayStoreException.
        results = new IClubSearchResult[field.listValue.size()];
        field.listValue.toArray(results);
        break;
      default:
        if (failOnUnkownField) {
          throw new IOException(
              "Unknown field " + field.name + " on type " + ClubSearchResponse.TypeName);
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
  if (q != null) {
    jsonGenerator.writeStringField("q", q);
  }
  if (supportPhone != null) {
    jsonGenerator.writeStringField("support_phone", supportPhone);
  }
  if (supportEmail != null) {
    jsonGenerator.writeStringField("support_email", supportEmail);
  }
  if (results != null) {
    // The field name has to be written before the array value, which serializeArray then writes
    // into the open object.
    jsonGenerator.writeFieldName("results");
    fastJsonParser.serializeArray(jsonGenerator, results);
  }
}

@Override public <T extends IModel> T deepCopy() {
  ClubSearchResponse copy = new ClubSearchResponse();
  copy.set_type(_type);
  copy.setQ(q);
  copy.setSupportPhone(supportPhone);
  copy.setSupportEmail(supportEmail);
  // The copy gets a new array, but each slot holds the same result object as the source, so a
  // change made to one result shows through both models; a null array stays null in the copy.
  if (results != null) {
    IClubSearchResult[] array_results = new IClubSearchResult[results.length];
    for (int _i = 0; _i < results.length; _i++) {
      array_results[_i] = results[_i];
    }
    copy.setResults(array_results);
  }
  return (T) copy;
}

@Override public Map<String, Object> primitiveAttributesMap() {
  Map<String, Object> result = new HashMap<>();
  if (_type != null) {
    result.put("_type", _type);
  }
  if (q != null) {
    result.put("q", q);
  }
  if (supportPhone != null) {
    result.put("support_phone", supportPhone);
  }
  if (supportEmail != null) {
    result.put("support_email", supportEmail);
  }
  // An empty array is skipped here, so a map built from an empty results array matches one built
  // from a null array; the list holds the result objects themselves, not their maps.
  if (results != null && results.length > 0) {
    List<Object> temp_results = new ArrayList<Object>();
    for (int _i = 0; _i < results.length; _i++) {
      temp_results.add(results[_i]);
    }
    result.put("results", temp_results);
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
  ClubSearchResponse clubSearchResponse2 = (ClubSearchResponse) other;
  if (_type == null && clubSearchResponse2._type != null) {
    return false;
  }
  else if (_type != null && !_type.equals(clubSearchResponse2._type)) {
    return false;
  }
  if (q == null && clubSearchResponse2.q != null) {
    return false;
  }
  else if (q != null && !q.equals(clubSearchResponse2.q)) {
    return false;
  }
  if (supportPhone == null && clubSearchResponse2.supportPhone != null) {
    return false;
  }
  else if (supportPhone != null && !supportPhone.equals(clubSearchResponse2.supportPhone)) {
    return false;
  }
  if (supportEmail == null && clubSearchResponse2.supportEmail != null) {
    return false;
  }
  else if (supportEmail != null && !supportEmail.equals(clubSearchResponse2.supportEmail)) {
    return false;
  }
  // Arrays match only when both are null, or when both have the same length and their elements are
  // equal in order; both branches of the loop end in the element's own equals.
  if (results == null && clubSearchResponse2.results != null || results != null
      && clubSearchResponse2.results == null) {
    return false;
  }
  else if (results != null && clubSearchResponse2.results != null) {
    if (results.length != clubSearchResponse2.results.length) {
      return false;
    }
    for (int i = 0; i < results.length; i++) {
      if (results[i] instanceof IModel) {
        if (!((IModel) results[i]).equals(clubSearchResponse2.results[i])) {
          return false;
        }
      }
      else if (!results[i].equals(clubSearchResponse2.results[i])) {
        return false;
      }
    }
  }
  return true;
}
}
