/*
 * Copies the targeting fields of an AdbutlerAd, after which getPayload fetches the ad's JSON
 * asynchronously with OkHttp. The result lands in response and loaded, which are read through
 * getLoaded and getResponse. A view holder registered through setCallback is told to try again
 * once the payload arrives.
 */
package com.tickaroo.ui.model.ads;

import com.tickaroo.apimodel.android.ad.AdbutlerAd;
import com.tickaroo.common.config.Tickaroo;
import com.tickaroo.ui.recyclerview.delegates.AdRowAdapterDelegate;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * An AdButler ad of an ad row together with its payload, the JSON the ad server serves for the
 * ad's placement (and keywords). The ad server is reached under the app's endpoint URL.
 */
public class FetchedAdbutlerAd extends AdbutlerAd {

    /**
     * volatile because the OkHttp callback thread writes these fields while other threads read
     * them; transient keeps them out of serialization.
     */
    private transient volatile String response;
    private transient volatile boolean loaded;
    private transient AdRowAdapterDelegate.AdRowAdapterViewHolder callback;

    public FetchedAdbutlerAd(AdbutlerAd ad) {
        super();
        setTrackable(ad.getTrackable());
        setProbability(ad.getProbability());
        setPlacementId(ad.getPlacementId());
        setKeywords(ad.getKeywords());
    }

    /**
     * Starts fetching the payload; once it is there, a waiting view holder is asked to bind again.
     */
    public void getPayload(OkHttpClient client) {
        // Example: placementId 42 with keywords a and b gives
        // <endpoint>/adserve/;setID=42;type=json;kw=a,b.
        StringBuilder url = new StringBuilder(Tickaroo.getHttpConfig().getEndpointUrl())
                .append("/adserve/;setID=").append(placementId).append(";type=json");
        if (keywords != null && keywords.length > 0) {
            url.append(";kw=").append(android.text.TextUtils.join(",", keywords));
        }
        Call call = client.newCall(new Request.Builder().url(url.toString()).build());
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
            }

            @Override
            public void onResponse(Call c, Response r) throws IOException {
                try {
                    if (r.isSuccessful() && r.body() != null) {
                        response = r.body().string();
                        // Set after response, so a reader that sees loaded as true also sees the
                        // body.
                        loaded = true;
                        // Read once into a local so the null check and the call use the same
                        // holder. tryAgain runs on OkHttp's background thread, not the main
                        // thread.
                        AdRowAdapterDelegate.AdRowAdapterViewHolder holder = callback;
                        if (holder != null) {
                            holder.tryAgain();
                        }
                    }
                } finally {
                    // Closed in finally so the connection is released even when the call was
                    // unsuccessful or reading the body threw.
                    r.close();
                }
            }
        });
    }

    public boolean getLoaded() {
        return loaded;
    }

    public String getResponse() {
        return response;
    }

    public void setCallback(AdRowAdapterDelegate.AdRowAdapterViewHolder callback) {
        this.callback = callback;
    }
}
