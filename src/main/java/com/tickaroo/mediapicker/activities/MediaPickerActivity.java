/*
 * Opens the system picker over the media store for photos, videos or both, as the options allow,
 * and finishes with the picked items as a parcelable list. A caller starts it with open and reads
 * the answer in its own onActivityResult through getMediaItemSelected, and the two share the
 * result key. onCreate launches the picker once. onActivityResult gathers the Uris from the clip
 * data or the single data Uri, marks each as photo or video, sets the result and finishes.
 */
package com.tickaroo.mediapicker.activities;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.tickaroo.mediapicker.MediaItem;
import com.tickaroo.mediapicker.MediaOptions;

import java.util.ArrayList;

/**
 * Lets the user pick photos or videos from the device's gallery (the media store, so the picked
 * content: Uris carry the files' paths) and answers with the picked items.
 */
public class MediaPickerActivity extends Activity {

  /**
   * Key of the options extra, written by open and read back in onCreate.
   */
  private static final String EXTRA_MEDIA_OPTIONS = "extra_media_options";
  /**
   * Key of the result list, written in onActivityResult and read by getMediaItemSelected.
   */
  private static final String EXTRA_MEDIA_SELECTED = "extra_media_selected";
  /**
   * Request code of the picker this screen starts; results carrying any other code are ignored and
   * leave the screen open.
   */
  private static final int REQUEST_PICK = 1;

  public static void open(Activity activity, int requestCode, MediaOptions options) {
    activity.startActivityForResult(new Intent(activity, MediaPickerActivity.class).putExtra(EXTRA_MEDIA_OPTIONS, options), requestCode);
  }

  /** The items an OK result carries, or null. */
  public static ArrayList<MediaItem> getMediaItemSelected(Intent data) {
    return data == null ? null : data.<MediaItem>getParcelableArrayListExtra(EXTRA_MEDIA_SELECTED);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // After a recreation the gallery is already open.
    if (savedInstanceState != null) {
      return;
    }
    MediaOptions options = (MediaOptions) getIntent().getSerializableExtra(EXTRA_MEDIA_OPTIONS);
    if (options == null) {
      // Without options, the builder's defaults decide what may be picked.
      options = new MediaOptions.Builder().build();
    }
    Intent pick = new Intent(Intent.ACTION_PICK);
    // For both kinds, the Files table with any type is used and EXTRA_MIME_TYPES narrows it to
    // images and videos. For video only, the video table is used. Every other case, including
    // neither flag set, falls to photos.
    if (options.canSelectPhoto() && options.canSelectVideo()) {
      pick.setDataAndType(MediaStore.Files.getContentUri("external"), "*/*");
      pick.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "video/*"});
    } else if (options.canSelectVideo()) {
      pick.setDataAndType(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "video/*");
    } else {
      pick.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
    }
    pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, options.canSelectMultiple());
    startActivityForResult(pick, REQUEST_PICK);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (requestCode != REQUEST_PICK) {
      return;
    }
    ArrayList<Uri> uris = new ArrayList<>();
    // A canceled pick, or one without data, leaves the list empty and so answers RESULT_CANCELED.
    if (resultCode == RESULT_OK && data != null) {
      ClipData clip = data.getClipData();
      // A multiple selection returns its Uris as clip data, while a single pick may only set
      // getData, so both are checked in that order.
      if (clip != null) {
        for (int i = 0; i < clip.getItemCount(); i++) {
          uris.add(clip.getItemAt(i).getUri());
        }
      } else if (data.getData() != null) {
        uris.add(data.getData());
      }
    }
    if (uris.isEmpty()) {
      setResult(RESULT_CANCELED);
    } else {
      ArrayList<MediaItem> items = new ArrayList<>();
      for (Uri uri : uris) {
        // The media store names the kind in its type, else in its path (…/video/media/<id>).
        String type = getContentResolver().getType(uri);
        // When the resolver knows no type, String.valueOf turns a null path into "null". The
        // contains test is then false and the item counts as a photo.
        boolean video = type != null ? type.startsWith("video") : String.valueOf(uri.getPath()).contains("/video/");
        items.add(new MediaItem(video ? MediaItem.TYPE_VIDEO : MediaItem.TYPE_PHOTO, uri));
      }
      setResult(RESULT_OK, new Intent().putParcelableArrayListExtra(EXTRA_MEDIA_SELECTED, items));
    }
    finish();
  }
}
