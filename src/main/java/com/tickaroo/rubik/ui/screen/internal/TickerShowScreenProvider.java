/*
 * Supplies the ticker show screen from the ticker show endpoint, with the ticker id, an optional
 * event local id and the show_meta flag as parameters. It never reloads on restart, and it clears
 * the builder's title whenever the screen is reset or updated.
 */
package com.tickaroo.rubik.ui.screen.internal;

import com.tickaroo.apimodel.ITickerRef;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstypeManager;
import com.tickaroo.rubik.ui.screen.client.IScreenPresenter;
import com.tickaroo.rubik.util.ApiEndpoint;
import com.tickaroo.rubik.util.ParamsBuilder;

public class TickerShowScreenProvider extends SimpleReadScreenProvider<IScreenPresenter> {

    public TickerShowScreenProvider(IRubikSportstypeManager sportstypeManager, IRubikEnvironment environment, ITickerRef ref) {
        super(sportstypeManager, environment, ApiEndpoint.TickerShowScreen, makeParams(ref));
    }

    @Override
    protected ReloadBehaviour restartReloadBehaviour() {
        return ReloadBehaviour.Never;
    }

    /**
     * The event_local_id parameter is sent only when the reference has one. The show_meta flag is
     * always sent, as "true" or "false".
     */
    private static ParamsBuilder makeParams(ITickerRef ref) {
        ParamsBuilder params = new ParamsBuilder()
                .addParam("id", ref.getTickerId());
        if (ref.getEventLocalId() != null) {
            params.addParam("event_local_id", ref.getEventLocalId());
        }
        params.addParam("show_meta", Boolean.toString(ref.getShowMeta()));
        return params;
    }

    @Override
    protected void willResetScreen(ScreenBuilder builder) {
        builder.setTitle(null);
    }

    @Override
    protected void willUpdateScreen(ScreenBuilder builder) {
        builder.setTitle(null);
    }

}
