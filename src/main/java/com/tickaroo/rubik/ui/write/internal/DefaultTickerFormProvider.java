/*
 * Builds and runs the write form for a live ticker. startUpdatingForm creates two main-area
 * groups, a timing controller and one action panel, which is split or simple depending on whether
 * the sport is fast-paced. stopUpdatingForm, and every restart, disposes those controllers. Panel
 * actions come back through triggerRubikAction, which parses the action's internal string. It then
 * either inserts a single event straight into the game as modifications or opens an
 * EventActionFormProvider popover. While the timing controller exists it supplies the state info
 * stamped on new events; otherwise the game's stored state info is used.
 */
package com.tickaroo.rubik.ui.write.internal;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.ActiveState;
import com.tickaroo.apimodel.IAbstractScoreboard;
import com.tickaroo.apimodel.IRubikAction;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstypeManager;
import com.tickaroo.rubik.UniqueIdGenerator;
import com.tickaroo.rubik.games.IGameState;
import com.tickaroo.rubik.games.TeamSelect;
import com.tickaroo.rubik.games.events.ICreatableEvent;
import com.tickaroo.rubik.presenter.OpponentBuilder;
import com.tickaroo.rubik.ui.CallableWithPresenter;
import com.tickaroo.rubik.ui.forms.FormFieldGroupDescriptor;
import com.tickaroo.rubik.ui.forms.FormGroupArea;
import com.tickaroo.rubik.ui.forms.client.IFormFieldGroup;
import com.tickaroo.rubik.ui.screen.client.IScreenPresenter;
import com.tickaroo.rubik.ui.screen.internal.ITickerWriteMasterScreen;
import com.tickaroo.rubik.ui.write.client.ITickerFormPresenter;
import com.tickaroo.rubik.util.RenderingOptionsBuilder;
import com.tickaroo.sync.GameListener;
import com.tickaroo.sync.IEvent;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.eventinfo.IBasicEventInfo;
import com.tickaroo.sync.gamestateinfo.IBasicGameStateInfo;
import com.tickaroo.sync.modification.IBasicModification;
import com.tickaroo.sync.modification.IUpdateGameScoreInfoModification;
import com.tickaroo.sync.scoreinfo.IBasicScoreInfo;

import java.util.ArrayList;
import java.util.List;

@JsType
public class DefaultTickerFormProvider extends AbstractTickerFormProvider implements ITickerFormProvider {

    /**
     * Set only in startUpdatingForm and nulled by disposeControllers; while null,
     * getCurrentStateInfo falls back to the game's own state info and clock-stopping actions pause
     * nothing.
     */
    private TimingFormFieldController timingFormField;
    /**
     * After startUpdatingForm at most one of these two panel controllers is non-null, because
     * disposeControllers clears both before isFastPaced picks one; outside the form both are null.
     */
    private SimpleActionPanelController simpleActionPanelController;
    private SplitActionPanelController splitActionPanelController;

    @JsExport
    public DefaultTickerFormProvider(final IRubikSportstypeManager sportstypeManager, final IRubikEnvironment environment, final ITickerWriteMasterScreen screen) {
        super(sportstypeManager, environment, screen);
    }

    @Override
    public void startUpdatingForm(final ITickerFormPresenter view, final IScreenPresenter screenPresenter) {
        super.startUpdatingForm(view, screenPresenter);

        // The willCreateForm and didCreateForm calls bracket all group and controller creation so
        // the view sees the form built as one unit.
        view.willCreateForm();

        // Two separate groups: the first receives the timing field, the second the action panel.
        final IFormFieldGroup mainFormGroup1 = view.createFormGroup(new FormFieldGroupDescriptor(null, FormGroupArea.MainArea, true));
        final IFormFieldGroup mainFormGroup2 = view.createFormGroup(new FormFieldGroupDescriptor(null, FormGroupArea.MainArea, true));

        // startUpdatingForm can run again without a stop in between, so the previous
        // controllers are disposed before they are replaced.
        disposeControllers();
        timingFormField = new TimingFormFieldController(environment, view, mainFormGroup1, sportstype, this);

        if (sportstype.isFastPaced()) {
            splitActionPanelController = new SplitActionPanelController(environment, view, mainFormGroup2, sportstype,
                    this);
        } else {
            simpleActionPanelController = new SimpleActionPanelController(sportstypeManager, environment, view,
                    mainFormGroup2, sportstype, this);
        }

        view.didCreateForm();
    }

