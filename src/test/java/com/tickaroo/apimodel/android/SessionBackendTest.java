/*
 * Runs the session flow against the backend started by StandinBackendRule and parses every answer
 * as the login screens do. Form bodies are URL-encoded by hand. Error answers are parsed from
 * server.body after a plain server.call, because post would try to read them as the success type.
 * Registration is followed through the mail the backend records in its outbox, so the verify call
 * succeeds only after the link in that mail has been opened.
 */
package com.tickaroo.apimodel.android;

import com.tickaroo.apimodel.IError;
import com.tickaroo.apimodel.IRegisteredUser;
import com.tickaroo.apimodel.ISuccess;
import com.tickaroo.apimodel.IValidationError;

import org.junit.Rule;
import org.junit.Test;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Login, preflight, registration and verification as the login screens parse them. */
public class SessionBackendTest {

    /**
     * Form content type; the bodies below must be encoded by hand, for example "@" as "%40".
     */
    private static final String FORM = "application/x-www-form-urlencoded";

    @Rule
    public StandinBackendRule server = new StandinBackendRule();

    @Test
    public void loginGivesAUsableBearerTokenAndAWrongPasswordA400Error() throws Exception {
        IRegisteredUser user = server.post("/api/v6/session/login.json", null, FORM,
                "email=rita%40tsv-beispielstadt.example&password=anpfiff1920", IRegisteredUser.class);
        assertEquals("bearer", user.getAuth().getTokenType());
        // The first ten characters of the user id must parse as hexadecimal; otherwise
        // NumberFormatException fails the test.
        Long.parseLong(user.get_id().substring(0, 10), 16);
        // The token travels as the access_token query parameter while the header carries the Basic
        // client id, since the token argument is null.
        IRegisteredUser me = server.get("/api/v5/session/me.json?access_token=" + user.getAuth().getAccessToken(), null, IRegisteredUser.class);
        assertEquals("Rita Reporter", me.getUsername());

        server.call("POST", "/api/v6/session/login.json", null, FORM, "email=rita%40tsv-beispielstadt.example&password=falsch");
        assertEquals(400, server.status);
        // The 400 body is parsed as an IError, and its message is the text the login screen would
        // show.
        assertEquals("E-Mail-Adresse oder Passwort ist falsch", server.ops.deserializeModel(server.body, IError.class).getMessage());
    }

    @Test
    public void preflightKnowsRegisteredAddressesOnly() throws Exception {
        // A known address gives a parseable ISuccess; an unknown one answers 404.
        assertTrue(server.post("/api/v6/session/login_preflight.json?email=rita%40tsv-beispielstadt.example", null, FORM, "", ISuccess.class) != null);
        server.call("POST", "/api/v6/session/login_preflight.json?email=neu%40example.org", null, FORM, "");
        assertEquals(404, server.status);
    }

    @Test
    public void registrationValidatesThenNeedsTheMailedLinkBeforeVerifyLogsIn() throws Exception {
        // All three fields are invalid, so the 422 body must carry three validation errors.
        server.call("POST", "/api/v6/session/register.json", null, FORM, "email=kaputt&username=ab&password=kurz");
        assertEquals(422, server.status);
        assertEquals(3, server.ops.deserializeModel(server.body, IValidationError.class).getErrors().length);

        IRegisteredUser user = server.post("/api/v6/session/register.json", null, FORM,
                "email=neu%40example.org&username=Neuer+Fan&password=geheim123", IRegisteredUser.class);
        assertEquals("unverified", user.getStatus());
        // An unverified user's access token serves as the continuation token of the verify calls.
        String continuation = user.getAuth().getAccessToken();
        // Before the mailed link is opened, verify answers with the TikContinueVerify token type
        // instead of a bearer token.
        assertEquals("TikContinueVerify", server.post("/api/v6/session/verify.json", null, FORM,
                "continuation_token=" + continuation, IRegisteredUser.class).getAuth().getTokenType());

        // The first mail in the backend's outbox is a map with a "link" entry; only its path from
        // "/api/" on is requested here, so the link's host does not matter.
        String link = (String) ((Map<?, ?>) server.backend.outbox.get(0)).get("link");
        server.call("GET", link.substring(link.indexOf("/api/")), null, null, null);
        // After the link has been opened, the same continuation token now yields a bearer token
        // whose me.json shows the registered username.
        IRegisteredUser verified = server.post("/api/v6/session/verify.json", null, FORM, "continuation_token=" + continuation, IRegisteredUser.class);
        assertEquals("bearer", verified.getAuth().getTokenType());
        assertEquals("Neuer Fan", server.get("/api/v5/session/me.json", verified.getAuth().getAccessToken(), IRegisteredUser.class).getUsername());
    }
}
