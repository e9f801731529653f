/*
 * Builds a team's squad screen and offers editors three actions: transfer a player in, transfer a
 * player out, and change the team photo. addFloatingActions adds the actions when the screen
 * allows editing. triggerRubikAction matches the returned id. The transfer ids open an internal
 * modal webview keyed only by the team scope id. The photo id starts a media selection session,
 * whose upload goes to WriteTeamUpdate under a key from getS3Key. Unmatched ids go to the
 * superclass.
 */
package com.tickaroo.rubik.ui.amateur.screen.internal;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IRubikAction;
import com.tickaroo.apimodel.IRubikMenuAction;
import com.tickaroo.apimodel.IScreen;
import com.tickaroo.apimodel.ITeamScope;
import com.tickaroo.apimodel.ITeamSquadRef;
import com.tickaroo.enterprisemodel.IModalWebviewRef;
import com.tickaroo.rubik.IRubikSportstypeManager;
import com.tickaroo.rubik.UniqueIdGenerator;
import com.tickaroo.rubik.presenter.SortBuilder;
import com.tickaroo.rubik.ui.CallableWithPresenter;
import com.tickaroo.rubik.ui.amateur.IRubikAmateurEnvironment;
import com.tickaroo.rubik.ui.amateur.screen.client.IAmateurScreenPresenter;
import com.tickaroo.rubik.util.ApiEndpoint;
import com.tickaroo.rubik.util.ParamsBuilder;

@JsType
public class TeamSquadScreenProvider extends AbstractAmateurScreenProvider
{
	/**
	 * These constants are the ids that triggerRubikAction compares against, so they must stay
	 * identical to the ids set in addFloatingActions.
	 */
	public static final String ActionTransferIn = "TeamSquadScreenProvider.action_transfer_in";
	public static final String ActionTransferOut = "TeamSquadScreenProvider.action_transfer_out";
	public static final String ActionEditTeamPhoto = "TeamSquadScreenProvider.action_edit_photo";

	private final IRubikAmateurEnvironment environment;
	/**
	 * Declared as a squad ref, but the transfer branches still check at runtime that it also
	 * implements ITeamScope before reading the scope team id.
	 */
	private final ITeamSquadRef currentRef;

	@JsExport
	public TeamSquadScreenProvider(IRubikSportstypeManager manager, IRubikAmateurEnvironment environment, ITeamSquadRef currentRef)
	{
		super(manager, environment, ApiEndpoint.TeamSquadScreen, currentRef);
		this.environment = environment;
		this.currentRef = currentRef;
	}

	@Override
	protected String getS3Key(IAbstractRef ref)
	{
		// The key joins the scope team id and a fresh GUID, for example team "t3" gives
		// "image.team_t3_" followed by the GUID.
		return "image.team_" + ((ITeamSquadRef) ref).getScopeTeamId() + "_" + UniqueIdGenerator.generateGUID(environment);
	}

	@Override
	protected ApiEndpoint getMediaUploadEndpoint()
	{
		return ApiEndpoint.WriteTeamUpdate;
	}

	@Override
	public void triggerRubikAction(IRubikAction action)
	{
		if (action.get_id().equals(ActionTransferIn))
		{
			// When the ref is not a team scope, the action is ignored and is not passed on to the
			// superclass.
			if (currentRef instanceof ITeamScope)
			{
				String scopeTeamId = ((ITeamScope) currentRef).getScopeTeamId();
				IModalWebviewRef ref = environment.getEnterpriseApiFactory().createModalWebviewRef();
				ref.setIsInternal(true);
				ref.setTitle(environment.amateurLocale().transferFormTitle());
				ref.setClosingConfirmation(environment.amateurLocale().transferFormClosingConfirmation());
				// Transfer-in needs only the team scope and no player id, because the form itself
				// chooses the person.
				ref.setUrl(ApiEndpoint.EnterpriseTransferIn.getEndpointPathWithParams(new ParamsBuilder().addParam("scope_team_id", scopeTeamId)));
				ref.setCloseUrl("tickaroo://modal/close");
				navigateToRef(ref);
			}
		}
		else if (action.get_id().equals(ActionTransferOut))
		{
			if (currentRef instanceof ITeamScope)
			{
				String scopeTeamId = ((ITeamScope) currentRef).getScopeTeamId();
				IModalWebviewRef ref = environment.getEnterpriseApiFactory().createModalWebviewRef();
				ref.setIsInternal(true);
				ref.setTitle(environment.amateurLocale().transferFormTitle());
				ref.setClosingConfirmation(environment.amateurLocale().transferFormClosingConfirmation());
				// Unlike the player screen's transfer-out, no player_id is sent, so the form opens
				// for the whole team.
				ref.setUrl(ApiEndpoint.EnterpriseTransferOut.getEndpointPathWithParams(new ParamsBuilder().addParam("scope_team_id", scopeTeamId)));
				ref.setCloseUrl("tickaroo://modal/close");
				navigateToRef(ref);
			}
		}
		else if (action.get_id().equals(ActionEditTeamPhoto))
		{
			withPresenter(new CallableWithPresenter<IAmateurScreenPresenter>()
			{
                @Override
                public void call(IAmateurScreenPresenter presenter)
                {
                    // The presenter is stored in the inherited field first, and this provider is
                    // passed as the session's receiver.
                    amateurScreenPresenter = presenter;
					presenter.startMediaSelectSession("i", new String[] {"i"}, false, TeamSquadScreenProvider.this);
                }
            });
		}
		else
		{
			// Any id not handled above, including actions added by the superclass, is delegated.
			super.triggerRubikAction(action);
		}
	}

	@Override
	protected void addFloatingActions(FloatingActionBuilder builder, IScreen screen)
	{
		super.addFloatingActions(builder, screen);

		// The photo action requires edit rights, an upload endpoint and a key, and the last two
		// are always non-null in this class.
		if (screen.getCanEdit() && getMediaUploadEndpoint() != null && getS3Key(currentRef) != null)
		{
			IRubikMenuAction action = environment.getApiFactory().createRubikMenuAction();
			action.set_id(ActionEditTeamPhoto);
			action.set_sort(SortBuilder.createSort(0, 8, 0, 0));
			action.setTitle(environment.amateurLocale().editTeamPhotoButton());
			action.setIcon("tik-iconpack://create_photo.png");
			builder.addAction(action);
		}

		if (screen.getCanEdit())
		{
			IRubikMenuAction action = environment.getApiFactory().createRubikMenuAction();
			action.set_id(ActionTransferIn);
			// Both transfer actions are given the same sort value.
			action.set_sort(SortBuilder.createSort(0, 2, 0, 0));
			action.setTitle(environment.amateurLocale().transferInButton());
			action.setIcon("tik-iconpack://add_person.png");
			builder.addAction(action);

			IRubikMenuAction transferOutAction = environment.getApiFactory().createRubikMenuAction();
			transferOutAction.set_id(ActionTransferOut);
			transferOutAction.set_sort(SortBuilder.createSort(0, 2, 0, 0));
			// The transfer buttons use locale texts without a title argument, unlike the player
			// screen, which passes in the screen title.
			transferOutAction.setTitle(environment.amateurLocale().transferOutButton());
			transferOutAction.setIcon("tik-iconpack://remove_person.png");
			builder.addAction(transferOutAction);
		}
	}
}