    /**
     * Takes the direct path only for a single event whose side is known or which needs no team.
     * For example, a single event with TeamSelect.Home and a null side falls through to the
     * popover so the user can choose the team.
     */
    private void postEvent(final ICreatableEvent creatableEvent, final Boolean isHomeEvent) {
        // State info is read once, so both branches stamp events with the same timing value.
        final IBasicGameStateInfo stateInfo = getCurrentStateInfo();

        if (creatableEvent.isSingleEvent() && (isHomeEvent != null || creatableEvent.getEvents()[0].getEventTeam()
            .getTeamSelect() == TeamSelect.None)) {
            final IEvent event = environment.getWriteFactory().createEvent();

            event.setLocalId(UniqueIdGenerator.generateGUID(environment));
            event.setStateInfo(stateInfo);

            final IBasicEventInfo info = environment.getWriteFactory().createBasicEventInfo();
            // A null side leaves the home-team flag unset, which is the case for team-less events.
            if (isHomeEvent != null) {
                info.setIsHomeTeam(isHomeEvent);
            }
            info.setEventType(creatableEvent.getEvents()[0].getId());
            event.setEventInfo(info);

            // The event definition turns the prepared event into the modification list; the last
            // argument is passed as null here.
            final List<IBasicModification> mods = creatableEvent.getEvents()[0]
                    .createModifications(environment, tickerWriteMasterScreen.getGame(), event, null);

            // Neither listener callback acts on the result, so the insert runs without any
            // follow-up from this class.
            environment.getGameManager().insertModifications(tickerWriteMasterScreen.getGame().getLocalId(), mods,
                    new GameListener() {
                        @Override
                        public void onGameLoad(final IGame game) {
                            // Don't care.
                        }

                        @Override
                        public void onError(final com.tickaroo.sync.Error error) {
                        }
                    });
        } else {
            // The popover receives the state info and side already known, so the user fills in
            // only the rest.
            final EventActionFormProvider formController = new EventActionFormProvider(sportstypeManager, environment,
                    tickerWriteMasterScreen.getGame(), tickerWriteMasterScreen.getOrganization(), creatableEvent, null,
                    stateInfo, isHomeEvent);
            withFormPresenter(new CallableWithPresenter<ITickerFormPresenter>() {
                @Override
                public void call(final ITickerFormPresenter formPresenter) {
                    formPresenter.showPopoverForm(formController);
                }
            });
        }
    }

    @Override
    public void editEvent(final IEvent iEvent) {
        // Maps an existing event back to its creatable definition; if none exists, nothing is
        // shown.
        final ICreatableEvent dialogDescription = sportstype.getCreatableEvent(environment, iEvent);

        if (dialogDescription != null) {
            final EventActionFormProvider formController = new EventActionFormProvider(sportstypeManager, environment,
                    tickerWriteMasterScreen.getGame(), tickerWriteMasterScreen.getOrganization(), dialogDescription,
                    iEvent);
            withFormPresenter(new CallableWithPresenter<ITickerFormPresenter>() {
                @Override
                public void call(final ITickerFormPresenter formPresenter) {
                    formPresenter.showPopoverForm(formController);
                }
            });
        }
    }

    @Override
    public IBasicGameStateInfo getCurrentStateInfo() {
        // The timing controller's value reflects the clock as currently edited in the form, which
        // can differ from the stored game state.
        if (timingFormField != null) {
            return timingFormField.getValue();
        } else {
            return getGame().getStateInfo();
        }
    }

    @Override
    public void stopUpdatingForm() {
        super.stopUpdatingForm();
        disposeControllers();
    }

    /**
     * Safe to call repeatedly: each controller is disposed once and then nulled, so a second call
     * finds nothing to do.
     */
    private void disposeControllers() {
        if (timingFormField != null) {
            timingFormField.dispose();
            timingFormField = null;
        }
        if (simpleActionPanelController != null) {
            simpleActionPanelController.dispose();
            simpleActionPanelController = null;
        }
        if (splitActionPanelController != null) {
            splitActionPanelController.dispose();
            splitActionPanelController = null;
        }
    }

    @Override
    public void onSomethingLoaded() {
        // Refreshes only the controllers that currently exist; before startUpdatingForm or after
        // stopUpdatingForm this does nothing beyond the base class.
        super.onSomethingLoaded();

        if (timingFormField != null) {
            timingFormField.updateFormField();
        }
        if (splitActionPanelController != null) {
            splitActionPanelController.updatePanelContent();
        }
        if (simpleActionPanelController != null) {
            simpleActionPanelController.updatePanelContent();
        }
    }

