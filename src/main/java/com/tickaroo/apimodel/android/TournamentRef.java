/*
 * Models a reference to a tournament profile, made of the tournament id plus display options: a
 * result limit, a "more" value and four flags. It moves these between parsed JSON fields, a
 * Jackson generator and a plain map. Of the supertype's fields, only _type is read, written,
 * copied or compared here. JSON keys are snake_case, such as "show_follow_button_row", "deep_link"
 * and "tournament_id", while the Java fields are camelCase. A renamed key must therefore change in
 * updateJsonAttributes, writeJsonAttributes and primitiveAttributesMap together.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IDeepLinkable;
import com.tickaroo.apimodel.IProfileRefProperties;
import com.tickaroo.apimodel.ITournamentRef;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.FastJsonParser;
import com.tickaroo.sharedmodel.javamodel.IParsableModel;
import com.tickaroo.sharedmodel.javamodel.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TournamentRef extends AbstractProfileRef implements IParsableModel, ITournamentRef, IProfileRefProperties, IDeepLinkable {

    /**
     * Preset into _type by the constructor and also named in the unknown-field error message.
     */
    public static final String TypeName = "Tik::ApiModel::TournamentRef";
    public static final long serialVersionUID = 0L;

    protected String tournamentId;
    protected String more;
    /**
     * Primitive, so it is never absent: an unset limit is 0 and is still written as "limit": 0.
     */
    protected int limit;
    protected boolean showFollowButtonRow;
    protected boolean showMedia;
    protected boolean showFollowers;
    protected boolean deepLink;

    public TournamentRef() {
        this._type = TypeName;
    }

    /** Getter for field more */
    public String getMore() {
        return more;
    }

    /** Setter for field more */
    public void setMore(String more) {
        this.more = more;
    }

    /** Getter for field limit */
    public int getLimit() {
        return limit;
    }

    /** Setter for field limit */
    public void setLimit(int limit) {
        this.limit = limit;
    }

    /** Getter for field showFollowButtonRow */
    public boolean getShowFollowButtonRow() {
        return showFollowButtonRow;
    }

    /** Setter for field showFollowButtonRow */
    public void setShowFollowButtonRow(boolean showFollowButtonRow) {
        this.showFollowButtonRow = showFollowButtonRow;
    }

    /** Getter for field showMedia */
    public boolean getShowMedia() {
        return showMedia;
    }

    /** Setter for field showMedia */
    public void setShowMedia(boolean showMedia) {
        this.showMedia = showMedia;
    }

    /** Getter for field showFollowers */
    public boolean getShowFollowers() {
        return showFollowers;
    }

    /** Setter for field showFollowers */
    public void setShowFollowers(boolean showFollowers) {
        this.showFollowers = showFollowers;
    }

    /** Getter for field deepLink */
    public boolean getDeepLink() {
        return deepLink;
    }

    /** Setter for field deepLink */
    public void setDeepLink(boolean deepLink) {
        this.deepLink = deepLink;
    }

    /** Getter for field tournamentId */
    public String getTournamentId() {
        return tournamentId;
    }

    /** Setter for field tournamentId */
    public void setTournamentId(String tournamentId) {
        this.tournamentId = tournamentId;
    }

    /**
     * Copies each parsed field into the matching Java field by JSON name, in list order, so later
     * duplicates win and absent names leave values unchanged. "limit" reads intValue and the four
     * flags read booleanValue. An unknown name throws IOException only when discardUnknownFields
     * is true.
     */
    @Override
    public void updateJsonAttributes(List<ParsedField> fields, boolean discardUnknownFields) throws IOException {
        for (ParsedField field : fields) {

            switch (field.name) {

                case "_type": //$NON-NLS-1$
                    this._type = field.stringValue;
                    break;
                case "more": //$NON-NLS-1$
                    this.more = field.stringValue;
                    break;
                case "limit": //$NON-NLS-1$
                    this.limit = field.intValue;
                    break;
                case "show_follow_button_row": //$NON-NLS-1$
                    this.showFollowButtonRow = field.booleanValue;
                    break;
                case "show_media": //$NON-NLS-1$
                    this.showMedia = field.booleanValue;
                    break;
                case "show_followers": //$NON-NLS-1$
                    this.showFollowers = field.booleanValue;
                    break;
                case "deep_link": //$NON-NLS-1$
                    this.deepLink = field.booleanValue;
                    break;
                case "tournament_id": //$NON-NLS-1$
                    this.tournamentId = field.stringValue;
                    break;
                default:
                    if (discardUnknownFields) {
                        throw new IOException("Unknown field " + field.name + " on type " + TypeName);
                    }
            }
        }
    }

    /**
     * Writes into a JSON object the caller has already opened. more and tournament_id are dropped
     * when null, while limit and the four flags are always written, so a new instance emits _type,
     * a limit of 0 and four false flags.
     */
    @Override
    public void writeJsonAttributes(JsonGenerator _jsonGenerator, FastJsonParser fastJsonParser) throws IOException {
        if (this._type != null) {
            _jsonGenerator.writeStringField("_type", this._type); //$NON-NLS-1$
        }
        if (this.more != null) {
            _jsonGenerator.writeStringField("more", this.more ); //$NON-NLS-1$
        }
        _jsonGenerator.writeNumberField("limit", this.limit ); //$NON-NLS-1$
        _jsonGenerator.writeBooleanField("show_follow_button_row", this.showFollowButtonRow ); //$NON-NLS-1$
        _jsonGenerator.writeBooleanField("show_media", this.showMedia ); //$NON-NLS-1$
        _jsonGenerator.writeBooleanField("show_followers", this.showFollowers ); //$NON-NLS-1$
        _jsonGenerator.writeBooleanField("deep_link", this.deepLink ); //$NON-NLS-1$
        if (this.tournamentId != null) {
            _jsonGenerator.writeStringField("tournament_id", this.tournamentId ); //$NON-NLS-1$
        }
    }

    /**
     * Builds a new TournamentRef by copying each field; all of them are strings or primitives, so
     * no nested copy is made.
     */
    @Override
    public <T extends IModel> T deepCopy() {
        T deepCopiedModel = (T) new TournamentRef();
        ((TournamentRef) deepCopiedModel).set_type(_type);
        ((TournamentRef) deepCopiedModel).setMore(more);
        ((TournamentRef) deepCopiedModel).setLimit(limit);
        ((TournamentRef) deepCopiedModel).setShowFollowButtonRow(showFollowButtonRow);
        ((TournamentRef) deepCopiedModel).setShowMedia(showMedia);
        ((TournamentRef) deepCopiedModel).setShowFollowers(showFollowers);
        ((TournamentRef) deepCopiedModel).setDeepLink(deepLink);
        ((TournamentRef) deepCopiedModel).setTournamentId(tournamentId);
        return deepCopiedModel;
    }

    /**
     * Returns a map keyed by the JSON names, with null strings left out and primitives boxed as
     * Integer and Boolean. A new instance therefore gives six keys: _type, limit and the four
     * flags.
     */
    @Override
    public Map<String, Object> primitiveAttributesMap() {
        HashMap<String, Object> fields = new HashMap<>();
        if (_type != null) {
            fields.put("_type", this._type);
        }
        if (more != null) {
            fields.put("more", this.more); //$NON-NLS-1$
        }
        fields.put("limit", new Integer(this.limit)); //$NON-NLS-1$
        fields.put("show_follow_button_row", new Boolean(this.showFollowButtonRow)); //$NON-NLS-1$
        fields.put("show_media", new Boolean(this.showMedia)); //$NON-NLS-1$
        fields.put("show_followers", new Boolean(this.showFollowers)); //$NON-NLS-1$
        fields.put("deep_link", new Boolean(this.deepLink)); //$NON-NLS-1$
        if (tournamentId != null) {
            fields.put("tournament_id", this.tournamentId); //$NON-NLS-1$
        }
        return fields;
    }


    /**
     * Equal when o is of this class or a subclass and _type, more, limit, the four flags and
     * tournamentId all match, with a null string matching only null.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!getClass().isInstance(o)) return false;

        TournamentRef that = (TournamentRef) o;

        if (this._type != null ? !this._type.equals(that._type) : that._type != null) return false;

        if (this.more != null ? !this.more.equals(that.more) : that.more != null) return false;
        if (this.limit != that.limit) return false;
        if (this.showFollowButtonRow != that.showFollowButtonRow) return false;
        if (this.showMedia != that.showMedia) return false;
        if (this.showFollowers != that.showFollowers) return false;
        if (this.deepLink != that.deepLink) return false;
        if (this.tournamentId != null ? !this.tournamentId.equals(that.tournamentId) : that.tournamentId != null) return false;

        return true;
    }
}
