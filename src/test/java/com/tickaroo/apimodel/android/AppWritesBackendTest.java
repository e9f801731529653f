/*
 * Checks that writes sent the app's way show up again in the screens the app reads. Each test
 * builds write models with JNIObjectFactory, or reads them with ModelJson, and serializes them
 * with ModelJson.write. It sends them through server.call and then fetches the affected screens
 * with server.get. The rule keeps only the last response in server.status and server.body, so each
 * status assertion must directly follow the call it checks. Tokens come from server.login and are
 * sent as Bearer. A null token makes the rule send the Basic client id instead, which the tests
 * use to read screens as an anonymous app.
 */
package com.tickaroo.apimodel.android;

import com.tickaroo.apimodel.IAbstractRow;
import com.tickaroo.apimodel.ICommentRow;
import com.tickaroo.apimodel.ICommentsScreen;
import com.tickaroo.apimodel.IEventRow;
import com.tickaroo.apimodel.IProfileScreen;
import com.tickaroo.apimodel.IScreen;
import com.tickaroo.apimodel.ITickerShowScreen;
import com.tickaroo.sync.IComment;
import com.tickaroo.sync.IMedia;
import com.tickaroo.sync.IPlayer;
import com.tickaroo.sync.JNIObjectFactory;
import com.tickaroo.sync.ModelJson;
import com.tickaroo.sync.NativeObject;
import com.tickaroo.sync.eventinfo.IBasicEventInfo;
import com.tickaroo.sync.modification.IBasicModification;
import com.tickaroo.sync.modification.IUpsertEventInfoModification;
import com.tickaroo.sync.IChangeSet;

import org.junit.Rule;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * What the app sends (write models serialized as its sync codec does) comes back in the screens: a comment, a
 * hidden comment, an edited player, a team photo and a ticker event written through the sync endpoint.
 */
public class AppWritesBackendTest {

    /**
     * Content type of every serialized write model sent below.
     */
    private static final String JSON = "application/json; charset=utf-8";
    /**
     * Ticker id that the comment tests and the sync test both address; the backend's seed data
     * must hold a ticker with this id, or the screens read below are empty or fail.
     */
    private static final String TICKER = "5f1e2d3c4b0000000000c001";
    /**
     * User id sent both as the author of the sync modification and as the user_id query parameter
     * of the sync call.
     */
    private static final String RITA = "5f1e2d3c4b0000000000a001";

    @Rule
    public StandinBackendRule server = new StandinBackendRule();

    private final JNIObjectFactory factory = new JNIObjectFactory();

    /**
     * The cast means every model passed here must be a NativeObject, as those from factory or
     * ModelJson.read are; any other model fails with a ClassCastException before anything is sent.
     */
    private static String json(Object model) {
        return ModelJson.write((NativeObject) model);
    }

    @Test
    public void aPostedCommentIsListedAndAHiddenOneOnlyForTheReporter() throws Exception {
        String fan = server.login("fan@tsv-beispielstadt.example", "auswaerts");
        IComment comment = factory.createComment();
        comment.set_id("c-fan-1");
        comment.setRefid(TICKER);
        comment.setReftype("Ticker");
        comment.setText("Auf geht's TSV!");
        // Posted with the fan's Bearer token; the status is checked at once because the next call
        // overwrites it.
        server.call("POST", "/api/v6/comments/post.json", fan, JSON, json(comment));
        assertEquals(200, server.status);

        // The first item is taken to be the new comment, and getIsOwn is true because the list is
        // fetched with the same token that posted it.
        ICommentsScreen list = server.get("/api/v6/comments/index_screen.json?refid=" + TICKER + "&reftype=Ticker", fan, ICommentsScreen.class);
        ICommentRow row = (ICommentRow) list.getItems()[0];
        assertEquals("Auf geht's TSV!", row.getText());
        assertTrue(row.getIsOwn());

        String rita = server.login("rita@tsv-beispielstadt.example", "anpfiff1920");
        // The same comment object, still carrying the id set above, is sent again with only its
        // local status changed, this time with the reporter's token, so the backend updates that
        // comment rather than adding one.
        comment.setLocalStatus(60);
        server.post("/api/v6/comments/update_status.json", rita, JSON, json(comment), ICommentsScreen.class);
        // The reporter still gets the comment as a comment row, now with "l" as its first
        // appearance value.
        assertEquals("l", ((ICommentRow) server.get("/api/v6/comments/index_screen.json?refid=" + TICKER, rita, ICommentsScreen.class)
                .getItems()[0]).getAppearance()[0]);
        // With no token the first item is no longer a comment row, which is how the test shows the
        // changed comment is listed only for the reporter.
        IAbstractRow[] seen = server.get("/api/v6/comments/index_screen.json?refid=" + TICKER, null, ICommentsScreen.class).getItems();
        assertTrue(!(seen[0] instanceof ICommentRow));
    }

