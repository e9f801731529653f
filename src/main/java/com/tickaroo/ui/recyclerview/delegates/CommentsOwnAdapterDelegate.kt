/*
 * Takes comment rows written by the signed-in user and shows them with the own-comment layout,
 * binding them through the inherited comment view holder.
 */
package com.tickaroo.ui.recyclerview.delegates

import android.app.Activity
import androidx.annotation.LayoutRes
import com.tickaroo.apimodel.ICommentRow
import com.tickaroo.apimodel.IUserRef
import com.tickaroo.common.http.auth.TikUserManager
import com.tickaroo.common.model.action.ITikScreenActionDelegate
import com.tickaroo.imageloader.common.ITikImageLoader
import com.tickaroo.ui.R
import com.tickaroo.ui.model.screen.TikScreenItem

/**
 * Implementation of comments row, which uses its own layout
 * And displays comments where the current owner is the author
 */
class CommentsOwnAdapterDelegate @JvmOverloads constructor(activity: Activity, userManager: TikUserManager?, imageLoader: ITikImageLoader, screenActionDelegate: ITikScreenActionDelegate?, @LayoutRes layoutResId: Int = R.layout.row_comment_own) : CommentsAdapterDelegate(activity, userManager, imageLoader, screenActionDelegate, layoutResId) {

    /* ______________________________________________________
    PACKAGE AND PROTECTED
    */
    override fun isForViewType(item: TikScreenItem, items: List<TikScreenItem>, position: Int): Boolean {
        // Anonymous use, meaning a null user manager or an unauthenticated user, never matches.
        // Otherwise the comment owner's ref is read as an IUserRef and its userId is compared with
        // the current user's id.
        return item.row is ICommentRow &&
                userManager?.isUserAuthenticated == true &&
                ((item.row as ICommentRow).`owner`.`ref` as IUserRef).`userId` == userManager?.user?.id
    }

    override fun onBindViewHolder( item: TikScreenItem, viewHolder: CommentsAdapterDelegate.CommentViewHolder) {
        viewHolder.bindView(item, imageLoader, screenActionDelegate, true)
    }
}
