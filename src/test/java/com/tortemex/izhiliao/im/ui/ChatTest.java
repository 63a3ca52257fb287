/*
 * Drives the chat screen for one customer conversation. Each test starts the stub server, logs the
 * agent in to chat and opens the chat screen fresh. Messages go in through type, which fills the
 * send box and presses send. Sending and archiving happen off the test thread, so each check polls
 * with waitUntil before it reads the server's archive, the conversation's last message or the list
 * rows. The recall test long-presses the shown bubble and launches the context menu from the
 * intent that the press starts. It then feeds the menu's result back to the chat, which is what
 * lets the chat swap the message for a notice.
 */
package com.tortemex.izhiliao.im.ui;

import static com.tortemex.izhiliao.AppTestSupport.click;
import static com.tortemex.izhiliao.AppTestSupport.AGENT;
import static com.tortemex.izhiliao.AppTestSupport.archived;
import static com.tortemex.izhiliao.AppTestSupport.awaitStarted;
import static com.tortemex.izhiliao.AppTestSupport.server;
import static com.tortemex.izhiliao.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.EaseConstant;
import com.hyphenate.easeui.R;
import com.tortemex.izhiliao.AppTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** Job: chat with a customer (send, sensitive words, recall). */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {
    /**
     * Peer id put in the chat intent; the conversation lookups and the archive lookups below use
     * the same id.
     */
    private static final String CUSTOMER = "customer01";
    private ChatActivity chat;

    @Before
    public void setUp() {
        server();
        AppTestSupport.loginToChat(AppTestSupport.loginAs(AGENT));
        // The chat screen is opened only after both logins, with the customer id as the user id
        // extra.
        chat = AppTestSupport.start(ChatActivity.class,
                new Intent(AppTestSupport.app(), ChatActivity.class).putExtra(EaseConstant.EXTRA_USER_ID, CUSTOMER));
    }

    private void type(String text) {
        chat.<EditText>findViewById(R.id.ease_et_sendmessage).setText(text);
        click(chat.findViewById(R.id.ease_btn_send));
    }

    private TextView row(int position) {
        ListView list = chat.findViewById(R.id.ease_message_list);
        // Binds a new row view straight from the adapter, so it needs no layout pass; it reads the
        // content text view inside that row.
        return list.getAdapter().getView(position, null, list).findViewById(R.id.ease_tv_chatcontent);
    }

    private EMConversation conversation() {
        return EMClient.getInstance().chatManager().getConversation(CUSTOMER);
    }

    @Test
    public void textSentShowsInTheConversationAndIsArchived() {
        type("周六上午可以看房");
        // Polls until the archive holds the text, then fetches the record again to inspect its
        // fields.
        waitUntil(() -> archived(CUSTOMER, "周六上午可以看房") != null);
        JsonObject saved = archived(CUSTOMER, "周六上午可以看房");
        assertEquals("txt", saved.get("type").getAsString());
        assertEquals("agent10001", saved.get("from").getAsString());
        // Reads the row only after the last message reports SUCCESS, so the bubble reflects a
        // finished send.
        waitUntil(() -> conversation().getLastMessage().status() == EMMessage.Status.SUCCESS);
        assertEquals("周六上午可以看房", row(0).getText().toString());
    }

    @Test
    public void sensitiveWordsAreMaskedBeforeSending() {
        type("加我微信详聊");
        waitUntil(() -> archived(CUSTOMER, "加我**详聊") != null);
        // The conversation holds the masked text, with the two-character word replaced by two
        // asterisks, and the unmasked original is never archived.
        assertEquals("加我**详聊", ((EMTextMessageBody) conversation().getLastMessage().getBody()).getMessage());
        assertNull(archived(CUSTOMER, "加我微信详聊"));
    }

    @Test
    public void recallReplacesTheMessageWithANotice() {
        type("这条发错了");
        // The null check covers the moment just after send, when the conversation may not hold the
        // message yet.
        waitUntil(() -> conversation().getLastMessage() != null && conversation().getLastMessage().status() == EMMessage.Status.SUCCESS);
        EMMessage sent = conversation().getLastMessage();
        ListView list = chat.findViewById(R.id.ease_message_list);
        waitUntil(() -> list.getChildCount() > 0);
        // Uses the laid-out child rather than an adapter view, because the long press has to land
        // on the bubble that is actually on screen.
        TextView bubble = list.getChildAt(0).findViewById(R.id.ease_tv_chatcontent);
        AppTestSupport.touchable(bubble); // the row as shown, held down
        bubble.performLongClick();
        // The long press only records a start intent, so the menu activity is launched by hand
        // from it.
        Intent menuIntent = awaitStarted(ContextMenuActivity.class);
        ContextMenuActivity menu = (ContextMenuActivity) AppTestSupport.launch(menuIntent);
        click(menu.findViewById(com.tortemex.izhiliao.R.id.recall));
        assertTrue(menu.isFinishing());
        // Robolectric does not pass the menu's result back on its own, so the chat is handed the
        // result code that the recall click set.
        Shadows.shadowOf(chat).receiveResult(menuIntent, Shadows.shadowOf(menu).getResultCode(), null);
        // Recall is complete once the sent id is gone and exactly one message, the notice,
        // remains.
        waitUntil(() -> conversation().getMessage(sent.getMsgId(), false) == null && conversation().getAllMessages().size() == 1);
        // The notice row's adapter view is cast to TextView itself, not searched for the content
        // id.
        waitUntil(() -> "你撤回了一条消息".equals(((TextView) ((ListView) chat.findViewById(R.id.ease_message_list))
                .getAdapter().getView(0, null, null)).getText().toString()));
    }
}
