/*
 * Extends the game-state change popover with an event date. The constructor gets the event's
 * current game state from its sportstype and passes it, with the event's state info, to the parent
 * form. loadAdditinalFields adds a date field that starts at the event's creation time, or now if
 * that is 0. The date field is shown only while the chosen state is not a TimedRunningState, and
 * result reports the date or 0 to match.
 */
package com.tickaroo.rubik.ui.write.internal;

import com.tickaroo.apimodel.IIntValue;
import com.tickaroo.rubik.Handler;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstypeManager;
import com.tickaroo.rubik.games.IGameState;
import com.tickaroo.rubik.games.TimedRunningState;
import com.tickaroo.rubik.ui.SubmitHandler;
import com.tickaroo.rubik.ui.forms.client.IFormFieldGroup;
import com.tickaroo.rubik.ui.write.client.IPopoverFormPresenter;
import com.tickaroo.rubik.util.Helpers;
import com.tickaroo.sync.IEvent;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.gamestateinfo.IBasicGameStateInfo;

public class ChangeEventGamestateFormProvider extends ChangeGamestateFormProvider<ChangeEventGamestateFormProvider.ChangeEventGamestateFormResult> {

  /**
   * eventCreatedAt is 0 when the chosen state is a TimedRunningState.
   */
  public class ChangeEventGamestateFormResult extends ChangeGamestateFormProvider.ChangeGamestateFormResult {
    private final int eventCreatedAt;

    public ChangeEventGamestateFormResult(IBasicGameStateInfo gameState, int eventCreatedAt) {
      super(gameState);
      this.eventCreatedAt = eventCreatedAt;
    }

    public int getEventCreatedAt() {
      return eventCreatedAt;
    }
  }

  private EventDateFormFieldController eventDateField;
  private final IEvent event;

  public ChangeEventGamestateFormProvider(IRubikSportstypeManager sportstypeManager, IRubikEnvironment environment, IGame game, IEvent event, SubmitHandler<ChangeEventGamestateFormResult> submitHandler) {
    super(sportstypeManager, environment, game, sportstypeManager.findSportstype(game.getSportstype()).getGameEventState(environment, game, event), event.getStateInfo(), submitHandler);
    this.event = event;
  }

  @Override
  protected ChangeEventGamestateFormResult result(IBasicGameStateInfo stateInfo) {

    int eventCreatedAt = 0;
    // A TimedRunningState ignores the date field, even if it holds a value, and reports 0.
    if (!(gamestateChoice.getValue() instanceof TimedRunningState)) {
      eventCreatedAt = eventDateField.getValue().getValue();
    }
    return new ChangeEventGamestateFormResult(stateInfo, eventCreatedAt);
  }

  @Override
  void loadAdditinalFields(final IPopoverFormPresenter formPresenter, IFormFieldGroup fieldGroup) {
    int eventCreatedAt = event.getCreatedAt();
    if (eventCreatedAt == 0) {
      eventCreatedAt = Helpers.now();
    }
    // Each date change re-runs the visibility update, which includes the parent's fields.
    eventDateField = new EventDateFormFieldController(environment, formPresenter, fieldGroup, getGame().getSportstype(), eventCreatedAt, new Handler<IIntValue>() {
      @Override
      public void handle(IIntValue value) {
        updateFieldVisibility();
      }
    });
  }

  @Override
  protected void updateFieldVisibility() {
    super.updateFieldVisibility();
    IGameState chosenState = gamestateChoice.getValue();
    // The date field is hidden whenever the chosen state is a TimedRunningState.
    eventDateField.setVisible(!(chosenState instanceof TimedRunningState));
  }

  @Override
  public void stopUpdatingForm() {
    super.stopUpdatingForm();
    // Disposes the date field only if loadAdditinalFields created it.
    if (eventDateField != null) {
      eventDateField.dispose();
      eventDateField = null;
    }
  }
}
