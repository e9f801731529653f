// Stand-in for the Sourcepoint GDPR library (5.x API), which is not served: only the members the app calls.
package com.sourcepoint.gdpr_cmplibrary;

/** The user's consent: all vendors and purposes accepted, or none. */
public class GDPRUserConsent {

  /**
   * Sourcepoint's class lists accepted vendors and categories instead.
   */
  public final boolean acceptedAll;

  GDPRUserConsent(boolean acceptedAll) {
    this.acceptedAll = acceptedAll;
  }

  @Override
  public String toString() {
    return acceptedAll ? "accepted all" : "refused all";
  }
}
