/*
 * Supplies the rows of an action panel list from a nullable list of menu actions, reusing the
 * recycled view or inflating a small button layout. Each row shows the upper-cased title and the
 * icon, hiding whichever one is empty.
 */
package com.tickaroo.rubik.mvp.form.actionPanel.recyclerView

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import com.tickaroo.apimodel.IRubikMenuAction
import com.tickaroo.imageloader.common.TikIconPackLoader
import com.tickaroo.rubik.mvp.R

class ActionPanelAdapter : BaseAdapter() {

    /**
     * Null means no rows; getCount and getItem read this list on every call.
     */
    var actions: List<IRubikMenuAction>? = null

    override fun getCount(): Int = actions?.size ?: 0

    override fun getItem(i: Int): IRubikMenuAction? = actions?.get(i)

    override fun getItemId(position: Int): Long = 0

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {

        val retView: View

        retView = when(convertView){
            null -> LayoutInflater.from(parent.context).inflate(R.layout.action_panel_button_small, parent, false)
            else -> convertView
        }

        val rubaButton = getItem(position)
        val title =  rubaButton?.title
        val icon = rubaButton?.icon
        // The row is disabled only when both title and icon are null or empty; either one being
        // non-empty enables it.
        retView.isEnabled = !title.isNullOrEmpty() || !icon.isNullOrEmpty()
        retView.isClickable = false

        val textView = retView.findViewById<TextView>(R.id.action_panel_textview)
        val iconView = retView.findViewById<ImageView>(R.id.action_panel_icon)

        // set text
        textView.text = title?.toUpperCase()
        // INVISIBLE, unlike GONE, keeps the text's space in the layout.
        textView.visibility = if(title.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
        textView.tag = rubaButton

        // set icon
        if(!icon.isNullOrEmpty()){
            // A recycled view whose new item has no icon skips this load and keeps its old
            // drawable, which the next line then hides.
            TikIconPackLoader.getInstance().loadDrawable(rubaButton?.icon, iconView)
        }
        iconView.visibility = if(icon.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE

        return retView
    }
}
