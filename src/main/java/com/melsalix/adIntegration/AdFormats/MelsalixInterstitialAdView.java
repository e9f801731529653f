/*
 * Exposes the DFP interstitial behind an ad, its ad unit id, and showing it once loaded.
 */
package com.melsalix.adIntegration.AdFormats;

import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;

public interface MelsalixInterstitialAdView {
    PublisherInterstitialAd getAdView();

    String getAdUnitId();

    void show();

    boolean isLoaded();
}
