/*
 * A base model carrying a nested reference object, a title and a subtitle, tagged in _type with
 * its own type name. Its methods cover map export, deep copying, field-by-field equality, and
 * reading and writing JSON. Parsed fields are assigned by JSON key, and output skips null fields,
 * with the nested ref handed to the parser facade. ProfileHeaderAttributeMetaInfo handles these
 * same fields in its own versions of every method without calling these, so a change here must be
 * repeated there.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IProfileHeaderMetaInfo;
import com.tickaroo.apimodel.IReferable;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * ProfileHeaderMetaInfo
 */
public class ProfileHeaderMetaInfo extends ApiObject implements IParsableModel, IProfileHeaderMetaInfo, IReferable  { 

  /**
   * ProfileHeaderAttributeMetaInfo's constructor replaces this value in _type with its own type
   * name.
   */
  public final static String TypeName = "Tik::ApiModel::ProfileHeaderMetaInfo";
  public static final long serialVersionUID = 0L;

  /**
   * Unlike the strings, the ref is exported as its own map, deep-copied and written through the
   * facade.
   */
  protected IAbstractRef ref;

  protected String title;

  protected String subtitle;

  /**
   * the real type of the concrete object
   */
  public ProfileHeaderMetaInfo() {
    super();
    _type = TypeName;
  }

  @Override
  public IAbstractRef getRef() {
    return ref;
  }

  @Override
  public void setRef(IAbstractRef ref) {
    this.ref = ref;
  }

  @Override
  public String getTitle() {
    return title;
  }

  @Override
  public void setTitle(String title) {
    this.title = title;
  }

  @Override
  public String getSubtitle() {
    return subtitle;
  }

  @Override
  public void setSubtitle(String subtitle) {
    this.subtitle = subtitle;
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
    
    return fields;
  }

  /**
   * Deep Copy
   */
  @Override
  public <T extends IModel> T deepCopy() {
    ProfileHeaderMetaInfo object = new ProfileHeaderMetaInfo();
    object.set_type(_type);
    // A ref that does not implement IModel cannot be deep-copied and is not carried over to the
    // copy.
    if(ref != null && ref instanceof IModel) {
      object.setRef(((IModel)ref).deepCopy());
    }
    object.setTitle(title);
    object.setSubtitle(subtitle);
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
    ProfileHeaderMetaInfo c = (ProfileHeaderMetaInfo) o;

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
    // Reached only when all four fields match, with two nulls counted as equal. A
    // ProfileHeaderAttributeMetaInfo argument passes the isInstance check here and is judged on
    // these four fields alone.
    return true;
  }

  /**
   * update Json Attributes
   */
  @Override
  public void updateJsonAttributes(List<ParsedField> jsonFieldList, boolean excpetionOnUnknownAttribute) throws IOException {
    // ~ My attributes UpdateJsonAttributes.
    for(ParsedField f : jsonFieldList) {
      // When a name appears twice the later value wins, and names absent from the list leave their
      // field unchanged.
      switch (f.name) {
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
      // Null fields are omitted entirely rather than written as JSON null.
      jsonGenerator.writeStringField("_type", _type);
    }
    if(ref != null) {
      // The field name has to be written before the facade emits the ref's value.
      jsonGenerator.writeFieldName("ref");
      facade.serializeObject(jsonGenerator, ref);
    }
    if(title != null) {
      jsonGenerator.writeStringField("title", title);
    }
    if(subtitle != null) {
      jsonGenerator.writeStringField("subtitle", subtitle);
    }
  }
}
