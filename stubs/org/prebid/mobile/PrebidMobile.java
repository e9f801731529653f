// Stand-in for the Prebid Mobile SDK (1.x API), which is not served: only the members the app calls.
package org.prebid.mobile;

import android.content.Context;

/** The SDK's settings. */
public class PrebidMobile {

  static String accountId;
  static Host host;
  static int timeoutMillis = 2000;
  static Context applicationContext;

  public static void setPrebidServerAccountId(String accountId) {
    PrebidMobile.accountId = accountId;
  }

  public static void setPrebidServerHost(Host host) {
    PrebidMobile.host = host;
  }

  /**
   * Stored but never read here, while Prebid uses it as the bid request timeout.
   */
  public static void setTimeoutMillis(int timeoutMillis) {
    PrebidMobile.timeoutMillis = timeoutMillis;
  }

  public static void setApplicationContext(Context context) {
    applicationContext = context;
  }
}
