/*
 * Vertical LinearLayout that shows a link preview with title, subtitle, domain, image and an
 * optional title tint. Set imageLoader before calling either setter, otherwise no image is loaded.
 * setEmbedIoObject falls back to the image object's URL and applies its ratio, while
 * setEmbedObject uses only imageUrl and leaves the ratio untouched.
 */
package com.tickaroo.ui.amateure.views

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.tickaroo.apimodel.IOEmbed
import com.tickaroo.imageloader.common.ITikImageLoader
import com.tickaroo.ui.amateure.R
import com.tickaroo.ui.ext.getImageRatio
import com.tickaroo.ui.ext.setViewRatio
import com.tickaroo.ui.ext.toPx
import kotlinx.android.synthetic.main.amateur_embed_view.view.*

class TikAmateureEmbedView(context: Context) : LinearLayout(context) {

    init {
        // attachToRoot is true, so the inflated children belong to this view and the synthetic
        // embed_view_* accessors resolve. This must run before resetColors touches
        // embed_view_title.
        LayoutInflater.from(context).inflate(R.layout.amateur_embed_view, this, true)
        orientation = LinearLayout.VERTICAL
        resetColors()
    }

    // When this is null, the safe call skips image loading entirely.
    var imageLoader: ITikImageLoader? = null

    // The title color is reset only in init. When the view is reused for an embed without a color,
    // it keeps the earlier tint. A color string that Color.parseColor cannot read throws
    // IllegalArgumentException.
    fun setEmbedIoObject(embed: IOEmbed?) {
        // The top margin of 5 is converted to px and only applies once the view has
        // MarginLayoutParams, so add the view to its parent before calling this.
        if (null != embed) {
            (layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin = 5.toPx(context)

            embed_view_title.text = embed.title
            embed_view_subtitle.text = embed.descriptionText
            // Prefers domainName and uses providerName only when domainName is null.
            embed_view_domain.text = embed.domainName ?: embed.providerName
            imageLoader?.loadImage(context, embed.imageUrl ?: embed.imageObject?.imageUrl, embed_view_image)

            embed_view_image.setViewRatio(embed.imageObject?.imageRatio?.getImageRatio())

            //Tint the title with the embed color
            embed.color?.takeIf { it.isNotEmpty() }?.let { color ->
                embed_view_title.setTextColor(Color.parseColor(color))
            }
        } else {
            setError()
        }
    }

    fun setEmbedObject(result: IOEmbed?) {
        if (null != result) {
            (layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin = 5.toPx(context)
            embed_view_title.text = result.title
            embed_view_subtitle.text = result.descriptionText
            embed_view_domain.text = result.domainName ?: result.providerName
            imageLoader?.loadImage(context, result.imageUrl, embed_view_image)

            //Tint the title with the embed color
            result.color?.takeIf { it.isNotEmpty() }?.let { color ->
                embed_view_title.setTextColor(Color.parseColor(color))
            }
        } else {
            setError()
        }
    }

    private fun setError() {
    }

    // Sets the default content text color and the rounded embed background. It is called only from
    // init.
    private fun resetColors() {
        embed_view_title.setTextColor(ContextCompat.getColor(context, com.tickaroo.ui.R.color.textColor_content))
        setBackgroundResource(R.drawable.amateur_embed_background)
    }
}
