/*
 * Holds a row carrying a markdown string plus the inherited row fields (_id, _sort, _group, _col,
 * _delete, _hidden and a ref). It converts the row between parsed JSON fields, JSON output and a
 * plain map, and supports copying and field-wise equality. The ref is the only nested model: it is
 * cast on parse, serialized through fastJsonParser.serializeObject, deep-copied when it is an
 * IModel, expanded into its own map, and compared with its own equals.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IMarkdownRow;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Simple DTO Class to store a logical representation of a model.
 */
public class MarkdownRow extends AbstractRow implements IParsableModel,IMarkdownRow {

  // Version number used for serializing
  public static final long serialVersionUID = 0;

  // The fully qualified name of the java object as specified in the schema
  public static final String TypeName = "Tik::ApiModel::MarkdownRow";

  // The value of the type attribute needs to point to the Type Name for
  // json parsing
  {
    // Sets _type on each construction, so new rows, including the copies made by deepCopy, carry
    // this type name.
    _type = TypeName;
  }
  
  // External attributes
  
  /**
   * Attribute: value
   *
   */
  protected String value;
  
  // Attribute Getter and Setter
  

  /**
   * Attribute: value
   *
   */					
  public String getValue() {
    return this.value;
  }

  /**
   * Attribute: value
   *
   */					
  public void setValue(String value) {
    this.value = value;
  }

  // Attribute Getter and Setter --------------------------------------------------------------

  
  // Updating all attributtes from json dto
  public void updateJsonAttributes(List<ParsedField> fields, boolean strictTypeChecking) throws IOException {
    // Applies fields in list order, so later duplicates win; names absent from the list leave
    // their fields unchanged.
    for(ParsedField field:fields) {
      switch (field.name) {
            case "_delete":
        _delete = field.booleanValue;
        break;
            case "_sort":
        _sort = field.stringValue;
        break;
            case "_id":
        _id = field.stringValue;
        break;
            case "_group":
        _group = field.stringValue;
        break;
            case "_col":
        _col = field.intValue;
        break;
            case "ref":
        // Casts objectValue to IAbstractRef, so a parsed object of any other type fails here with
        // a ClassCastException.
        ref = (IAbstractRef)field.objectValue;
        break;
            case "_hidden":
        _hidden = field.booleanValue;
        break;
           case "value":
        value=field.stringValue;break;
      case "_type":
        _type = field.stringValue;
        break;
              // Unknown names are dropped unless strictTypeChecking is set, in which case the
              // first one throws an IOException after the earlier fields have been applied.
              default: 
        if(strictTypeChecking) 
          throw new IOException("Unknown field " + field.name + " on type " + TypeName);
      }
    }
  }

  
  /**
   * Writes fields only; _delete, _col and _hidden are always present, while a null _type, _id,
   * _sort, _group, ref or value is omitted.
   */
  public void writeJsonAttributes(JsonGenerator generator,FastJsonParser fastJsonParser) throws IOException {
    if(_type != null) { generator.writeStringField("_type",_type); }
    if(_id != null) { generator.writeStringField("_id",_id); }
    generator.writeBooleanField("_delete",_delete);
    if(_sort != null) { generator.writeStringField("_sort",_sort); }
    if(_group != null) { generator.writeStringField("_group", _group); }
    generator.writeNumberField("_col",_col);
    if(ref!=null){
      generator.writeFieldName("ref");
      fastJsonParser.serializeObject(generator,ref);}
    generator.writeBooleanField("_hidden", _hidden);
    if(value!=null){ generator.writeStringField("value",value);}
    

  }

  // Simple deep copy
  @SuppressWarnings("unchecked")
  public <T extends IModel> T deepCopy() {
    MarkdownRow tmp = new MarkdownRow();

    tmp.set_type(this._type);
    tmp.set_id(this._id);
    tmp.set_delete(this._delete);
    tmp.set_sort(this._sort);
    tmp.set_group(this._group);
    tmp.set_col(this._col);
    // Copies the ref only when it is an IModel, and then through its own deepCopy; a ref of any
    // other kind is never set on the copy.
    if( this.ref!=null && this.ref  instanceof IModel)
        tmp.setRef((IAbstractRef)((IModel)this.ref).deepCopy());
      tmp.set_hidden(this._hidden);
    tmp.setValue(this.value);
    return (T)tmp;
  }

   /**
    * Returns a new map in which the ref appears as its own nested primitiveAttributesMap rather
    * than as the object, and null strings are skipped.
    */
   public Map<String,Object> primitiveAttributesMap() {
    Map<String,Object> dto = new HashMap<>();

    if(_type != null) { dto.put("_type",_type); }
    if(this._id != null)  { dto.put("_id",_id); }

    dto.put("_delete",new Boolean(_delete));
    if(_sort != null)  { dto.put("_sort",_sort); }
    if(_group != null)  { dto.put("_group",_group); }
    dto.put("_col",new Integer(_col));
    if(ref!=null)  { dto.put("ref",ref.primitiveAttributesMap()); }
    dto.put("_hidden",new Boolean(_hidden));

    if(this.value!=null){
        dto.put("value",value);
      }
    return dto;
  }

  // Compares two dto's field by field
  @Override
  public boolean equals(Object obj) {
    if(this == obj) return true;
    if(!getClass().isInstance(obj)) return false;
    MarkdownRow dto = (MarkdownRow)obj;
       if(_type == null && dto._type != null) return false;
    if(_type != null && !_type.equals(dto._type)) return false;
    if(_id == null && dto._id != null) return false;
    if(_id != null && !_id.equals(dto._id)) return false;
    if(_delete != dto._delete) return false;
    if(_sort == null && dto._sort != null) return false;
    if(_sort != null && !_sort.equals(dto._sort)) return false;
    if(_group == null && dto._group != null) return false;
    if(_group != null && !_group.equals(dto._group)) return false;
    if(_col != dto._col) return false;
    // A null ref equals only a null ref; otherwise the ref's own equals decides.
    if(ref == null && dto.ref != null) return false; 
    if(ref != null && !ref.equals(dto.ref)) return false; 
    if(_hidden != dto._hidden) return false;
    if(this.value==null && dto.value!=null){
        return false;
      }
    if(this.value!=null){
        if(!value.equals(dto.value)){
          return false;
        }
      }
    return true;
  }

}
