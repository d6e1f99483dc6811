// Stands in for the app's backend: works, uploads and publishing, compose, courses, live, activities, manager lists, updates, logs.
package backend;

import static backend.BackendServer.fail;
import static backend.BackendServer.obj;
import static backend.BackendServer.ok;
import static backend.BackendServer.okNew;
import static backend.LoginApi.str;
import static backend.MineApi.upload;
import static backend.TaskApi.own;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

final class MiscApi {
    private MiscApi() { }

    /** 1x1 PNG served for seeded pictures. */
    static final byte[] PNG = Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==");
    static final String[] SENSITIVE = {"最好", "第一", "绝对", "国家级", "100%"};

    static void register(BackendServer s) {
        // ---- works, uploads, publishing
        s.on("GET", "member-app/task/video/page", r -> {
            State.Session ss = r.session();
            int status = r.qi("status", 0), only = r.qi("memberTaskId", 0);
            List<JsonObject> all = new ArrayList<>();
            for (JsonObject t : r.st.brandTasks(ss.brandId)) {
                JsonObject mt = r.st.memberTask(ss.memberId, t.get("taskId").getAsInt());
                String st = r.st.status(mt);
                boolean want = status == 2 ? st.equals("publish_end") : status == 1 ? st.equals("publish_begin") : st.startsWith("publish");
                if (want && (only == 0 || only == mt.get("memberTaskId").getAsInt())) all.add(work(r.st, t, mt));
            }
            return ok(BackendServer.page(all, r.qi("page", 1), r.qi("size", 10), false));
        });
        s.on("POST", "member-app/task/channel-data/refresh", r -> {
            JsonObject mt = own(r, r.fieldInt("id", r.fieldInt("memberTaskId", 0)));
            if (mt == null) return fail("作品不存在");
            mt.addProperty("channelDataTime", System.currentTimeMillis());
            return ok("数据已刷新");
        });
        s.on("POST", "member-app/task/publish/ks", r -> {
            // the works screen's re-send answers a String; 776 when Kuaishou is not bound
            JsonObject mt = own(r, r.fieldInt("id", r.fieldInt("memberTaskId", 0)));
            if (mt != null && MineApi.bound(r.member(), 2) == null) return fail("776", "请先关联快手账号");
            JsonObject res = (JsonObject) publish(r, mt, 2);
            return "200".equals(str(res, "code")) ? ok("已补发到快手") : res;
        });
        s.on("GET", "member/task/share-wx/params", r -> {
            JsonObject mt = own(r, r.qi("memberTaskId", 0));
            if (mt == null) return fail("作品不存在");
            JsonObject t = r.st.task(mt.get("taskId").getAsInt()), o = new JsonObject();
            o.addProperty("webPageUrl", r.st.base + "files/share-" + mt.get("memberTaskId").getAsString() + ".html");
            o.addProperty("userName", "gh_stand_in");
            o.addProperty("path", "pages/video/index?memberTaskId=" + mt.get("memberTaskId").getAsString() + "&activityId=" + r.qi("activityId", 0));
            o.add("title", t.get("taskName"));
            o.addProperty("desc", str(t, "description"));
            o.addProperty("coverImgSrc", TaskApi.videoCover(t, mt));
            return ok(o);
        });
        s.on("POST", "task/v2/video/upload", r -> ok(uploadVideo(r, "publish_begin")));
        s.on("POST", "member/task/fragment/upload", r -> ok(uploadVideo(r, null)));
        s.on("POST", "task/video/publish", r -> publish(r, own(r, r.fieldInt("memberTaskId", r.fieldInt("id", 0))), 0));
        s.on("POST", "member-app/task/full/image/upload", r -> ok(uploadImage(r, false)));
        s.on("POST", "member-app/task/img-node/upload", r -> ok(uploadImage(r, true)));
        s.on("POST", "member/task/external-channels/img/upload", r -> ok(upload(r, "xhs-image"), "上传成功"));
        s.on("POST", "member/video/retry", r -> {
            // the works screens send the task's id as "taskId"
            JsonObject mt = r.field("memberTaskId") != null ? own(r, r.fieldInt("memberTaskId", 0))
                : r.st.task(r.fieldInt("taskId", 0)) == null ? null : r.st.memberTask(r.session().memberId, r.fieldInt("taskId", 0));
            if (mt == null) return fail("作品不存在");
            if (TaskApi.surplus(mt) == 0) return fail("重拍次数已用完");
            mt.addProperty("retrying", true);
            r.st.record("video-retry", mt.get("memberId").getAsInt(), null, null, mt);
            return ok("已重新提交合成");
        });
        s.on("POST", "member-app/task/video/check", r -> {
            upload(r, "check-frames");
            return ok("检测通过");
        });
        s.on("POST", "member/task/section/check", r -> {
            r.st.record("section-check", r.session().memberId, null, null, r.json());
            String text = r.field("content") == null ? "" : r.field("content");
            JsonArray words = new JsonArray();
            for (String w : SENSITIVE) if (text.contains(w)) words.add(w);
            JsonObject o = new JsonObject();
            o.add("sensitiveWords", words);
            o.addProperty("checkFlag", words.isEmpty());
            o.addProperty("actionInfo", words.isEmpty() ? "" : "请避免使用：" + words);
            return ok(o);
        });
        s.on("POST", "member/task/fragment/compose", r -> {
            JsonObject mt = own(r, r.fieldInt("memberTaskId", 0));
            if (mt == null) return fail("任务不存在");
            int job = r.st.newId();
            mt.addProperty("composeJobId", job);
            mt.addProperty("composeStart", System.currentTimeMillis());
            mt.addProperty("composedUrl", join(r.st, mt));
            return ok((double) job, "已开始合成");
        });
        s.on("GET", "member/task/v2/fragment/progress", r -> {
            State.Session ss = r.session();
            for (JsonObject mt : r.st.memberTasks.values()) {
                if (mt.get("memberId").getAsInt() != ss.memberId || !mt.has("composeJobId") || mt.get("composeJobId").getAsInt() != r.qi("composeJobId", -1)) continue;
                boolean done = System.currentTimeMillis() - mt.get("composeStart").getAsLong() > 2000;
                JsonObject o = new JsonObject();
                o.add("composeJobId", mt.get("composeJobId"));
                String url = str(mt, "composedUrl");
                // the app reads 1 as still composing, 2 as done, anything else as failed
                o.addProperty("completeFlag", !done ? 1 : url.isEmpty() ? 3 : 2);
                o.addProperty("composeVideoUrl", done ? url : "");
                o.addProperty("code", done ? str(mt, "composedMd5") : "composing"); // the app checks the download against it
                return ok(o);
            }
            return fail("合成任务不存在");
        });
        s.on("POST", "task/template/transform-command", r -> { r.session(); return okNew(transform(r)); });
        s.on("POST", "cat:asj/compose/transform-command/ms-trans", r -> okNew(transform(r)));
        s.on("POST", "cat:asj/compose/svc/ms-trans", r -> {
            r.st.record("ms-compose", r.fieldInt("memberId", 0), null, null, r.json());
            return ok(true, "已提交合成");
        });
        s.on("POST", "member/android/local-compose-check", r -> {
            r.st.record("local-compose", r.session().memberId, null, null, r.json());
            return ok(r.st.seed.getAsJsonObject("appConfig").get("localComposeCheck").getAsBoolean());
        });
        s.on("POST", "baidu-cloud/speech2words", r -> {
            // The app sends only the sound (mp3Base64): the words are the script of the section the member last had
            // checked, or, after an AI script was made, of its section as long as the sound, spread over the
            // sound's length by their characters.
            State.Session ss = r.session();
            double secs = seconds(Base64.getMimeDecoder().decode(r.field("mp3Base64") == null ? "" : r.field("mp3Base64")));
            if (secs <= 0) return fail("未识别到语音");
            String said = "";
            for (JsonObject rec : r.st.records) {
                if (rec.get("memberId").getAsInt() != ss.memberId) continue;
                if ("ai-script".equals(str(rec, "kind"))) {
                    double best = Double.MAX_VALUE;
                    JsonObject mt = r.st.memberTask(ss.memberId, rec.get("taskId").getAsInt());
                    for (JsonElement e : mt.has("aiSections") ? mt.getAsJsonArray("aiSections") : new JsonArray()) {
                        JsonObject sec = e.getAsJsonObject();
                        double off = Math.abs(sec.get("sectionDuration").getAsDouble() - secs);
                        if (off < best) { best = off; said = str(sec, "subText"); }
                    }
                }
                if (!"section-check".equals(str(rec, "kind"))) continue;
                for (JsonElement t : r.st.tasks) {
                    JsonObject v = t.getAsJsonObject().getAsJsonObject("videoDetail");
                    JsonObject sec = v == null ? null : State.find(v.getAsJsonArray("sections"), "sectionId", str(rec, "sectionId"));
                    if (sec != null) said = str(sec, "subText");
                }
            }
            JsonArray result = new JsonArray();
            String[] parts = said.split("[，。！？,.!?\\s]+");
            int chars = said.replaceAll("[，。！？,.!?\\s]+", "").length(), at = 0;
            for (String p : parts) {
                if (p.isEmpty()) continue;
                JsonArray res = new JsonArray();
                res.add(p);
                result.add(obj("res", res, "begin_time", Math.round(secs * 1000 * at / chars), "end_time", Math.round(secs * 1000 * (at += p.length()) / chars)));
            }
            return ok(obj("detailed_result", result).toString());
        });
        // ---- courses, live
        s.on("GET", "course/app/page", r -> ok(BackendServer.page(ofBrand(r, "courses"), r.qi("page", 1), r.qi("size", 10), false)));
        s.on("GET", "course/app", r -> {
            r.session();
            JsonObject c = State.find(r.st.seed.getAsJsonArray("courses"), "id", r.q("id"));
            return c == null ? fail("课程不存在") : ok(c);
        });
        s.on("GET", "tv-app/page", r -> {
            List<JsonObject> all = new ArrayList<>();
            for (JsonObject l : ofBrand(r, "lives")) {
                JsonObject o = l.deepCopy();
                o.remove("detail");
                o.addProperty("systemTime", System.currentTimeMillis());
                o.addProperty("liveDateStr", State.fmt(l.get("beginTime").getAsLong(), "MM-dd HH:mm"));
                o.addProperty("liveDurationStr", (l.get("endTime").getAsLong() - l.get("beginTime").getAsLong()) / 60000 + "分钟");
                all.add(o);
            }
            return ok(BackendServer.page(all, r.qi("page", 1), r.qi("size", 10), false));
        });
        s.on("GET", "tv-app/detail", r -> {
            r.session();
            JsonObject l = State.find(r.st.seed.getAsJsonArray("lives"), "id", r.q("id"));
            return l == null ? fail("直播不存在") : ok(l.get("detail"));
        });
        // ---- Douyin activities
        s.on("GET", "douyin-activity/detail", r -> {
            State.Session ss = r.session();
            JsonObject t = r.st.task(r.qi("taskId", 0));
            if (t == null || !t.has("douyinActivityAttr")) return fail("活动不存在");
            JsonObject o = new JsonObject();
            o.add("memberTaskId", r.st.memberTask(ss.memberId, t.get("taskId").getAsInt()).get("memberTaskId"));
            for (String k : new String[] {"taskName", "beginTime", "endTime", "douyinActivityAttr"}) o.add(k, t.get(k));
            o.addProperty("timeStr", State.fmt(t.get("beginTime").getAsLong(), "yyyy.MM.dd") + "-" + State.fmt(t.get("endTime").getAsLong(), "yyyy.MM.dd"));
            return ok(o);
        });
        s.on("POST", "douyin-activity/qr-code", r -> {
            State.Session ss = r.session();
            // type 1: a prize's claim code (id = the prize), type 2: a proxy shoot's publish code (id = the record)
            String list = r.fieldInt("type", 0) == 1 ? "prizes" : "shootRecords";
            JsonObject t = null;
            for (JsonElement e : r.st.tasks) {
                JsonObject x = e.getAsJsonObject();
                if (x.has(list) && State.find(x.getAsJsonArray(list), "id", String.valueOf(r.fieldInt("id", 0))) != null) t = x;
            }
            if (t == null) return fail(list.equals("prizes") ? "奖品不存在" : "代拍记录不存在");
            JsonObject qr = new JsonObject();
            qr.addProperty("id", r.st.newId());
            String holds = r.st.base + "douyin-activity/scan/" + qr.get("id").getAsString();
            qr.addProperty("qrCodeUrl", r.st.record("qr-code", ss.memberId, "qr-" + qr.get("id").getAsString() + ".png", qrPng(holds), obj("holds", holds)));
            qr.addProperty("scanned", false);
            qr.addProperty("memberId", ss.memberId);
            if (!t.has("qrCodes")) t.add("qrCodes", new JsonArray());
            t.getAsJsonArray("qrCodes").add(qr);
            System.out.println("[backend] QR code " + qr.get("id").getAsString() + " holds " + holds + " (a customer scans it by opening that address)");
            return ok(qr);
        });
        s.on("GET", "douyin-activity/qr-code", r -> {
            r.session();
            for (JsonElement e : r.st.tasks) {
                JsonObject qr = State.find(e.getAsJsonObject().getAsJsonArray("qrCodes"), "id", r.q("id"));
                if (qr != null) return ok(qr.get("scanned").getAsBoolean());
            }
            return fail("二维码不存在");
        });
        s.on("GET", "douyin-activity/scan/{}", r -> { // what a customer's phone opens from the code
            for (JsonElement e : r.st.tasks) {
                JsonObject qr = State.find(e.getAsJsonObject().getAsJsonArray("qrCodes"), "id", r.path.substring(r.path.lastIndexOf('/') + 1));
                if (qr == null) continue;
                qr.addProperty("scanned", true);
                return new BackendServer.Blob("text/html;charset=UTF-8", ("<html><body><h3>" + str(e.getAsJsonObject(), "taskName") + "：已扫码</h3></body></html>").getBytes(StandardCharsets.UTF_8));
            }
            return fail("二维码不存在");
        });
        s.on("GET", "douyin-activity/page/{}", r -> { // what a customer's phone opens from an activity's code
            JsonObject t = State.find(r.st.tasks, "taskId", r.path.substring(r.path.lastIndexOf('/') + 1));
            if (t == null || !t.has("douyinActivityAttr")) return fail("活动不存在");
            return new BackendServer.Blob("text/html;charset=UTF-8", ("<html><body><h3>" + str(t.getAsJsonObject("douyinActivityAttr"), "activityName") + "</h3></body></html>").getBytes(StandardCharsets.UTF_8));
        });
        s.on("GET", "douyin-activity/award/page", r -> {
            r.session();
            JsonObject t = r.st.task(r.qi("taskId", 0));
            List<JsonObject> all = new ArrayList<>();
            if (t != null && t.has("prizes")) t.getAsJsonArray("prizes").forEach(e -> all.add(e.getAsJsonObject()));
            return ok(BackendServer.page(all, r.qi("page", 1), r.qi("size", 10), false));
        });
        s.on("GET", "douyin-activity/proxy-shoot/record/page", r -> {
            r.session();
            JsonObject t = r.st.task(r.qi("taskId", 0));
            List<JsonObject> all = new ArrayList<>();
            if (t != null && t.has("shootRecords")) for (JsonElement e : t.getAsJsonArray("shootRecords")) all.add(0, shootRecord(r.st, t, e.getAsJsonObject()));
            return ok(BackendServer.page(all, r.qi("page", 1), r.qi("size", 10), false));
        });
        s.on("POST", "douyin-activity/proxy-shoot/full-video-upload", r -> {
            State.Session ss = r.session();
            JsonObject t = r.st.task(r.fieldInt("taskId", 0));
            if (t == null || !t.has("shootRecords")) return fail("活动不存在");
            JsonObject rec = new JsonObject();
            rec.addProperty("id", r.st.newId());
            rec.addProperty("memberName", str(r.member(), "name"));
            rec.addProperty("daysAgo", 0);
            rec.addProperty("plays", 0);
            rec.addProperty("url", upload(r, "proxy-video"));
            rec.addProperty("memberId", ss.memberId);
            t.getAsJsonArray("shootRecords").add(rec);
            JsonObject o = new JsonObject();
            o.add("id", rec.get("id"));
            return ok(o);
        });
        // ---- manager lists
        s.on("POST", "task/video/adminlist", r -> {
            State.Session ss = admin(r);
            JsonArray out = new JsonArray();
            for (JsonObject t : r.st.brandTasks(ss.brandId)) {
                int[] n = counts(r.st, t);
                JsonObject o = new JsonObject();
                o.add("taskId", t.get("taskId"));
                o.add("taskTitle", t.get("taskName"));
                o.add("taskPic", t.get("coverUrl"));
                o.add("endDate", t.get("endTime"));
                o.addProperty("nowDate", System.currentTimeMillis());
                o.addProperty("completeNum", n[0]);
                o.addProperty("unCompleteNum", n[1]);
                o.add("description", t.get("description"));
                out.add(o);
            }
            return ok(out);
        });
        s.on("POST", "task/v2/video/finishdetail", r -> memberList(r, true));
        s.on("POST", "task/video/unfinishdetail", r -> memberList(r, false));
        s.on("POST", "task/member/urge", r -> {
            admin(r);
            JsonObject t = r.st.task(r.fieldInt("taskId", 0));
            if (t == null) return fail("任务不存在");
            JsonElement ids = r.json().get("memberIds");
            boolean all = Boolean.parseBoolean(r.field("allUrgeFlag"));
            int n = 0;
            for (JsonElement e : r.st.members) {
                JsonObject m = e.getAsJsonObject();
                int id = m.get("id").getAsInt();
                boolean picked = all || (ids != null && ids.isJsonArray() && ids.getAsJsonArray().contains(m.get("id")));
                JsonObject mt = r.st.brandsOf(m).contains(t.get("brandId").getAsInt()) ? r.st.memberTask(id, t.get("taskId").getAsInt()) : null;
                if (picked && mt != null && !"publish_end".equals(r.st.status(mt)) && !mt.has("urged")) {
                    mt.addProperty("urged", true);
                    PushApi.send(r.st, str(m, "openid"), "openid_Android", "任务提醒", "请尽快完成任务「" + str(t, "taskName") + "」", "1000");
                    n++;
                }
            }
            return n == 0 ? fail("没有可催促的成员") : ok(n, "已催促" + n + "人");
        });
        // ---- app version, notice, misc
        s.on("POST", "app-version/update", r -> {
            JsonObject v = r.st.seed.getAsJsonObject("appVersion");
            if (!newer(v.get("versionCode").getAsString(), r.field("versionCode"))) return okNew(null);
            JsonObject o = v.deepCopy();
            o.addProperty("apkMd5Code", md5(apk()).toUpperCase()); // the app compares it with the upper-case hex of the download
            return okNew(o);
        });
        s.on("GET", "notice-app/show", r -> { r.session(); return ok(r.st.seed.get("notice")); });
        s.on("GET", "task/giving/shareid", r -> { r.session(); return ok("share-" + r.q("shareId") + "-" + r.st.newId()); });
        s.on("POST", "member/wx/complete", r -> { r.st.record("wx-channel-auth", r.session().memberId, null, null, r.json()); return ok(true); });
        s.on("POST", "member/tracking", r -> {
            State.Session ss = r.token == null ? null : r.st.sessions.get(r.token);
            r.st.record("tracking", ss == null ? 0 : ss.memberId, null, null, r.json());
            return ok(new JsonObject());
        });
        s.on("POST", "member/log", r -> ok(upload(r, "tiktok".equals(r.q("type")) ? "tiktok-log" : "member-log")));
        s.on("POST", "member/log/report", r -> logReport(r));
        s.on("POST", "member-app/channel/log/report", r -> logReport(r));
        s.on("POST", "brand/upload/businessLicense", r -> { // a company enrols before anyone of it has logged in
            BackendServer.Multipart mp = r.multipart();
            String name = !mp.files.isEmpty() ? mp.files.get(0)[1] : r.q("file");
            byte[] data = !mp.files.isEmpty() ? mp.files.get(0)[3].getBytes(StandardCharsets.ISO_8859_1) : r.body;
            return ok(r.st.record("business-license", 0, new java.io.File(String.valueOf(name)).getName(), data, new JsonObject()));
        });
        s.on("POST", "brand/apply", r -> {
            if (r.field("brandName") == null && r.json().size() == 0) return fail("请填写品牌信息");
            r.st.record("brand-apply", 0, null, null, r.json());
            return ok(true, "申请已提交，请等待审核");
        });
        s.on("GET", "files/{}", r -> {
            String name = r.path.substring("files/".length());
            byte[] b = r.st.files.get(name);
            if (b != null) return new BackendServer.Blob("application/octet-stream", b);
            for (JsonElement e : r.st.tasks) { // an activity's code holds the address of the activity's page
                JsonObject a = e.getAsJsonObject().getAsJsonObject("douyinActivityAttr");
                if (a == null || !str(a, "qrCodeUrl").equals(r.st.base + r.path)) continue;
                String holds = r.st.base + "douyin-activity/page/" + e.getAsJsonObject().get("taskId").getAsString();
                System.out.println("[backend] QR code " + name + " holds " + holds);
                return new BackendServer.Blob("image/png", qrPng(holds));
            }
            if (name.endsWith(".apk")) return new BackendServer.Blob("application/vnd.android.package-archive", apk());
            if (name.endsWith(".png") || name.endsWith(".jpg")) return new BackendServer.Blob("image/png", PNG);
            // a template film (tpl...) carries a tone for a voice effect to change
            if (name.endsWith(".mp4") && !name.startsWith("tpl")) return new BackendServer.Blob("video/mp4", mp4());
            if (name.endsWith(".html")) return new BackendServer.Blob("text/html;charset=UTF-8", ("<html><body><h3>" + name + "</h3></body></html>").getBytes(StandardCharsets.UTF_8));
            if (name.matches(".*\\.(mp4|mp3|m4a)")) return new BackendServer.Blob("application/octet-stream", media(r.st, name));
            return fail("404", "文件不存在");
        });
    }

