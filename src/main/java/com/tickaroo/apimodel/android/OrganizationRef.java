package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IDeepLinkable;
import com.tickaroo.apimodel.IOrganizationRef;
import com.tickaroo.apimodel.IProfileRefProperties;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <p>Attributes:</p>
 * <pre>
 * showFollowButtonRow: Boolean  - If the follow/unfollow-button-row should be shown
 * showMedia: Boolean  - If media should be shown
 * showFollowers: Boolean  - If the followers should be shown
 * deepLink: Boolean  - If a deep link should be used
 * limit: Integer  - The amount of resources to be shown.
 * more: String  - A link to more content
 * organizationId: String  - The id of the organization
 * </pre>
 *
 */
@SuppressWarnings({ "all" })
public class OrganizationRef extends AbstractProfileRef implements IParsableModel, IOrganizationRef, IProfileRefProperties, IDeepLinkable {

  // default constructor
  public OrganizationRef() {
    // The type tag is set at construction so a new instance serializes with its type name; a
    // parsed "_type" overwrites it.
    _type = TypeName;
  }

  public static final String TypeName = "Tik::ApiModel::OrganizationRef";

  public static final long serialVersionUID = 0L;

  // A link to more content
  protected String more; 

  public String getMore() {
    return more;
  }

  public void setMore(String more) {
    this.more = more; 
  }

  // The amount of resources to be shown.
  protected int limit; 

  public int getLimit() {
    return limit;
  }

  public void setLimit(int limit) {
    this.limit = limit; 
  }

  // If the follow/unfollow-button-row should be shown
  protected boolean showFollowButtonRow; 

  public boolean getShowFollowButtonRow() {
    return showFollowButtonRow;
  }

  public void setShowFollowButtonRow(boolean showFollowButtonRow) {
    this.showFollowButtonRow = showFollowButtonRow; 
  }

  // If media should be shown
  protected boolean showMedia; 

  public boolean getShowMedia() {
    return showMedia;
  }

  public void setShowMedia(boolean showMedia) {
    this.showMedia = showMedia; 
  }

  // If the followers should be shown
  protected boolean showFollowers; 

  public boolean getShowFollowers() {
    return showFollowers;
  }

  public void setShowFollowers(boolean showFollowers) {
    this.showFollowers = showFollowers; 
  }

  // If a deep link should be used
  protected boolean deepLink; 

  public boolean getDeepLink() {
    return deepLink;
  }

  public void setDeepLink(boolean deepLink) {
    this.deepLink = deepLink; 
  }

  // The id of the organization
  protected String organizationId; 

  public String getOrganizationId() {
    return organizationId;
  }

  public void setOrganizationId(String organizationId) {
    this.organizationId = organizationId; 
  }

  /**
   * Applies the parsed fields to this model.
   * Unknown fields throw an IOException if failOnUnknownFields is set.
   **/
  public void updateJsonAttributes(List<ParsedField> parsedValues, 
      boolean failOnUnknownFields) throws IOException {
    for (ParsedField pf : parsedValues) {
      switch (pf.name) {
      case "_type":
         
        this._type = pf.stringValue;
         break;
      case "more":
         
        this.more = pf.stringValue;
         break;
      case "limit":
         
        // limit defaults to 0 when the key is absent; parsing does not reset it to 0 or check its
        // range.
        this.limit = pf.intValue;
         break;
      case "show_follow_button_row":
         
        this.showFollowButtonRow = pf.booleanValue;
         break;
      case "show_media":
         
        this.showMedia = pf.booleanValue;
         break;
      case "show_followers":
         
        this.showFollowers = pf.booleanValue;
         break;
      case "deep_link":
         
        this.deepLink = pf.booleanValue;
         break;
      case "organization_id":
         
        this.organizationId = pf.stringValue;
         break;
      // Unknown keys are skipped unless failOnUnknownFields is set.
      default:
        if (failOnUnknownFields) {
          throw new IOException("Unknown field " + pf.name + " on type Tik::ApiModel::OrganizationRef");
        }
      }
    }
  }

