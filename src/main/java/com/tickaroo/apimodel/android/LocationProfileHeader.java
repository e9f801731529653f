/*
 * Gives a location's profile header its JSON mapping. The header has coordinates, an id, an image,
 * a title, a subtitle and an array of meta infos, all kept in inherited fields and read and
 * written here under this class's type tag. updateJsonAttributes fills those fields from pairs
 * that have already been parsed, and writeJsonAttributes streams them through a Jackson
 * JsonGenerator, using FastJsonParser for the image and the meta info array.
 * primitiveAttributesMap, deepCopy and equals cover the same set of fields, and the metaInfos
 * field travels under the key "meta_infos".
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IImage;
import com.tickaroo.apimodel.ILocationProfileHeader;
import com.tickaroo.apimodel.IProfileHeaderMetaInfo;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LocationProfileHeader extends DefaultProfileHeader implements IParsableModel, ILocationProfileHeader {

  /**
   * The constructor stores this tag in _type, and the strict-mode error quotes it. A parsed
   * "_type" replaces it on that instance.
   */
  public static final String TypeName = "Tik::ApiModel::LocationProfileHeader";

  public static final long serialVersionUID = 0L;

  public LocationProfileHeader() {
    super();
    _type = TypeName;
  }

  @Override
  public void updateJsonAttributes(List<ParsedField> jsonFields, boolean strictTypeChecking)
      throws IOException {
    // Fields are applied in list order, so a repeated name keeps its last value.
    for (ParsedField field : jsonFields) {
      switch (field.name) {
        case "_type":
          _type = field.stringValue;
          break;
        case "lat":
          lat = field.stringValue;
          break;
        case "lng":
          lng = field.stringValue;
          break;
        case "_id":
          _id = field.stringValue;
          break;
        case "image":
          // The cast expects the parser to have produced an IImage for "image"; any other object
          // throws ClassCastException.
          image = (IImage)field.objectValue;
          break;
        case "title":
          title = field.stringValue;
          break;
        case "subtitle":
          subtitle = field.stringValue;
          break;
        case "meta_infos":
          // The array is sized from the list and filled by toArray in list order, so two meta
          // infos in the list give a two-element array.
          metaInfos = new IProfileHeaderMetaInfo[field.listValue.size()];
          field.listValue.toArray(metaInfos);
          break;
        default:
          // Without strictTypeChecking, unknown names are ignored. With it, the first unknown name
          // throws, after the fields before it were already assigned.
          if(strictTypeChecking) throw new IOException("Unknown field "+field.name+" on type "+TypeName);
      }
    }
  }

  @Override public void writeJsonAttributes(JsonGenerator generator, FastJsonParser parser)
      throws IOException {
    // Each field is written only when non-null, so a header with nothing set emits just its _type.
    if (_type != null) {
      generator.writeStringField("_type", _type);
    }
    if (lat != null) {
      generator.writeStringField("lat", this.lat);
    }
    if (lng != null) {
      generator.writeStringField("lng", this.lng);
    }
    if (_id != null) {
      generator.writeStringField("_id", _id);
    }
    if (image != null) {
      generator.writeFieldName("image");
      parser.serializeObject(generator, image);
    }
    if (title != null) {
      generator.writeStringField("title", this.title);
    }
    if (subtitle != null) {
      generator.writeStringField("subtitle", this.subtitle);
    }
    // A zero-length array is still written as "meta_infos", while primitiveAttributesMap leaves
    // that key out.
    if (metaInfos != null) {
      generator.writeFieldName("meta_infos");
      parser.serializeArray(generator, metaInfos);
    }
  }

  @SuppressWarnings("unchecked") @Override public <T extends IModel> T deepCopy() {
    final LocationProfileHeader deepCopy = new LocationProfileHeader();


    deepCopy.set_type(_type);


    deepCopy.setLat(lat);

    deepCopy.setLng(lng);
    deepCopy.set_id(_id);


    // An image that is not an IModel is not copied, so the copy keeps the image a new header
    // starts with.
    if (image != null) {
      if (image instanceof IModel) {
        deepCopy.setImage(((IModel)image).<IImage>deepCopy());
      }
    }
    deepCopy.setTitle(title);

    deepCopy.setSubtitle(subtitle);

    // The copy gets a new array, but each meta info object is the same instance in both headers.
    // When metaInfos is null, nothing is set and the copy keeps its starting value.
    if (metaInfos != null) {
      IProfileHeaderMetaInfo[] deepCopyMetaInfos = new IProfileHeaderMetaInfo[metaInfos.length];
      for (int i = 0; i < metaInfos.length; i++) {
        deepCopyMetaInfos[i] = metaInfos[i];
      }
      deepCopy.setMetaInfos(deepCopyMetaInfos);
    }

    return (T)deepCopy;
  }

  @Override public Map<String, Object> primitiveAttributesMap() {
    HashMap<String, Object> returnMap = new HashMap<String, Object>();
    if (_type != null) {
      returnMap.put("_type",_type);
    }
    if (lat != null) {
      returnMap.put("lat", this.lat);
    }
    if (lng != null) {
      returnMap.put("lng", this.lng);
    }
    if (_id != null) {
      returnMap.put("_id",_id);
    }
    if (image != null) {
      // The image is nested as its own attribute map, not as the object itself.
      returnMap.put("image", image.primitiveAttributesMap());
    }
    if (title != null) {
      returnMap.put("title", this.title);
    }
    if (subtitle != null) {
      returnMap.put("subtitle", this.subtitle);
    }

    // A null array and a zero-length one both leave out "meta_infos". Otherwise the list holds the
    // meta info objects themselves.
    if (metaInfos != null && metaInfos.length > 0) {
      List metaInfosList = new ArrayList();
      for (Object item : metaInfos) {
        metaInfosList.add(item);
      }
      returnMap.put("meta_infos", metaInfosList);
    }

    return returnMap;
  }


  @Override public boolean equals(Object o) {
    if(this == o) return true;
    // isInstance returns false for null and true for this class or a subclass, so the cast below
    // cannot fail.
    if(!(getClass().isInstance(o))) return false;

    LocationProfileHeader that = (LocationProfileHeader)o;

    // Compare _type
    if(this._type == null && that._type != null) return false;
    if(this._type != null && !this._type.equals(that._type)) return false;

    // Compare lat
    if(this.lat == null && that.lat != null) return false;
    if(this.lat != null && !this.lat.equals(that.lat)) return false;

    // Compare lng
    if(this.lng == null && that.lng != null) return false;
    if(this.lng != null && !this.lng.equals(that.lng)) return false;

    // Compare _id
    if(this._id == null && that._id != null) return false;
    if(this._id != null && !this._id.equals(that._id)) return false;

    // Compare image
    if(this.image == null && that.image != null) return false;
    if(this.image != null && !this.image.equals(that.image)) return false;

    // Compare title
    if(this.title == null && that.title != null) return false;
    if(this.title != null && !this.title.equals(that.title)) return false;

    // Compare subtitle
    if(this.subtitle == null && that.subtitle != null) return false;
    if(this.subtitle != null && !this.subtitle.equals(that.subtitle)) return false;

    // Compare metaInfos
    if(this.metaInfos == null && that.metaInfos != null) return false;
    if(this.metaInfos != null && that.metaInfos == null) return false;
    // Arrays must have the same length and equal entries position by position, so order counts.
    if(this.metaInfos != null && that.metaInfos != null){
      if(this.metaInfos.length != that.metaInfos.length) return false;
      for(int i = 0;i < this.metaInfos.length;i++){
        IProfileHeaderMetaInfo currentMetaInfosEntry = this.metaInfos[i];
        IProfileHeaderMetaInfo thatMetaInfosEntry = that.metaInfos[i];
        if (currentMetaInfosEntry instanceof IModel) {
          if (!((IModel)currentMetaInfosEntry).equals(thatMetaInfosEntry)) return false;
        } else {
          // For an entry that is not an IModel, a null entry matches only a null entry at the same
          // index.
          if (currentMetaInfosEntry == null ? thatMetaInfosEntry != null : !currentMetaInfosEntry.equals(thatMetaInfosEntry)) return false;
        }
      }
    }

    // Reached only when every compared field matched.
    return true;
  }
}
