package com.melsalix.adIntegration.AdFormats;

import com.google.android.gms.ads.doubleclick.PublisherAdRequest;

/**
 * Banner ad event callbacks.
 */
public interface MelsalixBannerAdListener {
    /**
     * Called when an ad is ready to be displayed (i.e. all communication with the SSPs & DFP
     * have been completed and DFP has returned a response).
     *
     * @param bannerAdView The ad of the callback
     */
    void onAdLoaded(MelsalixBannerAdView bannerAdView);

    /**
     * Called when an ad is opened.
     *
     * @param bannerAdView The ad of the callback
     */
    void onAdOpened(MelsalixBannerAdView bannerAdView);

    /**
     * Called when an ad click returns to the application.
     *
     * @param bannerAdView The ad of the callback
     */
    void onAdClosed(MelsalixBannerAdView bannerAdView);

    /**
     * Called when an ad is clicked and a new application has taken focus (example the Play Store).
     *
     * @param bannerAdView The ad of the callback
     */
    void onAdLeftApplication(MelsalixBannerAdView bannerAdView);

    /**
     * Called when an ad request failed.
     *
     * @param bannerAdView The ad of the callback
     * @param error the error code
     */
    void onAdFailedToLoad(MelsalixBannerAdView bannerAdView, int error);

    /**
     * Called at the same time as onAdLoaded, use the method that works for you
     *
     * @param bannerAdView The ad of the callback
     */
    void onAdInit(MelsalixBannerAdView bannerAdView);

    /**
     * Implement this method if you want to customise your ads request, for example, setting a location or a keyword
     *
     * @return the customised request builder, otherwise null
     */
    PublisherAdRequest.Builder onAdRequestBuild();
}
