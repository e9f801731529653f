package com.tickaroo.ui.recyclerview.delegates;

import android.app.Activity;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.tickaroo.apimodel.IAdRow;
import com.tickaroo.apimodel.ad.IAbstractAd;
import com.tickaroo.apimodel.ad.IAdbutlerAd;
import com.tickaroo.apimodel.ad.IHtmlAd;
import com.tickaroo.apimodel.android.UrlRef;
import com.tickaroo.apimodel.android.ad.AdbutlerAd;
import com.tickaroo.apimodel.android.ad.CustomerFrameworkAd;
import com.tickaroo.common.config.Tickaroo;
import com.tickaroo.common.config.TikTickerConfig;
import com.tickaroo.common.config.ad.TikAdProvider;
import com.tickaroo.common.http.client.TikClient;
import com.tickaroo.common.model.action.ITikScreenActionDelegate;
import com.tickaroo.tiklib.display.TikDimensionConverter;
import com.tickaroo.tiklib.string.TikStringUtils;
import com.tickaroo.ui.R;
import com.tickaroo.ui.model.ads.FetchedAdbutlerAd;
import com.tickaroo.ui.model.ads.TikAdViewClient;
import com.tickaroo.ui.model.screen.TikScreenItem;
import com.tickaroo.ui.recyclerview.TikCardViewHolder;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Delegate to display an ad item in a row
 */
public class AdRowAdapterDelegate extends AbstractRowAdapterDelegate<TikScreenItem, TikScreenItem, AdRowAdapterDelegate.AdRowAdapterViewHolder> {

    /**
     * Callback to {@link ITikScreenActionDelegate} to trigger different actions
     */
    protected ITikScreenActionDelegate screenActionDelegate;

    /**
     * Constructor
     *
     * @param activity The activity
     */
    public AdRowAdapterDelegate(Activity activity, ITikScreenActionDelegate screenActionDelegate) {
        // The screen action delegate is used to fire tracking and to reach the activity when an
        // image ad is clicked.
        super(activity);
        this.screenActionDelegate = screenActionDelegate;
    }

    /**
     * Checks if this {@link AdapterDelegate} is for the given data or takes care of the given viewtype
     *
     * @param screenItem     The data source of this adapter
     * @param items    The data source of this adapter
     * @param position The position in the data source
     * @return true if this adapter Delegate is for the given position in data source
     */
    @Override
    protected boolean isForViewType(TikScreenItem screenItem, List<TikScreenItem> items, int position) {
        // Claims any screen item whose row is an ad row, whatever the ad type inside it.
        return screenItem.getRow() instanceof IAdRow;
    }

    /**
     * Creates a new ViewHolder. This method be called if there is no ViewHolder to recycle
     *
     * @param parent The ViewGroup parent to contain the ViewHolders view
     * @return the new created ViewHolder
     */
    @Override
    public AdRowAdapterViewHolder onCreateViewHolder(ViewGroup parent) {
        return new AdRowAdapterViewHolder(inflater.inflate(R.layout.row_ad, parent, false));
    }

    /**
     * Binds the data for the given position to the ViewHolder
     *
     * @param screenItem The main data source
     * @param holder The ViewHolder to bind the data to
     */
    @Override
    public void onBindViewHolder(TikScreenItem screenItem, AdRowAdapterViewHolder holder) {
        // The cast holds because isForViewType only accepts rows that are IAdRow.
        holder.bindView((IAdRow) screenItem.getRow(), screenActionDelegate);
    }

    /**
     * Custom ViewHolder for the delegate
     *
     */
    public class AdRowAdapterViewHolder extends TikCardViewHolder {

        /**
         * Holds the id of the ad row last bound. A rebind with the same id is skipped, so a
         * recycled holder does not reload and re-track the same ad.
         */
        private String last_id = "";
        private FrameLayout adContainer;
        private ImageView adImage;
        private WebView webView;
        /**
         * An AdButler ad whose payload had not arrived at bind time; it is cleared after 2000 ms
         * or on retry.
         */
        private FetchedAdbutlerAd tryAgainAd;
        private TikAdProvider tikAdProvider;

