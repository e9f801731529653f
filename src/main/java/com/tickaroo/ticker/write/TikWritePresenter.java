/*
 * Drives the ticker write screen. It loads screens either through a Rubik screen provider or
 * through the Tickaroo API, turns each IScreen into a TikScreenModel with a chain of merge
 * functions, and hands the result to the attached TikWriteView. Asynchronous loads go through
 * loadAdditionalInfo and onNext, while screens pushed by the provider go through the blocking
 * handleScreen; both record the latest model in screenModelToMerge, so later updates merge onto
 * it. It also coordinates the ticker form, the write-message form and the popover form, using
 * flags and null checks so that start, stop, trigger and submit calls only reach providers that
 * are active.
 */
package com.tickaroo.ticker.write;

import android.util.Log;

import com.christianbahl.appkit.rx.CBAndroidSchedulerTransformer;
import com.christianbahl.appkit.rx.presenter.CBLceRxPresenter;
import com.tickaroo.apimodel.IAbstractAction;
import com.tickaroo.apimodel.IAbstractEditRef;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IApiObject;
import com.tickaroo.apimodel.IRubikAction;
import com.tickaroo.apimodel.IScreen;
import com.tickaroo.apimodel.IShareAction;
import com.tickaroo.apimodel.IShareData;
import com.tickaroo.apimodel.ITickerWriteRef;
import com.tickaroo.common.config.callback.ITikIntentStarter;
import com.tickaroo.common.config.track.ITikTrackCallback;
import com.tickaroo.common.config.track.TikTrackConfig;
import com.tickaroo.common.http.api.ITickarooApi;
import com.tickaroo.common.model.IPresenterInteractor;
import com.tickaroo.common.model.IUIEventWrapper;
import com.tickaroo.common.model.action.ITikScreenActionDelegate;
import com.tickaroo.common.utils.share.TikShareUtils;
import com.tickaroo.rubik.TikRubik;
import com.tickaroo.rubik.model.UIEventHelper;
import com.tickaroo.rubik.mvp.form.TikDateTimeFormField;
import com.tickaroo.rubik.mvp.form.TikFormModel;
import com.tickaroo.rubik.mvp.presenter.TikPopoverFormPresenter;
import com.tickaroo.rubik.ui.forms.AbstractFormProvider;
import com.tickaroo.rubik.ui.forms.client.IMediaPickerDelegate;
import com.tickaroo.rubik.ui.forms.client.ISubmitCallback;
import com.tickaroo.rubik.ui.screen.IDialogPresenterCallback;
import com.tickaroo.rubik.ui.screen.ITickerWriteScreenProvider;
import com.tickaroo.rubik.ui.screen.client.ITickerWriteScreenPresenter;
import com.tickaroo.rubik.ui.write.IDialogDescriptor;
import com.tickaroo.rubik.ui.write.IPopoverFormProvider;
import com.tickaroo.rubik.ui.write.IWriteMessageFormProvider;
import com.tickaroo.rubik.ui.write.client.IWriteMessageScreenPresenter;
import com.tickaroo.ticker.write.rubik.TikTickerFormPresenter;
import com.tickaroo.ticker.write.rx.TikScreenItemsToScreenModelMergeFunc;
import com.tickaroo.tiklib.string.TikStringUtils;
import com.tickaroo.ui.model.screen.TikScreenModel;
import com.tickaroo.ui.rx.TikCommentToolbarColorFunc;
import com.tickaroo.ui.rx.TikScreenToScreenModelMergeFunc;
import com.tickaroo.ui.rx.core.TikRetryTransformer;

import rx.Observable;
import rx.functions.Action1;

/**
 * Presenter for the write screen
 */
public class TikWritePresenter extends CBLceRxPresenter<TikWriteView, TikScreenModel> implements ITickerWriteScreenPresenter, TikPopoverFormPresenter.ITikPopoverFormPresenterCallback, TikTickerFormPresenter.ITikTickerFormPresenterCallback, IPresenterInteractor, ISubmitCallback {

    private ITikIntentStarter intentStarter;

