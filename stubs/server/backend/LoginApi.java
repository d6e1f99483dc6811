// Stands in for the app's backend: sign-in, SMS codes, brands, registration by scan, launch and config endpoints.
package backend;

import static backend.BackendServer.fail;
import static backend.BackendServer.ok;
import static backend.BackendServer.okNew;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class LoginApi {
    private LoginApi() { }

    static void register(BackendServer s) {
        s.on("POST", "member-app/anon/login/send-code", r -> {
            String mobile = r.field("mobile");
            if (mobile == null || !mobile.matches("1\\d{10}")) return fail("请输入正确的手机号");
            r.st.sendSms("login", mobile);
            return ok(60, "发送成功");
        });
        s.on("POST", "member-app/anon/forget-pwd/send-code", r -> {
            String mobile = r.field("mobile");
            if (r.st.memberByMobile(mobile) == null) return fail("该手机号未注册");
            r.st.sendSms("forget", mobile);
            return ok(60, "发送成功");
        });
        s.on("POST", "member/login", LoginApi::login);
        s.on("POST", "member/forgetPwd", r -> {
            String mobile = r.field("mobile"), pwd = r.field("password") != null ? r.field("password") : r.field("newPwd");
            JsonObject m = r.st.memberByMobile(mobile);
            if (m == null) return fail("该手机号未注册");
            if (!r.st.checkSms("forget", mobile, r.field("msgCode"))) return fail("验证码错误或已失效");
            if (pwd == null || pwd.length() < 6) return fail("密码至少6位");
            m.addProperty("password", pwd);
            return ok(1, "密码修改成功");
        });
        s.on("POST", "member/brand/switch", r -> {
            State.Session ss = r.session();
            int brandId = r.fieldInt("brandId", 0);
            if (!r.st.brandsOf(r.member()).contains(brandId)) return fail("您不属于该品牌");
            ss.brandId = brandId;
            return ok(true, "切换成功");
        });
        s.on("GET", "member/login/out", r -> {
            r.session();
            r.st.sessions.remove(r.token);
            return ok(true, "已退出登录");
        });
        s.on("POST", "member/cancel", r -> {
            JsonObject m = r.member();
            m.addProperty("cancelled", true);
            r.st.sessions.values().removeIf(x -> x.memberId == m.get("id").getAsInt());
            return ok(true, "账户已注销");
        });
        s.on("POST", "member/client-event/on-launch", r -> {
            State.Session ss = r.session();
            String token = r.st.issueToken(r.member());
            r.st.sessions.get(token).brandId = ss.brandId;
            r.st.record("launch", ss.memberId, null, null, r.json());
            JsonObject data = new JsonObject();
            data.addProperty("authToken", token);
            return okNew(data);
        });
        s.on("POST", "member/client-event/on-login", r -> {
            r.st.record("login-device", r.session().memberId, null, null, r.json());
            return okNew(new JsonObject());
        });
        s.on("POST", "app/load-config", r -> {
            State.Session ss = r.session();
            JsonObject cfg = r.st.seed.getAsJsonObject("appConfig").deepCopy(), b = r.st.brand(ss.brandId), m = r.member();
            if (b != null) {
                cfg.addProperty("homeTitle", b.get("brandName").getAsString());
                cfg.addProperty("logo", b.get("logo").getAsString());
                cfg.add("brand", b.getAsJsonObject("config"));
                cfg.addProperty("needBindTiktok", b.get("needBindTiktok").getAsBoolean() && str(m, "tiktokCode").isEmpty());
            }
            cfg.addProperty("portraitClickFlag", m.has("portraitRead") ? 1 : 0);
            return okNew(cfg);
        });
        s.on("POST", "member/portrait/read", r -> {
            r.member().addProperty("portraitRead", System.currentTimeMillis());
            return okNew("已同意肖像权授权");
        });
        s.on("GET", "department/v2/qr-code", r -> {
            JsonObject b = State.find(r.st.brands, "codeKey", r.q("codeKey"));
            return b == null ? fail("二维码无效或已过期") : okNew(scanKey(b));
        });
        s.on("GET", "department/password-key", r -> {
            for (JsonElement e : r.st.brands) {
                JsonObject keys = e.getAsJsonObject().getAsJsonObject("passwordKeys");
                String k = r.q("passwordKey");
                if (k != null && keys.has(k)) return okNew(keys.get(k).getAsString());
            }
            return BackendServer.fail("404", "口令不存在");
        });
        s.on("GET", "department/v2/tiktok-code", r -> {
            String code = r.q("tiktokCode");
            if (code == null || code.isEmpty()) return fail("请输入抖音号");
            if (heldByOther(r.st, code, r.q("mobile"))) return fail("该抖音号已被其他成员绑定");
            for (JsonElement e : r.st.brands) {
                JsonObject roster = e.getAsJsonObject().getAsJsonObject("roster");
                if (roster.has(code)) {
                    JsonObject sk = scanKey(e.getAsJsonObject());
                    sk.addProperty("memberName", roster.get(code).getAsString());
                    return ok(sk);
                }
            }
            return fail("-40002", "未找到该抖音号对应的成员信息");
        });
        s.on("POST", "member/bindTiktok", r -> {
            JsonObject m = r.st.memberByMobile(r.field("mobile"));
            String code = r.field("tiktokCode");
            if (m == null) return fail("该手机号未注册");
            if (code == null || code.isEmpty()) return fail("请输入抖音号");
            if (heldByOther(r.st, code, r.field("mobile"))) return fail("该抖音号已被其他成员绑定");
            m.addProperty("tiktokCode", code);
            return ok("绑定成功");
        });
        s.on("GET", "department/v2/brand/poi/page", r -> lookupPage(r, "pois"));
        s.on("GET", "department/brand/characters/page", r -> lookupPage(r, "characters"));
        s.on("POST", "member/v2/scan/register", LoginApi::registerByScan);
    }

    /** True when a member other than the one with this mobile holds the Douyin number. */
    private static boolean heldByOther(State st, String code, String mobile) {
        for (JsonElement e : st.members) {
            JsonObject m = e.getAsJsonObject();
            if (code.equals(str(m, "tiktokCode")) && !str(m, "mobile").equals(mobile)) return true;
        }
        return false;
    }

    static String str(JsonObject o, String k) { return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : ""; }

    private static Object login(BackendServer.Req r) {
        String mobile = r.field("mobile"), code = r.field("msgCode"), pwd = r.field("password");
        JsonObject m = r.st.memberByMobile(mobile);
        if (code != null) {
            if (!r.st.checkSms("login", mobile, code)) return fail("验证码错误或已失效");
        } else if (m == null || pwd == null || !pwd.equals(str(m, "password"))) {
            return fail("手机号或密码错误");
        }
        if (m == null || r.st.brandsOf(m).isEmpty()) return fail("1401", "您还未加入品牌，请扫描品牌二维码");
        return ok(loginBean(r.st, m, r.st.issueToken(m)), "登录成功");
    }

    /** LoginResBean for a member and a fresh token; the first login flag is used up. */
    static JsonObject loginBean(State st, JsonObject m, String token) {
        State.Session ss = st.sessions.get(token);
        JsonObject b = st.brand(ss.brandId);
        JsonObject o = new JsonObject();
        o.addProperty("code", "200");
        o.addProperty("token", token);
        o.addProperty("id", m.get("id").getAsString());
        o.addProperty("userId", str(m, "userId"));
        o.addProperty("brandId", String.valueOf(ss.brandId));
        o.addProperty("brandName", b == null ? "" : str(b, "brandName"));
        o.addProperty("departmentId", str(m, "departmentId"));
        o.addProperty("mobile", str(m, "mobile"));
        o.addProperty("name", str(m, "name"));
        o.addProperty("openid", str(m, "openid"));
        o.addProperty("adminFlag", m.get("adminFlag").getAsBoolean());
        o.addProperty("firstLoginFlag", !m.has("loggedIn"));
        o.addProperty("questionFlag", m.get("questionFlag").getAsInt());
        o.addProperty("fillInQuestionUrl", str(m, "fillInQuestionUrl"));
        JsonObject cfg = b == null ? new JsonObject() : b.getAsJsonObject("config");
        o.addProperty("brandWelcomeBgUrl", str(cfg, "welcomeBgUrl"));
        o.addProperty("brandWelcomeBgRemark", str(cfg, "welcomeBgRemark"));
        o.addProperty("brandWelcomeLogoUrl", str(cfg, "welcomeLogo"));
        JsonArray list = new JsonArray();
        for (int id : st.brandsOf(m)) list.add(brandItem(st.brand(id)));
        o.add("brandList", list);
        m.addProperty("loggedIn", true);
        return o;
    }

    static JsonObject brandItem(JsonObject b) {
        JsonObject o = new JsonObject();
        o.addProperty("brandId", b.get("brandId").getAsInt());
        o.addProperty("brandName", str(b, "brandName"));
        o.addProperty("logo", str(b, "logo"));
        return o;
    }

    static JsonObject scanKey(JsonObject b) {
        JsonObject o = brandItem(b);
        o.addProperty("brandFlag", b.get("passwordKeys").getAsJsonObject().size() > 0);
        o.addProperty("bindPoiFlag", b.getAsJsonArray("pois").size() > 0);
        o.addProperty("charactersFlag", b.getAsJsonArray("characters").size() > 0);
        o.addProperty("needBindTiktok", b.get("needBindTiktok").getAsBoolean());
        o.addProperty("memberName", "");
        return o;
    }

    private static Object lookupPage(BackendServer.Req r, String kind) {
        JsonObject b = r.st.brand(r.qi("brandId", 0));
        if (b == null) return fail("品牌不存在");
        String name = r.q("poiName");
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement e : b.getAsJsonArray(kind)) {
            JsonObject o = e.getAsJsonObject();
            if (name == null || name.isEmpty() || str(o, "name").contains(name)) all.add(o);
        }
        return okNew(BackendServer.page(all, r.qi("page", 1), r.qi("size", 10), false));
    }

    private static Object registerByScan(BackendServer.Req r) {
        JsonObject b = State.find(r.st.brands, "codeKey", r.field("codeKey"));
        String mobile = r.field("mobile"), name = r.field("name");
        if (b == null) return fail("二维码无效或已过期");
        if (mobile == null || !mobile.matches("1\\d{10}")) return fail("请输入正确的手机号");
        if (Boolean.parseBoolean(r.field("brandFlag")) && !b.getAsJsonObject("passwordKeys").has(String.valueOf(r.field("passwordKey"))))
            return fail("口令错误");
        int brandId = b.get("brandId").getAsInt();
        JsonObject m = r.st.memberByMobile(mobile);
        if (m == null) {
            m = new JsonObject();
            int id = r.st.newId();
            m.addProperty("id", id);
            m.addProperty("userId", "u" + id);
            m.addProperty("openid", "openid-" + id);
            m.addProperty("mobile", mobile);
            m.addProperty("password", "");
            m.addProperty("adminFlag", false);
            m.addProperty("questionFlag", 0);
            m.add("brands", new JsonArray());
            for (String k : new String[] {"trades", "cashAccounts", "boundChannels"}) m.add(k, new JsonArray());
            m.addProperty("balance", 0);
            m.addProperty("freezeAmount", 0);
            m.addProperty("totalAmount", 0);
            m.addProperty("authentication", 0);
            r.st.members.add(m);
        }
        if (name != null && !name.isEmpty()) m.addProperty("name", name);
        m.addProperty("tiktokCode", str(r.json(), "tiktokCode"));
        m.addProperty("poiId", str(r.json(), "poiId"));
        m.add("charactersIds", r.json().has("charactersIds") && r.json().get("charactersIds").isJsonArray() ? r.json().get("charactersIds") : new JsonArray());
        if (!r.st.brandsOf(m).contains(brandId)) m.getAsJsonArray("brands").add(brandId);
        String token = r.st.issueToken(m);
        r.st.sessions.get(token).brandId = brandId;
        return ok(loginBean(r.st, m, token), "注册成功");
    }
}
