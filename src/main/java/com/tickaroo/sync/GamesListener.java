/*
 * Callback for loading a list of games; hasMore tells whether further games remain.
 */
package com.tickaroo.sync;

import com.google.gwt.core.client.js.JsType;

import java.util.List;

@JsType
public interface GamesListener {

    void onGamesLoad(List<IGame> loadedGames, boolean hasMore);
    void onError(Error error);
}