        /**
         * Constructor
         *
         * @param v The main view of this ViewHolder
         */
        public AdRowAdapterViewHolder(View v) {
            super(v);

            adContainer = v.findViewById(R.id.ad_container);
            adImage = v.findViewById(R.id.ad_image);
            webView = v.findViewById(R.id.ad_view);
            tikAdProvider = Tickaroo.getUiConfig().getAdProvider();
        }

        /**
         * Renders an HTML body in the WebView. If there is no body, it shows the image_url from
         * the same JSON placement instead. An empty response leaves the views as they are.
         */
        private void bindHTMLAd(String response,  int pheight, boolean isJSON) {
            if(TikStringUtils.isEmpty(response)){
                return;
            }

            // The WebView setup runs only once per view, tracked by a tag on the view, so that
            // recycled holders do not set it up again.
            boolean initialized = "true".equals(webView.getTag(R.id.ad_initialized));
            String height = String.valueOf(pheight);
            String body;
            String redirect_url = "";
            if(!initialized) {
                webView.getSettings().setJavaScriptEnabled(true);
                webView.getSettings().setUseWideViewPort(true);
                // Swallowing move events keeps the ad from scrolling inside its frame; taps still
                // pass through.
                webView.setOnTouchListener((v, event) -> {
                    if(event.getAction() == MotionEvent.ACTION_MOVE) return true;
                    return false;
                });
                webView.setVerticalScrollBarEnabled(false);
                webView.setHorizontalScrollBarEnabled(false);
                webView.setWebViewClient(new TikAdViewClient());
                webView.setTag(R.id.ad_type, "");
                webView.setTag(R.id.ad_height, "0");
                webView.setBackgroundColor(Color.TRANSPARENT);
                webView.setVisibility(View.VISIBLE);
                webView.setTag(R.id.ad_initialized, "true");
            }

            if(isJSON) {
                body = "";
                try {
                    // The AdButler response is expected as placements.placement_1; the JSON height
                    // replaces the height passed in, which is 0 for AdButler.
                    JSONObject json = new JSONObject(response).getJSONObject("placements").getJSONObject("placement_1");
                    body = json.getString("body");
                    height = json.getString("height");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                body = response;
            }

            if(TikStringUtils.isNotEmpty(body)) {
                adImage.setVisibility(View.GONE);
                webView.setVisibility(View.VISIBLE);

                webView.setTag(R.id.ad_type, "js");
                webView.setTag(R.id.ad_height, height);

                final String css = "<html style=\"padding:0; margin:0;\"><meta name=\"viewport\" content=\"width=device-width, initial-scale=1\"><body style=\"padding:0; margin:0;\">";
                final String post = "</body></html>";
                final String html = css + body + post;
                webView.loadDataWithBaseURL("https://www.liveblog.example/", html, "text/html", "UTF-8", null);

            } else {
                // No HTML body: fall back to an image ad from the same placement
                String image_url = "";
                try {
                    JSONObject json = new JSONObject(response).getJSONObject("placements").getJSONObject("placement_1");
                    image_url = json.getString("image_url");
                    redirect_url = json.getString("redirect_url");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if(TikStringUtils.isNotEmpty(image_url)) {
                    webView.setVisibility(View.GONE);
                    adImage.setVisibility(View.VISIBLE);
                    final String targetUrl = redirect_url;
                    adImage.setOnClickListener(v -> {
                        UrlRef ref = new UrlRef();
                        ref.setIsInternal(false);
                        ref.setUrl(targetUrl);
                        TikTickerConfig.getRefHandler().handleRef(screenActionDelegate.getActivity(), ref, "", true, null);
                    });
                    // The height string comes from the JSON. With a non-JSON response it stays as
                    // the value passed in, and parseInt throws if JSON gives a non-numeric height.
                    adImage.getLayoutParams().height = TikDimensionConverter.dpToPx(adImage.getContext(), Integer.parseInt(height));
                    Tickaroo.getHttpConfig().getImageLoader().loadImage(adImage.getContext(), image_url, adImage);
                }
            }
        }

        /**
         * If the payload is not ready yet, this registers for a retry through tryAgain and gives
         * up after 2000 ms by no longer waiting and clearing the pending ad; the request goes on,
         * so a later bind of the row finds the payload.
         */
        private void bindAdButlerAd(final FetchedAdbutlerAd adbutlerAd) {
            if(adbutlerAd.getLoaded()) {
                bindHTMLAd(adbutlerAd.getResponse(), 0, true);
            } else {
                tryAgainAd = adbutlerAd;
                adbutlerAd.setCallback(this);
                ripple.postDelayed(() -> {
                    if(tryAgainAd == adbutlerAd) {
                        adbutlerAd.setCallback(null);
                        tryAgainAd = null;
                    }
                }, 2000);
            }
        }

        public void bindView(final IAdRow row, ITikScreenActionDelegate screenActionDelegate) {
            if(row != null) {
                IAbstractAd[] stack = row.getStack();
                // A stack made of a single CustomerFrameworkAd is handed to the app's ad provider,
                // and this path is rebuilt on every bind without the last_id check.
                if(tikAdProvider != null && stack != null && stack.length == 1 && stack[0] instanceof CustomerFrameworkAd ) { // Use Customer Framework
                    adContainer.removeAllViews();
                    last_id = "";
                    View view = tikAdProvider.provideAdRow(adContainer, row, getAdapterPosition());
                    adContainer.addView(view);
                } else {
                    if(last_id.contentEquals(row.get_id())) {
                        return;
                    } else {
                        last_id = row.get_id();
                        for (int i = adContainer.getChildCount() - 1; i >= 0; i--) {
                            View child = adContainer.getChildAt(i);
                            if(child != adImage && child != webView) {
                                adContainer.removeViewAt(i);
                            }
                        }
                        // The customer framework path removed the holder's own views too.
                        if(adImage.getParent() == null) adContainer.addView(adImage);
                        if(webView.getParent() == null) adContainer.addView(webView);

                        /* Bind ad (or stack)*/
                        bindAd(row, 0, screenActionDelegate);
                    }
                }
            }
        }

        /**
         * Walks the stack starting at num. An ad with a probability between 1 and 99 is shown only
         * if a roll of 0 to 99 does not exceed it; otherwise the next ad is tried. If the last ad
         * fails its roll, nothing is shown. A probability of 0 or 100 means the ad is always
         * shown.
         */
        private void bindAd(IAdRow row, int num, ITikScreenActionDelegate screenActionDelegate) {
            if(row.getStack() == null) {
                return;
            }
            IAbstractAd ad = row.getStack()[num];

            int probability = ad.getProbability();
            if(probability > 0 && probability < 100) {
                int random_probability = (int) (Math.random() * 100);
                if(random_probability > probability) {
                    if (num < row.getStack().length - 1) {
                        bindAd(row, ++num, screenActionDelegate);
                    }
                    return;
                }
            }

            // An AdButler ad is wrapped once and its fetch is started; the wrapper is written back
            // into the stack, so later binds reuse the fetched payload.
            if(ad instanceof IAdbutlerAd) {
                if(!(ad instanceof FetchedAdbutlerAd)) {
                    ad = new FetchedAdbutlerAd((AdbutlerAd) ad);
                    ((FetchedAdbutlerAd) ad).getPayload(TikClient.getDefaultInstance(adContainer.getContext()));
                    IAbstractAd[] adArray = row.getStack();
                    adArray[num] = ad;
                    row.setStack(adArray);
                }
                FetchedAdbutlerAd adbutlerAd = (FetchedAdbutlerAd) ad;
                bindAdButlerAd(adbutlerAd);
                // Tracking fires when the ad is bound, even if its payload is still pending.
                screenActionDelegate.triggerAction(ad.getTrackable());

            } else if(ad instanceof IHtmlAd) {
                final IHtmlAd htmlAd = (IHtmlAd) ad;
                bindHTMLAd(htmlAd.getHtml(), htmlAd.getHeight(), false);
                screenActionDelegate.triggerAction(ad.getTrackable());
            }
        }

        /**
         * Called back when a pending AdButler payload arrives. It rebinds on the UI thread only if
         * the 2000 ms timeout has not cleared the pending ad and that ad's payload is there (the
         * call may come from an ad bound earlier to this holder).
         */
        public void tryAgain() {
            adContainer.post(() -> {
                if(tryAgainAd != null && tryAgainAd.getLoaded()) {
                    bindAdButlerAd(tryAgainAd);
                    tryAgainAd = null;
                }
            });
        }
    }
}
