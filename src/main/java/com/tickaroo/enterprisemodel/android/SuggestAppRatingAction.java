/*
 * SuggestAppRatingAction is an action model that declares no fields of its own. It carries two
 * inherited arrays of follow-up actions, read from "failure_actions" and "sucess_actions",
 * alongside the inherited bookkeeping fields. updateJsonAttributes turns parsed lists into these
 * arrays, and writeJsonAttributes serializes them through the parser. primitiveAttributesMap
 * exposes them as lists, deepCopy duplicates the arrays, and equals compares them element by
 * element. The key strings, including the spelling "sucess_actions", are shared across these
 * methods and must stay identical for a value to survive a parse and write round trip.
 */
package com.tickaroo.enterprisemodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractAction;
import com.tickaroo.apimodel.android.AbstractAction;
import com.tickaroo.enterprisemodel.ISuggestAppRatingAction;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SuggestAppRatingAction extends AbstractAction implements IParsableModel, ISuggestAppRatingAction {
  public static final long serialVersionUID = 0;
  public static final String TypeName = "Tik::EnterpriseModel::SuggestAppRatingAction";


  /**
   * Sets the type discriminator so a new action serializes with TypeName in _type; a parsed
   * "_type" overwrites it later.
   */
  public SuggestAppRatingAction() {
    this._type = TypeName;
  }

  @Override
  public void updateJsonAttributes(List<ParsedField> attributes, boolean strictMode) throws IOException {
    for (ParsedField field : attributes) {
      // Based on the name we decide what to do
      switch (field.name) {
        case "_type":
          _type = field.stringValue;
          break;
        case "_id":
          _id = field.stringValue;
          break;
        case "_delete":
          _delete = field.booleanValue;
          break;
        case "_sort":
          _sort = field.stringValue;
          break;
        case "_group":
          _group = field.stringValue;
          break;
        case "_col":
          _col = field.intValue;
          break;
        case "failure_actions":
          // The array is sized from the parsed list and filled by toArray, so a list of three
          // actions becomes a new three-element array that replaces any previous one. An empty
          // list gives an empty array, not null.
          failureActions = new IAbstractAction[field.listValue.size()];
          field.listValue.toArray(failureActions);
          break;
        case "sucess_actions":
          sucessActions = new IAbstractAction[field.listValue.size()];
          field.listValue.toArray(sucessActions);
          break;
        default:
          if (strictMode) {
            throw new IOException("Unknown field " + field.name + " on type " + TypeName);
          }
      }
    }
  }

  @Override
  public void writeJsonAttributes(JsonGenerator g, FastJsonParser parser) throws IOException {
    if (_type != null) {
      g.writeStringField("_type", _type);
    }
    if (_id != null) {
      g.writeStringField("_id", _id);
    }
    g.writeBooleanField("_delete", _delete);
    if (_sort != null) {
      g.writeStringField("_sort", _sort);
    }
    if (_group != null) {
      g.writeStringField("_group", _group);
    }
    g.writeNumberField("_col", _col);
    if (failureActions != null) {
      g.writeFieldName("failure_actions");
      // serializeArray writes each element after the field name set just above, so the name must
      // come first.
      parser.serializeArray(g, failureActions);
    }
    if (sucessActions != null) {
      g.writeFieldName("sucess_actions");
      parser.serializeArray(g, sucessActions);
    }
  }

  public <T extends IModel> T deepCopy() {
    // Only the arrays are new; the copy's elements are the same action objects held by this
    // instance.
    SuggestAppRatingAction newRow = new SuggestAppRatingAction();
    newRow.set_type(_type);
    newRow.set_id(_id);
    newRow.set_delete(_delete);
    newRow.set_sort(_sort);
    newRow.set_group(_group);
    newRow.set_col(_col);
    if (failureActions != null) {
      IAbstractAction[] copy = new IAbstractAction[failureActions.length];
      for (int i = 0; i < failureActions.length; i++) {
        copy[i] = failureActions[i];
      }
      newRow.setFailureActions(copy);
    } else {
      // A null array stays null in the copy rather than becoming an empty one.
      newRow.setFailureActions(failureActions);
    }
    if (sucessActions != null) {
      IAbstractAction[] copy = new IAbstractAction[sucessActions.length];
      for (int i = 0; i < sucessActions.length; i++) {
        copy[i] = sucessActions[i];
      }
      newRow.setSucessActions(copy);
    } else {
      newRow.setSucessActions(sucessActions);
    }
    return (T)newRow;
  }

  /**
   * Uses the same keys as writeJsonAttributes, with primitives boxed.
   */
  public Map<String, Object> primitiveAttributesMap() {
    HashMap<String, Object> map = new HashMap<String, Object>();
    if (_type != null) {
      map.put("_type", _type);
    }
    if (_id != null) {
      map.put("_id", _id);
    }
    map.put("_delete", new Boolean(_delete));
    if (_sort != null) {
      map.put("_sort", _sort);
    }
    if (_group != null) {
      map.put("_group", _group);
    }
    map.put("_col", new Integer(_col));
    // Unlike writeJsonAttributes, this method leaves out an empty array, so a zero-length
    // failureActions gives no key at all. Elements are added as the action objects themselves and
    // are not converted to maps.
    if (failureActions != null && failureActions.length > 0) {
      List<Object> mapList = new ArrayList<Object>();
      for (int i = 0 ; i < failureActions.length; i++) {
        mapList.add(failureActions[i]);
      }
      map.put("failure_actions", mapList);
    }
    if (sucessActions != null && sucessActions.length > 0) {
      List<Object> mapList = new ArrayList<Object>();
      for (int i = 0 ; i < sucessActions.length; i++) {
        mapList.add(sucessActions[i]);
      }
      map.put("sucess_actions", mapList);
    }
    return map;
  }

  /**
   * isInstance rejects null and unrelated types, so the cast below succeeds. Scalars must match,
   * with two nulls counting as equal. Each array must be null on both sides, or have the same
   * length and pairwise-equal elements in the same order.
   */
  public boolean equals(Object other) {
    // Are we comparing the same object
    if (this == other) {
      return true;
    }
    // Is other an object of same type
    if (!this.getClass().isInstance(other)) {
      return false;
    }
    // Ok we can be sure that other is not null and of same type
    // thus a cast for member comparison should be ok
    SuggestAppRatingAction o = (SuggestAppRatingAction) other;
    if (_type == null && o._type != null) {
      return false;
    }     if (_type != null && !_type.equals(o._type)) {
      return false;
    }
    if (_id == null && o._id != null) {
      return false;
    }     if (_id != null && !_id.equals(o._id)) {
      return false;
    }
    if (_delete != o._delete) {
      return false;
    }
    if (_sort == null && o._sort != null) {
      return false;
    }     if (_sort != null && !_sort.equals(o._sort)) {
      return false;
    }
    if (_group == null && o._group != null) {
      return false;
    }     if (_group != null && !_group.equals(o._group)) {
      return false;
    }
    if (_col != o._col) {
      return false;
    }
    // If exactly one side is null the actions are unequal; if both are null, the check passes on
    // to the next field.
    if ((failureActions == null && o.failureActions != null) || (failureActions != null && o.failureActions == null)) {
      return false;
    }     if (failureActions != null && o.failureActions != null) {
      // Elements are matched by index, so arrays [a, b] and [b, a] count as different.
      if ( failureActions.length !=  o.failureActions.length) {
        return false;
      }
      for (int i = 0; i < failureActions.length; i++) {
        IAbstractAction a = failureActions[i];
        IAbstractAction b = o.failureActions[i];
        if (a instanceof IModel) {
          if (!((IModel) a).equals(b)) {
            return false;
          }
        }
        if (!a.equals(b)) {
          return false;
        }
      }
    }
    if ((sucessActions == null && o.sucessActions != null) || (sucessActions != null && o.sucessActions == null)) {
      return false;
    }     if (sucessActions != null && o.sucessActions != null) {
      if ( sucessActions.length !=  o.sucessActions.length) {
        return false;
      }
      for (int i = 0; i < sucessActions.length; i++) {
        IAbstractAction a = sucessActions[i];
        IAbstractAction b = o.sucessActions[i];
        if (a instanceof IModel) {
          if (!((IModel) a).equals(b)) {
            return false;
          }
        }
        if (!a.equals(b)) {
          return false;
        }
      }
    }
    return true;
  }

}
