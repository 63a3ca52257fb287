package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Listings: the community search, tags and description templates the publish screens offer,
 * photo uploads, saving a sale (house/saveOrUpdate) or rental (houseRent/saveOrUpdate) listing,
 * and reading them back (house/list, house/view). Data: house.json.
 * The agent's listings live in one list each, "saleHouses" (type 1) and "rentHouses" (type 2);
 * a listing's status is its list code (house/list's recommend): port 1, top 2, free 0,
 * off-shelf 6, violation 4, expired 3.
 */
class HouseRoutes {
    static final String FREE = "0";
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
            List<JsonElement> found = new ArrayList<>();
            for (JsonElement e : store.list("loupans")) {
                JsonObject lp = e.getAsJsonObject();
                if (lp.get("siteId").getAsString().equals(r.get("siteId")) && lp.get("name").getAsString().contains(name)) {
                    found.add(lp);
                }
            }
            return found;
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
        // The agent's listings of a type with a status code, newest first, optionally with a
        // keyword in the title, community or address; paged by index (from 1) and size.
        server.on("house/list", r -> {
            String agentId = r.agent().get("agentId").getAsString();
            String keyword = r.get("queryCondition").trim();
            List<JsonElement> found = new ArrayList<>();
            for (JsonElement e : listings(store, r.get("type"))) {
                JsonObject h = e.getAsJsonObject();
                if (h.get("agentId").getAsString().equals(agentId)
                        && (r.get("recommend").isEmpty() || h.get("status").getAsString().equals(r.get("recommend")))
                        && (keyword.isEmpty() || (text(h, "sourceTitle") + text(h, "lpName") + text(h, "lpAddr")).contains(keyword))) {
                    found.add(0, h);
                }
            }
            StubServer.Page page = new StubServer.Page(found, r.getInt("index", 1), r.getInt("size", 20));
            JsonObject houses = new JsonObject();
            houses.addProperty("totalCount", page.total);
            houses.add("data", StubServer.GSON.toJsonTree(page.items));
            return houses;
        });
        // One of the agent's listings with its pictures, as the edit screens take it.
        server.on("house/view", r -> {
            JsonObject house = own(store, r, r.need("houseId", "房源不存在"), r.get("type")).deepCopy();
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
            return detail;
        });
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
        JsonObject house = null;
        for (JsonElement e : listings(store, type)) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                house = e.getAsJsonObject();
            }
        }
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

    static String text(JsonObject o, String field) {
        return o.has(field) && !o.get(field).isJsonNull() ? o.get(field).getAsString() : "";
    }
}
