/*
 * Lays out tag rows in a right-aligned FlowLayout, with spacing read from dimension resources.
 * Each tag is inflated from row_event_tag and given its name. A tag with a non-empty image URL
 * gets a visible icon, filled through the optional image loader; any other tag has its icon
 * hidden. Tags are only ever appended, so a caller that rebinds must call clearViews first.
 */
package com.tickaroo.ui.recyclerview.viewholder.tags

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatTextView

import com.tickaroo.apimodel.ITag
import com.tickaroo.imageloader.common.ITikImageLoader
import com.tickaroo.ui.R

class TagsView @JvmOverloads constructor(context: Context, attributes: AttributeSet? = null) : FlowLayout(context, attributes) {
   /**
    * Set once in init from the context's layout inflater service and used by addTag for every row.
    */
   var inflater: LayoutInflater

   override fun getMinimumHorizontalSpacing(): Int {
      return this.context.resources.getDimensionPixelSize(R.dimen.tags_minHorizontalSpacing)
   }

   override fun getVerticalSpacing(): Int {
      return this.context.resources.getDimensionPixelSize(R.dimen.tags_verticalSpaing)
   }

   override fun getGravity(): FlowLayout.Gravity {
      return FlowLayout.Gravity.RIGHT
   }

   fun addTag(tag: ITag, imageLoader: ITikImageLoader?) {
      // Inflated against this view so it gets layout params, but not attached; addView at the end
      // attaches it.
      val tagView = inflater.inflate(R.layout.row_event_tag, this, false)
      val tagTextView = tagView.findViewById(R.id.row_event_tag_text) as AppCompatTextView
      tagTextView.setText(tag.getName())
      if (tag.getImage() != null && tag.getImage().getImageUrl().length > 0) {
         val tagImageView = tagView.findViewById(R.id.row_event_tag_icon) as ImageView
         tagImageView.setVisibility(VISIBLE)
         // Without a loader the icon stays visible but nothing is loaded into it.
         if (imageLoader != null) {
            imageLoader.loadImage(tagView.getContext(), tag.getImage().getImageUrl(), tagView.findViewById(R.id.row_event_tag_icon) as ImageView)
         }
      } else {
         val tagImageView = tagView.findViewById(R.id.row_event_tag_icon) as ImageView
         tagImageView.setVisibility(GONE)
      }

      this.addView(tagView)
   }

   fun addTags(tags: Array<ITag>, imageLoader: ITikImageLoader?) {
      val size = tags.size
      for (index in 0..size-1) {
         val tag = tags[index]
         this.addTag(tag, imageLoader)
      }

   }

   fun clearViews() {
      this.removeAllViews()
   }

   init {
      this.inflater = getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
   }
}
