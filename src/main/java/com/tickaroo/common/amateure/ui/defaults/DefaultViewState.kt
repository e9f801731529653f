/*
 * Keeps the last TikScreenModel across view recreation, plus whether the menu was open.
 */
package com.tickaroo.common.amateure.ui.defaults

import com.hannesdorfmann.mosby.mvp.viewstate.lce.data.RetainingLceViewState
import com.tickaroo.ui.model.screen.TikScreenModel

class DefaultViewState : RetainingLceViewState<TikScreenModel, DefaultView>() {
    var isMenuOpen = false
}
