/*
 * Requests a banner ad in two steps, a Prebid step and then a DFP load into a PublisherAdView,
 * then resizes the loaded view and reports the result. Deprecated constructors and static
 * factories start loading at once from a given MelsalixAdUnit. The context-only constructor waits
 * for load(adId, listener), which fetches the ad unit from ConfigurationManager. Each load builds
 * a new PublisherAdView with this object as its ad listener. When DFP reports a load, the creative
 * size is looked up from the rendered creative, or else from the size saved from Prebid targeting,
 * before the callback, listener and destination container are notified. A failed load starts
 * another load.
 */
package com.melsalix.adIntegration.AdFormats;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.melsalix.adIntegration.AdUnit.MelsalixAdUnit;
import com.melsalix.adIntegration.ExternalConfiguration.ConfigurationManager;
import com.melsalix.adIntegration.ResizePrebidAd.AdCacheIdFinder;
import com.melsalix.adIntegration.ResizePrebidAd.AdCacheIdFinderListener;
import com.melsalix.adIntegration.Melsalix;
import com.melsalix.adIntegration.exceptions.MaximumNumberOfAdUnitIdsExceededException;
import com.melsalix.adIntegration.exceptions.MissingBannerSizesException;
import com.melsalix.adIntegration.exceptions.MelsalixException;

import org.prebid.mobile.AdUnit;
import org.prebid.mobile.ResultCode;
import org.prebid.mobile.addendum.AdViewUtils;
import org.prebid.mobile.addendum.PbFindSizeError;

/**
 * Encapsulate a Melsalix banner ad.
 */

public class MelsalixBannerAd extends LoadableAd implements MelsalixBannerAdView {
    /**
     * Replaced by a new view on every doLoad, so getAdView and the resize steps always work on the
     * view from the latest request.
     */
    private PublisherAdView publisherAdView;
    /**
     * Set only by the deprecated constructors; makeCallback notifies it at most once per object
     * because of adIsInitiated.
     */
    private MelsalixBannerCallback adCallback;
    private MelsalixBannerAdListener listener;
    /**
     * Container the loaded view is attached to; when null this class never attaches the view, and
     * the caller must place getAdView() itself.
     */
    private ViewGroup adViewFinalDestination;
    /**
     * Parsed from Prebid's size targeting, so "320x50" gives 320 here and 50 in prebidAdHeight;
     * both stay 0 until a successful Prebid response sets them, and resizePrebidAd applies them.
     */
    private int prebidAdWidth;
    private int prebidAdHeight;
    /**
     * Latches on the first makeCallback, so reloads after a failure or later load events do not
     * call adCallback again.
     */
    private boolean adIsInitiated = false;

    /**
     * Starts no request; call load(adId, listener) afterwards to resolve the ad unit and load.
     */
    public MelsalixBannerAd(Context context) throws MelsalixException {
        super(context);
    }

    @Deprecated
    public MelsalixBannerAd(MelsalixAdUnit adUnit, Context context,
                             ViewGroup adViewFinalDestination) throws MelsalixException {
        // Chaining first lets the base constructor store adUnit and context, and the destination
        // is set before loading starts, so the first loaded view can be attached.
        this(adUnit, context);
        this.adViewFinalDestination = adViewFinalDestination;
        checkBannerSizesAndDoLoad();
    }

    @Deprecated
    public MelsalixBannerAd(MelsalixAdUnit adUnit, Context context,
                             MelsalixBannerAdListener listener) throws MelsalixException {
        this(adUnit, context);
        this.listener = listener;
        checkBannerSizesAndDoLoad();
    }

    @Deprecated
    public MelsalixBannerAd(MelsalixAdUnit adUnit, Context context,
                             MelsalixBannerCallback adCallback) throws MelsalixException {
        this(adUnit, context);
        this.adCallback = adCallback;
        checkBannerSizesAndDoLoad();
    }

    @Deprecated
    public MelsalixBannerAd(MelsalixAdUnit adUnit, Context context) throws MelsalixException {
        super(adUnit, context);
    }

    @Deprecated
    public MelsalixBannerAd(String placementId, String adUnitCode, Context context,
                             MelsalixBannerCallback adCallback) throws MelsalixException {
        this(new MelsalixAdUnit(placementId, adUnitCode), context, adCallback);
    }

    @Deprecated
    public MelsalixBannerAd(String placementId, String adUnitCode, Context context,
                             MelsalixBannerAdListener listener) throws MelsalixException {
        this(new MelsalixAdUnit(placementId, adUnitCode), context, listener);
    }

    @Deprecated
    public MelsalixBannerAd(String placementId, String adUnitCode, Context context,
                             ViewGroup adViewFinalDestination) throws MelsalixException {
        this(new MelsalixAdUnit(placementId, adUnitCode), context, adViewFinalDestination);
    }

