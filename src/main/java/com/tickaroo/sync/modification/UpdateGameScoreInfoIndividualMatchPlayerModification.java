/*
 * Records one user change that puts a player into one slot of an individual match within a game's
 * score info. The match is picked by its local id, the side by is_home, and the slot by
 * player_index and position_id, while since_state carries a game-state value alongside the player.
 * Every field is set independently and passes through the inherited convert helpers. Object fields
 * are stored as concrete classes and cast to their interfaces on the way out.
 */
package com.tickaroo.sync.modification;

import com.tickaroo.sync.IPlayer;
import com.tickaroo.sync.Player;
import com.tickaroo.sync.gamestateinfo.BasicGameStateInfo;
import com.tickaroo.sync.gamestateinfo.IBasicGameStateInfo;

public class UpdateGameScoreInfoIndividualMatchPlayerModification extends UserModification implements IUpdateGameScoreInfoIndividualMatchPlayerModification {

    /**
     * Stored as the concrete BasicGameStateInfo; getSinceState and setSinceState cast across to
     * and from IBasicGameStateInfo.
     */
    private BasicGameStateInfo since_state;

    private Player player;

    /**
     * Defaults to 0 until setPlayerIndex is called; no bounds check is made here.
     */
    private int player_index;

    private String position_id;

    private String match_local_id;

    /**
     * False until setIsHome is called.
     */
    private boolean is_home;

    @Override
    public IBasicGameStateInfo getSinceState() {
        return (IBasicGameStateInfo) convertTypeToInterface(since_state);
    }

    @Override
    public void setSinceState(IBasicGameStateInfo info) {
        since_state = (BasicGameStateInfo) convertInterfaceToType(info);
    }

    @Override
    public IPlayer getPlayer() {
        return (IPlayer) convertTypeToInterface(player);
    }

    @Override
    public void setPlayer(IPlayer player) {
        // A converted value that is not a Player makes this cast throw ClassCastException.
        this.player = (Player) convertInterfaceToType(player);
    }

    @Override
    public int getPlayerIndex() {
        return convertTypeToInterface(player_index);
    }

    @Override
    public void setPlayerIndex(int playerIndex) {
        player_index = convertInterfaceToType(playerIndex);
    }

    @Override
    public String getPositionId() {
        return convertTypeToInterface(position_id);
    }

    @Override
    public void setPositionId(String positionId) {
        position_id = convertInterfaceToType(positionId);
    }

    @Override
    public String getMatchLocalId() {
        return convertTypeToInterface(match_local_id);
    }

    @Override
    public void setMatchLocalId(String matchLocalId) {
        match_local_id = convertInterfaceToType(matchLocalId);
    }

    @Override
    public boolean getIsHome() {
        return convertTypeToInterface(is_home);
    }

    @Override
    public void setIsHome(boolean isHome) {
        is_home = convertInterfaceToType(isHome);
    }


    @Override
    public Class tikNativeInterface() {
        return IUpdateGameScoreInfoIndividualMatchPlayerModification.class;
    }

    private String tikCPPType() {
        return "Tik::Model::Modification::UpdateGameScoreInfoIndividualMatchPlayerModification";
    }

}
