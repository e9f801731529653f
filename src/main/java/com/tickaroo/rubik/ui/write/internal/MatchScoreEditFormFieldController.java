/*
 * Backs the score editor of one individual match, translating between the match's per-gamestate
 * scores plus tiebreak score and the editable rows shown in the form field, both directions going
 * through the sport's score converter. The constructor builds the field from the match's scores
 * and lineups, bounded by the min and max of the sport's main game state. Add and remove requests
 * grow or shrink the score array within those bounds and then go through setValue. setValue
 * re-renders the field and refreshes the add/remove buttons, both on the field and in the form's
 * action bar.
 */
package com.tickaroo.rubik.ui.write.internal;

import com.tickaroo.apimodel.IEditableScore;
import com.tickaroo.apimodel.IRubikAction;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstype;
import com.tickaroo.rubik.games.FramedRunningState;
import com.tickaroo.rubik.presenter.ActionBuilder;
import com.tickaroo.rubik.presenter.NinepinsScoreboardBuilder;
import com.tickaroo.rubik.rules.IScoreConverter;
import com.tickaroo.rubik.ui.forms.client.IFormFieldGroup;
import com.tickaroo.rubik.ui.forms.internal.AbstractFieldController;
import com.tickaroo.rubik.ui.screen.internal.RubikActionDispatcher;
import com.tickaroo.rubik.ui.write.IScoreEditFormFieldDelegate;
import com.tickaroo.rubik.ui.write.client.IFormActionPresenter;
import com.tickaroo.rubik.ui.write.client.IScoreEditFormField;
import com.tickaroo.rubik.ui.write.client.IScoreEditFormFieldPresenter;
import com.tickaroo.rubik.util.Helpers;
import com.tickaroo.rubik.util.Pair;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.IGamestateScore;
import com.tickaroo.sync.gamestateinfo.IBasicGameStateInfo;
import com.tickaroo.sync.scoreinfo.IIndividualMatch;
import com.tickaroo.sync.scoreinfo.IScore;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

