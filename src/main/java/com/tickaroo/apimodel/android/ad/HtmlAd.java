/*
 * Represents an HTML ad with an html string and an int height on top of the _type, trackable and
 * probability inherited from AbstractAd. updateJsonAttributes assigns each parsed field by name,
 * and writeJsonAttributes and primitiveAttributesMap emit the same keys. deepCopy rebuilds an
 * equal instance through the setters, and equals compares all five values. Nothing checks the html
 * content or the sign of height; values pass through as parsed.
 */
package com.tickaroo.apimodel.android.ad;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.ITrackAction;
import com.tickaroo.apimodel.ad.IHtmlAd;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Model implementation for Tik::ApiModel::Ad::HtmlAd.
 */
public class HtmlAd extends AbstractAd implements IParsableModel, IHtmlAd {

  public static final String TypeName = "Tik::ApiModel::Ad::HtmlAd";
  public static final long serialVersionUID = 0L;

  public HtmlAd() {
    super();
    _type = TypeName;
  }

  protected String html;
  /**
   * An int with no null state, so it defaults to 0 and is always serialized; the code gives it no
   * unit or range.
   */
  protected int height;

  @Override
  public String getHtml() {
    return html;
  }

  @Override
  public void setHtml(String html) {
    this.html = html;
  }

  @Override
  public int getHeight() {
    return height;
  }

  @Override
  public void setHeight(int height) {
    this.height = height;
  }

  // Parsing JSON

  @Override
  public void updateJsonAttributes(List<ParsedField> fields, boolean isStrictParsing) throws IOException {
    // Repeated names end with the last value; names not in the list leave the current value, such
    // as height staying 0.
    for (ParsedField field : fields) {
      switch (field.name) {
        case "_type":
          _type = field.stringValue;
          break;
        case "trackable":
          trackable = (ITrackAction)field.objectValue;
          break;
        case "probability":
          probability = field.intValue;
          break;
        case "html":
          this.html = field.stringValue;
          break;
        case "height":
          this.height = field.intValue;
          break;
        // In lenient mode unknown names are dropped; strict mode throws an IOException naming the
        // field and this type.
        default:
          if (isStrictParsing) {
            throw new IOException("Unknown field " + field.name + " on type " + TypeName);
          }
          break;
      }
    }
  }

  @Override
  public void writeJsonAttributes(JsonGenerator g, FastJsonParser serializer) throws IOException {
    if (_type != null) {
      g.writeStringField("_type", _type);
    }

    if (trackable != null) {
      g.writeFieldName("trackable");
      serializer.serializeObject(g, (IModel)trackable);
    }

    g.writeNumberField("probability", probability);

    // Null html is omitted from the output, while height follows unconditionally, so an empty ad
    // writes "probability":0 and "height":0.
    if (html != null) {
      g.writeStringField("html", html);
    }

    g.writeNumberField("height", height);
  }

  @SuppressWarnings("unchecked")
  @Override
  public <T extends IModel> T deepCopy() {
    HtmlAd copy = new HtmlAd();
    copy.set_type(_type);
    // The instanceof check guards the IModel cast; a trackable that is not an IModel is not
    // carried into the copy.
    if (trackable != null && trackable instanceof IModel) {
      copy.setTrackable((ITrackAction)((IModel)trackable).deepCopy());
    }
    copy.setProbability(probability);
    copy.setHtml(this.html);
    copy.setHeight(this.height);
    return (T) copy;
  }

  @Override
  public Map<String, Object> primitiveAttributesMap() {
    Map<String, Object> map = new HashMap<String, Object>();

    if (_type != null) {
      map.put("_type", _type);
    }
    if (trackable != null) {
      map.put("trackable", ((IModel)trackable).primitiveAttributesMap());
    }
    // Ints are boxed so the map holds objects; null strings become missing keys rather than null
    // values.
    map.put("probability", new Integer(probability));
    if (this.html != null) {
      map.put("html", this.html);
    }
    map.put("height", new Integer(height));

    return map;
  }

  @Override
  public boolean equals(final Object o) {
    if (this == o)
      return true;
    if (!getClass().isInstance(o))
      return false;
    HtmlAd casted = (HtmlAd) o;

    if (_type == null ? casted._type != null : !_type.equals(casted._type)) return false;
    if (trackable == null ? casted.trackable != null : !trackable.equals(casted.trackable)) return false;

    // Strings compare with a null-safe equals that treats two nulls as equal; ints compare with
    // ==.
    return
      probability == casted.probability
      && !(html == null ? casted.html != null : !html.equals(casted.html))
      && height == casted.height;

  }
}
