package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Chat: the sensitive-word check (words from chat.json), the archive of chat messages, and each
 * agent's fast-reply templates.
 */
class ChatRoutes {
    static final int TEMPLATE_MAX_LENGTH = 500;

    static void register(StubServer server) {
        Store store = server.store;
        store.seed("chat.json");
        server.on("weiLiao/im/checkSensitive", r -> {
            r.agent();
            String msg = r.need("msg", "消息不能为空");
            List<String> found = new ArrayList<>();
            for (JsonElement word : store.list("sensitiveWords")) {
                if (msg.contains(word.getAsString())) {
                    found.add(word.getAsString());
                }
            }
            return String.join(",", found);
        });
        server.on("weiLiao/im/saveMsg", r -> {
            JsonObject agent = r.agent();
            r.need("to", "缺少接收人");
            if (!r.get("from").equals(agent.getAsJsonObject("im").get("username").getAsString())) {
                throw new StubServer.Refusal(1, "发送人不符");
            }
            JsonObject message = new JsonObject();
            message.addProperty("id", store.newId());
            message.addProperty("agentId", agent.get("agentId").getAsString());
            for (String field : new String[]{"type", "from", "to", "time", "content", "ext"}) {
                message.addProperty(field, r.get(field));
            }
            store.list("imMessages").add(message);
            return null;
        });
        server.on("weiLiao/getListTemplate", r -> {
            String agentId = r.agent().get("agentId").getAsString();
            JsonArray mine = new JsonArray();
            for (JsonElement e : store.list("replyTemplates")) {
                if (e.getAsJsonObject().get("agentId").getAsString().equals(agentId)) {
                    mine.add(e);
                }
            }
            return mine;
        });
        server.on("weiLiao/saveMsgTemplate", r -> {
            String agentId = r.agent().get("agentId").getAsString();
            JsonObject template = new JsonObject();
            template.addProperty("id", store.newId());
            template.addProperty("agentId", agentId);
            template.addProperty("content", content(r));
            template.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
            store.list("replyTemplates").add(template);
            return new StubServer.Reply("添加成功", null);
        });
        server.on("weiLiao/updateTemplate", r -> {
            JsonObject template = own(store, r);
            template.addProperty("content", content(r));
            return new StubServer.Reply("修改成功", null);
        });
        server.on("weiLiao/delTemplate", r -> {
            store.list("replyTemplates").remove(own(store, r));
            return new StubServer.Reply("删除成功", null);
        });
    }

    private static String content(StubServer.Request r) {
        String content = r.need("content", "请您输入内容");
        if (content.length() > TEMPLATE_MAX_LENGTH) {
            throw new StubServer.Refusal(1, "内容不能超过" + TEMPLATE_MAX_LENGTH + "字");
        }
        return content;
    }

    /** The template of the request's id, if it is the agent's own. */
    private static JsonObject own(Store store, StubServer.Request r) {
        return store.owned("replyTemplates", r.get("id"), r.agent(), "该快捷回复不存在");
    }
}
