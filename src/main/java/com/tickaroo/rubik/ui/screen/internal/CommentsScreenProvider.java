/*
 * Backs a comments screen: it loads comments through the superclass request and, for edit refs,
 * first fetches ticker meta info to learn the write permission and the ticker edit ref. The
 * composing state is a keyboard input copied with deepCopy on every change. Draft media are stored
 * in preferences under the ref id plus "_medias", and pending comments are stored under the ref id
 * itself. On submit, a comment is posted at once if it has no media or all its media are finished;
 * otherwise it is stored until the static upload callbacks post it and send
 * MediaNotificationFinished, which makes the observing provider reload. Every screen build passes
 * through modifyScreenBuilder, which reinserts the keyboard, adds pending comments, marks rows as
 * own or unfinished, attaches menus and replaces the refresh action with a timer-driven one.
 */
package com.tickaroo.rubik.ui.screen.internal;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.Appearance;
import com.tickaroo.apimodel.IAbstractAction;
import com.tickaroo.apimodel.IAbstractInput;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IAbstractRow;
import com.tickaroo.apimodel.IActionRef;
import com.tickaroo.apimodel.IBackRef;
import com.tickaroo.apimodel.ICommentRow;
import com.tickaroo.apimodel.ICommentsEditRef;
import com.tickaroo.apimodel.ICommentsRef;
import com.tickaroo.apimodel.IGetAction;
import com.tickaroo.apimodel.IKeyboardInput;
import com.tickaroo.apimodel.ILoadPrevRow;
import com.tickaroo.apimodel.IMediaPickAction;
import com.tickaroo.apimodel.IMenu;
import com.tickaroo.apimodel.IMenuAction;
import com.tickaroo.apimodel.IMenuHeader;
import com.tickaroo.apimodel.IRefreshAction;
import com.tickaroo.apimodel.IRowMediaItem;
import com.tickaroo.apimodel.IRubikAction;
import com.tickaroo.apimodel.IRubikMenuAction;
import com.tickaroo.apimodel.IScreen;
import com.tickaroo.apimodel.ITickerWriteRef;
import com.tickaroo.apimodel.IUserRef;
import com.tickaroo.apimodel.InputStatus;
import com.tickaroo.rubik.Handler;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstypeManager;
import com.tickaroo.rubik.UniqueIdGenerator;
import com.tickaroo.rubik.presenter.ActionBuilder;
import com.tickaroo.rubik.presenter.RowBuilder;
import com.tickaroo.rubik.presenter.RowMediaItemBuilder;
import com.tickaroo.rubik.presenter.StateInfoBuilder;
import com.tickaroo.rubik.ui.CallableWithPresenter;
import com.tickaroo.rubik.ui.events.ClickEvent;
import com.tickaroo.rubik.ui.events.IUIEventHandler;
import com.tickaroo.rubik.ui.events.SubmitEvent;
import com.tickaroo.rubik.ui.events.ValueChangedEvent;
import com.tickaroo.rubik.ui.forms.client.IMediaPickerDelegate;
import com.tickaroo.rubik.ui.screen.client.IMediaPickerPresenter;
import com.tickaroo.rubik.ui.screen.client.IScreenActionPresenter;
import com.tickaroo.rubik.util.ApiEndpoint;
import com.tickaroo.rubik.util.Helpers;
import com.tickaroo.rubik.util.HttpRequestMethod;
import com.tickaroo.rubik.util.HttpResponse;
import com.tickaroo.rubik.util.HttpResponseCallback;
import com.tickaroo.rubik.util.ParamsBuilder;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sync.CompletionListener;
import com.tickaroo.sync.GameListener;
import com.tickaroo.sync.ICollection;
import com.tickaroo.sync.IComment;
import com.tickaroo.sync.IEditor;
import com.tickaroo.sync.IEvent;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.IMedia;
import com.tickaroo.sync.IMediaUploadState;
import com.tickaroo.sync.IReporterMetaInfos;
import com.tickaroo.sync.ITimer;
import com.tickaroo.sync.IWriteModel;
import com.tickaroo.sync.NotificationListener;
import com.tickaroo.sync.ReporterMetaInfoListener;
import com.tickaroo.sync.TikConstants;
import com.tickaroo.sync.TikEnums;
import com.tickaroo.sync.eventinfo.ICommentEventInfo;
import com.tickaroo.sync.modification.IBasicModification;
import com.tickaroo.sync.modification.IUpdateEventStatusModification;
import com.tickaroo.sync.modification.IUpsertEventInfoModification;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Start and stop calls bracket the debouncer and the refresh timer, so both run only while the
 * screen is being updated.
 */
