package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * News (news.json): each city's news (siteId), newest first, paged by pageId into NewsObj's
 * newslist, five a page (an empty page ends the list). An item's newsUrl is its page here
 * (news/detail?id=, under AppConfig.newsUrl), its picUrl resolved against this server.
 */
class NewsRoutes {
    static final int PAGE_SIZE = 5;

    static void register(StubServer server) {
        Store store = server.store;
        store.seed("news.json");
        server.on("news/list", r -> {
            List<JsonObject> city = new ArrayList<>();
            for (JsonElement e : store.list("news")) {
                JsonObject item = e.getAsJsonObject().deepCopy();
                if (item.get("siteId").getAsString().equals(r.get("siteId"))) {
                    item.addProperty("newsUrl", r.fileUrl("news/detail?id=" + item.get("id").getAsString()));
                    item.addProperty("picUrl", r.fileUrl(item.get("picUrl").getAsString()));
                    city.add(item);
                }
            }
            JsonObject obj = new JsonObject();
            obj.add("newslist", StubServer.GSON.toJsonTree(new StubServer.Page(city, r.getInt("pageId", 1), PAGE_SIZE).items));
            return obj;
        });
        server.on("news/detail", r -> {
            JsonObject item = store.find("news", "id", r.get("id"));
            if (item == null) {
                throw new StubServer.Refusal(1, "资讯不存在");
            }
            String title = Store.text(item, "title");
            return new StubServer.Content("text/html;charset=UTF-8", "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>"
                    + title + "</title></head><body><h3>" + title + "</h3><p>" + Store.text(item, "srcSite") + " "
                    + Store.text(item, "createTime") + "</p></body></html>");
        });
    }
}
