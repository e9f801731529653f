/*
 * Models a player row that adds a captain flag and a transfer status to the row fields it
 * inherits. It moves that data between four forms: a list of parsed JSON fields, a streaming JSON
 * generator, a map of primitive values, and a detached copy. updateJsonAttributes reads the same
 * key names that writeJsonAttributes and primitiveAttributesMap emit. equals checks the same
 * fields in the same order as the writer.
 */
package com.tickaroo.enterprisemodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IImage;
import com.tickaroo.enterprisemodel.IPlayerRow;
import com.tickaroo.enterprisemodel.PlayerTransferStatus;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Builds on the apimodel row of the same simple name; title, subtitle, image, countryIcon and
 * shirtNumber are not declared here and are reached as inherited fields.
 */
public class PlayerRow extends com.tickaroo.apimodel.android.PlayerRow implements IParsableModel, IPlayerRow {


  /**
   * A newly constructed row that never sees an is_captain key stays false.
   */
  protected boolean isCaptain = false;

  /**
   * Starts as None rather than null, so a transfer_status entry is written and mapped unless null
   * is stored through the setter or the parser.
   */
  protected PlayerTransferStatus transferStatus = PlayerTransferStatus.None;


  /**
   * The constructor puts this into _type; parsed data may later replace it with whatever _type the
   * JSON carries.
   */
  public final static String TypeName  = "Tik::EnterpriseModel::PlayerRow";
  public final static long serialVersionUID = 0l;

  public PlayerRow() {
    super();
    _type = TypeName;
    
  }

  public boolean getIsCaptain() {
    return isCaptain;
  }

  public void setIsCaptain(boolean value) {
    this.isCaptain = value;
  }
  public PlayerTransferStatus getTransferStatus() {
    return transferStatus;
  }

  public void setTransferStatus(PlayerTransferStatus value) {
    this.transferStatus = value;
  }

  

  /**
   * Applies fields in list order, so a key that appears twice ends with its later value, and keys
   * absent from the list leave current values untouched. With strictParsing, the first unknown key
   * throws IOException after the earlier fields have already been assigned.
   */
  public void updateJsonAttributes(List<ParsedField> fields, boolean strictParsing) throws IOException {
    for(ParsedField field : fields){
      switch (field.name){
        case "_type": {
          this._type = field.stringValue;         
          break;
        }
        case "_id": {
          this._id = field.stringValue;         
          break;
        }
        case "_delete": {
          this._delete = field.booleanValue;         
          break;
        }
        case "_sort": {
          this._sort = field.stringValue;         
          break;
        }
        case "_group": {
          this._group = field.stringValue;         
          break;
        }
        case "_col": {
          this._col = field.intValue;         
          break;
        }
        case "ref": {
          // A parsed object that is not an IAbstractRef makes this cast throw ClassCastException.
          this.ref = (IAbstractRef)field.objectValue;         
          break;
        }
        case "_hidden": {
          this._hidden = field.booleanValue;         
          break;
        }
        case "title": {
          this.title = field.stringValue;         
          break;
        }
        case "subtitle": {
          this.subtitle = field.stringValue;         
          break;
        }
        case "image": {
          this.image = (IImage)field.objectValue;         
          break;
        }
        case "country_icon": {
          this.countryIcon = field.stringValue;         
          break;
        }
        case "shirt_number": {
          this.shirtNumber = field.stringValue;         
          break;
        }
        case "is_captain": {
          this.isCaptain = field.booleanValue;         
          break;
        }
        case "transfer_status": {
          // The status travels as a string; the writer uses getInternalValue for the opposite
          // direction.
          this.transferStatus = PlayerTransferStatus.fromInternalValue(field.stringValue);         
          break;
        }
        default : {
          if (strictParsing){
            throw new IOException("Unknown field " + field.name + " on type Tik::EnterpriseModel::PlayerRow");
          }
        }
      }
         
    }
  }
  
