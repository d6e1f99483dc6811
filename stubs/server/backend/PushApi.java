// Stands in for the push service's server (Umeng push) that the app's backend sends through: the aliases the
// app's devices set, and the messages sent to them, kept until the device fetches them (a long poll).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class PushApi {
    private PushApi() { }

    /** How long a fetch waits for a message before answering with none. */
    static final long WAIT = 20_000;

    static void register(BackendServer s) {
        s.on("POST", "push:alias", r -> {
            String alias = r.field("alias"), type = r.field("alias_type");
            if (alias == null || alias.isEmpty() || type == null || type.isEmpty()) return BackendServer.fail("alias and alias_type are needed");
            r.st.pushes.putIfAbsent(type + ":" + alias, new ArrayList<>());
            return BackendServer.ok(true);
        });
        s.on("GET", "push:fetch", r -> {
            // one "alias" parameter per alias of the device, each "type:alias"; waits while none holds a message
            List<String> aliases = r.query.getOrDefault("alias", List.of());
            long until = System.currentTimeMillis() + WAIT;
            JsonArray out = new JsonArray();
            while (true) {
                for (String a : aliases) {
                    List<JsonObject> q = r.st.pushes.get(a);
                    if (q != null) { q.forEach(out::add); q.clear(); }
                }
                long left = until - System.currentTimeMillis();
                if (out.size() > 0 || left <= 0) return BackendServer.ok(out);
                try {
                    r.st.wait(left); // the handler holds the state's lock: waiting lets the other calls in
                } catch (InterruptedException stopped) { // the server stops (a restart): the poll ends with none
                    return BackendServer.ok(out);
                }
            }
        });
    }

    /**
     * Sends a notification to the devices that set this alias, as the backend asks the push service:
     * title and text in the body, the app's message type in the "MT" extra. A message to an alias no device
     * set is dropped. Called with the state's lock held.
     */
    static boolean send(State st, String alias, String type, String title, String text, String messageType) {
        List<JsonObject> q = st.pushes.get(type + ":" + alias);
        System.out.println("[backend] push to " + alias + ": " + text + (q == null ? " (no device has this alias)" : ""));
        if (q == null) return false;
        JsonObject body = new JsonObject(), extra = new JsonObject(), m = new JsonObject();
        body.addProperty("ticker", title);
        body.addProperty("title", title);
        body.addProperty("text", text);
        extra.addProperty("MT", messageType);
        m.addProperty("msg_id", "push-" + st.newId());
        m.addProperty("display_type", "notification");
        m.add("body", body);
        m.add("extra", extra);
        q.add(m);
        st.notifyAll();
        return true;
    }
}
