/*
 * A model object holding an appearance list of strings, an attribute type and an icon on top of
 * the ref, title and subtitle it inherits from ProfileHeaderMetaInfo, tagged in _type with its own
 * type name. Incoming JSON arrives as a list of parsed fields that updateJsonAttributes assigns by
 * key. writeJsonAttributes streams the non-null fields back through a Jackson generator, handing
 * nested values to the parser facade, and primitiveAttributesMap returns the same data as a plain
 * map. None of the five methods calls its superclass version, so a field added to either class
 * needs an entry in every one of them here.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IAppearable;
import com.tickaroo.apimodel.IProfileHeaderAttributeMetaInfo;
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
 * ProfileHeaderAttributeMetaInfo - Info about an attribute of a profile header
 */
public class ProfileHeaderAttributeMetaInfo extends ProfileHeaderMetaInfo implements IParsableModel, IProfileHeaderAttributeMetaInfo, IAppearable  { 

  /**
   * Written into _type by the constructor and quoted in the unknown-field error of
   * updateJsonAttributes.
   */
  public final static String TypeName = "Tik::ApiModel::ProfileHeaderAttributeMetaInfo";
  public static final long serialVersionUID = 0L;

  /**
   * equals tells null apart from an empty array, but primitiveAttributesMap leaves both out.
   */
  protected String[] appearance;

  protected String attributeType;

  protected String icon;

  /**
   * the real type of the concrete object
   */
  public ProfileHeaderAttributeMetaInfo() {
    super();
    // The parent constructor has already set _type to its own name; overwriting it here makes a
    // new instance report this subclass's name instead.
    _type = TypeName;
  }

  @Override
  public String[] getAppearance() {
    return appearance;
  }

  @Override
  public void setAppearance(String[] appearance) {
    this.appearance = appearance;
  }

  @Override
  public String getAttributeType() {
    return attributeType;
  }

  @Override
  public void setAttributeType(String attributeType) {
    this.attributeType = attributeType;
  }

  @Override
  public String getIcon() {
    return icon;
  }

  @Override
  public void setIcon(String icon) {
    this.icon = icon;
  }


  /**
   * Serialize primitive data fields in a java Map
   */
  @Override
  public Map<String, Object> primitiveAttributesMap() {
    Map<String, Object> fields = new HashMap<>();

    if(_type != null) {
      fields.put("_type", _type);
    }
    if(ref != null) {
      fields.put("ref", ref.primitiveAttributesMap());
    }
    if(title != null) {
      fields.put("title", title);
    }
    if(subtitle != null) {
      fields.put("subtitle", subtitle);
    }
    // An empty array is skipped like a null one, so the map never holds an empty appearance list.
    if(appearance != null && appearance.length > 0) {
      List<String> appearanceJsonList_ = new ArrayList<>();
      for(int i = 0; i < appearance.length; i++) {
        appearanceJsonList_.add((appearance[i]));
     }
      fields.put("appearance", appearanceJsonList_);
    }
    if(attributeType != null) {
      fields.put("attribute_type", attributeType);
    }
    if(icon != null) {
      fields.put("icon", icon);
    }
    
    return fields;
  }

  /**
   * Deep Copy
   */
  @Override
  public <T extends IModel> T deepCopy() {
    ProfileHeaderAttributeMetaInfo object = new ProfileHeaderAttributeMetaInfo();
    object.set_type(_type);
    // deepCopy is declared on IModel, so a ref of any other type is not carried over to the copy.
    if(ref != null && ref instanceof IModel) {
      object.setRef(((IModel)ref).deepCopy());
    }
    object.setTitle(title);
    object.setSubtitle(subtitle);
    // A new array keeps replacements of one object's entries from showing in the other; the
    // strings themselves are immutable and can be shared.
    if(appearance != null) {
      String[] appearanceCopy_= new String[appearance.length];
      for(int i = 0; i < appearance.length; i++) {
        appearanceCopy_[i] = appearance[i];
      }
      object.setAppearance(appearanceCopy_);
    }
    object.setAttributeType(attributeType);
    object.setIcon(icon);
    @SuppressWarnings("unchecked")
    T castObject = (T) object;
    return castObject;
  }

