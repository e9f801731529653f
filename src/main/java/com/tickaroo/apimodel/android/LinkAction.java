/*
 * Models a link action that moves between parsed JSON fields, a Jackson JSON writer, a plain
 * attribute map, a copy and an equality check. updateJsonAttributes fills both the inherited
 * attributes (_type, _id, _delete, _sort, _group, _col and the two action arrays) and the six
 * fields declared here. writeJsonAttributes and primitiveAttributesMap emit that same set back out
 * under the same keys, and deepCopy and equals go through the same list. Any attribute added here
 * has to be handled in all five methods to keep them in step.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.ColorType;
import com.tickaroo.apimodel.IAbstractAction;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IBarAction;
import com.tickaroo.apimodel.ILinkAction;
import com.tickaroo.apimodel.IMenuAction;
import com.tickaroo.apimodel.IReferable;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LinkAction extends com.tickaroo.apimodel.android.UserAction implements IParsableModel, ILinkAction, IMenuAction, IReferable, IBarAction {

 /**
  * The same string the constructor stores in _type; it is also quoted in the error
  * updateJsonAttributes raises for an unknown field in debug mode.
  */
 public final static String TypeName = "Tik::ApiModel::LinkAction"; 
 public final static long serialVersionUID = 0L;

 protected com.tickaroo.apimodel.IAbstractRef ref;
 protected String title;
 protected String icon;
 /**
  * Converted to and from its wire string through ColorType.fromInternalValue and getInternalValue,
  * so a null here means the key is left out on output.
  */
 protected com.tickaroo.apimodel.ColorType iconBackgroundColorType;
 protected String subtitle;
 /**
  * Defaults to false; being a primitive, it is always written by writeJsonAttributes and always
  * put in primitiveAttributesMap, unlike the nullable fields.
  */
 protected boolean selected = false;

 @Override
 public String getSubtitle() {
  return this.subtitle;
 }
 
 @Override
 public void setSubtitle(String subtitle) {
  this.subtitle = subtitle;
 }
 
 @Override
 public com.tickaroo.apimodel.ColorType getIconBackgroundColorType() {
  return this.iconBackgroundColorType;
 }
 
 @Override
 public void setIconBackgroundColorType(com.tickaroo.apimodel.ColorType iconBackgroundColorType) {
  this.iconBackgroundColorType = iconBackgroundColorType;
 }
 
 @Override
 public boolean getSelected() {
  return this.selected;
 }
 
 @Override
 public void setSelected(boolean selected) {
  this.selected = selected;
 }
 
 @Override
 public com.tickaroo.apimodel.IAbstractRef getRef() {
  return this.ref;
 }
 
 @Override
 public void setRef(com.tickaroo.apimodel.IAbstractRef ref) {
  this.ref = ref;
 }
 
 @Override
 public String getTitle() {
  return this.title;
 }
 
 @Override
 public void setTitle(String title) {
  this.title = title;
 }
 
 @Override
 public String getIcon() {
  return this.icon;
 }
 
 @Override
 public void setIcon(String icon) {
  this.icon = icon;
 }
    
 // Public constructor 
 public LinkAction() {
  super();
  // Assigned after super(), so a new instance carries this tag; updateJsonAttributes replaces it
  // if the input has a "_type" field.
  _type = "Tik::ApiModel::LinkAction";
 }

 @Override
 @SuppressWarnings("unchecked")
 public void updateJsonAttributes(List<ParsedField> fields, boolean debug) throws IOException {
 // Fields are applied in list order, so a name that appears twice keeps its later value, and
 // attributes missing from the list keep whatever they held before the call.
 for(ParsedField f : fields) {
 switch(f.name) {
  case "_type":
    _type = f.stringValue;
    break;
  case "_id":
    _id = f.stringValue;
    break;
  case "_delete":
    _delete = f.booleanValue;
    break;
  case "_sort":
    _sort = f.stringValue;
    break;
  case "_group":
    _group = f.stringValue;
    break;
  case "_col":
    _col = f.intValue;
    break;
  case "failure_actions":
    // The array is sized from the list and then filled from it; toArray throws ArrayStoreException
    // if any list element is not an IAbstractAction.
    failureActions = new com.tickaroo.apimodel.IAbstractAction[f.listValue.size()];
    f.listValue.toArray(failureActions);
    break;
  case "sucess_actions":
    sucessActions = new com.tickaroo.apimodel.IAbstractAction[f.listValue.size()];
    f.listValue.toArray(sucessActions);
    break;
  case "subtitle":
    subtitle = f.stringValue;
    break;
  case "icon_background_color_type":
    // Maps the wire string to a ColorType here; writeJsonAttributes maps it back with
    // getInternalValue.
    iconBackgroundColorType = com.tickaroo.apimodel.ColorType.fromInternalValue(f.stringValue);
    break;
  case "selected":
    selected = f.booleanValue;
    break;
  case "ref":
    // objectValue must already be a built reference object; a value of any other type throws
    // ClassCastException at this cast.
    ref = (com.tickaroo.apimodel.IAbstractRef)f.objectValue;
    break;
  case "title":
    title = f.stringValue;
    break;
  case "icon":
    icon = f.stringValue;
    break;
  // Outside debug mode an unrecognised name is skipped. In debug mode the first unknown name
  // aborts with an IOException, and the fields before it in the list stay applied.
  default:
   if(debug) {
    throw new IOException("Unknown field " + f.name + " on type " + TypeName);
   }
 }}
}

 /** 
 * The method to write out JSON content of the model itself.
 */
 @Override
 public void writeJsonAttributes(JsonGenerator generator, FastJsonParser parser) throws IOException {
  // Null strings and null objects are skipped rather than written as JSON null, while the
  // primitives _delete, _col and selected are always written.
  if(_type != null)
   generator.writeStringField("_type", this._type);
  if(_id != null)
   generator.writeStringField("_id", this._id);
   generator.writeBooleanField("_delete", this._delete);
  if(_sort != null)
   generator.writeStringField("_sort", this._sort);
  if(_group != null)
   generator.writeStringField("_group", this._group);
   generator.writeNumberField("_col", this._col);
  if(failureActions != null) {
   // The field name is written first and the parser then writes only the value, which lets nested
   // arrays and the ref go through the parser's own serialization.
   generator.writeFieldName("failure_actions");
   parser.serializeArray(generator, failureActions);
  }
  if(sucessActions != null) {
   generator.writeFieldName("sucess_actions");
   parser.serializeArray(generator, sucessActions);
  }
  if(this.subtitle != null)
   generator.writeStringField("subtitle", this.subtitle);
  if(this.iconBackgroundColorType != null)
   generator.writeStringField("icon_background_color_type", this.iconBackgroundColorType.getInternalValue());
   generator.writeBooleanField("selected", this.selected);
  if(ref != null) {
   generator.writeFieldName("ref");
   parser.serializeObject(generator, ref);
  }
  if(this.title != null)
   generator.writeStringField("title", this.title);
  if(this.icon != null)
   generator.writeStringField("icon", this.icon);
 }

