/*
 * Builds a simple action panel with one menu action for each creatable event of the sport that is
 * currently available for the form provider's game. The panel is created in the constructor and
 * rebuilt by updatePanelContent from the provider's current game. Clicked actions are passed
 * unchanged to the form provider.
 */
package com.tickaroo.rubik.ui.write.internal.videoclip;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.IRubikAction;
import com.tickaroo.apimodel.IRubikMenuAction;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstype;
import com.tickaroo.rubik.IRubikSportstypeManager;
import com.tickaroo.rubik.games.events.ICreatableEvent;
import com.tickaroo.rubik.ui.forms.client.IFormFieldGroup;
import com.tickaroo.rubik.ui.write.IActionPanelDelegate;
import com.tickaroo.rubik.ui.write.SimpleActionPanelDescriptor;
import com.tickaroo.rubik.ui.write.client.IActionPanelPresenter;
import com.tickaroo.rubik.ui.write.client.ISimpleActionPanel;
import com.tickaroo.rubik.ui.write.internal.ITickerGameFormProvider;
import com.tickaroo.sync.IGame;

import java.util.ArrayList;
import java.util.List;

/**
 * This controller uses {@link IActionPanelPresenter} to provide actions for creating new events declared by {@link IRubikSportstype#getCreatableEvents(IRubikEnvironment, IGame)}
 */

@JsType
public class VideoCreateEventActionPanelController implements IActionPanelDelegate {

    private final IRubikEnvironment environment;
    private final IRubikSportstypeManager sportstypeManager;
    private final IRubikSportstype sportstype;
    /**
     * Source of the game for every descriptor and receiver of every triggered action.
     */
    private ITickerGameFormProvider formProvider;
    /**
     * Set to null by dispose, so updatePanelContent must not be called after dispose.
     */
    ISimpleActionPanel actionPanel;
    /**
     * Replaced on every makeDescriptor call and holds all creatable events, including ones skipped
     * as unavailable.
     */
    ICreatableEvent[] creatableEvents;

    @JsExport
    public VideoCreateEventActionPanelController(IRubikEnvironment environment, IActionPanelPresenter actionPanelPresenter, IFormFieldGroup fieldGroup, IRubikSportstypeManager sportstypeManager, IRubikSportstype sportstype, ITickerGameFormProvider formProvider) {
        this.environment = environment;
        this.sportstypeManager = sportstypeManager;
        this.sportstype = sportstype;
        this.formProvider = formProvider;

        // The descriptor is built before the panel exists; makeDescriptor does not touch
        // actionPanel.
        actionPanel = actionPanelPresenter.createSimpleActionPanel(fieldGroup, makeDescriptor(formProvider.getGame()), this);
    }

    public void updatePanelContent() {
        // Re-reads the game so that event availability reflects the game's current state.
        actionPanel.updateDescriptor(makeDescriptor(formProvider.getGame()));
    }

    private SimpleActionPanelDescriptor makeDescriptor(IGame game) {
        List<IRubikAction> actions = new ArrayList<>();

        this.creatableEvents = sportstype.getCreatableEvents(environment, game);

        for (ICreatableEvent creatableEvent : creatableEvents) {
            // Unavailable events are skipped. For example, 5 creatable events with 2 unavailable
            // yield 3 actions.
            if (!creatableEvent.isCurrentlyAvailable(environment, game)) {
                continue;
            }
            IRubikMenuAction action = environment.getApiFactory().createRubikMenuAction();
            // The id is EventChooseFormProvider.CreateableEventAction followed by the event id,
            // while the internal field holds the bare id as a string.
            action.set_id(EventChooseFormProvider.CreateableEventAction + creatableEvent.getId());
            action.setInternal("" + creatableEvent.getId());
            action.setTitle(creatableEvent.getTitle(environment));
            action.setIcon(creatableEvent.getIcon());
            actions.add(action);
        }
        IRubikMenuAction[] array = actions.toArray(new IRubikMenuAction[actions.size()]);
        // The descriptor's second argument is left null.
        return new SimpleActionPanelDescriptor(array, null);
    }

    public void dispose() {
        actionPanel = null;
    }

    @Override
    public void triggerRubikAction(IRubikAction action) {
        formProvider.triggerRubikAction(action);
    }
}
