/*
 * A WebViewClient that hands every link the ad's WebView would load to an ACTION_VIEW intent
 * instead.
 */
package com.tickaroo.ui.model.ads;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Web view client of HTML ads: a link tapped in the ad opens outside the app instead of inside the
 * ad's frame.
 */
public class TikAdViewClient extends WebViewClient {

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(request.getUrl().toString()));
        // Needed because the WebView's context need not be an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            view.getContext().startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // No app handles the link, so returning false lets the WebView load it itself; true
            // tells the WebView the load was handled.
            return false;
        }
        return true;
    }
}
