package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IShareData;
import com.tickaroo.apimodel.RefType;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Encapsulates certain information that should be used for sharing this ticker
 */
public class ShareData extends com.tickaroo.apimodel.android.ApiObject implements IParsableModel, IShareData {
  // Static Fields, Serial Version

  /** Name of the Model on the Server Side, internal use only */
  public static final java.lang.String TypeName="Tik::ApiModel::ShareData";

  /** Serial Version UID */
  public static final long serialVersionUID = 0L;

  // Fields

  /** Share-Title */
  protected String title;

  /** Share-Text */
  protected String text;

  /** Url that will be used for the shared link. */
  protected String url;

  /** Url for the image-resources, used for some Platforms. Can be in any resolution */
  protected String imageUrl;

  /** Url of the video to share */
  protected String videoUrl;

  /** Type of the embed this url refers to. Can be null if we do not have an embed for this url */
  protected RefType embedType;

  /** ID of the embed object this url refers to. Can be null if we do not have embed for this url */
  protected String embedId;

  // Constructors

  /**
   * Constructor
   */
  public ShareData() {
    super();
    // Every new instance starts with the server-side type name, so even an otherwise empty object
    // writes a "_type" field when serialized.
    _type = TypeName;
  }

  // Getter & Setter

  /**
   * Share-Title
   */
  @Override
  public String getTitle() {
    return title;
  }

  /**
   * Share-Title
   */
  @Override
  public void setTitle(String title) {
    this.title = title;
  }

  /**
   * Share-Text
   */
  @Override
  public String getText() {
    return text;
  }

  /**
   * Share-Text
   */
  @Override
  public void setText(String text) {
    this.text = text;
  }

  /**
   * Url that will be used for the shared link.
   */
  @Override
  public String getUrl() {
    return url;
  }

  /**
   * Url that will be used for the shared link.
   */
  @Override
  public void setUrl(String url) {
    this.url = url;
  }

  /**
   * Url for the image-resources, used for some Platforms. Can be in any resolution
   */
  @Override
  public String getImageUrl() {
    return imageUrl;
  }

  /**
   * Url for the image-resources, used for some Platforms. Can be in any resolution
   */
  @Override
  public void setImageUrl(String imageUrl) {
    this.imageUrl = imageUrl;
  }

  /**
   * Url of the video to share
   */
  @Override
  public String getVideoUrl() {
    return videoUrl;
  }

  /**
   * Url of the video to share
   */
  @Override
  public void setVideoUrl(String videoUrl) {
    this.videoUrl = videoUrl;
  }

  /**
   * Type of the embed this url refers to. Can be null if we do not have an embed for this url
   */
  @Override
  public RefType getEmbedType() {
    return embedType;
  }

  /**
   * Type of the embed this url refers to. Can be null if we do not have an embed for this url
   */
  @Override
  public void setEmbedType(RefType embedType) {
    this.embedType = embedType;
  }

  /**
   * ID of the embed object this url refers to. Can be null if we do not have embed for this url
   */
  @Override
  public String getEmbedId() {
    return embedId;
  }

