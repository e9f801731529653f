/*
 * Defines what the main screen must offer the presenter: loading, content and error states for an
 * IScreen, drawer handling, menu and config updates, dialogs and a ref handler for navigation.
 */
package com.tickaroo.common.amateure.ui

import com.hannesdorfmann.mosby.mvp.lce.MvpLceView
import com.tickaroo.apimodel.IMenu
import com.tickaroo.apimodel.IScreen
import com.tickaroo.apimodel.IScreenConfig
import com.tickaroo.common.amateure.common.ref.IRefHandler
import com.tickaroo.enterprisemodel.INavigationActionRef
import com.tickaroo.rubik.ui.screen.IDialogPresenterCallback
import com.tickaroo.rubik.ui.write.IDialogDescriptor
import com.tickaroo.ui.views.IDrawerActivity

interface MainView : MvpLceView<IScreen>, IDrawerActivity {
    fun setDefaultScreenConfig(config: IScreenConfig?);

    fun navigateToRef(ref: INavigationActionRef)

    fun resetMenu(menu: IMenu?);

    /**
     * MainPresenter routes refs through this handler, share requests included.
     */
    val refHandler: IRefHandler

    fun showDialog(dialogDescriptor: IDialogDescriptor, dialogPresenterCallback: IDialogPresenterCallback);
}
