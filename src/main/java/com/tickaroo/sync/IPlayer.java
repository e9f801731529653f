/*
 * Extends IPerson with fields that link a player to a team, a sports type, an owner and a parent,
 * again mapping each Java accessor pair to one snake_case JavaScript key. It adds its own _id
 * accessors, which IPerson lacks. IPlayer is the element type of the players arrays on
 * IOrganization and IPlayersTeam and of the roster on ITeamTournamentParticipant.
 */
package com.tickaroo.sync;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;

@JsType
public interface IPlayer
        extends IPerson {

    @JsProperty("archive_id")
    String getArchiveId();

    @JsProperty("archive_id")
    void setArchiveId(String archiveId);

    @JsProperty("ext_id")
    String getExtId();

    @JsProperty("ext_id")
    void setExtId(String extId);

    /**
     * height, weight and team_member_since are plain ints, and this interface fixes no unit for
     * them.
     */
    @JsProperty("height")
    int getHeight();

    @JsProperty("height")
    void setHeight(int height);

    @JsProperty("inactive")
    boolean getInactive();

    @JsProperty("inactive")
    void setInactive(boolean inactive);

    @JsProperty("license")
    String getLicense();

    @JsProperty("license")
    void setLicense(String license);

    /**
     * The number is typed as a String, so it is not limited to digits.
     */
    @JsProperty("number")
    String getNumber();

    @JsProperty("number")
    void setNumber(String number);

    @JsProperty("owner_id")
    String getOwnerId();

    @JsProperty("owner_id")
    void setOwnerId(String ownerId);

    @JsProperty("parent_id")
    String getParentId();

    @JsProperty("parent_id")
    void setParentId(String parentId);

    @JsProperty("photo_url")
    String getPhotoUrl();

    @JsProperty("photo_url")
    void setPhotoUrl(String photoUrl);

    @JsProperty("position")
    String getPosition();

    @JsProperty("position")
    void setPosition(String position);

    @JsProperty("sportstype")
    String getSportstype();

    @JsProperty("sportstype")
    void setSportstype(String sportstype);

    @JsProperty("team_id")
    String getTeamId();

    @JsProperty("team_id")
    void setTeamId(String teamId);

    @JsProperty("team_member_since")
    int getTeamMemberSince();

    @JsProperty("team_member_since")
    void setTeamMemberSince(int teamMemberSince);

    @JsProperty("weight")
    int getWeight();

    @JsProperty("weight")
    void setWeight(int weight);

    @JsProperty("_id")
    String get_id();

    @JsProperty("_id")
    void set_id(String _id);
}
