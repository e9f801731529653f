package com.tickaroo.login.subscreens.preflight

import com.hannesdorfmann.mosby.mvp.lce.MvpLceView
import com.tickaroo.apimodel.IApiObject

/**
 * [TikPreflightLoginView] View interface methods called by [TikPreflightLoginPresenter].
 */
interface TikPreflightLoginView : MvpLceView<IApiObject> {
    /**
     * Is called when [com.tickaroo.login.subscreens.preflight.TikPreflightLoginPresenter] could determine
     * the validity of the email.
     * @param unknown is true when the email is not known
     */
    fun emailValidated(unknown: Boolean)
}
