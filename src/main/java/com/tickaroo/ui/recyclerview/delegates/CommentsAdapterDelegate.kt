/*
 * Supplies a recycler view row for comment items in a screen list, filling a card with the
 * author's name, avatar, the comment's age, its text, a media strip, an icon, a live or time state
 * and an optional action menu. The delegate decides which items it accepts, inflates the layout
 * and hands each bind to CommentViewHolder.bindView together with the image loader and action
 * delegate it was built with. The holder looks up its six menu views once at creation. On every
 * bind it resets visibility, alpha, click handling and layout widths so a recycled view shows none
 * of the previous comment's state. setAppearance records the last applied look through the
 * visibility of the triangle view.
 */
package com.tickaroo.ui.recyclerview.delegates

import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.legacy.widget.Space
import com.tickaroo.apimodel.Appearance
import com.tickaroo.apimodel.IApiObject
import com.tickaroo.apimodel.ICommentRow
import com.tickaroo.apimodel.ILiveState
import com.tickaroo.apimodel.IRowMediaItem
import com.tickaroo.apimodel.ITimeState
import com.tickaroo.apimodel.IUserRef
import com.tickaroo.apimodel.android.MediaRow
import com.tickaroo.common.config.Tickaroo
import com.tickaroo.common.http.auth.TikUserManager
import com.tickaroo.common.model.IUIEventWrapper
import com.tickaroo.common.model.action.ITikScreenActionDelegate
import com.tickaroo.common.view.TikScoreTextView
import com.tickaroo.imageloader.common.ITikImageLoader
import com.tickaroo.imageloader.common.TikIconPackLoader
import com.tickaroo.tiklib.date.TikDateUtils
import com.tickaroo.tiklib.date.TikDateUtils.DateStyle
import com.tickaroo.ui.R
import com.tickaroo.ui.model.screen.TikScreenItem
import com.tickaroo.ui.recyclerview.TikCardViewHolder
import com.tickaroo.ui.recyclerview.viewholder.MenuBuilder
import com.tickaroo.ui.views.TikActionMenuView
import com.tickaroo.ui.views.media.row.TikMediaRowDynamicHigh
import de.hdodenhof.circleimageview.CircleImageView
import java.util.ArrayList
import java.util.Date

/**
 * Adapter delegate for user comment rows.
 */
open class CommentsAdapterDelegate : AbstractRowAdapterDelegate<TikScreenItem, TikScreenItem, CommentsAdapterDelegate.CommentViewHolder> {

    /**
     * Only read in isForViewType; when null, every comment row is accepted because the
     * authentication check can never yield true.
     */
    protected var userManager: TikUserManager?
    protected var imageLoader: ITikImageLoader
    /**
     * May be null; then rows get no click handling, and the media strip and menu builder receive
     * null as well.
     */
    protected var screenActionDelegate: ITikScreenActionDelegate?
    protected val layoutResId: Int

    /**
     * Uses the standard row_comment layout; any layout passed to the second constructor must
     * contain every view id the holder looks up.
     */
    constructor(activity: Activity, userManager: TikUserManager?, imageLoader: ITikImageLoader, screenActionDelegate: ITikScreenActionDelegate?) : this(activity, userManager, imageLoader, screenActionDelegate, R.layout.row_comment)

    constructor(activity: Activity, userManager: TikUserManager?, imageLoader: ITikImageLoader, screenActionDelegate: ITikScreenActionDelegate?, layoutResId: Int) : super(activity) {
        this.userManager = userManager
        this.imageLoader = imageLoader
        this.screenActionDelegate = screenActionDelegate
        this.layoutResId = layoutResId
    }

    /**
     * Accepts a comment row when isUserAuthenticated is not true, which includes a null
     * userManager, or when the owner's userId differs from the current user's id; the owner
     * comparison is only evaluated for an authenticated user.
     */
    override fun isForViewType(item: TikScreenItem, items: List<TikScreenItem>, position: Int): Boolean {
        // Comments written by the authenticated user are not handled here
        return (item.row is ICommentRow)
                && (userManager?.isUserAuthenticated != true
                || ((item.row as ICommentRow).owner.ref as IUserRef).userId != userManager?.user?.id)
    }

    /**
     * Always binds with isOwn false, so setAppearance picks the text colors meant for other users'
     * comments.
     */
    override fun onBindViewHolder(item: TikScreenItem, viewHolder: CommentViewHolder) {
        viewHolder.bindView(item, imageLoader, screenActionDelegate, false)
    }

