/*
 * Tracks whether the user has consented to a fixed set of vendors and purposes by asking a consent
 * SDK tool, caching each answer, and derives a do-not-track flag from four of them. createInstance
 * builds the manager and calls initialize, which creates the tool on a background coroutine and
 * then triggers a first refresh on the main thread. Each refresh, also triggered by a change to
 * the consent preference key, re-queries every cached vendor and purpose, recomputes the flag and
 * notifies the callback. The caches fill lazily, so only entries that were asked for at least once
 * are refreshed. createInstance must run before instance is read.
 */
package com.tickaroo.consent

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.content.SharedPreferences.OnSharedPreferenceChangeListener
import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.preference.PreferenceManager
import com.consentmanager.sdk.CMPConsentTool
import com.consentmanager.sdk.callbacks.OnCloseCallback
import com.consentmanager.sdk.callbacks.OnOpenCallback
import com.consentmanager.sdk.storage.CMPStorageV2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Class for managing consent logic. Use [TikConsentManager.createInstance] to instantiate.
 * and later TikConsentManger.instance to access the initiated instance.
 * [consentManagementDisabled] is a flag that indicates whether the consent management is disabled or not.
 * [consentString] an implementation specific string containing the consent information.
 * [doNotTrack] a boolean flag indicating that it should not be tracked (reduced tracking functionality).
 * this is implemented as an interpreted combination of user consent information.
 *
 * @property appContext the application context required for persisting consent settings
 */

class TikConsentManager(private val appContext: Context) : OnSharedPreferenceChangeListener {
    /**
     * Each vendor pairs an id, passed unchanged to the consent tool, with a flag telling the tool
     * whether that id is an IAB vendor. The private constructor limits vendors to the nested
     * objects.
     */
    abstract class TikConsentVendor private constructor(val id: String, val isIABVendor: Boolean) {
        object TikVendorTaboola : TikConsentVendor("42", true)
        object TikVendorFacebook : TikConsentVendor("s7", false)
        object TikVendorInstagram : TikConsentVendor("s14", false)
        object TikVendorYouTube : TikConsentVendor("s30", false)
        object TikVendorTwitter : TikConsentVendor("s34", false)
        object TikVendorATInternet : TikConsentVendor("s218", false)
        object TikVendorApester : TikConsentVendor("352", true)
        object TikVendorGoogleAds : TikConsentVendor("755", true)
        object TikVendorFirebase : TikConsentVendor("c5163", false)
        object TikVendorBugsnag : TikConsentVendor("c5975", false)
    }

    /**
     * Same pattern as the vendors: an id for the tool plus a flag for whether it is an IAB
     * purpose.
     */
    abstract class TikConsentPurpose private constructor(val id: String, val isIABPurpose: Boolean) {
        object TikPurposeSocialMedia : TikConsentPurpose("19", false)
        object TikPurposePersonalizedAdsProfile : TikConsentPurpose("3", true)
        object TikPurposePersonalizedContent : TikConsentPurpose("6", true)
        object TikPurposePersonalizedContentProfile : TikConsentPurpose("5", true)
    }

    /**
     * Invoked from the main-looper handler after every refresh, once the string, caches and flag
     * are updated.
     */
    interface TikConsentCallback {
        fun updateConsent()
    }

    /**
     * Assigned in initialize before the coroutine starts, so it is set before any refresh can run.
     */
    private lateinit var callback: TikConsentCallback
    /**
     * Every refresh is posted here, so the cache writes inside updateConsent happen on the main
     * thread.
     */
    private val handler: Handler by lazy {
        Handler(Looper.getMainLooper())
    }
    /**
     * Starts true, so tracking stays reduced until the first refresh computes a value.
     */
    private var doNotTrack = true
    /**
     * Holds only vendors already asked about through hasVendorConsent. A refresh overwrites their
     * values but never adds keys.
     */
    private val vendorMap =
        LinkedHashMap<TikConsentVendor, Boolean>()
    private val purposeMap =
        LinkedHashMap<TikConsentPurpose, Boolean>()
    private var consentString = ""
    val consentManagementDisabled: Boolean = false
    private var consentTool: CMPConsentTool? = null
    /**
     * Set by the tool's open and close callbacks and read by isConsentWindowOpen.
     */
    private var isOpen: Boolean = false

    companion object {
        /**
         * Changes to this key in the default preferences start a refresh.
         */
        private const val PREFS_KEY_CONSENT = "CMConsent_ConsentString"
        const val PREFS_NAME_AT = "ATPreferencesKey"
        const val PREFS_KEY_AT = "ATDoNotTrackEnabled"

        /**
         * Creates a new instance of this class. This is not a usual singleton, so call this when you would like to initiate a new instance of the TikConsentManager class
         * @param consentCallback a callback for updating consent values. Called on the main thread
         * @param appContext the application context required for persisting consent settings
         */
        fun createInstance(consentCallback: TikConsentCallback, appContext: Context) {
            // initialize also assigns INSTANCE to the same object, so the instance is visible even
            // while initialize is still running.
            INSTANCE = TikConsentManager(appContext).apply {
                initialize(consentCallback)
            }
        }

        /**
         * Public publicly accessible instance of this class
         */
        private lateinit var INSTANCE: TikConsentManager
        /**
         * Reading this before createInstance throws UninitializedPropertyAccessException.
         */
        val instance: TikConsentManager
            get() = INSTANCE
    }

