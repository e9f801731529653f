package com.tickaroo.rubik.rules;

import com.tickaroo.apimodel.IEditableScore;
import com.tickaroo.rubik.util.Pair;
import com.tickaroo.sync.IGamestateScore;
import com.tickaroo.sync.scoreinfo.IScore;

/**
 * {@link IScoreConverter}s take care of score objects conversion between
 * {@link IEditableScore} (editable view model) and {@link IGamestateScore}.
 */
public interface IScoreConverter {

	/**
	 * Convert the given {@link IGamestateScore}s into {@link IEditableScore}s.
	 * 
	 * @param gamestateScores
	 *            The given werteverlauf {@link IGamestateScore}s
	 * @param mainTiebreak
	 *            The mainTiebreak {@link IScore} with the score of the mainTiebreak if present
	 * @return All gathered {@link IEditableScore}s.
	 */
	public IEditableScore[] makeEditableScores(IGamestateScore[] gamestateScores, IScore mainTiebreak);

	/**
	 * Converts the given {@link IEditableScore}s into {@link IGamestateScore}s.
	 * 
	 * @param mySpScores
	 *            The list of {@link IEditableScore} to convert
	 * @return The resulting {@link IGamestateScore}s and the mainTieBreak value (can be {@code null}).
	 */
	public Pair<IGamestateScore[], IScore> makeGamestateScore(IEditableScore[] mySpScores);

}
