/*
 * Draws a row of up to seven streak results, each with a team icon, inside a RecyclerView. The
 * delegate claims screen items whose row is an IStreakRow, inflates the layout and hands the row
 * to the view holder. The holder fills seven result slots and seven icon slots from the row's
 * items. Clicks are passed to the optional intent starter.
 */
package com.tickaroo.ui.amateure.recyclerview.delegates

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.tickaroo.apimodel.IApiObject
import com.tickaroo.common.config.callback.ITikIntentStarter
import com.tickaroo.common.model.IUIEventWrapper
import com.tickaroo.enterprisemodel.IStreakRow
import com.tickaroo.enterprisemodel.IStreakRowItem
import com.tickaroo.enterprisemodel.StreakRowItemState
import com.tickaroo.imageloader.common.ITikImageLoader
import com.tickaroo.ui.amateure.R
import com.tickaroo.ui.model.screen.TikScreenItem
import com.tickaroo.ui.recyclerview.delegates.AbstractRowAdapterDelegate

import kotlinx.android.extensions.LayoutContainer

/**
 * When intentStarter is null, every click handler below does nothing. Any layout given as
 * layoutResId must contain the ids row_streak_result_0 to 6 and row_streak_teamicon_0 to 6, since
 * bind looks each of them up and uses it without a null check.
 */
