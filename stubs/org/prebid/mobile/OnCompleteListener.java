// Stand-in for the Prebid Mobile SDK (1.x API), which is not served: only the members the app calls.
package org.prebid.mobile;

public interface OnCompleteListener {
  void onComplete(ResultCode resultCode);
}
