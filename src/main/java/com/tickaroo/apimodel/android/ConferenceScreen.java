/*
 * Holds a conference screen model: a Screen that adds an array of scoreboards, with code to move
 * it between parsed JSON fields, a Jackson JsonGenerator, a deep copy, a plain map and
 * field-by-field equality. updateJsonAttributes fills fields from a list of ParsedField values
 * keyed by snake_case JSON names. writeJsonAttributes emits the same names back in a fixed order,
 * skipping null references but always writing the two booleans. deepCopy, primitiveAttributesMap
 * and equals walk the same fields: the screen data not declared here (type, id, menu, reset, edit
 * flag, edit ref, title, description, actions, navigation, config, items, inputs) plus
 * scoreboards. The constructor presets _type to TypeName, and a parsed _type field can later
 * replace it.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractAction;
import com.tickaroo.apimodel.IAbstractInput;
import com.tickaroo.apimodel.IAbstractNavigation;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IAbstractRow;
import com.tickaroo.apimodel.IAbstractScoreboard;
import com.tickaroo.apimodel.IConferenceScreen;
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

/** Conference Screen  */
@SuppressWarnings("all")
@edu.umd.cs.findbugs.annotations.SuppressFBWarnings({"UuF","UrF","UmF","NP_DEREFERENCE_OF_READLINE_VALUE","UCF","SBSC","DLS","IL","URF","UPM","SIC","NM"})
public class ConferenceScreen extends Screen implements IParsableModel, IConferenceScreen {

  /** The static name of this type */
  public final static String TypeName = "Tik::ApiModel::ConferenceScreen";
  /** The scoreboards  */
  protected IAbstractScoreboard[] scoreboards;
  public final static long serialVersionUID = 0L;

  public ConferenceScreen() {
     // Presets the type tag so a freshly built screen serializes and compares with TypeName before
     // any parsing; updateJsonAttributes overwrites it when the input carries a _type field.
     _type = TypeName;
  }

  // -----------------------------------------
  // -------- Interface Implementation -------
  // -----------------------------------------

  public IAbstractScoreboard[] getScoreboards() {
    // Returns the stored array itself, so a caller that replaces its elements changes this screen.
    return scoreboards;
  }

  public void setScoreboards(IAbstractScoreboard[] scoreboards) {
    // Keeps the caller's array without copying; null is allowed and makes the serializer and the
    // map omit scoreboards.
    this.scoreboards = scoreboards;
  }


  // Applies each parsed field in list order, so a name repeated in the list ends with its last
  // value, and fields not present keep their current values. Object fields are cast to their
  // interface type and throw ClassCastException on a mismatch. List fields are copied into a new
  // typed array, e.g. a scoreboards list of three elements becomes an IAbstractScoreboard[3]. An
  // unknown name is ignored unless failonunknown is true; then an IOException such as "Unknown
  // field foo on type Tik::ApiModel::ConferenceScreen" stops the loop, and the fields applied
  // before it stay applied.
  public void updateJsonAttributes(List<ParsedField> fields, boolean failonunknown) throws IOException {
    for(ParsedField field : fields){
      switch(field.name){
        case "_id":
          this._id = field.stringValue;
          break;
        case "_type":
          this._type = field.stringValue;
          break;
        case "actions":
          IAbstractAction[] actions_iter = new IAbstractAction[field.listValue.size()];
          // List.toArray fills the presized array and throws ArrayStoreException if an element
          // does not implement IAbstractAction; the other list cases behave the same for their own
          // element types.
          field.listValue.toArray(actions_iter);
          this.actions = actions_iter;
          break;
        case "can_edit":
          this.canEdit = field.booleanValue;
          break;
        case "config":
          this.config = (IScreenConfig)field.objectValue;
          break;
        case "desc":
          this.desc = field.stringValue;
          break;
        case "edit_ref":
          this.editRef = (IAbstractRef)field.objectValue;
          break;
        case "inputs":
          IAbstractInput[] inputs_iter = new IAbstractInput[field.listValue.size()];
          field.listValue.toArray(inputs_iter);
          this.inputs = inputs_iter;
          break;
        case "items":
          IAbstractRow[] items_iter = new IAbstractRow[field.listValue.size()];
          field.listValue.toArray(items_iter);
          this.items = items_iter;
          break;
        case "menu":
          this.menu = (IMenu)field.objectValue;
          break;
        case "navigation":
          this.navigation = (IAbstractNavigation)field.objectValue;
          break;
        case "reset":
          this.reset = field.booleanValue;
          break;
        case "scoreboards":
          IAbstractScoreboard[] scoreboards_iter = new IAbstractScoreboard[field.listValue.size()];
          field.listValue.toArray(scoreboards_iter);
          this.scoreboards = scoreboards_iter;
          break;
        case "title":
          this.title = field.stringValue;
          break;
        default: if (failonunknown) { throw new IOException("Unknown field " + field.name + " on type " + TypeName); } 
      }
    }
  }

