/*
 * Models an action carrying a url and a data object, plus failure and success action arrays
 * inherited from its base, and converts it between parsed JSON fields, JSON output and plain maps.
 * updateJsonAttributes fills fields from parsed name/value pairs, turning incoming lists into
 * arrays. writeJsonAttributes emits the fields through a Jackson generator and hands the arrays
 * and the nested data to the FastJsonParser. deepCopy, primitiveAttributesMap and equals cover the
 * same field set in the same order.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractAction;
import com.tickaroo.apimodel.IAbstractPostData;
import com.tickaroo.apimodel.IPostAction;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressWarnings("all")
public class PostAction extends UserAction implements IParsableModel, IPostAction {
  
  /**
   * Same string the constructor writes into _type; it is also quoted in the unknown-field error.
   */
  public static final String TypeName = "Tik::ApiModel::PostAction";
  
  public final static long serialVersionUID = 0;
  
  protected String url;
  
  protected IAbstractPostData data;
  
  public PostAction() {
    this._type = "Tik::ApiModel::PostAction";
  }
  
  public String getUrl() {
    return url;
  }
  
  public void setUrl(String url) {
    this.url = url;
  }
  
  public IAbstractPostData getData() {
    return data;
  }
  
  public void setData(IAbstractPostData data) {
    this.data = data;
  }
  
  @Override
  public void updateJsonAttributes(final List<ParsedField> parsedFields, final boolean throwException) throws IOException {
    for (ParsedField parsedField : parsedFields) {
      switch (parsedField.name) {
        case "failure_actions":
          this.failureActions = new IAbstractAction[parsedField.listValue.size()];
          // Because the array is exactly the list's size, toArray fills it in place and its return
          // value can be ignored.
          parsedField.listValue.toArray(this.failureActions);
          break;
          
        case "sucess_actions":
          this.sucessActions = new IAbstractAction[parsedField.listValue.size()];
          parsedField.listValue.toArray(this.sucessActions);
          break;
          
        case "url":
          this.url = parsedField.stringValue;
          break;
          
        case "data":
          this.data = (IAbstractPostData)parsedField.objectValue;
          break;
          
        case "_id":
          this._id = parsedField.stringValue;
          break;
          
        case "_type":
          this._type = parsedField.stringValue;
          break;
          
        case "_sort":
          this._sort = parsedField.stringValue;
          break;
          
        case "_group":
          this._group = parsedField.stringValue;
          break;
          
        case "_delete":
          this._delete = parsedField.booleanValue;
          break;
          
        case "_col":
          this._col = parsedField.intValue;
          break;
          
        default:
          if (throwException) {
            throw new IOException("Unknown field " + parsedField.name + " on type " + TypeName);
          }
      }
    }
    
  }
  
  /**
   * Expects the caller to have opened a JSON object. _type, _id, _sort and _group are written only
   * when non-null, while _delete and _col are always written. Then come the action arrays, url and
   * data, each only when non-null. A zero-length failureActions array is still written, as an
   * empty JSON array.
   */
  public void writeJsonAttributes(final JsonGenerator jsonGenerator, final FastJsonParser parser) throws IOException {
    if (this._type != null) {
      jsonGenerator.writeStringField("_type", this._type);
    }
    
    if (this._id != null) {
      jsonGenerator.writeStringField("_id", this._id);
    }
    
    jsonGenerator.writeBooleanField("_delete", this._delete);
    if (this._sort != null) {
      jsonGenerator.writeStringField("_sort", this._sort);
    }
    
    if (this._group != null) {
      jsonGenerator.writeStringField("_group", this._group);
    }
    
    jsonGenerator.writeNumberField("_col", this._col);
    if (this.failureActions != null) {
      jsonGenerator.writeFieldName("failure_actions");
      parser.serializeArray(jsonGenerator, this.failureActions);
    }
    
    if (this.sucessActions != null) {
      jsonGenerator.writeFieldName("sucess_actions");
      parser.serializeArray(jsonGenerator, this.sucessActions);
    }
    
    if (this.url != null) {
      jsonGenerator.writeStringField("url", this.url);
    }
    
    if (this.data != null) {
      jsonGenerator.writeFieldName("data");
      parser.serializeObject(jsonGenerator, this.data);
    }
    
  }
  
  @SuppressWarnings("unchecked")
  public <T extends IModel> T deepCopy() {
    PostAction copy = new PostAction();
    copy.set_type(this._type);
    copy.set_id(this._id);
    copy.set_delete(this._delete);
    copy.set_sort(this._sort);
    copy.set_group(this._group);
    copy.set_col(this._col);
    if (this.failureActions != null) {
      IAbstractAction[] tempList = new IAbstractAction[this.failureActions.length];
      for (int i = 0; i < this.failureActions.length; i++) {
        tempList[i] = this.failureActions[i];
      }
      copy.setFailureActions(tempList);
      
    }
    
    
    if (this.sucessActions != null) {
      IAbstractAction[] tempList = new IAbstractAction[this.sucessActions.length];
      for (int i = 0; i < this.sucessActions.length; i++) {
        tempList[i] = this.sucessActions[i];
      }
      copy.setSucessActions(tempList);
      
    }
    
    
    copy.setUrl(this.url);
    if ((this.data != null) && (this.data instanceof IModel)) {
      copy.setData((IAbstractPostData)((IModel)this.data).deepCopy());
    }
    
    return (T)copy;
  }
  
  /**
   * Builds a map keyed by the JSON names, with the same null omissions as writeJsonAttributes,
   * except that an action array is added only when it has at least one element. The list stored
   * under failure_actions or sucess_actions holds the action objects themselves, not maps, while
   * data is flattened through its own primitiveAttributesMap. For example, an empty sucessActions
   * array appears as [] in JSON output but is absent from this map.
   */
  public Map<String, Object> primitiveAttributesMap() {
    Map<String, Object> dataMap = new HashMap<String, Object>();
    if (this._type != null) {
      dataMap.put("_type", this._type);
    }
    
    if (this._id != null) {
      dataMap.put("_id", this._id);
    }
    
    dataMap.put("_delete", new Boolean(this._delete));
    if (this._sort != null) {
      dataMap.put("_sort", this._sort);
    }
    
    if (this._group != null) {
      dataMap.put("_group", this._group);
    }
    
    dataMap.put("_col", new Integer(this._col));
    if ((this.failureActions != null) && (this.failureActions.length > 0)) {
      List<Object> primitiveList = new ArrayList<Object>();
      for (int i = 0; i < this.failureActions.length; i++) {
        primitiveList.add(this.failureActions[i]);
      }
      
      dataMap.put("failure_actions", primitiveList);
    }
    
    if ((this.sucessActions != null) && (this.sucessActions.length > 0)) {
      List<Object> primitiveList = new ArrayList<Object>();
      for (int i = 0; i < this.sucessActions.length; i++) {
        primitiveList.add(this.sucessActions[i]);
      }
      
      dataMap.put("sucess_actions", primitiveList);
    }
    
    if (this.url != null) {
      dataMap.put("url", this.url);
    }
    
    if (this.data != null) {
      dataMap.put("data", this.data.primitiveAttributesMap());
    }
    
    return dataMap;
  }
  
  /**
   * Matches other only when it is an instance of this object's runtime class, then compares fields
   * in serialization order with null-aware checks. Each pair of action arrays must either both be
   * null, or both be present with equal length and equal elements at every index. One null array
   * against a present one returns false.
   */
  public boolean equals(final Object other) {
    if (this == other) return true;
    if (!(getClass().isInstance(other))) return false;
    PostAction castOther = (PostAction) other;
    if ((_type == null && castOther._type != null) || (_type!=null && !_type.equals(castOther._type))) {
      return false;
    }
    
    if ((_id == null && castOther._id != null) || (_id!=null && !_id.equals(castOther._id))) {
      return false;
    }
    
    if (_delete != castOther._delete) {
      return false;
    }
    
    if ((_sort == null && castOther._sort != null) || (_sort!=null && !_sort.equals(castOther._sort))) {
      return false;
    }
    
    if ((_group == null && castOther._group != null) || (_group!=null && !_group.equals(castOther._group))) {
      return false;
    }
    
    if (_col != castOther._col) {
      return false;
    }
    
    if ((this.failureActions == null && castOther.failureActions != null) || (this.failureActions != null && castOther.failureActions == null)) {
      return false;
    }
    
    if (this.failureActions != null && castOther.failureActions != null) {
      if (this.failureActions.length != castOther.failureActions.length) {
        return false;
      }
      
      for (int i = 0; i < this.failureActions.length; i++) {
        IAbstractAction one = this.failureActions[i];
        IAbstractAction other2 = castOther.failureActions[i];
        if (one instanceof IModel) {
          if (!((IModel)one).equals(other2)) {
            return false;
          }
          
        } else {
          if (!one.equals(other2)) {
            return false;
          }
        }
      }
    }
    
    if ((this.sucessActions == null && castOther.sucessActions != null) || (this.sucessActions != null && castOther.sucessActions == null)) {
      return false;
    }
    
    if (this.sucessActions != null && castOther.sucessActions != null) {
      if (this.sucessActions.length != castOther.sucessActions.length) {
        return false;
      }
      
      for (int i = 0; i < this.sucessActions.length; i++) {
        IAbstractAction one = this.sucessActions[i];
        IAbstractAction other2 = castOther.sucessActions[i];
        if (one instanceof IModel) {
          if (!((IModel)one).equals(other2)) {
            return false;
          }
          
        } else {
          if (!one.equals(other2)) {
            return false;
          }
        }
      }
    }
    
    if ((url == null && castOther.url != null) || (url!=null && !url.equals(castOther.url))) {
      return false;
    }
    
    if ((data == null && castOther.data != null) || (data!=null && !data.equals(castOther.data))) {
      return false;
    }
    
    return true;
  }
}