    protected ITickarooApi tickarooApi;

    private ITikScreenActionDelegate screenActionDelegate;

    protected ITickerWriteScreenProvider screenProvider;

    /**
     * True from startUpdatingForm until stopUpdatingForm on screenProvider. triggerRubikAction,
     * triggerAction and didInteract drop their input while it is false, and startUpdatingScreen
     * checks it so the provider is not started twice.
     */
    private boolean screenProviderUpdating;

    private IWriteMessageFormProvider writeMessageFormProvider;

    /**
     * Plays the same role for writeMessageFormProvider. showWriteMessageForm sets it, and
     * stopWriteMessageFormUpdatingScreen clears it together with the provider reference.
     */
    private boolean writeMessageFormProviderUpdating;

    private TikTickerFormPresenter tickerFormPresenter;

    private IWriteMessageScreenPresenter writeMessageScreenPresenter;

    private TikPopoverFormPresenter popoverFormPresenter;

    /**
     * Has no updating flag; a non-null value alone marks the popover form as active, which is why
     * stopPopoverFormUpdatingScreen nulls it after stopping.
     */
    private IPopoverFormProvider popoverFormProvider;

    /**
     * Both loading paths share this instance, and each load overwrites its old-model state, so
     * whichever call ran last decides what a new screen merges onto.
     */
    protected TikScreenToScreenModelMergeFunc screenMergeFunc;

    private CBAndroidSchedulerTransformer<IScreen> androidSchedulerTransformer;

    /**
     * Remembers the most recent loading mode; showFatalError reuses it, and so does resetScreen
     * when no view is attached.
     */
    protected boolean pullToRefresh;

    protected TikCommentToolbarColorFunc commentToolbarColorFunc;

    /**
     * Holds the latest model from either loading path. updateScreen merges new screens onto it;
     * resetScreen ignores it.
     */
    private TikScreenModel screenModelToMerge;

    /**
     * Set by submitPopoverForm and passed to the view on submit success, then cleared. If no view
     * is attached when success arrives, it stays true.
     */
    private boolean dateChanged;

    protected TikScreenItemsToScreenModelMergeFunc screenItemsToScreenModelMergeFunc;

    /**
     * This presenter uses an {@link ITikIntentStarter}, a
     * {@link ITickarooApi} and a {@link ITikScreenActionDelegate} to perform its functions
     *
     * @param intentCallback The callback to be used to start intents
     * @param tickarooApi The Tickaroo api client
     * @param screenActionDelegate The screen action delegate
     */
    public TikWritePresenter(ITikIntentStarter intentCallback, ITickarooApi tickarooApi, ITikScreenActionDelegate screenActionDelegate) {
        this.tickarooApi = tickarooApi;
        this.intentStarter = intentCallback;
        // A footer is disabled on the merged screen models this presenter produces.
        this.screenMergeFunc = new TikScreenToScreenModelMergeFunc();
        this.screenMergeFunc.setHasFooter(false);
        this.screenItemsToScreenModelMergeFunc = new TikScreenItemsToScreenModelMergeFunc();
        this.androidSchedulerTransformer = new CBAndroidSchedulerTransformer<>();
        // Created once and never reassigned, so setTickerFormPresenter and attachView can hand
        // this same instance to the other parts.
        this.popoverFormPresenter = new TikPopoverFormPresenter(this);
        this.commentToolbarColorFunc = new TikCommentToolbarColorFunc(true);
        this.screenActionDelegate = screenActionDelegate;
    }

    /**
     * @param writeMessageScreenPresenter the write message screen client
     */
    public void setWriteMessageScreenPresenter(IWriteMessageScreenPresenter writeMessageScreenPresenter) {
        this.writeMessageScreenPresenter = writeMessageScreenPresenter;
    }

    public TikTickerFormPresenter getTickerFormPresenter() {
        return tickerFormPresenter;
    }

