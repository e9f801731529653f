/*
 * Turns a model reference into the screen provider or form provider that presents or edits it in
 * the amateur user interface, and builds the app navigation provider. The dispatch methods test
 * the reference's runtime type through the environment's model operations, one interface after
 * another. They cast it to the first interface that matches and hand it to a new provider together
 * with the environment and sportstype manager. Both dependencies are fixed in the constructor, so
 * every provider from one factory shares them. A reference that matches none of the tested
 * interfaces yields null instead of an exception.
 */
package com.tickaroo.rubik.ui.amateur;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.IAboutRef;
import com.tickaroo.apimodel.IAbstractEditRef;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.ICommentsRef;
import com.tickaroo.apimodel.ITeamAboutUsRef;
import com.tickaroo.apimodel.ITeamHomeRef;
import com.tickaroo.apimodel.ITeamLocationRef;
import com.tickaroo.apimodel.ITeamPlayerEditRef;
import com.tickaroo.apimodel.ITeamPlayerRef;
import com.tickaroo.apimodel.ITeamSquadRef;
import com.tickaroo.apimodel.ITeamTickerSummaryEditRef;
import com.tickaroo.apimodel.ITeamTickerSummaryRef;
import com.tickaroo.apimodel.ITeamTournamentGamedayRef;
import com.tickaroo.apimodel.ITeamTournamentScheduleRef;
import com.tickaroo.apimodel.ITeamTournamentTableRef;
import com.tickaroo.apimodel.ITickerRef;
import com.tickaroo.apimodel.ITickerWriteRef;
import com.tickaroo.enterprisemodel.IAdminTeamDashboardRef;
import com.tickaroo.enterprisemodel.IApp;
import com.tickaroo.enterprisemodel.ITeamCalendarRef;
import com.tickaroo.rubik.IRubikSportstypeManager;
import com.tickaroo.rubik.ui.amateur.screen.client.IAmateurScreenPresenter;
import com.tickaroo.rubik.ui.amateur.screen.internal.AboutScreenProvider;
import com.tickaroo.rubik.ui.amateur.screen.internal.AdminTeamDashboardScreenProvider;
import com.tickaroo.rubik.ui.amateur.screen.internal.AmateurAppNavigationProvider;
import com.tickaroo.rubik.ui.amateur.screen.internal.TeamAboutUsScreenProvider;
import com.tickaroo.rubik.ui.amateur.screen.internal.TeamCalendarScreenProvider;
import com.tickaroo.rubik.ui.amateur.screen.internal.TeamHomeScreenProvider;
import com.tickaroo.rubik.ui.amateur.screen.internal.TeamLocationScreenProvider;
import com.tickaroo.rubik.ui.amateur.screen.internal.TeamPlayerScreenProvider;
import com.tickaroo.rubik.ui.amateur.screen.internal.TeamSquadScreenProvider;
import com.tickaroo.rubik.ui.amateur.screen.internal.TeamTickerShowScreenProvider;
import com.tickaroo.rubik.ui.amateur.screen.internal.TeamTickerSummaryScreenProvider;
import com.tickaroo.rubik.ui.amateur.screen.internal.TeamTournamentGamedayScreenProvider;
import com.tickaroo.rubik.ui.amateur.screen.internal.TeamTournamentScheduleScreenProvider;
import com.tickaroo.rubik.ui.amateur.screen.internal.TeamTournamentTableScreenProvider;
import com.tickaroo.rubik.ui.amateur.write.IDefaultFormProvider;
import com.tickaroo.rubik.ui.amateur.write.internal.PlayerFormProvider;
import com.tickaroo.rubik.ui.amateur.write.internal.TickerFormProvider;
import com.tickaroo.rubik.ui.amateur.write.internal.TickerSummaryFormProvider;
import com.tickaroo.rubik.ui.screen.IScreenProvider;
import com.tickaroo.rubik.ui.screen.internal.CommentsScreenProvider;
import com.tickaroo.rubik.ui.screen.client.IScreenPresenter;

@JsType
public class AmateurFactory {

	/**
	 * Handed unchanged to every provider, and its model operations perform every type test in this
	 * class.
	 */
	private final IRubikAmateurEnvironment		environment;
	/**
	 * Handed unchanged to every provider; the factory itself never calls it.
	 */
	private final IRubikSportstypeManager	sportstypeManager;

	@JsExport
	public AmateurFactory(IRubikAmateurEnvironment environment, IRubikSportstypeManager sportstypeManager) {
		this.environment = environment;
		this.sportstypeManager = sportstypeManager;
	}

	/**
	 * Needs no type test because the parameter already has the ticker write type; each call builds
	 * a fresh TickerFormProvider.
	 */
	public TickerFormProvider newTickerWriteFormProvider(ITickerWriteRef tickerWriteRef) {
		return new TickerFormProvider(sportstypeManager, environment, tickerWriteRef);
	}

