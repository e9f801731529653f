/*
 * Exception naming the ad unit that has no banner sizes.
 */
package com.melsalix.adIntegration.exceptions;

public class MissingBannerSizesException extends MelsalixException {

    public MissingBannerSizesException(String adUnitId) {
        super("The ad unit " + adUnitId + " has no banner sizes");
    }
}