    @Test
    public void anEditedPlayerAndAnUploadedTeamPhotoShowInTheTeamScreens() throws Exception {
        String rita = server.login("rita@tsv-beispielstadt.example", "anpfiff1920");
        String params = "?scope_team_id=team-tsvb1&player_id=player-tsvb-09";
        // The show call returns the player's current write model; reading it with ModelJson.read
        // gives a native object that json() can serialize again after the edits.
        server.call("GET", "/api/v5/write/person/show" + params, rita, null, null);
        IPlayer player = (IPlayer) ModelJson.read(server.body);
        player.setName("Felix Maier-Berg");
        player.setNumber("99");
        // The update goes to the same scope_team_id and player_id as the show call, so it replaces
        // that player.
        server.call("POST", "/api/v5/write/person/update" + params, rita, JSON, json(player));
        // The public screen is read without a token, so the new name must be visible to any app.
        IProfileScreen profile = server.get("/api/v5/public/player/screen" + params, null, IProfileScreen.class);
        assertEquals("Felix Maier-Berg", profile.getProfileHeader().getTitle());

        // The raw bytes are uploaded first and without a token; the asset name set on the media
        // below must match this uploaded file name.
        server.call("PUT", "/upload/image.team_team-tsvb1_1.jpg", null, "image/jpeg", "JPEGDATA");
        IMedia photo = factory.createMedia();
        photo.setAsset("image.team_team-tsvb1_1.jpg");
        photo.setSubtype("i");
        server.call("POST", "/api/v5/write/team/update?scope_team_id=team-tsvb1", rita, JSON, json(photo));
        // The squad screen's header image is expected to point at the uploaded asset.
        String url = server.get("/api/v5/public/squad/screen?scope_team_id=team-tsvb1", null, IProfileScreen.class)
                .getProfileHeader().getImage().getImageUrl();
        // Only the part of the URL from "/media/" on is requested against this server, so the host
        // inside the URL does not matter; the body must equal the uploaded bytes.
        assertEquals("JPEGDATA", server.call("GET", url.substring(url.indexOf("/media/")), null, null, null));
    }

    @Test
    public void anEventWrittenThroughTheSyncEndpointLeadsTheTickerScreen() throws Exception {
        // The screen is read first so that its version can serve as the base of the modification
        // and as the reference for the version check.
        ITickerShowScreen before = server.get("/api/v5/ticker/show_screen.json?id=" + TICKER, null, ITickerShowScreen.class);
        IBasicEventInfo info = factory.createBasicEventInfo();
        info.setTitle("Eckball für den TSV, doch der Kopfball geht drüber.");
        IUpsertEventInfoModification mod = factory.createUpsertEventInfoModification();
        mod.set_id("mod-corner-1");
        // The local id of the new event; the first row of the ticker and the event screen must
        // both carry this id.
        mod.setEventLocalId("5f1e2d3c4b0000000000e0ff");
        mod.setEventInfo(info);
        // The base is the version read just before; afterwards the version must be exactly one
        // higher.
        mod.setBase(before.getVersion());
        // Seconds since the epoch, narrowed to int as the modification's setter takes it.
        mod.setCreatedAt((int) (System.currentTimeMillis() / 1000));
        mod.setUserId(RITA);
        IChangeSet changes = factory.createChangeSet();
        changes.setModifications(new IBasicModification[]{mod});
        // Sent without a Bearer token: the user and the ticker are named only by the user_id and
        // local_id query parameters.
        server.call("POST", "/api/v5/sync/changes.json?user_id=" + RITA + "&local_id=" + TICKER, null, JSON, json(changes));
        // The response body is the assertion message, so a rejected change set shows the backend's
        // reason.
        assertEquals(server.body, 200, server.status);

        ITickerShowScreen after = server.get("/api/v5/ticker/show_screen.json?id=" + TICKER, null, ITickerShowScreen.class);
        // The newly written event is expected as the first row of the ticker screen.
        IEventRow first = (IEventRow) after.getItems()[0];
        assertEquals("5f1e2d3c4b0000000000e0ff", first.get_id());
        assertEquals("Eckball für den TSV, doch der Kopfball geht drüber.", first.getTitle());
        assertEquals(before.getVersion() + 1, after.getVersion());
        IScreen event = server.get("/api/v5/event/show_screen.json?local_id=5f1e2d3c4b0000000000e0ff", null, IScreen.class);
        assertEquals("5f1e2d3c4b0000000000e0ff", event.get_id());
    }
}
