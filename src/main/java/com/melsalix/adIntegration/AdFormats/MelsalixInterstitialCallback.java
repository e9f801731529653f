package com.melsalix.adIntegration.AdFormats;

/**
 * The callback that notifies the initialisation of the interstitial ad.
 * An interstitial ad is considered initialised once all communication with the SSPs & DFP has been
 * completed and DFP has returned a response.
 */
public interface MelsalixInterstitialCallback {
    /**
     * Called upon initialisation of the interstitial ad
     *
     * @param interstitialAd the ad, or null if it could not be created
     * @param error failureCode
     */
    public void callback(MelsalixInterstitialAdView interstitialAd, int error);
}
