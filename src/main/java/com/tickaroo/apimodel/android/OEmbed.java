/*
 * Holds the data describing an embedded link: markup, title, author, provider, image, domain,
 * link, icon, colour and a published-at number, plus id, _original and the type tag.
 * updateJsonAttributes fills the fields from parsed name/value pairs, writeJsonAttributes streams
 * them back to a Jackson generator, primitiveAttributesMap flattens them into a map, and deepCopy
 * and equals work field by field. The nested image is the only object-valued field; it is handed
 * to the FastJsonParser for output and is copied, mapped and compared through its own methods.
 * Several properties use different keys in JSON and in the map, so the two are not
 * interchangeable.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IImage;
import com.tickaroo.apimodel.IOEmbed;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Android implementation of <code>com.tickaroo.apimodel.IOEmbed</code>
 */
public class OEmbed extends ApiObject implements IParsableModel, IOEmbed {

  public OEmbed() {
    super();
    // The type tag is set here so an object built in code is labelled; a parsed "_type" pair
    // overrides it.
    _type = TypeName;
  }
  
  public static final String TypeName = "Tik::ApiModel::OEmbed";
  public static final long serialVersionUID = 0L;
  protected String _id;
  protected String _original;
  /**
   * Read from and written to JSON under "type", but mapped under "content_type".
   */
  protected String contentType;
  protected String version;
  protected String html;
  protected String amp;
  protected String title;
  protected String authorName;
  protected String authorUrl;
  protected String providerName;
  /**
   * JSON key "description", map key "description_text".
   */
  protected String descriptionText;
  /**
   * JSON key "image", map key "image_url"; a plain string, unlike imageObject.
   */
  protected String imageUrl;
  /**
   * Only nested object among the fields: set from the parser's objectValue, serialized by the
   * FastJsonParser, and deep-copied, mapped and compared through its own methods.
   */
  protected IImage imageObject;
  /**
   * JSON key "domain", map key "domain_name".
   */
  protected String domainName;
  protected String url;
  protected String icon;
  protected String color;
  /**
   * Primitive, so it is never missing: it stays 0 until a "published_at" pair arrives, and it is
   * always written and mapped, 0 included.
   */
  protected int publishedAt;

  @Override
  public String get_id() {
    return _id;  
  }
  
  @Override
  public void set_id(String _id) {
    this._id = _id;  
  }
  
  @Override
  public String get_original() {
    return _original;  
  }
  
  @Override
  public void set_original(String _original) {
    this._original = _original;  
  }
  
  @Override
  public String getContentType() {
    return contentType;  
  }
  
  @Override
  public void setContentType(String contentType) {
    this.contentType = contentType;  
  }
  
  @Override
  public String getVersion() {
    return version;  
  }
  
  @Override
  public void setVersion(String version) {
    this.version = version;  
  }
  
  @Override
  public String getHtml() {
    return html;  
  }
  
  @Override
  public void setHtml(String html) {
    this.html = html;  
  }
  
  @Override
  public String getAmp() {
    return amp;  
  }
  
  @Override
  public void setAmp(String amp) {
    this.amp = amp;  
  }
  
  @Override
  public String getTitle() {
    return title;  
  }
  
  @Override
  public void setTitle(String title) {
    this.title = title;  
  }
  
  @Override
  public String getAuthorName() {
    return authorName;  
  }
  
  @Override
  public void setAuthorName(String authorName) {
    this.authorName = authorName;  
  }
  
  @Override
  public String getAuthorUrl() {
    return authorUrl;  
  }
  
  @Override
  public void setAuthorUrl(String authorUrl) {
    this.authorUrl = authorUrl;  
  }
  
  @Override
  public String getProviderName() {
    return providerName;  
  }
  
  @Override
  public void setProviderName(String providerName) {
    this.providerName = providerName;  
  }
  
  @Override
  public String getDescriptionText() {
    return descriptionText;  
  }
  
  @Override
  public void setDescriptionText(String descriptionText) {
    this.descriptionText = descriptionText;  
  }
  
