/*
 * Hosts two paged top-item lists in a ViewPager. Each page is a TopManagerFg created with its own
 * type string. The activity uses the empty presenter and model, because all loading happens inside
 * the fragments. ButterKnife fills the tab layout and the pager before processData runs.
 */
package com.tortemex.izhiliao.tabmy.topmanager;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.tortemex.izhiliao.R;
import com.tortemex.izhiliao.adapter.TabPagerAdapter;
import com.tortemex.izhiliao.base.EmptyModel;
import com.tortemex.izhiliao.base.EmptyPresenter;
import com.tortemex.izhiliao.base.IfengBaseActivity;
import com.tortemex.izhiliao.listener.ObjectPositionListener;

import java.util.ArrayList;
import java.util.List;

//置顶管理
public class TopManagerActivity extends IfengBaseActivity<EmptyPresenter, EmptyModel> implements ObjectPositionListener {
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.vp_viewpager)
    ViewPager vp_viewpager;
    /**
     * Titles are given by position, so titles[0] belongs to the type "1" fragment and titles[1] to
     * the type "2" fragment. Keep both orders in step.
     */
    final String[] titles = new String[]{"二手房", "租房"};

    @Override
    protected void setLayout() {
        setView(R.layout.tab_viewpager, TYPE_HEADER);
        setHeaderBar("置顶管理");
    }

    @Override
    protected void processData() {
        List<Fragment> fragments = new ArrayList<>();
        // These type strings reach the server unchanged through the fragment's arguments and the
        // presenter.
        fragments.add(TopManagerFg.newInstance("1"));
        fragments.add(TopManagerFg.newInstance("2"));
        TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), titles, fragments);

        vp_viewpager.setAdapter(tabPagerAdapter);
        // This links the tab layout to the pager, so selecting a tab and swiping between pages
        // stay in sync.
        tablayout.setupWithViewPager(vp_viewpager);
    }

    /**
     * This is required by ObjectPositionListener but does nothing here.
     */
    @Override
    public void onObjectPosition(Object object, int position) {
    }
}
