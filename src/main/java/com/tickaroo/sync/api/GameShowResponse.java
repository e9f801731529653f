/*
 * Bundles one game with an array of events for an API reply, storing concrete Event and Game
 * objects while exposing IEvent and IGame. Each accessor converts its value through the inherited
 * helpers.
 */
package com.tickaroo.sync.api;

import com.tickaroo.sync.Event;
import com.tickaroo.sync.Game;
import com.tickaroo.sync.IEvent;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.WriteModel;

public class GameShowResponse extends WriteModel implements IGameShowResponse {

    private Event[] events;
    private Game game;

    @Override
    public IEvent[] getEvents() {
        return (IEvent[]) convertTypeToInterfaceArray(events, IEvent[].class);
    }

    @Override
    public void setEvents(IEvent[] value) {
        events = (Event[]) convertInterfaceToTypeArray(value, Event[].class);
    }

    @Override
    public IGame getGame() {
        return convertTypeToInterface(game);
    }

    @Override
    public void setGame(IGame value) {
        // Unlike the getter, the setter casts the converted value to Game, so a conversion that
        // yields any other type throws ClassCastException.
        game = (Game) convertInterfaceToType(value);
    }

    @Override
    public Class tikNativeInterface() {
        return IGameShowResponse.class;
    }

    private String tikCPPType() {
        return "Tik::Model::Api::GameShowResponse";
    }
}
