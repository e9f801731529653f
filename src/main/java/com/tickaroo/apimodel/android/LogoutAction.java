/*
 * Holds a logout menu action's fields and moves them between parsed JSON fields, a JSON generator,
 * a plain map and copies. updateJsonAttributes fills the object from a list of parsed name/value
 * pairs, and writeJsonAttributes emits the same keys back. primitiveAttributesMap builds a map
 * with those keys, and deepCopy and equals cover the same set of fields. The inherited underscore
 * fields and the two action arrays from the superclass are handled alongside the title, subtitle,
 * icon, icon color type and selected flag.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.ColorType;
import com.tickaroo.apimodel.IAbstractAction;
import com.tickaroo.apimodel.ILogoutAction;
import com.tickaroo.apimodel.IMenuAction;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Simple DTO Class to store a logical representation of a model.
 */
public class LogoutAction extends AbstractAction implements IParsableModel,ILogoutAction,IMenuAction {

  // Version number used for serializing
  public static final long serialVersionUID = 0;

  // The fully qualified name of the java object as specified in the schema
  public static final String TypeName = "Tik::ApiModel::LogoutAction";

  // The value of the type attribute needs to point to the Type Name for
  // json parsing
  {
    // Runs on every construction, so new instances, including the one deepCopy starts from, begin
    // with this type name; an incoming _type field or set_type can replace it later.
    _type = TypeName;
  }

  // Attribute: selected --------------------------------------------------------------
  protected boolean selected = false;
  
  // External attributes
  
  /**
   * Attribute: title
   */
  protected String title;

  /**
   * Attribute: subtitle
   */
  protected String subtitle;

  /**
   * Attribute: icon
   */
  protected String icon;

  /**
   * Attribute: icon_background_color_type
   */
  protected ColorType iconBackgroundColorType;
  
  // Attribute Getter and Setter
  

  /**
   * Attribute: title
   */					
  public String getTitle() {
    return this.title;
  }

  /**
   * Attribute: title
   */					
  public void setTitle(String value) {
    this.title = value;
  }

  /**
   * Attribute: subtitle
   */					
  public String getSubtitle() {
    return this.subtitle;
  }

  /**
   * Attribute: subtitle
   */					
  public void setSubtitle(String value) {
    this.subtitle = value;
  }

  /**
   * Attribute: icon
   */					
  public String getIcon() {
    return this.icon;
  }

  /**
   * Attribute: icon
   */					
  public void setIcon(String value) {
    this.icon = value;
  }

  /**
   * Attribute: icon_background_color_type
   */					
  public ColorType getIconBackgroundColorType() {
    return this.iconBackgroundColorType;
  }

  /**
   * Attribute: icon_background_color_type
   */					
  public void setIconBackgroundColorType(ColorType value) {
    this.iconBackgroundColorType = value;
  }

  // Attribute Getter and Setter --------------------------------------------------------------


