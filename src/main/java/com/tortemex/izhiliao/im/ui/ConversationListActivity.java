/*
 * Hosts a ConversationListFragment on a screen titled for choosing a friend, so an article can be
 * shared into a conversation. processData gives the fragment the article from the "newsBean" extra
 * and a "from" value of "Share".
 */
package com.tortemex.izhiliao.im.ui;

import android.os.Bundle;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.tortemex.izhiliao.R;
import com.tortemex.izhiliao.base.EmptyModel;
import com.tortemex.izhiliao.base.EmptyPresenter;
import com.tortemex.izhiliao.base.IfengBaseActivity;
import com.tortemex.izhiliao.bean.NewsBean;

/**
 * 分享文章时，选择联系人
 * */
public class ConversationListActivity extends IfengBaseActivity<EmptyPresenter, EmptyModel> {
    @BindView(R.id.container)
    FrameLayout container;

    @Override
    protected void setLayout() {
        setView(R.layout.framelayout, TYPE_HEADER);
        setHeaderBar("选择好友");
    }


    @Override
    protected void processData() {
        // The article arrives as a Parcelable extra and is stored in the fragment's arguments
        // under the same key; it is null if the caller sent none.
        NewsBean newsBean=getIntent().getParcelableExtra("newsBean");
        ConversationListFragment fragment=new ConversationListFragment();
        Bundle bundle=new Bundle();
        bundle.putString("from","Share");
        bundle.putParcelable("newsBean",newsBean);
        fragment.setArguments(bundle);
        // After a recreation the system has restored the fragment already.
        if (getSupportFragmentManager().findFragmentById(R.id.container) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.container,fragment).commit();
        }
    }


}
