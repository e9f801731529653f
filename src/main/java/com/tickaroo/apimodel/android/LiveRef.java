/*
 * Describes a reference with a deep-link flag, three optional string filters (time period,
 * sportstype id and sportstype group id) and two int counters, more and limit, along with the
 * inherited _type tag. Parsed JSON fields arrive through updateJsonAttributes under snake_case
 * names, and writeJsonAttributes and primitiveAttributesMap emit them under those same names.
 * Strings are dropped when null, but the boolean and both ints are always emitted, so false or 0
 * cannot be told apart from a value never set. deepCopy and equals cover all seven fields.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IDeepLinkable;
import com.tickaroo.apimodel.ILiveRef;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LiveRef extends AbstractRef implements IParsableModel, ILiveRef, IDeepLinkable {

    /**
     * Equal to the tag the constructor puts into _type; a parsed _type field replaces it.
     */
    public static final String TypeName = "Tik::ApiModel::LiveRef";
    public static final long serialVersionUID = 0L;

    /**
     * These primitive fields default to false and 0 and have no way to express absence.
     */
    protected boolean deepLink;
    protected String timePeriod;
    protected String sportstypeId;
    protected String sportstypeGroupId;
    /**
     * more and limit are plain ints carried unchanged through parsing, output, copying and
     * equality; no range check is made on them here.
     */
    protected int more;
    protected int limit;

    public LiveRef() {
        this._type = "Tik::ApiModel::LiveRef";
    }

    @Override
    public boolean getDeepLink() {
        return deepLink;
    }

    @Override
    public void setDeepLink(boolean val) {
        deepLink = val;
    }
    @Override
    public String getTimePeriod() {
        return timePeriod;
    }

    @Override
    public void setTimePeriod(String val) {
        timePeriod = val;
    }
    @Override
    public String getSportstypeId() {
        return sportstypeId;
    }

    @Override
    public void setSportstypeId(String val) {
        sportstypeId = val;
    }
    @Override
    public String getSportstypeGroupId() {
        return sportstypeGroupId;
    }

    @Override
    public void setSportstypeGroupId(String val) {
        sportstypeGroupId = val;
    }
    @Override
    public int getMore() {
        return more;
    }

    @Override
    public void setMore(int val) {
        more = val;
    }
    @Override
    public int getLimit() {
        return limit;
    }

    @Override
    public void setLimit(int val) {
        limit = val;
    }

    @Override
    public void updateJsonAttributes(List<ParsedField> parsedProperties, boolean strict) throws IOException {
        // Each JSON name maps to one field and one slot of the parsed field. Example: a field
        // named limit with intValue 25 sets limit to 25. Booleans come from booleanValue, ints
        // from intValue and strings from stringValue, and a repeated name keeps its last value.
        for (ParsedField parsedField : parsedProperties) {
            switch (parsedField.name) {
                case "deep_link":
                    this.deepLink = parsedField.booleanValue;
                    break;
                case "time_period":
                    this.timePeriod = parsedField.stringValue;
                    break;
                case "sportstype_id":
                    this.sportstypeId = parsedField.stringValue;
                    break;
                case "sportstype_group_id":
                    this.sportstypeGroupId = parsedField.stringValue;
                    break;
                case "more":
                    this.more = parsedField.intValue;
                    break;
                case "limit":
                    this.limit = parsedField.intValue;
                    break;
                case "_type":
                    this._type = parsedField.stringValue;
                    break;
                default:
                    // Unknown names throw only in strict mode and are ignored otherwise; in either
                    // mode, fields handled before the failure remain updated.
                    if (strict) throw new IOException("Unknown field " + parsedField.name + " on type Tik::ApiModel::LiveRef");
            }
        }
    }

    @Override
    public void writeJsonAttributes(JsonGenerator jsonGenerator, FastJsonParser listParser) throws IOException {
        // Writes into a JSON object the caller has already opened, in a fixed order: _type,
        // deep_link, the three strings, then more and limit. Only _type and the strings are
        // skipped when null.
        if (null != this._type) {
            jsonGenerator.writeStringField("_type", this._type);
        }
        // Written even when false, so every output carries deep_link.
        jsonGenerator.writeBooleanField("deep_link", this.deepLink);
        if (null != this.timePeriod) {
            jsonGenerator.writeStringField("time_period", this.timePeriod);
        }
        if (null != this.sportstypeId) {
            jsonGenerator.writeStringField("sportstype_id", this.sportstypeId);
        }
        if (null != this.sportstypeGroupId) {
            jsonGenerator.writeStringField("sportstype_group_id", this.sportstypeGroupId);
        }
        jsonGenerator.writeNumberField("more", this.more);
        jsonGenerator.writeNumberField("limit", this.limit);
    }

    @Override
    public <T extends IModel> T deepCopy() {
        // Every field is an immutable string or a primitive, so copying the values gives a full
        // deep copy.
        LiveRef toReturn = new LiveRef();
         toReturn.set_type(_type);
         toReturn.setDeepLink(deepLink);
         toReturn.setTimePeriod(timePeriod);
         toReturn.setSportstypeId(sportstypeId);
         toReturn.setSportstypeGroupId(sportstypeGroupId);
         toReturn.setMore(more);
         toReturn.setLimit(limit);
        return (T) toReturn;
    }

    @Override
    public Map<String, Object> primitiveAttributesMap() {
        Map<String, Object> map = new HashMap<String, Object>();
        if (null != this._type) {
            map.put("_type", _type);
        }
        // Primitives are boxed so the map holds only objects; with default values the map still
        // has deep_link=false, more=0 and limit=0.
        map.put("deep_link", new Boolean(deepLink));
        if (null != timePeriod) {
            map.put("time_period", timePeriod);
        }
        if (null != sportstypeId) {
            map.put("sportstype_id", sportstypeId);
        }
        if (null != sportstypeGroupId) {
            map.put("sportstype_group_id", sportstypeGroupId);
        }
        map.put("more", new Integer(more));
        map.put("limit", new Integer(limit));
        return map;
    }

    @Override
    @SuppressWarnings("Duplicates")
    public boolean equals(Object o) {
        if (this == o) return true;
        // Rejects null and any object that is not a LiveRef or a subclass of it.
        if (!getClass().isInstance(o)) return false;

        LiveRef other = (LiveRef) o;
        String _type = this._type;
        String otherstring_type = other._type;
        if (_type == null && otherstring_type != null) {
          return false;
        }
        if (_type != null && !_type.equals(otherstring_type)) {
          return false;
        }

        boolean deepLink = this.deepLink;
        boolean otherbooleandeepLink = other.deepLink;
        // Primitives are compared directly; the string checks below are null-aware, so two nulls
        // match.
        if (deepLink != otherbooleandeepLink) {
            return false;
        }
        
        String timePeriod = this.timePeriod;
        String otherstringtimePeriod = other.timePeriod;
        if (timePeriod == null && otherstringtimePeriod != null) {
            return false;
        }
        if (timePeriod != null && !timePeriod.equals(otherstringtimePeriod)) {
            return false;
        }
        
        String sportstypeId = this.sportstypeId;
        String otherstringsportstypeId = other.sportstypeId;
        if (sportstypeId == null && otherstringsportstypeId != null) {
            return false;
        }
        if (sportstypeId != null && !sportstypeId.equals(otherstringsportstypeId)) {
            return false;
        }
        
        String sportstypeGroupId = this.sportstypeGroupId;
        String otherstringsportstypeGroupId = other.sportstypeGroupId;
        if (sportstypeGroupId == null && otherstringsportstypeGroupId != null) {
            return false;
        }
        if (sportstypeGroupId != null && !sportstypeGroupId.equals(otherstringsportstypeGroupId)) {
            return false;
        }
        
        int more = this.more;
        int otherintmore = other.more;
        if (more != otherintmore) {
            return false;
        }
        
        int limit = this.limit;
        int otherintlimit = other.limit;
        if (limit != otherintlimit) {
            return false;
        }
        
        return true;
    }
}
