/*
 * Drives MediaPickerActivity the way a caller would. A plain host activity starts the picker for a
 * result, and the test builds the picker from the intent it captured. The test then plays the
 * gallery's reply into the picker and reads what the picker hands back. The first test installs
 * DeviceMediaStore so the picked Uris have rows with MIME types, while the second test needs no
 * store because nothing is picked.
 */
package com.tickaroo.mediapicker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.tickaroo.mediapicker.activities.MediaPickerActivity;
import com.tickaroo.onair.DeviceMediaStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.util.List;

/**
 * The media picker offers the gallery for the kinds asked for and answers with each picked item's
 * kind; picking nothing cancels.
 */
@RunWith(RobolectricTestRunner.class)
public class MediaPickerActivityTest {

  /**
   * JUnit makes a new instance for every test, so each test gets its own host activity, already
   * taken through its lifecycle by setup().
   */
  private final Activity host = Robolectric.buildActivity(Activity.class).setup().get();

  private Activity open(MediaOptions options) {
    // Under Robolectric, open only records the start on the host's shadow and launches nothing, so
    // the picker is built by hand from that recorded intent.
    MediaPickerActivity.open(host, 9000, options);
    return Robolectric.buildActivity(MediaPickerActivity.class, shadowOf(host).getNextStartedActivityForResult().intent).setup().get();
  }

  @Test
  public void photosAndVideosPickedTogetherComeBackWithTheirKinds() {
    DeviceMediaStore gallery = DeviceMediaStore.install();
    Uri photo = gallery.add(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new File("a.jpg"), "image/jpeg");
    Uri video = gallery.add(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, new File("b.mp4"), "video/mp4");
    MediaOptions.Builder options = new MediaOptions.Builder().canSelectBothPhotoVideo().canSelectMultiPhoto(true).canSelectMultiVideo(true);
    Activity picker = open(options.build());

    // The picker's own request to the gallery is captured here. With both multi-select options
    // set, it must allow multiple items.
    ShadowActivity.IntentForResult pick = shadowOf(picker).getNextStartedActivityForResult();
    assertTrue(pick.intent.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false));
    // Several picked items come back as ClipData items: the photo first, then the video, so the
    // result list is checked in that order.
    Intent picked = new Intent();
    ClipData clip = ClipData.newRawUri(null, photo);
    clip.addItem(new ClipData.Item(video));
    picked.setClipData(clip);
    shadowOf(picker).receiveResult(pick.intent, Activity.RESULT_OK, picked);

    List<MediaItem> items = MediaPickerActivity.getMediaItemSelected(shadowOf(picker).getResultIntent());
    assertEquals(MediaItem.TYPE_PHOTO, items.get(0).getType());
    assertEquals(photo, items.get(0).getUriOrigin());
    assertEquals(MediaItem.TYPE_VIDEO, items.get(1).getType());
    assertEquals(video, items.get(1).getUriOrigin());
  }

  @Test
  public void aVideoPickerThatReturnsNothingCancels() {
    Activity picker = open(new MediaOptions.Builder().selectVideo().build());
    ShadowActivity.IntentForResult pick = shadowOf(picker).getNextStartedActivityForResult();
    // A video-only single picker must point the gallery at the video table. The extra is read with
    // a default of true, so a false result proves it was set to false.
    assertEquals(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, pick.intent.getData());
    assertFalse(pick.intent.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, true));

    // A cancelled gallery with no data must make the picker finish with RESULT_CANCELED.
    shadowOf(picker).receiveResult(pick.intent, Activity.RESULT_CANCELED, null);
    assertEquals(Activity.RESULT_CANCELED, shadowOf(picker).getResultCode());
    assertTrue(picker.isFinishing());
  }
}