  /**
   * Writes bare fields without opening or closing an object, so the caller must have started one
   * on the generator. Null strings and objects are skipped, while the booleans and _col are always
   * written; e.g. a row with only a title set still emits _delete, _col, _hidden and is_captain.
   */
  public void writeJsonAttributes (JsonGenerator generator, FastJsonParser fastParser ) throws IOException {
    if (_type != null){
      generator.writeStringField("_type", _type);
    }
    if (_id != null){
      generator.writeStringField("_id", _id);
    }
    generator.writeBooleanField("_delete", _delete);
    if (_sort != null){
      generator.writeStringField("_sort", _sort);
    }
    if (_group != null){
      generator.writeStringField("_group", _group);
    }
    generator.writeNumberField("_col", _col);
    // The field name must be written before the fast parser writes the nested value, or the
    // generator has no name for it.
    if (ref != null){
      generator.writeFieldName("ref");
      fastParser.serializeObject(generator, ref );
    }
    generator.writeBooleanField("_hidden", _hidden);
    if (title != null){
      generator.writeStringField("title", title);
    }
    if (subtitle != null){
      generator.writeStringField("subtitle", subtitle);
    }
    if (image != null){
      generator.writeFieldName("image");
      fastParser.serializeObject(generator, image );
    }
    if (countryIcon != null){
      generator.writeStringField("country_icon", countryIcon);
    }
    if (shirtNumber != null){
      generator.writeStringField("shirt_number", shirtNumber);
    }
    generator.writeBooleanField("is_captain", isCaptain);
    if (transferStatus != null){
      generator.writeStringField("transfer_status", transferStatus.getInternalValue());
    }
 
  }
  
  /**
   * Returns a new PlayerRow in which ref and image are replaced by their own deepCopy results when
   * they implement IModel, while strings and the enum constant are shared. The cast to T is
   * unchecked, so binding the result to an unrelated type fails with ClassCastException at the
   * caller.
   */
  @SuppressWarnings({"unchecked"})
  public <T extends IModel> T deepCopy() {
  
    PlayerRow deepCopy = new PlayerRow();
    
    // Overwrites the TypeName set by the constructor, so a row parsed with another _type keeps it
    // in the copy.
    deepCopy.set_type(_type);
    
    deepCopy.set_id(_id);
    
    deepCopy.set_delete(_delete);
    
    deepCopy.set_sort(_sort);
    
    deepCopy.set_group(_group);
    
    deepCopy.set_col(_col);
    
    if (ref != null){
      if (ref instanceof IModel){
        deepCopy.setRef((IAbstractRef)((IModel)ref).deepCopy());
      }
    }
    deepCopy.set_hidden(_hidden);
    
    deepCopy.setTitle(title);
    
    deepCopy.setSubtitle(subtitle);
    
    if (image != null){
      if (image instanceof IModel){
        deepCopy.setImage((IImage)((IModel)image).deepCopy());
      }
    }
    deepCopy.setCountryIcon(countryIcon);
    
    deepCopy.setShirtNumber(shirtNumber);
    
    deepCopy.setIsCaptain(isCaptain);
    
    deepCopy.setTransferStatus(transferStatus);
    
    return (T) deepCopy;
  }
  
  /**
   * Keys match the JSON output, with ref and image nested as their own attribute maps. Null
   * strings, objects and status are left out, so a missing key means null, while the flags and
   * _col are always present as boxed values.
   */
  public Map<String, Object> primitiveAttributesMap(){
    HashMap<String, Object> res = new HashMap<>();
    if (_type != null){
      res.put("_type", _type);  
    }
    if (_id != null){
      res.put("_id", _id);  
    }
    res.put("_delete", new Boolean(_delete));
    
    if (_sort != null){
      res.put("_sort", _sort);  
    }
    if (_group != null){
      res.put("_group", _group);  
    }
    res.put("_col", new Integer(_col));
    
    if (ref != null){
      res.put("ref", ref.primitiveAttributesMap());
    }
    res.put("_hidden", new Boolean(_hidden));
    
    if (title != null){
      res.put("title", title);  
    }
    if (subtitle != null){
      res.put("subtitle", subtitle);  
    }
    if (image != null){
      res.put("image", image.primitiveAttributesMap());
    }
    if (countryIcon != null){
      res.put("country_icon", countryIcon);  
    }
    if (shirtNumber != null){
      res.put("shirt_number", shirtNumber);  
    }
    res.put("is_captain", new Boolean(isCaptain));
    
    if (transferStatus != null){
      res.put("transfer_status", transferStatus.getInternalValue());
    }
    return res;
  }
  
