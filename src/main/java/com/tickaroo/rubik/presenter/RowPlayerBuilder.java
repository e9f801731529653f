/*
 * Wraps a sync player as a row player titled with its name, returning null when no player is
 * given.
 */
package com.tickaroo.rubik.presenter;

import com.tickaroo.apimodel.IRowPlayer;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.sync.IPlayer;

public class RowPlayerBuilder {

    public static IRowPlayer makePlayer(IRubikEnvironment environment, IPlayer player) {
        if (player==null) {
            return null;
        }

        IRowPlayer rowPlayer = environment.getApiFactory().createRowPlayer();
        rowPlayer.setTitle(player.getName());
        return rowPlayer;
    }
}
