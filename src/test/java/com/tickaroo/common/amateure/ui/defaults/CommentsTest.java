package com.tickaroo.common.amateure.ui.defaults;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.EditText;

import com.tickaroo.apimodel.android.TickerWriteRef;
import com.tickaroo.common.amateure.AppDriver;
import com.tickaroo.common.amateure.R;
import com.tickaroo.common.amateure.Reporter;
import com.tickaroo.common.amateure.StandinAmateureApplication;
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
 * J22: the reporter opens a ticker's comments from the write screen's comments action, types into
 * the keyboard bar and taps send; the stand-in holds the comment and the comments screen lists it.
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

    /** Types the text into the keyboard bar and taps send once the input takes it; returns once the comment is listed. */
    private static void send(Activity comments, String text) {
        ((EditText) comments.findViewById(R.id.keyboard_text)).setText(text);
        View send = comments.findViewById(R.id.keyboard_send);
        AppDriver.waitUntil("send enabled", send::isEnabled);
        send.performClick();
        AppDriver.waitForText(comments.findViewById(R.id.contentView), text);
    }

    @Test
    public void postedCommentsAreListed() throws Exception {
        DefaultActivity comments = openComments();
        assertFalse("send with an empty field", comments.findViewById(R.id.keyboard_send).isEnabled());
        send(comments, "Starker Auftritt heute!");
        assertEquals("", ((EditText) comments.findViewById(R.id.keyboard_text)).getText().toString());
        send(comments, "Zweite Halbzeit läuft");

        AppDriver.waitForText(comments.findViewById(R.id.contentView), "Starker Auftritt heute!");
        assertEquals(String.valueOf(stored), 2, stored.size());
        assertEquals("Starker Auftritt heute!", stored.get(0).get("text"));
        assertEquals("Zweite Halbzeit läuft", stored.get(1).get("text"));
        assertEquals(LIVE_GAME, stored.get(1).get("refid"));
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

    /** Picks the photo with the keyboard bar's media button and sends the comment; returns once the stand-in lists it. */
    private void submitWithPhoto(File photo, String text) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("jpg", "image/jpeg");
        Uri picked = DeviceMediaStore.install().add(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, photo, "image/jpeg");
        DefaultActivity comments = openComments();

        // The keyboard bar's media button opens the camera screen, whose gallery gives the photo.
        ((ViewGroup) comments.findViewById(R.id.keyboard_actions)).getChildAt(0).performClick();
        ShadowActivity.IntentForResult cameraStart = shadowOf(comments).getNextStartedActivityForResult();
        Activity camera = AppDriver.start(cameraStart.intent);
        camera.findViewById(com.tickaroo.onair.R.id.media).performClick();
        ShadowActivity.IntentForResult pickerStart = shadowOf(camera).getNextStartedActivityForResult();
        Activity picker = AppDriver.start(pickerStart.intent);
        shadowOf(picker).receiveResult(shadowOf(picker).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(picked));
        shadowOf(camera).receiveResult(pickerStart.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        shadowOf(comments).receiveResult(cameraStart.intent, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());

        // The picked photo makes the input ready: send is enabled before any text is typed.
        AppDriver.waitUntil("the photo in the keyboard", comments.findViewById(R.id.keyboard_send)::isEnabled);
        send(comments, text);
        AppDriver.waitUntil("the comment on the stand-in", () -> !stored.isEmpty());
        assertEquals(String.valueOf(stored), 1, stored.size());
    }
}
