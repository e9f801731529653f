/*
 * Runs a screen whose content comes from a screen provider made by the amateur factory, and passes
 * the provider's screens, actions and form events on to the attached view. loadScreen picks the
 * provider once and starts it. startUpdating and stopUpdating then follow the view's lifecycle.
 * providerIsUpdating records whether the provider is running, and every call into the provider
 * checks it first. Rubik actions go to the provider and other actions go to the view, while post
 * actions and meta-info URLs go to the API, with results passed through screenMergeFunc.
 */
package com.tickaroo.common.amateure.ui.defaults

import com.christianbahl.appkit.rx.CBAndroidSchedulerTransformer
import com.tickaroo.apimodel.IAboutRef
import com.tickaroo.apimodel.IAbstractAction
import com.tickaroo.apimodel.IAbstractRef
import com.tickaroo.apimodel.IApiObject
import com.tickaroo.apimodel.IPostAction
import com.tickaroo.apimodel.IRubikAction
import com.tickaroo.apimodel.IRubikActionRef
import com.tickaroo.apimodel.IRubikMenuAction
import com.tickaroo.apimodel.IScreen
import com.tickaroo.common.amateure.di.ActivityScope
import com.tickaroo.common.amateure.http.AmateureService
import com.tickaroo.common.http.api.ITickarooApi
import com.tickaroo.common.model.IUIEventWrapper
import com.tickaroo.common.model.PrefilledWriteRef
import com.tickaroo.rubik.Handler
import com.tickaroo.rubik.TikRubik
import com.tickaroo.rubik.model.UIEventHelper
import com.tickaroo.rubik.mvp.TikScreenPresenter
import com.tickaroo.rubik.mvp.form.TikFormModel
import com.tickaroo.rubik.ui.amateur.AmateurFactory
import com.tickaroo.rubik.ui.amateur.screen.client.IAmateurScreenPresenter
import com.tickaroo.rubik.ui.forms.MediaUploadFormDescriptor
import com.tickaroo.rubik.ui.forms.client.IMediaPickerDelegate
import com.tickaroo.rubik.ui.screen.IScreenProvider
import com.tickaroo.rubik.ui.screen.client.IMediaPickerPresenter
import com.tickaroo.rubik.ui.write.IWriteMessageFormProvider
import com.tickaroo.sync.GameListener
import com.tickaroo.sync.IGame
import com.tickaroo.ui.model.screen.TikScreenModel
import rx.functions.Action0
import rx.functions.Action1

import javax.inject.Inject

/**
 * Implements both the media-picker and amateur-screen presenter callbacks, so the screen provider
 * started with this instance can call back into it.
 */
