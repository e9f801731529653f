/*
 * Models a back-reference with an integer step count and an optional nested absolute reference,
 * mapped to the JSON keys "steps" and "absolute_ref". Parsing stores the nested reference object
 * the parser already built, and writing hands it back to the FastJsonParser. deepCopy copies the
 * nested reference recursively when it is an IModel, primitiveAttributesMap turns it into a nested
 * map, and equals delegates to its equals. steps is an int, so it defaults to 0 and is always
 * emitted.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IBackRef;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BackRef extends AbstractRef implements IParsableModel, IBackRef {

  public static final String TypeName = "Tik::ApiModel::BackRef";
  public static final long serialVersionUID = 0L;

  /**
   * Stays 0 when no "steps" field is parsed; nothing here limits its range.
   */
  protected int steps;
  /**
   * Optional: while null, no nested reference is written, mapped or copied.
   */
  protected IAbstractRef absoluteRef;

@Override
public int getSteps() {
    return steps;
  }

@Override
public void setSteps(int steps) {
    this.steps = steps;
  }


@Override
public IAbstractRef getAbsoluteRef() {
    return absoluteRef;
  }

@Override
public void setAbsoluteRef(IAbstractRef absoluteRef) {
    this.absoluteRef = absoluteRef;
  }



  public BackRef() {
    super();
    this._type = TypeName;
  }

  @Override
  public void updateJsonAttributes(List<ParsedField> parsedFields, boolean failOnUnknownFields) throws IOException {
    for (ParsedField parsedField : parsedFields) {
      switch (parsedField.name) {
      case "steps":
        steps = parsedField.intValue;
        break;
      case "absolute_ref":
        // Cast from the parser's object slot; a nested object of another type throws
        // ClassCastException.
        absoluteRef = (IAbstractRef)parsedField.objectValue;
        break;
      case "_type":
        _type = parsedField.stringValue;
        break;
      default:
        if (failOnUnknownFields) throw new IOException("Unknown field " + parsedField.name + " on type Tik::ApiModel::BackRef");
      }
    }
  }

  @Override
  public void writeJsonAttributes(JsonGenerator generator, FastJsonParser fastJsonParser) throws IOException {
    if (this._type != null) generator.writeStringField("_type", _type);
    // Always written, so a fresh instance outputs "steps": 0.
    generator.writeNumberField("steps", steps);
    if (this.absoluteRef != null) {
      generator.writeFieldName("absolute_ref");
      // The parser serializes the nested reference directly after its field name.
      fastJsonParser.serializeObject(generator, absoluteRef);
    }
  }

  @Override
  @SuppressWarnings("unchecked")
  public <T extends IModel> T deepCopy() {
    BackRef backRef = new BackRef();
    backRef.set_type(_type);
    backRef.setSteps(steps);
    // If absoluteRef is not an IModel, the copy keeps null there instead of sharing the original.
    if (absoluteRef != null && absoluteRef instanceof IModel) backRef.setAbsoluteRef((IAbstractRef)((IModel)absoluteRef).deepCopy());
    return (T) backRef;
  }

  @Override
  public Map<String, Object> primitiveAttributesMap() {
    final Map<String, Object> primaryAttributes = new HashMap<String, Object>();
    if (_type != null) primaryAttributes.put("_type", _type);
    primaryAttributes.put("steps", new Integer(steps));
    // Stored as the nested object's own map, which makes the result a tree.
    if (absoluteRef != null) primaryAttributes.put("absolute_ref", absoluteRef.primitiveAttributesMap());
    return primaryAttributes;
  }

  @Override
  @SuppressWarnings("unchecked")
  public boolean equals(Object other) {
    if (this == other) return true;
    if (!getClass().isInstance(other)) return false;

    BackRef compareTo = (BackRef)other;
    Object thisObj = this._type;
    Object compareObj = compareTo._type;

    if (thisObj == null && compareObj != null) return false;
    else if (thisObj != null && !thisObj.equals(compareObj)) return false;
    // steps is compared as an int before the nested reference, so a step mismatch returns false
    // without calling absoluteRef.equals.
    if (this.steps != compareTo.steps) return false;
    thisObj = this.absoluteRef;
    compareObj = compareTo.absoluteRef;

    // A null absoluteRef matches only null; otherwise the nested object's equals decides.
    if (thisObj == null && compareObj != null) return false;
    else if (thisObj != null && !thisObj.equals(compareObj)) return false;

    return true;
  }
}
