/*
 * Runs the photo flow end to end in StandinAmateureApplication. It creates a temp file, registers
 * it in DeviceMediaStore, and wraps the configured image loader to log which image goes into which
 * view. AppDriver walks from home to the squad, the player page, the camera screen, the picker and
 * the gallery. Robolectric does not deliver activity results, so each result is handed back by
 * hand, read from the shadow of the activity that set it. Afterwards the test checks the backend's
 * player entry, the bytes the backend serves, and that the header was given the new image.
 */
package com.tickaroo.onair;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import com.tickaroo.common.amateure.AppDriver;
import com.tickaroo.common.amateure.Reporter;
import com.tickaroo.common.amateure.StandinAmateureApplication;
import com.tickaroo.common.config.Tickaroo;
import com.tickaroo.imageloader.common.ITikImageLoader;
import com.tickaroo.rubik.ui.amateur.i18n.AmateurI18nFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;


/**
 * Photo upload: the team admin picks a photo for a player from the camera screen's gallery; it
 * is uploaded to the backend, set as the player's photo, and the player page shows it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandinAmateureApplication.class, qualifiers = "w411dp-h891dp")
public class PlayerPhotoTest {

  /**
   * PLAYER is looked up among TEAM's players in the backend store, and the uploaded image Url must
   * contain PLAYER.
   */
  private static final String TEAM = "team-tsvb1";
  private static final String PLAYER = "player-tsvb-10";

  private final Application app = RuntimeEnvironment.getApplication();
  /**
   * Pairs of the second and third loader arguments. The loader proxy adds to this list and
   * waitUntil's condition reads it.
   */
  private final List<List<Object>> shown = new CopyOnWriteArrayList<>();

  @Test
  public void aPhotoPickedForAPlayerIsUploadedAndShownOnThePlayerPage() throws Exception {
    try {
      pickAndUpload();
    } finally {
      player().remove("image");
    }
  }

  private void pickAndUpload() throws Exception {
    // The permissions are granted before any screen opens.
    shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    File photo = File.createTempFile("photo", ".jpg");
    // These bytes are the file content the backend must later serve back unchanged.
    Files.write(photo.toPath(), new byte[]{(byte) 0xff, (byte) 0xd8, (byte) 0xff, 1, 2, 3});
    // The content Uri of the new row, which the gallery later returns as its pick.
    Uri picked = DeviceMediaStore.install().add(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, photo, "image/jpeg");

    // Which image the page puts into which view.
    ITikImageLoader loader = Tickaroo.getHttpConfig().getImageLoader();
    // Every call is forwarded by reflection to the loader that was configured before. Only calls
    // with more than two arguments are logged.
    Tickaroo.getHttpConfig().setImageLoader((ITikImageLoader) Proxy.newProxyInstance(getClass().getClassLoader(),
        new Class<?>[]{ITikImageLoader.class}, (proxy, method, args) -> {
          if (args.length > 2) {
            shown.add(Arrays.asList(args[1], args[2]));
          }
          return method.invoke(loader, args);
        }));

    // The team admin opens the squad from the team's home tab and there the player.
    Activity main = AppDriver.launch();
    Reporter.logIn();
    // Tapping the "Kader" text starts the squad screen, and follow returns the activity that main
    // started.
    AppDriver.tap(main.findViewById(com.tickaroo.common.amateure.R.id.contentView), "Kader");
    Activity squad = AppDriver.follow(main);
    View squadList = squad.findViewById(com.tickaroo.common.amateure.R.id.contentView);
    // Scrolls the list 300 px before each check until the player's name appears among its texts.
    AppDriver.waitUntil("the player in the squad", () -> {
      squadList.scrollBy(0, 300);
      return AppDriver.texts(squadList).contains("Max Huber");
    });
    AppDriver.tap(squadList, "Max Huber");
    Activity page = AppDriver.follow(squad);

    // The admin's "edit photo" action opens the camera screen.
    String editPhotoLabel = new AmateurI18nFactory().create(null, Tickaroo.getHttpConfig().getApiLocaleString()).editPhotoButton();
    AppDriver.tapMenuEntry(page, editPhotoLabel);
    ShadowActivity.IntentForResult cameraStart = shadowOf(page).getNextStartedActivityForResult();
    Activity camera = AppDriver.start(cameraStart.intent);

    // From there the gallery, where the user picks the photo.
    camera.findViewById(R.id.media).performClick();
    ShadowActivity.IntentForResult pickerStart = shadowOf(camera).getNextStartedActivityForResult();
    Activity picker = AppDriver.start(pickerStart.intent);
    ShadowActivity.IntentForResult gallery = shadowOf(picker).getNextStartedActivityForResult();
    assertEquals(Intent.ACTION_PICK, gallery.intent.getAction());
    // Results travel back one step at a time: the gallery answers the picker with the picked Uri,
    // the picker's result goes to the camera, and the camera's result goes to the page.
    shadowOf(picker).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(picked));
    shadowOf(camera).receiveResult(pickerStart.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    assertTrue(camera.isFinishing());
    shadowOf(page).receiveResult(cameraStart.intent, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
    // Idling the main looper lets the page handle the camera's result before the overlay is
    // checked.
    shadowOf(Looper.getMainLooper()).idle();

    // The upload form shows the photo; saving uploads it and sets it as the player's photo.
    assertEquals(View.VISIBLE, page.findViewById(com.tickaroo.common.amateure.R.id.support_overlay).getVisibility());
    page.findViewById(com.tickaroo.common.amateure.R.id.photo_save).performClick();
    // The wait ends once the backend's player entry has an "image" key. The key must start with
    // the backend Url, then "/media/image.player_", then PLAYER, then "_".
    AppDriver.waitUntil("the player's new photo", () -> player().get("image") != null);
    String image = (String) player().get("image");
    assertTrue(image, image.startsWith(StandinAmateureApplication.backend().url() + "/media/image.player_" + PLAYER + "_"));
    // The image is fetched from its Url and must match the temp file byte for byte.
    try (InputStream served = new URL(image).openStream()) {
      assertArrayEquals(Files.readAllBytes(photo.toPath()), served.readAllBytes());
    }
    // The page reloads and shows the new photo in the player's header.
    View header = page.findViewById(com.tickaroo.common.amateure.R.id.profile_round_image);
    // The wait ends once the loader has been asked to put exactly this Url into the header view.
    AppDriver.waitUntil("the photo in the header", () -> shown.contains(Arrays.asList(image, header)));
    assertEquals(View.GONE, page.findViewById(com.tickaroo.common.amateure.R.id.support_overlay).getVisibility());
  }

  /**
   * Scans the players list that team(TEAM) holds for the entry whose _id is PLAYER, and fails with
   * an AssertionError if there is none. The finally block's remove acts on the map returned here.
   */
  @SuppressWarnings("unchecked")
  private Map<String, Object> player() {
    for (Map<String, Object> p : (Iterable<Map<String, Object>>) StandinAmateureApplication.backend().store.team(TEAM).get("players")) {
      if (PLAYER.equals(p.get("_id"))) {
        return p;
      }
    }
    throw new AssertionError(PLAYER);
  }
}