    /**
     * Inflates without attaching to the parent, as the RecyclerView attaches the view itself.
     */
    protected override fun onCreateViewHolder(parent: ViewGroup): CommentViewHolder {
        val view = inflater.inflate(layoutResId, parent, false)

        return CommentViewHolder(view)
    }

    /**
     * Holds the cached menu views and reusable Date objects; the menu is only built from bindView,
     * through createMenuRows.
     */
    class CommentViewHolder(v: View) : TikCardViewHolder(v) {
        /**
         * These Date objects are reused by setting their time on each bind instead of allocating
         * new ones; currentDate serves both the comment timestamp and the time state.
         */
        private val currentDate = Date()
        private val eventDate = Date()
        private val commentDate = Date()

        /**
         * Shared instance obtained for the context, not owned by this holder.
         */
        private val menuBuilder: MenuBuilder
        /**
         * Filled with exactly six views in init, in order menu_1 to menu_6; MenuBuilder receives
         * this list on every bind.
         */
        private val actionMenuViews = ArrayList<TikActionMenuView>(6)

        /**
         * The layout must contain row_comment_menu_container holding the six row_event_menu ids as
         * TikActionMenuView, or the casts here fail when the holder is created.
         */
        init {
            menuBuilder = MenuBuilder.getSingleton(v.context)

            val menuContainer = itemView.findViewById<View>(R.id.row_comment_menu_container)
            actionMenuViews.add(menuContainer.findViewById<View>(R.id.row_event_menu_1) as TikActionMenuView)
            actionMenuViews.add(menuContainer.findViewById<View>(R.id.row_event_menu_2) as TikActionMenuView)
            actionMenuViews.add(menuContainer.findViewById<View>(R.id.row_event_menu_3) as TikActionMenuView)
            actionMenuViews.add(menuContainer.findViewById<View>(R.id.row_event_menu_4) as TikActionMenuView)
            actionMenuViews.add(menuContainer.findViewById<View>(R.id.row_event_menu_5) as TikActionMenuView)
            actionMenuViews.add(menuContainer.findViewById<View>(R.id.row_event_menu_6) as TikActionMenuView)
        }

