/*
 * Immutable holder of the consent property's name, id and privacy manager id, set once by the
 * constructor and only read back through the getters.
 */
package com.melsalix.adIntegration.Consent;

/**
 * The Sourcepoint property a consent message is shown for.
 */
public class ConsentData {

    private final String propertyName;
    /**
     * Boxed, so an absent property id can be carried as null.
     */
    private final Integer propertyId;
    private final String privacyManagerId;

    public ConsentData(String propertyName, Integer propertyId, String privacyManagerId) {
        this.propertyName = propertyName;
        this.propertyId = propertyId;
        this.privacyManagerId = privacyManagerId;
    }

    public String getPropertyName() {
        return propertyName;
    }

    public Integer getPropertyId() {
        return propertyId;
    }

    public String getPrivacyManagerId() {
        return privacyManagerId;
    }
}