  /**
   * overrides equals
   */
  @Override
  public boolean equals(Object o) {
    //obvious equal
    if (this == o) return true;

    //could be a descendent
    if (!this.getClass().isInstance(o)) return false;

    //cast to concrete class
    ProfileHeaderAttributeMetaInfo c = (ProfileHeaderAttributeMetaInfo) o;

    //compare
    if(_type == null && c._type != null) {
      return false;
    } else if(_type != null && (!_type.equals(c._type))) {
      return false;
    }
    if(ref == null && c.ref != null) {
      return false;
    } else if(ref != null && (!ref.equals(c.ref))) {
      return false;
    }
    if(title == null && c.title != null) {
      return false;
    } else if(title != null && (!title.equals(c.title))) {
      return false;
    }
    if(subtitle == null && c.subtitle != null) {
      return false;
    } else if(subtitle != null && (!subtitle.equals(c.subtitle))) {
      return false;
    }
    // Null differs from any array, including an empty one; otherwise lengths must match before
    // entries are compared in order, so [a, b] against [b, a] fails at index 0.
    if((appearance == null && c.appearance != null) || (appearance != null && c.appearance == null)) {
      return false;
    } else if(appearance != null && c.appearance != null) {
      if(appearance.length != c.appearance.length) {
        return false;
      } else {
        for(int i = 0; i < appearance.length; i++) {
          if((Object) appearance[i] instanceof IModel) {
            if(!(appearance[i]).equals(c.appearance[i])) {
              return false;
            }
          } else if(!appearance[i].equals(c.appearance[i])) {
            return false;
          }
       }
      }
    }
    if(attributeType == null && c.attributeType != null) {
      return false;
    } else if(attributeType != null && (!attributeType.equals(c.attributeType))) {
      return false;
    }
    if(icon == null && c.icon != null) {
      return false;
    } else if(icon != null && (!icon.equals(c.icon))) {
      return false;
    }
    return true;
  }

  /**
   * update Json Attributes
   */
  @Override
  public void updateJsonAttributes(List<ParsedField> jsonFieldList, boolean excpetionOnUnknownAttribute) throws IOException {
    // ~ My attributes UpdateJsonAttributes.
    for(ParsedField f : jsonFieldList) {
      // Parent fields are matched here as well. When a name appears twice the later value wins,
      // and names absent from the list leave their field unchanged.
      switch (f.name) {
        case "appearance":
          // toArray fills the new array and throws ArrayStoreException for an entry that is not a
          // String.
          appearance = new String[f.listValue.size()];
          f.listValue.toArray(appearance);
          break;
        case "attribute_type":
          attributeType = f.stringValue;
          break;
        case "icon":
          icon = f.stringValue;
          break;
        case "_type":
          _type = f.stringValue;
          break;
        case "ref":
          ref = (IAbstractRef)f.objectValue;
          break;
        case "title":
          title = f.stringValue;
          break;
        case "subtitle":
          subtitle = f.stringValue;
          break;
        // Unknown names are skipped unless the flag is set; then the first one throws, after
        // earlier fields have already been assigned.
        default:
          if(excpetionOnUnknownAttribute) {
            throw new IOException("Unknown field " + f.name + " on type " + TypeName);
          }
      }
    }
  }

  /**
   * write Json Attributes
   */
  @Override
  public void writeJsonAttributes(JsonGenerator jsonGenerator, FastJsonParser facade) throws IOException {
    // ~ My attributes WriteJsonAttributes.
    if(_type != null) {
      // Null fields are left out rather than written as JSON null.
      jsonGenerator.writeStringField("_type", _type);
    }
    if(ref != null) {
      jsonGenerator.writeFieldName("ref");
      facade.serializeObject(jsonGenerator, ref);
    }
    if(title != null) {
      jsonGenerator.writeStringField("title", title);
    }
    if(subtitle != null) {
      jsonGenerator.writeStringField("subtitle", subtitle);
    }
    // Unlike primitiveAttributesMap, this writes an empty array too.
    if(appearance != null) {
      jsonGenerator.writeFieldName("appearance");
      facade.serializeArray(jsonGenerator, appearance);
    }
    if(attributeType != null) {
      jsonGenerator.writeStringField("attribute_type", attributeType);
    }
    if(icon != null) {
      jsonGenerator.writeStringField("icon", icon);
    }
  }
}
