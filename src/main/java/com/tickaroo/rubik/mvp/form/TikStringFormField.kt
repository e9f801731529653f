/*
 * Binds a string form field to a TextInputLayout and its EditText. setViews keeps the views,
 * builds the hint from the descriptor, sets the keyboard type and prefills the text. When the
 * EditText loses focus, its text is copied into the field value and the delegate is told. getValue
 * reads the live EditText text, so it returns an empty string before setViews and after
 * onDestroyView. A visibility set before the views exist is remembered and applied in setViews.
 */
package com.tickaroo.rubik.mvp.form

import android.text.InputType
import android.view.View
import android.widget.EditText
import android.widget.ScrollView

import com.google.android.material.textfield.TextInputLayout
import com.tickaroo.common.view.visible
import com.tickaroo.rubik.ui.create.StringFormFieldDescriptor
import com.tickaroo.rubik.ui.create.StringFormFieldDescriptor.KeyboardType
import com.tickaroo.rubik.ui.create.client.IStringFormField
import com.tickaroo.rubik.ui.forms.IFormFieldDelegate
import com.tickaroo.rubik.ui.forms.client.IFormFieldGroup
import com.tickaroo.tiklib.keyboard.TikKeyboardUtils

class TikStringFormField(
    group: IFormFieldGroup?,
    descriptor: StringFormFieldDescriptor?,
    delegate: IFormFieldDelegate<*>?
) : TikFormField<String>(group, descriptor, delegate), IStringFormField {
    private var textInputLayout: TextInputLayout? = null
    private var editText: EditText? = null
    /**
     * Holds the requested visibility while no views are attached, so setViews can apply it later.
     */
    private var isVisible = true
    private var scrollView: ScrollView? = null

    override fun setValue(value: String) {
        super.setValue(value)
        if (editText != null)
            editText!!.setText(value)
    }

    override fun getValue(): String {
        var value = ""
        if (editText != null) {
            if (editText!!.text != null) {
                value = editText!!.text.toString()
            }
        }
        return value
    }

    /**
     * Uses the current value, or the descriptor's default when that value is null or empty, to
     * prefill the EditText.
     */
    private val defaultValue: String?
        get() {
            var defaultValue = value
            if (defaultValue == null || defaultValue.length <= 0) {
                defaultValue = descriptor.defaultValue
            }
            return defaultValue
        }
    private val inputType: Int
        get() {
            val keyboardType = (descriptor as StringFormFieldDescriptor).keyboardType
            // Maps the descriptor's keyboard type to Android input-type flags; any other type
            // gives a plain text keyboard that capitalises sentences.
            return when (keyboardType) {
                KeyboardType.Number -> InputType.TYPE_CLASS_NUMBER
                KeyboardType.Phone -> InputType.TYPE_CLASS_PHONE
                KeyboardType.Url -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_WEB_EDIT_TEXT
                KeyboardType.NumberAndPunctuation -> InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
                KeyboardType.Email -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                else -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
            }
        }

    /**
     * Hides the soft keyboard while the EditText is still held, then drops the view references so
     * getValue falls back to an empty string.
     */
    override fun onDestroyView() {
        if (editText != null) {
            TikKeyboardUtils.hideKeyboard(editText)
        }
        textInputLayout = null
        editText = null
    }

    fun setViews(textInputLayout: TextInputLayout?, editText: EditText?, scrollView: ScrollView) {
        this.textInputLayout = textInputLayout
        this.editText = editText
        this.scrollView = scrollView

        if (textInputLayout != null) {
            if (!isVisible) {
                textInputLayout.visibility = View.GONE
            }
            // Builds the hint as "title: altText", so title "Name" with altText "optional" gives
            // "Name: optional". A missing title gives just "optional", and a missing altText gives
            // just "Name".
            var title = if (descriptor.title != null) descriptor.title else ""

            if (descriptor.title != null && descriptor.title.length > 0 &&
                descriptor.altText != null && descriptor.altText.length > 0
            ) {
                title += ": "
            }

            val hint = if (descriptor.altText != null && descriptor.altText.length > 0)
                title + descriptor.altText
            else
                title
            textInputLayout.hint = hint

            if (editText != null) {
                editText.isEnabled = descriptor.isEnabled
                editText.inputType = inputType
                editText.setText(defaultValue)
                // The value is only committed and the delegate only notified when focus leaves the
                // field, not on each keystroke.
                editText.onFocusChangeListener =
                    View.OnFocusChangeListener { _: View?, hasFocus: Boolean ->
                        if (!hasFocus) {
                            value = editText.text.toString()
                            delegate.formFieldValueChanged()
                        }
                    }
                editText.setSingleLine()
            }
            // Applies any visibility that setVisible stored before the views were attached.
            setVisible(isVisible)
        }
    }

    /**
     * A null or empty message returns early, and nothing is shown while no EditText is attached.
     */
    override fun setError(message: String?) {
        if (message == null || message.isEmpty()) {
            return
        }
        if (editText != null) {
            showToastError(message, textInputLayout!!.context)
            editText!!.error = if (message.length > 0) message else null
        }
    }

    override fun setVisible(visible: Boolean) {
        if (textInputLayout != null) {
            textInputLayout?.visible = visible
        }
        isVisible = visible
    }
}
