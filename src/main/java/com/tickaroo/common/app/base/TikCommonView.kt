/*
 * Contract that a screen view fulfils for TikCommonPresenter. It combines loading, content and
 * error display from MvpLceContextView with the content, action and intent interfaces the
 * presenter calls into. It also adds the two popover form callbacks that the presenter forwards
 * from the provider.
 */
package com.tickaroo.common.app.base

import com.tickaroo.apimodel.IAbstractRef
import com.tickaroo.common.ITikContentView
import com.tickaroo.common.config.callback.ITikIntentStarter
import com.tickaroo.common.model.action.ITikScreenActionDelegate
import com.tickaroo.rubik.mvp.MvpLceContextView
import com.tickaroo.rubik.mvp.form.TikFormModel
import com.tickaroo.rubik.ui.screen.IDialogPresenterCallback
import com.tickaroo.rubik.ui.write.IDialogDescriptor
import com.tickaroo.ui.model.screen.TikScreenModel

interface TikCommonView : MvpLceContextView<TikScreenModel>, ITikContentView, ITikScreenActionDelegate, ITikIntentStarter {

    fun didFinishPopoverForm(abstractRef: IAbstractRef?, filterChanged: Boolean)

    fun setPopoverFormData(formModel: TikFormModel?)

    /**
     * Explicitly selects MvpLceContextView's showDialog implementation for every view that
     * implements this interface.
     */
    override fun showDialog(dialogDescriptor: IDialogDescriptor, dialogPresenterCallback: IDialogPresenterCallback) {
        super<MvpLceContextView>.showDialog(dialogDescriptor, dialogPresenterCallback)
    }
}
