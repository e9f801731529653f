package com.tickaroo.instantreplay;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import com.tickaroo.common.amateure.AppDriver;
import com.tickaroo.common.amateure.Reporter;
import com.tickaroo.common.amateure.StandinAmateureApplication;
import com.tickaroo.instantreplay.fragments.PopoverDialogFragment;
import com.tickaroo.onair.DeviceMediaStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import standin.backend.Backend;

/**
 * Video clips: from the write screen's "Instant Replay" entry the reporter records (the clip
 * the camera and trimmer hand over), fills in the clip's event form and submits it; the clip is
 * uploaded through the sync engine and the event with the video reaches the ticker on the backend.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandinAmateureApplication.class, qualifiers = "w411dp-h891dp")
public class VideoClipTest {

  /** TSV Beispielstadt – FC Musterdorf, running. */
  private static final String TICKER = "5f1e2d3c4b0000000000c001";

  private final Application app = RuntimeEnvironment.getApplication();
  private final Backend backend = StandinAmateureApplication.backend();

  /** The clip as the recorder and the trimmer hand it over. */
  private final File clip = new File(app.getExternalFilesDir(null), "trimmed_clip.mp4");

  /**
   * The reporter opens the live game's write screen, its "Instant Replay" entry the instant replay
   * camera, and records the clip.
   */
  private VideoActivity recordClip() throws Exception {
    shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    Activity write = Reporter.openWriteScreen("TSV Beispielstadt", "TSV Beispielstadt – FC Musterdorf");
    AppDriver.tapMenuEntry(write, "Instant Replay");
    VideoActivity camera = (VideoActivity) AppDriver.follow(write);
    Files.write(clip.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2'});
    camera.proceedToRubikFun(Uri.fromFile(clip));
    return camera;
  }

  @Test
  public void aRecordedClipAttachedToAnEventReachesTheTicker() throws Exception {
    shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("mp4", "video/mp4");
    DeviceMediaStore.install();
    VideoActivity camera = recordClip();

    // The clip's form shows its submit button below the looping video.
    View[] submit = new View[1];
    AppDriver.waitUntil("the clip's submit button", () -> (submit[0] = button(camera.findViewById(R.id.rubik_fragment))) != null);
    submit[0].performClick();

    String[] url = new String[1];
    AppDriver.waitUntil("the clip on the backend", () -> (url[0] = uploadedVideo()) != null);
    try (InputStream served = new URL(url[0]).openStream()) {
      assertArrayEquals(Files.readAllBytes(clip.toPath()), served.readAllBytes());
    }
    assertTrue(Reporter.ticker(TICKER).contains(url[0]));
  }

  @Test
  public void cancellingTheClipsEventChooserReturnsToTheCamera() throws Exception {
    VideoActivity camera = recordClip();

    // The clip's form opens its event chooser as a popover; the reporter cancels it.
    Dialog[] chooser = new Dialog[1];
    AppDriver.waitUntil("the clip's event chooser", () -> (chooser[0] = popover(camera)) != null);
    chooser[0].findViewById(R.id.cancel).performClick();

    View cameraContainer = camera.findViewById(R.id.activity_instant_replay_fragment_container);
    AppDriver.waitUntil("the camera again", () -> cameraContainer.getVisibility() == View.VISIBLE);
  }

  /** The shown popover's dialog, or null. */
  private static Dialog popover(VideoActivity activity) {
    for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
      Dialog dialog = fragment instanceof PopoverDialogFragment ? ((PopoverDialogFragment) fragment).getDialog() : null;
      if (dialog != null && dialog.isShowing()) {
        return dialog;
      }
    }
    return null;
  }

  /** The URL of an uploaded video of an event of the ticker, or null. */
  @SuppressWarnings("unchecked")
  private String uploadedVideo() {
    for (Map<String, Object> event : (List<Map<String, Object>>) backend.store.game(TICKER).getOrDefault("events", Collections.emptyList())) {
      for (Map<String, Object> media : (List<Map<String, Object>>) event.getOrDefault("media", Collections.emptyList())) {
        if ("v".equals(media.get("subtype")) && String.valueOf(media.get("url")).startsWith(backend.url() + "/media/video.")) {
          return (String) media.get("url");
        }
      }
    }
    return null;
  }

  /** The shown button below the view that reacts to a tap. */
  private static View button(View view) {
    if (view instanceof Button && view.isShown() && view.hasOnClickListeners()) {
      return view;
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        View found = button(((ViewGroup) view).getChildAt(i));
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }
}
