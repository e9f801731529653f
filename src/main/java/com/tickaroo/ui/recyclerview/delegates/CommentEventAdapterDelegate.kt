/*
 * Binds comment event rows by copying them into a plain CommentRow, so the inherited comment view
 * holder can draw them. Row-level fields such as appearance, menu, ref, id and sort come from the
 * event row, while content fields such as icon, media, owner, state, text and ts come from its
 * nested comment. The copy is wrapped in a new TikScreenItem that keeps the original item's menu
 * actions and card flags. No user manager is passed to the parent. The layout must contain a
 * highlight indicator view.
 */
package com.tickaroo.ui.recyclerview.delegates

import android.app.Activity
import android.view.View
import androidx.annotation.LayoutRes
import com.tickaroo.apimodel.Appearance
import com.tickaroo.apimodel.ICommentEventRow
import com.tickaroo.apimodel.IOwner
import com.tickaroo.apimodel.android.CommentRow
import com.tickaroo.common.model.action.ITikScreenActionDelegate
import com.tickaroo.imageloader.common.ITikImageLoader
import com.tickaroo.ui.R
import com.tickaroo.ui.model.screen.TikScreenItem

/**
 * For all comment event parts
 */
class CommentEventAdapterDelegate @JvmOverloads constructor(activity: Activity, imageLoader: ITikImageLoader, screenActionDelegate: ITikScreenActionDelegate?, @LayoutRes layoutResId: Int = R.layout.row_comment_event) : CommentsAdapterDelegate(activity, null, imageLoader, screenActionDelegate, layoutResId) {

    /* ______________________________________________________
     PACKAGE AND PROTECTED
     */
    override fun isForViewType(item: TikScreenItem, items: List<TikScreenItem>, position: Int) = item.row is ICommentEventRow

    override fun onBindViewHolder(
            item: TikScreenItem,
            viewHolder: CommentsAdapterDelegate.CommentViewHolder) {
        // The cast holds because isForViewType accepts only ICommentEventRow rows.
        val row = item.row as ICommentEventRow
        // cast to CommentRow and copy all values to make bindView work for this comment which is some kind of a hack ...
        val commentRow = CommentRow()
        commentRow.`appearance` = row.`appearance`
        commentRow.`icon` = row.`comment`.`icon`
        commentRow.`media` = row.`comment`.`media`
        commentRow.`menu` = row.`menu`

        if (row.`comment`.`owner` != null) {
            // The owner is deep-copied before its name is changed. Appending the comma therefore
            // edits only the copy, and a rebind does not keep adding commas to the source row; a
            // name such as "Team" is shown as "Team,".
            commentRow.`owner` = row.`comment`.`owner`.deepCopy() as IOwner
            commentRow.`owner`.`name` = commentRow.`owner`.`name` + ","
        }

        commentRow.`ref` = row.`ref`
        commentRow.`state` = row.`comment`.`state`
        commentRow.`text` = row.`comment`.`text`
        commentRow.`ts` = row.`comment`.`ts`
        commentRow.`_id` = row.`_id`
        commentRow.`_sort` = row.`_sort`
        val commentItem = TikScreenItem(commentRow, item.menuActions)
        // The card type, menu visibility and strict-card flag are copied so the substitute item is
        // styled like the original.
        commentItem.cardViewType = item.getCardViewType()
        commentItem.isMenuHidden = item.isMenuHidden()
        commentItem.isUseStrictCardType = item.isUseStrictCardType()

        // appearance
        if (row.`appearance`?.contains(Appearance.Highlighted.getInternalValue()) ?: false) {
            // Visible only when the appearance list holds the Highlighted internal value. A null
            // appearance list counts as not highlighted and hides the indicator.
            viewHolder.itemView.findViewById<View>(R.id.row_event_highlighted_indicator).visibility = View.VISIBLE
        } else {
            viewHolder.itemView.findViewById<View>(R.id.row_event_highlighted_indicator).visibility = View.GONE
        }

        viewHolder.bindView(commentItem, imageLoader, screenActionDelegate, true)
    }
}
