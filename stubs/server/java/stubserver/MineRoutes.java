package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * The my tab's switches and the dig game (mine.json). coupon/couponSwitch is on ("1") in the
 * cities of "couponCities". The dig game ("mineral": open, saleMobile, prizes, customers) lets an
 * agent dig once a day: mineral/start draws one of the prizes by weight (weightNoPlan for agents
 * without a plan in force, who have the worse odds) and keeps the draw in "mineralDraws"; coins
 * go to the agent's wallet (gift coins) with an account record (source 12), a customer comes from
 * the customers the agent has not had yet.
 */
class MineRoutes {
    static final Random RANDOM = new Random();

    static void register(StubServer server) {
        Store store = server.store;
        store.seed("mine.json");
        server.on("coupon/couponSwitch", r -> {
            JsonObject ext = r.agent().getAsJsonObject("profile").getAsJsonObject("agentExt");
            return store.list("couponCities").contains(new JsonPrimitive(Store.text(ext, "cityId"))) ? "1" : "0";
        });
        // UfasoftStatusBean: reward "0" when the agent has no plan in force; digStatus 0 closed,
        // 1 dug today, 2 not yet.
        server.on("mineral/status", r -> {
            String agentId = WalletRoutes.id(r.agent());
            JsonObject status = new JsonObject();
            status.addProperty("reward", WalletRoutes.currentPlan(store, agentId) != null ? "1" : "0");
            status.addProperty("digStatus", !"1".equals(Store.text(rules(store), "open")) ? "0" : dugToday(store, agentId) ? "1" : "2");
            status.addProperty("saleMobile", Store.text(rules(store), "saleMobile"));
            return status;
        });
        server.on("mineral/start", r -> {
            JsonObject agent = r.agent();
            String agentId = WalletRoutes.id(agent);
            if (!"1".equals(Store.text(rules(store), "open"))) {
                throw new StubServer.Refusal(1, "挖掘机还没有开放");
            }
            if (dugToday(store, agentId)) {
                throw new StubServer.Refusal(1, "今天已经挖过了，明天再来吧");
            }
            JsonObject prize = draw(rules(store), WalletRoutes.currentPlan(store, agentId) != null ? "weight" : "weightNoPlan");
            String now = WalletRoutes.format(System.currentTimeMillis());
            JsonObject won = new JsonObject();
            won.addProperty("agentId", agentId);
            won.addProperty("mobile", agent.get("mobile").getAsString());
            won.addProperty("kind", prize.get("kind").getAsString());
            won.addProperty("desc", Store.text(prize, "desc"));
            won.addProperty("time", now);
            if ("coin".equals(Store.text(prize, "kind"))) {
                int coin = prize.get("coin").getAsInt();
                JsonObject wallet = WalletRoutes.wallet(store, agentId);
                wallet.addProperty("coinGift", wallet.get("coinGift").getAsInt() + coin);
                WalletRoutes.record(store, agentId, "12", coin, now);
                won.addProperty("coin", coin);
            } else if ("customer".equals(Store.text(prize, "kind"))) {
                List<JsonObject> left = new ArrayList<>();
                rules(store).getAsJsonArray("customers").forEach(e -> left.add(e.getAsJsonObject()));
                for (JsonObject had : won(store, agentId)) {
                    left.remove(had.getAsJsonObject("customer"));
                }
                if (left.isEmpty()) {
                    won.addProperty("kind", "none");
                } else {
                    JsonObject customer = left.get(RANDOM.nextInt(left.size()));
                    won.add("customer", customer);
                    won.addProperty("customerMobile", customer.get("mobile").getAsString());
                    won.addProperty("desc", Store.text(prize, "desc") + " " + customer.get("name").getAsString());
                }
            }
            store.list("mineralDraws").add(won);
            return "none".equals(won.get("kind").getAsString()) ? "很遗憾，这次什么也没挖到，明天再来吧" : "恭喜您挖到" + won.get("desc").getAsString();
        });
        // The danmaku: what the latest draws won, mobiles masked.
        server.on("mineral/winners", r -> {
            r.agent();
            List<String> texts = new ArrayList<>();
            for (JsonObject won : won(store, null)) {
                String mobile = won.get("mobile").getAsString();
                texts.add(mobile.substring(0, 3) + "****" + mobile.substring(mobile.length() - 4) + " 挖到了" + won.get("desc").getAsString());
            }
            return texts.subList(0, Math.min(texts.size(), 20));
        });
        // AwardObj: the agent's winnings, newest first, with the coin and customer totals.
        server.on("mineral/detail", r -> {
            List<JsonObject> rows = new ArrayList<>();
            int coins = 0;
            int customers = 0;
            for (JsonObject won : won(store, WalletRoutes.id(r.agent()))) {
                JsonObject row = new JsonObject();
                row.addProperty("rewardDesc", won.get("desc").getAsString());
                row.addProperty("customerMobile", Store.text(won, "customerMobile"));
                row.addProperty("actualRewardDate", won.get("time").getAsString());
                rows.add(row);
                coins += won.has("coin") ? won.get("coin").getAsInt() : 0;
                customers += won.has("customer") ? 1 : 0;
            }
            JsonObject award = new JsonObject();
            award.add("page", ShareRoutes.page(rows, r));
            award.addProperty("coinTotal", coins);
            award.addProperty("customerTotal", customers);
            return award;
        });
        // CustomerBean pages; with none dug yet an agent without a plan gets the sales mobile.
        server.on("mineral/customer", r -> {
            String agentId = WalletRoutes.id(r.agent());
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject won : won(store, agentId)) {
                if (won.has("customer")) {
                    rows.add(won.getAsJsonObject("customer"));
                }
            }
            return rows.isEmpty() && WalletRoutes.currentPlan(store, agentId) == null ? Store.text(rules(store), "saleMobile") : ShareRoutes.page(rows, r);
        });
    }

    static JsonObject rules(Store store) {
        return store.data.getAsJsonObject("mineral");
    }

    /** A prize drawn by the weights under the key. */
    static JsonObject draw(JsonObject rules, String weightKey) {
        int total = 0;
        for (JsonElement e : rules.getAsJsonArray("prizes")) {
            total += e.getAsJsonObject().get(weightKey).getAsInt();
        }
        int at = RANDOM.nextInt(Math.max(total, 1));
        for (JsonElement e : rules.getAsJsonArray("prizes")) {
            at -= e.getAsJsonObject().get(weightKey).getAsInt();
            if (at < 0) {
                return e.getAsJsonObject();
            }
        }
        JsonObject none = new JsonObject();
        none.addProperty("kind", "none");
        return none;
    }

    /** The draws that won something, of the agent (all agents for null), newest first. */
    static List<JsonObject> won(Store store, String agentId) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : store.list("mineralDraws")) {
            JsonObject draw = e.getAsJsonObject();
            if (!"none".equals(draw.get("kind").getAsString()) && (agentId == null || draw.get("agentId").getAsString().equals(agentId))) {
                found.add(0, draw);
            }
        }
        return found;
    }

    static boolean dugToday(Store store, String agentId) {
        String today = LocalDate.now().toString();
        for (JsonObject draw : store.ofAgent("mineralDraws", agentId)) {
            if (draw.get("time").getAsString().startsWith(today)) {
                return true;
            }
        }
        return false;
    }
}
