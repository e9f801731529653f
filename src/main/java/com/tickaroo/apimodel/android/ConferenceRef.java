/*
 * Models a conference reference with a deep-link flag, a tournament id, a date string, refresh and
 * limit numbers, and display switches. It converts the reference to and from parsed JSON fields, a
 * JSON generator and a plain map, and it supports deep copy and field-wise equality. deepCopy
 * works through the getters and setters; the other methods read the fields directly. Strings are
 * optional and skipped when null, while the booleans and the two ints always appear in the output,
 * so an unset int is written as 0 and an unset boolean as false.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IConferenceRef;
import com.tickaroo.apimodel.IDeepLinkable;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConferenceRef extends AbstractRef implements IParsableModel, IConferenceRef, IDeepLinkable  {

  public static final long serialVersionUID = 0L;
  public static final String TypeName = "Tik::ApiModel::ConferenceRef";
  protected boolean deepLink;
  protected String tournamentId;
  protected String date;
  /**
   * refresh and limit are plain ints that default to 0, so the output cannot distinguish a parsed
   * zero from a value that was never set.
   */
  protected int refresh;
  protected String more;
  protected int limit;
  protected boolean showScoreboard;
  protected String showEventMeta;
  protected boolean showEvents;

  public ConferenceRef() {
    super();
    _type = TypeName;
  }

  @Override
  public boolean getDeepLink() {
     return deepLink;
  }

  @Override
  public void setDeepLink(boolean val) {
     this.deepLink = val;
  }

  @Override
  public String getTournamentId() {
     return tournamentId;
  }

  @Override
  public void setTournamentId(String val) {
     this.tournamentId = val;
  }

  @Override
  public String getDate() {
     return date;
  }

  @Override
  public void setDate(String val) {
     this.date = val;
  }

  @Override
  public int getRefresh() {
     return refresh;
  }

  @Override
  public void setRefresh(int val) {
     this.refresh = val;
  }

  @Override
  public String getMore() {
     return more;
  }

  @Override
  public void setMore(String val) {
     this.more = val;
  }

  @Override
  public int getLimit() {
     return limit;
  }

  @Override
  public void setLimit(int val) {
     this.limit = val;
  }

  @Override
  public boolean getShowScoreboard() {
     return showScoreboard;
  }

  @Override
  public void setShowScoreboard(boolean val) {
     this.showScoreboard = val;
  }

  @Override
  public String getShowEventMeta() {
     return showEventMeta;
  }

  @Override
  public void setShowEventMeta(String val) {
     this.showEventMeta = val;
  }

  @Override
  public boolean getShowEvents() {
     return showEvents;
  }

  @Override
  public void setShowEvents(boolean val) {
     this.showEvents = val;
  }

  /**
   * Keys are matched exactly and applied in list order, so a duplicate keeps its last value. int
   * fields take field.intValue and boolean fields take field.booleanValue. For example, entries
   * refresh=30 then limit=10 leave refresh at 30 and limit at 10, with every other field
   * unchanged.
   */
  @Override
  public void updateJsonAttributes(List<ParsedField> attributes, boolean nightlyBuild)
      throws IOException {
    for (ParsedField field : attributes) {
      switch (field.name) {
        case "_type":
          this._type = field.stringValue;
          break;
        case "deep_link":
          this.deepLink = field.booleanValue;
          break;
        case "tournament_id":
          this.tournamentId = field.stringValue;
          break;
        case "date":
          this.date = field.stringValue;
          break;
        case "refresh":
          this.refresh = field.intValue;
          break;
        case "more":
          this.more = field.stringValue;
          break;
        case "limit":
          this.limit = field.intValue;
          break;
        case "show_scoreboard":
          this.showScoreboard = field.booleanValue;
          break;
        case "show_event_meta":
          this.showEventMeta = field.stringValue;
          break;
        case "show_events":
          this.showEvents = field.booleanValue;
          break;

        // Unknown keys are dropped unless nightlyBuild is true. In that case the IOException ends
        // the loop after earlier fields have already been assigned.
        default:
          if (nightlyBuild) {
            throw new IOException("Unknown field " + field.name + " on type "+TypeName);
          }
      }
    }
  }

  /**
   * Emits entries, in declaration order, into an object the caller has already opened on jg. For
   * example, a fresh instance with only tournament_id set writes _type, deep_link false,
   * tournament_id, refresh 0, limit 0, show_scoreboard false and show_events false. It omits date,
   * more and show_event_meta.
   */
  @Override
  public void writeJsonAttributes(JsonGenerator jg, FastJsonParser parser) throws IOException {
    if (this._type != null) {
      jg.writeStringField("_type", this._type);
    }
    jg.writeBooleanField("deep_link", this.getDeepLink());
    if (this.tournamentId != null) {
      jg.writeStringField("tournament_id", this.tournamentId);
    }
    if (this.date != null) {
      jg.writeStringField("date", this.date);
    }
    jg.writeNumberField("refresh", this.refresh);
    if (this.more != null) {
      jg.writeStringField("more", this.more);
    }
    jg.writeNumberField("limit", this.limit);
    jg.writeBooleanField("show_scoreboard", this.getShowScoreboard());
    if (this.showEventMeta != null) {
      jg.writeStringField("show_event_meta", this.showEventMeta);
    }
    jg.writeBooleanField("show_events", this.getShowEvents());
  }
  
  /**
   * Every field here is a primitive or a string, so the copy is a complete field-by-field copy,
   * with the strings shared.
   */
  @Override
  public <T extends IModel> T deepCopy() {
    ConferenceRef copy = new ConferenceRef();
    copy.set_type(this.get_type());
    copy.setDeepLink(this.getDeepLink());
    copy.setTournamentId(this.getTournamentId());
    copy.setDate(this.getDate());
    copy.setRefresh(this.getRefresh());
    copy.setMore(this.getMore());
    copy.setLimit(this.getLimit());
    copy.setShowScoreboard(this.getShowScoreboard());
    copy.setShowEventMeta(this.getShowEventMeta());
    copy.setShowEvents(this.getShowEvents());
    return (T)copy;
  }
  

  /**
   * Primitives are boxed into Boolean and Integer objects and are always present; strings appear
   * only when non-null. So the map for a fresh instance holds _type plus the five primitive keys.
   */
  @Override
  public Map<String, Object> primitiveAttributesMap() {
    Map<String, Object> m = new HashMap<String, Object>();
    if (_type!=null) {
      m.put("_type", this._type);
    }
    m.put("deep_link", new Boolean(this.deepLink));
    if (tournamentId!=null) {
      m.put("tournament_id", this.tournamentId);
    }
    if (date!=null) {
      m.put("date", this.date);
    }
    m.put("refresh", new Integer(this.refresh));
    if (more!=null) {
      m.put("more", this.more);
    }
    m.put("limit", new Integer(this.limit));
    m.put("show_scoreboard", new Boolean(this.showScoreboard));
    if (showEventMeta!=null) {
      m.put("show_event_meta", this.showEventMeta);
    }
    m.put("show_events", new Boolean(this.showEvents));

    return m;
  }

  /**
   * Returns false for null or for an object outside this runtime class. Primitives compare with
   * !=, strings must be null in both objects or equal, and the first mismatch ends the check.
   */
  @Override
  public boolean equals(Object o) {
    if(this == o) {
      return true;
    }
    if(!(this.getClass().isInstance(o))) {
      return false;
    }
    ConferenceRef other = (ConferenceRef) o;

    if(_type == null && other._type != null) {
      return false;
    }
    if(_type != null && !_type.equals(other._type)) {
      return false;
    }
    if(deepLink != other.deepLink) {
      return false;
    }
    if(tournamentId == null && other.tournamentId != null) {
      return false;
    }
    if(tournamentId != null && !tournamentId.equals(other.tournamentId)) {
      return false;
    }
    if(date == null && other.date != null) {
      return false;
    }
    if(date != null && !date.equals(other.date)) {
      return false;
    }
    if(refresh != other.refresh) {
      return false;
    }
    if(more == null && other.more != null) {
      return false;
    }
    if(more != null && !more.equals(other.more)) {
      return false;
    }
    if(limit != other.limit) {
      return false;
    }
    if(showScoreboard != other.showScoreboard) {
      return false;
    }
    if(showEventMeta == null && other.showEventMeta != null) {
      return false;
    }
    if(showEventMeta != null && !showEventMeta.equals(other.showEventMeta)) {
      return false;
    }
    if(showEvents != other.showEvents) {
      return false;
    }

    return true;
  }
}
