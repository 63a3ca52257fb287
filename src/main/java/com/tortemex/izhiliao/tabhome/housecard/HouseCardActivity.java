/*
 * Hosts a two-tab picker of house cards for a chat. Each tab is a HouseCardFg for house type 1 or
 * 2, and both get the chat partner's username from the launching intent. processData builds the
 * pager and the tabs, and a tab listener tracks the selected index. The search button uses that
 * index to open SearchHouseActivity for the same type and partner, and the back area finishes the
 * activity.
 */
package com.tortemex.izhiliao.tabhome.housecard;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.tortemex.izhiliao.R;
import com.tortemex.izhiliao.adapter.TabPagerAdapter;
import com.tortemex.izhiliao.base.EmptyModel;
import com.tortemex.izhiliao.base.EmptyPresenter;
import com.tortemex.izhiliao.base.IfengBaseActivity;
import com.tortemex.izhiliao.listener.ObjectPositionListener;
import com.tortemex.izhiliao.tabhome.searchhouse.SearchHouseActivity;

import java.util.ArrayList;
import java.util.List;

public class HouseCardActivity extends IfengBaseActivity<EmptyPresenter, EmptyModel> implements ObjectPositionListener {

    @BindView(R.id.ll_left)
    LinearLayout ll_left;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.iv_search)
    ImageView iv_search;

    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.vp_house)
    ViewPager vp_house;

    public String chatUsername;
    /**
     * Zero-based index of the selected tab. It stays 0 until a tab is selected, so search opens
     * type 1 by default.
     */
    private int tabIndex;

    /**
     * Titles follow the order of the fragments built in processData: index 0 is the type 1
     * fragment and index 1 is the type 2 fragment.
     */
    final String[] tabTitles = new String[]{"二手房", "租房"};

    @Override
    protected void setLayout() {
        setView(R.layout.house_card, TYPE_NORMAL);
    }

    @Override
    protected void processData() {
        tv_title.setText("选择房源卡片");

        // Read from the extra "toChatUsername" and passed on to both fragments and to the search
        // screen. It is null if the intent lacks the extra.
        chatUsername = getIntent().getStringExtra("toChatUsername");
        List<Fragment> fgs = new ArrayList<>();
        HouseCardFg fg1 = HouseCardFg.newInstance(1, chatUsername);
        HouseCardFg fg2 = HouseCardFg.newInstance(2, chatUsername);
        fgs.add(fg1);
        fgs.add(fg2);
        TabPagerAdapter mAdapter = new TabPagerAdapter(getSupportFragmentManager(), tabTitles, fgs);

        vp_house.setAdapter(mAdapter);
        // setupWithViewPager creates the tabs from the adapter's titles and keeps tab selection in
        // step with page swipes, so the listener below also fires when the user swipes.
        tablayout.setupWithViewPager(vp_house);
        tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                tabIndex = tab.getPosition();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }

    @OnClick({R.id.iv_search, R.id.ll_left})
    protected void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_search:
                Intent intent = new Intent(mContext, SearchHouseActivity.class);
                intent.putExtra("toChatUsername", chatUsername);
                // The tab index is zero-based while house types start at 1, so the second tab
                // (index 1) sends type 2.
                intent.putExtra("type", tabIndex + 1);
                startActivity(intent);
                break;
            case R.id.ll_left:
                finish();
                break;
        }
    }

    @Override
    public void onObjectPosition(Object data, int pos) {

    }
}
