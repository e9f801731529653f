/*
 * Models one entry of a progress row: an optional reference, a state, a title and an icon string.
 * Parsing, JSON writing, map export, deep copying and equality all cover these four fields plus
 * _type. The same key names (_type, ref, state, title, icon) are used when reading and writing.
 */
package com.tickaroo.enterprisemodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IReferable;
import com.tickaroo.apimodel.android.AbstractRowItem;
import com.tickaroo.enterprisemodel.IProgressRowItem;
import com.tickaroo.enterprisemodel.ProgressRowItemState;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Unlike the row classes, only _type is taken from the parent here; keys such as _id or _sort
 * count as unknown when parsed.
 */
public class ProgressRowItem extends AbstractRowItem implements IParsableModel, IProgressRowItem, IReferable {


  protected IAbstractRef ref;

  /**
   * Starts as Unknown instead of null, so a fresh item writes a state unless null is set
   * explicitly.
   */
  protected ProgressRowItemState state = ProgressRowItemState.Unknown;

  protected String title;

  protected String icon;


  public final static String TypeName  = "Tik::EnterpriseModel::ProgressRowItem";
  public final static long serialVersionUID = 0l;

  public ProgressRowItem() {
    super();
    _type = TypeName;
    
  }

  public IAbstractRef getRef() {
    return ref;
  }

  public void setRef(IAbstractRef value) {
    this.ref = value;
  }
  public ProgressRowItemState getState() {
    return state;
  }

  public void setState(ProgressRowItemState value) {
    this.state = value;
  }
  public String getTitle() {
    return title;
  }

  public void setTitle(String value) {
    this.title = value;
  }
  public String getIcon() {
    return icon;
  }

  public void setIcon(String value) {
    this.icon = value;
  }

  

  /**
   * Fields apply in list order, and a later duplicate wins; unknown keys are ignored unless
   * strictParsing is on, when the first one throws IOException.
   */
  public void updateJsonAttributes(List<ParsedField> fields, boolean strictParsing) throws IOException {
    for(ParsedField field : fields){
      switch (field.name){
        case "_type": {
          this._type = field.stringValue;         
          break;
        }
        case "ref": {
          this.ref = (IAbstractRef)field.objectValue;         
          break;
        }
        case "state": {
          // The state arrives as a string and is turned into the enum here; the writer converts
          // back with getInternalValue.
          this.state = ProgressRowItemState.fromInternalValue(field.stringValue);         
          break;
        }
        case "title": {
          this.title = field.stringValue;         
          break;
        }
        case "icon": {
          this.icon = field.stringValue;         
          break;
        }
        default : {
          if (strictParsing){
            throw new IOException("Unknown field " + field.name + " on type Tik::EnterpriseModel::ProgressRowItem");
          }
        }
      }
         
    }
  }
  
  /**
   * Writes only non-null attributes, in the order _type, ref, state, title, icon, into an object
   * the caller has already opened.
   */
  public void writeJsonAttributes (JsonGenerator generator, FastJsonParser fastParser ) throws IOException {
    if (_type != null){
      generator.writeStringField("_type", _type);
    }
    if (ref != null){
      generator.writeFieldName("ref");
      fastParser.serializeObject(generator, ref );
    }
    if (state != null){
      generator.writeStringField("state", state.getInternalValue());
    }
    if (title != null){
      generator.writeStringField("title", title);
    }
    if (icon != null){
      generator.writeStringField("icon", icon);
    }
 
  }
  
  /**
   * Copies _type over the constructor default and deep-copies ref when it implements IModel; the
   * state constant and the strings are shared.
   */
  @SuppressWarnings({"unchecked"})
  public <T extends IModel> T deepCopy() {
  
    ProgressRowItem deepCopy = new ProgressRowItem();
    
    deepCopy.set_type(_type);
    
    if (ref != null){
      if (ref instanceof IModel){
        deepCopy.setRef((IAbstractRef)((IModel)ref).deepCopy());
      }
    }
    deepCopy.setState(state);
    
    deepCopy.setTitle(title);
    
    deepCopy.setIcon(icon);
    
    return (T) deepCopy;
  }
  
  /**
   * ref becomes its own nested attribute map and state its internal string; null values get no
   * key.
   */
  public Map<String, Object> primitiveAttributesMap(){
    HashMap<String, Object> res = new HashMap<>();
    if (_type != null){
      res.put("_type", _type);  
    }
    if (ref != null){
      res.put("ref", ref.primitiveAttributesMap());
    }
    if (state != null){
      res.put("state", state.getInternalValue());
    }
    if (title != null){
      res.put("title", title);  
    }
    if (icon != null){
      res.put("icon", icon);  
    }
    return res;
  }
  
  /**
   * Requires this class or a subclass; _type, ref, title and icon are compared null-safely, and
   * state by identity since it is an enum.
   */
  public boolean equals(Object obj) {
    if (this == obj) return true;
    if (!getClass().isInstance(obj)) return false;
    
    ProgressRowItem lhs = this;
    ProgressRowItem rhs = (ProgressRowItem)obj;

    String lhsType = lhs._type;
    String rhsType = rhs._type;
    if (lhsType == null && rhsType != null){
      return false;
    } else if (lhsType != null && ! lhsType.equals(rhsType)){
      return false;
    }
    IAbstractRef lhsRef = lhs.ref;
    IAbstractRef rhsRef = rhs.ref;
    if (lhsRef == null && rhsRef != null){
      return false;
    } else if (lhsRef != null && ! lhsRef.equals(rhsRef)){
      return false;
    }
    ProgressRowItemState lhsState = lhs.state;
    ProgressRowItemState rhsState = rhs.state;
    if (lhsState != rhsState) {
      return false;
    }
    String lhsTitle = lhs.title;
    String rhsTitle = rhs.title;
    if (lhsTitle == null && rhsTitle != null){
      return false;
    } else if (lhsTitle != null && ! lhsTitle.equals(rhsTitle)){
      return false;
    }
    String lhsIcon = lhs.icon;
    String rhsIcon = rhs.icon;
    if (lhsIcon == null && rhsIcon != null){
      return false;
    } else if (lhsIcon != null && ! lhsIcon.equals(rhsIcon)){
      return false;
    }
    return true;
  }

}
