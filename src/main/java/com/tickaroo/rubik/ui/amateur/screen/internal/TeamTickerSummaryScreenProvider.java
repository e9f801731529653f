/*
 * Shows a team ticker summary with up to two editor actions. A link action carries the server's
 * edit ref directly, so the screen can follow it without passing through this class. A menu
 * action, offered only for friendly game refs, is handled in triggerRubikAction. That handler
 * opens an internal modal webview that edits the friendly game by team scope and summary id.
 * Restarts reload in Outdated mode.
 */
package com.tickaroo.rubik.ui.amateur.screen.internal;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.ILinkAction;
import com.tickaroo.apimodel.IRubikAction;
import com.tickaroo.apimodel.IRubikMenuAction;
import com.tickaroo.apimodel.IScreen;
import com.tickaroo.apimodel.ITeamScope;
import com.tickaroo.apimodel.ITeamTickerSummaryRef;
import com.tickaroo.enterprisemodel.IModalWebviewRef;
import com.tickaroo.enterprisemodel.ITeamFriendlyTickerSummaryRef;
import com.tickaroo.rubik.IRubikSportstypeManager;
import com.tickaroo.rubik.presenter.SortBuilder;
import com.tickaroo.rubik.ui.amateur.IRubikAmateurEnvironment;
import com.tickaroo.rubik.ui.screen.internal.SimpleReadScreenProvider;
import com.tickaroo.rubik.util.ApiEndpoint;
import com.tickaroo.rubik.util.ParamsBuilder;

@JsType
public class TeamTickerSummaryScreenProvider extends AbstractAmateurScreenProvider
{
	public static final String ActionEditTickerSummary = "TeamTickerSummaryScreenProvider.action_edit_ticker_summary";
	public static final String ActionEditFriendly = "TeamTickerSummaryScreenProvider.action_edit_friendly";

	/**
	 * Only the environment is kept, and the ref is read back through getCurrentRef.
	 */
	private final IRubikAmateurEnvironment environment;

	@JsExport
	public TeamTickerSummaryScreenProvider(IRubikSportstypeManager manager, IRubikAmateurEnvironment environment, ITeamTickerSummaryRef ref)
	{
		super(manager, environment, ApiEndpoint.TeamTickerSummaryScreen, ref);
		this.environment = environment;
	}

	@Override
	protected SimpleReadScreenProvider.ReloadBehaviour restartReloadBehaviour()
	{
		// Restarting this screen uses the Outdated reload behaviour.
		return SimpleReadScreenProvider.ReloadBehaviour.Outdated;
	}

	@Override
	protected void addFloatingActions(FloatingActionBuilder builder, IScreen screen)
	{
		super.addFloatingActions(builder, screen);

		// The link action needs both edit rights and a server-provided edit ref.
		if (screen.getCanEdit() && screen.getEditRef() != null)
		{
			ILinkAction linkAction = environment.getApiFactory().createLinkAction();
			linkAction.set_id(ActionEditTickerSummary);
			linkAction.set_sort(SortBuilder.createSort(0,1,0,0));
			// The title text "Ticker" is fixed here rather than taken from the screen.
			linkAction.setTitle(environment.amateurLocale().editScreenButton("Ticker"));
			linkAction.setIcon("tik-iconpack://action_write.png");
			// The edit ref travels inside the action, so triggerRubikAction has no branch for
			// ActionEditTickerSummary.
			linkAction.setRef(screen.getEditRef());

			builder.addAction(linkAction);
		}

		// The friendly-edit action appears only when the current ref is a friendly ticker summary
		// ref.
		if (screen.getCanEdit() && getCurrentRef() instanceof ITeamFriendlyTickerSummaryRef)
		{
			IRubikMenuAction rubikMenuAction = environment.getApiFactory().createRubikMenuAction();
			rubikMenuAction.set_id(ActionEditFriendly);
			rubikMenuAction.set_sort(SortBuilder.createSort(0,2,0,0));
			rubikMenuAction.setTitle(environment.amateurLocale().editFriendlyGameTitle());
			rubikMenuAction.setIcon("tik-iconpack://action_write.png");

			builder.addAction(rubikMenuAction);
		}
	}

	@Override
	public void triggerRubikAction(IRubikAction action)
	{
		if (action.get_id().equals(ActionEditFriendly))
		{
			IAbstractRef innerRef = getCurrentRef();
			// When the ref is not a team scope, the action is dropped and nothing is delegated.
			if (innerRef instanceof ITeamScope)
			{
				String scopeTeamId = ((ITeamScope) innerRef).getScopeTeamId();
				IModalWebviewRef ref = environment.getEnterpriseApiFactory().createModalWebviewRef();
				ref.setIsInternal(true);
				ref.setTitle(environment.amateurLocale().editFriendlyGameTitle());
				ref.setClosingConfirmation(environment.amateurLocale().transferFormClosingConfirmation());
				ref.setUrl(ApiEndpoint.EnterpriseFriendlyGameEdit.getEndpointPathWithParams(new ParamsBuilder().addParam("scope_team_id", scopeTeamId)
						.addParam("game_id", ((ITeamTickerSummaryRef) innerRef).getTickerSummaryId())));
				ref.setCloseUrl("tickaroo://modal/close");
				navigateToRef(ref);
			}
		}
		else
		{
			super.triggerRubikAction(action);
		}
	}

	@Override
	public void stopUpdatingScreen()
	{
		super.stopUpdatingScreen();
	}
}
