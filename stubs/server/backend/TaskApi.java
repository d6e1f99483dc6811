// Stands in for the app's backend: the Task tab (list, counts, details) and the member's task records.
package backend;

import static backend.BackendServer.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

final class TaskApi {
    private TaskApi() { }

    static void register(BackendServer s) {
        s.on("GET", "task/video/unfinished/list", r -> {
            State.Session ss = r.session();
            JsonArray out = new JsonArray();
            for (JsonObject t : r.st.brandTasks(ss.brandId)) {
                JsonObject mt = r.st.memberTask(ss.memberId, t.get("taskId").getAsInt());
                if ("publish_begin".equals(r.st.status(mt))) out.add(unfinished(r.st, t, mt));
            }
            return ok(out);
        });
    }

    static String str(JsonObject o, String k) { return LoginApi.str(o, k); }

    /** UnFinishedTaskBean: a shot video not yet published, with the channels still to publish to. */
    static JsonObject unfinished(State st, JsonObject t, JsonObject mt) {
        JsonObject o = new JsonObject();
        o.addProperty("memberTaskId", mt.get("memberTaskId").getAsInt());
        o.addProperty("taskId", t.get("taskId").getAsInt());
        o.addProperty("taskName", str(t, "taskName"));
        o.addProperty("statusName", "待发布");
        o.addProperty("coverPic", videoCover(t, mt));
        o.addProperty("lastOperateTime", mt.has("lastOperateTime") ? mt.get("lastOperateTime").getAsLong() : t.get("beginTime").getAsLong());
        o.addProperty("operateType", "upload");
        o.addProperty("fullUserVideoUrl", videoUrl(t, mt));
        o.addProperty("title", str(t, "taskName"));
        o.addProperty("topic", "#" + str(t, "taskName"));
        JsonArray chans = new JsonArray();
        for (var e : st.channels) {
            JsonObject c = e.getAsJsonObject();
            if (mt.getAsJsonArray("published").contains(c.get("channelId"))) continue;
            JsonObject u = new JsonObject();
            for (String k : new String[] {"channelId", "channelCover", "channelName", "code"}) u.add(k, c.get(k));
            u.addProperty("channelCode", str(c, "code"));
            u.addProperty("publishStatus", 0);
            chans.add(u);
        }
        o.add("resultDTOList", chans);
        return o;
    }

    /** The member's latest full video for a task (uploaded, or the seeded one). */
    static String videoUrl(JsonObject t, JsonObject mt) {
        JsonArray v = mt.getAsJsonArray("videos");
        return v.size() > 0 ? v.get(v.size() - 1).getAsString() : str(t, "fullVideo");
    }

    static String videoCover(JsonObject t, JsonObject mt) {
        return t.has("fullVideoCover") ? str(t, "fullVideoCover") : str(t, "coverUrl");
    }
}
