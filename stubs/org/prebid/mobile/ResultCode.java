// Stand-in for the Prebid Mobile SDK (1.x API), which is not served: only the members the app calls.
package org.prebid.mobile;

/** Outcome of a demand fetch. */
public enum ResultCode {
  SUCCESS,
  INVALID_ACCOUNT_ID,
  INVALID_HOST_URL,
  NO_BIDS
}
