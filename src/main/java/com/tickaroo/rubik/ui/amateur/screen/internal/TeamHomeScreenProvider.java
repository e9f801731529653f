/*
 * Provides a team's home screen from the TeamHomeScreen endpoint and adds an edit shortcut to its
 * floating actions.
 */
package com.tickaroo.rubik.ui.amateur.screen.internal;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.ILinkAction;
import com.tickaroo.apimodel.IScreen;
import com.tickaroo.apimodel.ITeamHomeRef;
import com.tickaroo.rubik.IRubikSportstypeManager;
import com.tickaroo.rubik.presenter.SortBuilder;
import com.tickaroo.rubik.ui.amateur.IRubikAmateurEnvironment;
import com.tickaroo.rubik.util.ApiEndpoint;

@JsType
public class TeamHomeScreenProvider extends AbstractAmateurScreenProvider {

    public static final String ActionEditNews = "TeamHomeScreenProvider.action_edit_news";
    private final IRubikAmateurEnvironment environment;

    @JsExport
    public TeamHomeScreenProvider(IRubikSportstypeManager sportstypeManager, IRubikAmateurEnvironment environment,
                                  ITeamHomeRef currentRef) {
        super(sportstypeManager, environment, ApiEndpoint.TeamHomeScreen, currentRef);
        this.environment = environment;
    }

    @Override
    protected void addFloatingActions(FloatingActionBuilder fabBuilder, IScreen screen) {
        super.addFloatingActions(fabBuilder, screen);

        // The edit link is added only when the screen is editable and supplies an edit ref, which
        // becomes the link's target. Its title wraps the team home label in the locale's
        // edit-button text.
        if (screen.getCanEdit() && screen.getEditRef() != null) {
            ILinkAction option = environment.getApiFactory().createLinkAction();
            option.set_id(ActionEditNews);
            option.set_sort(SortBuilder.createSort(0, 1, 0, 0));
            option.setTitle(environment.amateurLocale().editScreenButton(environment.amateurLocale().teamHomeEditButton()));
            option.setIcon("tik-iconpack://action_write.png");
            option.setRef(screen.getEditRef());
            fabBuilder.addAction(option);
        }
    }
}
