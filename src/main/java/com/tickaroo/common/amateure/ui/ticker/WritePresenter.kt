/*
 * Builds the ticker write screen for an edit reference. loadData records the pull-to-refresh flag
 * and, on the first call with a write ref, asks the amateur factory for a screen provider and
 * starts screen updates. Later calls only update the flag, because a provider that already exists
 * is kept.
 */
package com.tickaroo.common.amateure.ui.ticker

import com.tickaroo.apimodel.IAbstractEditRef
import com.tickaroo.apimodel.ITickerShowScreen
import com.tickaroo.apimodel.ITickerWriteRef
import com.tickaroo.common.config.callback.ITikIntentStarter
import com.tickaroo.common.http.api.ITickarooApi
import com.tickaroo.common.model.action.ITikScreenActionDelegate
import com.tickaroo.rubik.ui.amateur.AmateurFactory
import com.tickaroo.rubik.ui.screen.ITickerWriteScreenProvider
import com.tickaroo.ticker.write.TikWritePresenter

class WritePresenter(tickarooApi: ITickarooApi, private val amateurFactory: AmateurFactory, intentStarter: ITikIntentStarter, screenActionDelegate: ITikScreenActionDelegate) : TikWritePresenter(intentStarter, tickarooApi, screenActionDelegate) {

    override fun resetScreen(screen: ITickerShowScreen) {
        super.resetScreen(screen)
    }

    override fun updateScreen(screen: ITickerShowScreen) {
        super.updateScreen(screen)
    }

    override fun loadData(editRef: IAbstractEditRef, pullToRefresh: Boolean) {
        this.pullToRefresh = pullToRefresh
        // Other kinds of edit ref are ignored, so no provider is created for them.
        if (screenProvider == null && editRef is ITickerWriteRef) {
            // The cast throws ClassCastException if the factory returns a provider of another
            // type.
            screenProvider = amateurFactory
                    .newTickerWriteFormProvider(editRef) as ITickerWriteScreenProvider

            startUpdatingScreen()
        }
    }

}
