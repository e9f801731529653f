package com.tickaroo.login.subscreens.preflight

import com.hannesdorfmann.mosby.mvp.viewstate.lce.data.RetainingLceViewState
import com.tickaroo.apimodel.IApiObject

/**
 * [TikPreflightLoginViewState] remembers the state of the [TikPreflightLoginFragment].
 *
 *
 * Especially [TikPreflightLoginViewState.unknownEmailVisible] is about showing "Create new Account"-Button or not.
 */
class TikPreflightLoginViewState : RetainingLceViewState<IApiObject, TikPreflightLoginView>() {
    /**
     * Survives the fragment's view being recreated, so the unknown-email notice and new-account
     * button come back as they were.
     */
    var unknownEmailVisible: Boolean = false
}
