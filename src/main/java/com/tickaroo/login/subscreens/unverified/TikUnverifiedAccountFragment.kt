package com.tickaroo.login.subscreens.unverified

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.text.HtmlCompat
import com.hannesdorfmann.mosby.mvp.viewstate.lce.LceViewState
import com.hannesdorfmann.mosby.mvp.viewstate.lce.data.RetainingLceViewState
import com.tickaroo.apimodel.IRegisteredUser
import com.tickaroo.common.http.api.TickarooApiProvider
import com.tickaroo.login.R
import com.tickaroo.login.core.TikAppFragment
import java.io.Serializable
import timber.log.Timber

/**
 * Unverified Fragment, showed when a user tries to login, but hasn't verified the email address yet.
 */
class TikUnverifiedAccountFragment : TikAppFragment<View, IRegisteredUser, TikUnverifiedAccountView, TikUnverifiedAccountPresenter>(), TikUnverifiedAccountView {

    companion object {
        private val KEY_REGISTERED_USER = "registered_user"
    }
    private lateinit var registeredUser: IRegisteredUser

    override fun getLayoutRes(): Int {
        return layoutResId()
    }

    /**
     * Sets the state of the screen, needs the [IRegisteredUser] object with all the
     * connected data which are show on the screen. Should be called before presenting the fragment.
     */
    fun withRegisteredUser(registeredUser: IRegisteredUser): TikUnverifiedAccountFragment {
        val args = arguments ?: Bundle()
        // The cast throws ClassCastException if the IRegisteredUser implementation is not
        // Serializable.
        args.putSerializable(KEY_REGISTERED_USER, registeredUser as Serializable)
        arguments = args
        return this
    }

    /**
     * Reads the registered user from the fragment arguments and stores it inside the state of the fragment.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws if withRegisteredUser was never called, because a null result cannot be cast to
        // the non-null type.
        registeredUser = arguments?.getSerializable(KEY_REGISTERED_USER) as IRegisteredUser
    }

    /**
     * This method is called, after the view is created, because of that, the view has been inflated and all
     * the view finders should be ready, so we are able to set up the views, which we need
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val resendEmailButton = requireView().findViewById<AppCompatButton>(R.id.fragment_unverified_resend)
        resendEmailButton.setOnClickListener({
            presenter.resendEmail(requireContext(), registeredUser)
        })
    }

    override fun onResume() {
        super.onResume()
        // Polling restarts on every resume and stops again in onPause, so no verification check
        // runs while the screen is in the background.
        presenter.loadData(registeredUser)
    }

    override fun onPause() {
        super.onPause()
        presenter.stopUpdating()
    }

    override fun setData(data: IRegisteredUser) {
        registeredUser = data
        val messageView = requireView().findViewById<AppCompatTextView>(R.id.fragment_unverified_message)

        // The username and email fill the string's placeholders in that order, and the result is
        // rendered as HTML.
        messageView.text = HtmlCompat.fromHtml(getString(R.string.login_unverified_message, data.username, data.email), 0)
        Timber.d("superchat, " + "new " + data.auth.tokenType)
    }

    override fun showSentIndicator() {
        requireView().findViewById<AppCompatTextView>(R.id.fragment_unverified_mail_sent).visibility = View.VISIBLE
    }

    protected fun layoutResId(): Int {
        return R.layout.fragment_login_unverified
    }

    override fun createPresenter(): TikUnverifiedAccountPresenter {
        return TikUnverifiedAccountPresenter(requireContext(), TickarooApiProvider.getSingleton(requireContext()))
    }

    override fun createViewState(): LceViewState<IRegisteredUser, TikUnverifiedAccountView> {
        // Keeps the last loaded user so the content can be restored after a configuration change.
        return RetainingLceViewState()
    }

    override fun getData(): IRegisteredUser {
        return registeredUser
    }

    /**
     * Loading is driven by onResume through the presenter, so the base class request does nothing
     * here.
     */
    override fun loadData(pullToRefresh: Boolean) {
        // Empty on purpose
    }


}
