/*
 * Keeps the drawer menu, selected tab and screen config with the loading, content and error state,
 * so they can be restored on a recreated MainView.
 */
package com.tickaroo.common.amateure.ui

import com.hannesdorfmann.mosby.mvp.viewstate.lce.data.RetainingLceViewState
import com.tickaroo.apimodel.IMenu
import com.tickaroo.apimodel.IScreen
import com.tickaroo.apimodel.IScreenConfig

class MainViewState : RetainingLceViewState<IScreen, MainView>() {

    var drawerMenu: IMenu? = null;

    var selectedTab = 0;

    var screenConfig: IScreenConfig? = null;

    /**
     * The config is applied before the retained content is restored, and the menu afterwards.
     */
    override fun apply(view: MainView?, retained: Boolean) {
        view?.setDefaultScreenConfig(screenConfig);
        super.apply(view, retained);
        view?.resetMenu(drawerMenu)
    }
}
