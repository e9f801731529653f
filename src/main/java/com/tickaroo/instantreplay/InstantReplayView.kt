/*
 * Lists what the instant replay screen presenter can ask of its view, on top of MvpLceContextView
 * over a TikScreenModel and the content and screen-action roles. Most members have empty default
 * bodies, so an implementation overrides only what it shows. pushPopover and finishAllPopovers
 * have no body and must be implemented.
 */
package com.tickaroo.instantreplay

import com.tickaroo.apimodel.IMediaEventRow
import com.tickaroo.apimodel.ISimpleEventRow
import com.tickaroo.common.ITikContentView
import com.tickaroo.common.model.action.ITikScreenActionDelegate
import com.tickaroo.rubik.mvp.MvpLceContextView
import com.tickaroo.rubik.mvp.form.TikButtonFormField
import com.tickaroo.rubik.mvp.form.TikFormModel
import com.tickaroo.rubik.ui.screen.IDialogPresenterCallback
import com.tickaroo.rubik.ui.write.IDialogDescriptor
import com.tickaroo.ui.model.screen.TikScreenModel

interface InstantReplayView : MvpLceContextView<TikScreenModel>, ITikContentView, ITikScreenActionDelegate {

  fun returnToCamera() {

  }

  fun startMediaProcessing() {

  }

  fun setUploadItems(items: Array<IMediaEventRow>?) {

  }

  fun setEventItems(items: List<ISimpleEventRow>?) {

  }

  /**
   * A view that does not override this always reports that no event is pushed.
   */
  fun isEventPushed(): Boolean {
    return false
  }

  fun pushEvent(row: ISimpleEventRow) {

  }

  fun pushPopover(formModel: TikFormModel, index: Int)

  fun showSubmitButton(button: TikButtonFormField) {

  }

  fun showPopoverVideoForm() {

  }

  override fun showDialog(
    dialogDescriptor: IDialogDescriptor,
    dialogPresenterCallback: IDialogPresenterCallback
  ) {
    // Only delegates to the inherited implementation, so the behaviour matches the one in the
    // super interface.
    super.showDialog(dialogDescriptor, dialogPresenterCallback)
  }

  fun finishAllPopovers()

  fun lastPopoverFinished() {

  }
}
