package com.tickaroo.login.subscreens.unverified

import com.hannesdorfmann.mosby.mvp.lce.MvpLceView
import com.tickaroo.apimodel.IRegisteredUser

/**
 * A view for the unverified state of a user
 */
interface TikUnverifiedAccountView : MvpLceView<IRegisteredUser> {

    /**
     * Show a indicator that the verification mail has been sent.
     */
    fun showSentIndicator()
}
