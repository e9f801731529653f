/*
 * Renders table rows from the API model as an Android TableLayout built in code with Anko, inside
 * a RecyclerView adapter delegate. The delegate claims items whose row is an ITableRow, inflates
 * the row layout and hands the row to TableViewHolder.bindView. bindView rebuilds the whole table
 * unless the holder last bound the same cache key. Before building, it measures every column to
 * decide whether Optional columns are dropped and how wide Truncate columns may grow. All pixel
 * dimensions live in companion-object fields that every holder's init writes, so they are shared
 * by all holders and are set before any bind reads them.
 */
package com.tickaroo.ui.amateure.recyclerview.delegates

import android.app.Activity
import android.graphics.Typeface
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import com.tickaroo.apimodel.IApiObject
import com.tickaroo.apimodel.ITableRow
import com.tickaroo.apimodel.TableAppearance
import com.tickaroo.apimodel.TableColumnVisibility
import com.tickaroo.apimodel.tables.IDefaultRow
import com.tickaroo.apimodel.tables.IHeaderRow
import com.tickaroo.apimodel.tables.IRow
import com.tickaroo.common.config.callback.ITikIntentStarter
import com.tickaroo.common.model.IUIEventWrapper
import com.tickaroo.drawable.ripple.getSelectableDrawable
import com.tickaroo.imageloader.common.ITikImageLoader
import com.tickaroo.ui.amateure.R
import com.tickaroo.ui.ext.getDisplayWidth
import com.tickaroo.ui.ext.toPx
import com.tickaroo.ui.ext.getTextWidth
import com.tickaroo.ui.model.screen.TikScreenItem
import com.tickaroo.ui.recyclerview.delegates.AbstractRowAdapterDelegate

import java.util.concurrent.atomic.AtomicReference

import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.horizontalGravity
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.imageView
import org.jetbrains.anko.leftPadding
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.rightPadding
import org.jetbrains.anko.singleLine
import org.jetbrains.anko.tableLayout
import org.jetbrains.anko.tableRow
import org.jetbrains.anko.textColor
import org.jetbrains.anko.verticalGravity
import org.jetbrains.anko.verticalPadding
import org.jetbrains.anko.view

/**
 * Adapter delegate for table rows; layoutResId must inflate to a LinearLayout, because bindView
 * casts itemView to LinearLayout to clear it and add the table.
 */
