/*
 * Runs an email and password login form: a submit by button or keyboard validates both fields and
 * hands them to the presenter's doLogin, and the presenter answers through showLoading,
 * showContent and showError, which hide or restore the submit button and forgot-password link. An
 * email given through withEmail is stored in the arguments and read back in onViewCreated, where
 * it locks the email field and moves first focus to the password. A global layout listener on the
 * activity's scroll view re-centres the focused field when that view's height changes, and
 * onDestroyView removes it again.
 */
package com.tickaroo.login.subscreens.tickaroo

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.material.textfield.TextInputEditText
import com.hannesdorfmann.mosby.mvp.viewstate.lce.LceViewState
import com.hannesdorfmann.mosby.mvp.viewstate.lce.data.RetainingLceViewState
import com.tickaroo.apimodel.IRegisteredUser
import com.tickaroo.apimodel.android.UrlRef
import com.tickaroo.common.config.Tickaroo
import com.tickaroo.common.config.TikLoginConfig
import com.tickaroo.common.config.TikTickerConfig
import com.tickaroo.common.config.track.ITikTrackCallback
import com.tickaroo.common.config.track.TikTrackConfig
import com.tickaroo.common.http.api.TickarooApiProvider
import com.tickaroo.common.http.auth.TikUserManagerProvider
import com.tickaroo.common.view.TikLockableScrollView
import com.tickaroo.login.R
import com.tickaroo.login.core.TikAppFragment
import com.tickaroo.login.utils.text.RFC822EmailPattern
import com.tickaroo.login.utils.text.TikMaterialShakingTextInput
import com.tickaroo.tiklib.keyboard.TikKeyboardUtils

class TikTickarooLoginFragment : TikAppFragment<View, IRegisteredUser, TikTickarooLoginView, TikTickarooLoginPresenter>(), TikTickarooLoginView {

    /**
     * email member variable, is set on [TikTickarooLoginFragment.onViewCreated]
     */
    private var preflightEmail: String? = null

    /**
     * Member variable that holds the login return value
     */
    private var registeredUser: IRegisteredUser? = null

