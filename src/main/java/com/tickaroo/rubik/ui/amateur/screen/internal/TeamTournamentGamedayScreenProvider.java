/*
 * Shows a team's tournament gameday and lets a grouped navigation filter switch between gamedays
 * in place. The filter exists only between startUpdatingScreen and stopUpdatingScreen. While it
 * exists, it maintains every reset and update of the screen and gets the first chance to handle
 * each action. It reports a chosen ref back through handleFilterNavigationFinish. A chosen gameday
 * ref replaces the stored ref and reloads the same endpoint in place.
 */
package com.tickaroo.rubik.ui.amateur.screen.internal;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.INavigationItem;
import com.tickaroo.apimodel.IRubikAction;
import com.tickaroo.apimodel.ITeamTournamentGamedayRef;
import com.tickaroo.rubik.IRubikSportstypeManager;
import com.tickaroo.rubik.ui.amateur.IRubikAmateurEnvironment;
import com.tickaroo.rubik.ui.amateur.screen.client.IAmateurScreenPresenter;
import com.tickaroo.rubik.ui.screen.internal.GroupedNavigationFilter;
import com.tickaroo.rubik.ui.screen.internal.INavigationFilterDelegate;
import com.tickaroo.rubik.ui.screen.internal.ScreenBuilder;
import com.tickaroo.rubik.ui.screen.internal.SimpleReadScreenProvider;
import com.tickaroo.rubik.util.ApiEndpoint;
import com.tickaroo.rubik.util.ParamsBuilder;

@JsType
public class TeamTournamentGamedayScreenProvider extends AbstractAmateurScreenProvider implements INavigationFilterDelegate
{
	/**
	 * Null before start and after stop, and every use checks for null.
	 */
	private GroupedNavigationFilter groupedNavigationFilter;
	private final IRubikAmateurEnvironment environment;
	/**
	 * Not final, because filter navigation swaps it for the gameday the user picks.
	 */
	private ITeamTournamentGamedayRef ref;

	@JsExport
	public TeamTournamentGamedayScreenProvider(IRubikSportstypeManager manager, IRubikAmateurEnvironment environment, ITeamTournamentGamedayRef ref)
	{
		super(manager, environment, ApiEndpoint.TeamGamedayScreen, ref);
		this.environment = environment;
		this.ref = ref;
	}

	@Override
	protected SimpleReadScreenProvider.ReloadBehaviour restartReloadBehaviour()
	{
		return SimpleReadScreenProvider.ReloadBehaviour.Outdated;
	}

	@Override
	public void startUpdatingScreen(IAmateurScreenPresenter presenter)
	{
		//Set up the navigation filter before the screen starts updating.
		groupedNavigationFilter = new GroupedNavigationFilter(this, sportstypeManager, environment, this);
		doResetOnNextScreen();
		super.startUpdatingScreen(presenter);
	}

	@Override
	public void stopUpdatingScreen()
	{
		// Cleared before super stops, so later screen callbacks skip filter maintenance.
		groupedNavigationFilter = null;
		super.stopUpdatingScreen();
	}

	@Override
	protected void willUpdateScreen(ScreenBuilder screenBuilder)
	{
		// Running the reset logic on every update keeps the filter's navigation in the screen
		// after incremental updates as well.
		willResetScreen(screenBuilder);
		super.willUpdateScreen(screenBuilder);
	}

	@Override
	protected void willResetScreen(ScreenBuilder screenBuilder)
	{
		if (groupedNavigationFilter != null)
		{
			groupedNavigationFilter.maintainScreen(screenBuilder);
		}
		super.willResetScreen(screenBuilder);
	}

	@Override
	public void triggerRubikAction(IRubikAction action)
	{
		// The superclass sees an action only when a filter exists and the filter did not handle
		// it. Without a filter, the action is dropped.
		if (groupedNavigationFilter != null && !groupedNavigationFilter.triggerFilterAction(action))
		{
			super.triggerRubikAction(action);
		}
	}

	@Override
	public String makeButtonTitle(INavigationItem item)
	{
		// Returns null for every navigation item.
		return null;
	}

	@Override
	public boolean handleFilterNavigationFinish(IAbstractRef ref)
	{
		// A gameday ref is accepted and the method returns true. Any other ref returns false and
		// is left to the caller.
		if (environment.getModelOperations().isInstanceOf(ref, ITeamTournamentGamedayRef.class))
		{
			this.ref = (ITeamTournamentGamedayRef) ref;
			// Navigation stays on the same screen endpoint, with parameters built from the new
			// ref.
			navigateInPlace(ApiEndpoint.TeamGamedayScreen, new ParamsBuilder().addParam(ref));
			return true;
		}
		return false;
	}
}
