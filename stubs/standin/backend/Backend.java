// Stand-in for the app's backend server, which can't be had: a plain HTTP server on 127.0.0.1 that keeps
// its data in memory, seeded from seed.json, and builds every answer from that data and from what the app
// sends (logins, registrations, writes, comments, uploads, push subscriptions).
// Start: java -cp <classes> standin.backend.Backend [port]   (port 0 = a free port; default 3003)
package standin.backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.regex.Pattern;

public class Backend {

    public static final int DEFAULT_PORT = 3003;

    /** One request as the handlers see it. */
    public static final class Req {
        public String method;
        public String path;
        public final Map<String, String> params = new LinkedHashMap<>();
        public Map<String, Object> body;
        public byte[] raw;
        public String contentType;
        public String base;
        public Map<String, Object> user;
        public String clientId;
        public boolean bearer;

        public String p(String key) {
            String v = params.get(key);
            return v == null || v.isEmpty() ? null : v;
        }

        public String need(String key) {
            String v = p(key);
            if (v == null) {
                throw new Fail(400, Models.error("Parameter " + key + " fehlt"));
            }
            return v;
        }
    }

    /** An answer other than 200 with a JSON body. */
    public static final class Fail extends RuntimeException {
        final int status;
        final Object body;

        public Fail(int status, Object body) {
            super(String.valueOf(status));
            this.status = status;
            this.body = body;
        }
    }

    /** A non-JSON answer (media, HTML). */
    public static final class Raw {
        final String type;
        final byte[] bytes;

        Raw(String type, byte[] bytes) {
            this.type = type;
            this.bytes = bytes;
        }
    }

    interface Route {
        Object handle(Req r) throws Exception;
    }

    private static final SecureRandom RANDOM = new SecureRandom();
    private static final Pattern EMAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");

    public final Store store;
    final Screens screens;
    final SyncService sync;
    private final HttpServer server;
    private final Map<String, Route> routes = new TreeMap<>();
    /** media key -> [content type, bytes] */
    private final Map<String, Raw> media = new ConcurrentHashMap<>();
    /** push backend: device token -> (channel -> subscription) */
    private final Map<String, Map<String, Map<String, Object>>> subscriptions = new ConcurrentHashMap<>();
    /** password reset token -> user id */
    private final Map<String, String> resets = new ConcurrentHashMap<>();
    /** what the server would have sent: verification and reset mails, pushes, content reports */
    public final List<Map<String, Object>> outbox = Collections.synchronizedList(new ArrayList<>());
    public final List<Object> analytics = Collections.synchronizedList(new ArrayList<>());