    /**
     * On the first call for a vendor, the tool is queried and the answer stored. Later calls
     * return the stored value until a refresh replaces it. For example, the first
     * hasVendorConsent(TikVendorTaboola) queries the tool, and the second one does not.
     */
    fun hasVendorConsent(vendor: TikConsentVendor): Boolean {
        return if (consentManagementDisabled) {
            true
        } else {
            (vendorMap[vendor] ?: run {
                val hasVendorConsentInternal = hasVendorConsentInternal(vendor)
                vendorMap[vendor] = hasVendorConsentInternal
                hasVendorConsentInternal
            })
        }
    }

    fun hasPurposeConsent(purpose: TikConsentPurpose): Boolean {
        return if (consentManagementDisabled) {
            true
        } else {
            (purposeMap[purpose] ?: run {
                val hasPurposeConsentInternal = hasPurposeConsentInternal(purpose)
                purposeMap[purpose] = hasPurposeConsentInternal
                hasPurposeConsentInternal
            })
        }
    }

    /**
     * Returns false while the tool is null (below API 26, or before the coroutine has created it)
     * and whenever the tool throws. A false cached this way is replaced at the next refresh.
     */
    private fun hasPurposeConsentInternal(purpose: TikConsentPurpose): Boolean {
        return try {
            consentTool?.hasPurposeConsent(appContext, purpose.id, purpose.isIABPurpose) ?: false
        } catch (throwable: Throwable) {
            false
        }
    }

    private fun hasVendorConsentInternal(vendor: TikConsentVendor): Boolean {
        return try {
            consentTool?.hasVendorConsent(appContext, vendor.id, vendor.isIABVendor) ?: false
        } catch (t: Throwable) {
            false
        }
    }

    /**
     * Both lambdas read the field at each call, so whoever holds them always sees the latest
     * refreshed value.
     */
    val consentStringFunc = { consentString }

    val dntHeaderFunc = { doNotTrack }

    private fun initialize(consentCallback: TikConsentCallback) {
        INSTANCE = this
        callback = consentCallback
        // Runs on Dispatchers.Default, so creating the tool does not block the caller.
        GlobalScope.launch {

            if (!consentManagementDisabled) {
                // Below API 26 the tool is never created and no listener is registered. Every
                // internal check then returns false, and doNotTrack ends up true.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    CMPConsentTool.setLogMode(true)
                    consentTool = CMPConsentTool.createInstance(
                        appContext,
                        16716,
                        "consentmanager.mgr.consensu.org",  // CMP domain
                        "AndroidApp",
                        "DE",
                        object : OnOpenCallback {
                            override fun onWebViewOpened() {
                                isOpen = true
                            }
                        },
                        object : OnCloseCallback {
                            override fun onWebViewClosed() {
                                isOpen = false
                            }
                        }
                    )
                    val prefs = PreferenceManager.getDefaultSharedPreferences(appContext)
                    prefs.registerOnSharedPreferenceChangeListener(this@TikConsentManager)
                }
            } else {
                PreferenceManager.getDefaultSharedPreferences(appContext).apply {
                    if (contains(PREFS_KEY_CONSENT))
                        clearConsent()
                }
            }

            // The first refresh runs only after the tool exists, so its queries can get real
            // answers.
            withContext(Dispatchers.Main) {
                updateConsent()
            }
        }
    }

    /**
     * Does nothing while the tool is null.
     */
    fun showConsentWindow(activity: Activity) {
        consentTool?.openCmpConsentToolView(activity)
    }

    fun isConsentWindowOpen() = isOpen

    fun clearConsent() {
        CMPConsentTool.clearAllValues(appContext)
    }

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        // Any key other than the consent key is ignored.
        when (key) {
            PREFS_KEY_CONSENT -> {
                updateConsent()
            }
        }
    }

    internal fun updateConsent() {
        // Posting defers the work to the main thread, whichever thread called this.
        handler.post {
            consentString = if (consentManagementDisabled) "" else CMPStorageV2.getTCString(appContext) ?: ""
            // Replacing the value of an existing key is not a structural change to the
            // LinkedHashMap, so iterating while writing does not throw.
            vendorMap.forEach { (vendor, _) ->
                vendorMap[vendor] = hasVendorConsentInternal(vendor)
            }
            purposeMap.forEach { (purpose, _) ->
                purposeMap[purpose] = hasPurposeConsentInternal(purpose)
            }
            // True as soon as any one of the four checks fails. For example, Google Ads vendor
            // consent granted but PersonalizedContent refused gives true. On the first refresh
            // these calls also add the four entries to the caches.
            doNotTrack = !hasVendorConsent(TikConsentVendor.TikVendorGoogleAds) ||
                    !hasPurposeConsent(TikConsentPurpose.TikPurposePersonalizedAdsProfile) ||
                    !hasPurposeConsent(TikConsentPurpose.TikPurposePersonalizedContent) ||
                    !hasPurposeConsent(TikConsentPurpose.TikPurposePersonalizedContentProfile)

            // Called last, so the callback reads fields that are already updated.
            callback.updateConsent()
        }
    }
}
