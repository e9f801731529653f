/*
 * Maps a customer-framework ad between parsed JSON fields, JSON output, a plain attribute map and
 * deep copies, using only the three attributes inherited from AbstractAd: _type, trackable and
 * probability. updateJsonAttributes receives a list of already-parsed fields, and
 * writeJsonAttributes writes them back under the same keys. deepCopy, primitiveAttributesMap and
 * equals walk the same three values, so adding an attribute means changing each of these methods.
 */
package com.tickaroo.apimodel.android.ad;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.ITrackAction;
import com.tickaroo.apimodel.ad.ICustomerFrameworkAd;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Model implementation for Tik::ApiModel::Ad::CustomerFrameworkAd.
 */
public class CustomerFrameworkAd extends AbstractAd implements IParsableModel, ICustomerFrameworkAd {

  /**
   * Discriminator stored in _type; the constructor assigns it, so a fresh instance serializes with
   * its own type name.
   */
  public static final String TypeName = "Tik::ApiModel::Ad::CustomerFrameworkAd";
  public static final long serialVersionUID = 0L;

  public CustomerFrameworkAd() {
    super();
    _type = TypeName;
  }

  // Parsing JSON

  @Override
  public void updateJsonAttributes(List<ParsedField> fields, boolean isStrictParsing) throws IOException {
    // Fields apply in list order, so a repeated name ends with its last value; names absent from
    // the list keep their current value.
    for (ParsedField field : fields) {
      switch (field.name) {
        case "_type":
          _type = field.stringValue;
          break;
        case "trackable":
          trackable = (ITrackAction)field.objectValue;
          break;
        case "probability":
          probability = field.intValue;
          break;
        // Unknown names are skipped silently unless strict parsing is on, in which case the first
        // one aborts with an IOException.
        default:
          if (isStrictParsing) {
            throw new IOException("Unknown field " + field.name + " on type " + TypeName);
          }
          break;
      }
    }
  }

  @Override
  public void writeJsonAttributes(JsonGenerator g, FastJsonParser serializer) throws IOException {
    if (_type != null) {
      g.writeStringField("_type", _type);
    }

    if (trackable != null) {
      g.writeFieldName("trackable");
      serializer.serializeObject(g, (IModel)trackable);
    }

    // probability is a primitive, so it is written every time, as 0 when never set, while a null
    // _type or trackable is left out.
    g.writeNumberField("probability", probability);
  }

  @SuppressWarnings("unchecked")
  @Override
  public <T extends IModel> T deepCopy() {
    CustomerFrameworkAd copy = new CustomerFrameworkAd();
    copy.set_type(_type);
    // A trackable that is not an IModel cannot be deep-copied and is left unset on the copy.
    if (trackable != null && trackable instanceof IModel) {
      copy.setTrackable((ITrackAction)((IModel)trackable).deepCopy());
    }
    copy.setProbability(probability);
    return (T) copy;
  }

  @Override
  public Map<String, Object> primitiveAttributesMap() {
    Map<String, Object> map = new HashMap<String, Object>();

    if (_type != null) {
      map.put("_type", _type);
    }
    if (trackable != null) {
      map.put("trackable", ((IModel)trackable).primitiveAttributesMap());
    }
    map.put("probability", new Integer(probability));

    return map;
  }

  @Override
  public boolean equals(final Object o) {
    if (this == o)
      return true;
    if (!getClass().isInstance(o))
      return false;
    CustomerFrameworkAd casted = (CustomerFrameworkAd) o;

    if (_type == null ? casted._type != null : !_type.equals(casted._type)) return false;
    if (trackable == null ? casted.trackable != null : !trackable.equals(casted.trackable)) return false;

    return
      probability == casted.probability;

  }
}
