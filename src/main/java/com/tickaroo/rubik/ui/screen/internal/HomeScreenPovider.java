/*
 * Home screen provider that loads the index endpoint and marks logged-in users in the request
 * params. When the environment has no user id, it adds a login teaser made of a headline, a text
 * and a button on each screen reset. startUpdatingScreen requests a reset before starting the base
 * update, so the first screen after each start passes through willResetScreen.
 */
package com.tickaroo.rubik.ui.screen.internal;

import com.tickaroo.apimodel.IButtonRow;
import com.tickaroo.apimodel.IHomeRef;
import com.tickaroo.apimodel.IRubikActionRef;
import com.tickaroo.apimodel.IRubikMenuAction;
import com.tickaroo.apimodel.ISectionHeadlineRow;
import com.tickaroo.apimodel.ITextRow;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstypeManager;
import com.tickaroo.rubik.presenter.SortBuilder;
import com.tickaroo.rubik.ui.screen.client.IScreenPresenter;
import com.tickaroo.rubik.util.ApiEndpoint;
import com.tickaroo.rubik.util.ParamsBuilder;

public class HomeScreenPovider extends SimpleReadScreenProvider<IScreenPresenter> {
    /**
     * The params depend only on whether a user id exists, and they are read once here at
     * construction, not on each update.
     */
    public HomeScreenPovider(IRubikSportstypeManager sportstypeManager, IRubikEnvironment environment, IHomeRef ref) {
        super(sportstypeManager, environment, ApiEndpoint.IndexScreen, makeParams(environment));
    }

    @Override
    protected ReloadBehaviour restartReloadBehaviour() {
        return ReloadBehaviour.Outdated;
    }

    private static ParamsBuilder makeParams(IRubikEnvironment environment) {
        ParamsBuilder builder = new ParamsBuilder();
        // Without a user id, no params are added at all.
        if (environment.getUserId() != null) {
            builder.addParam("logged_in", "true");
        }
        return builder;
    }

    @Override
    public void startUpdatingScreen(IScreenPresenter presenter) {
        // The reset is requested before the base start so that it applies to the first screen of
        // this run.
        doResetOnNextScreen();
        super.startUpdatingScreen(presenter);
    }



    @Override
    protected void willResetScreen(ScreenBuilder builder) {
        // The teaser is checked on each reset, so it disappears from newly built screens once a
        // user id is present.
        if (environment.getUserId() == null) {
            ISectionHeadlineRow loginTeaserHead = environment.getApiFactory().createSectionHeadlineRow();
            loginTeaserHead.set_id("login-teaser-head");
            // The three teaser rows share the leading sort value and differ in the second one
            // (1020, 1015, 1010), which keeps headline, text and button in a fixed order.
            loginTeaserHead.set_sort(SortBuilder.createSort(8, 1020, 0));
            loginTeaserHead.setTitle(environment.locale().general().homeScreenLoginTeaser());
            builder.addItem(loginTeaserHead);

            ITextRow textRow = environment.getApiFactory().createTextRow();
            textRow.set_id("login-teaser-text");
            textRow.set_sort(SortBuilder.createSort(8, 1015, 0));
            textRow.setText(environment.locale().general().homeScreenLoginTeaserText());
            builder.addItem(textRow);

            IButtonRow loginButtonRow = environment.getApiFactory().createButtonRow();
            loginButtonRow.set_id("login-teaser-button");
            loginButtonRow.set_sort(SortBuilder.createSort(8, 1010, 0));
            loginButtonRow.setTitle(environment.locale().general().homeScreenLoginButton());
            IRubikMenuAction action = environment.getApiFactory().createRubikMenuAction();
            // The button's ref wraps an internal "login" menu action rather than a screen ref.
            action.set_id("action_login");
            action.setInternal("login");

            IRubikActionRef ref = environment.getApiFactory().createRubikActionRef();
            ref.setAction(action);
            loginButtonRow.setRef(ref);
            builder.addItem(loginButtonRow);

        }
    }

    @Override
    public void stopUpdatingScreen() {
        super.stopUpdatingScreen();
    }



}
