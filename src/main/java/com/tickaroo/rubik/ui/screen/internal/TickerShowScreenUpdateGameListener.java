/*
 * Game listener that, once a game loads, keeps it beside the game the screen provider held at
 * construction. It then asks the injected update builder for a TickerShowScreenBuilder, passing
 * itself as the helper, and hands the built update to the provider's presenter. The helper role
 * gives the update builder getScreenBuilder, getOriginalGame and getUpdatedGame. updatedGame is
 * assigned before buildScreenUpdate runs, so any of those reads during the build see the loaded
 * game.
 */
package com.tickaroo.rubik.ui.screen.internal;

import com.tickaroo.rubik.IRenderingOptions;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstypeManager;
import com.tickaroo.sync.GameListener;
import com.tickaroo.sync.IGame;

public class TickerShowScreenUpdateGameListener implements GameListener, ITickerShowScreenUpdateHelper {

    private final IRubikEnvironment environment;

    private final IRubikSportstypeManager sportstypeManager;

    private final IRenderingOptions renderingOptions;

    private final ITickerWriteMasterScreen screenProvider;

    private ITickerShowScreenUpdateBuilder screenUpdateBuilder;

    /**
     * Read once from the provider in the constructor, so it keeps the game as it was before any
     * load, while updatedGame is replaced on every onGameLoad.
     */
    private final IGame originalGame;

    /**
     * Null until the first onGameLoad, so getUpdatedGame returns null and getScreenBuilder builds
     * from a null game before then.
     */
    private IGame updatedGame;

    public TickerShowScreenUpdateGameListener(IRubikEnvironment environment,
                                              IRubikSportstypeManager manager,
                                              IRenderingOptions renderingOptions,
                                              ITickerWriteMasterScreen screenProvider,
                                              ITickerShowScreenUpdateBuilder screenUpdateBuilder) {
        this.environment = environment;
        this.sportstypeManager = manager;
        this.renderingOptions = renderingOptions;
        this.screenProvider = screenProvider;
        this.screenUpdateBuilder = screenUpdateBuilder;

        this.originalGame = screenProvider.getGame();
    }

    @Override
    public void onGameLoad(IGame game) {
        // Assigned before building because the update builder receives this listener and may read
        // getUpdatedGame or getScreenBuilder during the call.
        this.updatedGame = game;

        TickerShowScreenBuilder builder = screenUpdateBuilder.buildScreenUpdate(this);

        screenProvider.withPresenter(new DefaultScreenUpdateCallableWithPresenter<>(builder.build()));
    }

    @Override
    public IGame getUpdatedGame() {
        return updatedGame;
    }

    @Override
    public IGame getOriginalGame() {
        return originalGame;
    }

    /**
     * Load errors are ignored: no update is pushed and updatedGame keeps its previous value.
     */
    @Override
    public void onError(com.tickaroo.sync.Error error) {
    }

    @Override
    public TickerShowScreenBuilder getScreenBuilder() {
        // A fresh builder is made on each call from the latest loaded game plus the provider's
        // current builder state and event filter.
        TickerShowScreenBuilder builder = new TickerShowScreenBuilder(environment, sportstypeManager, renderingOptions, updatedGame, screenProvider.getShowScreenBuilderState());
        builder.setEventFilter(screenProvider.getEventFilter());
        return builder;
    }
}
