package com.tickaroo.rubik.mvp

import android.content.Context

import com.afollestad.materialdialogs.MaterialDialog
import com.hannesdorfmann.mosby.mvp.lce.MvpLceView
import com.tickaroo.rubik.ui.screen.IDialogPresenterCallback
import com.tickaroo.rubik.ui.write.IDialogDescriptor

/**
 * Base interface to be implemented by a [com.hannesdorfmann.mosby.mvp.MvpView] which needs a context.
 * This interface provides the properties / methods for the context.
 * This interface needs to be implemented by a base [com.hannesdorfmann.mosby.mvp.MvpView] interface
 * which can then be used for delegates needing a context.
 */
interface MvpLceContextView<M> : MvpLceView<M> {

    /**
     * Null when no activity is attached; dialogs are then skipped silently.
     */
    val activityContext: Context?

    /**
     * showing a dialog using [MaterialDialog]
     *
     * @param dialogDescriptor [IDialogDescriptor] containing the properties for the dialog
     * @param dialogPresenterCallback [IDialogPresenterCallback] containing the callbacks for the dialog
     */
    fun showDialog(dialogDescriptor: IDialogDescriptor, dialogPresenterCallback: IDialogPresenterCallback) {
        // Without a context nothing is shown and neither callback ever fires, so a presenter
        // waiting on okPressed or cancelPressed gets no answer.
        activityContext?.let {
            MaterialDialog.Builder(it)
                    .title(dialogDescriptor.title)
                    .content(dialogDescriptor.message)
                    .positiveText(dialogDescriptor.okButtonTitle)
                    .negativeText(dialogDescriptor.cancelButtonTitle)
                    .onPositive { _, _ -> dialogPresenterCallback.okPressed() }
                    .onNegative { _, _ -> dialogPresenterCallback.cancelPressed() }
                    .show()
        }
    }
}