    public static void main(String[] args) throws IOException {
        Backend b = start(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
        System.out.println("Stand-in backend listening on " + b.url());
    }

    public static Backend start(int port) throws IOException {
        return new Backend(port);
    }

    private Backend(int port) throws IOException {
        store = new Store();
        screens = new Screens(this);
        sync = new SyncService(store);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "standin-backend");
            t.setDaemon(true);
            return t;
        }));
        server.createContext("/", this::serve);
        routes();
        screens.routes();
        new Modals(this).routes();
        new AdsAndMaps(this).routes();
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String url() {
        return "http://localhost:" + port();
    }

    public void stop() {
        server.stop(0);
    }

    void route(String methodAndPath, Route r) {
        routes.put(methodAndPath, r);
    }

    private void routes() {
        route("POST /api/v6/session/login.json", this::login);
        route("POST /api/v6/session/login_preflight.json", this::preflight);
        route("POST /api/v6/session/register.json", this::register);
        route("POST /api/v6/session/verify.json", this::verify);
        route("POST /api/v6/session/resend_verification_email.json", this::resend);
        route("GET /api/v6/session/confirm_email", this::confirm);
        route("GET /api/v5/session/me.json", r -> {
            Map<String, Object> u = r.p("access_token") != null ? store.userByToken(r.p("access_token")) : r.user;
            if (u == null) {
                throw new Fail(401, Models.error("Nicht angemeldet"));
            }
            return registeredUser(u, tokenOf(u));
        });
        Route external = r -> {
            throw new Fail(400, Models.error("Diese Anmeldeart wird von diesem Server nicht angeboten"));
        };
        route("POST /api/v5/session/facebook_login.json", external);
        route("POST /api/v5/session/apple_login.json", external);
        route("GET /api/v6/container_app/android_app_config", screens::appConfig);
        route("POST /api/v5/collect.json", r -> {
            analytics.add(r.body);
            return Models.api("Success");
        });
        route("GET /oauth/reset_password_request", r -> html("Passwort vergessen", "<form method=\"post\"><p><label>E-Mail<br>"
                + "<input name=\"email\"></label></p><p><button type=\"submit\">Link senden</button></p></form>"));
        route("POST /oauth/reset_password_request", this::resetRequest);
        route("GET /oauth/reset_password", r -> html("Neues Passwort", "<form method=\"post\"><input type=\"hidden\" name=\"token\" value=\""
                + Models.esc(r.need("token")) + "\"><p><label>Neues Passwort<br><input type=\"password\" name=\"password\"></label></p>"
                + "<p><button type=\"submit\">Speichern</button></p></form>"));
        route("POST /oauth/reset_password", this::resetPassword);
        route("GET /oauth/authorize", this::authorize);
        route("POST /oauth/authorize", this::authorize);
        route("GET /embed/video-frame", r -> {
            String id = r.path.substring("/embed/video-frame/".length()).replace(".html", "");
            return html("Video", "<video controls" + (r.p("autoplay") != null ? " autoplay" : "") + " src=\"/media/video." + Models.esc(id) + ".mp4\"></video>");
        });
        route("PUT /upload", this::upload);
        route("POST /upload", this::upload);
        route("GET /media", r -> mediaBytes(r.path.substring("/media/".length())));
        route("GET /v3/image", r -> {
            // /v3/image/<tenant>/<version>/<delivery>/<key>: the media proxy; sizes are not applied.
            String[] s = r.path.split("/", 7);
            if (s.length < 7) {
                throw new Fail(404, Models.error("Bild nicht gefunden"));
            }
            return mediaBytes(URLDecoder.decode(s[6], "UTF-8"));
        });
        Route external_image = r -> {
            String url = r.need("url");
            int i = url.indexOf("/media/");
            if (i < 0) {
                throw new Fail(404, Models.error("Nur eigene Medien werden ausgeliefert"));
            }
            return mediaBytes(url.substring(i + "/media/".length()));
        };
        route("GET /api/mediaproxy/v1/external-image", external_image);
        route("GET /api/mediaproxy/v1/download", external_image);
        for (String v : new String[]{"v2", "v3"}) {
            route("POST /" + v + "/subscriptions/list", r -> pushList(r));
            route("POST /" + v + "/subscriptions/update", r -> pushUpdate(r, false));
            route("POST /" + v + "/subscriptions/reset", r -> pushUpdate(r, true));
        }
    }

    // ---------------------------------------------------------------- HTTP plumbing

    private void serve(HttpExchange ex) throws IOException {
        if (sync.handle(ex)) {
            return;
        }
        int status = 200;
        Object answer;
        try {
            Req r = read(ex);
            Route route = find(r.method, r.path);
            if (route == null) {
                Raw video = videoAlternative(r.path);
                if (video == null) {
                    throw new Fail(404, Models.error("Unbekannter Pfad " + r.path));
                }
                answer = video;
            } else {
                answer = route.handle(r);
            }
        } catch (Fail f) {
            status = f.status;
            answer = f.body;
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            answer = Models.error(String.valueOf(e));
        }
        byte[] bytes;
        String type;
        if (answer instanceof Raw) {
            bytes = ((Raw) answer).bytes;
            type = ((Raw) answer).type;
        } else {
            bytes = Json.write(answer).getBytes(StandardCharsets.UTF_8);
            type = "application/json; charset=utf-8";
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(bytes);
            }
        }
        ex.close();
    }

    /** Exact "METHOD /path" first, then the longest registered prefix ending at a path segment. */
    private Route find(String method, String path) {
        Route r = routes.get(method + " " + path);
        String p = path;
        while (r == null && p.lastIndexOf('/') > 0) {
            p = p.substring(0, p.lastIndexOf('/'));
            r = routes.get(method + " " + p);
        }
        return r;
    }

    private Req read(HttpExchange ex) throws IOException {
        Req r = new Req();
        r.method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
        r.path = ex.getRequestURI().getRawPath().replaceAll("/+", "/");
        r.path = URLDecoder.decode(r.path.replace("+", "%2B"), "UTF-8");
        String host = ex.getRequestHeaders().getFirst("Host");
        r.base = "http://" + (host != null ? host : "localhost:" + port());
        parseQuery(ex.getRequestURI().getRawQuery(), r.params);
        r.raw = readAll(ex.getRequestBody());
        r.contentType = ex.getRequestHeaders().getFirst("Content-Type");
        String ct = r.contentType == null ? "" : r.contentType.toLowerCase(Locale.ROOT);
        if (ct.startsWith("application/x-www-form-urlencoded")) {
            parseQuery(new String(r.raw, StandardCharsets.UTF_8), r.params);
        } else if (ct.startsWith("application/json") && r.raw.length > 0) {
            Object body = Json.parse(new String(r.raw, StandardCharsets.UTF_8));
            if (body instanceof Map) {
                @SuppressWarnings("unchecked") Map<String, Object> m = (Map<String, Object>) body;
                r.body = m;
            }
        }
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        if (auth != null && auth.startsWith("Bearer ")) {
            r.bearer = true;
            r.user = store.userByToken(auth.substring(7).trim());
            if (r.user == null) {
                throw new Fail(401, Models.error("Sitzung abgelaufen"));
            }
        } else if (auth != null && auth.startsWith("Basic ")) {
            String decoded = new String(Base64.getDecoder().decode(auth.substring(6).trim()), StandardCharsets.UTF_8);
            r.clientId = decoded.contains(":") ? decoded.substring(0, decoded.indexOf(':')) : decoded;
        }
        if (r.user == null && r.p("access_token") != null) {
            r.user = store.userByToken(r.p("access_token"));
        }
        return r;
    }

    private static void parseQuery(String q, Map<String, String> into) throws IOException {
        if (q == null || q.isEmpty()) {
            return;
        }
        for (String pair : q.split("&")) {
            int i = pair.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), "UTF-8");
            into.put(k, i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    static String enc(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    static String token() {
        byte[] b = new byte[16];
        RANDOM.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) {
            s.append(String.format("%02x", x));
        }
        return s.toString();
    }

    static int now() {
        return (int) (System.currentTimeMillis() / 1000L);
    }

    // ---------------------------------------------------------------- session

    private Object registeredUser(Map<String, Object> u, String token) {
        boolean verified = "verified".equals(u.get("status"));
        Map<String, Object> auth = Models.api("UserAuthInfo",
                "access_token", token,
                "token_type", verified ? "bearer" : "TikContinueVerify",
                "expires_in", verified ? 30 * 24 * 3600 : 0,
                "refresh_token", verified ? token() : null);
        return Models.api("RegisteredUser", "_id", u.get("_id"), "username", u.get("username"), "email", u.get("email"),
                "status", u.get("status"), "locale", "de", "is_admin", !Models.list(u, "admin_team_ids").isEmpty(),
                "has_ticker", !Models.list(u, "admin_team_ids").isEmpty(), "auth", auth);
    }

    /** A verified user gets a new session token; an unverified one its continuation token. */
    private String tokenOf(Map<String, Object> u) {
        if (!"verified".equals(u.get("status"))) {
            return store.continuationToken(u);
        }
        String t = token();
        store.tokens.put(t, (String) u.get("_id"));
        return t;
    }

    private Object login(Req r) {
        Map<String, Object> u = store.userByEmail(r.p("email"));
        if (u == null || !String.valueOf(u.get("password")).equals(r.p("password"))) {
            throw new Fail(400, Models.error("E-Mail-Adresse oder Passwort ist falsch"));
        }
        return registeredUser(u, tokenOf(u));
    }

    private Object preflight(Req r) {
        String email = r.p("email");
        if (email == null || !EMAIL.matcher(email).matches()) {
            throw new Fail(422, validation("email", "ist keine gültige E-Mail-Adresse"));
        }
        Map<String, Object> u = store.userByEmail(email);
        if (u == null) {
            throw new Fail(404, Models.error("Unbekannte E-Mail-Adresse"));
        }
        if (Boolean.TRUE.equals(u.get("external_login"))) {
            return Models.api("UrlRef", "url", r.base + "/oauth/authorize?email=" + enc(email));
        }
        return Models.api("Success");
    }

    /** The sign-in page of an account that logs in outside the app; once signed in it sends the browser back to the app's scheme with a token. */
    private Object authorize(Req r) {
        Map<String, Object> u = store.userByEmail(r.need("email"));
        if ("GET".equals(r.method) || u == null || !String.valueOf(u.get("password")).equals(r.p("password"))) {
            return html("Anmelden", "<form method=\"post\"><p>" + Models.esc(r.need("email")) + "</p><p><label>Passwort<br>"
                    + "<input type=\"password\" name=\"password\"></label></p><p><button type=\"submit\">Anmelden</button></p></form>");
        }
        String next = "tickaroo://login#access_token=" + tokenOf(u);
        return html("Anmelden", "<p><a href=\"" + Models.esc(next) + "\">Zurück zur App</a></p><script>location.replace(document.links[0].href)</script>");
    }

    private Object register(Req r) {
        List<Object> errors = new ArrayList<>();
        String email = r.p("email");
        String username = r.p("username");
        String password = r.p("password");
        if (email == null || !EMAIL.matcher(email).matches()) {
            errors.add(Models.api("ValidationErrorItem", "attribute", "email", "error", "ist keine gültige E-Mail-Adresse"));
        } else if (store.userByEmail(email) != null) {
            errors.add(Models.api("ValidationErrorItem", "attribute", "email", "error", "ist bereits registriert"));
        }
        if (username == null || username.trim().length() < 3) {
            errors.add(Models.api("ValidationErrorItem", "attribute", "username", "error", "muss mindestens 3 Zeichen lang sein"));
        }
        if (password == null || password.length() < 8) {
            errors.add(Models.api("ValidationErrorItem", "attribute", "password", "error", "muss mindestens 8 Zeichen lang sein"));
        }
        if (!errors.isEmpty()) {
            throw new Fail(422, Models.api("ValidationError", "errors", errors));
        }
        Map<String, Object> u = new LinkedHashMap<>();
        u.put("_id", store.newUserId());
        u.put("username", username.trim());
        u.put("email", email);
        u.put("password", password);
        u.put("status", "unverified");
        u.put("admin_team_ids", new ArrayList<>());
        store.users.add(u);
        sendVerificationMail(r, u);
        return registeredUser(u, store.continuationToken(u));
    }

    private Map<String, Object> userByContinuation(Req r) {
        Map<String, Object> u = store.userByContinuation(r.p("continuation_token"));
        if (u == null) {
            throw new Fail(400, Models.error("Unbekannter Bestätigungsvorgang"));
        }
        return u;
    }

    private Object verify(Req r) {
        Map<String, Object> u = userByContinuation(r);
        return registeredUser(u, tokenOf(u));
    }

    private Object resend(Req r) {
        Map<String, Object> u = userByContinuation(r);
        if ("verified".equals(u.get("status"))) {
            throw new Fail(400, Models.error("Die E-Mail-Adresse ist bereits bestätigt"));
        }
        sendVerificationMail(r, u);
        return Models.api("Success");
    }

    private void sendVerificationMail(Req r, Map<String, Object> u) {
        String link = r.base + "/api/v6/session/confirm_email?token=" + store.continuationToken(u);
        Map<String, Object> mail = new LinkedHashMap<>();
        mail.put("to", u.get("email"));
        mail.put("subject", "Bitte bestätige deine E-Mail-Adresse");
        mail.put("link", link);
        outbox.add(mail);
        System.out.println("[stand-in backend] verification mail to " + u.get("email") + ": " + link);
    }

    private Object confirm(Req r) {
        Map<String, Object> u = store.userByContinuation(r.p("token"));
        if (u == null) {
            throw new Fail(404, Models.error("Unbekannter Bestätigungslink"));
        }
        u.put("status", "verified");
        return html("E-Mail bestätigt", "<p>Danke, " + Models.esc((String) u.get("username")) + "! Du kannst dich jetzt in der App anmelden.</p>");
    }

    private Object resetRequest(Req r) {
        Map<String, Object> u = store.userByEmail(r.p("email"));
        if (u != null) {
            String t = token();
            resets.put(t, (String) u.get("_id"));
            Map<String, Object> mail = new LinkedHashMap<>();
            mail.put("to", u.get("email"));
            mail.put("subject", "Passwort zurücksetzen");
            mail.put("link", r.base + "/oauth/reset_password?token=" + t);
            outbox.add(mail);
        }
        return html("Passwort vergessen", "<p>Wenn die Adresse registriert ist, kommt gleich eine E-Mail mit einem Link.</p>");
    }

    private Object resetPassword(Req r) {
        String id = resets.get(r.need("token"));
        String password = r.p("password");
        if (id == null || password == null || password.length() < 8) {
            return html("Neues Passwort", "<p>Der Link ist ungültig oder das Passwort kürzer als 8 Zeichen.</p>");
        }
        resets.remove(r.p("token"));
        store.userById(id).put("password", password);
        return html("Neues Passwort", "<p>Das Passwort wurde geändert. Du kannst dich jetzt in der App anmelden.</p>");
    }

    static Map<String, Object> validation(String attribute, String error) {
        return Models.api("ValidationError", "errors",
                Collections.singletonList(Models.api("ValidationErrorItem", "attribute", attribute, "error", error)));
    }

    static Raw html(String title, String body) {
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + Models.esc(title) + "</title></head><body><h1>"
                + Models.esc(title) + "</h1>" + body + "</body></html>";
        return new Raw("text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
    }

    // ---------------------------------------------------------------- media

    private Object upload(Req r) {
        String key = r.path.length() > "/upload/".length() ? r.path.substring("/upload/".length()) : null;
        if (key == null || r.raw.length == 0) {
            throw new Fail(400, Models.error("Schlüssel und Inhalt werden gebraucht"));
        }
        String type = r.contentType == null || r.contentType.startsWith("application/octet-stream") || r.contentType.startsWith("binary")
                ? java.net.URLConnection.guessContentTypeFromName(key) : r.contentType;
        media.put(key, new Raw(type != null ? type : "application/octet-stream", r.raw));
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("key", key);
        answer.put("url", mediaUrl(r, key));
        answer.put("size", r.raw.length);
        return answer;
    }

    /** The URL under which an uploaded asset is served. */
    String mediaUrl(Req r, String key) {
        return r.base + "/media/" + key;
    }

    boolean hasMedia(String key) {
        return key != null && media.containsKey(key);
    }

    private Raw mediaBytes(String key) {
        Raw m = media.get(key);
        if (m == null) {
            throw new Fail(404, Models.error("Medium nicht gefunden"));
        }
        return m;
    }

    /** Video alternatives are asked for as /<key>/<quality>.mp4; they are the uploaded clip itself. */
    private Raw videoAlternative(String path) {
        String[] s = path.split("/");
        return s.length == 3 && s[2].endsWith(".mp4") ? media.get(s[1]) : null;
    }

    // ---------------------------------------------------------------- push backend

    private Map<String, Map<String, Object>> device(Req r, Map<String, Object> device) {
        if (r.p("auth_token") == null) {
            throw new Fail(401, Models.error("auth_token fehlt"));
        }
        if (device == null || device.get("token") == null) {
            throw new Fail(400, Models.error("device.token fehlt"));
        }
        Object old = device.get("wastoken");
        Map<String, Map<String, Object>> subs = subscriptions.computeIfAbsent((String) device.get("token"), k -> new ConcurrentHashMap<>());
        if (old != null && !old.equals(device.get("token")) && subscriptions.containsKey(old)) {
            subs.putAll(subscriptions.remove(old));
        }
        return subs;
    }

    private Object pushList(Req r) {
        Map<String, Map<String, Object>> subs = device(r, r.body != null && r.body.get("device") instanceof Map
                ? Models.map(r.body, "device") : r.body);
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("items", new ArrayList<>(subs.values()));
        answer.put("limit", 100);
        return answer;
    }

    private Object pushUpdate(Req r, boolean reset) {
        if (r.body == null) {
            throw new Fail(400, Models.error("Inhalt fehlt"));
        }
        Map<String, Map<String, Object>> subs = device(r, Models.map(r.body, "device"));
        if (reset) {
            subs.clear();
        }
        for (Object o : Models.list(r.body, "subscriptions")) {
            @SuppressWarnings("unchecked") Map<String, Object> s = (Map<String, Object>) o;
            subs.put((String) s.get("channel"), s);
        }
        return new Raw("application/json; charset=utf-8", new byte[0]);
    }

    /** Devices subscribed to a channel (status "s" and not expired). */
    public List<String> devicesFor(String channel) {
        List<String> out = new ArrayList<>();
        subscriptions.forEach((device, subs) -> {
            Map<String, Object> s = subs.get(channel);
            if (s != null && "s".equals(s.get("status")) && Models.num(s.get("expiresAt")) > now()) {
                out.add(device);
            }
        });
        return out;
    }

    /** Records a push as sent to the devices of its channel. */
    Map<String, Object> sendPush(String channel, String title, String message, Object ref) {
        Map<String, Object> push = new LinkedHashMap<>();
        push.put("channel", channel);
        push.put("title", title);
        push.put("message", message);
        push.put("ref", ref);
        push.put("devices", devicesFor(channel));
        push.put("created_at", now());
        outbox.add(push);
        return push;
    }
}
