// Stands in for the app's backend: profile, income, withdrawal, cash accounts, authentication and channel binding.
package backend;

import static backend.BackendServer.fail;
import static backend.BackendServer.obj;
import static backend.BackendServer.ok;
import static backend.LoginApi.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class MineApi {
    private MineApi() { }

    static void register(BackendServer s) {
        s.on("POST", "member/profile/view", r -> ok(profile(r.st, r.member(), r.session().brandId)));
        s.on("POST", "member-app/channel/avatar", r -> {
            JsonObject m = r.member();
            String url = upload(r, "avatar");
            m.addProperty("avatarUrl", url);
            return ok(url, "头像已更新");
        });
        s.on("GET", "member/account/balance", r -> {
            JsonObject m = r.member(), o = new JsonObject();
            for (String k : new String[] {"balance", "freezeAmount", "totalAmount", "authentication", "realName", "mobile"}) o.add(k, m.get(k));
            return ok(o);
        });
        s.on("POST", "member/withdrawal/send/sms", r -> {
            JsonObject m = r.member();
            String mobile = r.field("mobile") == null ? str(m, "mobile") : r.field("mobile");
            if (!mobile.matches("1\\d{10}")) return fail("请输入正确的手机号");
            r.st.sendSms("verify", mobile);
            return ok(60, "发送成功");
        });
        s.on("POST", "member/withdrawal/sms/check", r -> {
            JsonObject m = r.member();
            if (!r.st.checkSms("verify", r.field("mobile"), r.field("code"))) return fail("验证码错误或已失效");
            m.addProperty("withdrawVerified", true);
            return ok(true, "验证成功");
        });
        s.on("POST", "member/account/authentication", r -> {
            JsonObject m = r.member();
            String name = r.field("name"), idCard = r.field("idCard");
            if (name == null || name.isBlank()) return fail("请输入真实姓名");
            if (idCard == null || !idCard.matches("\\d{17}[\\dXx]")) return fail("身份证号格式不正确");
            if (r.fieldInt("acceptProtocol", 0) != 1) return fail("请先同意协议");
            if (!r.st.checkSms("verify", r.field("mobile"), r.field("code"))) return fail("验证码错误或已失效");
            m.addProperty("authentication", 1);
            m.addProperty("realName", name);
            return ok(true, "认证成功");
        });
        s.on("POST", "member/account/cash", MineApi::withdraw);
        s.on("POST", "member/account/cash-account/addOrUpdate", r -> {
            JsonObject m = r.member();
            String account = r.field("account");
            if (account == null || account.isBlank()) return fail("请输入收款账号");
            JsonArray list = m.getAsJsonArray("cashAccounts");
            JsonObject a = State.find(list, "id", r.field("id"));
            if (a == null) {
                a = new JsonObject();
                a.addProperty("id", String.valueOf(r.st.newId()));
                list.add(a);
            }
            a.addProperty("account", account);
            a.addProperty("type", r.fieldInt("type", 1));
            return ok(a, "保存成功");
        });
        s.on("GET", "member/account/cash-account", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : r.member().getAsJsonArray("cashAccounts")) {
                JsonObject a = e.getAsJsonObject().deepCopy();
                a.add("cashAccount", a.get("account"));
                out.add(a);
            }
            return ok(out);
        });
        s.on("GET", "member/account/history", r -> {
            String date = r.q("date");
            List<JsonObject> all = new ArrayList<>();
            JsonArray trades = r.member().getAsJsonArray("trades");
            for (int i = trades.size() - 1; i >= 0; i--) {
                JsonObject t = trades.get(i).getAsJsonObject();
                if (date == null || date.isEmpty() || str(t, "createTime").startsWith(date)) all.add(t);
            }
            return ok(BackendServer.page(all, r.qi("page", 0), r.qi("size", 10), true));
        });
        s.on("GET", "member-app/channel/bind/list", r -> ok(channelList(r.st, r.member())));
        s.on("POST", "member/channel/check-bind", r -> {
            JsonObject m = r.member();
            return bound(m, r.fieldInt("channelId", 0)) == null ? fail("该渠道尚未关联") : ok(new JsonObject(), "已关联");
        });
        s.on("POST", "member/channel/start-bind", r -> {
            JsonObject m = r.member();
            JsonObject c = r.st.channel("channelId", r.field("channelId"));
            if (c == null) return fail("渠道不存在");
            return ok(str(c, "code"), "请完成" + str(c, "channelName") + "授权");
        });
        s.on("POST", "member/channel/unbind", r -> {
            JsonObject m = r.member(), c = r.field("channelCode") == null ? null : r.st.channel("code", r.field("channelCode"));
            JsonObject b = bound(m, c != null ? c.get("channelId").getAsInt() : r.fieldInt("channelId", 0));
            if (b == null) return fail("该渠道尚未关联");
            m.getAsJsonArray("boundChannels").remove(b);
            if (b.get("channelId").getAsInt() == 1) m.remove("dyAuth"); // unbinding Douyin ends its authorisation
            return ok(true, "已解除关联");
        });
        s.on("GET", "member/channel/appbind/{}", r -> {
            JsonObject m = r.member();
            JsonObject c = r.st.channel("code", r.path.substring(r.path.lastIndexOf('/') + 1));
            if (c == null) return fail("渠道不存在");
            int id = c.get("channelId").getAsInt();
            if (bound(m, id) != null && !"true".equals(r.q("forceBind"))) return fail("该渠道已关联其他账号");
            if (r.q("code") == null || r.q("code").isEmpty()) return id != 1 ? fail("授权码不能为空")
                : "773".equals(str(m, "dyBindFallback")) ? fail("773", "请粘贴抖音主页链接完成关联")
                : "775".equals(str(m, "dyBindFallback")) ? fail("775", "请在抖音中完成授权") : fail("774", "请输入抖音号完成关联");
            String nick = str(m, "name") + "的" + str(c, "channelName");
            bind(m, id, nick);
            return ok(new JsonObject(), "关联成功");
        });
        s.on("GET", "member/channel/h5-auth/{}", r -> { // the channel's sign-in page: the app appends "V,0,userId,<id>,appId,<appid>"
            JsonObject c = r.st.channel("code", r.path.substring(r.path.lastIndexOf('/') + 1));
            String[] state = String.valueOf(r.q("state")).split(",");
            JsonObject m = state.length > 3 ? State.find(r.st.members, "userId", state[3]) : null;
            if (c == null || m == null) return fail("授权参数错误");
            bind(m, c.get("channelId").getAsInt(), str(m, "name") + "的" + str(c, "channelName"));
            return new BackendServer.Blob("text/html;charset=UTF-8", ("<html><body><h3>" + str(c, "channelName") + "：关联成功</h3></body></html>").getBytes(java.nio.charset.StandardCharsets.UTF_8));
        });
        s.on("GET", "member-app/channel/jl/dy-account/query", r -> {
            r.session();
            String account = r.q("account");
            if (account == null || account.isBlank()) return fail("请输入抖音号");
            JsonObject o = new JsonObject();
            o.addProperty("nickname", "抖音用户" + account);
            o.addProperty("avatarUrl", r.st.base + "files/dy-" + account.replaceAll("\\W", "") + ".png");
            return ok(o);
        });
        s.on("POST", "member-app/channel/jl/dy-account/confirm", r -> {
            JsonObject m = r.member();
            String nick = r.field("nickname") == null ? "抖音用户" + r.field("account") : r.field("nickname");
            bind(m, 1, nick);
            JsonObject o = new JsonObject();
            o.addProperty("nickname", nick);
            o.addProperty("avatarUrl", str(r.json(), "avatarUrl"));
            return ok(o, "关联成功");
        });
        s.on("POST", "member-app/channel/dy/main-address/confirm", r -> {
            JsonObject m = r.member(), p = r.json();
            if (str(p, "account").isEmpty()) return fail("未解析到抖音号，请重新复制抖音主页地址");
            m.add("dyMainAddress", p);
            bind(m, 1, str(p, "nickname").isEmpty() ? "抖音用户" + str(p, "account") : str(p, "nickname"));
            return ok("关联成功");
        });
        s.on("POST", "member-app/channel/dy/video-play/confirm", r -> note(r, "dyVideoPlay"));
        s.on("POST", "member-app/channel/auth/dy/pre", r -> {
            JsonObject m = r.member(), o = new JsonObject();
            if (m.has("dyAuth") && m.get("dyAuth").getAsInt() == 3) return fail("抖音已授权");
            m.addProperty("dyAuth", 10);
            o.addProperty("operationType", 1);
            o.addProperty("app_name", "douyin");
            o.addProperty("qrcode_index_url_scheme", "snssdk1128://openauth?token=" + m.get("id").getAsString());
            o.addProperty("token", "dyauth-" + m.get("id").getAsString());
            return ok(o);
        });
        s.on("POST", "member-app/channel/auth/dy/send-code", r -> {
            JsonObject m = r.member();
            if (!m.has("dyAuth")) return fail("请先发起授权");
            r.st.sendSms("dyauth", str(m, "mobile"));
            return ok(60, "发送成功");
        });
        s.on("POST", "member-app/channel/auth/dy/validate-code", r -> {
            JsonObject m = r.member();
            String code = r.field("msgCode") != null ? r.field("msgCode") : r.field("code");
            if (!r.st.checkSms("dyauth", str(m, "mobile"), code)) return fail("验证码错误或已失效");
            m.addProperty("dyAuth", 3);
            bind(m, 1, str(m, "name") + "的抖音");
            return ok("已授权", "授权成功");
        });
        s.on("POST", "member-app/channel/auth/dy/check", r -> {
            JsonObject m = r.member(), o = new JsonObject();
            int st = m.has("dyAuth") ? m.get("dyAuth").getAsInt() : 1;
            o.addProperty("status", st);
            o.addProperty("msg", st == 3 ? "已授权" : st == 10 ? "需要短信验证码" : "未授权");
            o.addProperty("mobile", str(m, "mobile"));
            return ok(o);
        });
        s.on("POST", "member-app/channel/auth/xhs/pre", r -> xhs(r));
        s.on("GET", "redbook/ltAuth", r -> xhs(r));
        s.on("GET", "member-app/dictionary", r -> {
            JsonObject d = r.st.seed.getAsJsonObject("dictionary");
            String key = r.q("key");
            return key != null && d.has(key) ? ok(d.get(key).getAsString()) : fail("字典项不存在");
        });
        s.on("GET", "member/wx-card/info", r -> {
            JsonObject m = r.member();
            return ok(m.has("wxCard") ? m.get("wxCard") : new JsonObject());
        });
        s.on("GET", "member/wx-card/script/list", r -> { r.session(); return ok(r.st.seed.get("wxCardScripts")); });
        s.on("POST", "member/wx-card/set", r -> {
            JsonObject m = r.member(), c = new JsonObject();
            for (String k : new String[] {"name", "mobile", "qrCode", "script"}) {
                if (r.field(k) == null || r.field(k).isBlank()) return fail("请填写完整信息");
                c.addProperty(k, r.field(k));
            }
            c.addProperty("id", m.get("id").getAsInt());
            c.addProperty("wxCardUrl", r.st.base + "files/wxcard-" + m.get("id").getAsString() + ".html");
            m.add("wxCard", c);
            return ok(c, "保存成功");
        });
        s.on("POST", "member/wx-card/upload/qr-code", r -> ok(upload(r, "wx-qrcode")));
    }

    /** Withdraws an amount in yuan ("12.50"); balances are kept in thousandths of a yuan. */
    private static Object withdraw(BackendServer.Req r) {
        JsonObject m = r.member();
        if (m.get("authentication").getAsInt() != 1) return fail("请先完成实名认证");
        JsonObject account = State.find(m.getAsJsonArray("cashAccounts"), "id", r.field("cashAccountId"));
        if (account == null) return fail("请先添加提现账户");
        long amount;
        try { amount = Math.round(Double.parseDouble(r.field("amount")) * 1000); } catch (RuntimeException e) { return fail("提现金额不正确"); }
        long balance = m.get("balance").getAsLong();
        if (amount <= 0) return fail("提现金额必须大于0");
        if (amount > balance) return fail("提现金额超过可提现余额");
        m.addProperty("balance", balance - amount);
        long now = System.currentTimeMillis();
        JsonObject trade = new JsonObject();
        trade.addProperty("tradeType", 2);
        trade.addProperty("amount", amount);
        trade.addProperty("businessDes", "提现到" + str(account, "account"));
        trade.addProperty("createTime", State.fmt(now, "yyyy-MM-dd HH:mm:ss"));
        trade.addProperty("createTimeUnix", String.valueOf(now));
        m.getAsJsonArray("trades").add(trade);
        JsonObject o = new JsonObject();
        o.addProperty("cashAccount", str(account, "account"));
        o.addProperty("amount", amount);
        o.addProperty("createTime", trade.get("createTime").getAsString());
        return ok(o, "提现申请已提交");
    }

    /** Stores the first uploaded file (multipart) or the raw body, and returns its URL. */
    static String upload(BackendServer.Req r, String kind) {
        BackendServer.Multipart mp = r.multipart();
        String name = !mp.files.isEmpty() ? mp.files.get(0)[1] : r.q("file") != null ? r.q("file") : kind + ".bin";
        JsonObject extra = new JsonObject();
        mp.fields.forEach(extra::addProperty);
        r.query.forEach((k, v) -> extra.addProperty(k, String.join(",", v)));
        extra.addProperty("bytes", r.body.length);
        byte[] data = !mp.files.isEmpty() ? mp.files.get(0)[3].getBytes(java.nio.charset.StandardCharsets.ISO_8859_1) : r.body;
        return r.st.record(kind, r.session().memberId, new java.io.File(name).getName(), data, extra);
    }

    private static Object note(BackendServer.Req r, String key) {
        JsonObject m = r.member();
        m.add(key, r.json());
        return ok("已保存");
    }

    private static Object xhs(BackendServer.Req r) {
        JsonObject m = r.member(), o = new JsonObject();
        o.addProperty("androidScheme", "xhsdiscover://authorize?token=xhs-" + m.get("id").getAsString());
        o.addProperty("operationType", bound(m, 3) == null ? 1 : 2);
        return ok(o);
    }

    static JsonObject bound(JsonObject m, int channelId) {
        return State.find(m.getAsJsonArray("boundChannels"), "channelId", String.valueOf(channelId));
    }

    static void bind(JsonObject m, int channelId, String nickname) {
        JsonObject b = bound(m, channelId);
        if (b == null) {
            b = new JsonObject();
            b.addProperty("channelId", channelId);
            m.getAsJsonArray("boundChannels").add(b);
        }
        b.addProperty("nickname", nickname);
        b.addProperty("bindTime", System.currentTimeMillis());
    }

    /** BindChannelBean list: every channel with the member's binding state. */
    static JsonArray channelList(State st, JsonObject m) {
        JsonArray out = new JsonArray();
        for (JsonElement e : st.channels) {
            JsonObject c = e.getAsJsonObject().deepCopy(), b = bound(m, c.get("channelId").getAsInt());
            c.addProperty("nickname", b == null ? "" : str(b, "nickname"));
            c.addProperty("avatarUrl", b == null ? "" : str(m, "avatarUrl"));
            c.addProperty("bindStatus", b == null ? 0 : 1);
            c.addProperty("bind", b != null);
            c.addProperty("pcBind", false);
            c.addProperty("bindTime", b == null ? 0 : b.get("bindTime").getAsLong());
            c.addProperty("bindTypeDesc", b == null ? "未关联" : "已关联");
            c.addProperty("bindTypeDescRgb", b == null ? "#999999" : "#1AAD19");
            out.add(c);
        }
        return out;
    }

    /** UserBean: profile, counters summed over the member's published works, and menu entries. */
    static JsonObject profile(State st, JsonObject m, int brandId) {
        JsonObject o = new JsonObject(), cfg = st.seed.getAsJsonObject("appConfig");
        for (String k : new String[] {"name", "deptName", "avatarUrl", "gender", "teamRank", "tiktokCode", "nextTeamRankGap"}) o.add(k, m.get(k));
        for (String k : new String[] {"aboutUrl", "privacyUrl", "userAgreementUrl", "dataCenterUrl", "peopleInforUrl"}) o.add(k, cfg.get(k));
        int zan = 0, comment = 0;
        for (JsonObject t : st.brandTasks(brandId)) {
            JsonObject mt = st.memberTask(m.get("id").getAsInt(), t.get("taskId").getAsInt());
            if (!"publish_end".equals(st.status(mt))) continue;
            JsonObject stats = MiscApi.stats(mt);
            zan += stats.get("totalDiggCount").getAsInt();
            comment += stats.get("totalCommentCount").getAsInt();
        }
        JsonArray data = new JsonArray(), menu = new JsonArray();
        data.add(obj("name", "zan", "total", zan, "news", 0));
        data.add(obj("name", "comment", "total", comment, "news", 0));
        JsonObject dy = bound(m, 1);
        data.add(obj("name", "fans", "total", dy == null || !dy.has("fans") ? 0 : dy.get("fans").getAsInt(), "news", 0));
        o.add("data", data);
        menu.add(obj("title", "我的收入", "content", String.format("%.2f", m.get("balance").getAsLong() / 1000.0), "url", ""));
        menu.add(obj("title", "微信卡片", "content", m.has("wxCard") ? "已设置" : "未设置", "url", ""));
        menu.add(obj("title", "直播", "content", "", "url", ""));
        if (st.brandTasks(brandId).stream().anyMatch(t -> t.has("douyinActivityAttr"))) menu.add(obj("title", "抖音小程序活动记录", "content", "", "url", ""));
        menu.addAll(st.seed.getAsJsonArray("mineMenu"));
        o.add("h5NewList", menu);
        return o;
    }
}
