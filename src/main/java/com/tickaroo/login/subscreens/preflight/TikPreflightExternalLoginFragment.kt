package com.tickaroo.login.subscreens.preflight

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.core.widget.ContentLoadingProgressBar
import androidx.fragment.app.Fragment
import com.tickaroo.apimodel.IApiObject
import com.tickaroo.apimodel.IError
import com.tickaroo.apimodel.IRegisteredUser
import com.tickaroo.apimodel.IUrlRef
import com.tickaroo.apimodel.IValidationError
import com.tickaroo.apimodel.android.UserAuthInfo
import com.tickaroo.common.http.api.ApiHelper
import com.tickaroo.common.http.api.TickarooApiProvider
import com.tickaroo.common.http.auth.TikUserManagerProvider
import com.tickaroo.common.http.client.TikModelOperationsConverterFactory
import com.tickaroo.common.view.visible
import com.tickaroo.login.R
import com.tickaroo.login.events.ShowLoginPreflightEvent
import com.tickaroo.login.subscreens.IScrollLockFragment
import java.io.Serializable
import org.greenrobot.eventbus.EventBus
import retrofit2.HttpException
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * Screen that shows an external login page in a web view and signs the user in
 * with the access token handed back through the app's URL scheme.
 */
class TikPreflightExternalLoginFragment : Fragment(), IScrollLockFragment {

    companion object {

        /**
         * Bundle key under which withUrlRef stores the serialized URL reference and onViewCreated
         * reads it back.
         */
        private const val KEY_URL_REF = "key_url_ref"
    }

    /**
     * Assigned only in onViewCreated, and only when the argument really is an IUrlRef.
     */
    private lateinit var urlRef: IUrlRef

    /**
     * Holds the in-flight me() request so onDestroyView can unsubscribe it, which stops its
     * callbacks from running after the view is destroyed.
     */
    private var meSubscription: Subscription? = null

    /**
     * Reuses any existing arguments bundle so other entries survive. The cast throws
     * ClassCastException if the IUrlRef implementation is not Serializable. Returning this allows
     * chained creation.
     */
    fun withUrlRef(urlRef: IUrlRef): TikPreflightExternalLoginFragment {
        val args = arguments ?: Bundle()
        args.putSerializable(KEY_URL_REF, urlRef as Serializable)
        arguments = args
        return this
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_login_webview, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The spinner is shown at once and stays visible until the first onPageFinished hides it.
        requireView().findViewById<ContentLoadingProgressBar>(R.id.loadingView).apply {
            visibility = View.VISIBLE
        }
        // The clients and settings are installed before loadLogin, so the very first navigation
        // already goes through handleUrl.
        setWebViewClient(requireView().findViewById(R.id.webView))
        setWebViewSettings(requireView().findViewById(R.id.webView))
        setWebChromeClient(requireView().findViewById(R.id.webView))
        // A missing argument and a value of the wrong type both end in error, so no page is loaded
        // in either case.
        arguments?.getSerializable(KEY_URL_REF)?.let {
            if (it is IUrlRef) {
                urlRef = it
                loadLogin(urlRef.url)
            } else {
                error(getString(R.string.error_text_default))
            }
        } ?: error(getString(R.string.error_text_default))
    }

    override fun onDestroyView() {
        meSubscription?.unsubscribe()
        meSubscription = null
        super.onDestroyView()
    }

    private fun loadLogin(url: String) {
        requireView().findViewById<WebView>(R.id.webView).loadUrl(url)
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setWebViewSettings(webView: WebView) {
        webView.settings.useWideViewPort = false
        webView.settings.loadWithOverviewMode = false
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        // Multiple-window support makes the WebView call onCreateWindow for links that open a new
        // window. Those links are handed to an external app instead.
        webView.settings.setSupportMultipleWindows(true)
    }

    private fun setWebViewClient(webView: WebView) {
        webView.webViewClient = object : WebViewClient() {

            // handleUrl always returns true, so the WebView never navigates by itself. handleUrl
            // either reloads the URL or consumes the redirect.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                return handleUrl(view, url)
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                requireView().findViewById<ContentLoadingProgressBar>(R.id.loadingView)?.apply {
                    this.visible = true
                }
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                requireView().findViewById<ContentLoadingProgressBar>(R.id.loadingView)?.apply {
                    this.visible = false
                }
            }
        }
    }

