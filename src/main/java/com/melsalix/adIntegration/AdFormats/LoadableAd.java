/*
 * Base for ad formats that fetch Prebid demand once and then send one or more ad-server requests
 * built from its result. callPrebidAndDfp counts each accepted call against a cap of one, or of
 * three for ad units whose isYlAdUnitId is true. The first call starts the fetch, calls arriving
 * before the response are queued by index, and later calls reuse the stored request. On the
 * response it records the result and cache id, runs the subclass hook, builds the ad-server
 * request, and calls callDfp for the first index and then each queued one.
 */
package com.melsalix.adIntegration.AdFormats;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.melsalix.adIntegration.AdUnit.MelsalixAdUnit;
import com.melsalix.adIntegration.Configuration;
import com.melsalix.adIntegration.Melsalix;
import com.melsalix.adIntegration.exceptions.ContextException;
import com.melsalix.adIntegration.exceptions.MaximumNumberOfAdUnitIdsExceededException;
import com.melsalix.adIntegration.exceptions.MelsalixException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.prebid.mobile.AdUnit;
import org.prebid.mobile.Host;
import org.prebid.mobile.PrebidMobile;
import org.prebid.mobile.ResultCode;

public abstract class LoadableAd extends AdListener {

    protected Context context;
    protected MelsalixAdUnit adUnit;

    /**
     * Read from the hb_cache_id key after the response; null before it or when the key is absent.
     */
    private String prebidAdCacheId;
    /**
     * Each accepted call takes the current value as its index into requestSuffixes, then raises
     * it.
     */
    private Integer numberOfCalls = 0;
    private PublisherAdRequest prebidSuccessRequestData;
    /**
     * Null until Prebid answers; once set, callPrebidAndDfp calls the ad server directly instead
     * of queueing.
     */
    private ResultCode prebidResult;
    private boolean prebidRequestInProgress = false;
    /**
     * Indexes of calls made while the fetch runs, served in arrival order by the callback.
     */
    private final List<Integer> pendingCallIndexes = new ArrayList<>();
    /**
     * Call index 0 gets the empty suffix, 1 gets "a" and 2 gets "b"; the length also sets the
     * larger call cap.
     */
    private static final String[] requestSuffixes = { "", "a", "b" };

    public LoadableAd(Context context) throws MelsalixException {
        validateContext(context);
        this.context = context;
        setPrebidServerHost();
        setPrebidApplicationContext(context);
    }

    /**
     * adUnit is assigned before validateContext so a ContextException can carry its full ad-server
     * id.
     */
    public LoadableAd(MelsalixAdUnit adUnit, Context context) throws MelsalixException {
        this.adUnit = adUnit;
        validateContext(context);
        this.context = context;
        setPrebidServerHost();
        setPrebidApplicationContext(context);
        // Reads the Melsalix singleton, so null is passed unless setAccountId ran first.
        PrebidMobile.setPrebidServerAccountId(Melsalix.getAccountId());
    }

    public String getPrebidAdCacheId() {
        return prebidAdCacheId;
    }

    protected abstract AdUnit getPrebidAdUnit();

    protected abstract PublisherAdRequest.Builder getAdRequestBuilder();

    protected abstract void callDfp(PublisherAdRequest publisherAdRequest, String suffix);

    protected abstract void onPrebidResponse(PublisherAdRequest publisherRequest, ResultCode resultCode);

    /**
     * Example with isYlAdUnitId false: the first call gets index 0 and suffix "", and the second
     * throws because numberOfCalls is already 1.
     */
    protected void callPrebidAndDfp() throws MaximumNumberOfAdUnitIdsExceededException {
        assertCanMakeAnotherAdRequest();
        int callIndex = numberOfCalls++;

        PublisherAdRequest prebidAdRequest = createPrebidRequest();
        AdUnit prebidAdUnit = getPrebidAdUnit();

        // Prebid is asked only once; later calls reuse the stored request with the next suffix
        if (prebidResult == null && !prebidRequestInProgress) {
            // Calls that come in before the first Prebid response wait for it instead of
            // sending another demand fetch.
            prebidRequestInProgress = true;
            // The lambda parameter shadows the field, hence this.prebidResult below.
            prebidAdUnit.fetchDemand(prebidAdRequest, prebidResult -> {
                Melsalix.log("Prebid result: " + prebidResult.toString());
                this.prebidResult = prebidResult;
                prebidAdCacheId = getPrebidAdCacheIdFromTargeting(prebidAdRequest);
                onPrebidResponse(prebidAdRequest, prebidResult);
                // Must follow the assignment above, since addMetadata reads the stored result.
                prebidSuccessRequestData = createDfpRequest(prebidAdRequest);
                // The counter goes up when a call is accepted, and that is what
                // assertCanMakeAnotherAdRequest checks against.
                callDfp(prebidSuccessRequestData, getSuffix(callIndex));
                // For queued indexes 1 and 2 this sends the same request with suffix "a", then
                // "b".
                for (int pendingIndex : pendingCallIndexes) {
                    callDfp(prebidSuccessRequestData, getSuffix(pendingIndex));
                }
                pendingCallIndexes.clear();
            });
        } else if (prebidResult == null) {
            pendingCallIndexes.add(callIndex);
        } else {
            callDfp(prebidSuccessRequestData, getSuffix(callIndex));
        }
    }

