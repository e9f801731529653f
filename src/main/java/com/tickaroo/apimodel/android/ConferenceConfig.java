/*
 * Models a client config holding a type tag, an id and a tournament id. It converts that config to
 * and from parsed JSON fields, a JSON generator and a plain map, and it supports deep copy and
 * field-wise equality. The constructor sets _type to TypeName before any parsing, and the output
 * methods skip any of the three string fields that is null.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IConferenceConfig;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConferenceConfig extends ApiClientConfig implements IParsableModel, IConferenceConfig  {

  public static final long serialVersionUID = 0L;
  public static final String TypeName = "Tik::ApiModel::ConferenceConfig";
  /**
   * Read from and written to the JSON key tournament_id; null means the key is omitted from both
   * the JSON output and the map.
   */
  protected String tournamentId;

  public ConferenceConfig() {
    super();
    _type = TypeName;
  }

  @Override
  public String getTournamentId() {
     return tournamentId;
  }

  @Override
  public void setTournamentId(String val) {
     this.tournamentId = val;
  }

  /**
   * Fields are applied in list order, so a repeated key keeps its last value. Unknown keys are
   * ignored unless nightlyBuild is true; then the IOException leaves any earlier fields already
   * set.
   */
  @Override
  public void updateJsonAttributes(List<ParsedField> attributes, boolean nightlyBuild)
      throws IOException {
    for (ParsedField field : attributes) {
      switch (field.name) {
        case "_type":
          this._type = field.stringValue;
          break;
        case "_id":
          this._id = field.stringValue;
          break;
        case "tournament_id":
          this.tournamentId = field.stringValue;
          break;

        default:
          if (nightlyBuild) {
            throw new IOException("Unknown field " + field.name + " on type "+TypeName);
          }
      }
    }
  }

  @Override
  public void writeJsonAttributes(JsonGenerator jg, FastJsonParser parser) throws IOException {
    if (this._type != null) {
      jg.writeStringField("_type", this._type);
    }
    if (this._id != null) {
      jg.writeStringField("_id", this._id);
    }
    if (this.tournamentId != null) {
      jg.writeStringField("tournament_id", this.tournamentId);
    }
  }
  
  /**
   * All three fields are strings, so the copy shares them with the original and needs no
   * recursion.
   */
  @Override
  public <T extends IModel> T deepCopy() {
    ConferenceConfig copy = new ConferenceConfig();
    copy.set_type(this.get_type());
    copy.set_id(this.get_id());
    copy.setTournamentId(this.getTournamentId());
    return (T)copy;
  }
  

  @Override
  public Map<String, Object> primitiveAttributesMap() {
    Map<String, Object> m = new HashMap<String, Object>();
    if (_type!=null) {
      m.put("_type", this._type);
    }
    if (_id!=null) {
      m.put("_id", this._id);
    }
    if (tournamentId!=null) {
      m.put("tournament_id", this.tournamentId);
    }

    return m;
  }

  /**
   * A null o, or an object that is not an instance of this runtime class, returns false. Otherwise
   * _type, _id and tournamentId must each be null in both objects or equal.
   */
  @Override
  public boolean equals(Object o) {
    if(this == o) {
      return true;
    }
    if(!(this.getClass().isInstance(o))) {
      return false;
    }
    ConferenceConfig other = (ConferenceConfig) o;

    if(_type == null && other._type != null) {
      return false;
    }
    if(_type != null && !_type.equals(other._type)) {
      return false;
    }
    if(_id == null && other._id != null) {
      return false;
    }
    if(_id != null && !_id.equals(other._id)) {
      return false;
    }
    if(tournamentId == null && other.tournamentId != null) {
      return false;
    }
    if(tournamentId != null && !tournamentId.equals(other.tournamentId)) {
      return false;
    }

    return true;
  }
}
