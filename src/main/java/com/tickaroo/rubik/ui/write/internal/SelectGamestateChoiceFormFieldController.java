/*
 * Offers a single choice of game state: the current state plus the sportstype's state history,
 * each listed under its array index. The constructor builds the list and preselects the entry
 * whose sort value matches the initial state. getValue turns the chosen index string back into a
 * state, validate flags a missing choice, and every change is reported to the handler.
 */
package com.tickaroo.rubik.ui.write.internal;

import com.tickaroo.apimodel.ISuggestionItem;
import com.tickaroo.apimodel.ISuggestionList;
import com.tickaroo.rubik.Handler;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstype;
import com.tickaroo.rubik.games.IGameState;
import com.tickaroo.rubik.ui.create.ChoiceFormFieldDescriptor;
import com.tickaroo.rubik.ui.create.client.IChoiceFormField;
import com.tickaroo.rubik.ui.forms.client.IChoiceFormFieldPresenter;
import com.tickaroo.rubik.ui.forms.client.IFormFieldGroup;
import com.tickaroo.rubik.ui.forms.internal.AbstractFieldController;
import com.tickaroo.rubik.util.Helpers;
import com.tickaroo.sync.IGame;

public class SelectGamestateChoiceFormFieldController extends AbstractFieldController<IGameState, IChoiceFormField> {

  private final Handler<SelectGamestateChoiceFormFieldController> handler;
  private IGameState[] possibleStates;

  protected SelectGamestateChoiceFormFieldController(
          IRubikEnvironment environment, IChoiceFormFieldPresenter formPresenter,
          IFormFieldGroup group, IRubikSportstype sportstype, IGame game,
          IGameState initialState, Handler<SelectGamestateChoiceFormFieldController> handler) {
    super(environment, sportstype.getId());

    this.handler = handler;
    this.possibleStates = sportstype.getStateHistory(environment, game);
    IGameState currentState = sportstype.getGameState(environment, game);
    // The current state is passed first to Helpers.concat, before the history; item ids below are
    // positions in this combined array.
    this.possibleStates = Helpers.concat(new IGameState[]{currentState}, this.possibleStates);
    ISuggestionList suggestions = environment.getApiFactory().createSuggestionList();


    ISuggestionItem[] items = new ISuggestionItem[possibleStates.length];
    String selected = null;

    // initialState must be non-null because its sort value is read here; states are matched by
    // sort value, not by identity.
    int initialStateV = initialState.toSortValue();
    for (int i = 0; i < possibleStates.length; ++i) {
      IGameState state = possibleStates[i];
      if (state.toSortValue() == initialStateV) {
        // The loop keeps going after a match, so if several states share the sort value the last
        // index wins; with no match, selected stays null.
        selected = Integer.toString(i);
      }

      ISuggestionItem item = environment.getApiFactory().createSuggestionItem();
      item.set_id(Integer.toString(i));
      item.setTitle(state.getTitle(environment));
      items[i] = item;
    }

    suggestions.setItems(items);

    this.formField = formPresenter.createChoiceFormField(group,
            new ChoiceFormFieldDescriptor(environment.locale().general().formEditEventGamestateChoiceTitle(),
                    environment.locale().general().formEditEventGamestateChoiceAltTitle(),
                    selected,
                    true,
                    suggestions),
            this);
  }

  @Override
  public void setValue(IGameState newValue) {
    throw new RuntimeException("Not implemented");
  }

  @Override
  public IGameState getValue() {
    // the form field value is the index into possibleStates
    String val = formField.getValue();
    if (val != null) {
      // The stored value is the index string built in the constructor, so "2" maps back to
      // possibleStates[2].
      int idx = Integer.valueOf(val);
      return this.possibleStates[idx];
    } else {
      return null;
    }
  }

  @Override
  public boolean validate() {
    if (getValue() != null) {
      return true;
    } else {
      // A null value means no entry is chosen, so the missing-choice message is set on the field
      // before returning false.
      setError(environment.locale().general().formEditEventGamestateChoiceMissing());
      return false;
    }
  }

  @Override
  public void formFieldValueChanged() {
    super.formFieldValueChanged();
    // The handler runs after the base class has processed the change, once per change, with this
    // controller as argument.
    handler.handle(this);
  }
}
