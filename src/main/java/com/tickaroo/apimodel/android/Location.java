/*
 * Models a place suggestion by adding coordinates and address parts, all kept as strings, to the
 * SuggestionItem fields. Parsing claims the field names it knows and passes everything else up in
 * one list. JSON writing and primitiveAttributesMap both draw on ownAttributes, so they always
 * agree on which keys appear. deepCopy rebuilds the inherited fields itself and copies the image
 * deeply.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IImage;
import com.tickaroo.apimodel.ILocation;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Suggestion item for a place: the suggestion's fields plus coordinates and a postal address.
 */
public class Location extends SuggestionItem implements IParsableModel, ILocation {

  public static final long serialVersionUID = 0L;

  public static final String TypeName = "Tik::ApiModel::Location";

  /**
   * Coordinates stay as the strings the JSON carried, and nothing here parses them or checks them
   * as numbers.
   */
  protected String lat;
  protected String lng;
  protected String address;
  protected String city;
  protected String country;
  protected String state;
  protected String zip;

  public Location() {
    _type = TypeName;
  }

  public String getLat() { return lat; }
  public void setLat(String value) { lat = value; }

  public String getLng() { return lng; }
  public void setLng(String value) { lng = value; }

  public String getAddress() { return address; }
  public void setAddress(String value) { address = value; }

  public String getCity() { return city; }
  public void setCity(String value) { city = value; }

  public String getCountry() { return country; }
  public void setCountry(String value) { country = value; }

  public String getState() { return state; }
  public void setState(String value) { state = value; }

  public String getZip() { return zip; }
  public void setZip(String value) { zip = value; }

  /**
   * Own fields are taken here; the others go to SuggestionItem, which checks for unknown names.
   */
  public void updateJsonAttributes(List<ParsedField> fieldList, boolean strict) throws IOException {
    // Collects the fields that no case matched, in their original order, for the parent to handle.
    List<ParsedField> rest = new ArrayList<>();
    for (ParsedField field : fieldList) {
      switch (field.name) {
        case "lat": lat = field.stringValue; break;
        case "lng": lng = field.stringValue; break;
        case "address": address = field.stringValue; break;
        case "city": city = field.stringValue; break;
        case "country": country = field.stringValue; break;
        case "state": state = field.stringValue; break;
        case "zip": zip = field.stringValue; break;
        default: rest.add(field);
      }
    }
    // Runs after the loop, so the own fields are already set, and strict is passed on unchanged.
    super.updateJsonAttributes(rest, strict);
  }

  public void writeJsonAttributes(JsonGenerator jg, FastJsonParser jsonParser) throws IOException {
    // Inherited attributes are written first, so the own fields follow them in the output object.
    super.writeJsonAttributes(jg, jsonParser);
    for (Map.Entry<String, Object> e : ownAttributes().entrySet()) {
      // The cast holds because ownAttributes stores only String values, and a null field is simply
      // absent, so no null is written.
      jg.writeStringField(e.getKey(), (String) e.getValue());
    }
  }

  private Map<String, Object> ownAttributes() {
    // LinkedHashMap keeps insertion order, so keys come out as lat, lng, address, city, country,
    // state, zip. For example, with only city set, the map holds just that one entry.
    Map<String, Object> result = new java.util.LinkedHashMap<>();
    if (lat != null) result.put("lat", lat);
    if (lng != null) result.put("lng", lng);
    if (address != null) result.put("address", address);
    if (city != null) result.put("city", city);
    if (country != null) result.put("country", country);
    if (state != null) result.put("state", state);
    if (zip != null) result.put("zip", zip);
    return result;
  }

  @SuppressWarnings("unchecked")
  public <T extends IModel> T deepCopy() {
    Location copy = new Location();
    copy.set_type(_type);
    copy.set_id(_id);
    copy.setTitle(title);
    copy.setSubtitle(subtitle);
    // The image gets its own deep copy, while the immutable strings are shared.
    if (image != null) copy.setImage((IImage) image.deepCopy());
    copy.lat = lat;
    copy.lng = lng;
    copy.address = address;
    copy.city = city;
    copy.country = country;
    copy.state = state;
    copy.zip = zip;
    return (T) copy;
  }

  public Map<String, Object> primitiveAttributesMap() {
    Map<String, Object> result = super.primitiveAttributesMap();
    // putAll runs last, so an own key replaces any same-named entry from the parent map.
    result.putAll(ownAttributes());
    return result;
  }

  public boolean equals(Object other) {
    // Inherited state is compared first, then each own field with Objects.equals, where two nulls
    // count as equal.
    if (!super.equals(other)) return false;
    Location that = (Location) other;
    return Objects.equals(lat, that.lat) && Objects.equals(lng, that.lng) && Objects.equals(address, that.address)
        && Objects.equals(city, that.city) && Objects.equals(country, that.country)
        && Objects.equals(state, that.state) && Objects.equals(zip, that.zip);
  }
}
