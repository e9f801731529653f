/*
 * Live screen provider whose request params come from a live ref: sportstype, sportstype group and
 * time period. A GroupedNavigationFilter exists only between startUpdatingScreen and
 * stopUpdatingScreen; while it exists, every update and reset passes through it and every action
 * is offered to it first. As the filter's delegate, this class titles the button from the ref.
 * When a live ref is chosen in the menu, it replaces the stored ref and reloads the screen in
 * place with new params.
 */
package com.tickaroo.rubik.ui.screen.internal;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.ILiveRef;
import com.tickaroo.apimodel.INavigationItem;
import com.tickaroo.apimodel.IRubikAction;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstypeManager;
import com.tickaroo.rubik.UnknownSportstypeException;
import com.tickaroo.rubik.ui.screen.client.IScreenPresenter;
import com.tickaroo.rubik.util.ApiEndpoint;
import com.tickaroo.rubik.util.ParamsBuilder;

@JsType
public class LiveScreenProvider extends SimpleReadScreenProvider<IScreenPresenter> implements INavigationFilterDelegate {

    private GroupedNavigationFilter groupedNavigationFilter;
    private ILiveRef ref;


    @JsExport
    public LiveScreenProvider(IRubikSportstypeManager sportstypeManager, IRubikEnvironment environment, ILiveRef ref) {
        // The params are built from the ref once here and rebuilt only when the filter supplies a
        // new ref.
        super(sportstypeManager, environment, ApiEndpoint.LiveScreen, makeParamsFromRef(ref));
        this.ref = ref;
    }



    @Override
    public void startUpdatingScreen(IScreenPresenter presenter) {
        // The filter is created before the base start, so the first screen already goes through
        // it. This class serves as both its provider and its delegate.
        this.groupedNavigationFilter = new GroupedNavigationFilter(this, sportstypeManager, environment, this);
        doResetOnNextScreen();
        super.startUpdatingScreen(presenter);
    }

    @Override
    public void stopUpdatingScreen() {
        // While the filter is null, willResetScreen does no filtering and triggerRubikAction
        // passes no action to the base class.
        this.groupedNavigationFilter = null;
        super.stopUpdatingScreen();
    }

    @Override
    protected ReloadBehaviour restartReloadBehaviour() {
        return ReloadBehaviour.Intelligent;
    }

    private static ParamsBuilder makeParamsFromRef(ILiveRef ref) {
        ParamsBuilder paramsBuilder = new ParamsBuilder();
        if (ref.getSportstypeId() != null) {
            paramsBuilder.addParam("sportstype_id", ref.getSportstypeId());
        }
        if (ref.getSportstypeGroupId() != null) {
            paramsBuilder.addParam("sportstype_group_id", ref.getSportstypeGroupId());
        }
        // A missing time period is written into the ref itself as "current", so later reads such
        // as makeButtonTitle see it.
        if (ref.getTimePeriod() == null) {
            ref.setTimePeriod("current");
        }
        paramsBuilder.addParam("time_period", ref.getTimePeriod());

        return paramsBuilder;
    }


    @Override
    protected void willUpdateScreen(ScreenBuilder builder) {
        // Updates get the same filtering as resets, so navigation rows that arrive in an update
        // are also folded into the button.
        willResetScreen(builder);
    }

    @Override
    protected void willResetScreen(ScreenBuilder builder) {
        if (this.groupedNavigationFilter != null) {
            this.groupedNavigationFilter.maintainScreen(builder);
        }

    }


    @Override
    public void triggerRubikAction(IRubikAction action) {
        // The filter's own action stops here; any other action goes to the base class.
        if (this.groupedNavigationFilter != null && !this.groupedNavigationFilter.triggerFilterAction(action)) {
            super.triggerRubikAction(action);
        }
    }

    @Override
    public String makeButtonTitle(INavigationItem activeItem) {
        // A group id takes precedence over a sportstype id. An unknown id falls back to the raw id
        // as the title, and when neither id is set the localized "all" label is used.
        String parentTitle = environment.locale().general().sportstypeAll();

        if (ref.getSportstypeGroupId() != null) {
            try {
                parentTitle = sportstypeManager.findSportstypeGroup(ref.getSportstypeGroupId()).getTitle(environment);
            } catch (UnknownSportstypeException e) {
                parentTitle = ref.getSportstypeGroupId();
            }
        } else if (ref.getSportstypeId() != null) {
            try {
                parentTitle = sportstypeManager.findSportstype(ref.getSportstypeId()).getTitle(environment);
            } catch (UnknownSportstypeException e) {
                parentTitle = ref.getSportstypeId();
            }
        }


        String timePeriodTitle;
        if (ref.getTimePeriod() != null) {
            // Any unrecognised period string falls back to the current-period label, just as a
            // null period does.
            switch (ref.getTimePeriod()) {
                case "previous":
                    timePeriodTitle = environment.locale().general().liveFilterPrevious();
                    break;
                case "upcoming":
                    timePeriodTitle = environment.locale().general().liveFilterUpcoming();
                    break;
                case "current":
                default:
                    timePeriodTitle = environment.locale().general().liveFilterCurrent();
                    break;
            }
        } else {
            timePeriodTitle = environment.locale().general().liveFilterCurrent();
        }


        return environment.locale().general().liveFilterTitle(parentTitle, timePeriodTitle);
    }

    @Override
    public boolean handleFilterNavigationFinish(IAbstractRef ref) {
        if (environment.getModelOperations().isInstanceOf(ref, ILiveRef.class)) {
            // Only live refs are handled here. The running request is cancelled, the ref is
            // replaced, and the screen is reloaded in place, using the user live endpoint when a
            // user id exists. Any other ref returns false, so the filter navigates through the
            // presenter.
            cancelCurrentRequest();
            this.ref = (ILiveRef) ref;
            navigateInPlace(environment.getUserId() != null ? ApiEndpoint.UserLiveScreen : ApiEndpoint.LiveScreen, makeParamsFromRef(this.ref));
            return true;
        }

        return false;
    }
}