    /** A media file made with ffmpeg on first request: a test picture and 440 Hz tone (a sound file: 880 Hz), as long as the name's "-<n>s" says (3 s otherwise). */
    static synchronized byte[] media(State st, String name) {
        byte[] b = st.files.get(name);
        if (b != null) return b;
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("-(\\d+)s\\.").matcher(name);
        String secs = m.find() ? m.group(1) : "3";
        try {
            java.nio.file.Path out = java.nio.file.Files.createTempFile("media", name.substring(name.lastIndexOf('.')));
            List<String> cmd = new ArrayList<>(List.of("ffmpeg", "-y", "-loglevel", "error"));
            if (name.endsWith(".mp4")) cmd.addAll(List.of("-f", "lavfi", "-i", "testsrc=size=360x640:rate=25", "-f", "lavfi", "-i", "sine=frequency=440",
                "-t", secs, "-c:v", "libx264", "-pix_fmt", "yuv420p", "-c:a", "aac", "-shortest", out.toString()));
            else cmd.addAll(List.of("-f", "lavfi", "-i", "sine=frequency=880", "-t", secs, out.toString())); // music an octave above a film's tone
            new ProcessBuilder(cmd).redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start().waitFor();
            b = java.nio.file.Files.readAllBytes(out);
            java.nio.file.Files.delete(out);
        } catch (java.io.IOException | InterruptedException e) {
            b = new byte[0];
        }
        st.files.put(name, b);
        return b;
    }

