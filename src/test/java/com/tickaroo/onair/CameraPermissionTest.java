/*
 * Starts each camera screen without granting permissions, so the permission library launches its
 * request activity. denyPermissions finds that activity among the started intents, answers every
 * permission it asked for with a denial, and runs the main looper. Each test then checks the
 * screen's toast and that the screen is finishing. denyPermissions must run after the camera
 * activity is set up, because the request intent only exists once the screen has asked.
 */
package com.tickaroo.onair;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.tbruyelle.rxpermissions.PermissionRequestActivity;
import com.tickaroo.instantreplay.VideoActivity;
import com.tickaroo.onair.utils.TikCameraUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/**
 * The camera screens ask for their permissions; when the user denies them they explain why they
 * need them and close without a result.
 */
@RunWith(RobolectricTestRunner.class)
public class CameraPermissionTest {

  @Test
  public void aDeniedCameraPermissionShowsTheExplanation() {
    Activity host = Robolectric.buildActivity(Activity.class).setup().get();
    // The capture helper must start the camera for a result from the host with the given request
    // code. That started intent then builds TikPhotoCamActivity.
    TikCameraUtils.startImageCaptureIntent(host, 2002, new String[]{"i"}, false);
    ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
    assertEquals(2002, started.requestCode);
    TikPhotoCamActivity camera = Robolectric.buildActivity(TikPhotoCamActivity.class, started.intent).setup().get();

    denyPermissions();

    // The toast must show the app's own camera_permission string, and the screen finishes with
    // RESULT_CANCELED.
    assertEquals(camera.getString(R.string.camera_permission), ShadowToast.getTextOfLatestToast());
    assertTrue(camera.isFinishing());
    assertEquals(Activity.RESULT_CANCELED, shadowOf(camera).getResultCode());
  }

  @Test
  public void theInstantReplayCameraExplainsItsDeniedPermissionsToo() {
    // The start intent comes from VideoActivity's Companion with null as its second argument.
    VideoActivity camera = Robolectric.buildActivity(VideoActivity.class, VideoActivity.Companion.getStartIntent(RuntimeEnvironment.getApplication(), null)).setup().get();

    denyPermissions();

    assertEquals(camera.getString(com.tickaroo.instantreplay.R.string.explanation_permissions), ShadowToast.getTextOfLatestToast());
    assertTrue(camera.isFinishing());
  }

  /** The user answers the system's permission dialog with "deny". */
  private static void denyPermissions() {
    Intent ask;
    // Skips started intents with no component or with another class until it reaches the
    // PermissionRequestActivity one. If no such intent was started, getNextStartedActivity returns
    // null and the test fails with a NullPointerException.
    do {
      ask = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    } while (ask.getComponent() == null || !PermissionRequestActivity.class.getName().equals(ask.getComponent().getClassName()));
    PermissionRequestActivity request = Robolectric.buildActivity(PermissionRequestActivity.class, ask).setup().get();
    // These are the permissions the request activity passed to the system, and CAMERA must be
    // among them.
    String[] asked = shadowOf(request).getLastRequestedPermission().requestedPermissions;
    assertTrue(Arrays.asList(asked).contains(android.Manifest.permission.CAMERA));
    // One PERMISSION_DENIED entry for each asked permission, in the same order as the asked array.
    int[] denied = new int[asked.length];
    Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
    // The denial goes straight to the request activity's callback. The main looper is then idled
    // so the camera screen's reaction, its toast and its finish, runs before the caller asserts.
    request.onRequestPermissionsResult(42, asked, denied);
    shadowOf(Looper.getMainLooper()).idle();
  }
}
