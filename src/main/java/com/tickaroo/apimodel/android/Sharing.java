package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.ISharing;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A sharing object holds a token, the sharing url and the source url it resolves to.
 */
public class Sharing extends com.tickaroo.apimodel.android.AbstractResource implements IParsableModel, ISharing {
  // Static Fields, Serial Version

  /** Name of the Model on the Server Side, internal use only */
  public static final java.lang.String TypeName="Tik::ApiModel::Sharing";

  /** Serial Version UID */
  public static final long serialVersionUID = 0L;

  // Fields

  /** A Token that should be used to construct the sharing url */
  protected String token;

  /** The url of this sharing. That is the url that can be used to share this content. */
  protected String url;

  /** The url that is resolved by this sharing */
  protected String sourceUrl;

  // Constructors

  /**
   * Constructor
   */
  public Sharing() {
    super();
    // Every new instance starts with the server-side type name, so a fresh object writes "_type"
    // when serialized.
    _type = TypeName;
  }

  // Getter & Setter

  /**
   * A Token that should be used to construct the sharing url
   */
  @Override
  public String getToken() {
    return token;
  }

  /**
   * A Token that should be used to construct the sharing url
   */
  @Override
  public void setToken(String token) {
    this.token = token;
  }

  /**
   * The url of this sharing. That is the url that can be used to share this content.
   */
  @Override
  public String getUrl() {
    return url;
  }

  /**
   * The url of this sharing. That is the url that can be used to share this content.
   */
  @Override
  public void setUrl(String url) {
    this.url = url;
  }

  /**
   * The url that is resolved by this sharing
   */
  @Override
  public String getSourceUrl() {
    return sourceUrl;
  }

  /**
   * The url that is resolved by this sharing
   */
  @Override
  public void setSourceUrl(String sourceUrl) {
    this.sourceUrl = sourceUrl;
  }

  // Operations

  /**
   * Updates the model by given fields of the json string.
   * @param fields List of all fields that are found in the json part that describes this model
   * @param strict Set to false to ignore all fields that are not found in the model definition.
   * Setting to true will trow an exception if such a field is found. This can be the case when the model
   * is not up to the json definition.
   * @throws IOException
   */
  @Override
  public void updateJsonAttributes(List<ParsedField> fields, boolean strict) throws IOException {
    for(ParsedField f : fields) {
      // Unlike ShareData, this model also reads "_id", which is inherited from AbstractResource.
      // The source URL arrives under the JSON key "source_url".
      switch(f.name) {
        case "_type" : {
          _type = f.stringValue;
          break;
        }
        case "_id" : {
          _id = f.stringValue;
          break;
        }
        case "token" : {
          token = f.stringValue;
          break;
        }
        case "url" : {
          url = f.stringValue;
          break;
        }
        case "source_url" : {
          sourceUrl = f.stringValue;
          break;
        }
        default : {
          // Unknown keys are ignored unless strict is set. In strict mode the first unknown key
          // aborts parsing with an IOException.
          if (strict) {
            throw new IOException("Unknown field " + f.name + " on type " + TypeName);
          }
        }
      }
    }
  }

  /**
   * Write the json attributes of this model.
   */
  @Override
  public void writeJsonAttributes(JsonGenerator generator, FastJsonParser parser) throws IOException {
    // Null fields are omitted rather than written as JSON null. The key names here must match
    // those read in updateJsonAttributes.
    if (_type != null) {
      generator.writeStringField("_type", _type);
    }
    if (_id != null) {
      generator.writeStringField("_id", _id);
    }
    if (token != null) {
      generator.writeStringField("token", token);
    }
    if (url != null) {
      generator.writeStringField("url", url);
    }
    if (sourceUrl != null) {
      generator.writeStringField("source_url", sourceUrl);
    }
  }

  /**
   * @see IModel#deepCopy();
   */
  @Override
  @SuppressWarnings("unchecked")
  public <T extends IModel> T deepCopy() {
    // All copied values are Strings, so sharing the references is enough for an independent copy.
    Sharing other = new Sharing();
    other.set_type(_type);
    other.set_id(_id);
    other.setToken(token);
    other.setUrl(url);
    other.setSourceUrl(sourceUrl);

    return (T)other;
  }

  /**
   * The keys are the JSON names, such as "source_url", and null fields are left out.
   */
  @Override
  public Map<String, Object> primitiveAttributesMap() {
    Map<String, Object> result = new HashMap<String, Object>();

    if (_type != null) {
      result.put("_type", _type);
    }
    if (_id != null) {
      result.put("_id", _id);
    }
    if (token != null) {
      result.put("token", token);
    }
    if (url != null) {
      result.put("url", url);
    }
    if (sourceUrl != null) {
      result.put("source_url", sourceUrl);
    }


     return result;
  }

  /**
   * Compares itself to the given object. The default implementation inherits
   * the hashCode implementation from it's base-class.
   *
   * @param o The object to compare to.
   * @return true if equal false other wise.
   * @see Object#equals(Object o)
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // A null argument or an unrelated type returns false. An instance of a subclass passes this
    // check.
    if (!this.getClass().isInstance(o)) {
      return false;
    }
    Sharing o2 = (Sharing) o;
    // _type : String
    {
      String other_type = this._type;
      String other2_type = o2._type;
      // When both sides are null the field counts as equal.
      if (other_type == null && other2_type != null) {
        return false;
      }
      if (other_type != null && !other_type.equals(other2_type)) {
        return false;
       }
    }
    // _id : String
    {
      String other_id = this._id;
      String other2_id = o2._id;
      if (other_id == null && other2_id != null) {
        return false;
      }
      if (other_id != null && !other_id.equals(other2_id)) {
        return false;
       }
    }
    // token : String
    {
      String otherToken = this.token;
      String other2Token = o2.token;
      if (otherToken == null && other2Token != null) {
        return false;
      }
      if (otherToken != null && !otherToken.equals(other2Token)) {
        return false;
       }
    }
    // url : String
    {
      String otherUrl = this.url;
      String other2Url = o2.url;
      if (otherUrl == null && other2Url != null) {
        return false;
      }
      if (otherUrl != null && !otherUrl.equals(other2Url)) {
        return false;
       }
    }
    // sourceUrl : String
    {
      String otherSourceUrl = this.sourceUrl;
      String other2SourceUrl = o2.sourceUrl;
      if (otherSourceUrl == null && other2SourceUrl != null) {
        return false;
      }
      if (otherSourceUrl != null && !otherSourceUrl.equals(other2SourceUrl)) {
        return false;
       }
    }
    return true;
  }
}
