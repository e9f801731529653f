/*
 * Models a row that only holds a URL, together with the inherited type tag. It is parsed from
 * ParsedField entries, written as JSON, flattened into a map, copied and compared, following the
 * same per-field scheme as the other models.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IWebviewRow;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

 public class WebviewRow extends ApiObject implements IParsableModel, IWebviewRow {

  public static final String TypeName = "Tik::ApiModel::WebviewRow";

  public static final long serialVersionUID = 0L;

  protected String url;

  public WebviewRow() {
    super();
    this._type = TypeName;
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
  public void updateJsonAttributes(List<ParsedField> fields, boolean strict) throws IOException {
    for (ParsedField field: fields) {
        switch (field.name) {
        case "_type":_type = field.stringValue;
        break;
        case "url":url = field.stringValue;
        break;
        default:
              if (strict) {
                throw new IOException("Unknown field " + field.name + " on type " + TypeName);
              }
      }
    }
  }

@Override
public void writeJsonAttributes(JsonGenerator g, FastJsonParser parser) throws IOException {
    if(_type != null) {
        g.writeStringField("_type", _type);
    }
    // A null url is left out, so writing a fresh instance yields only the "_type" field.
    if(url != null){
        g.writeStringField("url", url);
    }
}

@Override
public <T extends IModel> T deepCopy() {
    WebviewRow copy = new WebviewRow();

    // Primitive types
    copy.set_type(this._type);
    copy.setUrl(this.url);

    // No complex types

    return (T) copy;
}

@Override
public Map<String, Object> primitiveAttributesMap() {
    Map<String, Object> map = new HashMap<String, Object>();

    if(_type != null) {
        map.put("_type", _type);
    }
    if(url != null) {
        map.put("url", url);
    }
    return map;
}

@Override
public boolean equals(Object obj) {
    if (this == obj) return true;
    if(! this.getClass().isInstance(obj)) return false;

    WebviewRow compareTo = (WebviewRow) obj;

    if (this._type == null && compareTo._type != null) return false;
    if (this._type != null && ! this._type.equals(compareTo._type)) return false;
    // Null-safe url check: two nulls match, a single null fails, and otherwise String.equals
    // decides.
    if (this.url == null && compareTo.url != null) return false;
    if (this.url != null && ! this.url.equals(compareTo.url)) return false;
    return true;
  }
}
