/*
 * JUnit rule that starts a Backend on a free port before each test and stops it afterwards, and
 * sends HTTP requests to it the way the app's HTTP layer does. Every request goes through call;
 * get and post wrap it and parse the body with ops. The public status and body fields hold the
 * last response and are overwritten by each call, so tests read them right after the call they
 * check.
 */
package com.tickaroo.apimodel.android;

import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.javamodel.ModelOperations;

import org.junit.rules.ExternalResource;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

import standin.backend.Backend;

/**
 * Starts the backend stand-in on a free port for one test and talks to it the way the app's HTTP
 * layer does (Basic client id or Bearer token); answers are parsed with the app's model operations.
 */
public class StandinBackendRule extends ExternalResource {

    /** The client id the app config is registered for in the stand-in's seed. */
    public String clientId = "clubapp-android";

    /**
     * The same pair of factories as the app's converter, so answers parse into the app's model
     * types.
     */
    public final ModelOperations ops = new ModelOperations(new ObjectFactory(), new com.tickaroo.enterprisemodel.android.ObjectFactory());
    public Backend backend;
    public int status;
    public String body;

    @Override
    protected void before() throws IOException {
        // Port 0 lets the system pick a free port; backend.url() then gives the address the tests
        // use.
        backend = Backend.start(0);
    }

    @Override
    protected void after() {
        backend.stop();
    }

    /** GET or POST (body != null) with the given content type; keeps status and body. */
    public String call(String method, String path, String token, String contentType, String content) throws IOException {
        // The path is appended to the base URL as is, so it must start with "/".
        HttpURLConnection c = (HttpURLConnection) new URL(backend.url() + path).openConnection();
        c.setRequestMethod(method);
        c.setRequestProperty("Accept", "application/json");
        // With a token, a Bearer header is sent. Otherwise a Basic header of the client id with an
        // empty password is sent: the text "clubapp-android:" encoded as Base64.
        c.setRequestProperty("Authorization", token != null ? "Bearer " + token
                : "Basic " + Base64.getEncoder().encodeToString((clientId + ":").getBytes(StandardCharsets.UTF_8)));
        // A body is written only when content is non-null, so the same method serves GET, POST and
        // PUT.
        if (content != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", contentType);
            try (OutputStream os = c.getOutputStream()) {
                os.write(content.getBytes(StandardCharsets.UTF_8));
            }
        }
        // getResponseCode sends the request; the status is kept before any stream is read.
        status = c.getResponseCode();
        // For status 400 and above getInputStream throws, so the error stream is read instead; it
        // can be null, which the loop's null check covers by leaving the body empty.
        try (InputStream in = status < 400 ? c.getInputStream() : c.getErrorStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; in != null && (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            // The body is decoded as UTF-8, matching the charset of the requests.
            body = out.toString("UTF-8");
        }
        return body;
    }

    public <T extends IModel> T get(String path, String token, Class<T> type) throws IOException {
        return ops.deserializeModel(call("GET", path, token, null, null), type);
    }

    public <T extends IModel> T post(String path, String token, String contentType, String content, Class<T> type) throws IOException {
        return ops.deserializeModel(call("POST", path, token, contentType, content), type);
    }

    /** Logs in through the session endpoint as the login screen does and returns the access token. */
    public String login(String email, String password) throws IOException {
        // Email and password go into the form body unencoded, so callers must not pass characters
        // that form encoding would change.
        return post("/api/v6/session/login.json", null, "application/x-www-form-urlencoded",
                "email=" + email + "&password=" + password, com.tickaroo.apimodel.IRegisteredUser.class).getAuth().getAccessToken();
    }
}
