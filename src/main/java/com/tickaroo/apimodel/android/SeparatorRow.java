/*
 * Models a separator row that adds an optional array of appearance strings to the row fields
 * inherited from AbstractRow. Parsed name/value pairs enter through updateJsonAttributes. The same
 * state leaves in three ways: as JSON through writeJsonAttributes, as a map of plain values
 * through primitiveAttributesMap, and as a new instance through deepCopy. equals compares every
 * field, so a new field has to be handled in all five of these methods to keep parsing, writing,
 * copying and comparison in step.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IAppearable;
import com.tickaroo.apimodel.ISeparatorRow;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SeparatorRow extends AbstractRow implements IParsableModel, ISeparatorRow, IAppearable {

  /**
   * Type tag that the constructor stores in _type, so serialized rows carry it; it also names this
   * type in the unknown-field error.
   */
  public static final String TypeName = "Tik::ApiModel::SeparatorRow";

  public static final long serialVersionUID = 0L;

  protected String[] appearance;

  /**
   * Setting _type here means a row built in code serializes with its tag even before any parsing;
   * a parsed _type field later overwrites it.
   */
  public SeparatorRow() 
  {
    super();
    _type = TypeName;
  }

  /**
   * @return the appearance
   */
  @Override
  public String[] getAppearance() {
    return appearance;
  }

  /**
   * @param appearance the appearance to set
   */
  @Override
  public void setAppearance(String[] appearance) {
    this.appearance = appearance;
  }


  /**
   * Each parsed field is applied by its JSON name, and fields missing from the list keep their
   * current values. If a name appears twice, the later one wins. When forbidUnknownFields is false
   * an unknown name is skipped. When it is true the method throws an IOException, and fields
   * earlier in the list are already applied by then.
   */
  @Override
  public void updateJsonAttributes(List<ParsedField> fields, boolean forbidUnknownFields) throws IOException {
      for (ParsedField field : fields) {
          switch(field.name) {
          case "appearance":
              // The array is sized from the parsed list, so its elements must be Strings or
              // toArray throws ArrayStoreException. For example, a list of two entries yields a
              // two-element array, and an empty list yields an empty array rather than null.
              this.appearance = new String[field.listValue.size()];
              field.listValue.toArray(this.appearance);
              break;
          case "_group":
              this._group = field.stringValue;
              break;
          case "_id":
              this._id = field.stringValue;
              break;
          case "ref":
              // The parser must already have built an object implementing IAbstractRef for this
              // field, or the cast throws ClassCastException.
              this.ref = (IAbstractRef)field.objectValue;
              break;
          case "_col":
              this._col = field.intValue;
              break;
          case "_sort":
              this._sort = field.stringValue;
              break;
          case "_type":
              this._type = field.stringValue;
              break;
          case "_delete":
              this._delete = field.booleanValue;
              break;
          case "_hidden":
              this._hidden = field.booleanValue;
              break;
          default: if(forbidUnknownFields) { throw new IOException("Unknown field " + field.name + " on type " + TypeName); } break;
          }
      }
  }
  /**
   * Only name/value pairs are written, so the caller must already have opened a JSON object on
   * jgen. The booleans and _col are written every time. A null string, null ref or null appearance
   * array is left out rather than written as JSON null.
   */
  @Override
  public void writeJsonAttributes(JsonGenerator jgen, FastJsonParser fastJsonParser) throws IOException {
      if(this._type != null) {jgen.writeStringField("_type", this._type);}

      if(this._id != null) {jgen.writeStringField("_id", this._id);}

      jgen.writeBooleanField("_delete", this._delete);
            

      if(this._sort != null) {jgen.writeStringField("_sort", this._sort);}

      if(this._group != null) {jgen.writeStringField("_group", this._group);}

      jgen.writeNumberField("_col", this._col);
          

      if(this.ref != null) {
          jgen.writeFieldName("ref");
          fastJsonParser.serializeObject(jgen, this.ref);
      }

      jgen.writeBooleanField("_hidden", this._hidden);
            

      // A non-null but empty appearance array is still written as an empty JSON array, whereas
      // primitiveAttributesMap drops it.
      if(this.appearance != null) {
          jgen.writeFieldName("appearance");
          fastJsonParser.serializeArray(jgen, this.appearance);
      }
  }

  /**
   * The result is cast without a check to whatever T the caller expects, so asking for an
   * unrelated type fails only where the result is used.
   */
  @Override
  public <T extends IModel> T deepCopy() {
    SeparatorRow newModel = new SeparatorRow();

    // this is safe because we use string, so we do not need to deep copy it
    newModel.set_type(this._type);

    // this is safe because we use string, so we do not need to deep copy it
    newModel.set_id(this._id);

    // this is safe because we use primitive values
    newModel.set_delete(this._delete);

    // this is safe because we use string, so we do not need to deep copy it
    newModel.set_sort(this._sort);

    // this is safe because we use string, so we do not need to deep copy it
    newModel.set_group(this._group);

    // this is safe because we use primitive values
    newModel.set_col(this._col);

    IModel refDeepCopy;

    // The ref is copied only when it also implements IModel; any other ref leaves the copy's ref
    // unset.
    if(this.ref != null) {
        if(this.ref instanceof IModel) {
            refDeepCopy = ((IModel)this.ref).deepCopy();
            newModel.setRef((IAbstractRef) refDeepCopy);
        }
    }

    // this is safe because we use primitive values
    newModel.set_hidden(this._hidden);

    // A fresh array receives the same String elements, so replacing a slot in one row's array does
    // not show in the other. A null array stays null in the copy.
    if(this.appearance != null) {
        String[] appearanceDeepCopy = new String[this.appearance.length];
        for(int i = 0; i < this.appearance.length; i++) {
            appearanceDeepCopy[i] = this.appearance[i];
        }
        newModel.setAppearance(appearanceDeepCopy);
    }

    return (T) newModel;
  }
  /**
   * Keys are the JSON names. _delete, _hidden and _col are boxed, the ref is nested as its own
   * map, and null fields are omitted.
   */
  @Override
  public Map<String, Object> primitiveAttributesMap() {
      HashMap<String, Object> map = new HashMap<String, Object>();
      if(this._type != null) {map.put("_type", this._type);}
      if(this._id != null) {map.put("_id", this._id);}
      map.put("_delete", new Boolean(this._delete));
      if(this._sort != null) {map.put("_sort", this._sort);}
      if(this._group != null) {map.put("_group", this._group);}
      map.put("_col", new Integer(this._col));
      if(this.ref != null) {
        map.put("ref", this.ref.primitiveAttributesMap());
      }
      map.put("_hidden", new Boolean(this._hidden));
      // A zero-length array is omitted just like null, so a row with an empty appearance array and
      // one with none produce the same map.
      if(this.appearance != null && this.appearance.length > 0) {
          ArrayList<String> appearanceValues = new ArrayList<String>();
          for(int appearanceIterator = 0; appearanceIterator < this.appearance.length; appearanceIterator++) {
              appearanceValues.add(this.appearance[appearanceIterator]);
          }
          map.put("appearance", appearanceValues);
      }
      return map;
  }
  @Override
  public boolean equals(Object obj) {
      // Use object identity
      if (this == obj) return true;
      // isInstance accepts instances of this class or of a subclass before the cast below.
      if (! getClass().isInstance(obj)) return false;
      SeparatorRow comparable = (SeparatorRow) obj;
      // Compare each field in Entity with the comparison object
      if (this._type == null && comparable._type != null)
          return false;
      if (this._type != null && !this._type.equals(comparable._type))
          return false;
      if (this._id == null && comparable._id != null)
          return false;
      if (this._id != null && !this._id.equals(comparable._id))
          return false;
      if (this._delete != comparable._delete)
          return false;
      if (this._sort == null && comparable._sort != null)
          return false;
      if (this._sort != null && !this._sort.equals(comparable._sort))
          return false;
      if (this._group == null && comparable._group != null)
          return false;
      if (this._group != null && !this._group.equals(comparable._group))
          return false;
      if (this._col != comparable._col)
          return false;
      if (this.ref == null && comparable.ref != null)
          return false;
      if (this.ref != null && !this.ref.equals(comparable.ref))
          return false;
      if (this._hidden != comparable._hidden)
          return false;
      // Two null arrays match, but a null and a non-null array do not. Two non-null arrays match
      // only if their lengths agree and each pair of elements is equal; for example, arrays of
      // lengths 1 and 2 fail at the length check.
      if ((this.appearance == null && comparable.appearance != null) ||
          (this.appearance != null && comparable.appearance == null))
          return false;
      if (this.appearance != null && comparable.appearance != null) {
          if (this.appearance.length != comparable.appearance.length) return false;
          for (int i = 0; i < this.appearance.length; i++) {
              if((Object)this.appearance[i] instanceof IModel) {
                  if (!((IModel)(Object)this.appearance[i]).equals(comparable.appearance[i])) return false;
              } else {
                  if (!this.appearance[i].equals(comparable.appearance[i])) return false;
              }
          }
      }
      return true;
  } 
}
