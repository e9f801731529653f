/*
 * Renders news rows in a RecyclerView: the delegate claims screen items whose row is an
 * INewsEventRow without menu entries, inflates the row layout, and hands binding to the view
 * holder. The holder's bindView first fills title, styled text, click behaviour and the main
 * preview image through bindNewsRow, then the media gallery, then the web embeds. Embeds that
 * already carry an oembed object are shown directly, while the others are fetched through
 * TickarooApiProvider on the io scheduler and applied on the main thread. Because holders are
 * recycled, every optional part sets its visibility in both branches so nothing from a previous
 * row stays visible.
 */
package com.tickaroo.ui.amateure.recyclerview.delegates

import android.app.Activity
import android.content.Context
import android.text.Spannable
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.tickaroo.apimodel.IOEmbed
import com.tickaroo.apimodel.IRowWebEmbedItem
import com.tickaroo.apimodel.INewsEventRow
import com.tickaroo.apimodel.android.MediaRow
import com.tickaroo.apimodel.android.UrlRef
import com.tickaroo.apimodel.android.text.AbstractSpan
import com.tickaroo.common.config.callback.ITikIntentStarter
import com.tickaroo.common.http.api.TickarooApiProvider
import com.tickaroo.common.model.IUIEventWrapper
import com.tickaroo.common.utils.text.TikLinkMovementMethod
import com.tickaroo.drawable.ripple.getSelectableDrawable
import com.tickaroo.imageloader.common.ITikImageLoader
import com.tickaroo.ui.amateure.R
import com.tickaroo.ui.amateure.views.TikAmateureEmbedView
import com.tickaroo.ui.ext.getImageRatio
import com.tickaroo.ui.ext.setViewRatio
import com.tickaroo.ui.model.screen.TikScreenItem
import com.tickaroo.ui.recyclerview.delegates.AbstractRowAdapterDelegate
import com.tickaroo.ui.utils.span.TikSpanUtils
import com.tickaroo.ui.views.media.item.TikMediaViewRect
import com.tickaroo.ui.views.media.row.TikMediaRowDynamicHighRect

import okhttp3.OkHttpClient

import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import rx.schedulers.Schedulers

/**
 * ADapder delegate zum Anzeigen des News Reihe
 */
open class NewsEventAdapterDelegate : AbstractRowAdapterDelegate<TikScreenItem, TikScreenItem, NewsEventAdapterDelegate.NewsEventViewHolder> {

    val imageLoader: ITikImageLoader
    /**
     * When null, the row is not clickable, links in the text are not made clickable and embeds get
     * no click listeners.
     */
    val intentStarter: ITikIntentStarter?
    val client: OkHttpClient?

    private val layoutRes: Int

    /**
     * With the Kotlin defaults on client and layoutRes, Java callers get three constructors: all
     * five arguments, the same without layoutRes, and one taking only activity, imageLoader and
     * intentStarter.
     */
    @JvmOverloads
    constructor(activity: Activity, imageLoader: ITikImageLoader, client: OkHttpClient? = null, intentStarter: ITikIntentStarter?, layoutRes: Int = R.layout.row_news_event) : super(activity) {
        this.imageLoader = imageLoader
        this.client = client
        this.intentStarter = intentStarter
        this.layoutRes = layoutRes
    }

    /**
     * Es wird Row angepasst nur unter Bedingung,
     * dass diese Row ein News Event Objekt ist und kein Menü mit Einträgen besitzt.
     */
    override fun isForViewType(item: TikScreenItem, items: List<TikScreenItem>, position: Int): Boolean {
        // If getMenu() returns null the safe call yields null and isNullOrEmpty() is true, so a
        // row with no menu at all is accepted just like one with an empty menu; any menu entry
        // hands the row to another delegate.
        return item.row is INewsEventRow && (item.row as INewsEventRow).getMenu()?.getItems().isNullOrEmpty()
    }

    /**
     * Inflate eines View Layouts (XML)
     */
    override fun onCreateViewHolder(parent: ViewGroup): NewsEventViewHolder {
        // attachToRoot is false because the RecyclerView attaches the item view itself.
        val inflatedView = inflater.inflate(layoutRes, parent, false)
        return NewsEventViewHolder(inflatedView, imageLoader, client, intentStarter)
    }

    /**
     * Hier muss die Daten für diese Reihe gebunden werden
     */
    override fun onBindViewHolder(item: TikScreenItem, viewHolder: NewsEventViewHolder) {
        viewHolder.bindView(item)
    }

