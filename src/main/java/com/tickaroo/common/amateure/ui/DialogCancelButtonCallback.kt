/*
 * Links a MaterialDialog button to the presenter callback. Whatever dialog or action is reported,
 * a click calls cancelPressed, so this belongs only on a cancel button.
 */
package com.tickaroo.common.amateure.ui

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.tickaroo.rubik.ui.screen.IDialogPresenterCallback

/**
 * Dialog button callback that reports the cancel press to the presenter callback.
 */
internal class DialogCancelButtonCallback(private val dialogPresenterCallback: IDialogPresenterCallback) :
        MaterialDialog.SingleButtonCallback {

    override fun onClick(dialog: MaterialDialog, which: DialogAction) {
        dialogPresenterCallback.cancelPressed()
    }
}
