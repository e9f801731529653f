/*
 * Tells DiffUtil how two lists of screen items differ, either of which may be null. Items count as
 * the same when their rows share an _id. Their contents match when the rows are equal. A null list
 * counts as empty.
 */
package com.tickaroo.instantreplay.util

import androidx.recyclerview.widget.DiffUtil
import com.tickaroo.apimodel.IAbstractRow
import com.tickaroo.ui.model.screen.TikScreenItem

class TikScreenItemsDiffUtil(private val oldScreenItems: List<TikScreenItem>?, private val newScreenItems: List<TikScreenItem>?) : DiffUtil.Callback() {

  companion object {
    /**
     * Two missing items or rows, or two null ids, also count as the same item.
     */
    fun compareItems(oldItem: TikScreenItem?, newItem: TikScreenItem?): Boolean = oldItem?.row?._id == newItem?.row?._id
  }

  override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean
          = compareItems(oldScreenItems?.get(oldItemPosition), newScreenItems?.get(newItemPosition))

  override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
    val oldItem = oldScreenItems?.get(oldItemPosition)?.row ?: return false
    val newItem: IAbstractRow? = newScreenItems?.get(newItemPosition)?.row
    return oldItem == newItem
  }

  override fun getOldListSize() = oldScreenItems?.size ?: 0

  override fun getNewListSize() = newScreenItems?.size ?: 0
}
