/*
 * Fragment that reads the current Facebook access token once its view exists. It sends the token
 * through the API provider's loginFacebook on the io scheduler and handles the result on the main
 * thread. A returned user is passed to the user manager's login; a missing token, a
 * TikLoginException from that login or a failed request all go to failed. The subscription is kept
 * so onDestroyView can unsubscribe, which stops a late result from reaching a destroyed view.
 */
package com.tickaroo.login.subscreens.facebook

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.facebook.AccessToken
import com.facebook.login.LoginManager
import com.tickaroo.apimodel.IError
import com.tickaroo.common.http.api.TickarooApiProvider
import com.tickaroo.common.http.auth.TikLoginException
import com.tickaroo.common.http.auth.TikUserManagerProvider
import com.tickaroo.common.http.client.TikModelOperationsConverterFactory
import com.tickaroo.login.R
import com.tickaroo.login.subscreens.IScrollLockFragment
import retrofit2.HttpException
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * Shown after the Facebook SDK reported a successful sign-in: trades its access token for a
 * session at the backend and logs that user in. On failure the Facebook session is dropped and
 * the flow goes back to the chooser.
 */
class TikFacebookLoginFragment : Fragment(), IScrollLockFragment {

    private var subscription: Subscription? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_login_facebook, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val token = AccessToken.getCurrentAccessToken()?.token
        // A null or empty token fails at once, without sending a request.
        if (token.isNullOrEmpty()) {
            failed(null)
            return
        }
        subscription = TickarooApiProvider.getSingleton(context).loginFacebook(token)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ user ->
                try {
                    TikUserManagerProvider.getSingleton(context).login(user)
                } catch (e: TikLoginException) {
                    failed(e.message)
                }
            }, { e ->
                // The backend's error message is shown where it sent one.
                val message = try {
                    (e as? HttpException)?.response()?.errorBody()?.string()?.let {
                        TikModelOperationsConverterFactory.getModelOperations().deserializeModel(it, IError::class.java)?.message
                    }
                } catch (ex: Exception) {
                    // Reading or parsing the error body may throw; that gives null, and failed
                    // then shows the default text.
                    null
                }
                failed(message)
            })
    }

    override fun onDestroyView() {
        subscription?.unsubscribe()
        super.onDestroyView()
    }

    private fun failed(message: String?) {
        // If the fragment is no longer attached, nothing is shown and the Facebook session is
        // kept.
        val activity = activity ?: return
        Toast.makeText(activity, message ?: getString(R.string.error_text_default), Toast.LENGTH_LONG).show()
        // Clearing the Facebook session before going back leaves no current token for a later
        // onViewCreated to reuse.
        LoginManager.getInstance().logOut()
        activity.onBackPressed()
    }
}
