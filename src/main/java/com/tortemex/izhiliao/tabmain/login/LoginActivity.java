/*
 * Hosts the login screen as two tabs: phone code login and password login. setLayout inflates the
 * layout through the base class in normal mode. processData builds both fragments in the same
 * order as titles and wraps them in a TabPagerAdapter over the support fragment manager. It sets
 * that adapter on the pager, then links the tab layout to the pager.
 */
package com.tortemex.izhiliao.tabmain.login;

import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.tortemex.izhiliao.R;
import com.tortemex.izhiliao.adapter.TabPagerAdapter;
import com.tortemex.izhiliao.base.IfengBaseActivity;
import com.tortemex.izhiliao.listener.ObjectPositionListener;

import java.util.ArrayList;
import java.util.List;

/**
 * desc   : 登录页
 */
public class LoginActivity extends IfengBaseActivity<LoginPresenter, LoginModel> implements ObjectPositionListener {
    /**
     * Pairs by index with the fragment list: "phone verification code login" at index 0 goes with
     * PhoneLoginFg, "password login" at index 1 with PasswordLoginFg.
     */
    final String[] titles = new String[]{"手机验证码登录","密码登录"};
    @BindView(R.id.iv_icon)
    ImageView iv_icon;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.vp_login)
    ViewPager vp_login;
    @Override
    protected void setLayout() {
        setView(R.layout.login, TYPE_NORMAL);

    }

    @Override
    protected void processData() {
        // List order sets page order; swapping entries here without swapping titles would mislabel
        // both tabs.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new PhoneLoginFg());
        fragments.add(new PasswordLoginFg());
        TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), titles, fragments);
        vp_login.setAdapter(tabPagerAdapter);
        // setupWithViewPager builds the tabs from the pager's adapter page titles and keeps tab
        // selection and page swipes in sync.
        tablayout.setupWithViewPager(vp_login);
    }

    @Override
    public void onObjectPosition(Object o, int index) {

    }
}
