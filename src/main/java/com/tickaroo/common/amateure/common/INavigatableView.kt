package com.tickaroo.common.amateure.common

import com.tickaroo.apimodel.IAbstractAction

/**
 * Defines behavior of view containing post navigation actions
 *
 */
interface INavigatableView {
    /**
     * Receives actions to run after a navigation has completed.
     */
    fun dispatchPostNavigationActions(actions: Array<IAbstractAction>)
}
