/*
 * Runs a timing form field for the game that an ITickerGameFormProvider supplies. It reads the
 * current game state from the sportstype and builds a TimingFormFieldDescriptor holding the clock
 * value, the bounds and the menu actions, which the presenter turns into the field. While the
 * state is a TimedRunningState with timing, an ITimer fires onComplete every TimerDelay seconds,
 * and onComplete calls updateFormField to animate the clock or rebuild the descriptor after a
 * state change. During a user interaction, edits and sync updates are only flagged and are applied
 * when timingInteractionStopped runs. A valid value is sent to the provider through
 * changeGameState as the state info that getValue builds.
 */
package com.tickaroo.rubik.ui.write.internal;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.IIntValue;
import com.tickaroo.apimodel.IRubikAction;
import com.tickaroo.apimodel.IRubikMenuAction;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstype;
import com.tickaroo.rubik.games.IGameState;
import com.tickaroo.rubik.games.PostGameState;
import com.tickaroo.rubik.games.PreGameState;
import com.tickaroo.rubik.games.TimedRunningState;
import com.tickaroo.rubik.presenter.StateBuilder;
import com.tickaroo.rubik.ui.forms.client.IFormFieldGroup;
import com.tickaroo.rubik.ui.forms.internal.AbstractFieldController;
import com.tickaroo.rubik.ui.write.ITimingFormFieldDelegate;
import com.tickaroo.rubik.ui.write.TimingFormFieldDescriptor;
import com.tickaroo.rubik.ui.write.client.ITimingFormField;
import com.tickaroo.rubik.ui.write.client.ITimingFormFieldPresenter;
import com.tickaroo.rubik.util.Helpers;
import com.tickaroo.sync.CompletionListener;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.ITimer;
import com.tickaroo.sync.gamestateinfo.IBasicGameStateInfo;
import com.tickaroo.sync.gamestateinfo.ITimeBasedGameStateInfo;

