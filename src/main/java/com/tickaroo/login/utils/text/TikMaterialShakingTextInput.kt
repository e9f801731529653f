package com.tickaroo.login.utils.text

import android.content.Context
import android.text.Editable
import android.util.AttributeSet
import android.view.animation.AnimationUtils
import androidx.annotation.StringRes
import com.google.android.material.textfield.TextInputLayout
import com.tickaroo.login.R
import java.util.regex.Pattern

class TikMaterialShakingTextInput @JvmOverloads constructor(context: Context,
                                                            attrs: AttributeSet? = null,
                                                            defStyleAttr: Int = com.google.android.material.R.attr.textInputStyle) : TextInputLayout(context, attrs, defStyleAttr) {

    /**
     * Shakes only when an error is set; clearing with null just hides the message.
     */
    override fun setError(errorText: CharSequence?) {
        super.setError(errorText)
        if (errorText != null) {
            startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.edittext_shake))
        }

    }

    /**
     * @see [setError]
     *
     * @param errorResId
     * Resource Id of the error text.
     */
    fun setError(@StringRes errorResId: Int) {
        // Ids of 0 or below clear the error instead of resolving a string, so callers can pass 0
        // to reset it; this goes through the CharSequence overload, so a positive id also shakes.
        setError(if (errorResId > 0) context.getString(errorResId) else null)
    }

    /**
     * Checks if input is valid. Validation rules:
     *
     *  * not empty
     *  * matches pattern if not null
     *
     *
     * If pattern is not matching, an error message is shown.
     *
     *
     * If not valid, [TikMaterialShakingTextInput] wil shake a bit.
     *
     * @param text
     * To verify
     *
     * @param pattern
     * Null if no special test is required. Simple
     * empty test with edittext.isEmpty() will be performed.
     *
     * @param patternStringError
     * Id of the error string which
     * should be displayed if pattern is not matching.
     *
     * @return
     * True if input is valid otherwise false.
     */
    fun isValid(text: Editable?, pattern: Pattern?, patternStringError: Int): Boolean {
        // Empty input is checked before the pattern, so the empty-input message always wins and
        // the pattern never sees an empty string.
        if (text == null || text.isEmpty()) {
            requestFocus()
            setError(R.string.input_error_empty)
            return false
        }

        if (pattern != null) {
            val matcher = pattern.matcher(text.toString())
            // matches() requires the whole text to fit the pattern, not just a part of it.
            if (!matcher.matches()) {
                requestFocus()
                setError(patternStringError)
                return false
            }
        }
        // A valid input leaves any earlier error shown; callers must clear it themselves.
        return true
    }

}
