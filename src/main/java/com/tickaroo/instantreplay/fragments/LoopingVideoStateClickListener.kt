/*
 * Click listener holding one IAbstractState for the looping-video fragment; a click hands that
 * state to the presenter's didInteract as a CLICK_EVENT.
 */
package com.tickaroo.instantreplay.fragments

import android.view.View
import com.tickaroo.apimodel.IAbstractState
import com.tickaroo.common.model.IUIEventWrapper

internal class LoopingVideoStateClickListener(private val state: IAbstractState,
                                         private val fragment: LoopingVideoRubikFragment) : View.OnClickListener {

    /**
     * Forwards the click with the state captured at bind time, so the presenter sees that item.
     */
    override fun onClick(v: View?) {
        // The fragment is held instead of a presenter reference, so the presenter current at click
        // time receives the state.
        fragment.presenter.didInteract(IUIEventWrapper.CLICK_EVENT, state)
    }
}