class TableAdapterDelegate(activity: Activity, val imageLoader: ITikImageLoader, val intentStarter: ITikIntentStarter?, val layoutResId: Int = R.layout.row_table) :
        AbstractRowAdapterDelegate<TikScreenItem, TikScreenItem, TableAdapterDelegate.TableViewHolder>(activity) {

    /**
     * Only the runtime type of the row is checked, so any ITableRow is claimed regardless of
     * position or neighbouring items.
     */
    override fun isForViewType(item: TikScreenItem, items: MutableList<TikScreenItem>, position: Int): Boolean {
        return item.row is ITableRow
    }

    override fun onCreateViewHolder(parent: ViewGroup): TableViewHolder {
        // Each holder shares the delegate's image loader and the optional intent starter, which it
        // uses for click reporting and clickability.
        return TableViewHolder(inflater.inflate(layoutResId, parent, false), imageLoader, intentStarter)

    }

    override fun onBindViewHolder(item: TikScreenItem, viewHolder: TableViewHolder) {
        val row = item.row
        // The cast cannot fail for items this delegate accepted, because isForViewType admitted
        // only ITableRow rows.
        viewHolder.bindView(row as ITableRow)
    }

    /**
     * Holds one rendered table; its views are rebuilt from scratch in bindView rather than reused
     * cell by cell.
     */
    class TableViewHolder(itemView: View, val imageLoader: ITikImageLoader, val intentStarter: ITikIntentStarter?) : RecyclerView.ViewHolder(itemView) {

        /**
         * Converts dp values to pixels for this context's display and writes them into the shared
         * companion fields; each new holder writes them again, and TEXT_SIZE stays in sp because
         * it is applied with COMPLEX_UNIT_SP.
         */
        init {
            TEXT_SIZE = 16f
            ROW_PADDING_VERTICAL = 10.toPx(itemView.context)
            ROW_PADDING_HORIZONTAL = 0.toPx(itemView.context)
            COLUMN_PADDING = 5.toPx(itemView.context)
            IMAGE_SIZE = 30.toPx(itemView.context)
            ICON_SIZE = 12.toPx(itemView.context)
            ROW_SELF_SEPARATOR_HEIGHT = 3.toPx(itemView.context)
            ROW_BOTTOM_HIGHLIGHT_HEIGHT = 1.toPx(itemView.context)
        }

        /**
         * Shared by every TableViewHolder; the measuring code and the view building both read
         * these values, so their estimates and the real layout use the same sizes.
         */
        companion object {

            var TEXT_SIZE: Float = 0.0f
            var COLUMN_PADDING: Int = 0
            var ROW_PADDING_VERTICAL: Int = 0
            var ROW_PADDING_HORIZONTAL: Int = 0
            var ROW_SELF_SEPARATOR_HEIGHT: Int = 0
            var ROW_BOTTOM_HIGHLIGHT_HEIGHT: Int = 0
            var IMAGE_SIZE: Int = 0
            var ICON_SIZE: Int = 0
        }

        /**
         * Cache key of the row this holder last built; a recycled holder that is bound again with
         * the same non-null key keeps its existing views.
         */
        private var CACHEKEY: String? = null

        /**
         * Builds one table row per entry of tableRow.items, plus a thin extra row under rows with
         * a bottom highlight, then wires the click handling for the whole item.
         */
        fun bindView(tableRow: ITableRow) {

            // cache and row prepared before?
            if (tableRow.items == null) return

            // A null key never matches, so rows without a cache key are rebuilt on every bind.
            if (tableRow._cacheKey != null && tableRow._cacheKey == CACHEKEY) {
                return
            }

            // The key is stored before the views are cleared and rebuilt, so the next bind with
            // the same key is skipped.
            CACHEKEY = tableRow._cacheKey
            (itemView as LinearLayout).removeAllViews()

            val rows = tableRow.items

            // Only the truncation caps and the hide flag are used; the first element is the same
            // rows array that was passed in.
            val columnsToDisplay = this.calculateColumnsToDisplay(rows)
            val (_, truncatableColums, hideableCells) = columnsToDisplay

            (itemView as LinearLayout).addView(itemView.context.tableLayout {
                // Stretching all columns spreads the remaining width across the columns, which
                // also lets each one-view-per-cell highlight row span the full width.
                isStretchAllColumns = true
                horizontalPadding = ROW_PADDING_HORIZONTAL
                rows.forEach { row ->
                    var isHeader = row is IHeaderRow
                    // headers and rows with alternative background are drawn on a transparent background
                    val hasAlternativeBackgroundColor = AtomicReference<Boolean?>(isHeader)
                    // Set from the row's appearance list; when true, an extra divider row is added
                    // after this one.
                    var hasBottomHighlight = false

                    if (row is IRow) {
                        if (row.appearance != null) {
                            // Appearance values are mapped with fromInternalValue; values other
                            // than AltBackground and HighlightBorderBottom are ignored here.
                            row.appearance.forEach { a ->
                                when (TableAppearance.fromInternalValue(a)) {
                                    TableAppearance.AltBackground -> {
                                        hasAlternativeBackgroundColor.set(true)
                                    }
                                    TableAppearance.HighlightBorderBottom -> {
                                        hasBottomHighlight = true
                                    }
                                    else -> {
                                    }
                                }
                            }
                        }
                    }

                    tableRow {
                        // Uses the link colour for the pressed state over a base of transparent or
                        // white, depending on the alternative background flag.
                        background = getSelectableDrawable(ContextCompat.getColor(context, R.color.link_color),
                                ContextCompat.getColor(context, if (hasAlternativeBackgroundColor.get() == true) R.color.transparent else R.color.white))

                        row.items.forEachIndexed { index, cell ->
                            // hide non relevant columns if disabled
                            if (hideableCells && cell.visibility == TableColumnVisibility.Optional) return@forEachIndexed
                            linearLayout {
                                orientation = LinearLayout.HORIZONTAL
                                rightPadding = COLUMN_PADDING
                                // Only the first column gets left padding, which matches
                                // calculateColumnData adding twice COLUMN_PADDING for index 0 and
                                // once for the others.
                                leftPadding = if (index == 0) (COLUMN_PADDING) else 0
                                verticalGravity = Gravity.CENTER_VERTICAL
                                verticalPadding = ROW_PADDING_VERTICAL;

                                var isStrong = false

                                var isHighlightedColumn = false
                                var isHighlightedColumnInverted = false
                                if (cell.appearance != null) {
                                    // Appearances apply in list order: for gravity the last of
                                    // Right or Center wins, and HighlightSelf and
                                    // HighlightSelfInverted also make the text strong.
                                    cell.appearance?.forEach { a ->
                                        when (TableAppearance.fromInternalValue(a)) {
                                            TableAppearance.Strong -> {
                                                isStrong = true
                                            }
                                            TableAppearance.Right -> {
                                                horizontalGravity = Gravity.END
                                            }
                                            TableAppearance.Center -> {
                                                horizontalGravity = Gravity.CENTER
                                            }
                                            TableAppearance.HighlightSelfInverted -> {
                                                isHighlightedColumnInverted = true
                                                isStrong = true
                                            }
                                            TableAppearance.HighlightSelf -> {
                                                backgroundResource = R.drawable.amateur_table_self_highlight
                                                isHighlightedColumn = true
                                                isStrong = true
                                            }
                                            else -> {
                                            }
                                        }
                                    }
                                }

                                // Bild in der Zelle
                                if (cell.image != null) {
                                    imageView {
                                        // The loader fills the image into this ImageView; its size
                                        // is fixed to IMAGE_SIZE by the lparams below, matching
                                        // the width the measuring code adds.
                                        imageLoader.loadImage(context, cell.image.imageUrl, this)
                                        scaleType = ImageView.ScaleType.CENTER_INSIDE
                                    }.lparams {
                                        width = IMAGE_SIZE
                                        height = IMAGE_SIZE
                                    }
                                }

                                // Text in der Zelle
                                if (cell.value != null) {
                                    // AppCompatTextView is created through ankoView with theme 0,
                                    // so no extra theme wrapper is applied.
                                    ankoView({ AppCompatTextView(it) }, theme = 0) {
                                        // text
                                        text = cell.value
                                        maxLines = 1
                                        singleLine = true

                                        // font
                                        setTextSize(TypedValue.COMPLEX_UNIT_SP, TEXT_SIZE)
                                        // Strong cells use the narrow semibold font; the else
                                        // branch keeps the current typeface in its normal style.
                                        if (isStrong) {
                                            typeface = ResourcesCompat.getFont(context, R.font.ringside_narrow_semibold);
                                        } else {
                                            setTypeface(typeface, Typeface.NORMAL)
                                        }

                                        // Header styling runs after the font choice, so headers
                                        // always get the light text colour and a bold style on top
                                        // of the chosen typeface.
                                        if (isHeader) {
                                            textColor = ContextCompat.getColor(context,R.color.textColor_light)
                                            setTypeface(typeface, Typeface.BOLD)
                                        }

                                        // If both highlight flags are set, the HighlightSelf
                                        // accent colour is applied last and wins.
                                        if (isHighlightedColumnInverted) {
                                            textColor = ContextCompat.getColor(context,R.color.tickaroo_primary_color);
                                        }

                                        if (isHighlightedColumn) {
                                            textColor = ContextCompat.getColor(context,R.color.tickaroo_text_color_accent);
                                        }

                                        // A cap exists only when the table overflowed and some
                                        // width had to be taken off; it limits the text width in
                                        // pixels and ends it with an ellipsis.
                                        if (truncatableColums != null && truncatableColums[index] != null) {
                                            maxWidth = truncatableColums[index]!!.toInt()
                                            ellipsize = TextUtils.TruncateAt.END
                                        }
                                    }
                                }
                                // Icon in der Zelle

                                imageView {
                                    // load icon (if existing)

                                    if (!cell.icon.isNullOrBlank()) {
                                        // The icon view is always added but is GONE when there is
                                        // no icon, and the measuring code still counts ICON_SIZE
                                        // for every cell.
                                        imageLoader.loadImage(context, cell.icon, this)
                                    } else {
                                        visibility = View.GONE
                                    }
                                    scaleType = ImageView.ScaleType.CENTER_INSIDE
                                }.lparams {
                                    width = ICON_SIZE
                                    height = ICON_SIZE
                                }
                            }.lparams(width = ViewGroup.LayoutParams.WRAP_CONTENT, height = matchParent)
                        }

                        // Each visible row gets its own listener built from the row and this
                        // holder; it is marked clickable only when an intent starter exists and
                        // the row has a ref.
                        setOnClickListener(TableRowClickListener(row, this@TableViewHolder))
                        isClickable = intentStarter != null && row.ref != null
                    }
                    // The divider row holds one view per cell of the source row, each
                    // ROW_BOTTOM_HIGHLIGHT_HEIGHT tall in the light text colour.
                    if (hasBottomHighlight) {
                        // table row

                        tableRow {
                            row.items.forEach { cell ->
                                view {
                                    backgroundResource = R.color.textColor_light
                                }.lparams(width = matchParent, height = ROW_BOTTOM_HIGHLIGHT_HEIGHT)
                            }
                        }
                    }


                }

            })
            // Clicking the item itself reports a CLICK_EVENT for the whole table row through the
            // intent starter, if there is one.
            itemView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    intentStarter?.didInteract(IUIEventWrapper.CLICK_EVENT, tableRow as IApiObject)
                }
            })
            (itemView as LinearLayout).isClickable = intentStarter != null && tableRow.ref != null
        }

        /**
         * returns whether columns should be truncated/ or shown or hidden
         */
        private fun calculateColumnsToDisplay(rows: Array<IDefaultRow>): Triple<Array<IDefaultRow>, Array<Float?>?, Boolean> {
            // Returns the rows unchanged, per-column maximum text widths for Truncate columns
            // (null when nothing overflows) and whether Optional columns must be hidden.
            val (columnWidth, optionalCells, truncatableCells) = this.calculateColumnData(rows)

            // max width for table or parent limit
            val rowWidth = columnWidth.map { it: Float? -> it ?: 0f }.sum()
            // The available width is the display width minus the horizontal padding on both sides,
            // not the width of the parent view.
            val tableWidth = itemView.context.getDisplayWidth() - (ROW_PADDING_HORIZONTAL * 2)
            var isHiddenColumns = false
            var truncatedColumns: Array<Float?>? = null

            // table width bigger as parent size
            // pseudoIncrease with but respect truncatable cells
            // result: number of optional cells must be removed
            if (rowWidth > tableWidth) {
                // Example: widths 300, 400, 250 (Optional) and 250 sum to 1200 on a 1080 wide
                // table; Optional columns get hidden, the rest comes to 950, which is 130 short of
                // 1080, so no cap is set.
                isHiddenColumns = true
                // values for truncated and hideable columns for the row
                truncatedColumns = arrayOfNulls(rows.first().items.size)
                // Positive only when the table still overflows after dropping Optional columns;
                // this excess is the width the Truncate columns must give up.
                val rowWidthFixed = this.calculateRowWidthWithoutOptionalColumns(columnWidth, optionalCells) - tableWidth
                if (rowWidthFixed > 0) {
                    val trs = this.calculateCompleteWidthOfTruncatableColumns(columnWidth, truncatableCells)
                    // Fraction of the truncatable width that is kept after the excess is taken
                    // off.
                    val pflexibility = (trs - rowWidthFixed) / trs

                    // calculate one truncated columns
                    (if (rows.size > 1) rows[1] else rows.first()).items.forEachIndexed { index, cell ->
                        if (cell.visibility == TableColumnVisibility.Truncate) {
                            // Index refers to the full column list, so columnWidth[index] is the
                            // width of the cell's own column. Example: total
                            // truncatable width 200, overflow 50 gives pflexibility 0.75, so a 120
                            // wide column is capped at 90.
                            truncatedColumns[index] = (columnWidth[index] ?: 1f) * pflexibility
                        }
                    }
                }

                return Triple(rows, truncatedColumns, isHiddenColumns)
            }
            return Triple(rows, truncatedColumns, isHiddenColumns)
        }

        /**
         * Measures every column as the widest cell in that column over all rows, and lists the
         * column indices marked Optional and Truncate.
         */
        private fun calculateColumnData(rows: Array<IDefaultRow>): Triple<Array<Float?>, Array<Int?>, Array<Int?>> {
            // calculate minimum necessary with for one columns (multi cell columns supported)
            val maxCells = rows.fold(0) { acc, r -> maxOf(acc, r.items.size) }
            val columnWidth = arrayOfNulls<Float>(maxCells)
            val optionalCells = arrayOfNulls<Int>(maxCells)
            val truncatableCells = arrayOfNulls<Int>(maxCells)

            rows.forEach { row ->
                var cellsHiddenIndex = 0
                // These counters restart at 0 for every row, so each row writes its indices from
                // slot 0, over the entries written by earlier rows.
                var cellsMinTruncateIndex = 0
                row.items.forEachIndexed { index, cell ->
                    var width = if (index == 0) (2 * COLUMN_PADDING).toFloat() else COLUMN_PADDING.toFloat()

                    if (cell.value != null) {
                        // Text is measured with the bold default typeface at TEXT_SIZE; example:
                        // index 0 with COLUMN_PADDING 15, text 100 and ICON_SIZE 36 gives 30 + 100
                        // + 36 = 166.
                        width += cell.value.getTextWidth(TEXT_SIZE, Typeface.DEFAULT_BOLD, itemView.context.resources)
                    }
                    width += ICON_SIZE

                    if (cell.image != null) {
                        width += IMAGE_SIZE
                    }

                    // Keeps the widest cell seen so far for this column; a column with no width
                    // yet counts as 0.
                    if (width > (columnWidth[index] ?: 0f)) {
                        columnWidth[index] = width
                    }


                    if (cell.visibility == TableColumnVisibility.Optional) {
                        optionalCells[cellsHiddenIndex] = index
                        cellsHiddenIndex++
                    }
                    if (cell.visibility == TableColumnVisibility.Truncate) {
                        truncatableCells[cellsMinTruncateIndex] = index
                        cellsMinTruncateIndex++
                    }
                }
            }
            return Triple(columnWidth, optionalCells, truncatableCells)
        }

        private fun calculateRowWidthWithoutOptionalColumns(columnWidth: Array<Float?>, optionalCells: Array<Int?>): Float {
            // Sums the widths of all columns whose index is not in optionalCells; null slots in
            // that list never match an index, and null widths count as 0.
            return columnWidth.filterIndexed({ index, _ -> optionalCells.contains(index) == false })
                    .fold(0f, { prev, cur -> prev + (cur ?: 0f) })
        }

        private fun calculateCompleteWidthOfTruncatableColumns(columnWidth: Array<Float?>, truncatableCells: Array<Int?>): Float {
            // Sums the widths of the columns listed as Truncate; this total is the divisor for the
            // kept fraction, and null widths count as 0.
            return columnWidth.filterIndexed({ index, _ -> truncatableCells.contains(index) })
                    .map { it ?: 0f }
                    .sum()
        }

    }

}
