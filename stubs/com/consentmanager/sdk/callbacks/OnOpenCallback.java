// Stand-in for the consentmanager SDK (1.x API), which is not served: only the members the app calls.
package com.consentmanager.sdk.callbacks;

public interface OnOpenCallback {
  void onWebViewOpened();
}
