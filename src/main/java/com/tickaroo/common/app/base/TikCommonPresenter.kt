/*
 * Drives one screen from a Rubik screen provider. loadData obtains the provider from the TikRubik
 * singleton once and registers this presenter with it; the provider then calls back through
 * resetScreen and updateScreen. Both of these go through setScreen, which maps the screen with
 * screenMergeFunc and subscribes, and onNext stores each result as oldScreenModel so later updates
 * and postAction merge against it. The inherited providerIsUpdating flag is flipped with every
 * start and stop call to the provider, so the presenter is registered at most once at a time.
 * Actions, form events and share requests go either back to the provider or out to the view.
 */
package com.tickaroo.common.app.base

import com.christianbahl.appkit.rx.CBAndroidSchedulerTransformer
import com.tickaroo.apimodel.IAbstractAction
import com.tickaroo.apimodel.IAbstractRef
import com.tickaroo.apimodel.IApiObject
import com.tickaroo.apimodel.IPostAction
import com.tickaroo.apimodel.IRubikAction
import com.tickaroo.apimodel.IScreen
import com.tickaroo.apimodel.IShareAction
import com.tickaroo.apimodel.IShareData
import com.tickaroo.apimodel.android.ShareAction
import com.tickaroo.common.ITikScreenHandleUpdating
import com.tickaroo.common.http.api.ITickarooApi
import com.tickaroo.common.model.IUIEventWrapper
import com.tickaroo.rubik.Handler
import com.tickaroo.rubik.TikRubik
import com.tickaroo.rubik.model.UIEventHelper
import com.tickaroo.rubik.mvp.TikScreenPresenter
import com.tickaroo.rubik.mvp.form.TikFormModel
import com.tickaroo.rubik.ui.forms.MediaUploadFormDescriptor
import com.tickaroo.rubik.ui.forms.client.IMediaPickerDelegate
import com.tickaroo.rubik.ui.screen.IScreenProvider
import com.tickaroo.rubik.ui.screen.client.IMediaPickerPresenter
import com.tickaroo.ui.model.screen.TikScreenModel
import rx.Observable
import rx.functions.Action0
import rx.functions.Action1

class TikCommonPresenter(tickarooApi: ITickarooApi) : TikScreenPresenter<TikCommonView>(tickarooApi), ITikScreenHandleUpdating, IMediaPickerPresenter<IScreen> {

    /**
     * Last model delivered through onNext, used as the merge base for updates and postAction; null
     * until the first delivery.
     */
    private var oldScreenModel: TikScreenModel? = null
    /**
     * Created on the first loadData and kept afterwards, so an abstractRef passed to a later
     * loadData does not replace it.
     */
    private var screenProvider: IScreenProvider<IMediaPickerPresenter<IScreen>>? = null

    init {
        screenMergeFunc.setHasFooter(false)
    }

    fun loadData(abstractRef: IAbstractRef?, contentPresent: Boolean) {
        pullToRefresh = contentPresent

        // Stopping first means a repeated loadData re-registers with the provider instead of
        // registering a second time.
        if (providerIsUpdating) {
            screenProvider?.stopUpdatingScreen()
            providerIsUpdating = false
        }

        if (screenProvider == null) {
            val rubik: TikRubik = TikRubik.getSingleton()
            screenProvider = rubik.uiFactory.defaultScreenProvider(abstractRef)
        }

        if (!providerIsUpdating) {
            // The non-null assertion relies on the assignment just above whenever no provider
            // existed yet.
            screenProvider!!.startUpdatingScreen(this)
            providerIsUpdating = true
        }
    }

    /**
     * The oldScreenModel parameter shadows the field. A null or empty url does nothing, and a
     * single leading slash is removed, so "/a/b" is sent to follow as "a/b".
     */
    fun follow(url: String?, oldScreenModel: TikScreenModel) {
        var url: String = url ?: ""
        if (url.isNotEmpty()) {

            if (url.startsWith("/")) {
                url = url.substring(1)
            }
            loadAdditionalInfo(oldScreenModel, tickarooApi.follow(url), true)
        }
    }

