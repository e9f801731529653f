// Stand-in for the Prebid Mobile SDK (1.x API), which is not served: only the members the app calls.
package org.prebid.mobile.addendum;

/** Why the size of a Prebid creative could not be found. */
public class PbFindSizeError {

  private final String description;

  PbFindSizeError(String description) {
    this.description = description;
  }

  public String getDescription() {
    return description;
  }
}
