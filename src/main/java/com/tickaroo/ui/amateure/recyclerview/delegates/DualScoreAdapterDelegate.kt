/*
 * Renders list rows whose payload is a dual-score row as two side-by-side score panels, left from
 * score1 and right from score2. The RecyclerView delegate machinery first asks isForViewType, then
 * onCreateViewHolder inflates the layout, and onBindViewHolder hands the row to the inner view
 * holder. bindView looks up every child view by id on each bind and sets its visibility in every
 * branch. A missing score collapses its whole panel, a missing logo leaves a blank slot, and a
 * panel with a main-score title shows that text instead of the digital score. Tapping a panel
 * reports a click event with that panel's score object to the optional intent starter.
 */
package com.tickaroo.ui.amateure.recyclerview.delegates

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.tickaroo.apimodel.IDualScoreRow
import com.tickaroo.common.config.callback.ITikIntentStarter
import com.tickaroo.common.model.IUIEventWrapper
import com.tickaroo.imageloader.common.ITikImageLoader
import com.tickaroo.ui.amateure.R
import com.tickaroo.ui.amateure.views.TikDigitalScoreView
import com.tickaroo.ui.model.screen.TikScreenItem
import com.tickaroo.ui.recyclerview.delegates.AbstractRowAdapterDelegate

