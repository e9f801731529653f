// Stand-in for the Prebid Mobile SDK (1.x API), which is not served: only the members the app calls.
package org.prebid.mobile;

import android.os.Handler;
import android.os.Looper;

/**
 * An ad unit of a Prebid configuration. No bidder can be reached here, so a fetch with valid
 * settings answers {@link ResultCode#NO_BIDS} and adds no bid keywords to the ad request.
 */
public abstract class AdUnit {

  protected final String configId;

  protected AdUnit(String configId) {
    this.configId = configId;
  }

  public void fetchDemand(Object adObject, OnCompleteListener listener) {
    final ResultCode result;
    // The config id, context and ad object go unchecked here, unlike in Prebid.
    if (PrebidMobile.accountId == null || PrebidMobile.accountId.isEmpty()) {
      result = ResultCode.INVALID_ACCOUNT_ID;
    } else if (PrebidMobile.host == null || PrebidMobile.host.getHostUrl() == null) {
      result = ResultCode.INVALID_HOST_URL;
    } else {
      result = ResultCode.NO_BIDS;
    }
    new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(result));
  }
}
