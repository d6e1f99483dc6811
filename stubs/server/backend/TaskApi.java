// Stands in for the app's backend: the Task tab (list, counts, details) and the member's task records.
package backend;

import static backend.BackendServer.fail;
import static backend.BackendServer.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class TaskApi {
    private TaskApi() { }

    static void register(BackendServer s) {
        s.on("GET", "task/video/unfinished/list", r -> {
            State.Session ss = r.session();
            JsonArray out = new JsonArray();
            for (JsonObject t : r.st.brandTasks(ss.brandId)) {
                JsonObject mt = r.st.memberTask(ss.memberId, t.get("taskId").getAsInt());
                String st = r.st.status(mt);
                // a film waiting to go out: unShare; sections shot (fragments uploaded) but no film yet: unPublish
                if ("publish_begin".equals(st)) out.add(unfinished(r.st, t, mt));
                else if ("no_start".equals(st) && mt.has("lastOperateTime")) {
                    JsonObject o = unfinished(r.st, t, mt);
                    o.addProperty("operateType", "unPublish");
                    o.addProperty("statusName", "拍摄中");
                    out.add(o);
                }
            }
            return ok(out);
        });
        s.on("GET", "member-app/task/count", r -> {
            State.Session ss = r.session();
            int[] n = new int[4];
            for (JsonObject t : r.st.brandTasks(ss.brandId)) {
                String st = status(r.st, t, ss.memberId);
                n[0]++;
                if ("no_start".equals(st)) n[1]++;
                if ("publish_begin".equals(st)) n[2]++;
                if ("no_arrived".equals(st)) n[3]++;
            }
            JsonObject o = new JsonObject();
            o.addProperty("totalCount", n[0]);
            o.addProperty("waitShootCount", n[1]);
            o.addProperty("waitPublishCount", n[2]);
            o.addProperty("noStartCount", n[3]);
            return ok(o);
        });
        s.on("GET", "member-app/task/page", r -> {
            State.Session ss = r.session();
            String want = TABS[Math.max(0, Math.min(3, r.qi("memberTaskType", 0)))];
            int type = r.qi("taskType", 0);
            List<JsonObject> all = new ArrayList<>();
            for (JsonObject t : r.st.brandTasks(ss.brandId)) {
                if (type == 3 ? !t.has("douyinActivityAttr") : type != 0 && t.get("type").getAsInt() != type) continue; // 3: the Douyin activities
                if (want == null || want.equals(status(r.st, t, ss.memberId))) all.add(listItem(r.st, t, ss.memberId));
            }
            return ok(BackendServer.page(all, r.qi("page", 1), r.qi("size", 10), false));
        });
        s.on("GET", "member-app/task/detail", r -> {
            JsonObject mt = own(r, r.qi("memberTaskId", 0));
            return mt == null ? fail("999", "任务不存在或已结束") : ok(detail(r.st, mt));
        });
        s.on("GET", "task/v2/video/detail", r -> {
            JsonObject mt = own(r, r.qi("memberTaskId", 0));
            if (mt == null) return fail("999", "任务不存在或已结束");
            JsonObject t = r.st.task(mt.get("taskId").getAsInt()), o;
            if (t.has("ai")) {
                o = new JsonObject();
                o.add("baseInfo", t.getAsJsonObject("ai").get("baseInfo"));
                o.add("sections", mt.has("aiSections") ? mt.get("aiSections") : new JsonArray());
            } else {
                if (!t.has("videoDetail")) return fail("999", "任务不存在或已结束");
                o = t.getAsJsonObject("videoDetail").deepCopy();
                md5Codes(r.st, o);
            }
            o.addProperty("taskId", t.get("taskId").getAsInt());
            o.addProperty("taskName", str(t, "taskName"));
            o.addProperty("memberTaskId", mt.get("memberTaskId").getAsInt());
            o.addProperty("memberTaskStatus", r.st.status(mt));
            o.addProperty("fullUserVideoUrl", videoUrl(t, mt));
            o.addProperty("fullUserVideoFirstFrameUrl", videoCover(t, mt));
            return ok(o);
        });
        s.on("GET", "member-app/task/img-node/shoot/detail", r -> {
            JsonObject mt = own(r, r.qi("memberTaskId", 0));
            JsonObject t = mt == null ? null : r.st.task(mt.get("taskId").getAsInt());
            return t == null || !t.has("imgText") ? fail("999", "不是图文任务") : ok(t.get("imgText"));
        });
        s.on("POST", "member/brand/join", r -> {
            JsonObject m = r.member(), b = State.find(r.st.brands, "codeKey", r.field("codeKey"));
            if (b == null) return fail("二维码无效或已过期");
            int id = b.get("brandId").getAsInt();
            if (r.st.brandsOf(m).contains(id)) return fail("您已在该品牌中");
            m.getAsJsonArray("brands").add(id);
            r.session().brandId = id;
            return ok(LoginApi.brandItem(b), "已加入" + str(b, "brandName"));
        });
        s.on("GET", "member-app/task/ai/base-info", r -> {
            r.session();
            JsonObject t = r.st.task(r.qi("taskId", 0));
            return t == null || !t.has("ai") ? fail("不是AI任务") : ok(t.getAsJsonObject("ai").get("baseInfo"));
        });
        s.on("GET", "member-app/task/ai/question/list", r -> {
            r.session();
            JsonObject t = r.st.task(r.qi("taskId", 0));
            return t == null || !t.has("ai") ? fail("不是AI任务") : ok(t.getAsJsonObject("ai").get("questions"));
        });
        s.on("POST", "member-app/task/ai/question/gen", TaskApi::aiGenerate);
        s.on("GET", "member-app/task/text2lines", r -> ok(lines(r.q("text"), Float.parseFloat(r.q("videoDuration") == null ? "0" : r.q("videoDuration")))));
        s.on("GET", "member/recommend-template/video/page", r -> {
            r.session();
            JsonObject t = r.st.task(r.qi("taskId", 0));
            List<JsonObject> all = new ArrayList<>();
            if (t != null && t.has("templates")) for (JsonElement e : t.getAsJsonArray("templates")) {
                JsonObject v = e.getAsJsonObject().deepCopy();
                v.remove("stickerList");
                all.add(v);
            }
            return ok(BackendServer.page(all, r.qi("page", 1), r.qi("size", 10), false));
        });
        s.on("GET", "member/recommend-template/video/detail", r -> {
            State.Session ss = r.session();
            JsonObject t = r.st.task(r.qi("taskId", 0));
            JsonObject v = t == null ? null : State.find(t.getAsJsonArray("templates"), "videoId", r.q("videoId"));
            if (v == null) return fail("模板视频不存在");
            JsonObject o = new JsonObject();
            o.add("videoUrl", v.get("videoUrl"));
            o.add("taskName", t.get("taskName"));
            o.addProperty("memberTaskId", r.st.memberTask(ss.memberId, t.get("taskId").getAsInt()).get("memberTaskId").getAsInt());
            o.add("stickerList", v.get("stickerList"));
            return ok(o);
        });
        s.on("POST", "member/recommend-template/video/lock", r -> {
            State.Session ss = r.session();
            JsonObject t = r.st.task(r.fieldInt("taskId", 0));
            if (t == null || State.find(t.getAsJsonArray("templates"), "videoId", r.field("videoId")) == null) return fail("模板视频不存在");
            r.st.memberTask(ss.memberId, t.get("taskId").getAsInt()).addProperty("lockedVideoId", r.fieldInt("videoId", 0));
            return ok(true, "已锁定");
        });
        s.on("POST", "task/video/title", r -> {
            State.Session ss = r.session();
            JsonArray out = new JsonArray(), titles = r.st.seed.getAsJsonObject("shareTitles").getAsJsonArray(String.valueOf(ss.brandId));
            for (JsonElement e : titles == null ? new JsonArray() : titles) {
                JsonObject o = new JsonObject();
                o.add("name", e);
                out.add(o);
            }
            return ok(out);
        });
        s.on("GET", "member/task/ar-list", r -> {
            r.session();
            JsonObject t = r.st.task(r.qi("taskId", 0));
            return ok(t != null && t.has("props") ? t.get("props") : new JsonArray());
        });
        s.on("GET", "member-app/task/state", r -> {
            JsonObject mt = own(r, r.qi("memberTaskId", 0));
            return mt == null ? fail("999", "任务不存在") : ok(state(r.st, mt));
        });
        s.on("GET", "member-app/task/surplus", r -> {
            JsonObject mt = own(r, r.qi("memberTaskId", 0));
            if (mt == null) return fail("999", "任务不存在");
            JsonObject o = new JsonObject();
            int left = surplus(mt);
            o.addProperty("surplusNum", left);
            o.addProperty("showFlag", mt.has("retrying") ? 2 : left > 0 ? 1 : 3);
            return ok(o);
        });
        s.on("POST", "member-app/task/reset", r -> {
            JsonObject mt = own(r, r.fieldInt("memberTaskId", 0));
            if (mt == null) return fail("999", "任务不存在");
            mt.addProperty("status", "no_start");
            mt.add("published", new JsonArray());
            return ok("已重置");
        });
        s.on("GET", "member-app/task/re-shoot/list", r -> {
            JsonObject mt = own(r, r.qi("memberTaskId", 0));
            if (mt == null) return fail("999", "任务不存在");
            JsonObject t = r.st.task(mt.get("taskId").getAsInt());
            JsonArray out = new JsonArray(), v = mt.getAsJsonArray("videos");
            int use = mt.has("useIndex") ? mt.get("useIndex").getAsInt() : v.size() - 1;
            for (int i = 0; i < v.size(); i++) {
                JsonObject o = new JsonObject();
                o.addProperty("id", mt.get("memberTaskId").getAsInt() * 10 + i);
                o.add("type", t.get("type"));
                o.add("title", t.get("taskName"));
                o.addProperty("subTitle", "第" + (i + 1) + "次拍摄");
                o.addProperty("taskStatus", r.st.status(mt));
                o.addProperty("durationStr", MiscApi.durationStr(r.st, v.get(i).getAsString()));
                o.addProperty("fullVideoCoverUrl", videoCover(t, mt));
                JsonArray urls = new JsonArray();
                urls.add(v.get(i));
                o.add("fullVideoUrl", urls);
                o.add("publishChannelList", new JsonArray());
                o.addProperty("publishTime", mt.getAsJsonArray("shotTimes").get(i).getAsLong());
                o.addProperty("use", i == use);
                out.add(o);
            }
            return ok(out);
        });
        s.on("POST", "member-app/task/re-shoot/set-use", r -> {
            JsonObject mt = own(r, r.fieldInt("memberTaskId", 0));
            int item = r.fieldInt("memberTaskItemId", -1), index = item - (mt == null ? 0 : mt.get("memberTaskId").getAsInt() * 10);
            if (mt == null || index < 0 || index >= mt.getAsJsonArray("videos").size()) return fail("拍摄记录不存在");
            mt.addProperty("useIndex", index);
            return ok("已设为生效视频");
        });
    }

    static final String[] TABS = {null, "no_start", "publish_begin", "no_arrived"};

    /** The caller's own member task, or null. */
    static JsonObject own(BackendServer.Req r, int memberTaskId) {
        State.Session ss = r.session();
        JsonObject mt = r.st.memberTask(memberTaskId);
        return mt == null || mt.get("memberId").getAsInt() != ss.memberId ? null : mt;
    }

    /** Status of a task for a member; a collection follows its children. */
    static String status(State st, JsonObject t, int memberId) {
        String own = st.status(st.memberTask(memberId, t.get("taskId").getAsInt()));
        if (!t.has("children") || "no_arrived".equals(own)) return own;
        boolean allDone = true;
        for (JsonElement c : t.getAsJsonArray("children")) allDone &= "publish_end".equals(status(st, st.task(c.getAsInt()), memberId));
        return allDone ? "publish_end" : "no_start";
    }

    static int completeNum(State st, JsonObject t) {
        int n = 0;
        for (JsonElement e : st.members) {
            JsonObject m = e.getAsJsonObject();
            if (st.brandsOf(m).contains(t.get("brandId").getAsInt()) && "publish_end".equals(status(st, t, m.get("id").getAsInt()))) n++;
        }
        return n;
    }

    /** TaskListItemBean. */
    static JsonObject listItem(State st, JsonObject t, int memberId) {
        JsonObject mt = st.memberTask(memberId, t.get("taskId").getAsInt()), o = new JsonObject();
        for (String k : new String[] {"taskId", "taskName", "coverUrl", "beginTime", "endTime", "type", "newTaskFlag", "rewardRuleFlag", "douyinActivityAttr"})
            if (t.has(k)) o.add(k, t.get(k));
        o.addProperty("systemTime", System.currentTimeMillis());
        JsonObject cn = new JsonObject();
        cn.addProperty("completeNum", completeNum(st, t));
        o.add("completeNumInfo", cn);
        o.addProperty("memberTaskId", mt.get("memberTaskId").getAsInt());
        o.addProperty("memberTaskStatus", status(st, t, memberId));
        o.addProperty("fullEditFlag", t.has("fullEditFlag") && t.get("fullEditFlag").getAsBoolean());
        if (t.has("children")) o.add("childrenMemberTasks", children(st, t, memberId));
        return o;
    }

    /** ChildrenMemberTaskBean list of a collection; a child can be done once the one before it is published. */
    static JsonArray children(State st, JsonObject t, int memberId) {
        JsonArray out = new JsonArray();
        boolean before = true;
        for (JsonElement c : t.getAsJsonArray("children")) {
            JsonObject ct = st.task(c.getAsInt()), o = new JsonObject();
            String status = status(st, ct, memberId);
            o.add("taskId", ct.get("taskId"));
            o.addProperty("memberTaskId", st.memberTask(memberId, c.getAsInt()).get("memberTaskId").getAsInt());
            o.add("taskName", ct.get("taskName"));
            o.addProperty("memberTaskStatus", status);
            o.add("endTime", ct.get("endTime"));
            o.add("type", ct.get("type"));
            o.addProperty("canDoTask", before);
            before = "publish_end".equals(status);
            out.add(o);
        }
        return out;
    }

    /** TaskDetailBean. */
    static JsonObject detail(State st, JsonObject mt) {
        JsonObject t = st.task(mt.get("taskId").getAsInt()), o = listItem(st, t, mt.get("memberId").getAsInt());
        for (String k : new String[] {"rewardRule", "description", "shootRules", "exampleVideo", "exampleCoverPic", "courseVideo", "courseCoverPic"})
            o.addProperty(k, str(t, k));
        o.addProperty("title", str(t, "taskName"));
        o.addProperty("fullUserVideoUrl", videoUrl(t, mt));
        o.addProperty("fullUserVideoFirstFrameUrl", videoCover(t, mt));
        o.add("imgText", imgText(t, null));
        JsonArray names = new JsonArray();
        for (JsonElement id : mt.getAsJsonArray("published")) names.add(str(st.channel("channelId", id.getAsString()), "channelName"));
        o.add("publishChannelList", names);
        o.add("channelList", unfinished(st, t, mt).get("resultDTOList"));
        JsonArray wonderful = new JsonArray();
        for (JsonElement e : st.members) {
            JsonObject m = e.getAsJsonObject();
            int id = m.get("id").getAsInt();
            if (id == mt.get("memberId").getAsInt() || !st.brandsOf(m).contains(t.get("brandId").getAsInt())) continue;
            JsonObject other = st.memberTask(id, t.get("taskId").getAsInt());
            if (!"publish_end".equals(st.status(other))) continue;
            JsonObject w = new JsonObject();
            w.add("memberTaskId", other.get("memberTaskId"));
            w.addProperty("memberId", id);
            w.add("memberName", m.get("name"));
            w.add("avatarUrl", m.get("avatarUrl"));
            w.addProperty("taskStatus", "publish_end");
            w.addProperty("fullUserVideoUrl", videoUrl(t, other));
            w.addProperty("fullUserVideoFirstFrameUrl", videoCover(t, other));
            w.add("imgText", imgText(t, other));
            wonderful.add(w);
        }
        o.add("wonderfulMemberVideoList", wonderful);
        return o;
    }

    /** ImgTextBean: a member's own pictures, or with no member the task's example (each section's exampleImg, in section order). */
    static JsonObject imgText(JsonObject t, JsonObject mt) {
        JsonObject img = new JsonObject(), def = t.has("imgTextDefaults") ? t.getAsJsonObject("imgTextDefaults") : new JsonObject();
        JsonArray list = new JsonArray();
        if (mt != null && mt.has("images")) list = mt.getAsJsonArray("images");
        else if (mt == null && t.has("imgText")) {
            List<JsonObject> sections = new ArrayList<>();
            for (String k : new String[] {"needShootSectionList", "noNeedShootSectionList"})
                t.getAsJsonObject("imgText").getAsJsonArray(k).forEach(e -> sections.add(e.getAsJsonObject()));
            sections.sort(java.util.Comparator.comparingInt(e -> e.get("sectionSeq").getAsInt()));
            for (JsonObject e : sections) list.add(str(e.getAsJsonObject("exampleImg"), "urlPath"));
        }
        img.add("imgList", list);
        img.addProperty("title", mt != null && mt.has("imgTitle") ? mt.get("imgTitle").getAsString() : str(def, "title"));
        img.addProperty("subTitle", str(def, "subTitle"));
        return img;
    }

    /** Splits a script into lines at punctuation and spreads the duration over them by length. */
    static JsonArray lines(String text, float duration) {
        JsonArray out = new JsonArray();
        if (text == null || text.isBlank()) return out;
        List<String> parts = new ArrayList<>();
        for (String p : text.split("[，。！？；,.!?;\\n]+")) if (!p.isBlank()) parts.add(p.trim());
        int total = parts.stream().mapToInt(String::length).sum();
        double at = 0, len = duration > 0 ? duration : total * 0.25;
        for (String p : parts) {
            JsonObject o = new JsonObject();
            double d = len * p.length() / total;
            o.addProperty("text", p);
            o.addProperty("begin", Math.round(at * 100) / 100.0);
            o.addProperty("end", Math.round((at + d) * 100) / 100.0);
            at += d;
            out.add(o);
        }
        return out;
    }

    /** Builds an AI script from the answers: one storyboard section per answered question. */
    private static Object aiGenerate(BackendServer.Req r) {
        State.Session ss = r.session();
        JsonObject t = r.st.task(r.fieldInt("taskId", 0));
        if (t == null || !t.has("ai")) return fail("不是AI任务");
        JsonElement qs = r.json().get("questions");
        JsonArray sections = new JsonArray();
        if (qs != null && qs.isJsonArray()) for (JsonElement e : qs.getAsJsonArray()) {
            JsonObject q = e.getAsJsonObject();
            JsonObject def = State.find(t.getAsJsonObject("ai").getAsJsonArray("questions"), "id", q.get("id").getAsString());
            JsonArray opts = q.has("options") ? q.getAsJsonArray("options") : new JsonArray();
            if (def == null || opts.isEmpty()) {
                if (def != null && def.get("required").getAsBoolean()) return fail("请回答：" + str(def, "title"));
                continue;
            }
            List<String> answers = new ArrayList<>();
            opts.forEach(a -> answers.add(a.getAsString()));
            String line = str(def, "title") + "：" + String.join("、", answers) + "。";
            JsonObject sec = new JsonObject();
            sec.addProperty("sectionId", t.get("taskId").getAsInt() * 100 + sections.size() + 1);
            sec.addProperty("captureGuide", "面对镜头说出：" + line);
            sec.addProperty("shootingType", "v");
            sec.addProperty("shootingMirror", false);
            sec.addProperty("subText", line);
            sec.addProperty("sectionDuration", Math.max(3f, line.length() * 3 / 10f));
            sec.add("subTextList", lines(line, Math.max(3f, line.length() * 3 / 10f)));
            sections.add(sec);
        }
        if (sections.isEmpty()) return fail("请至少回答一个问题");
        r.st.memberTask(ss.memberId, t.get("taskId").getAsInt()).add("aiSections", sections);
        r.st.record("ai-script", ss.memberId, null, null, BackendServer.obj("taskId", t.get("taskId")));
        JsonObject o = new JsonObject();
        o.add("sections", sections);
        o.add("baseInfo", t.getAsJsonObject("ai").get("baseInfo"));
        return ok(o, "脚本已生成");
    }

    /** TaskVideoState. */
    static JsonObject state(State st, JsonObject mt) {
        JsonObject t = st.task(mt.get("taskId").getAsInt());
        JsonArray urls = new JsonArray();
        if (!videoUrl(t, mt).isEmpty()) urls.add(videoUrl(t, mt));
        return BackendServer.obj(
            "taskInfo", BackendServer.obj("id", t.get("taskId"), "name", t.get("taskName"), "type", t.get("type"), "forcePublishTimeFlag", false,
                "publishBeginTime", t.get("beginTime"), "publishEndTime", t.get("endTime")),
            "memberTaskInfo", BackendServer.obj("taskStatus", st.status(mt), "title", t.get("taskName"), "subTitle", "", "topic", "#" + str(t, "taskName"),
                "fullVideoUrl", urls, "fullVideoCoverUrl", videoCover(t, mt),
                "publishChannelList", MineApi.channelList(st, st.member(mt.get("memberId").getAsInt())), "imgText", imgText(t, mt)));
    }

    /** Sets each served material's "code" to the MD5 of its file, which the app checks after downloading. */
    static void md5Codes(State st, JsonElement e) {
        if (e.isJsonArray()) for (JsonElement c : e.getAsJsonArray()) md5Codes(st, c);
        if (!e.isJsonObject()) return;
        JsonObject o = e.getAsJsonObject();
        String url = str(o, "urlPath"), name = url.substring(url.lastIndexOf('/') + 1);
        if (url.startsWith(st.base + "files/") && name.matches(".*\\.(mp4|mp3|m4a|png)")) {
            o.addProperty("code", MiscApi.md5(name.endsWith(".png") ? MiscApi.PNG : MiscApi.media(st, name)));
        }
        for (String k : o.keySet()) md5Codes(st, o.get(k));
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
        o.addProperty("operateType", "unShare");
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
        int use = mt.has("useIndex") ? mt.get("useIndex").getAsInt() : v.size() - 1;
        return v.size() > 0 ? v.get(Math.min(use, v.size() - 1)).getAsString() : str(t, "fullVideo");
    }

    /** Reshoots left: three shots in all. */
    static int surplus(JsonObject mt) {
        return Math.max(0, 3 - mt.getAsJsonArray("videos").size());
    }

    static String videoCover(JsonObject t, JsonObject mt) {
        return t.has("fullVideoCover") ? str(t, "fullVideoCover") : str(t, "coverUrl");
    }
}
