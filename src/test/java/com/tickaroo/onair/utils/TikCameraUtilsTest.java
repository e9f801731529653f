/*
 * Checks convertFileUriToContentUri against a fresh DeviceMediaStore. A file Uri must become a Uri
 * under the media store's authority, and a second call for the same file must return the same Uri.
 * Querying that Uri must give the file's absolute path. A content Uri must pass through as the
 * same object, and a file that does not exist must give null.
 */
package com.tickaroo.onair.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.tickaroo.onair.DeviceMediaStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;

/**
 * A camera file becomes a media store content: Uri that gives back the file's path, as the upload
 * reads it.
 */
@RunWith(RobolectricTestRunner.class)
public class TikCameraUtilsTest {

  private Context context;

  @Before
  public void setUp() {
    context = RuntimeEnvironment.getApplication();
    // Installed before each test, so every test starts with an empty store.
    DeviceMediaStore.install();
  }

  @Test
  public void aRecordedFileIsRegisteredOnceAndGivesItsPath() throws IOException {
    File video = TikCameraUtils.getOutputVideoFile(context, "clip");
    // The file must exist, since the second test shows that a missing file gives null.
    video.createNewFile();

    Uri uri = TikCameraUtils.convertFileUriToContentUri(context, Uri.fromFile(video), 3, true);
    assertEquals(MediaStore.Video.Media.EXTERNAL_CONTENT_URI.getAuthority(), uri.getAuthority());
    // DeviceMediaStore.insert always hands out a new id, so an equal Uri on the second call, with
    // false as the last argument, means no second row was inserted.
    assertEquals(uri, TikCameraUtils.convertFileUriToContentUri(context, Uri.fromFile(video), 3, false));
    // The query selects no rows by condition, so DeviceMediaStore matches by the Uri's id, and
    // column 0 is DATA.
    try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
      cursor.moveToFirst();
      assertEquals(video.getAbsolutePath(), cursor.getString(0));
    }
  }

  @Test
  public void contentUrisPassAndMissingFilesGiveNothing() {
    Uri picked = Uri.parse("content://media/external/images/media/7");
    // assertSame requires the very same instance back, not merely an equal Uri.
    assertSame(picked, TikCameraUtils.convertFileUriToContentUri(context, picked, 1, false));
    // A missing file gives null even with true as the last argument.
    assertNull(TikCameraUtils.convertFileUriToContentUri(context, Uri.fromFile(new File(context.getFilesDir(), "none.jpg")), 1, true));
  }
}
