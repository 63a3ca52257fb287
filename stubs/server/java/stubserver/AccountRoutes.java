package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.Iterator;

/**
 * Accounts and sessions: SMS codes (the stand-in for the SMS gateway writes them to the log),
 * password and code login, registration, password reset, rebinding the phone and the chat
 * account.
 */
class AccountRoutes {
    static final long CODE_LIFETIME_MS = 5 * 60 * 1000;
    /** The client's password rule: 6 to 16 letters and digits. */
    static final String PASSWORD = "[A-Za-z0-9]{6,16}";
    private static final SecureRandom RANDOM = new SecureRandom();

    static void register(StubServer server) {
        Store store = server.store;
        server.on("sms/send", r -> {
            String mobile = r.need("mobile", "请输入手机号");
            if (!mobile.matches("1\\d{10}")) {
                throw new StubServer.Refusal(1, "请输入正确的手机号");
            }
            JsonObject sms = store.find("smsCodes", "mobile", mobile);
            if (sms == null) {
                sms = new JsonObject();
                sms.addProperty("mobile", mobile);
                store.list("smsCodes").add(sms);
            }
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            sms.addProperty("code", code);
            sms.addProperty("expires", System.currentTimeMillis() + CODE_LIFETIME_MS);
            StubServer.log("SMS to " + mobile + ": " + code);
            return null;
        });
        server.on("agent/login", r -> {
            String mobile = r.need("mobile", "请输入手机号");
            JsonObject agent = store.find("agents", "mobile", mobile);
            if (!r.get("code").isEmpty()) {
                checkCode(store, mobile, r.get("code"));
                if (agent == null) {
                    throw new StubServer.Refusal(1, "该手机号未注册");
                }
            } else if (agent == null || !agent.get("pwd").getAsString().equals(r.get("pwd"))) {
                throw new StubServer.Refusal(1, "手机号或密码错误");
            }
            return session(store, agent);
        });
        // A new agent with its chat account, signed in at once; its profile is still to be filled.
        server.on("agent/quickRegister", r -> {
            String mobile = r.need("mobile", "请输入手机号");
            if (store.find("agents", "mobile", mobile) != null) {
                throw new StubServer.Refusal(1, "该手机号已注册");
            }
            if (!r.get("pwd").matches(PASSWORD)) {
                throw new StubServer.Refusal(1, "密码应为6-16位字母数字组合");
            }
            checkCode(store, mobile, r.get("code"));
            String id = store.newId();
            JsonObject agent = store.data.getAsJsonObject("newAgent").deepCopy();
            JsonObject profile = agent.getAsJsonObject("profile");
            for (JsonObject o : new JsonObject[]{agent, profile.getAsJsonObject("agent"), profile.getAsJsonObject("agentExt")}) {
                o.addProperty("agentId", id);
            }
            agent.addProperty("mobile", mobile);
            agent.addProperty("pwd", r.get("pwd"));
            agent.getAsJsonObject("im").addProperty("username", "agent" + id);
            agent.getAsJsonObject("im").addProperty("password", String.format("%08d", RANDOM.nextInt(100000000)));
            profile.getAsJsonObject("agent").addProperty("mobile", mobile);
            JsonObject site = store.find("sites", "id", r.get("siteId"));
            if (site != null) {
                profile.getAsJsonObject("agentExt").addProperty("cityId", site.get("id").getAsString());
                profile.getAsJsonObject("agentExt").addProperty("cityName", site.get("name").getAsString());
            }
            store.list("agents").add(agent);
            return session(store, agent);
        });
        // Reset in two steps: a good code for a registered mobile allows one new password.
        server.on("agent/resetPwd/checkCode", r -> {
            String mobile = r.need("mobile", "请输入手机号");
            if (store.find("agents", "mobile", mobile) == null) {
                throw new StubServer.Refusal(1, "该手机号未注册");
            }
            checkCode(store, mobile, r.get("code"));
            JsonObject grant = new JsonObject();
            grant.addProperty("mobile", mobile);
            grant.addProperty("expires", System.currentTimeMillis() + CODE_LIFETIME_MS);
            store.list("resetGrants").add(grant);
            return null;
        });
        server.on("agent/resetPwd/Validate", r -> {
            String mobile = r.get("mobile");
            JsonObject grant = store.find("resetGrants", "mobile", mobile);
            if (grant == null || grant.get("expires").getAsLong() < System.currentTimeMillis()) {
                throw new StubServer.Refusal(1, "请先验证手机号");
            }
            if (!r.get("password").equals(r.get("cfPassword"))) {
                throw new StubServer.Refusal(1, "两次输入的密码不一致");
            }
            if (!r.get("password").matches(PASSWORD)) {
                throw new StubServer.Refusal(1, "密码应为6-16位字母数字组合");
            }
            store.list("resetGrants").remove(grant);
            store.find("agents", "mobile", mobile).addProperty("pwd", r.get("password"));
            return new StubServer.Reply("密码已重置，请重新登录", null);
        });
        // A new mobile, proven by its code; the agent's sessions end with it.
        server.on("agent/changeBind", r -> {
            JsonObject agent = r.agent();
            String mobile = r.need("mobile", "请输入手机号");
            if (store.find("agents", "mobile", mobile) != null) {
                throw new StubServer.Refusal(1, "该手机号已被绑定");
            }
            checkCode(store, mobile, r.get("code"));
            agent.addProperty("mobile", mobile);
            agent.getAsJsonObject("profile").getAsJsonObject("agent").addProperty("mobile", mobile);
            for (Iterator<JsonElement> it = store.list("sessions").iterator(); it.hasNext(); ) {
                if (it.next().getAsJsonObject().get("agentId").equals(agent.get("agentId"))) {
                    it.remove();
                }
            }
            return new StubServer.Reply("改绑成功，请重新登录", null);
        });
        server.on("agent/getImInfo", r -> r.agent().get("im"));
    }

    /** The LoginBean of a new session. */
    static JsonObject session(Store store, JsonObject agent) {
        JsonObject login = new JsonObject();
        login.addProperty("token", store.openSession(agent));
        login.addProperty("agentId", agent.get("agentId").getAsString());
        return login;
    }

    /** A code is good once, for its mobile, until it expires. */
    static void checkCode(Store store, String mobile, String code) {
        JsonObject sms = store.find("smsCodes", "mobile", mobile);
        if (sms == null || !sms.get("code").getAsString().equals(code)) {
            throw new StubServer.Refusal(1, "验证码错误");
        }
        if (sms.get("expires").getAsLong() < System.currentTimeMillis()) {
            throw new StubServer.Refusal(1, "验证码已过期");
        }
        store.list("smsCodes").remove(sms);
    }
}
