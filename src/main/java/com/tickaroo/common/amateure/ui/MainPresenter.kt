/*
 * Loads the app configuration and turns it into screens for MainView. Each new config updates
 * tracking settings and subscribes push channels. It also replaces the navigation provider, which
 * then pushes screens back through the IScreenPresenter callbacks (updateScreen, resetScreen,
 * dialogs, sharing). latestConfig separates the first load, which shows loading and error states,
 * from later refreshes, which keep the current content visible.
 */
package com.tickaroo.common.amateure.ui

import android.content.Context
import com.christianbahl.appkit.rx.presenter.CBLceRxPresenter
import com.tickaroo.apimodel.IAbstractAction
import com.tickaroo.apimodel.IAbstractRef
import com.tickaroo.apimodel.IRubikAction
import com.tickaroo.apimodel.IScreen
import com.tickaroo.apimodel.IShareData
import com.tickaroo.apimodel.android.ActionRef
import com.tickaroo.apimodel.android.ShareAction
import com.tickaroo.common.amateure.common.AmateureBaseApplication
import com.tickaroo.common.amateure.http.AmateureService
import com.tickaroo.common.amateure.tracking.AmateureTrackManager
import com.tickaroo.enterprisemodel.IApp
import com.tickaroo.enterprisemodel.android.App
import com.tickaroo.rubik.ui.amateur.AmateurFactory
import com.tickaroo.rubik.ui.amateur.IRubikAmateurEnvironment
import com.tickaroo.rubik.ui.screen.IDialogPresenterCallback
import com.tickaroo.rubik.ui.screen.IScreenProvider
import com.tickaroo.rubik.ui.screen.client.IScreenPresenter
import com.tickaroo.rubik.ui.write.IDialogDescriptor
import com.tickaroo.rubik.ui.write.IPopoverFormProvider
import javax.inject.Inject
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import timber.log.Timber

class MainPresenter @Inject constructor(private val amateureService: AmateureService,
                                        private val amateurFactory: AmateurFactory,
                                        private val amateurEnvironment: IRubikAmateurEnvironment,
                                        private val context: AmateureBaseApplication)
    : CBLceRxPresenter<MainView, IScreen>(), IScreenPresenter<IScreen> {

    /**
     * Built from the latest config; at most one provider is kept, and it is the one feeding
     * screens to this presenter.
     */
    private var appNavigationProvider: IScreenProvider<IScreenPresenter<IScreen>>? = null

    /**
     * Null until the first config arrives; later used to skip configs equal to the one already
     * applied.
     */
    private var latestConfig: IApp? = null

    companion object {
        private const val KEY_PREFS = "key_prefs"
        private const val KEY_DEFAULT_CHANNELS = "key_default_channels"
    }

    fun loadData() {

        if (latestConfig == null) view?.showLoading(false)

        // Fetched on the io scheduler, with results handled on the main thread because they touch
        // the view.
        amateureService.getAppConfig()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { appConfig ->
                    if (!appConfig.equals(latestConfig)) {
                        view?.setDefaultScreenConfig(appConfig?.config)
                        // The app id is only overwritten when the config has one, otherwise the
                        // previous id stays.
                        appConfig?._id?.apply { AmateureTrackManager.appId = this }
                        // Tracking is switched off when the config leaves the flag null.
                        AmateureTrackManager.trackingEnabled = appConfig?.trackingAtInternetActive ?: false

                        // The old provider is stopped before the replacement starts, so two
                        // providers never push screens into this presenter at once.
                        appNavigationProvider?.stopUpdatingScreen()
                        appNavigationProvider = (amateurFactory.newTickarooAmateurAppNavigationProvider(appConfig)
                                as IScreenProvider<IScreenPresenter<IScreen>>)
                        appNavigationProvider?.startUpdatingScreen(this)

                        // subscribe channels
                        val savedPrefs = context.getSharedPreferences(KEY_PREFS, Context.MODE_PRIVATE)
                        val savedChannels = savedPrefs.getStringSet(KEY_DEFAULT_CHANNELS, null) ?: emptySet()
                        // Only channels not already stored get subscribed, e.g. config [a, b, c]
                        // with stored {a} subscribes b and c.
                        val toAdd = appConfig.defaultPushChannels?.toList()?.minus(savedChannels)
                        toAdd?.forEach {
                            amateurEnvironment.pushManager.subscribe(it, null)
                        }
                        // The stored set is replaced by the current list; a null list passes null,
                        // which removes the key.
                        savedPrefs.edit().putStringSet(KEY_DEFAULT_CHANNELS, appConfig.defaultPushChannels?.toSet()).apply()

                        // Set last, so a config is only marked as applied after all the steps
                        // above ran.
                        latestConfig = appConfig
                    }
                }
                .doOnError { e ->
                    if (latestConfig == null) view?.showError(e, false)
                    Timber.w(e)
                }
                .onErrorReturn { App() }
                .subscribe()
    }

    /**
     * Actions that are not Rubik actions are ignored.
     */
    override fun triggerAction(action: IAbstractAction?) {
        if (action is IRubikAction) {
            appNavigationProvider?.triggerRubikAction(action)
        }
    }

    override fun updateScreen(screen: IScreen?) {
        view?.resetMenu(screen?.menu)
    }

    override fun navigateToRef(ref: IAbstractRef?) {
        view?.refHandler?.handleRef(ref, "")
    }

    /**
     * Unlike updateScreen, the menu is only reset when the screen carries one, and the content is
     * then shown.
     */
    override fun resetScreen(screen: IScreen?) {
        screen?.menu?.let { view?.resetMenu(it) }
        view?.setData(screen)
        view?.showContent()
    }

    override fun showPopoverForm(formProvider: IPopoverFormProvider?) {
    }

    /**
     * Sharing goes through the normal ref path: the share data is wrapped in a ShareAction inside
     * an ActionRef and handed to the view's ref handler.
     */
    override fun showShareForm(shareData: IShareData?) {
        val shareAction = ShareAction()
        shareAction.share = shareData
        val shareRef = ActionRef()
        shareRef.action = shareAction
        navigateToRef(shareRef)
    }

    /**
     * Dialog requests arriving while no view is attached are dropped.
     */
    override fun showDialog(dialogDescriptor: IDialogDescriptor, dialogPresenterCallback: IDialogPresenterCallback) {
        if (isViewAttached) {
            view!!.showDialog(dialogDescriptor, dialogPresenterCallback);
        }
    }

    override fun showFatalError(message: String?) {
    }

    /**
     * Restarts the screen updates of the navigation provider so the menu is rebuilt.
     */
    fun triggerMenuReset() {
        appNavigationProvider?.stopUpdatingScreen()
        appNavigationProvider?.startUpdatingScreen(this)
    }


}
