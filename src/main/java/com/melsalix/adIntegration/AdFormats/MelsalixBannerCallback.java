package com.melsalix.adIntegration.AdFormats;

/**
 * The callback that notifies the initialisation of the banner ad.
 * A banner is considered initialised once all communication with the SSPs & DFP has been
 * completed and DFP has returned a response.
 */
public interface MelsalixBannerCallback {
    /**
     * Called upon initialisation of the banner ad
     *
     * @param bannerAdView the ad, or null if it could not be created
     * @param error failureCode
     */
    public void callback(MelsalixBannerAdView bannerAdView, int error);
}
