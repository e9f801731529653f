package com.tickaroo.rubik.refs;

import com.tickaroo.apimodel.IAbstractAction;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IActionRef;
import com.tickaroo.apimodel.IAnchorAction;
import com.tickaroo.apimodel.ITickerRef;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.presenter.ActionBuilder;
import com.tickaroo.rubik.util.UrlBuilder;

/**
 * A {@link ITickerRefBuilder} implementation that is used for directly showing a ticker.
 * <p>
 * Event refs are anchor actions that fall back to loading the ticker at the given event.
 * </p>
 * <p>
 * Tag refs can directly open another ticker screen. This {@link TickerShowScreenRefBuilder} can enable and disable supplying tag refs.
 * </p>
 */
public class TickerShowScreenRefBuilder implements ITickerRefBuilder {

    private final IRubikEnvironment environment;
    private final ITickerRef tickerRef;
    private final boolean enableTagNavigation;

    /**
     * Creates an {@link TickerShowScreenRefBuilder} supplying event refs and tag refs.
     *
     * @param environment The environment using the builder
     * @param ref         The tickerRef that serves as base
     */
    public TickerShowScreenRefBuilder(IRubikEnvironment environment, ITickerRef ref) {
        this(environment, ref, true);
    }

    /**
     * Creates an {@link TickerShowScreenRefBuilder} with the given environment and base ref.
     * <p>
     * If {@code enableTagNavigation} is {@code true} this builder also supplies tag refs.
     * </p>
     *
     * @param environment         The environment using the builder
     * @param ref                 The tickerRef that serves as base
     * @param enableTagNavigation Indicates if tag refs are supported
     */
    public TickerShowScreenRefBuilder(IRubikEnvironment environment, ITickerRef ref, boolean enableTagNavigation) {
        this.environment = environment;
        this.tickerRef = ref;
        this.enableTagNavigation = enableTagNavigation;
    }

    /**
     * Creates and supplies an {@link IActionRef} with an {@link com.tickaroo.apimodel.IAnchorAction} for the
     * event and a get action for the ticker ref as failure action.
     *
     * @param eventId The eventId used for the anchor and as event local id of the failure ticker ref
     */
    @Override
    public IAbstractRef refWithEventId(String eventId) {
        IActionRef ref = environment.getApiFactory().createActionRef();
        IAnchorAction anchorAction = ActionBuilder.makeAnchorAction(environment, eventId);

        // Deep copy so that setting the event id does not change the shared base ref used by later
        // calls.
        ITickerRef failureTickerRef = (ITickerRef) tickerRef.deepCopy();
        failureTickerRef.setEventLocalId(eventId);
        // If the anchor cannot be found on screen, the failure action loads the ticker positioned
        // at that event instead.
        anchorAction.setFailureActions(new IAbstractAction[] { ActionBuilder.makeGetAction(environment, UrlBuilder.makeTickerUrl(failureTickerRef)) });
        ref.setAction(anchorAction);
        return ref;
    }

    /**
     * Creates a copy of the tickerRef provided in the constructor with the given tag filter,
     * or {@code null} if tag navigation is disabled.
     *
     * @param tag The tag used for the new {@link ITickerRef}
     */
    @Override
    public IAbstractRef refWithTagFilter(String tag) {
        // With tag navigation off, callers get null and must not offer tag links.
        if (enableTagNavigation) {
            // Copied for the same reason as event refs: the base ref must keep no tag filter.
            ITickerRef tagTickerRef = (ITickerRef) tickerRef.deepCopy();
            tagTickerRef.setTagFilter(tag);
            return tagTickerRef;
        }
        return null;
    }

}
