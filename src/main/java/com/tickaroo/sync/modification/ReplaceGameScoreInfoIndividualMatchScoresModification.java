/*
 * Holds the data of a per-match score replacement: a match local id, an array of gamestate scores
 * and a tiebreak score, stored as concrete model classes. Each setter converts its interface-typed
 * argument into the concrete type with an inherited convertInterfaceToType helper, and each getter
 * converts back with convertTypeToInterface, so the interface types are what callers exchange.
 */
package com.tickaroo.sync.modification;

import com.tickaroo.sync.GamestateScore;
import com.tickaroo.sync.IGamestateScore;
import com.tickaroo.sync.scoreinfo.IScore;
import com.tickaroo.sync.scoreinfo.Score;

public class ReplaceGameScoreInfoIndividualMatchScoresModification extends UserModification implements IReplaceGameScoreInfoIndividualMatchScoresModification{

    private String match_local_id;
    /**
     * Kept as concrete GamestateScore objects; getScores hands them out as IGamestateScore[].
     */
    private GamestateScore[] scores;
    private Score tiebreak_score;

    @Override
    public IScore getTiebreakScore() {
        return convertTypeToInterface( tiebreak_score);
    }

    /**
     * {@inheritDoc}
     *
     * @param tiebreak_score
     */
    @Override
    public void setTiebreakScore(IScore tiebreak_score) {
        this.tiebreak_score = convertInterfaceToType(tiebreak_score);
    }

    @Override
    public String getMatchLocalId() {
        return convertTypeToInterface( match_local_id);
    }

    @Override
    public void setMatchLocalId(String matchLocalId) {
        this.match_local_id = convertInterfaceToType(matchLocalId);
    }

    @Override
    public IGamestateScore[] getScores() {
        // The array class argument tells the helper which runtime array type to return.
        return convertTypeToInterfaceArray(scores,IGamestateScore[].class);
    }

    /**
     * {@inheritDoc}
     *
     * @param scores
     */
    @Override
    public void setScores(IGamestateScore[] scores) {
        this.scores = convertInterfaceToTypeArray(scores,GamestateScore[].class);
    }

    /**
     * @return The {@link Class} of the native Tik interface
     */
    @Override
    public Class tikNativeInterface() {
        // Identifies the object by its interface rather than by this implementation class.
        return IReplaceGameScoreInfoIndividualMatchScoresModification.class;
    }

    /**
     * Returns the fully qualified Type name for the C++ codebase
     *
     * @return The fully qualified Type name for the C++ codebase
     */
    private String tikCPPType() {
        return "Tik::Model::Modification::ReplaceGameScoreInfoIndividualMatchScoresModification";
    }
}
