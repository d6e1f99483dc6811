// Stands in for the app's backend: the in-memory state, seeded from stubs/server/seed.json.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

final class State {
    static final String SEED = "stubs/server/seed.json";
    static final long DAY = 24L * 3600 * 1000;

    /** A signed-in token: who, and the brand chosen for this session. */
    static final class Session {
        final int memberId;
        int brandId;
        Session(int memberId, int brandId) { this.memberId = memberId; this.brandId = brandId; }
    }

    final String base;
    final JsonObject seed;
    final JsonArray members, brands, tasks, channels;
    final Map<String, Session> sessions = new HashMap<>();
    final Map<String, String> smsCodes = new HashMap<>();
    final Map<Integer, JsonObject> memberTasks = new LinkedHashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    final List<JsonObject> records = new ArrayList<>(); // uploads, logs, tracking events
    final Map<String, List<JsonObject>> pushes = new HashMap<>(); // "type:alias" a device set -> messages not yet fetched
    private final SecureRandom random = new SecureRandom();
    private int nextId = 5000;

    private State(String base, JsonObject seed) {
        this.base = base;
        this.seed = seed;
        members = seed.getAsJsonArray("members");
        brands = seed.getAsJsonArray("brands");
        tasks = seed.getAsJsonArray("tasks");
        channels = seed.getAsJsonArray("channels");
        long now = System.currentTimeMillis();
        List<JsonElement> timed = new ArrayList<>();
        tasks.forEach(timed::add);
        seed.getAsJsonArray("lives").forEach(timed::add);
        for (JsonElement e : timed) {
            JsonObject t = e.getAsJsonObject();
            t.addProperty("beginTime", now + (long) (t.get("beginDays").getAsDouble() * DAY));
            t.addProperty("endTime", now + (long) (t.get("endDays").getAsDouble() * DAY));
        }
        for (JsonElement e : members) {
            JsonObject m = e.getAsJsonObject();
            for (JsonElement tr : m.getAsJsonArray("trades")) {
                JsonObject t = tr.getAsJsonObject();
                long at = now - (long) (t.remove("daysAgo").getAsDouble() * DAY);
                t.addProperty("createTime", fmt(at, "yyyy-MM-dd HH:mm:ss"));
                t.addProperty("createTimeUnix", String.valueOf(at));
            }
            for (JsonElement c : m.getAsJsonArray("boundChannels")) {
                JsonObject o = c.getAsJsonObject();
                o.addProperty("bindTime", now - (long) (o.remove("daysAgo").getAsDouble() * DAY));
            }
        }
    }

    static State load(String base) throws IOException {
        String text = Files.readString(Path.of(SEED), StandardCharsets.UTF_8).replace("{base}", base);
        return new State(base, JsonParser.parseString(text).getAsJsonObject());
    }

    static String fmt(long ms, String pattern) { return new SimpleDateFormat(pattern).format(new Date(ms)); }

    int newId() { return ++nextId; }