    /**
     * The argument must not be null, since it is immediately wired to the popover presenter. Call
     * this before loadData, because startUpdatingScreen passes the ticker form presenter to the
     * screen provider as its form client.
     */
    public void setTickerFormPresenter(TikTickerFormPresenter tickerFormPresenter) {
        this.tickerFormPresenter = tickerFormPresenter;
        tickerFormPresenter.setPopoverFormPresenter(popoverFormPresenter);
    }

    /**
     * Creates the screen provider for the ref if there is none yet and starts updating the screen.
     *
     * @param ref The ref from which the data should be loaded
     * @param pullToRefresh True if this is a pull to refresh
     */
    public void loadData(IAbstractEditRef ref, boolean pullToRefresh) {
        this.pullToRefresh = pullToRefresh;

        // The provider is created only once; refs passed to later calls are ignored. A ref that is
        // not an ITickerWriteRef leaves it null, and startUpdatingScreen then only re-enables
        // interaction.
        if (screenProvider == null) {
            if (ref instanceof ITickerWriteRef) {
                screenProvider = TikRubik.getSingleton().getUiFactory().newTickerWriteScreenProvider((ITickerWriteRef) ref);
            }
        }

        if (isViewAttached()) {
            getView().showLoading(pullToRefresh);
        }

        startUpdatingScreen();

    }

    @Override
    public void attachView(TikWriteView view) {
        // The sub-presenters need the activity context of the newly attached view, so they are
        // reattached on every attach.
        super.attachView(view);
        if (isViewAttached()) {
            if (tickerFormPresenter != null) {
                tickerFormPresenter.attachView(getView().getActivityContext(), this);
            }

            if (popoverFormPresenter != null) {
                popoverFormPresenter.attachView(getView().getActivityContext(), this);
            }
        }
    }

    /**
     * Same steps as loadMetaInfo and get; only the API call differs. An empty url loads nothing.
     */
    public void follow(String url, TikScreenModel tikScreenModel) {
        if (TikStringUtils.isNotEmpty(url)) {
            // Relative API paths are used, so "/ticker/42" becomes "ticker/42".
            if (url.startsWith("/")) {
                url = url.substring(1);
            }
            Observable<IScreen> screenObservable = tickarooApi.follow(url);
            loadAdditionalInfo(tikScreenModel, screenObservable, true);
        }
    }

    public void loadMetaInfo(String url, TikScreenModel oldScreenModel) {
        if (TikStringUtils.isNotEmpty(url)) {
            if (url.startsWith("/")) {
                url = url.substring(1);
            }
            Observable<IScreen> screenObservable = tickarooApi.getTickerMetaInfo(url);
            loadAdditionalInfo(oldScreenModel, screenObservable, true);
        }
    }

    /**
     * Loads asynchronously; each emission reaches onNext through subscribe, which stores it as the
     * model later updates merge onto.
     */
    protected void loadAdditionalInfo(TikScreenModel oldScreenModel, Observable<IScreen> screenObservable, final boolean pullToRefresh) {
        this.pullToRefresh = pullToRefresh;
        // The merge function keeps this old model as state, so a later call to handleScreen or
        // loadAdditionalInfo replaces it; a later loadAdditionalInfo also cancels a load still
        // running.
        screenMergeFunc.setOldScreenModel(oldScreenModel);
        if (isViewAttached()) {
            getView().showLoading(pullToRefresh);
        }

        // The order of the maps matters: the old model is merged first, then the ticker form's
        // screen items are laid over it, and the toolbar colour is applied last to the finished
        // model.
        subscribe(applyRetryTransformer(screenObservable.compose(androidSchedulerTransformer)
                .map(screenMergeFunc)
                .map(screenItemsToScreenModelMergeFunc)
                .map(commentToolbarColorFunc)), pullToRefresh);
    }

    /**
     * Every asynchronous load in this class passes through here, so a subclass can override it to
     * change retry behaviour in one place.
     */
    protected <T> Observable<T> applyRetryTransformer(Observable<T> observable) {
        return observable.compose(new TikRetryTransformer<T>(10, 10));
    }

    @Override
    protected void onNext(TikScreenModel tikScreenModel) {
        // Stored before the base class delivers the model, so a screen pushed during delivery
        // already merges onto it.
        this.screenModelToMerge = tikScreenModel;
        super.onNext(tikScreenModel);
    }

