/*
 * Renders a scoreboard row for two opponents inside a RecyclerView. The delegate accepts items
 * whose row is a score row with a multi-scoreboard and is not an admin row. It inflates the
 * configured layout and passes each bound row to the view holder. The holder chooses one of two
 * layout groups from the row's appearance string, fills in titles, scores and logos, and hides the
 * other group. Clicks go to the optional intent starter.
 */
package com.tickaroo.ui.amateure.recyclerview.delegates

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.tickaroo.apimodel.ILiveState
import com.tickaroo.apimodel.IMultiScoreRow
import com.tickaroo.apimodel.IMultiScoreboard
import com.tickaroo.apimodel.IScoreRow
import com.tickaroo.common.config.Tickaroo
import com.tickaroo.common.config.callback.ITikIntentStarter
import com.tickaroo.common.model.IUIEventWrapper
import com.tickaroo.common.view.inflateLayout
import com.tickaroo.drawable.ripple.getSelectableDrawable
import com.tickaroo.enterprisemodel.IAdminMultiScoreRow
import com.tickaroo.imageloader.common.ITikImageLoader
import com.tickaroo.ui.amateure.R
import com.tickaroo.ui.amateure.recyclerview.common.SingleClickListener
import com.tickaroo.ui.amateure.views.TikDigitalScoreView
import com.tickaroo.ui.model.screen.TikScreenItem
import com.tickaroo.ui.recyclerview.delegates.AbstractRowAdapterDelegate

/**
 * The layout in layoutResId must contain the views for both the normal and big groups, because
 * bindView looks up ids from both branches. The imageLoader and intentStarter are handed to every
 * view holder this delegate creates.
 */
open class MultiScoreAdapterDelegate @JvmOverloads constructor(activity: Activity, val imageLoader: ITikImageLoader, val intentStarter: ITikIntentStarter? = null, val layoutResId: Int = R.layout.row_multi_score_constraint) : AbstractRowAdapterDelegate<TikScreenItem,TikScreenItem,MultiScoreAdapterDelegate.MultiScoreAdapterViewHolder>(activity) {

    override fun isForViewType(item: TikScreenItem, items: MutableList<TikScreenItem>, position: Int): Boolean {
       // A row that is not an IScoreRow makes the safe cast yield null, so the check is false. An
       // IAdminMultiScoreRow is rejected even when it carries a multi-scoreboard.
       return ((item.row as? IScoreRow)?.score is IMultiScoreboard && item.row !is IAdminMultiScoreRow)
    }

    override fun onBindViewHolder(item: TikScreenItem, viewHolder: MultiScoreAdapterViewHolder) {
        // The hard cast throws ClassCastException if the accepted row is not an IMultiScoreRow.
        viewHolder.bindView(item.row as IMultiScoreRow)
    }

    override fun onCreateViewHolder(parent: ViewGroup): MultiScoreAdapterViewHolder {
        val v: View = parent.inflateLayout(layoutResId)
        return MultiScoreAdapterViewHolder(v,imageLoader,intentStarter)
    }

    class MultiScoreAdapterViewHolder(itemView: View,val imageLoader: ITikImageLoader,val intentStarter : ITikIntentStarter?) : RecyclerView.ViewHolder(itemView) {