  public void writeJsonAttributes(JsonGenerator destination, FastJsonParser parser)
      throws IOException {
    if (_type != null) {
      destination.writeStringField("_type", _type);
    }
    if (more != null) {
      destination.writeStringField("more", more);
    }
    // limit and the four flags are always written, even when they hold the defaults 0 and false,
    // so a reader cannot tell a sent default from an unset one.
    destination.writeNumberField("limit", this.limit);
    destination.writeBooleanField("show_follow_button_row", this.showFollowButtonRow);
    destination.writeBooleanField("show_media", this.showMedia);
    destination.writeBooleanField("show_followers", this.showFollowers);
    destination.writeBooleanField("deep_link", this.deepLink);
    if (organizationId != null) {
      destination.writeStringField("organization_id", organizationId);
    }
  }

  /**
   * duplicates a given model to create a new independent deep clone
   * @return returns a deep clone of this model
   */
  @SuppressWarnings("unchecked")
  public <T extends IModel> T deepCopy() {
    // Every field is a primitive or an immutable String, so copying the values gives an
    // independent clone. Fields from AbstractProfileRef are not copied here.
    OrganizationRef result = new OrganizationRef();
    result.set_type(this._type);
    result.setMore(this.more);
    result.setLimit(this.limit);
    result.setShowFollowButtonRow(this.showFollowButtonRow);
    result.setShowMedia(this.showMedia);
    result.setShowFollowers(this.showFollowers);
    result.setDeepLink(this.deepLink);
    result.setOrganizationId(this.organizationId);
    return (T) result;
  }

  /**
   * returns the attributes as primitive values.
   * @return returns a copy of the primitive attributes
   */
  public Map<String, Object> primitiveAttributesMap() {
    Map<String, Object> result = new HashMap<String, Object>(); 
    if (this._type != null) {
      result.put("_type", this._type);
    }
    if (this.more != null) {
      result.put("more", this.more);
    }
    // The number is boxed as Integer, so readers of the map must cast to Integer, not Long.
    result.put("limit", new Integer(this.limit));
    result.put("show_follow_button_row", new Boolean(this.showFollowButtonRow));
    result.put("show_media", new Boolean(this.showMedia));
    result.put("show_followers", new Boolean(this.showFollowers));
    result.put("deep_link", new Boolean(this.deepLink));
    if (this.organizationId != null) {
      result.put("organization_id", this.organizationId);
    }
    return result;
  }

  // Only the fields declared in this class are compared; fields from AbstractProfileRef do not
  // affect equality.
  @Override
  public boolean equals(Object obj) {
    // same instance
    if (this == obj) {
      return true;
    }
    // different instance types or null
    if (!getClass().isInstance(obj)) {
      return false;
    }
    OrganizationRef myself = (OrganizationRef) obj;
    String vType = this._type;
    String oType = myself._type;
    if ((vType == null && oType != null) || (vType != null && !vType.equals(oType))) {
      return false;
    }
    String vMore = this.more;
    String oMore = myself.more;
    if ((vMore == null && oMore != null) || (vMore != null && !vMore.equals(oMore))) {
      return false;
    }
    if (limit != myself.limit) {
      return false;
    }
    if (showFollowButtonRow != myself.showFollowButtonRow) {
      return false;
    }
    if (showMedia != myself.showMedia) {
      return false;
    }
    if (showFollowers != myself.showFollowers) {
      return false;
    }
    if (deepLink != myself.deepLink) {
      return false;
    }
    String vOrganizationId = this.organizationId;
    String oOrganizationId = myself.organizationId;
    if ((vOrganizationId == null && oOrganizationId != null) || (vOrganizationId != null && !vOrganizationId.equals(oOrganizationId))) {
      return false;
    }
    return true;
  }

 }