@JsType
public class CommentsScreenProvider extends SimpleReadScreenProvider<IMediaPickerPresenter> implements
		NotificationListener, IMediaPickerDelegate, ReporterMetaInfoListener {

	/**
	 * Used both to observe (in the constructor, with the ref id as context) and to post (in static
	 * postComment, with the same context id), so a background post reaches the provider showing
	 * that ref.
	 */
	private static final String MediaNotificationFinished = "MediaNotificationFinished";
	/**
	 * Value written into needsUploadFromDevice once an upload has finished; submit and the upload
	 * callbacks treat a media as ready only when its value equals this one.
	 */
	private static final String Tempfile = "tempfile";
	/**
	 * Held as an IAbstractRef but cast to ICommentsRef wherever it is read; makeParamsFromRef
	 * rejects any other ref type before this field is set.
	 */
	private IAbstractRef ref;
	/**
	 * Read once from the sportstype manager; together with isWriteMode, it decides whether rows
	 * get menus and whether a report action is added.
	 */
	private boolean hasFeatureReportContent = false;
	private IRubikSportstypeManager sportstypeManager;
	/**
	 * Own copy of the compose input, replaced with a fresh deepCopy rather than mutated; null
	 * until the first screen build adopts it or a keyboard event arrives.
	 */
	private IKeyboardInput keyboardInput;
	/**
	 * Delivers batches of changed media upload states to the handler built in the constructor.
	 */
	private StatusDebouncer debouncer;
	/**
	 * Set when a media picker session starts and cleared after a direct post completes.
	 */
	private IMediaPickerPresenter mediaPickerSessionPresenter = null;
	/**
	 * Number of stored media that are still picked, recomputed on each submit.
	 */
	private int uploadCounter = 0;
	/**
	 * Filled by onReporterMetaInfoLoad and attached to every new comment; stays null when there is
	 * no user id, because meta infos are only requested then.
	 */
	private IEditor editor = null;
	/**
	 * Taken from the edit ref of the ticker meta info screen in makeRequest; hiding, showing and
	 * posting a comment as an event do nothing while this is null.
	 */
	private ITickerWriteRef tickerWriteRef = null;
	/**
	 * At most one refresh timer is kept; replaceRefreshAction cancels the previous timer before
	 * creating a new one.
	 */
	private ITimer timer = null;
	/**
	 * Only the first comment built by this provider carries the event with the ref's event local
	 * id; getComment clears this flag afterwards.
	 */
	private boolean firstComment = true;

	@JsExport
	public CommentsScreenProvider(IRubikSportstypeManager sportstypeManager, IRubikEnvironment environment, ICommentsRef ref) {
		super(sportstypeManager, environment, ApiEndpoint.CommentsScreen, makeParamsFromRef(ref, environment));
		this.ref = ref;
		if(environment.getModelOperations().isInstanceOf(this.ref, ICommentsEditRef.class)) {
			isWriteMode = true;
		}
		this.sportstypeManager = sportstypeManager;
		this.hasFeatureReportContent = sportstypeManager.featureReportContent();
		// Runs after super(), because it captures this.environment, which the superclass sets.
		registerHandler();

		// The observer context is the ref id, which is the same value static postComment sends as
		// contextId, so only notifications for this ref trigger onNotification.
		environment.getGameManager().addObserver(this, MediaNotificationFinished, getRefId());
		
		// The handler casts each changed object to IMediaUploadState. It updates the sync state of
		// media still picked in the keyboard, and rebuilds rows of pending comments for the
		// remaining ids.
		debouncer = new StatusDebouncer(environment, "MediaUploadStatusDidChange", new Handler<Set<Object>>() {
			@Override
			public void handle(Set<Object> objects) {
				if (objects != null && objects.size() > 0) {
					List<String> idsNotInPickerMediaItems = new ArrayList<String>();
					// keyboardInput stays null until the screen has been built once or a keyboard
					// event came in; until then no media count as picked.
					IRowMediaItem[] rowMediaItems = keyboardInput != null ? keyboardInput.getPickedMedias() : null;
					if (rowMediaItems != null && rowMediaItems.length > 0) {
						// Each state is compared with every picked item by id; a matching item
						// gets a new sync state only if the media is also found in the stored
						// list.
						for (Object storedObject : objects) {
							IMediaUploadState storedMediaObject = (IMediaUploadState) storedObject;
							boolean foundItemInPickerMediaItems = false;
							for (int i = 0; i < rowMediaItems.length; i++) {
								IRowMediaItem rowMediaItem = rowMediaItems[i];
								if (rowMediaItem != null && Helpers.isStringNotEmpty(rowMediaItem.get_id())
										&& rowMediaItem.get_id().equals(storedMediaObject.getMediaId())) {
									IMedia uploadedMedia = getUploadedMedia(rowMediaItem.get_id());
									if (uploadedMedia != null) {
										rowMediaItems[i].setSync(RowMediaItemBuilder.buildSimpleSyncState(environment,
												storedMediaObject, uploadedMedia));
									}

									foundItemInPickerMediaItems = true;
								}
							}

							if (!foundItemInPickerMediaItems) {
								idsNotInPickerMediaItems.add(storedMediaObject.getMediaId());
							}
						}
					} else {
						// With no picked items, every changed id can only belong to a stored
						// pending comment.
						for (Object o : objects) {
							IMediaUploadState storedMediaObject = (IMediaUploadState) o;
							idsNotInPickerMediaItems.add(storedMediaObject.getMediaId());
						}
					}

					// The keyboard is refreshed only if at least one state matched a picked item.
					// Example: three states with one match leaves two ids in the list, 2 ≠ 3, so
					// an update is sent; with no picked items the sizes are equal and nothing is
					// sent.
					if (idsNotInPickerMediaItems.size() != objects.size()) {
						sendKeyboardScreenUpdate(rowMediaItems);
					}

					// Ids not matched are looked up in the pending comments; each comment that
					// holds such a media is collected once, even if several of its media changed.
					if (idsNotInPickerMediaItems.size() > 0) {
						List<IComment> commentsWithMediaIds = new ArrayList<IComment>();
						IWriteModel[] comments = getStoredComments(getRefId(), environment);
						if (comments != null && comments.length > 0) {
							for (String id : idsNotInPickerMediaItems) {
								for (IWriteModel model : comments) {
									// Pending comments are read straight from preferences, so this
									// sees comments stored by storeComment as well as changes made
									// by the static upload callbacks.
									IComment comment = (IComment) model;
									IMedia[] medias = comment.getMedia();
									if (medias != null && medias.length > 0) {
										for (IMedia media : medias) {
											if (media.getLocalId().equals(id)
													&& !commentsWithMediaIds.contains(comment)) {
												commentsWithMediaIds.add(comment);
											}
										}
									}
								}
							}
						}

						// A screen holding only the rebuilt rows of the affected comments is
						// passed to updateScreen, which sends it through modifyScreenBuilder like
						// any other update.
						if (commentsWithMediaIds.size() > 0) {
							IScreen screen = environment.getApiFactory().createCommentsScreen();
							List<IAbstractRow> abstractRows = new ArrayList<IAbstractRow>();
							for (IComment comment : commentsWithMediaIds) {
								abstractRows.add(buildCommentRow(comment));
							}

							screen.setItems(abstractRows.toArray(new IAbstractRow[abstractRows.size()]));
							updateScreen(screen);
						}
					}
				}
			}
		});
	}

	@Override
	public void startUpdatingScreen(IMediaPickerPresenter initialPresenter) {
		super.startUpdatingScreen(initialPresenter);

		if (Helpers.isStringNotEmpty(environment.getUserId())) {
			setCurrentTask(environment.getGameManager().getReporterMetaInfos(this));
		}

		debouncer.start();
	}

	@Override
	public void stopUpdatingScreen() {
		debouncer.stop();
		cancelTimer();
		super.stopUpdatingScreen();
	}

	/**
	 * Cancels the timer but leaves the field set; replaceRefreshAction assigns a new timer right
	 * after calling this.
	 */
	private void cancelTimer() {
		if (timer != null) {
			timer.cancel();
		}
	}

	/**
	 * Searches all stored draft media (unfiltered, because no keyboard is passed) for one whose
	 * local id equals the row id, and returns null if none matches.
	 */
	private IMedia getUploadedMedia(String rowMediaId) {
		IMedia[] storedMedias = getStoredMedias(getRefId(), null, environment);
		if (storedMedias != null && storedMedias.length > 0) {
			for (IMedia storedMedia : storedMedias) {
				if (rowMediaId.equals(storedMedia.getLocalId())) {
					return storedMedia;
				}
			}
		}

		return null;
	}

	@Override
	public void onReporterMetaInfoLoad(IReporterMetaInfos reporterMetaInfo) {
		this.editor = reporterMetaInfo.getEditor();
	}

	@Override
	public void onError(com.tickaroo.sync.Error error) {
		withPresenter(new DefaultErrorCallableWithPresenter<>(error));
	}

	@Override
	protected void makeRequest() {
		if (environment.getModelOperations().isInstanceOf(ref, ICommentsEditRef.class)) {
			String urlForTickerScreen = ApiEndpoint.TickerMetaInfoScreen.getEndpointPathWithParams(new ParamsBuilder()
					.addParam("id", ((ICommentsEditRef) ref).getRefid()));

			setCurrentRequest(environment.makeApiRequest(HttpRequestMethod.GET, urlForTickerScreen, null,
					new HttpResponseCallback<IModel>() {

						@Override
						public void onRequestComplete(HttpResponse<IModel> response) {
							setCurrentRequest(null);
							if (response.getStatus() == 200) {
								IScreen screen = (IScreen) response.getEntity();
								isWriteMode = screen.getCanEdit();
								ITickerWriteRef editRef = (ITickerWriteRef) screen.getEditRef();
								if (editRef != null) {
									tickerWriteRef = editRef;
								}
							}

							// The qualified super call is needed inside the anonymous callback; a
							// plain makeRequest() would run this override again and loop.
							CommentsScreenProvider.super.makeRequest();
						}
					}));
		} else {
			super.makeRequest();
		}
	}

	@Override
	public void mediaPicked(IMedia[] images) {
		IMedia newMedia = environment.getWriteFactory().createMedia();

		List<IMedia> storedMedias = new ArrayList<IMedia>();
		// Filtering by the keyboard drops stored media whose row was already removed from the
		// input.
		IMedia[] temp = getStoredMedias(getRefId(), keyboardInput, environment);
		if (temp != null && temp.length > 0) {
			for (IMedia media : temp) {
				storedMedias.add(media);
			}
		}

		List<IRowMediaItem> rowMediaItems = new ArrayList<IRowMediaItem>();
		IRowMediaItem[] rowMediaItem = keyboardInput.getPickedMedias();
		if (rowMediaItem != null && rowMediaItem.length > 0) {
			for (IRowMediaItem item : rowMediaItem) {
				rowMediaItems.add(item);
			}
		}

		if (images != null && images.length > 0) {
			for (IMedia image : images) {
				newMedia = image;

				// The generated local id replaces the picker's id, and the preupload, the upload
				// state lookup and later deletion are all keyed by it.
				newMedia.setLocalId(getS3Key((ICommentsRef) ref));
				// Any value other than Tempfile counts as not yet uploaded when the comment is
				// submitted.
				newMedia.setNeedsUploadFromDevice("needsuploadfromdevice");
				environment.getGameManager().preuploadGenericMedia(getRefId(), newMedia.getLocalId(),
						newMedia.getAsset(), newMedia.getSubtype());

				IMediaUploadState uploadState = environment.getGameManager().getMediaUploadState(newMedia.getLocalId());
				IRowMediaItem newRowMediaItem = RowMediaItemBuilder.buildRowMediaItem(environment, null, uploadState,
						null, newMedia);
				addDeleteMenu(newRowMediaItem, newMedia);

				storedMedias.add(newMedia);
				rowMediaItems.add(newRowMediaItem);
			}

			// The whole draft list is rewritten, so the stored media and the picked rows stay the
			// same set after picking.
			storeMedias(getRefId(), storedMedias.toArray(new IMedia[storedMedias.size()]), environment);
			sendKeyboardScreenUpdate(rowMediaItems.toArray(new IRowMediaItem[rowMediaItems.size()]));
		}
	}

	@Override
	public void triggerRubikAction(IRubikAction action) {
		RubikActionDispatcher.dispatch(action, new RubikActionDispatcher() {

			@Override
			protected void actionCommentPostUser(String id) {
				postEventWithComment(id, false);
			}

			@Override
			protected void actionCommentPostUserMedia(String id) {
				postEventWithComment(id, true);
			}

			@Override
			protected void actionCommentHide(String id) {
				hideComment(id);
			}

			@Override
			protected void actionCommentShow(String id) {
				showComment(id);
			}

			@Override
			protected void actionReportContent(String id) {
				reportContent(id);
			}

			@Override
			protected void actionMediaDelete(String id) {
				deleteMedia(id);
			}

			@Override
			protected void actionRefresh(String id) {
				refresh(id);
			}
		});
	}

	@Override
	protected SimpleReadScreenProvider.ReloadBehaviour restartReloadBehaviour() {
		return SimpleReadScreenProvider.ReloadBehaviour.Outdated;
	}

	@Override
	protected void willResetScreen(ScreenBuilder builder) {
		modifyScreenBuilder(builder);
	}

	@Override
	protected void willUpdateScreen(ScreenBuilder builder) {
		modifyScreenBuilder(builder);
	}

	@Override
	public void onNotification(Object notifier, String notificationName, String context) {
		makeRequest();
	}

	/**
	 * Order matters. The keyboard is reinserted first, and pending comments are added before the
	 * per-row passes run, so the row passes see the builder with those rows. The refresh action is
	 * replaced last.
	 */
	private void modifyScreenBuilder(ScreenBuilder builder) {
		storeOrReplaceKeyboardInput(builder);
		addOwnUnpublishedComments(builder);
		removeUnfinishedComments(builder);
		addRowMenuActions(builder);
		replaceRefreshAction(builder);
	}

	private void registerHandler() {
		// Local final copy so the anonymous handlers below can use the environment.
		final IRubikEnvironment environment = this.environment;

		getEventHandlerManager().registerHandler(
				new IUIEventHandler<SubmitEvent, IKeyboardInput, IScreenActionPresenter<IScreen>>() {
					@Override
					public void call(SubmitEvent event, final IKeyboardInput keyboardInput,
							IScreenActionPresenter<IScreen> screenIScreenActionPresenter) {
						// The field keeps a copy, while the original input is passed on to post or
						// store. If there are no stored media still picked, or all of them are
						// Tempfile, the comment is posted now; otherwise it is stored until
						// uploads finish. Example: two picked media, one Tempfile and one not,
						// sets noUploadFromDeviceNeeded to false and calls storeComment.
						final IKeyboardInput copiedKeyboardInput = (IKeyboardInput) keyboardInput.deepCopy();
						CommentsScreenProvider.this.keyboardInput = copiedKeyboardInput;
						IMedia[] storedMedias = getStoredMedias(getRefId(), CommentsScreenProvider.this.keyboardInput,
								environment);
						uploadCounter = storedMedias != null ? storedMedias.length : 0;
						if (uploadCounter > 0) {
							boolean noUploadFromDeviceNeeded = true;
							for (IMedia storedMedia : storedMedias) {
								if (!storedMedia.getNeedsUploadFromDevice().equals(Tempfile)) {
									noUploadFromDeviceNeeded = false;
								}
							}

							if (noUploadFromDeviceNeeded) {
								postComment(keyboardInput);
							} else {
								storeComment(keyboardInput);
							}
						} else {
							postComment(keyboardInput);
						}
					}
				}, SubmitEvent.class, IKeyboardInput.class, null);

		getEventHandlerManager().registerHandler(
				new IUIEventHandler<ValueChangedEvent, IKeyboardInput, IScreenActionPresenter<IScreen>>() {
					@Override
					public void call(ValueChangedEvent event, IKeyboardInput keyboardInput,
							IScreenActionPresenter<IScreen> screenIScreenActionPresenter) {
						// The status is recomputed from media and text and set on the incoming
						// input. It is compared with the previously stored status by internal
						// value, and the keyboard is updated only on a change or when there was no
						// stored status. Example: text "" to "a" moves from Default to
						// ReadyForSubmit and sends an update; "a" to "ab" sends nothing.
						IRowMediaItem[] pickedMedias = keyboardInput.getPickedMedias();
						String text = keyboardInput.getText();
						InputStatus status = getKeyboardStatus(pickedMedias, text);
						keyboardInput.setStatus(status);

						boolean statusNotEqual = true;
						if (CommentsScreenProvider.this.keyboardInput != null
								&& CommentsScreenProvider.this.keyboardInput.getStatus() != null) {
							InputStatus storedStatus = CommentsScreenProvider.this.keyboardInput.getStatus();
							statusNotEqual = !status.getInternalValue().equals(storedStatus.getInternalValue());
						}

						final IKeyboardInput copiedKeyboardInput = (IKeyboardInput) keyboardInput.deepCopy();
						CommentsScreenProvider.this.keyboardInput = copiedKeyboardInput;

						if (statusNotEqual) {
							sendKeyboardScreenUpdate(CommentsScreenProvider.this.keyboardInput.getPickedMedias());
						}
					}
				}, ValueChangedEvent.class, IKeyboardInput.class, null);

		getEventHandlerManager().registerHandler(
				new IUIEventHandler<ClickEvent, IMediaPickAction, IScreenActionPresenter<IScreen>>() {
					@Override
					public void call(ClickEvent event, IMediaPickAction object,
							IScreenActionPresenter<IScreen> screenIScreenActionPresenter) {
						// Remembers the presenter and starts a selection session with this
						// provider as delegate; picked items come back through mediaPicked.
						withPresenter(new CallableWithPresenter<IMediaPickerPresenter>() {
							@Override
							public void call(IMediaPickerPresenter presenter) {
								mediaPickerSessionPresenter = presenter;
								presenter.startMediaSelectSession("i", new String[] { "i", "v" }, true,
										CommentsScreenProvider.this);
							}
						});
					}
				}, ClickEvent.class, IMediaPickAction.class, null);

		getEventHandlerManager()
				.registerHandler(new IUIEventHandler<ClickEvent, ILoadPrevRow, IScreenActionPresenter<IScreen>>() {
					@Override
					public void call(ClickEvent event, final ILoadPrevRow object,
							IScreenActionPresenter<IScreen> screenIScreenActionPresenter) {
						// The row's ref must be an IActionRef whose action is an IGetAction; its
						// URL is fetched, and any status from 1 to 399 applies the returned
						// screen.
						withPresenter(new CallableWithPresenter<IMediaPickerPresenter>() {
							@Override
							public void call(IMediaPickerPresenter presenter) {
								IActionRef actionRef = (IActionRef) object.getRef();

								IAbstractAction abstractAction = actionRef.getAction();
								IGetAction getAction = (IGetAction) abstractAction;
								environment.makeApiRequest(HttpRequestMethod.GET, getAction.getUrl(), null,
										new HttpResponseCallback() {
											@Override
											public void onRequestComplete(HttpResponse response) {
												if (response.getStatus() > 0 && response.getStatus() < 400) {
													updateScreen((IScreen) response.getEntity());
												}
											}
										});
							}
						});
					}
				}, ClickEvent.class, ILoadPrevRow.class, null);

	}

	/**
	 * Uses the submitted input for text and media, then overrides the creation time from
	 * getComment with 0. Draft media are cleared and the keyboard is shown empty with Processing
	 * status before the POST. The keyboard is reset on success and on failure; only success
	 * applies the returned screen, and failure shows the localized error.
	 */
	private void postComment(IKeyboardInput keyboardInput) {
		IComment comment = getComment(keyboardInput);

		comment.setCreatedAt(0);
		storeMedias(getRefId(), null, environment);

		IScreen screen = environment.getApiFactory().createCommentsScreen();

		// this.keyboardInput is non-null here, because the submit handler assigned its copy just
		// before calling this.
		IKeyboardInput copiedKeyboardInput = (IKeyboardInput) this.keyboardInput.deepCopy();
		copiedKeyboardInput.setText("");
		copiedKeyboardInput.setStatus(InputStatus.Processing);
		this.keyboardInput = copiedKeyboardInput;

		screen.setInputs(new IAbstractInput[] { this.keyboardInput });
		updateScreen(screen);

		environment.makeApiRequest(HttpRequestMethod.POST, ApiEndpoint.CommentsPost.getEndpointPath(), comment,
				new HttpResponseCallback() {
					@Override
					public void onRequestComplete(HttpResponse response) {
						if (response.getStatus() > 0 && response.getStatus() < 400) {
							updateScreenEmptyKeyboard();
							updateScreen((IScreen) response.getEntity());
						} else {
							updateScreenEmptyKeyboard();
							withPresenter(new DefaultErrorCallableWithPresenter<>(
									environment.locale().general().errorPostCommentNotPossible()));
						}

						mediaPickerSessionPresenter = null;
					}
				});
	}

	/**
	 * Appends the comment to the pending list stored under the ref id (without the "_medias"
	 * suffix). Draft media are cleared because the comment now holds them, and the keyboard is
	 * emptied without any request.
	 */
	private void storeComment(IKeyboardInput keyboardInput) {
		IComment comment = getComment(keyboardInput);
		storeMedias(getRefId(), null, environment);

		String preferenceString = environment.retrievePreference(getRefId());
		ICollection storedComments = environment.getWriteFactory().createCollection();
		List<IComment> comments = new ArrayList<>();
		if (Helpers.isStringNotEmpty(preferenceString)) {
			// When a stored string exists, its deserialized collection replaces the new empty one,
			// so the earlier pending comments are kept and the new comment goes last.
			storedComments = environment.getGameManager().deserializeObject(preferenceString, ICollection.class);
			IWriteModel[] temp = storedComments.getItems();
			if (temp != null && temp.length > 0) {
				for (IWriteModel item : temp) {
					comments.add((IComment) item);
				}
			}
		}

		comments.add(comment);
		storedComments.setItems(comments.toArray(new IWriteModel[comments.size()]));
		environment.persistPreference(getRefId(), environment.getGameManager().serializeObject(storedComments));
		updateScreenEmptyKeyboard();
	}

	/**
	 * Overwrites the pending list with the remaining comments, then posts the one taken out, if
	 * any; with a null comment it only persists the list.
	 */
	private static void storeCommentsAndPost(String contextId, List<IComment> withoutOneTempfileComment,
			IComment comment, IRubikEnvironment environment) {
		ICollection withoutOneTempfileComments = environment.getWriteFactory().createCollection();
		withoutOneTempfileComments.setItems(withoutOneTempfileComment.toArray(new IWriteModel[withoutOneTempfileComment.size()]));
		environment.persistPreference(contextId, environment.getGameManager().serializeObject(withoutOneTempfileComments));
		if (comment != null) {
			postComment(contextId, comment, environment);
		}
	}

	/**
	 * Resets text, status, info fields and picked media on a copy; the empty items array sends no
	 * rows along with the keyboard.
	 */
	private void updateScreenEmptyKeyboard() {
		IScreen screen = environment.getApiFactory().createCommentsScreen();

		IKeyboardInput copiedKeyboardInput = (IKeyboardInput) keyboardInput.deepCopy();
		copiedKeyboardInput.setText("");
		copiedKeyboardInput.setStatus(InputStatus.Default);
		copiedKeyboardInput.setInfoIcon(null);
		copiedKeyboardInput.setInfoSubtitle("");
		copiedKeyboardInput.setInfoTitle("");
		copiedKeyboardInput.setPickedMedias(null);
		keyboardInput = copiedKeyboardInput;

		screen.setInputs(new IAbstractInput[] { keyboardInput });
		screen.setItems(new IAbstractRow[] {});
		updateScreen(screen);
	}

	/**
	 * Media are the stored draft media filtered to those picked in the given input. The id is a
	 * new GUID and the creation time is now. The event with eventLocalId is attached only while
	 * firstComment is still true.
	 */
	private IComment getComment(IKeyboardInput keyboardInput) {
		IComment comment = environment.getWriteFactory().createComment();
		comment.setMedia(getStoredMedias(getRefId(), keyboardInput, environment));
		comment.setText(keyboardInput.getText());
		comment.setRefid(((ICommentsRef) ref).getRefid());
		comment.setReftype(((ICommentsRef) ref).getReftype());
		comment.setEditor(editor);

		String uuid = UniqueIdGenerator.generateGUID(environment);
		comment.set_id(uuid);
		comment.setCreatedAt(Helpers.now());

		String eventLocalId = ((ICommentsRef) ref).getEventLocalId();
		if (Helpers.isStringNotEmpty(eventLocalId) && firstComment) {
			IEvent event = environment.getWriteFactory().createEvent();
			event.setLocalId(eventLocalId);
			comment.setEvent(event);
			firstComment = false;
		}

		return comment;
	}

	/**
	 * The status is recomputed from the given media and the current text. Example: deleting the
	 * last media while the text is empty turns ReadyForSubmit back into Default. keyboardInput
	 * must be non-null.
	 */
	private void sendKeyboardScreenUpdate(IRowMediaItem[] pickedMedias) {
		IScreen screen = environment.getApiFactory().createCommentsScreen();

		IKeyboardInput copiedKeyboardInput = (IKeyboardInput) keyboardInput.deepCopy();
		copiedKeyboardInput.setPickedMedias(pickedMedias);
		InputStatus status = getKeyboardStatus(pickedMedias, copiedKeyboardInput.getText());
		copiedKeyboardInput.setStatus(status);
		keyboardInput = copiedKeyboardInput;
		screen.setInputs(new IAbstractInput[] { copiedKeyboardInput });
		updateScreen(screen);
	}

	private InputStatus getKeyboardStatus(IRowMediaItem[] pickedMedias, String text) {
		// ReadyForSubmit needs at least one media or non-empty text; otherwise the status is
		// Default.
		return ((pickedMedias != null && pickedMedias.length > 0) || Helpers.isStringNotEmpty(text))
				? InputStatus.ReadyForSubmit : InputStatus.Default;
	}

	/**
	 * Builds a local id of the form "comment-" + refId + "-" + GUID, for example "comment-abc-"
	 * followed by a new GUID; uniqueness comes from the GUID.
	 */
	protected String getS3Key(ICommentsRef commentsRef) {
		String refId = commentsRef.getRefid();
		return "comment-" + refId + "-" + UniqueIdGenerator.generateGUID(environment);
	}

	private void hideComment(String commentId) {
		updateCommentStatus(commentId, TikEnums.TikModelLocalStatus.StatusBlocked);
	}

	private void showComment(String commentId) {
		updateCommentStatus(commentId, TikEnums.TikModelLocalStatus.StatusDefault);
	}

	private void reportContent(String id) {
		// Expects at least one ':' in the id and passes the parts before and after the first ':'
		// to the superclass popup.
		String[] splitId = id.split(":");
		super.showReportContentPopup(splitId[0], splitId[1]);
	}

	/**
	 * Loads the ticker's game first, and sends the status request only after that load succeeds;
	 * load errors go to the error presenter. Nothing happens while tickerWriteRef is null. A
	 * successful response screen is applied through updateScreen.
	 */
	private void updateCommentStatus(String commentId, TikEnums.TikModelLocalStatus status) {
		if (tickerWriteRef != null) {
			setCurrentTask(environment.getGameManager().getGame(tickerWriteRef.getLocalId(), new GameListener() {
				@Override
				public void onGameLoad(IGame game) {
					clearCurrentTask();
					IComment comment = environment.getWriteFactory().createComment();
					comment.set_id(commentId);
					comment.setRefid(((ICommentsRef) ref).getRefid());
					comment.setReftype(((ICommentsRef) ref).getReftype());
					comment.setLocalStatus(status.getInternalValue());

					environment.makeApiRequest(HttpRequestMethod.POST, ApiEndpoint.CommentsUpdateStatus.getEndpointPath(),
							comment, new HttpResponseCallback() {
								@Override
								public void onRequestComplete(HttpResponse response) {
									if (response.getStatus() > 0 && response.getStatus() < 400) {
										updateScreen((IScreen) response.getEntity());
									}
								}
							});
				}

				@Override
				public void onError(com.tickaroo.sync.Error error) {
					clearCurrentTask();
					withPresenter(new DefaultErrorCallableWithPresenter<>(error));
				}
			}));
		}
	}

	/**
	 * Builds comment event info (image always shown, text only for the non-media action) and an
	 * upsert modification on the game's current version with a new event local id and the current
	 * game state. When scheduled publish is enabled and the game uses editorial publishing, a
	 * second modification marks that same event unpublished. After insertion, it navigates back to
	 * the ticker write ref.
	 */
	private void postEventWithComment(String commentId, boolean withMedia) {
		final ICommentEventInfo commentEventInfo = environment.getWriteFactory().createCommentEventInfo();
		commentEventInfo.setDisplayImage(true);
		commentEventInfo.setDisplayText(!withMedia);

		final IComment comment = environment.getWriteFactory().createComment();
		comment.set_id(commentId);

		if (tickerWriteRef != null) {
			setCurrentTask(environment.getGameManager().getGame(tickerWriteRef.getLocalId(), new GameListener() {
				@Override
				public void onGameLoad(IGame game) {
					clearCurrentTask();
					// The comment is attached only after the game has loaded, and it carries only
					// the id, without text or media.
					commentEventInfo.setComment(comment);

					List<IBasicModification> modifications = new ArrayList<IBasicModification>();
					IUpsertEventInfoModification upsertEventInfoModification = environment.getWriteFactory()
							.createUpsertEventInfoModification();
					upsertEventInfoModification.set_id(UniqueIdGenerator.generateGUID(environment));
					upsertEventInfoModification.setBase(game.getVersion());
					upsertEventInfoModification.setEventInfo(commentEventInfo);
					upsertEventInfoModification.setEventLocalId(UniqueIdGenerator.generateGUID(environment));

					upsertEventInfoModification
							.setStateInfo(StateInfoBuilder.makeCurrentGameStateInfoFromGame(environment,
									sportstypeManager.findSportstype(game.getSportstype()), game));
					modifications.add(upsertEventInfoModification);

					if (sportstypeManager.featureScheduledPublish()) {
						if (game.getMetaInfo().getEditorialPublishing()) {
							IUpdateEventStatusModification updateEventStatusModification = environment.getWriteFactory()
									.createUpdateEventStatusModification();
							updateEventStatusModification.set_id(UniqueIdGenerator.generateGUID(environment));
							// Reuses the upsert's event local id, so the status change targets the
							// event created in the same batch.
							updateEventStatusModification.setEventLocalId(upsertEventInfoModification.getEventLocalId());
							updateEventStatusModification.setLocalStatus(TikConstants.TikModelLocalStatusStatusUnpublished);
							updateEventStatusModification.setBase(game.getVersion());
							modifications.add(updateEventStatusModification);
						}
					}

					environment.getGameManager().insertModifications(game.getLocalId(), modifications, new GameListener() {
						@Override
						public void onGameLoad(IGame modifiedGame) {
							IBackRef back = environment.getApiFactory().createBackRef();
							back.setAbsoluteRef(tickerWriteRef);

							withPresenter(new DefaultNavigateToRefCallableWithPresenter<>(back));
						}

						@Override
						public void onError(com.tickaroo.sync.Error error) {
							withPresenter(new DefaultErrorCallableWithPresenter<>(error));
						}
					});
				}

				@Override
				public void onError(com.tickaroo.sync.Error error) {
					clearCurrentTask();
					withPresenter(new DefaultErrorCallableWithPresenter<>(error));
				}
			}));
		}
	}

	/**
	 * Cancels the preupload of the matching stored media and removes it from both the stored draft
	 * list and the picked rows. The keyboard update then recomputes the status. keyboardInput must
	 * be non-null.
	 */
	private void deleteMedia(String mediaId) {
		List<IRowMediaItem> rowMediaItems = new ArrayList<IRowMediaItem>();
		List<IMedia> storedMedias = new ArrayList<IMedia>();
		IRowMediaItem[] temp = keyboardInput.getPickedMedias();

		IMedia[] storedMediaObjects = getStoredMedias(getRefId(), null, environment);

		if (storedMediaObjects != null && storedMediaObjects.length > 0) {
			for (IMedia media : storedMediaObjects) {
				if (mediaId.equals(media.getLocalId())) {
					environment.getGameManager().cancelPreuploadMedia(mediaId);
				} else {
					storedMedias.add(media);
				}
			}
		}

		storeMedias(getRefId(), storedMedias.toArray(new IMedia[storedMedias.size()]), environment);

		if (temp != null && temp.length > 0) {
			for (IRowMediaItem rowMediaItem : temp) {
				if (!mediaId.equals(rowMediaItem.get_id())) {
					rowMediaItems.add(rowMediaItem);
				}
			}
		}

		sendKeyboardScreenUpdate(rowMediaItems.toArray(new IRowMediaItem[rowMediaItems.size()]));
	}

	/**
	 * The menu has a localized header and a single delete action for the given media.
	 */
	private void addDeleteMenu(IRowMediaItem rowMediaItem, IMedia imageOrVideo) {
		IMenu menu = environment.getApiFactory().createMenu();
		IMenuHeader header = environment.getApiFactory().createMenuHeader();
		header.setTitle(environment.locale().general().formWriteMessageMediaUploadDeleteDialogTitle());
		header.setSubtitle(environment.locale().general().formWriteMessageMediaUploadDeleteDialogMessage());
		menu.setHeader(header);

		List<IMenuAction> menuActions = new ArrayList<>();
		IMenuAction deleteMediaAction = ActionBuilder.makeDeleteMediaAction(environment, imageOrVideo);
		menuActions.add(deleteMediaAction);
		menu.setItems(menuActions.toArray(new IMenuAction[menuActions.size()]));
		rowMediaItem.setMenu(menu);
	}

	/**
	 * Each pending comment in preferences becomes a row through buildCommentRow and is appended to
	 * the builder; nothing is added when the preference is empty.
	 */
	private void addOwnUnpublishedComments(ScreenBuilder builder) {
		String preferenceString = environment.retrievePreference(getRefId());
		if (Helpers.isStringNotEmpty(preferenceString)) {
			ICollection storedComments = environment.getGameManager().deserializeObject(preferenceString,
					ICollection.class);
			IWriteModel[] temp = storedComments.getItems();
			if (temp != null && temp.length > 0) {
				for (IWriteModel writeModel : temp) {
					IComment comment = (IComment) writeModel;
					ICommentRow commentRow = buildCommentRow(comment);
					builder.addItem(commentRow);
				}
			}
		}
	}

	/**
	 * For each comment row: it is marked own when its owner ref is an IUserRef with the current
	 * user id. Any media with a sync state makes the row unfinished and its media unplayable. Own
	 * unfinished rows get the Light appearance. Only unfinished rows that are not own are flagged
	 * for deletion.
	 */
	private void removeUnfinishedComments(ScreenBuilder builder) {
		builder.eachItem(new Handler<IAbstractRow>() {
			@Override
			public void handle(IAbstractRow item) {
				if (environment.getModelOperations().isInstanceOf(item, ICommentRow.class)) {
					ICommentRow commentRow = (ICommentRow) item;
					boolean hasUserIds = Helpers.isStringNotEmpty(environment.getUserId());
					if (hasUserIds) {
						IUserRef userRef = null;
						// Assumes every comment row has an owner, because getOwner() is
						// dereferenced without a check.
						IAbstractRef ownerRef = commentRow.getOwner().getRef();
						if (environment.getModelOperations().isInstanceOf(ownerRef, IUserRef.class)) {
							userRef = (IUserRef) ownerRef;
						}

						if (userRef != null && userRef.getUserId().equals(environment.getUserId())) {
							commentRow.setIsOwn(true);
						}
					}

					boolean unfinished = false;
					IRowMediaItem[] media = commentRow.getMedia();
					if (media != null && media.length > 0) {
						for (IRowMediaItem rowMediaItem : media) {
							if (rowMediaItem.getSync() != null) {
								unfinished = true;
								rowMediaItem.setIsPlayable(false);
							}
						}
					}

					if (unfinished && commentRow.getIsOwn()) {
						List<String> appearances = new ArrayList<>();
						if (commentRow.getAppearance() != null && commentRow.getAppearance().length > 0) {
							for (String appearance : commentRow.getAppearance()) {
								appearances.add(appearance);
							}
						}

						appearances.add(Appearance.Light.getInternalValue());
						commentRow.setAppearance(appearances.toArray(new String[appearances.size()]));
					}

					// Truth table: finished gives false; unfinished and own gives false;
					// unfinished and not own gives true.
					commentRow.set_delete(!unfinished || commentRow.getIsOwn() ? false : true);
				}
			}
		});
	}

	/**
	 * Every media gets a sync state and is made unplayable, and every row built here gets the
	 * Light appearance, which addRowMenuActions reads as a hidden comment.
	 */
	private ICommentRow buildCommentRow(IComment comment) {
		ICommentRow commentRow = RowBuilder.buildCommentRow(environment, null, null, null, comment);

		IMedia[] medias = comment.getMedia();
		if (medias != null && medias.length > 0) {
			List<IRowMediaItem> rowMediaItems = new ArrayList<IRowMediaItem>();
			for (IMedia image : medias) {
				IMediaUploadState uploadState = environment.getGameManager().getMediaUploadState(image.getLocalId());
				IRowMediaItem newRowMediaItem = RowMediaItemBuilder.buildRowMediaItem(environment, null, uploadState,
						null, image);

				newRowMediaItem.setSync(RowMediaItemBuilder.buildSyncState(environment,
						environment.getGameManager().getMediaUploadState(image.getLocalId()), image));
				newRowMediaItem.setIsPlayable(false);
				rowMediaItems.add(newRowMediaItem);
			}

			commentRow.setMedia(rowMediaItems.toArray(new IRowMediaItem[rowMediaItems.size()]));
		}

		List<String> appearances = new ArrayList<>();
		if (commentRow.getAppearance() != null && commentRow.getAppearance().length > 0) {
			for (String appearance : commentRow.getAppearance()) {
				appearances.add(appearance);
			}
		}

		appearances.add(Appearance.Light.getInternalValue());
		commentRow.setAppearance(appearances.toArray(new String[appearances.size()]));

		return commentRow;
	}

	/**
	 * If an own copy exists, it replaces the builder's inputs, so server screens do not reset the
	 * typed text. Otherwise the single input of the current screen state is adopted; with zero or
	 * several inputs, the field stays null.
	 */
	private void storeOrReplaceKeyboardInput(ScreenBuilder builder) {
		if (keyboardInput != null) {
			builder.clearInputs();
			builder.addInputs(new IAbstractInput[] { keyboardInput });
		} else {
			IScreen currentScreenState = builder.getCurrentScreenState();
			IAbstractInput[] inputs = currentScreenState.getInputs();
			if (inputs != null && inputs.length == 1) {
				keyboardInput = (IKeyboardInput) inputs[0].deepCopy();
			}
		}
	}

	/**
	 * Skipped entirely unless write mode or the report feature is on. A Light appearance makes a
	 * row count as hidden. Example: in write mode with reporting on, a visible row with media gets
	 * post, post-with-media, hide and report, four actions; a hidden row gets only show.
	 */
	private void addRowMenuActions(ScreenBuilder builder) {
		if (isWriteMode || hasFeatureReportContent) {
			builder.eachItem(new Handler<Object>() {
				@Override
				public void handle(Object object) {
					if (environment.getModelOperations().isInstanceOf(object, ICommentRow.class)) {
						ICommentRow comment = (ICommentRow) object;
						IMenu menu = environment.getApiFactory().createMenu();

						List<IMenuAction> menuActions = new ArrayList<IMenuAction>();
						boolean hideComment = false;
						if (comment.getAppearance() != null && comment.getAppearance().length > 0) {
							for (String appearance : comment.getAppearance()) {
								if (appearance.equals(Appearance.Light.getInternalValue())) {
									hideComment = true;
									break;
								}
							}
						}

						if (isWriteMode) {
							if (!hideComment) {
								menuActions.add(
										ActionBuilder.makePostUserCommentAction(environment, comment.get_id()));
								if (comment.getMedia() != null && comment.getMedia().length > 0) {
									menuActions.add(ActionBuilder.makePostUserMediaCommentAction(environment,
											comment.get_id()));
								}
								menuActions.add(ActionBuilder.makeHideCommentAction(environment, comment.get_id()));
							} else {
								menuActions.add(ActionBuilder.makeShowCommentAction(environment, comment.get_id()));
							}
						}

						if (hasFeatureReportContent && !hideComment) {
							menuActions
									.add(ActionBuilder.makeReportContentAction(environment, "Comment", comment.get_id()));
						}

						menu.setItems(menuActions.toArray(new IMenuAction[menuActions.size()]));
						comment.setMenu(menu);
					}
				}
			});
		}
	}

	/**
	 * The first IRefreshAction is replaced by a menu action with id "refresh" that copies its
	 * sort, group, icon and title and stores its URL as internal. A timer is created with the
	 * interval divided by 1000 (integer division, so 1500 gives 1) and refreshes that URL when it
	 * completes.
	 */
	private void replaceRefreshAction(ScreenBuilder<?> builder) {
		IRefreshAction oldRefreshAction = null;
		IRubikMenuAction newRefreshAction = null;
		if (builder.actions != null && builder.actions.size() > 0) {
			for (IAbstractAction abstractAction : builder.actions) {
				if (environment.getModelOperations().isInstanceOf(abstractAction, IRefreshAction.class)) {
					oldRefreshAction = (IRefreshAction) abstractAction;
					newRefreshAction = environment.getApiFactory().createRubikMenuAction();
					newRefreshAction.set_id("refresh");
					newRefreshAction.set_sort(oldRefreshAction.get_sort());
					newRefreshAction.set_group(oldRefreshAction.get_group());
					newRefreshAction.setIcon(oldRefreshAction.getIcon());
					newRefreshAction.setTitle(oldRefreshAction.getTitle());

					int duration = oldRefreshAction.getInterval() / 1000;

					String currentScreenUrl = oldRefreshAction.getUrl();
					newRefreshAction.setInternal(currentScreenUrl);

					cancelTimer();
					timer = environment.getGameManager().createTimer(duration, new CompletionListener() {
						@Override
						public void onComplete() {
							refresh(currentScreenUrl);
						}
					});

					break;
				}
			}

			if (oldRefreshAction != null && newRefreshAction != null) {
				builder.removeAction(oldRefreshAction);
				builder.addAction(newRefreshAction);
			}

		}
	}

	/**
	 * Registers the GET as the current request, and applies the returned screen only on status
	 * 200.
	 */
	private void refresh(String currentScreenUrl) {
		setCurrentRequest(environment.makeApiRequest(HttpRequestMethod.GET, currentScreenUrl, null,
				new HttpResponseCallback<IModel>() {
					@Override
					public void onRequestComplete(HttpResponse<IModel> response) {
						if (response.getStatus() == 200) {
							IScreen screen = (IScreen) response.getEntity();
							updateScreen(screen);
						}
					}
				}));
	}

	/**
	 * Static because it runs inside the super() argument, before any instance field exists; throws
	 * for any ref that is neither a comments edit ref nor a comments ref.
	 */
	private static ParamsBuilder makeParamsFromRef(IAbstractRef ref, IRubikEnvironment environment) {
		if (!environment.getModelOperations().isInstanceOf(ref, ICommentsEditRef.class)
				&& !environment.getModelOperations().isInstanceOf(ref, ICommentsRef.class)) {
			throw new IllegalArgumentException("Only ICommentsEditRef or ICommentsRef accepted");
		}

		ParamsBuilder paramsBuilder = new ParamsBuilder();
		paramsBuilder.addParam((ICommentsRef) ref);

		return paramsBuilder;
	}

	/**
	 * The ref id keys the pending comments, the draft media (with the "_medias" suffix) and the
	 * notification context.
	 */
	private String getRefId() {
		return ((ICommentsRef) ref).getRefid();
	}

	/*
	 * Static
	 */

	public static void mediaUploadFinished(String contextId, String mediaId, String asset, IRubikEnvironment environment) {
		// First looks for the media in the keyboard draft; if it is found, it is marked Tempfile
		// with its asset. The draft list is rewritten whenever it is non-empty.
		IMedia[] storedMedias = getStoredMedias(contextId, null, environment);
		boolean foundInStoredMedias = false;
		if (storedMedias != null && storedMedias.length > 0) {
			for (IMedia media : storedMedias) {
				if (media.getLocalId().equals(mediaId)) {
					media.setNeedsUploadFromDevice(Tempfile);
					media.setAsset(asset);
					foundInStoredMedias = true;
					break;
				}
			}

			storeMedias(contextId, storedMedias, environment);
		}

		// Otherwise the pending comments are searched. A comment holding the media gets it marked;
		// if all of its media are then Tempfile, it is taken out of the list and posted. Example:
		// media A already Tempfile and B finishing gives both Tempfile, so that comment is posted.
		if (!foundInStoredMedias) {
			IComment comment = null;
			List<IComment> withoutOneTempfileComment = new ArrayList<IComment>();
			IWriteModel[] alreadyStoredComments = getStoredComments(contextId, environment);
			if (alreadyStoredComments != null && alreadyStoredComments.length > 0) {
				for (IWriteModel object : alreadyStoredComments) {
					IComment mediaComment = (IComment) object;
					boolean foundId = false;
					boolean needsUpload = true;
					IMedia[] medias = mediaComment.getMedia();
					if (medias != null && medias.length > 0) {
						for (IMedia storedMedia : medias) {
							if (storedMedia.getLocalId().equals(mediaId)) {
								foundId = true;
								storedMedia.setNeedsUploadFromDevice(Tempfile);
								storedMedia.setAsset(asset);
							}

							// Checked after the possible marking above, so the media that has just
							// finished counts as ready.
							if (!storedMedia.getNeedsUploadFromDevice().equals(Tempfile)) {
								needsUpload = false;
							}
						}
					}

					if (!foundId || !needsUpload) {
						withoutOneTempfileComment.add(mediaComment);
					} else {
						comment = mediaComment;
					}
				}
			}

			storeCommentsAndPost(contextId, withoutOneTempfileComment, comment, environment);
		}
	}

	public static void mediaUploadFailed(String contextId, String mediaId, IRubikEnvironment environment) {
		// Drops the failed media from the keyboard draft, and rewrites the list whenever it is
		// non-empty.
		IMedia[] storedMedias = getStoredMedias(contextId, null, environment);
		boolean foundInStoredMedias = false;
		if (storedMedias != null && storedMedias.length > 0) {
			List<IMedia> withoutFailedMedias = new ArrayList<>();
			for (IMedia media : storedMedias) {
				if (!media.getLocalId().equals(mediaId)) {
					withoutFailedMedias.add(media);
				} else {
					foundInStoredMedias = true;
				}
			}

			storeMedias(contextId, withoutFailedMedias.toArray(new IMedia[withoutFailedMedias.size()]), environment);
		}

		// If the media was not in the draft, it is removed from every pending comment. A comment
		// that held it and whose remaining media are all Tempfile is posted without it. Example: a
		// comment whose only media failed keeps no media, needsUpload stays true, and it is posted
		// with an empty media array.
		if (!foundInStoredMedias) {
			IComment comment = null;
			List<IComment> withoutOneTempfileComment = new ArrayList<IComment>();
			IWriteModel[] alreadyStoredComments = getStoredComments(contextId, environment);
			if (alreadyStoredComments != null && alreadyStoredComments.length > 0) {
				for (IWriteModel object : alreadyStoredComments) {
					IComment mediaComment = (IComment) object;
					boolean foundId = false;
					boolean needsUpload = true;
					IMedia[] medias = mediaComment.getMedia();
					if (medias != null && medias.length > 0) {
						List<IMedia> withoutFailedMedias = new ArrayList<>();
						for (IMedia storedMedia : medias) {
							if (storedMedia.getLocalId().equals(mediaId)) {
								foundId = true;
							} else {
								withoutFailedMedias.add(storedMedia);
								if (!storedMedia.getNeedsUploadFromDevice().equals(Tempfile)) {
									needsUpload = false;
								}
							}
						}

						mediaComment.setMedia(withoutFailedMedias.toArray(new IMedia[withoutFailedMedias.size()]));
					}

					if (!foundId || !needsUpload) {
						withoutOneTempfileComment.add(mediaComment);
					} else {
						comment = mediaComment;
					}
				}
			}

			storeCommentsAndPost(contextId, withoutOneTempfileComment, comment, environment);
		}
	}

	/**
	 * Returns null when the preference is empty or deserializes to null; otherwise it returns the
	 * collection's items, which may themselves be null.
	 */
	private static IWriteModel[] getStoredComments(String contextId, IRubikEnvironment environment) {
		String preferenceString = environment.retrievePreference(contextId);
		ICollection storedComments = environment.getWriteFactory().createCollection();
		if (Helpers.isStringNotEmpty(preferenceString)) {
			storedComments = environment.getGameManager().deserializeObject(preferenceString, ICollection.class);
			if (storedComments != null) {
				return storedComments.getItems();
			} else {
				return null;
			}

		} else {
			return null;
		}
	}

	/**
	 * Never returns null; the result may be empty. With a null keyboard, all stored media are
	 * returned. Otherwise only media whose local id equals a picked item's id are returned, so a
	 * keyboard without picked items yields an empty array.
	 */
	private static IMedia[] getStoredMedias(String contextId, IKeyboardInput keyboardInput,
			IRubikEnvironment environment) {
		List<IMedia> filteredMedias = new ArrayList<>();
		String preferenceString = environment.retrievePreference(contextId + "_medias");
		ICollection storedMedias = environment.getWriteFactory().createCollection();

		if (Helpers.isStringNotEmpty(preferenceString)) {
			storedMedias = environment.getGameManager().deserializeObject(preferenceString, ICollection.class);
			if (storedMedias != null) {
				IWriteModel[] temp = storedMedias.getItems();
				if (temp != null && temp.length > 0) {
					for (IWriteModel model : temp) {
						IMedia media = (IMedia) model;
						if (keyboardInput == null) {
							filteredMedias.add(media);
						} else {
							IRowMediaItem[] rowMediaItems = keyboardInput.getPickedMedias();
							if (rowMediaItems != null && rowMediaItems.length > 0) {
								for (IRowMediaItem rowMediaItem : rowMediaItems) {
									if (rowMediaItem.get_id().equals(media.getLocalId())) {
										filteredMedias.add(media);
										break;
									}
								}
							}
						}
					}
				}
			}
		}

		return filteredMedias.toArray(new IMedia[filteredMedias.size()]);
	}

	/**
	 * Replaces the whole draft list; callers pass null to clear it after a comment takes over its
	 * media.
	 */
	private static void storeMedias(String contextId, IMedia[] medias, IRubikEnvironment environment) {
		ICollection storedMedias = environment.getWriteFactory().createCollection();
		storedMedias.setItems(medias);
		environment.persistPreference(contextId + "_medias", environment.getGameManager().serializeObject(storedMedias));
	}

	/**
	 * Posts the notification whatever the response status, so the observing provider reloads after
	 * both success and failure.
	 */
	private static void postComment(String contextId, IComment comment, IRubikEnvironment environment) {
		environment.makeApiRequest(HttpRequestMethod.POST, ApiEndpoint.CommentsPost.getEndpointPath(), comment,
				new HttpResponseCallback() {
					@Override
					public void onRequestComplete(HttpResponse response) {
						environment.getGameManager().postNotification(MediaNotificationFinished, contextId, null);
					}
				});
	}
}
