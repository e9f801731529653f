/*
 * Exposes the DFP banner view behind an ad and its ad unit id.
 */
package com.melsalix.adIntegration.AdFormats;

import com.google.android.gms.ads.doubleclick.PublisherAdView;

public interface MelsalixBannerAdView {
    PublisherAdView getAdView();

    String getAdUnitId();
}
