/*
 * Screen model that is filled from parsed JSON fields, written back out as JSON, deep-copied,
 * flattened into a map and compared field by field. updateJsonAttributes and writeJsonAttributes
 * use the same snake_case keys (can_edit, edit_ref), so a screen written by one can be read back
 * by the other. Nested objects and arrays are handed to the FastJsonParser to serialize. The
 * constructor stamps _type with TypeName, and parsing overwrites it if the input carries its own
 * _type field. The conversion and comparison methods read the protected fields directly rather
 * than going through the getters.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractAction;
import com.tickaroo.apimodel.IAbstractInput;
import com.tickaroo.apimodel.IAbstractNavigation;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IAbstractRow;
import com.tickaroo.apimodel.IMenu;
import com.tickaroo.apimodel.IMenuable;
import com.tickaroo.apimodel.IScreen;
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

public class Screen extends ApiObject implements IParsableModel, IScreen, IMenuable {

   /**
    * Value stored into _type by the constructor; the same text appears in the strict-mode error
    * message of updateJsonAttributes.
    */
   public static final String TypeName = "Tik::ApiModel::Screen";
   protected IMenu menu;
   protected String _id;
   /**
    * The two primitive flags default to false and cannot be null, so writeJsonAttributes and
    * primitiveAttributesMap always emit them, unlike the reference fields.
    */
   protected boolean reset;
   protected boolean canEdit;
   protected IAbstractRef editRef;
   protected String title;
   protected String desc;
   /**
    * The arrays are typed by interface, and deepCopy and primitiveAttributesMap pass their
    * elements on by reference rather than converting them.
    */
   protected IAbstractAction[] actions;
   protected IAbstractNavigation navigation;
   protected IScreenConfig config;
   protected IAbstractRow[] items;
   protected IAbstractInput[] inputs;

   public static final long serialVersionUID = 0L;

   /**
    * Only _type is set here; every other reference field starts null and both flags start false.
    */
   public Screen() {
      _type = TypeName;
   }

    /* Non-primitive Attributes Getters and Setters*/
   public IMenu getMenu() {
      return menu;
   }

   public void setMenu(IMenu value) {
      menu = value;
   }

   /* Primitive Attributes Getters and Setters*/
   public String get_id() {
      return _id;
   }

   public void set_id(String value) {
      _id = value;
   }

   public boolean getReset() {
      return reset;
   }

   public void setReset(boolean value) {
      reset = value;
   }

   public boolean getCanEdit() {
      return canEdit;
   }

   public void setCanEdit(boolean value) {
      canEdit = value;
   }

   public IAbstractRef getEditRef() {
      return editRef;
   }

   public void setEditRef(IAbstractRef value) {
      editRef = value;
   }

   public String getTitle() {
      return title;
   }

   public void setTitle(String value) {
      title = value;
   }

   public String getDesc() {
      return desc;
   }

   public void setDesc(String value) {
      desc = value;
   }

   public IAbstractAction[] getActions() {
      return actions;
   }

   /**
    * Stores the caller's array itself, so later writes into that array also change this screen.
    */
   public void setActions(IAbstractAction[] value) {
      actions = value;
   }

   public IAbstractNavigation getNavigation() {
      return navigation;
   }

   public void setNavigation(IAbstractNavigation value) {
      navigation = value;
   }

   public IScreenConfig getConfig() {
      return config;
   }

   public void setConfig(IScreenConfig value) {
      config = value;
   }

   public IAbstractRow[] getItems() {
      return items;
   }

   public void setItems(IAbstractRow[] value) {
      items = value;
   }

   public IAbstractInput[] getInputs() {
      return inputs;
   }

   public void setInputs(IAbstractInput[] value) {
      inputs = value;
   }

   /**
    * Applies each parsed field in list order, so if a key appears twice the later value wins, and
    * keys that are absent leave the current value untouched. Object fields are cast to their
    * interface, so a parsed value of another class raises ClassCastException. For example, fields
    * title="A" and foo set title to "A" and skip foo when strict is false, while strict true
    * throws IOException "Unknown field foo on type Tik::ApiModel::Screen".
    */
   public void updateJsonAttributes(List<ParsedField> fields, boolean strict) throws IOException {
      for (ParsedField field : fields) {
         switch (field.name) {
         case "_type":
            _type = field.stringValue;
            break;
         case "config":
            config = (IScreenConfig) field.objectValue;
            break;
         case "_id":
            _id = field.stringValue;
            break;
         case "can_edit":
            canEdit = field.booleanValue;
            break;
         case "actions":
            // The list is copied into a new array sized to the list; toArray with a typed array
            // throws ArrayStoreException if an element is not an IAbstractAction.
            actions = new IAbstractAction[field.listValue.size()];
            field.listValue.toArray(actions);
            break;
         case "desc":
            desc = field.stringValue;
            break;
         case "inputs":
            inputs = new IAbstractInput[field.listValue.size()];
            field.listValue.toArray(inputs);
            break;
         case "edit_ref":
            editRef = (IAbstractRef) field.objectValue;
            break;
         case "menu":
            menu = (IMenu) field.objectValue;
            break;
         case "navigation":
            navigation = (IAbstractNavigation) field.objectValue;
            break;
         case "items":
            items = new IAbstractRow[field.listValue.size()];
            field.listValue.toArray(items);
            break;
         case "reset":
            reset = field.booleanValue;
            break;
         case "title":
            title = field.stringValue;
            break;
         default:
            if (strict) {
               throw new IOException("Unknown field " + field.name + " on type Tik::ApiModel::Screen");
            }
         }
      }
   }

   /**
    * Emits only name/value pairs and never the surrounding braces, so the caller must already have
    * opened a JSON object on gen and must close it afterwards. Null references are skipped
    * entirely, but both booleans are always written, and an empty array is written as [] rather
    * than left out. Keys come out in the same fixed order on every call: _type, menu, _id, reset,
    * can_edit, edit_ref, title, desc, actions, navigation, config, items, inputs.
    */
   public void writeJsonAttributes(JsonGenerator gen, FastJsonParser parser) throws IOException {
      if (_type != null) {
         gen.writeStringField("_type", _type);
      }

      if (menu != null) {
         gen.writeFieldName("menu");
         parser.serializeObject(gen, menu);
      }

      if (_id != null) {
         gen.writeStringField("_id", _id);
      }

      gen.writeBooleanField("reset", reset);

      gen.writeBooleanField("can_edit", canEdit);

      if (editRef != null) {
         gen.writeFieldName("edit_ref");
         parser.serializeObject(gen, editRef);
      }

      if (title != null) {
         gen.writeStringField("title", title);
      }

      if (desc != null) {
         gen.writeStringField("desc", desc);
      }

      if (actions != null) {
         gen.writeFieldName("actions");
         parser.serializeArray(gen, actions);
      }

      if (navigation != null) {
         gen.writeFieldName("navigation");
         parser.serializeObject(gen, navigation);
      }

      if (config != null) {
         gen.writeFieldName("config");
         parser.serializeObject(gen, config);
      }

      if (items != null) {
         gen.writeFieldName("items");
         parser.serializeArray(gen, items);
      }

      if (inputs != null) {
         gen.writeFieldName("inputs");
         parser.serializeArray(gen, inputs);
      }

   }

   /**
    * Builds a new Screen and copies each field into it: strings and flags are copied as values,
    * the four single nested objects are copied through their own deepCopy, and each array gets a
    * new array of the same length. A nested object is copied only when it implements IModel; when
    * it is null or not an IModel, the copy's field keeps its null default. Array elements are not
    * deep-copied, because the new arrays hold the same element references, so mutating an element
    * affects both screens. Because of the unchecked cast to T, a wrong type only fails where the
    * caller uses the result.
    */
   public <T extends IModel> T deepCopy() {

      Screen other = new Screen();

      other.set_type(_type);

      if (IModel.class.isInstance(this.menu)) {
         other.setMenu((IMenu)IModel.class.cast(this.menu).deepCopy());
      }
      other.set_id(_id);
      other.setReset(reset);
      other.setCanEdit(canEdit);

      if (IModel.class.isInstance(this.editRef)) {
         other.setEditRef((IAbstractRef)IModel.class.cast(this.editRef).deepCopy());
      }
      other.setTitle(title);
      other.setDesc(desc);
      {
         IAbstractAction[] otherCopy;
         // A null array stays null in the copy, and an empty array becomes a new empty array.
         if (actions != null) {
            otherCopy = new IAbstractAction[actions.length];
            for (int i = 0; i < actions.length; i++) {
               otherCopy[i] = actions[i];
            }
            other.setActions(otherCopy);
         }
      }

      if (IModel.class.isInstance(this.navigation)) {
         other.setNavigation((IAbstractNavigation)IModel.class.cast(this.navigation).deepCopy());
      }

      if (IModel.class.isInstance(this.config)) {
         other.setConfig((IScreenConfig)IModel.class.cast(this.config).deepCopy());
      }
      {
         IAbstractRow[] otherCopy;
         if (items != null) {
            otherCopy = new IAbstractRow[items.length];
            for (int i = 0; i < items.length; i++) {
               otherCopy[i] = items[i];
            }
            other.setItems(otherCopy);
         }
      }
      {
         IAbstractInput[] otherCopy;
         if (inputs != null) {
            otherCopy = new IAbstractInput[inputs.length];
            for (int i = 0; i < inputs.length; i++) {
               otherCopy[i] = inputs[i];
            }
            other.setInputs(otherCopy);
         }
      }
      return (T) other;
   }

   /**
    * Flattens the screen into a HashMap keyed by the JSON names. Single nested objects become
    * their own primitiveAttributesMap, while each array becomes an ArrayList that holds the
    * element objects themselves, not maps. Null values are left out, and unlike
    * writeJsonAttributes an empty array is left out too: items of length 0 adds no "items" key,
    * while length 2 adds a list of those two rows.
    */
   public Map<String, Object> primitiveAttributesMap() {
      Map<String, Object> attributes = new HashMap<String, Object>();
      if (_type != null) {
         attributes.put("_type", _type);
      }
      if (menu != null) {
         Map<String, Object> submap = menu.primitiveAttributesMap();
         attributes.put("menu", submap);
      }

      if (_id != null) {
         attributes.put("_id", _id);
      }
      // The flags are boxed and added unconditionally, so the map always holds reset and can_edit.
      attributes.put("reset", new Boolean(reset));
      attributes.put("can_edit", new Boolean(canEdit));
      if (editRef != null) {
         Map<String, Object> submap = editRef.primitiveAttributesMap();
         attributes.put("edit_ref", submap);
      }

      if (title != null) {
         attributes.put("title", title);
      }

      if (desc != null) {
         attributes.put("desc", desc);
      }

      if (actions != null && actions.length > 0) {
         List<Object> subattribs = new ArrayList<Object>();
         for (int i = 0; i < actions.length; i++) {
            subattribs.add(actions[i]);
         }
         attributes.put("actions", subattribs);
      }
      if (navigation != null) {
         Map<String, Object> submap = navigation.primitiveAttributesMap();
         attributes.put("navigation", submap);
      }

      if (config != null) {
         Map<String, Object> submap = config.primitiveAttributesMap();
         attributes.put("config", submap);
      }

      if (items != null && items.length > 0) {
         List<Object> subattribs = new ArrayList<Object>();
         for (int i = 0; i < items.length; i++) {
            subattribs.add(items[i]);
         }
         attributes.put("items", subattribs);
      }
      if (inputs != null && inputs.length > 0) {
         List<Object> subattribs = new ArrayList<Object>();
         for (int i = 0; i < inputs.length; i++) {
            subattribs.add(inputs[i]);
         }
         attributes.put("inputs", subattribs);
      }
      return attributes;
   }

   /**
    * Compares the fields in declaration order and returns false at the first difference. A null
    * field equals only a null field; otherwise the field's own equals decides. Because the type
    * check uses getClass().isInstance, obj may also be an instance of a subclass of this object's
    * class.
    */
   public boolean equals(Object obj) {
      if (this == obj) {
         return true;
      }

      if (getClass().isInstance(obj) == false) {
         return false;
      }

      Screen other = (Screen) obj;

      if (_type == null && other._type != null) {
         return false;
      }

      if (_type != null && _type.equals(other._type) == false) {
         return false;
      }

      if (menu == null && other.menu != null) {
         return false;
      }

      if (menu != null) {
         if (menu.equals(other.menu) == false) {
            return false;
         }

      }
      if (_id == null && other._id != null) {
         return false;
      }

      if (_id != null && _id.equals(other._id) == false) {
         return false;
      }

      if (this.reset != other.reset) {
         return false;
      }
      if (this.canEdit != other.canEdit) {
         return false;
      }

      if (editRef == null && other.editRef != null) {
         return false;
      }

      if (editRef != null) {
         if (editRef.equals(other.editRef) == false) {
            return false;
         }

      }
      if (title == null && other.title != null) {
         return false;
      }

      if (title != null && title.equals(other.title) == false) {
         return false;
      }

      if (desc == null && other.desc != null) {
         return false;
      }

      if (desc != null && desc.equals(other.desc) == false) {
         return false;
      }

      // Two arrays match only if both are null, or if both are non-null with the same length and
      // pairwise-equal elements in the same order; for example, [a,b] and [b,a] are unequal.
      if (actions == null && other.actions != null || actions != null && other.actions == null) {
         return false;
      }
      if (actions != null && other.actions != null) {
         if (actions.length != other.actions.length) {
            return false;
         }

         for (int i = 0; i < actions.length; i++) {
            IAbstractAction t1 = actions[i];
            IAbstractAction t2 = other.actions[i];
            // Both branches call equals on t1; the IModel cast does not change which method runs,
            // since the call is dispatched at run time.
            if (IModel.class.isInstance(t1)) {
               if (((IModel) t1).equals(t2) == false) {
                  return false;
               }
            }
            else {
               if (t1.equals(t2) == false) {
                  return false;
               }
            }
         }
      }
      if (navigation == null && other.navigation != null) {
         return false;
      }

      if (navigation != null) {
         if (navigation.equals(other.navigation) == false) {
            return false;
         }

      }
      if (config == null && other.config != null) {
         return false;
      }

      if (config != null) {
         if (config.equals(other.config) == false) {
            return false;
         }

      }
      if (items == null && other.items != null || items != null && other.items == null) {
         return false;
      }
      if (items != null && other.items != null) {
         if (items.length != other.items.length) {
            return false;
         }

         for (int i = 0; i < items.length; i++) {
            IAbstractRow t1 = items[i];
            IAbstractRow t2 = other.items[i];
            if (IModel.class.isInstance(t1)) {
               if (((IModel) t1).equals(t2) == false) {
                  return false;
               }
            }
            else {
               if (t1.equals(t2) == false) {
                  return false;
               }
            }
         }
      }
      if (inputs == null && other.inputs != null || inputs != null && other.inputs == null) {
         return false;
      }
      if (inputs != null && other.inputs != null) {
         if (inputs.length != other.inputs.length) {
            return false;
         }

         for (int i = 0; i < inputs.length; i++) {
            IAbstractInput t1 = inputs[i];
            IAbstractInput t2 = other.inputs[i];
            if (IModel.class.isInstance(t1)) {
               if (((IModel) t1).equals(t2) == false) {
                  return false;
               }
            }
            else {
               if (t1.equals(t2) == false) {
                  return false;
               }
            }
         }
      }
      return true;
   }
}