@SuppressWarnings({"unchecked", "rawtypes" })
 @Override
 public <T extends IModel> T deepCopy() {
  // Create a new full object
  LinkAction _entity = new LinkAction();
  _entity.set_type(_type);
  _entity.set_id(_id);
  _entity.set_delete(_delete);
  _entity.set_sort(_sort);
  _entity.set_group(_group);
  _entity.set_col(_col);
  // Copy IAbstractActions[] attribute failureActions
  if(failureActions != null) {
    // Only the array is new: its slots point to the same action objects, so changing an action
    // reached through the copy also changes it in the source.
    com.tickaroo.apimodel.IAbstractAction[] failureActions_Copy = new com.tickaroo.apimodel.IAbstractAction[failureActions.length];
    for(int i = 0; i < failureActions.length; i++) {
      failureActions_Copy[i] = failureActions[i];
    }
    _entity.setFailureActions(failureActions_Copy);
  }
  // Copy IAbstractActions[] attribute sucessActions
  if(sucessActions != null) {
    com.tickaroo.apimodel.IAbstractAction[] sucessActions_Copy = new com.tickaroo.apimodel.IAbstractAction[sucessActions.length];
    for(int i = 0; i < sucessActions.length; i++) {
      sucessActions_Copy[i] = sucessActions[i];
    }
    _entity.setSucessActions(sucessActions_Copy);
  }
  _entity.setSubtitle(subtitle);
  _entity.setIconBackgroundColorType(iconBackgroundColorType);
  _entity.setSelected(selected);
  // Reference attribute ref
  if(ref != null && ref instanceof IModel) {
   _entity.setRef((IAbstractRef) ((IModel)ref).deepCopy());
  }
  _entity.setTitle(title);
  _entity.setIcon(icon);
  // Return new object copy
  return (T)_entity;
 }

 @Override
 public Map<String, Object> primitiveAttributesMap() {
  HashMap<String, Object> map = new HashMap<>();
  if(this._type != null)
   map.put("_type", this._type);
  if(this._id != null)
   map.put("_id", this._id);
   // Primitives are boxed so they can go in the map, and they are always present, as in the JSON
   // output.
   map.put("_delete", new Boolean(this._delete));
  if(this._sort != null)
   map.put("_sort", this._sort);
  if(this._group != null)
   map.put("_group", this._group);
   map.put("_col", new Integer(this._col));
  // Unlike writeJsonAttributes, this drops an empty array as well as a null one: with zero failure
  // actions the JSON gets an empty failure_actions array but the map has no failure_actions key.
  if(failureActions != null && failureActions.length > 0) {
   List<Object> tmpList = new ArrayList<>();
   for(int i = 0; i < failureActions.length; i++) {
    tmpList.add(failureActions[i]);
   }
   map.put("failure_actions", tmpList);
  }
  if(sucessActions != null && sucessActions.length > 0) {
   List<Object> tmpList = new ArrayList<>();
   for(int i = 0; i < sucessActions.length; i++) {
    tmpList.add(sucessActions[i]);
   }
   map.put("sucess_actions", tmpList);
  }
  if(this.subtitle != null)
   map.put("subtitle", this.subtitle);
  if(this.iconBackgroundColorType != null)
   map.put("icon_background_color_type", this.iconBackgroundColorType.getInternalValue());
   map.put("selected", new Boolean(this.selected));
  if(ref != null) {
   // The ref goes in as its own attribute map, so nested values are maps here, while the action
   // lists hold the action objects themselves.
   map.put("ref", ref.primitiveAttributesMap());
  }
  if(this.title != null)
   map.put("title", this.title);
  if(this.icon != null)
   map.put("icon", this.icon);
  return map;
 }

