/*
 * Sends one of the agent's listings to a customer as a house card from the card picker screen.
 * setUp seeds two listings: one the picker shows and one it leaves out. Picking a row finishes the
 * picker and adds a message to the customer's conversation. That message's houseCard attribute
 * holds the card as a JSON string. The same card then reaches the archive inside the record's ext
 * field, one level deeper.
 */
package com.tortemex.izhiliao.tabhome.housecard;

import static com.tortemex.izhiliao.AppTestSupport.AGENT;
import static com.tortemex.izhiliao.AppTestSupport.app;
import static com.tortemex.izhiliao.AppTestSupport.archived;
import static com.tortemex.izhiliao.AppTestSupport.click;
import static com.tortemex.izhiliao.AppTestSupport.loginAs;
import static com.tortemex.izhiliao.AppTestSupport.loginToChat;
import static com.tortemex.izhiliao.AppTestSupport.server;
import static com.tortemex.izhiliao.AppTestSupport.start;
import static com.tortemex.izhiliao.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.tortemex.izhiliao.R;
import com.tortemex.izhiliao.tabhouse.houselist.Listings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** Job: sending one of the agent's listings on sale to a customer as a house card. */
@RunWith(RobolectricTestRunner.class)
public class HouseCardTest {
    private static final String CUSTOMER = "customer01";
    private StubServer server;

    @Before
    public void setUp() {
        server = server();
        loginToChat(loginAs(AGENT));
        // Listings 901 and 902 differ in their third argument; only 901 is expected in the picker.
        Listings.add(server, "1", "901", "1", "推广中的两房");
        Listings.add(server, "1", "902", "6", "下架的两房");
    }

    @Test
    public void aChosenListingArrivesInTheConversationAsAHouseCard() {
        HouseCardActivity cards = start(HouseCardActivity.class,
                new Intent(app(), HouseCardActivity.class).putExtra("toChatUsername", CUSTOMER));
        ViewGroup list = cards.findViewById(R.id.rv_recycler);
        Listings.row(list, "翠湖山庄精装两房南向采光好");
        assertNull(Listings.find(list, "下架的两房"));

        click(Listings.row(list, "推广中的两房"));
        // One click both sends the card and closes the picker; no confirm step follows.
        assertTrue(cards.isFinishing());
        EMMessage sent = EMClient.getInstance().chatManager().getConversation(CUSTOMER).getLastMessage();
        // The attribute is stored as a JSON string, so it is parsed before its fields are read.
        JsonObject card = JsonParser.parseString(sent.getStringAttribute("houseCard", null)).getAsJsonObject();
        // Joins id, title and estate name into one string, so a single assertion checks all three.
        assertEquals("901 推广中的两房 翠湖山庄", card.get("id").getAsString() + " " + card.get("sourceTitle").getAsString()
                + " " + card.get("lpName").getAsString());
        waitUntil(() -> archived(CUSTOMER, null) != null);
        // ext is a JSON string, and its houseCard is another JSON string inside it, so the archive
        // side is parsed twice to reach the id.
        JsonObject ext = JsonParser.parseString(archived(CUSTOMER, null).get("ext").getAsString()).getAsJsonObject();
        assertEquals("901", JsonParser.parseString(ext.get("houseCard").getAsString()).getAsJsonObject().get("id").getAsString());
    }
}