    private fun setWebChromeClient(webView: WebView) {
        webView.webChromeClient = object : WebChromeClient() {
            override fun onCreateWindow(
                view: WebView?, isDialog: Boolean, isUserGesture: Boolean, resultMsg: Message?
            ): Boolean {
                // The hit test's extra holds the link under the last touch. When it is null, an
                // empty string is parsed instead.
                val result = view!!.hitTestResult

                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(result.extra ?: ""))
                activity?.let {
                    // The activity is started only when some app can resolve the intent, which
                    // avoids ActivityNotFoundException.
                    if (intent.resolveActivity(it.packageManager) != null) {
                        it.startActivity(intent)
                    }
                }
                // Returning false reports that no new window was created, so the current page
                // stays in place.
                return false
            }
        }
    }

    private fun handleUrl(view: WebView, url: String): Boolean {
        if (url.startsWith("tickaroo://")) {
            requireView().findViewById<ContentLoadingProgressBar>(R.id.loadingView)
                .apply {
                    this.visibility = View.VISIBLE
                }
            val queryParameters: Map<String, Any> = ApiHelper.getQueryMap(url.replace('#', '?'))
            val accessToken = queryParameters["access_token"] as String?
            if (!accessToken.isNullOrEmpty()) {
                // The token is not yet stored anywhere, so it is passed explicitly to me(). On
                // success it is attached to the returned user through a new UserAuthInfo before
                // login.
                meSubscription = TickarooApiProvider.getSingleton(context).me(accessToken)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ user: IRegisteredUser ->
                        val auth = UserAuthInfo()
                        auth.accessToken = accessToken
                        user.auth = auth
                        TikUserManagerProvider.getSingleton(context).login(user)
                    }, { e: Throwable ->
                        var message = ""
                        // Only HTTP errors carry a body worth parsing. Other failures, such as
                        // network errors, get the default text.
                        if (e is HttpException) {
                            message = try {
                                val errorResponse = e.response()?.errorBody()?.string()
                                val modelOperations =
                                    TikModelOperationsConverterFactory.getModelOperations()
                                // The body is read as a generic IApiObject and mapped by type. For
                                // example, validation errors (email, "is taken") and (password,
                                // "is too short") become "email is taken, password is too short".
                                when (val error = modelOperations.deserializeModel(
                                    errorResponse,
                                    IApiObject::class.java
                                )) {
                                    is IValidationError -> {
                                        error.errors.joinToString(separator = ", ") {
                                            "${it.attribute} ${it.error}"
                                        }
                                    }
                                    is IError -> {
                                        error.message
                                    }
                                    else -> {
                                        getString(R.string.error_text_default)
                                    }
                                }
                            } catch (e: Exception) {
                                getString(R.string.error_text_default)
                            }
                        } else {
                            message = getString(R.string.error_text_default)
                        }
                        // The lambda does not rebind this, so this call reaches the fragment's own
                        // error method.
                        this.error(message)
                    }) { }
            } else {
                error(getString(R.string.error_text_default))
            }
        } else {
            // Any other URL is loaded in the same WebView, so the whole external flow stays inside
            // this screen.
            view.loadUrl(url)
        }
        return true
    }

    /**
     * This is the shared failure path. The message is shown as a long toast, then the event asks
     * for the login preflight screen to be shown again.
     */
    private fun error(message: String) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show()
        EventBus.getDefault().post(ShowLoginPreflightEvent())
    }
}
