/*
 * Process-wide holder for the Prebid account id, a debug flag and a shared ad request builder,
 * plus Android logging helpers under the Melsalix tag. getInstance creates the instance on first
 * call, and the private constructor registers it as the static instance.
 */
package com.melsalix.adIntegration;

import android.util.Log;

import com.google.android.gms.ads.doubleclick.PublisherAdRequest;

public class Melsalix {

    private static Melsalix MelsalixInstance;

    public String accountID;

    public boolean debug = false;

    public PublisherAdRequest.Builder publisherAdRequestBuilder;

    /**
     * Only the first constructed instance is stored; getInstance constructs one only when none
     * exists.
     */
    private Melsalix() {
        publisherAdRequestBuilder = new PublisherAdRequest.Builder();

        if (MelsalixInstance == null) {
            MelsalixInstance = this;
        }
    }

    /**
     * With debug on, each call adds the test device id to the same shared builder again.
     */
    public PublisherAdRequest.Builder getPublisherAdRequestBuilder(){
        if(debug){
            publisherAdRequestBuilder.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
        }
        return publisherAdRequestBuilder;
    }

    public static Melsalix getInstance() {
        if (MelsalixInstance != null) {
            return MelsalixInstance;
        }
        return new Melsalix();
    }

    public static void setApplicationName(String name) {
        Configuration.setApplicationName(name);
    }

    public static void setAccountId(String accountId) {
        getInstance().accountID = accountId;
    }

    public static String getAccountId() {
        return getInstance().accountID;
    }

    public static void logError(Exception e) {
        // String.valueOf turns a null message into the text "null".
        Log.e("Melsalix", String.valueOf(e.getMessage()));
    }

    public static void log(String message) {
        Log.d("Melsalix", message);
    }

}
