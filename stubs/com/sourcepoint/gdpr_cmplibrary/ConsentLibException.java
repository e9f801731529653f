// Stand-in for the Sourcepoint GDPR library (5.x API), which is not served: only the members the app calls.
package com.sourcepoint.gdpr_cmplibrary;

/** An error of the consent library, as reported to the error callback. */
public class ConsentLibException extends Exception {

  public ConsentLibException(String message) {
    super(message);
  }
}