class MatchScoreEditFormFieldController
        extends AbstractFieldController<Pair<IGamestateScore[], IScore>, IScoreEditFormField>
        implements IScoreEditFormFieldDelegate {

    private final IIndividualMatch match;
    private final IScoreConverter scoreConverter;
    private final IFormActionPresenter formActionPresenter;
    /**
     * Its getMin and getMax bound how many gamestate scores the match may have; every add, remove
     * and button decision compares the array length against them.
     */
    private final FramedRunningState mainGameState;

    MatchScoreEditFormFieldController(IRubikEnvironment environment,
                                      IScoreEditFormFieldPresenter presenter,
                                      IFormActionPresenter formActionPresenter, IFormFieldGroup fieldGroup,
                                      IRubikSportstype sportstype,
                                      IGame game,
                                      IIndividualMatch match) {
        super(environment, sportstype.getId());

        this.formActionPresenter = formActionPresenter;
        this.match = match;

        scoreConverter = sportstype.createScoreConverter(environment, game);
        // The cast throws ClassCastException unless the sport's main game state is a
        // FramedRunningState; no game is passed here.
        mainGameState = (FramedRunningState) sportstype.getMainGameState(environment, null);

        IGamestateScore[] gamestateScores = match.getScores();
        IEditableScore[] editableScores = scoreConverter.makeEditableScores(
                gamestateScores, match.getTiebreakScore());

        // A match without scores counts as one score when the initial add/remove flags are
        // computed, e.g. min 1 and max 3 gives add enabled and remove disabled.
        int maxCurrentScores = gamestateScores == null ? 1 : gamestateScores.length;
        // Ends as the index of the last row that is not read-only, e.g. read-only flags [false,
        // false, true] give 1; it stays 0 when every row is read-only or there are none.
        int lastChangeableGameState = 0;
        for (int i = 0; i < editableScores.length; i++) {
            if (!editableScores[i].getReadonly()) {
                lastChangeableGameState = i;
            }
        }

        ScoreEditFormFieldDescriptor descriptor = new ScoreEditFormFieldDescriptor(
                NinepinsScoreboardBuilder.getPlayerNames(match.getHomeLineup()),
                NinepinsScoreboardBuilder.getPlayerNames(match.getAwayLineup()),
                lastChangeableGameState,
                editableScores,
                mainGameState.getMin(),
                mainGameState.getMax(),
                mainGameState.getMax() > maxCurrentScores,
                mainGameState.getMin() < maxCurrentScores);

        // formField must be assigned before updateScoreButtons, which calls setters on it.
        this.formField = presenter.createScoreEditFormField(fieldGroup, descriptor, this);
        this.updateScoreButtons(gamestateScores);
    }

    @Override
    public void setValue(Pair<IGamestateScore[], IScore> value) {
        // Calls arriving before the field exists are ignored.
        if (this.formField != null) {
            IEditableScore[] editableScores = scoreConverter.makeEditableScores(value.getValue0(), value.getValue1());

            this.formField.setValue(editableScores);
            // Button state follows the raw gamestate array length, not the number of editable
            // rows.
            updateScoreButtons(value.getValue0());
        }
    }

    @Override
    public Pair<IGamestateScore[], IScore> getValue() {
        // Requires formField to be set; the field's current rows are converted back into gamestate
        // scores and a tiebreak score.
        IEditableScore[] editableScores = formField.getValue();
        Pair<IGamestateScore[], IScore> scores = scoreConverter.makeGamestateScore(editableScores);

        return scores;
    }

    @Override
    public boolean validate() {
        return true;
    }

    @Override
    public void addScore() {
        Pair<IGamestateScore[], IScore> score = getValue();
        IGamestateScore[] gamestateScores = score.getValue0();
        IScore tiebreakScore = score.getValue1();

        // With max 5 and 3 scores, a fourth score with recurrence 4 and a 0:0 result is appended;
        // at max the call does nothing.
        if (gamestateScores.length < mainGameState.getMax()) {
            IBasicGameStateInfo info = environment.getWriteFactory().createBasicGameStateInfo();
            info.setGamestate(mainGameState.getId());
            info.setRecurrence(gamestateScores.length + 1);

            IGamestateScore gs = environment.getWriteFactory().createGamestateScore();
            gs.setStateInfo(info);
            gs.setHomeScore(0);
            gs.setAwayScore(0);

            gamestateScores = Helpers.<IGamestateScore>concat(gamestateScores, gs);

            setValue(new Pair<IGamestateScore[], IScore>(gamestateScores, tiebreakScore));
        }
    }

    @Override
    public void removeScore() {
        // Reads and converts the field's rows the same way getValue does.
        IEditableScore[] editableScores = formField.getValue();
        Pair<IGamestateScore[], IScore> scores = scoreConverter.makeGamestateScore(editableScores);
        IGamestateScore[] gamestateScores = scores.getValue0();
        IScore tiebreakScore = scores.getValue1();

        // Only the last score is dropped, e.g. min 3 and 4 scores leave the first 3; at min
        // nothing changes.
        if (gamestateScores.length > mainGameState.getMin()) {
            IGamestateScore[] copy = Arrays.copyOf(gamestateScores, gamestateScores.length - 1);
            setValue(new Pair<IGamestateScore[], IScore>(copy, tiebreakScore));
        }
    }

    /**
     * Aktualisiere die Buttons in der Aktionenleiste
     *
     * @param scores
     */
    private void updateScoreButtons(IGamestateScore[] scores) {
        // The remove action is always added before the add action. A null array disables remove
        // and enables add; e.g. min 2, max 4 and 4 scores enable remove and disable add.
        List<IRubikAction> actions = new ArrayList<>();

        // RemoveScore Action
        if (scores != null && scores.length > mainGameState.getMin()) {
            formField.setCanRemoveScore(true);
            actions.add(ActionBuilder.makeRemoveScoreAction(environment, true));
        } else {
            formField.setCanRemoveScore(false);
            actions.add(ActionBuilder.makeRemoveScoreAction(environment, false));
        }

        // AddScore Action
        if (scores != null && scores.length >= mainGameState.getMax()) {
            formField.setCanAddScore(false);
            actions.add(ActionBuilder.makeAddScoreAction(environment, false));
        } else {
            formField.setCanAddScore(true);
            actions.add(ActionBuilder.makeAddScoreAction(environment, true));
        }

        this.formActionPresenter.updateActions(actions.toArray(new IRubikAction[actions.size()]));
    }

    @Override
    public void formFieldValueChanged() {
        super.formFieldValueChanged();
        if (formField != null) {
            // Round-trips the edited rows through the converter so the field shows the normalised
            // rows and the buttons match the new count.
            this.setValue(this.getValue());
        }
    }

    public void triggerRubikAction(IRubikAction action) {
        // Only the remove-score and add-score actions are handled here, each mapped onto the
        // method of the same name.
        RubikActionDispatcher.dispatch(action, new RubikActionDispatcher() {
            @Override
            protected void actionRemoveScore() {
                MatchScoreEditFormFieldController.this.removeScore();
            }

            @Override
            protected void actionAddScore() {
                MatchScoreEditFormFieldController.this.addScore();
            }
        });
    }
}