    fun postAction(apiPostAction: IPostAction) {
        // The merged result goes straight to setData rather than through subscribe, so onNext does
        // not run and oldScreenModel keeps its previous value.
        screenMergeFunc.setOldScreenModel(oldScreenModel)
        tickarooApi.postAction(apiPostAction.url,
                apiPostAction.data)
                .map(screenMergeFunc)
                .compose(CBAndroidSchedulerTransformer())
                .subscribe(Action1<TikScreenModel> { screenModel ->
                    getView()?.setData(screenModel)
                },
                        Action1<Throwable> { e -> getView()?.showError(e, pullToRefresh) },
                        Action0 { getView()?.showContent() })
    }

    fun triggerRubikAction(rubikAction: IRubikAction?) {
        screenProvider?.triggerRubikAction(rubikAction)
    }

    override fun detachView(retainInstance: Boolean) {
        super.detachView(retainInstance)
        // A retained presenter stays registered with the provider across the detach.
        if (!retainInstance) this.stopUpdating()
    }


    /**
     * Wird ein neuer Screen an den Provider übergeben, so gilt der View als 'neu aufgesetzt' und wird gereseted.
     * Eine Liste wird in den Content gewechselt, eine Detailansicht erhält neue Daten oder ähnliches.
     *
     * @param screen Der neue Bildschirm, welcher angezeigt werden soll.
     */
    override fun resetScreen(screen: IScreen) {
        setScreen(Observable.just(screen), false)
    }

    override fun updateScreen(screen: IScreen) {
        setScreen(Observable.just(screen), true)
    }

    /**
     * Setzt den für die Anzeige angeforderten Screen.
     *
     * @param screen      Screen,der aus dem ScreenProvider zur Anzeige empfangen wurde
     * @param isUpdate    Nur bei einem Update wird das alte ScreenModel zum Mergen verwendet
     */
    private fun setScreen(screen: Observable<IScreen>, isUpdate: Boolean) {
        // A reset passes null, so the new screen is built without merging into the previous model.
        screenMergeFunc.setOldScreenModel(if (isUpdate) oldScreenModel else null)
        subscribe(screen.map(screenMergeFunc), pullToRefresh)
    }

    override fun onNext(data: TikScreenModel?) {
        super.onNext(data)
        oldScreenModel = data
    }


    override fun navigateToRef(abstractRef: IAbstractRef?) {
        getView()?.startIntent(abstractRef, "")
    }

    override fun triggerAction(action: IAbstractAction) {
        // Rubik actions return to the provider only while it is registered. Every other action,
        // including the share action built in showShareForm, is handled by the view.
        if (providerIsUpdating && action is IRubikAction) {
            screenProvider?.triggerRubikAction(action as IRubikAction?)
        } else {
            getView()?.triggerAction(action)
        }
    }

    override fun showFatalError(string: String?) {
        getView()?.showError(Throwable(string), pullToRefresh)
    }

    override fun startUpdating() {
        super.startUpdating()
        if (!providerIsUpdating) {
            screenProvider?.startUpdatingScreen(this)
            providerIsUpdating = true
        }
    }


    override fun stopUpdating() {
        super.stopUpdating()
        if (providerIsUpdating) {
            screenProvider?.stopUpdatingScreen()
            providerIsUpdating = false
        }
    }

    override fun subscribe(observable: Observable<TikScreenModel>, pullToRefresh: Boolean) {
        // When a view is attached, whether it already shows content takes precedence over the flag
        // passed in. The flag is used only when no view is attached.
        val hasContent = getView()?.isContentPresent() ?: pullToRefresh
        super.subscribe(observable, hasContent)
    }


    override fun didFinishForm(ref: IAbstractRef?) {
        getView()?.didFinishPopoverForm(ref, true)
    }

    override fun didCreateForm(form: TikFormModel?) {
        getView()?.setPopoverFormData(form)
    }

    override fun didInteract(wrapper: IUIEventWrapper?, apiObject: IApiObject?) {
        screenProvider?.didInteractWithElement(UIEventHelper.resolve(wrapper, apiObject), apiObject)
    }

    override fun showMediaUploadForm(descriptor: MediaUploadFormDescriptor?, handler: Handler<Boolean>) {
        // Confirms with true at once, without showing any form.
        handler.handle(true)
    }

    override fun showShareForm(shareData: IShareData?) {
        val action = ShareAction() as IShareAction
        action.setShare(shareData)
        triggerAction(action)
    }

    override fun startMediaSelectSession(initialMediaType: String?, allowedMediaTypes: Array<String>?, allowsMultiSelect: Boolean, delegate: IMediaPickerDelegate?) {
    }
}
