/*
 * Hosts a single WebView that loads the URL carried by an IUrlRef passed in the fragment
 * arguments. onViewCreated reads the ref and rewrites the URL: it may add a fragment marker for
 * one domain, fall back to https and add an access token. It then loads the URL, sending a DNT
 * header when consent requires it. Later link clicks go through handleUrl, which hands mail and
 * store links to other apps and reloads everything else with the DNT header when needed. onResume
 * and setUserVisibleHint trigger tracking once per visible period, and alreadyTracked is reset on
 * pause or hide.
 */
package com.tickaroo.common.amateure.ui.web

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.core.widget.ContentLoadingProgressBar
import androidx.fragment.app.Fragment
import com.tickaroo.apimodel.IUrlRef
import com.tickaroo.common.amateure.R
import com.tickaroo.common.amateure.common.ITrackableView
import com.tickaroo.common.amateure.tracking.TrackInfoAtInternet
import com.tickaroo.common.http.auth.TikUserManagerProvider
import com.tickaroo.common.view.visible
import com.tickaroo.consent.TikConsentManager
import java.io.Serializable
import java.util.Locale
import timber.log.Timber

class WebViewFragment : Fragment(), ITrackableView {

    /**
     * Built from the ref just before each tracking call in onResume or setUserVisibleHint.
     */
    override var atTrackingInfo: TrackInfoAtInternet? = null
    /**
     * Guards against tracking twice while visible; cleared in onPause and whenever the fragment is
     * hidden.
     */
    override var alreadyTracked: Boolean = false
    private var ref: IUrlRef? = null
    /**
     * Read once in onViewCreated; decides both how the first page loads and how handleUrl treats
     * later navigation.
     */
    private var dntHeader: Boolean = false

    override fun track() {
        super.track()
    }

    companion object {
        const val EXTRA_REF = "extra_ref"
    }

