/*
 * Provides the about screen from ApiEndpoint.AboutScreen for the given ref, and inherits
 * push-toggle handling from its superclass. Its only behaviour of its own is that an action with
 * id "reset_app" triggers an app reset through the amateur environment.
 */
package com.tickaroo.rubik.ui.amateur.screen.internal;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.IAboutRef;
import com.tickaroo.apimodel.IRubikAction;
import com.tickaroo.rubik.IRubikSportstypeManager;
import com.tickaroo.rubik.ui.amateur.IRubikAmateurEnvironment;
import com.tickaroo.rubik.ui.screen.internal.ScreenBuilder;
import com.tickaroo.rubik.util.ApiEndpoint;

@JsType
public class AboutScreenProvider extends AbstractAmateurPushScreenProvider {

    public static final String ActionResetApp = "reset_app";
    /**
     * Kept with the amateur type because triggerResetApp is called on it.
     */
    private final IRubikAmateurEnvironment environment;

    @JsExport
    public AboutScreenProvider(final IRubikSportstypeManager sportTypeUIManager, IRubikAmateurEnvironment rubikEnvironment,
            IAboutRef abooutRef) {
        super(sportTypeUIManager, rubikEnvironment, ApiEndpoint.AboutScreen, abooutRef);
        this.environment = rubikEnvironment;
    }

    @Override
    public void triggerRubikAction(IRubikAction action) {
        // Any other action id is ignored here and is not passed on to the superclass.
        if (action.get_id().equals(ActionResetApp)) {
            environment.triggerResetApp();
        }
    }

    /**
     * Both screen hooks only delegate, so push-toggle interception still runs for this screen.
     */
    @Override
    protected void willResetScreen(ScreenBuilder builder) {
        super.willResetScreen(builder);
    }

    @Override
    protected void willUpdateScreen(ScreenBuilder builder) {
        super.willUpdateScreen(builder);
    }
}