  @Override
  public String getImageUrl() {
    return imageUrl;  
  }
  
  @Override
  public void setImageUrl(String imageUrl) {
    this.imageUrl = imageUrl;  
  }
  
  @Override
  public IImage getImageObject() {
    return imageObject;  
  }
  
  @Override
  public void setImageObject(IImage imageObject) {
    this.imageObject = imageObject;  
  }
  
  @Override
  public String getDomainName() {
    return domainName;  
  }
  
  @Override
  public void setDomainName(String domainName) {
    this.domainName = domainName;  
  }
  
  @Override
  public String getUrl() {
    return url;  
  }
  
  @Override
  public void setUrl(String url) {
    this.url = url;  
  }
  
  @Override
  public String getIcon() {
    return icon;  
  }
  
  @Override
  public void setIcon(String icon) {
    this.icon = icon;  
  }
  
  @Override
  public String getColor() {
    return color;  
  }
  
  @Override
  public void setColor(String color) {
    this.color = color;  
  }
  
  @Override
  public int getPublishedAt() {
    return publishedAt;  
  }
  
  @Override
  public void setPublishedAt(int publishedAt) {
    this.publishedAt = publishedAt;  
  }
  
  @Override
  public void updateJsonAttributes(List<ParsedField> attributes, boolean failOnUnknownFields) throws IOException {
    // Pairs are applied in list order; a repeated name keeps its last value and fields not named
    // keep their current value. Unknown names are skipped unless failOnUnknownFields is true, when
    // the IOException leaves earlier pairs already applied.
    for (ParsedField field : attributes) {
      switch(field.name) {
        case "_id":
          this._id = field.stringValue;
          break;
        case "_original":
          this._original = field.stringValue;
          break;
        // The JSON key "type" fills contentType; "_type", handled further down, is the separate
        // type tag.
        case "type":
          this.contentType = field.stringValue;
          break;
        case "version":
          this.version = field.stringValue;
          break;
        case "html":
          this.html = field.stringValue;
          break;
        case "amp":
          this.amp = field.stringValue;
          break;
        case "title":
          this.title = field.stringValue;
          break;
        case "author_name":
          this.authorName = field.stringValue;
          break;
        case "author_url":
          this.authorUrl = field.stringValue;
          break;
        case "provider_name":
          this.providerName = field.stringValue;
          break;
        case "description":
          this.descriptionText = field.stringValue;
          break;
        case "image":
          this.imageUrl = field.stringValue;
          break;
        case "image_object":
          // A non-null objectValue that is not an IImage throws ClassCastException here; a null
          // one clears the image.
          this.imageObject = (IImage)field.objectValue;
          break;
        case "domain":
          this.domainName = field.stringValue;
          break;
        case "url":
          this.url = field.stringValue;
          break;
        case "icon":
          this.icon = field.stringValue;
          break;
        case "color":
          this.color = field.stringValue;
          break;
        case "published_at":
          this.publishedAt = field.intValue;
          break;
        case "_type":
          this._type = field.stringValue;
          break;
          
        default:
          if (failOnUnknownFields) {
            throw new IOException("Unknown field " + field.name + " on type Tik::ApiModel::OEmbed");
          }
      }   
    }
  }
  
