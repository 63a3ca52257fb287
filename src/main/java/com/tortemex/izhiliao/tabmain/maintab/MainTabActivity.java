/*
 * Hosts the three bottom tabs in fl_content, each a fragment tagged "tab0" to "tab2", hidden
 * rather than removed when another tab is chosen. selectTab is the one switching path, used at
 * start, on a new intent with "index" and on a tab tap. After a recreation it finds by tag the
 * pages the fragment manager restored before creating any new one. processData also asks
 * MyPresenter for the profile, shows the update dialog when AppGlobals.appUpdate calls for it, and
 * fetches the dig status for the floating window.
 */
package com.tortemex.izhiliao.tabmain.maintab;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;

import com.google.gson.reflect.TypeToken;

import com.tortemex.izhiliao.R;
import com.tortemex.izhiliao.api.HouseService;
import com.tortemex.izhiliao.base.IfengBaseActivity;
import com.tortemex.izhiliao.base.Result;
import com.tortemex.izhiliao.bean.MyBean;
import com.tortemex.izhiliao.bean.UfasoftStatusBean;
import com.tortemex.izhiliao.bean.UpdateBean;
import com.tortemex.izhiliao.config.AppGlobals;
import com.tortemex.izhiliao.im.ui.ConversationListFragment;
import com.tortemex.izhiliao.json.JsonUtils;
import com.tortemex.izhiliao.listener.ObjectPositionListener;
import com.tortemex.izhiliao.tabmy.my.MyContract;
import com.tortemex.izhiliao.tabmy.my.MyFg;
import com.tortemex.izhiliao.tabmy.my.MyModel;
import com.tortemex.izhiliao.tabmy.my.MyPresenter;
import com.tortemex.izhiliao.net.ResponseListener;
import com.tortemex.izhiliao.net.ResultSubscriber;
import com.tortemex.izhiliao.net.RetrofitFactory;
import com.tortemex.izhiliao.net.RetryTransformers;
import com.tortemex.izhiliao.utils.StringUtils2;
import com.tortemex.izhiliao.view.FloatAdWindow;

/**
 * 主页：底部三个标签，0 消息、1 房源、2 我的。The int extra "index" selects the tab, also when the
 * screen is already open (it is single-task). At start it loads the agent's profile into the
 * application (the gates' verifyId reads it) through the my tab's presenter.
 */