  public boolean getSelected() {
    return this.selected;
  }
  public void setSelected(boolean selected) {
    this.selected = selected;
  }

  
  // Updating all attributtes from json dto
  public void updateJsonAttributes(List<ParsedField> fields, boolean strictTypeChecking) throws IOException {
    // Applies fields in list order, so when a name occurs twice the later value wins; attributes
    // whose names are absent from the list keep their current values.
    for(ParsedField field:fields) {
      switch (field.name) {
            case "_delete":
        _delete = field.booleanValue;
        break;
            case "_sort":
        _sort = field.stringValue;
        break;
            case "_id":
        _id = field.stringValue;
        break;
            case "_group":
        _group = field.stringValue;
        break;
            case "_col":
        _col = field.intValue;
        break;
           case "title":
        title=field.stringValue;break;
          case "subtitle":
        subtitle=field.stringValue;break;
          case "icon":
        icon=field.stringValue;break;
          case "icon_background_color_type":
        // Stores whatever ColorType.fromInternalValue maps the incoming string to;
        // writeJsonAttributes and primitiveAttributesMap turn it back into a string with
        // getInternalValue.
        iconBackgroundColorType=ColorType.fromInternalValue(field.stringValue);
        break;
      case "failure_actions":
        // Sizes a new array to the list and copies the list into it, so a list of two actions
        // yields an array of length 2; List.toArray throws ArrayStoreException if an element is
        // not an IAbstractAction.
        failureActions = new IAbstractAction[field.listValue.size()];
        field.listValue.toArray(failureActions);
        
        break;
      // The key is spelled "sucess_actions" here and in every other method of this class, so
      // incoming JSON must use that spelling to reach sucessActions.
      case "sucess_actions":
        sucessActions = new IAbstractAction[field.listValue.size()];
        field.listValue.toArray(sucessActions);
        
        break;
      case "_type":
        _type = field.stringValue;
        break;
    
      case "selected":
        selected = field.booleanValue;
        break;
              // Unknown names are skipped silently unless strictTypeChecking is set; then the
              // first one aborts with an IOException, and fields applied before it stay changed.
              default: 
        if(strictTypeChecking) 
          throw new IOException("Unknown field " + field.name + " on type " + TypeName);
      }
    }
  }

  
  /**
   * Writes only name/value pairs, with no start or end object; null strings, a null color type and
   * null arrays are left out, while _delete, _col and selected are always written, so false or 0
   * still appears in the output.
   */
  public void writeJsonAttributes(JsonGenerator generator,FastJsonParser fastJsonParser) throws IOException {
    if(_type != null) { generator.writeStringField("_type",_type); }
    if(_id != null) { generator.writeStringField("_id",_id); }
    generator.writeBooleanField("_delete",_delete);
    if(_sort != null) { generator.writeStringField("_sort",_sort); }
    if(_group != null) { generator.writeStringField("_group", _group); }
    generator.writeNumberField("_col",_col);
    // A non-null but empty array is still written under its key and handed to
    // fastJsonParser.serializeArray.
    if(this.failureActions!=null) { 
    generator.writeFieldName("failure_actions");
    fastJsonParser.serializeArray(generator,this.failureActions);}
    
    if(this.sucessActions!=null) { 
    generator.writeFieldName("sucess_actions");
    fastJsonParser.serializeArray(generator,this.sucessActions);}
    
    if(title!=null){ generator.writeStringField("title",title);}
    
    if(subtitle!=null){ generator.writeStringField("subtitle",subtitle);}
    
    if(icon!=null){ generator.writeStringField("icon",icon);}
    
    if(iconBackgroundColorType!=null){ generator.writeStringField("icon_background_color_type",iconBackgroundColorType.getInternalValue());}
    
    generator.writeBooleanField("selected", selected);

  }

  // Simple deep copy
  @SuppressWarnings("unchecked")
  public <T extends IModel> T deepCopy() {
    // Starts from a fresh instance whose initializer already set _type, then overwrites every
    // field with this object's values.
    LogoutAction tmp = new LogoutAction();

    tmp.set_type(this._type);
    tmp.set_id(this._id);
    tmp.set_delete(this._delete);
    tmp.set_sort(this._sort);
    tmp.set_group(this._group);
    tmp.set_col(this._col);
     // Builds a new array for each action list but copies element references, so both objects
     // share the same action instances; replacing a slot in one array does not affect the other.
     if( this.failureActions != null )  {
    IAbstractAction[] arr = new IAbstractAction[this.failureActions.length];
    for(int i=0;i<this.failureActions.length;i++)  {
      arr[i] = this.failureActions[i];
    }
    tmp.setFailureActions(arr);
  }
    if( this.sucessActions != null )  {
    IAbstractAction[] arr = new IAbstractAction[this.sucessActions.length];
    for(int i=0;i<this.sucessActions.length;i++)  {
      arr[i] = this.sucessActions[i];
    }
    tmp.setSucessActions(arr);
  }

    tmp.setTitle(this.title);
    tmp.setSubtitle(this.subtitle);
    tmp.setIcon(this.icon);
    tmp.setIconBackgroundColorType(this.iconBackgroundColorType);
    tmp.setSelected(this.selected);
    return (T)tmp;
  }

