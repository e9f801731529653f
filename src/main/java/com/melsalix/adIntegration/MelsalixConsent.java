/*
 * Runs a Sourcepoint GDPR consent flow for an Activity, building a GDPRConsentLib from an account
 * id, property name, property id and privacy manager id. Those come from a ConsentData passed in,
 * which also marks consent active, or, when any is missing, from the external config fetched
 * through ConfigurationManager before the action runs. collect and showPrivacyManager both go
 * through callGdprLibWith and build a new library each time; clearConsent builds one at once
 * without loading config. Library callbacks are forwarded to an optional listener, and the consent
 * view is added to and removed from an optional container found by id.
 */
package com.melsalix.adIntegration;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.sourcepoint.gdpr_cmplibrary.ConsentLibBuilder;
import com.sourcepoint.gdpr_cmplibrary.GDPRConsentLib;
import com.melsalix.adIntegration.Consent.ConsentData;
import com.melsalix.adIntegration.Consent.MelsalixConsentListener;
import com.melsalix.adIntegration.ExternalConfiguration.ConfigurationManager;
import com.melsalix.adIntegration.ExternalConfiguration.MelsalixConfig;
import com.melsalix.adIntegration.ExternalConfiguration.MelsalixConfigCallback;

public class MelsalixConsent {

    private final String consentIsDisabledMessage = "Consent is disable in configuration";
    private Activity context;

    private Integer accountId;
    private String property;
    private Integer propertyId;
    private String privacyManagerId;

    /**
     * Stays null without ConsentData, which keeps arePropertiesSet false and leads to a config
     * fetch.
     */
    private Boolean isActive;
    private MelsalixConsentListener listener;
    private ViewGroup mainViewGroup;

    /**
     * Only the account id is set, so the first collect or showPrivacyManager fetches external
     * config.
     */
    private MelsalixConsent(Activity context) {
        accountId = Configuration.getSourcepointConsentAccountId();
        this.context = context;
    }

    /**
     * Marks consent active because the caller supplied the properties; if none of them is null, no
     * config fetch happens.
     */
    private MelsalixConsent(ConsentData consentData, Activity context) {
        accountId = Configuration.getSourcepointConsentAccountId();
        property = consentData.getPropertyName();
        propertyId = consentData.getPropertyId();
        privacyManagerId = consentData.getPrivacyManagerId();
        isActive = true;
        this.context = context;
    }

    public MelsalixConsent(ConsentData consentData, Activity context, int webViewId) {
        this(consentData, context);
        // findViewById returns null when no view has that id, which turns showMessageWebView and
        // removeWebView into no-ops.
        mainViewGroup = (ViewGroup) context.findViewById(webViewId);
    }

    public MelsalixConsent(ConsentData consentData, Activity context, MelsalixConsentListener listener) {
        this(consentData, context);
        this.listener = listener;
    }


    public MelsalixConsent(Activity context, int webViewId) {
        this(context);
        mainViewGroup = (ViewGroup) context.findViewById(webViewId);
    }

    public MelsalixConsent(Activity context, MelsalixConsentListener listener) {
        this(context);
        this.listener = listener;
    }

    public void showPrivacyManager() {
        callGdprLibWith(this::tryToShowPrivacyManager);
    }

    public void collect() {
        callGdprLibWith(this::tryToRunConsent);
    }

    /**
     * Builds the library from the fields as they are, without the config fetch the other two
     * actions use.
     */
    public void clearConsent() {
        GDPRConsentLib consentLib = buildGDPRConsentLib();
        consentLib.clearAllData();
    }

    private void askForConfig(MelsalixConfigCallback callback) {
        ConfigurationManager.getMelsalixConfig(context, callback);
    }

    private GDPRConsentLib buildGDPRConsentLib() {
        ConsentLibBuilder consentLibBuilder = GDPRConsentLib.newBuilder(
                accountId, property, propertyId, privacyManagerId, context);

        consentLibBuilder.setStagingCampaign(Configuration.getSourcepointIsStagingCampaign());
        setListenersToBuilder(consentLibBuilder);
        return consentLibBuilder.build();
    }

    private void setListenersToBuilder(ConsentLibBuilder consentLibBuilder) {
        // The listener is told first, then the view is attached to the container if one is set.
        consentLibBuilder.setOnConsentUIReady(view -> {
            if (listener != null) {
                listener.OnConsentUIReady(view);
            }
            showMessageWebView(view);
        });
        consentLibBuilder.setOnConsentUIFinished(view -> {
            if (listener != null) {
                listener.OnConsentUIFinished(view);
            }
            removeWebView(view);
        });
        consentLibBuilder.setOnConsentReady(consent -> {
            if (listener != null) {
                listener.OnConsentReady(consent);
            }
        });
        consentLibBuilder.setOnError(exception -> {
            if (listener != null) {
                listener.OnError(exception);
            }
        });
    }

    private void showMessageWebView(View view) {
        // The parent check keeps the same view from being added twice, which addView would reject
        // with an exception.
        if (isMainViewGroupSet() && !hasParent(view)) {
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            view.bringToFront();
            view.requestLayout();
            mainViewGroup.addView(view);
        }
    }

    private void removeWebView(View view) {
        if (isMainViewGroupSet() && hasParent(view)) {
            mainViewGroup.removeView(view);
        }
    }

    private boolean hasParent(View view) {
        return view.getParent() != null;
    }

    private boolean isMainViewGroupSet() {
        return mainViewGroup != null;
    }

    /**
     * When properties are missing, the runnable runs inside the config callback after
     * saveConfiguration; on a config error the error is logged and the action is dropped.
     */
    private void callGdprLibWith(Runnable runnable) {
        if(arePropertiesSet()) {
            runnable.run();
        } else {
            askForConfig((config, configException) -> {
                if (configException != null) {
                    Melsalix.logError(configException);
                    return;
                }
                saveConfiguration(config);
                runnable.run();
            });
        }
    }

    private boolean arePropertiesSet() {
        // Every constructor sets accountId, so in practice the other four fields decide this.
        return isActive != null && accountId != null && property != null && propertyId != null && privacyManagerId != null;
    }

    private void tryToShowPrivacyManager() {
        // Unboxes isActive; with consent inactive, only a log line is written.
        if(isActive) {
            GDPRConsentLib consentLib = buildGDPRConsentLib();
            consentLib.showPm();
        } else {
            Melsalix.log(consentIsDisabledMessage);
        }
    }

    private void tryToRunConsent() {
        if(isActive) {
            GDPRConsentLib consentLib = buildGDPRConsentLib();
            consentLib.run();
        } else {
            Melsalix.log(consentIsDisabledMessage);
        }
    }

    /**
     * Overwrites any values that came from ConsentData, isActive included, with the fetched
     * config.
     */
    private void saveConfiguration(MelsalixConfig melsalixConfig) {
        this.accountId = melsalixConfig.getSourcepointAccountId();
        this.property = melsalixConfig.getPropertyName();
        this.propertyId = melsalixConfig.getPropertyId();
        this.privacyManagerId = melsalixConfig.getPrivacyManagerId();
        this.isActive = melsalixConfig.isConsentActive();
    }

}
