/*
 * Describes a reference to a location's profile: a location id, a "more" string, a limit and four
 * flags, mapped to JSON under this class's type tag. updateJsonAttributes sets fields from
 * name/value pairs that have already been parsed, and writeJsonAttributes streams them with a
 * Jackson JsonGenerator. primitiveAttributesMap builds a map with boxed primitives, deepCopy
 * copies each value into a new instance, and equals compares them. Snake-case JSON keys map to
 * camel-case fields, for example "show_follow_button_row" to showFollowButtonRow. The five
 * conversion and comparison methods each handle the same eight attributes.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IDeepLinkable;
import com.tickaroo.apimodel.ILocationRef;
import com.tickaroo.apimodel.IProfileRefProperties;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LocationRef extends AbstractProfileRef implements IParsableModel, ILocationRef, IProfileRefProperties, IDeepLinkable {

  /**
   * The constructor stores this tag in _type, and the strict-mode error message quotes it.
   */
  public static final String TypeName = "Tik::ApiModel::LocationRef";

  public static final long serialVersionUID = 0L;

  protected String more;
  /**
   * A plain int, so a "limit" that never arrives reads as 0 and cannot be told apart from an
   * explicit 0.
   */
  protected int limit;
  protected boolean showFollowButtonRow;
  protected boolean showMedia;
  protected boolean showFollowers;
  /**
   * The four flags start false on a new instance and stay false unless they are parsed or set.
   */
  protected boolean deepLink;
  protected String locationId;

  public LocationRef() {
    super();
    _type = TypeName;
  }

  @Override public String getMore() {
    return more;
  }

  @Override public void setMore(final String more) {
    this.more = more;
  }

  @Override public int getLimit() {
    return limit;
  }

  @Override public void setLimit(final int limit) {
    this.limit = limit;
  }

  @Override public boolean getShowFollowButtonRow() {
    return showFollowButtonRow;
  }

  @Override public void setShowFollowButtonRow(final boolean showFollowButtonRow) {
    this.showFollowButtonRow = showFollowButtonRow;
  }

  @Override public boolean getShowMedia() {
    return showMedia;
  }

  @Override public void setShowMedia(final boolean showMedia) {
    this.showMedia = showMedia;
  }

  @Override public boolean getShowFollowers() {
    return showFollowers;
  }

  @Override public void setShowFollowers(final boolean showFollowers) {
    this.showFollowers = showFollowers;
  }

  @Override public boolean getDeepLink() {
    return deepLink;
  }

  @Override public void setDeepLink(final boolean deepLink) {
    this.deepLink = deepLink;
  }

  @Override public String getLocationId() {
    return locationId;
  }

  @Override public void setLocationId(final String locationId) {
    this.locationId = locationId;
  }

  @Override
  public void updateJsonAttributes(List<ParsedField> jsonFields, boolean strictTypeChecking)
      throws IOException {
    // Fields are applied in list order, so a repeated name keeps its last value.
    for (ParsedField field : jsonFields) {
      switch (field.name) {
        case "_type":
          _type = field.stringValue;
          break;
        case "more":
          more = field.stringValue;
          break;
        case "limit":
          // The parsed int is stored as it is; no bounds apply, so a negative limit is kept.
          limit = field.intValue;
          break;
        case "show_follow_button_row":
          showFollowButtonRow = field.booleanValue;
          break;
        case "show_media":
          showMedia = field.booleanValue;
          break;
        case "show_followers":
          showFollowers = field.booleanValue;
          break;
        case "deep_link":
          deepLink = field.booleanValue;
          break;
        case "location_id":
          locationId = field.stringValue;
          break;
        default:
          // Only the eight names above are accepted. Any other name is ignored, or with
          // strictTypeChecking it ends the update with an IOException after the earlier fields
          // were set.
          if(strictTypeChecking) throw new IOException("Unknown field "+field.name+" on type "+TypeName);
      }
    }
  }

  @Override public void writeJsonAttributes(JsonGenerator generator, FastJsonParser parser)
      throws IOException {
    if (_type != null) {
      generator.writeStringField("_type", _type);
    }
    if (more != null) {
      generator.writeStringField("more", this.more);
    }
    // limit and the four flags are always written, so a fresh ref emits limit 0 and four false
    // flags, while null strings are left out.
    generator.writeNumberField("limit", limit);
    generator.writeBooleanField("show_follow_button_row", showFollowButtonRow);
    generator.writeBooleanField("show_media", showMedia);
    generator.writeBooleanField("show_followers", showFollowers);
    generator.writeBooleanField("deep_link", deepLink);
    if (locationId != null) {
      generator.writeStringField("location_id", this.locationId);
    }
  }

  @SuppressWarnings("unchecked") @Override public <T extends IModel> T deepCopy() {
    // Each of the eight values is a String or a primitive, so copying by assignment leaves the two
    // refs independent in these fields.
    final LocationRef deepCopy = new LocationRef();


    deepCopy.set_type(_type);

    deepCopy.setMore(more);

    deepCopy.setLimit(limit);


    deepCopy.setShowFollowButtonRow(showFollowButtonRow);


    deepCopy.setShowMedia(showMedia);


    deepCopy.setShowFollowers(showFollowers);


    deepCopy.setDeepLink(deepLink);

    deepCopy.setLocationId(locationId);
    return (T)deepCopy;
  }

  @Override public Map<String, Object> primitiveAttributesMap() {
    HashMap<String, Object> returnMap = new HashMap<String, Object>();
    if (_type != null) {
      returnMap.put("_type",_type);
    }
    if (more != null) {
      returnMap.put("more", this.more);
    }
    // Primitives are boxed as Integer and Boolean and are always present; the strings appear only
    // when non-null.
    returnMap.put("limit",new Integer(limit));
    returnMap.put("show_follow_button_row",new Boolean(showFollowButtonRow));
    returnMap.put("show_media",new Boolean(showMedia));
    returnMap.put("show_followers",new Boolean(showFollowers));
    returnMap.put("deep_link",new Boolean(deepLink));
    if (locationId != null) {
      returnMap.put("location_id", this.locationId);
    }

    return returnMap;
  }


  @Override public boolean equals(Object o) {
    if(this == o) return true;
    // isInstance returns false for null and true for this class or a subclass, so the cast below
    // cannot fail.
    if(!(getClass().isInstance(o))) return false;

    LocationRef that = (LocationRef)o;

    // Compare _type
    if(this._type == null && that._type != null) return false;
    if(this._type != null && !this._type.equals(that._type)) return false;

    // Compare more
    if(this.more == null && that.more != null) return false;
    if(this.more != null && !this.more.equals(that.more)) return false;

    // Compare limit
    if(this.limit != that.limit) return false;

    // Compare showFollowButtonRow
    if(this.showFollowButtonRow != that.showFollowButtonRow) return false;

    // Compare showMedia
    if(this.showMedia != that.showMedia) return false;

    // Compare showFollowers
    if(this.showFollowers != that.showFollowers) return false;

    // Compare deepLink
    if(this.deepLink != that.deepLink) return false;

    // Compare locationId
    if(this.locationId == null && that.locationId != null) return false;
    if(this.locationId != null && !this.locationId.equals(that.locationId)) return false;

    // Reached only when all eight compared fields matched.
    return true;
  }
}
