// Stand-in for the Prebid Mobile SDK (1.x API), which is not served: only the members the app calls.
package org.prebid.mobile;

/** A banner ad unit of the given size. */
public class BannerAdUnit extends AdUnit {

  /**
   * Unlike Prebid, the size is ignored.
   */
  public BannerAdUnit(String configId, int width, int height) {
    super(configId);
  }
}