  // Writes only the field entries, not the enclosing object start and end, in a fixed order
  // starting with _type. Null strings, objects and arrays are left out entirely. Nested objects
  // and arrays are handed to the parser's serializeObject and serializeArray rather than written
  // here.
  public void writeJsonAttributes(JsonGenerator target, FastJsonParser parser) throws IOException {
        if(_type != null) {
            target.writeStringField("_type", _type);
        }
        if(menu != null) {
            target.writeFieldName("menu");
            parser.serializeObject(target, menu);
        }
        if(_id != null) {
            target.writeStringField("_id", _id);
        }
        // Primitive booleans have no null state, so these two always appear, false included.
        target.writeBooleanField("reset", reset);
        target.writeBooleanField("can_edit", canEdit);
        if(editRef != null) {
            target.writeFieldName("edit_ref");
            parser.serializeObject(target, editRef);
        }
        if(title != null) {
            target.writeStringField("title", title);
        }
        if(desc != null) {
            target.writeStringField("desc", desc);
        }
        if(actions != null) {
            target.writeFieldName("actions");
            parser.serializeArray(target, actions);
        }
        if(navigation != null) {
            target.writeFieldName("navigation");
            parser.serializeObject(target, navigation);
        }
        if(config != null) {
            target.writeFieldName("config");
            parser.serializeObject(target, config);
        }
        if(items != null) {
            target.writeFieldName("items");
            parser.serializeArray(target, items);
        }
        if(inputs != null) {
            target.writeFieldName("inputs");
            parser.serializeArray(target, inputs);
        }
        if(scoreboards != null) {
            target.writeFieldName("scoreboards");
            parser.serializeArray(target, scoreboards);
        }
  }

  // Builds a new screen and copies it field by field in the same order as writeJsonAttributes.
  // Strings and booleans are carried over directly. menu, editRef, navigation and config are
  // deep-copied only when they are IModel instances; otherwise the copy keeps whatever the new
  // instance starts with. The four arrays each get a new array holding the same element
  // references.
  @SuppressWarnings("unchecked")
  public <T extends IModel> T deepCopy() {
    ConferenceScreen item = new ConferenceScreen();

    item.set_type(_type);
    if(menu != null && menu instanceof IModel) {
        item.setMenu((IMenu)((IModel)menu).deepCopy());
    }
    item.set_id(_id);
    item.setReset(reset);
    item.setCanEdit(canEdit);
    if(editRef != null && editRef instanceof IModel) {
        item.setEditRef((IAbstractRef)((IModel)editRef).deepCopy());
    }
    item.setTitle(title);
    item.setDesc(desc);
    if(actions != null){
      // Copying element by element into a fresh array means replacing a slot in the copy leaves
      // the original array untouched, but both arrays point at the same element objects.
      IAbstractAction[] actions_deeparr = new IAbstractAction[actions.length];
      for(int incremental = 0; incremental < actions.length; incremental++) {
        actions_deeparr[incremental] = actions[incremental];
      }
      item.setActions(actions_deeparr);
    }
    if(navigation != null && navigation instanceof IModel) {
        item.setNavigation((IAbstractNavigation)((IModel)navigation).deepCopy());
    }
    if(config != null && config instanceof IModel) {
        item.setConfig((IScreenConfig)((IModel)config).deepCopy());
    }
    if(items != null){
      IAbstractRow[] items_deeparr = new IAbstractRow[items.length];
      for(int incremental = 0; incremental < items.length; incremental++) {
        items_deeparr[incremental] = items[incremental];
      }
      item.setItems(items_deeparr);
    }
    if(inputs != null){
      IAbstractInput[] inputs_deeparr = new IAbstractInput[inputs.length];
      for(int incremental = 0; incremental < inputs.length; incremental++) {
        inputs_deeparr[incremental] = inputs[incremental];
      }
      item.setInputs(inputs_deeparr);
    }
    if(scoreboards != null){
      IAbstractScoreboard[] scoreboards_deeparr = new IAbstractScoreboard[scoreboards.length];
      for(int incremental = 0; incremental < scoreboards.length; incremental++) {
        scoreboards_deeparr[incremental] = scoreboards[incremental];
      }
      item.setScoreboards(scoreboards_deeparr);
    }
    // The unchecked cast lets the caller pick T; asking for a type ConferenceScreen does not
    // implement fails with ClassCastException where the result is assigned.
    return (T)item;
  }

