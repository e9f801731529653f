/*
 * A row model that adds a title, text, image, icon and an array of meta info objects to inherited
 * row fields: _id, _delete, _sort, _group, _col, ref and _hidden. The array can hold
 * ProfileHeaderMetaInfo and ProfileHeaderAttributeMetaInfo objects, since both implement
 * IProfileHeaderMetaInfo, and equality on the array defers to each element's own equals. JSON
 * comes in as parsed fields assigned by key. It goes out through a Jackson generator, with ref,
 * image and the array passed to the parser facade. The _delete, _col and _hidden values are
 * exported and written without a null check, while the other fields are skipped when null.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IImage;
import com.tickaroo.apimodel.IProfileHeaderMetaInfo;
import com.tickaroo.apimodel.IProfileRow;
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
 * ProfileRow
 */
public class ProfileRow extends AbstractRow implements IParsableModel, IProfileRow  { 

  public final static String TypeName = "Tik::ApiModel::ProfileRow";
  public static final long serialVersionUID = 0L;

  protected String title;

  protected String text;

  protected IImage image;

  protected String icon;

  /**
   * Elements are typed by interface, so either meta info class can sit in the same array.
   */
  protected IProfileHeaderMetaInfo[] metaInfos;

  /**
   * the real type of the concrete object
   */
  public ProfileRow() {
    super();
    // Overwrites whatever _type the superclass constructor set, so a new row reports this class's
    // type name.
    _type = TypeName;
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
  public String getText() {
    return text;
  }

  @Override
  public void setText(String text) {
    this.text = text;
  }

  @Override
  public IImage getImage() {
    return image;
  }

  @Override
  public void setImage(IImage image) {
    this.image = image;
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
  public IProfileHeaderMetaInfo[] getMetaInfos() {
    return metaInfos;
  }

  @Override
  public void setMetaInfos(IProfileHeaderMetaInfo[] metaInfos) {
    this.metaInfos = metaInfos;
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
    if(_id != null) {
      fields.put("_id", _id);
    }
    // Put without any null check, as are _col and _hidden, so a freshly built row's map already
    // holds _type, _delete, _col and _hidden.
    fields.put("_delete", new Boolean(_delete));
    if(_sort != null) {
      fields.put("_sort", _sort);
    }
    if(_group != null) {
      fields.put("_group", _group);
    }
    fields.put("_col", new Integer(_col));
    if(ref != null) {
      fields.put("ref", ref.primitiveAttributesMap());
    }
    fields.put("_hidden", new Boolean(_hidden));
    if(title != null) {
      fields.put("title", title);
    }
    if(text != null) {
      fields.put("text", text);
    }
    // Image and ref are stored as their own maps, while the meta infos below go into the list as
    // the objects themselves.
    if(image != null) {
      fields.put("image", image.primitiveAttributesMap());
    }
    if(icon != null) {
      fields.put("icon", icon);
    }
    // An empty array is left out, the same as a null one.
    if(metaInfos != null && metaInfos.length > 0) {
      List<IProfileHeaderMetaInfo> metaInfosJsonList_ = new ArrayList<>();
      for(int i = 0; i < metaInfos.length; i++) {
        metaInfosJsonList_.add((metaInfos[i]));
     }
      fields.put("meta_infos", metaInfosJsonList_);
    }
    
    return fields;
  }

  /**
   * Deep Copy
   */
  @Override
  public <T extends IModel> T deepCopy() {
    ProfileRow object = new ProfileRow();
    object.set_type(_type);
    object.set_id(_id);
    object.set_delete(_delete);
    object.set_sort(_sort);
    object.set_group(_group);
    object.set_col(_col);
    // deepCopy is declared on IModel, so a ref of any other type is not carried over to the copy.
    if(ref != null && ref instanceof IModel) {
      object.setRef(((IModel)ref).deepCopy());
    }
    object.set_hidden(_hidden);
    object.setTitle(title);
    object.setText(text);
    // Same rule as for ref: an image that does not implement IModel is left off the copy.
    if(image != null && image instanceof IModel) {
      object.setImage(((IModel)image).deepCopy());
    }
    object.setIcon(icon);
    // The array is new, but its entries are the same objects, so a change made to an entry through
    // one row shows in the copy too; a null array stays null.
    if(metaInfos != null) {
      IProfileHeaderMetaInfo[] metaInfosCopy_= new IProfileHeaderMetaInfo[metaInfos.length];
      for(int i = 0; i < metaInfos.length; i++) {
        metaInfosCopy_[i] = metaInfos[i] ;
      }
      object.setMetaInfos(metaInfosCopy_);
    }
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
    ProfileRow c = (ProfileRow) o;

    //compare
    if(_type == null && c._type != null) {
      return false;
    } else if(_type != null && (!_type.equals(c._type))) {
      return false;
    }
    if(_id == null && c._id != null) {
      return false;
    } else if(_id != null && (!_id.equals(c._id))) {
      return false;
    }
    if(_delete != c._delete) {
      return false;
    }
    if(_sort == null && c._sort != null) {
      return false;
    } else if(_sort != null && (!_sort.equals(c._sort))) {
      return false;
    }
    if(_group == null && c._group != null) {
      return false;
    } else if(_group != null && (!_group.equals(c._group))) {
      return false;
    }
    if(_col != c._col) {
      return false;
    }
    if(ref == null && c.ref != null) {
      return false;
    } else if(ref != null && (!ref.equals(c.ref))) {
      return false;
    }
    if(_hidden != c._hidden) {
      return false;
    }
    if(title == null && c.title != null) {
      return false;
    } else if(title != null && (!title.equals(c.title))) {
      return false;
    }
    if(text == null && c.text != null) {
      return false;
    } else if(text != null && (!text.equals(c.text))) {
      return false;
    }
    if(image == null && c.image != null) {
      return false;
    } else if(image != null && (!image.equals(c.image))) {
      return false;
    }
    if(icon == null && c.icon != null) {
      return false;
    } else if(icon != null && (!icon.equals(c.icon))) {
      return false;
    }
    // Null differs from any array, and the lengths must match before entries are compared in
    // order, so [A, B] against [A] fails on length alone.
    if((metaInfos == null && c.metaInfos != null) || (metaInfos != null && c.metaInfos == null)) {
      return false;
    } else if(metaInfos != null && c.metaInfos != null) {
      if(metaInfos.length != c.metaInfos.length) {
        return false;
      } else {
        for(int i = 0; i < metaInfos.length; i++) {
          // Both branches call the element's own equals, so the IModel test does not change the
          // result.
          if(metaInfos[i] instanceof IModel) {
            if(!(metaInfos[i]).equals(c.metaInfos[i])) {
              return false;
            }
          } else if(!metaInfos[i].equals(c.metaInfos[i])) {
            return false;
          }
       }
      }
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
      // Inherited fields are matched here too. When a name appears twice the later value wins, and
      // names absent from the list leave their field unchanged.
      switch (f.name) {
        case "meta_infos":
          // toArray fills the new array and throws ArrayStoreException for an entry that is not an
          // IProfileHeaderMetaInfo.
          metaInfos = new IProfileHeaderMetaInfo[f.listValue.size()];
          f.listValue.toArray(metaInfos);
          break;
        case "_type":
          _type = f.stringValue;
          break;
        case "_id":
          _id = f.stringValue;
          break;
        case "_delete":
          _delete = f.booleanValue;
          break;
        case "_sort":
          _sort = f.stringValue;
          break;
        case "_group":
          _group = f.stringValue;
          break;
        case "_col":
          _col = f.intValue;
          break;
        case "ref":
          ref = (IAbstractRef)f.objectValue;
          break;
        case "_hidden":
          _hidden = f.booleanValue;
          break;
        case "title":
          title = f.stringValue;
          break;
        case "text":
          text = f.stringValue;
          break;
        case "image":
          // A parsed object of any other type makes this cast throw ClassCastException, as the ref
          // cast above does.
          image = (IImage)f.objectValue;
          break;
        case "icon":
          icon = f.stringValue;
          break;
        default:
          // Unknown names are skipped unless the flag is set; then the first one throws, after
          // earlier fields have already been assigned.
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
      jsonGenerator.writeStringField("_type", _type);
    }
    if(_id != null) {
      jsonGenerator.writeStringField("_id", _id);
    }
    // Always written, like _col and _hidden below, so every output carries these three even if
    // they were never set.
    jsonGenerator.writeBooleanField("_delete", _delete);
    if(_sort != null) {
      jsonGenerator.writeStringField("_sort", _sort);
    }
    if(_group != null) {
      jsonGenerator.writeStringField("_group", _group);
    }
    jsonGenerator.writeNumberField("_col", _col);
    if(ref != null) {
      jsonGenerator.writeFieldName("ref");
      facade.serializeObject(jsonGenerator, ref);
    }
    jsonGenerator.writeBooleanField("_hidden", _hidden);
    if(title != null) {
      jsonGenerator.writeStringField("title", title);
    }
    if(text != null) {
      jsonGenerator.writeStringField("text", text);
    }
    if(image != null) {
      jsonGenerator.writeFieldName("image");
      facade.serializeObject(jsonGenerator, image);
    }
    if(icon != null) {
      jsonGenerator.writeStringField("icon", icon);
    }
    // Unlike primitiveAttributesMap, this writes an empty array too; the facade then writes each
    // element.
    if(metaInfos != null) {
      jsonGenerator.writeFieldName("meta_infos");
      facade.serializeArray(jsonGenerator, metaInfos);
    }
  }
}
