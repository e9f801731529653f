/*
 * Models an overlay screen that adds an icon and an array of buttons to the fields it inherits,
 * and converts it to and from JSON, a deep copy and a plain map. A parser hands
 * updateJsonAttributes a list of already-parsed fields, which are matched by JSON key onto the
 * inherited and own fields. writeJsonAttributes emits the same keys through a Jackson generator
 * and delegates nested objects and arrays to the FastJsonParser. deepCopy, primitiveAttributesMap
 * and equals each walk the same field set in the same fixed order, so a new field must be added to
 * all five methods.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractAction;
import com.tickaroo.apimodel.IAbstractInput;
import com.tickaroo.apimodel.IAbstractNavigation;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IAbstractRow;
import com.tickaroo.apimodel.IButton;
import com.tickaroo.apimodel.IMenu;
import com.tickaroo.apimodel.IOverlayScreen;
import com.tickaroo.apimodel.IScreenConfig;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.List;
import java.util.Map;

@SuppressWarnings("all")
public class OverlayScreen extends Screen implements IParsableModel, IOverlayScreen {
  public static final long serialVersionUID = 0l;

  /**
   * Identifier that the constructor stores in _type, so a fresh instance names its own type in the
   * "_type" JSON key.
   */
  public static final String TypeName = "Tik::ApiModel::OverlayScreen";

  /**
   * Null means no buttons were set; writeJsonAttributes then omits the "buttons" key entirely.
   */
  protected IButton[] buttons;

  protected String icon;

  public OverlayScreen() {
    super();
    // Assigned after super() so this type name replaces any _type value the parent constructor may
    // have set.
    _type = TypeName;
  }

  @Override
  public String getIcon() {
    return icon;
  }

  @Override
  public void setIcon(String icon) {
    this.icon = icon;
  }

  @Override
  public IButton[] getButtons() {
    return buttons;
  }

  @Override
  public void setButtons(IButton[] buttons) {
    this.buttons = buttons;
  }

  @Override
  public void updateJsonAttributes(List<ParsedField> fields, boolean isStrict) throws IOException {
    for (ParsedField parsedField : fields) {
      switch(parsedField.name) {
        case "_type": {
          // A "_type" in the input overwrites the TypeName set by the constructor.
          this._type = parsedField.stringValue;
          break;
        }

        case "menu": {
          this.menu = (IMenu) parsedField.objectValue;
          break;
        }

        case "_id": {
          this._id = parsedField.stringValue;
          break;
        }

        case "reset": {
          this.reset = parsedField.booleanValue;
          break;
        }

        case "can_edit": {
          this.canEdit = parsedField.booleanValue;
          break;
        }

        case "edit_ref": {
          this.editRef = (IAbstractRef) parsedField.objectValue;
          break;
        }

        case "title": {
          this.title = parsedField.stringValue;
          break;
        }

        case "desc": {
          this.desc = parsedField.stringValue;
          break;
        }

        case "actions": {
          // The array is sized exactly to the list, so toArray fills it in place. An element that
          // is not an IAbstractAction makes toArray throw ArrayStoreException.
          this.actions = new IAbstractAction[parsedField.listValue.size()];
          parsedField.listValue.toArray(this.actions);
          break;
        }

        case "navigation": {
          this.navigation = (IAbstractNavigation) parsedField.objectValue;
          break;
        }

        case "config": {
          this.config = (IScreenConfig) parsedField.objectValue;
          break;
        }

        case "items": {
          this.items = new IAbstractRow[parsedField.listValue.size()];
          parsedField.listValue.toArray(this.items);
          break;
        }

        case "inputs": {
          this.inputs = new IAbstractInput[parsedField.listValue.size()];
          parsedField.listValue.toArray(this.inputs);
          break;
        }

        case "icon": {
          this.icon = parsedField.stringValue;
          break;
        }

        case "buttons": {
          // An empty list yields a zero-length array, not null, so writeJsonAttributes will still
          // emit "buttons" as an empty JSON array.
          this.buttons = new IButton[parsedField.listValue.size()];
          parsedField.listValue.toArray(this.buttons);
          break;
        }

        default: {
          // In strict mode an unrecognised key aborts the whole update with IOException, and
          // fields earlier in the list stay applied. Otherwise the key is silently skipped.
          if(isStrict) {
            throw new IOException("Unknown field " + parsedField.name + " on type Tik::ApiModel::OverlayScreen");
          }
        }
      }
    }

  }

  @Override
  public void writeJsonAttributes(JsonGenerator generator, FastJsonParser jsonParser) throws IOException {
    if(_type != null) {
      generator.writeStringField("_type", _type);
    }

    if(menu != null) {
      generator.writeFieldName("menu");
      jsonParser.serializeObject(generator, menu);
    }

    if(_id != null) {
      generator.writeStringField("_id", _id);
    }

    // Booleans have no null state, so reset and can_edit are always written, for example
    // "reset":false on a new instance.
    generator.writeBooleanField("reset", reset);

    generator.writeBooleanField("can_edit", canEdit);

    if(editRef != null) {
      generator.writeFieldName("edit_ref");
      // serializeObject writes the nested value right after the field name, so the name must be
      // written first.
      jsonParser.serializeObject(generator, editRef);
    }

    if(title != null) {
      generator.writeStringField("title", title);
    }

    if(desc != null) {
      generator.writeStringField("desc", desc);
    }

    if(actions != null) {
      generator.writeFieldName("actions");
      jsonParser.serializeArray(generator, actions);
    }

    if(navigation != null) {
      generator.writeFieldName("navigation");
      jsonParser.serializeObject(generator, navigation);
    }

    if(config != null) {
      generator.writeFieldName("config");
      jsonParser.serializeObject(generator, config);
    }

    if(items != null) {
      generator.writeFieldName("items");
      jsonParser.serializeArray(generator, items);
    }

    if(inputs != null) {
      generator.writeFieldName("inputs");
      jsonParser.serializeArray(generator, inputs);
    }

    if(icon != null) {
      generator.writeStringField("icon", icon);
    }

    if(buttons != null) {
      generator.writeFieldName("buttons");
      jsonParser.serializeArray(generator, buttons);
    }

  }

  @SuppressWarnings("unchecked")
  @Override
  public <T extends IModel> T deepCopy() {
    OverlayScreen result = new OverlayScreen();
    result.set_type(_type);
    // A menu that does not implement IModel cannot be deep-copied here, so the result's menu
    // setter is never called and the copy has no menu.
    if(menu != null && menu instanceof IModel) {
      result.setMenu((IMenu) ((IModel)menu).deepCopy());
    }
    result.set_id(_id);
    result.setReset(reset);
    result.setCanEdit(canEdit);
    if(editRef != null && editRef instanceof IModel) {
      result.setEditRef((IAbstractRef) ((IModel)editRef).deepCopy());
    }
    result.setTitle(title);
    result.setDesc(desc);
    IAbstractAction[] tempActions = null;

    if(actions != null) {
      // The new array holds the same element references, so replacing a slot in the copy leaves
      // the original untouched, but the elements themselves are shared.
      tempActions = new IAbstractAction[actions.length];

      for(int i = 0; i < actions.length ; i++) {
        tempActions[i] = actions[i];
      }

      // When actions is null the setter is skipped, so the copy keeps whatever default its
      // constructor gave that field.
      result.setActions(tempActions);
    }

    if(navigation != null && navigation instanceof IModel) {
      result.setNavigation((IAbstractNavigation) ((IModel)navigation).deepCopy());
    }
    if(config != null && config instanceof IModel) {
      result.setConfig((IScreenConfig) ((IModel)config).deepCopy());
    }
    IAbstractRow[] tempItems = null;

    if(items != null) {
      tempItems = new IAbstractRow[items.length];

      for(int i = 0; i < items.length ; i++) {
        tempItems[i] = items[i];
      }

      result.setItems(tempItems);
    }

    IAbstractInput[] tempInputs = null;

    if(inputs != null) {
      tempInputs = new IAbstractInput[inputs.length];

      for(int i = 0; i < inputs.length ; i++) {
        tempInputs[i] = inputs[i];
      }

      result.setInputs(tempInputs);
    }

    result.setIcon(icon);
    IButton[] tempButtons = null;

    if(buttons != null) {
      tempButtons = new IButton[buttons.length];

      for(int i = 0; i < buttons.length ; i++) {
        tempButtons[i] = buttons[i];
      }

      result.setButtons(tempButtons);
    }

    // The cast to T is unchecked; a caller that asks for a type other than OverlayScreen or one of
    // its supertypes gets a ClassCastException at the assignment.
    return (T) result;
  }

  @Override
  public Map<String, Object> primitiveAttributesMap() {
    java.util.Map<String, Object> map = new java.util.HashMap<String, Object>();
    if(_type != null) {
      map.put("_type", _type);
    }

    if(menu != null) {
      map.put("menu", menu.primitiveAttributesMap());
    }

    if(_id != null) {
      map.put("_id", _id);
    }

    // Boxed so the map holds objects, for example "reset" maps to Boolean.FALSE on a new instance.
    map.put("reset", new Boolean(reset));

    map.put("can_edit", new Boolean(canEdit));

    if(editRef != null) {
      // The key is present only when editRef is set.
      map.put("edit_ref", editRef.primitiveAttributesMap());
    }

    if(title != null) {
      map.put("title", title);
    }

    if(desc != null) {
      map.put("desc", desc);
    }

    // Unlike writeJsonAttributes, empty arrays are skipped as well as null ones. For example, zero
    // buttons produce no "buttons" key here but "buttons":[] in JSON. The list holds the action
    // objects themselves, not their attribute maps.
    if(actions != null && actions.length > 0) {
      java.util.List values = new java.util.ArrayList();
      for(int i = 0; i < actions.length; i++) {
        values.add(actions[i]);
      }

      map.put("actions", values);
    }

    if(navigation != null) {
      map.put("navigation", navigation.primitiveAttributesMap());
    }

    if(config != null) {
      map.put("config", config.primitiveAttributesMap());
    }

    if(items != null && items.length > 0) {
      java.util.List values = new java.util.ArrayList();
      for(int i = 0; i < items.length; i++) {
        values.add(items[i]);
      }

      map.put("items", values);
    }

    if(inputs != null && inputs.length > 0) {
      java.util.List values = new java.util.ArrayList();
      for(int i = 0; i < inputs.length; i++) {
        values.add(inputs[i]);
      }

      map.put("inputs", values);
    }

    if(icon != null) {
      map.put("icon", icon);
    }

    if(buttons != null && buttons.length > 0) {
      java.util.List values = new java.util.ArrayList();
      for(int i = 0; i < buttons.length; i++) {
        values.add(buttons[i]);
      }

      map.put("buttons", values);
    }

    return map;
  }

  @SuppressWarnings("RedundantIfStatement")
  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }

    // isInstance returns false for null and true for an OverlayScreen or any subclass, so the cast
    // below cannot fail.
    if (!getClass().isInstance(obj)) {
      return false;
    }

    OverlayScreen that = (OverlayScreen)obj;
    // Together with the next check this treats two nulls as equal; when this side is non-null, its
    // equals decides the result, including when that side is null.
    if (this._type == null && that._type != null) {
      return false;
    }

    if(this._type != null && !this._type.equals(that._type)) {
      return false;
    }

    if (this.menu == null && that.menu != null) {
      return false;
    }

    if(this.menu != null && !this.menu.equals(that.menu)) {
      return false;
    }

    if (this._id == null && that._id != null) {
      return false;
    }

    if(this._id != null && !this._id.equals(that._id)) {
      return false;
    }

    // Primitive booleans are compared by value, with no null case.
    if(this.reset != that.reset) {
      return false;
    }

    if(this.canEdit != that.canEdit) {
      return false;
    }

    if (this.editRef == null && that.editRef != null) {
      return false;
    }

    if(this.editRef != null && !this.editRef.equals(that.editRef)) {
      return false;
    }

    if (this.title == null && that.title != null) {
      return false;
    }

    if(this.title != null && !this.title.equals(that.title)) {
      return false;
    }

    if (this.desc == null && that.desc != null) {
      return false;
    }

    if(this.desc != null && !this.desc.equals(that.desc)) {
      return false;
    }

    IAbstractAction[] actions1 = this.actions;
    IAbstractAction[] actions2 = that.actions;
    // Exactly one side null means unequal; when both are null the element loop below is skipped.
    if(actions1 == null && actions2 != null || actions1 != null && actions2 == null) {
      return false;
    }

    if(actions1 != null && actions2 != null) {
      // Arrays of different length differ even if one is a prefix of the other, for example 2
      // actions against 3.
      if (actions1.length != actions2.length) {
        return false;
      }

      // Elements are compared pairwise by index, so order matters: [a, b] is not equal to [b, a].
      for (int i = 0; i < actions1.length; i++) {
        if (actions1[i] instanceof IModel) {
          if (!((IModel)actions1[i]).equals(actions2[i])) {
            return false;
          }

        } else if (!actions1[i].equals(actions2[i])) {
          return false;
        }

      }

    }

    if (this.navigation == null && that.navigation != null) {
      return false;
    }

    if(this.navigation != null && !this.navigation.equals(that.navigation)) {
      return false;
    }

    if (this.config == null && that.config != null) {
      return false;
    }

    if(this.config != null && !this.config.equals(that.config)) {
      return false;
    }

    IAbstractRow[] items1 = this.items;
    IAbstractRow[] items2 = that.items;
    if(items1 == null && items2 != null || items1 != null && items2 == null) {
      return false;
    }

    if(items1 != null && items2 != null) {
      if (items1.length != items2.length) {
        return false;
      }

      for (int i = 0; i < items1.length; i++) {
        if (items1[i] instanceof IModel) {
          if (!((IModel)items1[i]).equals(items2[i])) {
            return false;
          }

        } else if (!items1[i].equals(items2[i])) {
          return false;
        }

      }

    }

    IAbstractInput[] inputs1 = this.inputs;
    IAbstractInput[] inputs2 = that.inputs;
    if(inputs1 == null && inputs2 != null || inputs1 != null && inputs2 == null) {
      return false;
    }

    if(inputs1 != null && inputs2 != null) {
      if (inputs1.length != inputs2.length) {
        return false;
      }

      for (int i = 0; i < inputs1.length; i++) {
        if (inputs1[i] instanceof IModel) {
          if (!((IModel)inputs1[i]).equals(inputs2[i])) {
            return false;
          }

        } else if (!inputs1[i].equals(inputs2[i])) {
          return false;
        }

      }

    }

    if (this.icon == null && that.icon != null) {
      return false;
    }

    if(this.icon != null && !this.icon.equals(that.icon)) {
      return false;
    }

    // Buttons follow the same null, length and per-index rules as the other arrays.
    IButton[] buttons1 = this.buttons;
    IButton[] buttons2 = that.buttons;
    if(buttons1 == null && buttons2 != null || buttons1 != null && buttons2 == null) {
      return false;
    }

    if(buttons1 != null && buttons2 != null) {
      if (buttons1.length != buttons2.length) {
        return false;
      }

      for (int i = 0; i < buttons1.length; i++) {
        if (buttons1[i] instanceof IModel) {
          if (!((IModel)buttons1[i]).equals(buttons2[i])) {
            return false;
          }

        } else if (!buttons1[i].equals(buttons2[i])) {
          return false;
        }

      }

    }

    // Reached only when every field matched.
    return true;
  }

}