@ActivityScope
class DefaultPresenter @Inject constructor(tickarooApi: ITickarooApi,
                                            private val amateurFactory: AmateurFactory,
                                            val amateureService: AmateureService)
    : TikScreenPresenter<DefaultView>(tickarooApi),
        IMediaPickerPresenter<IScreen>,
        IAmateurScreenPresenter<IScreen> {

    /**
     * Set when a generated-event write ref is opened so that the next stopUpdating leaves the
     * provider running; that same stop clears it again.
     */
    private var ignoreNextStop = false

    /**
     * Created on the first loadScreen and reused by every later load, even when a different ref is
     * passed.
     */
    private var screenProvider: IScreenProvider<TikScreenPresenter<DefaultView>>? = null

    companion object {
        /**
         * Lives in the companion, so all instances share it; it holds only the latest provider and
         * is cleared when a provider stops.
         */
        var tmpWriteMessageProvider: IWriteMessageFormProvider<*>? = null
    }

    init {
        // The footer stays off until loadScreen sees an about ref.
        screenMergeFunc.setHasFooter(false)
    }

    fun loadScreen(iAbstractRef: IAbstractRef?, isPullToRefresh: Boolean) {
        try {
            pullToRefresh = isPullToRefresh

            // A running provider is stopped first so that it is never started twice; since the
            // provider is reused, a reload restarts the same one.
            if (providerIsUpdating) {
                screenProvider?.stopUpdatingScreen()
                providerIsUpdating = false
            }

            // The elvis keeps an existing provider; if the factory's provider fails the cast, the
            // catch below shows the error.
            screenProvider = screenProvider ?: amateurFactory.defaultScreenProvider(iAbstractRef) as IScreenProvider<TikScreenPresenter<DefaultView>>
            // For example, an IAboutRef turns the footer on, and any other ref or null turns it
            // off.
            screenMergeFunc.setHasFooter(iAbstractRef is IAboutRef)

            // The block above has just cleared the flag, so this branch runs and the provider is
            // restarted on every successful load.
            if (!providerIsUpdating) {
                screenProvider?.startUpdatingScreen(this)
                providerIsUpdating = true
            }

        } catch (e: Exception) {
            // Any failure in loading, including the cast, shows a fatal error instead of escaping
            // to the caller.
            showFatalError("Etwas ist schief gelaufen")
            e.printStackTrace()
        }
    }

    override fun resetScreen(screen: IScreen?) {
        // Without a view, pullToRefresh stands in for whether content is already present.
        handleScreen(screen, false, getView()?.isContentPresent() ?: pullToRefresh)
    }

    override fun didCreateForm(formModel: TikFormModel) {
        (getView() as? DefaultFragment)?.setPopoverFormData(formModel)
    }

    override fun didFinishForm(iAbstractRef: IAbstractRef?) {
        (getView() as? DefaultFragment)?.didFinishPopoverForm(iAbstractRef, false)
    }

    override fun triggerAction(action: IAbstractAction) {
        // Generated event actions carry the game's local id after the prefix
        if (action is IRubikMenuAction) {
            // A menu action whose id has the generated-event prefix opens a prefilled write form
            // for the game named after the prefix; the type checks further down run regardless.
            val actionId = action.get_id()
            if (actionId.startsWith("AbstractAmateurScreenProvider.action_generated_event:")) {
                val actionIdLen = "AbstractAmateurScreenProvider.action_generated_event:".length
                // For example, a suffix of "42" gives the game id "42", while a bare prefix gives
                // null and nothing is opened.
                val gameLocalId = actionId.substring(actionIdLen).takeIf { !it.isEmpty() }
                gameLocalId?.let {

                    val ref = PrefilledWriteRef(action.internal, it, true)

                    // On load, ignoreNextStop is set before navigating so the next stopUpdating
                    // keeps the provider alive; load errors are dropped silently.
                    TikRubik.getSingleton().rubikEnvironment.gameManager.getGame(gameLocalId, object: GameListener {
                        override fun onGameLoad(iGame: IGame) {
                            ignoreNextStop = true
                            // The ref takes the loaded game's local id instead of the parsed
                            // suffix.
                            ref.localId = iGame.localId
                            navigateToRef(ref)
                        }

                        override fun onError(error: com.tickaroo.sync.Error) {
                        }
                    })

                }
            }
        }
        // Rubik actions reach the provider only while it is updating and are dropped otherwise;
        // every other action goes to the view.
        if (action is IRubikAction) {
            screenProvider?.let {
                if (providerIsUpdating) {
                    it.triggerRubikAction(action)
                }
            }

        } else {
            getView()?.triggerAction(action)
        }
    }

    override fun loadMetaInfo(url: String, oldScreenModel: TikScreenModel?) {
        var url = url
        // An empty URL does nothing; one leading slash is removed, so "/a/b" becomes "a/b".
        if (url.isNotEmpty()) {
            if (url.startsWith("/")) {
                url = url.substring(1)
            }
            // The old model is set before subscribing so the merge function has it when the new
            // screen arrives.
            screenMergeFunc.setOldScreenModel(oldScreenModel)
            subscribe(amateureService.getMetaInfoScreen(url).map(screenMergeFunc), true)
        }
    }

    fun postAction(apiPostAction: IPostAction) {
        // The response is merged and delivered through the Android scheduler transformer; only a
        // success replaces the data.
        tickarooApi.postAction(apiPostAction.url, apiPostAction.data)
                .map(screenMergeFunc)
                .compose(CBAndroidSchedulerTransformer<TikScreenModel>())
                .subscribe(
                        Action1<TikScreenModel> { model ->
                            // On an error or on completion the view switches to content
                            // either way.
                            getView()?.setData(model)
                        }, Action1<Throwable> { getView()?.showContent() }, Action0 { getView()?.showContent() })
    }

    override fun startMediaSelectSession(initialMediaType: String?, allowedMediaTypes: Array<String>?, allowsMultiSelection: Boolean, delegate: IMediaPickerDelegate?) {
        getView()?.startMediaSelectSession(initialMediaType, allowedMediaTypes, allowsMultiSelection, delegate)
    }

    override fun showMediaUploadForm(mediaUploadFormDescriptor: MediaUploadFormDescriptor?, handler: Handler<Boolean>?) {
        getView()?.showMediaUploadForm(mediaUploadFormDescriptor, handler)
    }

    override fun navigateToRef(ref: IAbstractRef) {
        // Rubik action refs go to the provider while it is updating; any other ref starts an
        // intent with an empty second argument.
        val rubikActionRef = ref as? IRubikActionRef
        if (rubikActionRef != null) {
            if (providerIsUpdating) {
                screenProvider?.triggerRubikAction(rubikActionRef.action as IRubikAction)
            }
        } else {
            getView()?.startIntent(ref, "")
        }
    }

    override fun startUpdating() {
        super.startUpdating()
        // The guard keeps a repeated startUpdating from starting the provider a second time.
        if (!providerIsUpdating) {
            screenProvider?.startUpdatingScreen(this)
            providerIsUpdating = true
        }
    }

    override fun stopUpdating() {
        super.stopUpdating()
        if (providerIsUpdating) {
            // When ignoreNextStop is set, this stop is skipped once and the flag is reset;
            // otherwise the provider is stopped and the shared write provider is cleared.
            if (!ignoreNextStop) {
                providerIsUpdating = false
                screenProvider?.stopUpdatingScreen()
                tmpWriteMessageProvider = null
            } else ignoreNextStop = false
        }
    }

    override fun didInteract(uiEventWrapper: IUIEventWrapper?, obj: IApiObject?) {
        if (providerIsUpdating) {
            // The event is resolved against the object before it reaches the provider, and only
            // while the provider is updating.
            screenProvider?.didInteractWithElement(UIEventHelper.resolve(uiEventWrapper, obj), obj)
        }
    }

    override fun showWriteMessageForm(messageFormProvider: IWriteMessageFormProvider<*>?) {
        // Only stores the provider in the shared field; nothing is shown here.
        tmpWriteMessageProvider = messageFormProvider
    }
}
