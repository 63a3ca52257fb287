package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * New-home projects (xf.json) and customer reports: the paged list, a project's details, search by
 * name, and reports of a customer to projects. A project protects a reported customer (by
 * mobile) for its protectDays; while that runs nobody can report the customer to it again.
 */
class XfRoutes {
    static final long DAY_MS = 24L * 60 * 60 * 1000;

    static void register(StubServer server) {
        Store store = server.store;
        store.seed("xf.json");
        // The page the app asks for and the count of all projects (XfListObj).
        server.on("newHouseSell/list", r -> {
            r.agent();
            List<JsonElement> all = new ArrayList<>();
            store.list("xfProjects").forEach(all::add);
            StubServer.Page page = new StubServer.Page(all, r.getInt("index", 1), r.getInt("size", 20));
            JsonObject list = new JsonObject();
            list.addProperty("totalCount", page.total);
            list.add("data", StubServer.GSON.toJsonTree(page.items));
            return list;
        });
        server.on("newHouseSell/detail", r -> {
            r.agent();
            return project(store, r.need("id", "楼盘不存在"));
        });
        server.on("newHouseSell/search", r -> {
            r.agent();
            JsonArray found = new JsonArray();
            for (JsonElement e : store.list("xfProjects")) {
                if (e.getAsJsonObject().get("name").getAsString().contains(r.get("word").trim())) {
                    found.add(e);
                }
            }
            return found;
        });
        // Stores one report a project for the agent; answers each project's protection period.
        server.on("newHouseSell/apply", r -> {
            JsonObject agent = r.agent();
            String name = r.need("name", "请输入姓名");
            String mobile = r.need("mobile", "请输入手机号");
            if (!mobile.matches("1\\d{10}")) {
                throw new StubServer.Refusal(1, "请输入正确的手机号");
            }
            List<JsonObject> projects = new ArrayList<>();
            for (String id : new LinkedHashSet<>(List.of(r.need("houseId", "请添加报备楼盘").split(",")))) {
                JsonObject project = project(store, id.trim());
                for (JsonElement e : store.list("xfReports")) {
                    JsonObject report = e.getAsJsonObject();
                    if (report.get("houseId").getAsString().equals(id.trim()) && report.get("mobile").getAsString().equals(mobile)
                            && remain(report, project) > 0) {
                        throw new StubServer.Refusal(1, "该客户已报备过" + project.get("name").getAsString() + "，保护期内不能重复报备");
                    }
                }
                projects.add(project);
            }
            JsonArray remains = new JsonArray();
            for (JsonObject project : projects) {
                JsonObject report = new JsonObject();
                report.addProperty("id", store.newId());
                report.addProperty("agentId", agent.get("agentId").getAsString());
                report.addProperty("houseId", project.get("id").getAsString());
                report.addProperty("name", name);
                report.addProperty("mobile", mobile);
                report.addProperty("gender", r.get("gender"));
                report.addProperty("time", System.currentTimeMillis());
                store.list("xfReports").add(report);
                JsonObject remain = new JsonObject();
                remain.addProperty("name", project.get("name").getAsString());
                remain.addProperty("remain", String.valueOf(remain(report, project)));
                remains.add(remain);
            }
            return remains;
        });
    }

    static JsonObject project(Store store, String id) {
        JsonObject project = store.find("xfProjects", "id", id);
        if (project == null) {
            throw new StubServer.Refusal(1, "楼盘不存在");
        }
        return project;
    }

    /** Whole days of protection left for the report's customer at the project. */
    static long remain(JsonObject report, JsonObject project) {
        long passed = (System.currentTimeMillis() - report.get("time").getAsLong()) / DAY_MS;
        return project.get("protectDays").getAsLong() - passed;
    }
}
