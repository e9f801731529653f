/*
 * Models a link row that carries appearance strings, an image, an icon, a title and text, and
 * handles them in the same five steps as LinkAction. updateJsonAttributes fills fields from parsed
 * input, writeJsonAttributes and primitiveAttributesMap emit them under matching keys, and
 * deepCopy and equals cover the same set. Besides its own five fields, it reads and writes the
 * inherited base attributes, including ref and the _hidden flag. These come between the base
 * fields and the row's own fields in every method.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IAppearable;
import com.tickaroo.apimodel.IImage;
import com.tickaroo.apimodel.ILinkRow;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LinkRow extends com.tickaroo.apimodel.android.AbstractRow implements IParsableModel, ILinkRow, IAppearable {

 /**
  * The same string the constructor puts in _type; it is also named in the debug-mode error for
  * unknown fields.
  */
 public final static String TypeName = "Tik::ApiModel::LinkRow"; 
 public final static long serialVersionUID = 0L;

 /**
  * A null array and an empty one are handled differently: the JSON writer emits an empty array,
  * but primitiveAttributesMap leaves the key out.
  */
 protected String[] appearance;
 protected com.tickaroo.apimodel.IImage image;
 protected String icon;
 protected String title;
 protected String text;

 @Override
 public String[] getAppearance() {
  return this.appearance;
 }
 
 @Override
 public void setAppearance(String[] appearance) {
  this.appearance = appearance;
 }
 
 @Override
 public com.tickaroo.apimodel.IImage getImage() {
  return this.image;
 }
 
 @Override
 public void setImage(com.tickaroo.apimodel.IImage image) {
  this.image = image;
 }
 
 @Override
 public String getIcon() {
  return this.icon;
 }
 
 @Override
 public void setIcon(String icon) {
  this.icon = icon;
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
 public String getText() {
  return this.text;
 }
 
 @Override
 public void setText(String text) {
  this.text = text;
 }
    
 // Public constructor 
 public LinkRow() {
  super();
  // Set after super() so a new row carries this tag until parsed input supplies a "_type" field.
  _type = "Tik::ApiModel::LinkRow";
 }

 @Override
 @SuppressWarnings("unchecked")
 public void updateJsonAttributes(List<ParsedField> fields, boolean debug) throws IOException {
 // Each field overwrites only its own attribute, so a partial field list leaves the other
 // attributes as they were, and a repeated name keeps its last value.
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
  case "ref":
    // ref and _hidden are not declared in this class; they are inherited and parsed here alongside
    // the row's own fields.
    ref = (com.tickaroo.apimodel.IAbstractRef)f.objectValue;
    break;
  case "_hidden":
    _hidden = f.booleanValue;
    break;
  case "appearance":
    // Sized from the list before it is filled; a list holding anything other than strings fails in
    // toArray with ArrayStoreException.
    appearance = new String[f.listValue.size()];
    f.listValue.toArray(appearance);
    break;
  case "image":
    // The parsed image object is used as is after the cast, with no copy made.
    image = (com.tickaroo.apimodel.IImage)f.objectValue;
    break;
  case "icon":
    icon = f.stringValue;
    break;
  case "title":
    title = f.stringValue;
    break;
  case "text":
    text = f.stringValue;
    break;
  default:
   // Unknown names are ignored unless debug is true, in which case the first one stops parsing
   // with an IOException.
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
  // Nulls are omitted, while the primitives _delete, _col and _hidden are always written, in the
  // same key order as the parse switch.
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
  if(ref != null) {
   generator.writeFieldName("ref");
   parser.serializeObject(generator, ref);
  }
   generator.writeBooleanField("_hidden", this._hidden);
  if(appearance != null) {
   generator.writeFieldName("appearance");
   parser.serializeArray(generator, appearance);
  }
  if(image != null) {
   generator.writeFieldName("image");
   parser.serializeObject(generator, image);
  }
  if(this.icon != null)
   generator.writeStringField("icon", this.icon);
  if(this.title != null)
   generator.writeStringField("title", this.title);
  if(this.text != null)
   generator.writeStringField("text", this.text);
 }

@SuppressWarnings({"unchecked", "rawtypes" })
 @Override
 public <T extends IModel> T deepCopy() {
  // Create a new full object
  LinkRow _entity = new LinkRow();
  _entity.set_type(_type);
  _entity.set_id(_id);
  _entity.set_delete(_delete);
  _entity.set_sort(_sort);
  _entity.set_group(_group);
  _entity.set_col(_col);
  // Reference attribute ref
  if(ref != null && ref instanceof IModel) {
   _entity.setRef((IAbstractRef) ((IModel)ref).deepCopy());
  }
  _entity.set_hidden(_hidden);
  // Copy String[] attribute appearance
  if(appearance != null) {
    String[] appearance_Copy = new String[appearance.length];
    for(int i = 0; i < appearance.length; i++) {
      appearance_Copy[i] = appearance[i];
    }
    _entity.setAppearance(appearance_Copy);
  }
  // Reference attribute image
  if(image != null && image instanceof IModel) {
   _entity.setImage((IImage) ((IModel)image).deepCopy());
  }
  _entity.setIcon(icon);
  _entity.setTitle(title);
  _entity.setText(text);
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
   map.put("_delete", new Boolean(this._delete));
  if(this._sort != null)
   map.put("_sort", this._sort);
  if(this._group != null)
   map.put("_group", this._group);
   map.put("_col", new Integer(this._col));
  if(ref != null) {
   map.put("ref", ref.primitiveAttributesMap());
  }
   map.put("_hidden", new Boolean(this._hidden));
  // An appearance of length 0 is written to JSON as an empty array but left out of this map
  // entirely.
  if(appearance != null && appearance.length > 0) {
   List<Object> tmpList = new ArrayList<>();
   for(int i = 0; i < appearance.length; i++) {
    tmpList.add(appearance[i]);
   }
   map.put("appearance", tmpList);
  }
  if(image != null) {
   // The image is stored as its own attribute map, so nested models become nested maps.
   map.put("image", image.primitiveAttributesMap());
  }
  if(this.icon != null)
   map.put("icon", this.icon);
  if(this.title != null)
   map.put("title", this.title);
  if(this.text != null)
   map.put("text", this.text);
  return map;
 }

@Override
public boolean equals(Object o) {
   if (this == o) {
      return true;
   }
   // isInstance lets a subclass instance pass this check, and the field comparisons below then
   // decide the result.
   if (!getClass().isInstance(o)) {
      return false;
   }
   LinkRow e = (LinkRow) o;
   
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
  if(this.ref == null && e.ref != null) {
   return false;
  }
  if(this.ref != null && !this.ref.equals(e.ref)) {
   return false;
  }
  if(this._hidden != e._hidden) {
   return false;
  }
    // A null array never equals a non-null one, even an empty one; arrays match only with the same
    // length and equal entries at each index.
    if((appearance == null && e.appearance != null) || (appearance != null && e.appearance == null)) {
     return false;
    }
    if(appearance != null && e.appearance != null) {
     if(appearance.length != e.appearance.length) {
       return false;
     } else {
       // Loop over every entry and test if object is equal
       for(int i = 0; i < appearance.length; i++) {
          // The cast to Object is what lets this IModel check compile on a String element; for a
          // string it is false, so the plain String equals branch runs.
          if((Object)appearance[i] instanceof IModel) {
            if(!((IModel)(Object)appearance[i]).equals(e.appearance[i])) {
              return false;
             }
          } else if(!appearance[i].equals(e.appearance[i])) {
             return false;
          }
       }
     }
    }
  if(this.image == null && e.image != null) {
   return false;
  }
  if(this.image != null && !this.image.equals(e.image)) {
   return false;
  }
  if(this.icon == null && e.icon != null) {
   return false;
  }
  if(this.icon != null && !this.icon.equals(e.icon)) {
   return false;
  }
  if(this.title == null && e.title != null) {
   return false;
  }
  if(this.title != null && !this.title.equals(e.title)) {
   return false;
  }
  if(this.text == null && e.text != null) {
   return false;
  }
  if(this.text != null && !this.text.equals(e.text)) {
   return false;
  }
 // Reached only when every base, inherited and row attribute has matched.
 return true;
}
}
