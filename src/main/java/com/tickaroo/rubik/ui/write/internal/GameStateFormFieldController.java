/*
 * Fills a choice field with the game's past states (newest first), its current state and the
 * states reachable from it. Each selection is forwarded to the owning form provider. Choice ids
 * are each state's toSortValue as a string. makeChoices rebuilds the gameStates map from those
 * ids, so getGameState can turn the selected id back into a state. updateFormField reads the game
 * from the provider each time, rebuilds the choices and selects the current state; the constructor
 * runs it once right after creating the field with an empty list. getValue and
 * formFieldValueChanged both turn the selected state into a state info through StateInfoBuilder.
 */
package com.tickaroo.rubik.ui.write.internal;

import com.tickaroo.apimodel.ISuggestionItem;
import com.tickaroo.apimodel.ISuggestionList;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstype;
import com.tickaroo.rubik.games.IGameState;
import com.tickaroo.rubik.presenter.StateInfoBuilder;
import com.tickaroo.rubik.ui.create.ChoiceFormFieldDescriptor;
import com.tickaroo.rubik.ui.create.client.IChoiceFormField;
import com.tickaroo.rubik.ui.forms.client.IChoiceFormFieldPresenter;
import com.tickaroo.rubik.ui.forms.client.IFormFieldGroup;
import com.tickaroo.rubik.ui.forms.internal.AbstractFieldController;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.gamestateinfo.IBasicGameStateInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Form field controller for selecting the game state. Offers the previous states, the current state
 * and the possible next states.
 * 
 */
public class GameStateFormFieldController
        extends AbstractFieldController<IBasicGameStateInfo, IChoiceFormField> {

    /**
     * Keyed by choice id. States that share a sort value overwrite each other here, and the last
     * one put wins, while both items still appear in the list.
     */
    private HashMap<String, IGameState> gameStates;
    /**
     * Both the source of the game and the receiver of every state change.
     */
    private final ITickerGameFormProvider formProvider;
    private final IGame game;
    /**
     * The sportstype passed in by the caller; every state query here goes through it.
     */
    private IRubikSportstype sportstype;

    public GameStateFormFieldController(
            IRubikEnvironment environment,
            IChoiceFormFieldPresenter presenter,
            IFormFieldGroup group,
            IRubikSportstype manager,
            ITickerGameFormProvider game) {
        // The parameter named game is the form provider; the game field is copied from it once
        // here, whereas updateFormField fetches the game again on each call.
        super(environment, game.getGame().getSportstype());
        this.formProvider = game;
        this.sportstype = manager;
        this.game = game.getGame();

        // Only a placeholder until updateFormField, run below, replaces it through makeChoices.
        this.gameStates = new HashMap<String, IGameState>();

        // Starts with value "0" and an empty suggestion list; the real choices are set by
        // updateFormField on the next step.
        formField = presenter.createChoiceFormField(
                group,
                new ChoiceFormFieldDescriptor(
                        environment.locale().general().formEventSelectReasonTitle(),
                        environment.locale().general().formEventSelectReasonAltText(),
                        "0",
                        true,
                        environment.getApiFactory().createSuggestionList()),
                this);

        updateFormField();

    }

    /**
     * Lists the previous states, then the current state, then the next states. It uses a new map
     * each time, so ids from an earlier build no longer resolve. currentState must not be null,
     * because its sort value and title are read.
     */
    private ISuggestionList makeChoices(IGameState[] prevStates, IGameState currentState, IGameState[] nextStates) {
        gameStates = new HashMap<String, IGameState>();
        ISuggestionList suggestions = environment.getApiFactory().createSuggestionList();
        List<ISuggestionItem> stateInfos = new ArrayList<ISuggestionItem>();

        if (prevStates != null) {
            for (IGameState state : prevStates) {
                String id = Integer.toString(state.toSortValue());
                ISuggestionItem item = environment.getApiFactory().createSuggestionItem();
                item.set_id(id);
                item.setTitle(state.getTitle(environment));
                stateInfos.add(item);

                gameStates.put(id, state);
            }
        }

        String id = Integer.toString(currentState.toSortValue());
        ISuggestionItem item = environment.getApiFactory().createSuggestionItem();
        item.set_id(id);
        item.setTitle(currentState.getTitle(environment));
        stateInfos.add(item);

        gameStates.put(id, currentState);

        if (nextStates != null) {
            for (IGameState state : nextStates) {
                id = Integer.toString(state.toSortValue());
                item = environment.getApiFactory().createSuggestionItem();
                item.set_id(id);
                item.setTitle(state.getTitle(environment));
                stateInfos.add(item);

                gameStates.put(id, state);
            }
        }

        suggestions.setItems(stateInfos.toArray(new ISuggestionItem[stateInfos.size()]));
        return suggestions;
    }

    public void updateFormField() {
        IGame game = formProvider.getGame();
        IGameState currentState = sportstype.getGameState(environment, game);
        IGameState[] nextPossibleStates = currentState.getNextPossibleStates(environment, game);

        IGameState[] previousPossibleStates = sportstype.getStateHistory(environment, game);
        // Reverses the history, so [A, B, C] becomes [C, B, A]: j starts at 2 and counts down as
        // each state is placed. A null or empty history passes through unchanged.
        if (previousPossibleStates != null && previousPossibleStates.length > 0) {
            // Reverse the order of the history
            IGameState[] reverseOrder = new IGameState[previousPossibleStates.length];
            int j = previousPossibleStates.length - 1;
            for (IGameState state : previousPossibleStates) {
                reverseOrder[j--] = state;
            }
            previousPossibleStates = reverseOrder;
        }

        // The choices are replaced before the value is set, so the current state's id is already
        // among the choices when it is selected.
        formField.updateChoices(makeChoices(previousPossibleStates, currentState, nextPossibleStates));
        formField.setValue(Integer.toString(currentState.toSortValue()));
    }

    @Override
    public void setValue(IBasicGameStateInfo value) {
        if (value != null) {
            IGameState gameState = sportstype.getGameStateByInfo(environment, game, value);
            // Maps the info to a state through the sportstype and selects that state's sort value.
            formField.setValue(Integer.toString(gameState.toSortValue()));
        }
        else {
            // Null writes "0", which finds a state only if some listed state has sort value 0.
            formField.setValue("0");
        }
    }

    @Override
    public IBasicGameStateInfo getValue() {
        IGameState selectedItem = getGameState();

        return StateInfoBuilder.makeStateInfoFromGameState(environment, sportstype, selectedItem, 0);
    }

    @Override
    public void formFieldValueChanged() {
        IGameState selectedItem = getGameState();
        IBasicGameStateInfo stateInfo = StateInfoBuilder.makeStateInfoFromGameState(environment, sportstype, selectedItem, 0);
        // Each change in the field is pushed to the provider as both the built state info and the
        // raw state.
        formProvider.changeGameState(stateInfo, selectedItem);
    }

    private IGameState getGameState() {
        return gameStates.get(formField.getValue());
    }

    @Override
    public boolean validate() {
        // Always true, since any listed state is an acceptable choice.
        return true;
    }

}