    /**
     * Layout listener added to the scroll view in [onViewCreated], removed in [onDestroyView]
     */
    private var layoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    /**
     * Listener that submits the form when the user presses enter or done on the keyboard
     */
    private val submitListener = object : TextView.OnEditorActionListener {
        // Since && binds tighter than ||, this submits on any key event whose code is ENTER, or on
        // IME_ACTION_DONE whether or not an event is present. Returning false leaves the action
        // unconsumed, so the TextView's own handling for it still runs.
        override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
            if (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER || actionId == EditorInfo.IME_ACTION_DONE) {
                onSubmitClicked()
            }
            return false
        }
    }
    /**
     * @return login layout
     */
    override fun getLayoutRes(): Int? = layoutResId

    /**
     * the layout resource
     */
    @get:LayoutRes
    protected val layoutResId: Int
        get() = R.layout.fragment_login_tickaroo

    /**
     * RetainingLceViewState holds the view state and the data from getData in memory instead of
     * saving them to a Bundle.
     */
    override fun createViewState(): LceViewState<IRegisteredUser, TikTickarooLoginView> {
        return RetainingLceViewState<IRegisteredUser, TikTickarooLoginView>()
    }

    /**
     * requireContext throws unless the fragment is attached; the API and user manager are
     * singletons looked up through the hosting activity.
     */
    override fun createPresenter(): TikTickarooLoginPresenter {
        val context = requireContext()
        val tickarooApi = TickarooApiProvider.getSingleton(activity)
        val tickarooUserManager = TikUserManagerProvider.getSingleton(activity)
        return TikTickarooLoginPresenter(context, tickarooApi, tickarooUserManager)
    }

    override fun getData(): IRegisteredUser? {
        return registeredUser
    }

    override fun setData(data: IRegisteredUser?) {
        registeredUser = data
    }

    /**
     * Nothing is fetched here, because the login request only starts from onSubmitClicked, so
     * showing or restoring the screen just displays the form.
     */
    override fun loadData(pullToRefresh: Boolean) {
        showContent()
    }

    fun withEmail(email: String?): TikTickarooLoginFragment {
        email?.let {
            if(!it.isEmpty()) {
                val args = arguments ?: Bundle()
                args.putString(KEY_EMAIL, it)
                arguments = args
            }
        }
        return this
    }

    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        preflightEmail = arguments?.getString(KEY_EMAIL)

        requireView().findViewById<AppCompatButton>(R.id.submit).setOnClickListener { onSubmitClicked() }

        // GONE removes the link from the layout, whereas showContent and showError later use
        // INVISIBLE, which keeps its space.
        requireView().findViewById<AppCompatTextView>(R.id.forgotPassword).visibility = if (TikLoginConfig.enableForgotPassword) View.VISIBLE else View.GONE
        requireView().findViewById<AppCompatTextView>(R.id.forgotPassword).setOnClickListener { onForgotPasswordClicked() }

        // Scroll-on-focus is only wired for an editable email field, because a preset email is
        // shown disabled and cannot take focus.
        if (preflightEmail.isNullOrEmpty()) {
            requireView().findViewById<TextInputEditText>(R.id.email).setOnFocusChangeListener { v, hasFocus ->
                if (hasFocus) {
                    scrollToView(v)
                }
            }
        } else {
            requireView().findViewById<TextInputEditText>(R.id.email).setEnabled(false)
            requireView().findViewById<TextInputEditText>(R.id.email).setText(preflightEmail)
        }

        requireView().findViewById<TextInputEditText>(R.id.password).setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                scrollToView(v)
            }
        }

        // Any edit clears the wrapper's error, so a message from a failed check in onSubmitClicked
        // disappears as soon as the user types.
        requireView().findViewById<TextInputEditText>(R.id.email).addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                requireView().findViewById<TikMaterialShakingTextInput>(R.id.email_wrapper).error = null
            }
        })
        requireView().findViewById<TextInputEditText>(R.id.password).addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                requireView().findViewById<TikMaterialShakingTextInput>(R.id.password_wrapper).error = null
            }
        })

        // The listener keeps the last seen scroll view height, with -1 meaning not measured yet.
        // The first layout only records the height. Each later change re-centres whichever of
        // email or password has focus: for example, a drop from 1600 to 900 pixels scrolls the
        // focused field back toward mid-screen. The instance is kept in layoutListener so that
        // onDestroyView can remove exactly this object.
        activity?.findViewById<TikLockableScrollView>(R.id.scrollView)?.viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            var height = -1

            override fun onGlobalLayout() {
                activity?.findViewById<TikLockableScrollView>(R.id.scrollView)?.let { scrollView ->
                    val newHeight = scrollView.height

                    if (newHeight != height) {
                        // View has been resized
                        if (height == -1) {
                            // View was loaded for the first time, do not try to adjust layout
                            height = newHeight
                        } else {
                            // If focus is on any other view, the scroll position is left alone,
                            // but the new height is still recorded.
                            if (requireView().findViewById<TextInputEditText>(R.id.email).hasFocus()) {
                                scrollToView(requireView().findViewById(R.id.email))
                            } else if (requireView().findViewById<TextInputEditText>(R.id.password).hasFocus()) {
                                scrollToView(requireView().findViewById(R.id.password))
                            }
                            height = newHeight
                        }
                    }
                }
            }
        }.also { layoutListener = it })

        // Only the password field submits from the keyboard; the email field has no editor action
        // listener.
        requireView().findViewById<TextInputEditText>(R.id.password).setOnEditorActionListener(submitListener)

        // First focus, and the keyboard, go to the first field the user still has to fill.
        if (preflightEmail.isNullOrEmpty()) {
            requireView().findViewById<TextInputEditText>(R.id.email).requestFocus()
            TikKeyboardUtils.showKeyboard(requireView().findViewById<TextInputEditText>(R.id.email))
        } else {
            requireView().findViewById<TextInputEditText>(R.id.password).requestFocus()
            TikKeyboardUtils.showKeyboard(requireView().findViewById<TextInputEditText>(R.id.password))
        }
    }

    override fun onResume() {
        super.onResume()
        TikTrackConfig.viewAppeared("/android/Login/Tickaroo", true, ITikTrackCallback.LoadType.TYPE_LOAD, null)
    }

    /**
     * The scroll view belongs to the activity and can outlive this view, so the listener is
     * removed before super. If it stayed attached, its next callback would call requireView with
     * no view and throw.
     */
    override fun onDestroyView() {
        layoutListener?.let {
            activity?.findViewById<TikLockableScrollView>(R.id.scrollView)?.viewTreeObserver?.removeOnGlobalLayoutListener(it)
        }
        layoutListener = null
        super.onDestroyView()
    }

    /**
     * Takes the view's top edge in screen coordinates and subtracts half the scroll view's height.
     * For a view at y=1200 and a scroll view 800 tall, it scrolls to 1200 - 400 = 800.
     */
    private fun scrollToView(view: View?) {
        activity?.findViewById<TikLockableScrollView>(R.id.scrollView)?.let { scrollView ->
            val location = IntArray(2)
            view?.getLocationOnScreen(location)

            val y = (location[1] - scrollView.height / 2.0f).toInt()
            scrollView.smoothScrollTo(0, y)
        }
    }

    /**
     * Old errors are cleared first. Because of &&, the password is checked only when the email
     * matches RFC822EmailPattern, and its check passes no pattern and no message resource. Only
     * when both pass is the keyboard hidden and the raw text of both fields sent to doLogin.
     */
    private fun onSubmitClicked() {
        requireView().findViewById<TikMaterialShakingTextInput>(R.id.email_wrapper).error = null
        requireView().findViewById<TikMaterialShakingTextInput>(R.id.password_wrapper).error = null
        if (requireView().findViewById<TikMaterialShakingTextInput>(R.id.email_wrapper).isValid(requireView().findViewById<TextInputEditText>(R.id.email).text,
                        RFC822EmailPattern.pattern, R.string.input_error_not_valid_email) &&
                requireView().findViewById<TikMaterialShakingTextInput>(R.id.password_wrapper).isValid(requireView().findViewById<TextInputEditText>(R.id.password).text, null, 0)) {

            TikKeyboardUtils.hideKeyboard(contentView)
            presenter.doLogin(requireView().findViewById<TextInputEditText>(R.id.email).text.toString(), requireView().findViewById<TextInputEditText>(R.id.password).text.toString())
        }
    }

    /**
     * The address comes from the HTTP config and is marked internal, so the ref handler gets the
     * first chance to open it. Only when handleRef returns false is it opened with an ACTION_VIEW
     * intent.
     */
    private fun onForgotPasswordClicked() {
        val urlRef = UrlRef().apply {
            url = Tickaroo.getHttpConfig().passwordForgottenLink
            isInternal = true
        }
        if (!TikTickerConfig.refHandler.handleRef(requireActivity(), urlRef, "", false, null)) {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(urlRef.getUrl())))
        }
    }

    /**
     * Brings back the controls hidden by showLoading, so the user can submit again.
     */
    override fun showError(e: Throwable, pullToRefresh: Boolean) {
        super.showError(e, pullToRefresh)
        requireView().findViewById<AppCompatButton>(R.id.submit).visibility = View.VISIBLE
        requireView().findViewById<AppCompatTextView>(R.id.forgotPassword).visibility = if (TikLoginConfig.enableForgotPassword) View.VISIBLE else View.INVISIBLE
    }

    /**
     * Hides both controls until showContent or showError restores them.
     */
    override fun showLoading(pullToRefresh: Boolean) {
        super.showLoading(pullToRefresh)
        requireView().findViewById<AppCompatButton>(R.id.submit).visibility = View.INVISIBLE
        requireView().findViewById<AppCompatTextView>(R.id.forgotPassword).visibility = View.INVISIBLE
    }

    override fun showContent() {
        super.showContent()
        requireView().findViewById<AppCompatButton>(R.id.submit).visibility = View.VISIBLE
        requireView().findViewById<AppCompatTextView>(R.id.forgotPassword).visibility = if (TikLoginConfig.enableForgotPassword) View.VISIBLE else View.INVISIBLE
    }


    companion object {
        /**
         * key to get the email when it is passed as argument
         */
        private const val KEY_EMAIL = "key_email"
    }
}