   /**
    * Returns a new HashMap of this object's values; null fields are skipped, booleans and _col are
    * boxed, and the color type is stored as its internal string rather than as a ColorType.
    */
   public Map<String,Object> primitiveAttributesMap() {
    Map<String,Object> dto = new HashMap<>();

    if(_type != null) { dto.put("_type",_type); }
    if(this._id != null)  { dto.put("_id",_id); }

    dto.put("_delete",new Boolean(_delete));
    if(_sort != null)  { dto.put("_sort",_sort); }
    if(_group != null)  { dto.put("_group",_group); }

    dto.put("_col",new Integer(_col));
    // Unlike writeJsonAttributes, this leaves out an empty array as well as a null one; a
    // non-empty array becomes an ArrayList holding the same action objects.
    if( this.failureActions != null && this.failureActions.length > 0  )  {
    ArrayList<IAbstractAction> arr = new ArrayList<>();
    for(int i=0;i<this.failureActions.length;i++)  {
      arr.add(this.failureActions[i]);
    }
    dto.put("failure_actions",arr);
      }
    if( this.sucessActions != null && this.sucessActions.length > 0  )  {
    ArrayList<IAbstractAction> arr = new ArrayList<>();
    for(int i=0;i<this.sucessActions.length;i++)  {
      arr.add(this.sucessActions[i]);
    }
    dto.put("sucess_actions",arr);
      }
    if(this.title!=null){
        dto.put("title",title);
      }
    if(this.subtitle!=null){
        dto.put("subtitle",subtitle);
      }
    if(this.icon!=null){
        dto.put("icon",icon);
      }
    if(this.iconBackgroundColorType!=null){
        dto.put("icon_background_color_type",iconBackgroundColorType.getInternalValue());
      }
    dto.put("selected",new Boolean(selected));

    return dto;
  }

  // Compares two dto's field by field
  @Override
  public boolean equals(Object obj) {
    if(this == obj) return true;
    // Passes only a LogoutAction or a subclass of it; null fails isInstance, so equals(null)
    // returns false.
    if(!getClass().isInstance(obj)) return false;
    LogoutAction dto = (LogoutAction)obj;
       if(_type == null && dto._type != null) return false;
    if(_type != null && !_type.equals(dto._type)) return false;
    if(_id == null && dto._id != null) return false;
    if(_id != null && !_id.equals(dto._id)) return false;
    if(_delete != dto._delete) return false;
    if(_sort == null && dto._sort != null) return false;
    if(_sort != null && !_sort.equals(dto._sort)) return false;
    if(_group == null && dto._group != null) return false;
    if(_group != null && !_group.equals(dto._group)) return false;
    if(_col != dto._col) return false;
    // Two null arrays count as equal, while one null and one non-null do not; otherwise the
    // lengths must match and elements are compared pairwise in order.
    if(this.failureActions == null && dto.failureActions != null) return false;
    if(this.failureActions != null && dto.failureActions == null) return false;
    if(this.failureActions != null && dto.failureActions != null) {
    if(failureActions.length != dto.failureActions.length) return false;
    for(int i=0;i<this.failureActions.length;i++) {
      IAbstractAction val1 = this.failureActions[i];
      IAbstractAction val2 = dto.failureActions[i];
      // Both branches call equals on the element from this object, so each action's own equals
      // decides the result.
      if( val1 instanceof IModel   )  {
          if(!((IModel)val1).equals(val2))
            return false;
        }
      else    {
        if(!val1.equals(val2)) return false;
        }
    }
  }

    if(this.sucessActions == null && dto.sucessActions != null) return false;
    if(this.sucessActions != null && dto.sucessActions == null) return false;
    if(this.sucessActions != null && dto.sucessActions != null) {
    if(sucessActions.length != dto.sucessActions.length) return false;
    for(int i=0;i<this.sucessActions.length;i++) {
      IAbstractAction val1 = this.sucessActions[i];
      IAbstractAction val2 = dto.sucessActions[i];
      if( val1 instanceof IModel   )  {
          if(!((IModel)val1).equals(val2))
            return false;
        }
      else    {
        if(!val1.equals(val2)) return false;
        }
    }
  }

  if(this.title==null && dto.title!=null){
        return false;
      }
    if(this.title!=null){
        if(!title.equals(dto.title)){
          return false;
        }
      }
    if(this.subtitle==null && dto.subtitle!=null){
        return false;
      }
    if(this.subtitle!=null){
        if(!subtitle.equals(dto.subtitle)){
          return false;
        }
      }
    if(this.icon==null && dto.icon!=null){
        return false;
      }
    if(this.icon!=null){
        if(!icon.equals(dto.icon)){
          return false;
        }
      }
    // Compares the color type by reference with !=, not with equals.
    if(this.iconBackgroundColorType!=dto.iconBackgroundColorType){
        return false;
      }
    if(selected!=dto.selected){
        return false;
      }
    return true;
  }

}
