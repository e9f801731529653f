package com.tickaroo.common.amateure.ui.defaults;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.MimeTypeMap;

import com.tickaroo.apimodel.IKeyboardInput;
import com.tickaroo.apimodel.android.TickerWriteRef;
import com.tickaroo.common.amateure.AppDriver;
import com.tickaroo.common.amateure.R;
import com.tickaroo.common.amateure.Reporter;
import com.tickaroo.common.amateure.StandinAmateureApplication;
import com.tickaroo.common.model.IUIEventWrapper;
import com.tickaroo.login.TikLoginActivityTest;
import com.tickaroo.onair.DeviceMediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.io.OutputStream;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

/**
 * J22: the reporter opens a ticker's comments from the write screen's comments action and submits
 * the screen's keyboard input; the stand-in holds the comment and the comments screen lists it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandinAmateureApplication.class, qualifiers = "w411dp-h891dp", shadows = TikLoginActivityTest.ShadowNullTolerantAccountManager.class)
public class CommentsTest {

    /** TSV Beispielstadt – FC Musterdorf, live. */
    private static final String LIVE_GAME = "5f1e2d3c4b0000000000c001";

    private final List<Map<String, Object>> stored = StandinAmateureApplication.backend().store.comments;

    private static DefaultActivity openComments() throws Exception {
        Activity main = AppDriver.launch();
        Reporter.logIn();
        TickerWriteRef ref = new TickerWriteRef();
        ref.setLocalId(LIVE_GAME);
        Activity write = Reporter.open(main, ref);
        AppDriver.waitUntil("the comments action", () -> write.findViewById(R.id.ticker_activitiy_action_comments_count) != null);
        ((View) write.findViewById(R.id.ticker_activitiy_action_comments_count).getParent()).performClick();
        DefaultActivity comments = (DefaultActivity) AppDriver.follow(write);
        AppDriver.waitForText(comments, "Noch keine Kommentare");
        return comments;
    }

    private static DefaultFragment screen(DefaultActivity comments) {
        return (DefaultFragment) comments.getSupportFragmentManager().getFragments().get(0);
    }

    private static IKeyboardInput input(DefaultFragment screen) {
        return (IKeyboardInput) screen.getData().getScreen().getInputs()[0];
    }

    private static void submit(DefaultFragment screen, IKeyboardInput input, String text) {
        input.setText(text);
        screen.didInteract(IUIEventWrapper.SUBMIT_EVENT, input);
    }

    @Test
    public void aPostedCommentIsListed() throws Exception {
        DefaultActivity comments = openComments();
        DefaultFragment screen = screen(comments);
        submit(screen, input(screen), "Starker Auftritt heute!");

        AppDriver.waitForText(comments.findViewById(R.id.contentView), "Starker Auftritt heute!");
        assertEquals(String.valueOf(stored), 1, stored.size());
        assertEquals("Starker Auftritt heute!", stored.get(0).get("text"));
        assertEquals(LIVE_GAME, stored.get(0).get("refid"));
    }

    /** A comment submitted while its photo uploads waits in the app's queue and is posted once the upload is done. */
    @SuppressWarnings("unchecked")
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aCommentWithAPhotoIsPostedWhenTheUploadFinishes() throws Exception {
        File photo = File.createTempFile("photo", ".jpg");
        try (OutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        submitWithPhoto(photo, "Mit Foto von der Tribüne");

        List<Map<String, Object>> media = (List<Map<String, Object>>) stored.get(0).get("media");
        assertEquals(String.valueOf(stored), 1, media.size());
        String asset = (String) media.get(0).get("asset");
        try (InputStream served = new URL(asset).openStream()) {
            assertArrayEquals(Files.readAllBytes(photo.toPath()), served.readAllBytes());
        }
        String listed = Reporter.call("GET", "/api/v6/comments/index_screen.json?refid=" + LIVE_GAME, null);
        assertTrue(listed, listed.contains("\"preview\":\"" + asset + "\""));
    }

    /** Picks the photo with the keyboard's media action and submits the comment; returns once the stand-in lists it. */
    private void submitWithPhoto(File photo, String text) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("jpg", "image/jpeg");
        Uri picked = DeviceMediaStore.install().add(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, photo, "image/jpeg");
        DefaultActivity comments = openComments();
        DefaultFragment screen = screen(comments);

        // The keyboard's media action opens the camera screen, whose gallery gives the photo.
        screen.didInteract(IUIEventWrapper.CLICK_EVENT, input(screen).getActions()[0]);
        ShadowActivity.IntentForResult cameraStart = shadowOf(comments).getNextStartedActivityForResult();
        Activity camera = AppDriver.start(cameraStart.intent);
        camera.findViewById(com.tickaroo.onair.R.id.media).performClick();
        ShadowActivity.IntentForResult pickerStart = shadowOf(camera).getNextStartedActivityForResult();
        Activity picker = AppDriver.start(pickerStart.intent);
        shadowOf(picker).receiveResult(shadowOf(picker).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(picked));
        shadowOf(camera).receiveResult(pickerStart.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        shadowOf(comments).receiveResult(cameraStart.intent, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());

        AppDriver.waitUntil("the photo in the keyboard", () -> input(screen).getPickedMedias() != null && input(screen).getPickedMedias().length == 1);
        submit(screen, input(screen), text);
        AppDriver.waitUntil("the comment on the stand-in", () -> !stored.isEmpty());
        AppDriver.waitForText(comments.findViewById(R.id.contentView), text);
        assertEquals(String.valueOf(stored), 1, stored.size());
    }
}