@Override
public boolean equals(Object o) {
   if (this == o) {
      return true;
   }
   // isInstance also accepts subclasses of this object's class, so an instance of a subclass can
   // compare equal when every compared field matches.
   if (!getClass().isInstance(o)) {
      return false;
   }
   LinkAction e = (LinkAction) o;
   
  // Each nullable field is checked in two steps: null on one side only fails, otherwise equals
  // decides, and two nulls count as equal.
  if(this._type == null && e._type != null) {
   return false;
  }
  if(this._type != null && !this._type.equals(e._type)) {
   return false;
  }
  if(this._id == null && e._id != null) {
   return false;
  }
  if(this._id != null && !this._id.equals(e._id)) {
   return false;
  }
  if(this._delete != e._delete) {
   return false;
  }
  if(this._sort == null && e._sort != null) {
   return false;
  }
  if(this._sort != null && !this._sort.equals(e._sort)) {
   return false;
  }
  if(this._group == null && e._group != null) {
   return false;
  }
  if(this._group != null && !this._group.equals(e._group)) {
   return false;
  }
  if(this._col != e._col) {
   return false;
  }
    // A null array differs from any array, even an empty one; two arrays match only with the same
    // length and pairwise equal elements in the same order.
    if((failureActions == null && e.failureActions != null) || (failureActions != null && e.failureActions == null)) {
     return false;
    }
    if(failureActions != null && e.failureActions != null) {
     if(failureActions.length != e.failureActions.length) {
       return false;
     } else {
       // Loop over every entry and test if object is equal
       for(int i = 0; i < failureActions.length; i++) {
          if(failureActions[i] instanceof IModel) {
            if(!((IModel)failureActions[i]).equals(e.failureActions[i])) {
              return false;
             }
          } else if(!failureActions[i].equals(e.failureActions[i])) {
             return false;
          }
       }
     }
    }
    if((sucessActions == null && e.sucessActions != null) || (sucessActions != null && e.sucessActions == null)) {
     return false;
    }
    if(sucessActions != null && e.sucessActions != null) {
     if(sucessActions.length != e.sucessActions.length) {
       return false;
     } else {
       // Loop over every entry and test if object is equal
       for(int i = 0; i < sucessActions.length; i++) {
          if(sucessActions[i] instanceof IModel) {
            if(!((IModel)sucessActions[i]).equals(e.sucessActions[i])) {
              return false;
             }
          } else if(!sucessActions[i].equals(e.sucessActions[i])) {
             return false;
          }
       }
     }
    }
  if(this.subtitle == null && e.subtitle != null) {
   return false;
  }
  if(this.subtitle != null && !this.subtitle.equals(e.subtitle)) {
   return false;
  }
  // Compared by identity rather than equals, so the two values match only when they are the same
  // ColorType object.
  if(this.iconBackgroundColorType != e.iconBackgroundColorType) {
   return false;
  }
  if(this.selected != e.selected) {
   return false;
  }
  if(this.ref == null && e.ref != null) {
   return false;
  }
  if(this.ref != null && !this.ref.equals(e.ref)) {
   return false;
  }
  if(this.title == null && e.title != null) {
   return false;
  }
  if(this.title != null && !this.title.equals(e.title)) {
   return false;
  }
  if(this.icon == null && e.icon != null) {
   return false;
  }
  if(this.icon != null && !this.icon.equals(e.icon)) {
   return false;
  }
 // Reached only when every inherited and local attribute has matched.
 return true;
}
}
