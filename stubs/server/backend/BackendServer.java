// Stands in for the app's backend (and the push service it sends through): one loopback HTTP server, one dispatcher, shared envelope and paging helpers.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

public final class BackendServer {
    static final String API = "/zex-video-api/", CAT = "/brand-cat-api/", PUSH = "/push-api/";
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    /** One endpoint: computes the whole reply (an envelope) from the state and the request. */
    interface Handler { Object handle(Req r) throws Exception; }

    /** Thrown by handlers that need a session when the token is missing, unknown or expired. */
    static final class Expired extends RuntimeException { Expired() { super("登录已过期，请重新登录"); } }

    private final HttpServer http;
    private final Map<String, Handler> routes = new HashMap<>();
    final State state;

    private BackendServer(HttpServer http, State state) {
        this.http = http;
        this.state = state;
    }

    public static BackendServer start(int port) {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            String root = "http://127.0.0.1:" + http.getAddress().getPort();
            BackendServer s = new BackendServer(http, State.load(root + API));
            LoginApi.register(s);
            TaskApi.register(s);
            MineApi.register(s);
            MiscApi.register(s);
            PushApi.register(s);
            http.createContext("/", s::serve);
            http.setExecutor(Executors.newCachedThreadPool()); // a device's fetch waits on a thread of its own
            http.start();
            return s;
        } catch (IOException e) {
            throw new IllegalStateException("backend stand-in could not start: " + e.getMessage(), e);
        }
    }

    public int port() { return http.getAddress().getPort(); }

    public String apiUrl() { return "http://127.0.0.1:" + port() + API; }

    public String brandCatUrl() { return "http://127.0.0.1:" + port() + CAT; }

    /** The push service the app's push SDK talks to. */
    public String pushUrl() { return "http://127.0.0.1:" + port() + PUSH; }

    /** Sends a notification to the devices that set this openid as their alias, as the backend does; false when none did. */
    public boolean push(String openid, String title, String text, String messageType) { synchronized (state) { return PushApi.send(state, openid, "openid_Android", title, text, messageType); } }

    /** The last SMS code sent to a mobile for a purpose (login, forget ...), as its owner reads it. */
    public String smsCode(String purpose, String mobile) { return state.smsCodes.get(purpose + ":" + mobile); }

    /** A member task's record as JSON (status, uploaded videos, channels published to), or null. */
    public String memberTask(int memberTaskId) { synchronized (state) { JsonObject mt = state.memberTasks.get(memberTaskId); return mt == null ? null : mt.toString(); } }

    /** True while the token is a live session (logout and account deletion end it). */
    public boolean signedIn(String token) { synchronized (state) { return token != null && state.sessions.containsKey(token); } }

    /** What was recorded under a kind (tracking, log-report, member-log ...) as JSON text, oldest first. */
    public List<String> records(String kind) {
        List<String> out = new ArrayList<>();
        synchronized (state) { for (JsonObject r : state.records) if (kind.equals(r.get("kind").getAsString())) out.add(r.toString()); }
        return out;
    }
    /** The member record with that mobile, as JSON (brands, portraitRead ...), or "null". */
    public String member(String mobile) { return String.valueOf(state.memberByMobile(mobile)); }
    /** Puts a member task back as seeded, so a test that completes it leaves the shared state as it found it. */
    public void forgetMemberTask(int memberTaskId) { synchronized (state) { state.memberTasks.remove(memberTaskId); } }
    /** A member's record as JSON (profile, bound channels, reported data), or null. */
    public String member(int id) { synchronized (state) { JsonObject m = state.member(id); return m == null ? null : m.toString(); } }

    /** What was recorded of one kind (uploads, logs, events), as a JSON array. */
    public String recordsJson(String kind) { synchronized (state) { JsonArray a = new JsonArray(); state.records.stream().filter(x -> kind.equals(x.get("kind").getAsString())).forEach(a::add); return a.toString(); } }

    public void stop() { http.stop(0); ((java.util.concurrent.ExecutorService) http.getExecutor()).shutdownNow(); }

    public static void main(String[] args) {
        BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8990);
        System.out.println("backend stand-in listening: " + s.apiUrl() + "  (brand-cat: " + s.brandCatUrl() + ")");
    }

    /** Registers "METHOD path" (path relative to the API root). */
    void on(String method, String path, Handler h) { routes.put(method + " " + path, h); }

    private void serve(HttpExchange ex) throws IOException {
        String raw = ex.getRequestURI().getPath();
        String rel = raw.startsWith(API) ? raw.substring(API.length()) : raw.startsWith(CAT) ? "cat:" + raw.substring(CAT.length())
            : raw.startsWith(PUSH) ? "push:" + raw.substring(PUSH.length()) : null;
        Handler h = rel == null ? null : routes.get(ex.getRequestMethod() + " " + rel);
        if (h == null && rel != null && rel.indexOf('/') > 0) // one trailing path parameter, e.g. appbind/{channel}
            h = routes.get(ex.getRequestMethod() + " " + rel.substring(0, rel.lastIndexOf('/') + 1) + "{}");
        byte[] body = ex.getRequestBody().readAllBytes();
        Req r = new Req(this, ex, rel, body);
        Object out;
        int status = 200;
        try {
            if (h == null) { status = 404; out = fail("404", "no such endpoint: " + ex.getRequestMethod() + " " + raw); }
            else synchronized (state) { out = h.handle(r); }
        } catch (Expired e) {
            System.out.println("[backend] no session for " + raw);
            out = fail("login::expired", e.getMessage());
        } catch (IllegalArgumentException e) { // a request the state refuses (bad number, no permission)
            out = fail(e.getMessage());
        } catch (Exception e) {
            status = 500;
            e.printStackTrace();
            out = fail("500", "server error: " + e);
        }
        byte[] bytes;
        String type = "application/json;charset=UTF-8";
        if (out instanceof Blob b) { bytes = b.bytes; type = b.type; }
        else bytes = GSON.toJson(out).getBytes(StandardCharsets.UTF_8);
        String range = ex.getRequestHeaders().getFirst("Range"); // a resumed download gets the rest from its offset, none at the end
        if (out instanceof Blob && range != null && range.matches("bytes=\\d+-")) {
            int from = Integer.parseInt(range.substring(6, range.length() - 1));
            status = from < bytes.length ? 206 : 416;
            ex.getResponseHeaders().set("Content-Range", status == 206 ? "bytes " + from + "-" + (bytes.length - 1) + "/" + bytes.length : "bytes */" + bytes.length);
            bytes = java.util.Arrays.copyOfRange(bytes, Math.min(from, bytes.length), bytes.length);
        }
        System.out.println("[backend] " + ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + status);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(bytes); }
    }

    /** Raw bytes reply (downloads). */
    record Blob(String type, byte[] bytes) { }

    // ---- envelopes -------------------------------------------------------------------------

    /** ResponseBean with the payload in both slots (callers read data or response). */
    static JsonObject ok(Object payload) { return ok(payload, "success"); }

    static JsonObject ok(Object payload, String message) {
        JsonObject o = head("200", message, true);
        JsonElement p = GSON.toJsonTree(payload);
        o.add("data", p);
        o.add("response", p);
        return o;
    }

    /** A JSON object from key, value pairs (values go through Gson). */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], kv[i + 1] instanceof JsonElement e ? e : GSON.toJsonTree(kv[i + 1]));
        return o;
    }

    /** NewResponBean. */
    static JsonObject okNew(Object payload) {
        JsonObject o = head("200", "success", true);
        o.add("data", GSON.toJsonTree(payload));
        o.addProperty("requestId", Long.toHexString(System.nanoTime()));
        return o;
    }

    static JsonObject fail(String message) { return fail("500", message); }

    static JsonObject fail(String code, String message) {
        JsonObject o = head(code, message, false);
        o.add("data", null);
        o.add("response", null);
        return o;
    }

    private static JsonObject head(String code, String message, boolean success) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        o.addProperty("success", success);
        return o;
    }

    /** PageBean {content, totalElements}; page is 1-based unless zeroBased. */
    static JsonObject page(List<? extends JsonElement> all, int page, int size, boolean zeroBased) {
        int index = zeroBased ? page : page - 1;
        if (index < 0) index = 0;
        if (size <= 0) size = 10;
        JsonArray content = new JsonArray();
        for (int i = index * size; i < Math.min(all.size(), (index + 1) * size); i++) content.add(all.get(i));
        JsonObject o = new JsonObject();
        o.add("content", content);
        o.addProperty("totalElements", all.size());
        return o;
    }

    // ---- request ---------------------------------------------------------------------------

    static final class Req {
        final BackendServer server;
        final State st;
        final String path, method;
        final Map<String, List<String>> query = new HashMap<>();
        final byte[] body;
        final String contentType, token;
        private JsonObject json;
        private Multipart multipart;

        Req(BackendServer server, HttpExchange ex, String path, byte[] body) {
            this.server = server;
            this.st = server.state;
            this.path = path;
            this.method = ex.getRequestMethod();
            this.body = body;
            String q = ex.getRequestURI().getRawQuery();
            if (q != null) for (String kv : q.split("&")) {
                int eq = kv.indexOf('=');
                String k = dec(eq < 0 ? kv : kv.substring(0, eq)), v = eq < 0 ? "" : dec(kv.substring(eq + 1));
                query.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
            }
            String ct = ex.getRequestHeaders().getFirst("Content-Type");
            this.contentType = ct == null ? "" : ct;
            String t = ex.getRequestHeaders().getFirst("authToken");
            this.token = t != null && !t.isEmpty() ? t : q("authToken");
        }

        private static String dec(String s) { return URLDecoder.decode(s, StandardCharsets.UTF_8); }

        String q(String k) { List<String> v = query.get(k); return v == null || v.isEmpty() ? null : v.get(0); }

        int qi(String k, int def) {
            String v = q(k);
            try { return v == null || v.isEmpty() || v.equals("null") ? def : Integer.parseInt(v); } catch (NumberFormatException e) { return def; }
        }

        /** JSON body (empty object when none or not JSON). */
        JsonObject json() {
            if (json == null) {
                json = new JsonObject();
                String s = new String(body, StandardCharsets.UTF_8).trim();
                if (s.startsWith("{")) try { json = JsonParser.parseString(s).getAsJsonObject(); } catch (RuntimeException ignored) { }
            }
            return json;
        }

        /** A field of the JSON body, a multipart form field or a query parameter, as text. */
        String field(String k) {
            JsonElement e = json().get(k);
            if (e != null && !e.isJsonNull()) return e.isJsonPrimitive() ? e.getAsString() : e.toString();
            String f = multipart().fields.get(k);
            return f != null ? f : q(k);
        }

        int fieldInt(String k, int def) {
            String v = field(k);
            try { return v == null || v.isEmpty() ? def : (int) Double.parseDouble(v); } catch (NumberFormatException e) { return def; }
        }

        Multipart multipart() {
            if (multipart == null) multipart = Multipart.parse(contentType, body);
            return multipart;
        }

        /** The signed-in session; throws Expired when the token is missing or unknown. */
        State.Session session() {
            State.Session s = token == null ? null : st.sessions.get(token);
            if (s == null || st.member(s.memberId) == null) throw new Expired();
            return s;
        }

        JsonObject member() { return st.member(session().memberId); }
    }

    /** Minimal multipart/form-data reader: text fields and the files' names and sizes. */
    static final class Multipart {
        final Map<String, String> fields = new HashMap<>();
        final List<String[]> files = new ArrayList<>(); // {field, filename, size, bytes as ISO-8859-1 text}

        static Multipart parse(String contentType, byte[] body) {
            Multipart m = new Multipart();
            int b = contentType.indexOf("boundary=");
            if (b < 0) return m;
            String boundary = "--" + contentType.substring(b + 9).replace("\"", "").split(";")[0].trim();
            String all = new String(body, StandardCharsets.ISO_8859_1);
            for (String part : all.split(java.util.regex.Pattern.quote(boundary))) {
                int sep = part.indexOf("\r\n\r\n");
                if (sep < 0) continue;
                String head = part.substring(0, sep), value = part.substring(sep + 4);
                if (value.endsWith("\r\n")) value = value.substring(0, value.length() - 2);
                String name = attr(head, "name"), file = attr(head, "filename");
                if (file != null) m.files.add(new String[] {name, file, String.valueOf(value.length()), value});
                else if (name != null) m.fields.put(name, new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
            return m;
        }

        private static String attr(String head, String key) {
            java.util.regex.Matcher mt = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(head);
            return mt.find() ? mt.group(1) : null;
        }
    }
}
