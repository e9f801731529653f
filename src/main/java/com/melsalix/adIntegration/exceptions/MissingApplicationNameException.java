/*
 * Fixed-message exception thrown when no application name has been set.
 */
package com.melsalix.adIntegration.exceptions;

public class MissingApplicationNameException extends MelsalixException {

    public MissingApplicationNameException() {
        super("The application name is not set: call Melsalix.setApplicationName first");
    }
}
