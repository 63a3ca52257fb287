/*
 * Tests the home tab's conversation list and the forward flow, both built on an archived chat that
 * setUp delivers to the chat client after login. The first test reads the single row's name, last
 * text and unread count. It then opens the chat from that row and checks that the chat shows both
 * messages and that the unread count drops to zero. The second test forwards the customer's last
 * message through the picker screen. It checks that the forward is archived, that the
 * conversation's last message is now outgoing, and that the home row still carries the customer's
 * name.
 */
package com.tortemex.izhiliao.im.ui;

import static com.tortemex.izhiliao.AppTestSupport.clickRow;
import static com.tortemex.izhiliao.AppTestSupport.AGENT;
import static com.tortemex.izhiliao.AppTestSupport.archived;
import static com.tortemex.izhiliao.AppTestSupport.awaitStarted;
import static com.tortemex.izhiliao.AppTestSupport.server;
import static com.tortemex.izhiliao.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.EaseConstant;
import com.tortemex.izhiliao.AppTestSupport;
import com.tortemex.izhiliao.R;
import com.tortemex.izhiliao.tabmain.maintab.MainTabActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** Jobs: the conversations on the home tab, and forwarding a message (news shared to a friend: WebTest). */
@RunWith(RobolectricTestRunner.class)
public class ConversationListTest {
    private static final String CUSTOMER = "customer01";

    @Before
    public void setUp() {
        server();
        AppTestSupport.loginToChat(AppTestSupport.loginAs(AGENT));
        // Loads the archived conversation with CUSTOMER into the client; both tests expect it to
        // hold two messages, both unread.
        AppTestSupport.deliverArchivedChat();
    }

    private static EMConversation conversation() {
        return EMClient.getInstance().chatManager().getConversation(CUSTOMER);
    }

    /**
     * Reads a TextView's text by id inside an adapter row.
     */
    private static String text(View row, int id) {
        return row.<TextView>findViewById(id).getText().toString();
    }

    @Test
    public void homeTabShowsTheConversationAndOpensTheChat() {
        MainTabActivity main = AppTestSupport.start(MainTabActivity.class);
        ListView list = main.findViewById(R.id.lv_conversation);
        assertEquals(1, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("王先生", text(row, R.id.tv_conversation_name));
        assertEquals("周末可以看房吗？", text(row, R.id.tv_conversation_message));
        assertEquals("2", text(row, R.id.tv_conversation_unread));

        // Clicking the row only records a start intent; the chat screen is launched from it so its
        // effect on the unread count can be checked.
        clickRow(list, 0);
        Intent chat = awaitStarted(ChatActivity.class);
        assertEquals(CUSTOMER, chat.getStringExtra(EaseConstant.EXTRA_USER_ID));
        Activity screen = AppTestSupport.launch(chat);
        ListView messages = screen.findViewById(com.hyphenate.easeui.R.id.ease_message_list);
        assertEquals(2, messages.getAdapter().getCount());
        // Opening the chat screen marks the conversation read.
        assertEquals(0, conversation().getUnreadMsgCount());
    }

    @Test
    public void aForwardIsArchivedAndTheRepliedConversationKeepsTheCustomersName() {
        // The delivered chat's last message is the one forwarded; the picker receives only its id.
        EMMessage question = conversation().getLastMessage();
        ForwardMessageActivity pick = AppTestSupport.start(ForwardMessageActivity.class,
                new Intent(AppTestSupport.app(), ForwardMessageActivity.class).putExtra("forward_msg_id", question.getMsgId()));
        // Row 0 is the only conversation, so the forward goes back to the same customer.
        clickRow(pick.<ListView>findViewById(R.id.lv_conversation), 0);
        assertEquals(CUSTOMER, awaitStarted(ChatActivity.class).getStringExtra(EaseConstant.EXTRA_USER_ID));
        waitUntil(() -> archived(CUSTOMER, "周末可以看房吗？") != null);

        ListView list = AppTestSupport.start(MainTabActivity.class).findViewById(R.id.lv_conversation);
        // The forward makes the last message outgoing, yet the row name below must still be the
        // customer's.
        assertEquals(EMMessage.Direct.SEND, conversation().getLastMessage().direct());
        assertEquals("王先生", text(list.getAdapter().getView(0, null, list), R.id.tv_conversation_name));
    }
}
