/*
 * Opens a match's write screen, takes the OnAir entry to TikQuickStreamActivity, and supplies what
 * the recording needs under Robolectric. That means permissions, a MIME mapping for mp4,
 * DeviceMediaStore, one camera, and a real Surface behind the preview's holder. After the
 * countdown the test writes bytes to the recorder's output file and stops the recording, then
 * waits until the ticker contains a video media path. TikLoginActivityTest's
 * ShadowNullTolerantAccountManager is applied as a shadow.
 */
package com.tickaroo.onair;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.media.MediaRecorder;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;

import com.tickaroo.common.amateure.AppDriver;
import com.tickaroo.common.amateure.Reporter;
import com.tickaroo.common.amateure.StandinAmateureApplication;
import com.tickaroo.login.TikLoginActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * The write screen's "OnAir" entry starts the quick stream; the video it records goes, as a
 * picked video, to the write screen, which posts it to the ticker.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandinAmateureApplication.class, qualifiers = "w411dp-h891dp", shadows = TikLoginActivityTest.ShadowNullTolerantAccountManager.class)
public class QuickStreamTest {

  /**
   * The id that Reporter.ticker reads the ticker by.
   */
  private static final String TICKER = "a0c1e2f3a4b5c6d7e8f90007";

  @Test
  public void theQuickStreamsVideoReachesTheTicker() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    // Registers mp4 with Robolectric's MimeTypeMap so that an extension lookup of mp4 finds
    // video/mp4.
    shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("mp4", "video/mp4");
    DeviceMediaStore.install();
    // Registers camera 0 with a default CameraInfo.
    ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());

    Activity write = Reporter.openWriteScreen("TSV Beispielstadt U19", "TSV Beispielstadt U19 – JSG Hügelland U19");
    AppDriver.tapMenuEntry(write, "OnAir (BETA)");
    TikQuickStreamActivity stream = (TikQuickStreamActivity) AppDriver.follow(write);

    // The device's preview surface appears (Robolectric's holder has none); the camera focuses and
    // the countdown runs into the recording.
    TikCameraRecorder preview = (TikCameraRecorder) ((ViewGroup) stream.findViewById(R.id.cameraPreview)).getChildAt(0);
    Surface surface = new Surface(new SurfaceTexture(false));
    // getSurface returns the real Surface, and every other holder method returns null.
    SurfaceHolder holder = (SurfaceHolder) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{SurfaceHolder.class},
        (p, m, a) -> m.getName().equals("getSurface") ? surface : null);
    // The preview's private surfaceHolder field is swapped by reflection. surfaceChanged is then
    // called with a 1080 × 1920 size, as the system would call it.
    ReflectionHelpers.setField(preview, "surfaceHolder", holder);
    preview.surfaceChanged(holder, 0, 1080, 1920);
    MediaRecorder recorder = ReflectionHelpers.getField(preview, "recorder");
    // After 2500 ms, the shadow of the preview's recorder must report the recording state.
    AppDriver.runFor(2500);
    assertEquals(ShadowMediaRecorder.STATE_RECORDING, shadowOf(recorder).getState());

    // What the recorder films, then the reporter stops it.
    Files.write(Paths.get(shadowOf(recorder).getOutputPath()), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2'});
    stream.findViewById(R.id.record_button).performClick();

    // The ticker's text gains a "/media/video." path once the post arrives, and by then the stream
    // screen must be finishing.
    AppDriver.waitUntil("the video on the ticker", () -> Reporter.ticker(TICKER).contains("/media/video."));
    assertTrue(stream.isFinishing());
  }
}
