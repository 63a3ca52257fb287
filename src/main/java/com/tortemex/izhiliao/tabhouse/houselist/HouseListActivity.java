package com.tortemex.izhiliao.tabhouse.houselist;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.tortemex.izhiliao.R;
import com.tortemex.izhiliao.adapter.TabPagerAdapter;
import com.tortemex.izhiliao.base.EmptyModel;
import com.tortemex.izhiliao.base.EmptyPresenter;
import com.tortemex.izhiliao.base.IfengBaseActivity;
import com.tortemex.izhiliao.config.ListingStatus;
import com.tortemex.izhiliao.listener.ObjectPositionListener;
import com.tortemex.izhiliao.tabhouse.housefg.HouseFg;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的房源: the agent's sale ("type" "1") or rental ("2") listings, one HouseFg per ListingStatus
 * in its index order. HouseFg puts the counts of house/getCount into the tab titles through
 * pagerAdapter; a "refresh_houselist" event carries the index of the status to show.
 */
public class HouseListActivity extends IfengBaseActivity<EmptyPresenter, EmptyModel> implements ObjectPositionListener {
    public TabPagerAdapter pagerAdapter;

    @Override
    protected void setLayout() {
        setView(R.layout.tab_viewpager, TYPE_HEADER);
        setHeaderBar("2".equals(getIntent().getStringExtra("type")) ? "租房管理" : "二手房管理");
    }

    @Override
    protected void processData() {
        String type = getIntent().getStringExtra("type");
        ViewPager vp_viewpager = findViewById(R.id.vp_viewpager);
        String[] titles = new String[ListingStatus.values().length];
        List<Fragment> fragments = new ArrayList<>();
        for (ListingStatus status : ListingStatus.values()) {
            titles[status.getIndex()] = status.getLabel();
            fragments.add(HouseFg.newInstance(type, status.getCode()));
        }
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), titles, fragments);
        vp_viewpager.setAdapter(pagerAdapter);
        this.<TabLayout>findViewById(R.id.tablayout).setupWithViewPager(vp_viewpager);
        // The page shown again reloads its list (HouseFg loads whenever it becomes visible).
        mPresenter.mRxManager.on("refresh_houselist", index -> vp_viewpager.setCurrentItem((Integer) index));
    }

    @Override
    public void onObjectPosition(Object object, int position) {
    }
}
