/*
 * Holds one integer count as a model that can be filled from parsed JSON fields, written back as
 * JSON, copied, flattened to a map and compared. The constructor stamps _type with TypeName,
 * updateJsonAttributes may then replace _type or count from parsed fields, and the other methods
 * read both values back out. count is a primitive, so it starts at 0, while _type is left out of
 * the JSON and the map whenever it is null.
 */
package com.tickaroo.enterprisemodel.android.containerapp;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.enterprisemodel.android.AbstractModel;
import com.tickaroo.enterprisemodel.containerapp.IClubCount;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * {@link ClubCount} holds a count of clubs
 *
 */
public class ClubCount extends AbstractModel implements IParsableModel, IClubCount {
/**
 * The Type Name of this model
 */
public static final String TypeName = "Tik::EnterpriseModel::ContainerApp::ClubCount";
public static final long serialVersionUID = 0L;
protected int count;

/**
 * Default Constructor. Sets _type to {@link ClubCount#TypeName}
 */
public ClubCount() {
  _type = TypeName;
}

public int getCount() {
  return count;
}

public void setCount(int count) {
  this.count = count;
}

/**
 * Applies fields in list order, so a repeated name leaves its last value, and names not in the
 * list keep their current values; an unknown name is skipped unless failOnUnkownField is true, in
 * which case an IOException stops the loop with the earlier fields already applied.
 */
@Override public void updateJsonAttributes(List<ParsedField> fields, boolean failOnUnkownField)
    throws IOException {
  for (ParsedField field : fields) {
    switch (field.name) {
      case "_type":
        _type = field.stringValue;
        break;
      case "count":
        count = field.intValue;
        break;
      default:
        if (failOnUnkownField) {
          throw new IOException("Unknown field " + field.name + " on type " + ClubCount.TypeName);
        }
        break;
    }
  }
}

@Override public void writeJsonAttributes(JsonGenerator jsonGenerator,
    FastJsonParser fastJsonParser) throws IOException {
  if (_type != null) {
    jsonGenerator.writeStringField("_type", _type);
  }
  // count is written unconditionally, so a model whose count was never set or parsed writes 0.
  jsonGenerator.writeNumberField("count", count);
}

@Override public <T extends IModel> T deepCopy() {
  ClubCount copy = new ClubCount();
  copy.set_type(_type);
  copy.setCount(count);
  return (T) copy;
}

@Override public Map<String, Object> primitiveAttributesMap() {
  Map<String, Object> result = new HashMap<>();
  if (_type != null) {
    result.put("_type", _type);
  }
  result.put("count", new Integer(count));
  return result;
}

@Override public boolean equals(Object other) {
  if (this == other) {
    return true;
  }
  if (!getClass().isInstance(other)) {
    return false;
  }
  ClubCount count2 = (ClubCount) other;
  if (_type == null && count2._type != null) {
    return false;
  }
  else if (_type != null && !_type.equals(count2._type)) {
    return false;
  }
  if (count != count2.count) {
    return false;
  }
  return true;
}
}
