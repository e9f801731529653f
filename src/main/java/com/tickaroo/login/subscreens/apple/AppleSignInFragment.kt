/*
 * Runs Apple sign-in inside a WebView and passes the result to the app's login. onViewCreated
 * configures the WebView and loads an HTML page built by signUpScript, which styles a spinner,
 * initialises the Apple JS API and clicks the hidden sign-in element once it exists. Every
 * navigation passes through handleUrl: a URL with the app's custom callback scheme is parsed and
 * sent to the login API on an IO thread, with results handled on the main thread, while other URLs
 * load in place. The resulting subscription is kept so onDestroy can cancel it.
 */
package com.tickaroo.login.subscreens.apple

import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.widget.ContentLoadingProgressBar
import androidx.fragment.app.Fragment
import com.tickaroo.apimodel.IApiObject
import com.tickaroo.apimodel.IError
import com.tickaroo.apimodel.IValidationError
import com.tickaroo.common.config.Tickaroo
import com.tickaroo.common.http.api.ApiHelper
import com.tickaroo.common.http.api.TickarooApiProvider
import com.tickaroo.common.http.auth.TikUserManagerProvider
import com.tickaroo.common.http.client.TikModelOperationsConverterFactory
import com.tickaroo.login.R
import com.tickaroo.login.subscreens.IScrollLockFragment
import retrofit2.HttpException
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class AppleSignInFragment : Fragment(), IScrollLockFragment {

    /**
     * Lazy because getString needs an attached context; the same id is used both in the page
     * script and in the login API call.
     */
    private val appleClientId by lazy { getString(R.string.apple_client_id) }
    /**
     * In-flight login call, set in handleUrl and cancelled and cleared in onDestroy.
     */
    private var loginSubscription: Subscription? = null
    private val signUpScript: String
        get() {
            // Masking drops the alpha byte so only RGB is left for the six-digit hex CSS colour;
            // e.g. 0xFF112233 becomes 0x112233, written as #112233.
            val color = ContextCompat.getColor(requireContext(), R.color.tickaroo_primary_color) and 0xffffff
            val clientId = appleClientId
            val scope = getString(R.string.apple_scope)
            val redirectUri = getString(R.string.apple_redirect_uri)
            // The state carries the HTTP client id as Base64; Base64.DEFAULT ends the output with
            // a newline, which is why the value is trimmed before it goes into the JavaScript
            // string literal.
            val state = Base64.encodeToString(("client_id=" + Tickaroo.getHttpConfig().clientId).toByteArray(Charsets.UTF_8), Base64.DEFAULT)
            // The page hides the Apple button and retries tryClick every 15 ms until the element
            // exists, so the Apple flow starts without a user tap while the spinner shows.
            return "\n" +
                    "        <div class=\"loader__wrapper\"><div class=\"loader\"></div></div>\n        \n" +
                    "        <style>\n" +
                    "          .loader__wrapper{\n" +
                    "            z-index: 999;\n" +
                    "            position: fixed;\n" +
                    "            top: 50%;\n" +
                    "            left: 50%;\n" +
                    "            -webkit-transform: translate(-50%, -50%);\n" +
                    "                    transform: translate(-50%, -50%);\n" +
                    "          }\n          \n" +
                    "          .loader {\n" +
                    "            border: 4px solid rgba(0, 0, 0, 0); /* transparent */\n" +
                    "            border-top: 4px solid " + String.format("#%06X", color) + ";\n" +
                    "            border-radius: 50%;\n" +
                    "            width: 40px;\n" +
                    "            height: 40px;\n" +
                    "            -webkit-animation: spin 2s linear infinite;\n" +
                    "            animation: spin 2s linear infinite;\n" +
                    "          }\n          \n" +
                    "          @-webkit-keyframes spin {\n" +
                    "            0% { -webkit-transform: rotate(0deg); }\n" +
                    "            100% { -webkit-transform: rotate(360deg); }\n" +
                    "          }\n          \n" +
                    "          @keyframes spin {\n" +
                    "            0% { transform: rotate(0deg); }\n" +
                    "            100% { transform: rotate(360deg); }\n" +
                    "          }\n          \n" +
                    "          #appleid-signin {\n" +
                    "            display: none;\n" +
                    "          }\n" +
                    "        </style>\n        \n" +
                    "        <script type=\"text/javascript\" src=\"https://appleid.cdn-apple.com/appleauth/static/jsapi/appleid/1/en_US/appleid.auth.js\"></script>\n        \n" +
                    "        <div id=\"appleid-signin\" data-color=\"white\" data-border=\"true\" data-type=\"continue\"></div>\n        \n" +
                    "        <script type=\"text/javascript\">\n" +
                    "          AppleID.auth.init({\n" +
                    "            clientId : '" + clientId + "',\n" +
                    "            scope : '" + scope + "',\n" +
                    "            redirectURI: '" + redirectUri + "',\n" +
                    "            state : '" + state.trim().toString() + "'\n" +
                    "          });\n" +
                    "        </script>\n" +
                    "        \n" +
                    "        <script>\n" +
                    "          (function tryClick() {\n" +
                    "            var a = document.getElementById('appleid-signin');\n" +
                    "            if (a) a.click()\n" +
                    "            else setTimeout(tryClick, 15)\n" +
                    "          })()\n" +
                    "        </script>\n" +
                    "    "
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_login_webview, container, false)
    }

    override fun onDestroy() {
        loginSubscription?.unsubscribe()
        loginSubscription = null
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The client is installed before loadAppleLogin runs, so the first navigation from the
        // page already goes through handleUrl.
        requireView().findViewById<WebView>(R.id.webView).apply {
            setWebViewClient(this)
            setWebViewSettings(this)

            webChromeClient = WebChromeClient()
        }

        loadAppleLogin()
    }

    private fun loadAppleLogin() {
        // Also called from handleUrl to restart after a cancel; each call rebuilds signUpScript,
        // re-reading the strings and colour.
        requireView().findViewById<WebView>(R.id.webView).loadDataWithBaseURL("https://*", signUpScript, "text/html", "UTF-8", null)
    }

    private fun setWebViewSettings(webView: WebView) {
        webView.settings.apply {
            useWideViewPort = false
            loadWithOverviewMode = false
            // JavaScript is needed to run the Apple API script and the auto-click loop in the
            // page.
            javaScriptEnabled = true
            domStorageEnabled = true
        }
    }

    private fun setWebViewClient(webView: WebView) {
        webView.webViewClient = object : WebViewClient() {

            // handleUrl returns true, so the WebView never navigates by itself; handleUrl loads
            // non-callback URLs explicitly.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                return handleUrl(view, url)
            }
        }
    }

    /**
     * Intercepts all urls opened within the webview. A "tickaroo-apple-login://" callback is handled by the app
     * (login, or reload of the Apple login if the user cancelled); every other url is loaded in the given view.
     * @param view The Webview in which we are loading the page
     * @param url The URL the webview was INTENDED to load
     * @return Always true
     */
    private fun handleUrl(view: WebView, url: String): Boolean {
        if (url.startsWith("tickaroo-apple-login://")) {

            val loadingView = requireView().findViewById<ContentLoadingProgressBar>(R.id.loadingView)
            loadingView.visibility = View.VISIBLE

            // Username, email and redirect URL default to empty strings, while user id and code
            // stay nullable so the checks below can reject them.
            val map = ApiHelper.getQueryMap(url)
            val userId = map["apple_user_id"]
            val tokenCode = map["code"]
            val username = map["username"] ?: ""
            val email = map["email"] ?: ""
            val error = map["error"]
            val redirectUrl = map["apple_sign_in_redirect_url"] ?: ""
            // A cancel reloads the sign-in page. Otherwise, a missing or empty user id or code
            // only shows the default error toast and leaves the page as it is.
            if (error == "user_cancelled_authorize") {
                loadAppleLogin()
            } else if (userId.isNullOrEmpty()) {
                Toast.makeText(context, getString(R.string.error_text_default), Toast.LENGTH_LONG).show()
            } else if (tokenCode.isNullOrEmpty()) {
                Toast.makeText(context, getString(R.string.error_text_default), Toast.LENGTH_LONG).show()
            } else {
                // Reached only with a non-empty user id and code; on success the returned object
                // logs the user in through the user manager.
                loginSubscription = TickarooApiProvider.getSingleton(context).loginApple(
                    userId,
                    tokenCode,
                    email,
                    username,
                    appleClientId,
                    redirectUrl
                ).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        TikUserManagerProvider.getSingleton(context).login(it)
                    }, {
                        // Only an HTTP 410 has its body parsed. A validation error becomes
                        // attribute/error pairs joined by commas, e.g. "email taken, name blank",
                        // and a plain error uses its message. Any other object, or any parse
                        // failure, falls back to the default text.
                        val message = if (it is HttpException && it.code() == 410) {
                            try {
                                val errorBody = it.response()?.errorBody()?.string()
                                val errorObj = TikModelOperationsConverterFactory.getModelOperations().deserializeModel(errorBody, IApiObject::class.java)
                                when(errorObj) {
                                    is IValidationError -> {
                                        errorObj.errors.joinToString(", ") { errorItem -> "${errorItem.attribute} ${errorItem.error}" }
                                    }
                                    is IError -> {
                                        errorObj.message
                                    }
                                    else -> getString(R.string.error_text_default)
                                }
                            } catch (e: Exception) {
                                getString(R.string.error_text_default)
                            }
                        } else {
                            getString(R.string.error_text_default)
                        }
                        Toast.makeText(
                            context,
                            message,
                            Toast.LENGTH_LONG
                        ).show()
                    }, {

                    })
            }

            loadingView.visibility = View.GONE

        } else {
            // Any other URL is loaded in the same WebView, so navigation stays inside this screen.
            view.loadUrl(url)
        }
        return true
    }
}
