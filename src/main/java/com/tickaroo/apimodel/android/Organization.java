/*
 * Models an organisation that is filled from parsed JSON fields, written back out through a
 * Jackson generator, deep-copied, flattened to a map and compared value by value. It also reads
 * and writes `_id` and `_type`, which it uses but does not declare. Each of these methods maps the
 * same Java fields to the same snake_case JSON keys, for example `shortName` to "short_name". A
 * change to one field therefore has to be made in every method.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IOrganization;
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
 * <p>Attributes:</p>
 * <pre>
 * name: String  - The full name of the organisation
 * shortName: String  - The short name of the organisation
 * image: String * - An image representing the organisation
 * sportstypes: String [] * - The sportstypes of the organisation
 * </pre>
 *
 */
@SuppressWarnings({ "all" })
public class Organization extends AbstractResource implements IParsableModel, IOrganization {

  // default constructor
  public Organization() {
    // Presetting `_type` means a newly built instance is written out with its type tag. A parsed
    // "_type" value can later replace it.
    _type = TypeName;
  }

  public static final String TypeName = "Tik::ApiModel::Organization";

  public static final long serialVersionUID = 0L;

  // The full name of the organisation
  protected String name; 

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name; 
  }

  // The short name of the organisation
  protected String shortName; 

  public String getShortName() {
    return shortName;
  }

  public void setShortName(String shortName) {
    this.shortName = shortName; 
  }

  // An image representing the organisation
  protected String image; 

  public String getImage() {
    return image;
  }

  public void setImage(String image) {
    this.image = image; 
  }

  // The sportstypes of the organisation
  protected String[] sportstypes; 

  // This returns the stored array itself, so a caller that changes its elements also changes this
  // model.
  public String[] getSportstypes() {
    return sportstypes;
  }

  public void setSportstypes(String[] sportstypes) {
    this.sportstypes = sportstypes; 
  }

  /**
   * Applies the parsed fields to this model.
   * Unknown fields throw an IOException if failOnUnknownFields is set.
   **/
  public void updateJsonAttributes(List<ParsedField> parsedValues, 
      boolean failOnUnknownFields) throws IOException {
    // Fields are applied in list order, so if a name appears twice the later value wins. Fields
    // missing from the list keep their current values.
    for (ParsedField pf : parsedValues) {
      switch (pf.name) {
      case "_id":
         
        this._id = pf.stringValue;
         break;
      case "_type":
         
        this._type = pf.stringValue;
         break;
      case "name":
         
        this.name = pf.stringValue;
         break;
      case "short_name":
         
        this.shortName = pf.stringValue;
         break;
      case "image":
         
        this.image = pf.stringValue;
         break;
      case "sportstypes":
         
        // `toArray` into an array of exactly the list's size fills that same array. An element
        // that is not a String fails with an ArrayStoreException.
        String[] tmpListofsportstypes = new String[pf.listValue.size()];
        pf.listValue.toArray(tmpListofsportstypes);
        this.sportstypes = tmpListofsportstypes;
         break;
      default:
        // When `failOnUnknownFields` is false, unrecognised names are skipped silently.
        if (failOnUnknownFields) {
          throw new IOException("Unknown field " + pf.name + " on type Tik::ApiModel::Organization");
        }
      }
    }
  }

  public void writeJsonAttributes(JsonGenerator destination, FastJsonParser parser)
      throws IOException {
    // Null fields are left out of the output entirely rather than written as JSON null.
    if (_type != null) {
      destination.writeStringField("_type", _type);
    }
    if (_id != null) {
      destination.writeStringField("_id", _id);
    }
    if (name != null) {
      destination.writeStringField("name", name);
    }
    if (shortName != null) {
      destination.writeStringField("short_name", shortName);
    }
    if (image != null) {
      destination.writeStringField("image", image);
    }
    if (sportstypes != null) {
      // The field name has to be written before `serializeArray` emits the value that belongs to
      // it.
      destination.writeFieldName("sportstypes");
      parser.serializeArray(destination, sportstypes);
    }
  }

  /**
   * duplicates a given model to create a new independent deep clone
   * @return returns a deep clone of this model
   */
  @SuppressWarnings("unchecked")
  public <T extends IModel> T deepCopy() {
    Organization result = new Organization();
    // Strings are immutable, so sharing them with the copy is enough. Only the array needs its own
    // storage.
    result.set_type(this._type);
    result.set_id(this._id);
    result.setName(this.name);
    result.setShortName(this.shortName);
    result.setImage(this.image);
    // A null `sportstypes` is not set, so it stays null in the copy.
    if (this.sportstypes != null) {
      // The elements are copied one by one into a new array, so later changes to either model's
      // array do not affect the other.
      String[] tmpListofsportstypes = new String[this.sportstypes.length];
      for (int i = 0; i < this.sportstypes.length; i++) {
        tmpListofsportstypes[i] = this.sportstypes[i];
      }
      result.setSportstypes(tmpListofsportstypes);
    }
    return (T) result;
  }

  /**
   * returns the attributes as primitive values.
   * Arrays are returned as lists
   * @return returns a copy of the primitive attributes
   */
  public Map<String, Object> primitiveAttributesMap() {
    Map<String, Object> result = new HashMap<String, Object>(); 
    if (this._type != null) {
      result.put("_type", this._type);
    }
    if (this._id != null) {
      result.put("_id", this._id);
    }
    if (this.name != null) {
      result.put("name", this.name);
    }
    if (this.shortName != null) {
      result.put("short_name", this.shortName);
    }
    if (this.image != null) {
      result.put("image", this.image);
    }
    // An empty array is left out just like a null one. The map therefore cannot tell an empty list
    // from a missing one.
    if (this.sportstypes != null && this.sportstypes.length > 0) {
      List<String> tmpListsportstypes = new ArrayList<String>();
      for (int i = 0; i < this.sportstypes.length; i++) {
        tmpListsportstypes.add(this.sportstypes[i]);
      }
      result.put("sportstypes", tmpListsportstypes);
    }
    return result;
  }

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
    Organization myself = (Organization) obj;
    String vType = this._type;
    String oType = myself._type;
    if ((vType == null && oType != null) || (vType != null && !vType.equals(oType))) {
      return false;
    }
    String vId = this._id;
    String oId = myself._id;
    if ((vId == null && oId != null) || (vId != null && !vId.equals(oId))) {
      return false;
    }
    String vName = this.name;
    String oName = myself.name;
    if ((vName == null && oName != null) || (vName != null && !vName.equals(oName))) {
      return false;
    }
    String vShortName = this.shortName;
    String oShortName = myself.shortName;
    if ((vShortName == null && oShortName != null) || (vShortName != null && !vShortName.equals(oShortName))) {
      return false;
    }
    String vImage = this.image;
    String oImage = myself.image;
    if ((vImage == null && oImage != null) || (vImage != null && !vImage.equals(oImage))) {
      return false;
    }
    String[] vSportstypes = this.sportstypes;
    String[] oSportstypes = myself.sportstypes;
    // An array that is null on one side only makes the objects unequal. Arrays that are null on
    // both sides count as equal.
    if ((vSportstypes == null && oSportstypes != null) || (vSportstypes != null && oSportstypes == null)) {
      return false;
    }
    if (vSportstypes != null && oSportstypes != null) {
      // Arrays of different lengths are unequal before any element is compared. For example, ["a"]
      // against ["a","b"] returns false here.
      if (vSportstypes.length != oSportstypes.length) {
        return false;
      }
      // Elements are compared position by position, so ["a","b"] and ["b","a"] are unequal.
      for (int i = 0; i < vSportstypes.length; i++) {
        String vItem = vSportstypes[i];
        String oItem = oSportstypes[i];
        // A String is never an IModel, so in practice the String `equals` branch below decides
        // each element.
        if ((Object) vItem instanceof IModel) {
          if (!((IModel) (Object) vItem).equals(oItem)) {
            return false;
          }
        } else if (!vItem.equals(oItem)) {
          return false;
        }
      }  
    }
    return true;
  }

 }
