package com.melsalix.adIntegration;

/**
 * Base of the SDK's fixed settings, which {@link Configuration} gives as static values.
 */
public abstract class ConfigurationBase {
}
