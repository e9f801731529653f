// Stand-in for the Prebid Mobile SDK (1.x API), which is not served: only the members the app calls.
package org.prebid.mobile;

/** An interstitial ad unit. */
public class InterstitialAdUnit extends AdUnit {

  public InterstitialAdUnit(String configId) {
    super(configId);
  }
}
