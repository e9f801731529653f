// Stand-in for the Prebid Mobile SDK (1.x API), which is not served: only the members the app calls.
package org.prebid.mobile;

/** A Prebid server; the custom one takes its url from the app. */
public enum Host {
  CUSTOM;

  private String hostUrl;

  public void setHostUrl(String hostUrl) {
    this.hostUrl = hostUrl;
  }

  public String getHostUrl() {
    return hostUrl;
  }
}
