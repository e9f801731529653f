/*
 * Static helpers shared by screen providers, none of which keep state of their own. They add a
 * create-ticker action or extra rows to a screen, and route the login and create-ticker global
 * actions to the presenter. They also swap a follow action for a login prompt when no user is
 * signed in, and turn picked media into one batch of game modifications. handleFollowAction tags
 * its replacement action with the internal value "login", which handleGlobalRubikActions
 * recognises.
 */
package com.tickaroo.rubik.ui.screen.internal;

import com.tickaroo.apimodel.IAbstractAction;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IAbstractRow;
import com.tickaroo.apimodel.IEnterProcessRef;
import com.tickaroo.apimodel.IFollowAction;
import com.tickaroo.apimodel.ILoginAction;
import com.tickaroo.apimodel.IRubikAction;
import com.tickaroo.apimodel.IRubikMenuAction;
import com.tickaroo.apimodel.IScreen;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstypeManager;
import com.tickaroo.rubik.UniqueIdGenerator;
import com.tickaroo.rubik.presenter.ActionBuilder;
import com.tickaroo.rubik.ui.AbstractProvider;
import com.tickaroo.rubik.ui.CallableWithPresenter;
import com.tickaroo.rubik.ui.UiFactory;
import com.tickaroo.rubik.ui.screen.client.IScreenPresenter;
import com.tickaroo.rubik.util.Helpers;
import com.tickaroo.sync.GameListener;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.IMedia;
import com.tickaroo.sync.IReporterMetaInfos;
import com.tickaroo.sync.ReporterMetaInfoListener;
import com.tickaroo.sync.TikConstants;
import com.tickaroo.sync.eventinfo.IBasicEventInfo;
import com.tickaroo.sync.gamestateinfo.IBasicGameStateInfo;
import com.tickaroo.sync.modification.IBasicModification;
import com.tickaroo.sync.modification.ICreateMediaModification;
import com.tickaroo.sync.modification.IUpdateEventStatusModification;
import com.tickaroo.sync.modification.IUpsertEventInfoModification;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeSet;

/**
 * Helper class for some logic used by screen providers
 * 
 */
public class ProviderHelper {

	public static void addCreateTickerAction(IRubikEnvironment environment, IScreen screen) {
		IAbstractAction[] actions = screen.getActions();
		IRubikMenuAction action = ActionBuilder.makeCreateTickerAction(environment);
		// The create-ticker action is appended after any existing actions; a screen with no
		// actions gets a one-element array.
		screen.setActions(actions == null ? new IAbstractAction[] { action } : Helpers.concat(actions, action));
	}

	public static void addItems(IScreen screen, List<IAbstractRow> items) {
		// The set orders rows by sort descending, then id descending, with a null sort placed
		// last. For sorts "2", null and "1", the order is "2", "1", null. A row whose sort and id
		// both equal one already in the set is dropped, and since current rows are added first,
		// the existing row wins over a new one.
		TreeSet<IAbstractRow> currentRowSet = new TreeSet<IAbstractRow>(new RefreshableComparator());
		IAbstractRow[] currentRows = screen.getItems();
		if (currentRows != null) {
			currentRowSet.addAll(Arrays.asList(currentRows));
		}
		currentRowSet.addAll(items);
		screen.setItems(currentRowSet.toArray(new IAbstractRow[currentRowSet.size()]));
	}

	/**
	 * Can be used within {@link com.tickaroo.rubik.ui.screen.IScreenProvider#triggerRubikAction(IRubikAction)} of screen providers to just provide the global Rubik Actions
	 * 
	 * @param provider
	 * @param rubikAction
	 */
	public static void handleGlobalRubikActions(final AbstractProvider<IScreenPresenter> provider, final IRubikEnvironment environment, final IRubikSportstypeManager sportstypeManager, final IRubikAction rubikAction) {
		// Actions tagged "login" by handleFollowAction trigger the login action directly and skip
		// the dispatcher.
		if (rubikAction.getInternal() != null && "login".equals(rubikAction.getInternal())) {
			provider.withPresenter(new CallableWithPresenter<IScreenPresenter>() {
				@Override
				public void call(IScreenPresenter presenter) {
					presenter.triggerAction(environment.getApiFactory().createLoginAction());
				}
			});
		} else {
			// All other actions go through RubikActionDispatcher, which calls whichever of the two
			// overridden hooks matches.
			RubikActionDispatcher.dispatch(rubikAction, new RubikActionDispatcher() {
				@Override
				protected void actionLogin() {
					provider.withPresenter(new CallableWithPresenter<IScreenPresenter>() {
						@Override
						public void call(IScreenPresenter presenter) {
							presenter.triggerAction(environment.getApiFactory().createLoginAction());
						}
					});
				}

				@Override
				protected void actionCreateTicker(String title) {
					// A signed-in user first loads reporter meta infos asynchronously, then
					// navigates to an enter-process ref wrapping the initial create-ticker ref,
					// and a load error is shown through the presenter; without a user, the login
					// action is triggered instead.
					if (environment.getUserId() != null) {
						environment.getGameManager().getReporterMetaInfos(new ReporterMetaInfoListener() {
							@Override
							public void onReporterMetaInfoLoad(IReporterMetaInfos meta) {
								IAbstractRef initialRef = UiFactory.getInitialCreateTickerRef(environment, sportstypeManager, meta, null);
								IEnterProcessRef der = environment.getApiFactory().createEnterProcessRef();
								der.setInitialRef(initialRef);
								provider.withPresenter(new DefaultNavigateToRefCallableWithPresenter<IScreenPresenter>(der));
							}

							@Override
							public void onError(com.tickaroo.sync.Error error) {
								provider.withPresenter(new DefaultErrorCallableWithPresenter<IScreenPresenter>(error));
							}
						});
					} else {
						final ILoginAction loginAction = environment.getApiFactory().createLoginAction();
						provider.withPresenter(new CallableWithPresenter<IScreenPresenter>() {
							@Override
							public void call(IScreenPresenter presenter) {
								presenter.triggerAction(loginAction);
							}
						});
					}
				}
			});
		}
	}

