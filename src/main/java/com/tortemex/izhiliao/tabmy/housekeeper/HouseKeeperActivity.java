/*
 * Shows a two-tab pager for this screen, with a HouseKeeperFg per tab, and a hint row asking the
 * user to fill in a personal advantage. processData builds the fragments and attaches them to the
 * bound ViewPager and TabLayout, so the view fields must already be bound when it runs. The hint
 * row is hidden in onResume, and again when AdvantageActivity returns RESULT_OK. Both times the
 * app's user info, its authInfo and its personalAdvantage must all be present and non-empty.
 */
package com.tortemex.izhiliao.tabmy.housekeeper;

import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.RelativeLayout;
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
import com.tortemex.izhiliao.tabmy.advantage.AdvantageActivity;
import com.tortemex.izhiliao.utils.StringUtils2;

import java.util.ArrayList;
import java.util.List;

public class HouseKeeperActivity extends IfengBaseActivity<EmptyPresenter, EmptyModel> implements
        ObjectPositionListener {

    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.vp_viewpager)
    ViewPager vp_viewpager;
    @BindView(R.id.rl_advantage)
    RelativeLayout rl_advantage;
    @BindView(R.id.tv_hint)
    TextView tv_hint;
    @BindView(R.id.tv_advantage)
    TextView tv_advantage;

    /**
     * Tab titles matched to the fragment list by index: the first title labels the fragment built
     * with "1", the second the one built with "2".
     */
    final String[] tabTitles = new String[]{"二手房", "租房"};

    /**
     * Request code passed to startActivityForResult in OnClick and compared in onActivityResult to
     * spot the AdvantageActivity result.
     */
    final int advantageRequestCode = 9;

    @Override
    protected void setLayout() {
        setView(R.layout.my_keeper_tab, TYPE_HEADER);
        setHeaderBar("知了管家");
    }

    @Override
    protected void processData() {
        List<Fragment> fragments = new ArrayList<>();
        // Each fragment gets its type string as an argument; the fragment sends it to its
        // presenter and also forwards it as "from" to the region page.
        fragments.add(HouseKeeperFg.newInstance("1"));
        fragments.add(HouseKeeperFg.newInstance("2"));

        TabPagerAdapter pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), tabTitles, fragments);
        vp_viewpager.setAdapter(pagerAdapter);
        // setupWithViewPager fills the tabs from the adapter's page titles, so it has to run after
        // setAdapter.
        tablayout.setupWithViewPager(vp_viewpager);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The hint text is set again on every resume, but this class never makes rl_advantage
        // visible again once it has hidden it.
        tv_hint.setText(Html.fromHtml("温馨提示：请先填写<font color=\"#FF6600\">“个人优势”</font>。"));

        // Hide the advantage prompt once the user has filled in a personal advantage
        if (mApp.getUserInfo() != null) {
            if (mApp.getUserInfo().authInfo != null) {
                if (!StringUtils2.isEmpty(mApp.getUserInfo().authInfo.personalAdvantage)) {
                    rl_advantage.setVisibility(View.GONE);
                }
            }
        }
    }

    @OnClick(R.id.tv_advantage)
    protected void OnClick() {
        Intent intent = new Intent(mContext, AdvantageActivity.class);
        startActivityForResult(intent, advantageRequestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only this activity's own request finishing with RESULT_OK is handled here; on a cancel
        // the row stays as it is until the next onResume check.
        if (advantageRequestCode == requestCode
                && RESULT_OK == resultCode) {
            if (mApp.getUserInfo() != null) {
                if (mApp.getUserInfo().authInfo != null) {
                    if (!StringUtils2.isEmpty(mApp.getUserInfo().authInfo.personalAdvantage)) {
                        rl_advantage.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    @Override
    public void onObjectPosition(Object obj, int pos) {

    }
}
