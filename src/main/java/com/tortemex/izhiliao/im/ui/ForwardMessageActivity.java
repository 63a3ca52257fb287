package com.tortemex.izhiliao.im.ui;

import com.tortemex.izhiliao.R;
import com.tortemex.izhiliao.base.EmptyModel;
import com.tortemex.izhiliao.base.EmptyPresenter;
import com.tortemex.izhiliao.base.IfengBaseActivity;

/**
 * Forwards a message (extra "forward_msg_id") to the friend picked among the conversations.
 */
public class ForwardMessageActivity extends IfengBaseActivity<EmptyPresenter, EmptyModel> {
    @Override
    protected void setLayout() {
        setView(R.layout.framelayout, TYPE_HEADER);
        setHeaderBar("转发给");
    }

    @Override
    protected void processData() {
        ConversationListFragment fragment = new ConversationListFragment();
        fragment.setArguments(getIntent().getExtras());
        // After a recreation the system has restored the fragment already.
        if (getSupportFragmentManager().findFragmentById(R.id.container) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.container, fragment).commit();
        }
    }
}