	/**
	 * Only acts when no user is signed in, and then expects the screen to have an actions array.
	 */
	static void handleFollowAction(IRubikEnvironment environment, IScreen screen) {
		if (environment.getUserId() == null) {
			IAbstractAction[] actions = screen.getActions();
			for (int i = 0; i < actions.length; i++) {
				IAbstractAction action = actions[i];
				if (environment.getModelOperations().isInstanceOf(action, IFollowAction.class)) {
					IFollowAction fa = (IFollowAction) action;
					// The replacement keeps the follow action's id, sort, icon and title, so it
					// looks the same in place but triggers login through handleGlobalRubikActions.
					IRubikMenuAction rubikMenuAction = environment.getApiFactory().createRubikMenuAction();
					rubikMenuAction.set_id(action.get_id());
					rubikMenuAction.set_sort(action.get_sort());
					rubikMenuAction.setInternal("login");
					rubikMenuAction.setIcon(fa.getIcon());
					rubikMenuAction.setTitle(fa.getTitle());
					actions[i] = rubikMenuAction;
					// Only the first follow action found is replaced.
					break;
				}
			}
			screen.setActions(actions);
		}
	}

	/**
	 * Creates one new event holding the picked media and submits all its modifications to the game
	 * manager in a single call whose result goes to the listener. With two media and editorial
	 * publishing on, four modifications are sent: one event info, two media and one status. All of
	 * them share the event id and use the game's current version as their base.
	 */
	public static void handleMediaPicked(IRubikEnvironment environment, IGame game, IMedia[] medias, IBasicGameStateInfo gameStateInfo, GameListener listener) {
		List<IBasicModification> modifications = new ArrayList<IBasicModification>();
		// A single event id links the event info, media and status modifications to the same new
		// event.
		String eventId = UniqueIdGenerator.generateGUID(environment);

		for (IMedia media : medias) {
			// The local id is set before preuploading, and the create-media modification below
			// reuses it to refer to the same upload.
			media.setLocalId(UniqueIdGenerator.generateGUID(environment));
			environment.getGameManager().preuploadMedia(game.getLocalId(), media.getLocalId(), media.getAsset(), media.getSubtype());
			// TODO is it possible to check that preuploadMedia was successful? if not call insertModification only if preuploadMedia was successful
		}

		IUpsertEventInfoModification em = environment.getWriteFactory().createUpsertEventInfoModification();
		em.set_id(UniqueIdGenerator.generateGUID(environment));
		em.setBase(game.getVersion());
		IBasicEventInfo ei = environment.getWriteFactory().createBasicEventInfo();
		// The event info is created with an empty title.
		ei.setTitle("");
		em.setEventLocalId(eventId);
		em.setEventInfo(ei);
		em.setStateInfo(gameStateInfo);
		modifications.add(em);

		for (IMedia media : medias) {
			ICreateMediaModification cm = environment.getWriteFactory().createCreateMediaModification();
			cm.set_id(UniqueIdGenerator.generateGUID(environment));
			cm.setBase(game.getVersion());
			cm.setEventLocalId(eventId);
			cm.setMediaLocalId(media.getLocalId());
			cm.setAsset(media.getAsset());
			cm.setSubtype(media.getSubtype());
			cm.setNeedsUploadFromDevice("rubik");
			modifications.add(cm);
		}

		// With editorial publishing enabled, the new event is marked unpublished.
		if (game.getMetaInfo().getEditorialPublishing()) {
			IUpdateEventStatusModification um = environment.getWriteFactory().createUpdateEventStatusModification();
			um.set_id(UniqueIdGenerator.generateGUID(environment));
			um.setBase(game.getVersion());
			um.setEventLocalId(eventId);
			um.setLocalStatus(TikConstants.TikModelLocalStatusStatusUnpublished);
			modifications.add(um);
		}
		environment.getGameManager().insertModifications(game.getLocalId(), modifications, listener);
	}

}
