package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Paid days on top (top.json): listings put on top in a position ("toppings", one entry per house
 * and day, keyed by houseId and type; a listing's days in one position are a slot the top
 * manager lists, cancels and hands to another listing), and housekeeper showcase days in a
 * region ("seneschals").
 * Each position and region has a number of places a day; a day whose places are taken is sold out.
 * A purchase books the free days it asks for, reports the sold-out ones (errorDay), and takes the
 * price of the booked days from the agent's wallet coins; it is refused whole when they fall short.
 */
class TopRoutes {
    static final DateTimeFormatter ASKED = DateTimeFormatter.ofPattern("yyyy年MM月dd日");
    static final DateTimeFormatter DAY = DateTimeFormatter.BASIC_ISO_DATE;

    static void register(StubServer server) {
        Store store = server.store;
        store.seed("top.json");
        // TopObj: the agent's coins and the positions on sale.
        server.on("topping/validateTopping", r -> {
            String agentId = WalletRoutes.id(r.agent());
            r.need("ids", "请选择房源");
            JsonObject top = new JsonObject();
            top.addProperty("account", WalletRoutes.wallet(store, agentId).get("coin").getAsString());
            top.add("genericList", store.list("toppingPositions"));
            return top;
        });
        server.on("topping/blances", r -> {
            r.agent();
            JsonObject position = position(store, r.get("topping"));
            return soldOut(store, "toppings", match("type", r.get("type"), "topping", r.get("topping")),
                    position.get("slots").getAsInt(), r.need("beginDay", "请选择日期"), r.need("endDay", "请选择日期"));
        });
        server.on("topping/save", r -> {
            String agentId = WalletRoutes.id(r.agent());
            JsonObject position = position(store, r.get("topping"));
            List<String> houses = new ArrayList<>(new LinkedHashSet<>(List.of(r.need("houseId", "请选择房源").split(","))));
            if (houses.size() > position.get("limitNum").getAsInt()) {
                throw new StubServer.Refusal(1, "最多可置顶" + position.get("limitNum").getAsString() + "套房源");
            }
            JsonObject key = match("type", r.get("type"), "topping", r.get("topping"));
            return book(store, agentId, "toppings", key, houses, position.get("slots").getAsInt(),
                    position.get("limitDay").getAsInt(), position.get("price").getAsInt(),
                    r.need("enableTimes", "请选择置顶天数"), "5");
        });
        // HouseObj: the agent's top slots of the type (a listing in a position) with days from
        // today: HouseTopBean, state 1 not started, 2 on top today, 3 listing taken down, 4 in
        // violation.
        server.on("topping/list", r -> {
            String agentId = WalletRoutes.id(r.agent());
            String type = r.get("type");
            Map<String, List<String>> slots = new TreeMap<>();
            for (JsonObject t : upcoming(store, agentId, type)) {
                slots.computeIfAbsent(slotId(t.get("houseId").getAsString(), t.get("topping").getAsString()), k -> new ArrayList<>())
                        .add(t.get("day").getAsString());
            }
            List<JsonObject> rows = new ArrayList<>();
            slots.forEach((id, days) -> {
                String[] slot = id.split("_");
                JsonObject house = ShareRoutes.house(store, type, slot[0]);
                if (house == null) {
                    return;
                }
                days.sort(null);
                String status = house.get("status").getAsString();
                JsonObject row = new JsonObject();
                row.addProperty("id", id);
                row.addProperty("agentId", agentId);
                row.addProperty("houseId", slot[0]);
                row.addProperty("lpName", position(store, slot[1]).get("positionName").getAsString());
                row.addProperty("days", String.valueOf(days.size()));
                row.add("dateList", StubServer.GSON.toJsonTree(days));
                row.addProperty("toppingStart", days.get(0));
                row.addProperty("toppingEnd", days.get(days.size() - 1));
                row.addProperty("houseToppingType", "6".equals(status) ? "3" : "4".equals(status) ? "4"
                        : days.get(0).equals(LocalDate.now().format(DAY)) ? "2" : "1");
                row.add(type.equals("1") ? "house" : "houseRent", HouseRoutes.shown(server, house, type));
                rows.add(row);
            });
            return ShareRoutes.counted(rows, r);
        });
        // Gives up a listing's days on top from today.
        server.on("topping/cancelTopping", r -> {
            JsonObject house = HouseRoutes.own(store, r, r.need("houseId", "请选择房源"), r.get("type"));
            List<JsonObject> days = new ArrayList<>();
            for (JsonObject t : upcoming(store, WalletRoutes.id(r.agent()), r.get("type"))) {
                if (t.get("houseId").equals(house.get("id"))) {
                    days.add(t);
                }
            }
            if (days.isEmpty()) {
                throw new StubServer.Refusal(1, "该房源未置顶");
            }
            days.forEach(store.list("toppings")::remove);
            return new StubServer.Reply("已取消置顶", null);
        });
        // HouseReplaceObj: a slot's days from today (dateList) and the listings that may take
        // them (page): the agent's other promoted listings of the type, shown in the slot's position.
        server.on("topping/replaceList", r -> {
            String[] slot = r.need("id", "请选择置顶").split("_");
            JsonObject agent = r.agent();
            List<String> days = new ArrayList<>();
            for (JsonObject t : upcoming(store, WalletRoutes.id(agent), r.get("type"))) {
                if (slot.length == 2 && t.get("houseId").getAsString().equals(slot[0]) && t.get("topping").getAsString().equals(slot[1])) {
                    days.add(t.get("day").getAsString());
                }
            }
            if (days.isEmpty()) {
                throw new StubServer.Refusal(1, "该置顶已结束");
            }
            days.sort(null);
            List<JsonObject> candidates = new ArrayList<>();
            for (JsonElement e : HouseRoutes.listings(store, r.get("type"))) {
                if (!e.getAsJsonObject().get("agentId").equals(agent.get("agentId"))) {
                    continue;
                }
                JsonObject h = HouseRoutes.shown(server, e.getAsJsonObject(), r.get("type"));
                if ("1".equals(h.get("status").getAsString())) {
                    h.addProperty("topping", slot[1]);
                    candidates.add(0, h);
                }
            }
            JsonObject replace = new JsonObject();
            replace.add("dateList", StubServer.GSON.toJsonTree(days));
            replace.add("page", ShareRoutes.counted(candidates, r));
            return replace;
        });
        // Moves the asked days (yyyy年MM月dd日) of a slot from its listing to a promoted one.
        server.on("topping/toppingReplace", r -> {
            JsonObject house = HouseRoutes.own(store, r, r.need("houseId", "请选择房源"), r.get("type"));
            if (!"1".equals(HouseRoutes.status(store, house, r.get("type")))) {
                throw new StubServer.Refusal(1, "只能替换为推广中的房源");
            }
            List<JsonObject> upcoming = upcoming(store, WalletRoutes.id(r.agent()), r.get("type"));
            List<JsonObject> moved = new ArrayList<>();
            for (String day : r.need("days", "请选择替换日期").split(",")) {
                JsonObject booking = null;
                for (JsonObject t : upcoming) {
                    if (t.get("houseId").getAsString().equals(r.get("oldHouseId")) && t.get("topping").getAsString().equals(r.get("topping"))
                            && t.get("day").getAsString().equals(date(day).format(DAY))) {
                        booking = t;
                    }
                }
                if (booking == null) {
                    throw new StubServer.Refusal(1, "该日期不可替换：" + day);
                }
                moved.add(booking);
            }
            moved.forEach(t -> t.add("houseId", house.get("id")));
            return new StubServer.Reply("替换成功", "替换成功");
        });
        // DateObj: the agent's showcase days from today on, one row per region, by region type.
        server.on("seneschal/mall", r -> {
            String agentId = WalletRoutes.id(r.agent());
            JsonObject mall = new JsonObject();
            String[] names = {"location", "area", "loupan"};
            for (int type = 1; type <= 3; type++) {
                Map<String, List<String>> days = new TreeMap<>();
                for (JsonElement e : store.list("seneschals")) {
                    JsonObject s = e.getAsJsonObject();
                    if (s.get("agentId").getAsString().equals(agentId) && s.get("houseType").getAsString().equals(r.get("houseType"))
                            && s.get("type").getAsString().equals(String.valueOf(type))
                            && !LocalDate.parse(s.get("day").getAsString(), DAY).isBefore(LocalDate.now())) {
                        days.computeIfAbsent(s.get("locationId").getAsString(), k -> new ArrayList<>()).add(s.get("day").getAsString());
                    }
                }
                JsonArray rows = new JsonArray();
                days.forEach((locationId, list) -> {
                    list.sort(null);
                    List<String> shown = new ArrayList<>();
                    list.forEach(d -> shown.add(LocalDate.parse(d, DAY).format(DateTimeFormatter.ofPattern("MM月dd日"))));
                    JsonObject row = new JsonObject();
                    row.addProperty("locationName", store.find("seneschalRegions", "id", locationId).get("name").getAsString());
                    row.addProperty("enableTimes", String.join(",", shown));
                    rows.add(row);
                });
                mall.add(names[type - 1], rows);
            }
            return mall;
        });
        // SeneschalObj: the price a day for the region type, the agent's coins, the regions.
        server.on("seneschal/seneschalList", r -> {
            String agentId = WalletRoutes.id(r.agent());
            JsonArray regions = new JsonArray();
            for (JsonElement e : store.list("seneschalRegions")) {
                if (e.getAsJsonObject().get("type").getAsString().equals(r.get("type"))) {
                    regions.add(e);
                }
            }
            JsonObject list = new JsonObject();
            list.addProperty("perPrice", regionType(store, r.get("type")).get("perPrice").getAsString());
            list.addProperty("account", WalletRoutes.wallet(store, agentId).get("coin").getAsString());
            list.add("data", regions);
            return list;
        });
        server.on("seneschal/blance", r -> {
            r.agent();
            JsonObject region = region(store, r.get("type"), r.get("locationId"));
            return soldOut(store, "seneschals", match("houseType", r.get("houseType"), "locationId", r.get("locationId")),
                    region.get("slots").getAsInt(), r.need("beginDate", "请选择日期"), r.need("endDate", "请选择日期"));
        });
        server.on("seneschal/save", r -> {
            String agentId = WalletRoutes.id(r.agent());
            JsonObject region = region(store, r.get("type"), r.get("locationId"));
            JsonObject key = match("houseType", r.get("houseType"), "locationId", r.get("locationId"));
            key.addProperty("type", r.get("type"));
            return book(store, agentId, "seneschals", key, List.of(agentId), region.get("slots").getAsInt(),
                    region.get("maxDayCount").getAsInt(), regionType(store, r.get("type")).get("perPrice").getAsInt(),
                    r.need("days", "请选择管家天数"), "10");
        });
    }

