package com.tortemex.izhiliao.application;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.hyphenate.chat.EMClient;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.tortemex.izhiliao.bean.CountBean;
import com.tortemex.izhiliao.bean.MealBean;
import com.tortemex.izhiliao.bean.MyBean;
import com.tortemex.izhiliao.config.PrefKeys;
import com.tortemex.izhiliao.core.AlbumImageLoader;
import com.tortemex.izhiliao.core.ApkDownloader;
import com.tortemex.izhiliao.core.LocationManager;
import com.tortemex.izhiliao.tabmain.login.LoginActivity;
import com.tortemex.izhiliao.view.dialog.ConfirmDialog;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumConfig;

/**
 * The app's global state: the session secret (sent as the token of every request), the agent's
 * profile, the chat user name and the current plan, plus location settings and the APK helper.
 */
public class MyApplication extends Application {
    /** Listing counts by status, from house/getCount. */
    public static CountBean countBean;
    /** The agent's current plan, from meal/getCurrentMeal. */
    public static MealBean mealBean;

    private static MyApplication instance;
    private static LocationManager settings;
    private static ApkDownloader appHelper;

    private MyBean myBean;
    private Activity currentActivity;

    public static MyApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    public static LocationManager getSettings() {
        if (settings == null) {
            settings = new LocationManager();
        }
        return settings;
    }

    public static ApkDownloader getAppHelper() {
        if (appHelper == null) {
            appHelper = new ApkDownloader(instance);
        }
        return appHelper;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        FlowManager.init(this);
        // The album picker of the publish screens shows its thumbnails through the app's loader.
        Album.initialize(AlbumConfig.newBuilder(this).setAlbumLoader(new AlbumImageLoader()).build());
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                currentActivity = activity;
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                if (currentActivity == activity) {
                    currentActivity = null;
                }
            }
        });
    }

    private SharedPreferences loginPrefs() {
        return getSharedPreferences(PrefKeys.loginKey, MODE_PRIVATE);
    }

    public String getSessionSecret() {
        return loginPrefs().getString(PrefKeys.tokenKey, "");
    }

    public void setSessionSecret(String sessionSecret) {
        loginPrefs().edit().putString(PrefKeys.tokenKey, sessionSecret).apply();
    }

    /** The chat user name, set after the chat login. */
    public String getToken() {
        return getSharedPreferences(PrefKeys.imNameKey, MODE_PRIVATE).getString(PrefKeys.nameKey, "");
    }

    public void setToken(String imName) {
        getSharedPreferences(PrefKeys.imNameKey, MODE_PRIVATE).edit().putString(PrefKeys.nameKey, imName).apply();
    }

    public MyBean getMyBean() {
        return myBean;
    }

    public MyBean getUserInfo() {
        return myBean;
    }

    public void setMyBean(MyBean myBean) {
        this.myBean = myBean;
    }

    public MealBean getPackageInfo() {
        return mealBean;
    }

    /** Forgets the session, the profile, the plan and the chat login. */
    public void clearLoginState() {
        setSessionSecret("");
        setToken("");
        myBean = null;
        mealBean = null;
        countBean = null;
        EMClient.getInstance().logout(true);
    }

    /** The session is no longer valid: back to the login screen, with nothing behind it. */
    public void goToLogin() {
        clearLoginState();
        Intent intent = new Intent(this, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    /** The account logged in elsewhere: the agent confirms, then goes to the login screen. */
    public void showKickedOutDialog() {
        if (currentActivity == null || currentActivity.isFinishing()) {
            goToLogin();
            return;
        }
        ConfirmDialog dialog = new ConfirmDialog(currentActivity);
        dialog.setCancelable(false);
        dialog.setMessageText("您的账号已在其他设备登录<br/>请重新登录");
        dialog.setConfirmAction("重新登录", () -> {
            dialog.dismiss();
            goToLogin();
        });
        dialog.show();
    }
}
