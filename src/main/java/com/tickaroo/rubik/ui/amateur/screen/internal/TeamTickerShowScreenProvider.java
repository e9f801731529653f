/*
 * Shows a team's ticker, loads its meta info separately, and adds an edit action when the server
 * supplies an edit ref. The ticker id goes both to the screen endpoint and, on reset, to the meta
 * info endpoint. addFloatingActions caches the screen's edit ref, and triggerRubikAction later
 * navigates to it. Every reset and update clears the screen title after the superclass has run.
 */
package com.tickaroo.rubik.ui.amateur.screen.internal;

import com.google.gwt.core.client.js.JsExport;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IMetaInfoAction;
import com.tickaroo.apimodel.IRubikAction;
import com.tickaroo.apimodel.IRubikMenuAction;
import com.tickaroo.apimodel.IScreen;
import com.tickaroo.apimodel.ITickerRef;
import com.tickaroo.rubik.IRubikSportstypeManager;
import com.tickaroo.rubik.presenter.SortBuilder;
import com.tickaroo.rubik.read.action.internal.MetaInfoActionHandler;
import com.tickaroo.rubik.ui.amateur.IRubikAmateurEnvironment;
import com.tickaroo.rubik.ui.screen.internal.ScreenBuilder;
import com.tickaroo.rubik.util.ApiEndpoint;
import com.tickaroo.rubik.util.ParamsBuilder;

public class TeamTickerShowScreenProvider extends AbstractAmateurScreenProvider
{
	public static final String ActionEditTicker = "TeamTickerShowScreenProvider.action_edit_ticker";

	private final IRubikAmateurEnvironment environment;
	private final IAbstractRef currentRef;
	/**
	 * Set only when the floating actions are built, so it stays null until a screen with an edit
	 * ref has been processed.
	 */
	private IAbstractRef editRef;

	@JsExport
	public TeamTickerShowScreenProvider(IRubikSportstypeManager manager, IRubikAmateurEnvironment environment, ITickerRef currentRef)
	{
		// The ticker id is passed as the "id" parameter of the screen request.
		super(manager, environment, ApiEndpoint.TickerShowScreen, currentRef, new ParamsBuilder().addParam("id", currentRef.getTickerId()));
		this.environment = environment;
		this.currentRef = currentRef;
	}

	@Override
	protected void addFloatingActions(FloatingActionBuilder builder, IScreen screen)
	{
		super.addFloatingActions(builder, screen);

		if (screen.getCanEdit() && screen.getEditRef() != null)
		{
			// Cached here so that triggerRubikAction can navigate to the ref once the user picks
			// the action.
			editRef = screen.getEditRef();
			IRubikMenuAction editAction = environment.getApiFactory().createRubikMenuAction();
			editAction.set_id(ActionEditTicker);
			editAction.set_sort(SortBuilder.createSort(0, 9, 0, 0));
			editAction.setTitle(environment.amateurLocale().editScreenButton(screen.getTitle()));
			editAction.setIcon("tik-iconpack://action_write.png");

			builder.addAction(editAction);
		}
	}

	@Override
	public void triggerRubikAction(IRubikAction action)
	{
		// When editRef is still null, the edit id is passed to the superclass instead of being
		// ignored.
		if (action.get_id().equals(ActionEditTicker) && editRef != null)
		{
			navigateToRef(editRef);
		}
		else
		{
			super.triggerRubikAction(action);
		}
	}

	@Override
	protected void willResetScreen(ScreenBuilder screenBuilder)
	{
		// Meta info is loaded from a separate endpoint keyed by the current ticker's id.
		IMetaInfoAction metaInfoAction = environment.getApiFactory().createMetaInfoAction();
		// The cast holds because the constructor only accepts an ITickerRef.
		metaInfoAction.setUrl(ApiEndpoint.TickerMetaInfoScreen.getEndpointPathWithParams(new ParamsBuilder().addParam("id", ((ITickerRef) currentRef).getTickerId())));

		// The meta info load starts before the superclass reset runs.
		new MetaInfoActionHandler<>(environment, metaInfoAction).start(screenBuilder, this);
		super.willResetScreen(screenBuilder);
		// The title is cleared after super, so nothing the superclass sets survives. The update
		// path does the same.
		screenBuilder.setTitle(null);
	}

	@Override
	protected void willUpdateScreen(ScreenBuilder screenBuilder)
	{
		super.willUpdateScreen(screenBuilder);
		screenBuilder.setTitle(null);
	}
}
