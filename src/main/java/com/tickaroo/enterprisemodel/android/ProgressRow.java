/*
 * Models a row that holds an ordered array of progress items on top of the shared row fields. It
 * offers the same parse, write, map, copy and compare operations as the other row models. The
 * items array runs through each of them: it is filled from a parsed list, written as a JSON array
 * by the fast parser, copied slot by slot, exposed in the map as a list, and compared index by
 * index in equals.
 */
package com.tickaroo.enterprisemodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.android.AbstractRow;
import com.tickaroo.enterprisemodel.IProgressRow;
import com.tickaroo.enterprisemodel.IProgressRowItem;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProgressRow extends AbstractRow implements IParsableModel, IProgressRow {


  /**
   * Null when no items key was seen; a zero-length array is possible too, and the two are treated
   * differently by writeJsonAttributes and primitiveAttributesMap.
   */
  protected IProgressRowItem[] items;


  public final static String TypeName  = "Tik::EnterpriseModel::ProgressRow";
  public final static long serialVersionUID = 0l;

  public ProgressRow() {
    super();
    _type = TypeName;
    
  }

  public IProgressRowItem[] getItems() {
    return items;
  }

  public void setItems(IProgressRowItem[] value) {
    this.items = value;
  }

  

  public void updateJsonAttributes(List<ParsedField> fields, boolean strictParsing) throws IOException {
    for(ParsedField field : fields){
      switch (field.name){
        case "_type": {
          this._type = field.stringValue;         
          break;
        }
        case "_id": {
          this._id = field.stringValue;         
          break;
        }
        case "_delete": {
          this._delete = field.booleanValue;         
          break;
        }
        case "_sort": {
          this._sort = field.stringValue;         
          break;
        }
        case "_group": {
          this._group = field.stringValue;         
          break;
        }
        case "_col": {
          this._col = field.intValue;         
          break;
        }
        case "ref": {
          this.ref = (IAbstractRef)field.objectValue;         
          break;
        }
        case "_hidden": {
          this._hidden = field.booleanValue;         
          break;
        }
        case "items": {
          // Sizes the array to the list and copies in order; e.g. a parsed list of three items
          // gives an array of length three. An element that is not an IProgressRowItem makes
          // toArray throw ArrayStoreException.
          this.items = new IProgressRowItem[field.listValue.size()];
          field.listValue.toArray(this.items);         
          break;
        }
        default : {
          if (strictParsing){
            throw new IOException("Unknown field " + field.name + " on type Tik::EnterpriseModel::ProgressRow");
          }
        }
      }
         
    }
  }
  
  /**
   * Same null-skipping and order as the other rows, with items last; an empty array is still
   * written, as an empty JSON array.
   */
  public void writeJsonAttributes (JsonGenerator generator, FastJsonParser fastParser ) throws IOException {
    if (_type != null){
      generator.writeStringField("_type", _type);
    }
    if (_id != null){
      generator.writeStringField("_id", _id);
    }
    generator.writeBooleanField("_delete", _delete);
    if (_sort != null){
      generator.writeStringField("_sort", _sort);
    }
    if (_group != null){
      generator.writeStringField("_group", _group);
    }
    generator.writeNumberField("_col", _col);
    if (ref != null){
      generator.writeFieldName("ref");
      fastParser.serializeObject(generator, ref );
    }
    generator.writeBooleanField("_hidden", _hidden);
    if (items != null){
      generator.writeFieldName("items");
      // The whole array goes to serializeArray, which handles each element.
      fastParser.serializeArray(generator, items);
    }
 
  }
  
  /**
   * The copy gets a new items array instead of sharing the original, so replacing a slot in one
   * array does not change the other.
   */
  @SuppressWarnings({"unchecked"})
  public <T extends IModel> T deepCopy() {
  
    ProgressRow deepCopy = new ProgressRow();
    
    deepCopy.set_type(_type);
    
    deepCopy.set_id(_id);
    
    deepCopy.set_delete(_delete);
    
    deepCopy.set_sort(_sort);
    
    deepCopy.set_group(_group);
    
    deepCopy.set_col(_col);
    
    if (ref != null){
      if (ref instanceof IModel){
        deepCopy.setRef((IAbstractRef)((IModel)ref).deepCopy());
      }
    }
    deepCopy.set_hidden(_hidden);
    
    if (items != null){
      IProgressRowItem[] copyArr0 = new IProgressRowItem[items.length];
      for (int i=0; i < items.length; i++){
        // IModel elements are deep-copied; others, including null slots (instanceof is false for
        // null), keep the same reference.
        if (items[i] instanceof IModel){
          copyArr0[i] = (IProgressRowItem)((IModel)items[i]).deepCopy();
        } else {
          copyArr0[i] = items[i];
        }
      }
      deepCopy.setItems(copyArr0);
    }
    
    return (T) deepCopy;
  }
  
  /**
   * Keys mirror the JSON output; ref becomes a nested attribute map, and null objects and strings
   * are left out.
   */
  public Map<String, Object> primitiveAttributesMap(){
    HashMap<String, Object> res = new HashMap<>();
    if (_type != null){
      res.put("_type", _type);  
    }
    if (_id != null){
      res.put("_id", _id);  
    }
    res.put("_delete", new Boolean(_delete));
    
    if (_sort != null){
      res.put("_sort", _sort);  
    }
    if (_group != null){
      res.put("_group", _group);  
    }
    res.put("_col", new Integer(_col));
    
    if (ref != null){
      res.put("ref", ref.primitiveAttributesMap());
    }
    res.put("_hidden", new Boolean(_hidden));
    
    // Items appear only when the array has at least one element, so null and empty both yield no
    // items key. The list holds the item objects themselves, not their attribute maps as ref does.
    if (items != null && items.length > 0){
      ArrayList list1 = new ArrayList<Object>();
      for (int i=0; i < items.length; i++){
          list1.add(items[i]);
      }
      res.put("items", list1);

    }
    return res;
  }
  
  public boolean equals(Object obj) {
    if (this == obj) return true;
    if (!getClass().isInstance(obj)) return false;
    
    ProgressRow lhs = this;
    ProgressRow rhs = (ProgressRow)obj;

    String lhsType = lhs._type;
    String rhsType = rhs._type;
    if (lhsType == null && rhsType != null){
      return false;
    } else if (lhsType != null && ! lhsType.equals(rhsType)){
      return false;
    }
    String lhsId = lhs._id;
    String rhsId = rhs._id;
    if (lhsId == null && rhsId != null){
      return false;
    } else if (lhsId != null && ! lhsId.equals(rhsId)){
      return false;
    }
    boolean lhsDelete = lhs._delete;
    boolean rhsDelete = rhs._delete;
    if (lhsDelete != rhsDelete) {
      return false;
    }
    String lhsSort = lhs._sort;
    String rhsSort = rhs._sort;
    if (lhsSort == null && rhsSort != null){
      return false;
    } else if (lhsSort != null && ! lhsSort.equals(rhsSort)){
      return false;
    }
    String lhsGroup = lhs._group;
    String rhsGroup = rhs._group;
    if (lhsGroup == null && rhsGroup != null){
      return false;
    } else if (lhsGroup != null && ! lhsGroup.equals(rhsGroup)){
      return false;
    }
    int lhsCol = lhs._col;
    int rhsCol = rhs._col;
    if (lhsCol != rhsCol) {
      return false;
    }
    IAbstractRef lhsRef = lhs.ref;
    IAbstractRef rhsRef = rhs.ref;
    if (lhsRef == null && rhsRef != null){
      return false;
    } else if (lhsRef != null && ! lhsRef.equals(rhsRef)){
      return false;
    }
    boolean lhsHidden = lhs._hidden;
    boolean rhsHidden = rhs._hidden;
    if (lhsHidden != rhsHidden) {
      return false;
    }
    IProgressRowItem [] lhsItems = lhs.items;
    IProgressRowItem [] rhsItems = rhs.items;
    // A null array never equals a non-null one; two null arrays fall through and count as equal.
    if ((lhsItems == null && rhsItems != null) || (lhsItems != null && rhsItems == null)){
      return false;
    } else if (lhsItems != null && rhsItems != null){
      // Different lengths are unequal before any element is read; equal lengths are compared index
      // by index, e.g. [a, b] against [a, c] returns false at index 1.
      if (lhsItems.length != rhsItems.length){
          return false;
      } else {
        for (int i=0; i < lhsItems.length; i++){
          IProgressRowItem lhsAccess = lhsItems[i];
          IProgressRowItem rhsAccess = rhsItems[i];
          // Both branches call equals on the left array's element, so the left side always decides
          // each comparison.
          if (lhsAccess instanceof IModel){
            if (!((IModel) lhsAccess).equals(rhsAccess)){
              return false;
            }
          } else if (!lhsAccess.equals(rhsAccess)){
            return false;
          }
        }

      }
    }
    return true;
  }

}
