package com.tickaroo.rubik;

import com.tickaroo.sync.NativeException;

/**
 * Hooks through which the core reports errors, exceptions and timings to the host.
 */
public interface ITikRubikCallback {
    /**
     * for logging errors coming back from the rubik core backend like
     * insufficient permissions or missing results
     */
    void trackError(com.tickaroo.sync.Error error);


    /**
     * for logging programming exceptions
     */
    void trackException(NativeException error);
    
    /**
     * for logging timings
     */
    void trackTiming(String category, String name, String label, double value);
}
