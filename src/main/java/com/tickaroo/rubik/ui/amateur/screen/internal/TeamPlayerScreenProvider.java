/*
 * Builds the team player screen and adds the floating actions that only editors see: edit the
 * person, edit their photo, and transfer them out. addFloatingActions adds these actions when
 * screen.getCanEdit() is true. triggerRubikAction then matches the action id that comes back. The
 * edit and transfer ids open an internal modal webview for the player's team and player ids. The
 * photo id starts a media selection session through the presenter, and the upload uses getS3Key
 * and getMediaUploadEndpoint. Ids it does not match go to the superclass.
 */
package com.tickaroo.rubik.ui.amateur.screen.internal;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IRubikAction;
import com.tickaroo.apimodel.IRubikMenuAction;
import com.tickaroo.apimodel.IScreen;
import com.tickaroo.apimodel.ITeamPlayerRef;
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
public class TeamPlayerScreenProvider extends AbstractAmateurScreenProvider
{
	/**
	 * Action ids are matched with equals in triggerRubikAction, so an id set on a menu action must
	 * equal one of these constants exactly.
	 */
	public static final String ActionEditPlayer = "TeamPlayerScreenProvider.action_edit_player";
	public static final String ActionEditPlayerPhoto = "TeamPlayerScreenProvider.action_edit_player_photo";
	public static final String ActionTransferOut = "TeamPlayerScreenProvider.action_transfer_out";
	/**
	 * Kept here as well as passed to super so that action building and handling can reach the
	 * factories and locale.
	 */
	private final IRubikAmateurEnvironment environment;
	private final ITeamPlayerRef currentRef;

	@JsExport
	public TeamPlayerScreenProvider(IRubikSportstypeManager manager, IRubikAmateurEnvironment environment, ITeamPlayerRef currentRef)
	{
		super(manager, environment, ApiEndpoint.TeamPlayerScreen, currentRef);
		this.environment = environment;
		this.currentRef = currentRef;
	}

	@Override
	protected String getS3Key(IAbstractRef ref)
	{
		// The key joins the player id and a fresh GUID, for example player id "p7" gives
		// "image.player_p7_" followed by the GUID. Concatenation always yields a string, so the
		// result is never null here.
		return "image.player_" + ((ITeamPlayerRef) ref).getPlayerId() + "_" + UniqueIdGenerator.generateGUID(environment);
	}

	@Override
	protected ApiEndpoint getMediaUploadEndpoint()
	{
		return ApiEndpoint.WritePersonUpdate;
	}

	@Override
	protected void addFloatingActions(FloatingActionBuilder builder, IScreen screen)
	{
		super.addFloatingActions(builder, screen);

		// The photo action needs edit rights plus an upload endpoint and a key. Both of those are
		// always non-null in this class.
		if (screen.getCanEdit() && getMediaUploadEndpoint() != null && getS3Key(currentRef) != null)
		{
			IRubikMenuAction action = environment.getApiFactory().createRubikMenuAction();
			action.set_id(ActionEditPlayerPhoto);
			action.set_sort(SortBuilder.createSort(0, 6, 0, 0));
			action.setTitle(environment.amateurLocale().editPhotoButton());
			action.setIcon("tik-iconpack://create_photo.png");
			builder.addAction(action);
		}

		// Edit and transfer-out use the same edit check as the photo action, so an editor sees all
		// three actions.
		if (screen.getCanEdit())
		{
			IRubikMenuAction action = environment.getApiFactory().createRubikMenuAction();
			action.set_id(ActionEditPlayer);
			action.set_sort(SortBuilder.createSort(0, 4, 0, 0));
			// The button title is built from the screen's own title.
			action.setTitle(environment.amateurLocale().editScreenButton(screen.getTitle()));
			action.setIcon("tik-iconpack://action_write.png");
			builder.addAction(action);

			IRubikMenuAction transferOutAction = environment.getApiFactory().createRubikMenuAction();
			transferOutAction.set_id(ActionTransferOut);
			transferOutAction.set_sort(SortBuilder.createSort(0, 8, 0, 0));
			transferOutAction.setTitle(environment.amateurLocale().transferOutButtonWithTitle(screen.getTitle()));
			transferOutAction.setIcon("tik-iconpack://remove_person.png");
			builder.addAction(transferOutAction);
		}
	}

	@Override
	public void triggerRubikAction(IRubikAction action)
	{
		// Each branch compares the incoming id with one of this class's constants, and anything
		// unmatched falls through to the superclass at the end.
		if (action.get_id().equals(ActionEditPlayer))
		{
			String playerId = currentRef.getPlayerId();
			IModalWebviewRef ref = environment.getEnterpriseApiFactory().createModalWebviewRef();
			ref.setIsInternal(true);
			// The form title is picked by substring, and "player" is tested before "coach". An id
			// containing both, such as "coach_player_7", gets the player title, and an id
			// containing neither gets the generic person title.
			if(playerId.contains("player"))
			{
				ref.setTitle(environment.amateurLocale().editPlayerFormTitle());
			}
			else if(playerId.contains("coach"))
			{
				ref.setTitle(environment.amateurLocale().editCoachFormTitle());
			}
			else
			{
				ref.setTitle(environment.amateurLocale().editPersonFormTitle());
			}
			ref.setClosingConfirmation(environment.amateurLocale().transferFormClosingConfirmation());
			// The edit form URL carries the team scope and the player id as the query parameters
			// scope_team_id and player_id.
			ref.setUrl(ApiEndpoint.EnterpriseEditPlayer.getEndpointPathWithParams(new ParamsBuilder().addParam("scope_team_id", currentRef.getScopeTeamId()).addParam("player_id",
					playerId)));
			// Same close URL as the transfer branch, which the modal uses to close itself.
			ref.setCloseUrl("tickaroo://modal/close");
			navigateToRef(ref);
		}
		else if (action.get_id().equals(ActionTransferOut))
		{
			IModalWebviewRef ref = environment.getEnterpriseApiFactory().createModalWebviewRef();
			ref.setIsInternal(true);
			ref.setTitle(environment.amateurLocale().transferFormTitle());
			ref.setClosingConfirmation(environment.amateurLocale().transferFormClosingConfirmation());
			// The transfer-out form receives the same two parameters as the edit form, and only
			// the endpoint and title differ.
			ref.setUrl(ApiEndpoint.EnterpriseTransferOut.getEndpointPathWithParams(new ParamsBuilder().addParam("scope_team_id", currentRef.getScopeTeamId()).addParam("player_id",
					currentRef.getPlayerId())));
			ref.setCloseUrl("tickaroo://modal/close");
			navigateToRef(ref);
		}
		else if (action.get_id().equals(ActionEditPlayerPhoto))
		{
			withPresenter(new CallableWithPresenter<IAmateurScreenPresenter>()
			{
				@Override
				public void call(IAmateurScreenPresenter presenter)
				{
					// The presenter is stored in the inherited field before the session starts,
					// and this provider is passed as the session's receiver.
					amateurScreenPresenter = presenter;
					presenter.startMediaSelectSession("i", new String[] {"i"}, false, TeamPlayerScreenProvider.this);
				}
			});
		}
		else
		{
			super.triggerRubikAction(action);
		}
	}
}
