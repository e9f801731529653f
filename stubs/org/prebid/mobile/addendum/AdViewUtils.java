// Stand-in for the Prebid Mobile SDK (1.x API), which is not served: only the members the app calls.
package org.prebid.mobile.addendum;

import android.view.View;

/** Finds the size of a Prebid creative shown in an ad view. */
public class AdViewUtils {

  public interface PbFindSizeListener {
    void success(int width, int height);

    void failure(PbFindSizeError error);
  }

  /** No bidder can be reached here, so an ad view never shows a Prebid creative and the lookup fails. */
  public static void findPrebidCreativeSize(View adView, PbFindSizeListener listener) {
    listener.failure(new PbFindSizeError("no Prebid creative in the ad view"));
  }
}
