/*
 * Describes a person's profile fields as JavaScript properties through paired @JsProperty
 * accessors. It is the base that IPlayer extends with team and sport data, so a player also
 * carries every accessor declared here.
 */
package com.tickaroo.sync;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;

@JsType
public interface IPerson
        extends IWriteModel {

    @JsProperty("about")
    String getAbout();

    @JsProperty("about")
    void setAbout(String about);

    /**
     * birthdate is an int, not a date object, so whatever encoding the data uses must fit in a
     * 32-bit signed value.
     */
    @JsProperty("birthdate")
    int getBirthdate();

    @JsProperty("birthdate")
    void setBirthdate(int birthdate);

    @JsProperty("country")
    String getCountry();

    @JsProperty("country")
    void setCountry(String country);

    /**
     * country2 has its own key next to country, so the two are independent properties and setting
     * one leaves the other unchanged.
     */
    @JsProperty("country2")
    String getCountry2();

    @JsProperty("country2")
    void setCountry2(String country2);

    @JsProperty("facebook")
    String getFacebook();

    @JsProperty("facebook")
    void setFacebook(String facebook);

    @JsProperty("gender")
    String getGender();

    @JsProperty("gender")
    void setGender(String gender);

    @JsProperty("image")
    String getImage();

    @JsProperty("image")
    void setImage(String image);

    @JsProperty("instagram")
    String getInstagram();

    @JsProperty("instagram")
    void setInstagram(String instagram);

    @JsProperty("name")
    String getName();

    @JsProperty("name")
    void setName(String name);

    @JsProperty("nickname")
    String getNickname();

    @JsProperty("nickname")
    void setNickname(String nickname);

    @JsProperty("short_name")
    String getShortName();

    @JsProperty("short_name")
    void setShortName(String shortName);

    /**
     * synonyms is a String array key, which ITeam and ITournament also declare.
     */
    @JsProperty("synonyms")
    String[] getSynonyms();

    @JsProperty("synonyms")
    void setSynonyms(String[] synonyms);

    @JsProperty("twitter")
    String getTwitter();

    @JsProperty("twitter")
    void setTwitter(String twitter);
}
