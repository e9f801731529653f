/*
 * Turns a coin-toss record into three sides: who won the toss, who serves first and who starts on
 * the left. The toss holds string internal values, and both the winner's and the loser's choices
 * are checked, so either side's selection can settle each outcome. GWT's JsType and JsExport
 * annotations expose the class to JavaScript; all three values are set once in the constructor and
 * read through getters.
 */
package com.tickaroo.rubik.sports;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsNamespace;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sync.TikEnums.TikModelOpponentSelect;
import com.tickaroo.sync.TikEnums.TikModelScoreInfoCoinTossSelection;
import com.tickaroo.sync.scoreinfo.ICoinToss;

@JsType
@JsNamespace("com.tickaroo.rubik.sports")
public class DecomposedTossSelect {
    private final TikModelOpponentSelect toss_winner;
    private final TikModelOpponentSelect first_serve;
    private final TikModelOpponentSelect starts_left_side;

    /**
     * Without a toss, all three sides are None.
     */
    public DecomposedTossSelect() {
        this(null);
    }

    @JsExport
    public DecomposedTossSelect(ICoinToss toss) {
        if (toss != null) {
            // Any winner value other than Home's internal value, an unexpected one included, takes
            // the Away branch.
            if (toss.getWinner().equals(TikModelOpponentSelect.Home.getInternalValue())) {
                toss_winner = TikModelOpponentSelect.Home;

                // The winner serves first if it chose Offense or the loser chose Defense;
                // otherwise the loser serves. For example, winner Home choosing PlayLeft and loser
                // choosing Defense gives first serve Home and left side Home.
                if (toss.getWinnerSelects().equals(TikModelScoreInfoCoinTossSelection.Offense.getInternalValue()) ||
                        toss.getLoserSelects().equals(TikModelScoreInfoCoinTossSelection.Defense.getInternalValue())) {
                    first_serve = TikModelOpponentSelect.Home;
                } else {
                    first_serve = TikModelOpponentSelect.Away;
                }

                // Same pattern for the field side: a winner's PlayLeft or a loser's PlayRight puts
                // the winner on the left.
                if (toss.getWinnerSelects().equals(TikModelScoreInfoCoinTossSelection.PlayLeft.getInternalValue()) ||
                        toss.getLoserSelects().equals(TikModelScoreInfoCoinTossSelection.PlayRight.getInternalValue())) {
                    starts_left_side = TikModelOpponentSelect.Home;
                } else {
                    starts_left_side = TikModelOpponentSelect.Away;
                }
            } else {
                // Mirrors the Home branch with the same tests; only the assigned sides are
                // swapped.
                toss_winner = TikModelOpponentSelect.Away;

                if (toss.getWinnerSelects().equals(TikModelScoreInfoCoinTossSelection.Offense.getInternalValue()) ||
                        toss.getLoserSelects().equals(TikModelScoreInfoCoinTossSelection.Defense.getInternalValue())) {
                    first_serve = TikModelOpponentSelect.Away;
                } else {
                    first_serve = TikModelOpponentSelect.Home;
                }

                if (toss.getWinnerSelects().equals(TikModelScoreInfoCoinTossSelection.PlayLeft.getInternalValue()) ||
                        toss.getLoserSelects().equals(TikModelScoreInfoCoinTossSelection.PlayRight.getInternalValue())) {
                    starts_left_side = TikModelOpponentSelect.Away;
                } else {
                    starts_left_side = TikModelOpponentSelect.Home;
                }
            }
        } else {
            toss_winner = TikModelOpponentSelect.None;
            first_serve = TikModelOpponentSelect.None;
            starts_left_side = TikModelOpponentSelect.None;
        }
    }

    public TikModelOpponentSelect getTossWinner() {
        return toss_winner;
    }

    public TikModelOpponentSelect getFirstServe() {
        return first_serve;
    }

    public TikModelOpponentSelect getStartsLeftSide() {
        return starts_left_side;
    }
}
