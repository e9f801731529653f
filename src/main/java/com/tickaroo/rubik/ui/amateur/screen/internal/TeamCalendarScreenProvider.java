/*
 * Provides a team's calendar screen from the TeamCalendarScreen endpoint. On editable screens it
 * adds a floating menu action that opens the enterprise calendar editor in a modal web view. The
 * id that addFloatingActions adds is the one triggerRubikAction intercepts, and every other action
 * goes to the base class.
 */
package com.tickaroo.rubik.ui.amateur.screen.internal;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.IRubikAction;
import com.tickaroo.apimodel.IRubikMenuAction;
import com.tickaroo.apimodel.IScreen;
import com.tickaroo.apimodel.ITeamScope;
import com.tickaroo.enterprisemodel.IModalWebviewRef;
import com.tickaroo.enterprisemodel.ITeamCalendarRef;
import com.tickaroo.rubik.IRubikSportstypeManager;
import com.tickaroo.rubik.presenter.SortBuilder;
import com.tickaroo.rubik.ui.amateur.IRubikAmateurEnvironment;
import com.tickaroo.rubik.util.ApiEndpoint;
import com.tickaroo.rubik.util.ParamsBuilder;

@JsType
public class TeamCalendarScreenProvider extends AbstractAmateurScreenProvider {

    public static final String ActionEditCalendar = "TeamCalendarScreenProvider.action_add_game";
    private final IRubikAmateurEnvironment environment;
    /**
     * Kept so the team scope can be read when the edit action fires.
     */
    private ITeamCalendarRef currentRef;

    @JsExport
    public TeamCalendarScreenProvider(IRubikSportstypeManager sportstypeManager, IRubikAmateurEnvironment environment,
                                      ITeamCalendarRef currentRef) {
        super(sportstypeManager, environment, ApiEndpoint.TeamCalendarScreen, currentRef);
        this.environment = environment;
        this.currentRef = currentRef;
    }

    @Override
    public void triggerRubikAction(IRubikAction action) {
        if (action.get_id().equals(ActionEditCalendar)) {
            // Only a team-scoped ref supplies a team id, so for any other ref the edit action does
            // nothing.
            if (currentRef instanceof ITeamScope) {
                String currentTeamId = ((ITeamScope) currentRef).getScopeTeamId();
                IModalWebviewRef ref = environment.getEnterpriseApiFactory().createModalWebviewRef();
                ref.setIsInternal(true);
                ref.setTitle(environment.amateurLocale().editCalendarTitle());
                ref.setClosingConfirmation(environment.amateurLocale().transferFormClosingConfirmation());
                // The editor URL is the enterprise calendar path with scope_team_id set to the
                // current team, and the modal gets the locale's closing confirmation text.
                ref.setUrl(ApiEndpoint.EnterpriseCalendar.getEndpointPathWithParams(new ParamsBuilder()
                        .addParam("scope_team_id", currentTeamId)));
                ref.setCloseUrl("tickaroo://modal/close");

                navigateToRef(ref);
            }
        } else {
            super.triggerRubikAction(action);
        }
    }

    @Override
    protected void addFloatingActions(FloatingActionBuilder fabBuilder, IScreen screen) {
        super.addFloatingActions(fabBuilder, screen);

        // The add-game action appears only when the loaded screen reports it can be edited, after
        // the base class has added its own actions.
        if (screen.getCanEdit()) {
            IRubikMenuAction option = environment.getApiFactory().createRubikMenuAction();
            option.set_id(ActionEditCalendar);
            option.set_sort(SortBuilder.createSort(0, 9, 0, 0));
            option.setTitle(environment.amateurLocale().addGameButton());
            option.setIcon("tik-iconpack://action_write.png");
            fabBuilder.addAction(option);
        }
    }
}
