/*
 * Represents a success result whose only state is the type name: parsing reads only "_type",
 * writing and the attribute map emit only "_type" when it is set, and copying and equality look
 * only at that value.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.ISuccess;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Success extends ApiObject implements IParsableModel, ISuccess {
  public static final long serialVersionUID = 0L;

  /**
   * The constructor presets _type, so a new Success writes its type name even before any parsing.
   */
  public Success() {
    _type = TypeName;
  }
  public static final String TypeName = "Tik::ApiModel::Success";


  /**
   * Every name other than "_type" is ignored unless strict is true, in which case the first such
   * name throws an IOException.
   */
  public void updateJsonAttributes (List<ParsedField> fieldList, boolean strict) throws IOException {
    for (ParsedField field : fieldList) {
      switch (field.name) {
        case "_type" : _type = field.stringValue; break;
        default : if (strict) throw new IOException("Unknown field " + field.name + " on type " + TypeName);
      }
    }
  }

  public void writeJsonAttributes(JsonGenerator jg, FastJsonParser jsonParser) throws IOException {
    if (_type != null) jg.writeStringField("_type", _type);
  }


  @SuppressWarnings("unchecked")
  public < T extends IModel > T  deepCopy() {
    Success copy = new Success();
    copy.set_type(this._type);
    return (T)copy;
  }

  public Map<String, Object> primitiveAttributesMap() {
    HashMap<String, Object> result = new HashMap<>();

    if (_type != null) result.put("_type",this._type);
    return result;
  }
  /**
   * Two instances of the same class are equal when their _type values are equal or both null; a
   * null other gives false because isInstance rejects null.
   */
  public boolean equals(Object other) {
    if (this == other)
      return true;

    if (!this.getClass().isInstance(other))
      return false;
    Success that = (Success) other;
    String _typeThis = this._type;
    String _typeThat = that._type;
    if (_typeThis == null && _typeThat != null) return false;
    if (_typeThis != null && !_typeThis.equals(_typeThat)) return false;
    return true;
  }
}
