/*
 * Shows a web page modally on top of the shared web view activity. getStartIntent builds the
 * launch intent, adding an access token to internal or authenticated URLs, and stores the close
 * URL, title and confirmation text as extras that onCreate reads back. handleUrl finishes the
 * activity when the page navigates to the close URL and resolves relative links against the
 * configured endpoint. Back presses, including the toolbar home button, can require a yes/no
 * confirmation first.
 */
package com.tickaroo.common.amateure.ui.web

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.webkit.WebView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import com.tickaroo.common.amateure.R
import com.tickaroo.common.config.Tickaroo
import com.tickaroo.common.http.auth.TikUserManagerProvider
import com.tickaroo.enterprisemodel.IModalWebviewRef
import com.tickaroo.ticker.web.TikWebViewActivity

class ModalWebViewActivity : TikWebViewActivity() {

    /**
     * Navigating to exactly this URL closes the activity; when it is null nothing matches, since
     * handleUrl also requires a non-null url.
     */
    private var closeUrl: String? = null
    private var webTitle: String? = null
    /**
     * When set, back navigation first asks for confirmation, with this text as the dialog title.
     */
    private var closingConfirmation: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        closeUrl = intent.extras?.getString(INTENT_EXTRA_CLOSE_URL)
        webTitle = intent.extras?.getString(INTENT_EXTRA_TITLE)
        closingConfirmation = intent.extras?.getString(INTENT_EXTRA_CONFIRMATION)
    }

    override fun setWebViewSettings(webView: WebView) {
        super.setWebViewSettings(webView)
        // DOM storage is enabled on top of the inherited settings.
        webView.settings.domStorageEnabled = true
    }

    override fun handleUrl(view: WebView?, url: String?, closeOnMalito: Boolean, forceLoading: Boolean): Boolean {
        return when {
            url != null && url == closeUrl -> {
                finish()
                true
            }
            // Example: "/ticker/1" becomes the endpoint URL followed by "/ticker/1". The close URL
            // check runs first, so a relative close URL must match the raw link literally.
            url != null && url.startsWith("/") -> super.handleUrl(view, Tickaroo.getHttpConfig().endpointUrl + url, closeOnMalito, forceLoading)
            else -> super.handleUrl(view, url, closeOnMalito, forceLoading)
        }
    }

    /**
     * A non-null title from the intent overrides the page title in the toolbar.
     */
    override fun onReceivedTitle(title: String?) {
        super.onReceivedTitle(title)
        (findViewById<View>(R.id.toolbar) as Toolbar).title = webTitle ?: title
    }

    /**
     * This method contains callback code for when you tap
     * on your device's back button.
     */
    override fun onBackPressed() {
        // run passes the confirmation text as this, used as the dialog title; the early return
        // holds off normal back handling until the user picks Ja.
        closingConfirmation?.run {
            AlertDialog.Builder(this@ModalWebViewActivity)
                    .setTitle(this)
                    .setPositiveButton("Ja") { di, _ ->
                        di.dismiss()
                        // Calls the inherited back handling directly, skipping this override so
                        // the dialog does not appear again.
                        super@ModalWebViewActivity.onBackPressed()
                    }
                    .setNegativeButton("Nein") { di, _ -> di.dismiss() }.create().show()
            return
        }

        super.onBackPressed()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar up button goes through the same confirmation as the device back button.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {

        private const val INTENT_EXTRA_CLOSE_URL = "webview_close_url"

        private const val INTENT_EXTRA_TITLE = "webview_title"

        private const val INTENT_EXTRA_CONFIRMATION = "webview_confirmation"

        @JvmStatic
        fun getStartIntent(context: Context,
                           ref: IModalWebviewRef,
                           trackInfo: String? = null): Intent? {
            val intent = Intent(context, ModalWebViewActivity::class.java)
            val instance = TikUserManagerProvider.getSingleton(context)
            // Without an authenticated user no intent is built, so callers get null and must
            // handle it.
            if (!instance.isUserAuthenticated) {
                return null
            }

            // Example: url "/page?x=1" with token T becomes the endpoint URL plus
            // "/page?x=1&access_token=T"; an absolute URL without a query gets "?access_token=T"
            // appended. External, unauthenticated refs are used unchanged.
            val urlToFetch: String = when {
                ref.isInternal || ref.isAuthenticated -> {
                    val tikUser = instance.user
                    val token = tikUser.accessToken
                    // relative urls are resolved against the configured endpoint
                    "${ref.url.takeUnless { it.startsWith("/") } ?: Tickaroo.getHttpConfig().endpointUrl + ref.url}${if (ref.url.contains('?')) '&' else '?' }access_token=$token"
                }
                else -> {
                    ref.url
                }
            }

            TikWebViewActivity.fillIntent(intent, context, urlToFetch, "", trackInfo, true, true)
            // The close URL is stored as given, even if relative, and compared literally in
            // handleUrl.
            intent.putExtra(INTENT_EXTRA_CLOSE_URL, ref.closeUrl)
            // Empty titles and confirmations are not stored, so the page title is shown and back
            // needs no confirmation.
            ref.title?.takeIf { !it.isEmpty() }?.let {
                intent.putExtra(INTENT_EXTRA_TITLE, it)
            }
            ref.closingConfirmation?.takeIf { it.isNotEmpty() }?.let {
                intent.putExtra(INTENT_EXTRA_CONFIRMATION, it)
            }

            return intent
        }
    }
}
