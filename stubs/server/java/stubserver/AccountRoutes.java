package stubserver;

import com.google.gson.JsonObject;

import java.security.SecureRandom;

/**
 * Accounts and sessions: SMS codes (the stand-in for the SMS gateway writes them to the log),
 * password and code login, the chat account and the profile.
 */
class AccountRoutes {
    static final long CODE_LIFETIME_MS = 5 * 60 * 1000;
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
        server.on("agent/getImInfo", r -> r.agent().get("im"));
        server.on("ucenter/detail", r -> r.agent().get("profile"));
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
