/*
 * Models a state holding an integer timestamp `ts`, a `today` flag and an `ActiveState`, plus the
 * inherited `_type` tag. `updateJsonAttributes` takes already parsed fields, converting
 * `activestate` from its string form. `writeJsonAttributes` and `primitiveAttributesMap` convert
 * it back with `getInternalValue`. `deepCopy` and `equals` cover exactly the same four fields.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.ActiveState;
import com.tickaroo.apimodel.ITimeState;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TimeState extends AbstractState implements IParsableModel, ITimeState {

    public static final String TypeName = "Tik::ApiModel::TimeState";

    public static final long serialVersionUID = 0;


    protected int ts;

    protected boolean today;


    public TimeState() {
        // Presets the type tag so new instances serialize with it until a parsed `_type` replaces
        // it.
        this._type = TypeName;
    }


    @Override
    public int getTs() {
        return ts;
    }

    @Override
    public void setTs(int ts) {
        this.ts = ts;
    }

    @Override
    public boolean getToday() {
        return today;
    }

    @Override
    public void setToday(boolean today) {
        this.today = today;
    }

    /**
     * Only these four keys are recognized; any other key, such as `_id`, is ignored or, when
     * `failOnUnknown` is set, aborts with an `IOException` after earlier fields were already
     * assigned.
     */
    @Override
    public void updateJsonAttributes(List<ParsedField> fields, boolean failOnUnknown) throws IOException {

        for (ParsedField field : fields) {

            switch (field.name) {

                case "ts":
                    this.ts = field.intValue;
                    break;

                case "_type":
                    this._type = field.stringValue;
                    break;

                case "today":
                    this.today = field.booleanValue;
                    break;

                case "activestate":
                    // Maps the wire string to an `ActiveState` through `fromInternalValue`;
                    // `writeJsonAttributes` reverses this with `getInternalValue`, so both
                    // directions use the same string form.
                    this.activestate = ActiveState.fromInternalValue(field
                            .stringValue);
                    break;

                default:
                    if(failOnUnknown == true) {
                        throw new IOException("Unknown field " + field.name + " on type " + TypeName);
                    }
                    break;
            }
        }
    }

    @Override
    public void writeJsonAttributes(JsonGenerator jGen, FastJsonParser parser) throws IOException {

        if (this._type != null) {
            jGen.writeStringField("_type", this._type);
        }

        // A null `activestate` is omitted from the output, while `ts` and `today` are always
        // written, even as 0 or `false`.
        if (this.activestate != null) {
            jGen.writeStringField("activestate", this.activestate.getInternalValue());
        }

        jGen.writeNumberField("ts", this.ts);

        jGen.writeBooleanField("today", this.today);


    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends IModel> T deepCopy() {
        TimeState modelCopy = new TimeState();

        modelCopy.set_type(this._type);

        // The copy holds the same `ActiveState` instance, not a copy of it.
        modelCopy.setActivestate(this.activestate);

        modelCopy.setTs(this.ts);

        modelCopy.setToday(this.today);


        return (T) modelCopy;
    }

    @Override
    public Map<String, Object> primitiveAttributesMap() {

        Map<String, Object> res = new HashMap<String, Object>();

        if (this._type != null) {
            res.put("_type", this._type);
        }

        if (this.activestate != null) {
            res.put("activestate", this.activestate.getInternalValue());
        }

        res.put("ts", new Integer(this.ts));

        res.put("today", new Boolean(this.today));


        return res;
    }


    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object obj) {

        if (this == obj) {
            return true;
        }

        if (!(this.getClass().isInstance(obj))) {
            return false;
        }

        TimeState tmp = ((TimeState) obj);

        if (this._type == null && tmp._type != null) {
            return false;
        }
        if (this._type != null && !this._type.equals(tmp._type)) {
            return false;
        }

        // Compared by identity with `!=`, not `equals`, so both sides must hold the same
        // `ActiveState` instance.
        if (this.activestate != tmp.activestate) {
            return false;
        }

        if (this.ts != tmp.ts) {
            return false;
        }

        if (this.today != tmp.today) {
            return false;
        }


        return true;
    }




}