  @Override
  public void writeJsonAttributes(JsonGenerator jgen, FastJsonParser jsonParser) throws IOException {
    // Writes into an object the caller has already opened on jgen; null string fields are left
    // out, so a reader sees them as absent rather than null.
    if (this._type != null) {
      jgen.writeStringField("_type", this._type);
    }
    if (_id != null) {
      jgen.writeStringField("_id", _id);
    }
    if (_original != null) {
      jgen.writeStringField("_original", _original);
    }
    if (contentType != null) {
      // Uses the JSON key "type" so that this output parses back into contentType.
      jgen.writeStringField("type", contentType);
    }
    if (version != null) {
      jgen.writeStringField("version", version);
    }
    if (html != null) {
      jgen.writeStringField("html", html);
    }
    if (amp != null) {
      jgen.writeStringField("amp", amp);
    }
    if (title != null) {
      jgen.writeStringField("title", title);
    }
    if (authorName != null) {
      jgen.writeStringField("author_name", authorName);
    }
    if (authorUrl != null) {
      jgen.writeStringField("author_url", authorUrl);
    }
    if (providerName != null) {
      jgen.writeStringField("provider_name", providerName);
    }
    if (descriptionText != null) {
      jgen.writeStringField("description", descriptionText);
    }
    if (imageUrl != null) {
      jgen.writeStringField("image", imageUrl);
    }
    if (imageObject != null) {
      // The name is written first and the value then comes from jsonParser, which writes the
      // nested image; this is the only use of the parser in this method.
      jgen.writeFieldName("image_object");
      jsonParser.serializeObject(jgen, imageObject);
    }
    if (domainName != null) {
      jgen.writeStringField("domain", domainName);
    }
    if (url != null) {
      jgen.writeStringField("url", url);
    }
    if (icon != null) {
      jgen.writeStringField("icon", icon);
    }
    if (color != null) {
      jgen.writeStringField("color", color);
    }
    // Written unconditionally, so an object that never received a published_at pair still emits 0.
    jgen.writeNumberField("published_at", publishedAt);
  }
  
  @SuppressWarnings("unchecked")
  @Override
  public <T extends IModel> T deepCopy() {
    // Strings are immutable and copied by reference; only the image is duplicated.
    OEmbed copy = new OEmbed();
    copy.set_type(_type);
    copy.set_id(_id);
    copy.set_original(_original);
    copy.setContentType(contentType);
    copy.setVersion(version);
    copy.setHtml(html);
    copy.setAmp(amp);
    copy.setTitle(title);
    copy.setAuthorName(authorName);
    copy.setAuthorUrl(authorUrl);
    copy.setProviderName(providerName);
    copy.setDescriptionText(descriptionText);
    copy.setImageUrl(imageUrl);
    // The image is duplicated through its own deepCopy rather than shared, and the result is cast
    // back to IImage for the setter.
    if (this.imageObject != null && this.imageObject instanceof IModel) {
      @SuppressWarnings("rawtypes") IModel imageObjectModel = (IModel) this.imageObject;
      copy.setImageObject((IImage) imageObjectModel.deepCopy());
    }
    copy.setDomainName(domainName);
    copy.setUrl(url);
    copy.setIcon(icon);
    copy.setColor(color);
    copy.setPublishedAt(publishedAt);
    
    return (T) copy;
  }
  
