/*
 * Collects an email, checks it against RFC822EmailPattern and asks TikPreflightLoginPresenter to
 * run the preflight request. The result comes back through setData, which posts an event that
 * opens the Tickaroo password login for ISuccess or the external login for IUrlRef. When the
 * presenter gets a 404 or 904 response, it calls emailValidated(true), which shows the
 * unknown-email hint and, when registration is enabled, the new-account button. The flag behind
 * that hint is copied into TikPreflightLoginViewState on pause and restored on resume. A layout
 * listener on the activity's scroll view re-centres the focused email field whenever that view's
 * height changes.
 */
package com.tickaroo.login.subscreens.preflight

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
import androidx.fragment.app.FragmentActivity

import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textview.MaterialTextView
import com.hannesdorfmann.mosby.mvp.viewstate.lce.LceViewState
import com.tickaroo.apimodel.IApiObject
import com.tickaroo.apimodel.ISuccess
import com.tickaroo.apimodel.IUrlRef
import com.tickaroo.common.config.TikLoginConfig
import com.tickaroo.common.config.track.ITikTrackCallback
import com.tickaroo.common.config.track.TikTrackConfig
import com.tickaroo.common.http.api.TickarooApiProvider
import com.tickaroo.common.http.auth.TikUserManagerProvider
import com.tickaroo.common.view.TikLockableScrollView
import com.tickaroo.login.R
import com.tickaroo.login.core.TikAppFragment
import com.tickaroo.login.events.ShowCreateAccountEvent
import com.tickaroo.login.events.ShowExternalLoginEvent
import com.tickaroo.login.events.ShowTickarooLoginEvent
import com.tickaroo.login.utils.text.RFC822EmailPattern
import com.tickaroo.login.utils.text.TikMaterialShakingTextInput
import com.tickaroo.tiklib.keyboard.TikKeyboardUtils

import org.greenrobot.eventbus.EventBus

/**
 * Preflight [TikPreflightLoginFragment] represents the Login-Screen when login is triggered.
 * A user has to enter his email first.
 *
 *
 * See [TikPreflightLoginPresenter.doPreflight] to check whether the email is known or not.
 */
class TikPreflightLoginFragment : TikAppFragment<View, IApiObject, TikPreflightLoginView, TikPreflightLoginPresenter>(), TikPreflightLoginView {
    /**
     * Set only by emailValidated and onResume, and copied into the view state in onPause, because
     * the views alone do not keep it across a pause.
     */
    private var unknownEmailVisible: Boolean = false