    /**
     * ViewHolder Implementierung für Amateure News Reihe
     * um alle notwendigen View Komponente zu initialisieren (findViewById)
     */
    open class NewsEventViewHolder(itemView: View, val imageLoader: ITikImageLoader, val client: OkHttpClient?, val intentStarter: ITikIntentStarter?) : RecyclerView.ViewHolder(itemView) {

        /**
         * Passed to setViewRatio for the main preview image; subclasses can override it to supply
         * a known width.
         */
        open val viewWidth = -1

        open fun bindView(item: TikScreenItem) {
            val row = item.row as INewsEventRow
            bindNewsRow(item.row as INewsEventRow)

            // A row with media items shows the gallery sized to the item count, e.g. three items
            // give setViewCount(3); otherwise the gallery is hidden.
            if (row.mediaItems != null && row.mediaItems!!.isNotEmpty()) {
                itemView.findViewById<TikMediaRowDynamicHighRect>(R.id.row_news_preview_image_row)
                    .setViewCount(row.mediaItems?.size ?: 1)
                // The media items are wrapped in a fresh MediaRow because the gallery view binds a
                // MediaRow, not the news row.
                val mediaRow = MediaRow()
                mediaRow.items = row.mediaItems
                itemView.findViewById<TikMediaRowDynamicHighRect>(R.id.row_news_preview_image_row)
                    .bind(mediaRow, imageLoader, intentStarter)

                itemView.findViewById<TikMediaRowDynamicHighRect>(R.id.row_news_preview_image_row)
                    .visibility = View.VISIBLE
            } else {
                itemView.findViewById<TikMediaRowDynamicHighRect>(R.id.row_news_preview_image_row).visibility = View.GONE
            }

            // Embeds are only shown when a client was supplied; with a null client any previously
            // added embed views are cleared and the container is hidden.
            if (client != null && row.webEmbedItems != null && row.webEmbedItems.isNotEmpty()) {
                loadEmbed(itemView.context, row.webEmbedItems, imageLoader, intentStarter)
            } else {
                itemView.findViewById<LinearLayout>(R.id.row_news_embed_container).removeAllViews()
                itemView.findViewById<LinearLayout>(R.id.row_news_embed_container).visibility = View.GONE
            }
        }

        private fun bindNewsRow(item: INewsEventRow) {

            // A null or empty title hides the title view instead of showing a blank line.
            if (item.title == null || item.title?.length == 0) {
                itemView.findViewById<AppCompatTextView>(R.id.row_news_preview_title).visibility = View.GONE
            } else {
                itemView.findViewById<AppCompatTextView>(R.id.row_news_preview_title).visibility = View.VISIBLE
                itemView.findViewById<AppCompatTextView>(R.id.row_news_preview_title).text = item.title
            }

            if (item.text == null || item.text?.length == 0) {
                itemView.findViewById<AppCompatTextView>(R.id.row_news_preview_text).visibility = View.GONE
            } else {
                itemView.findViewById<AppCompatTextView>(R.id.row_news_preview_text).visibility = View.VISIBLE
                // BufferType.SPANNABLE makes getText() return a Spannable, which the cast two
                // lines down relies on so the attribute spans can be applied in place.
                itemView.findViewById<AppCompatTextView>(R.id.row_news_preview_text).setText(item.text, TextView.BufferType.SPANNABLE)
                itemView.findViewById<AppCompatTextView>(R.id.row_news_preview_text).setLinkTextColor(ContextCompat.getColor(itemView.context, R.color.tickaroo_text_link_color))
                val textView = itemView.findViewById<AppCompatTextView>(R.id.row_news_preview_text).getText()  as Spannable

                if (item.attrs != null && item.attrs.isNotEmpty()) {
                    for (span in item.attrs) {
                        // Each attribute is cast to AbstractSpan, so an attribute of any other
                        // type throws a ClassCastException during binding.
                        TikSpanUtils.setSpanFromAttrs(itemView.context, textView, span as AbstractSpan)
                    }
                }
                // Links become clickable only if the intent starter handles UrlRef: a tapped link
                // is opened as a UrlRef, while a tap outside a link is forwarded to
                // itemView.performClick so the row's own click still fires.
                if (intentStarter != null && intentStarter.isValidReftype(UrlRef::class.java)) {
                    TikLinkMovementMethod.autoLink(itemView.findViewById<AppCompatTextView>(R.id.row_news_preview_text), object : TikLinkMovementMethod.OnClickListener {
                        override fun onLinkClicked(link: String) {
                            val ref = UrlRef()
                            ref.url = link
                            intentStarter.startIntent(ref, null)
                        }

                        override fun onClicked() {
                            this@NewsEventViewHolder.itemView.performClick()
                        }
                    })
                }
            }

            if (item.mainMediaItem != null && item.mainMediaItem.preview != null) {
                itemView.findViewById<TikMediaViewRect>(R.id.row_news_preview_image).visibility = View.VISIBLE
                // The ratio comes from previewRatio when present, else 1.0, and is then raised to
                // at least 1.0: a ratio of 0.75 becomes 1.0, while 1.78 stays 1.78.
                var imageRatio = if (item.mainMediaItem != null && item.mainMediaItem.previewRatio != null)
                    item.mainMediaItem.previewRatio!!.getImageRatio()
                else
                    1.0
                imageRatio = Math.max(1.0, imageRatio)

                // At exactly 1.0 the inner image view is tagged with the dontTransformTag string
                // under dont_transform_tag_index.
                if (imageRatio == 1.0) {
                    itemView.findViewById<TikMediaViewRect>(R.id.row_news_preview_image)
                        .findViewById<View>(R.id.row_media_item_image)
                        .setTag(R.id.dont_transform_tag_index, itemView.context.getResources().getString(R.string.dontTransformTag))
                }
                itemView.findViewById<TikMediaViewRect>(R.id.row_news_preview_image).setViewRatio(imageRatio, viewWidth)
                itemView.findViewById<TikMediaViewRect>(R.id.row_news_preview_image).bind(item.mainMediaItem, imageLoader, intentStarter)
            } else {
                itemView.findViewById<TikMediaViewRect>(R.id.row_news_preview_image).visibility = View.GONE
            }

            // Clicks report CLICK_EVENT with the news row to the intent starter.
            itemView.setOnClickListener { view -> if (intentStarter != null) intentStarter.didInteract(IUIEventWrapper.CLICK_EVENT, item) }
            itemView.setBackground(getSelectableDrawable(ContextCompat.getColor(itemView.context, R.color.link_color), ContextCompat.getColor(itemView.context, R.color.controller)))
            // This must stay after setOnClickListener, which makes the view clickable; here
            // clickability is reset so the row only reacts when an intent starter exists and the
            // row has a ref.
            itemView.isClickable = intentStarter != null && item.ref != null

        }

