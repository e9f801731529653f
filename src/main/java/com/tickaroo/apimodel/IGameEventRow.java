/*
 * A game event row with an icon, a state, two player slots (player1 and player2), a primitive
 * is_opponent1 flag, and two string arrays for icon and line appearance. Each getter shares its
 * JavaScript key with the matching setter. The state accepts any IAbstractState subtype.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IGameEventRow extends IAbstractRow, IAppearable, IModel {

    @JsProperty("icon")
    String getIcon();

    @JsProperty("icon_appearance")
    String[] getIconAppearance();

    @JsProperty("is_opponent1")
    boolean getIsOpponent1();

    @JsProperty("line_appearance")
    String[] getLineAppearance();

    @JsProperty("player1")
    IRowPlayer getPlayer1();

    @JsProperty("player2")
    IRowPlayer getPlayer2();

    @JsProperty("state")
    IAbstractState getState();

    @JsProperty("icon")
    void setIcon(String icon);

    @JsProperty("icon_appearance")
    void setIconAppearance(String[] iconAppearance);

    @JsProperty("is_opponent1")
    void setIsOpponent1(boolean isOpponent1);

    @JsProperty("line_appearance")
    void setLineAppearance(String[] lineAppearance);

    @JsProperty("player1")
    void setPlayer1(IRowPlayer player1);

    @JsProperty("player2")
    void setPlayer2(IRowPlayer player2);

    @JsProperty("state")
    void setState(IAbstractState state);

}
