package stubserver;

import static stubserver.Store.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * My shares and their visitors (share.json): "shares" holds one entry per listing an agent has
 * shared (share(), called when its link share/house is first opened), and opening a share's link (share/page, as
 * WeChat opens it for one of its users, "wxUsers") records a visit in "shareVisits". The four
 * share/* lists are read from those visits. A visit under five minutes old is "正在访问".
 * share/wxacode serves a listing's code image, drawn here in place of WeChat's code service.
 */
public class ShareRoutes {
    static final long NOW_MS = 5 * 60 * 1000;

    static void register(StubServer server) {
        Store store = server.store;
        store.seed("share.json");
        // A share's link: the shared listing's page (see listingPage).
        server.on("share/page", r -> {
            JsonObject share = store.find("shares", "id", r.need("shareId", "分享不存在"));
            return listingPage(store, share, share == null ? null : house(store, share), r);
        });
        // The link the listings hand out (their appShareUrl): the listing's share, then its page.
        server.on("share/house", r -> {
            JsonObject house = house(store, r.get("type"), r.get("id"));
            if (house == null) {
                throw new StubServer.Refusal(1, "房源已下架");
            }
            return listingPage(store, share(store, house.get("agentId").getAsString(), r.get("type"), r.get("id")), house, r);
        });
        // The listing's code image (AppConfig.wxAcodeUrl), in place of WeChat's code service.
        server.on("share/wxacode", r -> {
            if (house(store, r.get("type"), r.get("id")) == null) {
                throw new StubServer.Refusal(404, "房源不存在");
            }
            return new StubServer.Content("image/png", code(r.get("type") + "/" + r.get("id")));
        });
        // MyShareBean pages: the agent's shares, last shared first, with their visitors.
        server.on("share/shareDetail", r -> {
            String agentId = WalletRoutes.id(r.agent());
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject share : store.ofAgent("shares", agentId)) {
                JsonObject house = house(store, share);
                if (house == null) {
                    continue;
                }
                JsonObject row = listing(share, house, true);
                row.addProperty("id", share.get("id").getAsString());
                row.addProperty("houseTitle", text(house, "sourceTitle"));
                row.addProperty("houseCoverImgPath", text(house, "coverImgPath"));
                row.addProperty("housePicNum", text(house, "picNum"));
                Map<String, List<JsonObject>> byVisitor = byVisitor(visits(store, "shareId", share.get("id").getAsString()));
                JsonArray logos = new JsonArray();
                int raise = 0;
                long today = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
                for (List<JsonObject> visits : byVisitor.values()) {
                    logos.add(text(store.find("wxUsers", "visitorId", visits.get(0).get("visitorId").getAsString()), "headImgUrl"));
                    raise += visits.get(visits.size() - 1).get("at").getAsLong() >= today ? 1 : 0;
                }
                row.addProperty("visitorCount", byVisitor.size());
                row.add("visitorLogos", logos);
                row.addProperty("visitorRaiseCount", raise);
                row.addProperty("formatUpdateTime", text(share, "updateTime"));
                rows.add(0, row);
            }
            return page(rows, r);
        });
        // VisitDetailBean pages: the visitors of one share, last visit first.
        server.on("share/visitRecordDetail", r -> {
            JsonObject share = store.find("shares", "id", r.need("shareId", "分享不存在"));
            if (share == null || !share.get("agentId").equals(r.agent().get("agentId"))) {
                throw new StubServer.Refusal(1, "分享不存在");
            }
            List<JsonObject> rows = new ArrayList<>();
            for (List<JsonObject> visits : byVisitor(visits(store, "shareId", share.get("id").getAsString())).values()) {
                rows.add(visitor(store, visits));
            }
            return page(rows, r);
        });
        // VisitorDataObj: visits to sale and rental shares, and VisitorDataBean pages, one per
        // visitor with the listing they saw last.
        server.on("share/visitorDetail", r -> {
            List<JsonObject> all = visits(store, "agentId", WalletRoutes.id(r.agent()));
            int esf = 0;
            for (JsonObject visit : all) {
                esf += "1".equals(text(store.find("shares", "id", visit.get("shareId").getAsString()), "houseType")) ? 1 : 0;
            }
            List<JsonObject> rows = new ArrayList<>();
            for (List<JsonObject> visits : byVisitor(all).values()) {
                JsonObject last = visits.get(0);
                JsonObject share = store.find("shares", "id", last.get("shareId").getAsString());
                JsonObject row = visitor(store, visits);
                JsonObject house = house(store, share);
                if (house != null) {
                    listing(share, house, false).entrySet().forEach(e -> row.add(e.getKey(), e.getValue()));
                }
                row.addProperty("id", last.get("visitorId").getAsString());
                row.addProperty("visitorId", last.get("visitorId").getAsString());
                row.addProperty("shareId", share.get("id").getAsString());
                row.addProperty("agentId", share.get("agentId").getAsString());
                row.addProperty("visitCount", String.valueOf(visits.size()));
                row.addProperty("visitTime", WalletRoutes.format(last.get("at").getAsLong()));
                rows.add(row);
            }
            JsonObject obj = new JsonObject();
            obj.addProperty("esfCount", esf);
            obj.addProperty("rentCount", all.size() - esf);
            obj.add("recordPage", StubServer.GSON.toJsonTree(page(rows, r)));
            return obj;
        });
        // TrackBean pages: the agent's listings one visitor has seen, last seen first.
        server.on("share/visitorRecord", r -> {
            String agentId = WalletRoutes.id(r.agent());
            Map<String, List<JsonObject>> byShare = new LinkedHashMap<>();
            for (JsonObject visit : visits(store, "visitorId", r.need("visitorId", "访客不存在"))) {
                if (visit.get("agentId").getAsString().equals(agentId)) {
                    byShare.computeIfAbsent(visit.get("shareId").getAsString(), k -> new ArrayList<>()).add(visit);
                }
            }
            List<JsonObject> rows = new ArrayList<>();
            for (List<JsonObject> visits : byShare.values()) {
                JsonObject share = store.find("shares", "id", visits.get(0).get("shareId").getAsString());
                JsonObject house = house(store, share);
                if (house != null) {
                    JsonObject row = visitor(store, visits);
                    listing(share, house, false).entrySet().forEach(e -> row.add(e.getKey(), e.getValue()));
                    rows.add(row);
                }
            }
            return page(rows, r);
        });
    }

    /**
     * The shared listing's page (share null when there is none): visitorId names the WeChat user
     * opening it, from the user who passed it on (none: the agent shared it to them).
     */
    static StubServer.Content listingPage(Store store, JsonObject share, JsonObject house, StubServer.Request r) {
        if (house == null) {
            throw new StubServer.Refusal(1, "房源已下架");
        }
        JsonObject visitor = store.find("wxUsers", "visitorId", r.need("visitorId", "请在微信中打开"));
        if (visitor == null) {
            visitor = new JsonObject();
            visitor.addProperty("visitorId", r.get("visitorId"));
            visitor.addProperty("nickName", "微信用户");
            store.list("wxUsers").add(visitor);
        }
        JsonObject from = store.find("wxUsers", "visitorId", r.get("from"));
        JsonObject visit = new JsonObject();
        visit.addProperty("shareId", share.get("id").getAsString());
        visit.addProperty("agentId", share.get("agentId").getAsString());
        visit.addProperty("visitorId", visitor.get("visitorId").getAsString());
        visit.addProperty("route", from != null ? text(from, "nickName")
                : text(store.find("agents", "agentId", share.get("agentId").getAsString()).getAsJsonObject("profile").getAsJsonObject("agent"), "realName"));
        visit.addProperty("at", System.currentTimeMillis());
        store.list("shareVisits").add(visit);
        return new StubServer.Content("text/html;charset=UTF-8", "<html><head><meta charset=\"utf-8\"><title>"
                + text(house, "sourceTitle") + "</title></head><body><h1>" + text(house, "sourceTitle") + "</h1><p>"
                + text(house, "lpName") + " " + room(house) + " " + text(house, "buildArea") + "㎡ " + price(share, house)
                + "</p></body></html>");
    }

    /**
     * Records that the agent shared a listing of the type (1 sale, 2 rental): the listing's one
     * share, made now or shared again; its "url" is the page's path on this server. The listing
     * is the agent's (share/house passes its owner).
     */
    public static JsonObject share(Store store, String agentId, String houseType, String houseId) {
        synchronized (store) {
            for (JsonObject share : store.ofAgent("shares", agentId)) {
                if (share.get("houseId").getAsString().equals(houseId) && share.get("houseType").getAsString().equals(houseType)) {
                    share.addProperty("updateTime", WalletRoutes.format(System.currentTimeMillis()));
                    store.list("shares").remove(share);
                    store.list("shares").add(share);
                    return share;
                }
            }
            JsonObject share = new JsonObject();
            share.addProperty("id", store.newId());
            share.addProperty("agentId", agentId);
            share.addProperty("houseType", houseType);
            share.addProperty("houseId", houseId);
            share.addProperty("updateTime", WalletRoutes.format(System.currentTimeMillis()));
            share.addProperty("url", "share/page?shareId=" + share.get("id").getAsString());
            store.list("shares").add(share);
            return share;
        }
    }

    /** The listing a share is of, or null once it is gone. */
    static JsonObject house(Store store, JsonObject share) {
        return house(store, share.get("houseType").getAsString(), share.get("houseId").getAsString());
    }

    /** The listing of the type (1 sale, else rental) and id, or null. */
    static JsonObject house(Store store, String type, String id) {
        return store.find("1".equals(type) ? "saleHouses" : "rentHouses", "id", id);
    }

    /**
     * A PNG of 21 by 21 black or white squares, 8 pixels each within a white margin, drawn from
     * the text (the same text, the same image): the stand-in for a code image.
     */
    static byte[] code(String text) {
        int modules = 21, scale = 8, size = (modules + 2) * scale;
        Random bits = new Random(text.hashCode());
        boolean[] black = new boolean[modules * modules];
        for (int i = 0; i < black.length; i++) {
            black[i] = bits.nextBoolean();
        }
        BufferedImage image = new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                int col = x / scale - 1, row = y / scale - 1;
                boolean on = col >= 0 && col < modules && row >= 0 && row < modules && black[row * modules + col];
                image.setRGB(x, y, on ? 0x000000 : 0xFFFFFF);
            }
        }
        return StubServer.encode(image, "png");
    }

    /** The listing's fields the lists show: lpName, roomNum, ... or, in my shares, houseLpName, .... */
    static JsonObject listing(JsonObject share, JsonObject house, boolean mine) {
        JsonObject row = new JsonObject();
        row.addProperty("houseId", share.get("houseId").getAsString());
        row.addProperty("houseType", share.get("houseType").getAsString());
        row.addProperty(mine ? "houseLpName" : "lpName", text(house, "lpName"));
        row.addProperty(mine ? "houseRoomNum" : "roomNum", room(house));
        row.addProperty(mine ? "houseBuildArea" : "buildArea", text(house, "buildArea"));
        row.addProperty(mine ? "housePrice" : "price", price(share, house));
        return row;
    }

    /** A visitor's profile with their visits (newest first), routes and times. */
    static JsonObject visitor(Store store, List<JsonObject> visits) {
        JsonObject row = store.find("wxUsers", "visitorId", visits.get(0).get("visitorId").getAsString()).deepCopy();
        LinkedHashSet<String> routes = new LinkedHashSet<>();
        JsonArray times = new JsonArray();
        for (JsonObject visit : visits) {
            routes.add(visit.get("route").getAsString());
            long at = visit.get("at").getAsLong();
            times.add(System.currentTimeMillis() - at < NOW_MS ? "正在访问" : WalletRoutes.format(at).substring(0, 16));
        }
        row.addProperty("visitCount", visits.size());
        row.add("visitRouteList", StubServer.GSON.toJsonTree(routes));
        row.add("visitTimeList", times);
        return row;
    }

    /** The visits whose field has the value, newest first. */
    static List<JsonObject> visits(Store store, String field, String value) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : store.list("shareVisits")) {
            if (e.getAsJsonObject().get(field).getAsString().equals(value)) {
                found.add(0, e.getAsJsonObject());
            }
        }
        return found;
    }

    /** Visits (newest first) by visitor, the latest visitor first. */
    static Map<String, List<JsonObject>> byVisitor(List<JsonObject> visits) {
        Map<String, List<JsonObject>> by = new LinkedHashMap<>();
        for (JsonObject visit : visits) {
            by.computeIfAbsent(visit.get("visitorId").getAsString(), k -> new ArrayList<>()).add(visit);
        }
        return by;
    }

    /** PageBean: {index, totalCount, totalPage, data} of the index and size asked for. */
    static JsonObject page(List<?> all, StubServer.Request r) {
        int index = r.getInt("index", 1);
        int size = Math.max(r.getInt("size", 20), 1);
        JsonObject page = new JsonObject();
        page.addProperty("index", index);
        page.addProperty("totalCount", all.size());
        page.addProperty("totalPage", (all.size() + size - 1) / size);
        page.add("data", StubServer.GSON.toJsonTree(new StubServer.Page(all, index, size).items));
        return page;
    }

    /** {totalCount, data} of the index and size asked for. */
    static JsonObject counted(List<?> all, StubServer.Request r) {
        StubServer.Page page = new StubServer.Page(all, r.getInt("index", 1), r.getInt("size", 20));
        JsonObject counted = new JsonObject();
        counted.addProperty("totalCount", page.total);
        counted.add("data", StubServer.GSON.toJsonTree(page.items));
        return counted;
    }

    static String room(JsonObject house) {
        return text(house, "bedroom") + "室" + text(house, "livingroom") + "厅";
    }

    static String price(JsonObject share, JsonObject house) {
        return "1".equals(share.get("houseType").getAsString()) ? text(house, "totalPrice") + "万" : text(house, "rentPrice") + "元/月";
    }
}
