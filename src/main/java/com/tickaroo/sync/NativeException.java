package com.tickaroo.sync;

/**
 * Represents a C++ Exception as a RuntimeException.
 */
public class NativeException extends RuntimeException{

    /**
     * Public and mutable; it may be null if native code supplies none.
     */
    public String[] cxxStackTrace;

    public NativeException(String message, String[] cxxStackTrace) {
        super(message);
        this.cxxStackTrace = cxxStackTrace;
    }

    public NativeException(String message, String[] cxxStackTrace, Throwable cause) {
        super(message, cause);
        this.cxxStackTrace = cxxStackTrace;
    }

    /**
     * Contains the names of the C++ functions using which the exception was caused
     */
    public String[] getCxxStackTrace() {
        return cxxStackTrace;
    }

    /**
     * Sets the C++ stack trace.
     */
    public void setCxxStackTrace(String[] cxxStackTrace) {
        this.cxxStackTrace = cxxStackTrace;
    }
}
