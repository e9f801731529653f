package com.tickaroo.rubik.refs;

import com.tickaroo.apimodel.IAbstractAction;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IActionRef;
import com.tickaroo.apimodel.IAnchorAction;
import com.tickaroo.apimodel.IRubikMenuAction;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.presenter.ActionBuilder;

/**
 * A {@link com.tickaroo.rubik.refs.ITickerRefBuilder} implementation that is used for event based writing tickers.
 * <p>
 * Event refs are anchor actions that fall back to loading more events up to the given event.
 * </p>
 * <p>
 * Tag refs are not supported so {@link #refWithTagFilter(String)} always returns {@code null}.
 * </p>
 */
public class TickerWriteScreenRefBuilder implements ITickerRefBuilder {

    private final IRubikEnvironment environment;

    /**
     * Creates a {@link TickerWriteScreenRefBuilder} with the given environment as base.
     *
     * @param environment The environment used to fetch factories
     */
    public TickerWriteScreenRefBuilder(IRubikEnvironment environment) {
        this.environment = environment;
    }

    /**
     * Builds an {@link com.tickaroo.apimodel.IActionRef} with a {@link com.tickaroo.apimodel.IAnchorAction} as main action and an {@link com.tickaroo.apimodel.IRubikMenuAction} to load more up to the given event id as failure.
     */
    @Override
    public IAbstractRef refWithEventId(String eventId) {
        IActionRef ref = environment.getApiFactory().createActionRef();
        IAnchorAction anchorAction = ActionBuilder.makeAnchorAction(environment, eventId);

        // Fallback when the anchor is missing: a menu action asking to load more events up to this
        // id.
        IRubikMenuAction rubikMenuAction = environment.getApiFactory().createRubikMenuAction();
        // The action id and internal value form the contract with the menu handler; changing
        // either breaks the fallback.
        rubikMenuAction.set_id("action_load_more_up_to_id");
        rubikMenuAction.setInternal(eventId);

        anchorAction.setFailureActions(new IAbstractAction[] { rubikMenuAction });
        ref.setAction(anchorAction);

        return ref;
    }

    /**
     * Always returns {@code null} because writing tickers do not supply tag refs.
     */
    @Override
    public IAbstractRef refWithTagFilter(String eventId) {
        return null;
    }

}
