/*
 * Models a section headline row that carries a title and an optional array of appearance strings.
 * Next to its own two fields, every method also handles the row fields it does not declare (_type,
 * _id, _delete, _sort, _group, _col, ref, _hidden). updateJsonAttributes fills them from fields
 * parsed by FastJsonParser, and writeJsonAttributes emits them through a Jackson JsonGenerator.
 * deepCopy, primitiveAttributesMap and equals walk the same field list. Each of the five methods
 * names every field itself, so a field missed in one of them drops out of parsing, output, copies,
 * maps or equality.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IAppearable;
import com.tickaroo.apimodel.ISectionHeadlineRow;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SectionHeadlineRow extends AbstractRow implements IParsableModel , ISectionHeadlineRow , IAppearable {
  public static final long serialVersionUID = 0L;
    /**
     * The constructor stores this in _type and the unknown-field error names it, but a parsed
     * "_type" field can still replace it in _type.
     */
    public static final String TypeName = "Tik::ApiModel::SectionHeadlineRow";
  /**
   * Null means absent: writeJsonAttributes then leaves "appearance" out, and
   * primitiveAttributesMap leaves it out for an empty array too.
   */
  protected String[] appearance;

  protected String title;

    /**
    * Just to guarantee that the TypeName is always correct
    */
    public SectionHeadlineRow(){
       super();
      // Assigned after super() so this value is the one left in _type, whatever the superclass
      // constructor put there.
      _type = TypeName;
    }

    public String[]  getAppearance() {
      return appearance;
    }

    public String  getTitle() {
      return title;
    }

    /**
     * Stores the caller's array itself, not a copy, so later writes into that array show up in
     * this row.
     */
    public void setAppearance(String[] appearance) {
      this.appearance = appearance;
    }

    public void setTitle(String title) {
      this.title = title;
    }

    /************************* Methods for JSON creation and parsing ************************************************/
    public void updateJsonAttributes(List<ParsedField> jsonFields, boolean failOnUnknownFields) throws IOException {
       // Fields are applied in list order, so a name that appears twice keeps its last value;
       // unknown names are skipped silently unless failOnUnknownFields is true.
       for (ParsedField pf : jsonFields) {
         switch(pf.name) {
          case "_type": _type = pf.stringValue; break;
          case "_id": _id = pf.stringValue; break;
          case "_delete": _delete = pf.booleanValue; break;
          case "_sort": _sort = pf.stringValue; break;
          case "_group": _group = pf.stringValue; break;
          case "_col": _col = pf.intValue; break;
          case "ref": ref = (IAbstractRef) pf.objectValue; break;
          case "_hidden": _hidden = pf.booleanValue; break;
          case "appearance": 
            {
            // The array is sized to the list, so toArray fills this array instead of allocating a
            // new one; a list of 2 strings gives a String[2].
            appearance = new String[pf.listValue.size()];
            pf.listValue.toArray(appearance);
            break;
            }
         case "title": title = pf.stringValue; break;
            default:
              if (failOnUnknownFields) { throw new IOException("Unknown field " + pf.name + " on type " + TypeName); }
         }         
       }       
    }
 
    /**
     * Writes only name/value pairs, so the caller must already have opened the JSON object and
     * must close it afterwards. Null references are omitted, while _delete, _col and _hidden are
     * always written.
     */
    public void writeJsonAttributes(JsonGenerator g, FastJsonParser parser) throws IOException {
       if(null != _type) g.writeStringField("_type", _type);
       if(null != _id) g.writeStringField("_id", _id);
       g.writeBooleanField("_delete", _delete);
       if(null != _sort) g.writeStringField("_sort", _sort);
       if(null != _group) g.writeStringField("_group", _group);
       g.writeNumberField("_col", _col);
       if(null != ref) {  g.writeFieldName( "ref" ); parser.serializeObject(g, ref);; }
       g.writeBooleanField("_hidden", _hidden);
       if(null != appearance) {  g.writeFieldName( "appearance" ); parser.serializeArray(g, appearance); }
       if(null != title) g.writeStringField("title", title);
    }
   
    @SuppressWarnings("unchecked")
    public<T extends IModel> T deepCopy() {
      // Builds a fresh row through setters. ref is deep-copied only when it implements IModel and
      // is otherwise not set on the copy; appearance gets a new array, so edits to the copy's
      // array leave this row alone.
      SectionHeadlineRow copy = new SectionHeadlineRow();
      copy.set_type(_type);
      copy.set_id(_id);
      copy.set_delete(_delete);
      copy.set_sort(_sort);
      copy.set_group(_group);
      copy.set_col(_col);
      if(null != ref && ref instanceof IModel ) copy.setRef( (IAbstractRef) ((IModel)ref).deepCopy() );
      copy.set_hidden(_hidden);
      if(null != appearance) {
         String[] copy_appearance = new String[appearance.length];
         for (int i = 0; i < appearance.length; i++) {
           copy_appearance[i] = appearance[i];
         }
         copy.setAppearance( copy_appearance );
      }
      copy.setTitle( title );
      return (T)copy;
    }

    /**
     * Primitives are boxed and ref is nested as its own map. appearance becomes a List only when
     * it has elements, so null and zero-length arrays both leave the key out.
     */
    public Map<String, Object> primitiveAttributesMap() {
      HashMap<String, Object> map = new HashMap<String, Object>();
      if (null != _type) { map.put("_type", _type); }
      if (null != _id) { map.put("_id", _id); }
      map.put("_delete", new Boolean(_delete));
      if (null != _sort) { map.put("_sort", _sort); }
      if (null != _group) { map.put("_group", _group); }
      map.put("_col", new Integer(_col));
      if (null != ref) { map.put("ref", ref.primitiveAttributesMap()); }
      map.put("_hidden", new Boolean(_hidden));

      if (appearance != null && appearance.length > 0) {
              List<String> elementList = new ArrayList<String>();
              for (int i = 0; i < appearance.length; i++) { elementList.add(appearance[i]); }
              map.put("appearance", elementList);
      }

      if (null != title) { map.put("title", title); }
      return map;
    }

    /**
     * Accepts o when it is an instance of this object's class, then compares field by field.
     * Arrays match when both are null, or when they have equal length and pairwise equal elements;
     * ["a","b"] against ["a","c"] fails at index 1.
     */
    public boolean equals(Object o) {
      if (this == o) return true;
      if (!(this.getClass().isInstance(o))) return false;
      SectionHeadlineRow that = (SectionHeadlineRow)o;

      if (_type == null && that._type != null) return false;
      if (_type != null && !_type.equals(that._type)) return false;

      if (_id == null && that._id != null) return false;
      if (_id != null && !_id.equals(that._id)) return false;

      if (_delete != that._delete) return false;

      if (_sort == null && that._sort != null) return false;
      if (_sort != null && !_sort.equals(that._sort)) return false;

      if (_group == null && that._group != null) return false;
      if (_group != null && !_group.equals(that._group)) return false;

      if (_col != that._col) return false;

      if (ref == null && that.ref != null) return false;
      if (ref != null && !ref.equals(that.ref)) return false;

      if (_hidden != that._hidden) return false;

      if ((appearance == null && that.appearance != null) || 
           (appearance != null && that.appearance == null)) return false;
 
      if (appearance != null && that.appearance != null)
      {
              if (appearance.length != that.appearance.length) return false;
             for (int i = 0; i < appearance.length; i++) {
                  if ((Object) appearance[i] instanceof IModel) {
                          if (!((IModel) (Object) appearance[i]).equals(that.appearance[i])) return false;
                  }
                  else {
                          if (!appearance[i].equals(that.appearance[i])) return false;
                  }
              }
      }

      if (title == null && that.title != null) return false;
      if (title != null && !title.equals(that.title)) return false;


      return true;
    }
}