    /**
     * PrebidMobile settings are global, so each new instance writes the same host and timeout
     * again.
     */
    private void setPrebidServerHost() {
        Host.CUSTOM.setHostUrl(Configuration.getPrebidUrl());
        PrebidMobile.setPrebidServerHost(Host.CUSTOM);
        PrebidMobile.setTimeoutMillis(Configuration.getPrebidTimeout());
    }

    private void setPrebidApplicationContext(Context context) {
        if(this.context == null) {
            return;
        }
        PrebidMobile.setApplicationContext(context);
    }

    private String getPrebidAdCacheIdFromTargeting(PublisherAdRequest prebidResult) {
        Bundle keywords = prebidResult.getCustomTargeting();
        return keywords.getString(CustomTargetingMapping.cache_id.hbKey);
    }

    private PublisherAdRequest createPrebidRequest() {
        return new PublisherAdRequest.Builder().build();
    }

    /**
     * Steps run in this order, so the ad unit's own targeting is added after the bid and metadata
     * keys.
     */
    private PublisherAdRequest createDfpRequest(PublisherAdRequest prebidRequestData) {
        PublisherAdRequest.Builder dfpAdRequestBuilder = getAdRequestBuilder();
        addBidsIntoCustomTargeting(prebidRequestData, dfpAdRequestBuilder);
        addMetadata(dfpAdRequestBuilder);
        addCustomTargetingFromAdUnit(dfpAdRequestBuilder);
        return dfpAdRequestBuilder.build();
    }

    private void addCustomTargetingFromAdUnit(PublisherAdRequest.Builder dfpAdRequestBuilder) {
        HashMap<String, String> customTargeting = adUnit.getCustomTargeting();
        for(String key : customTargeting.keySet()) {
            dfpAdRequestBuilder.addCustomTargeting(key, customTargeting.get(key));
        }
    }

    /**
     * For example hb_pb is copied as yl_app_pb; a missing hb_ key gives a null value.
     */
    private void addBidsIntoCustomTargeting(PublisherAdRequest prebidAdRequest, PublisherAdRequest.Builder dfpAdRequestBuilder) {
        Bundle prebidBundle = prebidAdRequest.getCustomTargeting();
        for (CustomTargetingMapping mapping : CustomTargetingMapping.values()) {
            dfpAdRequestBuilder.addCustomTargeting(mapping.ylKey, prebidBundle.getString(mapping.hbKey));
        }
    }


    /**
     * Any result but SUCCESS, null included, takes the false branch; with prebidConfigId p1 and
     * success the meta value is pid:p1.sb:t.pr:t.
     */
    private void addMetadata(PublisherAdRequest.Builder dfpAdRequestBuilder) {
        if (prebidResult == ResultCode.SUCCESS) {
            dfpAdRequestBuilder.addCustomTargeting("melsalix_sucbid", "true");
            dfpAdRequestBuilder.addCustomTargeting("melsalix_meta", "pid:" + adUnit.prebidConfigId + ".sb:t.pr:t");
        } else {
            dfpAdRequestBuilder.addCustomTargeting("melsalix_sucbid", "false");
            dfpAdRequestBuilder.addCustomTargeting("melsalix_meta", "pid:" + adUnit.prebidConfigId + ".sb:f");
        }
    }

    private void assertCanMakeAnotherAdRequest() throws MaximumNumberOfAdUnitIdsExceededException {
        int adRequestMaxAmount = isYlPublisher() ? requestSuffixes.length : 1;
        if (numberOfCalls >= adRequestMaxAmount) {
            throw new MaximumNumberOfAdUnitIdsExceededException();
        }
    }

    private boolean isYlPublisher() {
        return adUnit.isYlAdUnitId();
    }

    /**
     * The cap keeps counters between 0 and 2, which are the valid indexes here.
     */
    private String getSuffix(int counter) {
        return requestSuffixes[counter];
    }

    /**
     * Accepts only a non-null Activity; the exception carries a null ad unit id when adUnit is
     * unset.
     */
    private void validateContext(Context context) throws ContextException {
        if (context == null) {
            throw new ContextException("Context is not provided", adUnit == null ? null : adUnit.getFullDfpAdUnitId());
        } else if (!(context instanceof Activity)) {
            throw new ContextException("Context is not instance  of Activity", adUnit == null ? null : adUnit.getFullDfpAdUnitId());
        }
    }

}
