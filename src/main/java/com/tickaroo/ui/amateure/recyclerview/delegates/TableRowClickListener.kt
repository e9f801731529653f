/*
 * A per-row listener that looks up the holder's intentStarter on each tap rather than at creation,
 * so a starter set later still receives clicks. The row must be an IApiObject for the cast to
 * succeed.
 */
package com.tickaroo.ui.amateure.recyclerview.delegates

import android.view.View

import com.tickaroo.apimodel.IApiObject
import com.tickaroo.apimodel.tables.IDefaultRow
import com.tickaroo.common.model.IUIEventWrapper

/**
 * Click handler for a table row. It reports the row to the holder's intentStarter.
 */
internal class TableRowClickListener(
  private val row: IDefaultRow,
  private val holder: TableAdapterDelegate.TableViewHolder
) : View.OnClickListener {

  override fun onClick(view: View) {
    // Nothing happens when the holder has no intentStarter.
    holder.intentStarter?.didInteract(IUIEventWrapper.CLICK_EVENT, row as IApiObject)
  }
}