    /**
     * Stores the ref under EXTRA_REF, keeps any arguments already set and returns this for
     * chaining; the ref must be Serializable or the cast throws.
     */
    fun withRef(ref: IUrlRef): WebViewFragment {
        val args = (arguments ?: Bundle()).apply {
            putSerializable(EXTRA_REF, ref as Serializable)
        }

        this.arguments = args

        return this
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_webview, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing or wrong-typed argument leaves ref null, and then nothing is loaded.
        this.ref = arguments?.getSerializable(EXTRA_REF) as? IUrlRef

        dntHeader = TikConsentManager.instance.dntHeaderFunc()

        if (ref != null) {
            var url: String? = ref!!.url

            if (url != null) {
                // Append #android for kicker.de pages
                var finalUrl: String? = if (url.lowercase(Locale.getDefault()).contains("kicker.de") && !url.contains("#android")) url else null
                if (finalUrl != null) {
                    finalUrl += "#android"
                } else {
                    finalUrl = url
                }

                // The clients and settings are set before loadUrl so the first page already runs
                // with them.
                setWebViewClient(requireView().findViewById(R.id.webView))
                setWebChromeClient(requireView().findViewById(R.id.webView))
                setWebViewSettings(requireView().findViewById(R.id.webView))

                // The test uses the raw url, and https is only set when parsing finalUrl yields no
                // scheme at all.
                if (!url.startsWith("http")) {
                    // Fall back to https when the url has no scheme
                    val uri = Uri.parse(finalUrl)
                    if (uri.scheme == null) {
                        finalUrl = uri.buildUpon().scheme("https").build().toString()
                    }
                }

                // add access token for superchat
                if (ref!!.isAuthenticated) {
                    val userManager = TikUserManagerProvider.getSingleton(context)
                    if (userManager.isUserAuthenticated) {
                        val user = userManager.user
                        val accessToken = user.accessToken
                        // For example, a URL with ?a=1 gets &access_token=… appended, while one
                        // without a query gets ?access_token=….
                        val separator = if (finalUrl.contains('?')) '&' else '?'
                        finalUrl += "$separator" + "access_token=" + accessToken
                    }
                }

                // The regex masks the token value up to the next & or # so it does not appear in
                // the log line.
                Timber.d("superchat url: ${finalUrl.replace(Regex("access_token=[^&#]*"), "access_token=***")}, DNT: $dntHeader")

                // The header only applies to this request; later navigations get it through
                // handleUrl.
                if(dntHeader) {
                    requireView().findViewById<WebView>(R.id.webView)?.loadUrl(finalUrl, mapOf("DNT" to "1"))
                } else {
                    requireView().findViewById<WebView>(R.id.webView)?.loadUrl(finalUrl)
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()

        // Clearing the flag here makes the next onResume track again.
        alreadyTracked = false

        requireView().findViewById<WebView>(R.id.webView)?.onPause()
    }

    override fun onResume() {
        super.onResume()

        // Tracks only when the fragment is marked visible, has not been tracked yet and is still
        // attached.
        if (userVisibleHint && !alreadyTracked && context != null) {
            atTrackingInfo = TrackInfoAtInternet.createTrackInfoAtInternet(requireContext(), TrackInfoAtInternet.getTrackingInfoForRef(ref))

            track()
        }

        requireView().findViewById<WebView>(R.id.webView)?.onResume()
    }

    override fun onStop() {
        super.onStop()

        requireView().findViewById<WebView>(R.id.webView)?.stopLoading()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)

        if (!alreadyTracked && isVisibleToUser && context != null) {
            atTrackingInfo = TrackInfoAtInternet.createTrackInfoAtInternet(requireContext(), TrackInfoAtInternet.getTrackingInfoForRef(ref))

            track()
        }

        // reset tracking state once the fragment becomes invisible
        if (!isVisibleToUser) {
            // Always false here, because this branch runs only when the fragment is not visible.
            alreadyTracked = isVisibleToUser
        }
    }

    private fun setWebViewSettings(webView: WebView) {
        // enable wide viewport and overview mode
        webView.settings.useWideViewPort = true
        webView.settings.loadWithOverviewMode = true

        // enable javascript
        webView.settings.javaScriptEnabled = true

        // enable html5 local storage
        webView.settings.domStorageEnabled = true
    }

    private fun setWebChromeClient(webView: WebView) {
        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                super.onProgressChanged(view, newProgress)

                // Progress runs from 0 to 100; 76 hides the bar, while 75 leaves it shown.
                if (newProgress > 75) {
                    requireView().findViewById<ContentLoadingProgressBar>(R.id.loadingView)?.let { it.visible = false }
                }
            }
        }
    }

    private fun setWebViewClient(webView: WebView) {
        webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                return handleUrl(view, url)
            }
        }
    }

    /**
     * Returning true stops the WebView from loading url itself. mailto links open a send intent,
     * with a toast when no app handles them. market links open only if an activity resolves, else
     * a toast; with no activity nothing happens. Other links load in place unless DNT is on, in
     * which case they are reloaded by hand with the header.
     */
    private fun handleUrl(view : WebView, url: String): Boolean {
        if (url.startsWith("mailto:")) {
            val intent = Intent(Intent.ACTION_SENDTO, Uri.parse(url))
            try {
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(requireContext(), R.string.webview_missing_url, Toast.LENGTH_LONG).show()
            }
        }
        else if (url.startsWith("market://")) {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))

            val packageManager = activity?.packageManager
            if (packageManager != null) {
                if (intent.resolveActivity(packageManager) != null) {
                    startActivity(intent)
                } else {
                    Toast.makeText(requireContext(), R.string.webview_missing_url, Toast.LENGTH_LONG).show()
                }
            }
        } else {
            // let the WebView load the url itself unless the DNT header has to be sent
            if(!dntHeader){
                return false
            }
            view.loadUrl(url, mapOf("DNT" to "1"))
        }
        return true
    }
}
