/*
 * Keeps the open popover form next to the retained LCE state and, when applied to a view, shows
 * that form again after the usual restore.
 */
package com.tickaroo.common.app.base

import com.hannesdorfmann.mosby.mvp.viewstate.lce.data.RetainingLceViewState
import com.tickaroo.rubik.mvp.form.TikFormModel
import com.tickaroo.ui.model.screen.TikScreenModel

class TikCommonDrawerViewState: RetainingLceViewState<TikScreenModel, TikCommonView>() {
    var formModel: TikFormModel? = null

    override fun apply(view: TikCommonView, retained: Boolean) {
        super.apply(view, retained)

        formModel?.let {
            view.setPopoverFormData(it)
        }
    }
}
