/*
 * Holds an affiliation with a title and a reference, and converts it between parsed JSON fields, a
 * JSON generator, a plain map and a copy. It carries only _type, ref and title, and declares ref
 * itself rather than inheriting it. Each method handles the keys in the same order: _type, ref,
 * title.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IAffiliation;
import com.tickaroo.apimodel.IReferable;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Affiliation extends ApiObject implements IParsableModel, IAffiliation, IReferable {

  public static final String TypeName = "Tik::ApiModel::Affiliation";

  public static final long serialVersionUID = 0L;

  /**
   * Parsing casts the field's object value to this type, so a parsed ref value that is not an
   * IAbstractRef raises ClassCastException.
   */
  protected IAbstractRef ref;

  protected String title;

  public Affiliation() {
    this._type = TypeName;
  }

  public IAbstractRef getRef() {
    return this.ref;
  }

  public void setRef(IAbstractRef ref) {
    this.ref = ref;
  }

  public String getTitle() {
    return this.title;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  /**
   * Applies fields in list order, so the last duplicate wins. An unknown name throws only when
   * failOnUnknownFields is true, and fields set before it stay set.
   */
  public void updateJsonAttributes(List<ParsedField> fields, boolean failOnUnknownFields)
      throws IOException {
    for (ParsedField field : fields) {
      switch (field.name) {
        case "_type":
          this._type = field.stringValue;
          break;
        case "ref":
          this.ref = ((IAbstractRef) field.objectValue);
          break;
        case "title":
          this.title = field.stringValue;
          break;
        default:
          if (failOnUnknownFields) {
            throw new IOException("Unknown field " + field.name + " on type " + TypeName);
          }
          break;
      }
    }
  }

  /**
   * Omits null fields, and the caller must already have the JSON object open. ref is written as
   * its name followed by the object the parser serializes.
   */
  public void writeJsonAttributes(JsonGenerator g, FastJsonParser fastJsonParser)
      throws IOException {
    if (this._type != null) {
      g.writeStringField("_type", this._type);
    }
    if (this.ref != null) {
      g.writeFieldName("ref");
      fastJsonParser.serializeObject(g, this.ref);
    }
    if (this.title != null) {
      g.writeStringField("title", this.title);
    }
  }

  /**
   * ref is deep-copied only when it is an IModel. If not, setRef is never called and the copy's
   * ref stays null, since the constructor does not set it.
   */
  public <T extends IModel> T deepCopy() {
    Affiliation copy = new Affiliation();
    copy.set_type(this._type);
    if (this.ref != null && this.ref instanceof IModel) {
      copy.setRef((IAbstractRef) this.ref.deepCopy());
    }
    copy.setTitle(this.title);
    return (T) copy;
  }

  /**
   * ref appears as its own nested attribute map, and null fields are left out.
   */
  public Map<String, Object> primitiveAttributesMap() {
    Map<String, Object> map = new HashMap<>();
    if (this._type != null) {
      map.put("_type", this._type);
    }
    if (ref != null) {
      map.put("ref", ref.primitiveAttributesMap());
    }
    if (this.title != null) {
      map.put("title", this.title);
    }
    return map;
  }

  /**
   * Compares _type, ref and title, with two nulls counting as equal. An o that is null or not of
   * this class or a subclass gives false.
   */
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!this.getClass().isInstance(o)) return false;

    Affiliation affiliation = (Affiliation) o;

    if (this._type == null && affiliation._type != null) return false;
    if (this._type != null && !this._type.equals(affiliation._type)) return false;

    if (this.ref == null && affiliation.ref != null) return false;
    if (this.ref != null && !this.ref.equals(affiliation.ref)) return false;

    if (this.title == null && affiliation.title != null) return false;
    if (this.title != null && !this.title.equals(affiliation.title)) return false;
    return true;
  }
}