  // Builds a HashMap keyed by the JSON names, so key order is not kept. Nested single objects
  // become their own primitive maps, but arrays become lists of the original element objects, not
  // maps. Null fields and empty arrays are both omitted, e.g. scoreboards of length 0 yields no
  // scoreboards key, so a reader cannot tell an empty array from null.
  public Map<String, Object> primitiveAttributesMap(){
    Map<String, Object> tmpResultMap = new HashMap<String, Object>();
    if(_type != null) {
        tmpResultMap.put("_type", _type);
    }
    if(menu != null) {
        tmpResultMap.put("menu", menu.primitiveAttributesMap());
    }
    if(_id != null) {
        tmpResultMap.put("_id", _id);
    }
    // Booleans are always boxed and added, so every map has reset and can_edit keys.
    tmpResultMap.put("reset", new Boolean(reset));
    tmpResultMap.put("can_edit", new Boolean(canEdit));
    if(editRef != null) {
        tmpResultMap.put("edit_ref", editRef.primitiveAttributesMap());
    }
    if(title != null) {
        tmpResultMap.put("title", title);
    }
    if(desc != null) {
        tmpResultMap.put("desc", desc);
    }
    if(actions != null && actions.length > 0) {
        List<Object> tmpList = new ArrayList<Object>();
       for(int incremental = 0; incremental < actions.length; incremental++) {
        tmpList.add(actions[incremental]);
       }
        tmpResultMap.put("actions", tmpList);
    }
    if(navigation != null) {
        tmpResultMap.put("navigation", navigation.primitiveAttributesMap());
    }
    if(config != null) {
        tmpResultMap.put("config", config.primitiveAttributesMap());
    }
    if(items != null && items.length > 0) {
        List<Object> tmpList = new ArrayList<Object>();
       for(int incremental = 0; incremental < items.length; incremental++) {
        tmpList.add(items[incremental]);
       }
        tmpResultMap.put("items", tmpList);
    }
    if(inputs != null && inputs.length > 0) {
        List<Object> tmpList = new ArrayList<Object>();
       for(int incremental = 0; incremental < inputs.length; incremental++) {
        tmpList.add(inputs[incremental]);
       }
        tmpResultMap.put("inputs", tmpList);
    }
    if(scoreboards != null && scoreboards.length > 0) {
        List<Object> tmpList = new ArrayList<Object>();
       for(int incremental = 0; incremental < scoreboards.length; incremental++) {
        tmpList.add(scoreboards[incremental]);
       }
        tmpResultMap.put("scoreboards", tmpList);
    }
    return tmpResultMap;
  }

  // Compares every field in serialization order and returns false at the first difference.
  // getClass().isInstance accepts obj of this exact class or a subclass and rejects null. Single
  // values match when both are null or equals holds. Arrays must be both null, or both non-null
  // with the same length and pairwise equal elements, e.g. [a, b] against [a, c] fails at index 1.
  @Override  
  @SuppressWarnings("RedundantIfStatement")
  public boolean equals(Object obj) {
    if (this == obj) return true;
    if (!(getClass().isInstance(obj))) return false;
    ConferenceScreen other = (ConferenceScreen) obj;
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
    // Both null-mismatch directions are checked here so that other.actions.length below is only
    // read when both arrays exist.
    if((actions == null && other.actions != null) || (actions != null && other.actions == null)) {
        return false;
    } else if(actions != null && other.actions != null) {
       if(actions.length != other.actions.length) {
         return false;
       } else {
         for(int incremental=0; incremental < actions.length; incremental++) {
           // Both branches end in the element's own equals, so element equality is whatever each
           // element type defines.
           if(actions[incremental] instanceof IModel) {
             if(!((IModel)actions[incremental]).equals(other.actions[incremental])) {
               return false;
             }
           } else if(!actions[incremental].equals(other.actions[incremental])) {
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
    if((items == null && other.items != null) || (items != null && other.items == null)) {
        return false;
    } else if(items != null && other.items != null) {
       if(items.length != other.items.length) {
         return false;
       } else {
         for(int incremental=0; incremental < items.length; incremental++) {
           if(items[incremental] instanceof IModel) {
             if(!((IModel)items[incremental]).equals(other.items[incremental])) {
               return false;
             }
           } else if(!items[incremental].equals(other.items[incremental])) {
             return false;
           }
         }
       }
    }
    if((inputs == null && other.inputs != null) || (inputs != null && other.inputs == null)) {
        return false;
    } else if(inputs != null && other.inputs != null) {
       if(inputs.length != other.inputs.length) {
         return false;
       } else {
         for(int incremental=0; incremental < inputs.length; incremental++) {
           if(inputs[incremental] instanceof IModel) {
             if(!((IModel)inputs[incremental]).equals(other.inputs[incremental])) {
               return false;
             }
           } else if(!inputs[incremental].equals(other.inputs[incremental])) {
             return false;
           }
         }
       }
    }
    if((scoreboards == null && other.scoreboards != null) || (scoreboards != null && other.scoreboards == null)) {
        return false;
    } else if(scoreboards != null && other.scoreboards != null) {
       if(scoreboards.length != other.scoreboards.length) {
         return false;
       } else {
         for(int incremental=0; incremental < scoreboards.length; incremental++) {
           if(scoreboards[incremental] instanceof IModel) {
             if(!((IModel)scoreboards[incremental]).equals(other.scoreboards[incremental])) {
               return false;
             }
           } else if(!scoreboards[incremental].equals(other.scoreboards[incremental])) {
             return false;
           }
         }
       }
    }
    return true;
  }
}
