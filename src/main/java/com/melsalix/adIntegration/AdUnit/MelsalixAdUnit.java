/*
 * Describes one ad unit: its id in the ad network, its Prebid config id, its banner sizes and a
 * live map of key values. From these it builds the full network path, and it builds Prebid banner
 * or interstitial units from the config id and the first size.
 */
package com.melsalix.adIntegration.AdUnit;

import com.google.android.gms.ads.AdSize;
import com.melsalix.adIntegration.Configuration;

import java.util.HashMap;

import org.prebid.mobile.AdUnit;
import org.prebid.mobile.BannerAdUnit;
import org.prebid.mobile.InterstitialAdUnit;

/**
 * An ad unit of the publisher's Ad Manager network together with its Prebid configuration, its
 * banner sizes and the key values sent with each request.
 */
public class MelsalixAdUnit {

    /** Ad unit ids of this prefix may be requested again under the suffixes "a" and "b". */
    private static final String YL_PREFIX = "yl";

    public final String adUnitId;
    public final String prebidConfigId;
    /**
     * Not final, and stored as passed because the constructors never copy the array, so a caller
     * may swap or change the sizes after construction.
     */
    public AdSize[] availableBannerSizes;
    private final HashMap<String, String> customTargeting = new HashMap<>();

    public MelsalixAdUnit(String adUnitId, String prebidConfigId) {
        this(adUnitId, prebidConfigId, new AdSize[0]);
    }

    public MelsalixAdUnit(String adUnitId, String prebidConfigId, AdSize size) {
        this(adUnitId, prebidConfigId, new AdSize[]{size});
    }

    public MelsalixAdUnit(String adUnitId, String prebidConfigId, AdSize[] sizes) {
        this.adUnitId = adUnitId;
        this.prebidConfigId = prebidConfigId;
        this.availableBannerSizes = sizes;
    }

    public HashMap<String, String> getCustomTargeting() {
        return customTargeting;
    }

    public boolean isYlAdUnitId() {
        // The test ignores case: "YL_top" lowers to "yl_top" and counts.
        return adUnitId.toLowerCase().startsWith(YL_PREFIX);
    }

    /** The ad unit path in the network, e.g. "/1234/home_banner". */
    public String getFullDfpAdUnitId() {
        return "/" + Configuration.getMelsalixDfpId() + "/" + adUnitId;
    }

    public String getDfpAdUnitId(String suffix) {
        // The suffix is appended with no separator: "/1234/yl_top" with "a" gives "/1234/yl_topa".
        return getFullDfpAdUnitId() + suffix;
    }

    /** A Prebid banner unit of the first banner size. */
    public AdUnit getPrebidBannerAdUnit() {
        // An empty size list falls back to AdSize.BANNER, which is 320 by 50.
        AdSize size = availableBannerSizes.length > 0 ? availableBannerSizes[0] : AdSize.BANNER;
        return new BannerAdUnit(prebidConfigId, size.getWidth(), size.getHeight());
    }

    public AdUnit getPrebidInterstitialAdUnit() {
        return new InterstitialAdUnit(prebidConfigId);
    }

    @Override
    public String toString() {
        return getFullDfpAdUnitId();
    }
}