    static JsonObject find(JsonArray arr, String key, String value) {
        if (arr != null && value != null) for (JsonElement e : arr) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(key) && !o.get(key).isJsonNull() && o.get(key).getAsString().equals(value)) return o;
        }
        return null;
    }

    JsonObject member(int id) {
        JsonObject m = find(members, "id", String.valueOf(id));
        return m == null || m.has("cancelled") ? null : m;
    }

    JsonObject memberByMobile(String mobile) {
        JsonObject m = find(members, "mobile", mobile);
        return m == null || m.has("cancelled") ? null : m;
    }

    JsonObject brand(int id) { return find(brands, "brandId", String.valueOf(id)); }

    JsonObject task(int id) { return find(tasks, "taskId", String.valueOf(id)); }

    JsonObject channel(String key, String value) { return find(channels, key, value); }

    /** The brands a member belongs to. */
    List<Integer> brandsOf(JsonObject m) {
        List<Integer> out = new ArrayList<>();
        for (JsonElement e : m.getAsJsonArray("brands")) out.add(e.getAsInt());
        return out;
    }

    /** Issues a token for a member; the session starts on the member's first brand. */
    String issueToken(JsonObject m) {
        String token = UUID.randomUUID().toString().replace("-", "");
        List<Integer> b = brandsOf(m);
        sessions.put(token, new Session(m.get("id").getAsInt(), b.isEmpty() ? 0 : b.get(0)));
        return token;
    }

    /** Makes an SMS code for (purpose, mobile) and prints it on the log, as the SMS gateway would send it. */
    String sendSms(String purpose, String mobile) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        smsCodes.put(purpose + ":" + mobile, code);
        System.out.println("[backend] SMS to " + mobile + " (" + purpose + "): code " + code);
        return code;
    }

    /** Checks and uses up an SMS code. */
    boolean checkSms(String purpose, String mobile, String code) {
        String want = smsCodes.get(purpose + ":" + mobile);
        if (want == null || !want.equals(code)) return false;
        smsCodes.remove(purpose + ":" + mobile);
        return true;
    }

    /** The member's own task record for a task (memberTaskId = memberId * 100 + taskId), made on first use from the member's seeded one. */
    JsonObject memberTask(int memberId, int taskId) {
        int id = memberId * 100 + taskId;
        JsonObject mt = memberTasks.get(id);
        if (mt == null) {
            JsonObject s = new JsonObject();
            for (JsonElement e : seed.getAsJsonArray("memberTasks")) {
                JsonObject r = e.getAsJsonObject();
                if (r.get("taskId").getAsInt() == taskId && r.getAsJsonArray("memberIds").contains(new com.google.gson.JsonPrimitive(memberId))) s = r;
            }
            long now = System.currentTimeMillis();
            mt = new JsonObject();
            mt.addProperty("memberTaskId", id);
            mt.addProperty("memberId", memberId);
            mt.addProperty("taskId", taskId);
            mt.addProperty("status", s.has("status") ? s.get("status").getAsString() : "no_start");
            mt.add("videos", s.has("videos") ? s.get("videos").deepCopy() : new JsonArray());
            JsonArray shot = new JsonArray(); // when each film was shot
            if (s.has("shotDays")) for (JsonElement d : s.getAsJsonArray("shotDays")) shot.add(now + (long) (d.getAsDouble() * DAY));
            mt.add("shotTimes", shot);
            mt.add("published", s.has("published") ? s.get("published").deepCopy() : new JsonArray());
            for (String k : new String[] {"stats", "images"}) if (s.has(k)) mt.add(k, s.get(k).deepCopy());
            if (s.has("lastOperateDays")) mt.addProperty("lastOperateTime", now + (long) (s.get("lastOperateDays").getAsDouble() * DAY));
            memberTasks.put(id, mt);
        }
        return mt;
    }

    /** A member task by id, or null when it does not belong to a known task. */
    JsonObject memberTask(int memberTaskId) {
        JsonObject mt = memberTasks.get(memberTaskId);
        if (mt != null) return mt;
        int memberId = memberTaskId / 100, taskId = memberTaskId % 100;
        return member(memberId) != null && task(taskId) != null ? memberTask(memberId, taskId) : null;
    }

    /** Status as the member sees it now: a task whose start lies ahead is "no_arrived". */
    String status(JsonObject mt) {
        JsonObject t = task(mt.get("taskId").getAsInt());
        if (t.get("beginTime").getAsLong() > System.currentTimeMillis()) return "no_arrived";
        return mt.get("status").getAsString();
    }

    /** Top-level tasks of a brand (children of a collection are listed under their parent). */
    List<JsonObject> brandTasks(int brandId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : tasks) {
            JsonObject t = e.getAsJsonObject();
            if (t.get("brandId").getAsInt() == brandId && !t.has("parent")) out.add(t);
        }
        return out;
    }

    /** Records an upload, log or event; stores file bytes under files/NAME and returns its URL. */
    String record(String kind, int memberId, String name, byte[] bytes, JsonObject extra) {
        JsonObject r = extra == null ? new JsonObject() : extra.deepCopy();
        r.addProperty("kind", kind);
        r.addProperty("memberId", memberId);
        r.addProperty("time", System.currentTimeMillis());
        String url = null;
        if (name != null) {
            String stored = newId() + "-" + name.replaceAll("[^A-Za-z0-9._-]", "_");
            files.put(stored, bytes == null ? new byte[0] : bytes);
            url = base + "files/" + stored;
            r.addProperty("url", url);
        }
        records.add(r);
        System.out.println("[backend] recorded " + kind + (name == null ? "" : " " + name) + " for member " + memberId);
        return url;
    }
}
