/*
 * Shows popover forms in the end drawer of an activity that implements IDrawerActivity. The open
 * form is kept in the drawer view state, so it can be shown again after recreation.
 */
package com.tickaroo.common.app.base

import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.tickaroo.apimodel.IAbstractRef
import com.tickaroo.rubik.mvp.form.TikFormModel
import com.tickaroo.rubik.mvp.ui.TikCreateFormUIHelper
import com.tickaroo.ui.views.IDrawerActivity

/**
 * TikCommonFragment that shows popover forms in the activity's end drawer
 */
open class TikCommonDrawerFragment : TikCommonFragment() {

    /**
     * Stores the form first, so the view state can restore it even when no drawer is found.
     */
    override fun setPopoverFormData(formModel: TikFormModel) {
        val tikCommonViewState: TikCommonDrawerViewState? = viewState as? TikCommonDrawerViewState
        tikCommonViewState?.let {
            it.formModel = formModel
        }

        val drawerLayout = drawerLayoutFromActivity
        if (drawerLayout != null) {
            TikCreateFormUIHelper.createPopoverFormUI((activity as AppCompatActivity).supportActionBar, drawerLayout, formModel, object : TikCreateFormUIHelper.ITikCreateFormUiHelperCallback {

                override fun onCancelClicked() {
                    this@TikCommonDrawerFragment.didFinishPopoverForm(null, false)
                }
            })

            // Opens the drawer only when it is closed, so a repeated call just rebuilds the form
            // UI.
            if (!drawerLayout.isDrawerOpen(GravityCompat.END)) {
                drawerLayout.openDrawer(GravityCompat.END)
            }
        }
    }

    /**
     * Clears the stored form so it is not restored, then closes the drawer if any part of it is
     * showing; both arguments are ignored here.
     */
    override fun didFinishPopoverForm(abstractRef: IAbstractRef?, filterChanged: Boolean) {
        val tikCommonViewState: TikCommonDrawerViewState? = viewState as? TikCommonDrawerViewState
        tikCommonViewState?.let {
            it.formModel = null
        }

        val drawerLayout = drawerLayoutFromActivity
        if (drawerLayout != null && drawerLayout.isDrawerVisible(GravityCompat.END)) {
            drawerLayout.closeDrawer(GravityCompat.END)
        }
    }

    /**
     * Null when the activity does not implement IDrawerActivity, and then both methods skip all
     * drawer work.
     */
    private val drawerLayoutFromActivity: DrawerLayout?
        get() = (activity as? IDrawerActivity)?.getDrawerLayout()
}
