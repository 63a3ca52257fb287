package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

/**
 * Wallet, recharge, plans and coupons (wallet.json): coin balances, account records, charge
 * options and gift tiers, orders paid through Alipay/WeChat, plans on sale and bought, coupons.
 * An order stays unpaid ("1") on the server; no route pays it. Only markPaid, which the tests
 * call, settles one ("2"): it credits the coins or adds the plan.
 */
public class WalletRoutes {
    static final long DAY_MS = 24L * 60 * 60 * 1000;

    static void register(StubServer server) {
        Store store = server.store;
        store.seed("wallet.json");
        server.on("account/notecase", r -> {
            JsonObject wallet = wallet(store, id(r.agent()));
            JsonObject account = new JsonObject();
            account.addProperty("coin", wallet.get("coin").getAsString());
            account.addProperty("coinGift", wallet.get("coinGift").getAsString());
            account.addProperty("aountPayButton", wallet.get("payButton").getAsString());
            return account;
        });
        // AccountDetailBean: {totalCount, data: one page of records, newest first}.
        server.on("account/detail", r -> {
            List<JsonObject> records = store.ofAgent("accountRecords", id(r.agent()));
            java.util.Collections.reverse(records);
            return ShareRoutes.counted(records, r);
        });
        server.on("charge/index", r -> {
            JsonObject charge = new JsonObject();
            charge.addProperty("agentCoin", wallet(store, id(r.agent())).get("coin").getAsString());
            charge.add("mealList", store.list("chargeOptions"));
            return charge;
        });
        server.on("charge/queryGiftCoin", r -> {
            r.agent();
            return String.valueOf(giftFor(store, amount(r.need("coin", "请输入充值金额"))));
        });
        server.on("charge/thirdPay/andOrderPay", r -> order(store, r));
        server.on("charge/thirdPay/state", r -> {
            JsonObject order = store.find("orders", "orderNo", r.need("orderNo", "缺少订单号"));
            if (order == null || !order.get("agentId").getAsString().equals(id(r.agent()))) {
                throw new StubServer.Refusal(1, "订单不存在");
            }
            return order.get("state").getAsString();
        });
        server.on("meal/list", r -> {
            r.agent();
            return store.list("meals");
        });
        // ComboBean: {data: one page of the agent's plans}, each with its days left.
        server.on("meal/detail", r -> {
            List<JsonObject> plans = new ArrayList<>();
            for (JsonObject plan : store.ofAgent("agentMeals", id(r.agent()))) {
                JsonObject shown = plan.deepCopy();
                shown.addProperty("leaveDay", String.valueOf(daysLeft(plan)));
                plans.add(shown);
            }
            JsonObject combo = new JsonObject();
            combo.add("data", StubServer.GSON.toJsonTree(new StubServer.Page(plans, r.getInt("index", 1), r.getInt("size", 20)).items));
            return combo;
        });
        server.on("meal/getCurrentMeal", r -> currentPlan(store, id(r.agent())));
        server.on("coupon/list", r -> store.ofAgent("coupons", id(r.agent())));
    }

    /** The agent's plan in force that ends last; null when none is. */
    static JsonObject currentPlan(Store store, String agentId) {
        JsonObject current = null;
        for (JsonObject plan : store.ofAgent("agentMeals", agentId)) {
            if (daysLeft(plan) > 0 && (current == null || time(plan, "endTime") > time(current, "endTime"))) {
                current = plan;
            }
        }
        return current;
    }

    /**
     * A new unpaid order: mealId names a charge option or a plan; without one, otherCoin is the
     * amount (1-5000 coins, one yuan each). payId 1 answers the Alipay order string, 3 the WeChat
     * pay parameters.
     */
    static JsonObject order(Store store, StubServer.Request r) {
        String agentId = id(r.agent());
        String payId = r.get("payId");
        if (!"1".equals(payId) && !"3".equals(payId)) {
            throw new StubServer.Refusal(1, "请选择支付方式");
        }
        JsonObject order = new JsonObject();
        order.addProperty("orderNo", "ZL" + System.currentTimeMillis() + store.newId());
        order.addProperty("agentId", agentId);
        order.addProperty("payId", payId);
        order.addProperty("state", "1");
        String mealId = r.get("mealId");
        JsonObject option = mealId.isEmpty() ? null : store.find("chargeOptions", "id", mealId);
        JsonObject meal = mealId.isEmpty() ? null : store.find("meals", "id", mealId);
        if (option != null) {
            order.addProperty("coin", amount(option.get("coin").getAsString()));
            order.addProperty("giftCoin", amount(option.get("giftCoin").getAsString()));
            order.addProperty("price", option.get("price").getAsString());
        } else if (meal != null) {
            order.addProperty("mealId", mealId);
            order.addProperty("giftCoin", amount(meal.get("giftCoin").getAsString()));
            order.addProperty("price", meal.get("price").getAsString());
        } else if (mealId.isEmpty()) {
            int coin = amount(r.need("otherCoin", "请选择或输入充值金额"));
            if (coin < 1 || coin > 5000) {
                throw new StubServer.Refusal(1, "请输入1-5000之间的数字");
            }
            order.addProperty("coin", coin);
            order.addProperty("giftCoin", giftFor(store, coin));
            order.addProperty("price", String.valueOf(coin));
        } else {
            throw new StubServer.Refusal(1, "套餐不存在");
        }
        store.list("orders").add(order);
        String orderNo = order.get("orderNo").getAsString();
        String subject = meal != null ? meal.get("title").getAsString() : order.get("coin").getAsString() + "知了币";
        JsonObject pay = new JsonObject();
        pay.addProperty("orderNo", orderNo);
        if ("1".equals(payId)) {
            // This order string is an unsigned query of three fields. A real Alipay app order
            // string also carries app_id, method, biz_content and other fields, plus an RSA sign
            // over them.
            pay.addProperty("aliPay", "out_trade_no=" + orderNo + "&total_amount=" + order.get("price").getAsString()
                    + "&subject=" + subject);
        } else {
            // This stub leaves appid and partnerid empty. WeChat Pay's app payment parameters
            // carry the merchant's app id and merchant number.
            pay.addProperty("appid", "");
            pay.addProperty("partnerid", "");
            pay.addProperty("prepayid", "wx" + orderNo);
            pay.addProperty("package", "Sign=WXPay");
            pay.addProperty("noncestr", UUID.randomUUID().toString().replace("-", ""));
            pay.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            // Here the sign is an uppercase MD5 of prepayid, noncestr and timestamp joined
            // together, with no key. WeChat Pay's app sign is an MD5 over all the payment fields
            // as sorted key=value pairs, with the merchant's API key appended.
            pay.addProperty("sign", md5(pay.get("prepayid").getAsString() + pay.get("noncestr").getAsString()
                    + pay.get("timestamp").getAsString()));
        }
        return pay;
    }

