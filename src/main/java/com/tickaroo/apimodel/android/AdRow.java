/*
 * Holds an ad row, with keywords, a placement id and a stack of ads on top of the inherited row
 * attributes, and converts it between parsed JSON fields, a JSON generator, a plain map and a
 * copy. Both array fields are rebuilt from lists when parsed and handed back to the parser as
 * arrays when written. The JSON key placement_id maps to placementId, and every other key matches
 * its field name. The constructor sets the type marker, which a parsed _type can replace.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IAdRow;
import com.tickaroo.apimodel.ad.IAbstractAd;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdRow extends AbstractRow implements IParsableModel, IAdRow {

  /**
   * Default _type value, also used in the unknown-field error text.
   */
  public static final String TypeName = "Tik::ApiModel::AdRow";

  public static final long serialVersionUID = 0L;

  /**
   * The array fields may be null or empty, and the methods below do not always treat those two
   * cases alike.
   */
  protected String[] keywords;

  protected String placementId;

  protected IAbstractAd[] stack;

  public AdRow() {
    this._type = TypeName;
  }

  public String[] getKeywords() {
    return this.keywords;
  }

  public void setKeywords(String[] keywords) {
    this.keywords = keywords;
  }

  public String getPlacementId() {
    return this.placementId;
  }

  public void setPlacementId(String placementId) {
    this.placementId = placementId;
  }

  public IAbstractAd[] getStack() {
    return this.stack;
  }

  public void setStack(IAbstractAd[] stack) {
    this.stack = stack;
  }

  /**
   * Applies fields in list order, so the last duplicate wins. Attributes absent from the list keep
   * their values.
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
        case "keywords":
          // The array is sized to the list, so toArray fills it in place. A list of two strings
          // becomes a String[2] in list order. An element that is not a String makes toArray throw
          // ArrayStoreException.
          this.keywords = new String[field.listValue.size()];
          field.listValue.toArray(this.keywords);
          break;
        case "placement_id":
          this.placementId = field.stringValue;
          break;
        case "stack":
          // Same list-to-array conversion for the ad stack. Each element must be an IAbstractAd,
          // or toArray throws ArrayStoreException.
          this.stack = new IAbstractAd[field.listValue.size()];
          field.listValue.toArray(this.stack);
          break;
        // An unknown name is ignored unless failOnUnknownFields is set. In that case the throw
        // leaves the fields applied so far in place.
        default:
          if (failOnUnknownFields) {
            throw new IOException("Unknown field " + field.name + " on type " + TypeName);
          }
          break;
      }
    }
  }

  /**
   * Writes pairs into a JSON object the caller has already opened. Null fields are skipped and
   * primitives are always written. A non-null array is passed to serializeArray even when it has
   * no elements.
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
      g.writeFieldName("ref");
      fastJsonParser.serializeObject(g, this.ref);
    }
    g.writeBooleanField("_hidden", this._hidden);
    if (this.keywords != null) {
      g.writeFieldName("keywords");
      fastJsonParser.serializeArray(g, this.keywords);
    }
    if (this.placementId != null) {
      g.writeStringField("placement_id", this.placementId);
    }
    if (this.stack != null) {
      g.writeFieldName("stack");
      fastJsonParser.serializeArray(g, this.stack);
    }
  }

  /**
   * Returns a new AdRow with equal attributes. The cast to T is unchecked.
   */
  public <T extends IModel> T deepCopy() {
    AdRow copy = new AdRow();
    copy.set_type(this._type);
    copy.set_id(this._id);
    copy.set_delete(this._delete);
    copy.set_sort(this._sort);
    copy.set_group(this._group);
    copy.set_col(this._col);
    // ref is deep-copied only when it is an IModel. Otherwise the copy keeps the ref its
    // constructor gave it.
    if (this.ref != null && this.ref instanceof IModel) {
      copy.setRef((IAbstractRef) this.ref.deepCopy());
    }
    copy.set_hidden(this._hidden);
    // Fills a new array, so replacing a slot in the copy does not touch this row. The String
    // elements are the same references, and a null array stays null.
    if (this.keywords != null) {
      String[] copy1 = new String[this.keywords.length];


      for (int i0 = 0; i0 < this.keywords.length; i0++) {
        copy1[i0] = this.keywords[i0];
      }
      copy.setKeywords(copy1);
    } else {
      copy.setKeywords(this.keywords);
    }
    copy.setPlacementId(this.placementId);
    if (this.stack != null) {
      // The stack gets a new array holding the same ad objects; the ads themselves are not run
      // through deepCopy.
      IAbstractAd[] copy2 = new IAbstractAd[this.stack.length];


      for (int i0 = 0; i0 < this.stack.length; i0++) {
        copy2[i0] = this.stack[i0];
      }
      copy.setStack(copy2);
    } else {
      copy.setStack(this.stack);
    }
    return (T) copy;
  }

  /**
   * Builds a HashMap of boxed primitives, the nested ref map and lists built from the arrays.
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
      map.put("ref", ref.primitiveAttributesMap());
    }
    map.put("_hidden", new Boolean(this._hidden));
    // Unlike writeJsonAttributes, a zero-length array is left out here. So a keywords array of
    // length 0 and a null keywords field give the same map.
    if (this.keywords != null && this.keywords.length > 0) {
      List<String> list = new ArrayList<>();


      for (int i0 = 0; i0 < this.keywords.length; i0++) {
        list.add(this.keywords[i0]);
      }
      map.put("keywords", list);
    }
    if (this.placementId != null) {
      map.put("placement_id", this.placementId);
    }
    if (this.stack != null && this.stack.length > 0) {
      // The list holds the ad objects themselves, not their attribute maps.
      List<IAbstractAd> list = new ArrayList<>();


      for (int i0 = 0; i0 < this.stack.length; i0++) {
        list.add(this.stack[i0]);
      }
      map.put("stack", list);
    }
    return map;
  }

  /**
   * Compares attributes in serialization order, with two nulls counting as equal. An o that is
   * null or not of this class or a subclass gives false.
   */
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!this.getClass().isInstance(o)) return false;

    AdRow adrow = (AdRow) o;

    if (this._type == null && adrow._type != null) return false;
    if (this._type != null && !this._type.equals(adrow._type)) return false;

    if (this._id == null && adrow._id != null) return false;
    if (this._id != null && !this._id.equals(adrow._id)) return false;

    if (this._delete != adrow._delete) return false;

    if (this._sort == null && adrow._sort != null) return false;
    if (this._sort != null && !this._sort.equals(adrow._sort)) return false;

    if (this._group == null && adrow._group != null) return false;
    if (this._group != null && !this._group.equals(adrow._group)) return false;

    if (this._col != adrow._col) return false;

    if (this.ref == null && adrow.ref != null) return false;
    if (this.ref != null && !this.ref.equals(adrow.ref)) return false;

    if (this._hidden != adrow._hidden) return false;

    // If exactly one side's array is null the rows differ; if both are null this check passes.
    if (this.keywords == null && adrow.keywords != null
        || this.keywords != null && adrow.keywords == null) return false;
    if (this.keywords != null && adrow.keywords != null) {
      // Arrays of different length differ. Otherwise elements are compared pairwise by index, so
      // ["a","b"] and ["b","a"] are unequal.
      if (this.keywords.length != adrow.keywords.length) return false;
      for (int i0 = 0; i0 < this.keywords.length; i0++) {
        String val0 = this.keywords[i0], o0 = adrow.keywords[i0];
        if ((Object) val0 instanceof IModel) {
          if (!((IModel) (Object) val0).equals(o0)) return false;
        } else {
          if (!val0.equals(o0)) return false;
        }
      }
    }
    if (this.placementId == null && adrow.placementId != null) return false;
    if (this.placementId != null && !this.placementId.equals(adrow.placementId)) return false;

    if (this.stack == null && adrow.stack != null || this.stack != null && adrow.stack == null)
      return false;

    if (this.stack != null && adrow.stack != null) {
      if (this.stack.length != adrow.stack.length) return false;
      // Ad stacks are compared the same way: same length, then each element by equals in index
      // order.
      for (int i0 = 0; i0 < this.stack.length; i0++) {
        IAbstractAd val0 = this.stack[i0], o0 = adrow.stack[i0];
        if (val0 instanceof IModel) {
          if (!((IModel) val0).equals(o0)) return false;
        } else {
          if (!val0.equals(o0)) return false;
        }
      }
    }
    return true;
  }
}