        fun bindView(row: IMultiScoreRow) {
            val multiScoreboard = row.score
            itemView.background = getSelectableDrawable(ContextCompat.getColor(itemView.context,R.color.link_color),ContextCompat.getColor(itemView.context,R.color.controller),0f)
            // A fresh listener is built on every bind so that its closure holds the row currently
            // bound, not a row from an earlier use of this recycled holder.
            val listener =  SingleClickListener()
            listener.setClickFunction {intentStarter?.didInteract(IUIEventWrapper.CLICK_EVENT,row)}
            itemView.setOnClickListener(listener)

            // Android's setOnClickListener makes the view clickable, so this assignment must come
            // after it. Otherwise a row with no ref or no intent starter would still react to
            // taps.
            itemView.isClickable = ((intentStarter != null) && (row.ref != null))
            // appearance "h" switches to the large scoreboard layout
            if (row.appearance?.contains("h") == true) {
                // When mainScores is null, setScores is skipped and the score view keeps whatever
                // it showed before.
                if (multiScoreboard.mainScores != null) {
                    itemView.findViewById<TikDigitalScoreView>(R.id.scores_big).setScores(row.score)
                }
                itemView.findViewById<TikDigitalScoreView>(R.id.scores_big).setSize(1.35f)
                itemView.findViewById<AppCompatTextView>(R.id.score_opponent_left).text = multiScoreboard.opponent1?.title
                itemView.findViewById<AppCompatTextView>(R.id.score_opponent_right).text = multiScoreboard.opponent2?.title
                if (multiScoreboard.opponent1?.image != null) {
                    // The big layout loads logos through the global HTTP config's image loader,
                    // not the injected imageLoader. Only the image is checked for null here, so
                    // imageUrl itself may still be null.
                    Tickaroo.getHttpConfig().imageLoader.loadImage(itemView.context, multiScoreboard.opponent1?.image?.imageUrl, itemView.findViewById<ImageView>(R.id.score_image_left))
                    itemView.findViewById<ImageView>(R.id.score_image_left).visibility =  View.VISIBLE
                } else {
                    // The big layout uses GONE, which collapses the slot. The normal layout uses
                    // INVISIBLE, which keeps the space for the logo.
                    itemView.findViewById<ImageView>(R.id.score_image_left).visibility =  View.GONE

                }
                if (multiScoreboard.opponent2?.image != null) {
                    Tickaroo.getHttpConfig().imageLoader.loadImage(itemView.context, multiScoreboard.opponent2?.image?.imageUrl, itemView.findViewById<ImageView>(R.id.score_image_right))
                    itemView.findViewById<ImageView>(R.id.score_image_right).visibility = View.VISIBLE

                } else {
                    itemView.findViewById<ImageView>(R.id.score_image_right).visibility = View.GONE

                }
                // Starting from an empty string clears any live text left by a previous bind when
                // the state is not live.
                var live = ""
                val state = multiScoreboard.state
                if (state is ILiveState) {
                    live = state.text
                    var minuteSuffix = Tickaroo.getUiConfig().getMinuteSuffix()
                    if (!minuteSuffix.isNullOrEmpty()) {
                        // Every apostrophe is replaced. For example, "45'" with the suffix " min"
                        // becomes "45 min".
                        live = live!!.replace("'", minuteSuffix)
                    }
                }
                itemView.findViewById<AppCompatTextView>(R.id.scores_time).text = live
                // Only one of the two groups is visible at a time. Both are set on every bind
                // because the holder may have shown the other mode before.
                itemView.findViewById<Group>(R.id.multiscore_normal).visibility = View.GONE
                itemView.findViewById<Group>(R.id.multiscore_big).visibility = View.VISIBLE
            } else {
                itemView.findViewById<AppCompatTextView>(R.id.row_multiscore_opponent_left).text = multiScoreboard.opponent1?.title
                itemView.findViewById<AppCompatTextView>(R.id.row_multiscore_opponent_right).text = multiScoreboard.opponent2?.title
                if(multiScoreboard.mainScores != null) {
                    itemView.findViewById<TikDigitalScoreView>(R.id.scores).setScores(row.score,false,true)
                }
                // Here let runs on a nullable value, so the block always executes, and
                // isNullOrEmpty handles a missing URL. The !! throws if opponent1 is null.
                multiScoreboard.opponent1!!.image?.imageUrl.let {
                    if (!it.isNullOrEmpty()) {
                        imageLoader.loadImage(itemView.context, it, itemView.findViewById<ImageView>(R.id.row_multiscore_image_left))
                        itemView.findViewById<ImageView>(R.id.row_multiscore_image_left).visibility = View.VISIBLE
                    } else {
                        itemView.findViewById<ImageView>(R.id.row_multiscore_image_left).visibility = View.INVISIBLE

                    }
                }
                multiScoreboard.opponent2!!.image?.imageUrl.let {
                    if (!it.isNullOrEmpty()) {
                        imageLoader.loadImage(itemView.context, it, itemView.findViewById<ImageView>(R.id.row_multiscore_image_right))
                        itemView.findViewById<ImageView>(R.id.row_multiscore_image_right).visibility = View.VISIBLE
                    } else {
                        itemView.findViewById<ImageView>(R.id.row_multiscore_image_right).visibility = View.INVISIBLE
                    }
                }
                // This mirrors the big branch's toggle so that a recycled holder switches back to
                // the normal group.
                itemView.findViewById<Group>(R.id.multiscore_normal).visibility = View.VISIBLE
                itemView.findViewById<Group>(R.id.multiscore_big).visibility = View.GONE
            }
        }
    }
}
