/*
 * Shows one type of house as a pull-to-refresh list and lets the user send a chosen house as a
 * card into a chat. processData reads the type and partner from the arguments and asks the
 * presenter for the first page. The presenter answers through showHouses, which builds a fresh
 * adapter, click handler, refresh listener and scroll listener each time a first page arrives. The
 * scroll listener requests later pages using the presenter's loading flag, house list size and
 * total count, and the presenter appends those pages and notifies the adapter.
 */
package com.tortemex.izhiliao.tabhome.housecard;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.tortemex.izhiliao.R;
import com.tortemex.izhiliao.adapter.HouseCardRecyclerAdapter;
import com.tortemex.izhiliao.application.MyApplication;
import com.tortemex.izhiliao.base.BaseFragment;
import com.tortemex.izhiliao.bean.HouseBean;
import com.tortemex.izhiliao.bean.MyBean;
import com.tortemex.izhiliao.im.net.MessageSender;
import com.tortemex.izhiliao.listener.ViewClickListener;
import com.tortemex.izhiliao.utils.JsonUtils;
import com.tortemex.izhiliao.view.recyclerview.XRecyclerView;

import java.util.List;

/**
 * 选择房源界面
 */
public class HouseCardFg extends BaseFragment<HouseCardPresenter, HouseCardModel> implements HouseCardContract.HouseCardView {

    @BindView(R.id.rv_recycler)
    XRecyclerView rv_recycler;
    @BindView(R.id.tv_nodetail)
    TextView tv_nodetail;
    @BindView(R.id.ll_reload)
    LinearLayout ll_reload;

    /**
     * House type from the arguments, 1 or 2 as created by HouseCardActivity. It is also handed to
     * the adapter.
     */
    int type;
    /**
     * Last visible adapter position. It is refreshed on every scroll and read when scrolling
     * stops.
     */
    int lastVisiblePosition;
    private HouseCardRecyclerAdapter adapter;
    /**
     * Held so that a later showHouses call can remove the previous listener before adding a new
     * one.
     */
    private RecyclerView.OnScrollListener scrollListener;
    String chatUsername;

    /**
     * Stores the type and partner in the arguments bundle, and processData reads them back from
     * there.
     */
    public static HouseCardFg newInstance(int currentPosition, String toChatUserName){
        HouseCardFg fg = new HouseCardFg();
        Bundle args = new Bundle();
        args.putInt("type", currentPosition);
        args.putString("toChatUsername", toChatUserName);
        fg.setArguments(args);
        return fg;
    }


    @Override
    protected int setLayout() {
        setType(TYPE_NORMAL);
        return R.layout.recycler_pulldown;
    }

    @Override
    protected void processData() {
        // Without arguments nothing is requested and the loading dialog never shows.
        if(getArguments() != null) {
            chatUsername = getArguments().getString("toChatUsername");
            type = getArguments().getInt("type");

            showLoadingDialog();
            // The int type becomes a string, so 2 becomes "2". A null keyword requests the list
            // without a search term.
            mPresenter.loadHouseList(type + "", null);
        }
    }

    @Override
    public XRecyclerView getRecyclerView() {
        return rv_recycler;
    }

    @Override
    public TextView getNoDetailView() {
        return tv_nodetail;
    }

    @Override
    public View getReloadView() {
        return ll_reload;
    }

    @Override
    public HouseCardRecyclerAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void setFooterState(int loadState) {
        // Requires showHouses to have run first, since adapter is null until then.
        adapter.setLoadState(loadState);
    }

    @Override
    public void showHouses(final List<HouseBean.HouseListBean> houses) {
        // Runs for every first-page response, including refreshes, so each refresh replaces the
        // adapter and the layout manager.
        adapter = new HouseCardRecyclerAdapter(mContext, houses, type);

        final LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rv_recycler.setLayoutManager(layoutManager);
        rv_recycler.setAdapter(adapter);

        adapter.setClickListener(new ViewClickListener() {
            @Override
            public void onClick(View view, Object object) {
                HouseBean.HouseListBean bean = (HouseBean.HouseListBean) object;
                // Avatar and nickname are added only when the application instance and its MyBean
                // are both available.
                EMMessage message = EMMessage.createTxtSendMessage("null", chatUsername);
                if(MyApplication.getInstance() != null){
                    MyBean agent = MyApplication.getInstance().getMyBean();
                    if(agent != null){
                        //头像
                        message.setAttribute("avatar", agent.authInfo.portrait);
                        //昵称
                        message.setAttribute("nickname", agent.agent.realName);
                    }
                }
                // The chat message carries the house as a JSON object. The server copy below
                // carries it as a JSON string wrapped by buildShareCardJson.
                message.setAttribute("houseCard", JsonUtils.houseToJsonObject(bean));
                EMClient.getInstance().chatManager().sendMessage(message);


                String token = MyApplication.getInstance().getToken();
                // The message time is divided by 1000 with integer division, so 12345 becomes 12.
                long msgTime = message.getMsgTime() / 1000;
                String id = "null";
                String content = JsonUtils.houseToJson(bean);
                String data = JsonUtils.buildShareCardJson(content);

                MessageSender.sendMessageToServer("txt", token, chatUsername, "" + msgTime, id, data, new MessageSender.ResultCallback() {
                    @Override
                    public void onResult(boolean success, String content) {

                    }
                });

                //返回
                getActivity().finish();
            }
        });

        rv_recycler.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Resetting page to 1 makes the presenter treat the reply as a first page, which
                // rebuilds the list through showHouses.
                mPresenter.page = 1;
                mPresenter.loadHouseList(type + "", null);
            }

            @Override
            public void onLoadMore() {

            }
        });

        // Without this removal each refresh would add another scroll listener, and a single scroll
        // stop could trigger several page requests.
        if(scrollListener != null) {
            rv_recycler.removeOnScrollListener(scrollListener);
        }
        scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // load the next page once the last item is visible and more houses remain
                if(!mPresenter.loading
                        && mPresenter.houses.size() < mPresenter.totalCount
                        && lastVisiblePosition == adapter.getItemCount()) {
                    // Set before the request so further scroll stops are ignored until the
                    // presenter clears loading in onResponse or onFailure.
                    mPresenter.loading = true;
                    // Footer state 1 is set while the next page loads.
                    adapter.setLoadState(1);
                    // The presenter already advanced page after the previous reply, so this asks
                    // for the next page. Type and keyword are passed as null.
                    mPresenter.loadHouseList(null, null);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Recorded here because onScrollStateChanged gets no position of its own.
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
            }
        };
        rv_recycler.addOnScrollListener(scrollListener);
    }
}
