/*
 * Carries a state text and an int ts alongside the inherited activestate and _type values, and
 * converts them between parsed JSON fields, JSON output, a flat map, copies and equality checks.
 * activestate crosses the JSON boundary as a string. ActiveState.fromInternalValue turns the
 * parsed string into the stored value, and getInternalValue turns it back when writing output or
 * building the map.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.ActiveState;
import com.tickaroo.apimodel.ILiveState;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LiveState extends AbstractState implements IParsableModel, ILiveState {

    public static final String TypeName = "Tik::ApiModel::LiveState";
    public static final long serialVersionUID = 0L;

    /**
     * Optional; left out of the output and the map when null.
     */
    protected String text;
    /**
     * Always written, so 0 appears in the output even when ts was never set.
     */
    protected int ts;

    public LiveState() {
        this._type = "Tik::ApiModel::LiveState";
    }

    @Override
    public String getText() {
        return text;
    }

    @Override
    public void setText(String val) {
        text = val;
    }
    @Override
    public int getTs() {
        return ts;
    }

    @Override
    public void setTs(int val) {
        ts = val;
    }

    @Override
    public void updateJsonAttributes(List<ParsedField> parsedProperties, boolean strict) throws IOException {
        for (ParsedField parsedField : parsedProperties) {
            switch (parsedField.name) {
                case "activestate":
                    // activestate is inherited rather than declared here, and its string form is
                    // converted on parsing instead of being stored raw.
                    this.activestate = ActiveState.fromInternalValue(parsedField.stringValue);
                    break;
                case "text":
                    this.text = parsedField.stringValue;
                    break;
                case "ts":
                    this.ts = parsedField.intValue;
                    break;
                case "_type":
                    this._type = parsedField.stringValue;
                    break;
                default:
                    // Strict mode turns an unknown name into an IOException, and fields earlier in
                    // the list are already applied by then.
                    if (strict) throw new IOException("Unknown field " + parsedField.name + " on type Tik::ApiModel::LiveState");
            }
        }
    }

    @Override
    public void writeJsonAttributes(JsonGenerator jsonGenerator, FastJsonParser listParser) throws IOException {
        if (null != this._type) {
            jsonGenerator.writeStringField("_type", this._type);
        }
        // Skipped when null, so no conversion is attempted for a missing state.
        if (null != this.activestate) {
            jsonGenerator.writeStringField("activestate", this.activestate.getInternalValue());
        }
        if (null != this.text) {
            jsonGenerator.writeStringField("text", this.text);
        }
        jsonGenerator.writeNumberField("ts", this.ts);
    }

    @Override
    public <T extends IModel> T deepCopy() {
        LiveState toReturn = new LiveState();
         toReturn.set_type(_type);
         // activestate is handed to the copy as the same reference, neither converted nor copied.
         toReturn.setActivestate(activestate);
         toReturn.setText(text);
         toReturn.setTs(ts);
        return (T) toReturn;
    }

    @Override
    public Map<String, Object> primitiveAttributesMap() {
        Map<String, Object> map = new HashMap<String, Object>();
        if (null != this._type) {
            map.put("_type", _type);
        }
        if (null != activestate) {
            // The map stores the internal string form, matching what writeJsonAttributes emits,
            // rather than the ActiveState value itself.
            map.put("activestate", activestate.getInternalValue());
        }
        if (null != text) {
            map.put("text", text);
        }
        map.put("ts", new Integer(ts));
        return map;
    }

    @Override
    @SuppressWarnings("Duplicates")
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!getClass().isInstance(o)) return false;

        LiveState other = (LiveState) o;
        String _type = this._type;
        String otherstring_type = other._type;
        if (_type == null && otherstring_type != null) {
          return false;
        }
        if (_type != null && !_type.equals(otherstring_type)) {
          return false;
        }

        ActiveState activestate = this.activestate;
        ActiveState otheractivestate = other.activestate;
        // Compared by reference with != rather than equals, so the two values match only when they
        // are the same instance or both null.
        if (activestate != otheractivestate) {
          return false;
        }

        String text = this.text;
        String otherstringtext = other.text;
        if (text == null && otherstringtext != null) {
            return false;
        }
        if (text != null && !text.equals(otherstringtext)) {
            return false;
        }
        
        int ts = this.ts;
        int otherintts = other.ts;
        if (ts != otherintts) {
            return false;
        }
        
        return true;
    }
}
