/*
 * Describes one side of a contest: an IImage image, a String title and three booleans, in_offense,
 * is_scope and is_winner, each bound to its JavaScript name.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

/**
 * IMultiScoreboard holds two of these as opponent1 and opponent2. The three flags are primitives,
 * so each opponent always reports true or false for them. Each flag lives on its own object, so
 * this type keeps no rule across the two opponents.
 */
@JsType
public interface IOpponent extends IApiObject, IReferable, IModel{

    /**
     * Attribute - image
     */
    @JsProperty("image")
    IImage getImage();

    /**
     * Attribute - in_offense
     */
    @JsProperty("in_offense")
    boolean getInOffense();

    /**
     * Attribute - is_scope
     */
    @JsProperty("is_scope")
    boolean getIsScope();

    /**
     * Attribute - is_winner
     */
    @JsProperty("is_winner")
    boolean getIsWinner();

    /**
     * Attribute - title
     */
    @JsProperty("title")
    String getTitle();

    /**
     * Attribute - image
     */
    @JsProperty("image")
    void setImage(IImage image);

    /**
     * Attribute - in_offense
     */
    @JsProperty("in_offense")
    void setInOffense(boolean inOffense);

    /**
     * Attribute - is_scope
     */
    @JsProperty("is_scope")
    void setIsScope(boolean isScope);

    /**
     * Attribute - is_winner
     */
    @JsProperty("is_winner")
    void setIsWinner(boolean isWinner);

    /**
     * Attribute - title
     */
    @JsProperty("title")
    void setTitle(String title);
}
