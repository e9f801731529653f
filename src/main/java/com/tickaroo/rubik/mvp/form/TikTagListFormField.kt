/*
 * Renders a tag-list form field into a FlexboxLayout. Each IRubikActionableRowItem becomes an
 * inflated row that shows the item's title and one icon per IRubikMenuAction. Tapping an icon
 * passes that action to the delegate. setViews supplies the container and inflater, works out the
 * icon width and renders any value stored earlier. Without a container, setValue only stores the
 * value.
 */
package com.tickaroo.rubik.mvp.form

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatTextView

import com.google.android.flexbox.FlexboxLayout
import com.tickaroo.apimodel.IRubikAction
import com.tickaroo.apimodel.IRubikActionableRowItem
import com.tickaroo.apimodel.IRubikMenuAction
import com.tickaroo.common.config.Tickaroo
import com.tickaroo.common.view.visible
import com.tickaroo.rubik.mvp.R
import com.tickaroo.rubik.ui.forms.TagListFormFieldDescriptor
import com.tickaroo.rubik.ui.forms.client.IFormFieldGroup
import com.tickaroo.rubik.ui.forms.client.ITagListFormField
import com.tickaroo.rubik.ui.forms.client.ITagListFormFieldDelegate

class TikTagListFormField(
    group: IFormFieldGroup,
    private val tagListFormFieldDelegate: ITagListFormFieldDelegate,
    private val tagListFormFieldDescriptor: TagListFormFieldDescriptor
) : TikFormField<Array<IRubikActionableRowItem>?>(
    group,
    tagListFormFieldDescriptor,
    tagListFormFieldDelegate
), ITagListFormField {

    private var container: FlexboxLayout? = null
    private var isVisible = true
    private var inflater: LayoutInflater? = null
    /**
     * Icon width in pixels, which setViews derives from the container's display metrics.
     */
    private var imageSize = 0

    fun setViews(container: FlexboxLayout, inflater: LayoutInflater) {
        this.container = container
        this.inflater = inflater

        // Converts 23sp to pixels, so the icon width follows the user's font scale. With a scaled
        // density of 2.0 it is 46 px, truncated by toInt.
        imageSize =
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP,
                23f,
                container.context.resources.displayMetrics
            ).toInt()

        // Until the container exists, setValue only stores the value, so the stored value is
        // rendered here.
        value?.let { setValue(it) }
        setVisible(isVisible)
    }

    /**
     * The flag is kept even without a container so that setViews can reapply it.
     */
    override fun setVisible(visible: Boolean) {
        this.isVisible = visible
        if (container != null) {
            container?.visible = visible
        }
    }

    override fun setError(message: String?) {
        // Any message, including null, is passed on unchanged. The context is null once
        // onDestroyView has run.
        showToastError(message, this.container?.context)
    }

    /**
     * After this, setValue only stores values until setViews supplies a new container.
     */
    override fun onDestroyView() {
        this.container = null
    }


    override fun setValue(values: Array<IRubikActionableRowItem>?) {
        super.setValue(values)
        if (this.container != null) {
            // Clears the previous rows so that each call replaces the rendered tags instead of
            // appending to them.
            container?.removeAllViews()
            for (rubikActionableRowItem in values!!) {
                val actionView =
                    inflater?.inflate(
                        R.layout.tag_list_form_field_item,
                        container,
                        false
                    ) as LinearLayout

                // The title text view is looked up inside the action container. Icons are added to
                // that same container after it.
                val actionRails = actionView.findViewById<LinearLayout>(
                    R.id.row_event_tags_item_action_container
                )

                val rowTitleTextView = actionRails.findViewById<AppCompatTextView>(
                    R.id.tags_item_text
                )

                rowTitleTextView.text = rubikActionableRowItem.item.title

                for (abstractAction in rubikActionableRowItem.actions) {
                    // Actions that are not IRubikMenuAction produce no icon.
                    if (abstractAction is IRubikMenuAction) {

                        val imageView = ImageView(container?.context)
                        imageView.layoutParams = LinearLayout.LayoutParams(imageSize, ViewGroup.LayoutParams.MATCH_PARENT)
                        Tickaroo.getHttpConfig().imageLoader.loadImage((container as FlexboxLayout).context, abstractAction.icon, imageView)
                        imageView.setOnClickListener {
                            tagListFormFieldDelegate.triggerRubikAction(abstractAction as IRubikAction)
                        }
                        // Set after setOnClickListener, because that call makes the view
                        // clickable. A disabled descriptor therefore still shows the icons but
                        // ignores taps.
                        imageView.isClickable = descriptor.isEnabled
                        actionView.findViewById<LinearLayout>(
                            R.id.row_event_tags_item_action_container
                        ).addView(imageView)
                    }
                }

                (this.container as FlexboxLayout).addView(actionView)
            }
        }

    }
}
