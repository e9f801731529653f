package com.tickaroo.sync;

/**
 * Receives logging and tracking messages emitted from native code.
 */
public interface NativeLogger {
    /**
     * Logs a message.
     *
     * @param level: the log level of the message.
     * @param tag: some ID for the source of the message.
     * @param msg: the message body.
     * @param details: optional metadata.
     */
    void log(int level, String tag, String msg, String details);

    /**
     * Analytics: Used for tracking purposes rather than for logging error messages.
     *
     * @param category: some ID for a meta category.
     * @param action: some ID for an action.
     * @param label: some optional description for the action or <i>null</i>.
     * @param value: a numeric value which can be attached to an event.
     */
    void track(String category, String action, String label, double value);
}
