package com.tortemex.izhiliao.im.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The chat screen: ChatFragment with this screen's extras as its arguments (the customer in
 * EaseConstant.EXTRA_USER_ID, the chat type in EXTRA_CHAT_TYPE, single by default).
 */
public class ChatActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            ChatFragment fragment = new ChatFragment();
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
        }
    }
}
