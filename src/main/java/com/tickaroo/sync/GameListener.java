/*
 * Callback for loading one game: onGameLoad gets the game and onError gets the failure.
 */
package com.tickaroo.sync;

import com.google.gwt.core.client.js.JsType;

@JsType
public interface GameListener {
    void onGameLoad(IGame loadedGame);
    void onError(Error error);
}