class StreakAdapterDelegate @JvmOverloads constructor(
  activity: Activity,
  val imageLoader: ITikImageLoader,
  val intentStarter: ITikIntentStarter? = null,
  val layoutResId: Int = R.layout.row_streak
) : AbstractRowAdapterDelegate<TikScreenItem, TikScreenItem, StreakAdapterDelegate.StreakViewHolder>(
  activity
) {

  override fun onCreateViewHolder(parent: ViewGroup): StreakViewHolder {
    val view = inflater.inflate(layoutResId, parent, false)
    return StreakViewHolder(view)
  }

  override fun isForViewType(
    item: TikScreenItem,
    items: List<TikScreenItem>,
    position: Int
  ): Boolean {
    // Only rows that are IStreakRow are claimed, which is what keeps the cast in onBindViewHolder
    // from failing.
    return item.row is IStreakRow
  }

  override fun onBindViewHolder(item: TikScreenItem, holder: StreakViewHolder) {
    val row = item.row
    holder.bind(row as IStreakRow)
  }

  inner class StreakViewHolder(override val containerView: View) :
    RecyclerView.ViewHolder(containerView), LayoutContainer {
    fun bind(item: IStreakRow) {
      // Only the last seven items are used. With ten items, takeLast keeps items 3 to 9. With
      // three items, all three are kept: slots 4, 5 and 6 show them, and getOrNull returns null
      // for slots 0 to 3, which are then left blank.
      val streakItems = item.items.takeLast(7)

      val resultTextView0 =
        containerView.findViewById<AppCompatTextView>(R.id.row_streak_result_0)
      // The slots read the list in reverse, so slot 0 shows the last element of streakItems and
      // slot 6 shows the first.
      val resultloss0 = streakItems.getOrNull(6)
      setStreakColor(resultTextView0, resultloss0)

      val resultTextView1 =
        containerView.findViewById<AppCompatTextView>(R.id.row_streak_result_1)
      val resultloss1 = streakItems.getOrNull(5)
      setStreakColor(resultTextView1, resultloss1)

      val resultTextView2 =
        containerView.findViewById<AppCompatTextView>(R.id.row_streak_result_2)
      val resultloss2 = streakItems.getOrNull(4)
      setStreakColor(resultTextView2, resultloss2)

      val resultTextView3 =
        containerView.findViewById<AppCompatTextView>(R.id.row_streak_result_3)
      val resultloss3 = streakItems.getOrNull(3)
      setStreakColor(resultTextView3, resultloss3)

      val resultTextView4 =
        containerView.findViewById<AppCompatTextView>(R.id.row_streak_result_4)
      val resultloss4 = streakItems.getOrNull(2)
      setStreakColor(resultTextView4, resultloss4)

      val resultTextView5 =
        containerView.findViewById<AppCompatTextView>(R.id.row_streak_result_5)
      val resultloss5 = streakItems.getOrNull(1)
      setStreakColor(resultTextView5, resultloss5)

      val resultTextView6 =
        containerView.findViewById<AppCompatTextView>(R.id.row_streak_result_6)
      val resultloss6 = streakItems.getOrNull(0)
      setStreakColor(resultTextView6, resultloss6)

      // The icons use the same reversed mapping as the results, so icon n always belongs to result
      // n.
      val icon0 =
        containerView.findViewById<AppCompatImageView>(R.id.row_streak_teamicon_0)
      val icon0Item = streakItems.getOrNull(6)
      setStreakIcon(icon0, icon0Item)

      val icon1 =
        containerView.findViewById<AppCompatImageView>(R.id.row_streak_teamicon_1)
      val icon1Item = streakItems.getOrNull(5)
      setStreakIcon(icon1, icon1Item)

      val icon2 =
        containerView.findViewById<AppCompatImageView>(R.id.row_streak_teamicon_2)
      val icon2Item = streakItems.getOrNull(4)
      setStreakIcon(icon2, icon2Item)

      val icon3 =
        containerView.findViewById<AppCompatImageView>(R.id.row_streak_teamicon_3)
      val icon3Item = streakItems.getOrNull(3)
      setStreakIcon(icon3, icon3Item)

      val icon4 =
        containerView.findViewById<AppCompatImageView>(R.id.row_streak_teamicon_4)
      val icon4Item = streakItems.getOrNull(2)
      setStreakIcon(icon4, icon4Item)

      val icon5 =
        containerView.findViewById<AppCompatImageView>(R.id.row_streak_teamicon_5)
      val icon5Item = streakItems.getOrNull(1)
      setStreakIcon(icon5, icon5Item)

      val icon6 =
        containerView.findViewById<AppCompatImageView>(R.id.row_streak_teamicon_6)
      val icon6Item = streakItems.getOrNull(0)
      setStreakIcon(icon6, icon6Item)
    }

    private fun setStreakColor(
      resultTextView: TextView,
      streakRowItem: IStreakRowItem?
    ) {
      // A missing item gets a transparent background, so an unused slot shows nothing. Each state
      // gets its own drawable.
      resultTextView.setBackgroundResource(
        when (streakRowItem?.state) {
          null -> R.color.transparent
          StreakRowItemState.Won -> R.drawable.streak_win_background
          StreakRowItemState.Loss -> R.drawable.streak_lose_background
          StreakRowItemState.Draw -> R.drawable.streak_draw_background
          StreakRowItemState.Unknown -> R.drawable.streak_unknown_background
        }
      )

      // The listener is set again on every bind, replacing the one left from the item this
      // recycled view showed before. A click on an empty slot, or one made without an intent
      // starter, is ignored.
      resultTextView.setOnClickListener {
        if (streakRowItem !=null && intentStarter != null) {
          intentStarter.didInteract(IUIEventWrapper.CLICK_EVENT, streakRowItem as IApiObject)
        }
      }

      // A null title clears any text left from a previous bind.
      resultTextView.text = streakRowItem?.title
    }

    private fun setStreakIcon(imageView: ImageView, icon0Item: IStreakRowItem?) {
      when (val icon = icon0Item?.icon) {
        null -> {
          // INVISIBLE, unlike GONE, keeps the slot's space, so the icons stay lined up with their
          // results.
          imageView.visibility = View.INVISIBLE
        }
        else -> {
          imageView.visibility = View.VISIBLE
          imageLoader.loadImage(imageView.context, icon, imageView)
        }
      }

      imageView.setOnClickListener {
        if (icon0Item !=null && intentStarter != null) {
          intentStarter.didInteract(IUIEventWrapper.CLICK_EVENT, icon0Item as IApiObject)
        }
      }
      // This must come after setOnClickListener, because setting a listener makes the view
      // clickable. The icon stays clickable only if its item has a ref and an intent starter
      // exists.
      imageView.isClickable = icon0Item?.ref != null && intentStarter != null
    }
  }
}
