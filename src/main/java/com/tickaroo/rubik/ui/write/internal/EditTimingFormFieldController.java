/*
 * Drives a timing form field that lets the user adjust the clock of a timed game state, converting
 * between the shown time and the time relative to the state's offset. makeDescriptor builds the
 * field's bounds and initial value from the current state and its state info. getValue converts
 * the user's value back by subtracting the offset. setGameState swaps in a new state and pushes a
 * rebuilt descriptor to the existing field. dispose marks the controller so that isDisposed
 * reports it.
 */
package com.tickaroo.rubik.ui.write.internal;

import com.tickaroo.apimodel.IIntValue;
import com.tickaroo.apimodel.IRubikAction;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstype;
import com.tickaroo.rubik.games.IGameState;
import com.tickaroo.rubik.games.TimedRunningState;
import com.tickaroo.rubik.ui.forms.client.IFormFieldGroup;
import com.tickaroo.rubik.ui.forms.internal.AbstractFieldController;
import com.tickaroo.rubik.ui.write.ITimingFormFieldDelegate;
import com.tickaroo.rubik.ui.write.TimingFormFieldDescriptor;
import com.tickaroo.rubik.ui.write.client.ITimingFormField;
import com.tickaroo.rubik.ui.write.client.ITimingFormFieldPresenter;
import com.tickaroo.rubik.util.Helpers;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.gamestateinfo.IBasicGameStateInfo;
import com.tickaroo.sync.gamestateinfo.ITimeBasedGameStateInfo;

/**
 * {@link EditTimingFormFieldController} enables the modification of game timing.
 */
public class EditTimingFormFieldController extends AbstractFieldController<Integer, ITimingFormField> implements ITimingFormFieldDelegate {

  /**
   * Set only by dispose; isDisposed returns it.
   */
  private boolean disposed = false;
  private IGameState state;
  private IBasicGameStateInfo stateInfo;

  public EditTimingFormFieldController(IRubikEnvironment environment, ITimingFormFieldPresenter formPresenter,
      IFormFieldGroup formFieldGroup, IRubikSportstype sportstype, IGame game, IGameState state, IBasicGameStateInfo stateInfo) {
    super(environment, sportstype.getId());
    this.state = state;
    this.stateInfo = stateInfo;
    // state and stateInfo must be assigned before this call because makeDescriptor reads them.
    this.formField = formPresenter.createTimingFormField(formFieldGroup, makeDescriptor(), this);
  }

  private TimingFormFieldDescriptor makeDescriptor() {
    // Only a TimedRunningState that has timing gets a real time value; any other state gets the
    // empty descriptor below.
    if (state instanceof TimedRunningState && ((TimedRunningState) state).hasTiming()) {
      // The state info must be time-based here, since getCheckSeconds is read from the cast
      // result.
      ITimeBasedGameStateInfo timeBasedGameStateInfo = Helpers.nativeCast(environment, stateInfo, ITimeBasedGameStateInfo.class);
      IIntValue intValue = environment.getApiFactory().createIntValue();

      // The shown time is the offset plus the checked seconds, clamped to the range from getMin to
      // getHardMax. For example, offset 2700, check seconds 600 and hard max 3000 give 3300, which
      // is cut to 3000.
      int timeValue = ((TimedRunningState) state).getOffset() + timeBasedGameStateInfo.getCheckSeconds();

      if (timeValue > ((TimedRunningState) state).getHardMax()) {
        timeValue = ((TimedRunningState) state).getHardMax();
      } else if (timeValue < ((TimedRunningState) state).getMin()) {
        timeValue = ((TimedRunningState) state).getMin();
      }

      intValue.setValue(timeValue);
      return new TimingFormFieldDescriptor(
          state.getTitle(environment),
          null,
          intValue,
          true,
          ((TimedRunningState) state).getMin(),
          ((TimedRunningState) state).getSoftMax(),
          ((TimedRunningState) state).getHardMax(),
          ((TimedRunningState) state).countsDown(),
          null,
          null);
    } else {
      // The fallback descriptor has no title or value, a false flag, zero bounds and countsDown
      // false.
      return new TimingFormFieldDescriptor(
          null,
          null,
          null,
          false,
          0,
          0,
          0,
          false,
          null,
          null);
    }

  }

  @Override
  public void timingInteractionStarted() {

  }

  @Override
  public void timingInteractionStopped() {

  }

  @Override
  public void triggerRubikAction(IRubikAction action) {

  }

  @Override
  public void setValue(Integer secondsForTiming) {
    throw new RuntimeException("Not implemented");
  }

  @Override
  public Integer getValue() {
    if (state instanceof TimedRunningState && ((TimedRunningState) state).hasTiming()) {
      // Reverses the offset that makeDescriptor added, with negatives floored to zero. For
      // example, a field value of 3000 with offset 2700 gives 300, and a field value of 2000 gives
      // -700, which becomes 0.
      int dynamicValue = formField.getValue().getValue() - ((TimedRunningState) state).getOffset();
      if (dynamicValue < 0) {
        dynamicValue = 0;
      }
      return dynamicValue;
    } else {
      // A null result means the current state has no timing to edit.
      return null;
    }
  }

  @Override
  public boolean validate() {
    // Any value passes, because the field's bounds come from the descriptor.
    return true;
  }

  @Override
  public void dispose() {
    super.dispose();
    disposed = true;
  }

  @Override
  public boolean isDisposed() {
    return disposed;
  }

  /**
   * Only the state is replaced; stateInfo stays the one given to the constructor, and the existing
   * field gets the new descriptor instead of a new field being created.
   */
  public void setGameState(IGameState state) {
    this.state = state;
    TimingFormFieldDescriptor descriptor = makeDescriptor();
    formField.updateDescriptor(descriptor);
  }

}