        private fun loadEmbed(context: Context, webEmbeds: Array<IRowWebEmbedItem>, imageLoader: ITikImageLoader, intentStarter: ITikIntentStarter?) {
            // Clearing first keeps a recycled holder from showing the previous row's embeds next
            // to the new ones.
            itemView.findViewById<LinearLayout>(R.id.row_news_embed_container).removeAllViews()

            if (webEmbeds.isEmpty()) {
                itemView.findViewById<LinearLayout>(R.id.row_news_embed_container).visibility = View.GONE
                return
            }

            itemView.findViewById<LinearLayout>(R.id.row_news_embed_container).visibility = View.VISIBLE
            // Each embed view is added to the container before its content arrives, so embeds
            // appear in array order even when the asynchronous loads finish in a different order.
            for (item in webEmbeds) {
                val view = TikAmateureEmbedView(itemView.context)
                view.imageLoader = imageLoader
                itemView.findViewById<LinearLayout>(R.id.row_news_embed_container).addView(view)

                if (item.getOembed() != null) {
                    view.setEmbedIoObject(item.getOembed())
                    if (intentStarter != null && intentStarter.isValidReftype(UrlRef::class.java)) {
                        view.setOnClickListener(OpenEmbedClickListener(intentStarter, item))
                    }
                } else {
                    // An embed without an oembed whose ref is null or not a UrlRef has no url.
                    var url = (item.getRef() as? UrlRef)?.url
                    // An empty url is treated like a missing one, so no request is made and the
                    // embed view stays empty.
                    url = if (url != null && url.length > 0) url else null
                    if (url != null) {
                        // The request runs on the io scheduler and the result is delivered on the
                        // Android main thread, where the embed view may be touched; load errors go
                        // to IgnoreEmbedLoadError.
                        TickarooApiProvider.getSingleton(context).webEmbed(url).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                            .subscribe(Action1<IOEmbed> { result ->
                                view.setEmbedObject(result)
                                if (intentStarter != null && intentStarter.isValidReftype(UrlRef::class.java)) {
                                    view.setOnClickListener(object : View.OnClickListener {
                                        override fun onClick(view: View?) {
                                            // The click opens the embed's own ref and passes the
                                            // loaded domain name along as the second argument.
                                            intentStarter.startIntent(item.getRef(), result.domainName)
                                        }
                                    })
                                }
                            }, IgnoreEmbedLoadError)
                    }
                }

            }

        }

    }
}
