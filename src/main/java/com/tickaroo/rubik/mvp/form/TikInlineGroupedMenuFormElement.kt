/*
 * Shows an inline grouped menu form element as a drawer anchored at the end edge, and opens or
 * closes that drawer on a visibility change. setViews must supply the DrawerLayout before
 * setVisible has any effect. onDestroyView empties the layout and drops the reference, after which
 * visibility calls do nothing until setViews is called again.
 */
package com.tickaroo.rubik.mvp.form

import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout

import com.tickaroo.rubik.ui.forms.IInlineMenuFormElementDelegate
import com.tickaroo.rubik.ui.forms.InlineGroupedMenuFormElementDescriptor
import com.tickaroo.rubik.ui.forms.client.IFormFieldGroup
import com.tickaroo.rubik.ui.forms.client.IInlineGroupedMenuFormElement

class TikInlineGroupedMenuFormElement(
    val group: IFormFieldGroup,
    val delegate: IInlineMenuFormElementDelegate,
    val descriptor: InlineGroupedMenuFormElementDescriptor
) : ITikFormItem, IInlineGroupedMenuFormElement {
    private var drawerLayout: DrawerLayout? = null

    fun setViews(drawerLayout: DrawerLayout?) {
        this.drawerLayout = drawerLayout
    }

    override fun setVisible(visible: Boolean) {
        if (visible) {
            // Comparing with false or true skips the call when drawerLayout is null, and it opens
            // or closes the drawer only if it is not already in the requested state.
            if (drawerLayout?.isDrawerOpen(GravityCompat.END) == false) {
                drawerLayout?.openDrawer(GravityCompat.END)
            }
        } else {
            if (drawerLayout?.isDrawerOpen(GravityCompat.END) == true) {
                drawerLayout?.closeDrawer(GravityCompat.END)
            }
        }
    }

    override fun onDestroyView() {
        drawerLayout?.removeAllViews()
        drawerLayout = null
    }

}
