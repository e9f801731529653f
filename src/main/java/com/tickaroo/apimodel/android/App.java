/*
 * Models an app definition with an id, a title, nested navigation and screen config objects, and
 * an array of default push channel names, mapped to and from JSON keys such as
 * default_push_channels. updateJsonAttributes receives fields the parser has already converted,
 * nested objects included, so it only casts and stores them. writeJsonAttributes hands nested
 * values back to the FastJsonParser to serialize. deepCopy recurses into nested values that are
 * IModel, primitiveAttributesMap turns them into nested maps, and equals compares every field,
 * including the array element by element.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractNavigation;
import com.tickaroo.apimodel.IApp;
import com.tickaroo.apimodel.IScreenConfig;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class App extends ApiObject implements IParsableModel, IApp {

  public static final String TypeName = "Tik::ApiModel::App";
  public static final long serialVersionUID = 0L;

  protected String _id;
  protected String title;
  protected IAbstractNavigation navigation;
  protected IScreenConfig config;
  /**
   * The setter and getter pass this array through without copying; only deepCopy builds a new one.
   */
  protected String[] defaultPushChannels;

@Override
public String get_id() {
    return _id;
  }

@Override
public void set_id(String _id) {
    this._id = _id;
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
public IAbstractNavigation getNavigation() {
    return navigation;
  }

@Override
public void setNavigation(IAbstractNavigation navigation) {
    this.navigation = navigation;
  }


@Override
public IScreenConfig getConfig() {
    return config;
  }

@Override
public void setConfig(IScreenConfig config) {
    this.config = config;
  }


@Override
public String[] getDefaultPushChannels() {
    return defaultPushChannels;
  }

@Override
public void setDefaultPushChannels(String[] defaultPushChannels) {
    this.defaultPushChannels = defaultPushChannels;
  }



  public App() {
    super();
    // Replaces the ApiObject type name that the field initializer set during super().
    this._type = TypeName;
  }

  @Override
  public void updateJsonAttributes(List<ParsedField> parsedFields, boolean failOnUnknownFields) throws IOException {
    // Fields apply in list order, so a later duplicate overwrites an earlier one, and fields
    // absent from the list keep their current values.
    for (ParsedField parsedField : parsedFields) {
      switch (parsedField.name) {
      case "_id":
        _id = parsedField.stringValue;
        break;
      case "title":
        title = parsedField.stringValue;
        break;
      case "navigation":
        // The parser must already have built the nested object; a value of another type fails here
        // with ClassCastException.
        navigation = (IAbstractNavigation)parsedField.objectValue;
        break;
      case "config":
        config = (IScreenConfig)parsedField.objectValue;
        break;
      case "default_push_channels":
        // Sizing the array to the list lets toArray fill it in place; for example, a two-entry
        // list gives a String[2], and a non-String element would raise ArrayStoreException.
        defaultPushChannels = new String[parsedField.listValue.size()];
        parsedField.listValue.toArray(defaultPushChannels);
        break;
      case "_type":
        _type = parsedField.stringValue;
        break;
      default:
        // In strict mode this throws on the first unknown name, leaving fields from earlier
        // entries already set.
        if (failOnUnknownFields) throw new IOException("Unknown field " + parsedField.name + " on type Tik::ApiModel::App");
      }
    }
  }

  @Override
  public void writeJsonAttributes(JsonGenerator generator, FastJsonParser fastJsonParser) throws IOException {
    // Output key order follows these statements: _type, _id, title, navigation, config,
    // default_push_channels; each null field is skipped.
    if (this._type != null) generator.writeStringField("_type", _type);
    if (this._id != null) generator.writeStringField("_id", _id);
    if (this.title != null) generator.writeStringField("title", title);
    if (this.navigation != null) {
      generator.writeFieldName("navigation");
      // Nested values are delegated to the parser, which writes the object value right after the
      // field name just emitted.
      fastJsonParser.serializeObject(generator, navigation);
    }
    if (this.config != null) {
      generator.writeFieldName("config");
      fastJsonParser.serializeObject(generator, config);
    }
    if (this.defaultPushChannels != null) {
      generator.writeFieldName("default_push_channels");
      fastJsonParser.serializeArray(generator, defaultPushChannels);
    }
  }

  @Override
  @SuppressWarnings("unchecked")
  public <T extends IModel> T deepCopy() {
    // The constructor sets App's type name, but the set_type call that follows copies the source
    // value, null included.
    App app = new App();
    app.set_type(_type);
    app.set_id(_id);
    app.setTitle(title);
    // Nested objects are copied only when they implement IModel; if one does not, the copy's field
    // stays null rather than sharing the original.
    if (navigation != null && navigation instanceof IModel) app.setNavigation((IAbstractNavigation)((IModel)navigation).deepCopy());
    if (config != null && config instanceof IModel) app.setConfig((IScreenConfig)((IModel)config).deepCopy());
    if (defaultPushChannels != null) {
      // Strings are immutable, so copying the references into a fresh array makes the copy
      // independent of later element writes to the source array.
      String[] defaultPushChannels_copies = new String[defaultPushChannels.length];
      for (int i = 0; i < defaultPushChannels.length; i++) {
        defaultPushChannels_copies[i] = defaultPushChannels[i];
      }
      app.setDefaultPushChannels(defaultPushChannels_copies);
    }
    return (T) app;
  }

  @Override
  public Map<String, Object> primitiveAttributesMap() {
    final Map<String, Object> primaryAttributes = new HashMap<String, Object>();
    if (_type != null) primaryAttributes.put("_type", _type);
    if (_id != null) primaryAttributes.put("_id", _id);
    if (title != null) primaryAttributes.put("title", title);
    // Nested values become their own maps, so the result is a tree of maps, lists and plain
    // values.
    if (navigation != null) primaryAttributes.put("navigation", navigation.primitiveAttributesMap());
    if (config != null) primaryAttributes.put("config", config.primitiveAttributesMap());
    // An empty array is left out just like a null one, so the two look the same in the map; a
    // two-element array becomes a two-element ArrayList.
    if (defaultPushChannels != null && defaultPushChannels.length > 0) {
      final ArrayList<Object> default_push_channels =  new ArrayList<Object>();
      for (int i = 0; i < defaultPushChannels.length; i++) {
        default_push_channels.add(defaultPushChannels[i]);
      }
      primaryAttributes.put("default_push_channels", default_push_channels);
    }
    return primaryAttributes;
  }

  @Override
  @SuppressWarnings("unchecked")
  public boolean equals(Object other) {
    if (this == other) return true;
    // A null argument returns false; any instance of this object's runtime class or a subclass
    // continues to the field checks.
    if (!getClass().isInstance(other)) return false;

    App compareTo = (App)other;
    Object thisObj = this._type;
    Object compareObj = compareTo._type;

    if (thisObj == null && compareObj != null) return false;
    else if (thisObj != null && !thisObj.equals(compareObj)) return false;
    thisObj = this._id;
    compareObj = compareTo._id;

    if (thisObj == null && compareObj != null) return false;
    else if (thisObj != null && !thisObj.equals(compareObj)) return false;
    thisObj = this.title;
    compareObj = compareTo.title;

    if (thisObj == null && compareObj != null) return false;
    else if (thisObj != null && !thisObj.equals(compareObj)) return false;
    thisObj = this.navigation;
    compareObj = compareTo.navigation;

    if (thisObj == null && compareObj != null) return false;
    else if (thisObj != null && !thisObj.equals(compareObj)) return false;
    thisObj = this.config;
    compareObj = compareTo.config;

    if (thisObj == null && compareObj != null) return false;
    else if (thisObj != null && !thisObj.equals(compareObj)) return false;
    thisObj = this.defaultPushChannels;
    compareObj = compareTo.defaultPushChannels;

    // Arrays compare by content rather than identity: first length, then each position in order,
    // so {"a","b"} and {"b","a"} are not equal.
    if ((thisObj == null && compareObj != null) || (thisObj != null && compareObj == null)) return false;
    else if (thisObj != null && compareObj != null) {
      if (((String[])thisObj).length != ((String[])compareObj).length) return false;
      for (int i = 0; i < ((String[])thisObj).length; i++) {
        Object o1 = ((String[])thisObj)[i];
        Object o2 = ((String[])compareObj)[i];
        if (o1 instanceof IModel) {
    if (!((IModel)o1).equals(o2)) return false;
        }
        else {
    if (!o1.equals(o2)) return false;
        }
      }
    }

    return true;
  }
}
