/*
 * Models a share action. On top of the action fields inherited from UserAction, including the
 * sucessActions and failureActions arrays, it carries a title, subtitle, icon, icon background
 * color, selection flag, a nested share-data object and a share-data URL. Parsed name/value pairs
 * enter through updateJsonAttributes, and the same state leaves as JSON through
 * writeJsonAttributes, as a map through primitiveAttributesMap and as a new instance through
 * deepCopy; equals compares all of it. JSON keys are snake_case while the Java fields are
 * camelCase, for example icon_background_color_type for iconBackgroundColorType. Parsing, writing
 * and the map must therefore spell each key the same way.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.ColorType;
import com.tickaroo.apimodel.IAbstractAction;
import com.tickaroo.apimodel.IBarAction;
import com.tickaroo.apimodel.IMenuAction;
import com.tickaroo.apimodel.IShareAction;
import com.tickaroo.apimodel.IShareData;
import com.tickaroo.apimodel.IShareable;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShareAction extends UserAction implements IParsableModel, IShareAction, IMenuAction, IBarAction, IShareable {

  /**
   * Type tag that the constructor stores in _type; it also names this type in the unknown-field
   * error.
   */
  public static final String TypeName = "Tik::ApiModel::ShareAction";

  public static final long serialVersionUID = 0L;

  protected String subtitle;

  protected ColorType iconBackgroundColorType;

  /**
   * Starts false. Because writeJsonAttributes always writes this flag, an action that is never
   * selected still serializes selected as false.
   */
  protected boolean selected = false;

  protected String title;

  protected String icon;

  /**
   * Nested share data. It is written and mapped as a nested object, and deepCopy copies it only
   * when it also implements IModel.
   */
  protected IShareData share;

  protected String shareDataUrl;

  /**
   * Setting _type here means an action built in code serializes with its tag; a parsed _type field
   * later overwrites it.
   */
  public ShareAction() 
  {
    super();
    _type = TypeName;
  }

  /**
   * @return the subtitle
   */
  @Override
  public String getSubtitle() {
    return subtitle;
  }

  /**
   * @param subtitle the subtitle to set
   */
  @Override
  public void setSubtitle(String subtitle) {
    this.subtitle = subtitle;
  }

  /**
   * @return the iconBackgroundColorType
   */
  @Override
  public ColorType getIconBackgroundColorType() {
    return iconBackgroundColorType;
  }

  /**
   * @param iconBackgroundColorType the iconBackgroundColorType to set
   */
  @Override
  public void setIconBackgroundColorType(ColorType iconBackgroundColorType) {
    this.iconBackgroundColorType = iconBackgroundColorType;
  }

  /**
   * @return the selected
   */
  @Override
  public boolean getSelected() {
    return selected;
  }

  /**
   * @param selected the selected to set
   */
  @Override
  public void setSelected(boolean selected) {
    this.selected = selected;
  }

  /**
   * @return the title
   */
  @Override
  public String getTitle() {
    return title;
  }

  /**
   * @param title the title to set
   */
  @Override
  public void setTitle(String title) {
    this.title = title;
  }

  /**
   * @return the icon
   */
  @Override
  public String getIcon() {
    return icon;
  }

  /**
   * @param icon the icon to set
   */
  @Override
  public void setIcon(String icon) {
    this.icon = icon;
  }

  /**
   * @return the share
   */
  @Override
  public IShareData getShare() {
    return share;
  }

  /**
   * @param share the share to set
   */
  @Override
  public void setShare(IShareData share) {
    this.share = share;
  }

  /**
   * @return the shareDataUrl
   */
  @Override
  public String getShareDataUrl() {
    return shareDataUrl;
  }

  /**
   * @param shareDataUrl the shareDataUrl to set
   */
  @Override
  public void setShareDataUrl(String shareDataUrl) {
    this.shareDataUrl = shareDataUrl;
  }


  /**
   * Each parsed field is applied by its JSON name; fields missing from the list keep their current
   * values, and if a name appears twice the later one wins. An unknown name is skipped when
   * forbidUnknownFields is false. When it is true the method throws an IOException, and fields
   * earlier in the list are already applied by then. For example, a list holding title and
   * share_data_url changes only those two fields.
   */
  @Override
  public void updateJsonAttributes(List<ParsedField> fields, boolean forbidUnknownFields) throws IOException {
      for (ParsedField field : fields) {
          switch(field.name) {
          case "subtitle":
              this.subtitle = field.stringValue;
              break;
          case "_group":
              this._group = field.stringValue;
              break;
          case "sucess_actions":
              // The parsed list replaces the inherited array whole rather than adding to it. Its
              // elements must implement IAbstractAction or toArray throws ArrayStoreException, and
              // an empty list yields an empty array, not null.
              this.sucessActions = new IAbstractAction[field.listValue.size()];
              field.listValue.toArray(this.sucessActions);
              break;
          case "_id":
              this._id = field.stringValue;
              break;
          case "_col":
              this._col = field.intValue;
              break;
          case "icon":
              this.icon = field.stringValue;
              break;
          case "_sort":
              this._sort = field.stringValue;
              break;
          case "_type":
              this._type = field.stringValue;
              break;
          case "share":
              // The parser must already have built an object implementing IShareData for this
              // field, or the cast throws ClassCastException.
              this.share = (IShareData)field.objectValue;
              break;
          case "title":
              this.title = field.stringValue;
              break;
          case "failure_actions":
              // Handled the same way as sucess_actions: the array is sized from the list and
              // replaced as a whole.
              this.failureActions = new IAbstractAction[field.listValue.size()];
              field.listValue.toArray(this.failureActions);
              break;
          case "selected":
              this.selected = field.booleanValue;
              break;
          case "_delete":
              this._delete = field.booleanValue;
              break;
          case "icon_background_color_type":
              // The JSON carries the color as a string, which ColorType.fromInternalValue turns
              // into the enum. writeJsonAttributes and primitiveAttributesMap convert back with
              // getInternalValue, so both directions go through ColorType.
              this.iconBackgroundColorType = ColorType.fromInternalValue(field.stringValue);
              break;
          case "share_data_url":
              this.shareDataUrl = field.stringValue;
              break;
          default: if(forbidUnknownFields) { throw new IOException("Unknown field " + field.name + " on type " + TypeName); } break;
          }
      }
  }
  /**
   * Only name/value pairs are written, so the caller must already have opened a JSON object on
   * jgen. The inherited base fields come first, then the action arrays, then this class's own
   * fields. _delete, _col and selected are always written, while null strings, null arrays, a null
   * color and null share are left out rather than written as JSON null.
   */
  @Override
  public void writeJsonAttributes(JsonGenerator jgen, FastJsonParser fastJsonParser) throws IOException {
      if(this._type != null) {jgen.writeStringField("_type", this._type);}

      if(this._id != null) {jgen.writeStringField("_id", this._id);}

      jgen.writeBooleanField("_delete", this._delete);
            

      if(this._sort != null) {jgen.writeStringField("_sort", this._sort);}

      if(this._group != null) {jgen.writeStringField("_group", this._group);}

      jgen.writeNumberField("_col", this._col);
          

      // A non-null empty action array is still written as an empty JSON array, whereas
      // primitiveAttributesMap omits it.
      if(this.failureActions != null) {
          jgen.writeFieldName("failure_actions");
          fastJsonParser.serializeArray(jgen, this.failureActions);
      }

      if(this.sucessActions != null) {
          jgen.writeFieldName("sucess_actions");
          fastJsonParser.serializeArray(jgen, this.sucessActions);
      }

      if(this.subtitle != null) {jgen.writeStringField("subtitle", this.subtitle);}

      // The enum is written through getInternalValue, the same string form that
      // updateJsonAttributes reads back through fromInternalValue.
      if(this.iconBackgroundColorType != null) {jgen.writeStringField("icon_background_color_type", this.iconBackgroundColorType.getInternalValue());}

      jgen.writeBooleanField("selected", this.selected);
            

      if(this.title != null) {jgen.writeStringField("title", this.title);}

      if(this.icon != null) {jgen.writeStringField("icon", this.icon);}

      // The share data is handed to fastJsonParser so that it is written as a nested JSON object
      // under the share key.
      if(this.share != null) {
          jgen.writeFieldName("share");
          fastJsonParser.serializeObject(jgen, this.share);
      }

      if(this.shareDataUrl != null) {jgen.writeStringField("share_data_url", this.shareDataUrl);}

  }

  /**
   * The result is cast without a check to whatever T the caller expects, so asking for an
   * unrelated type fails only where the result is used.
   */
  @Override
  public <T extends IModel> T deepCopy() {
    ShareAction newModel = new ShareAction();

    // this is safe because we use string, so we do not need to deep copy it
    newModel.set_type(this._type);

    // this is safe because we use string, so we do not need to deep copy it
    newModel.set_id(this._id);

    // this is safe because we use primitive values
    newModel.set_delete(this._delete);

    // this is safe because we use string, so we do not need to deep copy it
    newModel.set_sort(this._sort);

    // this is safe because we use string, so we do not need to deep copy it
    newModel.set_group(this._group);

    // this is safe because we use primitive values
    newModel.set_col(this._col);

    // A new array is built, but each slot holds the same action object as the original. Reordering
    // or replacing slots in the copy leaves the original array alone, while changes made inside an
    // action are seen through both. A null array stays null in the copy.
    if(this.failureActions != null) {
        IAbstractAction[] failure_actionsDeepCopy = new IAbstractAction[this.failureActions.length];
        for(int i = 0; i < this.failureActions.length; i++) {
            failure_actionsDeepCopy[i] = this.failureActions[i];
        }
        newModel.setFailureActions(failure_actionsDeepCopy);
    }

    if(this.sucessActions != null) {
        IAbstractAction[] sucess_actionsDeepCopy = new IAbstractAction[this.sucessActions.length];
        for(int i = 0; i < this.sucessActions.length; i++) {
            sucess_actionsDeepCopy[i] = this.sucessActions[i];
        }
        newModel.setSucessActions(sucess_actionsDeepCopy);
    }

    // this is safe because we use string, so we do not need to deep copy it
    newModel.setSubtitle(this.subtitle);

    // this is safe because we use an enum value
    newModel.setIconBackgroundColorType(this.iconBackgroundColorType);

    // this is safe because we use primitive values
    newModel.setSelected(this.selected);

    // this is safe because we use string, so we do not need to deep copy it
    newModel.setTitle(this.title);

    // this is safe because we use string, so we do not need to deep copy it
    newModel.setIcon(this.icon);

    IModel shareDeepCopy;

    // The share data is copied only when it also implements IModel; any other share object leaves
    // the copy's share unset.
    if(this.share != null) {
        if(this.share instanceof IModel) {
            shareDeepCopy = ((IModel)this.share).deepCopy();
            newModel.setShare((IShareData) shareDeepCopy);
        }
    }

    // this is safe because we use string, so we do not need to deep copy it
    newModel.setShareDataUrl(this.shareDataUrl);

    return (T) newModel;
  }
  /**
   * Keys are the JSON names. Booleans and _col are boxed, the color becomes its internal string,
   * the share data is nested as its own map, and null fields are omitted.
   */
  @Override
  public Map<String, Object> primitiveAttributesMap() {
      HashMap<String, Object> map = new HashMap<String, Object>();
      if(this._type != null) {map.put("_type", this._type);}
      if(this._id != null) {map.put("_id", this._id);}
      map.put("_delete", new Boolean(this._delete));
      if(this._sort != null) {map.put("_sort", this._sort);}
      if(this._group != null) {map.put("_group", this._group);}
      map.put("_col", new Integer(this._col));
      // The action arrays go into the map as lists of the action objects themselves, not as nested
      // maps as share does. A zero-length array is omitted just like null, so an empty and an
      // absent failure list give the same map.
      if(this.failureActions != null && this.failureActions.length > 0) {
          ArrayList<IAbstractAction> failure_actionsValues = new ArrayList<IAbstractAction>();
          for(int failure_actionsIterator = 0; failure_actionsIterator < this.failureActions.length; failure_actionsIterator++) {
              failure_actionsValues.add(this.failureActions[failure_actionsIterator]);
          }
          map.put("failure_actions", failure_actionsValues);
      }
      if(this.sucessActions != null && this.sucessActions.length > 0) {
          ArrayList<IAbstractAction> sucess_actionsValues = new ArrayList<IAbstractAction>();
          for(int sucess_actionsIterator = 0; sucess_actionsIterator < this.sucessActions.length; sucess_actionsIterator++) {
              sucess_actionsValues.add(this.sucessActions[sucess_actionsIterator]);
          }
          map.put("sucess_actions", sucess_actionsValues);
      }
      if(this.subtitle != null) {map.put("subtitle", this.subtitle);}
      if(this.iconBackgroundColorType != null) {
        map.put("icon_background_color_type", this.iconBackgroundColorType.getInternalValue());
      }
      map.put("selected", new Boolean(this.selected));
      if(this.title != null) {map.put("title", this.title);}
      if(this.icon != null) {map.put("icon", this.icon);}
      if(this.share != null) {
        map.put("share", this.share.primitiveAttributesMap());
      }
      if(this.shareDataUrl != null) {map.put("share_data_url", this.shareDataUrl);}
      return map;
  }
  @Override
  public boolean equals(Object obj) {
      // Use object identity
      if (this == obj) return true;
      // isInstance accepts instances of this class or of a subclass before the cast below.
      if (! getClass().isInstance(obj)) return false;
      ShareAction comparable = (ShareAction) obj;
      // Compare each field in Entity with the comparison object
      if (this._type == null && comparable._type != null)
          return false;
      if (this._type != null && !this._type.equals(comparable._type))
          return false;
      if (this._id == null && comparable._id != null)
          return false;
      if (this._id != null && !this._id.equals(comparable._id))
          return false;
      if (this._delete != comparable._delete)
          return false;
      if (this._sort == null && comparable._sort != null)
          return false;
      if (this._sort != null && !this._sort.equals(comparable._sort))
          return false;
      if (this._group == null && comparable._group != null)
          return false;
      if (this._group != null && !this._group.equals(comparable._group))
          return false;
      if (this._col != comparable._col)
          return false;
      // Two null arrays match, but a null and a non-null array do not. Two non-null arrays must
      // have equal lengths and pairwise equal elements; for example, failure arrays of lengths 1
      // and 2 fail at the length check before any element is compared.
      if ((this.failureActions == null && comparable.failureActions != null) ||
          (this.failureActions != null && comparable.failureActions == null))
          return false;
      if (this.failureActions != null && comparable.failureActions != null) {
          if (this.failureActions.length != comparable.failureActions.length) return false;
          for (int i = 0; i < this.failureActions.length; i++) {
              if(this.failureActions[i] instanceof IModel) {
                  if (!((IModel)this.failureActions[i]).equals(comparable.failureActions[i])) return false;
              } else {
                  if (!this.failureActions[i].equals(comparable.failureActions[i])) return false;
              }
          }
      }
      // The success actions are compared by the same null, length and element-by-element rules as
      // the failure actions above.
      if ((this.sucessActions == null && comparable.sucessActions != null) ||
          (this.sucessActions != null && comparable.sucessActions == null))
          return false;
      if (this.sucessActions != null && comparable.sucessActions != null) {
          if (this.sucessActions.length != comparable.sucessActions.length) return false;
          for (int i = 0; i < this.sucessActions.length; i++) {
              if(this.sucessActions[i] instanceof IModel) {
                  if (!((IModel)this.sucessActions[i]).equals(comparable.sucessActions[i])) return false;
              } else {
                  if (!this.sucessActions[i].equals(comparable.sucessActions[i])) return false;
              }
          }
      }
      if (this.subtitle == null && comparable.subtitle != null)
          return false;
      if (this.subtitle != null && !this.subtitle.equals(comparable.subtitle))
          return false;
      // Enum constants are singletons, so a reference comparison decides equality here, and two
      // null colors match.
      if (this.iconBackgroundColorType != comparable.iconBackgroundColorType)
          return false;
      if (this.selected != comparable.selected)
          return false;
      if (this.title == null && comparable.title != null)
          return false;
      if (this.title != null && !this.title.equals(comparable.title))
          return false;
      if (this.icon == null && comparable.icon != null)
          return false;
      if (this.icon != null && !this.icon.equals(comparable.icon))
          return false;
      // The share data is compared through its own equals, so two actions match only if their
      // nested share objects report equal.
      if (this.share == null && comparable.share != null)
          return false;
      if (this.share != null && !this.share.equals(comparable.share))
          return false;
      if (this.shareDataUrl == null && comparable.shareDataUrl != null)
          return false;
      if (this.shareDataUrl != null && !this.shareDataUrl.equals(comparable.shareDataUrl))
          return false;
      return true;
  } 
}
