/*
 * Holds a subscribe-to-notifications action with a title, an icon, a list of notification channels
 * and an exclusive flag, together with the inherited identity, sort, grouping and success and
 * failure action fields. It moves these fields between parsed JSON fields, a Jackson generator, a
 * flat attribute map and copies of the action. updateJsonAttributes fills the fields from a list
 * the parser has already built, and writeJsonAttributes writes them back under the same JSON keys,
 * so a parse followed by a write keeps each set field. deepCopy and primitiveAttributesMap build
 * new arrays or lists but reuse the element objects, and equals compares every field, including
 * arrays element by element in order.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractAction;
import com.tickaroo.apimodel.IBarAction;
import com.tickaroo.apimodel.INotificationChannel;
import com.tickaroo.apimodel.ISubscribeToNotificationsAction;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SubscribeToNotificationsAction extends UserAction implements IParsableModel, ISubscribeToNotificationsAction, IBarAction {
  public static final long serialVersionUID = 0L;

  /**
   * Presetting _type to TypeName makes a freshly built action write its type name as "_type"; a
   * parsed "_type" field later replaces it.
   */
  public SubscribeToNotificationsAction() {
    _type = TypeName;
  }
  public static final String TypeName = "Tik::ApiModel::SubscribeToNotificationsAction";


  protected String title;
  public String getTitle() { return title; }
  public void setTitle(String value) { title = value; }

  protected String icon;
  public String getIcon() { return icon; }
  public void setIcon(String value) { icon = value; }

  /**
   * The setter stores, and the getter returns, the caller's array itself, so changing its elements
   * afterwards also changes this action's channels.
   */
  protected INotificationChannel[] channels;
  public INotificationChannel[] getChannels() { return channels; }
  public void setChannels(INotificationChannel[] values) { channels = values; }

  /**
   * This is a primitive, so it stays false when no "exclusive" field is parsed, and it is always
   * written to JSON and always put in the attribute map.
   */
  protected boolean exclusive;
  public boolean getExclusive() { return exclusive; }
  public void setExclusive(boolean value) { exclusive = value; }

  /**
   * Each parsed field is applied in list order, so when a name appears twice the later value wins,
   * and fields absent from the list keep their current values. With strict false an unknown name
   * is skipped; with strict true it ends the loop with an IOException, after any earlier fields
   * have already been set.
   */
  public void updateJsonAttributes (List<ParsedField> fieldList, boolean strict) throws IOException {
    for (ParsedField field : fieldList) {
      switch (field.name) {
        case "_type" : _type = field.stringValue; break;
        case "_id" : _id = field.stringValue; break;
        case "_delete" : _delete = field.booleanValue; break;
        case "_sort" : _sort = field.stringValue; break;
        case "_group" : _group = field.stringValue; break;
        case "_col" : _col = field.intValue; break;
        case "failure_actions" : {
          // The array is sized to the list, so toArray fills it in place; an element that is not
          // an IAbstractAction makes toArray throw ArrayStoreException.
          failureActions = new IAbstractAction[field.listValue.size()];
          field.listValue.toArray(failureActions);
          break;
        }
        // This key must stay identical to the one written in writeJsonAttributes, or success
        // actions that were written would not be read back.
        case "sucess_actions" : {
          sucessActions = new IAbstractAction[field.listValue.size()];
          field.listValue.toArray(sucessActions);
          break;
        }
        case "title" : title = field.stringValue; break;
        case "icon" : icon = field.stringValue; break;
        case "channels" : {
          channels = new INotificationChannel[field.listValue.size()];
          field.listValue.toArray(channels);
          break;
        }
        case "exclusive" : exclusive = field.booleanValue; break;
        default : if (strict) throw new IOException("Unknown field " + field.name + " on type " + TypeName);
      }
    }
  }

  /**
   * Null strings and null arrays are left out, while _delete, _col and exclusive are always
   * written because primitives have no absent state. An empty array is still written, so a
   * zero-length channels array appears as "channels": []. Only fields are written here, so the
   * enclosing JSON object must already be open on jg.
   */
  public void writeJsonAttributes(JsonGenerator jg, FastJsonParser jsonParser) throws IOException {
    if (_type != null) jg.writeStringField("_type", _type);
    if (_id!= null) jg.writeStringField("_id", _id);
    jg.writeBooleanField("_delete", _delete);
    if (_sort!= null) jg.writeStringField("_sort", _sort);
    if (_group!= null) jg.writeStringField("_group", _group);
    jg.writeNumberField("_col", _col);

    if (failureActions != null) {
      jg.writeFieldName("failure_actions");
      jsonParser.serializeArray(jg, failureActions);
    }

    if (sucessActions != null) {
      jg.writeFieldName("sucess_actions");
      jsonParser.serializeArray(jg, sucessActions);
    }

    if (title != null ) jg.writeStringField("title",title);
    if (icon != null ) jg.writeStringField("icon",icon);
    if (channels != null) {
      jg.writeFieldName("channels");
      jsonParser.serializeArray(jg, channels);
    }

    jg.writeBooleanField("exclusive",exclusive);
  }


  /**
   * Strings and primitives go into the new instance directly. Each non-null array is copied into
   * a new array holding the same element references.
   */
  @SuppressWarnings("unchecked")
  public < T extends IModel > T  deepCopy() {
    // Because each array is rebuilt, replacing an element in the copy leaves this action's array
    // unchanged, while the element objects themselves stay shared.
    SubscribeToNotificationsAction copy = new SubscribeToNotificationsAction();
    copy.set_type(this._type);
    copy.set_id(this._id);
    copy.set_delete(this._delete);
    copy.set_sort(this._sort);
    copy.set_group(this._group);
    copy.set_col(this._col);
    IAbstractAction[] failureActionsCopy;
    if (failureActions != null) {
      failureActionsCopy = new IAbstractAction[failureActions.length];
      for (int i = 0; i < failureActions.length; i++) {
        failureActionsCopy[i] = failureActions[i];
      }
      copy.setFailureActions(failureActionsCopy);
    } else {
      // A null array stays null in the copy rather than becoming an empty array.
      copy.setFailureActions(this.failureActions);
    }
    IAbstractAction[] sucessActionsCopy;
    if (sucessActions != null) {
      sucessActionsCopy = new IAbstractAction[sucessActions.length];
      for (int i = 0; i < sucessActions.length; i++) {
        sucessActionsCopy[i] = sucessActions[i];
      }
      copy.setSucessActions(sucessActionsCopy);
    } else {
      copy.setSucessActions(this.sucessActions);
    }
    copy.setTitle(this.title);
    copy.setIcon(this.icon);
    INotificationChannel[] channelsCopy;
    if (channels != null) {
      channelsCopy = new INotificationChannel[channels.length];
      for (int i = 0; i < channels.length; i++) {
        channelsCopy[i] = channels[i];
      }
      copy.setChannels(channelsCopy);
    } else {
      copy.setChannels(this.channels);
    }
    copy.setExclusive(this.exclusive);
    return (T)copy;
  }

  /**
   * Builds a flat map of the values that are present: null strings and null or zero-length arrays
   * get no key, so a zero-length channels array is written to JSON by writeJsonAttributes but does
   * not appear here. Arrays become ArrayLists of the same element objects, not of their attribute
   * maps, and _delete, _col and exclusive are boxed and always present.
   */
  public Map<String, Object> primitiveAttributesMap() {
    HashMap<String, Object> result = new HashMap<>();

    if (_type != null) result.put("_type",this._type);
    if (_id != null) result.put("_id",this._id);
    result.put("_delete", new Boolean(this._delete));
    if (_sort != null) result.put("_sort",this._sort);
    if (_group != null) result.put("_group",this._group);
    result.put("_col", new Integer(this._col));

    if (failureActions != null  && failureActions.length > 0) {
      ArrayList<IAbstractAction> failureActionsList = new ArrayList<>();
      for (int i = 0; i < failureActions.length; i++) {
        failureActionsList.add(failureActions[i]);
      }
      result.put("failure_actions", failureActionsList);
    }

    if (sucessActions != null  && sucessActions.length > 0) {
      ArrayList<IAbstractAction> sucessActionsList = new ArrayList<>();
      for (int i = 0; i < sucessActions.length; i++) {
        sucessActionsList.add(sucessActions[i]);
      }
      result.put("sucess_actions", sucessActionsList);
    }
    if (title != null) result.put("title", this.title);
    if (icon != null) result.put("icon", this.icon);
    if (channels != null  && channels.length > 0) {
      ArrayList<INotificationChannel> channelsList = new ArrayList<>();
      for (int i = 0; i < channels.length; i++) {
        channelsList.add(channels[i]);
      }
      result.put("channels", channelsList);
    }
    result.put("exclusive", new Boolean(this.exclusive));
    return result;
  }
  /**
   * Two actions are equal when other is an instance of this object's class and every field
   * matches. A null string or array matches only null, and arrays must have the same length and
   * equal elements at each index. A null other fails the isInstance check, so the result is false.
   */
  public boolean equals(Object other) {
    if (this == other)
      return true;

    if (!this.getClass().isInstance(other))
      return false;
    SubscribeToNotificationsAction that = (SubscribeToNotificationsAction) other;
    String _typeThis = this._type;
    String _typeThat = that._type;
    if (_typeThis == null && _typeThat != null) return false;
    if (_typeThis != null && !_typeThis.equals(_typeThat)) return false;
    String _idThis = this._id;
    String _idThat = that._id;
    if (_idThis == null && _idThat != null) return false;
    if (_idThis != null && !_idThis.equals(_idThat)) return false;
    boolean _deleteThis = this._delete;
    boolean _deleteThat = that._delete;
    if (_deleteThis != _deleteThat) return false;
    String _sortThis = this._sort;
    String _sortThat = that._sort;
    if (_sortThis == null && _sortThat != null) return false;
    if (_sortThis != null && !_sortThis.equals(_sortThat)) return false;
    String _groupThis = this._group;
    String _groupThat = that._group;
    if (_groupThis == null && _groupThat != null) return false;
    if (_groupThis != null && !_groupThis.equals(_groupThat)) return false;
    int _colThis = this._col;
    int _colThat = that._col;
    if (_colThis != _colThat) return false;
    IAbstractAction[] failureActionsThis = this.failureActions;
    IAbstractAction[] failureActionsThat = that.failureActions;
    // When exactly one side is null the actions are unequal; when both are null they count as
    // equal and the element loop is skipped.
    if ((failureActionsThis == null && failureActionsThat != null) || (failureActionsThis != null && failureActionsThat == null)  ) return false;
    if (failureActionsThis != null && failureActionsThat != null) {
      if (failureActionsThis.length != failureActionsThat.length) return false;
      for (int i = 0; i < failureActionsThis.length; i++) {
        IAbstractAction faaThis = failureActionsThis[i];
        IAbstractAction faaThat = failureActionsThat[i];
        if (faaThis instanceof IModel) {
          if (!((IModel) faaThis).equals(faaThat)) return false;
        }
        else {
          if (!faaThis.equals(faaThat)) return false;
        }
      }
    }
    IAbstractAction[] sucessActionsThis = this.sucessActions;
    IAbstractAction[] sucessActionsThat = that.sucessActions;
    if ((sucessActionsThis == null && sucessActionsThat != null) || (sucessActionsThis != null && sucessActionsThat == null)  ) return false;
    if (sucessActionsThis != null && sucessActionsThat != null) {
      if (sucessActionsThis.length != sucessActionsThat.length) return false;
      for (int i = 0; i < sucessActionsThis.length; i++) {
        IAbstractAction saaThis = sucessActionsThis[i];
        IAbstractAction saaThat = sucessActionsThat[i];
        if (saaThis instanceof IModel) {
          if (!((IModel) saaThis).equals(saaThat)) return false;
        }
        else {
          if (!saaThis.equals(saaThat)) return false;
        }
      }
    }
    String titleThis = this.title;
    String titleThat = that.title;
    if (titleThis == null && titleThat != null) return false;
    if (titleThis != null && !titleThis.equals(titleThat)) return false;
    String iconThis = this.icon;
    String iconThat = that.icon;
    if (iconThis == null && iconThat != null) return false;
    if (iconThis != null && !iconThis.equals(iconThat)) return false;
    INotificationChannel[] channelsThis = this.channels;
    INotificationChannel[] channelsThat = that.channels;
    if ((channelsThis == null && channelsThat != null) || (channelsThis != null && channelsThat == null)  ) return false;
    if (channelsThis != null && channelsThat != null) {
      if (channelsThis.length != channelsThat.length) return false;
      for (int i = 0; i < channelsThis.length; i++) {
        INotificationChannel channelsaThis = channelsThis[i];
        INotificationChannel channelsaThat = channelsThat[i];
        if (channelsaThis instanceof IModel) {
          if (!((IModel) channelsaThis).equals(channelsaThat)) return false;
        }
        else {
          if (!channelsaThis.equals(channelsaThat)) return false;
        }
      }
    }
    boolean exclusiveThis = this.exclusive;
    boolean exclusiveThat = that.exclusive;
    if (exclusiveThis != exclusiveThat) return false;
    return true;
  }
}
