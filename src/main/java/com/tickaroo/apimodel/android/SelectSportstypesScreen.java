/*
 * Models a screen for selecting sports types; apart from its type name it declares no fields and
 * works entirely on the screen fields it inherits. updateJsonAttributes fills them from fields
 * parsed by FastJsonParser, and writeJsonAttributes writes them back through a Jackson
 * JsonGenerator. deepCopy, primitiveAttributesMap and equals each cover the same eleven fields
 * plus _type. A field missing from one method is lost only for that operation, so all five lists
 * must stay in step.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractAction;
import com.tickaroo.apimodel.IAbstractInput;
import com.tickaroo.apimodel.IAbstractNavigation;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IAbstractRow;
import com.tickaroo.apimodel.IMenu;
import com.tickaroo.apimodel.IScreenConfig;
import com.tickaroo.apimodel.ISelectSportstypesScreen;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectSportstypesScreen extends Screen implements IParsableModel , ISelectSportstypesScreen {
  public static final long serialVersionUID = 0L;
    /**
     * The constructor stores this in _type and the unknown-field error names it; a parsed "_type"
     * field can still replace it in _type.
     */
    public static final String TypeName = "Tik::ApiModel::SelectSportstypesScreen";

    /**
    * Just to guarantee that the TypeName is always correct
    */
    public SelectSportstypesScreen(){
       super();
      // Assigned after super() so this value ends up in _type, whatever the superclass constructor
      // left there.
      _type = TypeName;
    }

    /************************* Methods for JSON creation and parsing ************************************************/
    public void updateJsonAttributes(List<ParsedField> jsonFields, boolean failOnUnknownFields) throws IOException {
       // Fields are applied in list order and a repeated name keeps its last value. Unknown names
       // are ignored unless failOnUnknownFields is true, in which case the first one aborts with
       // an IOException.
       for (ParsedField pf : jsonFields) {
         switch(pf.name) {
          case "_type": _type = pf.stringValue; break;
          // The cast throws ClassCastException when the parsed object is not an IMenu; the same
          // holds for the other object-valued cases.
          case "menu": menu = (IMenu) pf.objectValue; break;
          case "_id": _id = pf.stringValue; break;
          case "reset": reset = pf.booleanValue; break;
          case "can_edit": canEdit = pf.booleanValue; break;
          case "edit_ref": editRef = (IAbstractRef) pf.objectValue; break;
          case "title": title = pf.stringValue; break;
          case "desc": desc = pf.stringValue; break;
          case "actions": 
            {
            // Sized to the list so toArray fills this typed array in place; an element that is not
            // an IAbstractAction makes toArray throw ArrayStoreException.
            actions = new IAbstractAction[pf.listValue.size()];
            pf.listValue.toArray(actions);
            break;
            }
          case "navigation": navigation = (IAbstractNavigation) pf.objectValue; break;
          case "config": config = (IScreenConfig) pf.objectValue; break;
          case "items": 
            {
            items = new IAbstractRow[pf.listValue.size()];
            pf.listValue.toArray(items);
            break;
            }
          case "inputs": 
            {
            inputs = new IAbstractInput[pf.listValue.size()];
            pf.listValue.toArray(inputs);
            break;
            }
            default:
              if (failOnUnknownFields) { throw new IOException("Unknown field " + pf.name + " on type " + TypeName); }
         }         
       }       
    }
 
    /**
     * Emits only name/value pairs inside an object the caller has already opened. Null fields are
     * skipped, while the booleans reset and can_edit are always written with their current values.
     */
    public void writeJsonAttributes(JsonGenerator g, FastJsonParser parser) throws IOException {
       if(null != _type) g.writeStringField("_type", _type);
       if(null != menu) {  g.writeFieldName( "menu" ); parser.serializeObject(g, menu);; }
       if(null != _id) g.writeStringField("_id", _id);
       g.writeBooleanField("reset", reset);
       g.writeBooleanField("can_edit", canEdit);
       if(null != editRef) {  g.writeFieldName( "edit_ref" ); parser.serializeObject(g, editRef);; }
       if(null != title) g.writeStringField("title", title);
       if(null != desc) g.writeStringField("desc", desc);
       // Arrays go through parser.serializeArray and nested objects through
       // parser.serializeObject, so element encoding is left to the parser.
       if(null != actions) {  g.writeFieldName( "actions" ); parser.serializeArray(g, actions); }
       if(null != navigation) {  g.writeFieldName( "navigation" ); parser.serializeObject(g, navigation);; }
       if(null != config) {  g.writeFieldName( "config" ); parser.serializeObject(g, config);; }
       if(null != items) {  g.writeFieldName( "items" ); parser.serializeArray(g, items); }
       if(null != inputs) {  g.writeFieldName( "inputs" ); parser.serializeArray(g, inputs); }
    }
   
    @SuppressWarnings("unchecked")
    public<T extends IModel> T deepCopy() {
      // Builds a fresh screen through setters. menu, editRef, navigation and config are
      // deep-copied only when they implement IModel and are otherwise left unset on the copy.
      // Strings and booleans are shared or copied as values.
      SelectSportstypesScreen copy = new SelectSportstypesScreen();
      copy.set_type(_type);
      if(null != menu && menu instanceof IModel ) copy.setMenu( (IMenu) ((IModel)menu).deepCopy() );
      copy.set_id(_id);
      copy.setReset( reset );
      copy.setCanEdit( canEdit );
      if(null != editRef && editRef instanceof IModel ) copy.setEditRef( (IAbstractRef) ((IModel)editRef).deepCopy() );
      copy.setTitle( title );
      copy.setDesc( desc );
      if(null != actions) {
         // Only the array is new: each slot still points at the same action object, so changing an
         // action through the copy also changes it here. items and inputs are copied the same way.
         IAbstractAction[] copy_actions = new IAbstractAction[actions.length];
         for (int i = 0; i < actions.length; i++) {
           copy_actions[i] = actions[i];
         }
         copy.setActions( copy_actions );
      }
      // Only a null actions array reaches this branch; the same holds for items and inputs below.
      else copy.setActions( actions );
      if(null != navigation && navigation instanceof IModel ) copy.setNavigation( (IAbstractNavigation) ((IModel)navigation).deepCopy() );
      if(null != config && config instanceof IModel ) copy.setConfig( (IScreenConfig) ((IModel)config).deepCopy() );
      if(null != items) {
         IAbstractRow[] copy_items = new IAbstractRow[items.length];
         for (int i = 0; i < items.length; i++) {
           copy_items[i] = items[i];
         }
         copy.setItems( copy_items );
      }
      else copy.setItems( items );
      if(null != inputs) {
         IAbstractInput[] copy_inputs = new IAbstractInput[inputs.length];
         for (int i = 0; i < inputs.length; i++) {
           copy_inputs[i] = inputs[i];
         }
         copy.setInputs( copy_inputs );
      }
      else copy.setInputs( inputs );
      return (T)copy;
    }

    /**
     * Nested objects are flattened with their own primitiveAttributesMap, and the booleans are
     * boxed.
     */
    public Map<String, Object> primitiveAttributesMap() {
      HashMap<String, Object> map = new HashMap<String, Object>();
      if (null != _type) { map.put("_type", _type); }
      if (null != menu) { map.put("menu", menu.primitiveAttributesMap()); }
      if (null != _id) { map.put("_id", _id); }
      map.put("reset", new Boolean(reset));
      map.put("can_edit", new Boolean(canEdit));
      if (null != editRef) { map.put("edit_ref", editRef.primitiveAttributesMap()); }
      if (null != title) { map.put("title", title); }
      if (null != desc) { map.put("desc", desc); }

      // Added only when non-empty, so a null and a zero-length array give the same map. The list
      // holds the action objects themselves rather than their maps, and items and inputs do the
      // same.
      if (actions != null && actions.length > 0) {
              List<IAbstractAction> elementList = new ArrayList<IAbstractAction>();
              for (int i = 0; i < actions.length; i++) { elementList.add(actions[i]); }
              map.put("actions", elementList);
      }

      if (null != navigation) { map.put("navigation", navigation.primitiveAttributesMap()); }
      if (null != config) { map.put("config", config.primitiveAttributesMap()); }

      if (items != null && items.length > 0) {
              List<IAbstractRow> elementList = new ArrayList<IAbstractRow>();
              for (int i = 0; i < items.length; i++) { elementList.add(items[i]); }
              map.put("items", elementList);
      }

      if (inputs != null && inputs.length > 0) {
              List<IAbstractInput> elementList = new ArrayList<IAbstractInput>();
              for (int i = 0; i < inputs.length; i++) { elementList.add(inputs[i]); }
              map.put("inputs", elementList);
      }

      return map;
    }

    /**
     * Accepts o when it is an instance of this object's class, then compares every field in the
     * order the JSON methods use, returning false at the first mismatch.
     */
    public boolean equals(Object o) {
      if (this == o) return true;
      if (!(this.getClass().isInstance(o))) return false;
      SelectSportstypesScreen that = (SelectSportstypesScreen)o;

      if (_type == null && that._type != null) return false;
      if (_type != null && !_type.equals(that._type)) return false;

      if (menu == null && that.menu != null) return false;
      if (menu != null && !menu.equals(that.menu)) return false;

      if (_id == null && that._id != null) return false;
      if (_id != null && !_id.equals(that._id)) return false;

      if (reset != that.reset) return false;

      if (canEdit != that.canEdit) return false;

      if (editRef == null && that.editRef != null) return false;
      if (editRef != null && !editRef.equals(that.editRef)) return false;

      if (title == null && that.title != null) return false;
      if (title != null && !title.equals(that.title)) return false;

      if (desc == null && that.desc != null) return false;
      if (desc != null && !desc.equals(that.desc)) return false;

      // Exactly one side null means unequal. When both are non-null they must have the same length
      // and equal elements at each index; arrays of 3 and 2 actions fail on length before any
      // element is compared.
      if ((actions == null && that.actions != null) || 
           (actions != null && that.actions == null)) return false;
 
      if (actions != null && that.actions != null)
      {
              if (actions.length != that.actions.length) return false;
             for (int i = 0; i < actions.length; i++) {
                  if (actions[i] instanceof IModel) {
                          if (!((IModel) actions[i]).equals(that.actions[i])) return false;
                  }
                  else {
                          if (!actions[i].equals(that.actions[i])) return false;
                  }
              }
      }

      if (navigation == null && that.navigation != null) return false;
      if (navigation != null && !navigation.equals(that.navigation)) return false;

      if (config == null && that.config != null) return false;
      if (config != null && !config.equals(that.config)) return false;

      if ((items == null && that.items != null) || 
           (items != null && that.items == null)) return false;
 
      if (items != null && that.items != null)
      {
              if (items.length != that.items.length) return false;
             for (int i = 0; i < items.length; i++) {
                  if (items[i] instanceof IModel) {
                          if (!((IModel) items[i]).equals(that.items[i])) return false;
                  }
                  else {
                          if (!items[i].equals(that.items[i])) return false;
                  }
              }
      }

      if ((inputs == null && that.inputs != null) || 
           (inputs != null && that.inputs == null)) return false;
 
      if (inputs != null && that.inputs != null)
      {
              if (inputs.length != that.inputs.length) return false;
             for (int i = 0; i < inputs.length; i++) {
                  if (inputs[i] instanceof IModel) {
                          if (!((IModel) inputs[i]).equals(that.inputs[i])) return false;
                  }
                  else {
                          if (!inputs[i].equals(that.inputs[i])) return false;
                  }
              }
      }


      // Reached only after every field, including all three arrays, has matched.
      return true;
    }
}
