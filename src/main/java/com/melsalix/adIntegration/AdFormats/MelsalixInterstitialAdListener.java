package com.melsalix.adIntegration.AdFormats;

import com.google.android.gms.ads.doubleclick.PublisherAdRequest;

/**
 * Interstitial ad event callbacks.
 */
public interface MelsalixInterstitialAdListener {
    /**
     * Called when an ad is ready to be displayed (i.e. all communication with the SSPs & DFP
     * have been completed and DFP has returned a response).
     *
     * @param interstitialAd The ad of the callback
     */
    void onAdLoaded(MelsalixInterstitialAdView interstitialAd);

    /**
     * Called when an ad is opened.
     *
     * @param interstitialAd The ad of the callback
     */
    void onAdOpened(MelsalixInterstitialAdView interstitialAd);

    /**
     * Called when an ad click returns to the application.
     *
     * @param interstitialAd The ad of the callback
     */
    void onAdClosed(MelsalixInterstitialAdView interstitialAd);

    /**
     * Called when an ad is clicked and a new application has taken focus (example the Play Store).
     *
     * @param interstitialAd The ad of the callback
     */
    void onAdLeftApplication(MelsalixInterstitialAdView interstitialAd);

    /**
     * Called when an ad request failed.
     *
     * @param interstitialAd The ad of the callback
     * @param error the error code
     */
    void onAdFailedToLoad(MelsalixInterstitialAdView interstitialAd, int error);

    /**
     * Called at the same time as onAdLoaded, use the method that works for you
     *
     * @param interstitialAd The ad of the callback
     */
    void onAdInit(MelsalixInterstitialAdView interstitialAd);

    /**
     * Implement this method if you want to customise your ads request, for example, setting a location or a keyword
     *
     * @return the customised request builder, otherwise null
     */
    PublisherAdRequest.Builder onAdRequestBuild();
}
