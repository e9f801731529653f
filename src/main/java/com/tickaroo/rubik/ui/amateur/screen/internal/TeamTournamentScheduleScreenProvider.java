/*
 * Builds the team tournament schedule screen from the team schedule endpoint and, when the loaded
 * screen allows editing, adds a floating add-game menu action. When an action with that id is
 * triggered, triggerRubikAction opens an internal modal webview on the friendly game form,
 * prefilled with the scope team of the current ref. Every other action id is passed on to the base
 * class unchanged. The ref is kept in currentRef so that the team id can be read later, when the
 * action fires.
 */
package com.tickaroo.rubik.ui.amateur.screen.internal;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.IRubikAction;
import com.tickaroo.apimodel.IRubikMenuAction;
import com.tickaroo.apimodel.IScreen;
import com.tickaroo.apimodel.ITeamScope;
import com.tickaroo.apimodel.ITeamTournamentScheduleRef;
import com.tickaroo.enterprisemodel.IModalWebviewRef;
import com.tickaroo.rubik.IRubikSportstypeManager;
import com.tickaroo.rubik.presenter.SortBuilder;
import com.tickaroo.rubik.ui.amateur.IRubikAmateurEnvironment;
import com.tickaroo.rubik.util.ApiEndpoint;
import com.tickaroo.rubik.util.ParamsBuilder;

@JsType
public class TeamTournamentScheduleScreenProvider extends AbstractAmateurScreenProvider {

    /**
     * Id that is sent in the {@link com.tickaroo.apimodel.IRubikMenuAction} that is triggered when the add game button was clicked.
     * To identify the type of action.
     */
    public static final String ActionAddGame = "TeamTournamentScheduleScreenProvider.action_add_game";
    private final IRubikAmateurEnvironment environment;
    /**
     * The ref given to the constructor; it is only read when the add-game action fires, and only
     * if it implements ITeamScope.
     */
    private ITeamTournamentScheduleRef currentRef;

    @JsExport
    public TeamTournamentScheduleScreenProvider(IRubikSportstypeManager sportstypeManager, IRubikAmateurEnvironment environment, ITeamTournamentScheduleRef ref) {
        super(sportstypeManager, environment, ApiEndpoint.TeamScheduleScreen, ref);
        this.environment = environment;
        this.currentRef = ref;
    }

    @Override
    public void triggerRubikAction(IRubikAction action) {
        if (action.get_id().equals(ActionAddGame)) {
            // A ref without a team scope has no team id to prefill, so the action is dropped here
            // and is not passed to the base class either.
            if (currentRef instanceof ITeamScope) {
                String teamId = ((ITeamScope) currentRef).getScopeTeamId();
                IModalWebviewRef ref = environment.getEnterpriseApiFactory().createModalWebviewRef();
                ref.setIsInternal(true);
                ref.setTitle(environment.amateurLocale().createFriendlyGameTitle());
                ref.setClosingConfirmation(environment.amateurLocale().transferFormClosingConfirmation());
                // The form URL carries the team as scope_team_id, so the friendly game form opens
                // for this team.
                ref.setUrl(ApiEndpoint.EnterpriseFriendlyGame.getEndpointPathWithParams(new ParamsBuilder()
                        .addParam("scope_team_id", teamId)));
                ref.setCloseUrl("tickaroo://modal/close");
                navigateToRef(ref);
            }
        } else {
            super.triggerRubikAction(action);
        }
    }

    @Override
    protected void addFloatingActions(FloatingActionBuilder builder, IScreen screen) {
        // The base actions are added first, and the add-game action is appended after them; its
        // position comes from the sort key below.
        super.addFloatingActions(builder, screen);

        // Only screens that report edit rights offer the add-game action, so otherwise this screen
        // never produces an ActionAddGame trigger.
        if (screen.getCanEdit()) {
            IRubikMenuAction addGameAction = environment.getApiFactory().createRubikMenuAction();
            addGameAction.set_id(ActionAddGame);
            addGameAction.set_sort(SortBuilder.createSort(0, 9, 0, 0));
            addGameAction.setTitle(environment.amateurLocale().addGameButton());
            addGameAction.setIcon("tik-iconpack://create_start.png");
            builder.addAction(addGameAction);
        }
    }
}
