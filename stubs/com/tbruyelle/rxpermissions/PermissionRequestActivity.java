// Stand-in for the RxPermissions library (RxJava 1 API), which is not served: only the members the app calls.
package com.tbruyelle.rxpermissions;

import android.app.Activity;
import android.os.Bundle;

/** An invisible activity that asks Android for the permissions of its intent and reports the answer. */
public class PermissionRequestActivity extends Activity {

  static final String EXTRA_PERMISSIONS = "permissions";

  private static final int REQUEST_CODE = 42;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (savedInstanceState == null) {
      requestPermissions(getIntent().getStringArrayExtra(EXTRA_PERMISSIONS), REQUEST_CODE);
    }
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    // The asked permissions are answered in order; an interrupted request (no results) counts as denied.
    RxPermissions.getInstance(this).onRequestPermissionsResult(getIntent().getStringArrayExtra(EXTRA_PERMISSIONS), grantResults);
    finish();
  }
}
