/*
 * Single-method callback interface whose one argument is a MelsalixException.
 */
package com.melsalix.adIntegration.AdFormats;

import com.melsalix.adIntegration.exceptions.MelsalixException;

interface LoadableAdCallback {
    void callback(MelsalixException exception);
}