class DualScoreAdapterDelegate @JvmOverloads constructor(
        activity: Activity,
        val imageLoader: ITikImageLoader,
        val intentStarter: ITikIntentStarter?,
        val layoutResId: Int = R.layout.row_dual_score,
) : AbstractRowAdapterDelegate<TikScreenItem, TikScreenItem, DualScoreAdapterDelegate.DualScoreViewHolder>(activity) {

    /**
     * This check is the only guard for the unchecked cast in onBindViewHolder, so both must test
     * the same row type.
     */
    override fun isForViewType(item: TikScreenItem, items: MutableList<TikScreenItem>, position: Int): Boolean {
        return item.row is IDualScoreRow
    }

    override fun onBindViewHolder(item: TikScreenItem, viewHolder: DualScoreViewHolder) {
        viewHolder.bindView(item.row as IDualScoreRow)
    }

    /**
     * The parent is passed only for layout parameters, and attachToRoot is false because
     * RecyclerView attaches the item view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup): DualScoreViewHolder {
        return DualScoreViewHolder(inflater.inflate(layoutResId, parent, false))
    }

    /**
     * The inner class gives the holder access to imageLoader and intentStarter from the enclosing
     * delegate.
     */
    inner class DualScoreViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Recycled holders keep the previous row's view state, so each branch sets the visibility
         * of every view it touches. For example, if score1 has a blank title and score2 is null,
         * the left panel shows the digital score and all five right-hand views become GONE.
         */
        fun bindView(item: IDualScoreRow) {

            val root = itemView

            // GONE removes the whole left panel from layout instead of leaving an empty space.
            if (item.score1 == null) {
                root.findViewById<ImageView>(R.id.row_dual_score_image_left_left).visibility = View.GONE
                root.findViewById<ImageView>(R.id.row_dual_score_image_left_right).visibility = View.GONE
                root.findViewById<TikDigitalScoreView>(R.id.row_dual_score_scores_left).visibility = View.GONE
                root.findViewById<View>(R.id.row_dual_score_background_left).visibility = View.GONE
                root.findViewById<AppCompatTextView>(R.id.row_dual_score_text_left).visibility = View.GONE
            } else {
                val imageLeftLeft = root.findViewById<ImageView>(R.id.row_dual_score_image_left_left)
                // INVISIBLE keeps the logo's space when there is no URL, so the rest of the panel
                // does not shift.
                if (item.score1.opponent1?.image?.imageUrl == null) {
                    imageLeftLeft.visibility = View.INVISIBLE
                } else {
                    imageLoader.loadImage(root.context, item.score1.opponent1?.image?.imageUrl, imageLeftLeft)
                    imageLeftLeft.visibility = View.VISIBLE
                }

                val imageLeftRight = root.findViewById<ImageView>(R.id.row_dual_score_image_left_right)
                if (item.score1.opponent2?.image?.imageUrl == null) {
                    imageLeftRight.visibility = View.INVISIBLE
                } else {
                    imageLoader.loadImage(root.context, item.score1.opponent2?.image?.imageUrl, imageLeftRight)
                    imageLeftRight.visibility = View.VISIBLE
                }

                root.findViewById<View>(R.id.row_dual_score_background_left).visibility = View.VISIBLE
                // The listener is replaced on every bind, so it always captures the score bound
                // last. When intentStarter is null, the tap does nothing.
                root.findViewById<View>(R.id.row_dual_score_background_left).setOnClickListener {
                    intentStarter?.didInteract(IUIEventWrapper.CLICK_EVENT, item.score1)
                }

                // A null mainScore and an empty title both choose the digital score. Only a
                // non-empty title replaces it with text.
                if (item.score1.mainScore?.title.isNullOrEmpty()) {
                    root.findViewById<TikDigitalScoreView>(R.id.row_dual_score_scores_left).setScores(item.score1, true)
                    root.findViewById<TikDigitalScoreView>(R.id.row_dual_score_scores_left).visibility = View.VISIBLE
                    root.findViewById<AppCompatTextView>(R.id.row_dual_score_text_left).visibility = View.GONE
                } else {
                    // The score view becomes INVISIBLE here rather than GONE, so it still reserves
                    // its space while the title text is shown.
                    root.findViewById<TikDigitalScoreView>(R.id.row_dual_score_scores_left).visibility = View.INVISIBLE
                    root.findViewById<AppCompatTextView>(R.id.row_dual_score_text_left).text = item.score1.mainScore.title
                    root.findViewById<AppCompatTextView>(R.id.row_dual_score_text_left).visibility = View.VISIBLE
                }
            }

            // The right panel repeats the left panel's rules with score2 and the right-hand view
            // ids. Both halves are independent, so any mix of present and missing scores is
            // handled.
            if (item.score2 == null) {
                root.findViewById<ImageView>(R.id.row_dual_score_image_right_left).visibility = View.GONE
                root.findViewById<ImageView>(R.id.row_dual_score_image_right_right).visibility = View.GONE
                root.findViewById<TikDigitalScoreView>(R.id.row_dual_score_scores_right).visibility = View.GONE
                root.findViewById<View>(R.id.row_dual_score_background_right).visibility = View.GONE
                root.findViewById<AppCompatTextView>(R.id.row_dual_score_text_right).visibility = View.GONE
            } else {
                val imageRightLeft = root.findViewById<ImageView>(R.id.row_dual_score_image_right_left)
                if (item.score2.opponent1?.image?.imageUrl == null) {
                    imageRightLeft.visibility = View.INVISIBLE
                } else {
                    imageLoader.loadImage(root.context, item.score2.opponent1?.image?.imageUrl, imageRightLeft)
                    imageRightLeft.visibility = View.VISIBLE
                }

                val imageRightRight = root.findViewById<ImageView>(R.id.row_dual_score_image_right_right)
                if (item.score2.opponent2?.image?.imageUrl == null) {
                    imageRightRight.visibility = View.INVISIBLE
                } else {
                    imageLoader.loadImage(root.context, item.score2.opponent2?.image?.imageUrl, imageRightRight)
                    imageRightRight.visibility = View.VISIBLE
                }

                root.findViewById<View>(R.id.row_dual_score_background_right).visibility = View.VISIBLE
                root.findViewById<View>(R.id.row_dual_score_background_right).setOnClickListener {
                    intentStarter?.didInteract(IUIEventWrapper.CLICK_EVENT, item.score2)
                }

                if (item.score2.mainScore?.title.isNullOrEmpty()) {
                    root.findViewById<TikDigitalScoreView>(R.id.row_dual_score_scores_right).setScores(item.score2, true)
                    root.findViewById<TikDigitalScoreView>(R.id.row_dual_score_scores_right).visibility = View.VISIBLE
                    root.findViewById<AppCompatTextView>(R.id.row_dual_score_text_right).visibility = View.GONE
                } else {
                    root.findViewById<TikDigitalScoreView>(R.id.row_dual_score_scores_right).visibility = View.INVISIBLE
                    root.findViewById<AppCompatTextView>(R.id.row_dual_score_text_right).text = item.score2.mainScore.title
                    root.findViewById<AppCompatTextView>(R.id.row_dual_score_text_right).visibility = View.VISIBLE
                }
            }
        }
    }
}