    /**
     * Settles an unpaid order as the payment service would report it paid: a coin order credits
     * its coins and gift coins, a plan order adds the plan from today (and its gift coins).
     * Only test code calls this.
     */
    public static void markPaid(Store store, String orderNo) {
        synchronized (store) {
            JsonObject order = store.find("orders", "orderNo", orderNo);
            if (order == null || !"1".equals(order.get("state").getAsString())) {
                throw new IllegalStateException("no unpaid order " + orderNo);
            }
            order.addProperty("state", "2");
            String agentId = order.get("agentId").getAsString();
            JsonObject wallet = wallet(store, agentId);
            String now = format(System.currentTimeMillis());
            if (order.has("coin")) {
                wallet.addProperty("coin", wallet.get("coin").getAsInt() + order.get("coin").getAsInt());
                record(store, agentId, "1", order.get("coin").getAsInt(), now);
            } else {
                JsonObject meal = store.find("meals", "id", order.get("mealId").getAsString());
                JsonObject plan = new JsonObject();
                plan.addProperty("id", store.newId());
                plan.addProperty("agentId", agentId);
                plan.addProperty("mealId", meal.get("id").getAsString());
                for (String field : new String[]{"title", "mealDay", "mealSpreadNum", "price", "giftCoin"}) {
                    plan.add(field, meal.get(field));
                }
                plan.add("type", meal.get("portType"));
                JsonObject agent = store.find("agents", "agentId", agentId);
                JsonObject profileAgent = agent.getAsJsonObject("profile").getAsJsonObject("agent");
                plan.addProperty("city", profileAgent.has("cityName") ? profileAgent.get("cityName").getAsString() : "");
                plan.addProperty("isUsed", "使用中");
                plan.addProperty("startTime", now);
                plan.addProperty("endTime", format(System.currentTimeMillis() + meal.get("mealDay").getAsInt() * DAY_MS));
                plan.addProperty("createTime", now);
                store.list("agentMeals").add(plan);
            }
            int gift = order.get("giftCoin").getAsInt();
            if (gift > 0) {
                wallet.addProperty("coinGift", wallet.get("coinGift").getAsInt() + gift);
                record(store, agentId, "6", gift, now);
            }
        }
    }

    static void record(Store store, String agentId, String source, int coins, String time) {
        JsonObject record = new JsonObject();
        record.addProperty("agentId", agentId);
        record.addProperty("source", source);
        record.addProperty("coinBalance", String.valueOf(coins));
        record.addProperty("createTime", time);
        store.list("accountRecords").add(record);
    }

    /** The gift of the highest tier the amount reaches, 0 below the first. */
    static int giftFor(Store store, int coin) {
        int gift = 0;
        for (JsonElement e : store.list("giftTiers")) {
            if (coin >= e.getAsJsonObject().get("from").getAsInt()) {
                gift = Math.max(gift, e.getAsJsonObject().get("gift").getAsInt());
            }
        }
        return gift;
    }

    static JsonObject wallet(Store store, String agentId) {
        JsonObject wallet = store.find("wallets", "agentId", agentId);
        if (wallet == null) {
            wallet = new JsonObject();
            wallet.addProperty("agentId", agentId);
            wallet.addProperty("coin", 0);
            wallet.addProperty("coinGift", 0);
            wallet.addProperty("payButton", "open");
            store.list("wallets").add(wallet);
        }
        return wallet;
    }

    static String id(JsonObject agent) {
        return agent.get("agentId").getAsString();
    }

    static int amount(String text) {
        try {
            return text.trim().isEmpty() ? 0 : Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            throw new StubServer.Refusal(1, "请输入正确的金额");
        }
    }

    static long daysLeft(JsonObject plan) {
        long left = time(plan, "endTime") - System.currentTimeMillis();
        return left <= 0 ? 0 : (left + DAY_MS - 1) / DAY_MS;
    }

    static long time(JsonObject o, String field) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(o.get(field).getAsString()).getTime();
        } catch (Exception e) {
            return 0;
        }
    }

    static String format(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(time));
    }

    static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02X", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
