/*
 * Models one club search hit as ten string fields plus _type, each mapped to a snake_case JSON key
 * such as app_id, distance_text or faq_url. updateJsonAttributes sets fields by key,
 * writeJsonAttributes and primitiveAttributesMap emit only the non-null ones under the same keys,
 * deepCopy copies every field, and equals compares them all. A new field has to be added to each
 * of these methods with the same key, or parsing, output, copying and equality will pass it over.
 */
package com.tickaroo.enterprisemodel.android.containerapp;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.enterprisemodel.android.AbstractModel;
import com.tickaroo.enterprisemodel.containerapp.IClubSearchResult;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * {@link ClubSearchResult} is a single entry of a club search
 */
public class ClubSearchResult extends AbstractModel implements IParsableModel, IClubSearchResult {
/**
 * The Type Name of this model
 */
public static final String TypeName = "Tik::EnterpriseModel::ContainerApp::ClubSearchResult";
public static final long serialVersionUID = 0L;
protected String _id;
protected String appId;
protected String title;
protected String image;
protected String appState;
protected String distanceText;
protected String generatorUrl;
protected String faqUrl;
/**
 * Coordinates stay as the strings that were parsed and are never converted to numbers, so equals
 * compares their text: "1.0" and "1.00" count as different.
 */
protected String latitude;
protected String longitude;

/**
 * Default Constructor. Sets _type to {@link ClubSearchResult#TypeName}
 */
public ClubSearchResult() {
  // Set here so a new result carries its type name even when the parsed fields have no _type key;
  // a parsed _type replaces it.
  _type = TypeName;
}

public String get_id() {
  return _id;
}

public void set_id(String _id) {
  this._id = _id;
}

public String getAppId() {
  return appId;
}

public void setAppId(String appId) {
  this.appId = appId;
}

public String getTitle() {
  return title;
}

public void setTitle(String title) {
  this.title = title;
}

public String getImage() {
  return image;
}

public void setImage(String image) {
  this.image = image;
}

public String getAppState() {
  return appState;
}

public void setAppState(String appState) {
  this.appState = appState;
}

public String getDistanceText() {
  return distanceText;
}

public void setDistanceText(String distanceText) {
  this.distanceText = distanceText;
}

public String getGeneratorUrl() {
  return generatorUrl;
}

public void setGeneratorUrl(String generatorUrl) {
  this.generatorUrl = generatorUrl;
}

public String getFaqUrl() {
  return faqUrl;
}

public void setFaqUrl(String faqUrl) {
  this.faqUrl = faqUrl;
}

public String getLatitude() {
  return latitude;
}

public void setLatitude(String latitude) {
  this.latitude = latitude;
}

public String getLongitude() {
  return longitude;
}

public void setLongitude(String longitude) {
  this.longitude = longitude;
}

/**
 * Each case copies field.stringValue, so every known key is read as a string; a repeated key keeps
 * its last value, and an unknown key throws only when failOnUnkownField is true, after the earlier
 * fields have already been applied.
 */
@Override public void updateJsonAttributes(List<ParsedField> fields, boolean failOnUnkownField)
    throws IOException {
  for (ParsedField field : fields) {
    switch (field.name) {
      case "_type":
        _type = field.stringValue;
        break;
      case "_id":
        _id = field.stringValue;
        break;
      case "app_id":
        appId = field.stringValue;
        break;
      case "title":
        title = field.stringValue;
        break;
      case "image":
        image = field.stringValue;
        break;
      case "app_state":
        appState = field.stringValue;
        break;
      case "distance_text":
        distanceText = field.stringValue;
        break;
      case "generator_url":
        generatorUrl = field.stringValue;
        break;
      case "faq_url":
        faqUrl = field.stringValue;
        break;
      case "latitude":
        latitude = field.stringValue;
        break;
      case "longitude":
        longitude = field.stringValue;
        break;
      default:
        if (failOnUnkownField) {
          throw new IOException(
              "Unknown field " + field.name + " on type " + ClubSearchResult.TypeName);
        }
        break;
    }
  }
}

/**
 * Null fields are skipped rather than written as JSON null, so parsing this output into a new
 * model leaves each skipped field at that model's value, for example _type at TypeName from the
 * constructor.
 */
@Override public void writeJsonAttributes(JsonGenerator jsonGenerator,
    FastJsonParser fastJsonParser) throws IOException {
  if (_type != null) {
    jsonGenerator.writeStringField("_type", _type);
  }
  if (_id != null) {
    jsonGenerator.writeStringField("_id", _id);
  }
  if (appId != null) {
    jsonGenerator.writeStringField("app_id", appId);
  }
  if (title != null) {
    jsonGenerator.writeStringField("title", title);
  }
  if (image != null) {
    jsonGenerator.writeStringField("image", image);
  }
  if (appState != null) {
    jsonGenerator.writeStringField("app_state", appState);
  }
  if (distanceText != null) {
    jsonGenerator.writeStringField("distance_text", distanceText);
  }
  if (generatorUrl != null) {
    jsonGenerator.writeStringField("generator_url", generatorUrl);
  }
  if (faqUrl != null) {
    jsonGenerator.writeStringField("faq_url", faqUrl);
  }
  if (latitude != null) {
    jsonGenerator.writeStringField("latitude", latitude);
  }
  if (longitude != null) {
    jsonGenerator.writeStringField("longitude", longitude);
  }
}

@Override public <T extends IModel> T deepCopy() {
  ClubSearchResult copy = new ClubSearchResult();
  copy.set_type(_type);
  copy.set_id(_id);
  copy.setAppId(appId);
  copy.setTitle(title);
  copy.setImage(image);
  copy.setAppState(appState);
  copy.setDistanceText(distanceText);
  copy.setGeneratorUrl(generatorUrl);
  copy.setFaqUrl(faqUrl);
  copy.setLatitude(latitude);
  copy.setLongitude(longitude);
  return (T) copy;
}

/**
 * Uses the same keys and the same null skipping as writeJsonAttributes, so the map and the written
 * JSON hold the same entries for this model.
 */
@Override public Map<String, Object> primitiveAttributesMap() {
  Map<String, Object> result = new HashMap<>();
  if (_type != null) {
    result.put("_type", _type);
  }
  if (_id != null) {
    result.put("_id", _id);
  }
  if (appId != null) {
    result.put("app_id", appId);
  }
  if (title != null) {
    result.put("title", title);
  }
  if (image != null) {
    result.put("image", image);
  }
  if (appState != null) {
    result.put("app_state", appState);
  }
  if (distanceText != null) {
    result.put("distance_text", distanceText);
  }
  if (generatorUrl != null) {
    result.put("generator_url", generatorUrl);
  }
  if (faqUrl != null) {
    result.put("faq_url", faqUrl);
  }
  if (latitude != null) {
    result.put("latitude", latitude);
  }
  if (longitude != null) {
    result.put("longitude", longitude);
  }
  return result;
}

/**
 * Two results are equal only when each of the eleven fields is null in both or equal as text; the
 * first mismatch returns false.
 */
@Override public boolean equals(Object other) {
  if (this == other) {
    return true;
  }
  if (!getClass().isInstance(other)) {
    return false;
  }
  // The cast cannot fail because isInstance has already rejected null and any object that is not
  // this class or a subclass of it.
  ClubSearchResult clubSearchResult2 = (ClubSearchResult) other;
  if (_type == null && clubSearchResult2._type != null) {
    return false;
  }
  else if (_type != null && !_type.equals(clubSearchResult2._type)) {
    return false;
  }
  if (_id == null && clubSearchResult2._id != null) {
    return false;
  }
  else if (_id != null && !_id.equals(clubSearchResult2._id)) {
    return false;
  }
  if (appId == null && clubSearchResult2.appId != null) {
    return false;
  }
  else if (appId != null && !appId.equals(clubSearchResult2.appId)) {
    return false;
  }
  if (title == null && clubSearchResult2.title != null) {
    return false;
  }
  else if (title != null && !title.equals(clubSearchResult2.title)) {
    return false;
  }
  if (image == null && clubSearchResult2.image != null) {
    return false;
  }
  else if (image != null && !image.equals(clubSearchResult2.image)) {
    return false;
  }
  if (appState == null && clubSearchResult2.appState != null) {
    return false;
  }
  else if (appState != null && !appState.equals(clubSearchResult2.appState)) {
    return false;
  }
  if (distanceText == null && clubSearchResult2.distanceText != null) {
    return false;
  }
  else if (distanceText != null && !distanceText.equals(clubSearchResult2.distanceText)) {
    return false;
  }
  if (generatorUrl == null && clubSearchResult2.generatorUrl != null) {
    return false;
  }
  else if (generatorUrl != null && !generatorUrl.equals(clubSearchResult2.generatorUrl)) {
    return false;
  }
  if (faqUrl == null && clubSearchResult2.faqUrl != null) {
    return false;
  }
  else if (faqUrl != null && !faqUrl.equals(clubSearchResult2.faqUrl)) {
    return false;
  }
  if (latitude == null && clubSearchResult2.latitude != null) {
    return false;
  }
  else if (latitude != null && !latitude.equals(clubSearchResult2.latitude)) {
    return false;
  }
  if (longitude == null && clubSearchResult2.longitude != null) {
    return false;
  }
  else if (longitude != null && !longitude.equals(clubSearchResult2.longitude)) {
    return false;
  }
  return true;
}
}
