/*
 * Renders RecyclerView rows whose row is an IWebEmbedRow as a link preview card with title,
 * description, icon, image and date. The delegate inflates the layout and hands the image loader,
 * intent starter and client to each view holder. Binding uses the row's embedded oembed when there
 * is one. Otherwise it requests embed data for the UrlRef's url through the API singleton and
 * fills the same views when the result arrives. The holder's pending subscription is its only
 * mutable state, so each bind cancels the previous request before writing views. Clicks pass the
 * row's ref to the intent starter.
 */
package com.tickaroo.ui.amateure.recyclerview.delegates

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.tickaroo.apimodel.IWebEmbedRow
import com.tickaroo.apimodel.android.UrlRef
import com.tickaroo.common.config.callback.ITikIntentStarter
import com.tickaroo.common.http.api.TickarooApiProvider
import com.tickaroo.drawable.ripple.getSelectableDrawable
import com.tickaroo.imageloader.common.ITikImageLoader
import com.tickaroo.ui.amateure.R
import com.tickaroo.ui.amateure.utils.TikAmateurDateUtils
import com.tickaroo.ui.ext.getImageRatio
import com.tickaroo.ui.ext.setViewRatio
import com.tickaroo.ui.model.screen.TikScreenItem
import com.tickaroo.ui.recyclerview.delegates.AbstractRowAdapterDelegate
import okhttp3.OkHttpClient
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class WebEmbedAdapterDelegate @JvmOverloads constructor(
    activity: Activity,
    val imageLoader: ITikImageLoader,
    val intentStarter: ITikIntentStarter? = null,
    val client: OkHttpClient?,
    private val layoutRes : Int = R.layout.row_web_embed
) :
    AbstractRowAdapterDelegate<TikScreenItem, TikScreenItem, WebEmbedAdapterDelegate.WebEmbedViewHolder>(activity) {

    /**
     * Selection looks only at the row's type; items and position are not used, so every
     * IWebEmbedRow item lands here.
     */
    override fun isForViewType(item: TikScreenItem, items: List<TikScreenItem>, position: Int): Boolean {
        return item.row is IWebEmbedRow
    }

    override fun onCreateViewHolder(parent: ViewGroup): WebEmbedViewHolder {
        // attachToRoot is false because RecyclerView attaches item views itself. Passing parent
        // still lets the root's layout params be built for it.
        var layout = inflater.inflate(layoutRes, parent, false)
        return WebEmbedViewHolder(layout, imageLoader, intentStarter, client)
    }

    override fun onBindViewHolder(item: TikScreenItem, viewHolder: WebEmbedViewHolder) {
        // The cast holds because isForViewType accepted only items whose row is an IWebEmbedRow.
        val webEmbed = item.row as IWebEmbedRow
        viewHolder.bindView(webEmbed)
    }

    class WebEmbedViewHolder(itemView: View, val imageLoader: ITikImageLoader, val intentStarter: ITikIntentStarter?, val client: OkHttpClient?) :
        RecyclerView.ViewHolder(itemView) {

        /**
         * Request started by the current bind; it stays null when the row had oembed data or no
         * usable url.
         */
        private var subscription: Subscription? = null

        fun bindView(webEmbed: IWebEmbedRow) {
            // A recycled holder may still have a request running for its previous row, so it is
            // cancelled before any view is written.
            subscription?.unsubscribe()
            subscription = null
            with(itemView) {

                // Every branch sets the visibility of all five views, so a recycled holder never
                // keeps a view shown from the row it displayed before.
                if (webEmbed.item.oembed != null) {
                    val oembed = webEmbed.item.oembed

                    if (!oembed.title.isNullOrEmpty()) {
                        findViewById<AppCompatTextView>(R.id.row_web_embed_title).visibility = View.VISIBLE
                        findViewById<AppCompatTextView>(R.id.row_web_embed_title).text = oembed.title
                    } else {
                        findViewById<AppCompatTextView>(R.id.row_web_embed_title).visibility = View.GONE
                    }

                    if (!oembed.descriptionText.isNullOrEmpty()) {
                        findViewById<AppCompatTextView>(R.id.row_web_embed_text).visibility = View.VISIBLE
                        findViewById<AppCompatTextView>(R.id.row_web_embed_text).text = oembed.descriptionText
                    } else {
                        findViewById<AppCompatTextView>(R.id.row_web_embed_text).visibility = View.GONE
                    }

                    if (!oembed.icon.isNullOrEmpty()) {
                        findViewById<ImageView>(R.id.row_web_embed_icon).visibility = View.VISIBLE
                        imageLoader.loadImage(context, oembed.icon, findViewById<ImageView>(R.id.row_web_embed_icon))
                    } else {
                        findViewById<ImageView>(R.id.row_web_embed_icon).visibility = View.GONE
                    }

                    // The image url falls back to imageObject's url, but the ratio below comes
                    // only from imageObject.
                    var imageUrl = oembed.imageUrl ?: oembed.imageObject?.imageUrl
                    if (imageUrl != null) {
                        findViewById<ImageView>(R.id.row_web_embed_image).visibility = View.VISIBLE
                        val imageRatio = if (oembed.imageObject != null && oembed.imageObject.imageRatio != null) {
                            oembed.imageObject.imageRatio.getImageRatio()
                        } else {
                            1.0
                        }
                        // The ratio is clamped to at least 1.0: no imageObject ratio gives 1.0,
                        // 0.75 becomes 1.0, and 1.5 stays 1.5.
                        findViewById<ImageView>(R.id.row_web_embed_image).setViewRatio(Math.max(1.0, imageRatio))
                        imageLoader.loadImage(context, oembed.imageUrl ?: oembed.imageObject?.imageUrl, findViewById<ImageView>(R.id.row_web_embed_image))
                    } else {

                        findViewById<ImageView>(R.id.row_web_embed_image).visibility = View.GONE
                    }

                    // publishedAt is an Int where 0 means no date. It is widened to Long only for
                    // the formatter.
                    if (oembed.publishedAt != 0) {
                        findViewById<AppCompatTextView>(R.id.row_web_embed_date).visibility = View.VISIBLE
                        findViewById<AppCompatTextView>(R.id.row_web_embed_date).text = TikAmateurDateUtils.getDateTime(oembed.publishedAt.toLong())
                    } else {
                        findViewById<AppCompatTextView>(R.id.row_web_embed_date).visibility = View.GONE
                    }

                } else {
                    // A row with no oembed whose ref is another type or null is treated as having
                    // no url. A null or empty url means nothing is loaded and the views stay
                    // hidden.
                    findViewById<AppCompatTextView>(R.id.row_web_embed_title).visibility = View.GONE
                    // Hiding everything before the request means a slow or failing request shows
                    // an empty card, not stale content.
                    findViewById<AppCompatTextView>(R.id.row_web_embed_text).visibility = View.GONE
                    findViewById<ImageView>(R.id.row_web_embed_icon).visibility = View.GONE
                    findViewById<ImageView>(R.id.row_web_embed_image).visibility = View.GONE
                    findViewById<AppCompatTextView>(R.id.row_web_embed_date).visibility = View.GONE
                    val url = (webEmbed.ref as? UrlRef)?.url?.let {
                        if (it.isNotEmpty()) it else null
                    }
                    if (url != null) {
                        // The request runs on the io scheduler and its result is applied on the
                        // main thread. The subscription is kept and cancelled on the next bind, so
                        // a late result does not write into views that now show another row.
                        subscription = TickarooApiProvider.getSingleton(context).webEmbed(url).subscribeOn(Schedulers.io()).observeOn(
                            AndroidSchedulers.mainThread()
                        ).subscribe({ result ->
                            if (!result.title.isNullOrEmpty()) {
                                findViewById<AppCompatTextView>(R.id.row_web_embed_title).visibility = View.VISIBLE
                                findViewById<AppCompatTextView>(R.id.row_web_embed_title).text = result.title
                            } else {
                                findViewById<AppCompatTextView>(R.id.row_web_embed_title).visibility = View.GONE
                            }

                            if (!result.descriptionText.isNullOrEmpty()) {
                                findViewById<AppCompatTextView>(R.id.row_web_embed_text).visibility = View.VISIBLE
                                findViewById<AppCompatTextView>(R.id.row_web_embed_text).text = result.descriptionText
                            } else {
                                findViewById<AppCompatTextView>(R.id.row_web_embed_text).visibility = View.GONE
                            }

                            if (!result.icon.isNullOrEmpty()) {
                                findViewById<ImageView>(R.id.row_web_embed_icon).visibility = View.VISIBLE
                                imageLoader.loadImage(context, result.icon, findViewById<ImageView>(R.id.row_web_embed_icon))
                            } else {
                                findViewById<ImageView>(R.id.row_web_embed_icon).visibility = View.GONE
                            }

                            // Unlike the oembed branch, no ratio is applied here. The image's
                            // height is instead capped by its own width once it has been laid out.
                            if (result.imageUrl != null) {
                                findViewById<ImageView>(R.id.row_web_embed_image).visibility = View.VISIBLE
                                // Width is 0 until layout, so the listener returns true and lets
                                // frames draw until a width exists. Then it sets maxHeight to the
                                // width, for example 1080 for a 1080-pixel-wide view. It removes
                                // itself and returns false to skip that frame, so the next pass
                                // measures with the new cap.
                                findViewById<ImageView>(R.id.row_web_embed_image).viewTreeObserver.addOnPreDrawListener(object :
                                    ViewTreeObserver.OnPreDrawListener {
                                    override fun onPreDraw(): Boolean {
                                        if (findViewById<ImageView>(R.id.row_web_embed_image).width > 0) {
                                            findViewById<ImageView>(R.id.row_web_embed_image).maxHeight = findViewById<ImageView>(R.id.row_web_embed_image).width
                                            findViewById<ImageView>(R.id.row_web_embed_image).viewTreeObserver.removeOnPreDrawListener(this)
                                            return false
                                        }
                                        return true
                                    }
                                })

                                // The listener is registered before loading starts so the cap is
                                // in place whatever the image's size is.
                                imageLoader.loadImage(context, result.imageUrl, findViewById<ImageView>(R.id.row_web_embed_image))
                            } else {
                                findViewById<ImageView>(R.id.row_web_embed_image).visibility = View.GONE
                            }

                            // Same rule as the oembed branch: a publishedAt of 0 hides the date
                            // view.
                            if (result.publishedAt != 0) {
                                findViewById<AppCompatTextView>(R.id.row_web_embed_date).visibility = View.VISIBLE
                                findViewById<AppCompatTextView>(R.id.row_web_embed_date).text = TikAmateurDateUtils.getDateTime(result.publishedAt.toLong())
                            } else {
                                findViewById<AppCompatTextView>(R.id.row_web_embed_date).visibility = View.GONE
                            }
                        }, {
                            // loading errors are ignored
                        })
                    }
                }

                // The listener is set on every bind, even when intentStarter is null. The safe
                // call then makes a tap do nothing.
                setOnClickListener {
                    intentStarter?.startIntent(webEmbed.ref, "")
                }
                // The selectable background is built from the link color and the controller color
                // and is replaced on each bind.
                background = getSelectableDrawable(ContextCompat.getColor(context, R.color.link_color), ContextCompat.getColor(context, R.color.controller))
                // setOnClickListener makes a view clickable, so this assignment must come after
                // it. Otherwise rows with no ref or no intent starter would still show press
                // feedback.
                isClickable = intentStarter != null && webEmbed.ref != null
            }
        }


    }

}
