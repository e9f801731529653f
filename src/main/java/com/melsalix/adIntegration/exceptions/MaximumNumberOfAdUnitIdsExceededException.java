/*
 * Thrown with a fixed message when no further ad unit id is left to request.
 */
package com.melsalix.adIntegration.exceptions;

public class MaximumNumberOfAdUnitIdsExceededException extends MelsalixException {

    public MaximumNumberOfAdUnitIdsExceededException() {
        super("No further ad unit id is left to request an ad for");
    }
}
