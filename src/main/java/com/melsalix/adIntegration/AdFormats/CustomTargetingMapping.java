/*
 * Pairs each Prebid targeting key with the name it is copied under on the ad-server request, read
 * through hbKey and ylKey.
 */
package com.melsalix.adIntegration.AdFormats;

enum CustomTargetingMapping {
    env("hb_env", "yl_app_env"),
    pb("hb_pb", "yl_app_pb"),
    bidder("hb_bidder", "yl_app_bidder"),
    cache_id("hb_cache_id", "yl_app_cache_id"),
    size("hb_size", "yl_app_size");

    public final String hbKey;
    public final String ylKey;

    CustomTargetingMapping(String prebidKey, String melsalixKey) {
        hbKey = prebidKey;
        ylKey = melsalixKey;
    }

}