    /** The length in seconds of a sound or film, by ffprobe; 0 when it is none. */
    private static double seconds(byte[] media) {
        try {
            java.nio.file.Path f = java.nio.file.Files.createTempFile("speech", ".m4a");
            java.nio.file.Files.write(f, media);
            Process p = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries", "format=duration", "-of", "default=nw=1:nk=1", f.toString()).start();
            String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8).trim();
            p.waitFor();
            java.nio.file.Files.delete(f);
            return Double.parseDouble(out);
        } catch (java.io.IOException | InterruptedException | RuntimeException e) {
            return 0;
        }
    }

    /** Records a log (ResponseBean and NewResponBean readers both accept this shape). */
    private static Object logReport(BackendServer.Req r) {
        State.Session ss = r.token == null ? null : r.st.sessions.get(r.token);
        r.st.record("log-report", ss == null ? 0 : ss.memberId, null, null, r.json());
        return ok("已上报");
    }

    private static byte[] clip;

    /** A one-second clip with a tone made by ffmpeg, served for seeded videos (a film has sound, as a cover's join needs). */
    static synchronized byte[] mp4() {
        if (clip == null) {
            try {
                java.io.File f = java.io.File.createTempFile("seed", ".mp4");
                new ProcessBuilder("ffmpeg", "-y", "-v", "error", "-f", "lavfi", "-i", "color=c=gray:s=64x64:d=1", "-f", "lavfi", "-i", "sine=frequency=440:duration=1", "-pix_fmt", "yuv420p", "-c:a", "aac", f.getPath())
                    .redirectErrorStream(true).start().waitFor();
                clip = java.nio.file.Files.readAllBytes(f.toPath());
                f.delete();
            } catch (java.io.IOException | InterruptedException e) {
                clip = new byte[0];
            }
        }
        return clip;
    }

    /** A tiny zip whose only entry names the version, served as the update package. */
    static byte[] apk() {
        try {
            java.io.ByteArrayOutputStream bos = new java.io.ByteArrayOutputStream();
            try (java.util.zip.ZipOutputStream z = new java.util.zip.ZipOutputStream(bos)) {
                java.util.zip.ZipEntry e = new java.util.zip.ZipEntry("VERSION");
                e.setTime(0); // the same bytes on every request, so its MD5 holds
                z.putNextEntry(e);
                z.write("stand-in update package".getBytes(StandardCharsets.UTF_8));
            }
            return bos.toByteArray();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    static String md5(byte[] b) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte x : java.security.MessageDigest.getInstance("MD5").digest(b)) hex.append(String.format("%02x", x));
            return hex.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A PNG of a QR code holding the text, made with zxing. */
    static byte[] qrPng(String text) {
        try {
            com.google.zxing.common.BitMatrix m = new com.google.zxing.qrcode.QRCodeWriter().encode(text, com.google.zxing.BarcodeFormat.QR_CODE, 300, 300);
            java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(m.getWidth(), m.getHeight(), java.awt.image.BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < m.getWidth(); x++) for (int y = 0; y < m.getHeight(); y++) img.setRGB(x, y, m.get(x, y) ? 0 : 0xFFFFFF);
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            javax.imageio.ImageIO.write(img, "png", out);
            return out.toByteArray();
        } catch (com.google.zxing.WriterException | java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** True when version a ("2.0.8") is newer than b. */
    static boolean newer(String a, String b) {
        if (b == null || b.isEmpty()) return true;
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? Integer.parseInt(x[i].replaceAll("\\D", "0")) : 0, q = i < y.length ? Integer.parseInt(y[i].replaceAll("\\D", "0")) : 0;
            if (p != q) return p > q;
        }
        return false;
    }

    private static List<JsonObject> ofBrand(BackendServer.Req r, String kind) {
        State.Session ss = r.session();
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : r.st.seed.getAsJsonArray(kind)) if (e.getAsJsonObject().get("brandId").getAsInt() == ss.brandId) out.add(e.getAsJsonObject());
        return out;
    }

    private static State.Session admin(BackendServer.Req r) {
        State.Session ss = r.session();
        if (!r.member().get("adminFlag").getAsBoolean()) throw new IllegalArgumentException("无权限：仅管理员可查看");
        return ss;
    }

    /** {completed, not completed} over the brand's members. */
    static int[] counts(State st, JsonObject t) {
        int[] n = new int[2];
        for (JsonElement e : st.members) {
            JsonObject m = e.getAsJsonObject();
            if (!st.brandsOf(m).contains(t.get("brandId").getAsInt())) continue;
            n["publish_end".equals(TaskApi.status(st, t, m.get("id").getAsInt())) ? 0 : 1]++;
        }
        return n;
    }

    /** Finished members as MgrFinishTaskBean rows (one TasksItemBean each), or MgrUnfinishTaskBean rows. */
    private static Object memberList(BackendServer.Req r, boolean finished) {
        admin(r);
        JsonObject t = r.st.task(r.fieldInt("taskId", 0));
        if (t == null) return fail("任务不存在");
        JsonArray items = new JsonArray();
        for (JsonElement e : r.st.members) {
            JsonObject m = e.getAsJsonObject();
            if (!r.st.brandsOf(m).contains(t.get("brandId").getAsInt())) continue;
            JsonObject mt = r.st.memberTask(m.get("id").getAsInt(), t.get("taskId").getAsInt());
            String st = TaskApi.status(r.st, t, m.get("id").getAsInt());
            if (finished != "publish_end".equals(st)) continue;
            JsonObject o = new JsonObject();
            o.add("name", m.get("name"));
            o.add("avatarUrl", m.get("avatarUrl"));
            if (finished) {
                JsonObject stats = stats(mt), dy = MineApi.bound(m, 1);
                o.add("id", mt.get("memberTaskId"));
                o.addProperty("fullUserVideoUrl", TaskApi.videoUrl(t, mt));
                o.addProperty("fullUserVideoFirstFrameUrl", TaskApi.videoCover(t, mt));
                o.addProperty("exampleVideo", str(t, "exampleVideo"));
                o.addProperty("zanCount", str(stats, "totalDiggCount"));
                o.addProperty("commentCount", str(stats, "totalCommentCount"));
                o.addProperty("shareCount", str(stats, "totalShareCount"));
                o.addProperty("planCount", str(stats, "totalPlayCount"));
                o.addProperty("fansCount", dy == null ? "0" : str(dy, "fans").isEmpty() ? "0" : str(dy, "fans"));
                o.add("teamRank", m.get("teamRank"));
                o.add("publishEndTime", t.get("endTime"));
            } else {
                o.add("memberId", m.get("id"));
                o.addProperty("completion", switch (st) { case "publish_begin" -> "待发布"; case "no_arrived" -> "未开始"; default -> "待拍摄"; });
                o.addProperty("urgeFlag", mt.has("urged") ? 1 : 0);
            }
            items.add(o);
        }
        if (!finished) return ok(items);
        JsonArray out = new JsonArray();
        for (JsonElement e : items) {
            JsonObject group = new JsonObject(); // each finished member is a row: items.get(0) is its video
            group.add("items", new JsonArray());
            group.getAsJsonArray("items").add(e);
            out.add(group);
        }
        return ok(out);
    }

    /** WorksItemBean. */
    static JsonObject work(State st, JsonObject t, JsonObject mt) {
        int[] n = counts(st, t);
        JsonObject stats = stats(mt);
        JsonArray urls = new JsonArray(), pubs = new JsonArray();
        if (t.get("type").getAsInt() == 3 && mt.has("images")) urls.addAll(mt.getAsJsonArray("images"));
        else urls.add(TaskApi.videoUrl(t, mt));
        for (JsonElement id : mt.getAsJsonArray("published")) {
            JsonObject c = st.channel("channelId", id.getAsString()), p = stats.deepCopy();
            obj("channelId", c.get("channelId"), "channelCoverUrl", c.get("channelCover"), "title", t.get("taskName"), "auditStatus", 1, "auditStatusDesc", "已发布",
                "auditStatusRgb", "#1AAD19", "channelDataTime", mt.has("channelDataTime") ? mt.get("channelDataTime").getAsLong() : System.currentTimeMillis())
                .entrySet().forEach(e -> p.add(e.getKey(), e.getValue()));
            pubs.add(p);
        }
        JsonObject ti = obj("id", t.get("taskId"), "name", t.get("taskName"), "type", t.get("type"), "activityStatus", t.has("douyinActivityAttr") ? 1 : 0,
            "completeNum", n[0], "unCompleteTaskNum", n[1], "tagList", t.get("tags"), "allowDataRefreshFlag", true);
        JsonObject mi = obj("id", mt.get("memberTaskId"), "title", t.get("taskName"), "subTitle", str(t, "description"), "taskStatus", st.status(mt),
            "durationStr", durationStr(st, TaskApi.videoUrl(t, mt)), "fullVideoCoverUrl", TaskApi.videoCover(t, mt), "fullVideoUrl", urls,
            "publishTime", mt.has("publishTime") ? mt.get("publishTime").getAsLong() : t.get("beginTime").getAsLong(), "channelTotalData", stats, "publishList", pubs);
        return obj("taskInfo", ti, "memberTaskInfo", mi, "external", external(st, t, mt));
    }

    /** A work's counts: the member's own, zero until there are some. */
    static JsonObject stats(JsonObject mt) {
        return mt.has("stats") ? mt.getAsJsonObject("stats") : obj("totalPlayCount", 0, "totalDiggCount", 0, "totalCommentCount", 0, "totalShareCount", 0);
    }

    private static final java.util.Map<String, String> DURATIONS = new java.util.HashMap<>();

    /** "mm:ss" of a stored film, as ffprobe reads the file its URL serves; "00:00" when there is none. */
    static String durationStr(State st, String url) {
        String name = url.substring(url.lastIndexOf('/') + 1);
        if (!url.startsWith(st.base + "files/") || !name.endsWith(".mp4")) return "00:00";
        return DURATIONS.computeIfAbsent(url, u -> {
            long s = Math.round(seconds(st.files.containsKey(name) ? st.files.get(name) : mp4()));
            return String.format("%02d:%02d", s / 60, s % 60);
        });
    }

    /** The work's "more" menu (ExternalInfo groups of ExternalDetail): what its state allows now. */
    static JsonArray external(State st, JsonObject t, JsonObject mt) {
        boolean done = "publish_end".equals(st.status(mt));
        JsonArray d = new JsonArray();
        d.add(obj("type", 301, "name", "下载到相册", "coverUrl", st.base + "files/more-301.png"));
        d.add(obj("type", 302, "name", "复制标题", "coverUrl", st.base + "files/more-302.png", "jsonParams", obj("title", t.get("taskName")).toString()));
        if (done) d.add(obj("type", 303, "name", "重拍", "coverUrl", st.base + "files/more-303.png"));
        if (mt.getAsJsonArray("videos").size() > 1) d.add(obj("type", 304, "name", "重拍记录", "coverUrl", st.base + "files/more-304.png"));
        d.add(obj("type", 305, "name", "重置任务", "coverUrl", st.base + "files/more-305.png"));
        if (done) d.add(obj("type", 306, "name", "再次发布", "coverUrl", st.base + "files/more-306.png"));
        JsonArray groups = new JsonArray();
        groups.add(obj("categoryDesc", "作品操作", "categoryDescRgb", "333333", "details", d));
        if (!done) return groups;
        // sharing: Kuaishou re-send while not yet there (operate 3 opens binding first), Xiaohongshu, WeChat
        JsonObject m = st.member(mt.get("memberId").getAsInt());
        String id = mt.get("memberTaskId").getAsString(), title = str(t, "taskName");
        JsonArray ks = new JsonArray(), xhs = new JsonArray(), wx = new JsonArray();
        if (!mt.getAsJsonArray("published").contains(new com.google.gson.JsonPrimitive(2))) ks.add(obj("type", 307, "name", "补发快手", "coverUrl", st.base + "files/more-307.png",
            "jsonParams", obj("operate", MineApi.bound(m, 2) == null ? 3 : 1, "id", id, "url", TaskApi.videoUrl(t, mt), "title", title).toString()));
        if (t.get("type").getAsInt() == 3) {
            xhs.add(obj("type", 202, "name", "上传主页截图", "coverUrl", st.base + "files/more-202.png"));
            xhs.add(obj("type", 203, "name", "上传详情截图", "coverUrl", st.base + "files/more-203.png"));
        }
        xhs.add(obj("type", 204, "name", "分享小红书", "coverUrl", st.base + "files/more-204.png", "jsonParams", obj("title", title, "subTitle", str(t, "description")).toString()));
        wx.add(obj("type", 201, "name", "分享小程序", "coverUrl", st.base + "files/more-201.png"));
        wx.add(obj("type", 101, "name", "打开小程序", "coverUrl", st.base + "files/more-101.png",
            "jsonParams", obj("jumpAppId", "gh_stand_in", "jumpPath", "pages/video/index?memberTaskId=" + id).toString()));
        if (!ks.isEmpty()) groups.add(obj("categoryDesc", "快手", "categoryDescRgb", "FF6600", "details", ks));
        groups.add(obj("categoryDesc", "小红书", "categoryDescRgb", "FF2442", "details", xhs));
        groups.add(obj("categoryDesc", "微信", "categoryDescRgb", "1AAD19", "details", wx));
        return groups;
    }

    /** Records an uploaded video for the member task in the form; moves the task on when status is given. */
    private static String uploadVideo(BackendServer.Req r, String status) {
        JsonObject mt = own(r, r.fieldInt("memberTaskId", 0));
        String url = upload(r, status == null ? "fragment" : "task-video");
        if (mt != null && status == null) {
            mt.addProperty("lastOperateTime", System.currentTimeMillis());
            // the take itself, by its place in the film, for the compose that follows the last one
            if (!mt.has("fragments")) mt.add("fragments", new JsonObject());
            for (String[] f : r.multipart().files) {
                String part = r.st.record("fragment-file", mt.get("memberId").getAsInt(), f[1], f[3].getBytes(StandardCharsets.ISO_8859_1), null);
                mt.getAsJsonObject("fragments").addProperty(r.field("fragmentSortId"), part);
            }
        }
        if (mt != null && status != null) {
            mt.remove("retrying");
            mt.getAsJsonArray("videos").add(url);
            mt.getAsJsonArray("shotTimes").add(System.currentTimeMillis());
            mt.addProperty("status", status);
            mt.addProperty("lastOperateTime", System.currentTimeMillis());
        }
        return url;
    }

    /** Joins the member task's uploaded takes in their order with ffmpeg; the film's URL, or "" when they can't be joined. */
    private static String join(State st, JsonObject mt) {
        if (!mt.has("fragments")) return "";
        try {
            java.nio.file.Path dir = java.nio.file.Files.createTempDirectory("compose");
            StringBuilder list = new StringBuilder();
            for (int i = 1; mt.getAsJsonObject("fragments").has(String.valueOf(i)); i++) {
                String url = mt.getAsJsonObject("fragments").get(String.valueOf(i)).getAsString();
                java.nio.file.Path take = dir.resolve(i + ".mp4");
                java.nio.file.Files.write(take, st.files.get(url.substring(url.lastIndexOf('/') + 1)));
                list.append("file '").append(take).append("'\n");
            }
            java.nio.file.Path film = dir.resolve("film.mp4");
            java.nio.file.Files.writeString(dir.resolve("list.txt"), list);
            Process p = new ProcessBuilder("ffmpeg", "-loglevel", "error", "-y", "-f", "concat", "-safe", "0", "-i", dir.resolve("list.txt").toString(),
                "-c", "copy", film.toString()).inheritIO().start();
            if (p.waitFor() != 0) return "";
            byte[] b = java.nio.file.Files.readAllBytes(film);
            mt.addProperty("composedMd5", md5(b));
            return st.record("fragment-compose", mt.get("memberId").getAsInt(), mt.get("memberTaskId") + ".mp4", b, null);
        } catch (java.io.IOException | InterruptedException e) {
            return "";
        }
    }

    private static String uploadImage(BackendServer.Req r, boolean node) {
        JsonObject mt = own(r, r.fieldInt("memberTaskId", 0));
        String url = upload(r, node ? "img-node" : "task-image");
        if (mt != null) {
            if (!mt.has("images") || node) mt.add("images", new JsonArray());
            if (!node) mt.getAsJsonArray("images").add(url);
            // an image task's sections: one "files" part per section, in the order of sectionSeqs
            else for (String[] f : r.multipart().files) mt.getAsJsonArray("images").add(r.st.record("img-node-file", mt.get("memberId").getAsInt(), f[1], f[3].getBytes(StandardCharsets.ISO_8859_1), null));
            if (node) mt.add("imageSeqs", BackendServer.GSON.toJsonTree(r.query.get("sectionSeqs")));
            mt.addProperty("status", "publish_begin");
            mt.addProperty("lastOperateTime", System.currentTimeMillis());
        }
        return url;
    }

    /** Publishes a shot task to the member's bound channels (or one channel), pays the reward once. */
    private static Object publish(BackendServer.Req r, JsonObject mt, int onlyChannel) {
        if (mt == null) return fail("任务不存在");
        String status = r.st.status(mt);
        if (!status.startsWith("publish")) return fail("请先完成拍摄");
        JsonObject m = r.st.member(mt.get("memberId").getAsInt()), t = r.st.task(mt.get("taskId").getAsInt());
        JsonArray targets = new JsonArray();
        for (JsonElement e : MineApi.channelList(r.st, m)) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("bind").getAsBoolean() && (onlyChannel == 0 || c.get("channelId").getAsInt() == onlyChannel)) targets.add(c);
        }
        if (targets.isEmpty()) return fail("请先关联发布渠道");
        for (JsonElement c : targets) if (!mt.getAsJsonArray("published").contains(c.getAsJsonObject().get("channelId"))) mt.getAsJsonArray("published").add(c.getAsJsonObject().get("channelId"));
        mt.addProperty("publishTime", System.currentTimeMillis());
        if (!"publish_end".equals(status) && t.get("reward").getAsInt() > 0) {
            long reward = t.get("reward").getAsLong();
            m.addProperty("balance", m.get("balance").getAsLong() + reward);
            m.addProperty("totalAmount", m.get("totalAmount").getAsLong() + reward);
            JsonObject trade = new JsonObject();
            trade.addProperty("tradeType", 1);
            trade.addProperty("amount", reward);
            trade.addProperty("businessDes", "任务奖励：" + str(t, "taskName"));
            trade.addProperty("createTime", State.fmt(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
            trade.addProperty("createTimeUnix", String.valueOf(System.currentTimeMillis()));
            m.getAsJsonArray("trades").add(trade);
        }
        mt.addProperty("status", "publish_end");
        JsonObject o = new JsonObject();
        o.add("id", mt.get("memberTaskId"));
        o.add("memberId", m.get("id"));
        o.add("taskId", t.get("taskId"));
        o.add("title", t.get("taskName"));
        o.addProperty("topic", "#" + str(t, "taskName"));
        o.addProperty("taskStatus", "publish_end");
        o.addProperty("fullUserVideoFirstFrameUrl", TaskApi.videoCover(t, mt));
        o.addProperty("brandId", t.get("brandId").getAsInt());
        JsonArray results = new JsonArray();
        for (JsonElement c : targets) {
            JsonObject x = c.getAsJsonObject(), res = new JsonObject();
            for (String k : new String[] {"channelId", "channelName", "code", "channelCover", "nickname", "bind"}) res.add(k, x.get(k));
            res.addProperty("channelCode", str(x, "code"));
            res.addProperty("publishStatus", 1);
            res.addProperty("orderId", "order-" + r.st.newId());
            results.add(res);
        }
        o.add("resultDTOList", results);
        return ok(o, "发布成功");
    }

    /** TransformRespBean: the ffmpeg steps that join the sections the request lists. */
    private static JsonObject transform(BackendServer.Req r) {
        JsonArray videos = r.json().has("videos") ? r.json().getAsJsonArray("videos") : new JsonArray();
        JsonArray cmds = new JsonArray(), durations = new JsonArray();
        float total = 0;
        long w = 720, h = 1280;
        String dir = str(r.json(), "tmpdir"), out = str(r.json(), "outputPath");
        if (out.isEmpty()) out = dir + "out.mp4";
        StringBuilder list = new StringBuilder();
        for (int i = 0; i < videos.size(); i++) {
            JsonObject v = videos.get(i).getAsJsonObject();
            float d = v.has("duration") ? v.get("duration").getAsFloat() : 0;
            // every part is scaled to the first one's size, the film's: a part of its own size (a voice-over's hidden video)
            // would change the picture size mid-film, and ffmpeg would then restart a later speed filter, its sound jumping ahead
            if (i == 0 && v.has("width")) { w = v.get("width").getAsLong(); h = v.get("height").getAsLong(); }
            String part = dir + "trans" + i + ".ts";
            cmds.add("-y -i " + str(v, "localVideoUrl") + " -vf scale=" + w + ":" + h + " -r 30 -c:v libx264 -c:a aac -ar 44100 -ac 2 -f mpegts " + part);
            durations.add(d);
            list.append(i == 0 ? "" : "|").append(part);
            total += d;
        }
        if (videos.size() > 0) cmds.add("-y -i concat:" + list + " -c copy -bsf:a aac_adtstoasc " + out);
        JsonObject o = new JsonObject();
        o.addProperty("requestId", Long.toHexString(System.nanoTime()));
        o.addProperty("outputPath", out);
        o.addProperty("out_duration", total);
        o.addProperty("out_width", w);
        o.addProperty("out_height", h);
        o.addProperty("hw_enc", 0);
        o.add("cmds", cmds);
        o.add("transdurations", durations);
        return o;
    }

    /** RecordBean for a proxy-shoot record. */
    private static JsonObject shootRecord(State st, JsonObject t, JsonObject rec) {
        String id = rec.get("id").getAsString(), files = st.base + "files/proxy-";
        return obj("id", rec.get("id"), "activityId", t.get("taskId"), "activityName", t.getAsJsonObject("douyinActivityAttr").get("activityName"),
            "memberTaskStatus", 1, "fullVideoUrl", rec.has("url") ? str(rec, "url") : files + id + ".mp4", "fullVideoCoverUrl", files + id + ".png",
            "publishEndTime", System.currentTimeMillis() - (long) (rec.get("daysAgo").getAsDouble() * State.DAY), "qrCodeUrl", files + "qr-" + id + ".png",
            "douyinMemberId", rec.get("id").getAsInt(),
            "shootMemberData", obj("totalPlayCount", rec.get("plays"), "totalDownloadCount", 0, "totalDiggCount", 0, "totalCommentCount", 0,
                "totalShareCount", 0, "memberName", rec.get("memberName"), "memberAvatarUrl", ""));
    }
}
