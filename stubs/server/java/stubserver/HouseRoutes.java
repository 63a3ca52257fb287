package stubserver;

import static stubserver.Store.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Listings: the community search, tags and description templates the publish screens offer,
 * photo uploads, saving a sale (house/saveOrUpdate) or rental (houseRent/saveOrUpdate) listing,
 * reading them back (house/list, house/view), and managing them: counts by status, search
 * filters, taking down and putting up, deleting, republishing, promoting within the plans'
 * quota, violation reasons, the share image. Data: house.json.
 * The agent's listings live in one list each, "saleHouses" (type 1) and "rentHouses" (type 2);
 * a listing's status is its list code (house/list's recommend): port 1, top 2, free 0,
 * off-shelf 6, violation 4, expired 3. Top is not stored: a listing on sale with days on top
 * from today (TopRoutes' "toppings") is listed under it.
 */
class HouseRoutes {
    static final String FREE = "0";
    /** The status codes of listings on sale: port, top, free. */
    static final List<String> ON_SALE = Arrays.asList("1", "2", "0");
    /** house/view's status words of the codes (port, top and free are "online"). */
    static final Map<String, String> STATUS_WORDS = Map.of("6", "offline", "4", "breakRule", "3", "overdue");
    /** house/filter's ranges of area and bedrooms, by value (see inRange). */
    static final JsonObject FILTERS = JsonParser.parseString("{\"buildArea\": {\"0-50\": \"50㎡以下\", \"50-90\": \"50-90㎡\", "
            + "\"90-140\": \"90-140㎡\", \"140-\": \"140㎡以上\"}, \"bedroom\": {\"1\": \"一室\", \"2\": \"二室\", \"3\": \"三室\", "
            + "\"4\": \"四室\", \"5-\": \"五室及以上\"}}").getAsJsonObject();
    /** The template kinds of house/houseTemplate's type, 1 to 4, which also takes their names. */
    static final List<String> TEMPLATE_KINDS = Arrays.asList("房源描述", "小区配套", "服务介绍", "业主心态");
    /** The fields house/saveOrUpdate stores (43 with id, status and recommand). */
    static final String[] SALE_FIELDS = {"lpId", "lpName", "lpAddr", "siteId", "locationId", "areaId", "geoLocation",
            "bedroom", "livingroom", "bathroom", "kitchenroom", "floor", "totalFloor", "buildType", "orientation", "fitment",
            "buildYear", "buildArea", "useArea", "propertyYear", "propertyType", "totalPrice", "fee", "houseTags",
            "sourceTitle", "sourceDesc", "ownerThink", "communitySupport", "serviceDesc", "coverImgPath", "pics",
            "supportLift", "supportHeating", "supportOther", "visitType", "dealYear", "dealOnly", "houseType",
            "houseStructure", "villaStructure"};
    /** The fields houseRent/saveOrUpdate stores (37 with id, status and recommand). */
    static final String[] RENT_FIELDS = {"lpId", "lpName", "lpAddr", "siteId", "locationId", "areaId", "geoLocation",
            "bedroom", "livingroom", "bathroom", "kitchenroom", "type", "floor", "totalFloor", "buildType", "orientation",
            "fitment", "buildArea", "useArea", "houseType", "houseStructure", "villaStructure", "houseSupportTags",
            "rentPersonLimit", "visitType", "rentFamilyNum", "rentPayType", "rentPrice", "sourceTitle", "sourceDesc",
            "coverImgPath", "pics", "supportLift", "houseTags"};

    static void register(StubServer server) {
        Store store = server.store;
        store.seed("house.json");
        // The communities of a city whose name holds the typed text.
        server.on("community/api/loupan/searchLpName", r -> {
            String name = r.need("lpName", "请输入小区名称");
            return ProfileRoutes.matching(store.list("loupans"), "siteId", r.get("siteId"), name);
        });
        server.on("house/tag", r -> store.list("houseTags"));
        server.on("house/houseTemplate", r -> {
            String type = r.need("type", "请选择模板类型");
            String code = TEMPLATE_KINDS.contains(type) ? String.valueOf(TEMPLATE_KINDS.indexOf(type) + 1) : type;
            if (!code.matches("[1-4]")) {
                throw new StubServer.Refusal(1, "模板类型错误");
            }
            List<JsonElement> found = new ArrayList<>();
            store.list("houseTemplates").forEach(e -> {
                if (e.getAsJsonObject().get("type").getAsString().equals(code)) {
                    found.add(e);
                }
            });
            return found;
        });
        server.on("upload/uploadImage", r -> upload(server, r).get(0));
        server.on("upload/batchImg", r -> upload(server, r));
        server.on("house/saveOrUpdate", r -> save(store, r, "1", SALE_FIELDS,
                new String[]{"lpId", "bedroom", "livingroom", "floor", "totalFloor", "buildArea", "totalPrice", "houseType", "sourceTitle", "sourceDesc", "pics"}));
        server.on("houseRent/saveOrUpdate", r -> save(store, r, "2", RENT_FIELDS,
                new String[]{"lpId", "type", "bedroom", "livingroom", "floor", "totalFloor", "buildArea", "rentPayType", "rentPrice", "sourceTitle", "sourceDesc", "pics"}));
        // The agent's listings of a type, newest first, paged by index (from 1) and size
        // (sort 1, the only order the app asks for): with the status code recommend, or 5 those
        // on sale (port, top, free), or 7 all of them; narrowed by a keyword in the title,
        // community or address and, as house/filter offers, by community, area and bedrooms.
        server.on("house/list", r -> {
            String agentId = r.agent().get("agentId").getAsString();
            String recommend = r.get("recommend");
            String keyword = r.get("queryCondition").trim();
            List<JsonElement> found = new ArrayList<>();
            for (JsonElement e : listings(store, r.get("type"))) {
                if (!e.getAsJsonObject().get("agentId").getAsString().equals(agentId)) {
                    continue;
                }
                JsonObject h = shown(server, e.getAsJsonObject(), r.get("type"));
                String status = h.get("status").getAsString();
                if ((recommend.isEmpty() || recommend.equals("7") || status.equals(recommend) || recommend.equals("5") && ON_SALE.contains(status))
                        && (keyword.isEmpty() || (text(h, "sourceTitle") + text(h, "lpName") + text(h, "lpAddr")).contains(keyword))
                        && (r.get("lpId").isEmpty() || r.get("lpId").equals(text(h, "lpId")))
                        && inRange(text(h, "buildArea"), r.get("buildArea")) && inRange(text(h, "bedroom"), r.get("bedroom"))) {
                    found.add(0, h);
                }
            }
            return ShareRoutes.counted(found, r);
        });
        // One of the agent's listings with its pictures, as the edit and details screens take it;
        // its status in words (online, offline, breakRule, overdue), promoted or not in recommand.
        server.on("house/view", r -> {
            JsonObject house = shown(server, own(store, r, r.need("houseId", "房源不存在"), r.get("type")), r.get("type"));
            house.addProperty("status", STATUS_WORDS.getOrDefault(house.get("status").getAsString(), "online"));
            JsonArray pictures = new JsonArray();
            for (String pic : text(house, "pics").split(",")) {
                String[] parts = pic.split("\\|");
                if (parts.length == 3) {
                    JsonObject picture = new JsonObject();
                    picture.addProperty("imgPath", parts[0]);
                    picture.addProperty("imgWaterPath", parts[1]);
                    picture.addProperty("type", parts[2]);
                    pictures.add(picture);
                }
            }
            house.add("pictures", pictures);
            JsonObject detail = new JsonObject();
            detail.add("house", house);
            detail.addProperty("houseBreakRule", text(house, "breakRuleReason"));
            return detail;
        });
        // CountBean: the agent's listings of the type by status.
        server.on("house/getCount", r -> {
            String agentId = r.agent().get("agentId").getAsString();
            Map<String, Integer> counts = new HashMap<>();
            for (JsonElement e : listings(store, r.get("type"))) {
                if (e.getAsJsonObject().get("agentId").getAsString().equals(agentId)) {
                    counts.merge(status(store, e.getAsJsonObject(), r.get("type")), 1, Integer::sum);
                }
            }
            JsonObject count = new JsonObject();
            String[] fields = {"advanceCount", "topCount", "nAdvanceCount", "offlineCount", "breakRuleCount", "overdueCount"};
            String[] codes = {"1", "2", "0", "6", "4", "3"};
            for (int i = 0; i < fields.length; i++) {
                count.addProperty(fields[i], String.valueOf(counts.getOrDefault(codes[i], 0)));
            }
            return count;
        });
        // DictionaryBean: the search filters, each starting with "any" (value ""): the
        // communities of the agent's listings of the type, area and bedroom ranges (see inRange).
        server.on("house/filter", r -> {
            String agentId = r.agent().get("agentId").getAsString();
            Map<String, String> communities = new TreeMap<>();
            for (JsonElement e : listings(store, r.get("houseType"))) {
                JsonObject h = e.getAsJsonObject();
                if (h.get("agentId").getAsString().equals(agentId)) {
                    communities.put(text(h, "lpId"), text(h, "lpName"));
                }
            }
            JsonObject filters = new JsonObject();
            filters.add("lpId", options(communities));
            filters.add("buildArea", options(FILTERS.getAsJsonObject("buildArea")));
            filters.add("bedroom", options(FILTERS.getAsJsonObject("bedroom")));
            return filters;
        });
        // Take down (onLineType 0: off-shelf) or put up again (1: free) listings on sale.
        server.on("house/offLine", r -> {
            boolean up = "1".equals(r.get("onLineType"));
            for (JsonObject h : owned(store, r, r.get("ids"), r.get("type"))) {
                String status = h.get("status").getAsString();
                if (up ? !"6".equals(status) : !ON_SALE.contains(status)) {
                    throw new StubServer.Refusal(1, up ? "只能上架已下架的房源" : "只能下架在售的房源");
                }
                h.addProperty("status", up ? FREE : "6");
                h.addProperty("recommand", "0");
            }
            return new StubServer.Reply(up ? "上架成功" : "下架成功", null);
        });
        // Deletes listings, with the days they are booked on top.
        server.on("house/batchDel", r -> {
            for (JsonObject h : owned(store, r, r.get("ids"), r.get("type"))) {
                listings(store, r.get("type")).remove(h);
                for (Iterator<JsonElement> it = store.list("toppings").iterator(); it.hasNext(); ) {
                    JsonObject booking = it.next().getAsJsonObject();
                    if (booking.get("houseId").equals(h.get("id")) && booking.get("type").getAsString().equals(r.get("type"))) {
                        it.remove();
                    }
                }
            }
            return new StubServer.Reply("删除成功", null);
        });
        // Expired listings go on sale again, free.
        server.on("house/republish", r -> {
            for (JsonObject h : owned(store, r, r.get("ids"), r.get("type"))) {
                if (!"3".equals(h.get("status").getAsString())) {
                    throw new StubServer.Refusal(1, "只能重新发布已过期的房源");
                }
                h.addProperty("status", FREE);
            }
            return new StubServer.Reply("发布成功", null);
        });
        // Promote free listings (generalizeType 1: port) within the promotion quota of the
        // agent's plans in force, or stop promoting them (0: free).
        server.on("house/batchRecommend", r -> {
            boolean promote = "1".equals(r.get("generalizeType"));
            List<JsonObject> houses = owned(store, r, r.get("ids"), r.get("type"));
            for (JsonObject h : houses) {
                if (!(promote ? FREE : "1").equals(h.get("status").getAsString())) {
                    throw new StubServer.Refusal(1, promote ? "只能推广免费房源" : "该房源未在推广中");
                }
            }
            if (promote && promoted(store, r.agent()) + houses.size() > quota(store, r.agent(), r.get("type"))) {
                throw new StubServer.Refusal(1, "您的套餐推广房源数已用完，购买套餐后可继续推广");
            }
            for (JsonObject h : houses) {
                h.addProperty("status", promote ? "1" : FREE);
                h.addProperty("recommand", promote ? "1" : "0");
            }
            return new StubServer.Reply(promote ? "推广成功" : "已取消推广", null);
        });
        // BreadRuleBean: why and when (seconds) a listing was found in violation.
        server.on("house/breadRule", r -> {
            JsonObject h = own(store, r, r.need("houseId", "房源不存在"), r.get("type"));
            if (!"4".equals(h.get("status").getAsString())) {
                throw new StubServer.Refusal(1, "该房源没有违规记录");
            }
            JsonObject rule = new JsonObject();
            rule.addProperty("reason", text(h, "breakRuleReason"));
            rule.addProperty("createTime", text(h, "breakRuleTime"));
            return rule;
        });
        // The image a shared listing shows: its cover.
        server.on("share/shareInfo", r -> {
            JsonObject h = own(store, r, r.need("houseId", "房源不存在"), r.get("houseType"));
            String cover = text(h, "coverImgPath");
            return cover.startsWith("http") ? cover : server.url() + cover;
        });
    }

    /** A copy of a listing as the lists show it: its status code, its top position and slot
     *  (topping, toppingId; "0" and none when not on top), district and share link. */
    static JsonObject shown(StubServer server, JsonObject house, String type) {
        JsonObject h = house.deepCopy();
        String topping = TopRoutes.topping(server.store, type, text(house, "id"));
        h.addProperty("status", status(house, topping));
        h.addProperty("topping", topping);
        h.addProperty("toppingId", "0".equals(topping) ? "" : TopRoutes.slotId(text(house, "id"), topping));
        JsonObject location = server.store.find("locations", "id", text(house, "locationId"));
        h.addProperty("locationName", location == null ? "" : location.get("name").getAsString());
        h.addProperty("appShareUrl", server.url() + "share/house?type=" + type + "&id=" + text(house, "id"));
        return h;
    }

    /** The status code a listing is listed under: on sale with days on top from today is top (2). */
    static String status(Store store, JsonObject house, String type) {
        return status(house, TopRoutes.topping(store, type, text(house, "id")));
    }

    /** The same, from the listing's top position (TopRoutes.topping). */
    static String status(JsonObject house, String topping) {
        String status = house.get("status").getAsString();
        return ("1".equals(status) || FREE.equals(status)) && !"0".equals(topping) ? "2" : status;
    }

    /** The agent's listings of the comma-separated ids, or a refusal. */
    static List<JsonObject> owned(Store store, StubServer.Request r, String ids, String type) {
        List<JsonObject> houses = new ArrayList<>();
        for (String id : ids.split(",")) {
            if (!id.trim().isEmpty()) {
                houses.add(own(store, r, id.trim(), type));
            }
        }
        if (houses.isEmpty()) {
            throw new StubServer.Refusal(1, "请选择房源");
        }
        return houses;
    }

    /** The agent's promoted listings (port, on top or not), sale and rental. */
    static int promoted(Store store, JsonObject agent) {
        int promoted = 0;
        for (String list : new String[]{"saleHouses", "rentHouses"}) {
            for (JsonObject h : store.ofAgent(list, WalletRoutes.id(agent))) {
                if ("1".equals(text(h, "status"))) {
                    promoted++;
                }
            }
        }
        return promoted;
    }

    /** Listings the agent's plans in force may promote (mealSpreadNum); a plan of type 2 covers
     *  rentals only. */
    static int quota(Store store, JsonObject agent, String type) {
        int quota = 0;
        for (JsonObject plan : store.ofAgent("agentMeals", WalletRoutes.id(agent))) {
            if (WalletRoutes.daysLeft(plan) > 0 && ("1".equals(text(plan, "type")) || "2".equals(type))) {
                quota += WalletRoutes.amount(text(plan, "mealSpreadNum"));
            }
        }
        return quota;
    }

    /** A value within a filter: "a-b" from a to below b ("a-": a and more), else equal; "" any. */
    static boolean inRange(String value, String filter) {
        if (filter.isEmpty()) {
            return true;
        }
        if (!filter.contains("-")) {
            return filter.equals(value);
        }
        try {
            double v = Double.parseDouble(value);
            String[] bounds = filter.split("-", -1);
            return v >= Double.parseDouble(bounds[0]) && (bounds[1].isEmpty() || v < Double.parseDouble(bounds[1]));
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /** TitleValue options, "any" first. */
    static JsonArray options(Map<String, String> titlesByValue) {
        JsonArray options = new JsonArray();
        options.add(option("不限", ""));
        titlesByValue.forEach((value, title) -> options.add(option(title, value)));
        return options;
    }

    static JsonArray options(JsonObject titlesByValue) {
        Map<String, String> map = new LinkedHashMap<>();
        titlesByValue.entrySet().forEach(e -> map.put(e.getKey(), e.getValue().getAsString()));
        return options(map);
    }

    static JsonObject option(String title, String value) {
        JsonObject option = new JsonObject();
        option.addProperty("title", title);
        option.addProperty("value", value);
        return option;
    }

    /** The listings of a type: 1 sale, 2 rental. */
    static JsonArray listings(Store store, String type) {
        if (!type.equals("1") && !type.equals("2")) {
            throw new StubServer.Refusal(1, "房源类型错误");
        }
        return store.list(type.equals("1") ? "saleHouses" : "rentHouses");
    }

    /** A listing of the requesting agent, or a refusal. */
    static JsonObject own(Store store, StubServer.Request r, String id, String type) {
        // A type other than 1 (sale) or 2 (rental) is refused.
        listings(store, type);
        JsonObject house = ShareRoutes.house(store, type, id);
        if (house == null || !house.get("agentId").equals(r.agent().get("agentId"))) {
            throw new StubServer.Refusal(1, "房源不存在");
        }
        return house;
    }

    /**
     * Creates (no id) or updates (the agent's listing with that id) a listing from the form. A new
     * listing starts free, with no clicks; status and counts are the server's, so an update keeps
     * them.
     */
    static StubServer.Reply save(Store store, StubServer.Request r, String type, String[] fields, String[] required) {
        for (String field : required) {
            r.need(field, "请填写完整房源信息（" + field + "）");
        }
        JsonObject agent = r.agent();
        boolean create = r.get("id").trim().isEmpty();
        JsonObject house = create ? new JsonObject() : own(store, r, r.get("id").trim(), type);
        if (create) {
            house.addProperty("id", store.newId());
            house.addProperty("agentId", agent.get("agentId").getAsString());
            JsonObject profile = agent.getAsJsonObject("profile").getAsJsonObject("agent");
            house.addProperty("agentName", text(profile, "realName"));
            house.addProperty("agentMobile", text(profile, "mobile"));
            house.addProperty("status", FREE);
            house.addProperty("recommand", "0");
            house.addProperty("topping", "0");
            house.addProperty("dayCount", "0");
            house.addProperty("totalVisit", "0");
            listings(store, type).add(house);
        }
        for (String field : fields) {
            house.addProperty(field, r.get(field));
        }
        house.addProperty("picNum", String.valueOf(r.get("pics").split(",").length));
        return new StubServer.Reply(create ? "发布成功" : "修改成功", house.get("id").getAsString());
    }

    /** Stores the uploaded files and answers one Picture each, served back under files/. */
    static List<JsonObject> upload(StubServer server, StubServer.Request r) {
        r.agent();
        if (r.files.isEmpty()) {
            throw new StubServer.Refusal(1, "请选择图片");
        }
        List<JsonObject> pictures = new ArrayList<>();
        for (StubServer.Upload file : r.files) {
            String path = "files/" + server.store.newId() + "-" + file.filename.replaceAll("[^\\w.-]", "_");
            server.store.files.put(path, file.bytes);
            JsonObject picture = new JsonObject();
            picture.addProperty("imgPath", server.url() + path);
            picture.addProperty("imgWaterPath", server.url() + path);
            pictures.add(picture);
        }
        return pictures;
    }
}
