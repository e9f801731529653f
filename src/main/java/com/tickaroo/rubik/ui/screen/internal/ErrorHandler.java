package com.tickaroo.rubik.ui.screen.internal;

public class ErrorHandler {
  public static String toString(com.tickaroo.sync.Error error) {
    if (error != null) {
      // Only the first sub-error's message is returned; any further sub-errors are dropped.
      if (error.subErrors() != null && error.subErrors().size() > 0) {
        // TODO More intelligent error message handling needed
        return error.subErrors().get(0).message();
      } else {
        // TODO: Use localization
        return error.message();
      }
    }
    // Returned only for a null error.
    return "Unknown Error";
  }

}