        fun bindView(item: TikScreenItem, imageLoader: ITikImageLoader, screenActionDelegate: ITikScreenActionDelegate?, isOwn: Boolean) {
            val commentsRow = item.row as ICommentRow
            // Empty or null text hides the comment view so it takes no space; afterwards the link
            // color is set to the normal text colors so links don't stand out by color.
            if (TextUtils.isEmpty(commentsRow.text)) {
                itemView.findViewById<View>(R.id.comment_row_comment).visibility = View.GONE
            } else {
                (itemView.findViewById<View>(R.id.comment_row_comment) as AppCompatTextView).text = commentsRow.text
                itemView.findViewById<View>(R.id.comment_row_comment).visibility = View.VISIBLE
            }
            (itemView.findViewById<View>(R.id.comment_row_comment) as AppCompatTextView).setLinkTextColor((itemView.findViewById<View>(R.id.comment_row_comment) as AppCompatTextView).textColors)

            val owner = commentsRow.owner
            (itemView.findViewById<View>(R.id.comment_row_username) as AppCompatTextView).text = owner.name


            // The row timestamp is in seconds; for ts 1500 the Date gets 1500000 ms.
            commentDate.time = commentsRow.ts * 1000L

            // Refreshed on each bind so the relative timestamp is computed against the moment of
            // binding.
            currentDate.time = System.currentTimeMillis()
            (itemView.findViewById<View>(R.id.comment_row_timestamp) as AppCompatTextView).text = TikDateUtils.getTimeForStyle(itemView.context, currentDate, commentDate, DateStyle.DATE_STYLE_NORMAL)

            // Falls back to the default user drawable when the owner has no image or its URL is
            // null.
            imageLoader.loadImage(itemView.context, owner.image?.imageUrl, itemView.findViewById<View>(R.id.comment_row_userimage) as CircleImageView, R.drawable.ic_tickaroo_user_default)

            // The whole card and the avatar both report a CLICK_EVENT carrying this comment row,
            // but only when the row has a ref and a delegate is present.
            if (commentsRow.ref != null && screenActionDelegate != null) {
                itemView?.let { it.setOnClickListener { screenActionDelegate.didInteract(IUIEventWrapper.CLICK_EVENT, commentsRow!! as IApiObject?) } }
                itemView.findViewById<View>(R.id.comment_row_userimage).setOnClickListener { screenActionDelegate.didInteract(IUIEventWrapper.CLICK_EVENT, commentsRow!! as IApiObject?) }
            } else {
                // For rows without a ref or without a delegate, the card and the avatar are marked
                // non-clickable.
                itemView?.let { it.isClickable = false }
                itemView.findViewById<View>(R.id.comment_row_userimage).isClickable = false
            }

            // Comments whose appearance list contains Light or Unpublished are drawn dimmed; a
            // null appearance counts as not hidden.
            setAppearance(commentsRow.appearance?.contains(Appearance.Light.internalValue) == true || commentsRow.appearance?.contains(Appearance.Unpublished.internalValue) == true, isOwn)

            // Null and empty media arrays are treated alike.
            var mediaItems: Array<out IRowMediaItem>? = commentsRow.media
            if (mediaItems == null || mediaItems.isEmpty()) {
                itemView.findViewById<TikMediaRowDynamicHigh>(R.id.comment_row_media).visibility = View.GONE
                itemView.findViewById<TikMediaRowDynamicHigh>(R.id.comment_row_media).setViewCount(0)

                // Without media the text bubble wraps its content; with media it fills the width
                // so the media strip can span the row.
                val linearLayout = itemView.findViewById<View>(R.id.comment_row_comment_container) as LinearLayout
                linearLayout.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
            } else {
                val linearLayout = itemView.findViewById<View>(R.id.comment_row_comment_container) as LinearLayout
                linearLayout.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT

                // More than two items switch the strip to its small style.
                itemView.findViewById<TikMediaRowDynamicHigh>(R.id.comment_row_media).setIsSmall(mediaItems.size > 2)
                itemView.findViewById<TikMediaRowDynamicHigh>(R.id.comment_row_media).setCommentMode(true)

                // at most 5 media views are shown, the remainder is reported as more count
                itemView.findViewById<TikMediaRowDynamicHigh>(R.id.comment_row_media).setViewCount(Math.min(mediaItems.size, 5))
                // A fresh MediaRow wraps the comment's items; with 7 items five views are shown
                // and moreCount is 7 - 5 = 2.
                val customMediaRow = MediaRow()
                customMediaRow.items = mediaItems
                customMediaRow.moreCount = mediaItems.size - 5

                itemView.findViewById<TikMediaRowDynamicHigh>(R.id.comment_row_media).bind(customMediaRow, imageLoader, screenActionDelegate)
                itemView.findViewById<View>(R.id.comment_row_media).visibility = View.VISIBLE

            }

            // A non-empty icon name is loaded through the icon pack into the icon view; otherwise
            // that view is hidden.
            if (!TextUtils.isEmpty(commentsRow.icon)) {
                TikIconPackLoader.getInstance().loadDrawable(commentsRow.icon, itemView.findViewById<View>(R.id.comment_row_icon) as ImageView)
                itemView.findViewById<View>(R.id.comment_row_icon).visibility = View.VISIBLE
            } else {
                itemView.findViewById<View>(R.id.comment_row_icon).visibility = View.GONE
            }

            (itemView.findViewById<View>(R.id.comment_text_space) as Space).visibility = if (!TextUtils.isEmpty(commentsRow.text) && mediaItems != null && mediaItems!!.isNotEmpty())
                // The spacer separates text from media, so it is shown only when the comment has
                // both text and at least one media item.
                View.VISIBLE
            else
                View.GONE

            // A live state shows its text and hides the date; a time state shows the date; any
            // other state, including null, hides both, with the text view kept INVISIBLE so it
            // still reserves its space.
            val state = commentsRow.state
            if (state is ILiveState) {
                itemView.findViewById<View>(R.id.comment_state_date).visibility = View.GONE
                var stateText = (state).text
                // When a minute suffix is configured, every apostrophe in the live text is
                // replaced by it, so "45'" becomes "45" followed by the suffix.
                if (!TextUtils.isEmpty(Tickaroo.getUiConfig().minuteSuffix)) {
                    stateText = stateText.replace("'", Tickaroo.getUiConfig().minuteSuffix)
                }
                // An empty live text leaves the view INVISIBLE rather than GONE, so the row layout
                // does not shift.
                if (TextUtils.isEmpty(stateText)) {
                    itemView.findViewById<View>(R.id.comment_state_text).visibility = View.INVISIBLE
                } else {
                    itemView.findViewById<View>(R.id.comment_state_text).visibility = View.VISIBLE
                    (itemView.findViewById<View>(R.id.comment_state_text) as TikScoreTextView).text = stateText
                }
            } else if (state is ITimeState) {
                itemView.findViewById<View>(R.id.comment_state_date).visibility = View.VISIBLE
                itemView.findViewById<View>(R.id.comment_state_text).visibility = View.INVISIBLE
                currentDate.time = System.currentTimeMillis()
                eventDate.time = state.ts * 1000L
                // Events on the current day show only the clock time; all others use the short
                // date style.
                if (state.today) {
                    (itemView.findViewById<View>(R.id.comment_state_date) as AppCompatTextView).text = TikDateUtils.getTimeForStyle(itemView.context, currentDate, eventDate, DateStyle.DATE_STYLE_TIME_ONLY)
                } else {
                    (itemView.findViewById<View>(R.id.comment_state_date) as AppCompatTextView).text = TikDateUtils.getTimeForStyle(itemView.context, currentDate, eventDate, DateStyle.DATE_STYLE_SHORT)
                }
            } else {
                itemView.findViewById<View>(R.id.comment_state_date).visibility = View.GONE
                itemView.findViewById<View>(R.id.comment_state_text).visibility = View.INVISIBLE
            }

            createMenuRows(item, imageLoader, screenActionDelegate)
        }

