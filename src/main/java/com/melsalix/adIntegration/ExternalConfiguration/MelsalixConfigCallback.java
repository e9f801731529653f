/*
 * Result type of ConfigurationManager.getMelsalixConfig, always delivered on the main thread.
 */
package com.melsalix.adIntegration.ExternalConfiguration;

/**
 * Takes the configuration, or the failure (then the configuration is null).
 */
public interface MelsalixConfigCallback {
    void callback(MelsalixConfig config, Exception exception);
}