@JsType
public class TimingFormFieldController extends AbstractFieldController<IBasicGameStateInfo, ITimingFormField>
		implements ITimingFormFieldDelegate, CompletionListener {

	/**
	 * Interval in seconds passed to createTimer; it is static, so a change affects every later
	 * startTimer call in any instance.
	 */
	public static double TimerDelay = 0.5d;

	/**
	 * Non-null only while a timer is scheduled; startTimer and stopTimer check it, so each
	 * controller keeps at most one timer.
	 */
	private ITimer timer;
	/**
	 * True between timingInteractionStarted and timingInteractionStopped; while set,
	 * updateFormField leaves the shown clock alone and formFieldValueChanged defers its write.
	 */
	private boolean isUserInteraction = false;
	/**
	 * Deferred-work flags set during an interaction and both cleared at the end of
	 * timingInteractionStopped.
	 */
	private boolean formFieldChangedDuringUserInteraction = false;
	private boolean syncUpdatedDuringUserInteraction = false;
	/**
	 * Set by pause and cleared by play or by any state change; it keeps the timer off and selects
	 * the play icon.
	 */
	private boolean timerIsPaused = false;
	private boolean disposed = false;
	private ITickerGameFormProvider formProvider;
	private IRubikSportstype sportstype;
	/**
	 * Last state seen; updateFormField compares it with equals to choose between a full descriptor
	 * rebuild and a clock tick.
	 */
	private IGameState currentState;

	@JsExport
	public TimingFormFieldController(final IRubikEnvironment environment, final ITimingFormFieldPresenter formPresenter,
			final IFormFieldGroup formFieldGroup, final IRubikSportstype sportstype, final ITickerGameFormProvider formProvider) {

		super(environment, sportstype.getId());
		this.formProvider = formProvider;
		this.sportstype = sportstype;
		this.currentState = sportstype.getGameState(environment, formProvider.getGame());
		// Computed only after sportstype and currentState are set, because
		// calculateTimingDescriptor reads both fields.
		final TimingFormFieldDescriptor descriptor = calculateTimingDescriptor(currentState, true);

		// formField is assigned before startTimer, so the first tick's updateFormField already has
		// a field to update.
		formField = formPresenter.createTimingFormField(formFieldGroup, descriptor, this);
		timerIsPaused = false;
		if (descriptor.isInTimingMode()) {
			startTimer();
		}

	}

	/**
	 * For a TimedRunningState with timing, returns timing mode with play/pause and next actions, a
	 * value and the min, soft-max and hard-max bounds; otherwise returns a descriptor with no
	 * value and optional back and next actions. With createNewValue false the field's current
	 * value is reused, so a resume keeps what the user sees.
	 */
	private TimingFormFieldDescriptor calculateTimingDescriptor(final IGameState state, final boolean createNewValue) {
		if (state instanceof TimedRunningState && ((TimedRunningState) state).hasTiming()) {

			final TimedRunningState runningState = (TimedRunningState) state;
			IRubikMenuAction roundForward = environment.getApiFactory().createRubikMenuAction();
			roundForward.set_id("timing_next");
			roundForward.setIcon("tik-iconpack://timing_next.svg");
			roundForward.setTitle("");

			IRubikMenuAction playPause = environment.getApiFactory().createRubikMenuAction();
			playPause.set_id("timing_play");
			// Paused shows the play icon; running shows the pause icon, with the _sec variant for
			// sportstypes that are not fast-paced.
			if (timerIsPaused) {
				if (sportstype.isFastPaced()) {
					playPause.setIcon("tik-iconpack://timing_play_highlight.svg");
				} else {
					playPause.setIcon("tik-iconpack://timing_play_highlight.svg");
				}
			} else {
				if (sportstype.isFastPaced()) {
					playPause.setIcon("tik-iconpack://timing_pause.svg");
				} else {
					playPause.setIcon("tik-iconpack://timing_pause_sec.svg");
				}
			}
			playPause.setTitle("");
			ITimeBasedGameStateInfo stateInfo = Helpers.nativeCast(environment, formProvider.getGame().getStateInfo(), ITimeBasedGameStateInfo.class);
			int currentSeconds = StateBuilder.calculateCurrentSeconds(stateInfo, runningState);
			final IIntValue value;
			if (createNewValue) {
				value = environment.getApiFactory().createIntValue();
				// When stateInfo is null the new value is left unset.
				if (stateInfo != null) {
					value.setValue(currentSeconds);
				}
			} else {
				value = formField.getValue();
			}
			// Past the soft maximum the next action is highlighted; with a soft max of 2700 and
			// currentSeconds 2710 the highlight icon replaces the one set above.
			if (currentSeconds > runningState.getSoftMax()) {
				roundForward.setIcon("tik-iconpack://timing_next_highlight.svg");
			}
			return new TimingFormFieldDescriptor(state.getTitle(environment), null, value, true,
					runningState.getMin(), runningState.getSoftMax(), runningState.getHardMax(),
					runningState.countsDown(),
					playPause, roundForward);
		} else {
			IRubikMenuAction stepBack = null;
			IRubikMenuAction roundForward = null;
			IBasicGameStateInfo[] stateHistory = formProvider.getGame().getStateHistory();
			// A non-empty history offers a roll-back action; otherwise only a PreGameState gets a
			// menu action, and any other state gets no back action.
			if (stateHistory != null && stateHistory.length > 0) {
				stepBack = environment.getApiFactory().createRubikMenuAction();
				stepBack.set_id("timing_roll_back");
				stepBack.setIcon("tik-iconpack://timing_prev_sec.svg");
				stepBack.setTitle("");
			} else if (state instanceof PreGameState) {
				stepBack = environment.getApiFactory().createRubikMenuAction();
				stepBack.set_id("timing_pre_menu");
				stepBack.setIcon("tik-iconpack://timing_menu_sec.svg");
				stepBack.setTitle("");
			}

			// A PostGameState gets no next action; a PreGameState gets a highlighted one.
			if (!(state instanceof PostGameState)) {
				roundForward = environment.getApiFactory().createRubikMenuAction();
				roundForward.set_id("timing_next");
				if (state instanceof PreGameState) {
					roundForward.setIcon("tik-iconpack://timing_next_highlight.svg");
				} else {
					roundForward.setIcon("tik-iconpack://timing_next.svg");
				}
				roundForward.setTitle("");
			}

			return new TimingFormFieldDescriptor(state.getTitle(environment), null, null, false, 0, 0, 0, false,
					stepBack,
					roundForward);
		}
	}

	/**
	 * Called on every timer tick and on data-source updates. A state change clears the pause,
	 * restarts or stops the timer and pushes a fresh descriptor. An unchanged, running state only
	 * animates the clock to the recomputed seconds, unless the user is interacting, in which case
	 * the sync is recorded for timingInteractionStopped.
	 */
	public void updateFormField() {
		IGameState newState = sportstype.getGameState(environment, formProvider.getGame());
		if (!currentState.equals(newState)) {
			timerIsPaused = false;
			final TimingFormFieldDescriptor descriptor = calculateTimingDescriptor(newState, true);
			if (descriptor.isInTimingMode()) {
				// Stop then start is needed to get a new timer, since startTimer does nothing
				// while one exists.
				stopTimer();
				startTimer();
			} else {
				stopTimer();
			}
			formField.updateDescriptor(descriptor);
		} else if (!timerIsPaused) {
			if (!isUserInteraction) {
				// when user interacts and the timer updates, stop modifying the controller value
				// in order to make it less glitchy
				ITimeBasedGameStateInfo stateInfo = Helpers.nativeCast(environment, formProvider.getGame().getStateInfo(), ITimeBasedGameStateInfo.class);
				if (stateInfo != null && newState instanceof TimedRunningState && ((TimedRunningState) newState).hasTiming()) {

					TimedRunningState runningState = ((TimedRunningState) newState);

					IIntValue value = environment.getApiFactory().createIntValue();
					int currentSeconds = StateBuilder.calculateCurrentSeconds(stateInfo, runningState);

					value.setValue(currentSeconds);
					formField.setValueAnimated(value);
				}
			} else {
				syncUpdatedDuringUserInteraction = true;
			}
		}
		// Updated in every branch, so the next call compares against this state.
		currentState = newState;
	}

	@Override
	public void setValue(final IBasicGameStateInfo gameStateInfo) {

	}

	/**
	 * For a time-limited sportstype with time-based info, copies gamestate, recurrence and break
	 * flag and derives the time as the field value minus the state's offset, clamped at zero: a
	 * field value of 2790 with offset 2700 gives 90 seconds, minute 1, checkSeconds 90. Otherwise
	 * only gamestate and recurrence are copied.
	 */
	@Override
	public IBasicGameStateInfo getValue() {
		IGame game = formProvider.getGame();
		ITimeBasedGameStateInfo stateInfo = Helpers.nativeCast(environment, game.getStateInfo(), ITimeBasedGameStateInfo.class);
		if (sportstype.isTimeLimited() && stateInfo != null) {
			final ITimeBasedGameStateInfo returnInfo = environment.getWriteFactory().createTimeBasedGameStateInfo();
			returnInfo.setGamestate(stateInfo.getGamestate());
			returnInfo.setRecurrence(stateInfo.getRecurrence());
			returnInfo.setIsBreak(stateInfo.getIsBreak());
			IGameState state = sportstype.getGameState(environment, game);
			if (state instanceof TimedRunningState) {
				final TimedRunningState timeState = ((TimedRunningState) state);
				if (timeState.hasTiming()) {
					int seconds = formField.getValue().getValue() - timeState.getOffset();

					if (seconds < 0) {
						seconds = 0;
					}
					returnInfo.setMinute(seconds / 60);
					returnInfo.setCheckSeconds(seconds);
				} else {
					returnInfo.setMinute(0);
					returnInfo.setCheckSeconds(0);
				}
			} else {
				returnInfo.setMinute(0);
				returnInfo.setCheckSeconds(0);
			}

			// The check time is stamped with the current time, anchoring the seconds to the moment
			// of reading.
			returnInfo.setCheckTime(Helpers.now());

			return returnInfo;
		} else {
			// we have no timing here, so simply create a basic gamestate info that does not contain any time
			final IBasicGameStateInfo returnInfo = environment.getWriteFactory().createBasicGameStateInfo();
			returnInfo.setGamestate(game.getStateInfo().getGamestate());
			returnInfo.setRecurrence(game.getStateInfo().getRecurrence());

			return returnInfo;
		}
	}

	@Override
	public boolean validate() {
		// False until the presenter has created the field.
		if (formField == null) {
			return false;
		}

		// if sportstype is not time limited, just return true
		if (sportstype.isTimeLimited()) {
			IGameState state = sportstype.getGameState(environment, formProvider.getGame());
			if (state instanceof TimedRunningState) {
				TimedRunningState runningState = (TimedRunningState) state;
				if (runningState.hasTiming()) {
					final int value = formField.getValue().getValue();
					// Bounds are inclusive; the soft max is not checked, so values between soft
					// and hard max pass.
					return value >= runningState.getMin() && value <= runningState.getHardMax();
				}
			}
		}

		return true;
	}

	@Override
	public void timingInteractionStarted() {
		// The timer is stopped so ticks cannot fire during the interaction.
		stopTimer();
		isUserInteraction = true;
	}

	@Override
	public void timingInteractionStopped() {
		// Cleared first so the updateFormField calls below animate the clock instead of flagging
		// another sync.
		isUserInteraction = false;
		if (!timerIsPaused) {
			startTimer();
		}
		// A deferred edit wins over a deferred sync; an invalid edit is reset from the game state
		// by updateFormField.
		if (formFieldChangedDuringUserInteraction) {
			if (validate()) {
				formProvider
						.changeGameState(getValue(), new TimedRunningState(sportstype, 1, null));
			} else {
				updateFormField();
			}
		} else if (syncUpdatedDuringUserInteraction) {
			updateFormField();
		}
		syncUpdatedDuringUserInteraction = false;
		formFieldChangedDuringUserInteraction = false;
	}

	@Override
	public void triggerRubikAction(IRubikAction rubikAction) {
		// Only play/pause is handled here; every other action goes to the provider. A resume
		// restarts the timer, commits the current field value, then redraws with createNewValue
		// false so the shown value is kept.
		if (rubikAction.get_id().equals("timing_play")) {
			if (timerIsPaused) {
				timerIsPaused = false;
				startTimer();
				formFieldValueChanged();
				TimingFormFieldDescriptor descriptor = calculateTimingDescriptor(currentState, false);
				formField.updateDescriptor(descriptor);
			} else {
				pause();
			}
		} else {

			formProvider.triggerRubikAction(rubikAction);
		}
	}

	@Override
	public void dispose() {
		stopTimer();
		super.dispose();
		formProvider = null;
		disposed = true;
	}

	@Override
	public boolean isDisposed() {
		return disposed;
	}

	private void startTimer() {
		if (timer == null) {
			timer = environment.getGameManager().createTimer(TimerDelay, this);
		}
	}

	private void stopTimer() {
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
	}

	/**
	 * Recomputes with createNewValue true, so the value is rebuilt from the game state at the
	 * moment of pausing.
	 */
	public void pause() {
		timerIsPaused = true;
		stopTimer();
		TimingFormFieldDescriptor descriptor = calculateTimingDescriptor(currentState, true);
		formField.updateDescriptor(descriptor);
	}

	@Override
	public void onComplete() {
		if (timer != null) {
			ITimer temp = timer;
			timer = null;
			if (formProvider != null) {
				updateFormField();
				startTimer();
			}
			temp.cancel();
		}
	}

	@Override
	public void formFieldValueChanged() {
		// Outside an interaction a valid value is committed at once; during one it is only
		// flagged.
		if (!isUserInteraction) {
			if (validate()) {
				formProvider.changeGameState(getValue(),
						new TimedRunningState(sportstype, 1, null));
			} else {
				// validation fails, reset the value to the server value
				updateFormField();
			}
		} else {
			formFieldChangedDuringUserInteraction = true;
		}
	}
}
