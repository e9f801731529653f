/*
 * Maps a comments screen between parsed JSON fields, a JSON generator, a plain map and other
 * instances. updateJsonAttributes fills the inherited screen fields from a list of ParsedField
 * entries. writeJsonAttributes emits the same fields under the same snake_case keys, and deepCopy
 * builds a new instance field by field. primitiveAttributesMap flattens the instance into a
 * HashMap, and equals compares two instances field by field. The constructor stamps _type with
 * TypeName; the output methods skip null reference fields but always include reset and can_edit.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractAction;
import com.tickaroo.apimodel.IAbstractInput;
import com.tickaroo.apimodel.IAbstractNavigation;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IAbstractRow;
import com.tickaroo.apimodel.ICommentsScreen;
import com.tickaroo.apimodel.IMenu;
import com.tickaroo.apimodel.IScreenConfig;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommentsScreen extends Screen implements IParsableModel, ICommentsScreen  {

  public static final long serialVersionUID = 0L;
  /**
   * The constructor stores this into _type, and the unknown-field error message quotes it; a
   * parsed "_type" entry replaces it, so an instance may carry a different type name.
   */
  public static final String TypeName = "Tik::ApiModel::CommentsScreen";

  /**
   * Assigning after super() makes TypeName the value the object starts with, whatever the
   * superclass constructor set.
   */
  public CommentsScreen() {
    super();
    _type = TypeName;
  }

  /**
   * Applies each parsed field in list order, so a name that appears twice keeps its last value,
   * and fields absent from the list keep their current values. JSON keys are snake_case (can_edit,
   * edit_ref) and map onto the camelCase fields. Object values are cast to the field's interface
   * type, so a value of another type raises ClassCastException.
   */
  @Override
  public void updateJsonAttributes(List<ParsedField> attributes, boolean nightlyBuild)
      throws IOException {
    for (ParsedField field : attributes) {
      switch (field.name) {
        case "_type":
          this._type = field.stringValue;
          break;
        case "menu":
          this.menu = (IMenu) field.objectValue;
          break;
        case "_id":
          this._id = field.stringValue;
          break;
        case "reset":
          this.reset = field.booleanValue;
          break;
        case "can_edit":
          this.canEdit = field.booleanValue;
          break;
        case "edit_ref":
          this.editRef = (IAbstractRef) field.objectValue;
          break;
        case "title":
          this.title = field.stringValue;
          break;
        case "desc":
          this.desc = field.stringValue;
          break;
        // The parsed list is copied into a new array of exactly its size; a list of three actions
        // becomes an IAbstractAction[3]. An element that is not an IAbstractAction makes toArray
        // throw ArrayStoreException.
        case "actions":
          this.actions = new IAbstractAction[field.listValue.size()];
          field.listValue.toArray(this.actions);
          break;
        case "navigation":
          this.navigation = (IAbstractNavigation) field.objectValue;
          break;
        case "config":
          this.config = (IScreenConfig) field.objectValue;
          break;
        case "items":
          this.items = new IAbstractRow[field.listValue.size()];
          field.listValue.toArray(this.items);
          break;
        case "inputs":
          this.inputs = new IAbstractInput[field.listValue.size()];
          field.listValue.toArray(this.inputs);
          break;

        // An unrecognised key is skipped silently unless nightlyBuild is true. In that case an
        // IOException is thrown, and fields handled earlier in the loop stay applied.
        default:
          if (nightlyBuild) {
            throw new IOException("Unknown field " + field.name + " on type "+TypeName);
          }
      }
    }
  }

  /**
   * Writes only field entries, with no start or end of object, so the caller must already have an
   * open JSON object on jg. Null strings and objects are left out, while reset and can_edit are
   * always written. Nested objects and arrays are handed to the parser to serialize.
   */
  @Override
  public void writeJsonAttributes(JsonGenerator jg, FastJsonParser parser) throws IOException {
    if (this._type != null) {
      jg.writeStringField("_type", this._type);
    }
    if(this.getMenu() != null) {
      jg.writeFieldName("menu");
      parser.serializeObject(jg, this.getMenu());
    }
    if (this._id != null) {
      jg.writeStringField("_id", this._id);
    }
    jg.writeBooleanField("reset", this.getReset());
    jg.writeBooleanField("can_edit", this.getCanEdit());
    if(this.getEditRef() != null) {
      jg.writeFieldName("edit_ref");
      parser.serializeObject(jg, this.getEditRef());
    }
    if (this.title != null) {
      jg.writeStringField("title", this.title);
    }
    if (this.desc != null) {
      jg.writeStringField("desc", this.desc);
    }
    // A non-null array goes to serializeArray even when its length is zero, whereas
    // primitiveAttributesMap drops empty arrays.
    if(this.getActions() != null) {
      jg.writeFieldName("actions");
      parser.serializeArray(jg, this.getActions());
    }
    if(this.getNavigation() != null) {
      jg.writeFieldName("navigation");
      parser.serializeObject(jg, this.getNavigation());
    }
    if(this.getConfig() != null) {
      jg.writeFieldName("config");
      parser.serializeObject(jg, this.getConfig());
    }
    if(this.getItems() != null) {
      jg.writeFieldName("items");
      parser.serializeArray(jg, this.getItems());
    }
    if(this.getInputs() != null) {
      jg.writeFieldName("inputs");
      parser.serializeArray(jg, this.getInputs());
    }
  }
  
  /**
   * Booleans are copied and strings are shared. menu, edit_ref, navigation and config are
   * deep-copied only when they are IModel instances; otherwise the copy's setter is never called
   * for them. The unchecked cast to T lets the caller choose the result type, so asking for an
   * unrelated type fails with ClassCastException where the result is used.
   */
  @Override
  public <T extends IModel> T deepCopy() {
    CommentsScreen copy = new CommentsScreen();
    copy.set_type(this.get_type());
    IMenu attrValMenu = this.getMenu();
    if(attrValMenu!=null && attrValMenu instanceof IModel) {
      copy.setMenu(attrValMenu.<IMenu>deepCopy());
    }
    copy.set_id(this.get_id());
    copy.setReset(this.getReset());
    copy.setCanEdit(this.getCanEdit());
    IAbstractRef attrValEdit_ref = this.getEditRef();
    if(attrValEdit_ref!=null && attrValEdit_ref instanceof IModel) {
      copy.setEditRef(attrValEdit_ref.<IAbstractRef>deepCopy());
    }
    copy.setTitle(this.getTitle());
    copy.setDesc(this.getDesc());
    // array elements are shared, only the arrays themselves are copied
    IAbstractAction[] attrValActions = this.getActions();
    if(attrValActions!=null) {
      IAbstractAction[] copyArr = new IAbstractAction[attrValActions.length];
      for(int i = 0; i<attrValActions.length; i += 1) {
        copyArr[i] = attrValActions[i];
      }
      copy.setActions(copyArr);
    }
    IAbstractNavigation attrValNavigation = this.getNavigation();
    if(attrValNavigation!=null && attrValNavigation instanceof IModel) {
      copy.setNavigation(attrValNavigation.<IAbstractNavigation>deepCopy());
    }
    IScreenConfig attrValConfig = this.getConfig();
    if(attrValConfig!=null && attrValConfig instanceof IModel) {
      copy.setConfig(attrValConfig.<IScreenConfig>deepCopy());
    }
    IAbstractRow[] attrValItems = this.getItems();
    if(attrValItems!=null) {
      IAbstractRow[] copyArr = new IAbstractRow[attrValItems.length];
      for(int i = 0; i<attrValItems.length; i += 1) {
        copyArr[i] = attrValItems[i];
      }
      copy.setItems(copyArr);
    }
    IAbstractInput[] attrValInputs = this.getInputs();
    if(attrValInputs!=null) {
      IAbstractInput[] copyArr = new IAbstractInput[attrValInputs.length];
      for(int i = 0; i<attrValInputs.length; i += 1) {
        copyArr[i] = attrValInputs[i];
      }
      copy.setInputs(copyArr);
    }
    return (T)copy;
  }
  

  /**
   * Builds a fresh HashMap keyed by the JSON names. Nested menu, edit_ref, navigation and config
   * become their own primitiveAttributesMap results, but array elements go into lists as the
   * objects themselves, not as maps.
   */
  @Override
  public Map<String, Object> primitiveAttributesMap() {
    Map<String, Object> m = new HashMap<String, Object>();
    if (_type!=null) {
      m.put("_type", this._type);
    }
    if (this.menu != null) {
      m.put("menu", this.menu.primitiveAttributesMap());
    }
    if (_id!=null) {
      m.put("_id", this._id);
    }
    m.put("reset", new Boolean(this.reset));
    m.put("can_edit", new Boolean(this.canEdit));
    if (this.editRef != null) {
      m.put("edit_ref", this.editRef.primitiveAttributesMap());
    }
    if (title!=null) {
      m.put("title", this.title);
    }
    if (desc!=null) {
      m.put("desc", this.desc);
    }
    // Null and empty arrays are both left out, so a map without "actions" cannot tell the two
    // cases apart.
    if (this.actions != null && this.actions.length > 0) {
      List<Object> anyList = new ArrayList<Object>();
      IAbstractAction[] refArr = this.actions;
      for(int i = 0; i< refArr.length; i += 1) {
        anyList.add(refArr[i]);
      }
      m.put("actions", anyList);
    }
    if (this.navigation != null) {
      m.put("navigation", this.navigation.primitiveAttributesMap());
    }
    if (this.config != null) {
      m.put("config", this.config.primitiveAttributesMap());
    }
    if (this.items != null && this.items.length > 0) {
      List<Object> anyList = new ArrayList<Object>();
      IAbstractRow[] refArr = this.items;
      for(int i = 0; i< refArr.length; i += 1) {
        anyList.add(refArr[i]);
      }
      m.put("items", anyList);
    }
    if (this.inputs != null && this.inputs.length > 0) {
      List<Object> anyList = new ArrayList<Object>();
      IAbstractInput[] refArr = this.inputs;
      for(int i = 0; i< refArr.length; i += 1) {
        anyList.add(refArr[i]);
      }
      m.put("inputs", anyList);
    }

    return m;
  }

  /**
   * Compares fields in the same order as writeJsonAttributes and returns false at the first
   * difference. A null o fails the isInstance check; o passes it when its class is this object's
   * runtime class or a subclass of it.
   */
  @Override
  public boolean equals(Object o) {
    if(this == o) {
      return true;
    }
    if(!(this.getClass().isInstance(o))) {
      return false;
    }
    CommentsScreen other = (CommentsScreen) o;

    if(_type == null && other._type != null) {
      return false;
    }
    if(_type != null && !_type.equals(other._type)) {
      return false;
    }
    if(menu == null && other.menu != null) {
      return false;
    }
    if(menu != null && !menu.equals(other.menu)) {
      return false;
    }
    if(_id == null && other._id != null) {
      return false;
    }
    if(_id != null && !_id.equals(other._id)) {
      return false;
    }
    if(reset != other.reset) {
      return false;
    }
    if(canEdit != other.canEdit) {
      return false;
    }
    if(editRef == null && other.editRef != null) {
      return false;
    }
    if(editRef != null && !editRef.equals(other.editRef)) {
      return false;
    }
    if(title == null && other.title != null) {
      return false;
    }
    if(title != null && !title.equals(other.title)) {
      return false;
    }
    if(desc == null && other.desc != null) {
      return false;
    }
    if(desc != null && !desc.equals(other.desc)) {
      return false;
    }
    // Arrays match only if both are null, or both have the same length and the elements at each
    // index are equal. For example, actions arrays of length 2 and 3 fail at the length check
    // before any element is compared.
    if((actions == null && other.actions != null) ||(actions != null && other.actions == null)) {
      return false;
    }
    if(actions != null && other.actions != null) {
      if(actions.length != other.actions.length) {
        return false;
      }
      for(int i = 0; i<actions.length; i += 1) {
        Object attr = actions[i];
        Object otherAttr = other.actions[i];
        if(attr instanceof IModel) {
          if(!((IModel)attr).equals(otherAttr)) {
            return false;
          }
        }
        else {
          if(!(attr.equals(otherAttr))) {
            return false;
          }
        }
      }
    }
    if(navigation == null && other.navigation != null) {
      return false;
    }
    if(navigation != null && !navigation.equals(other.navigation)) {
      return false;
    }
    if(config == null && other.config != null) {
      return false;
    }
    if(config != null && !config.equals(other.config)) {
      return false;
    }
    if((items == null && other.items != null) ||(items != null && other.items == null)) {
      return false;
    }
    if(items != null && other.items != null) {
      if(items.length != other.items.length) {
        return false;
      }
      for(int i = 0; i<items.length; i += 1) {
        Object attr = items[i];
        Object otherAttr = other.items[i];
        if(attr instanceof IModel) {
          if(!((IModel)attr).equals(otherAttr)) {
            return false;
          }
        }
        else {
          if(!(attr.equals(otherAttr))) {
            return false;
          }
        }
      }
    }
    if((inputs == null && other.inputs != null) ||(inputs != null && other.inputs == null)) {
      return false;
    }
    if(inputs != null && other.inputs != null) {
      if(inputs.length != other.inputs.length) {
        return false;
      }
      for(int i = 0; i<inputs.length; i += 1) {
        Object attr = inputs[i];
        Object otherAttr = other.inputs[i];
        if(attr instanceof IModel) {
          if(!((IModel)attr).equals(otherAttr)) {
            return false;
          }
        }
        else {
          if(!(attr.equals(otherAttr))) {
            return false;
          }
        }
      }
    }

    return true;
  }
}
