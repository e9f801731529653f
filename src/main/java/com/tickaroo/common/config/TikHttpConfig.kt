/*
 * Holds the HTTP settings of the client, copied once from a Builder whose setters chain and whose
 * build() creates the config. Most fields are fixed at construction, while the URL, host, auth
 * header, reset link and API locale are recomputed on every access from those fields and the
 * mutable endpoint. The image loader is only assigned when the builder carries one, so it must be
 * set before it is read.
 */
package com.tickaroo.common.config

import android.net.Uri
import android.os.Build
import android.util.Base64
import androidx.annotation.IntDef
import com.tickaroo.imageloader.common.ITikImageLoader
import java.util.Locale

open class TikHttpConfig protected constructor(builder: Builder) {

    private val appNameInternal: String = builder.appName
    private val origin: String = builder.origin

    /**
     * Passes the stored name through Uri.decode, while userAgent uses the undecoded form.
     */
    val appName: String
        get() = Uri.decode(appNameInternal)
    val userAgent: String
        get() = "$appNameInternal $USER_AGENT"
    val clientId: String = builder.clientId
    val isLoggingEnabled: Boolean = builder.loggingEnabled
    val isShowTickerMetaInfo: Boolean = builder.showTickerMetaInfo
    val isUseAccountManager: Boolean = builder.useAccountManager
    /**
     * Assigned by init only if the builder had a non-null loader; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var imageLoader: ITikImageLoader
    val locale: Locale = builder.locale
    @Endpoint
    var endpoint: Int = builder.endpoint
    private val endpointUrlSetting: String? = builder.endpointUrl

    fun getOrigin(): String {
        return "android://$origin"
    }

    @IntDef(ENDPOINT_LIVE, ENDPOINT_STAGE, ENDPOINT_MEEPO, ENDPOINT_AMATEURE_LIVE, ENDPOINT_AMATEURE_STAGE, ENDPOINT_LOCAL)
    annotation class Endpoint

    /**
     * A URL set with Builder.endpointUrl wins; otherwise an endpoint value outside the declared
     * constants falls back to the live URL.
     */
    val endpointUrl: String
        get() = endpointUrlSetting ?: when (endpoint) {
            TikHttpConfig.ENDPOINT_LIVE -> "https://www.tickaroo.com"
            TikHttpConfig.ENDPOINT_AMATEURE_LIVE -> "https://enterprise.tickaroo.com"
            TikHttpConfig.ENDPOINT_AMATEURE_STAGE -> "https://enterprise-staging.tickaroo.com"
            TikHttpConfig.ENDPOINT_MEEPO -> "http://10.0.3.2:4111"
            TikHttpConfig.ENDPOINT_LOCAL -> "http://10.0.2.2:3003"
            TikHttpConfig.ENDPOINT_STAGE -> "https://staging.tickaroo.com"
            else -> "https://www.tickaroo.com"
        }

    val endpointUrlHost: String
        get() {
            val url = endpointUrl.split("//").getOrNull(1) ?: ""
            return url.split(":").firstOrNull() ?: url
        }

    /**
     * Encodes "clientId:" with an empty password, e.g. clientId "abc" encodes "abc:"; NO_WRAP
     * keeps line breaks out of the header value.
     */
    val basicAuthHeader: String
        get() = Base64.encodeToString("$clientId:".toByteArray(charset("UTF-8")), Base64.NO_WRAP)

    val passwordForgottenLink: String
        get() = "$endpointUrl/oauth/reset_password_request?client_id=$clientId&response_type=code"

    /**
     * Splits the language code on "_" and keeps the first part when there are one or two parts,
     * e.g. "en" gives "en"; an empty language leaves no parts after dropLastWhile, so "de" is
     * used.
     */
    val apiLocaleString: String
        get() {
            val localeString = locale.language
            return localeString?.split("_".toRegex())?.dropLastWhile { it.isEmpty() }?.toTypedArray()?.let {
                if (it.size == 2 || it.size == 1)
                    it[0]
                else "de"
            } ?: "de"
        }

    init {

        // Leaves the lateinit field unassigned when no loader was given to the builder.
        builder.imageLoader?.let { imageLoader = it }
    }

    /**
     * Only clientId, appName and origin are required; by default the endpoint is live, logging is
     * off, meta info and account manager are on, and the device's default locale is used.
     */
    open class Builder @JvmOverloads constructor(clientId: String, appName: String, imageLoader: ITikImageLoader? = null, origin: String) {

        internal var imageLoader: ITikImageLoader? = imageLoader
        var clientId: String = clientId
        var origin: String = origin
        var appName: String = appName
        internal var showTickerMetaInfo = true
        internal var useAccountManager = true
        internal var locale = Locale.getDefault()
        @TikHttpConfig.Endpoint
        internal var endpoint = TikHttpConfig.ENDPOINT_LIVE
        internal var loggingEnabled = false
        internal var endpointUrl: String? = null

        fun enableLogging(loggingEnabled: Boolean): Builder {
            this.loggingEnabled = loggingEnabled
            return this
        }

        fun showTickerMetaInfo(showTickerMetaInfo: Boolean): Builder {
            this.showTickerMetaInfo = showTickerMetaInfo
            return this
        }

        fun useAccountManager(useAccountManager: Boolean): Builder {
            this.useAccountManager = useAccountManager
            return this
        }

        /**
         * The parameter is nullable, but null is rejected with a NullPointerException.
         */
        fun imageLoader(imageLoader: ITikImageLoader?): Builder {
            if (imageLoader == null) throw NullPointerException("imageLoader could not be null!")
            this.imageLoader = imageLoader
            return this
        }

        fun locale(locale: Locale?): Builder {
            if (locale == null) throw NullPointerException("locale could not be null!")
            this.locale = locale
            return this
        }

        fun endpoint(@Endpoint endpoint: Int): Builder {
            this.endpoint = endpoint
            return this
        }

        /**
         * A URL set here replaces every endpoint constant in endpointUrl.
         */
        fun endpointUrl(endpointUrl: String): Builder {
            this.endpointUrl = endpointUrl
            return this
        }

        /**
         * The config copies the builder's values at construction, so later builder changes do not
         * affect it.
         */
        fun build() = TikHttpConfig(this)
    }

    companion object {

        /**
         * These values are the only ones allowed by the Endpoint IntDef.
         */
        const val ENDPOINT_LIVE = 0x01
        const val ENDPOINT_STAGE = 0x02
        const val ENDPOINT_MEEPO = 0x03
        const val ENDPOINT_AMATEURE_LIVE = 0x04
        const val ENDPOINT_AMATEURE_STAGE = 0x05
        const val ENDPOINT_LOCAL = 0x06

        /**
         * Read once when the companion is initialised.
         */
        private val USER_AGENT: String = "Android/" + Build.VERSION.RELEASE
    }
}
