/*
 * Requests an interstitial ad by running a Prebid step and then loading a DFP
 * PublisherInterstitialAd, which reports back through the ad listener methods here. Deprecated
 * constructors set Prebid's application context and load at once. The context-only constructor
 * waits for load(adId, listener) to resolve the ad unit through ConfigurationManager. Each load
 * creates a new PublisherInterstitialAd with this object as its listener. A loaded ad is reported
 * to the callback and listener and is shown automatically only when neither is registered; a
 * failed load starts another load.
 */
package com.melsalix.adIntegration.AdFormats;

import android.content.Context;

import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;
import com.melsalix.adIntegration.AdUnit.MelsalixAdUnit;
import com.melsalix.adIntegration.ExternalConfiguration.ConfigurationManager;
import com.melsalix.adIntegration.Melsalix;
import com.melsalix.adIntegration.exceptions.MaximumNumberOfAdUnitIdsExceededException;
import com.melsalix.adIntegration.exceptions.MelsalixException;

import org.prebid.mobile.AdUnit;
import org.prebid.mobile.PrebidMobile;
import org.prebid.mobile.ResultCode;

/**
 * MelsalixInterstitialAd
 * Encapsulate a Melsalix interstitial ad.
 */
public class MelsalixInterstitialAd extends LoadableAd implements MelsalixInterstitialAdView {
    /**
     * Replaced on each loadAd or doLoad, so isLoaded and show refer to the most recent request.
     */
    private PublisherInterstitialAd publisherInterstitialAd;
    /**
     * Unlike the banner, no once-only flag guards it: it is called on every successful load.
     */
    private MelsalixInterstitialCallback adCallback;
    private MelsalixInterstitialAdListener listener;

    /**
     * Starts no request; use load(adId, listener) to resolve the ad unit and load.
     */
    public MelsalixInterstitialAd(Context context) throws MelsalixException {
        super(context);
    }

    @Deprecated
    public MelsalixInterstitialAd(MelsalixAdUnit adUnit, Context context,
                                   MelsalixInterstitialCallback adCallback) throws MelsalixException {
        super(adUnit, context);
        this.adCallback = adCallback;
        init();
    }

    @Deprecated
    public MelsalixInterstitialAd(MelsalixAdUnit adUnit, Context context,
                                   MelsalixInterstitialAdListener listener) throws MelsalixException {
        super(adUnit, context);
        this.listener = listener;
        init();
    }

    /**
     * With neither a callback nor a listener, onAdLoaded shows the ad as soon as it loads.
     */
    @Deprecated
    public MelsalixInterstitialAd(MelsalixAdUnit adUnit, Context context) throws MelsalixException {
        super(adUnit, context);
        init();
    }

    @Deprecated
    public MelsalixInterstitialAd(String placementId, String adUnitCode, Context context,
                                   MelsalixInterstitialCallback adCallback) throws MelsalixException {
        this(new MelsalixAdUnit(placementId, adUnitCode), context, adCallback);
    }

    @Deprecated
    public MelsalixInterstitialAd(String placementId, String adUnitCode, Context context,
                                   MelsalixInterstitialAdListener listener) throws MelsalixException {
        this(new MelsalixAdUnit(placementId, adUnitCode), context, listener);
    }

    @Deprecated
    public MelsalixInterstitialAd(String placementId, String adUnitCode,
                                   Context context) throws MelsalixException {
        this(new MelsalixAdUnit(placementId, adUnitCode), context);
    }

    /**
     * Returns null if construction throws; adCallback then receives a null ad and error 0.
     */
    @Deprecated
    public static MelsalixInterstitialAd callback(String placementId,
                                                   String adUnitCode,
                                                   Context context,
                                                   MelsalixInterstitialCallback adCallback) {
        MelsalixInterstitialAd interstitialAd = null;

        try {
            MelsalixAdUnit melsalixAdUnit = new MelsalixAdUnit(placementId, adUnitCode);

            interstitialAd = new MelsalixInterstitialAd(melsalixAdUnit, context, adCallback);
        } catch (MelsalixException e) {
            Melsalix.logError(e);
            adCallback.callback(null, 0);
        }
        return interstitialAd;
    }

    @Override
    protected AdUnit getPrebidAdUnit() {
        return adUnit.getPrebidInterstitialAdUnit();
    }

    /**
     * Unlike doLoad, it does not check for a context before creating the ad. Exceeding the maximum
     * number of ad unit ids is reported as error 3 to the callback and the listener.
     */
    public void loadAd() {
        try {
            createPublisherInterstitialAd();
            callPrebidAndDfp();
        } catch (MaximumNumberOfAdUnitIdsExceededException e) {
            makeCallback(3);
            produceLoadFailEvent(3);
        }
    }

