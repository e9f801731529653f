/*
 * Holds a row carrying a text and an activity indicator state, on top of the row attributes it
 * inherits, and moves it between parsed JSON fields, a JSON generator, a plain map and a copy.
 * updateJsonAttributes fills the object from fields a parser has already split out, and
 * writeJsonAttributes emits the same keys back. primitiveAttributesMap and equals walk those keys
 * in the same order. The type marker set in the constructor can be replaced by a parsed _type
 * value.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.ActivityIndicatorState;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IActivityIndicatorRow;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ActivityIndicatorRow extends AbstractRow implements IParsableModel, IActivityIndicatorRow {

  /**
   * Put into _type by the constructor and used in the unknown-field error message.
   */
  public static final String TypeName = "Tik::ApiModel::ActivityIndicatorRow";

  public static final long serialVersionUID = 0L;

  protected String text;

  /**
   * Held as the state value; in JSON and in the attribute map it travels as its internal string
   * form.
   */
  protected ActivityIndicatorState state;

  public ActivityIndicatorRow() {
    this._type = TypeName;
  }

  public String getText() {
    return this.text;
  }

  public void setText(String text) {
    this.text = text;
  }

  public ActivityIndicatorState getState() {
    return this.state;
  }

  public void setState(ActivityIndicatorState state) {
    this.state = state;
  }

  /**
   * Applies each parsed field in list order, so if a name repeats, the last value wins. Attributes
   * not named in the list keep their current values.
   */
  public void updateJsonAttributes(List<ParsedField> fields, boolean failOnUnknownFields)
      throws IOException {
    for (ParsedField field : fields) {
      switch (field.name) {
        case "_type":
          this._type = field.stringValue;
          break;
        case "_id":
          this._id = field.stringValue;
          break;
        case "_delete":
          this._delete = field.booleanValue;
          break;
        case "_sort":
          this._sort = field.stringValue;
          break;
        case "_group":
          this._group = field.stringValue;
          break;
        case "_col":
          this._col = field.intValue;
          break;
        case "ref":
          this.ref = ((IAbstractRef) field.objectValue);
          break;
        case "_hidden":
          this._hidden = field.booleanValue;
          break;
        case "text":
          this.text = field.stringValue;
          break;
        case "state":
          // The JSON carries a string, and fromInternalValue turns it into the state value.
          this.state = ActivityIndicatorState.fromInternalValue(field.stringValue);
          break;
        // With failOnUnknownFields false, an unknown name is skipped. With it true, the
        // IOException stops the loop, but fields already applied stay set on this object.
        default:
          if (failOnUnknownFields) {
            throw new IOException("Unknown field " + field.name + " on type " + TypeName);
          }
          break;
      }
    }
  }

  /**
   * Writes only name/value pairs, so the caller must already have opened the JSON object, as
   * Jackson's field writers require. Null references are left out, while _delete, _col and _hidden
   * are always written because they are primitives.
   */
  public void writeJsonAttributes(JsonGenerator g, FastJsonParser fastJsonParser)
      throws IOException {
    if (this._type != null) {
      g.writeStringField("_type", this._type);
    }
    if (this._id != null) {
      g.writeStringField("_id", this._id);
    }
    g.writeBooleanField("_delete", this._delete);
    if (this._sort != null) {
      g.writeStringField("_sort", this._sort);
    }
    if (this._group != null) {
      g.writeStringField("_group", this._group);
    }
    g.writeNumberField("_col", this._col);
    if (this.ref != null) {
      // The name goes first, then the parser serializes the ref object as its value.
      g.writeFieldName("ref");
      fastJsonParser.serializeObject(g, this.ref);
    }
    g.writeBooleanField("_hidden", this._hidden);
    if (this.text != null) {
      g.writeStringField("text", this.text);
    }
    if (this.state != null) {
      g.writeStringField("state", this.state.getInternalValue());
    }
  }

  /**
   * Returns a new row with the same attribute values. The cast to T is unchecked, so a caller that
   * asks for another model type gets a ClassCastException where the result is assigned.
   */
  public <T extends IModel> T deepCopy() {
    ActivityIndicatorRow copy = new ActivityIndicatorRow();
    copy.set_type(this._type);
    copy.set_id(this._id);
    copy.set_delete(this._delete);
    copy.set_sort(this._sort);
    copy.set_group(this._group);
    copy.set_col(this._col);
    // ref is copied through its own deepCopy only when it is an IModel. Otherwise setRef is not
    // called, and the copy keeps whatever ref its constructor gave it.
    if (this.ref != null && this.ref instanceof IModel) {
      copy.setRef((IAbstractRef) this.ref.deepCopy());
    }
    copy.set_hidden(this._hidden);
    copy.setText(this.text);
    // text and state are passed over as the same references.
    copy.setState(this.state);
    return (T) copy;
  }

  /**
   * Builds a new HashMap of boxed values keyed as in the JSON, omitting nulls just as
   * writeJsonAttributes does. For a new row whose other reference fields are null, the map holds
   * only _type, _delete, _col and _hidden.
   */
  public Map<String, Object> primitiveAttributesMap() {
    Map<String, Object> map = new HashMap<>();
    if (this._type != null) {
      map.put("_type", this._type);
    }
    if (this._id != null) {
      map.put("_id", this._id);
    }
    map.put("_delete", new Boolean(this._delete));
    if (this._sort != null) {
      map.put("_sort", this._sort);
    }
    if (this._group != null) {
      map.put("_group", this._group);
    }
    map.put("_col", new Integer(this._col));
    if (ref != null) {
      // ref is nested as its own attribute map rather than stored as the object.
      map.put("ref", ref.primitiveAttributesMap());
    }
    map.put("_hidden", new Boolean(this._hidden));
    if (this.text != null) {
      map.put("text", this.text);
    }
    if (this.state != null) {
      map.put("state", this.state.getInternalValue());
    }
    return map;
  }

  /**
   * Compares every attribute in serialization order, with two nulls counting as equal. isInstance
   * accepts o only if it is of this object's class or a subclass, so a null o gives false.
   */
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!this.getClass().isInstance(o)) return false;

    ActivityIndicatorRow activityindicatorrow = (ActivityIndicatorRow) o;

    if (this._type == null && activityindicatorrow._type != null) return false;
    if (this._type != null && !this._type.equals(activityindicatorrow._type)) return false;

    if (this._id == null && activityindicatorrow._id != null) return false;
    if (this._id != null && !this._id.equals(activityindicatorrow._id)) return false;

    if (this._delete != activityindicatorrow._delete) return false;

    if (this._sort == null && activityindicatorrow._sort != null) return false;
    if (this._sort != null && !this._sort.equals(activityindicatorrow._sort)) return false;

    if (this._group == null && activityindicatorrow._group != null) return false;
    if (this._group != null && !this._group.equals(activityindicatorrow._group)) return false;

    if (this._col != activityindicatorrow._col) return false;

    if (this.ref == null && activityindicatorrow.ref != null) return false;
    if (this.ref != null && !this.ref.equals(activityindicatorrow.ref)) return false;

    if (this._hidden != activityindicatorrow._hidden) return false;

    if (this.text == null && activityindicatorrow.text != null) return false;
    if (this.text != null && !this.text.equals(activityindicatorrow.text)) return false;

    // state is compared by reference with ==.
    return this.state == activityindicatorrow.state;
  }
}
