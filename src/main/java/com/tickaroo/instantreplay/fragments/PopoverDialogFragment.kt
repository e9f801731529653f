/*
 * Shows a form model inside a dialog and announces the dialog's index on a stream shared by all
 * instances when it closes. Callers set the form model, index and cancellable flag with
 * withExtras. onAttach reads them back before onCreateDialog inflates the layout and builds the
 * form. onDismiss then publishes the index to finishObservable subscribers.
 */
package com.tickaroo.instantreplay.fragments

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.DialogFragment
import com.tickaroo.common.TikDeveloperOutOfLeberkasException
import com.tickaroo.instantreplay.R
import com.tickaroo.rubik.mvp.form.TikFormModel
import com.tickaroo.rubik.mvp.ui.TikCreateFormUIHelper
import rx.Observable
import rx.subjects.PublishSubject

class PopoverDialogFragment : DialogFragment() {

    companion object {
        /**
         * Lives in the companion object, so every dialog emits into one subject; a PublishSubject
         * delivers only to current subscribers, so earlier emissions are not replayed.
         */
        private val finishSubject: PublishSubject<Int> = PublishSubject.create<Int>()
        val finishObservable: Observable<Int> = finishSubject.asObservable()!!

        const val KEY_FORM_MODEL = "key_form_model"
        const val KEY_INDEX = "key_index"
        const val KEY_CANCELLABLE = "key_cancellable"
    }

    private var index: Int? = null
    private lateinit var itemView: View
    private lateinit var formModel: TikFormModel


    /**
     * Must run before attachment, because injectArguments reads these values in onAttach; any
     * existing arguments bundle is reused, keeping its other keys.
     */
    fun withExtras(formModel: TikFormModel, index: Int, cancellable: Boolean): PopoverDialogFragment {

        val args = arguments ?: Bundle()

        args.putSerializable(KEY_FORM_MODEL, formModel)
        args.putInt(KEY_INDEX, index)
        args.putBoolean(KEY_CANCELLABLE, cancellable)

        arguments = args

        return this
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        injectArguments()
    }

    private fun injectArguments() {
        // A missing or wrong-typed model fails here at attach time, before any dialog is built.
        formModel = arguments?.getSerializable(KEY_FORM_MODEL) as? TikFormModel
                ?: throw TikDeveloperOutOfLeberkasException(requireContext().getString(R.string.error_text_default))


        // getInt yields 0 when the key is absent.
        index = arguments?.getInt(KEY_INDEX)

        // getBoolean yields false when the key is absent; the current isCancelable is kept only if
        // there are no arguments.
        isCancelable = arguments?.getBoolean(KEY_CANCELLABLE) ?: isCancelable
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val inflater = requireActivity().layoutInflater
        itemView = inflater.inflate(R.layout.fragment_popover_form, null)
        createContent()
        val dialog = AlertDialog.Builder(requireContext())
                .setView(itemView)
                .create()
        dialog.window?.setBackgroundDrawableResource(R.color.transparent)
        dialog.setCanceledOnTouchOutside(isCancelable)
        return dialog
    }

    private fun createContent() {
        // The cancel view is shown and wired only when the model supplies a cancel button; tapping
        // it dismisses, which reaches onDismiss.
        formModel.cancelButton?.apply {
            setTextView(itemView.findViewById<AppCompatTextView>(R.id.cancel))
            itemView.findViewById<AppCompatTextView>(R.id.cancel).visibility = View.VISIBLE
            itemView.findViewById<AppCompatTextView>(R.id.cancel).setOnClickListener { this@PopoverDialogFragment.dismiss() }
        }

        // The cast requires the host activity to be an AppCompatActivity.
        TikCreateFormUIHelper.createFormUI((activity as AppCompatActivity).supportActionBar,
                null,
                itemView.findViewById<LinearLayout>(R.id.container),
                formModel,
                true)

    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on each dismissal, whether from the cancel button, back press or outside touch.
        finishSubject.onNext(index)
    }

}
