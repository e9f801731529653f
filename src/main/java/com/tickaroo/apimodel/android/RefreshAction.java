/*
 * Holds a refresh action's title, icon, url and integer interval, plus inherited failure and
 * success action arrays and row fields. It moves that state between parsed JSON fields, Jackson
 * output, a copy, a flat map and an equality check. updateJsonAttributes takes values the
 * FastJsonParser has already decoded. writeJsonAttributes emits only attributes, so the caller
 * opens and closes the JSON object, and it serializes the action arrays back through the parser.
 * The success list uses the key sucess_actions in the reader, the writer and the map alike, so
 * input under any other spelling falls into the unknown-field branch.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractAction;
import com.tickaroo.apimodel.IBarAction;
import com.tickaroo.apimodel.IRefreshAction;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RefreshAction extends UserAction implements IParsableModel,  IRefreshAction, IBarAction {

   /**
    * Presets _type so that an action built in code serializes with its type name; an incoming
    * _type field overwrites it.
    */
   public RefreshAction(){
     _type = "Tik::ApiModel::RefreshAction";
   }

   public static final long serialVersionUID = 0L;

   public static final String TypeName = "Tik::ApiModel::RefreshAction";

   protected String title;


   protected String icon;


   protected String url;


   /**
    * Being a plain int, an absent interval stays 0 and is still written and mapped as 0.
    */
   protected int interval;


   public String getTitle(){
      return this.title;
   }

   public void setTitle(String title){
      this.title = title;
   }
   public String getIcon(){
      return this.icon;
   }

   public void setIcon(String icon){
      this.icon = icon;
   }
   public String getUrl(){
      return this.url;
   }

   public void setUrl(String url){
      this.url = url;
   }
   public int getInterval(){
      return this.interval;
   }

   public void setInterval(int interval){
      this.interval = interval;
   }
   
   @Override
   public void updateJsonAttributes(List<ParsedField> fields, boolean strict) throws IOException {
    // Fields are applied in list order, so a repeated name keeps its last value; names not present
    // leave their current values untouched.
    for (ParsedField parsedField : fields) {
      switch (parsedField.name) {
        case "_type": {
          this._type = parsedField.stringValue;
        } break;
        case "_id": {
          this._id = parsedField.stringValue;
        } break;
        case "_group": {
          this._group = parsedField.stringValue;
        } break;
        case "_col": {
          this._col = parsedField.intValue;
        } break;
        case "_delete": {
          this._delete = parsedField.booleanValue;
        } break;
        case "failure_actions": {
         // The parsed list is copied into an array of the same size, so an empty JSON list gives
         // an empty array, not null; toArray throws ArrayStoreException if an element is not an
         // IAbstractAction.
         IAbstractAction[] aref = new IAbstractAction[parsedField.listValue.size()];
         parsedField.listValue.toArray(aref);
          this.failureActions = aref;
        } break;
        // This key must stay spelled exactly as in writeJsonAttributes and primitiveAttributesMap,
        // or round trips would drop the list.
        case "sucess_actions": {
         IAbstractAction[] aref = new IAbstractAction[parsedField.listValue.size()];
         parsedField.listValue.toArray(aref);
          this.sucessActions = aref;
        } break;
        case "_sort": {
          this._sort = parsedField.stringValue;
        } break;
        case "title": {
          this.title = parsedField.stringValue;
        } break;
        case "icon": {
          this.icon = parsedField.stringValue;
        } break;
        case "url": {
          this.url = parsedField.stringValue;
        } break;
        case "interval": {
          this.interval = parsedField.intValue;
        } break;
        // Lenient mode ignores unknown names; strict mode throws on the first one, after earlier
        // fields in the list have already been applied.
        default: {
          if (strict) {
            throw new IOException("Unknown field " + parsedField.name + " on type " + RefreshAction.TypeName);
          }
          
        }
      }
    }
   }


   @Override
   public void writeJsonAttributes(JsonGenerator generator, FastJsonParser parser) throws IOException {
      // Null strings are left out instead of written as JSON null, while _delete, _col and
      // interval are always written.
      if (this._type != null)
        generator.writeStringField("_type", this._type);
      if (this._id != null)
        generator.writeStringField("_id", this._id);
      generator.writeBooleanField("_delete", this._delete);
      if (this._sort != null)
        generator.writeStringField("_sort", this._sort);
      if (this._group != null)
        generator.writeStringField("_group", this._group);
      generator.writeNumberField("_col", this._col);
      // A null array is omitted, but an empty array is still written, as [], so a reader gets back
      // an empty array rather than null.
      if (this.failureActions != null) {
        generator.writeFieldName("failure_actions");
        parser.serializeArray(generator, this.failureActions);
      }
       
      if (this.sucessActions != null) {
        generator.writeFieldName("sucess_actions");
        parser.serializeArray(generator, this.sucessActions);
      }
       
      if (this.title != null)
        generator.writeStringField("title", this.title);
      if (this.icon != null)
        generator.writeStringField("icon", this.icon);
      if (this.url != null)
        generator.writeStringField("url", this.url);
      generator.writeNumberField("interval", this.interval);
   }
  

   @Override
   @SuppressWarnings("unchecked")
    public <T extends IModel> T deepCopy() {
      RefreshAction copy = new RefreshAction();
      copy.set_type(this._type);
      copy.set_id(this._id);
      copy.set_delete(this._delete);
      copy.set_sort(this._sort);
      copy.set_group(this._group);
      copy.set_col(this._col);
      // Each array is duplicated, so replacing a slot in one does not touch the other, but the
      // elements are the same action objects, so changes made inside an action show through both;
      // a null array stays null.
      if (this.failureActions != null) {
        IAbstractAction[] copiedProperty = new IAbstractAction[this.failureActions.length];
        for (int i = 0; i < this.failureActions.length; i++) {
          copiedProperty[i] = this.failureActions[i];
        }
        copy.setFailureActions(copiedProperty);
      } else {
        copy.setFailureActions(this.failureActions);
      }
      if (this.sucessActions != null) {
        IAbstractAction[] copiedProperty = new IAbstractAction[this.sucessActions.length];
        for (int i = 0; i < this.sucessActions.length; i++) {
          copiedProperty[i] = this.sucessActions[i];
        }
        copy.setSucessActions(copiedProperty);
      } else {
        copy.setSucessActions(this.sucessActions);
      }
      copy.setTitle(this.title);
      copy.setIcon(this.icon);
      copy.setUrl(this.url);
      copy.setInterval(this.interval);
      return (T)copy;
   }   
    
   @Override
   public Map<String, Object> primitiveAttributesMap(){  
   		HashMap<String, Object> map = new HashMap<String, Object>(); 
         if (this._type != null)
            map.put("_type", this._type);
         if (this._id != null)
            map.put("_id", this._id);
         map.put("_delete", new Boolean(this._delete));
         if (this._sort != null)
            map.put("_sort", this._sort);
         if (this._group != null)
            map.put("_group", this._group);
         map.put("_col", new Integer(this._col));
         // Empty arrays are left out of the map even though writeJsonAttributes writes them;
         // elements enter the list as the action objects themselves, not as nested attribute maps.
         if (this.failureActions != null && this.failureActions.length > 0) {
           ArrayList<Object> list = new ArrayList<Object>();
           for (int i = 0; i < this.failureActions.length; i++) {
             list.add(this.failureActions[i]);
           }
           map.put("failure_actions", list);
         } 
         if (this.sucessActions != null && this.sucessActions.length > 0) {
           ArrayList<Object> list = new ArrayList<Object>();
           for (int i = 0; i < this.sucessActions.length; i++) {
             list.add(this.sucessActions[i]);
           }
           map.put("sucess_actions", list);
         } 
         if (this.title != null)
            map.put("title", this.title);
         if (this.icon != null)
            map.put("icon", this.icon);
         if (this.url != null)
            map.put("url", this.url);
         map.put("interval", new Integer(this.interval));
      return map;
    }

   @Override
   public boolean equals(Object obj){
     if (this==obj) return true;
     // isInstance accepts obj of this runtime class or a subclass and rejects null, so the cast
     // below cannot fail.
     if(!this.getClass().isInstance(obj)){
        return false;
     }
     RefreshAction other = (RefreshAction)obj;
     if (this._type == null && other._type != null)
        return false;
     if (this._type != null && !this._type.equals(other._type))
        return false;
     if (this._id == null && other._id != null)
        return false;
     if (this._id != null && !this._id.equals(other._id))
        return false;
     if (this._delete != other._delete)
        return false; 
     if (this._sort == null && other._sort != null)
        return false;
     if (this._sort != null && !this._sort.equals(other._sort))
        return false;
     if (this._group == null && other._group != null)
        return false;
     if (this._group != null && !this._group.equals(other._group))
        return false;
     if (this._col != other._col)
        return false; 
     // Two null arrays match and one null against one present differs; otherwise the lengths must
     // match and elements are compared pairwise by index, so the same actions in another order
     // compare unequal.
     if (this.failureActions == null && other.failureActions != null)
       return false;
     if (this.failureActions != null && other.failureActions == null)
       return false;
     if (this.failureActions != null && other.failureActions != null) {
       if (this.failureActions.length != other.failureActions.length)
         return false;
       for (int i = 0; i < this.failureActions.length; i++) {
         if (this.failureActions[i] instanceof IModel) {
           IModel that = (IModel)this.failureActions[i];
           if (!that.equals(other.failureActions[i]))
             return false;
           } else {
           if (!this.failureActions[i].equals(other.failureActions[i]))
             return false;
         } 
       } 
     } 
     // Same rules for the success list: null matches only null, then equal length and
     // element-by-element equality in order.
     if (this.sucessActions == null && other.sucessActions != null)
       return false;
     if (this.sucessActions != null && other.sucessActions == null)
       return false;
     if (this.sucessActions != null && other.sucessActions != null) {
       if (this.sucessActions.length != other.sucessActions.length)
         return false;
       for (int i = 0; i < this.sucessActions.length; i++) {
         if (this.sucessActions[i] instanceof IModel) {
           IModel that = (IModel)this.sucessActions[i];
           if (!that.equals(other.sucessActions[i]))
             return false;
           } else {
           if (!this.sucessActions[i].equals(other.sucessActions[i]))
             return false;
         } 
       } 
     } 
     if (this.title == null && other.title != null)
        return false;
     if (this.title != null && !this.title.equals(other.title))
        return false;
     if (this.icon == null && other.icon != null)
        return false;
     if (this.icon != null && !this.icon.equals(other.icon))
        return false;
     if (this.url == null && other.url != null)
        return false;
     if (this.url != null && !this.url.equals(other.url))
        return false;
     // interval is compared by value, so 0 on both sides counts as equal even when neither side
     // ever set it.
     if (this.interval != other.interval)
        return false; 
     return true;
   }
}