  public boolean equals(Object obj) {
    if (this == obj) return true;
    // isInstance accepts this class or any subclass and is false for null, so equals(null) returns
    // false.
    if (!getClass().isInstance(obj)) return false;
    
    PlayerRow lhs = this;
    PlayerRow rhs = (PlayerRow)obj;

    String lhsType = lhs._type;
    String rhsType = rhs._type;
    // Null-safe check used for each object field below: both null counts as equal, only one null
    // as different, otherwise equals decides.
    if (lhsType == null && rhsType != null){
      return false;
    } else if (lhsType != null && ! lhsType.equals(rhsType)){
      return false;
    }
    String lhsId = lhs._id;
    String rhsId = rhs._id;
    if (lhsId == null && rhsId != null){
      return false;
    } else if (lhsId != null && ! lhsId.equals(rhsId)){
      return false;
    }
    boolean lhsDelete = lhs._delete;
    boolean rhsDelete = rhs._delete;
    if (lhsDelete != rhsDelete) {
      return false;
    }
    String lhsSort = lhs._sort;
    String rhsSort = rhs._sort;
    if (lhsSort == null && rhsSort != null){
      return false;
    } else if (lhsSort != null && ! lhsSort.equals(rhsSort)){
      return false;
    }
    String lhsGroup = lhs._group;
    String rhsGroup = rhs._group;
    if (lhsGroup == null && rhsGroup != null){
      return false;
    } else if (lhsGroup != null && ! lhsGroup.equals(rhsGroup)){
      return false;
    }
    int lhsCol = lhs._col;
    int rhsCol = rhs._col;
    if (lhsCol != rhsCol) {
      return false;
    }
    IAbstractRef lhsRef = lhs.ref;
    IAbstractRef rhsRef = rhs.ref;
    if (lhsRef == null && rhsRef != null){
      return false;
    } else if (lhsRef != null && ! lhsRef.equals(rhsRef)){
      return false;
    }
    boolean lhsHidden = lhs._hidden;
    boolean rhsHidden = rhs._hidden;
    if (lhsHidden != rhsHidden) {
      return false;
    }
    String lhsTitle = lhs.title;
    String rhsTitle = rhs.title;
    if (lhsTitle == null && rhsTitle != null){
      return false;
    } else if (lhsTitle != null && ! lhsTitle.equals(rhsTitle)){
      return false;
    }
    String lhsSubtitle = lhs.subtitle;
    String rhsSubtitle = rhs.subtitle;
    if (lhsSubtitle == null && rhsSubtitle != null){
      return false;
    } else if (lhsSubtitle != null && ! lhsSubtitle.equals(rhsSubtitle)){
      return false;
    }
    IImage lhsImage = lhs.image;
    IImage rhsImage = rhs.image;
    if (lhsImage == null && rhsImage != null){
      return false;
    } else if (lhsImage != null && ! lhsImage.equals(rhsImage)){
      return false;
    }
    String lhsCountryIcon = lhs.countryIcon;
    String rhsCountryIcon = rhs.countryIcon;
    if (lhsCountryIcon == null && rhsCountryIcon != null){
      return false;
    } else if (lhsCountryIcon != null && ! lhsCountryIcon.equals(rhsCountryIcon)){
      return false;
    }
    String lhsShirtNumber = lhs.shirtNumber;
    String rhsShirtNumber = rhs.shirtNumber;
    if (lhsShirtNumber == null && rhsShirtNumber != null){
      return false;
    } else if (lhsShirtNumber != null && ! lhsShirtNumber.equals(rhsShirtNumber)){
      return false;
    }
    boolean lhsIsCaptain = lhs.isCaptain;
    boolean rhsIsCaptain = rhs.isCaptain;
    if (lhsIsCaptain != rhsIsCaptain) {
      return false;
    }
    PlayerTransferStatus lhsTransferStatus = lhs.transferStatus;
    PlayerTransferStatus rhsTransferStatus = rhs.transferStatus;
    // Enum constants are compared by identity, which also makes two null statuses match.
    return lhsTransferStatus == rhsTransferStatus;

  }

}
