/*
 * Click listener bound to one IAbstractState that forwards each click to the live-video fragment's
 * presenter as a CLICK_EVENT.
 */
package com.tickaroo.instantreplay.fragments

import android.view.View
import com.tickaroo.apimodel.IAbstractState
import com.tickaroo.common.model.IUIEventWrapper

internal class LiveVideoStateClickListener(private val state: IAbstractState,
                                      private val fragment: LiveVideoRubikFragment) : View.OnClickListener {

    /**
     * Each click reports the state captured when the data was set, not the current one.
     */
    override fun onClick(v: View?) {
        // The presenter is read from the fragment at click time; only the state is fixed at
        // construction.
        fragment.presenter.didInteract(IUIEventWrapper.CLICK_EVENT, state)
    }
}