public class MainTabActivity extends IfengBaseActivity<MyPresenter, MyModel>
        implements MyContract.MyView, ObjectPositionListener, View.OnClickListener {
    /**
     * These indices are the positions in tabs and tabViews and the cases of createTab.
     */
    public static final int TAB_HOME = 0;
    public static final int TAB_HOUSE = 1;
    public static final int TAB_MY = 2;

    /**
     * Filled lazily; a null slot means the page has been neither created nor found by its tag yet.
     */
    private final Fragment[] tabs = new Fragment[3];
    private TextView[] tabViews;
    /**
     * Stays -1 until the first selectTab, so getCurrentTab reports no tab before then.
     */
    private int current = -1;
    /** The dig game's status (mineral/status); its floating entry shows while this screen is shown. */
    private UfasoftStatusBean mineralStatus;

    @Override
    protected void setLayout() {
        setView(R.layout.main_tab, TYPE_NORMAL);
    }

    @Override
    protected void processData() {
        tabViews = new TextView[]{findViewById(R.id.tv_tab_home), findViewById(R.id.tv_tab_house),
                findViewById(R.id.tv_tab_my)};
        for (TextView tab : tabViews) {
            tab.setOnClickListener(this);
        }
        // A missing or out-of-range value falls back to TAB_HOME inside selectTab.
        selectTab(getIntent().getIntExtra("index", TAB_HOME));
        mPresenter.loadMyInfo();
        showUpdate();
        loadMineralStatus();
    }

    /** digStatus is the floating entry's page: 0 none, 1 digging (animated), 2 not dug yet (still). */
    private void loadMineralStatus() {
        // A failure leaves mineralStatus null, so onResume shows no floating window.
        mPresenter.mRxManager.add(RetrofitFactory.createService(HouseService.class).getMineralStatus()
                .compose(RetryTransformers.retryTransformer()).subscribe(new ResultSubscriber(new ResponseListener() {
                    @Override
                    public void onResponse(String tag, String json) {
                        Result<UfasoftStatusBean> result = JsonUtils.fromJson(json, new TypeToken<Result<UfasoftStatusBean>>() {
                        }.getType());
                        if (result == null || result.data == null) {
                            return;
                        }
                        mineralStatus = result.data;
                        // Any digStatus other than "1" or "2", null included, gives 0; calling
                        // equals on the literal keeps a null status from throwing.
                        AppGlobals.currentPage = "1".equals(mineralStatus.digStatus) ? 1 : "2".equals(mineralStatus.digStatus) ? 2 : 0;
                        // The reply can arrive after onPause; showing the window only when resumed
                        // keeps it off other screens, and onResume shows it later from the stored
                        // status.
                        if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                            FloatAdWindow.getInstance().show(mineralStatus);
                        }
                    }

                    @Override
                    public void onFailure(String tag, String msg) {
                    }
                }, "MINERALSTATUS")));
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mineralStatus != null) {
            FloatAdWindow.getInstance().show(mineralStatus);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Dismissed on every pause, so the window is shown only while this screen is in front.
        FloatAdWindow.getInstance().dismiss();
    }

    /** The newer version the start's check found: the update dialog (not dismissable when forced). */
    private void showUpdate() {
        final UpdateBean update = AppGlobals.appUpdate;
        // A null appUpdate, a flag other than "1" or an empty URL skips the dialog.
        if (update == null || !"1".equals(update.updateFlag) || StringUtils2.isEmpty(update.url)) {
            return;
        }
        showUpdateDialog();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the latest intent, so later reads see the new
        // extras.
        setIntent(intent);
        // An intent without "index" leaves the current tab as it is.
        if (intent.hasExtra("index")) {
            selectTab(intent.getIntExtra("index", TAB_HOME));
        }
    }

    @Override
    public void onClick(View v) {
        // Tabs are matched by identity, and the position in tabViews is the tab index.
        for (int i = 0; i < tabViews.length; i++) {
            if (tabViews[i] == v) {
                selectTab(i);
            }
        }
    }

    public int getCurrentTab() {
        return current;
    }

    /** Shows the tab's page, creating it on first use; an index out of range shows the first tab. */
    public void selectTab(int index) {
        // For example, 5 or -1 becomes 0.
        if (index < 0 || index >= tabs.length) {
            index = TAB_HOME;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < tabs.length; i++) {
            if (tabs[i] == null) {
                // After a recreation the manager has restored the pages under these tags; reusing
                // them avoids adding a second copy of a page.
                tabs[i] = getSupportFragmentManager().findFragmentByTag("tab" + i);
            }
            // Hiding rather than removing keeps each page's views and state for when it is shown
            // again.
            if (i != index && tabs[i] != null) {
                transaction.hide(tabs[i]);
            }
        }
        if (tabs[index] == null) {
            tabs[index] = createTab(index);
            transaction.add(R.id.fl_content, tabs[index], "tab" + index);
        } else {
            transaction.show(tabs[index]);
        }
        // Committed at once, so the page is attached when selectTab returns. Allowing state loss
        // lets a switch from onNewIntent after state has been saved go through without an
        // exception.
        transaction.commitNowAllowingStateLoss();
        current = index;
        for (int i = 0; i < tabViews.length; i++) {
            // The selected label turns red600 and the others gray9.
            tabViews[i].setTextColor(ContextCompat.getColor(this, i == index ? R.color.red600 : R.color.gray9));
        }
    }

    private Fragment createTab(int index) {
        switch (index) {
            case TAB_HOME:
                return new ConversationListFragment();
            case TAB_HOUSE:
                return new HouseTabFg();
            case TAB_MY:
                return new MyFg();
            default:
                // No selectTab call reaches this branch, since selectTab clamps the index first.
                return new Fragment();
        }
    }

    @Override
    public void onObjectPosition(Object obj, int position) {
    }

    @Override
    public void showMyInfo(MyBean myBean) {
        mApp.setMyBean(myBean);
    }

    /**
     * The remaining MyView callbacks are empty here; this screen uses the presenter's view
     * callbacks just for the profile.
     */
    @Override
    public void openHouseKeeper() {
    }

    @Override
    public void setDiscountVisible(boolean visible) {
    }

    @Override
    public void showNoticeCount(int noticeCount) {
    }

    @Override
    public void setNeedRefresh(boolean needRefresh) {
    }
}