    @Override
    public void onScoreboardClicked(final IAbstractScoreboard abstractScoreboard) {
        // The edit popover opens only once the game has left the Pre state and opponents can be
        // built from the game's meta info.
        final IGameState state = sportstype.getGameState(environment, getGame());
        // Rendering options are built with builder defaults; only the null check on the result is
        // used here.
        OpponentBuilder.Opponents opponents = OpponentBuilder.makeOpponents(environment, new RenderingOptionsBuilder().build(),
                getGame().getMetaInfo());
        if (state.getActiveState() != ActiveState.Pre && opponents != null) {
            final MainScoreboardEditFormProvider formController = new MainScoreboardEditFormProvider(sportstypeManager,
                    environment, this);

            withFormPresenter(new CallableWithPresenter<ITickerFormPresenter>() {
                @Override
                public void call(final ITickerFormPresenter formPresenter) {
                    formPresenter.showPopoverForm(formController);
                }
            });
        }
    }

    public IRubikSportstypeManager getSportstypeManager() {
        return sportstypeManager;
    }

    @Override
    public void triggerRubikAction(final IRubikAction action) {
        final IGame game = getGame();
        // The follow-up internal string has the form "eventId:followUpId". For example, "abc:12"
        // gives eventId "abc" and followUpEventId 12. A missing colon or a non-numeric id throws
        // instead of returning.
        if (action.get_id().startsWith("followup_")) {
            final String[] internal = action.getInternal().split(":");
            final String eventId = internal[0];
            final int followUpEventId = Integer.parseInt(internal[1]);

            final ICreatableEvent followUpEvent = sportstype.getCreatableEventById(environment, followUpEventId);
            if (followUpEvent == null) {
                return;
            }

            // The original event is looked up by id in the current game and passed into both the
            // placeholder and the form.
            final IEvent originalEvent = WriteHelper.findEvent(getGame(), eventId);

            final IEvent placeholderEvent = followUpEvent.makeFollowUpEvent(environment, getGame(), originalEvent,
                    followUpEvent);
            // The placeholder is stamped with the screen's current state info, not this provider's
            // getCurrentStateInfo.
            placeholderEvent.setStateInfo(tickerWriteMasterScreen.getCurrentStateInfo());

            final EventActionFormProvider formController = new EventActionFormProvider(sportstypeManager, environment,
                    game, tickerWriteMasterScreen.getOrganization(), followUpEvent, originalEvent, placeholderEvent);
            withFormPresenter(new CallableWithPresenter<ITickerFormPresenter>() {
                @Override
                public void call(final ITickerFormPresenter formPresenter) {
                    formPresenter.showPopoverForm(formController);
                }
            });
        } else if (action.get_id().startsWith("event_")) {
            // The event internal string has the form "dialogId|side", split on an escaped pipe
            // because split takes a regex. For example, "7|left" posts dialog 7 for home,
            // "7|right" for away, and a bare "7" or any other side posts with a null side.
            final String[] internal = action.getInternal().split("\\|");
            final int dialogId = Integer.parseInt(internal[0]);

            final ICreatableEvent dialogDescription = sportstype.getCreatableEventById(environment, dialogId);
            if (dialogDescription == null) {
                return;
            }

            // Haptic feedback and the clock pause both happen before the event is posted or its
            // form is opened.
            if (dialogDescription.hasHapticFeedback()) {
                environment.giveHapticFeedback(false);
            }

            if (dialogDescription.stopsClock()) {
                // Only the default form's startUpdatingForm creates timingFormField, and
                // stopUpdatingForm nulls it, so a clock-stopping action that arrives outside that
                // window has no clock to pause.
                if (timingFormField != null) {
                    timingFormField.pause();
                }
            }

            // "left" marks the home team, "right" the away team
            if (internal.length == 2) {
                if (internal[1].equals("left")) {
                    postEvent(dialogDescription, true);
                } else if (internal[1].equals("right")) {
                    postEvent(dialogDescription, false);
                } else {
                    postEvent(dialogDescription, null);
                }
            } else {
                postEvent(dialogDescription, null);
            }
        } else {
            // Any id without the followup_ or event_ prefix is handled by the base provider.
            super.triggerRubikAction(action);
        }
    }

    /**
     * Wraps the new score info in one update modification and inserts it into the current game,
     * passing the caller's listener through unchanged.
     */
    public void updateScores(final IBasicScoreInfo scoreInfo, final GameListener listener) {
        final IUpdateGameScoreInfoModification mod = environment.getWriteFactory()
                .createUpdateGameScoreInfoModification();
        mod.set_id(UniqueIdGenerator.generateGUID(environment));
        // The modification is based on the game's version at the time of the call.
        mod.setBase(getGame().getVersion());
        mod.setScoreInfo(scoreInfo);

        final List<IBasicModification> mods = new ArrayList<>();
        mods.add(mod);
        environment.getGameManager().insertModifications(getGame().getLocalId(), mods, listener);
    }
}