	/**
	 * Supports two kinds of edit reference and tries the player kind first, so a reference
	 * implementing both interfaces gets the player form.
	 */
	public IDefaultFormProvider defaultFormProvider(IAbstractEditRef editRef) {
		if (environment.getModelOperations().isInstanceOf(editRef, ITeamPlayerEditRef.class)) {
			return new PlayerFormProvider(sportstypeManager, environment, (ITeamPlayerEditRef) editRef);
		}
		if (environment.getModelOperations().isInstanceOf(editRef, ITeamTickerSummaryEditRef.class)) {
			return new TickerSummaryFormProvider(sportstypeManager, environment, (ITeamTickerSummaryEditRef) editRef);
		}
		// Every other edit reference ends here, so callers must handle a null result.
		return null;
	}

	/**
	 * Checks fourteen interfaces in the order written and returns on the first match, so for a
	 * reference implementing two of them the earlier check wins. One that is both an ITeamHomeRef
	 * and an ITickerRef would get a TeamHomeScreenProvider. A new case placed below an overlapping
	 * one is never reached for such references.
	 */
	public IScreenProvider<IAmateurScreenPresenter> defaultScreenProvider(IAbstractRef abstractRef) {

		if (environment.getModelOperations().isInstanceOf(abstractRef, IAboutRef.class)) {
			return new AboutScreenProvider(sportstypeManager, environment, (IAboutRef) abstractRef);
		}
		if (environment.getModelOperations().isInstanceOf(abstractRef, ITeamAboutUsRef.class)) {
			return new TeamAboutUsScreenProvider(sportstypeManager, environment, (ITeamAboutUsRef) abstractRef);
		}
		if (environment.getModelOperations().isInstanceOf(abstractRef, ITeamHomeRef.class)) {
			return new TeamHomeScreenProvider(sportstypeManager, environment, (ITeamHomeRef) abstractRef);
		}
		if (environment.getModelOperations().isInstanceOf(abstractRef, IAdminTeamDashboardRef.class)) {
			return new AdminTeamDashboardScreenProvider(sportstypeManager, environment, (IAdminTeamDashboardRef) abstractRef);
		}
		if (environment.getModelOperations().isInstanceOf(abstractRef, ITeamLocationRef.class)) {
			return new TeamLocationScreenProvider(sportstypeManager, environment, (ITeamLocationRef) abstractRef);
		}
		if (environment.getModelOperations().isInstanceOf(abstractRef, ITeamPlayerRef.class)) {
			return new TeamPlayerScreenProvider(sportstypeManager, environment, (ITeamPlayerRef) abstractRef);
		}
		if (environment.getModelOperations().isInstanceOf(abstractRef, ITeamSquadRef.class)) {
			return new TeamSquadScreenProvider(sportstypeManager, environment, (ITeamSquadRef) abstractRef);
		}
		if (environment.getModelOperations().isInstanceOf(abstractRef, ITeamTickerSummaryRef.class)) {
			return new TeamTickerSummaryScreenProvider(sportstypeManager, environment, (ITeamTickerSummaryRef) abstractRef);
		}
		if (environment.getModelOperations().isInstanceOf(abstractRef, ITeamTournamentGamedayRef.class)) {
			return new TeamTournamentGamedayScreenProvider(sportstypeManager, environment, (ITeamTournamentGamedayRef) abstractRef);
		}
		if (environment.getModelOperations().isInstanceOf(abstractRef, ITeamTournamentScheduleRef.class)) {
			return new TeamTournamentScheduleScreenProvider(sportstypeManager, environment, (ITeamTournamentScheduleRef) abstractRef);
		}
		if (environment.getModelOperations().isInstanceOf(abstractRef, ITeamCalendarRef.class)) {
			return new TeamCalendarScreenProvider(sportstypeManager, environment, (ITeamCalendarRef) abstractRef);
		}
		if (environment.getModelOperations().isInstanceOf(abstractRef, ITeamTournamentTableRef.class)) {
			return new TeamTournamentTableScreenProvider(sportstypeManager, environment, (ITeamTournamentTableRef) abstractRef);
		}
		if (environment.getModelOperations().isInstanceOf(abstractRef, ITickerRef.class)) {
			return new TeamTickerShowScreenProvider(sportstypeManager, environment, (ITickerRef) abstractRef);
		}
		// Comments are the only case here served by a provider from the shared screen package
		// instead of the amateur one.
		if (environment.getModelOperations().isInstanceOf(abstractRef, ICommentsRef.class)) {
			// Casting through the raw IScreenProvider type lets that provider be returned under
			// the amateur presenter type. The cast is unchecked because generic types are erased,
			// so the compiler cannot confirm the presenter types agree.
			return (IScreenProvider<IAmateurScreenPresenter>) (IScreenProvider) new CommentsScreenProvider(sportstypeManager, environment, (ICommentsRef) abstractRef);
		}

		// Reached when none of the fourteen tests matches.
		return null;

	}

	/**
	 * Builds a new navigation provider for the given app on every call, typed with the general
	 * IScreenPresenter rather than the amateur presenter used by defaultScreenProvider.
	 */
	public IScreenProvider<IScreenPresenter> newTickarooAmateurAppNavigationProvider(IApp app) {
		return new AmateurAppNavigationProvider<IScreenPresenter>(sportstypeManager, environment, app);
	}
}