    private val submitListener = object : TextView.OnEditorActionListener {
        override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
            // && binds tighter than ||, so this reads as (a non-null Enter key event) or (the Done
            // action).
            if (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER || actionId == EditorInfo.IME_ACTION_DONE) {
                onPreflightClicked()
            }
            // Returning false reports the action as not consumed, so the text view still runs its
            // own default handling.
            return false
        }
    }

    /**
     * Holds the last preflight result, which getData hands back to the retaining LCE view state.
     */
    private var apiObject: IApiObject? = null

    private var scrollLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    @LayoutRes
    override fun getLayoutRes(): Int = R.layout.fragment_login_preflight

    override fun createViewState(): LceViewState<IApiObject, TikPreflightLoginView> {
        return TikPreflightLoginViewState()
    }

    override fun createPresenter(): TikPreflightLoginPresenter {
        return TikPreflightLoginPresenter(requireContext(),
                TickarooApiProvider.getSingleton(activity),
                TikUserManagerProvider.getSingleton(activity))
    }

    override fun getData(): IApiObject? {
        return apiObject
    }

    /**
     * Any result other than ISuccess or IUrlRef is only stored. The ISuccess branch reads the
     * email field as it is now, not as it was sent.
     */
    override fun setData(data: IApiObject?) {
        apiObject = data

        if (data is ISuccess) {
            EventBus.getDefault().post(ShowTickarooLoginEvent(requireView().findViewById<TextInputEditText>(R.id.email).text.toString()))
        } else if (data is IUrlRef) {
            EventBus.getDefault().post(ShowExternalLoginEvent(data))
        }
    }

    /**
     * The presenter calls this with true for an unknown email, and this fragment calls it with
     * false to reset. Each call also clears the wrapper's error, so a shown validation error goes
     * away on the next edit.
     */
    override fun emailValidated(unknown: Boolean) {
        unknownEmailVisible = unknown

        requireView().findViewById<TikMaterialShakingTextInput>(R.id.email_wrapper).error = null

        requireView().findViewById<MaterialTextView>(R.id.unknownEmail).visibility = if (unknown) View.VISIBLE else View.GONE
        // With registration disabled, this never touches the newAccount button, so it keeps the
        // visibility set by the layout.
        if (TikLoginConfig.isRegisterEnabled) {
            requireView().findViewById<AppCompatButton>(R.id.newAccount).visibility = if (unknown) View.VISIBLE else View.GONE
        }
    }

    /**
     * Nothing is loaded when the screen opens; a request is made only from onPreflightClicked.
     */
    override fun loadData(pullToRefresh: Boolean) {
        showContent()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<MaterialTextView>(R.id.unknownEmail).text = getString(if (TikLoginConfig.isRegisterEnabled) R.string.unknown_email else R.string.unknown_email_without_register)

        requireView().findViewById<AppCompatButton>(R.id.preflight).setOnClickListener { onPreflightClicked() }
        requireView().findViewById<AppCompatButton>(R.id.newAccount).setOnClickListener { onNewAccountClicked() }

        requireView().findViewById<TextInputEditText>(R.id.email).onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                scrollToView(v)
            }
        }

        requireView().findViewById<TextInputEditText>(R.id.email).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                // nothing to do
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // nothing to do
            }

            // Any edit hides the unknown-email hint, so it never refers to an email other than the
            // one in the field.
            override fun afterTextChanged(s: Editable) {
                emailValidated(false)
            }
        })

        // The scroll view is looked up in the activity rather than in this fragment's layout and
        // may be null. In that case the listener is stored but never registered.
        val scrollView = activity?.findViewById<TikLockableScrollView?>(R.id.scrollView)
        val listener = object : ViewTreeObserver.OnGlobalLayoutListener {
            // -1 means no height has been recorded yet, so the first layout pass only sets the
            // baseline.
            private var height = -1

            override fun onGlobalLayout() {
                val activity: FragmentActivity? = activity

                if (activity != null) {
                    val scrollView: TikLockableScrollView? =
                            activity.findViewById<TikLockableScrollView?>(R.id.scrollView)

                    if (scrollView != null) {
                        val scrollHeight: Int = scrollView.height

                        // Example: the first pass sees 1200 and stores it. A later pass sees 700
                        // with the email focused, so it scrolls and stores 700. A repeated 700
                        // does nothing.
                        if (height != scrollHeight) {
                            if (height == -1) {
                                height = scrollHeight
                            } else {
                                if (requireView().findViewById<TextInputEditText>(R.id.email).hasFocus()) {
                                    scrollToView(requireView().findViewById<TextInputEditText>(R.id.email))
                                }
                                height = scrollHeight
                            }
                        }
                    }
                }
            }
        }
        // Kept so onDestroyView can unregister it; otherwise its requireView calls would throw
        // once the fragment's view is gone.
        scrollLayoutListener = listener
        scrollView?.viewTreeObserver?.addOnGlobalLayoutListener(listener)

        requireView().findViewById<TextInputEditText>(R.id.email).setOnEditorActionListener(submitListener)

        // Requesting focus fires the focus listener above, which scrolls the field into the
        // middle.
        requireView().findViewById<TextInputEditText>(R.id.email).requestFocus()
        TikKeyboardUtils.showKeyboard(requireView().findViewById<TextInputEditText>(R.id.email))
    }

    override fun onDestroyView() {
        scrollLayoutListener?.let {
            // The scroll view is found again by id; if it is no longer there, the removal is
            // skipped.
            activity?.findViewById<TikLockableScrollView?>(R.id.scrollView)?.viewTreeObserver?.removeOnGlobalLayoutListener(it)
        }
        scrollLayoutListener = null
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        val state = viewState
        if (state is TikPreflightLoginViewState) state.unknownEmailVisible = unknownEmailVisible
    }

    override fun onResume() {
        super.onResume()
        TikTrackConfig.viewAppeared("/android/Login/Tickaroo", true, ITikTrackCallback.LoadType.TYPE_LOAD, null)
        val state = viewState
        // Falls back to false when the view state is not this subclass. emailValidated then
        // reapplies the hint and button visibility.
        unknownEmailVisible = if (state is TikPreflightLoginViewState) state.unknownEmailVisible else false
        emailValidated(unknownEmailVisible)
    }

    private fun scrollToView(v: View?) {
        // Scrolls so that the given view lies in the vertical middle of the scroll view
        val activity: FragmentActivity? = activity
        if (activity != null) {
            val scrollView: TikLockableScrollView? = activity.findViewById<TikLockableScrollView?>(R.id.scrollView)

            if (scrollView != null) {
                val anchorLocation: IntArray = IntArray(2)
                v?.getLocationOnScreen(anchorLocation)
                // Example: the view is at screen y 900 and the scroll view is 1000 high, so this
                // scrolls to y 400.
                scrollView.smoothScrollTo(0, (anchorLocation[1] - scrollView.height / 2f).toInt())
            }
        }
    }

    /**
     * User clicked on Preflight-Button.
     */
    private fun onPreflightClicked() {
        // Clears the previous hint and error first, so only the outcome of this attempt is shown.
        emailValidated(false)
        // The request is sent only when isValid accepts the text against RFC822EmailPattern; the
        // not-valid-email string is passed along with it.
        if (requireView().findViewById<TikMaterialShakingTextInput>(R.id.email_wrapper).isValid(requireView().findViewById<TextInputEditText>(R.id.email).text, RFC822EmailPattern.pattern, R.string.input_error_not_valid_email)) {
            TikKeyboardUtils.hideKeyboard(contentView)
            // doPreflight calls showLoading(false), which hides the button, and then subscribes.
            // The outcome arrives through setData, emailValidated(true) or showError.
            presenter.doPreflight(requireView().findViewById<TextInputEditText>(R.id.email).text.toString())
        }
    }

    /**
     * User clicked on New-Account-Button.
     */
    private fun onNewAccountClicked() {
        // Hands the typed email to the create-account screen, then hides the hint.
        EventBus.getDefault().post(ShowCreateAccountEvent(requireView().findViewById<TextInputEditText>(R.id.email).text.toString()))
        emailValidated(false)
    }

    override fun showError(e: Throwable, pullToRefresh: Boolean) {
        super.showError(e, pullToRefresh)
        // Restores the button that showLoading hid, so the user can retry.
        requireView().findViewById<AppCompatButton>(R.id.preflight).visibility = View.VISIBLE
    }

    override fun showLoading(pullToRefresh: Boolean) {
        super.showLoading(pullToRefresh)
        // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift while
        // the request runs.
        requireView().findViewById<AppCompatButton>(R.id.preflight).visibility = View.INVISIBLE
    }

    override fun showContent() {
        super.showContent()
        requireView().findViewById<AppCompatButton>(R.id.preflight).visibility = View.VISIBLE
    }
}
