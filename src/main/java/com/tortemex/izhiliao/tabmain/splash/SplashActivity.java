/*
 * Splash screen that starts background work and then, after a one-second timer, opens the next
 * screen. processData initializes the settings, asks the presenter for an update check, and
 * preloads the chat SDK's conversations when a session secret exists and the chat client was
 * logged in before. When the timer finishes, it opens the guide on the first run of each version
 * name, recorded in the "Launch" preferences. Otherwise it opens the main tabs if a session secret
 * exists, or the login screen if not. onDestroy cancels the timer, so leaving early stops the
 * navigation.
 */
package com.tortemex.izhiliao.tabmain.splash;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.CountDownTimer;

import com.hyphenate.chat.EMClient;
import com.tortemex.izhiliao.R;
import com.tortemex.izhiliao.application.MyApplication;
import com.tortemex.izhiliao.base.IfengBaseActivity;
import com.tortemex.izhiliao.net.ApiClient;
import com.tortemex.izhiliao.tabmain.guide.GuideActivity;
import com.tortemex.izhiliao.tabmain.login.LoginActivity;
import com.tortemex.izhiliao.tabmain.maintab.MainTabActivity;
import com.tortemex.izhiliao.utils.StringUtils2;

/**
 * 闪屏
 */
public class SplashActivity extends IfengBaseActivity<SplashPresenter, SplashModel>
        implements SplashContract.SplashView {
    private String appVersion;
    SplashActivity.SplashTimer timer;

    @Override
    protected void setLayout() {
        setView(R.layout.mainsplash, TYPE_NORMAL);
    }


    @Override
    protected void processData() {

        MyApplication.getSettings().init();
        appVersion = ApiClient.getVersionName();
        // The update check is asynchronous and is not waited for. Its result lands in
        // AppGlobals.appUpdate through SplashPresenter.
        mPresenter.requestUpdate(appVersion);

        // Any exception from the chat SDK is caught and printed, so the timer below still starts.
        try {
            //如果有token直接刷新conversation
            if (!StringUtils2.isEmpty(mApp.getSessionSecret())
                    && EMClient.getInstance().isLoggedInBefore()) {
                EMClient.getInstance().chatManager().loadAllConversations();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 设置定时器
        timer = new SplashTimer(1000, 1000);
        timer.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling keeps onFinish from starting another screen after the splash has been
        // destroyed.
        if (timer != null) {
            timer.cancel();
        }
    }

    class SplashTimer extends CountDownTimer {
        /**
         * @param millisInFuture    表示以毫秒为单位 倒计时的总数
         *                          <p>
         *                          例如 millisInFuture=1000 表示1秒
         * @param countDownInterval 表示 间隔 多少毫秒 调用一次 onTick
         *                          <p>
         *                          例如: countDownInterval =1000 ; 表示每1000毫秒调用一次onTick()
         */
        public SplashTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }


        @Override
        public void onFinish() {
            // 判断当前版本是否第一次运行，如果是就启动GuideActivity（导航页面）；反之根据登录状态启动MainTabActivity或LoginActivity
            SharedPreferences sp = mContext.getSharedPreferences("Launch", MODE_PRIVATE);
            // The default "0" applies when no version has been stored yet. For example, with
            // nothing stored and a current version of "2.1", "0" differs from "2.1", so the guide
            // is shown and "2.1" is saved. The next launch then reads "2.1" and takes the login or
            // main-tab branch.
            String localVersion = sp.getString("app_version", "0");
            if (!localVersion.equals(ApiClient.getVersionName())) {// 首次运行或版本已更新
                SharedPreferences.Editor editor = sp.edit();
                editor.putString("app_version", ApiClient.getVersionName());
                // commit writes synchronously, so the new version is stored before the next screen
                // starts.
                editor.commit();
                startActivity(new Intent(mContext, GuideActivity.class));
            } else {
                if (!StringUtils2.isEmpty(mApp.getSessionSecret())) {
                    startActivity(new Intent(mContext, MainTabActivity.class));
                } else {
                    startActivity(new Intent(mContext, LoginActivity.class));
                }
            }
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            // Finishing removes the splash from the back stack, so Back from the next screen does
            // not return here.
            finish();
        }

        @Override
        public void onTick(long millisUntilFinished) {
        }
    }
}
