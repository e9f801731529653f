/*
 * Logs the reporter in, opens a game's comments from the write screen and sends comments through
 * the keyboard bar, then checks them in the backend's list of posted comments (stored) and, for
 * photos, in the bytes the backend serves. Photos are small JPEG files put into a DeviceMediaStore
 * and handed back as one ClipData through the chain of comments screen, camera screen and picker,
 * each started by hand and answered with the next one's result. One test writes the screen's saved
 * state directly through the Rubik environment's preferences and calls mediaUploadFinished,
 * checking that a comment waiting for its upload is then posted. All tests use the login tests'
 * shadow account manager.
 */
package com.tickaroo.common.amateure.ui.defaults;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.tickaroo.common.amateure.AppDriver;
import com.tickaroo.common.amateure.R;
import com.tickaroo.common.amateure.Reporter;
import com.tickaroo.common.amateure.StandinAmateureApplication;
import com.tickaroo.login.TikLoginActivityTest;
import com.tickaroo.onair.DeviceMediaStore;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.TikRubik;
import com.tickaroo.rubik.ui.screen.internal.CommentsScreenProvider;
import com.tickaroo.sync.ICollection;
import com.tickaroo.sync.IComment;
import com.tickaroo.sync.IMedia;
import com.tickaroo.sync.IObjectFactory;
import com.tickaroo.sync.IWriteModel;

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
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/**
 * The reporter opens a ticker's comments from the write screen's comments action, types into
 * the keyboard bar and taps send; the stand-in holds the comment and the comments screen lists it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandinAmateureApplication.class, qualifiers = "w411dp-h891dp", shadows = TikLoginActivityTest.ShadowNullTolerantAccountManager.class)
public class CommentsTest {

    /** TSV Beispielstadt – FC Musterdorf, live. */
    private static final String LIVE_GAME = "5f1e2d3c4b0000000000c001";

    /**
     * The current backend's list of posted comments, taken when the test instance is created; each
     * entry is a map with keys such as text, refid and media, in the order the comments arrived.
     */
    private final List<Map<String, Object>> stored = StandinAmateureApplication.backend().store.comments;

    /**
     * Opens the live game's write screen, waits until the comments count view exists and clicks
     * its parent, the action itself; returns once the empty list's text shows, so each test starts
     * without comments.
     */
    private static DefaultActivity openComments() throws Exception {
        Activity write = Reporter.openWriteScreen("TSV Beispielstadt", "TSV Beispielstadt – FC Musterdorf");
        AppDriver.waitUntil("the comments action", () -> write.findViewById(R.id.ticker_activitiy_action_comments_count) != null);
        ((View) write.findViewById(R.id.ticker_activitiy_action_comments_count).getParent()).performClick();
        // The cast fails unless the write screen started a DefaultActivity.
        DefaultActivity comments = (DefaultActivity) AppDriver.follow(write);
        AppDriver.waitForText(comments, "Noch keine Kommentare");
        return comments;
    }

    /** Types the text into the keyboard bar and taps send once the input takes it; returns once the comment is listed. */
    private static void send(Activity comments, String text) {
        ((EditText) comments.findViewById(R.id.keyboard_text)).setText(text);
        View send = comments.findViewById(R.id.keyboard_send);
        // Send is enabled only once the input holds the text, so clicking earlier would do
        // nothing.
        AppDriver.waitUntil("send enabled", send::isEnabled);
        send.performClick();
        // Returns only once the text is listed, so the caller can send again or check the store.
        AppDriver.waitForText(comments.findViewById(R.id.contentView), text);
    }

    @Test
    public void postedCommentsAreListed() throws Exception {
        DefaultActivity comments = openComments();
        // With no text and no photo, send stays disabled.
        assertFalse("send with an empty field", comments.findViewById(R.id.keyboard_send).isEnabled());
        send(comments, "Starker Auftritt heute!");
        // A sent comment clears the field.
        assertEquals("", ((EditText) comments.findViewById(R.id.keyboard_text)).getText().toString());
        send(comments, "Zweite Halbzeit läuft");

        AppDriver.waitForText(comments.findViewById(R.id.contentView), "Starker Auftritt heute!");
        // The printed list is the failure message, showing what arrived if the count differs.
        assertEquals(String.valueOf(stored), 2, stored.size());
        assertEquals("Starker Auftritt heute!", stored.get(0).get("text"));
        assertEquals("Zweite Halbzeit läuft", stored.get(1).get("text"));
        // refid ties the comment to the live game.
        assertEquals(LIVE_GAME, stored.get(1).get("refid"));
    }

    /** A comment submitted while its photo uploads waits in the app's queue and is posted once the upload is done. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aCommentWithAPhotoIsPostedWhenTheUploadFinishes() throws Exception {
        // An 8 by 8 JPEG; its bytes are later compared with the served asset.
        File photo = photo(8);
        // The picked photo makes the input ready: send is enabled before any text is typed.
        DefaultActivity comments = pickPhotos(photo);
        assertTrue(comments.findViewById(R.id.keyboard_send).isEnabled());
        send(comments, "Mit Foto von der Tribüne");

        // postedPhoto checks one comment with one photo and returns the photo's URL, which the
        // index screen's JSON must name as the preview.
        String asset = postedPhoto(photo);
        String listed = Reporter.call("GET", "/api/v6/comments/index_screen.json?refid=" + LIVE_GAME, null);
        assertTrue(listed, listed.contains("\"preview\":\"" + asset + "\""));
    }

    /** A comment waiting for its photo's upload is posted when that upload finishes, though another photo was picked meanwhile. */
    @Test
    public void aWaitingCommentIsPostedWhenItsUploadFinishesAfterANewPick() throws Exception {
        openComments();
        // The environment of the current app, the one the comments screen keeps its state in.
        IRubikEnvironment env = TikRubik.getSingleton().getRubikEnvironment();
        IObjectFactory factory = env.getWriteFactory();
        // As the comments screen stores them: the sent comment with its photo still uploading, and the photo picked after it.
        IComment waiting = factory.createComment();
        waiting.set_id("comment-waiting");
        waiting.setText("Foto folgt");
        waiting.setRefid(LIVE_GAME);
        waiting.setReftype("Ticker");
        waiting.setMedia(new IMedia[] {media(factory, "photo-sent")});
        // The comment collection goes under the game's id and the picked photo under the id with
        // "_medias", the keys the comments screen uses.
        env.persistPreference(LIVE_GAME, env.getGameManager().serializeObject(collection(factory, waiting)));
        env.persistPreference(LIVE_GAME + "_medias", env.getGameManager().serializeObject(collection(factory, media(factory, "photo-picked"))));

        String asset = StandinAmateureApplication.backend().url() + "/media/photo-sent.jpg";
        // Reports photo-sent's upload as finished while photo-picked still waits; the waiting
        // comment names photo-sent, so it must now be posted.
        CommentsScreenProvider.mediaUploadFinished(LIVE_GAME, "photo-sent", asset, env);

        // Any comment reaching the backend ends the wait; the first must be the waiting one.
        AppDriver.waitUntil("the comment on the stand-in", () -> !stored.isEmpty());
        assertEquals("Foto folgt", stored.get(0).get("text"));
    }

    private static IMedia media(IObjectFactory factory, String localId) {
        IMedia media = factory.createMedia();
        media.setLocalId(localId);
        // Marks the photo as still to upload from a content URI built from its id.
        media.setNeedsUploadFromDevice("content://media/external/images/media/" + localId);
        return media;
    }

    private static ICollection collection(IObjectFactory factory, IWriteModel item) {
        ICollection collection = factory.createCollection();
        // A one-item collection, the form both stored values take.
        collection.setItems(new IWriteModel[] {item});
        return collection;
    }

    /** Two picked photos show in the bar; one taken back with its menu's delete entry is not sent, and the bar is empty after sending. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aPickedPhotoIsTakenBackBeforeSending() throws Exception {
        // Sizes 8 and 16 give the two photos different bytes, so the posted asset shows which one
        // was sent.
        File kept = photo(16);
        DefaultActivity comments = pickPhotos(photo(8), kept);
        // The list ends where the bar, taller with the photos, begins.
        Rect list = new Rect(), bar = new Rect();
        comments.findViewById(R.id.contentView).getGlobalVisibleRect(list);
        comments.findViewById(R.id.keyboard_bar).getGlobalVisibleRect(bar);
        // The visible bottom of the list must meet the bar's top, so the list gives way to the
        // taller bar.
        assertEquals(bar.top, list.bottom);
        RecyclerView medias = comments.findViewById(R.id.keyboard_medias);
        // Each photo shows as its own (black) image, not as the pending icon.
        for (int i = 0; i < medias.getChildCount(); i++) {
            ImageView image = medias.getChildAt(i).findViewById(R.id.row_media_image);
            AppDriver.waitUntil("the photo's own image", () -> {
                // The photos are blank bitmaps saved as JPEG, which has no alpha, so a bitmap from
                // the photo itself has an opaque black centre pixel.
                Bitmap shown = image.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) image.getDrawable()).getBitmap() : null;
                return shown != null && shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2) == Color.BLACK;
            });
        }
        // Clicking the first photo's row opens its popup menu, whose Delete entry takes the photo
        // back, leaving one row.
        medias.getChildAt(0).performClick();
        tapMenuEntry(comments, "Delete");
        AppDriver.waitUntil("one photo in the bar", () -> medias.getChildCount() == 1);

        send(comments, "Nur das zweite Foto");
        // Only the kept photo may be on the posted comment.
        postedPhoto(kept);
        // After sending, the bar's photo list is hidden.
        assertFalse("the photos of the bar", medias.isShown());
    }

    /** Taps the entry of the popup menu shown last, as a user taps a row of its list. */
    private static void tapMenuEntry(Activity activity, String title) {
        // Under Robolectric, popup windows are added to the window manager as views; the last one
        // is the menu opened most recently.
        List<View> windows = ((ShadowWindowManagerImpl) Shadow.extract(activity.getWindowManager())).getViews();
        View entry = AppDriver.waitForText(windows.get(windows.size() - 1), title);
        // Climbs from the text view to the row directly inside the list, because performItemClick
        // needs that row and its position.
        while (!(entry.getParent() instanceof AdapterView)) {
            entry = (View) entry.getParent();
        }
        AdapterView<?> list = (AdapterView<?>) entry.getParent();
        // The click goes through the list's item click listener as a tap would; 0 is passed as the
        // row id.
        list.performItemClick(entry, list.getPositionForView(entry), 0);
    }

    /** A photo of the gallery: a JPEG of size x size pixels. */
    private static File photo(int size) throws Exception {
        // A temporary file, written as JPEG at quality 90.
        File photo = File.createTempFile("photo", ".jpg");
        try (OutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return photo;
    }

    /** Waits for the comment on the stand-in, checks that it carries just the photo and returns the photo's address. */
    @SuppressWarnings("unchecked")
    private String postedPhoto(File photo) throws Exception {
        AppDriver.waitUntil("the comment on the stand-in", () -> !stored.isEmpty());
        // Exactly one comment, holding exactly one photo; the printed list shows what arrived
        // otherwise.
        assertEquals(String.valueOf(stored), 1, stored.size());
        List<Map<String, Object>> media = (List<Map<String, Object>>) stored.get(0).get("media");
        assertEquals(String.valueOf(stored), 1, media.size());
        String asset = (String) media.get(0).get("asset");
        // Fetches the asset URL and compares its bytes with the file's, so the upload reached the
        // backend unchanged.
        try (InputStream served = new URL(asset).openStream()) {
            assertArrayEquals(Files.readAllBytes(photo.toPath()), served.readAllBytes());
        }
        return asset;
    }

    /** Picks the photos at once with the keyboard bar's media button; returns once the bar shows them. */
    private static DefaultActivity pickPhotos(File... photos) throws Exception {
        // Grants camera and storage permissions so the camera and gallery steps go on without a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        // Maps the jpg extension to image/jpeg so the photos' type can be found from their names.
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("jpg", "image/jpeg");
        DeviceMediaStore store = DeviceMediaStore.install();
        // The first photo starts the ClipData and the rest are added as items, so all arrive in
        // one pick; photos must not be empty.
        ClipData picked = ClipData.newRawUri(null, store.add(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, photos[0], "image/jpeg"));
        for (int i = 1; i < photos.length; i++) {
            picked.addItem(new ClipData.Item(store.add(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, photos[i], "image/jpeg")));
        }
        Intent gallery = new Intent();
        gallery.setClipData(picked);
        // The comments screen opens only once the gallery's answer is ready.
        DefaultActivity comments = openComments();

        // The keyboard bar's media button opens the camera screen, whose gallery gives the photos.
        ((ViewGroup) comments.findViewById(R.id.keyboard_actions)).getChildAt(0).performClick();
        // Robolectric only records activities started for a result, so the camera screen is
        // started here from the recorded intent.
        ShadowActivity.IntentForResult cameraStart = shadowOf(comments).getNextStartedActivityForResult();
        Activity camera = AppDriver.start(cameraStart.intent);
        // The camera screen's media button starts the picker for a result.
        camera.findViewById(com.tickaroo.onair.R.id.media).performClick();
        ShadowActivity.IntentForResult pickerStart = shadowOf(camera).getNextStartedActivityForResult();
        Activity picker = AppDriver.start(pickerStart.intent);
        // The picker's own request is answered OK with the gallery intent carrying the photos.
        shadowOf(picker).receiveResult(shadowOf(picker).getNextStartedActivityForResult().intent, Activity.RESULT_OK, gallery);
        // The picker's result goes back to the camera screen as the answer to the intent that
        // started the picker.
        shadowOf(camera).receiveResult(pickerStart.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // The camera screen's result goes back to the comments screen as the answer to the intent
        // that started the camera.
        shadowOf(comments).receiveResult(cameraStart.intent, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());

        RecyclerView medias = comments.findViewById(R.id.keyboard_medias);
        // Done when the bar is shown with one row per picked photo.
        AppDriver.waitUntil("the photos in the bar", () -> medias.isShown() && medias.getChildCount() == photos.length);
        return comments;
    }
}