  @Override
  public Map<String, Object> primitiveAttributesMap() {
    // Keys partly differ from the JSON ones (content_type, description_text, image_url,
    // domain_name versus type, description, image, domain), so those four map keys cannot be used
    // as JSON names. A missing key means the field was null.
    Map<String, Object> map =  new HashMap<>();
    if (_type != null) {
      map.put("_type", _type);
    }
    if (_id != null) {
      map.put("_id", _id);
    }
    if (_original != null) {
      map.put("_original", _original);
    }
    if (contentType != null) {
      map.put("content_type", contentType);
    }
    if (version != null) {
      map.put("version", version);
    }
    if (html != null) {
      map.put("html", html);
    }
    if (amp != null) {
      map.put("amp", amp);
    }
    if (title != null) {
      map.put("title", title);
    }
    if (authorName != null) {
      map.put("author_name", authorName);
    }
    if (authorUrl != null) {
      map.put("author_url", authorUrl);
    }
    if (providerName != null) {
      map.put("provider_name", providerName);
    }
    if (descriptionText != null) {
      map.put("description_text", descriptionText);
    }
    if (imageUrl != null) {
      map.put("image_url", imageUrl);
    }
    if (imageObject != null) {
      // The image becomes a nested map from its own primitiveAttributesMap, not the image object
      // itself.
      map.put("image_object", imageObject.primitiveAttributesMap());
    }
    if (domainName != null) {
      map.put("domain_name", domainName);
    }
    if (url != null) {
      map.put("url", url);
    }
    if (icon != null) {
      map.put("icon", icon);
    }
    if (color != null) {
      map.put("color", color);
    }
    // Boxed so the map holds an Integer; this key is always present.
    map.put("published_at", new Integer(publishedAt));
    return map;
  }
  
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Accepts this class or a subclass, then compares every field in turn, returning false at the
    // first difference; string and image fields must be null on both sides or equal.
    if (getClass().isInstance(o)) {    
      OEmbed otherOEmbed = (OEmbed) o;
      if (_type == null && otherOEmbed._type != null) {
        return false;
      }
      if (_type != null && !_type.equals(otherOEmbed._type)) {
        return false;
      }
      if (_id == null && otherOEmbed._id != null) {
        return false;
      }
      if (_id != null && !_id.equals(otherOEmbed._id)) {
        return false;
      }
      if (_original == null && otherOEmbed._original != null) {
        return false;
      }
      if (_original != null && !_original.equals(otherOEmbed._original)) {
        return false;
      }
      if (contentType == null && otherOEmbed.contentType != null) {
        return false;
      }
      if (contentType != null && !contentType.equals(otherOEmbed.contentType)) {
        return false;
      }
      if (version == null && otherOEmbed.version != null) {
        return false;
      }
      if (version != null && !version.equals(otherOEmbed.version)) {
        return false;
      }
      if (html == null && otherOEmbed.html != null) {
        return false;
      }
      if (html != null && !html.equals(otherOEmbed.html)) {
        return false;
      }
      if (amp == null && otherOEmbed.amp != null) {
        return false;
      }
      if (amp != null && !amp.equals(otherOEmbed.amp)) {
        return false;
      }
      if (title == null && otherOEmbed.title != null) {
        return false;
      }
      if (title != null && !title.equals(otherOEmbed.title)) {
        return false;
      }
      if (authorName == null && otherOEmbed.authorName != null) {
        return false;
      }
      if (authorName != null && !authorName.equals(otherOEmbed.authorName)) {
        return false;
      }
      if (authorUrl == null && otherOEmbed.authorUrl != null) {
        return false;
      }
      if (authorUrl != null && !authorUrl.equals(otherOEmbed.authorUrl)) {
        return false;
      }
      if (providerName == null && otherOEmbed.providerName != null) {
        return false;
      }
      if (providerName != null && !providerName.equals(otherOEmbed.providerName)) {
        return false;
      }
      if (descriptionText == null && otherOEmbed.descriptionText != null) {
        return false;
      }
      if (descriptionText != null && !descriptionText.equals(otherOEmbed.descriptionText)) {
        return false;
      }
      if (imageUrl == null && otherOEmbed.imageUrl != null) {
        return false;
      }
      if (imageUrl != null && !imageUrl.equals(otherOEmbed.imageUrl)) {
        return false;
      }
      if (imageObject == null && otherOEmbed.imageObject != null) {
        return false;
      }
      // Image equality is decided by the image's own equals.
      if (imageObject != null && !imageObject.equals(otherOEmbed.imageObject)) {
        return false;
      }
      if (domainName == null && otherOEmbed.domainName != null) {
        return false;
      }
      if (domainName != null && !domainName.equals(otherOEmbed.domainName)) {
        return false;
      }
      if (url == null && otherOEmbed.url != null) {
        return false;
      }
      if (url != null && !url.equals(otherOEmbed.url)) {
        return false;
      }
      if (icon == null && otherOEmbed.icon != null) {
        return false;
      }
      if (icon != null && !icon.equals(otherOEmbed.icon)) {
        return false;
      }
      if (color == null && otherOEmbed.color != null) {
        return false;
      }
      if (color != null && !color.equals(otherOEmbed.color)) {
        return false;
      }
      // Primitive compare; 0 on both sides counts as equal even if one side never parsed the
      // field.
      if (publishedAt != otherOEmbed.publishedAt) {
        return false;
      }
    } else {
      return false;
    }

    return true;
  }
  
}