        /**
         * When hidden, the avatar, name, timestamp and text container drop to 30 percent alpha,
         * the triangle is hidden and the container is disabled; isOwn only changes the text color.
         * The triangle's visibility doubles as the record of the last applied state, so a repeated
         * call with the same hidden value returns early without re-applying anything, even when
         * isOwn differs.
         */
        fun setAppearance(hidden: Boolean, isOwn: Boolean) {
            if (hidden) {
                if (itemView.findViewById<View>(R.id.comment_row_triangle).visibility == View.INVISIBLE) {
                    return
                }
                itemView.findViewById<View>(R.id.comment_row_triangle).visibility = View.INVISIBLE
                itemView.findViewById<View>(R.id.comment_row_userimage).alpha = 0.3f
                itemView.findViewById<View>(R.id.comment_row_username).alpha = 0.3f
                itemView.findViewById<View>(R.id.comment_row_timestamp).alpha = 0.3f
                itemView.findViewById<View>(R.id.comment_row_comment_container).alpha = 0.3f
                itemView.findViewById<View>(R.id.comment_row_comment_container).isEnabled = false
                (itemView.findViewById<View>(R.id.comment_row_comment) as AppCompatTextView).setTextColor(ContextCompat.getColor(itemView.context, if (isOwn) R.color.grey_dark else R.color.textColor_content))
            } else {
                if (itemView.findViewById<View>(R.id.comment_row_triangle).visibility == View.VISIBLE) {
                    return
                }
                itemView.findViewById<View>(R.id.comment_row_triangle).visibility = View.VISIBLE
                itemView.findViewById<View>(R.id.comment_row_userimage).alpha = 1f
                itemView.findViewById<View>(R.id.comment_row_username).alpha = 1f
                itemView.findViewById<View>(R.id.comment_row_timestamp).alpha = 1f
                itemView.findViewById<View>(R.id.comment_row_comment_container).alpha = 1f
                itemView.findViewById<View>(R.id.comment_row_comment_container).isEnabled = true
                (itemView.findViewById<View>(R.id.comment_row_comment) as AppCompatTextView).setTextColor(ContextCompat.getColor(itemView.context, if (isOwn) R.color.white else R.color.textColor_content))
            }
        }

        /**
         * With no menu actions the background is deselected and the menu container hidden;
         * otherwise MenuBuilder fills the container using the six cached views and the holder's
         * current adapterPosition.
         */
        private fun createMenuRows(item: TikScreenItem, imageLoader: ITikImageLoader, screenActionDelegate: ITikScreenActionDelegate?) {
            val menuActions = item.menuActions
            if (menuActions == null || menuActions.isEmpty()) {
                backgroundContainer?.isSelected = false
                itemView.findViewById<View>(R.id.row_comment_menu_container).visibility = View.GONE

            } else {
                menuBuilder.createMenu(itemView.context, item, backgroundContainer, itemView.findViewById<View>(R.id.row_comment_menu_container) as LinearLayout, actionMenuViews, imageLoader, screenActionDelegate, itemView, adapterPosition)
            }
        }
    }
}