    /**
     * Returns null when the ad unit or ad cannot be created; adCallback has then already been
     * called with a null ad and error 0.
     */
    @Deprecated
    public static MelsalixBannerAd callback(String placementId,
                                             String adUnitCode,
                                             Context context,
                                             MelsalixBannerCallback adCallback) {
        MelsalixBannerAd bannerAd = null;
        try {
            MelsalixAdUnit melsalixAdUnit = new MelsalixAdUnit(placementId, adUnitCode);

            bannerAd = new MelsalixBannerAd(melsalixAdUnit, context, adCallback);

        } catch (MelsalixException e) {
            handleException(e, adCallback);

        }
        return bannerAd;
    }

    @Deprecated
    public static MelsalixBannerAd callback(String placementId,
                                             String adUnitCode,
                                             AdSize size,
                                             Context context,
                                             MelsalixBannerCallback adCallback) {
        MelsalixBannerAd bannerAd = null;
        try {
            MelsalixAdUnit melsalixAdUnit = new MelsalixAdUnit(placementId, adUnitCode, size);

            bannerAd = new MelsalixBannerAd(melsalixAdUnit, context, adCallback);

        } catch (MelsalixException e) {
            handleException(e, adCallback);
        }
        return bannerAd;
    }

    @Deprecated
    public static MelsalixBannerAd callback(String placementId,
                                             String adUnitCode,
                                             AdSize[] sizes,
                                             Context context,
                                             MelsalixBannerCallback adCallback) {
        MelsalixBannerAd bannerAd = null;
        try {
            MelsalixAdUnit melsalixAdUnit = new MelsalixAdUnit(placementId, adUnitCode, sizes);

            bannerAd = new MelsalixBannerAd(melsalixAdUnit, context, adCallback);

        } catch (MelsalixException e) {
            handleException(e, adCallback);
        }
        return bannerAd;
    }

    /**
     * Reports failure through the callback with a null ad and error 0, the same code load uses
     * when configuration lookup fails.
     */
    private static void handleException(MelsalixException e,
                                        MelsalixBannerCallback adCallback) {
        Melsalix.logError(e);
        adCallback.callback(null, 0);
    }

    @Override
    protected AdUnit getPrebidAdUnit() {
        return adUnit.getPrebidBannerAdUnit();
    }

    @Override
    public PublisherAdView getAdView() {
        return publisherAdView;
    }

    @Override
    public String getAdUnitId() {
        return adUnit.toString();
    }

    /**
     * Resolves the ad unit asynchronously; adUnit is replaced by the result even when an error
     * comes back, then the listener gets failure code 0 or the load starts. Unlike the deprecated
     * constructors, this path does not check for empty banner sizes.
     */
    public void load(String adId, MelsalixBannerAdListener listener) {
        this.listener = listener;
        ConfigurationManager.getAdUnit(adId, context, (result, e) -> {
            adUnit = result;
            if (e != null) {
                Melsalix.logError(e);
                listener.onAdFailedToLoad(MelsalixBannerAd.this, 0);
            } else {
                doLoad();
            }
        });
    }

    @Override
    public void onAdLoaded() {
        // Size resolution runs before any success event, so listeners and the container get the
        // view with its final size.
        resizeAd();
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // Retries by building a new PublisherAdView and repeating the whole Prebid and DFP
        // request; DFP's error code is not passed on.
        doLoad();
    }

    @Override
    public void onAdOpened() {
        Melsalix.log("onAdOpened has been called.");
        if (listener != null) {
            listener.onAdOpened(MelsalixBannerAd.this);

        }
    }

    @Override
    public void onAdClosed() {
        Melsalix.log("onAdClosed has been called.");
        if (listener != null) {
            listener.onAdClosed(MelsalixBannerAd.this);

        }
    }

    @Override
    public void onAdLeftApplication() {
        Melsalix.log("onAdLeftApplication has been called.");
        if (listener != null) {
            listener.onAdLeftApplication(MelsalixBannerAd.this);

        }
    }

    /**
     * Rejects an ad unit with no banner sizes before any view is built, throwing with the full DFP
     * ad unit id.
     */
    private void checkBannerSizesAndDoLoad() throws MissingBannerSizesException {
        if (adUnit.availableBannerSizes.length == 0) {
            throw new MissingBannerSizesException(adUnit.getFullDfpAdUnitId());
        } else {
            doLoad();
        }
    }

    /**
     * Does nothing without a context. Exceeding the maximum number of ad unit ids is reported as
     * error 3 to both the callback and the listener.
     */
    private void doLoad() {
        try {
            if (context != null) {
                createPublisherAdView(context);
                callPrebidAndDfp();
            }

        } catch (MaximumNumberOfAdUnitIdsExceededException e) {
            makeCallback(3);
            produceLoadFailEvent(3);
        }
    }

    @Override
    protected void onPrebidResponse(PublisherAdRequest adRequest, ResultCode prebidResultCode) {
        // The size is saved only on ResultCode.SUCCESS; any other result leaves the previous width
        // and height in place.
        if (prebidResultCode == ResultCode.SUCCESS)
            savePrebidAdSize(adRequest);
    }