    /** The agent's bookings on top of listings of the type, from today. */
    static List<JsonObject> upcoming(Store store, String agentId, String type) {
        String today = LocalDate.now().format(DAY);
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : store.list("toppings")) {
            JsonObject t = e.getAsJsonObject();
            if (t.get("agentId").getAsString().equals(agentId) && t.get("type").getAsString().equals(type)
                    && t.get("day").getAsString().compareTo(today) >= 0) {
                found.add(t);
            }
        }
        return found;
    }

    /** The position of a listing's next day on top from today, "0" without one. */
    static String topping(Store store, String type, String houseId) {
        String today = LocalDate.now().format(DAY);
        String next = null;
        String topping = "0";
        for (JsonElement e : store.list("toppings")) {
            JsonObject t = e.getAsJsonObject();
            String day = t.get("day").getAsString();
            if (t.get("type").getAsString().equals(type) && t.get("houseId").getAsString().equals(houseId)
                    && day.compareTo(today) >= 0 && (next == null || day.compareTo(next) < 0)) {
                next = day;
                topping = t.get("topping").getAsString();
            }
        }
        return topping;
    }

    /** A top slot's id: the listing and the position. */
    static String slotId(String houseId, String topping) {
        return houseId + "_" + topping;
    }

    static JsonObject match(String field, String value, String field2, String value2) {
        JsonObject key = new JsonObject();
        key.addProperty(field, value);
        key.addProperty(field2, value2);
        return key;
    }

    static boolean matches(JsonObject o, JsonObject key) {
        for (Map.Entry<String, JsonElement> e : key.entrySet()) {
            if (!o.has(e.getKey()) || !o.get(e.getKey()).getAsString().equals(e.getValue().getAsString())) {
                return false;
            }
        }
        return true;
    }

    /** Places taken on the day (yyyyMMdd) among the bookings matching the key. */
    static int taken(Store store, String list, JsonObject key, String day) {
        int taken = 0;
        for (JsonElement e : store.list(list)) {
            if (matches(e.getAsJsonObject(), key) && e.getAsJsonObject().get("day").getAsString().equals(day)) {
                taken++;
            }
        }
        return taken;
    }

    /** The sold-out days (yyyyMMdd) from begin to end (yyyy年MM月dd日). */
    static List<String> soldOut(Store store, String list, JsonObject key, int slots, String begin, String end) {
        List<String> sold = new ArrayList<>();
        for (LocalDate d = date(begin); !d.isAfter(date(end)); d = d.plusDays(1)) {
            if (taken(store, list, key, d.format(DAY)) >= slots) {
                sold.add(d.format(DAY));
            }
        }
        return sold;
    }

    /**
     * Books each free day asked for (yyyy年MM月dd日, comma-separated) for each of the holders
     * (houses, or the agent), at the price a day, paid from the agent's coins: KeeperResultBean.
     */
    static JsonObject book(Store store, String agentId, String list, JsonObject key, List<String> holders, int slots,
                           int maxDays, int price, String asked, String source) {
        String holderField = list.equals("toppings") ? "houseId" : "agentId";
        List<String> free = new ArrayList<>();
        List<String> sold = new ArrayList<>();
        LinkedHashSet<String> days = new LinkedHashSet<>(List.of(asked.split(",")));
        if (days.size() > maxDays) {
            throw new StubServer.Refusal(1, "最多可购买" + maxDays + "天");
        }
        for (String day : days) {
            LocalDate d = date(day);
            if (d.isBefore(LocalDate.now())) {
                throw new StubServer.Refusal(1, "不能购买今天以前的日期");
            }
            (taken(store, list, key, d.format(DAY)) + holders.size() > slots ? sold : free).add(day.trim());
        }
        int cost = free.size() * price;
        JsonObject wallet = WalletRoutes.wallet(store, agentId);
        if (cost > wallet.get("coin").getAsInt()) {
            throw new StubServer.Refusal(1, "知了币余额不足，请先充值");
        }
        for (String day : free) {
            for (String holder : holders) {
                JsonObject booking = key.deepCopy();
                booking.addProperty("agentId", agentId);
                booking.addProperty(holderField, holder);
                booking.addProperty("day", date(day).format(DAY));
                store.list(list).add(booking);
            }
        }
        if (cost > 0) {
            wallet.addProperty("coin", wallet.get("coin").getAsInt() - cost);
            WalletRoutes.record(store, agentId, source, cost, WalletRoutes.format(System.currentTimeMillis()));
        }
        JsonObject result = new JsonObject();
        result.addProperty("successDay", String.join(",", free));
        result.addProperty("errorDay", String.join(",", sold));
        result.addProperty("errorMsg", sold.isEmpty() ? "" : "所选日期已售罄");
        result.addProperty("payMoney", String.valueOf(cost));
        return result;
    }

    static LocalDate date(String asked) {
        try {
            return LocalDate.parse(asked.trim(), ASKED);
        } catch (RuntimeException e) {
            throw new StubServer.Refusal(1, "日期有误：" + asked);
        }
    }

    static JsonObject position(Store store, String type) {
        JsonObject position = store.find("toppingPositions", "type", type);
        if (position == null) {
            throw new StubServer.Refusal(1, "请选择置顶位置");
        }
        return position;
    }

    static JsonObject regionType(Store store, String type) {
        JsonObject regionType = store.find("seneschalTypes", "type", type);
        if (regionType == null) {
            throw new StubServer.Refusal(1, "管家类型有误");
        }
        return regionType;
    }

    static JsonObject region(Store store, String type, String id) {
        JsonObject region = store.find("seneschalRegions", "id", id);
        if (region == null || !region.get("type").getAsString().equals(type)) {
            throw new StubServer.Refusal(1, "请选择区域");
        }
        return region;
    }
}
