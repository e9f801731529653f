package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IImage;
import com.tickaroo.apimodel.IOpponent;
import com.tickaroo.apimodel.IReferable;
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
 * inOffense: Boolean  - If the opponent is in offense
 * isWinner: Boolean  - If the opponent has won
 * isScope: Boolean  - If the opponent is in scope
 * ref: AbstractRef * - A reference connected to the opponent
 * title: String  - The title to be shown.
 * image: Image * - An image to be shown for the opponent
 * </pre>
 *
 */
@SuppressWarnings({ "all" })
public class Opponent extends ApiObject implements IParsableModel, IOpponent, IReferable {

  // default constructor
  public Opponent() {
    // The type tag is set at construction so a freshly built instance serializes with its type
    // name even before any parsing; a parsed "_type" later overwrites it.
    _type = TypeName;
  }

  public static final String TypeName = "Tik::ApiModel::Opponent";

  public static final long serialVersionUID = 0L;

  // If the opponent is in offense
  protected boolean inOffense = false; 

  public boolean getInOffense() {
    return inOffense;
  }

  public void setInOffense(boolean inOffense) {
    this.inOffense = inOffense; 
  }

  // If the opponent has won
  protected boolean isWinner = false; 

  public boolean getIsWinner() {
    return isWinner;
  }

  public void setIsWinner(boolean isWinner) {
    this.isWinner = isWinner; 
  }

  // If the opponent is in scope
  protected boolean isScope = false; 

  public boolean getIsScope() {
    return isScope;
  }

  public void setIsScope(boolean isScope) {
    this.isScope = isScope; 
  }

  // A reference connected to the opponent
  protected IAbstractRef ref; 

  public IAbstractRef getRef() {
    return ref;
  }

  public void setRef(IAbstractRef ref) {
    this.ref = ref; 
  }

  // The title to be shown.
  protected String title; 

  public String getTitle() {
    return title;
  }

  public void setTitle(String title) {
    this.title = title; 
  }

  // An image to be shown for the opponent
  protected IImage image; 

  public IImage getImage() {
    return image;
  }

  public void setImage(IImage image) {
    this.image = image; 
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
      case "ref":
         
        // The cast fails with ClassCastException if the parser produced an object that does not
        // implement IAbstractRef for this key.
        this.ref = (IAbstractRef) pf.objectValue;
         break;
      case "title":
         
        this.title = pf.stringValue;
         break;
      case "image":
         
        this.image = (IImage) pf.objectValue;
         break;
      case "in_offense":
         
        this.inOffense = pf.booleanValue;
         break;
      case "is_winner":
         
        this.isWinner = pf.booleanValue;
         break;
      case "is_scope":
         
        this.isScope = pf.booleanValue;
         break;
      // Unknown keys are silently skipped unless failOnUnknownFields is set, so new server fields
      // do not break older clients by default.
      default:
        if (failOnUnknownFields) {
          throw new IOException("Unknown field " + pf.name + " on type Tik::ApiModel::Opponent");
        }
      }
    }
  }

  public void writeJsonAttributes(JsonGenerator destination, FastJsonParser parser)
      throws IOException {
    // Null object fields are omitted rather than written as JSON null, while the three booleans
    // are always written, defaulting to false.
    if (_type != null) {
      destination.writeStringField("_type", _type);
    }
    if (ref != null) {
      destination.writeFieldName("ref");
      parser.serializeObject(destination, ref);
    }
    if (title != null) {
      destination.writeStringField("title", title);
    }
    if (image != null) {
      destination.writeFieldName("image");
      parser.serializeObject(destination, image);
    }
    destination.writeBooleanField("in_offense", this.inOffense);
    destination.writeBooleanField("is_winner", this.isWinner);
    destination.writeBooleanField("is_scope", this.isScope);
  }

  /**
   * duplicates a given model to create a new independent deep clone
   * @return returns a deep clone of this model
   */
  @SuppressWarnings("unchecked")
  public <T extends IModel> T deepCopy() {
    Opponent result = new Opponent();
    result.set_type(this._type);
    // A ref or image that does not implement IModel is not copied at all, so the clone leaves that
    // field null instead of sharing the instance.
    if (this.ref != null && this.ref instanceof IModel) {
      result.setRef((IAbstractRef) ((IModel) this.ref).deepCopy());
    }
    // Strings are immutable, so sharing the title reference keeps the clone independent.
    result.setTitle(this.title);
    if (this.image != null && this.image instanceof IModel) {
      result.setImage((IImage) ((IModel) this.image).deepCopy());
    }
    result.setInOffense(this.inOffense);
    result.setIsWinner(this.isWinner);
    result.setIsScope(this.isScope);
    return (T) result;
  }

  /**
   * returns the attributes as primitive values.
   * Nested models are returned as their own attribute maps
   * @return returns a copy of the primitive attributes
   */
  public Map<String, Object> primitiveAttributesMap() {
    Map<String, Object> result = new HashMap<String, Object>(); 
    if (this._type != null) {
      result.put("_type", this._type);
    }
    if (this.ref != null) {
      // Nested models become their own attribute maps, giving a tree of maps, strings and boxed
      // booleans.
      result.put("ref", this.ref.primitiveAttributesMap());
    }
    if (this.title != null) {
      result.put("title", this.title);
    }
    if (this.image != null) {
      result.put("image", this.image.primitiveAttributesMap());
    }
    result.put("in_offense", new Boolean(this.inOffense));
    result.put("is_winner", new Boolean(this.isWinner));
    result.put("is_scope", new Boolean(this.isScope));
    return result;
  }

  // Nested ref and image are compared with their own equals, so equality is structural only as far
  // as those classes define it.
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
    Opponent myself = (Opponent) obj;
    String vType = this._type;
    String oType = myself._type;
    if ((vType == null && oType != null) || (vType != null && !vType.equals(oType))) {
      return false;
    }
    IAbstractRef vRef = this.ref;
    IAbstractRef oRef = myself.ref;
    if ((vRef == null && oRef != null) || (vRef != null && !vRef.equals(oRef))) {
      return false;
    }
    String vTitle = this.title;
    String oTitle = myself.title;
    if ((vTitle == null && oTitle != null) || (vTitle != null && !vTitle.equals(oTitle))) {
      return false;
    }
    IImage vImage = this.image;
    IImage oImage = myself.image;
    if ((vImage == null && oImage != null) || (vImage != null && !vImage.equals(oImage))) {
      return false;
    }
    if (inOffense != myself.inOffense) {
      return false;
    }
    if (isWinner != myself.isWinner) {
      return false;
    }
    if (isScope != myself.isScope) {
      return false;
    }
    return true;
  }

 }
