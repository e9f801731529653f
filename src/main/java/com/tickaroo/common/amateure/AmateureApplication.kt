/*
 * Sets up the app's shared services once in onCreate, then serves as the TikRubik callback for
 * error, exception, timing and consent reports. One server URL feeds both the HTTP config and
 * TikRubik, so both reach the same backend. The login hook stores the caller's after-login
 * callback before it opens the login screen.
 */
package com.tickaroo.common.amateure

import android.app.Activity
import android.content.Context
import com.tickaroo.apimodel.IAbstractRef
import com.tickaroo.common.amateure.common.AmateureBaseApplication
import com.tickaroo.common.amateure.common.ref.RefHandler
import com.tickaroo.common.amateure.di.AppModule
import com.tickaroo.common.amateure.di.DaggerAppComponent
import com.tickaroo.common.amateure.tracking.AmateureTrackManager
import com.tickaroo.common.config.Tickaroo
import com.tickaroo.common.config.TikHttpConfig
import com.tickaroo.common.config.ITikRefHandler
import com.tickaroo.common.config.TikLoginConfig
import com.tickaroo.common.config.TikTickerConfig
import com.tickaroo.common.config.TikUiConfig
import com.tickaroo.common.config.callback.ITikLoginCallback
import com.tickaroo.consent.TikConsentManager
import com.tickaroo.imageloader.glide.GlideImageLoader
import com.tickaroo.login.TikLoginActivity
import com.tickaroo.rubik.TikRubik
import com.tickaroo.rubik.model.TikRubikServerType
import com.tickaroo.rubik.model.TikRubikUIFactoryType
import com.tickaroo.sync.Error
import com.tickaroo.sync.NativeException
import timber.log.Timber

/**
 * The app: sets up, in this order, logging, the HTTP config, consent, Rubik, the Dagger graph,
 * tracking and the login hook.
 */
open class AmateureApplication : AmateureBaseApplication() {

    override fun onCreate() {
        super.onCreate()
        // Planted first, so every later setup step and every track callback below can log.
        Timber.plant(Timber.DebugTree())

        // The backend: the string resource server_url, unless the system property of that name is set.
        val serverUrl = System.getProperty(KEY_SERVER_URL) ?: getString(R.string.server_url)

        // Installs the global config singleton that getHttpConfig reads. TikUserAgentInterceptor
        // depends on this having run before any request.
        Tickaroo.setSingletonInstance(Tickaroo.Builder()
                .httpConfig(TikHttpConfig.Builder(getString(R.string.client_id), getString(R.string.app_name), GlideImageLoader(), packageName)
                        .endpoint(TikHttpConfig.ENDPOINT_AMATEURE_LIVE)
                        .endpointUrl(serverUrl)
                        .useAccountManager(true)
                        .build())
                .uiConfig(TikUiConfig.Builder().setSpacerConfig(resources).minuteSuffix("'").build())
                .build())

        TikConsentManager.createInstance(this, this)

        TikRubik.initWithConfig(this, hashMapOf<String, Any>(
                KEY_SERVER_URL to serverUrl,
                TikRubik.FACTORY_TYPE to TikRubikUIFactoryType.AMATEURE,
                TikRubik.SERVER_TYPE to TikRubikServerType.LIVE))
        // Comes after initWithConfig so that getSingleton has an instance, and it registers this
        // class for the track and consent overrides below.
        TikRubik.getSingleton().setCallback(this)

        // Kept in appComponent for later injection, and built from an AppModule that holds this
        // application.
        appComponent = DaggerAppComponent.builder().appModule(AppModule(this)).build()

        AmateureTrackManager.with(this)

        // The callback is stored before the screen starts, so it is in place when login ends. The
        // true flag matches what TikAuthenticator passes to getStartIntent.
        TikLoginConfig.loginCallback = ITikLoginCallback { context, extras, callback ->
            TikLoginConfig.afterLoginCallback = callback
            context.startActivity(TikLoginActivity.getStartIntent(context, true, extras))
        }

        // Screens of the ticker library (the create ticker flow) open the refs they lead to through the app.
        TikTickerConfig.refHandler = object : ITikRefHandler {
            // The && short-circuits, so a context that is not an Activity returns false unhandled.
            // The smart cast makes the call resolve to the Activity overload.
            override fun handleRef(context: Context, ref: IAbstractRef?, title: String?, isFanMode: Boolean, trackInfo: String?) =
                context is Activity && handleRef(context, ref, title, isFanMode, trackInfo)

            override fun handleRef(activity: Activity, ref: IAbstractRef?, title: String?, isFanMode: Boolean, trackInfo: String?): Boolean {
                RefHandler(activity).handleRef(ref, title)
                // The ref counts as handled whenever it is non-null, whatever RefHandler did with
                // it.
                return ref != null
            }
        }
    }

    override fun trackError(error: Error) {
        // Errors are only logged as warnings here.
        Timber.w("rubik error: %s", error)
    }

    override fun trackException(error: NativeException) {
        Timber.w(error)
    }

    override fun trackTiming(category: String, name: String, label: String, value: Double) {
        Timber.d("timing %s/%s/%s: %s", category, name, label, value)
    }

    override fun updateConsent() {
        // Forwarded so that tracking follows the user's current consent choice.
        AmateureTrackManager.updateConsent(this)
    }

    companion object {
        const val KEY_SERVER_URL = "server_url"
    }
}
