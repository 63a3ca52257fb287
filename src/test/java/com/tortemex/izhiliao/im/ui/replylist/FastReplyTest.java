/*
 * Walks one fast-reply template through add, edit and delete. It starts from the chat screen's
 * fast-reply panel and checks both the list's rows and the stub server's replyTemplates store.
 * Each editor is launched by hand from the intent the list starts. save then pushes the editor's
 * result code back into the list, because the test harness does not return it by itself. The list
 * and rows fields are set once the panel has opened the list, and save and row both depend on
 * them.
 */
package com.tortemex.izhiliao.im.ui.replylist;

import static com.tortemex.izhiliao.AppTestSupport.click;
import static com.tortemex.izhiliao.AppTestSupport.clickInLatestDialog;
import static com.tortemex.izhiliao.AppTestSupport.AGENT;
import static com.tortemex.izhiliao.AppTestSupport.awaitStarted;
import static com.tortemex.izhiliao.AppTestSupport.launch;
import static com.tortemex.izhiliao.AppTestSupport.server;
import static com.tortemex.izhiliao.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.hyphenate.easeui.EaseConstant;
import com.tortemex.izhiliao.AppTestSupport;
import com.tortemex.izhiliao.R;
import com.tortemex.izhiliao.im.net.MessageSender;
import com.tortemex.izhiliao.im.ui.ChatActivity;
import com.tortemex.izhiliao.im.ui.replyadd.FastReplyAddActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import stubserver.StubServer;

/** Job: the fast replies, from the chat's panel: add, edit and delete one. */
@RunWith(RobolectricTestRunner.class)
public class FastReplyTest {
    private FastReplyListActivity list;
    private ListView rows;

    /** Saves the editor's text and hands its result back to the list. */
    private void save(Intent editorIntent, String text) {
        FastReplyAddActivity editor = (FastReplyAddActivity) launch(editorIntent);
        editor.<EditText>findViewById(R.id.et_content).setText(text);
        click(editor.findViewById(R.id.tv_common_right));
        // Waits for the editor to finish so the result code read on the next line is the one its
        // save set.
        waitUntil(editor::isFinishing);
        Shadows.shadowOf(list).receiveResult(editorIntent, Shadows.shadowOf(editor).getResultCode(), null);
    }

    /** The list's row as shown. */
    private android.view.View row(int position) {
        // Waits for layout, because getChildAt only covers rows that have been laid out.
        waitUntil(() -> rows.getChildCount() > position);
        return rows.getChildAt(position);
    }

    @Test
    public void replyIsAddedEditedAndDeleted() {
        StubServer server = server();
        AppTestSupport.loginToChat(AppTestSupport.loginAs(AGENT));
        Activity chat = AppTestSupport.start(ChatActivity.class,
                new Intent(AppTestSupport.app(), ChatActivity.class).putExtra(EaseConstant.EXTRA_USER_ID, "customer01"));
        // The chat screen fills the shared MessageSender.replies list; the panel is opened only
        // once it holds the two stored templates.
        waitUntil(() -> MessageSender.replies.size() == 2);
        click(chat.findViewById(R.id.ease_btn_fast_reply)); // the fast-reply panel
        click(chat.findViewById(R.id.ll_reply_custom));
        list = (FastReplyListActivity) launch(awaitStarted(FastReplyListActivity.class));
        rows = list.findViewById(R.id.lv_listview);
        assertEquals(2, rows.getAdapter().getCount());

        click(list.findViewById(R.id.rl_right));
        // The padded text tests trimming: the store lookup below finds the content without the
        // spaces.
        save(awaitStarted(FastReplyAddActivity.class), "  新房源已上架  ");
        waitUntil(() -> rows.getAdapter().getCount() == 3);
        JsonObject added = server.store.find("replyTemplates", "content", "新房源已上架");
        // The new template is stored under the logged-in agent's id.
        assertEquals("10001", added.get("agentId").getAsString());

        // Row 2 is the new template, third after the two seeded ones; tapping its text opens the
        // editor on it.
        click(row(2).findViewById(R.id.tv_reply_content));
        save(awaitStarted(FastReplyAddActivity.class), "新房源已上架，欢迎咨询");
        // The record found earlier now shows the new text and the count stays at 3, so the edit
        // changed that record rather than adding another.
        assertEquals("新房源已上架，欢迎咨询", added.get("content").getAsString());
        assertEquals(3, server.store.list("replyTemplates").size());

        click(row(2).findViewById(R.id.tv_reply_delete));
        // Deletion goes ahead only after the confirm dialog is clicked.
        clickInLatestDialog(R.id.tv_confirm);
        waitUntil(() -> rows.getAdapter().getCount() == 2);
        // The lookup by the deleted record's id returns null once the row count is back to 2.
        assertEquals(null, server.store.find("replyTemplates", "id", added.get("id").getAsString()));
    }
}
