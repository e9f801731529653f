/*
 * Records one user change that replaces the game id list in a game's meta info, with the String
 * array passed through the inherited array convert helpers each way.
 */
package com.tickaroo.sync.modification;

public class UpdateGameMetaInfoGameIdsModification extends UserModification implements IUpdateGameMetaInfoGameIdsModification {

    private String[] game_ids;

    @Override
    public String[] getGameIds() {
        return convertTypeToInterfaceArray(game_ids, String[].class);
    }

    @Override
    public void setGameIds(String[] gameIds) {
        // Each call swaps in the whole array; earlier ids are not merged.
        game_ids = convertInterfaceToTypeArray(gameIds, String[].class);
    }


    @Override
    public Class tikNativeInterface() {
        return IUpdateGameMetaInfoGameIdsModification.class;
    }

    private String tikCPPType() {
        return "Tik::Model::Modification::UpdateGameMetaInfoGameIdsModification";
    }

}
