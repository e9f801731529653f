/*
 * An immutable holder for the imprint and data privacy policy pages, each as a URL and its HTML
 * content. The constructor sets them once and plain accessors read them back. @JsType exposes the
 * class and its public methods to JavaScript under GWT, so renaming them also changes the names
 * seen from JavaScript.
 */
package com.tickaroo.rubik.i18n;

import com.google.gwt.core.client.js.JsType;

/**
 * Pages the app shows without the network: the imprint and the data privacy policy, each as the
 * URL of the online page and an HTML copy.
 */
@JsType
public class OfflineContent {

    private final String imprintUrl;
    private final String imprintContent;
    private final String dataPrivacyPolicyUrl;
    private final String dataPrivacyPolicyContent;

    public OfflineContent(String imprintUrl, String imprintContent, String dataPrivacyPolicyUrl, String dataPrivacyPolicyContent) {
        this.imprintUrl = imprintUrl;
        this.imprintContent = imprintContent;
        this.dataPrivacyPolicyUrl = dataPrivacyPolicyUrl;
        this.dataPrivacyPolicyContent = dataPrivacyPolicyContent;
    }

    public String imprintUrl() {
        return imprintUrl;
    }

    public String imprintContent() {
        return imprintContent;
    }

    public String dataPrivacyPolicyUrl() {
        return dataPrivacyPolicyUrl;
    }

    public String dataPrivacyPolicyContent() {
        return dataPrivacyPolicyContent;
    }
}
