package stubserver;

import static stubserver.Store.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;


/**
 * The profile and identity: ucenter/detail answers the profile with its figures computed,
 * ucenter/update and updateAuthAlter store the fields and set the identity state,
 * upload/uploadPicture keeps a photo and returns its URL, and the site and company lookups answer
 * from profile.json (cities with districts and areas, companies with branches).
 */
class ProfileRoutes {
    static void register(StubServer server) {
        Store store = server.store;
        store.seed("profile.json");
        server.on("ucenter/detail", r -> profile(store, r.agent()));
        server.on("ucenter/update", r -> update(store, r, true));
        // A verified agent keeps the city and the company.
        server.on("ucenter/updateAuthAlter", r -> update(store, r, false));
        server.on("upload/uploadPicture", r -> {
            r.agent();
            StubServer.Upload file = r.files.stream().filter(f -> f.name.equals("files")).findFirst().orElse(null);
            if (file == null || file.bytes.length == 0) {
                throw new StubServer.Refusal(1, "请选择图片");
            }
            String path = "files/upload-" + store.newId() + file.filename.replaceFirst("^[^.]*", "");
            store.files.put(path, file.bytes);
            return new StubServer.Reply("上传成功", r.fileUrl(path));
        });
        server.on("site/getSiteList", r -> store.list("sites"));
        server.on("site/getLocationListBySiteId", r -> matching(store.list("locations"), "siteId", r.get("siteId"), ""));
        server.on("site/getAreaListByLocationId", r -> matching(store.list("areas"), "locationId", r.get("locationId"), ""));
        server.on("company/getCompanyByCityId", r -> matching(store.list("companies"), "cityId", r.get("cityId"), r.get("company")));
        server.on("company/getBranchByCompanyId", r -> matching(store.list("branches"), "companyId", r.get("companyId"), r.get("branchName")));
    }

    /** The items whose field has the value and whose name holds the keyword. */
    static JsonArray matching(JsonArray all, String field, String value, String keyword) {
        JsonArray found = new JsonArray();
        for (JsonElement e : all) {
            JsonObject o = e.getAsJsonObject();
            if (o.get(field).getAsString().equals(value) && o.get("name").getAsString().contains(keyword.trim())) {
                found.add(o);
            }
        }
        return found;
    }

    /**
     * Stores the profile fields (names looked up from their ids) and the photos. Plain rule for
     * the identity: a complete profile (name, city, district, company) with an ID card photo is
     * verified ("1"), else not ("0"); a photo on file counts as accepted.
     */
    static Object update(Store store, StubServer.Request r, boolean cityAndCompany) {
        JsonObject profile = r.agent().getAsJsonObject("profile");
        JsonObject agent = profile.getAsJsonObject("agent"), ext = profile.getAsJsonObject("agentExt"), auth = profile.getAsJsonObject("authInfo");
        String realName = r.need("realName", "请输入姓名");
        agent.addProperty("realName", realName);
        auth.addProperty("realName", realName);
        if (cityAndCompany) {
            named(store, ext, "sites", r.get("cityId"), "cityId", "cityName");
            named(store, ext, "companies", r.get("companyId"), "companyId", "company");
        }
        named(store, ext, "locations", r.get("locationId"), "locationId", "locationName");
        named(store, ext, "areas", r.get("areaId"), "areaId", "areaName");
        named(store, ext, "branches", r.get("branchId"), "branchId", "branchName");
        for (String field : new String[]{"cityId", "cityName", "locationId", "locationName", "areaId", "areaName", "companyId", "company"}) {
            agent.addProperty(field, text(ext, field));
        }
        for (String[] photo : new String[][]{{"idcard", "idcardState"}, {"visitingCard", "visitingCardState"},
                {"portrait", "protraitState"}, {"jobInformation", "jobInformationState"}, {"personalAdvantage", "personalAdvantageState"}}) {
            auth.addProperty(photo[0], r.get(photo[0]));
            auth.addProperty(photo[1], r.get(photo[0]).isEmpty() ? "0" : "1");
        }
        agent.addProperty("portrait", r.get("portrait"));
        boolean complete = !text(ext, "cityId").isEmpty() && !text(ext, "locationId").isEmpty()
                && !text(ext, "companyId").isEmpty() && !r.get("idcard").isEmpty();
        profile.addProperty("idcardStatus", complete ? "1" : "0");
        return new StubServer.Reply("保存成功", profile(store, r.agent()));
    }

    /**
     * The agent's profile with the figures the my tab shows: houseCount, the agent's listings on
     * sale (sale and rental), clickNum, their clicks (totalVisit), and leaveDay, the days left of
     * the plan in force that ends last (0 without one).
     */
    static JsonObject profile(Store store, JsonObject agent) {
        JsonObject profile = agent.getAsJsonObject("profile").deepCopy();
        int houses = 0, clicks = 0;
        for (String list : new String[]{"saleHouses", "rentHouses"}) {
            for (JsonObject h : store.ofAgent(list, WalletRoutes.id(agent))) {
                if (HouseRoutes.ON_SALE.contains(text(h, "status"))) {
                    houses++;
                    clicks += WalletRoutes.amount(text(h, "totalVisit"));
                }
            }
        }
        JsonObject plan = WalletRoutes.currentPlan(store, WalletRoutes.id(agent));
        profile.addProperty("houseCount", String.valueOf(houses));
        profile.addProperty("clickNum", String.valueOf(clicks));
        profile.addProperty("leaveDay", String.valueOf(plan == null ? 0 : WalletRoutes.daysLeft(plan)));
        return profile;
    }


    /** Sets an id and its name from a lookup list ("" for none). */
    static void named(Store store, JsonObject ext, String list, String id, String idField, String nameField) {
        JsonObject item = id.isEmpty() ? null : store.find(list, "id", id);
        ext.addProperty(idField, item == null ? "" : id);
        ext.addProperty(nameField, item == null ? "" : item.get("name").getAsString());
    }
}
