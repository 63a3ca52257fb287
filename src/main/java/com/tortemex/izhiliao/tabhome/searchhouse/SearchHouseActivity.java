/*
 * Lets the user search for houses of one kind and send the chosen house into a chat as a house
 * card. The "type" extra selects the kind and the hint text, and every edit of the search box asks
 * the presenter for matches using that type and the trimmed text. Each result replaces the whole
 * list through showHouses. Tapping a house sends a chat message that carries the house as JSON,
 * reports it to the server through MessageSender, posts a "send_housecard" event and closes the
 * screen.
 */
package com.tortemex.izhiliao.tabhome.searchhouse;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.tortemex.izhiliao.R;
import com.tortemex.izhiliao.adapter.HouseCardRecyclerAdapter;
import com.tortemex.izhiliao.application.MyApplication;
import com.tortemex.izhiliao.base.IfengBaseActivity;
import com.tortemex.izhiliao.bean.HouseBean;
import com.tortemex.izhiliao.core.RxEventHub;
import com.tortemex.izhiliao.im.net.MessageSender;
import com.tortemex.izhiliao.listener.ViewClickListener;
import com.tortemex.izhiliao.utils.JsonUtils;

import java.util.List;

public class SearchHouseActivity extends IfengBaseActivity<SearchHousePresenter,SearchHouseModel>
    implements SearchHouseContract.SearchHouseView {
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.rv_recycler)
    RecyclerView rv_recycler;
    /**
     * Kind from the "type" extra, 0 when that extra is absent; it sets the hint and is used in
     * every query and by the adapter.
     */
    private int type;
    /**
     * Chat partner who receives the house card, read from the "toChatUsername" extra.
     */
    String chatUsername;

    @Override
    protected void setLayout() {
        setView(R.layout.search_recycler,TYPE_NORMAL);
    }

    @Override
    protected void processData() {
        chatUsername = getIntent().getStringExtra("toChatUsername");
        type=getIntent().getIntExtra("type",0);
        // Type 1 sets a second-hand-house hint and type 2 a rental hint; any other value keeps the
        // hint from the layout.
        if(1==type){
            et_search.setHint("请输入二手房小区/地铁/商圈");
        }else if(2==type){
            et_search.setHint("请输入租房小区/地铁/商圈");
        }
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every edit, including clearing the box, so an empty key is sent as well.
                // The type is sent as text, so 2 becomes "2".
                mPresenter.searchHouses(type+"",s.toString().trim());
            }
        });
    }

    @OnClick({R.id.ll_back})
    protected void onClick() {
        finish();
    }

    @Override
    public void showHouses(List<HouseBean.HouseListBean> houses) {
        // A new adapter and layout manager are built for each result, so every search replaces the
        // whole list.
        HouseCardRecyclerAdapter adapter = new HouseCardRecyclerAdapter(mContext, houses,type,false);
        LinearLayoutManager manager1 = new LinearLayoutManager(mContext);
        manager1.setOrientation(LinearLayoutManager.VERTICAL);
        rv_recycler.setLayoutManager(manager1);
        rv_recycler.setAdapter(adapter);
        adapter.setClickListener(new ViewClickListener() {
            @Override
            public void onClick(View v, Object obj) {
                // sends the chosen house as a card message to the chat partner
                HouseBean.HouseListBean bean=((HouseBean.HouseListBean) obj);
                EMMessage message = EMMessage.createTxtSendMessage("", chatUsername);
                String jsonHouse = JsonUtils.houseToJson(bean);
                message.ext().put("houseCard",jsonHouse);
                message.setAttribute("houseCard",jsonHouse);
                EMClient.getInstance().chatManager().sendMessage(message);
                String token= MyApplication.getInstance().getToken();
                // The server report sends the message's send time as a string and the card JSON
                // wrapped by buildShareCardJson; the callback does nothing with the result.
                MessageSender.sendMessageToServer("",token,chatUsername,
                        message.getMsgTime()+"","",
                        JsonUtils.buildShareCardJson(jsonHouse),new MessageSender.ResultCallback() {

                            @Override
                            public void onResult(boolean success, String msg) {

                            }
                        });
                RxEventHub postBus=new RxEventHub();
                postBus.post("send_housecard",null);
                // The screen closes right after the first card is sent, so each search sends at
                // most one card.
                SearchHouseActivity.this.finish();
            }
        });
    }
}
