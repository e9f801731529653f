/*
 * Searches the ad view depth-first for its first web view and asks it asynchronously for the page
 * HTML. It then reports through the listener whether the cache id occurs in that HTML. Every
 * outcome, bad input included, goes to the listener rather than being thrown.
 */
package com.melsalix.adIntegration.ResizePrebidAd;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

/**
 * Tells whether the creative shown in an ad view is the Prebid bid with the given cache id, by
 * looking for the id in the page of the ad view's web view.
 */
public class AdCacheIdFinder {

    public static void findPrebidCacheId(View adView, String cacheId, AdCacheIdFinderListener listener) {
        if (cacheId == null || cacheId.isEmpty()) {
            listener.idWasNotFound(new IllegalArgumentException("No Prebid cache id"));
            return;
        }
        WebView webView = findWebView(adView);
        if (webView == null) {
            listener.idWasNotFound(new IllegalStateException("The ad view shows no web page"));
            return;
        }
        // The result arrives later as a JSON-encoded string, and the check is a plain substring
        // search on that text.
        webView.evaluateJavascript("document.documentElement.outerHTML", html -> {
            if (html != null && html.contains(cacheId)) {
                listener.idWasFound();
            } else {
                listener.idWasNotFound(new IllegalStateException("Cache id " + cacheId + " not in the creative"));
            }
        });
    }

    private static WebView findWebView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // The search runs depth-first in child order. The first web view found wins, even if
            // later children hold others.
            for (int i = 0; i < group.getChildCount(); i++) {
                WebView found = findWebView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