    /**
     * Runs on the calling thread and blocks until the chain finishes; synchronized so that two
     * pushed screens cannot interleave their use of the shared merge function. An error is shown
     * to the view first, and then first() rethrows it to the caller.
     */
    private synchronized void handleScreen(IScreen screen, final boolean isUpdate, final boolean pullToRefresh) {

        if (isViewAttached()) {
            getView().showLoading(pullToRefresh);
        }

        // An update merges onto the last model; a reset starts from nothing, so old items are
        // dropped.
        if (isUpdate) {
            screenMergeFunc.setOldScreenModel(screenModelToMerge);
        } else {
            screenMergeFunc.setOldScreenModel(null);
        }

        TikScreenModel screenModel = Observable.just(screen)
                .map(screenMergeFunc)
                .map(screenItemsToScreenModelMergeFunc)
                .map(commentToolbarColorFunc)
                .doOnError(new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        if (isViewAttached()) {
                            getView().showError(throwable, pullToRefresh);
                        }
                    }
                }).doOnNext(new Action1<TikScreenModel>() {
                    @Override
                    public void call(TikScreenModel screenModel) {

                        // Recorded inside the chain so the next updateScreen merges onto this
                        // result even if the view is detached.
                        screenModelToMerge = screenModel;

                        if (isViewAttached()) {
                            getView().setData(screenModel);
                        }
                    }
                }).toBlocking().first();

        // setData has already run in doOnNext; switching to the content state only happens when
        // the chain produced a non-null model.
        if (screenModel != null) {
            if (isViewAttached()) {
                getView().showContent();
            }

        }

    }

    /**
     * Triggers the given action {@link IRubikAction} on the rubik backend
     *
     * @param action the action to trigger
     */
    public void triggerRubikAction(IRubikAction action) {
        // Actions arriving while the provider is stopped are dropped, not queued.
        if (screenProvider != null && screenProviderUpdating) {
            screenProvider.triggerRubikAction(action);
        }
    }

    public void stopUpdatingScreen() {
        if (screenProvider != null && screenProviderUpdating) {
            screenProviderUpdating = false;
            screenProvider.stopUpdatingForm();
        }
    }

    /**
     * Interaction is re-enabled even when the provider is already running, which is what undoes
     * stopUpdating after the view returns.
     */
    public void startUpdatingScreen() {
        if (screenProvider != null && !screenProviderUpdating) {
            screenProvider.startUpdatingForm(tickerFormPresenter, this);
            screenProviderUpdating = true;
        }
        if (popoverFormPresenter != null) {
            popoverFormPresenter.allowInteraction();
        }
        if (tickerFormPresenter != null) {
            tickerFormPresenter.allowInteraction();
        }
    }

    public void triggerWriteRubikAction(IRubikAction action) {
        if (action != null && writeMessageFormProvider != null && writeMessageFormProviderUpdating) {
            writeMessageFormProvider.triggerRubikAction(action);
        }
    }

    /**
     * Popover actions are routed through the ticker form presenter, not through
     * popoverFormProvider.
     */
    public void triggerPopoverRubikAction(IRubikAction action) {
        if (action != null && tickerFormPresenter != null) {
            tickerFormPresenter.triggerRubikAction(action);
        }
    }

    /**
     * Nulled after stopping so that an inactive provider cannot receive submit or trigger calls.
     */
    public void stopWriteMessageFormUpdatingScreen() {
        if (writeMessageFormProvider != null && writeMessageFormProviderUpdating) {
            writeMessageFormProviderUpdating = false;
            writeMessageFormProvider.stopUpdatingForm();
            writeMessageFormProvider = null;
        }
    }

    public void stopPopoverFormUpdatingScreen() {
        if (popoverFormProvider != null) {
            popoverFormProvider.stopUpdatingForm();
            popoverFormProvider = null;
        }
    }

    /**
     * Visible dialogs keep their forms alive. For example, stopUpdating(true, false) stops the
     * screen provider and the popover form but leaves the write-message form updating.
     */
    public void stopUpdating(boolean writeDialogVisible, boolean popoverDialogVisible) {
        stopUpdatingScreen();
        if (popoverFormPresenter != null) {
            popoverFormPresenter.disableInteraction();
        }
        if (tickerFormPresenter != null) {
            tickerFormPresenter.disableInteraction();
        }

        if (!popoverDialogVisible) {
            stopPopoverFormUpdatingScreen();
        }

        if (!writeDialogVisible) {
            stopWriteMessageFormUpdatingScreen();
        }
    }

    public void submitWriteMessage() {
        if (writeMessageFormProvider != null && writeMessageFormProviderUpdating) {
            writeMessageFormProvider.submit(this);
        }
    }

    public void submitPopoverForm() {
        if (popoverFormProvider != null) {
            // Set before submit so that submitSucceeded, which may arrive from the provider, can
            // report the date change.
            dateChanged = true;
            popoverFormProvider.submit(this);
        }
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        // The sub-presenters are detached only when this instance is retained; attachView
        // reattaches them to the next activity context.
        if (retainInstance) {
            if (popoverFormPresenter != null) {
                popoverFormPresenter.detachView();
            }

            if (tickerFormPresenter != null) {
                tickerFormPresenter.detachView();
            }
        }
    }

    @Override
    public void submitSucceeded(String justCreatedId, IAbstractRef createdObjectRef) {
        if (isViewAttached()) {
            getView().onMessageSubmitSuccess(dateChanged);
            stopPopoverFormUpdatingScreen();
            stopWriteMessageFormUpdatingScreen();
            dateChanged = false;
        }
    }

    @Override
    public void submitFailedWithValidationError() {
        if (isViewAttached()) {
            // Submit failures are always shown in pull-to-refresh style, so existing content stays
            // visible.
            getView().showError(new IllegalArgumentException("Validation error"), true);
        }
    }

    @Override
    public void submitFailedWithError(String errorMessage) {
        if (isViewAttached()) {
            getView().showError(new Exception(errorMessage), true);
        }
    }

    @Override
    public void showWriteMessageForm(IWriteMessageFormProvider writeMessageFormProvider) {
        this.writeMessageFormProvider = writeMessageFormProvider;
        writeMessageFormProvider.startUpdatingForm(this.writeMessageScreenPresenter, this);
        writeMessageFormProviderUpdating = true;

        if (isViewAttached()) {
            getView().onMessageFormCreated();
        }
    }

    @Override
    public void startOnAir(IMediaPickerDelegate mediaPickerDelegate) {
        if (isViewAttached()) {
            getView().startOnAir(mediaPickerDelegate);
        }
    }

    @Override
    public void showInterstitialScreen(IScreen screen) {
        if (isViewAttached()) {
            getView().showInterstitialScreen(screen);
        }
    }

    @Override
    public void closeInterstitialScreen() {
        if (isViewAttached()) {
            getView().closeInterstitialScreen();
        }
    }

    @Override
    public void startMediaSelectSession(String mediaCategory, String[] allowedCategories, boolean allowsMultiSelect, IMediaPickerDelegate mediaDelegate) {
        if (isViewAttached()) {
            getView().startMediaSelectSession(mediaCategory, allowedCategories, allowsMultiSelect, mediaDelegate);
        }
    }

    @Override
    public void showPopoverForm(IPopoverFormProvider popoverFormProvider) {
        this.popoverFormProvider = popoverFormProvider;
        // The change-date event is cleared before the provider starts, so a new popover never
        // inherits the state of an earlier one.
        popoverFormPresenter.setChangeDateEvent(false);
        popoverFormProvider.startUpdatingForm(popoverFormPresenter, this);
        // The form is tracked only when a tracking callback is configured.
        if (TikTrackConfig.getTrackCallback() != null) {
            TikTrackConfig.getTrackCallback().viewAppeared("/android/PopoverForm", false, ITikTrackCallback.LoadType.TYPE_LOAD, null);
        }
    }

    @Override
    public void showDialog(IDialogDescriptor dialogDescriptor, IDialogPresenterCallback callback) {
        if (isViewAttached()) {
            getView().showDeleteConfirmationDialog(dialogDescriptor, callback);
        }
    }

    @Override
    public void resetScreen(IScreen screen) {

        if (isViewAttached()) {
            handleScreen(screen, false, getView().isContentPresent());
        } else {
            handleScreen(screen, false, pullToRefresh);
        }
    }

    @Override
    public void updateScreen(IScreen screen) {
        handleScreen(screen, true, true);
    }

    @Override
    public void navigateToRef(IAbstractRef ref) {
        if (intentStarter != null) {
            intentStarter.startIntent(ref, "");
        }
    }

    @Override
    public void triggerAction(IAbstractAction action) {
        if (action instanceof IShareAction) {
            TikShareUtils.Companion.showShareDialog((IShareAction) action, screenActionDelegate);
        } else if (action instanceof IRubikAction) {
            if (screenProvider != null && screenProviderUpdating) {
                screenProvider.triggerRubikAction((IRubikAction) action);
            }
        } else {
            if (isViewAttached()) {
                getView().triggerAction(action);
            }
        }
    }

    @Override
    public void showFatalError(String errorMessage) {
        if (isViewAttached()) {
            getView().showError(new Exception(errorMessage), pullToRefresh);
        }
    }

    @Override
    public void updatePopoverActions(IRubikAction[] actions) {
        Log.d("TikWritePresenter", "updateActions()");
        if (isViewAttached()) {
            getView().updatePopoverActions(actions);
        }
    }

    @Override
    public void didCreateForm(TikFormModel formModel) {
        if (isViewAttached()) {
            getView().setFormData(formModel);
            getView().savePopoverFormProvider(tickerFormPresenter.getPopoverFormProvider());
        }
    }

    @Override
    public void didFinishForm(IAbstractRef createdRef) {
        if (isViewAttached()) {
            getView().didFinishPopoverForm(createdRef);
        }
    }

    @Override
    public void onDateTimeFormFieldCreated(TikDateTimeFormField dateTimeFormField) {

    }

    @Override
    public void didCreateRecyclerViewForm(TikScreenModel screenModel) {
        if (screenModel != null) {

            screenItemsToScreenModelMergeFunc.setScreenItems(screenModel.getScreenItems());
            if (isViewAttached()) {
                getView().replaceRecyclerViewFormData(screenModel);
            }
        }
    }

    @Override
    public void willCreateForm() {

    }

    /**
     * @return the write message screen presenter
     */
    public IWriteMessageScreenPresenter getWriteMessageScreenPresenter() {
        return writeMessageScreenPresenter;
    }

    /**
     * Only stores and forwards the provider; nothing is started, so it has no effect on the
     * updating flags.
     */
    public void setPopoverFormProvider(IPopoverFormProvider popoverFormProvider) {
        this.popoverFormProvider = popoverFormProvider;
        if (tickerFormPresenter != null) {
            tickerFormPresenter.setPopoverFormProvider(popoverFormProvider);
        }
    }

    /**
     * Fetches a plain API path with the same stripping and loading steps as follow.
     */
    public void get(String url, TikScreenModel oldModel) {
        if (TikStringUtils.isNotEmpty(url)) {
            if (url.startsWith("/")) {
                url = url.substring(1);
            }
            Observable<IScreen> screenObservable = tickarooApi.get(url);
            loadAdditionalInfo(oldModel, screenObservable, true);
        }
    }

    @Override
    public void showShareForm(IShareData shareData) {
        Log.e("TikWritePresenter", "showShareForm, Morten was too lazy to implement this");
    }

    @Override
    public void didInteract(IUIEventWrapper wrapper, IApiObject source) {
        if (screenProvider != null && screenProviderUpdating) {
            screenProvider.didInteractWithElement(UIEventHelper.resolve(wrapper, source), source);
        }
    }

    @Override
    public void showTickerEventFilterForm(AbstractFormProvider abstractFormProvider) {
        Log.e("TikWritePresenter", "Internal communication error (by Morten)");
    }
}
