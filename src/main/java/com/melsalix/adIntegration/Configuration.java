/*
 * Static settings for the SDK: a fixed Prebid endpoint, ids, a timeout and preference key names,
 * plus an application name held in a lazily created instance. getExternalConfigUrl fills that name
 * into the config URL template, so setApplicationName must run first or it throws
 * MissingApplicationNameException.
 */
package com.melsalix.adIntegration;

import com.melsalix.adIntegration.exceptions.MissingApplicationNameException;

public class Configuration extends ConfigurationBase {

    private static final String applicationNamePlaceholder = "{APPLICATION_NAME}";

    private String applicationName;

    private static Configuration config;
    /**
     * Creates the instance on first use; setApplicationName and getExternalConfigUrl share it.
     */
    private static Configuration getInstance() {
        if(config == null) {
            config = new Configuration();
        }
        return config;
    }

    public static String getPrebidUrl() {
        return "https://s2s.auction-host.example/openrtb2/auction";
    }

    public static String getExternalConfigUrl() throws MissingApplicationNameException {
        String applicationName = getInstance().applicationName;
        if(applicationName == null) {
            throw new MissingApplicationNameException();
        }

        // Example: with application name news, the {APPLICATION_NAME} segment of the path becomes
        // news.
        return "https://cdn.sdk-config.example/sdk/live/{APPLICATION_NAME}/config.json"
                .replace(applicationNamePlaceholder, applicationName);
    }

    public static String getMelsalixDfpId() {
        return "YOUR_DFP_NETWORK_ID";
    }

    public static int getSourcepointConsentAccountId() {
        // placeholder for the Sourcepoint account id
        return 0;
    }

    public static boolean getSourcepointIsStagingCampaign() {
        return false;
    }

    public static String getExternalConfigSharedPrefsFileKey() {
        return "EXTERNAL_CONFIG_FILE_KEY";
    }

    public static String getExternalConfigContentKey() {
        return "EXTERNAL_CONFIG_CONTENT_KEY";
    }

    public static String getExternalConfigLastFetchInMillisKey() {
        return "EXTERNAL_CONFIG_LAST_FETCH_IN_MILLIS_KEY";
    }

    public static void setApplicationName(String applicationName) {
        getInstance().applicationName = applicationName;
    }

    /**
     * In milliseconds, as passed to PrebidMobile.setTimeoutMillis by LoadableAd.
     */
    public static int getPrebidTimeout() {
        return 1000;
    }

}
