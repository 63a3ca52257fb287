package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Notices: each agent's visitor (type 3), activity (2) and system (1) notices from notices.json,
 * newest first; state "0" unread, "1" read. Reading and deleting are kept.
 */
class NoticeRoutes {
    static void register(StubServer server) {
        Store store = server.store;
        store.seed("notices.json");
        server.on("weiLiao/list", r -> {
            List<JsonElement> mine = mine(store, r, r.get("type"));
            int size = r.getInt("size", 20);
            StubServer.Page page = new StubServer.Page(mine, r.getInt("index", 1), size);
            JsonObject paged = new JsonObject();
            paged.addProperty("totalCount", mine.size());
            paged.addProperty("totalPage", (mine.size() + size - 1) / size);
            paged.add("data", StubServer.GSON.toJsonTree(page.items));
            JsonObject obj = unread(mine);
            obj.add("page", paged);
            return obj;
        });
        server.on("weiLiao/getUnReadCount", r -> unread(mine(store, r, r.get("type"))));
        server.on("weiLiao/updateMsgRead", r -> {
            mine(store, r, r.get("type")).forEach(e -> e.getAsJsonObject().addProperty("state", "1"));
            return null;
        });
        server.on("weiLiao/readMsg", r -> {
            own(store, r).addProperty("state", "1");
            return null;
        });
        server.on("weiLiao/del", r -> {
            store.list("notices").remove(own(store, r));
            return new StubServer.Reply("删除成功", null);
        });
    }

    /** The agent's notices of the type. */
    private static List<JsonElement> mine(Store store, StubServer.Request r, String type) {
        String agentId = r.agent().get("agentId").getAsString();
        List<JsonElement> mine = new ArrayList<>();
        for (JsonElement e : store.list("notices")) {
            JsonObject n = e.getAsJsonObject();
            if (n.get("agentId").getAsString().equals(agentId) && n.get("type").getAsString().equals(type)) {
                mine.add(n);
            }
        }
        return mine;
    }

    private static JsonObject unread(List<JsonElement> notices) {
        int count = 0;
        for (JsonElement e : notices) {
            if ("0".equals(e.getAsJsonObject().get("state").getAsString())) {
                count++;
            }
        }
        JsonObject obj = new JsonObject();
        obj.addProperty("unReadCount", count);
        return obj;
    }

    /** The agent's notice msgId names, else a refusal. */
    private static JsonObject own(Store store, StubServer.Request r) {
        return store.owned("notices", r.need("msgId", "缺少消息"), r.agent(), "消息不存在");
    }
}
