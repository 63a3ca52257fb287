package com.tortemex.izhiliao.tabhouse.houselist;

import static com.tortemex.izhiliao.AppTestSupport.waitUntil;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.tortemex.izhiliao.R;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import stubserver.StubServer;

/** Listings the agent published earlier, put straight into the stand-in server, and their rows. */
public final class Listings {
    private Listings() {
    }

    /** Another of agent 10001's listings of the type (1 sale, 2 rental) like the seeded 900, with
     *  a status code (house/list's recommend). */
    public static JsonObject add(StubServer server, String type, String id, String status, String title) {
        JsonObject house = server.store.find("saleHouses", "id", "900").deepCopy();
        house.addProperty("id", id);
        house.addProperty("status", status);
        house.addProperty("recommand", "1".equals(status) ? "1" : "0");
        house.addProperty("sourceTitle", title);
        if ("2".equals(type)) {
            house.addProperty("rentPrice", "3200");
            house.addProperty("type", "整租");
            house.addProperty("rentPayType", "押一付三");
        }
        server.store.list("1".equals(type) ? "saleHouses" : "rentHouses").add(house);
        return house;
    }

    /** Books agent 10001's listing on top (position 3) on the days. */
    public static void top(StubServer server, String type, String houseId, LocalDate... days) {
        top(server, "10001", type, houseId, days);
    }

    /** Books the agent's listing on top (position 3) on the days. */
    public static void top(StubServer server, String agentId, String type, String houseId, LocalDate... days) {
        for (LocalDate day : days) {
            JsonObject booking = new JsonObject();
            booking.addProperty("agentId", agentId);
            booking.addProperty("type", type);
            booking.addProperty("topping", "3");
            booking.addProperty("houseId", houseId);
            booking.addProperty("day", day.format(DateTimeFormatter.BASIC_ISO_DATE));
            server.store.list("toppings").add(booking);
        }
    }

    /** The row of a list whose title (tv_title) is the text, once the list shows it. */
    public static View row(ViewGroup list, String title) {
        View[] found = new View[1];
        waitUntil(() -> (found[0] = find(list, title)) != null);
        return found[0];
    }

    /** The row with the title, or null. */
    public static View find(ViewGroup list, String title) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(R.id.tv_title);
            if (text != null && title.contentEquals(text.getText())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }
}