    /**
     * Resolves the ad unit asynchronously, and adUnit is set even when an error comes back, in
     * which case the listener gets code 0. The success path goes straight to doLoad and does not
     * call PrebidMobile.setApplicationContext as init does.
     */
    public void load(String adId, MelsalixInterstitialAdListener listener) {
        this.listener = listener;
        ConfigurationManager.getAdUnit(adId, context, (result, e) -> {
            adUnit = result;
            if (e != null) {
                Melsalix.logError(e);
                listener.onAdFailedToLoad(MelsalixInterstitialAd.this, 0);
            } else {
                doLoad();
            }
        });
    }

    @Override
    public void show() {
        // Does nothing before a load completes or after a failed one.
        if (isLoaded())
            publisherInterstitialAd.show();
    }

    @Override
    public boolean isLoaded() {
        return publisherInterstitialAd != null && publisherInterstitialAd.isLoaded();
    }

    @Override
    public PublisherInterstitialAd getAdView() {
        return publisherInterstitialAd;
    }

    @Override
    public String getAdUnitId() {
        return adUnit.toString();
    }

    @Override
    public void onAdLoaded() {
        Melsalix.log("onAdLoaded (banner or interstitial) has been called.");
        makeCallback();
        produceSuccessEvents();
        // Auto-show applies only when nobody has been told the ad is ready.
        if (adCallback == null && listener == null)
            show();
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        Melsalix.log("Layout Interstitial event onAdFailedToLoad called: " + errorCode);
        // Retries with a new interstitial and a full Prebid and DFP request; DFP's error code is
        // only logged.
        loadAd();
    }

    @Override
    public void onAdOpened() {
        Melsalix.log("onAdOpened has been called.");
        if (listener != null) {
            listener.onAdOpened(MelsalixInterstitialAd.this);

        }
    }

    @Override
    public void onAdClosed() {
        Melsalix.log("onAdClosed has been called.");
        if (listener != null) {
            listener.onAdClosed(MelsalixInterstitialAd.this);

        }
    }

    @Override
    public void onAdLeftApplication() {
        Melsalix.log("onAdLeftApplication has been called.");
        if (listener != null) {
            listener.onAdLeftApplication(MelsalixInterstitialAd.this);

        }
    }

    @Override
    protected void onPrebidResponse(PublisherAdRequest adRequest, ResultCode prebidResultCode) {

    }

    /**
     * Without a context nothing is loaded; otherwise Prebid gets the application context before
     * the first request.
     */
    private void init() {
        if (context == null) {
            return;
        }
        PrebidMobile.setApplicationContext(context);
        loadAd();
    }

    private void doLoad() {
        try {
            if (context != null) {
                createPublisherInterstitialAd();
                callPrebidAndDfp();
            }
        } catch (MaximumNumberOfAdUnitIdsExceededException e) {
            makeCallback(3);
            produceLoadFailEvent(3);
        }
    }

    private void produceLoadFailEvent(int error) {
        if (listener != null)
            listener.onAdFailedToLoad(MelsalixInterstitialAd.this, error);
    }

    private void produceSuccessEvents() {
        if (listener != null) {
            listener.onAdInit(MelsalixInterstitialAd.this);
            listener.onAdLoaded(MelsalixInterstitialAd.this);
        }
    }

    private void makeCallback() {
        makeCallback(0);
    }

    /**
     * Error 0 is the success code that makeCallback() passes.
     */
    private void makeCallback(int error) {
        if (adCallback != null) {
            adCallback.callback(MelsalixInterstitialAd.this, error);
        }
    }

    @Override
    protected void callDfp(PublisherAdRequest adRequest, String dfpId) {
        Melsalix.log(adRequest.getCustomTargeting().toString());
        publisherInterstitialAd.setAdUnitId(adUnit.getDfpAdUnitId(dfpId));
        publisherInterstitialAd.loadAd(adRequest);
    }

    private void createPublisherInterstitialAd() {
        publisherInterstitialAd = new PublisherInterstitialAd(context);
        publisherInterstitialAd.setAdListener(this);
    }

    @Override
    protected PublisherAdRequest.Builder getAdRequestBuilder() {
        // The listener's builder, or an empty one, is merged with the global builder held by the
        // Melsalix instance.
        PublisherAdRequest.Builder externalRequestBuilder = this.listener != null ? this.listener.onAdRequestBuild() : null;
        if (externalRequestBuilder == null) {
            externalRequestBuilder = new PublisherAdRequest.Builder();
        }
        externalRequestBuilder = PublisherAdRequestBuilderMerger.merge(Melsalix.getInstance().publisherAdRequestBuilder, externalRequestBuilder);
        return externalRequestBuilder;
    }
}
