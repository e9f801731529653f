/*
 * Models a reference to one game day of a tournament, given by a tournament id and a date string,
 * and moves it between parsed JSON fields, a Jackson generator and a plain map. Of the supertype's
 * fields, only _type is handled here. The JSON key "tournament_id" maps to the field tournamentId.
 * The date is kept as text and is neither checked nor parsed.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.ITournamentGamedayRef;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TournamentGamedayRef extends AbstractRef implements IParsableModel, ITournamentGamedayRef {

    /**
     * Preset into _type by the constructor and also named in the unknown-field error message.
     */
    public static final String TypeName = "Tik::ApiModel::TournamentGamedayRef";
    public static final long serialVersionUID = 0L;

    protected String tournamentId;
    protected String date;

    public TournamentGamedayRef() {
        this._type = TypeName;
    }

    /** Getter for field tournamentId */
    public String getTournamentId() {
        return tournamentId;
    }

    /** Setter for field tournamentId */
    public void setTournamentId(String tournamentId) {
        this.tournamentId = tournamentId;
    }

    /** Getter for field date */
    public String getDate() {
        return date;
    }

    /** Setter for field date */
    public void setDate(String date) {
        this.date = date;
    }

    /**
     * Sets fields from the parsed pairs in list order, and names absent from the list keep their
     * current values. An unknown name throws IOException only when discardUnknownFields is true.
     */
    @Override
    public void updateJsonAttributes(List<ParsedField> fields, boolean discardUnknownFields) throws IOException {
        for (ParsedField field : fields) {

            switch (field.name) {

                case "_type": //$NON-NLS-1$
                    this._type = field.stringValue;
                    break;
                case "tournament_id": //$NON-NLS-1$
                    this.tournamentId = field.stringValue;
                    break;
                case "date": //$NON-NLS-1$
                    this.date = field.stringValue;
                    break;
                default:
                    if (discardUnknownFields) {
                        throw new IOException("Unknown field " + field.name + " on type " + TypeName);
                    }
            }
        }
    }

    /**
     * Writes _type, tournament_id and date into an already open JSON object, leaving out any that
     * is null.
     */
    @Override
    public void writeJsonAttributes(JsonGenerator _jsonGenerator, FastJsonParser fastJsonParser) throws IOException {
        if (this._type != null) {
            _jsonGenerator.writeStringField("_type", this._type); //$NON-NLS-1$
        }
        if (this.tournamentId != null) {
            _jsonGenerator.writeStringField("tournament_id", this.tournamentId ); //$NON-NLS-1$
        }
        if (this.date != null) {
            _jsonGenerator.writeStringField("date", this.date ); //$NON-NLS-1$
        }
    }

    /**
     * All three fields are strings, so copying their references gives a copy whose fields can be
     * reassigned without affecting the original.
     */
    @Override
    public <T extends IModel> T deepCopy() {
        T deepCopiedModel = (T) new TournamentGamedayRef();
        ((TournamentGamedayRef) deepCopiedModel).set_type(_type);
        ((TournamentGamedayRef) deepCopiedModel).setTournamentId(tournamentId);
        ((TournamentGamedayRef) deepCopiedModel).setDate(date);
        return deepCopiedModel;
    }

    /**
     * Map keyed by the JSON names with null fields left out, so a new ref with no id or date set
     * holds only _type.
     */
    @Override
    public Map<String, Object> primitiveAttributesMap() {
        HashMap<String, Object> fields = new HashMap<>();
        if (_type != null) {
            fields.put("_type", this._type);
        }
        if (tournamentId != null) {
            fields.put("tournament_id", this.tournamentId); //$NON-NLS-1$
        }
        if (date != null) {
            fields.put("date", this.date); //$NON-NLS-1$
        }
        return fields;
    }


    /**
     * Equal when o is of this class or a subclass and _type, tournamentId and date all match, with
     * null matching only null.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!getClass().isInstance(o)) return false;

        TournamentGamedayRef that = (TournamentGamedayRef) o;

        if (this._type != null ? !this._type.equals(that._type) : that._type != null) return false;

        if (this.tournamentId != null ? !this.tournamentId.equals(that.tournamentId) : that.tournamentId != null) return false;
        if (this.date != null ? !this.date.equals(that.date) : that.date != null) return false;
        return true;
    }
}
