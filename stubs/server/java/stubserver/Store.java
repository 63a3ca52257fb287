package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The stand-in server's state, in memory, as JSON lists. It starts from seed.json and from the
 * data file each area of routes adds with seed(name).
 */
public class Store {
    public final JsonObject data = new JsonObject();
    /** Uploaded files by the path they are served back under (GET). */
    public final Map<String, byte[]> files = new HashMap<>();
    private final List<String> seeds = new ArrayList<>();
    private int nextId = 1000;

    Store() {
        seed("seed.json");
    }

    public static Store seeded() {
        return new Store();
    }

    /** Adds the lists of a data file beside this class. */
    public void seed(String name) {
        if (!seeds.contains(name)) {
            seeds.add(name);
        }
        try (Reader reader = new InputStreamReader(Store.class.getResourceAsStream(name), StandardCharsets.UTF_8)) {
            JsonParser.parseReader(reader).getAsJsonObject().entrySet().forEach(e -> data.add(e.getKey(), e.getValue()));
        } catch (Exception e) {
            throw new IllegalStateException(name + " unreadable", e);
        }
    }

    /** Back to the seeds: everything stored since is forgotten. */
    public void reset() {
        data.keySet().clear();
        files.clear();
        nextId = 1000;
        new ArrayList<>(seeds).forEach(this::seed);
    }

    /** A new id, unique in this store. */
    public String newId() {
        return String.valueOf(nextId++);
    }

    public JsonArray list(String name) {
        if (!data.has(name)) {
            data.add(name, new JsonArray());
        }
        return data.getAsJsonArray(name);
    }

    /** The agent a session token belongs to (see StubServer.Request.agent). */
    public JsonObject agentOf(String token) {
        JsonObject session = token == null || token.isEmpty() ? null : find("sessions", "token", token);
        if (session == null) {
            throw new StubServer.Refusal(2012, "登录已失效，请重新登录");
        }
        if (session.has("replaced")) {
            throw new StubServer.Refusal(2013, "您的账号已在其他设备登录");
        }
        return find("agents", "agentId", session.get("agentId").getAsString());
    }

    /** A new session for the agent; its earlier sessions now answer 2013. */
    public String openSession(JsonObject agent) {
        String agentId = agent.get("agentId").getAsString();
        for (JsonElement e : list("sessions")) {
            if (e.getAsJsonObject().get("agentId").getAsString().equals(agentId)) {
                e.getAsJsonObject().addProperty("replaced", true);
            }
        }
        JsonObject session = new JsonObject();
        session.addProperty("token", java.util.UUID.randomUUID().toString());
        session.addProperty("agentId", agentId);
        list("sessions").add(session);
        return session.get("token").getAsString();
    }

    /** The elements of a list that belong to the agent. */
    public List<JsonObject> ofAgent(String list, String agentId) {
        List<JsonObject> found = new ArrayList<>();
        JsonArray all = list(list);
        for (JsonElement e : all) {
            if (e.getAsJsonObject().get("agentId").getAsString().equals(agentId)) {
                found.add(e.getAsJsonObject());
            }
        }
        return found;
    }

    /** The element of a list with the id, if it belongs to the agent; else a refusal with msg. */
    public JsonObject owned(String list, String id, JsonObject agent, String msg) {
        JsonObject item = find(list, "id", id);
        if (item == null || !item.get("agentId").getAsString().equals(agent.get("agentId").getAsString())) {
            throw new StubServer.Refusal(1, msg);
        }
        return item;
    }

    /** The field's text, "" when the object or the field is missing or null. */
    public static String text(JsonObject o, String field) {
        return o != null && o.has(field) && !o.get(field).isJsonNull() ? o.get(field).getAsString() : "";
    }

    /** The first element of a list whose field has the value, or null. */
    public JsonObject find(String list, String field, String value) {
        for (JsonElement e : list(list)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(field) && !o.get(field).isJsonNull() && o.get(field).getAsString().equals(value)) {
                return o;
            }
        }
        return null;
    }
}