  /**
   * ID of the embed object this url refers to. Can be null if we do not have embed for this url
   */
  @Override
  public void setEmbedId(String embedId) {
    this.embedId = embedId;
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
      // Keys are the snake_case JSON names, not the Java field names. Fields are applied in list
      // order, so if a key appears twice, the later value wins.
      switch(f.name) {
        // The "_type" sent by the server replaces the one set in the constructor. A null
        // stringValue here clears it, and "_type" is then left out of the output.
        case "_type" : {
          _type = f.stringValue;
          break;
        }
        case "title" : {
          title = f.stringValue;
          break;
        }
        case "text" : {
          text = f.stringValue;
          break;
        }
        case "url" : {
          url = f.stringValue;
          break;
        }
        case "image_url" : {
          imageUrl = f.stringValue;
          break;
        }
        case "video_url" : {
          videoUrl = f.stringValue;
          break;
        }
        case "embed_type" : {
          // The JSON holds the embed type as its internal string. writeJsonAttributes and
          // primitiveAttributesMap turn it back with getInternalValue, so both directions go
          // through that string form.
          embedType = RefType.fromInternalValue(f.stringValue);
          break;
        }
        case "embed_id" : {
          embedId = f.stringValue;
          break;
        }
        default : {
          // In non-strict mode unknown keys are dropped silently, so a payload with fields this
          // model lacks still parses. Strict mode stops at the first unknown key.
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
    // Null fields are left out rather than written as JSON null. Parsing this output back
    // therefore leaves those fields untouched instead of clearing them.
    if (_type != null) {
      generator.writeStringField("_type", _type);
    }
    if (title != null) {
      generator.writeStringField("title", title);
    }
    if (text != null) {
      generator.writeStringField("text", text);
    }
    if (url != null) {
      generator.writeStringField("url", url);
    }
    if (imageUrl != null) {
      generator.writeStringField("image_url", imageUrl);
    }
    if (videoUrl != null) {
      generator.writeStringField("video_url", videoUrl);
    }
    if (embedType != null) {
      generator.writeStringField("embed_type", embedType.getInternalValue());
    }
    if (embedId != null) {
      generator.writeStringField("embed_id", embedId);
    }
  }

  /**
   * @see IModel#deepCopy();
   */
  @Override
  @SuppressWarnings("unchecked")
  public <T extends IModel> T deepCopy() {
    // Every field is either a String or a RefType, and both are copied by reference.
    ShareData other = new ShareData();
    other.set_type(_type);
    other.setTitle(title);
    other.setText(text);
    other.setUrl(url);
    other.setImageUrl(imageUrl);
    other.setVideoUrl(videoUrl);
    other.setEmbedType(embedType);
    other.setEmbedId(embedId);

    return (T)other;
  }

  /**
   * The keys use the JSON names, for example "image_url" rather than imageUrl. Null fields are
   * absent, and embedType appears as its internal string.
   */
  @Override
  public Map<String, Object> primitiveAttributesMap() {
    Map<String, Object> result = new HashMap<String, Object>();

    if (_type != null) {
      result.put("_type", _type);
    }
    if (title != null) {
      result.put("title", title);
    }
    if (text != null) {
      result.put("text", text);
    }
    if (url != null) {
      result.put("url", url);
    }
    if (imageUrl != null) {
      result.put("image_url", imageUrl);
    }
    if (videoUrl != null) {
      result.put("video_url", videoUrl);
    }
    if (embedType != null) {
      result.put("embed_type", embedType.getInternalValue());
    }
    if (embedId != null) {
      result.put("embed_id", embedId);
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
    // A null argument returns false here, because isInstance(null) is false. An instance of a
    // subclass passes this check.
    if (!this.getClass().isInstance(o)) {
      return false;
    }
    ShareData o2 = (ShareData) o;
    // _type : String
    {
      String other_type = this._type;
      String other2_type = o2._type;
      // When both sides are null the field counts as equal, and the check moves on to the next
      // field.
      if (other_type == null && other2_type != null) {
        return false;
      }
      if (other_type != null && !other_type.equals(other2_type)) {
        return false;
       }
    }
    // title : String
    {
      String otherTitle = this.title;
      String other2Title = o2.title;
      if (otherTitle == null && other2Title != null) {
        return false;
      }
      if (otherTitle != null && !otherTitle.equals(other2Title)) {
        return false;
       }
    }
    // text : String
    {
      String otherText = this.text;
      String other2Text = o2.text;
      if (otherText == null && other2Text != null) {
        return false;
      }
      if (otherText != null && !otherText.equals(other2Text)) {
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
    // imageUrl : String
    {
      String otherImageUrl = this.imageUrl;
      String other2ImageUrl = o2.imageUrl;
      if (otherImageUrl == null && other2ImageUrl != null) {
        return false;
      }
      if (otherImageUrl != null && !otherImageUrl.equals(other2ImageUrl)) {
        return false;
       }
    }
    // videoUrl : String
    {
      String otherVideoUrl = this.videoUrl;
      String other2VideoUrl = o2.videoUrl;
      if (otherVideoUrl == null && other2VideoUrl != null) {
        return false;
      }
      if (otherVideoUrl != null && !otherVideoUrl.equals(other2VideoUrl)) {
        return false;
       }
    }
    // embedType : RefType
    {
      RefType otherEmbedType = this.embedType;
      RefType other2EmbedType = o2.embedType;
      // The RefType values are compared with != rather than equals, so the result depends on the
      // identity of the two RefType references.
      if (otherEmbedType != other2EmbedType) {
        return false;
       }
    }
    // embedId : String
    {
      String otherEmbedId = this.embedId;
      String other2EmbedId = o2.embedId;
      if (otherEmbedId == null && other2EmbedId != null) {
        return false;
      }
      if (otherEmbedId != null && !otherEmbedId.equals(other2EmbedId)) {
        return false;
       }
    }
    return true;
  }
}
