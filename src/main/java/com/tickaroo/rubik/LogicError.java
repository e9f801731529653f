/*
 * Unchecked exception for violated program assumptions, with guard helpers isTrue and notNull that
 * throw it with the given message when the test is false or the value is null.
 */
package com.tickaroo.rubik;

public class LogicError extends RuntimeException {
    public LogicError() {
    }

    public LogicError(String message) {
        super(message);
    }

    public LogicError(String message, Throwable cause) {
        super(message, cause);
    }

    public LogicError(Throwable cause) {
        super(cause);
    }

    public static void isTrue(boolean test, String message) throws LogicError {
        if (!test) throw new LogicError(message);
    }

    public static void notNull(Object anything, String message) throws LogicError {
        if (anything == null) throw new LogicError(message);
    }
}
