/*
 * Extends the URL reference model with stored HTML content and handles JSON parsing, output,
 * flattening, copying and equality for both the inherited link fields and the new one. Each method
 * here lists the inherited url, altUrl, isInternal and isAuthenticated itself, so it covers all
 * five values plus the type tag in one pass. Keys are the same snake_case names in JSON and in the
 * map, so the two line up one to one.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IOfflineUrlRef;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Android implementation of <code>com.tickaroo.apimodel.IOfflineUrlRef</code>
 */
public class OfflineUrlRef extends UrlRef implements IParsableModel, IOfflineUrlRef {

  public OfflineUrlRef() {
    super();
    // Sets the tag after super() so this object carries the offline variant's name; a parsed
    // "_type" pair can still override it.
    _type = TypeName;
  }
  
  public static final String TypeName = "Tik::ApiModel::OfflineUrlRef";
  public static final long serialVersionUID = 0L;
  protected String htmlContent;

  @Override
  public String getHtmlContent() {
    return htmlContent;  
  }
  
  @Override
  public void setHtmlContent(String htmlContent) {
    this.htmlContent = htmlContent;  
  }
  
  @Override
  public void updateJsonAttributes(List<ParsedField> attributes, boolean failOnUnknownFields) throws IOException {
    // Pairs apply in list order, the last of a repeated name wins, and fields not named keep their
    // value. With failOnUnknownFields an unknown name throws after earlier pairs were applied;
    // otherwise it is skipped.
    for (ParsedField field : attributes) {
      switch(field.name) {
        case "url":
          this.url = field.stringValue;
          break;
        case "alt_url":
          this.altUrl = field.stringValue;
          break;
        case "is_internal":
          this.isInternal = field.booleanValue;
          break;
        case "is_authenticated":
          this.isAuthenticated = field.booleanValue;
          break;
        case "html_content":
          this.htmlContent = field.stringValue;
          break;
        case "_type":
          this._type = field.stringValue;
          break;
          
        default:
          if (failOnUnknownFields) {
            throw new IOException("Unknown field " + field.name + " on type Tik::ApiModel::OfflineUrlRef");
          }
      }   
    }
  }
  
  @Override
  public void writeJsonAttributes(JsonGenerator jgen, FastJsonParser jsonParser) throws IOException {
    if (this._type != null) {
      jgen.writeStringField("_type", this._type);
    }
    if (url != null) {
      jgen.writeStringField("url", url);
    }
    if (altUrl != null) {
      jgen.writeStringField("alt_url", altUrl);
    }
    // The two flags are primitives, so they are always written, false included, while null strings
    // are left out.
    jgen.writeBooleanField("is_internal", isInternal);
    jgen.writeBooleanField("is_authenticated", isAuthenticated);
    if (htmlContent != null) {
      jgen.writeStringField("html_content", htmlContent);
    }
  }
  
  @SuppressWarnings("unchecked")
  @Override
  public <T extends IModel> T deepCopy() {
    // Copies the inherited fields through their setters too, so the copy is a complete
    // OfflineUrlRef; strings are shared since they are immutable.
    OfflineUrlRef copy = new OfflineUrlRef();
    copy.set_type(_type);
    copy.setUrl(url);
    copy.setAltUrl(altUrl);
    copy.setIsInternal(isInternal);
    copy.setIsAuthenticated(isAuthenticated);
    copy.setHtmlContent(htmlContent);
    
    return (T) copy;
  }
  
  @Override
  public Map<String, Object> primitiveAttributesMap() {
    Map<String, Object> map =  new HashMap<>();
    if (_type != null) {
      map.put("_type", _type);
    }
    if (url != null) {
      map.put("url", url);
    }
    if (altUrl != null) {
      map.put("alt_url", altUrl);
    }
    // Flags are boxed and always present in the map; a missing string key means null.
    map.put("is_internal", new Boolean(isInternal));
    map.put("is_authenticated", new Boolean(isAuthenticated));
    if (htmlContent != null) {
      map.put("html_content", htmlContent);
    }
    return map;
  }
  
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Accepts this class or a subclass, then requires the type tag, both URLs, both flags and the
    // HTML content to match, with a null string matching only null.
    if (getClass().isInstance(o)) {    
      OfflineUrlRef otherOfflineUrlRef = (OfflineUrlRef) o;
      if (_type == null && otherOfflineUrlRef._type != null) {
        return false;
      }
      if (_type != null && !_type.equals(otherOfflineUrlRef._type)) {
        return false;
      }
      if (url == null && otherOfflineUrlRef.url != null) {
        return false;
      }
      if (url != null && !url.equals(otherOfflineUrlRef.url)) {
        return false;
      }
      if (altUrl == null && otherOfflineUrlRef.altUrl != null) {
        return false;
      }
      if (altUrl != null && !altUrl.equals(otherOfflineUrlRef.altUrl)) {
        return false;
      }
      if (isInternal != otherOfflineUrlRef.isInternal) {
        return false;
      }
      if (isAuthenticated != otherOfflineUrlRef.isAuthenticated) {
        return false;
      }
      if (htmlContent == null && otherOfflineUrlRef.htmlContent != null) {
        return false;
      }
      if (htmlContent != null && !htmlContent.equals(otherOfflineUrlRef.htmlContent)) {
        return false;
      }
    } else {
      return false;
    }

    return true;
  }
  
}