    @Override
    protected void callDfp(PublisherAdRequest adRequest, String dfpId) {
        Melsalix.log(adRequest.getCustomTargeting().toString());
        publisherAdView.setAdUnitId(adUnit.getDfpAdUnitId(dfpId));
        publisherAdView.loadAd(adRequest);
    }

    @Override
    protected PublisherAdRequest.Builder getAdRequestBuilder() {
        // The listener's own builder is used when it returns one, otherwise an empty builder;
        // either way it is merged with the global builder held by the Melsalix instance.
        PublisherAdRequest.Builder externalRequestBuilder = this.listener != null ? this.listener.onAdRequestBuild() : null;
        if (externalRequestBuilder == null) {
            externalRequestBuilder = new PublisherAdRequest.Builder();
        }
        externalRequestBuilder = PublisherAdRequestBuilderMerger.merge(Melsalix.getInstance().publisherAdRequestBuilder, externalRequestBuilder);
        return externalRequestBuilder;
    }

    private void resizeAd() {
        // First asks the Prebid addendum to measure the rendered creative; on success that
        // measured size replaces the list of sizes the view was created with.
        AdViewUtils.findPrebidCreativeSize(this.publisherAdView,
                new AdViewUtils.PbFindSizeListener() {
                    @Override
                    public void success(int width, int height) {
                        publisherAdView.setAdSizes(new AdSize(width, height));
                        distributeAdLoadedNotification();
                    }

                    @Override
                    public void failure(PbFindSizeError error) {
                        resizePrebidAd();
                    }
                });
    }

    private void resizePrebidAd() {
        // Fallback when the creative cannot be measured: if the Prebid cache id from
        // getPrebidAdCacheId is found in the view, the size saved from targeting is applied.
        // Otherwise the sizes set in createPublisherAdView stay, and the loaded notification still
        // goes out in both cases.
        AdCacheIdFinder.findPrebidCacheId(this.publisherAdView, getPrebidAdCacheId(),
                new AdCacheIdFinderListener() {
                    @Override
                    public void idWasFound() {
                        publisherAdView.setAdSizes(new AdSize(prebidAdWidth, prebidAdHeight));
                        Melsalix.log("setAdSizes called with size: " + prebidAdWidth + "x" + prebidAdHeight);
                        distributeAdLoadedNotification();
                    }

                    @Override
                    public void idWasNotFound(Exception e) {
                        Melsalix.log("setAdSizes not called");
                        distributeAdLoadedNotification();
                    }
                });
    }

    /**
     * Order is the one-time callback, then onAdInit and onAdLoaded on the listener, then attaching
     * the view to its container.
     */
    private void distributeAdLoadedNotification() {
        makeCallback();
        produceSuccessEvents();
        showPublisherAdViewInFinalDestination();
    }

    private void createPublisherAdView(Context context) {
        this.publisherAdView = new PublisherAdView(context);
        this.publisherAdView.setAdListener(this);
        // Every configured banner size is offered to DFP; resizeAd later narrows the view to one
        // size.
        this.publisherAdView.setAdSizes(this.adUnit.availableBannerSizes);
    }

    private void produceLoadFailEvent(int error) {
        if (listener != null)
            listener.onAdFailedToLoad(MelsalixBannerAd.this, error);
    }

    private void produceSuccessEvents() {
        if (listener != null) {
            listener.onAdInit(MelsalixBannerAd.this);
            listener.onAdLoaded(MelsalixBannerAd.this);
        }
    }

    private void makeCallback() {
        makeCallback(0);
    }

    private void makeCallback(int error) {
        if (adCallback != null && !adIsInitiated) {
            adIsInitiated = true;
            adCallback.callback(MelsalixBannerAd.this, error);
        }
    }

    private void showPublisherAdViewInFinalDestination() {
        if (adViewFinalDestination != null) {
            // The view is added only while it has no parent, so a refresh does not add it twice.
            if (getAdView().getParent() == null) {
                adViewFinalDestination.addView(getAdView());
            }
            publisherAdView.setVisibility(View.VISIBLE);

            // After attaching, an error is logged when the view still has no parent or its parent
            // is not shown, because the loaded notifications have already gone out.
            View parentView = (View) publisherAdView.getParent();

            if (parentView == null) {
                Log.e("Ads/Melsalix/" + adUnit.toString(), "Invalid callback: Ad has not been added to any view");
            } else if (!parentView.isShown()) {
                Log.e("Ads/Melsalix/" + adUnit.toString(), "Invalid callback: Ads parent view is not shown");
            }
        }
    }

    private String getSizeFromTargeting(PublisherAdRequest request) {
        return request.getCustomTargeting().getString(CustomTargetingMapping.size.hbKey);
    }

    /**
     * Expects WIDTHxHEIGHT targeting: "300x250" splits into "300" and "250", giving width 300 and
     * height 250.
     */
    private void savePrebidAdSize(PublisherAdRequest request) {
        String sizeString = getSizeFromTargeting(request);
        String[] sizeArray = sizeString.split("x");
        this.prebidAdWidth = Integer.parseInt(sizeArray[0]);
        this.prebidAdHeight = Integer.parseInt(sizeArray[1]);
    }
}
