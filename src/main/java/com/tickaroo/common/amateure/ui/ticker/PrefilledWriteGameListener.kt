/*
 * Waits for a game load before opening the write form with the provider held in
 * DefaultPresenter.tmpWriteMessageProvider, a static slot shared across screens. That slot must be
 * filled before the load ends. On error, the slot is cleared and the activity closes.
 */
package com.tickaroo.common.amateure.ui.ticker

import com.tickaroo.common.amateure.ui.defaults.DefaultPresenter
import com.tickaroo.common.model.PrefilledWriteRef
import com.tickaroo.sync.Error
import com.tickaroo.sync.GameListener
import com.tickaroo.sync.IGame

class PrefilledWriteGameListener internal constructor(private val ref: PrefilledWriteRef, private val fragment: WriteFragment) : GameListener {

    /**
     * Shows the write form with whatever message provider is pending and carries the ref's
     * finish-on-close flag to the fragment once the game has loaded.
     */
    override fun onGameLoad(iGame: IGame) {
        // On success the provider stays in the static slot, since only onError clears it here.
        fragment.presenter.showWriteMessageForm(DefaultPresenter.tmpWriteMessageProvider)
        fragment.finishOnDrawerClose = ref.finishOnClose
    }

    /**
     * On a load error the pending provider is cleared so it cannot leak into a later form, and the
     * hosting activity closes.
     */
    override fun onError(error: Error) {
        DefaultPresenter.tmpWriteMessageProvider = null
        fragment.activity?.finish()
    }

}
