/*
 * Sets up app-wide behaviour at process start, and pauses or resumes the TikRubik API's sync as
 * the app leaves or returns to the foreground. onCreate registers activity lifecycle callbacks
 * that feed started and stopped events into an ApplicationForegroundManager. That manager is built
 * with this application, which implements ApplicationForegroundCallbacks. On pause, a delayed task
 * pauses sync after 30 seconds, and a resume before then cancels it and resumes sync at once.
 */
package com.tickaroo.common.amateure.common

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Handler
import com.tickaroo.common.amateure.di.AppComponent
import com.tickaroo.common.utils.foregroundManager.ApplicationForegroundCallbacks
import com.tickaroo.common.utils.foregroundManager.ApplicationForegroundManager
import com.tickaroo.common.utils.foregroundManager.ForegroundActivityLifecycleCallbacks
import com.tickaroo.consent.TikConsentManager
import com.tickaroo.rubik.ITikRubikCallback
import com.tickaroo.rubik.TikRubik
import com.tickaroo.rubik.mvp.maps.MapboxMapFormFieldImpl
import com.tickaroo.rubik.mvp.maps.TikMapsConfig
import io.reactivex.plugins.RxJavaPlugins
import timber.log.Timber

abstract class AmateureBaseApplication : Application(),
    ITikRubikCallback,
    ApplicationForegroundCallbacks,
    TikConsentManager.TikConsentCallback {

    private lateinit var foregroundManager: ApplicationForegroundManager

    /**
     * These hold the pending pause task so that a later pause or resume can cancel it; both are
     * cleared only after the task has actually paused sync.
     */
    private var pauseSyncHandler: Handler? = null
    private var pauseSyncRunnable: Runnable? = null

    /**
     * Never assigned here, so a subclass must set it before any read, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var appComponent: AppComponent

    override fun onCreate() {
        super.onCreate()

        /*
         * Works around a Samsung clipboard leak by asking the clipboard service to instantiate its
         * ClipboardUIManager early, so it retains the application context instead of an Activity context.
         */
        fixSamsungMemoryLeak()

        foregroundManager = ApplicationForegroundManager(this)

        registerActivityLifecycleCallbacks(object : ForegroundActivityLifecycleCallbacks() {
            override fun onActivityStarted(activity: Activity) {
                foregroundManager.onActivityStarted()
            }

            override fun onActivityStopped(activity: Activity) {
                foregroundManager.onActivityStopped()
            }
        })

        TikMapsConfig.tikMapsProxy = MapboxMapFormFieldImpl()

        // Errors that RxJava cannot deliver to a subscriber are logged as warnings instead of
        // going through RxJava's default handling, which rethrows them.
        RxJavaPlugins.setErrorHandler { throwable ->
            Timber.w(throwable)
        }
    }

    private fun fixSamsungMemoryLeak() {
        // only do this hack for samsung phones
        if ("samsung".equals(Build.MANUFACTURER, ignoreCase = true)) {
            // Lookup the getInstance method in android.sec.clipboard.ClipboardUIManager
            try {
                // Any failure, such as the class or method not existing on this device, is
                // swallowed so startup continues.
                val clazz = Class.forName("android.sec.clipboard.ClipboardUIManager")
                val getInstance = clazz.getDeclaredMethod("getInstance", Context::class.java)
                getInstance.isAccessible = true
                getInstance.invoke(null, this)
            } catch (ignore: Exception) {
            }

        }
    }

    override fun onApplicationPaused() {
        // Cancels any earlier pending pause first, so only one delayed pause is queued at a time.
        removePausingCallbacks()
        // Handler() binds to the calling thread's Looper, so the pause task runs on the thread
        // that reported the pause.
        pauseSyncHandler = Handler()
        pauseSyncRunnable = object : Runnable {
            override fun run() {
                // If no TikRubik singleton or api exists when the delay ends, nothing is paused
                // and both fields stay set.
                TikRubik.getSingleton()?.api?.let { api ->
                    api.pauseSync()
                    pauseSyncHandler = null
                    pauseSyncRunnable = null
                }
            }
        }
        pauseSyncRunnable?.run {
            // SYNC_PAUSE_TIME is 30 * 1000 = 30000 ms, so sync pauses only if the app stays in the
            // background for 30 seconds.
            pauseSyncHandler?.postDelayed(this, SYNC_PAUSE_TIME.toLong())
        }
    }

    override fun onApplicationResumed() {
        // Dropping the pending pause means a short trip to the background never pauses sync;
        // resumeSync is called either way.
        removePausingCallbacks()
        TikRubik.getSingleton()?.api?.resumeSync()
    }

    private fun removePausingCallbacks() {
        pauseSyncRunnable?.let { pauseSyncHandler?.removeCallbacks(it) }
    }

    companion object {

        private const val SYNC_PAUSE_TIME = 30 * 1000

    }

}
