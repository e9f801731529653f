/*
 * Click listener bound to one ISimpleEventRow of the looping-video fragment that passes each click
 * to the presenter as a CLICK_EVENT.
 */
package com.tickaroo.instantreplay.fragments

import android.view.View
import com.tickaroo.apimodel.ISimpleEventRow
import com.tickaroo.common.model.IUIEventWrapper

internal class LoopingVideoEventClickListener(private val row: ISimpleEventRow,
                                     private val fragment: LoopingVideoRubikFragment) : View.OnClickListener {

    /**
     * Reports the click with the row captured when the event was updated.
     */
    override fun onClick(v: View?) {
        // Only the row is fixed at construction; the presenter is looked up on the fragment for
        // every click.
        fragment.presenter.didInteract(IUIEventWrapper.CLICK_EVENT, row)
    }

}
