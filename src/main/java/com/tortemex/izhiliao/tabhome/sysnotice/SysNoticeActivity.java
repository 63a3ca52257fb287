package com.tortemex.izhiliao.tabhome.sysnotice;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.tortemex.izhiliao.R;
import com.tortemex.izhiliao.adapter.TabPagerAdapter;
import com.tortemex.izhiliao.base.IfengBaseActivity;
import com.tortemex.izhiliao.bean.NoticeBean;
import com.tortemex.izhiliao.config.AppGlobals;
import com.tortemex.izhiliao.listener.ObjectPositionListener;
import com.tortemex.izhiliao.tabhome.sysnoticefg.SysNoticeFg;
import com.tortemex.izhiliao.tabhome.sysnoticefg.SysNoticePresenter;
import com.tortemex.izhiliao.view.dialog.ConfirmDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 系统消息
 */
public class SysNoticeActivity extends IfengBaseActivity<NoticePresenter, NoticeModel> implements ObjectPositionListener, NoticeContract.NoticeView {

    @BindView(R.id.ll_common_left)
    LinearLayout ll_common_left;

    @BindView(R.id.tablayout)
    TabLayout tablayout;

    @BindView(R.id.vp_viewpager)
    ViewPager vp_viewpager;

    final String titles[] = {"访客通知", "活动公告", "系统通知"};
    private List<Fragment> fragments;

    @BindView(R.id.bottom_line)
    View bottom_line;

    public View tabView0, tabView1, tabView2;
    public TextView tabDot0, tabDot1, tabDot2;

    @Override
    protected void setLayout() {
        setView(R.layout.tab_viewpager, TYPE_HEADER);
        setHeaderBar("消息", "标为已读");
    }

    @Override
    protected void processData() {

        // 隐藏左按钮
        ll_common_left.setVisibility(View.INVISIBLE);

        bottom_line.setVisibility(View.GONE);
        fragments = new ArrayList<>();
        SysNoticeFg fg1 = SysNoticeFg.newInstance("3");
        fragments.add(fg1);

        SysNoticeFg fg2 = SysNoticeFg.newInstance("2");
        fragments.add(fg2);

        SysNoticeFg fg3 = SysNoticeFg.newInstance("1");
        fragments.add(fg3);

        TabPagerAdapter tabAdapter = new TabPagerAdapter(getSupportFragmentManager(), titles, fragments);
        vp_viewpager.setAdapter(tabAdapter);

        tablayout.setupWithViewPager(vp_viewpager);
        vp_viewpager.setOffscreenPageLimit(3);

        tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                View tabView = tablayout.getTabAt(tab.getPosition()).getCustomView();
                TextView tv_title = tabView.findViewById(R.id.tv_title);
                TextView tv_dot = tabView.findViewById(R.id.tv_dot);
                tv_title.setTextColor(ContextCompat.getColor(mContext, R.color.red600));

                currentTab = tab.getPosition();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View tabView = tablayout.getTabAt(tab.getPosition()).getCustomView();
                TextView tv_title = (TextView) tabView.findViewById(R.id.tv_title);
                tv_title.setTextColor(ContextCompat.getColor(mContext, R.color.gray6));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        // 初始化Tab
        initTabViews();
    }

    private void initTabViews() {
        tabView0 = createTabView(0);
        tabDot0 = tabView0.findViewById(R.id.tv_dot);
        TabLayout.Tab tab0 = tablayout.getTabAt(0);
        tab0.setCustomView(tabView0);

        tabView1 = createTabView(1);
        tabDot1 = tabView1.findViewById(R.id.tv_dot);
        TabLayout.Tab tab1 = tablayout.getTabAt(1);
        tab1.setCustomView(tabView1);

        tabView2 = createTabView(2);
        tabDot2 = tabView2.findViewById(R.id.tv_dot);
        TabLayout.Tab tab2 = tablayout.getTabAt(2);
        tab2.setCustomView(tabView2);
    }

    public View createTabView(int position) {
        View tabView = LayoutInflater.from(mContext).inflate(R.layout.tab_item, null);
        TextView tv_title = (TextView) tabView.findViewById(R.id.tv_title);
        TextView tv_dot = tabView.findViewById(R.id.tv_dot);
        tv_title.setText(titles[position]);
        return tabView;
    }

    @Override
    public void onObjectPosition(Object object, int num) {

    }

    @Override
    protected void onRightButtonClick() {
        super.onRightButtonClick();

        boolean isContinue = true;
        switch (currentTab) { // 0=访客通知，1=活动公告，2=系统通知
            case 0:
                if (0 == AppGlobals.selectedArea) {
                    isContinue = false;
                }
                break;
            case 1:
                if (0 == AppGlobals.selectedCity) {
                    isContinue = false;
                }
                break;
            case 2:
                if (0 == AppGlobals.selectedTab) {
                    isContinue = false;
                }
                break;
        }

        if (isContinue) {
            confirmDialog = new ConfirmDialog(mContext);
            String hintStr = "确定要将「" + titles[currentTab] + "」的所有<br/>消息标记为已读？";
            confirmDialog.setMessageText(hintStr);
            confirmDialog.show();
            confirmDialog.setCancelButton("取消", new ConfirmDialog.OnCancelListener() {
                @Override
                public void onNoClick() {
                    confirmDialog.dismiss();
                }
            });

            confirmDialog.setConfirmButton("确定", new ConfirmDialog.OnConfirmListener() {
                @Override
                public void onYesClick() {
                    confirmDialog.dismiss();
                    showLoadingDialog();
                    noCancleDialog(true);
                    mPresenter.markRead(String.valueOf(3 - currentTab));
                }
            });
        } else {
            toast("暂无未读消息！");
        }
    }

    private ConfirmDialog confirmDialog;

    int currentTab;// 0=访客通知，1=活动公告，2=系统通知

    // 标记成功
    @Override
    public void onMarkReadSuccess() {
        SysNoticeFg fg = (SysNoticeFg) fragments.get(currentTab);

        fg.updateUnreadBadge();

        List<NoticeBean> notices = ((SysNoticePresenter) fg.mPresenter).getNotices();
        if (null != notices && notices.size() > 0) {
            for (int i = 0; i < notices.size(); i++) {
                NoticeBean noticeBean = notices.get(i);
                if ("1".equals(noticeBean.state)) {
                    continue;
                }

                noticeBean.state = "1";
            }

            fg.adapter.notifyDataSetChanged();
        }
    }
}
